/*
 * Second layout for the limited-discount offer: it shows the same product details, countdown and
 * pay flow as the style1 dialog, reading views from the data binding. When the user config names
 * an offer video that VideoDownloadManager has stored, a muted looping video plays behind the
 * content in place of the static image. initData reads the product from the arguments, observes
 * the app-level ShopPayViewModel for SKU changes and calls init. The dialog closes on countdown
 * finish or token payment success. onDestroyView unregisters the countdown, reports close
 * analytics and releases the video player when one exists.
 */
package com.renvoria.live.module.shop.discount.style2;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;

import com.common.architecture.base.BaseBottomDialogFragment;
import com.renvoria.live.app.AppViewModelFactory;
import com.renvoria.live.app.VideoChatApp;
import com.renvoria.live.data.ShopPayViewModel;
import com.renvoria.live.data.source.http.response.ShopProductInfo;
import com.renvoria.live.data.source.http.response.UserConfigResponse;
import com.renvoria.live.databinding.DialogLimitedDiscountStyle2Binding;
import com.renvoria.live.module.common.mvvm.dialog.CommonMvvmDialogFragment;
import com.renvoria.live.module.pay.PayDialog;
import com.renvoria.live.module.shop.discount.LimitedDiscountViewModel;
import com.renvoria.live.player.ScaleType;
import com.module.common.analytics.constant.TGAConstant;

import java.util.ArrayList;

import unnamed.AnalyticsEventReporter;
import unnamed.CountdownManager;
import unnamed.EventBus;
import unnamed.TextureVideoPlayer;
import unnamed.PriceUtils;
import com.android.billingclient.api.SkuDetails;
import unnamed.StatusBarHelper;
import unnamed.TimeFormatUtils;
import unnamed.VideoDownloadManager;
import unnamed.WindowQueue;

public class LimitedDiscountStyle2Dialog extends CommonMvvmDialogFragment<DialogLimitedDiscountStyle2Binding, LimitedDiscountViewModel> {
    /**
     * Product under "key" in the arguments, or null if none were given.
     */
    public ShopProductInfo shopProductInfo;
    /**
     * Comes from VideoChatApp's provider, separate from mViewModel, and supplies SKU data, Google
     * Play checks and purchases.
     */
    public ShopPayViewModel payViewModel;
    /**
     * Created only on the video background path in initView; released in onDestroyView.
     */
    public TextureVideoPlayer videoPlayer;

    public LimitedDiscountStyle2Dialog(String currentPage) {
        super(currentPage);
    }

    @Override
    public String getClassName() {
        return LimitedDiscountStyle2Dialog.class.getName();
    }

    @Override
    public void initData() {
        super.initData();
        Bundle bundle = getArguments();
        if (bundle != null) {
            shopProductInfo = (ShopProductInfo) bundle.getSerializable("key");
        }
        payViewModel = VideoChatApp.get().getAppViewModelProvider().get(ShopPayViewModel.class);
        // The prices are redrawn on every SKU/purchase list change, gated on the pay view model
        // having a product while drawing this dialog's own shopProductInfo.
        payViewModel.getSkuProductsAndPurchasesList().observe(this,
                productPurchluyaseDetails -> {
                    if (payViewModel.getShopProductInfo() != null) {
                        updateView();
                    }
                });
        // Must follow reading shopProductInfo, since init draws it and sets up the countdown.
        init();
        // The first channel is fetched with get(0), so an empty channel list is not allowed.
        if (shopProductInfo != null && shopProductInfo.getProductChannels().get(0) != null) {
            AnalyticsEventReporter.diamondLimitedTimeShowEvent(shopProductInfo.getProductChannels().get(0).getPlatformProductId());
        }
        analytics();
    }

    /**
     * Sends a show event for a one-element list; shopProductInfo must be non-null because
     * getPayFrom is read from it.
     */
    private void analytics() {
        ArrayList<ShopProductInfo> shopProductInfoList = new ArrayList<>();
        shopProductInfoList.add(shopProductInfo);
        AnalyticsEventReporter.diamondShowEvent(shopProductInfoList, 1, String.valueOf(shopProductInfo.getPayFrom()), 6);
    }

    @Override
    public void initListener() {
        super.initListener();
        // Reports the close with the first channel's platform product id, then dismisses, allowing
        // state loss.
        mBinding.closeButton.setOnClickListener(v -> {
            if (shopProductInfo != null && shopProductInfo.getProductChannels().get(0) != null) {
                AnalyticsEventReporter.diamondLimitedTimeCloseEvent(shopProductInfo.getProductChannels().get(0).getPlatformProductId());
            }
            dismissAllowingStateLoss();
        });

        // The click is ignored without a product or when payViewModel says Google Play isn't
        // available for it.
        mBinding.payButton.setOnClickListener(v -> {
            if (shopProductInfo != null && payViewModel.isGooglePlayAvailable(getContext(), shopProductInfo)) {
                // A single channel is bought directly; with more than one, PayDialog is shown and
                // the close button is hidden until PayDialog's dismiss listener makes it visible
                // again.
                if (shopProductInfo.getProductChannels().size() == 1) {
                    payViewModel.payForDiamond(getActivity(), shopProductInfo.getProductChannels().get(0),
                            true, TGAConstant.PayDiamondFrom.valueOf(shopProductInfo.getPayFrom()), 6, "-1",
                            pageNode);
                } else {
                    BaseBottomDialogFragment dialogFragment = PayDialog.create(shopProductInfo,
                            true, shopProductInfo.getPayFrom(), 6,
                            0, shopProductInfo.getIsHot(), "-1", pageNode);
                    dialogFragment.setOnDisMissListener(dialog -> mBinding.closeButton.setVisibility(View.VISIBLE));
                    dialogFragment.show(getFragmentManager());
                    mBinding.closeButton.setVisibility(View.INVISIBLE);
                }
                // Reported after either purchase path has been started.
                if (shopProductInfo != null && shopProductInfo.getProductChannels().get(0) != null) {
                    AnalyticsEventReporter.diamondLimitedPayEvent(shopProductInfo.getProductChannels().get(0).getPlatformProductId(),
                            "12", "6");
                }
            }
        });
    }

    private void init() {
        if (shopProductInfo != null) {
            updateView();
            // The countdown row is visible and ticking only while CountdownManager has started.
            if (CountdownManager.get().isStart()) {
                mBinding.llCountdownTime.setVisibility(View.VISIBLE);
                // The literal key "LimitedDiscountDialog" equals the simple name the style1 dialog
                // registers under; onDestroyView unregisters this same literal.
                CountdownManager.get().registerTickTimer("LimitedDiscountDialog", new CountdownManager.TickListener() {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        String time = TimeFormatUtils.getCountTimeFromLong(millisUntilFinished);
                        mBinding.countdownText.setText(time);
                    }

                    @Override
                    public void onFinish() {
                        dismissAllowingStateLoss();
                    }
                });
            } else {
                mBinding.llCountdownTime.setVisibility(View.GONE);
            }
        }
        // Since && binds tighter than ||, the dialog is dismissed when there is no activity, or
        // when the activity is neither finishing nor destroyed.
        EventBus.getDefault().register(this, "token_pay_success", () -> {
            if (getActivity() == null || !getActivity().isFinishing() && !getActivity().isDestroyed())
                dismissAllowingStateLoss();
        });
    }

    /**
     * shopProductInfo must be set. A store SKU price is shown only for Google Play only items with
     * a SKU for the first channel; every other case joins the currency symbol with PriceUtils'
     * half-up rounded price.
     */
    private void updateView() {
        String goldStr = "+" + String.valueOf(shopProductInfo.getGold());
        mBinding.goldText.setText(goldStr);
        String discount = mViewModel.getDiscount(getContext(), shopProductInfo);
        mBinding.discountText.setText(discount);
        if (payViewModel.isItemShowGpOnly(shopProductInfo)) {
            SkuDetails productSku = payViewModel.getItemProductSku(shopProductInfo.getProductChannels().get(0));
            if (productSku != null) {
                mBinding.price.setText(productSku.getPrice());
                mBinding.originalPrice.setText(payViewModel.getDiscountPrice(productSku, shopProductInfo));
            } else {
                mBinding.price.setText(String.format("%s%s", shopProductInfo.getCurrencySymbol(), PriceUtils.getRoundHalfUpDoubleStr(String.valueOf(shopProductInfo.getPrice()))));
                mBinding.originalPrice.setText(String.format("%s%s", shopProductInfo.getCurrencySymbol(), PriceUtils.getRoundHalfUpDoubleStr(String.valueOf(shopProductInfo.getOriginalPrice()))));
            }
        } else {
            mBinding.price.setText(String.format("%s%s", shopProductInfo.getCurrencySymbol(), PriceUtils.getRoundHalfUpDoubleStr(String.valueOf(shopProductInfo.getPrice()))));
            mBinding.originalPrice.setText(String.format("%s%s", shopProductInfo.getCurrencySymbol(), PriceUtils.getRoundHalfUpDoubleStr(String.valueOf(shopProductInfo.getOriginalPrice()))));
        }
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        // Deferred to the UI thread queue so the dark status bar font is set later, and skipped
        // once the activity is gone.
        mBinding.getRoot().post(() -> {
            if (getActivity() != null)
                StatusBarHelper.with(this).statusBarDarkFont(true).init();
        });

        // A null config or an offer style value with no downloaded file both fall back to the
        // static background image.
        UserConfigResponse userConfigResponse = mViewModel.getUserConfig();

        // Play the downloaded offer video as background if available, otherwise show the static background
        if (userConfigResponse != null && !TextUtils.isEmpty(userConfigResponse.getOfferStyleTest()) && VideoDownloadManager.get().hasVideoFile(userConfigResponse.getOfferStyleTest())) {
            mBinding.videoContainer.setVisibility(View.VISIBLE);
            mBinding.backgroundImage.setVisibility(View.GONE);
            // The player renders into videoContainer, center-cropped, looping, with both volumes
            // set to 0.
            videoPlayer = new TextureVideoPlayer(getActivity());
            videoPlayer.setNeedVideoView(true);
            videoPlayer.setDisplay(mBinding.videoContainer, true);
            videoPlayer.setScaleType(ScaleType.CENTER_CROP);
            videoPlayer.setLooping(true);
            videoPlayer.setVolume(0f, 0f);
            videoPlayer.setDataSource(VideoDownloadManager.get().getVideoFilePath(userConfigResponse.getOfferStyleTest()));
            // Playback begins only from the prepared callback that follows prepareAsync.
            videoPlayer.setOnPreparedListener(mp -> videoPlayer.start());
            videoPlayer.prepareAsync();
        } else {
            mBinding.videoContainer.setVisibility(View.GONE);
            mBinding.backgroundImage.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int initContentView() {
        return 2131493009;
    }

    @Override
    public int initVariableId() {
        return 4;
    }

    @Override
    public Class<LimitedDiscountViewModel> onBindViewModel() {
        return LimitedDiscountViewModel.class;
    }

    @Override
    public ViewModelProvider.Factory onBindViewModelFactory() {
        // Needs mActivity to be set, so the fragment must be attached when the factory is asked
        // for.
        return AppViewModelFactory.getInstance(mActivity.getApplication());
    }

    @Override
    public void onDestroyView() {
        // Unregisters the literal key used in init before views are torn down, so no tick reaches
        // them.
        CountdownManager.get().unRegisterTickTimer("LimitedDiscountDialog");
        if (shopProductInfo != null) {
            ArrayList<ShopProductInfo> shopProductInfos = new ArrayList<>();
            shopProductInfos.add(shopProductInfo);
            // Close analytics are sent only when a product was loaded.
            AnalyticsEventReporter.diamondWindowCloseEvent(shopProductInfos, 12, 6);
            AnalyticsEventReporter.diamondLimitedCloseEvent(shopProductInfos, "12", "6");
        }
        // Released only if the video path created a player.
        if (videoPlayer != null) {
            videoPlayer.release();
        }
        super.onDestroyView();
    }

    @Override
    public AlertDialog.Builder getDialogBuilder() {
        return null;
    }


    /**
     * Otherwise nothing is displayed and the WindowQueue entry "LimitedDiscountDialog", the same
     * name the style1 dialog disables, is disabled.
     */
    @Override
    public void showDialog(Activity activity, FragmentManager manager) {
        // Only shown while the limited-time countdown runs and no shop dialog is open
        if (CountdownManager.get().isStart() && !VideoChatApp.get().isShowShopDialog())
            super.showDialog(activity, manager);
        else
            WindowQueue.getInstance().disableWindow("LimitedDiscountDialog");

    }
}
