/*
 * Dialog inflated from dialog_user_report_guide that shows HTML text from the caller and offers
 * two buttons. Each button calls the matching ReportGuideListener method, if a listener is set,
 * and then dismisses. The text is read only once, in initView, so setContent must come before
 * that. The listener is read at click time.
 */
package com.renvoria.live.module.match.report;

import android.app.AlertDialog;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.common.architecture.base.BaseDialogFragment;
import com.renvoria.live.R;

public class UserReportGuideDialog extends BaseDialogFragment {
    public String content;
    /**
     * Optional; when it is null, both buttons only dismiss the dialog.
     */
    public ReportGuideListener reportListener;

    /**
     * reportNow is called by the report button and notReport by the not_report button, in both
     * cases before the dialog dismisses.
     */
    public interface ReportGuideListener {
        void reportNow();

        void notReport();
    }

    public UserReportGuideDialog(String pageNode) {
        super(pageNode);
    }

    @Override
    public AlertDialog.Builder getDialogBuilder() {
        return null;
    }

    @Override
    public String getClassName() {
        return UserReportGuideDialog.class.getName();
    }

    @Override
    public int initContentView() {
        return R.layout.dialog_user_report_guide;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setReportListener(ReportGuideListener reportListener) {
        this.reportListener = reportListener;
    }

    @Override
    public void initView(View view) {
        view.findViewById(R.id.report).setOnClickListener((v) -> {
            if(reportListener != null) {
                reportListener.reportNow();
            }
            dismissAllowingStateLoss();
        });

        view.findViewById(R.id.not_report).setOnClickListener((v) -> {
            if(reportListener != null) {
                reportListener.notReport();
            }
            dismissAllowingStateLoss();
        });

        TextView contentText = view.findViewById(R.id.content);
        // Null content leaves the layout's own text. Any other value is parsed as HTML, so tags in
        // it are rendered rather than shown as text.
        if(content != null) {
            contentText.setText(Html.fromHtml(content));
        }
    }
}
