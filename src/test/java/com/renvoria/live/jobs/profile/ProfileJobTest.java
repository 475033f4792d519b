package com.renvoria.live.jobs.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.common.architecture.base.ContainerActivity;
import com.renvoria.live.LoopbackServers;
import com.renvoria.live.R;
import com.renvoria.live.data.im.IMUserFactory;
import com.renvoria.live.data.source.http.request.UnlockDreamLoverRequest;
import com.renvoria.live.data.source.http.ServerProtocol;
import com.renvoria.live.data.source.http.request.PostFriendRequest;
import com.renvoria.live.data.source.http.response.UserInfoEntity;
import com.renvoria.live.module.common.CommonContainerActivity;
import com.renvoria.live.module.match.connect.CallFragment;
import com.renvoria.live.module.member.MemberActivity;
import com.renvoria.live.module.pay.VideoCallConfirmDialog;
import com.renvoria.live.module.profile.ProfileActivity;
import com.renvoria.live.module.profile.edit.EditProfileActivity;
import com.renvoria.live.module.shop.ShopDialog;
import com.renvoria.live.module.profile.detail.OnlineProfileFragment;
import com.renvoria.live.module.profile.detail.ProfileFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.ClickUtils;

/** Another user's profile, opened the way the lists open it, and the user's own profile page. */
@RunWith(RobolectricTestRunner.class)
public class ProfileJobTest {
    @BeforeClass
    public static void servers() throws Exception {
        LoopbackServers.start();
    }

    @Test
    public void otherProfileShowsUserAndFriendRequestThenCallsAtServerPrice() {
        UserInfoEntity zoe = Users.signIn("Zoe", 2, "en", "");
        UserInfoEntity me = Users.signIn("Me", 1, "en", "");
        Users.use(zoe);
        assertEquals(0, Users.repo().postFriend("V1", new PostFriendRequest(me.getUid(), 0, 0)).execute().getCode());
        Users.use(me);

        OnlineProfileFragment profile = open(zoe);
        Users.await(() -> profile.mViewModel.friendRelationLiveData.getValue() != null);
        assertEquals("Zoe", profile.mViewModel.userInfoLiveData.getValue().getName());
        assertEquals(2, profile.mViewModel.friendRelationLiveData.getValue().getType()); // she asked me
        assertEquals(View.VISIBLE, profile.mBinding.backButton.getVisibility());

        // the call button asks the server for the price (60 a minute); 100 new-user gold covers it
        VideoCallConfirmDialog confirm = askCallPrice(profile);
        assertTrue(confirm.mBinding.tvContent.getText().toString().contains("60"));
        confirm.mBinding.btnConfirm.performClick();
        Intent call = shadowOf(profile.getActivity()).getNextStartedActivity();
        assertEquals(CallFragment.class.getCanonicalName(), call.getStringExtra(ContainerActivity.FRAGMENT));
    }

    @Test
    public void callWithTooFewDiamondsOffersTheShopInstead() {
        UserInfoEntity kim = Users.signIn("Kim", 2, "en", "");
        UserInfoEntity me = Users.signIn("Me", 1, "en", "");
        // three dream lover unlocks (20 each) leave 40 of the 100 gold
        for (int i = 0; i < 3; i++) {
            UserInfoEntity lady = Users.signIn("Lady" + i, 2, "en", "");
            Users.repo().saveUserInfo(me);
            assertEquals(0, Users.repo().unlockDreamLover("V1", new UnlockDreamLoverRequest(lady.getUid())).execute().getCode());
        }
        Users.use(me);
        Users.awaitGold(40);

        OnlineProfileFragment profile = open(kim);
        Users.await(() -> profile.mViewModel.friendRelationLiveData.getValue() != null);
        VideoCallConfirmDialog notEnough = askCallPrice(profile);
        confirmShows(notEnough, R.string.gold);
        notEnough.mBinding.btnConfirm.performClick();
        Users.await(() -> profile.getParentFragmentManager().getFragments().stream().anyMatch(f -> f instanceof ShopDialog));
        assertNull(shadowOf(profile.getActivity()).getNextStartedActivity());
    }

    @Test
    public void myProfileShowsDiamondsAndNonVipCardThenLinks() {
        UserInfoEntity me = Users.signIn("Me", 1, "en", "");
        Users.use(me);
        Users.awaitGold(100);
        ProfileActivity mine = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        Users.await(() -> mine.mViewModel.getVipLiveData().getValue() != null);
        assertEquals("100", mine.mBinding.diamondCountText.getText().toString());
        assertEquals("Me", mine.mBinding.nameText.getText().toString());
        // no purchase: no VIP period to show, the card offers membership
        assertEquals(View.VISIBLE, mine.mBinding.openVipView.getVisibility());
        assertEquals(View.GONE, mine.mBinding.vipProgressView.getVisibility());
        ClickUtils.lastClickTime = 0;
        mine.mBinding.vipCardLayout.performClick();
        assertEquals(MemberActivity.class.getName(), shadowOf(mine).getNextStartedActivity().getComponent().getClassName());
        ClickUtils.lastClickTime = 0;
        mine.mBinding.nameText.performClick();
        assertEquals(EditProfileActivity.class.getName(), shadowOf(mine).getNextStartedActivity().getComponent().getClassName());
    }

    private static VideoCallConfirmDialog askCallPrice(OnlineProfileFragment profile) {
        ClickUtils.lastClickTime = 0;
        profile.mBinding.backButton.performClick();
        Users.await(() -> profile.getParentFragmentManager().findFragmentByTag("VideoCallNotEnoughDialog") != null);
        return (VideoCallConfirmDialog) profile.getParentFragmentManager().findFragmentByTag("VideoCallNotEnoughDialog");
    }

    private static void confirmShows(VideoCallConfirmDialog dialog, int text) {
        assertEquals(RuntimeEnvironment.getApplication().getString(text), dialog.mBinding.btnConfirm.getText().toString());
    }

    static OnlineProfileFragment open(UserInfoEntity user) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommonContainerActivity.class)
                .putExtra(ContainerActivity.FRAGMENT, OnlineProfileFragment.class.getCanonicalName())
                .putExtra(ContainerActivity.BUNDLE, ProfileFragment.createBundle(IMUserFactory.createIMUser(user), 15, "test",
                        ServerProtocol.LiveVideoType.MEDIA_CALL_FAIRY_BOARD));
        CommonContainerActivity activity = Robolectric.buildActivity(CommonContainerActivity.class, intent).setup().get();
        assertNotNull(activity.mFragment);
        return (OnlineProfileFragment) activity.mFragment;
    }
}
