/*
 * Shows the diamond store as a full screen. The user config picks one of three list layouts. An
 * app-wide pay view model supplies the product list, the loading, error and empty states, and an
 * optional time-limited discount product. Tapping an item or the discount bar starts payment. The
 * adapter and the observers share mShopProductList through a list-changed callback, so clearing
 * and refilling that list is what redraws the items. A product with one pay channel is paid
 * directly, otherwise through a bottom pay dialog that cannot open twice.
 */
package com.renvoria.live.module.shop;

import com.bumptech.glide.RequestBuilder;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.ObservableArrayList;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.common.architecture.base.BaseBottomDialogFragment;
import com.common.architecture.base.mvvm.BaseBindAdapter;
import com.renvoria.live.app.AppViewModelFactory;
import com.renvoria.live.app.VideoChatApp;
import com.renvoria.live.data.ShopPayViewModel;
import com.renvoria.live.data.source.http.response.ProductChannels;
import com.renvoria.live.data.source.http.response.ShopProductInfo;
import com.renvoria.live.data.source.http.response.UserConfigResponse;
import com.renvoria.live.databinding.ActivityShopBinding;
import com.renvoria.live.module.common.mvvm.activity.CommonMvvmActivity;
import com.renvoria.live.module.pay.PayDialog;
import com.renvoria.live.module.shop.adapter.DiamondBindAdapter;
import com.renvoria.live.module.shop.adapter.DiamondStyle2Adapter;
import com.renvoria.live.module.shop.adapter.DiamondStyle3Adapter;
import com.module.common.analytics.constant.TGAConstant;

import unnamed.CountdownManager;
import unnamed.ImageLoader;
import unnamed.AnalyticsEventReporter;
import com.android.billingclient.api.SkuDetails;
import unnamed.PriceUtils;
import unnamed.LogUtils;
import unnamed.ListChangedCallbacks;
import unnamed.StatusBarHelper;
import unnamed.TimeFormatUtils;

public class ShopActivity extends CommonMvvmActivity<ActivityShopBinding, ShopViewModel> {

    /**
     * Backing list for whichever adapter initView installs; replacing its contents refreshes the
     * visible items.
     */
    public ObservableArrayList<ShopProductInfo> mShopProductList = new ObservableArrayList<>();
    /**
     * Taken from the application's view model provider in initViewObservable, so its state is
     * shared beyond this screen.
     */
    public ShopPayViewModel mShopPayViewModel;
    /**
     * True while a discount countdown is shown; analytics receive it as 1 or 0.
     */
    public boolean isShowDiscount;
    /**
     * Layout style from the user config: 3 is a single-column list, 2 is a two-column grid, and
     * any other value is the default two-column grid.
     */
    public int mStyle = 1;
    /**
     * Numeric pay source read from the "data" extra, passed on to payment, the pay dialog and
     * analytics.
     */
    public int mFrom = 0;
    public int mType = 1;
    /**
     * Set while a pay dialog is open so repeated taps don't stack dialogs; the dialog's dismiss
     * listener clears it.
     */
    public boolean isShowPayDialog;

    /**
     * Puts the source's numeric code under "data", which initParam reads back; a non-Activity
     * context needs FLAG_ACTIVITY_NEW_TASK to launch an activity.
     */
    public static void start(Context context, TGAConstant.PayDiamondFrom from) {
        Intent intent = new Intent(context, ShopActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("data", from.from);
        context.startActivity(intent);
    }

    @Override
    public void initParam() {
        super.initParam();
        Intent intent = getIntent();
        if (intent != null) {
            // A missing extra leaves the source at 0.
            mFrom = intent.getIntExtra("data", 0);
        }
    }

    @Override
    public int initContentView() {
        return 2131492905;
    }


    @Override
    public void initView() {
        super.initView();
        initToolbar(mBinding.toolbar, getResources().getString(2131820739));
        StatusBarHelper.with(this).statusBarDarkFont(true).init();

        UserConfigResponse userConfig = mViewModel.getUserConfig();
        // Without a user config the style stays 1, the default grid.
        if (userConfig != null) {
            // 大商店页面样式：3为列表，其余为两列网格
            mStyle = userConfig.getBigStorePageDisplayTest();

        }
        if (mStyle == 3) {
            mBinding.subtitleText.setVisibility(View.GONE);
            mBinding.priceText.setVisibility(View.VISIBLE);
            BaseBindAdapter adapter = new DiamondStyle3Adapter(this, mShopPayViewModel, mViewModel, mShopProductList);
            adapter.setItemClickListener((object, p) -> {
                ShopProductInfo info = (ShopProductInfo) object;
                // Items with no pay channel ignore taps, because pay reads the first channel or
                // the channel count.
                if (info.getProductChannels() != null && info.getProductChannels().size() > 0) {
                    pay(info, false);
                }
            });

            mShopProductList.addOnListChangedCallback(ListChangedCallbacks.getListChangedCallback(adapter));
            mBinding.itemList.setLayoutManager(new LinearLayoutManager(getContext()));
            // With no item animator, the clear-then-addAll refills produce no change animations.
            mBinding.itemList.setItemAnimator(null);
            mBinding.itemList.setAdapter(adapter);
        } else if (mStyle == 2) {
            mBinding.subtitleText.setVisibility(View.VISIBLE);
            mBinding.priceText.setVisibility(View.GONE);
            BaseBindAdapter adapter = new DiamondStyle2Adapter(this, mShopPayViewModel, mViewModel, mShopProductList);
            adapter.setItemClickListener((object, p) -> {
                ShopProductInfo info = (ShopProductInfo) object;
                if (info.getProductChannels() != null && info.getProductChannels().size() > 0) {
                    pay(info, false);
                }
            });
            mShopProductList.addOnListChangedCallback(ListChangedCallbacks.getListChangedCallback(adapter));
            mBinding.itemList.setLayoutManager(new GridLayoutManager(this, 2));
            mBinding.itemList.setItemAnimator(null);
            mBinding.itemList.setAdapter(adapter);
        } else {
            mBinding.subtitleText.setVisibility(View.VISIBLE);
            mBinding.priceText.setVisibility(View.GONE);
            BaseBindAdapter adapter = new DiamondBindAdapter(this, mShopPayViewModel, mViewModel, mShopProductList);
            adapter.setItemClickListener((object, p) -> {
                ShopProductInfo info = (ShopProductInfo) object;
                if (info.getProductChannels() != null && info.getProductChannels().size() > 0) {
                    pay(info, false);
                }
            });
            mShopProductList.addOnListChangedCallback(ListChangedCallbacks.getListChangedCallback(adapter));
            mBinding.itemList.setLayoutManager(new GridLayoutManager(this, 2));
            mBinding.itemList.setItemAnimator(null);
            mBinding.itemList.setAdapter(adapter);
        }
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        ViewModelProvider provider = VideoChatApp.get().getAppViewModelProvider();
        mShopPayViewModel = provider.get(ShopPayViewModel.class);
        // Every update of the SKU and purchase list requests the shop list again, with argument 0.
        mShopPayViewModel.getSkuProductsAndPurchasesList().observe(this, skuProductsAndPurchasesWithProductDetailsList -> {
            mShopPayViewModel.getShopList(0);
        });
        // A second observer on the same source refreshes the discount bar from the view model's
        // current discount product, when there is one.
        mShopPayViewModel.getSkuProductsAndPurchasesList().observe(this, skuProductsAndPurchasesWithProductDetailsList -> {
            ShopProductInfo info = mShopPayViewModel.getShopProductInfo();
            if (info != null) {
                setupDiscountView(info);
            }

        });
        // While loading, six placeholder items from getLoadingData replace the real list; hiding
        // the loading view restores the content state.
        mShopPayViewModel.getCommonUC().getShowLoadingViewEvent().observe(this, (show) -> {
            if (show) {
                mShopProductList.clear();
                mShopProductList.addAll(mViewModel.getLoadingData());
            } else {
                mBinding.stateView.showContent();
            }
        });
        mShopPayViewModel.getCommonUC().getShowNetWorkErrViewEvent().observe(this, (show) -> {
            if (show) {
                mBinding.stateView.showRetry();
            } else {
                mBinding.stateView.showContent();
            }
        });
        mShopPayViewModel.getCommonUC().getShowNoDataViewEvent().observe(this, (show) -> {
            if (show) {
                mBinding.stateView.showEmpty();
            } else {
                mBinding.stateView.showContent();
            }
        });
        // A new product list replaces the current one. After 350 ms the scroll container returns
        // to the top, and a show event reports the list, the discount flag and the source.
        mShopPayViewModel.getDiamondProductList().observe(this, lst -> {
            mShopProductList.clear();
            mShopProductList.addAll(lst);
            mBinding.scrollContainer.postDelayed(() -> {
                mBinding.scrollContainer.scrollTo(0, 0);
            }, 350);
            AnalyticsEventReporter.diamondShowEvent(mShopProductList, isShowDiscount ? 1 : 0, String.valueOf(mFrom), 1);
        });
        // The balance goes into priceText for style 3 and into subtitleText otherwise, matching
        // the visibility initView chose.
        mViewModel.getUserAsset().observe(this, (asset) -> {
            if (mStyle == 3) {
                mBinding.priceText.setText(String.valueOf(asset));
            } else {
                mBinding.subtitleText.setText(String.valueOf(asset));
            }
        });
        mShopPayViewModel.mDiscountProductData.observe(this, (info) -> {
            setupDiscountView(info);
        });

    }

    /**
     * Shows the discount bar only when the shared countdown is running and a product is given;
     * otherwise hides it. The listener is registered under the fixed key "ShopActivity", which
     * onNormalDestroy uses to unregister it. Each tick writes the formatted remaining time to
     * titleText, and the finish callback hides the bar and clears isShowDiscount.
     */
    private void setupDiscountView(ShopProductInfo info) {
        if (CountdownManager.get().isStart() && info != null) {
            isShowDiscount = true;
            initDiscountView(info);
            CountdownManager.get().registerTickTimer("ShopActivity", new CountdownManager.TickListener() {
                @Override
                public void onTick(long millisUntilFinished) {
                    String timeStr = TimeFormatUtils.getCountTimeFromLong(millisUntilFinished);
                    mBinding.titleText.setText(timeStr);
                }

                @Override
                public void onFinish() {
                    isShowDiscount = false;
                    mBinding.bottomBar.setVisibility(View.GONE);
                }
            });
            // Tapping the bar pays for the discount product with isFirstProduct set to true.
            mBinding.bottomBar.setOnClickListener(v -> {
                pay(info, true);
            });
            // Posted so the scroll happens after the bar's layout change.
            mBinding.scrollContainer.post(() -> {
                mBinding.scrollContainer.scrollTo(0, 0);
            });
        } else {
            mBinding.bottomBar.setVisibility(View.GONE);
        }
    }

    /**
     * Returns early when the view model reports Google Play unavailable for this product. With one
     * channel it pays directly and the exposure type stays "0". With more channels the exposure
     * type becomes "1" and PayDialog opens unless one is already showing. The click event is
     * reported in every case past the availability check.
     */
    private void pay(ShopProductInfo info, boolean isFirstProduct) {
        if (!mShopPayViewModel.isGooglePlayAvailable(this, info)) {
            return;
        }
        String exposureType = "0";
        //只有一个项目的时候直接去支付
        if (info.getProductChannels().size() == 1) {
            mShopPayViewModel.payForDiamond(this, (ProductChannels) info.getProductChannels().get(0), isFirstProduct, TGAConstant.PayDiamondFrom.valueOf(mFrom), mType, "-1", pageNode);
        } else {
            exposureType = "1";
            if (!isShowPayDialog) {
                BaseBottomDialogFragment mPayDialog = PayDialog.create(info, isFirstProduct, mFrom, mType, 0, info.getIsHot(), "-1", pageNode);
                mPayDialog.setOnDisMissListener(dialogInterface -> isShowPayDialog = false);
                mPayDialog.show(getSupportFragmentManager());
                isShowPayDialog = true;
            }
        }
        AnalyticsEventReporter.diamondItemClickEvent(mType, String.valueOf(info.getPackageId()), mFrom, "-1", exposureType);

    }


    /**
     * Fills the discount bar: gold amount, two prices, artwork, discount label and a short wobble.
     */
    private void initDiscountView(ShopProductInfo info) {
        mBinding.bottomBar.setVisibility(View.VISIBLE);
        mBinding.balanceText.setText(String.valueOf(info.getGold()));

        // Play-only items prefer the SkuDetails price and the view model's discount price. With no
        // SKU, or for other items, the product's price and original price are shown with its
        // currency symbol, rounded half up by PriceUtils.
        if (mShopPayViewModel.isItemShowGpOnly(info)) {
            SkuDetails productSku = mShopPayViewModel.getItemProductSku((ProductChannels) info.getProductChannels().get(0));
            if (productSku != null) {
                mBinding.emptyText.setText(productSku.getPrice());
                mBinding.countText.setText(mShopPayViewModel.getDiscountPrice(productSku, info));
            } else {
                mBinding.emptyText.setText(String.format("%s%s", info.getCurrencySymbol(), PriceUtils.getRoundHalfUpDoubleStr(String.valueOf(info.getPrice()))));
                mBinding.countText.setText(String.format("%s%s", info.getCurrencySymbol(), PriceUtils.getRoundHalfUpDoubleStr(String.valueOf(info.getOriginalPrice()))));
            }
        } else {
            mBinding.emptyText.setText(String.format("%s%s", info.getCurrencySymbol(), PriceUtils.getRoundHalfUpDoubleStr(String.valueOf(info.getPrice()))));
            mBinding.countText.setText(String.format("%s%s", info.getCurrencySymbol(), PriceUtils.getRoundHalfUpDoubleStr(String.valueOf(info.getOriginalPrice()))));
        }

        // A Lottie URL wins over a static image. avatarImage stays visible until the composition
        // loads, then the animation view replaces it; load failures are only logged.
        if (!TextUtils.isEmpty(info.getAnimation())) {
            mBinding.lottieLeft.setAnimationFromUrl(info.getAnimation());
            mBinding.lottieLeft.setFailureListener(LogUtils::e);
            mBinding.avatarImage.setVisibility(View.VISIBLE);
            mBinding.lottieLeft.addLottieOnCompositionLoadedListener(lottieComposition -> {
                mBinding.lottieLeft.setVisibility(View.VISIBLE);
                mBinding.avatarImage.setVisibility(View.GONE);
            });
            mBinding.lottieLeft.playAnimation();
        } else if (!TextUtils.isEmpty(info.getImage())) {
            mBinding.avatarImage.setVisibility(View.VISIBLE);
            mBinding.lottieLeft.setVisibility(View.GONE);
            ((RequestBuilder) ImageLoader.with(this)
                    .load(info.getImage())
                    .placeholder(2131231254))
                    .into(mBinding.avatarImage);
        }

        mBinding.loadingBar.startAnim();
        String discount = mViewModel.getDiscount(this, info);
        mBinding.nameText.setText(discount);

        // Posted so the bar is laid out before animating. It rocks about the Y axis through 0,
        // 3.5, 0, -3.5 and 0 degrees in 600 ms after a 500 ms delay, and repeats twice, for three
        // passes in all.
        mBinding.bottomBar.post(() -> {
            ObjectAnimator animator = ObjectAnimator.ofFloat(mBinding.bottomBar, View.ROTATION_Y, 0, 3.5f, 0, -3.5f, 0);
            animator.setRepeatCount(2);
            animator.setDuration(600);
            animator.setStartDelay(500);
            animator.start();
        });
    }

    @Override
    public Class<ShopViewModel> onBindViewModel() {
        return ShopViewModel.class;
    }

    @Override
    public int initVariableId() {
        return 4;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the loading bar animation that initDiscountView starts.
        mBinding.loadingBar.stopAnim();
    }

    @Override
    public void onNormalDestroy() {
        super.onNormalDestroy();
        // Uses the same key as the registration in setupDiscountView.
        CountdownManager.get().unRegisterTickTimer("ShopActivity");
        AnalyticsEventReporter.diamondWindowCloseEvent(mShopProductList, mFrom, mType);

    }

    @Override
    public ViewModelProvider.Factory onBindViewModelFactory() {
        return AppViewModelFactory.getInstance(getApplication());
    }
}
