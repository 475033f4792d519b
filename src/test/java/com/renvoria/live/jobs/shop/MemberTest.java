/*
 * Checks the VIP membership page against the loopback servers and BillingClient's test hooks. The
 * subscription list comes from the server through ShopPayViewModel, with SKU details that the test
 * sets on BillingClient. The VIP status comes through AppViewModel.checkVipStatus into
 * LocalDataSourceImpl. A purchase tap leaves an unpaid server order. A subscription set as owned
 * is then acknowledged and sent to the server, which refuses it, so the user never becomes VIP.
 */
package com.renvoria.live.jobs.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.module.common.analytics.constant.TGAConstant;
import com.renvoria.live.LoopbackServers;
import com.renvoria.live.Touch;
import com.renvoria.live.app.VideoChatApp;
import com.renvoria.live.data.AppViewModel;
import com.renvoria.live.data.ShopPayViewModel;
import com.renvoria.live.data.source.local.LocalDataSourceImpl;
import com.renvoria.live.module.member.MemberActivity;
import com.renvoria.live.module.pay.event.ShopPayEvent;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import unnamed.EventBus;
import unnamed.ServerSkuDetails;

/** VIP membership: the subscriptions from getShopList, the status from getVipStatus, a subscription that stays unpaid. */
@RunWith(RobolectricTestRunner.class)
public class MemberTest {
    @BeforeClass
    public static void servers() throws Exception {
        LoopbackServers.start();
    }

    @Test
    public void memberListsSubscriptionsAndServerRefusesStoreReceipt() throws Exception {
        ShopSession.signIn();
        ShopSession.installPlayStore();
        // Only the week and month subscriptions get Play details here.
        BillingClient.setSkuDetailsForTest(Arrays.asList(
                new SkuDetails("{\"productId\":\"vip_week\",\"type\":\"subs\",\"price\":\"$7.99\",\"price_amount_micros\":7990000}"),
                new SkuDetails("{\"productId\":\"vip_month\",\"type\":\"subs\",\"price\":\"$19.99\",\"price_amount_micros\":19990000}")));
        MemberActivity.start(VideoChatApp.get(), true, 0, TGAConstant.PayVipFrom.ME_ACTION);
        // MemberActivity.start only records an intent under Robolectric, so the activity is built
        // from that intent.
        Intent intent = shadowOf(VideoChatApp.get()).getNextStartedActivity();
        MemberActivity member = Robolectric.buildActivity(MemberActivity.class, intent).setup().get();
        ShopPayViewModel pay = VideoChatApp.get().getAppViewModelProvider().get(ShopPayViewModel.class);
        // The page is read only once all three VIP products have arrived.
        ShopSession.await(() -> pay.getVipProductList().getValue() != null && pay.getVipProductList().getValue().size() == 3);
        // The right card is the week, the centre the month; the left card's $39.99 has no
        // SkuDetails set here.
        assertEquals("$7.99", member.mBinding.vipItemRight.tagText.getText().toString());
        assertEquals("$19.99", member.mBinding.vipItemCenter.tagText.getText().toString());
        assertEquals("$39.99", member.mBinding.vipItemLeft.tagText.getText().toString());

        AppViewModel app = VideoChatApp.get().getAppViewModelProvider().get(AppViewModel.class);
        app.checkVipStatus();
        // The VIP result is stored asynchronously, so it is awaited before isVipUser is read.
        ShopSession.await(() -> LocalDataSourceImpl.getInstance().getVipResult() != null);
        assertFalse(LocalDataSourceImpl.getInstance().isVipUser());

        // The centre card (a month) is chosen; Play's flow ends with no purchase, the order record stays unpaid.
        Touch.tap(member.mBinding.subtitleText);
        ShopSession.await(() -> ShopSession.order("vip_month") != null);
        // Status 0 is the unpaid order the purchase tap left on the server.
        assertEquals(0, ShopSession.order("vip_month").status);

        // A subscription the test sets is acknowledged and its receipt sent; the server can't verify it.
        List<ShopPayEvent> results = new ArrayList<>();
        EventBus.getDefault().register(results, ShopPayEvent.class, ShopPayEvent.class, results::add);
        BillingClient.setOwnedPurchasesForTest(BillingClient.SkuType.SUBS, Collections.singletonList(new Purchase(
                "{\"orderId\":\"GPA.2\",\"productId\":\"vip_month\",\"purchaseToken\":\"tok2\",\"acknowledged\":false}", "sig2")));
        // Reloading the shop list is the step after which one ShopPayEvent is awaited for the
        // owned subscription.
        pay.preloadShopList();
        ShopSession.await(() -> results.size() == 1);
        // The event is marked as a VIP purchase but not as a success, since the server could not
        // verify the receipt.
        assertTrue(results.get(0).isVip());
        assertFalse(results.get(0).isSuccess());
        ServerSkuDetails order = ShopSession.order("vip_month");
        assertEquals(1, order.status);
        assertEquals("sig2", order.signature);
        // The old result object is kept so the wait below can tell when a new one is stored.
        Object before = LocalDataSourceImpl.getInstance().getVipResult();
        app.checkVipStatus();
        // This compares references, so it returns as soon as a new result object is stored, even
        // if it equals the old one.
        ShopSession.await(() -> LocalDataSourceImpl.getInstance().getVipResult() != before);
        assertFalse(LocalDataSourceImpl.getInstance().isVipUser());
        EventBus.getDefault().unregister(results);
    }
}
