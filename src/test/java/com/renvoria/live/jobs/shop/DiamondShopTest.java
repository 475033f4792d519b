/*
 * Exercises the diamond shop against the loopback servers and BillingClient's test hooks.
 * ShopSession signs in and opens ShopActivity, whose product list comes from the server. A tap on
 * a row either opens PayDialog or starts a Google Play purchase through ShopPayViewModel.
 * Purchases are driven by setting SKU details and owned purchases on BillingClient. Results are
 * observed through the server's order record, the server's gold balance and events posted on
 * EventBus. Gold stays at the starting 100 throughout, because no purchase is ever verified.
 */
package com.renvoria.live.jobs.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.renvoria.live.LoopbackServers;
import com.renvoria.live.R;
import com.renvoria.live.Touch;
import com.renvoria.live.app.VideoChatApp;
import com.renvoria.live.data.ShopPayViewModel;
import com.renvoria.live.module.pay.PayDialog;
import com.renvoria.live.module.pay.event.ShopPayEvent;
import com.renvoria.live.module.shop.ShopActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.EventBus;
import unnamed.ServerSkuDetails;

/** Diamond shop: products from getShopList, the channel picker, and Google Play purchases that stay unpaid. */
@RunWith(RobolectricTestRunner.class)
public class DiamondShopTest {
    @BeforeClass
    public static void servers() throws Exception {
        LoopbackServers.start();
    }

    @Test
    public void shopListsProductsAndOpensPayDialog() throws Exception {
        ShopSession.signIn();
        ShopActivity shop = ShopSession.openShop();
        // The server's first two products carry 100 and 600 gold, in that order.
        assertEquals(100, shop.mShopProductList.get(0).getGold());
        assertEquals(600, shop.mShopProductList.get(1).getGold());

        // Row 1 (the 600-gold product) opens PayDialog, which the test expects to be the page's
        // only fragment.
        ShopSession.tap(shop.mBinding.itemList, 1);
        PayDialog dialog = (PayDialog) shop.getSupportFragmentManager().getFragments().get(0);
        assertEquals(2, dialog.mBinding.rvList.getAdapter().getItemCount());
        // The title is the string resource followed by the product's price, $4.99 for row 1.
        assertEquals(dialog.getString(2131821335) + " $4.99", dialog.mBinding.tvTitle.getText().toString());
    }

    /** No Play Store: the purchase stops with its message; with one, Play's flow ends with no purchase. */
    @Test
    public void googlePurchaseEndsUnpaid() throws Exception {
        ShopSession.signIn();
        ShopActivity shop = ShopSession.openShop();
        ShopSession.tap(shop.mBinding.itemList, 0);
        // Without a Play Store installed, the purchase stops at this toast and places no order.
        assertEquals(shop.getString(R.string.str_open_google_play_err), ShadowToast.getTextOfLatestToast());

        ShopSession.installPlayStore();
        BillingClient.setSkuDetailsForTest(Collections.singletonList(new SkuDetails(
                "{\"productId\":\"gems_100\",\"type\":\"inapp\",\"price\":\"$0.99\",\"price_amount_micros\":990000}")));
        ShopSession.tap(shop.mBinding.itemList, 0);
        // Tapping row 0 creates a server order record for gems_100, which is polled because it is
        // written asynchronously.
        ShopSession.await(() -> ShopSession.order("gems_100") != null);
        ServerSkuDetails order = ShopSession.order("gems_100");
        // Status 0 is the unpaid order; 1001 is the server's product id for gems_100.
        assertEquals(0, order.status);
        assertEquals(1001, order.productId);
        assertEquals(100, ShopSession.serverGold());

        // A purchase the test sets: consumed, its receipt sent to the server, which can't verify it.
        List<ShopPayEvent> results = new ArrayList<>();
        // The list itself is the subscriber key, so unregister(results) at the end removes exactly
        // this subscription.
        EventBus.getDefault().register(results, ShopPayEvent.class, ShopPayEvent.class, results::add);
        BillingClient.setOwnedPurchasesForTest(BillingClient.SkuType.INAPP, Collections.singletonList(new Purchase(
                "{\"orderId\":\"GPA.1\",\"productId\":\"gems_100\",\"purchaseToken\":\"tok1\",\"acknowledged\":false}", "sig1")));
        // Reloading the shop list is the step after which one ShopPayEvent is awaited for the
        // owned purchase set above.
        VideoChatApp.get().getAppViewModelProvider().get(ShopPayViewModel.class).preloadShopList();
        ShopSession.await(() -> results.size() == 1);
        assertFalse(results.get(0).isSuccess());
        assertFalse(results.get(0).isVip());
        order = ShopSession.order("gems_100");
        // The order moves to status 1 and keeps the purchase's signature, yet the event above
        // reports failure.
        assertEquals(1, order.status);
        assertEquals("sig1", order.signature);
        // No owned INAPP purchase is left, so the purchase was consumed even though the server
        // refused it.
        assertTrue(BillingClient.newBuilder(shop).build().queryPurchases(BillingClient.SkuType.INAPP).getPurchasesList().isEmpty());
        assertEquals(100, ShopSession.serverGold());
        // Unregistering keeps later tests in this JVM from adding events to this list.
        EventBus.getDefault().unregister(results);
    }

    /** Two Google purchases in a row: each sheet closes unpaid, and the shop takes the next tap. */
    @Test
    public void twoGooglePurchasesInARowEachEndUnpaid() throws Exception {
        ShopSession.signIn();
        ShopActivity shop = ShopSession.openShop();
        ShopSession.installPlayStore();
        BillingClient.setSkuDetailsForTest(Collections.singletonList(new SkuDetails(
                "{\"productId\":\"gems_100\",\"type\":\"inapp\",\"price\":\"$0.99\",\"price_amount_micros\":990000}")));
        // A one-element array lets the listener lambda increment a count that the test reads
        // afterwards.
        int[] unpaid = {0};
        // Each "token_user_pay_cancel" event counts one purchase sheet that ended with no payment.
        EventBus.getDefault().register(unpaid, "token_user_pay_cancel", () -> unpaid[0]++);
        for (int purchase = 1; purchase <= 2; purchase++) {
            Touch.tap(shop.mBinding.itemList.findViewHolderForAdapterPosition(0).itemView);
            // The loop variable is copied to an effectively final local so the lambda can capture
            // it. The first pass waits for a count of 1, the second for 2.
            int ended = purchase;
            ShopSession.await(() -> unpaid[0] == ended);
        }
        // With isRequestGPOrder cleared, the shop is not stuck in a pending order and takes the
        // next tap.
        assertFalse(shop.mShopPayViewModel.isRequestGPOrder);
        assertEquals(100, ShopSession.serverGold());
        EventBus.getDefault().unregister(unpaid);
    }
}
