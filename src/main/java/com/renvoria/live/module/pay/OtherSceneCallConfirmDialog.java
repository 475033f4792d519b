/*
 * Builds a call confirmation dialog that reuses VideoCallConfirmDialog, then asks the view model
 * for the dream-lover call price once the parent has set up the view, and turns the price toggle
 * off during onCreate. Both create factories go through the five-argument constructor. The
 * six-argument one also sets callOptionEnabled on the new instance before handing it back, so the
 * flag is in place before any caller can show the dialog.
 */
package com.renvoria.live.module.pay;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.android.im.model.IMUser;
import com.renvoria.live.data.source.http.ServerProtocol;
import com.module.common.analytics.constant.TGAConstant;

public class OtherSceneCallConfirmDialog extends VideoCallConfirmDialog {

    public OtherSceneCallConfirmDialog(String pageNode) {
        super(pageNode);
    }

    public OtherSceneCallConfirmDialog(String pageNode, TGAConstant.PayDiamondFrom buyType, ServerProtocol.LiveVideoType liveVideoType, IMUser callMeetUser, int profileFrom) {
        super(pageNode, buyType, liveVideoType, callMeetUser, profileFrom);
    }

    public static OtherSceneCallConfirmDialog create(String pageNode, TGAConstant.PayDiamondFrom buyType, ServerProtocol.LiveVideoType liveVideoType, IMUser callMeetUser, int profileFrom) {
        return new OtherSceneCallConfirmDialog(pageNode, buyType, liveVideoType, callMeetUser, profileFrom);
    }

    public static OtherSceneCallConfirmDialog create(String pageNode, TGAConstant.PayDiamondFrom buyType, ServerProtocol.LiveVideoType liveVideoType, IMUser callMeetUser, boolean callOptionEnabled, int profileFrom) {
        OtherSceneCallConfirmDialog dialog = new OtherSceneCallConfirmDialog(pageNode, buyType, liveVideoType, callMeetUser, profileFrom);
        dialog.callOptionEnabled = callOptionEnabled;
        return dialog;
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        // Called after super.initView so the parent finishes its own view setup before the price
        // is requested.
        mViewModel.completeDreamLoverCallConfirmPrice();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assigned after super.onCreate, so it overrides any value the parent sets while it
        // creates the dialog.
        showPriceToggle = false;

    }
}
