package com.renvoria.live.jobs.live;

import com.renvoria.live.Touch;
import static com.renvoria.live.jobs.live.LiveJobs.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;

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
import com.renvoria.live.module.main.MainActivity;
import com.renvoria.live.module.pay.TransparentDialogActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import unnamed.MessageSender;

/**
 * Gold on the live tab: the server refuses a paid (gender) match when the gold is gone (20000) and
 * the app opens the not-enough-gold screen; the gender filter shows the price the server gives
 * (getGenderPrice) and sends a short user to the shop page from Female and from Random.
 */
@RunWith(RobolectricTestRunner.class)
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
    public void spentGoldOpensGoldNotEnoughThenFilterSendsToShop() throws Exception {
        UserInfoEntity b = LiveJobs.signIn(0);
        LiveJobs.signIn(1);
        LiveJobs.grantCamera();
        MainActivity main = LiveJobs.startMain();
        await(() -> VideoChatApp.get().getAppViewModelProvider().get(IMViewModel.class).getAuthStatus() == IMViewModel.AuthStatus.SUCCESS);
        // Two gifts of 50 spend the 100 gold; the app's cached balance is not refreshed by them.
        for (int i = 0; i < 2; i++) {
            MessageSender.getInstance().sendGift(b.getUid(), IMUserFactory.createIMUser(b, ""),
                    new IMGiftBean("", 12, "kiss.png", "kiss", 0, 50, 0, false), GiftScene.NORMAL);
        }
        await(() -> LiveJobs.repo().getUserGold("V1").execute().getData().getGold() == 0);

        LiveJobs.startRandomMatch(main);
        await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent gate = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(TransparentDialogActivity.class.getName(), gate.getComponent().getClassName());
        assertEquals(3, gate.getIntExtra("type", 0));
        await(() -> LiveJobs.repo().getUserAsset() == 0);

        main.liveFragment.mBinding.genderFilterButton.performClick();
        GenderFilterDialog filter = main.liveFragment.mGenderFilterDialog;
        await(() -> filter.fragments.size() > 0 && ((GenderFilterFragment) filter.fragments.get(0)).mViewModel.getPrice() >= 0);
        GenderFilterFragment choices = (GenderFilterFragment) filter.fragments.get(0);
        assertEquals("9", choices.mBinding.layoutFemale.tvDollar.getText().toString());
        Touch.tap(choices.mBinding.layoutFemale.tvBuy);
        shadowOf(main.getMainLooper()).idle();
        assertEquals(main.getString(R.string.gold_not_enough), ShadowToast.getTextOfLatestToast());
        assertEquals(1, filter.mBinding.vpFilter.getCurrentItem());

        // back (the key) to the list: Random is priced as Female, and short gold leads to the shop page too
        filter.getDialog().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        filter.getDialog().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertEquals(0, filter.mBinding.vpFilter.getCurrentItem());
        ShadowToast.reset();
        Touch.tap(choices.mBinding.layoutRandom.tvBuy);
        assertEquals(main.getString(R.string.gold_not_enough), ShadowToast.getTextOfLatestToast());
        assertEquals(1, filter.mBinding.vpFilter.getCurrentItem());
    }
}
