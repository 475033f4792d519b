/*
 * A report dialog variant that also carries an attachment file and reuses a request supplied by
 * the caller. create stores the file under "data", where the base initParam picks it up.
 * buildReportRequest only sets the reason on the stored request, so setReportRequest must be
 * called before the user picks a reason.
 */
package com.renvoria.live.module.report;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.android.im.model.IMUser;
import com.renvoria.live.data.source.http.request.ReportRequest;

import java.io.File;

/**
 * 用户举报
 */
public class UserReportInLiveDialog extends UserReportDialog {

    public ReportRequest reportRequest;

    public UserReportInLiveDialog(String className) {
        super(className);
    }

    /**
     * @param reportedUser 被举报的用户
     * @param reportFile   举报附带的文件
     */
    public static UserReportInLiveDialog create(IMUser reportedUser, @Nullable File reportFile, int from, String className) {
        UserReportInLiveDialog dialog = new UserReportInLiveDialog(className);
        Bundle bundle = new Bundle();
        bundle.putSerializable("bundle_data", reportedUser);
        bundle.putSerializable("data", reportFile);
        bundle.putInt("bundle_from", from);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public ReportRequest buildReportRequest(int reason) {
        // The same object is changed and returned each time, so it carries the reason chosen last.
        reportRequest.setReason(reason);
        return reportRequest;
    }

    public void setReportRequest(ReportRequest reportRequest) {
        this.reportRequest = reportRequest;
    }

}
