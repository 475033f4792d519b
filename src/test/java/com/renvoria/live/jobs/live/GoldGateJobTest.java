/*
 * Follows the gold balance through the live tab's paid matching and the shop it leads to. Users
 * are signed in, the app's user spends its gold by sending gifts, and the balance is checked on
 * the server while the app's cached asset is checked separately. The first paid match is refused
 * by the server, after which the app knows the balance is short and gates matches locally. The
 * free Male choice is then shown to pair with a waiting user, and the gender filter's Female and
 * Random choices are shown to send a short user to the shop page.
 */
package com.renvoria.live.jobs.live;

import com.renvoria.live.Touch;
import static com.renvoria.live.jobs.live.LiveJobs.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Rect;
import android.view.KeyEvent;
import android.view.View;


import com.android.im.http.model.IMGiftBean;
import com.android.im.model.message.GiftScene;
import com.renvoria.live.LoopbackServers;
import com.renvoria.live.R;
import com.renvoria.live.data.IMViewModel;
import com.renvoria.live.app.VideoChatApp;
import com.renvoria.live.data.im.IMUserFactory;
import com.renvoria.live.data.source.http.response.UserInfoEntity;
import com.renvoria.live.module.live.filter.GenderFilterDialog;
import com.renvoria.live.module.live.filter.GenderFilterFragment;
import com.renvoria.live.module.live.random.RandomMatchFragment;
import com.renvoria.live.module.main.MainActivity;
import com.renvoria.live.module.pay.PayDialog;
import com.renvoria.live.module.shop.ShopDialog;
import com.renvoria.live.module.shop.fragment.style1.ShopStyle1Fragment;
import com.renvoria.live.module.pay.TransparentDialogActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Map;

import server.ApiServer;
import unnamed.MessageSender;

/**
 * Gold on the live tab: the server refuses a paid (gender) match when the gold is gone (20000) and
 * the app opens the not-enough-gold screen; once the app knows the gold is short, a paid match
 * leads to the shop sheet and Male stays free; the gender filter sends a short user from Female and
 * from Random to its shop page, which shows its products whole.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GoldGateJobTest {
    @BeforeClass
    public static void servers() throws Exception {
        LoopbackServers.start();
    }

    @After
    public void close() {
        LiveJobs.finish();
    }

    @Test
    public void shortGoldGatesPaidMatchesNotMaleAndFilterShowsTheShop() throws Exception {
        UserInfoEntity b = LiveJobs.signIn(0);
        UserInfoEntity man = LiveJobs.signIn(1);
        // The user signed in last is the app's user: the match check below expects a's uid, and
        // the gifts are sent from this session.
        UserInfoEntity a = LiveJobs.signIn(1);
        LiveJobs.grantCamera();
        MainActivity main = LiveJobs.startMain();
        // Gifts and matches need the IM session, so the test waits until the app reports it
        // authenticated.
        await(() -> VideoChatApp.get().getAppViewModelProvider().get(IMViewModel.class).getAuthStatus() == IMViewModel.AuthStatus.SUCCESS);
        // Random is chosen while the 100 gold covers it.
        GenderFilterFragment choices = LiveJobs.openFilter(main);
        // Picking Random here sets the paid choice before the gold is spent, while the balance
        // still covers it.
        Touch.tap(choices.mBinding.layoutRandom.tvBuy);
        // Lets the filter finish handling the choice on the main looper before gifts are sent.
        shadowOf(main.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Two gifts of 50 spend the 100 gold; the app's cached balance is not refreshed by them.
        for (int i = 0; i < 2; i++) {
            // Each gift is priced at 50 in the bean, so two of them spend the 100 gold: 100 - 50 -
            // 50 = 0.
            MessageSender.getInstance().sendGift(b.getUid(), IMUserFactory.createIMUser(b, ""),
                    new IMGiftBean("", 12, "kiss.png", "kiss", 0, 50, 0, false), GiftScene.NORMAL);
        }
        // Waits until the server's balance reaches 0, since the gifts settle asynchronously.
        await(() -> LiveJobs.repo().getUserGold("V1").execute().getData().getGold() == 0);

        RandomMatchFragment random = LiveJobs.startRandomMatch(main);
        // peek leaves the intent queued until the await sees it; get then removes it, so the later
        // null check starts from an empty queue.
        await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent gate = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(TransparentDialogActivity.class.getName(), gate.getComponent().getClassName());
        // The gate screen is opened with type 3 in its extras.
        assertEquals(3, gate.getIntExtra("type", 0));
        // The app's own asset record reaches 0 only after the refusal, which is what makes the
        // next match gated locally.
        await(() -> LiveJobs.repo().getUserAsset() == 0);
        LiveJobs.stopMatching(random);

        // Now the app knows the gold is short: Random leads to the shop sheet, no match is asked for.
        LiveJobs.startRandomMatch(main);
        assertEquals(main.getString(R.string.shop_diamond_not_enough), ShadowToast.getTextOfLatestToast());
        // The sheet is found by its class's simple name used as tag, among the match fragment's
        // children.
        ShopDialog sheet = (ShopDialog) random.getChildFragmentManager().findFragmentByTag(ShopDialog.class.getSimpleName());
        Thread.sleep(500);
        // The sleep lets background work run and the idle lets posted callbacks finish, so a stray
        // match request would already be counted.
        shadowOf(main.getMainLooper()).idle();
        // No user is waiting for a match, so no request reached the server.
        assertEquals(0, ApiServer.waitingForMatch());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        Touch.tap(sheet.mBinding.closeButton);

        // Male is free: a waiting man is paired and the gold stays 0.
        Touch.tap(LiveJobs.openFilter(main).mBinding.layoutMale.tvBuy);
        shadowOf(main.getMainLooper()).idleFor(Duration.ofSeconds(1));
        LiveJobs.startRandomMatch(main);
        await(() -> ApiServer.waitingForMatch() == 1);
        // The man asks the server for a gender 1 match under his own session, as a waiting partner
        // would.
        Map<String, String> men = Map.of("gender", "1");
        assertEquals(a.getUid(), LiveJobs.as(man, () -> LiveJobs.repo().getMatch("V2", men).execute()).getData().getMatchedUid());
        // A completed Male match leaves the balance at 0, so the free choice charged nothing.
        assertEquals(0, (int) LiveJobs.repo().getUserGold("V1").execute().getData().getGold());
        LiveJobs.stopMatching(random);

        choices = LiveJobs.openFilter(main);
        GenderFilterDialog filter = main.liveFragment.mGenderFilterDialog;
        // The Female choice shows 9 as its price label.
        assertEquals("9", choices.mBinding.layoutFemale.tvDollar.getText().toString());
        ShadowToast.reset();
        Touch.tap(choices.mBinding.layoutFemale.tvBuy);
        assertEquals(main.getString(R.string.gold_not_enough), ShadowToast.getTextOfLatestToast());
        // With too little gold the Female choice shows the toast and moves the pager to item 1,
        // the shop page.
        assertEquals(1, filter.mBinding.vpFilter.getCurrentItem());
        // back (the key) to the list: Random is priced as Female, and short gold leads to the shop page too
        filter.getDialog().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        filter.getDialog().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertEquals(0, filter.mBinding.vpFilter.getCurrentItem());
        ShadowToast.reset();
        Touch.tap(choices.mBinding.layoutRandom.tvBuy);
        assertEquals(main.getString(R.string.gold_not_enough), ShadowToast.getTextOfLatestToast());
        // Random now behaves as Female did: toast and the shop page.
        assertEquals(1, filter.mBinding.vpFilter.getCurrentItem());

        // The shop page shows both products whole, and their price buttons start the purchase.
        ShopStyle1Fragment shop = filter.shopStyle1Fragment;
        // The products must be loaded and the first must have finished animating, or its bounds
        // could still be changing.
        await(() -> shop.mShopProductList.size() == 2 && !shop.mShopProductList.get(0).isAnim());
        // The pager slides to the shop page as the sheet's frames are drawn.
        shadowOf(main.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Two frames are drawn so the pager's slide and the list's layout have both settled before
        // bounds are read.
        LiveJobs.frame(filter.getDialog().getWindow());
        LiveJobs.frame(filter.getDialog().getWindow());
        for (int row = 0; row < 2; row++) {
            View item = shop.mBinding.recyclerView.findViewHolderForAdapterPosition(row).itemView;
            Rect shown = new Rect();
            // A row counts as whole only if its visible rect is as tall as the row, so a row cut
            // off by the sheet fails.
            assertTrue("row " + row + " whole", item.getGlobalVisibleRect(shown) && shown.height() == item.getHeight());
        }
        Touch.tap(shop.mBinding.recyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.priceText));
        // The first product's price button tries to open Google Play, which is unavailable here,
        // so the error toast is shown.
        assertEquals(main.getString(R.string.str_open_google_play_err), ShadowToast.getTextOfLatestToast());
        Touch.tap(shop.mBinding.recyclerView.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.priceText));
        // The pay dialog is looked up among the shop's parent fragments; if it never appears,
        // orElse gives null and the next line fails.
        PayDialog pay = (PayDialog) shop.getParentFragmentManager().getFragments().stream().filter(PayDialog.class::isInstance).findFirst().orElse(null);
        assertEquals(600, pay.productInfo.getGold());
    }
}
