/*
 * Drives one web-payment order from end to end. The test signs in, opens the shop, picks the
 * second product and the second pay channel, confirms, and follows the started intent into
 * WebPayActivity. It then checks the URL the WebView loaded. It fetches the order page straight
 * from the loopback API to show the order is unpaid and the server gold is unchanged. Finally it
 * closes the page twice, once through its JavaScript bridge and once through the toolbar, while
 * watching the app-wide isRequestWebOrder flag.
 */
package com.renvoria.live.jobs.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.appcompat.widget.Toolbar;

import com.renvoria.live.LoopbackServers;
import com.renvoria.live.Touch;
import com.renvoria.live.app.VideoChatApp;
import com.renvoria.live.module.pay.PayDialog;
import com.renvoria.live.module.pay.web.WebPayActivity;
import com.renvoria.live.module.shop.ShopActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import okhttp3.OkHttpClient;
import okhttp3.Request;

/** Web pay: the PayPal channel creates a server order whose page opens in WebPayActivity; nothing is credited. */
@RunWith(RobolectricTestRunner.class)
public class WebPayTest {
    /**
     * Starting the servers once per class is enough, because each test signs in its own new user.
     */
    @BeforeClass
    public static void servers() throws Exception {
        LoopbackServers.start();
    }

    @Test
    public void webOrderOpensServerPageAndCreditsNothing() throws Exception {
        ShopSession.signIn();
        ShopActivity shop = ShopSession.openShop();
        // Row 1 is the second product; openShop has already waited until both rows exist.
        ShopSession.tap(shop.mBinding.itemList, 1);
        // The pay dialog is expected to be the activity's only fragment, hence get(0).
        PayDialog dialog = (PayDialog) shop.getSupportFragmentManager().getFragments().get(0);
        ShopSession.tap(dialog.mBinding.rvList, 1);
        assertEquals("PayPal", dialog.selectedChannel.getChannelName());
        Touch.tap(dialog.mBinding.llBtn);
        // The page opens only after the server's order reply, so the test idles until a start is
        // recorded; peek leaves the intent queued for getNextStartedActivity below.
        ShopSession.await(() -> shadowOf(shop).peekNextStartedActivity() != null);

        Intent page = shadowOf(shop).getNextStartedActivity();
        assertEquals(WebPayActivity.class.getName(), page.getComponent().getClassName());
        String link = page.getStringExtra("url");
        assertTrue(link, link.startsWith("http://127.0.0.1:" + LoopbackServers.apiPort + "/pay/"));
        ActivityController<WebPayActivity> web = Robolectric.buildActivity(WebPayActivity.class, page).setup();
        WebView view = web.get().mAgentWeb.getWebView();
        assertEquals(link, shadowOf(view).getLastLoadedUrl());
        // The flag is set while a web order's page is open and must be cleared by closing it.
        assertTrue(VideoChatApp.get().isRequestWebOrder());

        // The page takes no payment: the server's order is not paid, so no gold arrives.
        String html = new OkHttpClient().newCall(new Request.Builder().url(link).build()).execute().body().string();
        assertFalse(html, html.contains(": paid."));
        assertEquals(100, ShopSession.serverGold());

        // The page's bridge closes it; the app may then request a new web order.
        ((unnamed.PayJsBridge) shadowOf(view).getJavascriptInterface("android_pay")).close();
        ShopSession.await(() -> web.get().isFinishing());
        web.destroy();
        assertFalse(VideoChatApp.get().isRequestWebOrder());

        // Opened again, the page closes by the back arrow of its toolbar.
        ActivityController<WebPayActivity> again = Robolectric.buildActivity(WebPayActivity.class, page).setup();
        // The toolbar is taken as the first child of the WebView's parent, and its back arrow as
        // the toolbar's last child; a change to that layout breaks these casts and the tap.
        Toolbar bar = (Toolbar) ((ViewGroup) again.get().mAgentWeb.getWebView().getParent()).getChildAt(0);
        Touch.tap(bar.getChildAt(bar.getChildCount() - 1));
        assertTrue(again.get().isFinishing());
        again.destroy();
    }
}
