package com.ralvovo.aileyun.web;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.fanneng.android.web.IWebLayout;
import com.fanneng.android.web.SuperWebX5;
import com.ralvovo.ileyunlibrary.model.ApiResult;

import org.greenrobot.eventbus.EventBus;

/**
 * Shows the page given under "url_key" in the arguments. The page can call the app through
 * WebAppJsInterface (JS name "nativeMethod", the name the pages
 * already called backToList and nativeOpenURL under in the older activity.WebViewActivity), and its title is posted as ApiResult 200 so the hosting
 * WebCommonActivity shows it and shares it.
 */
public class SuperWebX5Fragment extends Fragment {

    public SuperWebX5 superWeb;
    private WebLayout mWebLayout;

    /**
     * The bundle is kept as the arguments, so keys put into it later are still read.
     */
    public static SuperWebX5Fragment newInstance(Bundle bundle) {
        SuperWebX5Fragment fragment = new SuperWebX5Fragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LinearLayout layout = new LinearLayout(getActivity());
        layout.setOrientation(LinearLayout.VERTICAL);
        return layout;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        superWeb = SuperWebX5.with(this)
                .setSuperWebParent((ViewGroup) view, new LinearLayout.LayoutParams(-1, -1))
                .useDefaultIndicator()
                .setWebLayout(getWebLayout())
                .setWebChromeClient(mWebChromeClient)
                .createSuperWeb()
                .ready()
                .go(getArguments() == null ? null : getArguments().getString("url_key"));
        superWeb.getJsInterfaceHolder().addJavaObject("nativeMethod", new WebAppJsInterface(superWeb, getActivity()));
    }

    private final WebChromeClient mWebChromeClient = new WebChromeClient() {
        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            EventBus.getDefault().post(new ApiResult(200, title, null));
        }
    };

    /**
     * The one layout that holds the page's WebView; the activity loads and reloads through it.
     */
    public IWebLayout getWebLayout() {
        if (mWebLayout == null) {
            mWebLayout = new WebLayout(getActivity());
        }
        return mWebLayout;
    }

    private static class WebLayout implements IWebLayout<WebView, FrameLayout> {
        private final FrameLayout mLayout;
        private final WebView mWebView;

        WebLayout(Context context) {
            mLayout = new FrameLayout(context);
            mWebView = new WebView(context);
            mLayout.addView(mWebView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }

        @Override
        public FrameLayout getLayout() {
            return mLayout;
        }

        @Override
        public WebView getWeb() {
            return mWebView;
        }
    }
}
