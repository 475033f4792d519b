/*
 * Bottom sheet for sending gifts to a user during a live call, with a shop page for topping up.
 * create stores the target IMUser and an initial gift position. onViewCreated reads them, builds a
 * GiftPanel, and sends gift clicks to sendGift and discount or balance clicks to pay. The balance
 * comes from the live user-asset LiveData. After pay starts a purchase, awaitingTopUp makes the
 * next rise in balance switch the panel back to the gift page. Each gift sent is deducted locally,
 * and a user-info refresh event is scheduled two seconds after the last send.
 */
package com.renvoria.live.module.live;

import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.android.im.http.model.IMGiftBean;
import com.android.im.http.model.IMGiftShopBean;
import com.android.im.model.IMUser;
import com.android.im.model.message.GiftScene;
import com.android.im.model.newmsg.MsgGiftEntity;
import com.renvoria.live.app.AppViewModelFactory;
import com.renvoria.live.app.VideoChatApp;
import com.renvoria.live.data.ShopPayViewModel;
import com.renvoria.live.data.source.http.response.CommodityResponse;
import com.renvoria.live.data.source.http.response.ShopProductInfo;
import com.renvoria.live.data.source.local.LocalDataSourceImpl;
import com.renvoria.live.databinding.DialogLiveGiftBinding;
import com.renvoria.live.module.common.mvvm.dialog.CommonMvvmBottomDialogFragment;
import com.renvoria.live.module.pay.PayDialog;
import com.module.common.analytics.constant.TGAConstant;

import unnamed.AnalyticsEventReporter;
import unnamed.EventBus;
import unnamed.GiftPanel;
import unnamed.MessageSender;
import unnamed.ShopClickListener;
import unnamed.ToastUtils;

public class LiveGiftDialog extends CommonMvvmBottomDialogFragment<DialogLiveGiftBinding, LiveGiftViewModel> {
    /**
     * Built in onViewCreated and released in onDestroyView.
     */
    public GiftPanel giftView;
    public IMUser targetUser;
    /**
     * Stays 0 when no target user was passed in the arguments.
     */
    public long targetUid;
    /**
     * Local copy of the balance. balanceObserver sets it, and doSendGift lowers it before the
     * server reports back.
     */
    public int giftBalance;
    public ShopPayViewModel payViewModel;
    /**
     * Set by pay and cleared only when a later balance exceeds the previous one.
     */
    public boolean awaitingTopUp = false;
    /**
     * Used only for the delayed user-info refresh. onDestroy clears all of its callbacks.
     */
    public Handler handler = new Handler();
    public LiveData<Integer> liveAsset;

    public DialogInterface.OnShowListener showListener;

    /**
     * Passed to GiftPanel as the initial position. It is 0 if the argument is missing, because
     * getInt defaults to 0.
     */
    public int initialGiftPosition = 0;

    public Observer<Integer> balanceObserver = integer -> {
        // after a top-up, switch back to the gift page once the balance has grown
        if (integer > giftBalance && awaitingTopUp) {

            giftView.showGiftPage();
            awaitingTopUp = false;
        }
        giftBalance = integer;
        giftView.setGiftBalance(integer);
    };
    /**
     * Posts the "token_get_user_info" event with no payload.
     */
    public Runnable userInfoRefresher = () -> EventBus.getDefault().sendNoMsg("token_get_user_info");

    public LiveGiftDialog(String pageNode) {
        super(pageNode);
    }

    public static LiveGiftDialog create(IMUser imUser, String pageNode, int initialPosition) {
        LiveGiftDialog dialog = new LiveGiftDialog(pageNode);
        Bundle bundle = new Bundle();
        // The IMUser is stored as a Serializable, so it is copied into the Bundle rather than
        // shared by reference.
        bundle.putSerializable("im_user", imUser);
        bundle.putInt("data", initialPosition);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public int getResId() {
        return 2131493013;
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
        if (bundle != null) {
            targetUser = (IMUser) bundle.getSerializable("im_user");
            initialGiftPosition = bundle.getInt("data");
            if (targetUser != null) {
                targetUid = targetUser.getUid();

            }
        }

        // The cast assumes the host activity is an AppCompatActivity.
        giftView = new GiftPanel((AppCompatActivity) getActivity(), mBinding.giftLayout.getRoot(), false, initialGiftPosition, 4);
        initIMInputView();
        mBinding.giftLayout.topView.setTextColor(Color.WHITE);
        if (showListener != null) {
            showListener.onShow(getDialog());
        }
    }

    private void initIMInputView() {
        giftView.setGiftCallback(new ShopClickListener() {
            @Override
            public void onClickDiscountItem(ShopProductInfo item) {
                pay(item);
            }

            @Override
            public void onClickBalance(IMGiftShopBean bean) {
                ShopProductInfo item = (ShopProductInfo) bean.organicData;
                pay(item);
            }

            @Override
            public void onClickGiftItem(int giftType, CommodityResponse.Data item, int giftCategoryType) {
                sendGift(item);
            }
        });
        // The observer is registered with this fragment as owner and also removed explicitly in
        // onDestroy.
        liveAsset = LocalDataSourceImpl.getInstance().getLiveUserAsset();
        liveAsset.observe(this, balanceObserver);
        // The current balance (0 on first show) is set before showGift, so the panel has a value
        // before the LiveData emits.
        giftView.setGiftBalance(giftBalance);
        giftView.showGift();
    }

    /**
     * Payment for a discount or balance item. It uses the same one-channel-versus-picker split as
     * the charge dialog, with a fixed source value of "-1".
     */
    private void pay(ShopProductInfo item) {
        if (item == null) {
            return;
        }

        // A null item, no channels, or Google Play being unavailable all return without paying,
        // reporting, or setting awaitingTopUp.
        if (item.getProductChannels() != null && item.getProductChannels().size() > 0) {
            if (payViewModel.isGooglePlayAvailable(getContext(), item)) {
                String payChannel;
                if (item.getProductChannels().size() == 1) {
                    payViewModel.payForDiamond(getActivity(), item.getProductChannels().get(0), false,
                            TGAConstant.PayDiamondFrom.LIVE_VIDEO_GIFT, 4, "-1", pageNode);
                    payChannel = "0";
                } else {
                    PayDialog.create(item, false, TGAConstant.PayDiamondFrom.LIVE_VIDEO_GIFT.from, 4, 0, item.getIsHot(), "-1", pageNode)
                            .show(getFragmentManager());
                    payChannel = "1";
                }
                // This is set as soon as the payment flow opens, whether or not the purchase
                // completes.
                awaitingTopUp = true;
                AnalyticsEventReporter.diamondItemClickEvent(4, String.valueOf(item.getPackageId()), 11, "-1", payChannel);
            }
        }
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // The shared app-wide ShopPayViewModel that pay depends on.
        payViewModel = VideoChatApp.get().getAppViewModelProvider().get(ShopPayViewModel.class);
    }

    @Override
    public ViewModelProvider.Factory onBindViewModelFactory() {
        return AppViewModelFactory.getInstance(mActivity.getApplication());
    }

    @Override
    public Class<LiveGiftViewModel> onBindViewModel() {
        return LiveGiftViewModel.class;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, 2131886101);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setDialogSize(getDialog());
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This assumes onViewCreated ran and created giftView.
        giftView.onDestroy();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (liveAsset != null) {
            liveAsset.removeObserver(balanceObserver);
        }
        // Drops any pending user-info refresh so it cannot fire after the dialog is destroyed.
        handler.removeCallbacksAndMessages(null);
    }

    private void sendGift(CommodityResponse.Data data) {
        // A gift costing more than the balance opens the shop page and shows a toast. An equal
        // balance is enough: with a balance of 50, a gift of 50 is sent.
        if (giftBalance < data.getValue()) {
            giftView.showShopPage(11);
            ToastUtils.showShort(VideoChatApp.get(), 2131820650);
            return;
        }
        doSendGift(data);
    }

    private void doSendGift(CommodityResponse.Data data) {
        // If MessageSender has no current user, nothing is sent and the balance is left unchanged.
        if (MessageSender.getInstance().isNullUser())
            return;

        MessageSender.getInstance().sendLiveGift(targetUid, targetUser,
                new IMGiftBean(data.getAnimation(), data.getId(), data.getImage(), data.getName(),
                        MsgGiftEntity.GiftType.NORMAL.value(), data.getValue(), data.getKind(), data.isVoice()),
                GiftScene.MEDIA_CALL);

        // The gift is deducted locally right away. A later LiveData value passes through
        // balanceObserver and overwrites this number.
        giftBalance = giftBalance - data.getValue();
        // A negative result stays in giftBalance, but the panel is not updated and keeps its
        // previous value.
        if (giftBalance >= 0) {
            giftView.setGiftBalance(giftBalance);
        }

        // Removing the pending refresh first debounces it. Three gifts sent within two seconds
        // produce one refresh, two seconds after the last.
        handler.removeCallbacks(userInfoRefresher);
        handler.postDelayed(userInfoRefresher, 2 * 1000);
    }

    /**
     * Unlike the charge dialog's setter, this one returns nothing, so it cannot be chained.
     */
    public void setOnShowListener(DialogInterface.OnShowListener listener) {
        this.showListener = listener;
    }

}
