/*
 * Shows a VIP membership purchase screen: a benefits banner, three subscription cards and a
 * keep-window panel that can appear when the user tries to leave. Products arrive through
 * ShopPayViewModel's vip product list, are sorted and bound to the three cards. The selected index
 * mClickPosition then drives the price texts, analytics and the purchase flow started from
 * subtitleText. User config flags decide whether the per-day price line and the leave panel are
 * used, and startLeaveAnim slides contentLayout by the measured bottomLayout height to reveal or
 * hide that panel. mBillingPayViewModel is assigned only in initViewObservable and must be set
 * before initData, the listeners or the setup methods use it.
 */
package com.renvoria.live.module.member;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.integration.webp.decoder.WebpDrawableTransformation;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.integration.webp.decoder.WebpDrawable;
import com.renvoria.live.R;
import com.renvoria.live.app.AppViewModelFactory;
import com.renvoria.live.app.VideoChatApp;
import com.renvoria.live.data.ShopPayViewModel;
import com.renvoria.live.data.eventbus.InterstitialAdEvent;
import com.renvoria.live.data.source.http.response.ShopProductInfo;
import com.renvoria.live.data.source.http.response.UserConfigResponse;
import com.renvoria.live.data.source.local.LocalDataSourceImpl;
import com.renvoria.live.databinding.ActivityMemberBinding;
import com.renvoria.live.module.common.mvvm.activity.CommonMvvmActivity;
import com.renvoria.live.module.deeplink.WebViewActivity;
import com.renvoria.live.module.pay.PayDialog;
import com.module.common.analytics.constant.TGAConstant;
import com.youth.banner.indicator.CircleIndicator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.BannerPageChangeListener;
import unnamed.BillingManager;
import unnamed.ImageLoader;
import unnamed.EventBus;
import unnamed.AnalyticsEventReporter;
import com.android.billingclient.api.SkuDetails;
import unnamed.DisplayUtils;
import unnamed.PriceUtils;
import unnamed.AnalyticsTracker2;
import unnamed.LogUtils;
import unnamed.PulseInterpolator;
import unnamed.CountryUtils;

/**
 * Binds ActivityMemberBinding to MemberViewModel through the common MVVM base class, whose type
 * parameters fix the types of mBinding and mViewModel.
 */
public class MemberActivity extends CommonMvvmActivity<ActivityMemberBinding, MemberViewModel> {


    /**
     * Taken from the app-level provider in initViewObservable, not from this activity's factory;
     * it is null before that call.
     */
    public ShopPayViewModel mBillingPayViewModel;
    public final static String KEY_AUTO_LOOP = "auto_loop";
    public final static String KEY_PAGE = "page";
    public final static String KEY_FROM = "from";
    /**
     * Read from KEY_AUTO_LOOP in initView, defaulting to true when the extra is absent.
     */
    public boolean autoLoop = true;
    /**
     * Banner page to open on, from KEY_PAGE; also sent with showVipPageEvent.
     */
    public int page = 0;
    /**
     * Numeric entry source from KEY_FROM, the PayVipFrom.from value, or 0 when absent; sent with
     * analytics and payment calls and checked in finish.
     */
    public int mFrom = 0;


    /**
     * Selected card index into the sorted product list: 0 is vipItemRight, 1 is vipItemCenter and
     * 2 is vipItemLeft. It starts at 1 to match the center card that initView clicks after the
     * first layout.
     */
    public int mClickPosition = 1;

    public MemberBannerAdapter mMemberBannerAdapter;
    /**
     * Height in pixels of bottomLayout, used as the slide distance in startLeaveAnim; it stays 0
     * until measured, which makes startLeaveAnim finish instead of animating.
     */
    public int mTranslationY;
    /**
     * True while a show or hide animation of the leave panel runs; it blocks overlapping starts so
     * two animator sets never drive the same views.
     */
    public boolean isPerformAnim;
    /**
     * Set when userConfig vipKeepWindow is exactly "1"; it routes the close icon and back press
     * through the leave panel and enables the priceText update.
     */
    public boolean showVipLeave;
    /**
     * Set when vipDayPriceNotice is exactly "1"; it shows titleText and lets updateVipAveragePrice
     * fill it with the per-day price.
     */
    public boolean showVipAvPrice;
    /**
     * Pulse animators running on the three priceLayout placeholders; each repeats forever, so they
     * are kept here for cancelLoadingAnims.
     */
    private final List<ObjectAnimator> mLoadingAnimators = new ArrayList<>();

    /**
     * Starts the screen from any Context. NEW_TASK is added only for non-Activity contexts, which
     * cannot otherwise start an activity; SINGLE_TOP avoids stacking a second instance when one is
     * already on top.
     */
    public static void start(Context context, boolean autoLoop, int page, TGAConstant.PayVipFrom from) {
        Intent intent = new Intent(context, MemberActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra(KEY_AUTO_LOOP, autoLoop);
        intent.putExtra(KEY_PAGE, page);
        intent.putExtra(KEY_FROM, from.from);
        context.startActivity(intent);
    }

    @Override
    public void initData() {
        super.initData();
        // Requests the shop list with argument 1, whose results arrive through getVipProductList
        // and the loading events. This needs mBillingPayViewModel, which only initViewObservable
        // assigns.
        mBillingPayViewModel.getShopList(1);
        UserConfigResponse userConfig = mViewModel.getUserConfig();
        if (userConfig != null) {
            // Only the exact string "1" turns each flag on; null or any other value leaves it
            // false. A null config keeps both flags off and titleText as laid out.
            showVipAvPrice = "1".equals(userConfig.getVipDayPriceNotice());
            showVipLeave = "1".equals(userConfig.getVipKeepWindow());
            if (showVipAvPrice) {
                mBinding.titleText.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void initListener() {
        super.initListener();
        // Close icon: with the keep-window enabled it opens the leave panel instead of finishing;
        // otherwise it reports the close with mFrom and finishes.
        mBinding.iconImage.setOnClickListener(view -> {
            if (showVipLeave) {
                startLeaveAnim(true);
            } else {
                AnalyticsEventReporter.vipCloseEvent(mFrom);
                finishActivity();
            }
        });
        // Confirm-exit action of the leave panel: it finishes at once without reversing the panel
        // animation.
        mBinding.nameText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishActivity();
                AnalyticsEventReporter.vipExitConfirmCloseEvent();
                AnalyticsTracker2.getInstance().sendEvent("vip_exit_confirm_close");
            }
        });
        // Stay action of the leave panel: it reverses the animation, hiding the panel and
        // restoring the close icon.
        mBinding.descText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startLeaveAnim(false);
                AnalyticsEventReporter.vipExitConfirmThinkEvent();
                AnalyticsTracker2.getInstance().sendEvent("vip_exit_confirm_think_again");
            }
        });
        // All three card listeners follow one pattern: set mClickPosition, give only the chosen
        // card the highlighted background and duration color, scale it to 1.10 while the others
        // return to 1.0, then refresh the per-day texts and report the click. Tapping the card
        // that is already selected reruns all of it, including the analytics event.
        mBinding.vipItemRight.badgeLayout.setOnClickListener(v -> {
            mClickPosition = 0;

            mBinding.vipItemRight.rootLayout.setBackgroundResource(R.mipmap.ic_vip_center_bac);
            mBinding.vipItemCenter.rootLayout.setBackgroundResource(R.mipmap.ic_vip_normal_bac);
            mBinding.vipItemLeft.rootLayout.setBackgroundResource(R.mipmap.ic_vip_normal_bac);
            mBinding.vipItemRight.durationText.setTextColor(Color.parseColor("#A900FF"));
            mBinding.vipItemCenter.durationText.setTextColor(Color.BLACK);
            mBinding.vipItemLeft.durationText.setTextColor(Color.BLACK);

            scaleAnim(mBinding.vipItemRight.rootLayout, 1.10f);

            scaleAnim(mBinding.vipItemCenter.rootLayout, 1.0f);
            scaleAnim(mBinding.vipItemLeft.rootLayout, 1.0f);
            updateVipAveragePrice();

            analytics(mClickPosition);

        });


        // Center card, index 1; this is also the default selection clicked from initView.
        mBinding.vipItemCenter.badgeLayout.setOnClickListener(v -> {
            mClickPosition = 1;
            mBinding.vipItemRight.rootLayout.setBackgroundResource(R.mipmap.ic_vip_normal_bac);
            mBinding.vipItemCenter.rootLayout.setBackgroundResource(R.mipmap.ic_vip_center_bac);
            mBinding.vipItemLeft.rootLayout.setBackgroundResource(R.mipmap.ic_vip_normal_bac);
            mBinding.vipItemRight.durationText.setTextColor(Color.BLACK);
            mBinding.vipItemCenter.durationText.setTextColor(Color.parseColor("#A900FF"));
            mBinding.vipItemLeft.durationText.setTextColor(Color.BLACK);
            scaleAnim(mBinding.vipItemRight.rootLayout, 1.0f);
            scaleAnim(mBinding.vipItemCenter.rootLayout, 1.10f);
            scaleAnim(mBinding.vipItemLeft.rootLayout, 1.0f);
            updateVipAveragePrice();

            analytics(mClickPosition);


        });
        // vipItemLeft maps to index 2, the third product after sorting.
        mBinding.vipItemLeft.badgeLayout.setOnClickListener(v -> {
            mClickPosition = 2;
            mBinding.vipItemRight.rootLayout.setBackgroundResource(R.mipmap.ic_vip_normal_bac);
            mBinding.vipItemCenter.rootLayout.setBackgroundResource(R.mipmap.ic_vip_normal_bac);
            mBinding.vipItemLeft.rootLayout.setBackgroundResource(R.mipmap.ic_vip_center_bac);
            mBinding.vipItemRight.durationText.setTextColor(Color.BLACK);
            mBinding.vipItemCenter.durationText.setTextColor(Color.BLACK);
            mBinding.vipItemLeft.durationText.setTextColor(Color.parseColor("#A900FF"));
            scaleAnim(mBinding.vipItemRight.rootLayout, 1.0f);
            scaleAnim(mBinding.vipItemCenter.rootLayout, 1.0f);
            scaleAnim(mBinding.vipItemLeft.rootLayout, 1.10f);
            updateVipAveragePrice();

            analytics(mClickPosition);

        });

        // Purchase button: it reads the current list instead of a cached product, so it follows
        // the sorted order and any store price written by the setup methods. Nothing happens
        // before the list loads or when mClickPosition is past its end.
        mBinding.subtitleText.setOnClickListener(v -> {
            List<ShopProductInfo> shopProductInfoList = mBillingPayViewModel.getVipProductList().getValue();
            if (shopProductInfoList != null && mClickPosition < shopProductInfoList.size()) {
                ShopProductInfo shopProductInfo = shopProductInfoList.get(mClickPosition);
                // A product with no payment channels is ignored, and no continue-click event is
                // sent for it.
                if (shopProductInfo.getProductChannels() == null || shopProductInfo.getProductChannels().size() <= 0)
                    return;
                // With exactly one channel the payment starts directly; with two or more a
                // PayDialog lets the user pick one and a channel-show event is reported. The
                // values 6 and "-1" are passed unchanged on both paths.
                if (mBillingPayViewModel.isGooglePlayAvailable(getContext(), shopProductInfo)) {
                    if (shopProductInfo.getProductChannels().size() == 1) {
                        mBillingPayViewModel.pay(this, shopProductInfo.getProductChannels().get(0), false, mFrom, 6, "-1", pageNode);
                    } else {
                        PayDialog.create(shopProductInfo, false, mFrom, true, 6,
                                0, shopProductInfo.getIsHot(), "-1", pageNode)
                                .show(getSupportFragmentManager());
                        AnalyticsEventReporter.vipPaymentChannelShowEvent(shopProductInfo.getProductChannels(), mFrom);
                    }
                }
                // Reported for every product that has channels, even when isGooglePlayAvailable
                // returns false and no payment starts.
                AnalyticsEventReporter.vipContinueClickEvent(shopProductInfo.getPackageId(),
                        shopProductInfo.getSubTime(), shopProductInfo.getProductChannels().size() , mFrom);
            }
        });

        // Tapping the separator behind the leave panel acts like the stay action, but only while
        // the panel is visible.
        mBinding.separatorView.setOnClickListener(v -> {
            if (mBinding.frameLayout.getVisibility() == View.VISIBLE) {
                startLeaveAnim(false);
            }
        });
    }

    /**
     * Reports a card click with the product's package id and subscription time. It requires more
     * than two products, so any index from 0 to 2 is in range; before the list loads it sends
     * nothing.
     */
    private void analytics(int position) {
        List<ShopProductInfo> shopProductInfoList = mBillingPayViewModel.getVipProductList().getValue();
        if (shopProductInfoList != null && shopProductInfoList.size() > 2) {
            ShopProductInfo shopProductInfo = shopProductInfoList.get(position);

            AnalyticsEventReporter.vipItemClickEvent(shopProductInfo.getPackageId(),
                    shopProductInfo.getSubTime(), mFrom);

        }
    }

    // Holds the banner on the first page for a while before auto-looping resumes.
    public final void postFirstBanner() {
        // Both the outer call and the delayed task check that the binding still exists and the
        // activity is alive, because the 9000 ms callback can fire after the user has left.
        try {
            if (mBinding == null || isDestroyed() || isFinishing()) return;
            // Stopping the banner and turning off auto loop holds it on the page chosen in
            // initViewObservable until the delayed task restarts it.
            mBinding.bannerView.stop();
            mBinding.bannerView.isAutoLoop(false);

            mBinding.bannerView.postDelayed(() -> {
                try {
                    if (mBinding == null || isDestroyed() || isFinishing()) return;
                    mBinding.bannerView.isAutoLoop(true);
                    mBinding.bannerView.start();
                } catch (Exception e) {
                    LogUtils.e(e);
                }
            }, 9000L);
        } catch (Exception e) {
            LogUtils.e(e);
        }
    }


    @Override
    public void initView() {
        super.initView();
        mBinding.levelText.setMovementMethod(LinkMovementMethod.getInstance());
        // Posted, so the click runs after layout and after initView returns; by then mFrom has
        // been read from the intent, so the first analytics event and the 1.10 scale of the center
        // card use real values.
        mBinding.vipItemCenter.badgeLayout.post(() -> mBinding.vipItemCenter.badgeLayout.performClick());
        Intent intent = getIntent();

        if (intent != null) {
            // Missing extras fall back to autoLoop true, page 0 and mFrom 0.
            autoLoop = intent.getBooleanExtra(KEY_AUTO_LOOP, true);
            page = intent.getIntExtra(KEY_PAGE, 0);
            mFrom = intent.getIntExtra(KEY_FROM, 0);
        }

        mBinding.bannerView.setPageTransformer(new FadeOutTransformation());

        String service = getString(R.string.terms_of_use);

        String privacy = getString(R.string.privacy_policy);
        // Both link words are formatted into one policy sentence and then found with indexOf so
        // spans can wrap them. If a translation changes the wording so that a word is not found,
        // indexOf gives -1 and that word stays plain text.
        String content = getString(R.string.txt_policy, service, privacy);
        SpannableString spannableString = new SpannableString(content);
        int serviceStart = content.indexOf(service);
        int privacyStart = content.indexOf(privacy);

        if (serviceStart >= 0) {
            spannableString.setSpan(new UnderlineSpan(), serviceStart, serviceStart + service.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#096DE2")), serviceStart, serviceStart + service.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            // updateDrawState is left empty so the clickable span adds no styling of its own; the
            // underline and color come only from the two spans above.
            spannableString.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    // Opens the terms page inside WebViewActivity with the localized title.
                    WebViewActivity.start(MemberActivity.this, "http://privacy.app.example/app-terms", getString(R.string.terms_of_use));

                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {

                }
            }, serviceStart, serviceStart + service.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        if (privacyStart >= 0) {
            spannableString.setSpan(new UnderlineSpan(), privacyStart, privacyStart + privacy.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#096DE2")), privacyStart, privacyStart + privacy.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            spannableString.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    // Same pattern as the terms link, opening the privacy page with its localized
                    // title.
                    WebViewActivity.start(MemberActivity.this, "http://privacy.app.example/app-privacy", getString(R.string.privacy_policy));
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {

                }
            }, privacyStart, privacyStart + privacy.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // LinkMovementMethod lets taps reach the ClickableSpans, and the transparent highlight
        // hides the selection color shown while a link is pressed.
        mBinding.levelText.setText(spannableString);
        mBinding.levelText.setMovementMethod(LinkMovementMethod.getInstance());
        mBinding.levelText.setHighlightColor(Color.TRANSPARENT);

        // Read straight from the local data source here, while initData asks mViewModel for the
        // config.
        UserConfigResponse userConfig = LocalDataSourceImpl.getInstance().getUserConfig();

        // Button variant chosen by config: value 1 shows cardView with a center-cropped animated
        // WebP image. Any other value or a null config hides cardView, keeping its space, and runs
        // the ripple around dividerView.
        if (userConfig != null && userConfig.getAbTestButton() == 1) {
            ImageLoader.with(mBinding.imageView).load(R.drawable.ic_button_bg)
                    .optionalTransform(WebpDrawable.class, new WebpDrawableTransformation(new CenterCrop())).into(mBinding.imageView);
            mBinding.cardView.setVisibility(View.VISIBLE);
        } else {
            mBinding.cardView.setVisibility(View.INVISIBLE);
            startRippleAnim();
        }

        // The height is read after the first layout pass because it is 0 before measurement. The
        // layout-change listener reads it again whenever priceText's bounds change, since
        // updateVipAveragePrice rewrites that text later.
        mBinding.getRoot().post(() -> mTranslationY = mBinding.bottomLayout.getHeight());
        mBinding.priceText.addOnLayoutChangeListener((v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) ->
                mTranslationY = mBinding.bottomLayout.getHeight());
        // Sent once per initView with the entry source and the start page.
        AnalyticsEventReporter.showVipPageEvent(mFrom, page);


    }


    /**
     * Fills the vipItemRight card with the first sorted product. This card never shows a discount,
     * so priceText is hidden and durationText gets the wide 16 dp top and 24 dp bottom margins.
     */
    private void setupLeftItem(ShopProductInfo shopProductInfo) {
        // originalPriceText shows the raw subscription time number.
        mBinding.vipItemRight.originalPriceText.setText(String.valueOf(shopProductInfo.getSubTime()));

        LinearLayout.LayoutParams linearLayoutParams = (LinearLayout.LayoutParams) mBinding.vipItemRight.durationText.getLayoutParams();
        mBinding.vipItemRight.priceText.setVisibility(View.GONE);
        linearLayoutParams.bottomMargin = DisplayUtils.dp2px(24);
        linearLayoutParams.topMargin = DisplayUtils.dp2px(16);
        mBinding.vipItemRight.durationText.setLayoutParams(linearLayoutParams);

        // When the product is shown with the store channel only and its SkuDetails are loaded, the
        // store-formatted price is shown. Otherwise the backend currency symbol and the price
        // rounded half up are shown.
        if (mBillingPayViewModel.isItemShowGpOnly(shopProductInfo)) {
            SkuDetails skuDetails = mBillingPayViewModel.getItemProductSku(shopProductInfo.getProductChannels().get(0));
            if (skuDetails != null) {
                mBinding.vipItemRight.tagText.setText(skuDetails.getPrice());
                // The store amount is written into the product so later averages use it: 29990000
                // micros becomes 29.99. The write changes the shared list entry, so
                // updateVipAveragePrice and later taps see this price too.
                shopProductInfo.setPrice(skuDetails.getPriceAmountMicros() / 1000000.0);
                // durationText uses getAverageMonthPrice, the price divided by the subscription
                // time, prefixed with the store currency from getGpCurrency.
                mBinding.vipItemRight.durationText.setText(String.format(getResources().getString(R.string.s_AveragmePerday), String.format("%s%s", mBillingPayViewModel.getGpCurrency(skuDetails), getAverageMonthPrice(shopProductInfo))));
            } else {
                mBinding.vipItemRight.tagText.setText(String.format("%s%s", shopProductInfo.getCurrencySymbol(), PriceUtils.getRoundHalfUpDoubleStr(String.valueOf(shopProductInfo.getPrice()))));
                mBinding.vipItemRight.durationText.setText(String.format(getResources().getString(R.string.s_AveragmePerday), String.format("%s%s", shopProductInfo.getCurrencySymbol(), getAverageMonthPrice(shopProductInfo))));
            }
        } else {
            mBinding.vipItemRight.tagText.setText(String.format("%s%s", shopProductInfo.getCurrencySymbol(), PriceUtils.getRoundHalfUpDoubleStr(String.valueOf(shopProductInfo.getPrice()))));
            mBinding.vipItemRight.durationText.setText(String.format(getResources().getString(R.string.s_AveragmePerday), String.format("%s%s", shopProductInfo.getCurrencySymbol(), getAverageMonthPrice(shopProductInfo))));
        }
    }

    /**
     * Same price logic as setupLeftItem, applied to vipItemCenter, plus a discount line computed
     * against the first sorted product.
     */
    private void setupCenterItem(ShopProductInfo shopProductInfo, ShopProductInfo lastShopProductInfo) {
        mBinding.vipItemCenter.originalPriceText.setText(String.valueOf(shopProductInfo.getSubTime()));
        if (mBillingPayViewModel.isItemShowGpOnly(shopProductInfo)) {
            SkuDetails skuDetails = mBillingPayViewModel.getItemProductSku(shopProductInfo.getProductChannels().get(0));
            if (skuDetails != null) {
                mBinding.vipItemCenter.tagText.setText(skuDetails.getPrice());
                shopProductInfo.setPrice(skuDetails.getPriceAmountMicros() / 1000000.0);
                mBinding.vipItemCenter.durationText.setText(String.format(getResources().getString(R.string.s_AveragmePerday), String.format("%s%s", mBillingPayViewModel.getGpCurrency(skuDetails), getAverageMonthPrice(shopProductInfo))));
            } else {
                mBinding.vipItemCenter.tagText.setText(String.format("%s%s", shopProductInfo.getCurrencySymbol(), PriceUtils.getRoundHalfUpDoubleStr(String.valueOf(shopProductInfo.getPrice()))));
                mBinding.vipItemCenter.durationText.setText(String.format(getResources().getString(R.string.s_AveragmePerday), String.format("%s%s", shopProductInfo.getCurrencySymbol(), getAverageMonthPrice(shopProductInfo))));

            }
        } else {
            mBinding.vipItemCenter.tagText.setText(String.format("%s%s", shopProductInfo.getCurrencySymbol(), PriceUtils.getRoundHalfUpDoubleStr(String.valueOf(shopProductInfo.getPrice()))));
            mBinding.vipItemCenter.durationText.setText(String.format(getResources().getString(R.string.s_AveragmePerday), String.format("%s%s", shopProductInfo.getCurrencySymbol(), getAverageMonthPrice(shopProductInfo))));
        }

        // An empty or null discount string hides priceText and widens the margins to fill the
        // card; a non-empty one shows it with tight 2 dp top and 4 dp bottom margins.
        String discountPrice = mViewModel.getDiscountPrice(this, shopProductInfo, lastShopProductInfo);
        LinearLayout.LayoutParams linearLayoutParams = (LinearLayout.LayoutParams) mBinding.vipItemCenter.durationText.getLayoutParams();
        if (!TextUtils.isEmpty(discountPrice)) {
            mBinding.vipItemCenter.priceText.setVisibility(View.VISIBLE);
            linearLayoutParams.bottomMargin = DisplayUtils.dp2px(4);
            linearLayoutParams.topMargin = DisplayUtils.dp2px(2);
        } else {
            mBinding.vipItemCenter.priceText.setVisibility(View.GONE);
            linearLayoutParams.bottomMargin = DisplayUtils.dp2px(24);
            linearLayoutParams.topMargin = DisplayUtils.dp2px(16);
        }
        mBinding.vipItemCenter.durationText.setLayoutParams(linearLayoutParams);
        // The text is set even when the view is hidden, so an empty string clears any earlier
        // discount.
        mBinding.vipItemCenter.priceText.setText(discountPrice);

    }

    /**
     * Binds the third sorted product into vipItemLeft, comparing its discount against the first
     * product.
     */
    private void setupRightItem(ShopProductInfo shopProductInfo, ShopProductInfo lastShopProductInfo) {
        mBinding.vipItemLeft.originalPriceText.setText(String.valueOf(shopProductInfo.getSubTime()));
        if (mBillingPayViewModel.isItemShowGpOnly(shopProductInfo)) {
            SkuDetails skuDetails = mBillingPayViewModel.getItemProductSku(shopProductInfo.getProductChannels().get(0));
            if (skuDetails != null) {
                mBinding.vipItemLeft.tagText.setText(skuDetails.getPrice());
                shopProductInfo.setPrice(skuDetails.getPriceAmountMicros() / 1000000.0);
                mBinding.vipItemLeft.durationText.setText(String.format(getResources().getString(R.string.s_AveragmePerday), String.format("%s%s", mBillingPayViewModel.getGpCurrency(skuDetails), getAverageMonthPrice(shopProductInfo))));
            } else {
                mBinding.vipItemLeft.tagText.setText(String.format("%s%s", shopProductInfo.getCurrencySymbol(), PriceUtils.getRoundHalfUpDoubleStr(String.valueOf(shopProductInfo.getPrice()))));
                mBinding.vipItemLeft.durationText.setText(String.format(getResources().getString(R.string.s_AveragmePerday), String.format("%s%s", shopProductInfo.getCurrencySymbol(), getAverageMonthPrice(shopProductInfo))));

            }
        } else {
            mBinding.vipItemLeft.tagText.setText(String.format("%s%s", shopProductInfo.getCurrencySymbol(), PriceUtils.getRoundHalfUpDoubleStr(String.valueOf(shopProductInfo.getPrice()))));
            mBinding.vipItemLeft.durationText.setText(String.format(getResources().getString(R.string.s_AveragmePerday), String.format("%s%s", shopProductInfo.getCurrencySymbol(), getAverageMonthPrice(shopProductInfo))));
        }

        String discountPrice = mViewModel.getDiscountPrice(this, shopProductInfo, lastShopProductInfo);
        LinearLayout.LayoutParams linearLayoutParams = (LinearLayout.LayoutParams) mBinding.vipItemLeft.durationText.getLayoutParams();
        if (!TextUtils.isEmpty(discountPrice)) {
            mBinding.vipItemLeft.priceText.setVisibility(View.VISIBLE);

            linearLayoutParams.bottomMargin = DisplayUtils.dp2px(4);
            linearLayoutParams.topMargin = DisplayUtils.dp2px(2);
        } else {
            mBinding.vipItemLeft.priceText.setVisibility(View.GONE);
            // Without a discount this card uses an 18 dp bottom margin, not the 24 dp of the other
            // two cards.
            linearLayoutParams.bottomMargin = DisplayUtils.dp2px(18);
            linearLayoutParams.topMargin = DisplayUtils.dp2px(16);
        }
        mBinding.vipItemLeft.durationText.setLayoutParams(linearLayoutParams);
        mBinding.vipItemLeft.priceText.setText(discountPrice);
    }

    // Price per month, spread over 31 days.
    private String getAverageDyaPrice(ShopProductInfo shopProductInfo) {
        // Example: price 29.99 over subTime 3 gives 9.9967, divided by 31 gives 0.3225, formatted
        // as "0.32". Float division means a subTime of 0 gives Infinity or NaN instead of
        // throwing.
        float perDayVaPrice = (float) shopProductInfo.getPrice() / (float) shopProductInfo.getSubTime();
        perDayVaPrice = perDayVaPrice / 31;
        // %.2f uses the default locale, so some locales show a comma as the decimal separator.
        return String.format("%.2f", perDayVaPrice);
    }

    /**
     * Price divided by subscription time to two decimals: 29.99 over 3 gives "10.00". Used for
     * each card's durationText.
     */
    private String getAverageMonthPrice(ShopProductInfo shopProductInfo) {
        float perDayVaPrice = (float) shopProductInfo.getPrice() / (float) shopProductInfo.getSubTime();
        return String.format("%.2f", perDayVaPrice);
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // Assigned here, so every method that touches mBillingPayViewModel must run after this
        // call.
        mBillingPayViewModel = VideoChatApp.get().getAppViewModelProvider().get(ShopPayViewModel.class);

        // Builds the benefits banner once the user is known, passing a small avatar derived from
        // the user's avatar; a null entity leaves the banner unset.
        mViewModel.getUserInfoEntity().observe(this, userInfoEntity -> {
            if (userInfoEntity != null) {
                mMemberBannerAdapter = new MemberBannerAdapter(this, MemberData.getMemberDataList(),
                        CountryUtils.getSmallAvatar(userInfoEntity.getAvatar()));
                mBinding.bannerView.setIndicator(new CircleIndicator(this));
                mBinding.bannerView.setAdapter(mMemberBannerAdapter);
                // With infinite loop on, adapter positions are shifted by one, so page 2 maps to
                // item 3; the indicator takes the unshifted page.
                mBinding.bannerView.getIndicatorConfig().setCurrentPosition(page);
                mBinding.bannerView.setCurrentItem(mBinding.bannerView.isInfiniteLoop() ? page + 1 : page, false);
                mBinding.bannerView.addOnPageChangeListener(new BannerPageChangeListener(this));
                // Holds the opening page still for a while before auto loop resumes.
                postFirstBanner();
            }
        });


        // Needs at least three products; a smaller list leaves the cards unchanged. The sort is
        // done in place on the LiveData's own list, so later getValue reads in analytics,
        // getCurrentShopInfo and the purchase click see the same order the cards show. Only the
        // first three entries are bound.
        mBillingPayViewModel.getVipProductList().observe(this, shopProductInfoList -> {
            if (shopProductInfoList.size() >= 3) {
                Collections.sort(shopProductInfoList);
                for (int i = 0; i < shopProductInfoList.size(); i++) {
                    if (i == 0) {
                        setupLeftItem(shopProductInfoList.get(0));
                    } else if (i == 1) {
                        setupCenterItem(shopProductInfoList.get(1), shopProductInfoList.get(0));
                    } else if (i == 2) {
                        setupRightItem(shopProductInfoList.get(2), shopProductInfoList.get(0));
                    }
                }
                // Refreshes the per-day texts for the selected card, since the prices may have
                // just changed.
                updateVipAveragePrice();
            }

        });


        // While loading, each card shows its pulsing priceLayout and hides badgeLayout, which also
        // removes the tap targets. Old animators are cancelled first so repeated loading events do
        // not pile up infinite animators.
        mBillingPayViewModel.getCommonUC().getShowLoadingViewEvent().observe(this, isShow -> {
            if (isShow) {
                mBinding.vipItemRight.priceLayout.setVisibility(View.VISIBLE);
                mBinding.vipItemRight.badgeLayout.setVisibility(View.INVISIBLE);

                mBinding.vipItemCenter.priceLayout.setVisibility(View.VISIBLE);
                mBinding.vipItemCenter.badgeLayout.setVisibility(View.INVISIBLE);

                mBinding.vipItemLeft.priceLayout.setVisibility(View.VISIBLE);
                mBinding.vipItemLeft.badgeLayout.setVisibility(View.INVISIBLE);

                cancelLoadingAnims();
                startLoadingAnim(mBinding.vipItemRight.priceLayout);
                startLoadingAnim(mBinding.vipItemCenter.priceLayout);
                startLoadingAnim(mBinding.vipItemLeft.priceLayout);
            } else {
                mBinding.vipItemRight.priceLayout.setVisibility(View.GONE);
                mBinding.vipItemRight.badgeLayout.setVisibility(View.VISIBLE);

                mBinding.vipItemCenter.priceLayout.setVisibility(View.GONE);
                mBinding.vipItemCenter.badgeLayout.setVisibility(View.VISIBLE);

                mBinding.vipItemLeft.priceLayout.setVisibility(View.GONE);
                mBinding.vipItemLeft.badgeLayout.setVisibility(View.VISIBLE);
                cancelLoadingAnims();

                // Loading off also switches stateView to its content view.
                mBinding.stateView.showContent();
            }
        });
        // A network error shows the retry state and the no-data event shows the empty state;
        // either event turning false shows content again.
        mBillingPayViewModel.getCommonUC().getShowNetWorkErrViewEvent().observe(this, isShow -> {
            if (isShow) {
                mBinding.stateView.showRetry();
            } else {
                mBinding.stateView.showContent();
            }
        });
        mBillingPayViewModel.getCommonUC().getShowNoDataViewEvent().observe(this, isShow -> {
            if (isShow) {
                mBinding.stateView.showEmpty();
            } else {
                mBinding.stateView.showContent();
            }
        });

    }

    @Override
    public void finish() {
        // The fade transition is applied right after super.finish so it replaces the default exit
        // animation.
        super.finish();
        overridePendingTransition(android.R.anim.fade_in, R.anim.fade_out);
        // Every finish except for the MATCH_MUTE entry source posts an InterstitialAdEvent with 2
        // on the event bus, including finishes from back press and from the close actions.
        if (mFrom != TGAConstant.PayVipFrom.MATCH_MUTE.from) {
            EventBus.getDefault().send(new InterstitialAdEvent(2), InterstitialAdEvent.class);
        }
    }

    private void scaleAnim(View view, float rate) {
        // Uses the view's property animator, so a new call replaces a running scale on the same
        // view instead of stacking on it.
        view.animate().scaleX(rate).scaleY(rate).start();
    }

    @Override
    public int initContentView() {
        return R.layout.activity_member;
    }

    @Override
    public int initVariableId() {
        return 4;
    }

    @Override
    public Class<MemberViewModel> onBindViewModel() {
        return MemberViewModel.class;
    }

    @Override
    public ViewModelProvider.Factory onBindViewModelFactory() {
        // Application-scoped factory that the base class uses to create MemberViewModel.
        return AppViewModelFactory.getInstance(getApplication());
    }

    @Override
    public void onDestroy() {
        // Stops the infinite pulse animators before the view hierarchy is torn down.
        cancelLoadingAnims();
        super.onDestroy();
        // Releases the billing manager singleton when this screen is destroyed.
        BillingManager.getInstance().release();
    }

    @Override
    public void onBackPressed() {
        // With the keep-window enabled, the first back press opens the leave panel and a back
        // press while it is visible closes the screen normally; without it, back behaves as usual.
        if (showVipLeave) {
            if (mBinding.frameLayout.getVisibility() == View.VISIBLE) {
                super.onBackPressed();

            } else {
                startLeaveAnim(true);
            }
        } else {
            super.onBackPressed();
        }
    }

    // Shows (needLeave) or hides the keep-window panel before leaving the page.
    private void startLeaveAnim(boolean needLeave) {
        // A call made while an animation runs is dropped, so rapid taps cannot start a second set.
        if (isPerformAnim) return;
        // If bottomLayout has not been measured or has zero height there is nothing to slide, so
        // the screen just closes.
        if (mTranslationY <= 0) {
            finishActivity();
            return;
        }
        isPerformAnim = true;
        // Showing scales bottomLayout from 0 to 1 with overshoot over 600 ms while contentLayout
        // slides down by mTranslationY in 350 ms; hiding runs the same values in reverse. With
        // mTranslationY 300, showing moves contentLayout from 0 to 300 px.
        ObjectAnimator animatorX = ObjectAnimator.ofFloat(mBinding.bottomLayout, "scaleX",
                needLeave ? 0.0f : 1.0f, needLeave ? 1.0f : 0.0f);
        ObjectAnimator animatorY = ObjectAnimator.ofFloat(mBinding.bottomLayout, "scaleY",
                needLeave ? 0.0f : 1.0f, needLeave ? 1.0f : 0.0f);
        animatorX.setDuration(600);
        animatorX.setInterpolator(new OvershootInterpolator());
        animatorY.setDuration(600);
        animatorY.setInterpolator(new OvershootInterpolator());
        ObjectAnimator animatorBg = ObjectAnimator.ofFloat(mBinding.contentLayout, "translationY",
                needLeave ? 0 : mTranslationY, needLeave ? mTranslationY : 0);
        animatorBg.setInterpolator(new DecelerateInterpolator());
        animatorBg.setDuration(350);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(animatorX, animatorY, animatorBg);
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                // When showing, the panel views turn visible at the start so the scale-in can be
                // seen; when hiding they stay visible until the end so the scale-out can be seen.
                if (needLeave) {
                    mBinding.frameLayout.setVisibility(View.VISIBLE);
                    mBinding.iconImage.setVisibility(View.INVISIBLE);
                    mBinding.separatorView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Cleared on end, which an AnimatorSet also reports after a cancel, so the guard
                // is reset either way.
                isPerformAnim = false;
                if (!needLeave) {
                    mBinding.frameLayout.setVisibility(View.INVISIBLE);
                    mBinding.iconImage.setVisibility(View.VISIBLE);
                    mBinding.separatorView.setVisibility(View.INVISIBLE);
                }
            }
        });
        animatorSet.start();
        // The exit-confirm show event is sent when the show animation starts, not after it ends.
        if (needLeave) {
            AnalyticsEventReporter.vipExitConfirmShowEvent();
            AnalyticsTracker2.getInstance().sendEvent("vip_exit_confirm_show");
        }
    }

    private void startLoadingAnim(View loadingView) {
        // Fades between full and 60 percent opacity over 3000 ms, shaped by PulseInterpolator.
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(loadingView, "alpha", 1f, 0.60f);
        objectAnimator.setDuration(3000);
        objectAnimator.setInterpolator(new PulseInterpolator());
        objectAnimator.setRepeatCount(ValueAnimator.INFINITE);
        // Repeats forever until cancelled by the loading-off event, a new loading-on event or
        // destroy.
        mLoadingAnimators.add(objectAnimator);
        objectAnimator.start();
    }

    /**
     * Cancels first and then clears, so the list only holds animators that are still running; with
     * an empty list it does nothing.
     */
    private void cancelLoadingAnims() {
        for (ObjectAnimator animator : mLoadingAnimators) {
            animator.cancel();
        }
        mLoadingAnimators.clear();
    }

    /**
     * Runs a repeating ripple on dividerView that grows by 50 px in each direction while fading
     * out, once every 1500 ms. The size is only known after layout, so the work waits for the
     * first global layout and removes the listener at once so it runs a single time.
     */
    private void startRippleAnim() {
        mBinding.dividerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                mBinding.dividerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                int width = mBinding.dividerView.getWidth();
                int height = mBinding.dividerView.getHeight();
                // The scale target adds a fixed 50 px: a view 200 px wide goes from 1.0 to 1.25,
                // and the height is handled the same way.
                ObjectAnimator objectAnimatorX = ObjectAnimator.ofFloat(mBinding.dividerView,
                        "scaleX", 1f, 1f + (float) 50 / width);
                objectAnimatorX.setInterpolator(new LinearInterpolator());
                objectAnimatorX.setRepeatCount(ObjectAnimator.INFINITE);
                ObjectAnimator objectAnimatorY = ObjectAnimator.ofFloat(mBinding.dividerView,
                        "scaleY", 1f, 1f + (float) 50 / height);
                objectAnimatorY.setInterpolator(new LinearInterpolator());
                objectAnimatorY.setRepeatCount(ObjectAnimator.INFINITE);
                ObjectAnimator objectAnimatorAlpha = ObjectAnimator.ofFloat(mBinding.dividerView,
                        "alpha", 1f, 0f);
                objectAnimatorAlpha.setInterpolator(new LinearInterpolator());
                objectAnimatorAlpha.setRepeatCount(ObjectAnimator.INFINITE);
                AnimatorSet objectAnimatorSet = new AnimatorSet();
                objectAnimatorSet.playTogether(objectAnimatorX, objectAnimatorY, objectAnimatorAlpha);
                // setDuration on the set overrides the duration of each child animator.
                objectAnimatorSet.setDuration(1500);
                objectAnimatorSet.start();
            }
        });
    }

    /**
     * Returns the product for the selected card, or null until a list of three or more products
     * has arrived.
     */
    private ShopProductInfo getCurrentShopInfo() {
        List<ShopProductInfo> shopProductInfoList = mBillingPayViewModel.getVipProductList().getValue();
        if (shopProductInfoList != null && shopProductInfoList.size() >= 3) {
            return shopProductInfoList.get(mClickPosition);
        }
        return null;
    }

    /**
     * Rebuilds both per-day texts from the selected product, each only when its config flag is on.
     * Any exception is logged, so a bad product does not crash a card tap.
     */
    private void updateVipAveragePrice() {
        try {
            ShopProductInfo shopProductInfo = getCurrentShopInfo();
            if (shopProductInfo != null) {
                // Uses the per-day figure from getAverageDyaPrice, not the per-month figure shown
                // on the cards.
                String averageDyaPrice = getAverageDyaPrice(shopProductInfo);
                if (showVipAvPrice) {
                    // The currency comes from the store SkuDetails when the product is store-only
                    // and its details are loaded, otherwise from the backend currency symbol.
                    if (mBillingPayViewModel.isItemShowGpOnly(shopProductInfo)) {
                        SkuDetails skuDetails = mBillingPayViewModel.getItemProductSku(shopProductInfo.getProductChannels().get(0));
                        if (skuDetails != null) {
                            mBinding.titleText.setText(String.format(getString(R.string.s_avg_day),
                                    String.format("%s%s", mBillingPayViewModel.getGpCurrency(skuDetails), averageDyaPrice)));
                        } else {
                            mBinding.titleText.setText(String.format(getString(R.string.s_avg_day),
                                    String.format("%s%s", shopProductInfo.getCurrencySymbol(), averageDyaPrice)));
                        }
                    } else {
                        mBinding.titleText.setText(String.format(getString(R.string.s_avg_day),
                                String.format("%s%s", shopProductInfo.getCurrencySymbol(), averageDyaPrice)));
                    }
                }
                if (showVipLeave) {
                    String fString = null;
                    if (mBillingPayViewModel.isItemShowGpOnly(shopProductInfo)) {
                        SkuDetails skuDetails = mBillingPayViewModel.getItemProductSku(shopProductInfo.getProductChannels().get(0));
                        if (skuDetails != null) {
                            fString = String.format("%s%s", mBillingPayViewModel.getGpCurrency(skuDetails), averageDyaPrice);
                        } else {
                            fString = String.format("%s%s", shopProductInfo.getCurrencySymbol(), averageDyaPrice);
                        }
                    } else {
                        fString = String.format("%s%s", shopProductInfo.getCurrencySymbol(), averageDyaPrice);
                    }
                    // The formatted price is found again in the full sentence so that only that
                    // part is bold and set to 64 px. If the translation has no placeholder,
                    // indexOf returns -1 and no spans are added.
                    String vipLeaveContent = String.format(getString(R.string.s_vip_leave_content), fString);
                    int averageIndex = vipLeaveContent.indexOf(fString);
                    int averageEnd = averageIndex + fString.length();
                    SpannableString spannableString = new SpannableString(vipLeaveContent);
                    if (averageIndex >= 0) {
                        spannableString.setSpan(new StyleSpan(Typeface.BOLD), averageIndex, averageEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        spannableString.setSpan(new AbsoluteSizeSpan(64),
                                averageIndex, averageEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                    // Setting priceText can change its bounds, which triggers the layout listener
                    // from initView and refreshes mTranslationY.
                    mBinding.priceText.setText(spannableString);
                }
            }
        } catch (Exception e) {
            LogUtils.e(e);
        }
    }
}
