/*
 * create puts the URL into the dialog's arguments; bindData builds a WebView in code, adds it to
 * the dialog layout's root and loads that URL. The WebViewClient lets http and https pages load in
 * place. Any other link goes to DeepLinkHandler, and then the sheet is dismissed.
 */
package com.renvoria.live.module.deeplink;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.common.architecture.base.BaseBottomDialogFragment;
import com.renvoria.live.R;
import com.renvoria.live.databinding.DialogBaseBottomWebDialogBinding;

import unnamed.DeepLinkHandler;

/**
 * A web page shown in a bottom sheet (deep link browser/internal with type 2). A tap on an app deep
 * link inside the page is routed by DeepLinkHandler and closes the sheet.
 */
public class BottomWebDialog extends BaseBottomDialogFragment<DialogBaseBottomWebDialogBinding> {

    public WebView webView;

    public BottomWebDialog(String pageNode) {
        super(pageNode);
    }

    public static BottomWebDialog create(String pageNode, String url) {
        BottomWebDialog dialog = new BottomWebDialog(pageNode);
        Bundle bundle = new Bundle();
        // Stored in the arguments under "url", the same key bindData reads, so the value survives
        // a recreation of the fragment.
        bundle.putString("url", url);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public int getResId() {
        return R.layout.dialog_base_bottom_web_dialog;
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void bindData() {
        setDialogSize(getDialog());
        // A new WebView is created and added on every bindData call.
        webView = new WebView(requireContext());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                String link = request.getUrl().toString();
                // Returning false lets the WebView load http(s) links itself inside the sheet.
                if (link.startsWith("http://") || link.startsWith("https://")) {
                    return false;
                }
                // Passes a null referrer uid, unlike WebViewActivity, which forwards the uid it
                // was opened with.
                DeepLinkHandler.get().handleMessage(requireContext(), link, null, true);
                // The allowing-state-loss variant does not throw when the host's state has already
                // been saved.
                dismissAllowingStateLoss();
                return true;
            }
        });
        ((ViewGroup) mBinding.getRoot()).addView(webView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // With no arguments, or an empty URL, the WebView is left blank.
        String url = getArguments() == null ? null : getArguments().getString("url");
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
    }

    @Override
    public void onDestroyView() {
        // The WebView is null if bindData never ran.
        if (webView != null) {
            webView.destroy();
        }
        super.onDestroyView();
    }
}
