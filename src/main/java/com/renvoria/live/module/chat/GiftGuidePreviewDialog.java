/*
 * Previews a gift before it is sent in chat. setData stores the commodity and the IMUser, and
 * onViewCreated later reads them to put the user's nickname in the title, load the commodity image
 * as a circle and pick a small type badge. The OK button reports to the inherited confirm listener
 * and then dismisses, while the dismiss button only closes. setData has to run before the view is
 * created, because the fields are read only once, there.
 */
package com.renvoria.live.module.chat;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.im.model.IMUser;
import com.common.architecture.base.BaseDialogFragment;
import com.renvoria.live.R;
import com.renvoria.live.data.source.http.response.CommodityResponse;

import unnamed.ImageLoader;

public class GiftGuidePreviewDialog extends BaseDialogFragment {

    public CommodityResponse.Data commodity;

    public IMUser user;

    public GiftGuidePreviewDialog(String privatePage) {
        super(privatePage);
    }

    @Override
    public String getClassName() {
        return GiftGuidePreviewDialog.class.getName();
    }

    @Override
    public AlertDialog.Builder getDialogBuilder() {
        return null;
    }

    @Override
    public int initContentView() {
        return R.layout.dialog_ticket_preview;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without a commodity nothing is bound, not even the button listeners, so the layout keeps
        // its defaults.
        if (commodity == null) {
            return;
        }
        ImageView bigImageView = view.findViewById(R.id.iv_big_gift_picture);
        ImageView typeImageView = view.findViewById(R.id.iv_gift_type);
        TextView tvTitle = view.findViewById(R.id.tv_gift_guide_title);
        // A null user gives an empty nickname argument instead of failing.
        tvTitle.setText(
                getString(R.string.tickets_gift_guide_preview_title,
                        user != null ? user.getNickname() : "")
        );
        view.findViewById(R.id.btn_dismiss).setOnClickListener(view1 -> dismissAllowingStateLoss());
        view.findViewById(R.id.btn_ok).setOnClickListener(view1 -> {
            if (dialogConfirmListener != null) {
                dialogConfirmListener.onConfirm(GiftGuidePreviewDialog.this);
            }
            dismissAllowingStateLoss();
        });
        ImageLoader.with(bigImageView)
                .load(commodity.getImage())
                .placeholder(R.drawable.ic_base_bg)
                .error(R.drawable.ic_base_bg)
                .transform(new CircleCrop())
                .into(bigImageView);
        // The checks run in order, so a commodity flagged as both voice and live gift gets the
        // voice badge. Kind 1 is tested only after both flags are false, and any other case clears
        // the badge.
        if (commodity.isVoice()) {
            typeImageView.setImageResource(R.drawable.ic_commodity_voice);
        } else if (commodity.isLiveGift()) {
            typeImageView.setImageResource(R.drawable.ic_tickets_gift_type_two);
        } else if (commodity.getKind() == 1) {
            typeImageView.setImageResource(R.drawable.ic_gift_takean);
        } else {
            typeImageView.setImageBitmap(null);
        }
    }

    public void setData(CommodityResponse.Data commodity, IMUser user) {
        this.commodity = commodity;
        this.user = user;
    }
}
