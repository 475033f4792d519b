/*
 * Checks the limited-time discount offer against the loopback servers.
 * ShopPayViewModel.requestDiscountDiamond asks the server for an offer for a scene number. When
 * one is returned, a LimitedDiscountDialog appears and the shared CountdownManager timer starts.
 * While that timer runs, the view model asks for no further offer, and GoldNotEnoughDialog lists
 * the running offer first. CountdownManager is a process-wide singleton, so every test stops its
 * timer first.
 */
package com.renvoria.live.jobs.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.module.common.analytics.constant.TGAConstant;
import com.renvoria.live.LoopbackServers;
import com.renvoria.live.app.VideoChatApp;
import com.renvoria.live.data.ShopPayViewModel;
import com.renvoria.live.module.pay.GoldNotEnoughDialog;
import com.renvoria.live.module.pay.TransparentDialogActivity;
import com.renvoria.live.module.shop.ShopActivity;
import com.renvoria.live.module.shop.discount.style1.LimitedDiscountDialog;
import com.renvoria.live.module.shop.view.ShopItemDiscountView;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import unnamed.CountdownManager;

/** Limited-time discount: the offer popup with its countdown, and the gold-not-enough offer. */
@RunWith(RobolectricTestRunner.class)
public class DiscountOffersTest {
    @BeforeClass
    public static void servers() throws Exception {
        LoopbackServers.start();
    }

    /**
     * Stops any countdown left over from an earlier test in this JVM, since a running timer blocks
     * new offer requests.
     */
    @Before
    public void noOfferRunning() {
        CountdownManager.get().stopTimer();
    }

    /** Leaving an IM chat (scene 4) starts the server's offer: a popup with the countdown, shown once. */
    @Test
    public void discountOfferPopsUpWithCountdown() {
        ShopSession.signIn();
        ShopActivity shop = ShopSession.openShop();
        ShopPayViewModel pay = VideoChatApp.get().getAppViewModelProvider().get(ShopPayViewModel.class);
        pay.requestDiscountDiamond("4");
        ShopSession.await(() -> dialog(shop, LimitedDiscountDialog.class) != null);
        LimitedDiscountDialog offer = dialog(shop, LimitedDiscountDialog.class);
        // The offer shows 300 gold at $0.99 against an original price of $2.99.
        assertEquals("+300", offer.goldText.getText().toString());
        assertEquals("$0.99", offer.priceText.getText().toString());
        assertEquals("$2.99", offer.originalPriceText.getText().toString());
        assertEquals(View.VISIBLE, offer.countdownLayout.getVisibility());
        // Advances the main looper's clock by two seconds so the countdown text ticks down.
        shadowOf(shop.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Only the 29:5 prefix is matched, which tolerates a tick either way of the exact second.
        assertTrue(offer.countdownText.getText().toString(), offer.countdownText.getText().toString().contains("29:5"));
        assertEquals(View.VISIBLE, shop.mBinding.bottomBar.getVisibility());

        // While the countdown runs no second offer is asked for; a scene not named by the offer shows none.
        pay.requestDiscountDiamond("4");
        // With the countdown running, the call returns without starting a request, so the flag is
        // already false.
        assertFalse(pay.isRequestDiscount);
        // The timer is stopped and the popup removed so the next request is not blocked by the
        // running offer.
        CountdownManager.get().stopTimer();
        offer.dismissAllowingStateLoss();
        pay.requestDiscountDiamond("2");
        // The request for scene 2 is awaited to its end; the timer staying off shows the server
        // offered nothing for that scene.
        ShopSession.await(() -> !pay.isRequestDiscount);
        assertFalse(CountdownManager.get().isStart());
    }

    /** Gold not enough: the running offer first (with its countdown), then the second product. */
    @Test
    public void goldNotEnoughOffersDiscountAndProducts() {
        ShopSession.signIn();
        ShopActivity shop = ShopSession.openShop();
        VideoChatApp.get().getAppViewModelProvider().get(ShopPayViewModel.class).requestDiscountDiamond("1");
        // Scene 1 must start an offer before the gold-not-enough page opens, so that page has an
        // offer to list first.
        ShopSession.await(CountdownManager.get()::isStart);
        TransparentDialogActivity.start(shop, 3, TGAConstant.PayDiamondFrom.QUICK_MATCH_NOT_ENOUGH.from, "-1", "test");
        // Robolectric only records the started intent, so the test builds the host activity from
        // it.
        Intent intent = shadowOf(shop).getNextStartedActivity();
        TransparentDialogActivity host = Robolectric.buildActivity(TransparentDialogActivity.class, intent).setup().get();
        // The dialog is awaited together with its product list, which fills in after the dialog
        // appears.
        ShopSession.await(() -> dialog(host, GoldNotEnoughDialog.class) != null
                && dialog(host, GoldNotEnoughDialog.class).shownProducts.size() == 2);
        GoldNotEnoughDialog dialog = dialog(host, GoldNotEnoughDialog.class);
        // The 300-gold offer leads and the 600-gold product follows. The first row is drawn as a
        // ShopItemDiscountView.
        assertEquals(300, dialog.shownProducts.get(0).getGold());
        assertEquals(600, dialog.shownProducts.get(1).getGold());
        assertTrue(dialog.mBinding.llProductContainer.getChildAt(0) instanceof ShopItemDiscountView);
    }

    /**
     * Returns the first fragment of the given type in the activity's fragment manager, or null.
     * Only fragments added directly to that manager are searched.
     */
    private static <T extends Fragment> T dialog(FragmentActivity activity, Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        return null;
    }
}
