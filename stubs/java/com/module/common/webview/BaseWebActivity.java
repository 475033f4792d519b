// Stands in for the maker's web-view module (com.module.common): an activity with a toolbar and a
// WebView; mAgentWeb gives the page's JavaScript bridges.
package com.module.common.webview;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.Gravity;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

public abstract class BaseWebActivity extends AppCompatActivity {
    public AgentWeb mAgentWeb;

    public abstract String getToolbarTitle();

    public boolean showBackDialog() {
        return false;
    }

    public boolean showCenterTitle() {
        return false;
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        Toolbar toolbar = new Toolbar(this);
        toolbar.setTitle(getToolbarTitle());
        toolbar.setNavigationIcon(androidx.appcompat.R.drawable.abc_ic_ab_back_material);
        toolbar.setNavigationOnClickListener(v -> onBackPressed());
        if (showCenterTitle()) {
            toolbar.setForegroundGravity(Gravity.CENTER_HORIZONTAL);
        }
        WebView webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        root.addView(toolbar, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        root.addView(webView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        setContentView(root);
        mAgentWeb = new AgentWeb(webView);
    }

    public void loadUrl(String url) {
        mAgentWeb.getWebView().loadUrl(url);
    }

    @Override
    public void onBackPressed() {
        if (mAgentWeb != null && mAgentWeb.getWebView().canGoBack()) {
            mAgentWeb.getWebView().goBack();
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        if (mAgentWeb != null) {
            mAgentWeb.getWebView().destroy();
        }
        super.onDestroy();
    }

    /** The page's web view and its JavaScript interfaces. */
    public static class AgentWeb {
        private final WebView webView;

        public AgentWeb(WebView webView) {
            this.webView = webView;
        }

        public WebView getWebView() {
            return webView;
        }

        public AgentWeb getJsInterfaceHolder() {
            return this;
        }

        @SuppressLint("JavascriptInterface")
        public void addJavaObject(String name, Object bridge) {
            webView.addJavascriptInterface(bridge, name);
        }
    }
}
