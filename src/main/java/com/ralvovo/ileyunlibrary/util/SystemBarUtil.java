package com.ralvovo.ileyunlibrary.util;

import android.app.Activity;
import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

/**
 * Status bar and navigation bar sizes, and link text.
 */
public class SystemBarUtil {

    private static int getSystemDimen(Context context, String name) {
        int id = context.getResources().getIdentifier(name, "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    public static int getStatusBarHeight(Context context) {
        return getSystemDimen(context, "status_bar_height");
    }

    public static int getNavigationBarHeight(Activity activity) {
        return getSystemDimen(activity, "navigation_bar_height");
    }

    /**
     * True when the activity's window shows a navigation bar.
     */
    public static boolean isNavigationBarShown(Activity activity) {
        WindowInsetsCompat insets = ViewCompat.getRootWindowInsets(activity.getWindow().getDecorView());
        return insets != null && insets.isVisible(WindowInsetsCompat.Type.navigationBars())
                && insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom > 0;
    }

    public static int dpToPx(int dp, Context context) {
        return CommonUtil.dpToPxRounded(context, dp);
    }

    /**
     * Shows text in textView with each part between open and close (the marks included) made a
     * link; the n-th such part opens the n-th url in the browser. Parts beyond the urls stay plain.
     */
    public static void setLinkText(TextView textView, String text, String open, String close, String... urls) {
        SpannableString spannable = new SpannableString(text);
        int index = 0;
        int start = text.indexOf(open);
        while (start >= 0 && index < urls.length) {
            int end = text.indexOf(close, start + open.length());
            if (end < 0) {
                break;
            }
            end += close.length();
            final String url = urls[index++];
            spannable.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    BrowserUtils.openUrl(widget.getContext(), url);
                }
            }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            start = text.indexOf(open, end);
        }
        textView.setText(spannable);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
