// Stand-in for the SuperWebX5 library (not served by Maven Central): only the members this app calls.
// A thin wrapper around android.webkit.WebView (the real library wraps Tencent X5).
package com.fanneng.android.web;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;

import com.fanneng.android.web.js.JsEntraceAccess;
import com.fanneng.android.web.js.JsInterfaceHolder;

/**
 * A web page shown inside a parent view: built with {@code with(fragment).setSuperWebParent(..)
 * .useDefaultIndicator()[.setWebLayout(..)][.setWebChromeClient(..)].createSuperWeb().ready().go(url)}.
 */
public class SuperWebX5 {

    private final Activity mActivity;
    private final WebView mWebView;
    private final ProgressBar mIndicator;
    private final WebChromeClient mWebChromeClient;

    private SuperWebX5(SuperBuilderFragment builder) {
        mActivity = builder.mActivity;
        mWebChromeClient = builder.mWebChromeClient;
        View content;
        if (builder.mWebLayout != null) {
            mWebView = builder.mWebLayout.getWeb();
            content = builder.mWebLayout.getLayout();
        } else {
            mWebView = new WebView(mActivity);
            content = mWebView;
        }
        FrameLayout frame = new FrameLayout(mActivity);
        frame.addView(content, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        if (builder.mEnableIndicator) {
            mIndicator = new ProgressBar(mActivity, null, android.R.attr.progressBarStyleHorizontal);
            mIndicator.setMax(100);
            mIndicator.setVisibility(View.GONE);
            int height = (int) (2 * mActivity.getResources().getDisplayMetrics().density);
            frame.addView(mIndicator, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        } else {
            mIndicator = null;
        }
        builder.mViewGroup.addView(frame, builder.mLayoutParams);
    }

    public static SuperBuilderFragment with(Fragment fragment) {
        Activity activity = fragment.getActivity();
        if (activity == null) {
            throw new NullPointerException("activity can not null");
        }
        return new SuperBuilderFragment(activity);
    }

    /**
     * Goes one page back in the WebView's history.
     *
     * @return false when there is no page to go back to
     */
    public boolean back() {
        if (mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }
        return false;
    }

    public JsEntraceAccess getJsEntraceAccess() {
        return new JsEntraceAccess() {
            @Override
            public void quickCallJs(String method, String... params) {
                StringBuilder js = new StringBuilder(method).append('(');
                for (int i = 0; params != null && i < params.length; i++) {
                    if (i > 0) {
                        js.append(',');
                    }
                    js.append('\'').append(escape(params[i])).append('\'');
                }
                js.append(')');
                mWebView.evaluateJavascript(js.toString(), null);
            }
        };
    }

    public JsInterfaceHolder getJsInterfaceHolder() {
        return new JsInterfaceHolder() {
            @SuppressLint({"JavascriptInterface", "AddJavascriptInterface"})
            @Override
            public JsInterfaceHolder addJavaObject(String name, Object o) {
                mWebView.addJavascriptInterface(o, name);
                return this;
            }
        };
    }

    private static String escape(String value) {
        if (value == null) {
            return "";
        }
        return value.replace("\\", "\\\\").replace("'", "\\'")
                .replace("\n", "\\n").replace("\r", "\\r");
    }

    @SuppressLint("SetJavaScriptEnabled")
    private SuperWebX5 ready() {
        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url.startsWith("http://") || url.startsWith("https://")) {
                    return false;
                }
                // tel:, mailto:, app schemes: hand them to the app that handles them, if any
                try {
                    mActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } catch (ActivityNotFoundException ignored) {
                }
                return true;
            }
        });
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (mIndicator != null) {
                    mIndicator.setProgress(newProgress);
                    mIndicator.setVisibility(newProgress < 100 ? View.VISIBLE : View.GONE);
                }
                if (mWebChromeClient != null) {
                    mWebChromeClient.onProgressChanged(view, newProgress);
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                if (mWebChromeClient != null) {
                    mWebChromeClient.onReceivedTitle(view, title);
                }
            }
        });
        return this;
    }

    private SuperWebX5 go(String url) {
        if (url != null && url.length() > 0) {
            mWebView.loadUrl(url);
        }
        return this;
    }

    public static final class SuperBuilderFragment {
        private final Activity mActivity;
        private ViewGroup mViewGroup;
        private ViewGroup.LayoutParams mLayoutParams;
        private boolean mEnableIndicator;
        private IWebLayout mWebLayout;
        private WebChromeClient mWebChromeClient;

        private SuperBuilderFragment(Activity activity) {
            mActivity = activity;
        }

        public IndicatorBuilderForFragment setSuperWebParent(ViewGroup v, ViewGroup.LayoutParams lp) {
            mViewGroup = v;
            mLayoutParams = lp;
            return new IndicatorBuilderForFragment(this);
        }
    }

    public static class IndicatorBuilderForFragment {
        private final SuperBuilderFragment mBuilder;

        private IndicatorBuilderForFragment(SuperBuilderFragment builder) {
            mBuilder = builder;
        }

        /**
         * A thin progress bar at the top of the page while it loads.
         */
        public CommonBuilderForFragment useDefaultIndicator() {
            mBuilder.mEnableIndicator = true;
            return new CommonBuilderForFragment(mBuilder);
        }
    }

    public static class CommonBuilderForFragment {
        private final SuperBuilderFragment mBuilder;

        private CommonBuilderForFragment(SuperBuilderFragment builder) {
            mBuilder = builder;
        }

        /**
         * Without a layout, a plain WebView is made and added to the parent.
         */
        public CommonBuilderForFragment setWebLayout(IWebLayout webLayout) {
            mBuilder.mWebLayout = webLayout;
            return this;
        }

        /**
         * The app's own client; it hears the page's title and loading progress.
         */
        public CommonBuilderForFragment setWebChromeClient(WebChromeClient webChromeClient) {
            mBuilder.mWebChromeClient = webChromeClient;
            return this;
        }

        public PreSuperWeb createSuperWeb() {
            if (mBuilder.mViewGroup == null) {
                throw new NullPointerException("ViewGroup is null,please check you params");
            }
            return new PreSuperWeb(new SuperWebX5(mBuilder));
        }
    }

    public static class PreSuperWeb {
        private final SuperWebX5 mSuperWebX5;
        private boolean mReady;

        private PreSuperWeb(SuperWebX5 superWebX5) {
            mSuperWebX5 = superWebX5;
        }

        /**
         * Turns on JavaScript and DOM storage, keeps http(s) links inside the WebView and shows
         * the loading progress.
         */
        public PreSuperWeb ready() {
            if (!mReady) {
                mSuperWebX5.ready();
                mReady = true;
            }
            return this;
        }

        public SuperWebX5 go(String url) {
            ready();
            return mSuperWebX5.go(url);
        }
    }
}
