/*
 * Shows a full-screen, transparent offer of diamond products, with payFrom passed in through the
 * arguments under "data". Products come from the app-wide ShopPayViewModel. The first list it
 * delivers is turned into product cards by convertShopItem, and a countdown discount card is added
 * while CountdownManager is running. Tapping a card goes to showPay, which either pays directly or
 * opens PayDialog, then dismisses this dialog. initData uses payViewModel, which
 * initViewObservable assigns, so the base class must call initViewObservable first. onResume sets
 * up the rotating light and the close button once. onDestroyView logs the shown products and tears
 * down the animators and the tick timer.
 */
package com.renvoria.live.module.pay;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.renvoria.live.R;
import com.renvoria.live.app.AppViewModelFactory;
import com.renvoria.live.app.VideoChatApp;
import com.renvoria.live.data.ShopPayViewModel;
import com.renvoria.live.data.source.http.response.ProductChannels;
import com.renvoria.live.data.source.http.response.ShopProductInfo;
import com.renvoria.live.data.source.http.response.UserConfigResponse;
import com.renvoria.live.data.source.local.LocalDataSourceImpl;
import com.renvoria.live.databinding.DialogGoldNotEnoughBinding;
import com.renvoria.live.module.common.mvvm.dialog.CommonMvvmDialogFragment;
import com.renvoria.live.module.shop.view.ShopItemDiscountView;
import com.renvoria.live.module.shop.view.ShopItemView;
import com.module.common.analytics.constant.TGAConstant;

import java.util.ArrayList;
import java.util.List;

import unnamed.AnalyticsEventReporter;
import unnamed.CountdownManager;
import unnamed.PriceUtils;
import com.android.billingclient.api.SkuDetails;
import unnamed.StatusBarHelper;
import unnamed.TimeFormatUtils;

public class GoldNotEnoughDialog extends CommonMvvmDialogFragment<DialogGoldNotEnoughBinding, GoldNotEnoughViewModel> {

    /**
     * Read from the arguments in initParam and stays 0 if none were given. It is sent with the
     * analytics events and with both payment paths.
     */
    public int payFrom;
    public int source = 5;
    /**
     * Created on the first onResume. Its null check also keeps the close button's margin and
     * listener from being set up more than once.
     */
    public ObjectAnimator rotateAnimator;
    /**
     * The pulse on the highlighted card. At most one runs, because each start cancels the one
     * before.
     */
    public ObjectAnimator firstAnimator;
    /**
     * Taken from the application-level provider, not from this dialog's mViewModel, so its product
     * and discount data outlive the dialog.
     */
    public ShopPayViewModel payViewModel;
    /**
     * Set only when showPay starts a payment. isEnterPay lets a caller tell a payment exit from a
     * plain close.
     */
    public boolean enterPay;
    public DialogInterface.OnShowListener showListener;
    /**
     * Makes the diamond-list observer act only once per view. onDestroyView resets it.
     */
    public boolean shopListLoaded;
    /**
     * Makes sure the cards are built only once, even though convertShopItem can be reached from
     * more than one observer.
     */
    public boolean itemsConverted;
    /**
     * Products in the order their cards were added, reported when the view is destroyed.
     */
    public ArrayList<ShopProductInfo> shownProducts = new ArrayList<>();

    public GoldNotEnoughDialog(String tag) {
        super(tag);
    }

    /**
     * Only payFrom goes into the bundle. The size comes from setDialogSize, which fills the
     * screen.
     */
    public static GoldNotEnoughDialog create(Activity activity, int payFrom, String tag) {
        GoldNotEnoughDialog dialog = new GoldNotEnoughDialog(tag);
        dialog.setTransparent(true);

        Bundle bundle = new Bundle();
        bundle.putInt("data", payFrom);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public AlertDialog.Builder getDialogBuilder() {
        return null;
    }

    @Override
    public int initContentView() {
        return R.layout.dialog_gold_not_enough;
    }

    @Override
    public int initVariableId() {
        return 4;
    }

    @Override
    public Class<GoldNotEnoughViewModel> onBindViewModel() {
        return GoldNotEnoughViewModel.class;
    }

    @Override
    public ViewModelProvider.Factory onBindViewModelFactory() {
        return AppViewModelFactory.getInstance(mActivity.getApplication());
    }

    @Override
    public String getClassName() {
        return GoldNotEnoughDialog.class.getName();
    }

    @Override
    public void initData() {
        super.initData();
        // The list arrives through getDiamondProductList, which initViewObservable observes.
        payViewModel.getShopList(0);
    }

    @Override
    public void initParam() {
        super.initParam();
        Bundle arguments = getArguments();
        if (arguments != null) {
            payFrom = arguments.getInt("data");
        }
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // Must be assigned before initData runs, since initData calls getShopList on it.
        payViewModel = VideoChatApp.get().getAppViewModelProvider().get(ShopPayViewModel.class);
        payViewModel.getDiamondProductList().observe(this, new Observer<List<ShopProductInfo>>() {
            @Override
            public void onChanged(@Nullable List<ShopProductInfo> shopProductInfos) {
                // LiveData delivers its last value again to a new or restarted observer; this
                // guard keeps only the first delivery.
                if (shopListLoaded) return;
                shopListLoaded = true;

                // Either source can supply the discount product: mDiscountProductData directly, or
                // getShopProductInfo after the SKU map arrives. Whichever comes first builds the
                // cards, and itemsConverted turns away the later one.
                if (CountdownManager.get().isStart()) {
                    // 需要转换成倒计时
                    payViewModel.mDiscountProductData.observe(GoldNotEnoughDialog.this, info -> {
                        convertShopItem(shopProductInfos, info);
                    });

                    payViewModel.getSkuProductsAndPurchasesList().observe(
                            GoldNotEnoughDialog.this, skuDetailsObjectMap -> {
                                ShopProductInfo shopProductInfo =
                                        payViewModel.getShopProductInfo();
                                if (shopProductInfo != null) {
                                    convertShopItem(shopProductInfos, shopProductInfo);
                                }
                            }
                    );
                } else {
                    convertShopItem(shopProductInfos, null);
                }
                // The show event is logged at once with the raw list, even when the cards are
                // still waiting for discount data. The cast requires the list to be an ArrayList.
                AnalyticsEventReporter.diamondShowEvent((ArrayList<ShopProductInfo>) shopProductInfos, 0, String.valueOf(payFrom), source);
            }
        });
    }

    /**
     * Builds one of three layouts. With discount data, a running countdown and a non-empty list,
     * it shows a discount card next to one regular card. Otherwise it shows the first two
     * products, or a single card when the list has one product. A null list returns before the
     * flag is set, so a later call can still build the cards. An empty list sets the flag but adds
     * no views.
     */
    private void convertShopItem(List<ShopProductInfo> shopProductInfos, ShopProductInfo productDiscountInfo) {
        if (shopProductInfos == null) {
            return;
        }
        if (itemsConverted) {
            return;
        }
        itemsConverted = true;
        int size = shopProductInfos.size();
        ShopProductInfo productInfo;
        // The countdown is checked again because it may have ended between the observer being
        // registered and the data arriving.
        if (productDiscountInfo != null && size > 0 && CountdownManager.get().isStart()) {
            // The discounted item gets a countdown view next to a regular item
            ShopItemDiscountView shopItemDiscountView = new ShopItemDiscountView(getContext());
            shopItemDiscountView.setGold(String.valueOf(productDiscountInfo.getGold()));
            shopItemDiscountView.setPrice(getPrice(productDiscountInfo));
            shopItemDiscountView.setAnimationView(productDiscountInfo.getAnimation());
            shopItemDiscountView.setOriginPrice(payViewModel.getDiscountPrice(productDiscountInfo));
            shopItemDiscountView.getDownContainer().setVisibility(View.VISIBLE);
            // Keyed by the class's simple name. onDestroyView unregisters the same key, which
            // stops the ticks from updating the removed view. onFinish hides only the countdown
            // row and leaves the discount card visible.
            CountdownManager.get().registerTickTimer(GoldNotEnoughDialog.class.getSimpleName(),
                    new CountdownManager.TickListener() {

                        @Override
                        public void onTick(long diff) {
                            String count = TimeFormatUtils.getCountTimeFromLong(diff);
                            shopItemDiscountView.getCountDownTv().setText(count);
                        }

                        @Override
                        public void onFinish() {
                            shopItemDiscountView.getDownContainer().setVisibility(View.GONE);
                        }
                    }
            );

            shopItemDiscountView.setOnClickListener(view -> {
                showPay(productDiscountInfo, true);
            });
            shownProducts.add(productDiscountInfo);
            ShopItemView shopItemView = new ShopItemView(getContext());
            // Position 1 puts the discount card first, paired with the second product, or with the
            // first if the list has only one. Other positions put the first product before the
            // discount card. For example, with the list [A, B], position 1 gives [discount, B] and
            // position 2 gives [A, discount].
            int position = mViewModel.getPosition();
            if (position == 1) {
                if (size > 1) {
                    productInfo = shopProductInfos.get(1);
                } else {
                    productInfo = shopProductInfos.get(0);
                }

                shopItemView.setPrice(getPrice(productInfo));
                shopItemView.setGold(String.valueOf(productInfo.getGold()));
                shopItemView.setDiamondImg(R.mipmap.ic_diamond_red);
                shopItemView.isItemSelected(false);
                shopItemView.isShowDiscount(false);
                shopItemView.isShowHot(false);
                mBinding.llProductContainer.addView(shopItemDiscountView);
                mBinding.llProductContainer.addView(shopItemView);
                shownProducts.add(productInfo);
            } else if (2 == position) {
                productInfo = shopProductInfos.get(0);

                shopItemView.setPrice(getPrice(productInfo));
                shopItemView.setGold(String.valueOf(productInfo.getGold()));
                shopItemView.setDiamondImg(R.mipmap.ic_diamond_green);
                shopItemView.isItemSelected(false);
                shopItemView.isShowDiscount(false);
                shopItemView.isShowHot(false);

                mBinding.llProductContainer.addView(shopItemView);
                mBinding.llProductContainer.addView(shopItemDiscountView);
                shownProducts.add(productInfo);
            } else {


                productInfo = shopProductInfos.get(0);

                shopItemView.setPrice(getPrice(productInfo));
                shopItemView.setGold(String.valueOf(productInfo.getGold()));
                shopItemView.setDiamondImg(R.mipmap.ic_diamond_green);
                shopItemView.isItemSelected(false);
                shopItemView.isShowDiscount(false);
                shopItemView.isShowHot(false);

                mBinding.llProductContainer.addView(shopItemView);
                mBinding.llProductContainer.addView(shopItemDiscountView);
                shownProducts.add(productInfo);
            }
            // Copied into a local that is assigned once, so the click lambda can capture it.
            ShopProductInfo finalProductInfo = productInfo;
            shopItemView.setOnClickListener(view -> {
                showPay(finalProductInfo, false);
            });
            // In this layout the discount card is the one that pulses.
            startFirstAnimator(shopItemDiscountView.getRootContainer());
        } else if (size > 1) {
            ShopItemView leftShopItemView = new ShopItemView(getContext());
            ShopProductInfo leftProductInfo = shopProductInfos.get(0);
            leftShopItemView.setGold(String.valueOf(leftProductInfo.getGold()));
            leftShopItemView.setPrice(getPrice(leftProductInfo));
            leftShopItemView.setDiamondImg(R.mipmap.ic_diamond_green);
            leftShopItemView.isShowHot(true);
            leftShopItemView.isItemSelected(true);
            leftShopItemView.isShowDiscount(false);
            leftShopItemView.setOnClickListener(view -> {
                showPay(leftProductInfo, false);
            });

            ShopItemView rightShopItemView = new ShopItemView(getContext());
            ShopProductInfo rightProductInfo = shopProductInfos.get(1);
            rightShopItemView.setGold(String.valueOf(rightProductInfo.getGold()));
            rightShopItemView.setPrice(getPrice(rightProductInfo));
            rightShopItemView.setDiamondImg(R.mipmap.ic_diamond_red);
            rightShopItemView.isItemSelected(false);
            rightShopItemView.isShowHot(false);
            rightShopItemView.isShowDiscount(false);
            rightShopItemView.setOnClickListener(view -> {
                showPay(rightProductInfo, false);
            });
            mBinding.llProductContainer.addView(leftShopItemView);
            mBinding.llProductContainer.addView(rightShopItemView);
            // The selected left card pulses.
            startFirstAnimator(leftShopItemView.getRootContainer());

            shownProducts.add(leftProductInfo);
            shownProducts.add(rightProductInfo);
        } else if (size > 0) {
            ShopItemView shopItemView = new ShopItemView(getContext());
            productInfo = shopProductInfos.get(0);
            shopItemView.setGold(String.valueOf(productInfo.getGold()));
            shopItemView.setPrice(getPrice(productInfo));
            shopItemView.setDiamondImg(R.mipmap.ic_diamond_green);
            shopItemView.isItemSelected(true);
            shopItemView.isShowHot(false);
            shopItemView.isShowDiscount(false);
            shopItemView.setOnClickListener(view -> {
                showPay(productInfo, false);
            });
            mBinding.llProductContainer.addView(shopItemView);
            startFirstAnimator(shopItemView.getRootContainer());

            shownProducts.add(productInfo);
        }
    }

    /**
     * For items shown only through Google Play, the localized price from the SkuDetails of the
     * first channel is used when available. In every other case it returns the currency symbol
     * followed by the price rounded half-up by PriceUtils. For example, a symbol "$" and a price
     * of 4.99 give "$" followed by PriceUtils's rounded form of "4.99".
     */
    private String getPrice(ShopProductInfo info) {
        if (payViewModel.isItemShowGpOnly(info)) {
            final SkuDetails productSku = payViewModel.getItemProductSku(
                    (ProductChannels) info.getProductChannels().get(0));
            if (productSku != null) {
                return productSku.getPrice();
            }
            return String.format("%s%s", info.getCurrencySymbol(),
                    PriceUtils.getRoundHalfUpDoubleStr(String.valueOf(info.getPrice())));
        } else {
            return String.format("%s%s", info.getCurrencySymbol(),
                    PriceUtils.getRoundHalfUpDoubleStr(String.valueOf(info.getPrice())));
        }
    }

    /**
     * Does nothing when the product has no channels or Google Play is unavailable for it; no event
     * is logged and the dialog stays open. A single channel pays directly and is logged as type
     * "0". Several channels open PayDialog, whose dismissal is passed on to this dialog's dismiss
     * listener with null, and are logged as type "1".
     */
    private void showPay(ShopProductInfo info, boolean showDiscount) {
        boolean canPay = true;
        if (info.getProductChannels() == null || info.getProductChannels().size() <= 0) {
            canPay = false;
        } else if (!payViewModel.isGooglePlayAvailable(getContext(), info)) {
            canPay = false;
        }
        if (canPay) {
            String type;
            if (info.getProductChannels().size() == 1) {
                final ProductChannels productChannels = (ProductChannels) info.getProductChannels()
                        .get(0);
                payViewModel.payForDiamond(this.getActivity(), productChannels, showDiscount,
                        TGAConstant.PayDiamondFrom.valueOf(payFrom), source, "-1", pageNode);
                type = "0";
            } else {
                PayDialog.create(info, showDiscount, payFrom, source, 0, info.getIsHot(), "-1",
                        pageNode
                ).setOnDisMissListener(dialog -> {
                    if (dialogDismissListener != null) {
                        dialogDismissListener.onDismiss(null);
                    }
                }).show(getFragmentManager());
                type = "1";
            }
            AnalyticsEventReporter.diamondItemClickEvent(source, String.valueOf(info.getPackageId())
                    , payFrom, "-1", type);

            // Set before dismissing, so anything that checks isEnterPay during or after the
            // dismissal sees true.
            enterPay = true;
            dismissAllowingStateLoss();
        }
    }


    public boolean isEnterPay() {
        return enterPay;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public void onDestroyView() {
        // The close event is logged first, while shownProducts still lists what this view
        // displayed.
        AnalyticsEventReporter.diamondWindowCloseEvent(shownProducts, payFrom, 2);
        super.onDestroyView();
        // Reset so that a recreated view reacts to the diamond list again.
        shopListLoaded = false;
        if (rotateAnimator != null) {
            rotateAnimator.cancel();
        }
        cancelFirstAnimator();
        CountdownManager.get().unRegisterTickTimer(GoldNotEnoughDialog.class.getSimpleName());
    }


    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {

        // The show listener is called again on every resume, not only the first time.
        super.onResume();
        if (showListener != null) {
            showListener.onShow(getDialog());
        }
        // The light spins from 0 to 360 degrees every 5000 ms without end, at a steady rate. The
        // close button's top margin grows by the status bar height only inside this once-only
        // block, so later resumes don't add the height again.
        if (rotateAnimator == null) {
            rotateAnimator = ObjectAnimator.ofFloat(mBinding.ivLight, View.ROTATION,
                    new float[]{0f, 360f});
            rotateAnimator.setRepeatCount(-1);
            rotateAnimator.setRepeatMode(ObjectAnimator.RESTART);
            rotateAnimator.setInterpolator(new LinearInterpolator());
            rotateAnimator.setDuration(5000);
            rotateAnimator.start();
            ConstraintLayout.LayoutParams layoutParams =
                    (ConstraintLayout.LayoutParams) mBinding.ivClose.getLayoutParams();
            layoutParams.topMargin = layoutParams.topMargin + StatusBarHelper.getStatusBarHeight(
                    this);
            mBinding.ivClose.setOnClickListener(view -> {
                dismissAllowingStateLoss();
            });
        }
        StatusBarHelper.with(this)
                .init();
    }

    /**
     * Skipped when the user config has abTestButton equal to 1. Otherwise it scales the target
     * 1.05 → 1.0 → 1.05 on both axes every 1500 ms and repeats without end.
     */
    private void startFirstAnimator(View targetView) {
        final UserConfigResponse userConfig =
                LocalDataSourceImpl.getInstance().getUserConfig();
        if (userConfig != null && userConfig.getAbTestButton() == 1) {
            return;
        }
        cancelFirstAnimator();
        float[] valueArray = new float[]{1.05f, 1.0f, 1.05f};
        firstAnimator = ObjectAnimator.ofPropertyValuesHolder(
                targetView,
                PropertyValuesHolder.ofFloat(View.SCALE_X, valueArray),
                PropertyValuesHolder.ofFloat(View.SCALE_Y, valueArray)
        );
        firstAnimator.setInterpolator(new LinearInterpolator());
        firstAnimator.setDuration(1500);
        firstAnimator.setRepeatCount(-1);
        firstAnimator.start();
    }

    private void cancelFirstAnimator() {
        if (firstAnimator != null) {
            firstAnimator.cancel();
        }
    }

    /**
     * Makes the window fill the screen (MATCH_PARENT) behind translucent status and navigation
     * bars, with no decor padding. The empty ColorDrawable makes the background transparent.
     * animStyle is applied only when it is not zero.
     */
    @Override
    public void setDialogSize() {
        if (getDialog() != null) {

            DisplayMetrics dm = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getRealMetrics(dm);

            Window dialogWindow = getDialog().getWindow();
            if (animStyle != 0) {
                dialogWindow.setWindowAnimations(animStyle);
            }

            dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
            dialogWindow.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            dialogWindow.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION,
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            dialogWindow.setAttributes(layoutParams);
            dialogWindow.setBackgroundDrawable(new ColorDrawable());
        }
    }

    public void setOnShowListener(DialogInterface.OnShowListener showListener) {
        this.showListener = showListener;

    }

    @Override
    public void showLoadingView(boolean show) {
        super.showLoadingView(show);
        if (show) {
            mBinding.statusLayout.showLoading();
        } else {
            mBinding.statusLayout.showContent();
        }
    }

    @Override
    public void showNetWorkErrView(boolean show) {
        super.showNetWorkErrView(show);
        if (show) {
            mBinding.statusLayout.showRetry();
        } else {
            mBinding.statusLayout.showContent();
        }
    }

    @Override
    public void showNoDataView(boolean show) {
        super.showNoDataView(show);
        if (show) {
            this.mBinding.statusLayout.showEmpty();
        } else {
            this.mBinding.statusLayout.showContent();
        }
    }
}
