/*
 * A message row holding a native banner ad, requested only on a bind that finds the ad container
 * empty, so a recycled holder keeps the ad it already loaded. When the ad shows, the banner layout
 * is made visible and GenderGuideConfig records another message-ad view and its time.
 */
package com.renvoria.live.module.im.widget.message;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.android.im.model.IMUser;
import com.android.im.model.newmsg.IMMessage;
import com.renvoria.live.R;

import unnamed.AdListener;
import unnamed.AdManager;
import unnamed.GenderGuideConfig;

public class MessageVHBannerAd extends MessageVHBase {
    private ViewGroup adContainer;
    private View adLayout;

    public MessageVHBannerAd(@NonNull View itemView, @NonNull MessageAdapter adapter) {
        super(itemView, adapter);

        adContainer = contentContainer.findViewById(R.id.ad_container);
        adLayout = contentContainer.findViewById(R.id.ll_banner_ad);
    }

    @Override
    public void bindView(IMMessage msg, int position, IMUser user) {
        super.bindView(msg, position, user);

        // Checking the child count keeps each rebind of a reused holder from requesting another
        // ad.
        if (adContainer.getChildCount() <= 0) {
            AdManager.getInstance().showNativeBannerAd(
                    "YOUR_AD_UNIT_ID",
                    0,
                    adContainer,
                    new AdListener() {
                        @Override
                        public void onShow() {
                            super.onShow();
                            adLayout.setVisibility(View.VISIBLE);

                            GenderGuideConfig.get().addMessageAdShowCount();
                            GenderGuideConfig.get().updateMessageAdShowTime();
                        }
                    }
            );
        }
    }

    @Override
    public int getSpanSize() {
        return 0;
    }

    @Override
    public int getLayoutResId() {
        // The base constructor inflates this layout into content_container, which is why both ad
        // views are looked up there.
        return R.layout.chat_list_item_admob;
    }
}
