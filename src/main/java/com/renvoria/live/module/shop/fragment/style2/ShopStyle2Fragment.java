/*
 * Shows a three-column grid of diamond products with an optional countdown discount banner, all
 * driven by the application-scoped ShopPayViewModel. Each SKU and purchase list emission requests
 * the shop list. The product list LiveData then replaces mShopProductList, which pushes changes to
 * the adapter through a list-changed callback. Separate LiveData drive the banner, and loading,
 * error and empty events switch the state view. Taps on the grid or the banner go through pay().
 * It buys directly when a product has one channel and opens PayDialog when it has several. The
 * adapter captures mShopPayViewModel when initView runs, so initViewObservable must have assigned
 * that field first.
 */
package com.renvoria.live.module.shop.fragment.style2;

import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableArrayList;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import com.common.architecture.base.BaseBottomDialogFragment;
import com.renvoria.live.R;
import com.renvoria.live.app.AppViewModelFactory;
import com.renvoria.live.app.VideoChatApp;
import com.renvoria.live.data.ShopPayViewModel;
import com.renvoria.live.data.source.http.response.ShopProductInfo;
import com.renvoria.live.databinding.FragmentShopStyle2Binding;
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

public class ShopStyle2Fragment extends CommonMvvmFragment<FragmentShopStyle2Binding, ShopViewModel> {

    /**
     * mFrom is the entry source passed to payment and analytics calls. It comes from the "data"
     * argument or from setFrom, and defaults to 0.
     */
    public int mFrom = 0;
    public ObservableArrayList<ShopProductInfo> mShopProductList = new ObservableArrayList<>();
    public ShopPayViewModel mShopPayViewModel;
    /**
     * Blocks a second PayDialog while one is open. The dialog's dismiss listener clears it.
     */
    public boolean isShowPayDialog;
    /**
     * Receives frameFirst's height plus 12 dp once, after the first layout pass.
     */
    public OnPaddingReturnListener mOnGlobalLayoutListener;
    /**
     * True while the countdown banner is set up. Show events report it as 1 or 0.
     */
    public boolean isShowDiscount;
    public OnBackClickListener mShopListener;
    /**
     * Set only by create(type, pageNode). When true, a show event is reported on every product
     * list update.
     */
    public boolean isFromDialog;

    public ShopStyle2Fragment(String pageNode) {
        super(pageNode);
    }

    /**
     * This factory sets no arguments, so mFrom stays 0 and isFromDialog stays false unless setFrom
     * is called.
     */
    public static ShopStyle2Fragment create(String pageNode){
        return new ShopStyle2Fragment(pageNode);
    }

    /**
     * Fills the banner: textFourth shows the gold amount, textSixth the current price and
     * textThird the comparison price. With a cached SKU, textSixth is the store price and
     * textThird comes from getDiscountPrice(sku, info). Otherwise both use the symbol plus rounded
     * value, taking getPrice for textSixth and getOriginalPrice for textThird.
     */
    private void initDiscountView(ShopProductInfo discountProductInfo){
        mBinding.relativeLayout.setVisibility(View.VISIBLE);
        mBinding.textFourth.setText(String.valueOf(discountProductInfo.getGold()));
        if (mShopPayViewModel.isItemShowGpOnly(discountProductInfo)){
            SkuDetails productSku = mShopPayViewModel.getItemProductSku(discountProductInfo.getProductChannels().get(0));
            if (productSku != null){
                mBinding.textSixth.setText(productSku.getPrice());
                mBinding.textThird.setText(mShopPayViewModel.getDiscountPrice(productSku,discountProductInfo));
            }else {
                mBinding.textSixth.setText(String.format("%s%s", discountProductInfo.getCurrencySymbol(), PriceUtils.getRoundHalfUpDoubleStr(String.valueOf(discountProductInfo.getPrice()))));
                mBinding.textThird.setText(String.format("%s%s", discountProductInfo.getCurrencySymbol(), PriceUtils.getRoundHalfUpDoubleStr(String.valueOf(discountProductInfo.getOriginalPrice()))));
            }
        }else {
            mBinding.textSixth.setText(String.format("%s%s", discountProductInfo.getCurrencySymbol(), PriceUtils.getRoundHalfUpDoubleStr(String.valueOf(discountProductInfo.getPrice()))));
            mBinding.textThird.setText(String.format("%s%s", discountProductInfo.getCurrencySymbol(), PriceUtils.getRoundHalfUpDoubleStr(String.valueOf(discountProductInfo.getOriginalPrice()))));
        }
        // imageSecond stays visible until the Lottie composition loads and then swaps with
        // animationTop. If loading fails, the error is logged and imageSecond remains.
        if (!TextUtils.isEmpty(discountProductInfo.getAnimation())) {
            mBinding.animationTop.setAnimationFromUrl(discountProductInfo.getAnimation());
            mBinding.animationTop.setFailureListener(LogUtils::e);
            mBinding.imageSecond.setVisibility(View.VISIBLE);
            mBinding.animationTop.addLottieOnCompositionLoadedListener(composition -> {
                mBinding.animationTop.setVisibility(View.VISIBLE);
                mBinding.imageSecond.setVisibility(View.GONE);
            });
            mBinding.animationTop.playAnimation();
        } else if (!TextUtils.isEmpty(discountProductInfo.getImage())) {
            mBinding.imageSecond.setVisibility(View.VISIBLE);
            mBinding.animationTop.setVisibility(View.GONE);
            ImageLoader.with(this).load(discountProductInfo.getImage()).placeholder(2131231254).into(mBinding.imageSecond);
        }

        // Started here and stopped only in onDestroy.
        mBinding.progressBar.startAnim();
        String discountText = mViewModel.getDiscount(getContext(),discountProductInfo);
        mBinding.textSecond.setText(discountText);
        // Posting waits until relativeLayout has been laid out. After a 500 ms delay the banner
        // wobbles on the Y axis through 0, 3.5, 0, -3.5 and 0 degrees in 600 ms. A repeat count of
        // 2 plays it three times, so the wobble lasts 1800 ms.
        mBinding.relativeLayout.post(() -> {
            ObjectAnimator animator = ObjectAnimator.ofFloat(mBinding.relativeLayout,View.ROTATION_Y,0f,3.5f,0f,-3.5f,0f);
            animator.setRepeatCount(2);
            animator.setDuration(600L);
            animator.setStartDelay(500L);
            animator.start();
        });
    }

    /**
     * Does nothing, not even analytics, unless isGooglePlayAvailable holds. With exactly one
     * channel it buys that channel directly and type stays "0". Otherwise it opens PayDialog and
     * type becomes "1". The grid click handler calls this only with a non-empty channel list, but
     * the banner click does not filter.
     */
    private void pay(ShopProductInfo productInfo,boolean isDiscount){
        if (mShopPayViewModel.isGooglePlayAvailable(getContext(), productInfo)) {
            String gpOnly = "-1";
            String type = "0";
            if (productInfo.getProductChannels().size() == 1) {
                mShopPayViewModel.payForDiamond(getActivity(), productInfo.getProductChannels().get(0), isDiscount, TGAConstant.PayDiamondFrom.valueOf(mFrom), 2, gpOnly,pageNode);
            } else {
                // If a dialog is already showing, no second one opens, but type is still set to
                // "1" and the click event is still reported.
                if (!isShowPayDialog) {
                    BaseBottomDialogFragment dialogFragment = PayDialog.create(productInfo, isDiscount, mFrom, 2, 0, productInfo.getIsHot(), gpOnly,pageNode);
                    dialogFragment.setOnDisMissListener(dialog -> {
                        //销毁监听
                        isShowPayDialog = false;
                    });
                    dialogFragment.show(getFragmentManager());
                    isShowPayDialog = true;
                }
                type = "1";
            }

            AnalyticsEventReporter.diamondItemClickEvent(2, String.valueOf(productInfo.getPackageId()), mFrom, gpOnly, type);
        }
    }

    /**
     * the discount view 折扣弹框，处理下
     */
    private void setupDiscountView(ShopProductInfo discountProductInfo) {
        //是否启动倒计时，没有启动则不显示
        if (!CountdownManager.get().isStart() || discountProductInfo == null) {
            // The banner is hidden when the countdown is not running or there is no discount
            // product. isShowDiscount is not changed on this path.
            mBinding.relativeLayout.setVisibility(View.GONE);
        } else {
            isShowDiscount = true;
            initDiscountView(discountProductInfo);

            // The timer is registered under the key "ShopFragment", and onDestroy unregisters the
            // same key.
            CountdownManager.get().registerTickTimer("ShopFragment", new CountdownManager.TickListener() {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Each tick writes the formatted remaining time into titleText.
                    String timeStr = TimeFormatUtils.getCountTimeFromLong(millisUntilFinished);
                    mBinding.titleText.setText(timeStr);
                }

                @Override
                public void onFinish() {
                    //倒计时结束, 弹框消失
                    isShowDiscount = false;
                    // When the countdown ends, the banner is hidden and the discount flag is
                    // cleared, so later show events report 0.
                    mBinding.relativeLayout.setVisibility(View.GONE);
                }
            });

            // A banner tap buys its product with isDiscount set to true.
            mBinding.relativeLayout.setOnClickListener(v -> pay(discountProductInfo,true));
        }
    }

    @Override
    public int initContentView() {
        return R.layout.fragment_shop_style2;
    }

    @Override
    public int initVariableId() {
        return 4;
    }

    @Override
    public void initListener() {
        super.initListener();
        // The back image does nothing unless a host has set mShopListener.
        mBinding.imageFirst.setOnClickListener(v -> {
            if (mShopListener != null){
                mShopListener.backClick();
            }
        });
    }

    @Override
    public void initParam() {
        super.initParam();
        // Arguments are absent when the fragment is built with create(pageNode), so the defaults
        // of 0 and false apply.
        Bundle arguments = getArguments();
        if (arguments != null) {
            mFrom = arguments.getInt("data", 0);
            isFromDialog = arguments.getBoolean("bundle_data", false);
        }
    }

    @Override
    public void initView() {
        super.initView();

        // The adapter keeps the references passed here, so mShopPayViewModel must already be
        // assigned when this runs.
        ShopStyle2Adapter adapter = new ShopStyle2Adapter(getContext(),mShopPayViewModel,mViewModel,mShopProductList);
        adapter.setItemClickListener((item, position) -> {
            if (item.getProductChannels() != null && item.getProductChannels().size() > 0) {
                pay(item,false);
            }
        });
        // Every mutation of mShopProductList reaches the adapter through this callback. A clear()
        // followed by addAll() therefore sends two notifications.
        mShopProductList.addOnListChangedCallback(ListChangedCallbacks.getListChangedCallback(adapter));

        ConstraintLayout.LayoutParams recyclerViewLp = (ConstraintLayout.LayoutParams) mBinding.recyclerView.getLayoutParams();
        recyclerViewLp.setMargins(DisplayUtils.dp2px(6),DisplayUtils.dp2px(6),DisplayUtils.dp2px(6),DisplayUtils.dp2px(6));
        mBinding.recyclerView.setLayoutParams(recyclerViewLp);
        // Three columns with 6 dp margins. The item animator is removed so the clear-and-refill
        // list updates are not animated as removals and insertions.
        mBinding.recyclerView.setLayoutManager(new GridLayoutManager(getContext(),3));
        mBinding.recyclerView.setItemAnimator(null);
        mBinding.recyclerView.setAdapter(adapter);

        // The listener removes itself first so it reports only once. For example, if dp2px(12)
        // gives 36 px on a 3x screen, a 150 px frame reports 186.
        mBinding.frameFirst.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                mBinding.frameFirst.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                if (mOnGlobalLayoutListener != null){
                    mOnGlobalLayoutListener.returnPadding(mBinding.frameFirst.getHeight() + DisplayUtils.dp2px(12));
                }
            }
        });
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // Taken from the application-level provider instead of this fragment's own factory, so the
        // instance is not scoped to this fragment.
        mShopPayViewModel = VideoChatApp.get().getAppViewModelProvider().get(ShopPayViewModel.class);
        // Each SKU and purchase list emission requests shop list 0 again. If a discount product is
        // already known, the banner is set up immediately.
        mShopPayViewModel.getSkuProductsAndPurchasesList().observe(this,skuProductAndPurchase -> {
            mShopPayViewModel.getShopList(0);
            //设置折扣弹框,监听倒计时。
            ShopProductInfo discountProductInfo = mShopPayViewModel.getShopProductInfo();
            if (discountProductInfo != null) {
                setupDiscountView(discountProductInfo);
            }
        });

        // While loading, the grid is filled with ShopViewModel's loading entries rather than
        // showing a state overlay. A false value shows the content.
        mShopPayViewModel.getCommonUC().getShowLoadingViewEvent().observe(this,isShow -> {
            LogUtils.i("getShowLoadingViewEvent " +  isShow);
            if (isShow){
                mShopProductList.clear();
                mShopProductList.addAll(mViewModel.getLoadingData());
            }else {
                mBinding.stateView.showContent();
            }
        });

        mShopPayViewModel.getCommonUC().getShowNetWorkErrViewEvent().observe(this, bool -> {
            LogUtils.i("getShowNetWorkErrViewEvent " + bool);
            if (bool) {
                mBinding.stateView.showRetry();
            }else {
                mBinding.stateView.showContent();
            }
        });

        mShopPayViewModel.getCommonUC().getShowNoDataViewEvent().observe(this, bool -> {
            LogUtils.i("getShowNoDataViewEvent " + bool);
            if (bool) {
                mBinding.stateView.showEmpty();
            }else {
                mBinding.stateView.showContent();
            }
        });

        // Replaces the whole grid. The show event fires only when the fragment was created with
        // create(type, pageNode).
        mShopPayViewModel.getDiamondProductList().observe(this, data -> {
            mShopProductList.clear();
            mShopProductList.addAll(data);
            if (isFromDialog){
                AnalyticsEventReporter.diamondShowEvent(mShopProductList, isShowDiscount ? 1 : 0, String.valueOf(mFrom), 2);
            }
        });

        //使用倒数计时的控件。
        mShopPayViewModel.mDiscountProductData.observe(this, discountProductInfo -> {
            //设置折扣弹框,监听倒计时。
            setupDiscountView(discountProductInfo);
        });

        // Shows the user's asset balance as a plain number.
        mViewModel.getUserAsset().observe(this, integer -> mBinding.textFifth.setText(String.valueOf(integer)));
    }

    @Override
    public ViewModelProvider.Factory onBindViewModelFactory() {
        return AppViewModelFactory.getInstance(mActivity.getApplication());
    }

    @Override
    public Class<ShopViewModel> onBindViewModel() {
        return ShopViewModel.class;
    }

    @Override
    public void onDestroy() {
        // The countdown listener is removed before super.onDestroy. The progress bar is stopped
        // afterwards, and only if the binding still exists.
        CountdownManager.get().unRegisterTickTimer("ShopFragment");
        // Reports a close event with whatever products are currently listed.
        AnalyticsEventReporter.diamondWindowCloseEvent(mShopProductList, mFrom, 2);
        super.onDestroy();
        if (mBinding != null){
            mBinding.progressBar.stopAnim();
        }
    }

    @Override
    public boolean enableLazyData() {
        return true;
    }

    /**
     * Reports a show event immediately with the current list, which may still be empty if no data
     * has arrived yet.
     */
    public void setFrom(int from){
        mFrom = from;
        AnalyticsEventReporter.diamondShowEvent(mShopProductList, isShowDiscount ? 1 : 0, String.valueOf(from), 2);
    }

    /**
     * Lets a host receive the top padding computed from frameFirst after the first layout.
     */
    public interface OnPaddingReturnListener{
        void returnPadding(int topPadding);
    }

    public void setOnGlobalLayoutListener(OnPaddingReturnListener onGlobalLayoutListener) {
        mOnGlobalLayoutListener = onGlobalLayoutListener;
    }

    /**
     * Stores type.from under "data" and true under "bundle_data", which initParam reads back into
     * mFrom and isFromDialog.
     */
    public static ShopStyle2Fragment create(TGAConstant.PayDiamondFrom type,String pageNode) {
        ShopStyle2Fragment fragment = new ShopStyle2Fragment(pageNode);
        Bundle bundle = new Bundle();
        bundle.putInt("data", type.from);
        bundle.putBoolean("bundle_data", true);
        fragment.setArguments(bundle);
        return fragment;
    }

    public interface OnBackClickListener{
        void backClick();
    }

    public void setShopListener(OnBackClickListener shopListener) {
        mShopListener = shopListener;
    }
}
