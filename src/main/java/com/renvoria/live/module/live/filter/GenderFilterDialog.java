/*
 * Shows a bottom sheet whose pager holds the gender filter page at index 0 and one shop page at
 * index 1. The gender page calls back through GenderFilterListener: buyClick moves to the shop
 * page and hands that fragment a source code, and dismissDialog closes the sheet. The back key
 * returns from the shop page to the gender page before it closes the dialog. onStart sizes the
 * sheet once the dialog window exists, and each dismissal resets the pager to the gender page.
 */
package com.renvoria.live.module.live.filter;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import com.renvoria.live.R;
import androidx.viewpager.widget.ViewPager;

import com.common.architecture.base.BaseBottomDialogFragment;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.renvoria.live.data.source.local.LocalDataSourceImpl;
import com.renvoria.live.databinding.DialogLiveGenderFilterBinding;
import com.renvoria.live.module.shop.fragment.style1.ShopStyle1Fragment;
import com.renvoria.live.module.shop.fragment.style2.ShopStyle2Fragment;
import com.renvoria.live.ui.widget.bottomsheet.ViewPagerBottomSheetBehavior;
import com.renvoria.live.ui.widget.bottomsheet.ViewPagerBottomSheetDialog;
import com.renvoria.live.ui.widget.wvp.WrappingViewPager;
import com.zego.utils.DeviceInfoManager;

import java.util.ArrayList;
import java.util.List;

import unnamed.ViewUtils;

public class GenderFilterDialog extends BaseBottomDialogFragment<DialogLiveGenderFilterBinding> implements GenderFilterFragment.GenderFilterListener, DialogInterface.OnKeyListener{

    /**
     * initView creates only one of these two fields and leaves the other null; initView and
     * buyClick test for null to find the active shop fragment.
     */
    public ShopStyle1Fragment shopStyle1Fragment;
    public ShopStyle2Fragment shopStyle2Fragment;
    public List<Fragment> fragments = new ArrayList<>();
    /**
     * Page last selected from code: 0 for the gender page, fragments.size() - 1 for the shop page.
     * Swipes do not update it.
     */
    public int currentPage;

    /**
     * Assigned in onStart and null before then, which is why onPageChange checks it.
     */
    public ViewPagerBottomSheetBehavior<FrameLayout> bottomSheetBehavior;

    public FrameLayout bottomSheetView;

    public GenderFilterDialog(String pageNode) {
        super(pageNode);
    }

    @Override
    public int getResId() {
        return com.renvoria.live.R.layout.dialog_live_gender_filter;
    }

    /**
     * Posts updateScrollingChild so the sheet behavior looks up the scrolling child again for the
     * newly selected page, in a later main-thread message after the selection call returns.
     */
    private void onPageChange(WrappingViewPager viewPager) {
        if (viewPager != null && bottomSheetBehavior != null) {
            viewPager.post(() -> bottomSheetBehavior.updateScrollingChild());
        }
    }

    @Override
    public void bindData() {
        setDialogSize(getDialog());
        initView();
        initListener();
    }

    private void initView() {
        GenderFilterFragment genderFilterFragment = GenderFilterFragment.create(pageNode);
        genderFilterFragment.setListener(this);
        fragments.add(genderFilterFragment);
        // A user-config value of 2 selects the style-2 shop page; any other value selects style 1.
        // Either shop's listener animates back to the gender page.
        if (LocalDataSourceImpl.getInstance().getUserConfig().getSmallStorePageDisplayTest() == 2) {
            shopStyle2Fragment = ShopStyle2Fragment.create(pageNode);
            shopStyle2Fragment.setShopListener(() -> {
                currentPage = 0;
                mBinding.vpFilter.setCurrentItem(currentPage, true);
            });
            fragments.add(shopStyle2Fragment);
        } else {
            shopStyle1Fragment = ShopStyle1Fragment.create(pageNode);
            shopStyle1Fragment.setShopListener(() -> {
                currentPage = 0;
                mBinding.vpFilter.setCurrentItem(currentPage, true);
            });
            fragments.add(shopStyle1Fragment);
        }

        FilterPagerAdapter filterPagerAdapter = new FilterPagerAdapter(getChildFragmentManager(),
                fragments);
        // The shop fragment reports a height from its global layout pass, and that height is
        // forwarded to the adapter's setPadding.
        if (shopStyle1Fragment != null) {
            shopStyle1Fragment.setOnGlobalLayoutListener(height -> filterPagerAdapter
                    .setPadding(height));
        }
        if (shopStyle2Fragment != null) {
            shopStyle2Fragment.setOnGlobalLayoutListener(height -> filterPagerAdapter
                    .setPadding(height));
        }
        mBinding.vpFilter.setOffscreenPageLimit(2);
        mBinding.vpFilter.setAdapter(filterPagerAdapter);
        // Every page selection, by swipe or from code, re-targets the sheet's scrolling child.
        mBinding.vpFilter.addOnPageChangeListener(
                new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                    }

                    @Override
                    public void onPageSelected(int position) {
                        onPageChange(mBinding.vpFilter);
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }
                });
        ViewUtils.expandTouchArea(mBinding.ivClose);
    }

    private void initListener() {
        mBinding.ivClose.setOnClickListener(v -> dismissAllowingStateLoss());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style must be set before the dialog is built, because onCreateDialog passes
        // getTheme() to the dialog.
        setStyle(STYLE_NO_TITLE, com.renvoria.live.R.style.AppTheme_TransparentDialogStyle);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // onStart casts getDialog() to this type, so the two must stay in step.
        return new ViewPagerBottomSheetDialog(getContext(), getTheme());
    }

    @Override
    public void onStart() {
        super.onStart();
        // Finds the sheet container by the Material bottom-sheet id through the dialog's delegate.
        // This needs the dialog content to exist, which holds by onStart.
        bottomSheetView = ((ViewPagerBottomSheetDialog) getDialog()).getDelegate()
                .findViewById(R.id.design_bottom_sheet);
        bottomSheetBehavior = ViewPagerBottomSheetBehavior.from(bottomSheetView);
        // Example: a 2000 px screen gives a 1600 px peek height and pager maximum height; the cast
        // drops any fraction.
        int peekHeight = (int) (DeviceInfoManager.getScreenHeight(getContext()) * 0.8f);
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        bottomSheetBehavior.setPeekHeight(peekHeight);
        mBinding.vpFilter.setMaxHeight(peekHeight);

        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.setOnKeyListener(this);
        }
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        //每次dismiss要恢复到列表
        currentPage = 0;
        mBinding.vpFilter.setCurrentItem(currentPage);
    }

    @Override
    public void buyClick(int from) {
        // With the two pages built in initView this is index 1, the shop page. The gender fragment
        // sends 4 for female, 5 for random and 13 for its more button, and that code goes to
        // whichever shop fragment exists.
        currentPage = fragments.size() - 1;
        mBinding.vpFilter.setCurrentItem(currentPage, true);
        if (shopStyle1Fragment != null) {
            shopStyle1Fragment.setFrom(from);
        } else if (shopStyle2Fragment != null) {
            shopStyle2Fragment.setFrom(from);
        }
    }

    @Override
    public void dismissDialog() {
        dismissAllowingStateLoss();
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Only the key-up of back is consumed. Returning true keeps the dialog's own back handling
        // from also cancelling it. Key-down and other keys return false.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            if (currentPage > 0) {
                //后退到列表
                currentPage = 0;
                mBinding.vpFilter.setCurrentItem(currentPage, true);
            } else {
                //关闭弹窗
                dismissAllowingStateLoss();
            }
            return true;
        }
        return false;
    }

    public void setCanDrag(boolean enable) {
        // Sets whether the dialog can be cancelled. getDialog() must be non-null, so call this
        // only while the dialog exists.
        getDialog().setCancelable(enable);
    }
}
