/*
 * Inflates one layout of each binding family through DataBindingUtil on an activity-themed
 * inflater and checks what the calling code relies on: the generated Impl class, include fields
 * reachable under both names and attached to the root, and a layout variable that binds. Each test
 * takes its own activity, so no view state is shared between tests.
 */
package com.renvoria.live.databinding;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.renvoria.live.BR;
import com.renvoria.live.R;
import com.renvoria.live.data.source.http.response.ShopProductInfo;
import com.renvoria.live.module.report.UserReportViewModel;
import com.renvoria.live.module.settings.SettingsViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * One layout per binding family inflates through DataBindingUtil (the app's mapper picks the Impl by the
 * root tag), fills the fields its callers read and binds its variable.
 */
@RunWith(RobolectricTestRunner.class)
public class BindingFamiliesTest {

    private LayoutInflater inflater() {
        // A fresh, set-up activity supplies a context for inflation; the theme is applied before
        // LayoutInflater.from so inflated views resolve AppTheme attributes.
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.setTheme(R.style.AppTheme);
        return LayoutInflater.from(activity);
    }

    private Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Activity family: the settings rows are included bindings; the itemSwitch* names read the same rows. */
    @Test
    public void settingsActivityBindsRowsAndViewModel() {
        ActivitySettingsBinding binding = DataBindingUtil.inflate(inflater(), R.layout.activity_settings, null, false);
        assertTrue(binding instanceof ActivitySettingsBindingImpl);
        // The two names must be the same field object, not two copies of the row.
        assertSame(binding.itemMessage, binding.itemSwitchMessage);
        // A non-null parent shows the included row really sits in the inflated tree.
        assertNotNull(binding.itemSwitchBlurNotification.getRoot().getParent());
        SettingsViewModel vm = new SettingsViewModel(app(), null);
        // setVariable returns true only when the layout declares that variable, so false would
        // mean vm is not bound by this layout.
        assertTrue(binding.setVariable(BR.vm, vm));
        // Runs the pending bindings now instead of waiting for the next frame, so getVm below sees
        // the value.
        binding.executePendingBindings();
        assertSame(vm, binding.getVm());
    }

    /** Fragment family: the random-limit include is bound and reachable under both names the callers use. */
    @Test
    public void videoMatchFragmentBindsLimitInclude() {
        FragmentVideoMatchBinding binding = DataBindingUtil.inflate(inflater(), R.layout.fragment_video_match, null, false);
        assertSame(binding.limitLayout, binding.layoutRandomLimit);
        // The include's root is parented directly to the fragment binding's root.
        assertSame(binding.getRoot(), binding.layoutRandomLimit.getRoot().getParent());
        assertNotNull(binding.layoutRandomLimit.tvUnlock);
        assertNotNull(binding.layoutMatching);
    }

    /** Dialog family: the report reasons are found and the view model binds. */
    @Test
    public void userReportDialogBindsReasonsAndViewModel() {
        DialogUserReportBinding binding = DataBindingUtil.inflate(inflater(), R.layout.dialog_user_report, null, false);
        assertNotNull(binding.tvPorn);
        assertNotNull(binding.tvCancelAction);
        UserReportViewModel vm = new UserReportViewModel(app());
        assertTrue(binding.setVariable(BR.vm, vm));
        binding.executePendingBindings();
        assertSame(vm, binding.getVm());
    }

    /** Item family: a shop row binds the coinProductInfo variable. */
    @Test
    public void shopItemBindsProduct() {
        ItemDiamondShopStyle2Binding binding = DataBindingUtil.inflate(inflater(), R.layout.item_diamond_shop_style2,
                new FrameLayout(app()), false);
        ShopProductInfo product = new ShopProductInfo();
        assertTrue(binding.setVariable(BR.coinProductInfo, product));
        binding.executePendingBindings();
        // Reads the generated field directly to confirm the variable was stored, not just
        // accepted.
        assertSame(product, binding.mCoinProductInfo);
        assertNotNull(binding.priceText);
    }

    /** Layout family: status_view binds its print_item header through sIncludes. */
    @Test
    public void statusViewBindsIncludedHeader() {
        StatusViewBinding binding = DataBindingUtil.inflate(inflater(), R.layout.status_view, null, false);
        // The header include's root hangs directly under the status view's root.
        assertSame(binding.getRoot(), binding.logHeader.getRoot().getParent());
        assertNotNull(binding.logList);
    }
}
