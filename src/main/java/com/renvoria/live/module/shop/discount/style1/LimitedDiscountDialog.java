/*
 * Dialog that promotes one discounted product passed in its arguments, showing its gold amount,
 * discount label, current and original price, and a countdown while the shared CountdownManager is
 * running. initData reads the product, observes the app-level ShopPayViewModel so prices are
 * redrawn when SKU data changes, then calls init to fill the views and register countdown and
 * pay-success listeners. The pay button buys directly when the product has one channel and
 * otherwise opens PayDialog to choose. The dialog dismisses itself when the countdown finishes or
 * a token payment succeeds, and onDestroyView unregisters the countdown and reports close
 * analytics.
 */
package com.renvoria.live.module.shop.discount.style1;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;

import com.common.architecture.base.BaseBottomDialogFragment;
import com.renvoria.live.R;
import com.renvoria.live.app.AppViewModelFactory;
import com.renvoria.live.app.VideoChatApp;
import com.renvoria.live.data.ShopPayViewModel;
import com.renvoria.live.data.source.http.response.ShopProductInfo;
import com.renvoria.live.databinding.DialogLimitedDiscountBinding;
import com.renvoria.live.module.common.mvvm.dialog.CommonMvvmDialogFragment;
import com.renvoria.live.module.pay.PayDialog;
import com.renvoria.live.module.shop.discount.LimitedDiscountViewModel;
import com.module.common.analytics.constant.TGAConstant;

import java.util.ArrayList;

import unnamed.AnalyticsEventReporter;
import unnamed.CountdownManager;
import unnamed.EventBus;
import unnamed.PriceUtils;
import com.android.billingclient.api.SkuDetails;
import unnamed.StatusBarHelper;
import unnamed.TimeFormatUtils;
import unnamed.WindowQueue;

public class LimitedDiscountDialog extends CommonMvvmDialogFragment<DialogLimitedDiscountBinding, LimitedDiscountViewModel> {
    /**
     * View references set by initView through findViewById; init, updateView and the listeners
     * dereference them, so initView must run before those.
     */
    public TextView countdownText;
    public TextView goldText;
    public TextView discountText;
    public ImageView closeButton;
    public TextView payButton;
    public TextView originalPriceText;
    public TextView priceText;
    public LinearLayout countdownLayout;

    /**
     * Product shown by this dialog, read from the arguments under "key"; stays null when no
     * arguments were given.
     */
    public ShopProductInfo shopProductInfo;
    /**
     * Taken from VideoChatApp's view model provider, not the fragment's own mViewModel, and used
     * for SKU lookups, Google Play checks and purchases.
     */
    public ShopPayViewModel payViewModel;

    public LimitedDiscountDialog(String currentPage) {
        super(currentPage);
    }

    @Override
    public String getClassName() {
        return LimitedDiscountDialog.class.getName();
    }

    @Override
    public void initData() {
        super.initData();
        Bundle bundle = getArguments();
        if (bundle != null) {
            // The cast assumes the serializable value stored under "key" is a ShopProductInfo.
            shopProductInfo = (ShopProductInfo) bundle.getSerializable("key");
        }
        payViewModel = VideoChatApp.get().getAppViewModelProvider().get(ShopPayViewModel.class);
        // Each time the SKU/purchase list changes, prices are redrawn so store SKU prices can
        // replace the server fallback; the guard checks the pay view model's product, while
        // updateView draws this dialog's own shopProductInfo.
        payViewModel.getSkuProductsAndPurchasesList().observe(this,
                productPurchluyaseDetails -> {
                    if (payViewModel.getShopProductInfo() != null) {
                        updateView();
                    }
                });
        // init runs after shopProductInfo is read because it draws that product and decides
        // whether the countdown is shown.
        init();
        // get(0) requires a non-empty channel list; only a null first entry is guarded against.
        if (shopProductInfo != null && shopProductInfo.getProductChannels().get(0) != null) {
            AnalyticsEventReporter.diamondLimitedTimeShowEvent(shopProductInfo.getProductChannels().get(0).getPlatformProductId());
        }
        analytics();
    }

    /**
     * Reports a show event for a one-element list; shopProductInfo must be set here because
     * getPayFrom is called on it.
     */
    private void analytics() {
        ArrayList<ShopProductInfo> shopProductInfoList = new ArrayList<>();
        shopProductInfoList.add(shopProductInfo);
        AnalyticsEventReporter.diamondShowEvent(shopProductInfoList, 1, String.valueOf(shopProductInfo.getPayFrom()), 6);
    }

    @Override
    public void initListener() {
        super.initListener();
        // Logs the close with the first channel's platform product id, then dismisses even if the
        // fragment state has already been saved.
        closeButton.setOnClickListener(v -> {
            if (shopProductInfo != null && shopProductInfo.getProductChannels().get(0) != null) {
                AnalyticsEventReporter.diamondLimitedTimeCloseEvent(shopProductInfo.getProductChannels().get(0).getPlatformProductId());
            }
            dismissAllowingStateLoss();
        });

        // Nothing happens unless the product is present and payViewModel reports Google Play
        // available for it.
        payButton.setOnClickListener(v -> {
            if (shopProductInfo != null && payViewModel.isGooglePlayAvailable(getContext(), shopProductInfo)) {
                // With exactly one channel the purchase starts at once; with several, PayDialog
                // lets the user pick, and this dialog's close button stays invisible until that
                // dialog is dismissed.
                if (shopProductInfo.getProductChannels().size() == 1) {
                    payViewModel.payForDiamond(getActivity(), shopProductInfo.getProductChannels().get(0),
                            true, TGAConstant.PayDiamondFrom.valueOf(shopProductInfo.getPayFrom()), 6, "-1",
                            pageNode);
                } else {
                    BaseBottomDialogFragment dialogFragment = PayDialog.create(shopProductInfo,
                            true, shopProductInfo.getPayFrom(), 6,
                            0, shopProductInfo.getIsHot(), "-1", pageNode);
                    dialogFragment.setOnDisMissListener(dialog -> closeButton.setVisibility(View.VISIBLE));
                    dialogFragment.show(getFragmentManager());
                    closeButton.setVisibility(View.INVISIBLE);
                }
                // The pay event is reported on both paths, after the purchase or the chooser has
                // been started.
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
            // The countdown row is shown and ticking only while CountdownManager has started;
            // otherwise it is hidden.
            if (CountdownManager.get().isStart()) {
                countdownLayout.setVisibility(View.VISIBLE);
                // Registered under this class's simple name; onDestroyView unregisters the same
                // key. Each tick writes the formatted remaining time, and the finish closes the
                // dialog.
                CountdownManager.get().registerTickTimer(LimitedDiscountDialog.class.getSimpleName(), new CountdownManager.TickListener() {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        String time = TimeFormatUtils.getCountTimeFromLong(millisUntilFinished);
                        countdownText.setText(time);
                    }

                    @Override
                    public void onFinish() {
                        dismissAllowingStateLoss();
                    }
                });
            } else {
                countdownLayout.setVisibility(View.GONE);
            }
        }
        // Registered even without a product. Because && binds tighter than ||, the dismiss happens
        // when the activity is null or is neither finishing nor destroyed; a finishing activity
        // skips it.
        EventBus.getDefault().register(this, "token_pay_success", () -> {
            if (getActivity() == null || !getActivity().isFinishing() && !getActivity().isDestroyed())
                dismissAllowingStateLoss();
        });
    }

    /**
     * Requires shopProductInfo to be set. Store SKU prices are used only when the item is Google
     * Play only and a SKU exists for the first channel; otherwise each price is the currency
     * symbol followed by PriceUtils' half-up rounded value.
     */
    private void updateView() {
        String goldStr = "+" + String.valueOf(shopProductInfo.getGold());
        goldText.setText(goldStr);
        String discount = mViewModel.getDiscount(getContext(), shopProductInfo);
        discountText.setText(discount);
        if (payViewModel.isItemShowGpOnly(shopProductInfo)) {
            SkuDetails productSku = payViewModel.getItemProductSku(shopProductInfo.getProductChannels().get(0));
            if (productSku != null) {
                priceText.setText(productSku.getPrice());
                originalPriceText.setText(payViewModel.getDiscountPrice(productSku, shopProductInfo));
            } else {
                priceText.setText(String.format("%s%s", shopProductInfo.getCurrencySymbol(), PriceUtils.getRoundHalfUpDoubleStr(String.valueOf(shopProductInfo.getPrice()))));
                originalPriceText.setText(String.format("%s%s", shopProductInfo.getCurrencySymbol(), PriceUtils.getRoundHalfUpDoubleStr(String.valueOf(shopProductInfo.getOriginalPrice()))));
            }
        } else {
            priceText.setText(String.format("%s%s", shopProductInfo.getCurrencySymbol(), PriceUtils.getRoundHalfUpDoubleStr(String.valueOf(shopProductInfo.getPrice()))));
            originalPriceText.setText(String.format("%s%s", shopProductInfo.getCurrencySymbol(), PriceUtils.getRoundHalfUpDoubleStr(String.valueOf(shopProductInfo.getOriginalPrice()))));
        }
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        countdownText = view.findViewById(R.id.countdown_text);
        goldText = view.findViewById(R.id.gold_text);
        discountText = view.findViewById(R.id.discount_text);
        closeButton = view.findViewById(R.id.close_button);
        payButton = view.findViewById(R.id.pay_button);
        originalPriceText = view.findViewById(R.id.original_price);
        priceText = view.findViewById(R.id.price);
        countdownLayout = view.findViewById(R.id.ll_countdown_time);
        // Posted so the dark status bar font is applied later on the UI thread, and skipped if the
        // fragment no longer has an activity by then.
        mBinding.getRoot().post(() -> {
            if (getActivity() != null)
                StatusBarHelper.with(this).statusBarDarkFont(true).init();
        });
    }

    @Override
    public int initContentView() {
        return 2131493008;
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
        // Reads mActivity, so the fragment must be attached when its view model factory is
        // requested.
        return AppViewModelFactory.getInstance(mActivity.getApplication());
    }

    @Override
    public void onDestroyView() {
        // Unregistered first so no later tick writes into views being torn down; the key matches
        // the one used in init.
        CountdownManager.get().unRegisterTickTimer(LimitedDiscountDialog.class.getSimpleName());
        if (shopProductInfo != null) {
            ArrayList<ShopProductInfo> shopProductInfos = new ArrayList<>();
            shopProductInfos.add(shopProductInfo);
            // Close analytics are sent only when a product was loaded, each with a one-element
            // list.
            AnalyticsEventReporter.diamondWindowCloseEvent(shopProductInfos, 12, 6);
            AnalyticsEventReporter.diamondLimitedCloseEvent(shopProductInfos, "12", "6");
        }
        super.onDestroyView();
    }

    @Override
    public AlertDialog.Builder getDialogBuilder() {
        return null;
    }

    /**
     * If the countdown isn't running or a shop dialog is showing, nothing is displayed and the
     * WindowQueue entry for this class's simple name is disabled instead.
     */
    @Override
    public void showDialog(Activity activity, FragmentManager manager) {
        // Only shown while the limited-time countdown runs and no shop dialog is open
        if (CountdownManager.get().isStart() && !VideoChatApp.get().isShowShopDialog())
            super.showDialog(activity, manager);
        else
            WindowQueue.getInstance().disableWindow(LimitedDiscountDialog.class.getSimpleName());

    }
}
