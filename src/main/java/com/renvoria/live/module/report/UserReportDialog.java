/*
 * A bottom dialog that lets the user report another user for one of five reasons. initParam reads
 * the reported user, an optional attached file and a source code from the argument bundle, and
 * logs a "report_reason_show" event. Each reason row calls sendReport. sendReport builds a request
 * through the overridable buildReportRequest and passes it, with the file, to the app-wide
 * IMViewModel. It then shows a toast, logs a click event, notifies the listener and closes the
 * dialog.
 */
package com.renvoria.live.module.report;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.android.im.model.IMUser;
import com.renvoria.live.app.AppViewModelFactory;
import com.renvoria.live.app.VideoChatApp;
import com.renvoria.live.data.IMViewModel;
import com.renvoria.live.data.source.http.request.ReportRequest;
import com.renvoria.live.databinding.DialogUserReportBinding;
import com.renvoria.live.module.common.mvvm.dialog.CommonMvvmBottomDialogFragment;

import java.io.File;

import org.json.JSONObject;

import unnamed.AnalyticsTracker2;
import unnamed.LogUtils;
import unnamed.ToastUtils;

/**
 * 用户举报
 */
public class UserReportDialog extends CommonMvvmBottomDialogFragment<DialogUserReportBinding, UserReportViewModel> {

    /**
     * Null when the bundle has no "bundle_data" entry; sendReport then sends no request and logs
     * no events.
     */
    public IMUser reportedUser;

    /**
     * Read from the "data" key, which only UserReportInLiveDialog.create fills; otherwise it is
     * null.
     */
    public File reportFile;
    /**
     * Source code passed at creation; it is only used as the "from" field of the analytics events.
     */
    public int reportFrom;

    public UserReportDialog(String className) {
        super(className);
    }

    /**
     * @param user          被举报的用户
     * @param reportService 举报来源
     * @param className     对话框类名
     */
    public static UserReportDialog create(IMUser user, int reportService, String className) {
        // The arguments go into a Bundle, and initParam reads them back under the same keys.
        UserReportDialog dialog = new UserReportDialog(className);
        Bundle bundle = new Bundle();
        bundle.putSerializable("bundle_data", user);
        bundle.putInt("bundle_from", reportService);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void bindData() {
        mBinding.tvCancelAction.setOnClickListener(v -> dismissAllowingStateLoss());

        // Reason codes do not follow row order: porn is 0, false info 1, spam 2, body exposure 3.
        // The fraud row sends 4 with the analytics label "other".
        mBinding.tvPorn.setOnClickListener(v -> sendReport(0, "porn"));
        mBinding.tvSpamAdvertising.setOnClickListener(v -> sendReport(2, "spam"));
        mBinding.tvFalsePersonalInfo.setOnClickListener(v -> sendReport(1, "false_sex"));
        mBinding.tvExposureToBody.setOnClickListener(v -> sendReport(3, "exposure_to_body"));
        mBinding.tvIllegalFraud.setOnClickListener(v -> sendReport(4, "other"));
    }

    /**
     * Builds a fresh request from the reported user's uid and the reason code. The user must be
     * non-null; sendReport checks this before calling.
     */
    public ReportRequest buildReportRequest(int reason) {

        return new ReportRequest(reportedUser.getUid(), reason);
    }

    @Override
    public void initParam(Bundle bundle) {
        super.initParam(bundle);
        reportedUser = (IMUser) bundle.getSerializable("bundle_data");
        // A missing key yields null, so reportUser receives no file.
        reportFile = (File) bundle.getSerializable("data");
        reportFrom = bundle.getInt("bundle_from");
        // The show event needs the uid, so it is logged only when a user was passed.
        if (reportedUser != null) {
            try {
                JSONObject params = new JSONObject();
                params.put("to_uid", String.valueOf(reportedUser.getUid()));
                params.put("from", String.valueOf(reportFrom));
                AnalyticsTracker2.getInstance().sendEvent("report_reason_show", params);
            } catch (Exception e) {
                LogUtils.e(e);
            }
        }
    }

    @Override
    public int getResId() {
        return 2131493031;
    }

    @Override
    public int initVariableId() {
        return 4;
    }

    @Override
    public Class<UserReportViewModel> onBindViewModel() {
        return UserReportViewModel.class;
    }

    @Override
    public ViewModelProvider.Factory onBindViewModelFactory() {
        return AppViewModelFactory.getInstance(mActivity.getApplication());
    }

    /**
     * Reason holds the server code and reasonChar the analytics label. With no user, nothing is
     * sent, but the listener is still confirmed and the generic toast is still shown before the
     * dialog closes.
     */
    private void sendReport(int reason, String reasonChar) {
        if (reportedUser != null) {
            ReportRequest request = buildReportRequest(reason);
            VideoChatApp.get().getAppViewModelProvider().get(IMViewModel.class)
                    .reportUser(request, reportFile);
            // The first toast names the reported user; the generic toast below follows it.
            ToastUtils.showShort(VideoChatApp.get().getString(2131821719, reportedUser.getNickname()));
            try {
                JSONObject params = new JSONObject();
                params.put("to_uid", String.valueOf(reportedUser.getUid()));
                params.put("from", String.valueOf(reportFrom));
                params.put("reason_char", reasonChar);
                AnalyticsTracker2.getInstance().sendEvent("report_reason_click", params);
            } catch (Exception e) {
                LogUtils.e(e);
            }
        }
        // Runs whether or not a report was sent.
        if (dialogActionListener != null) dialogActionListener.confirm();
        ToastUtils.showShort(VideoChatApp.get(), 2131821680);
        dismissAllowingStateLoss();
    }
}
