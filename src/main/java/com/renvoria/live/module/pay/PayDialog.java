/*
 * Shows a bottom-sheet list of payment channels for one shop product and starts a purchase through
 * the shared ShopPayViewModel. The create factories pack the product and tracking values into
 * arguments, and initParam reads them back under the same keys. initViewObservable fetches the
 * app-wide ShopPayViewModel and arranges to close the dialog after shop or payment result events.
 * onViewCreated preselects the first channel and picks one of two modes from
 * PayViewModel.showPayButton: with the button, a tap selects and the button pays; without it,
 * tapping a row pays at once. pay() then takes the VIP or the diamond path depending on fromVip.
 */
package com.renvoria.live.module.pay;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableArrayList;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.renvoria.live.app.AppViewModelFactory;
import com.renvoria.live.app.VideoChatApp;
import com.renvoria.live.data.ShopPayViewModel;
import com.renvoria.live.data.source.http.response.ProductChannels;
import com.renvoria.live.data.source.http.response.ShopProductInfo;
import com.renvoria.live.databinding.DialogPayBinding;
import com.renvoria.live.module.common.mvvm.dialog.CommonMvvmBottomDialogFragment;
import com.renvoria.live.module.pay.event.PayResultEvent;
import com.renvoria.live.module.pay.event.ShopPayEvent;
import com.module.common.analytics.constant.TGAConstant;

import java.util.ArrayList;
import java.util.List;

import unnamed.AnalyticsEventReporter;
import unnamed.ClickUtils;
import unnamed.DisplayUtils;
import unnamed.EventBus;
import unnamed.ListChangedCallbacks;
import unnamed.LogUtils;
import unnamed.PriceUtils;
import com.android.billingclient.api.SkuDetails;
import unnamed.SkuProductHolder;
import unnamed.TaskExecutor;
import unnamed.ViewUtils;

public class PayDialog extends CommonMvvmBottomDialogFragment<DialogPayBinding, PayViewModel>
        implements ClipboardManager.OnPrimaryClipChangedListener {

    public ShopProductInfo productInfo;
    public ProductChannels selectedChannel;
    /**
     * Index of the channel marked selected; it is kept in step with selectedChannel by the
     * preselection and by the row click listener.
     */
    public int selectedIndex;
    public int diamondFrom;
    public int kind;
    public int pageFrom;
    public int source;
    public String profileFrom;
    /**
     * Chooses the mode for the whole dialog: which loading indicator is used, whether a row tap
     * pays at once, and the 0/1 flag sent with the analytics events.
     */
    public boolean payButtonShown;
    public ShopPayViewModel shopPayViewModel;
    /**
     * Holds the latest list delivered by the shared view model's LiveData; it is cleared and
     * refilled on each emission.
     */
    public List<SkuProductHolder> skuProducts = new ArrayList<>();
    public boolean discount;
    public boolean fromVip;
    public ClipboardManager clipboard;

    public static PayDialog create(ShopProductInfo productInfo, boolean discount, int diamondFrom, int pageForm, int kind, int source, String profileFrom, String pageNode) {
        return create(productInfo, discount, diamondFrom, false, pageForm, kind, source, profileFrom, pageNode);
    }

    /**
     * Every value goes into the fragment arguments rather than fields, so it can be read back by
     * initParam; the keys here must match the ones read there.
     */
    public static PayDialog create(ShopProductInfo productInfo, boolean discount, int diamondFrom, boolean fromVip, int pageForm, int kind, int source, String profileFrom, String pageNode) {
        PayDialog payDialog = new PayDialog(pageNode);
        Bundle bundle = new Bundle();
        bundle.putSerializable("bundle_data", productInfo);
        bundle.putInt("data", diamondFrom);
        bundle.putInt("bundle_kind", kind);
        bundle.putInt("source", source);
        bundle.putInt("bundle_page_from_int", pageForm);
        bundle.putBoolean("bundle_discount", discount);
        bundle.putString("bundle_profile_from", profileFrom);
        bundle.putBoolean("bundle_from_vip", fromVip);
        payDialog.setArguments(bundle);
        return payDialog;
    }

    public PayDialog(String pageNode) {
        super(pageNode);
    }

    @Override
    public int getResId() {
        return 2131493017;
    }

    @Override
    public void initParam(Bundle bundle) {
        super.initParam(bundle);
        // productInfo is dereferenced without a check in onViewCreated, getTitle and pay, so the
        // arguments must carry a product under this key.
        productInfo = (ShopProductInfo) bundle.getSerializable("bundle_data");
        diamondFrom = bundle.getInt("data");
        kind = bundle.getInt("bundle_kind");
        source = bundle.getInt("source");
        pageFrom = bundle.getInt("bundle_page_from_int");
        profileFrom = bundle.getString("bundle_profile_from");
        discount = bundle.getBoolean("bundle_discount");
        fromVip = bundle.getBoolean("bundle_from_vip");
    }

    @Override
    public int initVariableId() {
        return 4;
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();

        //初始化Google Product
        shopPayViewModel = VideoChatApp.get().getAppViewModelProvider().get(ShopPayViewModel.class);
        shopPayViewModel.getSkuProductsAndPurchasesList().observe(this, list -> {
            skuProducts.clear();
            skuProducts.addAll(list);
        });

        // Either a shop or a payment result event closes the dialog 1000 ms later on the UI
        // thread; the activity check skips dismissal when the host is gone or finishing, and the
        // allowing-state-loss call avoids failing after state is saved.
        EventBus.getDefault().register(this, ShopPayEvent.class, ShopPayEvent.class,
                event -> TaskExecutor.runOnUIThread(() -> {
                    if (getActivity() != null && !getActivity().isFinishing()) {
                        dismissAllowingStateLoss();
                    }
                }, 1000L));

        EventBus.getDefault().register(this, PayResultEvent.class, PayResultEvent.class,
                event -> TaskExecutor.runOnUIThread(() -> {
                    if (getActivity() != null && !getActivity().isFinishing()) {
                        dismissAllowingStateLoss();
                    }
                }, 1000L));
    }

    @Override
    public ViewModelProvider.Factory onBindViewModelFactory() {
        return AppViewModelFactory.getInstance(mActivity.getApplication());
    }

    @Override
    public Class<PayViewModel> onBindViewModel() {
        return PayViewModel.class ;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, 2131886095);

    }

    @Override
    public void bindData() {
        setDialogSize(getDialog());
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mBinding.tvTitle.setText(getTitle());
        ObservableArrayList<ProductChannels> channelsList = new ObservableArrayList<>();
        // The channels are copied into an observable list so that later list changes can reach the
        // adapter through the callback added below.
        channelsList.addAll(productInfo.getProductChannels());
        // Preselection runs whenever there is at least one channel, so the first channel is
        // selected and pay() has a channel to use before any tap.
        if (channelsList.size() > 0) {
            selectedIndex = 0;
            selectedChannel = channelsList.get(selectedIndex);
            selectedChannel.setSelect(true);
            for (int i = 1; i < channelsList.size(); i++) {
                channelsList.get(i).setSelect(false);
            }
        }

        /**
         * 设置支付按钮
         */
        payButtonShown = mViewModel.showPayButton();
        // Button mode: the visible button starts pay() (rate-limited by ClickUtils), the white
        // ivLoading spinner is used, the list gets 80 dp of bottom padding instead of 12 dp, and
        // the pulse animation starts.
        if (payButtonShown) {
            mBinding.llBtn.setVisibility(View.VISIBLE);
            mBinding.llBtn.setOnClickListener(v -> {
                if (ClickUtils.isCanClick()) {
                    pay();
                }
            });
            mBinding.ivLoading.getIndeterminateDrawable().setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
            mBinding.rvList.setPadding(0, 0, 0, DisplayUtils.dp2px(80));
            startAnim();
        } else {
            mBinding.llBtn.setVisibility(View.GONE);
            mBinding.rvList.setPadding(0, 0, 0, DisplayUtils.dp2px(12));
            mBinding.pbLoading.getIndeterminateDrawable().setColorFilter(Color.parseColor("#A900FF"), PorterDuff.Mode.SRC_IN);

        }

        /**
         * 设置支付列表
         */
        PayListAdapter payListAdapter = new PayListAdapter(getContext(), shopPayViewModel, channelsList);
        // Marks only the tapped row selected, records it as the current channel and redraws the
        // whole list so every row's background updates.
        payListAdapter.setOnPayItemClickListener((item, index, priceStr) -> {
            for (int i = 0; i < payListAdapter.getItems().size(); i++) {
                if (i == index) {
                    payListAdapter.getItems().get(i).setSelect(true);
                } else {
                    payListAdapter.getItems().get(i).setSelect(false);
                }
            }
            selectedChannel = item;
            selectedIndex = index;
            payListAdapter.notifyDataSetChanged();
            // The title reuses the price text the row displayed, so for the first Google row it
            // matches the store SKU price when one is known.
            String title = getResources().getString(2131821335) + " " + priceStr;
            mBinding.tvTitle.setText(title);
            // Without a pay button, the tap that selects a row also pays, still subject to the
            // ClickUtils rate limit.
            if (!payButtonShown && ClickUtils.isCanClick()) {
                pay();
            }
            if (isFromVip()) {
                AnalyticsEventReporter.vipPaymentChannelClickEvent(selectedChannel.getChannel(), productInfo.getPackageId(), diamondFrom);

            } else {
                // The last argument is 0 when the pay button is shown and 1 when a row tap pays
                // directly; the same encoding is used for the show event below.
                AnalyticsEventReporter.diamondPaymentChannelClickEvent(diamondFrom, pageFrom, selectedChannel.getChannel(), kind, source, productInfo.getPackageId(), profileFrom, payButtonShown ? 0 : 1);

            }

        });
        // Without this callback, changes to channelsList would not reach the adapter.
        channelsList.addOnListChangedCallback(ListChangedCallbacks.getListChangedCallback(payListAdapter));
        mBinding.rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        mBinding.rvList.setAdapter(payListAdapter);


        mBinding.ivClose.setOnClickListener(v -> dismissAllowingStateLoss());
        ViewUtils.expandTouchArea(mBinding.ivClose);

        // Logged once per view creation with the full channel list, before the user picks
        // anything.
        AnalyticsEventReporter.diamondPaymentChannelShowEvent(pageFrom, productInfo.getProductChannels(), diamondFrom, kind, source, profileFrom, payButtonShown ? 0 : 1);

        // Open the bottom sheet fully once it is shown
        getDialog().setOnShowListener(dialog -> {
            // The cast assumes the fragment's dialog is a BottomSheetDialog; the sheet is then set
            // to fully expanded so all channels show without dragging.
            FrameLayout bottomSheet = ((BottomSheetDialog) dialog).findViewById(com.google.android.material.R.id.design_bottom_sheet);
            BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);
        });
    }

    private void startAnim() {
        // All three animators run together over 1500 ms and repeat forever: ivEffect grows to
        // 1.05x width and 1.34x height while fading from opaque to transparent, then restarts from
        // full size.
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(mBinding.ivEffect, "scaleX", 1f, 1.05f);
        scaleX.setRepeatCount(ObjectAnimator.INFINITE);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(mBinding.ivEffect, "scaleY", 1f, 1.34f);
        scaleY.setRepeatCount(ObjectAnimator.INFINITE);
        ObjectAnimator alpha = ObjectAnimator.ofFloat(mBinding.ivEffect, "alpha", 1f, 0f);
        alpha.setRepeatCount(ObjectAnimator.INFINITE);

        AnimatorSet set = new AnimatorSet();
        set.play(scaleX).with(scaleY).with(alpha);
        set.setDuration(1500);
        set.start();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    /**
     * Does nothing until a channel is selected or when Google Play is reported unavailable for
     * this product; the pay event is logged only after a payment call was made.
     */
    private void pay() {
        if (selectedChannel != null) {
            if (shopPayViewModel.isGooglePlayAvailable(getContext(), productInfo)) {
                if (isFromVip()) {
                    shopPayViewModel.pay(getActivity(), selectedChannel, discount, diamondFrom, pageFrom, profileFrom, pageNode);
                } else {
                    // The stored int diamondFrom is turned back into the PayDiamondFrom enum that
                    // the diamond purchase call takes.
                    shopPayViewModel.payForDiamond(getActivity(), selectedChannel, discount, TGAConstant.PayDiamondFrom.valueOf(diamondFrom), pageFrom, profileFrom, pageNode);
                }
                if (isFromVip()) {
                    AnalyticsEventReporter.vipPaymentChannelPayEvent(selectedChannel.getChannel(), productInfo.getPackageId(), diamondFrom);

                } else {
                    AnalyticsEventReporter.paymentChannelPayEvent(selectedChannel.getChannel(), productInfo.getPackageId(), kind, source, diamondFrom, pageFrom, profileFrom);

                }
            }
        }
    }

    private boolean isFromVip() {
        return fromVip;
    }

    /**
     * For products shown only through Google Play, the first channel is taken as the Google one
     * and its store-formatted SKU price is preferred. The list must then hold at least one
     * channel. Otherwise, or when no SKU is loaded, the title uses the product's currency symbol
     * and its price rounded half-up.
     */
    private String getTitle() {
        String title;
        if (shopPayViewModel.isItemShowGpOnly(productInfo)) {
            ProductChannels googleItem = productInfo.getProductChannels().get(0);
            SkuDetails sku = shopPayViewModel.getItemProductSku(googleItem);
            if (sku != null) {
                title = getResources().getString(2131821335) + " " + sku.getPrice();
            } else {
                title = getResources().getString(2131821335) + " " + productInfo.getCurrencySymbol() +
                        PriceUtils.getRoundHalfUpDoubleStr(String.valueOf(productInfo.getPrice()));
            }
        } else {
            title = getResources().getString(2131821335) + " " + productInfo.getCurrencySymbol() +
                    PriceUtils.getRoundHalfUpDoubleStr(String.valueOf(productInfo.getPrice()));
        }
        return title;
    }

    /**
     * Only the indicator that matches the current mode is toggled; INVISIBLE rather than GONE
     * keeps its layout space when hidden.
     */
    @Override
    public void showLoadingView(boolean show) {
        super.showLoadingView(show);
        if (show) {
            if (payButtonShown) {
                mBinding.ivLoading.setVisibility(View.VISIBLE);
            } else {
                mBinding.pbLoading.setVisibility(View.VISIBLE);
            }
        } else {
            if (payButtonShown) {
                mBinding.ivLoading.setVisibility(View.INVISIBLE);
            } else {
                mBinding.pbLoading.setVisibility(View.INVISIBLE);
            }

        }
    }

    @Override
    public void showNetWorkErrView(boolean show) {
        super.showNetWorkErrView(show);
        if (show) {
            // Error and empty states are both drawn by lsvLoading, and hiding either one returns
            // it to the content view.
            mBinding.lsvLoading.showRetry();
        } else {
            mBinding.lsvLoading.showContent();
        }
    }

    @Override
    public void showNoDataView(boolean show) {
        super.showNoDataView(show);
        if (show) {
            mBinding.lsvLoading.showEmpty();
        } else {
            mBinding.lsvLoading.showContent();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removes the clipboard listener along with the view so the system clipboard service does
        // not keep calling this fragment.
        unRegisterClipEvents();
    }

    private void setDebugView() {
        // clipboard is only assigned here, which is why the register and unregister helpers check
        // it for null.
        clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);

        mBinding.layoutDebugTab.getRoot().setVisibility(View.VISIBLE);
        mBinding.layoutDebugTab.textView.setText(pageNode);
        mBinding.layoutDebugTab.textView.setOnClickListener((v) -> {
            // Tapping the label copies pageNode to the clipboard; the resulting clip change is
            // reported through onPrimaryClipChanged.
            if (clipboard != null && pageNode != null) {
                ClipData data = ClipData.newPlainText("share_code", pageNode);
                clipboard.setPrimaryClip(data);
            }
        });
        registerClipEvents();
    }

    @Override
    public void onPrimaryClipChanged() {
        try {
            //剪切板数据发生改变时回调
            if (clipboard.hasPrimaryClip() && clipboard.getPrimaryClip().getItemCount() > 0 && TextUtils.equals(clipboard.getPrimaryClip().getItemAt(0).getText(), pageNode)) {
                Toast.makeText(VideoChatApp.get(), "已复制页面路径", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            LogUtils.e(e);
        }

    }

    private void registerClipEvents() {
        if (clipboard == null) {
            return;
        }
        clipboard.addPrimaryClipChangedListener(this);
    }

    private void unRegisterClipEvents() {
        if (clipboard == null) {
            return;
        }
        clipboard.removePrimaryClipChangedListener(this);
    }
}
