/*
 * Shows an app-update prompt from an AppVersionResponse stored in the fragment arguments under
 * "key", filling in the version and prompt text. For type 1 it hides the cancel button and blocks
 * the back key. Confirm opens the response's link in another app; cancel closes the dialog. The
 * display and each button tap send an analytics event, and any failure there is only logged or
 * reported, so the dialog keeps working.
 */
package com.renvoria.live.module.common.dialog;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.common.architecture.base.BaseDialogFragment;
import com.renvoria.live.R;
import com.renvoria.live.app.VideoChatApp;
import com.renvoria.live.data.source.http.response.AppVersionResponse;
import com.umeng.analytics.MobclickAgent;

import org.json.JSONObject;

import unnamed.AnalyticsTracker2;
import unnamed.LogUtils;

public class UpdateAppDialog extends BaseDialogFragment {

    public UpdateAppDialog(String dialogId) {
        super(dialogId);
    }

    @Override
    public String getClassName() {
        return UpdateAppDialog.class.getName();
    }

    @Override
    public AlertDialog.Builder getDialogBuilder() {
        return null;
    }

    @Override
    public int initContentView() {
        return R.layout.dialog_update_app;
    }

    @Override
    public void initView(View displayView) {
        super.initView(displayView);

        String appVersion = "没有版本号";
        Bundle bundle = getArguments();
        TextView version = displayView.findViewById(R.id.dialog_content_item_1_tv);
        TextView prompt = displayView.findViewById(R.id.dialog_content_item_2_tv);
        TextView cancel = displayView.findViewById(R.id.dialog_no_btn_tv);
        TextView confirm = displayView.findViewById(R.id.dialog_yes_btn_tv);

        // Lets link spans in the prompt text respond to taps.
        prompt.setMovementMethod(LinkMovementMethod.getInstance());

        if (bundle != null) {

            final AppVersionResponse upApp = (AppVersionResponse) bundle.getSerializable("key");
            if (upApp != null) {
                appVersion = upApp.getVersion();

                version.setText(String.format(getResources().getString(R.string.new_version_found_millions), upApp.getVersion()));
                prompt.setText(upApp.getPromptText());

                if (upApp.getType() == 1) {
                    //强制升级
                    cancel.setVisibility(View.GONE);
                    //删除dialog的back事件
                    getDialog().setOnKeyListener((dialog, keyCode, event) -> {
                        // Returning true consumes the back key so the dialog cannot be closed that
                        // way; other keys return false and are handled as usual.
                        return (keyCode == KeyEvent.KEYCODE_BACK);
                    });
                }

                // Confirm never dismisses the dialog, so in forced mode it stays up after the link
                // is opened.
                confirm.setOnClickListener(v -> {
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(upApp.getLink()));
                        // Starts the viewer in its own task.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        getActivity().startActivity(intent);
                    } catch (Exception e) {
                        Throwable throwable = new Throwable("升级弹窗跳转错误", e);
                        MobclickAgent.reportError(VideoChatApp.get(), throwable);
                    }

                    try {
                        JSONObject object = new JSONObject();
                        object.put("app_version", upApp.getVersion());
                        // Type 1 sends type "1" and action "1-1"; any other type sends "2" and
                        // "2-2".
                        object.put("type", upApp.getType() == 1 ? "1" : "2");
                        object.put("action", upApp.getType() == 1 ? "1-1" : "2-2");
                        AnalyticsTracker2.getInstance().sendEvent("update_click", object);
                    } catch (Exception e) {
                        LogUtils.e(AnalyticsTracker2.TAG, e);
                    }
                });

                cancel.setOnClickListener(v -> {
                    // dismissAllowingStateLoss avoids an exception if the state has already been
                    // saved.
                    dismissAllowingStateLoss();

                    try {
                        JSONObject object = new JSONObject();
                        object.put("app_version", upApp.getVersion());
                        object.put("type", upApp.getType() == 1 ? "1" : "2");
                        // Cancel always sends action "2-1", whatever the type.
                        object.put("action", "2-1");
                        AnalyticsTracker2.getInstance().sendEvent("update_click", object);
                    } catch (Exception e) {
                        LogUtils.e(AnalyticsTracker2.TAG, e);
                    }
                });
            }
        }

        // Sent whether or not a response was found; without one, app_version keeps its default
        // text.
        try {
            JSONObject object = new JSONObject();
            object.put("app_version", appVersion);
            AnalyticsTracker2.getInstance().sendEvent("update_show", object);
        } catch (Exception e) {
            LogUtils.e(AnalyticsTracker2.TAG, e);
        }
    }
}
