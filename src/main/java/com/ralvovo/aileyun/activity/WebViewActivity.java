/*
 * Shows a web page inside the app and links it to native screens. onCreate reads the "urlstr" and
 * "name" extras. assignViews then sets up the WebView, its page and chrome clients and a script
 * bridge named "nativeMethod". Only after that is the URL loaded, with the signed-in user's token,
 * hospital id and forum token appended as query parameters. The chrome client sets the toolbar
 * title from the page title and wires a popup menu for sharing or leaving, and the back key walks
 * the WebView history before closing the screen.
 */
package com.ralvovo.aileyun.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvovo.aileyun.R;
import com.ralvovo.aileyun.listener.OnContinuousClickListener;
import com.ralvovo.aileyun.web.WebCommonActivity;
import com.ralvovo.aileyun.widget.CustomPop;
import com.umeng.analytics.MobclickAgent;

public class WebViewActivity extends BaseActivity {
    @BindView(R.id.webview_page)
    WebView webview;
    /**
     * Suffix joined to the app cache directory to form the path logged as cacheDirPath.
     */
    private static final String APP_CACAHE_PATH = "/org.chromium.android_webview";
    private String cacheDirPath;
    private String appPath;
    private String appwebviewPath;
    private String TAG = WebViewActivity.class.getSimpleName();
    CustomPop pop;
    /**
     * Page address from the "urlstr" extra; it must be set before assignViews runs, which reads it
     * for the font-size check and for the host comparison in the page client.
     */
    String url;
    private String name;
    private String token;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        ButterKnife.bind(this);
        toolbar = (Toolbar) getToolBarView();
        // Read before assignViews because both the settings and the link handler in assignViews
        // depend on url.
        url = getIntent().getStringExtra("urlstr");
        name = getIntent().getStringExtra("name");
        assignViews();
        // Each value stays null when no user is signed in and is then appended as an empty string,
        // so the query keys are present either way.
        String token = null,bbsToken = null;
        Object hospitalId = null;
        if (application.userManager.getUserBean() != null) {
             token = application.userManager.getUserBean().getToken();
             bbsToken = application.userManager.getUserBean().getBbsToken();
             hospitalId = application.userManager.getUserBean().getHospitalId();

        }

        if (!TextUtils.isEmpty(url)) {
            // indexOf returns 0 only for a leading "?", and such an address takes the same path as
            // one with no query at all.
            if (url.indexOf("?") > 0) {
                if (url.contains("&id=")) {
                    setMyTitle(name);
                }
                // In this branch the token value is appended straight onto the end, so it fills
                // the token parameter only when the address ends with "token="; hospitalId is not
                // added here.
                if(url.indexOf("token=")>0){
                    Log.i("url0",url);
                    webview.loadUrl(url + (token == null ? "": token)+"&navHead=aly&bbsToken=" + (bbsToken == null ? "": bbsToken));
                }else {
                    Log.i("url0",url);
                    webview.loadUrl(url + "&token=" + (token == null ? "": token)+"&navHead=aly&hospitalId=" + (hospitalId == null ? "": hospitalId)+"&bbsToken=" + (bbsToken == null ? "": bbsToken));
                }
            } else {
                Log.i("url2",url);
                setMyTitle(name);
                webview.loadUrl(url + "?token=" + (token == null ? "": token)+"&navHead=aly&hospitalId=" + (hospitalId == null ? "": hospitalId)+"&bbsToken=" + (bbsToken == null ? "": bbsToken));
            }

        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Page tracking is keyed by the screen name, and onPause ends the same key, so each start
        // is paired with an end.
        MobclickAgent.onPageStart("H5页面-" + name);
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("H5页面-" + name);
        MobclickAgent.onPause(this);
    }

    /**
     * Called from onCreate before any load, so the settings, both clients and the bridge are in
     * place for the first page.
     */
    private void assignViews() {
        // 设置WebView属性，能够执行Javascript脚本
        WebSettings setting = webview.getSettings();
        setting.setJavaScriptEnabled(true);
        setting.setJavaScriptCanOpenWindowsAutomatically(true);
        setting.setUseWideViewPort(true);
        setting.setBuiltInZoomControls(true);
        setting.setAllowFileAccess(true);
        setting.setDisplayZoomControls(false);//隐藏原生的缩放控件
        setting.setSupportZoom(true);//支持缩放
        // Only addresses containing this file name get a default font size of 40; other pages keep
        // the WebView default.
        if (url!=null && url.contains("aileyunInfo.html")){
            setting.setDefaultFontSize(40);
        }

        // Page scripts can call this activity's @JavascriptInterface methods, backToList and
        // nativeOpenURL, under the name nativeMethod.
        webview.addJavascriptInterface(this, "nativeMethod");
        // Every load goes to the network and ignores the HTTP cache.
        setting.setCacheMode(WebSettings.LOAD_NO_CACHE);
        setting.setDomStorageEnabled(true); // 打开本地缓存提供JS调用
        // 启用数据库
        setting.setDatabaseEnabled(true);
        // These three paths are built here and written to the log.
        appwebviewPath = "/data/data/" + getApplicationContext().getPackageName() + "/app_webview";
        cacheDirPath = getApplicationContext().getCacheDir().getAbsolutePath() + APP_CACAHE_PATH;
        appPath = getApplicationContext().getFilesDir().getAbsolutePath();
        Log.i(TAG, "cacheDirPath=" + cacheDirPath);
        Log.i(TAG, "apppath=" + appPath);
        Log.i(TAG, "appwebviewPath=" + appwebviewPath);
        setting.setLoadWithOverviewMode(true);//图片缩放控制
        webview.setVerticalScrollBarEnabled(true);
        webview.setHorizontalScrollBarEnabled(false);
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Only the opened page's own site stays here, where it can call the native bridge;
                // a link to another site opens in the browser.
                if (!TextUtils.equals(Uri.parse(url).getHost(), Uri.parse(WebViewActivity.this.url).getHost())) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    return true;
                }
                view.loadUrl(url);
                return true;
            }
            @Override
            public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {
                // Cancelling stops a page with a certificate error from loading rather than
                // showing it.
                handler.cancel();
            }
            //这里当页面数据加载完成的时候就会执行该方法
            @Override
            public void onPageFinished(WebView view, String url) {
                // Hides the base activity's loading view each time a page finishes, including
                // pages reached by following a link.
                dismissLoadingView();
                super.onPageFinished(view, url);
            }
        });
        webview.setWebChromeClient(new WebChromeClient() {
            /**
             * 获取网页标题
             */
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // Refreshes the fallback title from the extra, which is used when the page reports
                // no title.
                name=getIntent().getStringExtra("name");
                // Titles of 12 or more characters are cut to their first 12, e.g. a 15-character
                // title keeps characters 0 to 11.
                if(title != null && title.length()>=12){
                    title=title.substring(0,12);
                }
                showCustomView("TOPTITLE", title == null ?name: title, true, true, true);
                // A new popup and new click handlers are created on every title change, so the
                // menu icon always opens the latest popup.
                pop = new CustomPop(WebViewActivity.this);
                setRightImgFunc(R.mipmap.category, new OnContinuousClickListener() {

                    @Override
                    public void onContinuousClick(View v) {

                        WindowManager wmsg = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
                        // Shifts the popup left by a third of its width, e.g. a 300 px popup is
                        // shown 100 px left of the icon.
                        int xPos = -pop.getWidth() / 3;
                        pop.showAsDropDown(v, xPos, 0, Gravity.BOTTOM);
                    }
                });
                /*
                分享
                 */
                pop.setAction(new CustomPop.ActionSelect() {

                    @Override
                    public void onItemClick(View view) {

                        // The menu is closed before acting so it does not stay over the next
                        // screen.
                        pop.dismiss();
                        switch (view.getId()) {

                            case R.id.share_tv:
                                Intent intent = new Intent(WebViewActivity.this, ShareActivity.class);
                                startActivity(intent);
                                break;
                            case R.id.back_home:
                                finish();
                                break;
                            default:
                                break;

                        }
                    }
                });
            }
        });
        WebSettings webSettings = webview.getSettings();
        webSettings.setPluginState(android.webkit.WebSettings.PluginState.ON);
        // setMixedContentMode exists only from API 21, so older devices keep their default
        // handling.
        if(Build.VERSION.SDK_INT>= Build.VERSION_CODES.LOLLIPOP){
            webview.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        leftBarPressed(webview);
    }
    /**
     * Called from page script on a WebView background thread; finish closes this screen.
     */
    @JavascriptInterface
    public void backToList(){
        finish();
    }
    //跳转到H5指定页面
    @JavascriptInterface
    public void nativeOpenURL(String url,String obj){
        // Opens the given address in WebCommonActivity, with obj passed as the "name" extra and an
        // empty "qrurl" extra.
        Intent in = new Intent(this, WebCommonActivity.class);
        in.putExtra("url", url);
        in.putExtra("name", obj);
        in.putExtra("qrurl", "");
        startActivity(in);

    }

    /**
     * 后退键监听
     */

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first steps through the page history; the default handling runs only when there is
        // no earlier page.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webview.canGoBack()) {
            // 返回键退回
            webview.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
