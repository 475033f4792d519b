/*
 * Hosts a payment web page inside the base web activity, with the URL and toolbar title passed as
 * intent extras by startWebPay and read back in onCreate and getToolbarTitle. For a non-empty URL
 * it loads the page and exposes a PayJsBridge to the page's scripts under the name "android_pay".
 * The app-wide web-order flag is set in onCreate and cleared in onDestroy, so it is true for as
 * long as this screen exists.
 */
package com.renvoria.live.module.pay.web;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.common.architecture.base.BaseApplication;
import com.common.architecture.base.mvvm.viewmodel.BaseViewModel;
import com.renvoria.live.app.VideoChatApp;
import com.module.common.webview.BaseWebActivity;

import unnamed.PayJsBridge;
import unnamed.StatusBarHelper;

public class WebPayActivity extends BaseWebActivity {

    public static void startWebPay(Context context, String url, String toolbarTitle, String pageNode) {
        Intent intent = new Intent(context, WebPayActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", toolbarTitle);
        intent.putExtra(BaseViewModel.ParameterField.PAGE_NODE, pageNode);
        context.startActivity(intent);
    }

    @Override
    public boolean showBackDialog() {
        return false;
    }

    @Override
    public boolean showCenterTitle() {
        return false;
    }

    @Override
    public String getToolbarTitle() {
        return getIntent().getStringExtra("title");
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        ((BaseApplication) BaseApplication.getInstance()).getContextWrapperProvider().setLocale(this);
        // The locale is applied before super.onCreate, so everything the base class builds there
        // already sees it.
        super.onCreate(savedInstanceState);
        StatusBarHelper.with(this).statusBarDarkFont(true).init();
        String mUrl = getIntent().getStringExtra("url");
        // With a null or empty URL, nothing is loaded and no bridge is registered, but the
        // web-order flag is still set below.
        if (!TextUtils.isEmpty(mUrl)) {
            loadUrl(mUrl);
            PayJsBridge payBridge = new PayJsBridge(mAgentWeb, this);
            mAgentWeb.getJsInterfaceHolder().addJavaObject("android_pay", payBridge);
        }

        // 是否请求了站外商品订单
        VideoChatApp.get().setRequestWebOrder(true);
    }

    @Override
    public void onDestroy() {
        // 关闭网页后重置状态
        VideoChatApp.get().setRequestWebOrder(false);
        // The flag is reset before the base teardown, even if no page was ever loaded.
        super.onDestroy();
    }
}
