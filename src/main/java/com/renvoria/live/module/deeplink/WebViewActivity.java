/*
 * getOpenIntent puts the URL and referrer uid into extras. The start overloads add an optional
 * title, which getToolbarTitle reads back. onCreate sets up the locale and status bar, keeps the
 * referrer, installs its own link handler on mAgentWeb's WebView and loads the URL.
 */
package com.renvoria.live.module.deeplink;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;

import com.common.architecture.base.BaseApplication;
import com.module.common.webview.BaseWebActivity;

import unnamed.DeepLinkHandler;
import unnamed.StatusBarHelper;

/**
 * Shows a plain http(s) page (terms, privacy, feedback form, links opened by a deep link) in a
 * web view. Links inside the page that are not http(s) are app deep links and go to
 * DeepLinkHandler with the referrer this page was opened with.
 */
public class WebViewActivity extends BaseWebActivity {

    public String referrerUid;

    public static Intent getOpenIntent(Context context, String url, String referrerUid) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("referrer_uid", referrerUid);
        // Starting an activity from a context that is not an Activity needs
        // FLAG_ACTIVITY_NEW_TASK, or Android refuses to start it.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }

    public static void start(Context context, String url) {
        start(context, url, null);
    }

    public static void start(Context context, String url, String title) {
        // Both start overloads pass a null referrer, so deep links tapped on such pages reach
        // DeepLinkHandler without a uid.
        Intent intent = getOpenIntent(context, url, null);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    @Override
    public String getToolbarTitle() {
        // Returns null when the activity was opened without a title extra.
        return getIntent().getStringExtra("title");
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        ((BaseApplication) BaseApplication.getInstance()).getContextWrapperProvider().setLocale(this);
        super.onCreate(savedInstanceState);
        StatusBarHelper.with(this).statusBarDarkFont(true).init();
        referrerUid = getIntent().getStringExtra("referrer_uid");
        // setWebViewClient replaces any client set earlier on this WebView, so this client decides
        // every navigation from now on.
        mAgentWeb.getWebView().setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                String link = request.getUrl().toString();
                if (link.startsWith("http://") || link.startsWith("https://")) {
                    return false;
                }
                // Unlike BottomWebDialog, the page stays open after the deep link is handed on.
                DeepLinkHandler.get().handleMessage(WebViewActivity.this, link, referrerUid, true);
                return true;
            }
        });
        String url = getIntent().getStringExtra("url");
        // A missing or empty URL leaves the page blank.
        if (!TextUtils.isEmpty(url)) {
            loadUrl(url);
        }
    }
}
