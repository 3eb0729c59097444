// Stand-in for the BaseRecyclerViewAdapterHelper 2.9 library (not served by Maven Central): only the members this app calls.
package com.chad.library.adapter.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter that inflates one row layout per item and hands each row to
 * {@link #convert}. Header views sit in one row before the items, footer views in one row after
 * them, and an empty view replaces the list while the data is empty. Row clicks go to the
 * OnItemClickListener and registered child clicks to the OnItemChildClickListener, both with the
 * position in {@link #getData()}.
 */
public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {

    public static final int HEADER_VIEW = 0x00000111;
    public static final int FOOTER_VIEW = 0x00000333;
    public static final int EMPTY_VIEW = 0x00000555;
    protected static final int SECTION_HEADER_VIEW = 0x00000444;
    public static final int ALPHAIN = 0x00000001;

    protected Context mContext;
    protected int mLayoutResId;
    protected LayoutInflater mLayoutInflater;
    protected List<T> mData;

    private LinearLayout mHeaderLayout;
    private LinearLayout mFooterLayout;
    private FrameLayout mEmptyLayout;
    private boolean mOpenAnimationEnable = false;
    private int mLastAnimatedPosition = -1;
    private RecyclerView mRecyclerView;

    private OnItemClickListener mOnItemClickListener;
    private RequestLoadMoreListener mLoadMoreListener;
    private boolean mLoadMoreEnable = false;
    private boolean mLoading = false;
    private boolean mLoadMoreEnd = false;
    private OnItemChildClickListener mOnItemChildClickListener;

    public BaseQuickAdapter(int layoutResId, List<T> data) {
        this.mData = data == null ? new ArrayList<T>() : data;
        if (layoutResId != 0) {
            this.mLayoutResId = layoutResId;
        }
    }

    public BaseQuickAdapter(List<T> data) {
        this(0, data);
    }

    public BaseQuickAdapter(int layoutResId) {
        this(layoutResId, null);
    }

    /**
     * Binds one item to its row.
     */
    protected abstract void convert(K helper, T item);

    /**
     * The list the adapter shows; changes to it show after a notify call.
     */
    public List<T> getData() {
        return mData;
    }

    /**
     * Replaces the list and redraws.
     */
    public void setNewData(List<T> data) {
        this.mData = data == null ? new ArrayList<T>() : data;
        mLastAnimatedPosition = -1;
        notifyDataSetChanged();
    }

    /**
     * Rows fade in the first time they are shown.
     */
    public void openLoadAnimation() {
        this.mOpenAnimationEnable = true;
    }

    /** Rows fade in as the animation type says (ALPHAIN: by alpha). */
    public void openLoadAnimation(int animationType) {
        // The animation type is ignored here, and every type fades rows in by alpha. The library
        // picks a scale, slide or alpha animation from this value.
        openLoadAnimation();
    }

    /** Appends rows and redraws. */
    public void addData(java.util.Collection<? extends T> newData) {
        // This redraws the whole list. The library notifies only the inserted range, so there only
        // the new rows change and animate in.
        mData.addAll(newData);
        notifyDataSetChanged();
    }

    // ---- load more: when the last row is shown, the listener is asked for the next page ----

    public void setOnLoadMoreListener(RequestLoadMoreListener listener, RecyclerView recyclerView) {
        // The RecyclerView argument is ignored here, and no load-more row is added. The library
        // appends a load-more view after the items, counts it in getItemCount, and asks for the
        // next page when that row is bound. This stub asks when the last data row is bound
        // instead.
        mLoadMoreListener = listener;
        mLoadMoreEnable = true;
        mLoadMoreEnd = false;
    }

    public void setEnableLoadMore(boolean enable) {
        mLoadMoreEnable = enable;
        if (enable) {
            mLoadMoreEnd = false;
        }
    }

    public boolean isLoadMoreEnable() {
        return mLoadMoreEnable && !mLoadMoreEnd && mLoadMoreListener != null;
    }

    /** The page asked for has come; the next one may be asked for. */
    public void loadMoreComplete() {
        mLoading = false;
    }

    /** There are no more pages (gone: the footer is hidden too). */
    public void loadMoreEnd(boolean gone) {
        // The gone flag is ignored here. In the library it decides whether the end-of-list row is
        // hidden or shown as a no-more-data message.
        mLoading = false;
        mLoadMoreEnd = true;
    }

    /** The page asked for failed; showing the last row again asks again. */
    public void loadMoreFail() {
        mLoading = false;
    }

    public interface RequestLoadMoreListener {
        void onLoadMoreRequested();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        mOnItemChildClickListener = listener;
    }

    public final OnItemChildClickListener getOnItemChildClickListener() {
        return mOnItemChildClickListener;
    }

    // ---- header / footer / empty view ----

    /**
     * 1 while any header view is set, else 0.
     */
    public int getHeaderLayoutCount() {
        if (mHeaderLayout == null || mHeaderLayout.getChildCount() == 0) {
            return 0;
        }
        return 1;
    }

    private int getFooterLayoutCount() {
        if (mFooterLayout == null || mFooterLayout.getChildCount() == 0) {
            return 0;
        }
        return 1;
    }

    private int getEmptyViewCount() {
        if (mEmptyLayout == null || mEmptyLayout.getChildCount() == 0) {
            return 0;
        }
        if (mData.size() != 0) {
            return 0;
        }
        return 1;
    }

    public int addHeaderView(View header) {
        return addHeaderView(header, -1);
    }

    /**
     * Inserts a header view at index among the header views (clamped to the end).
     */
    public int addHeaderView(View header, int index) {
        if (mHeaderLayout == null) {
            mHeaderLayout = createFixedLayout(header.getContext());
        }
        final int childCount = mHeaderLayout.getChildCount();
        if (index < 0 || index > childCount) {
            index = childCount;
        }
        detach(header);
        mHeaderLayout.addView(header, index);
        notifyDataSetChanged();
        return index;
    }

    /**
     * Replaces the header view at index, or adds it when there is none there yet.
     */
    public int setHeaderView(View header, int index) {
        if (mHeaderLayout == null || mHeaderLayout.getChildCount() <= index) {
            return addHeaderView(header, index);
        }
        mHeaderLayout.removeViewAt(index);
        detach(header);
        mHeaderLayout.addView(header, index);
        notifyDataSetChanged();
        return index;
    }

    public void removeAllHeaderView() {
        if (getHeaderLayoutCount() == 0) {
            return;
        }
        mHeaderLayout.removeAllViews();
        notifyDataSetChanged();
    }

    /**
     * Appends a footer view after the items.
     */
    public int addFooterView(View footer) {
        if (mFooterLayout == null) {
            mFooterLayout = createFixedLayout(footer.getContext());
        }
        detach(footer);
        mFooterLayout.addView(footer);
        notifyDataSetChanged();
        return mFooterLayout.getChildCount() - 1;
    }

    public void removeAllFooterView() {
        if (getFooterLayoutCount() == 0) {
            return;
        }
        mFooterLayout.removeAllViews();
        notifyDataSetChanged();
    }

    /**
     * Shown instead of the rows (and the header and footer) while the data is empty.
     */
    public void setEmptyView(View emptyView) {
        if (mEmptyLayout == null) {
            mEmptyLayout = new FrameLayout(emptyView.getContext());
            mEmptyLayout.setLayoutParams(new RecyclerView.LayoutParams(
                    RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.MATCH_PARENT));
        }
        mEmptyLayout.removeAllViews();
        detach(emptyView);
        mEmptyLayout.addView(emptyView);
        notifyDataSetChanged();
    }

    /** The layout, inflated into the list this adapter is set on. */
    public void setEmptyView(int layoutResId) {
        setEmptyView(LayoutInflater.from(mRecyclerView.getContext()).inflate(layoutResId, mRecyclerView, false));
    }

    private LinearLayout createFixedLayout(Context context) {
        LinearLayout layout = new LinearLayout(context);
        boolean horizontal = mRecyclerView != null
                && mRecyclerView.getLayoutManager() instanceof LinearLayoutManager
                && ((LinearLayoutManager) mRecyclerView.getLayoutManager()).getOrientation() == LinearLayoutManager.HORIZONTAL;
        if (horizontal) {
            layout.setOrientation(LinearLayout.HORIZONTAL);
            layout.setLayoutParams(new RecyclerView.LayoutParams(
                    RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.MATCH_PARENT));
        } else {
            layout.setOrientation(LinearLayout.VERTICAL);
            layout.setLayoutParams(new RecyclerView.LayoutParams(
                    RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
        }
        return layout;
    }

    private static void detach(View view) {
        ViewParent parent = view.getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(view);
        }
    }

    // ---- RecyclerView.Adapter ----

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        mRecyclerView = recyclerView;
        if (mContext == null) {
            mContext = recyclerView.getContext();
        }
        // in a grid the header, footer, empty and section-header rows take the whole width
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            final GridLayoutManager grid = (GridLayoutManager) recyclerView.getLayoutManager();
            grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    int type = getItemViewType(position);
                    boolean full = type == HEADER_VIEW || type == FOOTER_VIEW || type == EMPTY_VIEW || type == SECTION_HEADER_VIEW;
                    return full ? grid.getSpanCount() : 1;
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        if (getEmptyViewCount() == 1) {
            return 1;
        }
        return getHeaderLayoutCount() + mData.size() + getFooterLayoutCount();
    }

    @Override
    public int getItemViewType(int position) {
        if (getEmptyViewCount() == 1) {
            return EMPTY_VIEW;
        }
        int numHeaders = getHeaderLayoutCount();
        if (position < numHeaders) {
            return HEADER_VIEW;
        }
        int adjPosition = position - numHeaders;
        if (adjPosition < mData.size()) {
            return getDefItemViewType(adjPosition);
        }
        return FOOTER_VIEW;
    }

    protected int getDefItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        this.mContext = parent.getContext();
        this.mLayoutInflater = LayoutInflater.from(mContext);
        K baseViewHolder;
        switch (viewType) {
            case HEADER_VIEW:
                detach(mHeaderLayout);
                baseViewHolder = createBaseViewHolder(mHeaderLayout);
                break;
            case FOOTER_VIEW:
                detach(mFooterLayout);
                baseViewHolder = createBaseViewHolder(mFooterLayout);
                break;
            case EMPTY_VIEW:
                detach(mEmptyLayout);
                baseViewHolder = createBaseViewHolder(mEmptyLayout);
                break;
            default:
                baseViewHolder = onCreateDefViewHolder(parent, viewType);
                bindViewClickListener(baseViewHolder);
        }
        baseViewHolder.adapter = this;
        return baseViewHolder;
    }

    protected K onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return createBaseViewHolder(parent, mLayoutResId);
    }

    protected K createBaseViewHolder(ViewGroup parent, int layoutResId) {
        return createBaseViewHolder(getItemView(layoutResId, parent));
    }

    protected View getItemView(int layoutResId, ViewGroup parent) {
        return mLayoutInflater.inflate(layoutResId, parent, false);
    }

    @SuppressWarnings("unchecked")
    protected K createBaseViewHolder(View view) {
        // This always builds a plain BaseViewHolder and casts it to K. The library builds the
        // subclass given as K by reflection. So an adapter declared with its own holder class gets
        // that class from the library but not from this stub.
        return (K) new BaseViewHolder(view);
    }

    private void bindViewClickListener(final BaseViewHolder baseViewHolder) {
        final View view = baseViewHolder.itemView;
        // Only plain clicks are bound here. The library also sets a long-click listener that
        // reports to its OnItemLongClickListener, which this stub does not have.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener == null) {
                    return;
                }
                int position = baseViewHolder.getLayoutPosition();
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                mOnItemClickListener.onItemClick(BaseQuickAdapter.this, v, position - getHeaderLayoutCount());
            }
        });
    }

    @Override
    public void onBindViewHolder(K holder, int position) {
        int viewType = holder.getItemViewType();
        switch (viewType) {
            case HEADER_VIEW:
            case FOOTER_VIEW:
            case EMPTY_VIEW:
                break;
            default:
                convert(holder, getItem(position - getHeaderLayoutCount()));
                if (position - getHeaderLayoutCount() == mData.size() - 1 && isLoadMoreEnable() && !mLoading) {
                    mLoading = true;
                    holder.itemView.post(new Runnable() {
                        @Override
                        public void run() {
                            mLoadMoreListener.onLoadMoreRequested();
                        }
                    });
                }
                break;
        }
    }

    protected T getItem(int position) {
        if (position >= 0 && position < mData.size()) {
            return mData.get(position);
        }
        return null;
    }

    @Override
    public void onViewAttachedToWindow(K holder) {
        super.onViewAttachedToWindow(holder);
        int type = holder.getItemViewType();
        if (type == HEADER_VIEW || type == FOOTER_VIEW || type == EMPTY_VIEW) {
            return;
        }
        if (mOpenAnimationEnable && holder.getLayoutPosition() > mLastAnimatedPosition) {
            holder.itemView.setAlpha(0f);
            holder.itemView.animate().alpha(1f).setDuration(300).start();
            mLastAnimatedPosition = holder.getLayoutPosition();
        }
    }

    public interface OnItemClickListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface OnItemChildClickListener {
        void onItemChildClick(BaseQuickAdapter adapter, View view, int position);
    }
}
