/*
 * Single-button notice inflated from dialog_user_warning. It shows the HTML text passed to
 * setContent, which must be set before initView runs, and its yes button only dismisses it.
 */
package com.renvoria.live.module.match.report;

import android.app.AlertDialog;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.common.architecture.base.BaseDialogFragment;
import com.renvoria.live.R;

public class UserWarningDialog extends BaseDialogFragment {
    public String content;

    public UserWarningDialog(String pageNode) {
        super(pageNode);
    }

    @Override
    public AlertDialog.Builder getDialogBuilder() {
        return null;
    }

    @Override
    public String getClassName() {
        return UserWarningDialog.class.getName();
    }

    @Override
    public int initContentView() {
        return R.layout.dialog_user_warning;
    }

    public void setContent(String content) {
        this.content = content;
    }

    @Override
    public void initView(View view) {
        view.findViewById(R.id.yes).setOnClickListener((v) -> {
            dismissAllowingStateLoss();
        });
        TextView contentText = view.findViewById(R.id.content);
        // With null content the layout's default text stays; any other value is rendered as HTML.
        if(content != null) {
            contentText.setText(Html.fromHtml(content));
        }
    }
}
