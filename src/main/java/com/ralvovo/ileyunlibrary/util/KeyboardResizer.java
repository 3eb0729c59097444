/*
 * Watches global layout passes of an activity's content view to tell when the soft keyboard opens
 * or closes, and resizes that view to the space left above the keyboard. attach builds an instance
 * that is kept alive only by the layout listener it registers. On each pass the visible height is
 * computed and compared with the root view height; on a change the content height is set and the
 * listener is told. Static keyboard and clipboard helpers sit alongside.
 */
package com.ralvovo.ileyunlibrary.util;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;

import com.ralvovo.ileyunlibrary.R;

/**
 * 监听软键盘的显示/隐藏并调整内容区域高度
 */
public final class KeyboardResizer {

    public static int keyboardFlag;

    public static void attach(Activity activity, KeyboardListener listener) {
        new KeyboardResizer(activity, listener);
    }

    private Activity activity;
    private View contentView;
    private int previousHeight;;
    private FrameLayout.LayoutParams contentLayoutParams;
    private KeyboardListener listener;

    private KeyboardResizer(Activity a, final KeyboardListener listener) {
        // Needs setContentView to have run, because the content frame must already have a child at
        // index 0. That child's params are FrameLayout.LayoutParams because its parent is a
        // FrameLayout.
        final FrameLayout layout = (FrameLayout) a.findViewById(android.R.id.content);
        layout.setBackgroundResource(R.color.white);
        activity = a;
        contentView = layout.getChildAt(0);
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                possiblyResizeChildOfContent(listener);
            }
        });
        contentLayoutParams = (FrameLayout.LayoutParams) contentView.getLayoutParams();
    }

    public static void hideKeyboard(View v) {
        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

    //获得activity的可视化高度
    private int computeVisibleHeight() {
        int visibleTop = 0;
        //DecorView可视区域的顶部位置
        Rect dialogRect = new Rect();
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(dialogRect);
        if(android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT){
            visibleTop = dialogRect.top;
        }

        Rect rect = new Rect();
        contentView.getWindowVisibleDisplayFrame(rect);

        int navigationBarHeight = 0;
        if (SystemBarUtil.isNavigationBarShown(activity)) {
            navigationBarHeight = SystemBarUtil.getNavigationBarHeight(activity);
        }
        // Worked example on KitKat and later: decor top 60, a visible frame from 60 to 1200 and a
        // shown navigation bar of 120 give 60 + 1140 + 120 = 1320.
        if(Build.VERSION.SDK_INT>=19){
            return visibleTop + rect.bottom - rect.top + navigationBarHeight;
        }else{
            return rect.bottom - rect.top + navigationBarHeight;
        }
    }

    /**
     * 实现文本复制功能
     * @param context
     * @param content
     */
    public static void copyToClipboard(Context context, String content){
        if(content == null){
            return;
        }
        ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        cmb.setPrimaryClip(ClipData.newPlainText("text", content));
    }


    public interface KeyboardListener {
        void onVisibilityChanged(boolean visible);
    }

    public static void showKeyboard(View v) {
        v.setFocusable(true);
        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(0, InputMethodManager.SHOW_FORCED);
    }

    private void possiblyResizeChildOfContent(KeyboardListener listener) {
        int usableHeightNow = computeVisibleHeight();
        // Equal heights are skipped because requestLayout below triggers another global layout
        // pass; without the check the listener would fire on every pass.
        if (usableHeightNow != previousHeight) {
            int usableHeightSansKeyboard = contentView.getRootView().getHeight();
            int heightDifference = usableHeightSansKeyboard - usableHeightNow;
            // Losing more than a quarter of the root height counts as the keyboard being shown.
            // Root 1920 and visible 1320 give a difference of 600 > 480, so the height becomes
            // 1320; a difference of 0 restores 1920.
            if (heightDifference > (usableHeightSansKeyboard / 4)) {
                contentLayoutParams.height = usableHeightSansKeyboard - heightDifference;
                if (listener != null)
                    listener.onVisibilityChanged(true);

            } else {
                contentLayoutParams.height = usableHeightSansKeyboard;
                if (listener != null)
                    listener.onVisibilityChanged(false);
            }
            contentView.requestLayout();
            previousHeight = usableHeightNow;
        }
    }

}
