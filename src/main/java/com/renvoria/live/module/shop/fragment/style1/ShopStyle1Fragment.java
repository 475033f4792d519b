/*
 * Shows the diamond shop page: a product list, a countdown discount banner, the user's asset count
 * and load, error and empty states. Arguments set the "from" code and whether the page is opened
 * from a dialog. initView builds the adapter over mShopProductList, and initViewObservable then
 * feeds that list and the banner from ShopPayViewModel LiveData. Row clicks and banner clicks both
 * go through pay, which buys directly for a single channel or opens a PayDialog for several.
 * Analytics events are sent on show, item click and close, using mFrom and isShowDiscount.
 */
package com.renvoria.live.module.shop.fragment.style1;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableArrayList;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.common.architecture.base.BaseBottomDialogFragment;
import com.common.architecture.base.mvvm.BaseBindAdapter;
import com.renvoria.live.R;
import com.renvoria.live.app.AppViewModelFactory;
import com.renvoria.live.app.VideoChatApp;
import com.renvoria.live.data.ShopPayViewModel;
import com.renvoria.live.data.source.http.response.ShopProductInfo;
import com.renvoria.live.databinding.FragmentShopBinding;
import com.renvoria.live.databinding.ItemFragmentShopBinding;
import com.renvoria.live.module.common.mvvm.fragment.CommonMvvmFragment;
import com.renvoria.live.module.pay.PayDialog;
import com.renvoria.live.module.shop.ShopViewModel;
import com.module.common.analytics.constant.TGAConstant;

import unnamed.ImageLoader;
import unnamed.TimeFormatUtils;
import unnamed.AnalyticsEventReporter;
import com.android.billingclient.api.SkuDetails;
import unnamed.CountdownManager;
import unnamed.DisplayUtils;
import unnamed.PriceUtils;
import unnamed.LogUtils;
import unnamed.ListChangedCallbacks;

public class ShopStyle1Fragment extends CommonMvvmFragment<FragmentShopBinding, ShopViewModel> {

    /**
     * Shared with the adapter. Its changes reach the RecyclerView through the list-changed
     * callback registered in initView, so replacing its contents is enough to refresh the rows.
     */
    public ObservableArrayList<ShopProductInfo> mShopProductList = new ObservableArrayList<>();
    /**
     * Only true when the fragment is built with the two-argument create. It gates the show event
     * sent on each product-list update.
     */
    public boolean isFromDialog;
    public ShopPayViewModel mShopPayViewModel;
    /**
     * Receives, once, the measured height of frameFourth plus 6dp.
     */
    public PaddingListener mOnGlobalLayoutListener;
    public int mFrom = 0;
    /**
     * True while the countdown banner is shown. Analytics reports it as 1 or 0.
     */
    public boolean isShowDiscount = false;

    /**
     * Stops a second PayDialog from opening while one is already showing. The dialog's dismiss
     * listener resets it.
     */
    public boolean isShowPayDialog;

    public BackClickListener mShopListener;

    public ShopStyle1Fragment(String pageNode) {
        super(pageNode);
    }

    public static ShopStyle1Fragment create(String pageNode) {
        ShopStyle1Fragment fragment = new ShopStyle1Fragment(pageNode);
        return fragment;
    }

    /**
     * Stores from.from under "data" and true under "bundle_data", the keys initParam reads back.
     */
    public static ShopStyle1Fragment create(TGAConstant.PayDiamondFrom from, String pageNode) {
        ShopStyle1Fragment fragment = new ShopStyle1Fragment(pageNode);
        Bundle bundle = new Bundle();
        bundle.putInt("data", from.from);
        bundle.putBoolean("bundle_data", true);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public boolean enableLazyData() {
        return true;
    }

    @Override
    public int initVariableId() {
        return 4;
    }

    @Override
    public int initContentView() {
        return R.layout.fragment_shop;
    }

    @Override
    public Class<ShopViewModel> onBindViewModel() {
        return ShopViewModel.class;
    }

    @Override
    public ViewModelProvider.Factory onBindViewModelFactory() {
        return AppViewModelFactory.getInstance(mActivity.getApplication());
    }

    @Override
    public void initParam() {
        super.initParam();
        Bundle arguments = getArguments();
        if (arguments != null) {
            // Without arguments, the fields keep their defaults: mFrom 0 and isFromDialog false.
            mFrom = arguments.getInt("data", 0);
            isFromDialog = arguments.getBoolean("bundle_data", false);
        }
    }

    @Override
    public void initView() {
        super.initView();

        BaseBindAdapter<ShopProductInfo, ItemFragmentShopBinding> adapter = new ShopStyle1Adapter(getContext(), mShopPayViewModel, mViewModel, mShopProductList);
        // Clicks on rows whose channel list is null or empty do nothing, because pay reads the
        // channel list and channel 0.
        adapter.setItemClickListener((data, position) -> {
            if (data.getProductChannels() != null && data.getProductChannels().size() > 0) {
                pay(data, false);
            }
        });
        mShopProductList.addOnListChangedCallback(ListChangedCallbacks.getListChangedCallback(adapter));

        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) mBinding.recyclerView.getLayoutParams();
        // Sets margins of 12dp at the sides and bottom and 2dp at the top, converted to pixels.
        params.setMargins(DisplayUtils.dp2px(12), DisplayUtils.dp2px(2), DisplayUtils.dp2px(12), DisplayUtils.dp2px(12));
        mBinding.recyclerView.setLayoutParams(params);
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Turns off item animations, so clear-and-add updates to the list redraw without default
        // change animations.
        mBinding.recyclerView.setItemAnimator(null);
        mBinding.recyclerView.setAdapter(adapter);

        // 设置布局变化监听器
        mBinding.frameFourth.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // 移除监听器以避免多次调用回调
                mBinding.frameFourth.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                if (null != mOnGlobalLayoutListener) {
                    // 获取高度
                    int height = mBinding.frameFourth.getHeight() + DisplayUtils.dp2px(6);
                    // 在这里执行获取高度之后的操作
                    mOnGlobalLayoutListener.returnPadding(height);
                }
            }
        });
    }

    @Override
    public void initListener() {
        super.initListener();

        mBinding.imageFirst.setOnClickListener(view -> {
            if (null != mShopListener) {
                mShopListener.backClick();
            }
        });
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // The instance comes from the app-level provider rather than this fragment's own, so it is
        // reached the same way from other screens.
        mShopPayViewModel = VideoChatApp.get().getAppViewModelProvider().get(ShopPayViewModel.class);
        // Every SKU and purchase update reloads the shop list with getShopList(0). A second
        // observer on the same LiveData then refreshes the discount banner from
        // getShopProductInfo.
        mShopPayViewModel.getSkuProductsAndPurchasesList().observe(this, skuProductAndPurchaseWrappers -> {
            mShopPayViewModel.getShopList(0);
        });

        mShopPayViewModel.getSkuProductsAndPurchasesList().observe(this, skuProductAndPurchaseWrappers -> {
            ShopProductInfo shopProductInfo = mShopPayViewModel.getShopProductInfo();
            if (null != shopProductInfo) {
                setupDiscountView(shopProductInfo);
            }
        });

        mShopPayViewModel.getCommonUC().getShowLoadingViewEvent().observe(this, aBoolean -> {
            LogUtils.i("getShowLoadingViewEvent " + aBoolean);
            // While loading, the list is replaced with ShopViewModel's placeholder loading data,
            // so the rows show placeholders rather than staying empty.
            if (aBoolean) {
                mShopProductList.clear();
                mShopProductList.addAll(mViewModel.getLoadingData());
            } else {
                mBinding.stateView.showContent();
            }
        });
        //界面状态
        mShopPayViewModel.getCommonUC().getShowNetWorkErrViewEvent().observe(this, aBoolean -> {
            LogUtils.i("getShowNetWorkErrViewEvent " + aBoolean);
            if (aBoolean) {
                mBinding.stateView.showRetry();
            } else {
                mBinding.stateView.showContent();
            }
        });

        mShopPayViewModel.getCommonUC().getShowNoDataViewEvent().observe(this, aBoolean -> {
            LogUtils.i("getShowNoDataViewEvent " + aBoolean);
            if (aBoolean) {
                mBinding.stateView.showEmpty();
            } else {
                mBinding.stateView.showContent();
            }
        });

        // Each emission replaces the whole list. The show event goes out only when the page came
        // from a dialog.
        mShopPayViewModel.getDiamondProductList().observe(this, shopProductInfos -> {

            mShopProductList.clear();
            mShopProductList.addAll(shopProductInfos);

            if (isFromDialog) {
                AnalyticsEventReporter.diamondShowEvent(mShopProductList, isShowDiscount ? 1 : 0, String.valueOf(mFrom), 2);
            }
        });

        mShopPayViewModel.mDiscountProductData.observe(this, shopProductInfo -> {
            setupDiscountView(shopProductInfo);
        });

        mViewModel.getUserAsset().observe(this, aLong -> {
            mBinding.textSixth.setText(String.valueOf(aLong));
        });
    }

    /**
     * The banner appears only while CountdownManager is running and a product is given. Otherwise
     * frameThird is hidden. The tick timer is registered under "ShopFragment", the key onDestroy
     * unregisters. When the timer finishes, it hides the banner and clears isShowDiscount. The
     * banner click pays with the discount flag set.
     */
    private void setupDiscountView(ShopProductInfo shopProductInfo) {

        if (CountdownManager.get().isStart() && shopProductInfo != null) {

            isShowDiscount = true;

            initDiscountView(shopProductInfo);

            CountdownManager.get().registerTickTimer("ShopFragment", new CountdownManager.TickListener() {
                @Override
                public void onTick(long millisUntilFinished) {
                    String countTime = TimeFormatUtils.getCountTimeFromLong(millisUntilFinished);
                    mBinding.titleText.setText(countTime);
                }

                @Override
                public void onFinish() {
                    isShowDiscount = false;
                    mBinding.frameThird.setVisibility(View.GONE);
                }
            });

            mBinding.frameThird.setOnClickListener(view -> {
                pay(shopProductInfo, true);
            });
        } else {
            mBinding.frameThird.setVisibility(View.GONE);
        }
    }

    /**
     * textFifth shows the price the user pays. textThird shows either the SKU-based discount price
     * from ShopPayViewModel or the product's original price, built as symbol plus rounded value.
     */
    private void initDiscountView(ShopProductInfo shopProductInfo) {
        mBinding.frameThird.setVisibility(View.VISIBLE);
        if (mShopPayViewModel.isItemShowGpOnly(shopProductInfo)) {
            SkuDetails productSku = mShopPayViewModel.getItemProductSku(shopProductInfo.getProductChannels().get(0));
            if (productSku != null) {
                mBinding.textFifth.setText(productSku.getPrice());
                mBinding.textThird.setText(mShopPayViewModel.getDiscountPrice(productSku, shopProductInfo));
            } else {
                mBinding.textFifth.setText(String.format("%s%s", shopProductInfo.getCurrencySymbol(), PriceUtils.getRoundHalfUpDoubleStr(String.valueOf(shopProductInfo.getPrice()))));
                mBinding.textThird.setText(String.format("%s%s", shopProductInfo.getCurrencySymbol(), PriceUtils.getRoundHalfUpDoubleStr(String.valueOf(shopProductInfo.getOriginalPrice()))));
            }
        } else {
            mBinding.textFifth.setText(String.format("%s%s", shopProductInfo.getCurrencySymbol(), PriceUtils.getRoundHalfUpDoubleStr(String.valueOf(shopProductInfo.getPrice()))));
            mBinding.textThird.setText(String.format("%s%s", shopProductInfo.getCurrencySymbol(), PriceUtils.getRoundHalfUpDoubleStr(String.valueOf(shopProductInfo.getOriginalPrice()))));
        }
        // A Lottie URL wins over a static image. imageSecond stays visible until the composition
        // loads, then the two views swap. Load failures are only logged.
        if (!TextUtils.isEmpty(shopProductInfo.getAnimation())) {
            mBinding.animationTop.setAnimationFromUrl(shopProductInfo.getAnimation());
            mBinding.animationTop.setFailureListener(throwable -> {
                LogUtils.e(throwable);
            });
            mBinding.imageSecond.setVisibility(View.VISIBLE);
            mBinding.animationTop.addLottieOnCompositionLoadedListener(composition -> {
                mBinding.animationTop.setVisibility(View.VISIBLE);
                mBinding.imageSecond.setVisibility(View.INVISIBLE);
            });
            mBinding.animationTop.playAnimation();
        } else if (!TextUtils.isEmpty(shopProductInfo.getImage())) {
            mBinding.imageSecond.setVisibility(View.VISIBLE);
            mBinding.animationTop.setVisibility(View.INVISIBLE);
            ImageLoader.with(this)
                    .load(shopProductInfo.getImage())
                    .placeholder(2131231254)
                    .into(mBinding.imageSecond);
        }
        // The progress animation started here is stopped in onDestroy.
        mBinding.progressBar.startAnim();
        mBinding.textFourth.setText(String.valueOf(shopProductInfo.getGold()));
        String discount = mViewModel.getDiscount(getContext(), shopProductInfo);
        mBinding.textSecond.setText(discount);
    }

    private void pay(ShopProductInfo data, boolean isDiscount) {
        // Nothing happens, not even the click event, unless isGooglePlayAvailable holds for this
        // product.
        if (mShopPayViewModel.isGooglePlayAvailable(getContext(), data)) {
            String type;
            if (data.getProductChannels().size() == 1) {
                //只有一个渠道，直接支付
                mShopPayViewModel.payForDiamond(getActivity(),
                        data.getProductChannels().get(0),
                        isDiscount, TGAConstant.PayDiamondFrom.valueOf(mFrom),
                        2,
                        "-1", pageNode);
                type = "0";
            } else {
                // With several channels, the click is still reported with type "1" even when an
                // open dialog suppresses a new one.
                if (!isShowPayDialog) {
                    //支持多家渠道，显示dialog
                    BaseBottomDialogFragment payDialog = PayDialog.create(data, isDiscount, mFrom, 2, 0, data.getIsHot(), "-1", pageNode);
                    payDialog.setOnDisMissListener(pDialogFragment -> {
                        isShowPayDialog = false;
                    });
                    payDialog.show(getFragmentManager());
                    isShowPayDialog = true;
                }
                type = "1";
            }

            AnalyticsEventReporter.diamondItemClickEvent(2, String.valueOf(data.getPackageId()), mFrom, "-1", type);
        }
    }

    @Override
    public void onDestroy() {
        // Unregisters the tick timer under the same key used in setupDiscountView, so no ticks
        // touch mBinding after destruction.
        CountdownManager.get().unRegisterTickTimer("ShopFragment");
        AnalyticsEventReporter.diamondWindowCloseEvent(mShopProductList, mFrom, 2);
        super.onDestroy();
        // mBinding is checked for null because it may already be released after super.onDestroy.
        if (null != mBinding) {
            mBinding.progressBar.stopAnim();
        }
    }

    public void setFrom(int mFrom) {
        this.mFrom = mFrom;
        // Sends a show event on every call, whatever the value of isFromDialog.
        AnalyticsEventReporter.diamondShowEvent(mShopProductList, isShowDiscount ? 1 : 0, String.valueOf(mFrom), 2);
    }

    public void setOnGlobalLayoutListener(ShopStyle1Fragment.PaddingListener layoutListener) {
        mOnGlobalLayoutListener = layoutListener;
    }

    public void setShopListener(ShopStyle1Fragment.BackClickListener shopListener) {
        mShopListener = shopListener;
    }

    /**
     * Implemented by the host to receive the pixel height reported after the first layout.
     */
    public interface PaddingListener {
        void returnPadding(int padding);
    }

    /**
     * Implemented by the host to handle a click on imageFirst. Without a listener, the click does
     * nothing.
     */
    public interface BackClickListener {
        void backClick();
    }
}
