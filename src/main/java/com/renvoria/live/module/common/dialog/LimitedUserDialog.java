/*
 * Notice shown to a restricted account, filled from a ServerBaseResponse passed under the "key"
 * argument. It shows the notice text as the reason, shows the expiry either as days remaining plus
 * a formatted date or as a fixed message for -1, and shows a scope message for scope 0 or 1. The
 * appeal button opens an EvaluationDialog on the same fragment manager. The acknowledge button
 * runs a UserRetryTask and launches LoginActivity instead if scheduling throws. Each path also
 * logs an analytics event.
 */
package com.renvoria.live.module.common.dialog;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.common.architecture.base.BaseDialogFragment;
import com.common.architecture.utils.DateUtil;
import com.renvoria.live.R;
import com.renvoria.live.app.VideoChatApp;
import com.renvoria.live.data.source.http.response.ServerBaseResponse;
import com.renvoria.live.module.login.LoginActivity;
import com.umeng.analytics.MobclickAgent;

import unnamed.AnalyticsEventReporter;
import unnamed.TaskExecutor;
import unnamed.SocialLoginHelper;
import unnamed.UserRetryTask;

public class LimitedUserDialog extends BaseDialogFragment {
    public ServerBaseResponse response;
    public SocialLoginHelper socialLogin;

    public LimitedUserDialog(String pageNode) {
        super(pageNode);
    }

    /**
     * Whole days from now until the timestamp in milliseconds, truncated toward zero: an expiry 36
     * hours ahead gives 129600000 / 86400000 = 1, and one already past gives zero or a negative
     * number.
     */
    public long formatDuring(long date) {
        return (date - System.currentTimeMillis()) / (1000 * 60 * 60 * 24);
    }

    @Override
    public String getClassName() {
        return LimitedUserDialog.class.getName();
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        Bundle bundle = getArguments();
        TextView expire = view.findViewById(R.id.tv_expire);
        TextView appeal = view.findViewById(R.id.tv_limite_appeal);
        TextView okLimited = view.findViewById(R.id.tv_limite_ok);
        TextView scope = view.findViewById(R.id.tv_limite_scope);
        TextView reason = view.findViewById(R.id.tv_limite_reason);
        if (bundle != null) {
            response = (ServerBaseResponse) bundle.getSerializable("key");
            if (response != null) {
                String noticeStr = response.getNotice();
                reason.setText(noticeStr);
                // A value of -1 shows the fixed message instead of a date; any other value is
                // treated as epoch milliseconds.
                if (response.getExpireTime() == -1) {
                    expire.setText(getString(2131821798));
                } else {
                    long expiredays = formatDuring(response.getExpireTime());
                    String expireTime = DateUtil.getDate2String(response.getExpireTime(), "MM-dd-yyyy HH:mm:ss");
                    String freeze = String.format(getString(2131821794), String.valueOf(expiredays), expireTime);
                    expire.setText(freeze);
                }
                // Scope values other than 0 and 1 leave the scope view's text as the layout sets
                // it.
                if (response.getScope() == 0) {
                    scope.setText(getString(2131821796));
                } else if (response.getScope() == 1) {
                    scope.setText(getString(2131821795));
                }
                AnalyticsEventReporter.limitUserShow(noticeStr);
            }
        }

        appeal.setOnClickListener(view12 -> {
            EvaluationDialog evaluationDialog = new EvaluationDialog(pageNode);
            evaluationDialog.show(getFragmentManager(), "EvaluationDialog");
            MobclickAgent.onEvent(VideoChatApp.get(), "banned_appeal");
        });

        okLimited.setOnClickListener(view1 -> {
            try {
                TaskExecutor.execute(new UserRetryTask(LimitedUserDialog.this));
            } catch (Exception e) {
                // Fallback when scheduling the task throws. An activity started from the
                // application context needs FLAG_ACTIVITY_NEW_TASK because that context has no
                // activity task.
                Intent intent = new Intent(VideoChatApp.get(), LoginActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                intent.putExtra("source", true);
                VideoChatApp.get().startActivity(intent);
            }
            MobclickAgent.onEvent(VideoChatApp.get(), "banned_ok");
        });

        // The helper is built on every initView with the host activity and kept in a public field;
        // both init calls run even when no response argument was given.
        socialLogin = new SocialLoginHelper(getActivity(), null);
        socialLogin.facebookInit(null);
        socialLogin.googleInit();
        MobclickAgent.onEvent(VideoChatApp.get(), "banned_show");
    }

    @Override
    public AlertDialog.Builder getDialogBuilder() {
        return null;
    }

    @Override
    public int initContentView() {
        return 2131493010;
    }
}
