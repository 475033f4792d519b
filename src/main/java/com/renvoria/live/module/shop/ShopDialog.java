/*
 * Bottom-sheet store dialog that hosts one store fragment in a pager. The local user config's
 * small-store style picks the fragment: 2 gives style 2 and any other value gives style 1.
 * bindData sizes the dialog, builds the pager, then registers the close button and payment
 * listeners. A ShopPayEvent or PayResultEvent sets paySuccess and dismisses the dialog one second
 * later if its activity is still alive, and onDismiss drops the event bus registration.
 */
package com.renvoria.live.module.shop;

import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import com.renvoria.live.R;

import com.common.architecture.base.BaseBottomDialogFragment;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.renvoria.live.data.source.local.LocalDataSourceImpl;
import com.renvoria.live.databinding.DialogShopBinding;
import com.renvoria.live.module.live.filter.FilterPagerAdapter;
import com.renvoria.live.module.pay.event.PayResultEvent;
import com.renvoria.live.module.pay.event.ShopPayEvent;
import com.renvoria.live.module.shop.fragment.style1.ShopStyle1Fragment;
import com.renvoria.live.module.shop.fragment.style2.ShopStyle2Fragment;
import com.module.common.analytics.constant.TGAConstant;
import com.zego.utils.DeviceInfoManager;

import java.util.ArrayList;
import java.util.List;

import unnamed.ViewUtils;
import unnamed.EventBus;
import unnamed.TaskExecutor;

public class ShopDialog extends BaseBottomDialogFragment<DialogShopBinding> {
    /**
     * Holds the single fragment that initView adds.
     */
    public List<Fragment> pageFragments = new ArrayList<>();
    public int payFrom;
    /**
     * Set by either payment event and exposed through isPaySuccess.
     */
    public boolean paySuccess;


    public ShopDialog(String pageNode) {
        super(pageNode);
    }

    public static ShopDialog create(TGAConstant.PayDiamondFrom from, int bundleData, String pageNode) {
        ShopDialog dialog = new ShopDialog(pageNode);
        Bundle bundle = getOpenBundle(from.from, bundleData);
        dialog.setArguments(bundle);
        return dialog;
    }

    /**
     * Writes the source code under "data", which initView reads back, and the extra value under
     * "bundle_data".
     */
    public static Bundle getOpenBundle(int from, int bundleData) {
        Bundle bundle = new Bundle();
        bundle.putInt("data", from);
        bundle.putInt("bundle_data", bundleData);
        return bundle;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, 2131886095);
    }

    private void initListener() {
        mBinding.closeButton.setOnClickListener(view -> {
            dismissAllowingStateLoss();
        });
        // The delayed dismissal checks the activity again, because after a second the host may be
        // gone or finishing.
        EventBus.getDefault().register(this, ShopPayEvent.class, ShopPayEvent.class, t -> {
            paySuccess = true;
            TaskExecutor.runOnUIThread(() -> {
                if (getActivity() != null && !getActivity().isFinishing()) {
                    dismissAllowingStateLoss();
                }

            }, 1000);
        });
        EventBus.getDefault().register(this, PayResultEvent.class, PayResultEvent.class, t -> {
            paySuccess = true;
            TaskExecutor.runOnUIThread(() -> {
                if (getActivity() != null && !getActivity().isFinishing()) {
                    dismissAllowingStateLoss();
                }

            }, 1000);
        });

    }

    public boolean isPaySuccess() {
        return paySuccess;
    }

    private void initView() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Without arguments, payFrom keeps its default 0.
            payFrom = bundle.getInt("data");
        }
        int style = LocalDataSourceImpl.getInstance().getUserConfig().getSmallStorePageDisplayTest();
        if (style == 2) {
            ShopStyle2Fragment shopStyle2Fragment = ShopStyle2Fragment.create(TGAConstant.PayDiamondFrom.valueOf(payFrom), pageNode);
            // The fragment's shop listener closes the dialog.
            shopStyle2Fragment.setShopListener(() -> dismissAllowingStateLoss());
            pageFragments.add(shopStyle2Fragment);
        } else {
            ShopStyle1Fragment shopStyle1Fragment = ShopStyle1Fragment.create(TGAConstant.PayDiamondFrom.valueOf(payFrom), pageNode);
            shopStyle1Fragment.setShopListener(() -> dismissAllowingStateLoss());
            pageFragments.add(shopStyle1Fragment);
        }
        FilterPagerAdapter mAdapter = new FilterPagerAdapter(getChildFragmentManager(), pageFragments);
        mBinding.viewPager.setAdapter(mAdapter);
        ViewUtils.expandTouchArea(mBinding.closeButton);
    }


    @Override
    public void bindData() {
        setDialogSize(getDialog());
        initView();
        // Listeners are registered after the pager exists, so a payment event can only dismiss a
        // fully built dialog.
        initListener();
    }


    @Override
    public void onStart() {
        super.onStart();
        // Expands the sheet and uses 80% of the screen height as both the peek height and the
        // pager's maximum height; a 2000 px screen gives 1600 px.
        int height = (int) ((float) DeviceInfoManager.getScreenHeight(getContext()) * 0.8F);
        BottomSheetDialog d = (BottomSheetDialog) getDialog();
        BottomSheetBehavior<FrameLayout> bottomSheetBehavior = BottomSheetBehavior.from((FrameLayout) d.findViewById(R.id.design_bottom_sheet));
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        bottomSheetBehavior.setPeekHeight(height);
        mBinding.viewPager.setMaxHeight(height);
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // Unregisters both payment subscriptions, whichever way the dialog closed.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public int getResId() {
        return 2131493027;
    }
}
