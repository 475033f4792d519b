/*
 * Robolectric tests of the main page's live tab. One covers a call that arrives while the user is
 * waiting for a random match: a floating notice that opens the ringing page when accepted. The
 * other covers the beauty panel over the camera preview, which hides the tab's controls and
 * persists its settings when closed. Both tests build MainActivity through main(), which waits for
 * the beauty renderer. Each test signs in only the accounts it needs.
 */
package com.renvoria.live.jobs.call;

import com.renvoria.live.Touch;
import static com.renvoria.live.jobs.call.CallJobs.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.google.gson.JsonObject;

import com.renvoria.live.LoopbackServers;
import com.renvoria.live.RelayPeer;
import com.renvoria.live.Touch;
import com.renvoria.live.R;
import com.renvoria.live.data.source.http.ServerProtocol;
import com.renvoria.live.data.source.http.response.UserInfoEntity;
import com.renvoria.live.module.common.CommonContainerActivity;
import com.renvoria.live.module.live.BeautyControlDialog;
import com.renvoria.live.module.live.LiveFragment;
import com.renvoria.live.module.live.random.RandomMatchFragment;
import com.renvoria.live.module.main.MainActivity;
import com.renvoria.live.module.match.connect.PassiveFragment;
import com.zego.helper.ZGBaseHelper;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.ApiServer;
import unnamed.BeautyConfigManager;
import unnamed.FloatWindow;

/**
 * On the live tab of the main page: the beauty panel of the camera preview (on the FaceUnity
 * stand-in), and a call that comes in while the user is matching (a floating notice).
 */
@RunWith(RobolectricTestRunner.class)
public class LiveTabJobTest {

    @BeforeClass
    public static void servers() throws Exception {
        LoopbackServers.start();
    }

    @After
    public void tearDown() throws Exception {
        // No setUp exists here, so teardown only closes pages; each test signs in and connects by
        // itself.
        CallJobs.closeAll();
    }

    /** The main page of the app's (signed-in, connected) user. */
    private static MainActivity main() throws Exception {
        CallJobs.connect();
        // The beauty renderer must exist before MainActivity is created, since the beauty test
        // expects the panel to hold the same renderer instance.
        await(() -> ZGBaseHelper.sharedInstance().getFURenderer() != null);
        return CallJobs.launch(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).get();
    }

    @Test
    public void callWhileMatchingFloatsAndIsAnswered() throws Exception {
        UserInfoEntity b = CallJobs.signIn(2);
        UserInfoEntity a = CallJobs.signIn(1);
        // Camera and audio permissions are granted first, so tapping the match card starts
        // matching instead of asking for permissions.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        MainActivity main = main();
        RandomMatchFragment random = main.liveFragment.randomMatchFragment;
        Touch.tap(random.getView());
        CallJobs.pass(10);
        // The heart warning dialog may or may not show; when it does, it must be confirmed before
        // matching starts.
        DialogFragment warning = (DialogFragment) random.getParentFragmentManager().findFragmentByTag("HeartWarningDialog");
        if (warning != null) {
            Touch.tap(warning.getDialog().findViewById(R.id.btn_confirm));
        }
        // Matching has started once the loopback API server holds exactly one user waiting for a
        // match.
        await(() -> ApiServer.waitingForMatch() == 1);

        RelayPeer peer = new RelayPeer(b);
        try {
            JsonObject call = new JsonObject();
            call.addProperty("roomId", "room-m");
            // fromNickname is what the floating notice shows as the caller's name.
            call.addProperty("fromNickname", b.getName());
            call.addProperty("mediaType", "VIDEO");
            call.addProperty("source", ServerProtocol.LiveVideoType.MEDIA_CALL_NORMAL.source);
            call.addProperty("protoVersion", 2);
            peer.signal(a.getUid(), "call", call);
            // A call during matching shows as the only floating window instead of a ringing page.
            await(() -> FloatWindow.windowRecords.size() == 1);
            View notice = FloatWindow.windowRecords.values().iterator().next().viewRef.get();
            assertEquals(b.getName(), ((TextView) notice.findViewById(R.id.nickname)).getText().toString());
            Touch.tap(notice.findViewById(R.id.accept));
            Intent intent = CallJobs.nextStarted();
            assertEquals(PassiveFragment.class.getCanonicalName(), intent.getStringExtra("fragment"));
            CallJobs.launch(CommonContainerActivity.class, intent);
            // b's remote stream is registered for the room so the accepted call can connect to it.
            ZGBaseHelper.sharedInstance().addRemoteStream("room-m", String.valueOf(b.getUid()));
            assertEquals(b.getUid(), peer.next("sig", "accept").getAsJsonObject("data").get("uid").getAsLong());
        } finally {
            // The match request is cancelled even when the test fails, so the shared server does
            // not keep a waiting in its match queue for later tests.
            CallJobs.repo().cancelMatch("V2").execute();
            peer.close();
        }
    }

    @Test
    public void beautyPanelOpensOverTheControlsAndSavesOnClose() throws Exception {
        CallJobs.signIn(1);
        LiveFragment live = main().liveFragment;

        Touch.tap(live.mBinding.beautyButton);
        CallJobs.pass(100);
        // Found by its simple class name in the live fragment's child fragments, once the 100 ms
        // pass has let it be added.
        BeautyControlDialog panel = (BeautyControlDialog) live.getChildFragmentManager().findFragmentByTag(BeautyControlDialog.class.getSimpleName());
        assertNotNull(panel);
        assertEquals(ZGBaseHelper.sharedInstance().getFURenderer(), panel.fuRenderer);
        // While the panel is open, the tab's bottom controls are hidden.
        assertEquals(View.GONE, live.mBinding.bottomLayout.getVisibility());

        // The arrow closes the panel, restores the bottom controls and writes the beauty settings
        // to shared preferences.
        Touch.tap(panel.getDialog().findViewById(R.id.iv_arrow));
        CallJobs.pass(100);
        assertNull(live.getChildFragmentManager().findFragmentByTag(BeautyControlDialog.class.getSimpleName()));
        assertEquals(View.VISIBLE, live.mBinding.bottomLayout.getVisibility());
        assertTrue(RuntimeEnvironment.getApplication().getSharedPreferences(BeautyConfigManager.PREFS, Context.MODE_PRIVATE)
                .contains(BeautyConfigManager.KEY_SETTINGS));
    }
}
