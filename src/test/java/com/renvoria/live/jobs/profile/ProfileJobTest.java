/*
 * Exercises the profile pages in Robolectric. open builds OnlineProfileFragment in
 * CommonContainerActivity from a bundle made by ProfileFragment.createBundle, the same way a list
 * entry would. Server state is prepared beforehand through the repository while the owning user is
 * stored, and then the viewer is switched in with Users.use. The call button's flow runs through
 * askCallPrice, which waits for the price dialog by its tag; confirmShows and find check what that
 * dialog leads to. Started activities are read from Robolectric's queue and, where their content
 * matters, built by hand from the recorded intent. wordOn reads labels drawn over buttons.
 */
package com.renvoria.live.jobs.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static android.os.Looper.getMainLooper;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.common.architecture.base.ContainerActivity;
import com.renvoria.live.LoopbackServers;
import com.renvoria.live.R;
import com.renvoria.live.Touch;
import com.renvoria.live.data.im.IMUserFactory;
import com.renvoria.live.module.chat.IMChatActivity;
import com.renvoria.live.data.source.http.request.UnlockDreamLoverRequest;
import com.renvoria.live.data.source.http.ServerProtocol;
import com.renvoria.live.data.source.http.request.PostFriendRequest;
import com.renvoria.live.data.source.http.response.UserInfoEntity;
import com.renvoria.live.module.common.CommonContainerActivity;
import com.renvoria.live.module.match.connect.CallFragment;
import com.renvoria.live.module.member.MemberActivity;
import com.renvoria.live.module.pay.PayDialog;
import com.renvoria.live.module.pay.VideoCallConfirmDialog;
import com.renvoria.live.module.profile.ProfileActivity;
import com.renvoria.live.module.profile.edit.EditProfileActivity;
import com.renvoria.live.module.settings.SettingsActivity;
import com.renvoria.live.module.shop.ShopActivity;
import com.renvoria.live.module.shop.ShopDialog;
import com.renvoria.live.module.shop.fragment.style1.ShopStyle1Fragment;
import com.renvoria.live.module.profile.detail.OnlineProfileFragment;
import com.renvoria.live.module.profile.detail.ProfileFragment;
import com.renvoria.live.module.profile.detail.FullProfileActivity;
import com.renvoria.live.module.profile.detail.ProfileVideoListFragment;
import com.renvoria.live.module.profile.detail.ProfileVideoPreviewFragment;
import com.renvoria.live.player.PlayStateEnum;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import unnamed.ClickUtils;

/** Another user's profile, opened the way the lists open it, and the user's own profile page. */
@RunWith(RobolectricTestRunner.class)
public class ProfileJobTest {
    @BeforeClass
    public static void servers() throws Exception {
        // Started once for the class and shared by every test's sign-ins.
        LoopbackServers.start();
    }

    @Test
    public void otherProfileShowsUserAndFriendRequestThenCallsAtServerPrice() {
        // Signed in from country ES, which the profile must show as Spain.
        UserInfoEntity zoe = Users.signIn("Zoe", 2, "en", "", "ES");
        UserInfoEntity me = Users.signIn("Me", 1, "en", "");
        Users.use(zoe);
        // Sent while the profile's owner is the app's user, so the friend request goes from the
        // owner to the viewer. That is why the relation below reads type 2. The tests expect code
        // 0 from every request that must go through.
        assertEquals(0, Users.repo().postFriend("V1", new PostFriendRequest(me.getUid(), 0, 0)).execute().getCode());
        // Switched back so the profile is viewed by the user who received the request.
        Users.use(me);

        OnlineProfileFragment profile = open(zoe);
        // The relation and the user info arrive in separate replies, and the checks below need
        // both.
        Users.await(() -> profile.mViewModel.friendRelationLiveData.getValue() != null && profile.mViewModel.userInfoLiveData.getValue() != null);
        assertEquals("Zoe", profile.mViewModel.userInfoLiveData.getValue().getName());
        assertEquals("Spain", profile.mBinding.idText.getText().toString());
        // the name beside the flag shows only when the country has a flag
        assertEquals("Spain", profile.mBinding.likeCountText.getText().toString());
        assertEquals(View.VISIBLE, profile.mBinding.avatarImage.getVisibility());
        assertNotNull(((BitmapDrawable) profile.mBinding.avatarImage.getDrawable()).getBitmap());
        assertEquals(2, profile.mViewModel.friendRelationLiveData.getValue().getType()); // she asked me
        assertEquals(View.VISIBLE, profile.mBinding.backButton.getVisibility());
        // The words live in separate TextViews lying over the buttons, so wordOn finds them by
        // matching bounds.
        assertEquals("Call", wordOn(profile.mBinding.backButton));
        assertEquals("Chat", wordOn(profile.mBinding.levelIcon));
        Touch.tap(profile.mBinding.levelIcon); // the tap reaches the button through its word
        // The chat screen is a separate activity, read from Robolectric's started-activity queue.
        assertEquals(IMChatActivity.class.getName(), shadowOf(profile.getActivity()).getNextStartedActivity().getComponent().getClassName());

        // the call button asks the server for the price (60 a minute); 100 new-user gold covers it
        VideoCallConfirmDialog confirm = askCallPrice(profile);
        // The dialog text quotes the server's per-minute price, 60, which the 100 gold of a new
        // user covers.
        assertTrue(confirm.mBinding.tvContent.getText().toString().contains("60"));
        // With enough gold, confirming starts a container whose FRAGMENT extra names CallFragment.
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
            // The viewer is stored again after each new sign-in and right before the unlock, so
            // the unlock is made as the viewer. awaitGold(40) below needs all three unlocks
            // charged to that user.
            Users.repo().saveUserInfo(me);
            assertEquals(0, Users.repo().unlockDreamLover("V1", new UnlockDreamLoverRequest(lady.getUid())).execute().getCode());
        }
        Users.use(me);
        // Waits for 100 − 3 × 20 = 40, which is below the 60 a minute the call asks.
        Users.awaitGold(40);

        OnlineProfileFragment profile = open(kim);
        Users.await(() -> profile.mViewModel.friendRelationLiveData.getValue() != null && profile.mViewModel.userInfoLiveData.getValue() != null);
        VideoCallConfirmDialog notEnough = askCallPrice(profile);
        // Too little gold: the confirm button carries the app's gold string.
        confirmShows(notEnough, R.string.gold);
        Touch.tap(notEnough.mBinding.btnConfirm);
        // The tap opens ShopDialog in the profile's own fragment manager, and the null check below
        // shows no activity was started.
        Users.await(() -> find(profile, ShopDialog.class) != null);
        assertNull(shadowOf(profile.getActivity()).getNextStartedActivity());
        // the sheet shows the server's products, and a tap on one starts its purchase (channel picker)
        ShopStyle1Fragment page = (ShopStyle1Fragment) find(profile, ShopDialog.class).pageFragments.get(0);
        // Waits for the two products from the server and for the first product's animation flag to
        // clear before the list is touched.
        Users.await(() -> page.mShopProductList.size() == 2 && !page.mShopProductList.get(0).isAnim());
        // Runs pending main-thread work so the view holders are laid out before one is looked up.
        shadowOf(getMainLooper()).idle();
        // Position 1 is the second product. Its purchase dialog, found beside the page, must carry
        // 600 gold.
        Touch.tap(page.mBinding.recyclerView.findViewHolderForAdapterPosition(1).itemView);
        assertEquals(600, find(page, PayDialog.class).productInfo.getGold());
    }

    @Test
    public void myProfileShowsDiamondsAndNonVipCardThenLinks() {
        UserInfoEntity me = Users.signIn("Me", 1, "en", "");
        Users.use(me);
        // A fresh user's balance is 100 gold, which the page must show as the text 100.
        Users.awaitGold(100);
        ProfileActivity mine = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        Users.await(() -> mine.mViewModel.getVipLiveData().getValue() != null);
        assertEquals("100", mine.mBinding.diamondCountText.getText().toString());
        assertEquals("Me", mine.mBinding.nameText.getText().toString());
        // no purchase: no VIP period to show, the card offers membership
        assertEquals(View.VISIBLE, mine.mBinding.openVipView.getVisibility());
        assertEquals(View.GONE, mine.mBinding.vipProgressView.getVisibility());
        // lastClickTime is cleared before each tap that must start an activity. Each tap is
        // checked against the next started activity in turn.
        ClickUtils.lastClickTime = 0;
        Touch.tap(mine.mBinding.vipCardLayout);
        assertEquals(MemberActivity.class.getName(), shadowOf(mine).getNextStartedActivity().getComponent().getClassName());
        ClickUtils.lastClickTime = 0;
        Touch.tap(mine.mBinding.nameText);
        assertEquals(EditProfileActivity.class.getName(), shadowOf(mine).getNextStartedActivity().getComponent().getClassName());
        ClickUtils.lastClickTime = 0;
        Touch.tap(mine.mBinding.settingsView);
        assertEquals(SettingsActivity.class.getName(), shadowOf(mine).getNextStartedActivity().getComponent().getClassName());
        ClickUtils.lastClickTime = 0;
        Touch.tap(mine.mBinding.diamondLayout);
        assertEquals(ShopActivity.class.getName(), shadowOf(mine).getNextStartedActivity().getComponent().getClassName());
        // The uid goes to the clipboard as its decimal string.
        Touch.tap(mine.mBinding.copyUidView);
        ClipboardManager clipboard = (ClipboardManager) mine.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(String.valueOf(me.getUid()), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void profilePhotoOpensFullScreenPagerOverAvatarAndPhotos() {
        UserInfoEntity ada = Users.signIn("Ada", 2, "en", "http://127.0.0.1/ada.png");
        // The owner is stored so both uploads go to this user's photos.
        Users.repo().saveUserInfo(ada);
        for (int i = 0; i < 2; i++) {
            // Each upload is a one-byte PNG part, p0.png and p1.png. Together with the avatar the
            // pager will hold three pages.
            MultipartBody.Part photo = MultipartBody.Part.createFormData("image", "p" + i + ".png",
                    RequestBody.create(new byte[]{(byte) i}, MediaType.parse("image/png")));
            assertEquals(0, Users.repo().uploadImage("V1", photo).execute().getCode());
        }
        Users.use(Users.signIn("Me", 1, "en", ""));

        OnlineProfileFragment profile = open(ada);
        // Three pages: the avatar at 0 and the two photos at 1 and 2.
        Users.await(() -> profile.mProfileMediaAdapter != null && profile.mProfileMediaAdapter.getCount() == 3);
        profile.mBinding.viewPager.setCurrentItem(1, false);
        // Idles the main looper so the pager lays out page 1 before it is read and tapped.
        shadowOf(getMainLooper()).idle();
        View page = profile.mBinding.viewPager.getChildAt(1);
        Touch.tap(page);
        Intent full = shadowOf(profile.getActivity()).getNextStartedActivity();
        assertEquals(FullProfileActivity.class.getName(), full.getComponent().getClassName());

        // The viewer must open on the tapped page, 1, with the same three items and the avatar
        // first.
        FullProfileActivity viewer = Robolectric.buildActivity(FullProfileActivity.class, full).setup().get();
        assertEquals(3, viewer.mProfileMediaAdapter.getCount());
        assertEquals("http://127.0.0.1/ada.png", viewer.mProfileMediaAdapter.getData(0).getUrl());
        assertEquals(1, viewer.mBinding.staticPager.getCurrentItem());
        assertTrue(viewer.mBinding.contentLayout.getChildAt(1).isSelected()); // one dot per page
        // Selection follows the pager: moving to page 2 selects dot 2 and clears dot 1.
        viewer.mBinding.staticPager.setCurrentItem(2);
        assertTrue(viewer.mBinding.contentLayout.getChildAt(2).isSelected());
        assertFalse(viewer.mBinding.contentLayout.getChildAt(1).isSelected());
        // A tap on the background closes the viewer.
        Touch.tap(viewer.mBinding.backgroundImage);
        assertTrue(viewer.isFinishing());
    }

    @Test
    public void profileVideoOpensPlayingPreviewThatCalls() {
        // Every media source reports 10 000 ms with no preparation delay, so the preview can reach
        // STATE_PLAYING.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(10_000, 0));
        UserInfoEntity una = Users.signIn("Una", 2, "en", "");
        Users.repo().saveUserInfo(una);
        // two reviewed videos and one still in review (state 0), which the profile leaves out
        RequestBody videos = RequestBody.create("{\"videos\":[" + video(1, 1) + "," + video(2, 0) + "," + video(3, 1) + "]}",
                MediaType.parse("text/plain"));
        // Sent as one user info update. Ids 1 and 3 have state 1 and id 2 has state 0, so the
        // profile lists two items, ids 1 and 3.
        assertEquals(0, Users.repo().updateUserInfo("V1", videos, null).execute().getCode());
        Users.use(Users.signIn("Me", 1, "en", ""));

        OnlineProfileFragment profile = open(una);
        Users.await(() -> profile.mBinding.recyclerView.getAdapter() != null
                && profile.mBinding.recyclerView.getAdapter().getItemCount() == 2);
        // Row 1 holds the second listed video, id 3. It is scrolled into view and polled until
        // bound before the click.
        profile.mBinding.recyclerView.scrollToPosition(1);
        Users.await(() -> profile.mBinding.recyclerView.getLayoutManager().findViewByPosition(1) != null);
        profile.mBinding.recyclerView.getLayoutManager().findViewByPosition(1).performClick();
        Intent list = shadowOf(profile.getActivity()).getNextStartedActivity();
        assertEquals(ProfileVideoListFragment.class.getCanonicalName(), list.getStringExtra(ContainerActivity.FRAGMENT));

        // Robolectric only records the intent, so the video list activity is built from it here.
        CommonContainerActivity activity = Robolectric.buildActivity(CommonContainerActivity.class, list).setup().get();
        ProfileVideoListFragment pager = (ProfileVideoListFragment) activity.mFragment;
        Users.await(() -> videoPreview(pager) != null && videoPreview(pager).videoPlayer.getPlayState() == PlayStateEnum.STATE_PLAYING);
        ProfileVideoPreviewFragment preview = videoPreview(pager);
        // The playing preview must be the tapped video, id 3, not the first one listed.
        assertEquals(3, preview.mLoverResponse.getId());
        if (preview.mGuideBinding != null) {
            Touch.tap(preview.mGuideBinding.getRoot()); // a new user's first preview shows the guide; a tap takes it away
        }
        // Cleared right before the tap on actionLayout, as before other taps that must start the
        // call.
        ClickUtils.lastClickTime = 0;
        Touch.tap(preview.mBinding.actionLayout);
        Users.awaitCall(activity, preview.getParentFragmentManager());
    }

    /**
     * Builds one video's JSON from its id and review state. For example, video(3, 1) gives id 3
     * with state 1 and a video address made from the 3.
     */
    private static String video(int id, int state) {
        return "{\"id\":" + id + ",\"state\":" + state + ",\"videoUrl\":\"http://127.0.0.1/v" + id + ".mp4\"}";
    }

    private static ProfileVideoPreviewFragment videoPreview(ProfileVideoListFragment pager) {
        for (Fragment f : pager.getChildFragmentManager().getFragments()) {
            if (f instanceof ProfileVideoPreviewFragment && f.isResumed()) {
                return (ProfileVideoPreviewFragment) f;
            }
        }
        return null;
    }

    private static VideoCallConfirmDialog askCallPrice(OnlineProfileFragment profile) {
        ClickUtils.lastClickTime = 0;
        Touch.tap(profile.mBinding.backButton);
        // The dialog carries the tag VideoCallNotEnoughDialog whether or not the balance covers
        // the price. The first test gets the priced confirm under it, and the second gets the shop
        // offer.
        Users.await(() -> profile.getParentFragmentManager().findFragmentByTag("VideoCallNotEnoughDialog") != null);
        return (VideoCallConfirmDialog) profile.getParentFragmentManager().findFragmentByTag("VideoCallNotEnoughDialog");
    }

    /** The fragment of the type shown beside the given one (in its fragment manager), or null. */
    private static <T extends Fragment> T find(Fragment near, Class<T> type) {
        // Looks only among the fragments of the given fragment's parent manager. The first
        // instance of the type is returned.
        return near.getParentFragmentManager().getFragments().stream().filter(type::isInstance).map(type::cast).findFirst().orElse(null);
    }

    private static void confirmShows(VideoCallConfirmDialog dialog, int text) {
        // Compares the button's label with the app's string for the given resource id.
        assertEquals(RuntimeEnvironment.getApplication().getString(text), dialog.mBinding.btnConfirm.getText().toString());
    }

    /** The word shown on a button: a text of its bounds lying over it. */
    private static String wordOn(View button) {
        ViewGroup parent = (ViewGroup) button.getParent();
        // Only siblings after the button are checked, since later children are drawn over earlier
        // ones.
        for (int i = parent.indexOfChild(button) + 1; i < parent.getChildCount(); i++) {
            View v = parent.getChildAt(i);
            // A match must be shown and have exactly the button's left, top, width and height.
            // Without a match the method returns null.
            if (v instanceof TextView && v.isShown() && v.getLeft() == button.getLeft() && v.getTop() == button.getTop()
                    && v.getWidth() == button.getWidth() && v.getHeight() == button.getHeight()) {
                return ((TextView) v).getText().toString();
            }
        }
        return null;
    }

    static OnlineProfileFragment open(UserInfoEntity user) {
        // The bundle names the other user as an IM user, with the MEDIA_CALL_FAIRY_BOARD call
        // type.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommonContainerActivity.class)
                .putExtra(ContainerActivity.FRAGMENT, OnlineProfileFragment.class.getCanonicalName())
                .putExtra(ContainerActivity.BUNDLE, ProfileFragment.createBundle(IMUserFactory.createIMUser(user), 15, "test",
                        ServerProtocol.LiveVideoType.MEDIA_CALL_FAIRY_BOARD));
        CommonContainerActivity activity = Robolectric.buildActivity(CommonContainerActivity.class, intent).setup().get();
        // A null fragment means the container built nothing from the extras.
        assertNotNull(activity.mFragment);
        return (OnlineProfileFragment) activity.mFragment;
    }
}
