/*
 * Bottom sheet for topping up diamonds during a live video. create stores a source string in the
 * arguments, and onViewCreated reads it and builds a ChargePanel inside the gift layout. Clicks on
 * balance items go to payment: an item with a single product channel pays directly through
 * ShopPayViewModel, while an item with several channels opens PayDialog. Every click on an item
 * that has channels is reported to analytics. The live user-asset LiveData feeds the balance into
 * the panel until onDestroy removes the observer.
 */
package com.renvoria.live.module.live;

import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.android.im.http.model.IMGiftShopBean;
import com.renvoria.live.app.AppViewModelFactory;
import com.renvoria.live.app.VideoChatApp;
import com.renvoria.live.data.ShopPayViewModel;
import com.renvoria.live.data.source.http.response.ShopProductInfo;
import com.renvoria.live.data.source.local.LocalDataSourceImpl;
import com.renvoria.live.databinding.DialogLiveChargeBinding;
import com.renvoria.live.module.common.mvvm.dialog.CommonMvvmBottomDialogFragment;
import com.renvoria.live.module.pay.PayDialog;
import com.module.common.analytics.constant.TGAConstant;

import unnamed.AnalyticsEventReporter;
import unnamed.ChargeCallback;
import unnamed.ChargePanel;

public class LiveChargeDialog extends CommonMvvmBottomDialogFragment<DialogLiveChargeBinding, LiveChargeViewModel> {
    /**
     * Created in onViewCreated and released in onDestroyView, so it is only usable between those
     * two callbacks.
     */
    public ChargePanel chargePanel;

    /**
     * Holds the last balance seen by balanceObserver. It starts at 0, so the panel shows 0 until
     * the LiveData delivers a value.
     */
    public int giftBalance;
    public ShopPayViewModel payViewModel;
    public LiveData<Integer> liveAsset;
    /**
     * Source value taken from the "data" argument, or "-1" when that is empty. It is passed along
     * to payment, PayDialog and analytics.
     */
    public String dataValue;

    public DialogInterface.OnShowListener showListener;

    /**
     * Copies each new asset value into giftBalance and into the panel, keeping the two in step.
     */
    public Observer<Integer> balanceObserver = integer -> {
        giftBalance = integer;
        chargePanel.setGiftBalance(integer);
    };

    public LiveChargeDialog(String pageNode) {
        super(pageNode);
    }

    /**
     * The value travels in a Bundle so it survives fragment recreation. showListener, by contrast,
     * is a plain field and does not.
     */
    public static LiveChargeDialog create(String data, String pageNode) {
        LiveChargeDialog dialog = new LiveChargeDialog(pageNode);
        Bundle bundle = new Bundle();
        bundle.putString("data", data);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public int getResId() {
        return 2131493011;
    }

    @Override
    public void bindData() {

    }

    @Override
    public int initVariableId() {
        return 4;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle bundle = getArguments();
        // If there are no arguments at all, dataValue stays null. A null or empty "data" becomes
        // "-1". For example, create("", node) gives "-1" and create("7", node) gives "7".
        if (bundle != null) {
            dataValue = bundle.getString("data");
            if (TextUtils.isEmpty(dataValue)) {
                dataValue = "-1";
            }
        }

        // The cast assumes the host activity is an AppCompatActivity.
        chargePanel = new ChargePanel((AppCompatActivity) getActivity(), mBinding.chargeGiftLayout.getRoot(), false, dataValue);
        initView();
        mBinding.chargeGiftLayout.topView.setTextColor(Color.WHITE);

        // The listener is invoked here by hand, once the panel is built, with the current dialog.
        if (showListener != null) {
            showListener.onShow(getDialog());
        }
    }

    private void initView() {
        chargePanel.setCallback(new ChargeCallback() {
            @Override
            public void onChargeBackPress() {
                dismissAllowingStateLoss();
            }

            @Override
            public void onClickBalance(IMGiftShopBean bean) {
                ShopProductInfo item = (ShopProductInfo) bean.organicData;

                // Items with a null or empty channel list do nothing and are not reported.
                if (item.getProductChannels() != null && item.getProductChannels().size() > 0) {
                    String payChannel = null;
                    // If Google Play is unavailable, payChannel stays null, and the analytics
                    // event below still fires with a null channel.
                    if (payViewModel.isGooglePlayAvailable(getContext(), item)) {
                        if (item.getProductChannels().size() == 1) {
                            payViewModel.payForDiamond(getActivity(), item.getProductChannels().get(0), false,
                                    TGAConstant.PayDiamondFrom.VIDEO_LIVING_NOT_ENOUGH, 8, dataValue, pageNode);
                            // "0" marks a direct payment on the single channel; "1" marks that the
                            // channel picker was shown.
                            payChannel = "0";
                        } else {
                            PayDialog.create(item, false, TGAConstant.PayDiamondFrom.VIDEO_LIVING_NOT_ENOUGH.from,
                                            8, 0, item.getIsHot(), dataValue, pageNode)
                                    .show(getFragmentManager());
                            payChannel = "1";
                        }
                    }

                    AnalyticsEventReporter.diamondItemClickEvent(8, String.valueOf(item.getPackageId()),
                            17, dataValue, payChannel);
                }
            }
        });
        // The observer is registered with this fragment as lifecycle owner. onDestroy also removes
        // it explicitly.
        this.liveAsset = LocalDataSourceImpl.getInstance().getLiveUserAsset();
        this.liveAsset.observe(this, balanceObserver);
        // The current balance (0 on first show) is pushed before showGift, so the panel has a
        // value before the LiveData emits.
        chargePanel.setGiftBalance(giftBalance);
        chargePanel.showGift();
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // payViewModel comes from the app-wide provider, so it is shared with other screens rather
        // than scoped to this dialog. The click handlers use it.
        payViewModel = VideoChatApp.get().getAppViewModelProvider().get(ShopPayViewModel.class);
    }

    @Override
    public ViewModelProvider.Factory onBindViewModelFactory() {
        return AppViewModelFactory.getInstance(mActivity.getApplication());
    }

    @Override
    public Class<LiveChargeViewModel> onBindViewModel() {
        return LiveChargeViewModel.class;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, 2131886101);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The dialog is sized before the base class inflates the view.
        setDialogSize(getDialog());
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This assumes onViewCreated ran and created chargePanel.
        chargePanel.onDestroy();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (liveAsset != null) {
            liveAsset.removeObserver(balanceObserver);
        }
    }

    public LiveChargeDialog setOnShowListener(DialogInterface.OnShowListener listener) {
        this.showListener = listener;
        return this;
    }
}
