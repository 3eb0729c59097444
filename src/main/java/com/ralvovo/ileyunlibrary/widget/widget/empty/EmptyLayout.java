package com.ralvovo.ileyunlibrary.widget.widget.empty;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * A placeholder that covers a list or page while there is nothing to show. setErrorType picks
 * the state and makes the layout visible (4 hides it):
 * 1 load failed, tap to retry; 2 loading; 3 no data; 5 no data, tap to reload; 9 no data with the
 * caller's own wording. The no-data states show the text of setNoDataContent (default "暂无数据"),
 * under the title of setTitleNoDataContent when there is one. Only states 1 and 5 pass a tap on to
 * the listener of setOnLayoutClickListener. The layout keeps the visibility its XML gives it
 * until the first setErrorType, and shows nothing before that.
 */
public class EmptyLayout extends LinearLayout implements View.OnClickListener {
    private static final int NETWORK_ERROR = 1;
    private static final int NETWORK_LOADING = 2;
    private static final int NODATA = 3;
    private static final int HIDE_LAYOUT = 4;
    private static final int NODATA_ENABLE_CLICK = 5;
    private static final int NODATA_CUSTOM = 9;

    private ProgressBar loadingBar;
    private TextView titleText;
    private TextView messageText;
    private String noDataContent = "";
    private String titleNoDataContent = "";
    private boolean clickEnable;
    private OnClickListener onLayoutClickListener;

    public EmptyLayout(Context context) {
        super(context);
        initView();
    }

    public EmptyLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30,
                getResources().getDisplayMetrics());
        setPadding(padding, padding, padding, padding);

        loadingBar = new ProgressBar(getContext());
        addView(loadingBar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        titleText = new TextView(getContext());
        titleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        titleText.setTextColor(0xFF444444);
        titleText.setGravity(Gravity.CENTER);
        addView(titleText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        messageText = new TextView(getContext());
        messageText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        messageText.setTextColor(0xFF999999);
        messageText.setGravity(Gravity.CENTER);
        LayoutParams messageParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        messageParams.topMargin = padding / 3;
        addView(messageText, messageParams);

        // Nothing is shown, and taps pass through, until the caller sets a state.
        loadingBar.setVisibility(GONE);
        titleText.setVisibility(GONE);
        setOnClickListener(this);
        setClickable(false);
    }

    @Override
    public void onClick(View v) {
        if (clickEnable && onLayoutClickListener != null) {
            onLayoutClickListener.onClick(v);
        }
    }

    public void setOnLayoutClickListener(OnClickListener listener) {
        this.onLayoutClickListener = listener;
    }

    /**
     * The text of the no-data states; it is shown by the next setErrorType(3, 5 or 9) or
     * updateNoDataView.
     */
    public void setNoDataContent(String noDataContent) {
        this.noDataContent = noDataContent;
    }

    /**
     * The title over the no-data text; empty shows no title. Shown like setNoDataContent.
     */
    public void setTitleNoDataContent(String titleNoDataContent) {
        this.titleNoDataContent = titleNoDataContent;
    }

    /**
     * Puts the current no-data title and text into the views.
     */
    public void updateNoDataView() {
        titleText.setText(titleNoDataContent);
        titleText.setVisibility(TextUtils.isEmpty(titleNoDataContent) ? GONE : VISIBLE);
        messageText.setText(TextUtils.isEmpty(noDataContent) ? "暂无数据" : noDataContent);
    }

    /**
     * Switches the views to the no-data look (no spinner, title and text shown). It neither
     * changes the layout's own visibility nor makes it tappable.
     */
    public void showNoDataView() {
        loadingBar.setVisibility(GONE);
        messageText.setVisibility(VISIBLE);
    }

    public void setErrorType(int type) {
        setVisibility(VISIBLE);
        switch (type) {
            case NETWORK_ERROR:
                loadingBar.setVisibility(GONE);
                titleText.setVisibility(GONE);
                messageText.setText("加载失败，点击重试");
                messageText.setVisibility(VISIBLE);
                clickEnable = true;
                break;
            case NETWORK_LOADING:
                loadingBar.setVisibility(VISIBLE);
                titleText.setVisibility(GONE);
                messageText.setText("加载中…");
                messageText.setVisibility(VISIBLE);
                clickEnable = false;
                break;
            case NODATA:
            case NODATA_CUSTOM:
                updateNoDataView();
                showNoDataView();
                clickEnable = false;
                break;
            case NODATA_ENABLE_CLICK:
                updateNoDataView();
                showNoDataView();
                clickEnable = true;
                break;
            case HIDE_LAYOUT:
                setVisibility(GONE);
                break;
            default:
                break;
        }
        setClickable(clickEnable);
    }
}
