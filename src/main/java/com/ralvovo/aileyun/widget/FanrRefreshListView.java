package com.ralvovo.aileyun.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AbsListView;
import android.widget.ListView;

/**
 * A ListView that asks its listener for more rows when it comes to rest with its last row shown,
 * while loading more is allowed and no load is under way.
 */
public class FanrRefreshListView extends ListView implements AbsListView.OnScrollListener {

    public interface OnLoadMoreListener {
        void loadMore();
    }

    /** What to do once there is nothing more to load. */
    public enum NoMoreHandler {
        NO_MORE_LOAD_NOT_SHOW_FOOTER_VIEW
    }

    private OnLoadMoreListener onLoadMoreListener;
    private boolean canLoadMore;
    private boolean loading;

    public FanrRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnScrollListener(this);
    }

    public void setCanLoadMore(boolean canLoadMore) {
        this.canLoadMore = canLoadMore;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        this.onLoadMoreListener = listener;
    }

    /** The page asked for has come (or failed); the next may be asked for. */
    public void onLoadComplete() {
        loading = false;
    }

    /** There is nothing more to load. */
    public void onLoadCompleteNoMore(NoMoreHandler handler) {
        loading = false;
        canLoadMore = false;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (scrollState == SCROLL_STATE_IDLE && canLoadMore && !loading && onLoadMoreListener != null
                && getCount() > 0 && getLastVisiblePosition() == getCount() - 1) {
            loading = true;
            onLoadMoreListener.loadMore();
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }
}
