/*
 * Drives the settings screen under Robolectric against the loopback servers, with a freshly
 * signed-in user in each test. open builds SettingsActivity and waits until its push settings have
 * arrived, so switches are read only after the server's values are bound. The tests check that
 * switch changes are saved when the screen is destroyed and read back on reopening. They also
 * check that a screen destroyed before loading sends nothing, that a tenth tap on the block-list
 * item lifts the screenshot block, which pages open with which URLs, and that logout asks once
 * before ending the session.
 */
package com.renvoria.live.jobs.settings;

import static com.renvoria.live.jobs.settings.Session.await;
import static com.renvoria.live.jobs.settings.Session.repo;
import static com.renvoria.live.jobs.settings.Session.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.WindowManager;

import com.common.architecture.base.ContainerActivity;
import com.renvoria.live.LoopbackServers;
import com.renvoria.live.Touch;
import com.renvoria.live.app.VideoChatApp;
import com.renvoria.live.data.source.http.request.PushSettingRequest;
import com.renvoria.live.data.source.http.response.PushSettingResponse;
import com.renvoria.live.data.source.http.response.UserInfoEntity;
import com.renvoria.live.module.common.CommonContainerActivity;
import com.renvoria.live.module.deeplink.WebViewActivity;
import com.renvoria.live.module.login.LoginActivity;
import com.renvoria.live.module.settings.SettingsActivity;
import com.renvoria.live.module.settings.language.LanguageFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import server.ApiServer;

/** Settings: push switches, blur, screenshot block, web pages and logout, against the server replacement. */
@RunWith(RobolectricTestRunner.class)
public class SettingsJobsTest {

    @BeforeClass
    public static void servers() throws Exception {
        LoopbackServers.start();
    }

    private static ActivityController<SettingsActivity> open() throws InterruptedException {
        ActivityController<SettingsActivity> controller = Robolectric.buildActivity(SettingsActivity.class).setup();
        // Until pushSetting holds a value, the switches show defaults rather than the server's
        // values.
        await(() -> controller.get().mViewModel.liveData.pushSetting.getValue() != null);
        return controller;
    }

    @Test
    public void pushSwitchesAndBlurAreSavedAndReadBack() throws Exception {
        signIn("settings", true);
        ActivityController<SettingsActivity> controller = open();
        SettingsActivity settings = controller.get();
        assertTrue(settings.mBinding.itemSwitchMessage.switchButton.isChecked());
        Touch.tap(settings.mBinding.itemSwitchMessage.switchButton);
        Touch.tap(settings.mBinding.itemSwitchPhoneCallNotification.switchButton);
        // The blur state is read before its tap, so the test expects the opposite of whatever it
        // starts as.
        boolean blur = settings.mBinding.itemSwitchBlurNotification.switchButton.isChecked();
        Touch.tap(settings.mBinding.itemSwitchBlurNotification.switchButton);
        // Leaving the screen is what sends the changes, so the server is read only after destroy.
        controller.pause().stop().destroy();

        // The save is asynchronous; callNotice turning 0 marks that it has arrived.
        await(() -> repo().getPushSetting("V1").execute().getData().getCallNotice() == 0);
        PushSettingResponse saved = repo().getPushSetting("V1").execute().getData();
        // Turning the message switch off shows up as likeNotice 0, while messageNotice and
        // friendOnlineNotice, left untouched, stay 1.
        assertEquals(0, saved.getLikeNotice());
        assertEquals(1, saved.getMessageNotice());
        assertEquals(1, saved.getFriendOnlineNotice());

        settings = open().get();
        assertFalse(settings.mBinding.itemSwitchMessage.switchButton.isChecked());
        assertFalse(settings.mBinding.itemSwitchPhoneCallNotification.switchButton.isChecked());
        assertTrue(settings.mBinding.itemSwitchMessageFloat.switchButton.isChecked());
        // The blur switch comes back flipped from its starting state.
        assertEquals(!blur, settings.mBinding.itemSwitchBlurNotification.switchButton.isChecked());
    }

    /**
     * The switches show the server's values, each from its own field; leaving before they have
     * loaded sends none of them.
     */
    @Test
    public void switchesShowTheServerValuesAndAnEarlyExitSavesNothing() throws Exception {
        signIn("early", true);
        // A seed with one field 0 and the rest 1 lets each switch be checked against its own
        // field.
        assertEquals(0, repo().sendPushSetting("V1", new PushSettingRequest(1, 1, 0, 1)).execute().getCode());
        // create without start or resume, then destroy, leaves the screen before the push settings
        // can load.
        Robolectric.buildActivity(SettingsActivity.class).create().destroy();
        // Lets any request in flight finish, so a save sent on destroy would already show on the
        // server.
        LoopbackServers.settle();
        // callNotice is still the seeded 1, so the early exit sent no values.
        assertEquals(1, repo().getPushSetting("V1").execute().getData().getCallNotice());

        SettingsActivity settings = open().get();
        assertTrue(settings.mBinding.itemSwitchMessage.switchButton.isChecked());
        // The message switch and the float switch show different values, so they cannot both be
        // reading the same field.
        assertFalse(settings.mBinding.itemSwitchMessageFloat.switchButton.isChecked());
    }

    @Test
    public void tenQuickTapsLiftTheScreenshotBlock() throws Exception {
        signIn("secure", true);
        // The language screen serves only as an ordinary window whose flags can be read.
        Intent language = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), CommonContainerActivity.class)
                .putExtra(ContainerActivity.FRAGMENT, LanguageFragment.class.getCanonicalName());
        CommonContainerActivity before = Robolectric.buildActivity(CommonContainerActivity.class, language).setup().get();
        assertTrue((before.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_SECURE) != 0);

        SettingsActivity settings = open().get();
        // Nine taps leave the block in place; the tenth, below, lifts it.
        for (int i = 0; i < 9; i++) {
            Touch.tap(settings.mBinding.itemBlockList.itemLayout);
        }
        assertTrue(VideoChatApp.get().isForbiddenScreen());
        Touch.tap(settings.mBinding.itemBlockList.itemLayout);
        assertFalse(VideoChatApp.get().isForbiddenScreen());
        // Only a screen created after the tenth tap is checked; it is built without FLAG_SECURE.
        CommonContainerActivity after = Robolectric.buildActivity(CommonContainerActivity.class, language).setup().get();
        assertEquals(0, after.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_SECURE);
    }

    @Test
    public void versionTermsPrivacyAndFeedback() throws Exception {
        UserInfoEntity me = signIn("pages", true);
        SettingsActivity settings = open().get();
        // The test expects the version text "1.0.4" in the block-list item's value.
        assertEquals("1.0.4", settings.mBinding.itemBlockList.valueText.getText().toString());
        // The footer opens WebViewActivity with the terms page in the url extra.
        Touch.tap(settings.mBinding.footerText);
        Intent terms = shadowOf(settings).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), terms.getComponent().getClassName());
        assertEquals("http://privacy.example/app-terms", terms.getStringExtra("url"));
        Touch.tap(settings.mBinding.titleText);
        assertEquals("http://privacy.example/app-privacy", shadowOf(settings).getNextStartedActivity().getStringExtra("url"));
        Touch.tap(settings.mBinding.itemFeedback.getRoot());
        String form = shadowOf(settings).getNextStartedActivity().getStringExtra("url");
        // The feedback URL must carry the user's uid and the fixed N value in its query fields;
        // form is passed as the message, so a failure shows the whole URL.
        assertTrue(form, form.contains("entry.1116011916=" + me.getUid() + "&entry.2116776447=N"));
    }

    @Test
    public void logoutAsksOnceThenEndsTheSessionEverywhere() throws Exception {
        UserInfoEntity me = signIn("leaving", true);
        SettingsActivity settings = open().get();
        // Two taps in a row must still leave one dialog fragment, as checked below.
        Touch.tap(settings.mBinding.logoutText);
        Touch.tap(settings.mBinding.logoutText);
        // The dialog is shown asynchronously, so its view is awaited before it is used.
        await(() -> settings.mLogoutDialog.getDialog() != null);
        assertEquals(1, settings.getSupportFragmentManager().getFragments().size());

        Touch.tap(settings.mLogoutDialog.getDialog().findViewById(com.renvoria.live.R.id.tv_no));
        // Choosing no removes the dialog and leaves the user signed in.
        await(() -> settings.getSupportFragmentManager().getFragments().isEmpty());
        assertTrue(repo().isLoggedIn());

        Touch.tap(settings.mBinding.logoutText);
        await(() -> settings.mLogoutDialog.getDialog() != null);
        Touch.tap(settings.mLogoutDialog.getDialog().findViewById(com.renvoria.live.R.id.tv_yes));
        // peekNextStartedActivity does not take the intent off the queue, so
        // getNextStartedActivity can still read it below.
        await(() -> shadowOf(settings).peekNextStartedActivity() != null);
        assertFalse(repo().isLoggedIn());
        // The server no longer accepts the old token, and the local user becomes the empty entity.
        assertFalse(ApiServer.isValidToken(me.getUid(), me.getAccessToken()));
        assertTrue(repo().getUserInfo() instanceof UserInfoEntity.EmptyUserInfoEntity);
        Intent next = shadowOf(settings).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }
}
