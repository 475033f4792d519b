/*
 * Runs IMChatActivity for user A against servers started once per class, with a RelayPeer signed
 * in as B that reads what A sends (nextMessage) and sends its own messages (send, which returns
 * the message id). setUp resets the shared sign-ins, the daily translation count and the
 * auto-translate setting; tearDown closes the activity, the chat session and the peer. Because
 * tearDown uses page, every test must call openChat. holderOf matches a laid-out row to a message
 * by identity, so only rows currently attached to the list can be tapped.
 */
package com.renvoria.live.jobs.chat;

import static com.renvoria.live.jobs.chat.ChatJobs.await;
import static com.renvoria.live.jobs.chat.ChatJobs.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.im.model.message.ChatStatus;
import com.android.im.model.newmsg.IMMessage;
import com.common.architecture.base.ContainerActivity;
import com.android.im.model.newmsg.MsgPictureEntity;
import com.google.gson.JsonObject;
import com.renvoria.live.LoopbackServers;
import com.renvoria.live.RelayPeer;
import com.renvoria.live.Touch;
import com.renvoria.live.R;
import com.renvoria.live.Touch;
import com.renvoria.live.data.db.dao.QuickMatchHistoryDao;
import com.renvoria.live.data.db.database.AppRoomDatabase;
import com.renvoria.live.data.im.IMSFuncAppImpl;
import com.renvoria.live.data.source.http.response.UserInfoEntity;
import com.renvoria.live.module.chat.IMChatActivity;
import com.renvoria.live.module.chat.LikeGuideView;
import com.renvoria.live.module.im.image.ImagePagerActivity;
import com.renvoria.live.module.im.voice.VoiceRecorderView;
import com.renvoria.live.module.im.widget.input.GiftAdapter;
import com.renvoria.live.module.im.widget.input.gif.GifBean;
import com.renvoria.live.module.im.widget.message.MessageList;
import com.renvoria.live.module.im.widget.message.MessageVHBase;
import com.renvoria.live.module.member.MemberActivity;
import com.renvoria.live.module.profile.detail.OnlineProfileFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;

import unnamed.ChatSessionManager;
import unnamed.GenderGuideConfig;
import unnamed.QuickMatchHistory;
import unnamed.UnreadManager;

/**
 * One-to-one chat between the app's user A and B: text (a blank one is not sent), a message from
 * B, a gift paid from A's gold, a picture from the gallery and a voice message, both uploaded (and
 * B's own received); the video call button; the like banner after a match.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class IMChatJobTest {
    /**
     * A is the app's signed-in user; peer is set in setUp and page by openChat.
     */
    private UserInfoEntity a;
    private RelayPeer peer;
    private ActivityController<IMChatActivity> page;

    @BeforeClass
    public static void servers() throws Exception {
        LoopbackServers.start();
    }

    @Before
    public void setUp() throws Exception {
        ChatJobs.settle();
        // B signs in before A, so the app is left signed in as A before it connects to chat.
        UserInfoEntity b = ChatJobs.signIn(2, "Bea");
        a = ChatJobs.signIn(1, "Al");
        ChatJobs.connect();
        peer = new RelayPeer(b);
        // the day's translations start at none and auto-translate off (both outlive a test)
        GenderGuideConfig.get().setDailyCount(GenderGuideConfig.KEY_TRANSLATE, 0);
        ChatJobs.repo().setAutoTranslate(false);
    }

    @After
    public void tearDown() throws Exception {
        // Needs page to be set, which openChat does in every test.
        page.pause().stop().destroy();
        ChatSessionManager.getInstance().close();
        peer.close();
    }

    @Test
    public void chatWithPeer() throws Exception {
        // Microphone, camera and storage permissions are granted up front so the picture and voice
        // steps raise no prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        IMChatActivity chat = openChat();
        EditText input = chat.findViewById(R.id.et_in);

        // A blank text is sent first; the first message the peer reads must be the second one,
        // which shows the blank one went nowhere.
        input.setText("   ");
        Touch.tap(chat.findViewById(R.id.tv_send));
        input.setText("hello Bea");
        Touch.tap(chat.findViewById(R.id.tv_send));
        assertEquals("hello Bea", peer.nextMessage().get("content").getAsString());

        // B is online (the relay answers the chat's status subscription); B's message shows and translates
        await(() -> chat.mBinding.timeText.isActivated());
        String hola = peer.send(a.getUid(), "TEXT", "hola", null);
        await(() -> chat.mBinding.messageList.getMessageById(hola) != null);
        IMMessage received = chat.mBinding.messageList.getMessageById(hola);
        // The translate key on B's row fills tranlatedContent in the background, so the test waits
        // for the result.
        Touch.tap(holderOf(chat.mBinding.messageList, received).itemView.findViewById(R.id.im_msg_translate));
        await(() -> "hello".equals(received.tranlatedContent));

        // gift panel: the rose costs 10 of A's 100 gold
        Touch.tap(chat.findViewById(R.id.iv_gift));
        RecyclerView gifts = ChatJobs.rows(chat, GiftAdapter.class);
        // The gift goes out as a GIFT message, and the server balance is awaited because it
        // changes after the message is sent.
        Touch.tap(gifts.findViewHolderForAdapterPosition(0).itemView);
        JsonObject gift = peer.nextMessage();
        assertEquals("GIFT", gift.get("msgType").getAsString());
        await(() -> ChatJobs.serverGold() == 90);

        // a picture from the gallery (a real PNG: the app compresses it before the upload)
        File png = new File(chat.getCacheDir(), "photo.png");
        // A small bitmap in one solid colour, written as a PNG, gives the picture path a file it
        // can decode.
        Bitmap bitmap = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xff3366cc);
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The input panel is switched to the COMMON type before the picture key is tapped.
        chat.mBinding.inputView.setInputType(com.renvoria.live.module.im.widget.input.InputView.IMInputType.COMMON);
        Touch.tap(chat.findViewById(R.id.iv_picture));
        // The pick request is answered with the PNG's file URI; the upload and then the IMAGE
        // message follow.
        Intent pick = shadowOf(chat).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowOf(chat).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        JsonObject image = peer.nextMessage();
        assertEquals("IMAGE", image.get("msgType").getAsString());
        // The uploaded picture's url points at the local server.
        assertTrue(image.getAsJsonObject("extensionData").get("url").getAsString().startsWith("http://127.0.0.1:"));

        // a voice message: hold the speak key for over a second
        Touch.tap(chat.findViewById(R.id.iv_speak));
        View speak = chat.findViewById(R.id.btnSpeak);
        // The speak key is pressed now and released after a sleep of 1100 ms, so the press lasts
        // over a second.
        speak.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 0, 0, 0));
        // the microphone of the emulated device records nothing: the recording's file gets bytes here
        Field file = VoiceRecorderView.class.getDeclaredField("file");
        file.setAccessible(true);
        try (FileOutputStream out = new FileOutputStream((File) file.get(chat.mBinding.voiceRecorder))) {
            out.write(new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p'});
        }
        Thread.sleep(1100);
        speak.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 0, 0, 0));
        JsonObject voice = peer.nextMessage();
        assertEquals("VOICE", voice.get("msgType").getAsString());
        assertTrue(voice.getAsJsonObject("extensionData").get("url").getAsString().startsWith("http://127.0.0.1:"));

        // B sends a picture and a voice back: both reach A's chat, the list row names the voice, and
        // the picture opens in the pager with A's own
        JsonObject picture = image.getAsJsonObject("extensionData").deepCopy();
        // localPath is removed, so B's picture carries only the url that A's upload produced.
        picture.remove("localPath");
        String pic = peer.send(a.getUid(), "IMAGE", "", picture);
        JsonObject sound = voice.getAsJsonObject("extensionData").deepCopy();
        sound.remove("localPath");
        String talk = peer.send(a.getUid(), "VOICE", "", sound);
        await(() -> chat.mBinding.messageList.getMessageById(talk) != null);
        // The conversation summary for B shows the voice label, because the voice arrived last.
        assertEquals(chat.getString(R.string.content_voice), UnreadManager.getInstance().queryConversationByConId(peer.user.getUid()).content);
        IMMessage picMessage = chat.mBinding.messageList.getMessageById(pic);
        assertEquals(picture.get("url").getAsString(), ((MsgPictureEntity) picMessage.extensionData).getImageUrl());
        // The click is sent straight through the view model's callback with the image action.
        chat.mViewModel.getMessageClickCallback().onItemClickCallback(holderOf(chat.mBinding.messageList, picMessage).itemView,
                "ACTION_CLICK_IMAGE", picMessage, 0);
        ChatJobs.pass(100);
        Intent pager = ChatJobs.nextStarted();
        assertEquals(ImagePagerActivity.class.getName(), pager.getComponent().getClassName());
        // The pager receives two urls: A's sent picture and B's received one.
        assertEquals(2, ((java.util.List<?>) pager.getSerializableExtra("image_urls")).size());

        // a GIF goes as a picture at its own address
        chat.mViewModel.sendImageMsg(new GifBean(image.getAsJsonObject("extensionData").get("url").getAsString(), 200, 150, 7));
        JsonObject gif = peer.nextMessage();
        assertEquals("IMAGE", gif.get("msgType").getAsString());
        // The GIF's width of 200 reaches the peer in extensionData.
        assertEquals(200, gif.getAsJsonObject("extensionData").get("width").getAsInt());
    }

    /**
     * A gift dearer than the gold is not sent (the gift shop opens); translating beyond the daily
     * quota opens the membership page, and with auto-translate on only for the first such text.
     */
    @Test
    public void giftAndTranslationLimits() throws Exception {
        IMChatActivity chat = openChat();
        Touch.tap(chat.findViewById(R.id.iv_gift));
        RecyclerView gifts = ChatJobs.rows(chat, GiftAdapter.class);
        // The gift at position 2 is tapped twice, with 100 ms passed after each tap; a toast says
        // the balance is too low and the server still holds 100.
        Touch.tap(gifts.findViewHolderForAdapterPosition(2).itemView);
        ChatJobs.pass(100);
        Touch.tap(gifts.findViewHolderForAdapterPosition(2).itemView);
        ChatJobs.pass(100);
        assertEquals(chat.getString(R.string.tip_balance_not_enough), ShadowToast.getTextOfLatestToast());
        assertEquals(100, ChatJobs.serverGold());

        String hola = peer.send(a.getUid(), "TEXT", "hola", null);
        await(() -> chat.mBinding.messageList.getMessageById(hola) != null);
        // Translations are counted up to the daily maximum, so the next one is over the quota.
        while (GenderGuideConfig.get().getTranslateCount() < IMSFuncAppImpl.getInstance().getTranslateMaxCount()) {
            GenderGuideConfig.get().addTranslateCount();
        }
        IMMessage received = chat.mBinding.messageList.getMessageById(hola);
        Touch.tap(holderOf(chat.mBinding.messageList, received).itemView.findViewById(R.id.im_msg_translate));
        ChatJobs.pass(100);
        assertEquals(MemberActivity.class.getName(), nextStarted().getComponent().getClassName());
        // Over the quota nothing is translated, and the peer received no msg operation during this
        // test, so the dear gift was never sent either.
        assertNull(received.tranlatedContent);
        assertTrue(peer.lines.stream().noneMatch(o -> "msg".equals(o.get("op").getAsString())));

        // with auto-translate on, two texts past the quota open the membership page once
        ChatJobs.repo().setAutoTranslate(true);
        // Two received texts past the quota with auto-translate on: the membership page is started
        // once and nothing else follows.
        peer.send(a.getUid(), "TEXT", "uno", null);
        String two = peer.send(a.getUid(), "TEXT", "dos", null);
        await(() -> chat.mBinding.messageList.getMessageById(two) != null);
        ChatJobs.pass(100);
        assertEquals(MemberActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertNull(nextStarted());
    }

    /**
     * B's rows by touch: a text translated by its key, and on its own with auto-translate on; a
     * picture opens full screen; a voice message reaches its player (its unread point goes); the
     * avatar opens B's profile.
     */
    @Test
    public void rowsByTouch() throws Exception {
        IMChatActivity chat = openChat();
        MessageList list = chat.mBinding.messageList;
        String hola = peer.send(a.getUid(), "TEXT", "hola", null);
        await(() -> list.getMessageById(hola) != null);
        IMMessage text = list.getMessageById(hola);
        Touch.tap(holderOf(list, text).itemView.findViewById(R.id.im_msg_translate));
        await(() -> "hello".equals(text.tranlatedContent));
        ChatJobs.pass(100);
        assertEquals("hello", ((TextView) holderOf(list, text).itemView.findViewById(R.id.im_msg_translated)).getText().toString());

        ChatJobs.repo().setAutoTranslate(true);
        String auto = peer.send(a.getUid(), "TEXT", "hola", null);
        // With auto-translate on, a new received text is translated with no tap.
        await(() -> list.getMessageById(auto) != null && "hello".equals(list.getMessageById(auto).tranlatedContent));

        JsonObject picture = new JsonObject();
        // A url on the local API port with the path /media/none.
        picture.addProperty("url", "http://127.0.0.1:" + LoopbackServers.apiPort + "/media/none");
        String pic = peer.send(a.getUid(), "IMAGE", "", picture);
        await(() -> list.getMessageById(pic) != null);
        ChatJobs.pass(100);
        Touch.tap(holderOf(list, list.getMessageById(pic)).itemView.findViewById(R.id.im_msg_image));
        assertEquals(ImagePagerActivity.class.getName(), nextStarted().getComponent().getClassName());

        JsonObject sound = new JsonObject();
        sound.addProperty("url", "http://127.0.0.1:" + LoopbackServers.apiPort + "/media/none");
        sound.addProperty("duration", 3);
        String talk = peer.send(a.getUid(), "VOICE", "", sound);
        await(() -> list.getMessageById(talk) != null);
        ChatJobs.pass(100);
        View voiceRow = holderOf(list, list.getMessageById(talk)).itemView;
        // A received voice starts with its unread point showing. Tapping play hides the point and
        // sets the message to RECV_READED.
        assertEquals(View.VISIBLE, voiceRow.findViewById(R.id.unread_voice_point).getVisibility());
        Touch.tap(voiceRow.findViewById(R.id.iv_voice));
        assertEquals(View.GONE, voiceRow.findViewById(R.id.unread_voice_point).getVisibility());
        assertEquals(ChatStatus.RECV_READED, list.getMessageById(talk).status);

        // The avatar on B's row opens the container with OnlineProfileFragment.
        Touch.tap(holderOf(list, list.getMessageById(talk)).itemView.findViewById(R.id.im_avatar));
        assertEquals(OnlineProfileFragment.class.getCanonicalName(), nextStarted().getStringExtra(ContainerActivity.FRAGMENT));
    }

    /** The chat's video call button first checks B's price (the call itself: jobs/call). */
    @Test
    public void videoCallFromChat() throws Exception {
        IMChatActivity chat = openChat();
        Touch.tap(chat.findViewById(R.id.iv_videoCall));
        // Only checks that the confirmation dialog appears; the call itself is not run here.
        await(() -> chat.getSupportFragmentManager().findFragmentByTag("VideoCallConfirmDialog") != null);
    }

    /** A match A liked: opening the chat with B slides in the like banner once, then it leaves. */
    @Test
    public void likeGuideAfterMatch() throws Exception {
        // A match history for B with like set to 2 is inserted off the main thread before the chat
        // opens.
        QuickMatchHistory match = QuickMatchHistory.createQuickMatchHistory(ChatJobs.user(peer.user));
        match.setLike(2);
        QuickMatchHistoryDao dao = AppRoomDatabase.getDatabase().quickMatchHistoryDao();
        ChatJobs.offMain(() -> dao.insert(match));
        IMChatActivity chat = openChat();
        View root = chat.mBinding.getRoot();
        await(() -> ChatJobs.find(root, LikeGuideView.class) != null
                && ChatJobs.find(root, LikeGuideView.class).getVisibility() == View.VISIBLE);
        LikeGuideView guide = (LikeGuideView) ChatJobs.find(root, LikeGuideView.class);
        assertEquals(chat.getString(R.string.live_chat_tip_like), guide.likeText.getText().toString());
        // Showing the banner sets isLikeGuide on the stored match.
        assertTrue(ChatJobs.offMain(() -> dao.getQuickMatchHistory(peer.user.getUid(), a.getUid())).isLikeGuide());
        // After 4000 ms have passed, the banner is gone from the view tree.
        ChatJobs.pass(4000);
        assertNull(ChatJobs.find(root, LikeGuideView.class));
    }

    /** A second chat opened while a chat is on top (a notification's tap) shows the second conversation. */
    @Test
    public void secondChatOpenedOnTopShowsItsConversation() throws Exception {
        // A's info is saved again after Cy logs in.
        UserInfoEntity cy = ChatJobs.login(2, "Cy");
        ChatJobs.repo().saveUserInfo(a);
        IMChatActivity chat = openChat();
        // The new intent for Cy goes to the activity that is already open, and its title text
        // changes to Cy.
        page.newIntent(IMChatActivity.getOpenIntent(chat, cy.getUid(), ChatJobs.user(cy), 7, "Notify"));
        assertEquals("Cy", chat.mBinding.timeText.getText().toString());
    }

    private IMChatActivity openChat() {
        page = ChatJobs.openChat(peer.user);
        return page.get();
    }

    /**
     * Checks only attached children and compares through the adapter's getItem by identity; throws
     * an AssertionError when no laid-out row holds the message.
     */
    private static MessageVHBase holderOf(MessageList list, IMMessage message) {
        RecyclerView rows = list.getRecyclerView();
        for (int i = 0; i < rows.getChildCount(); i++) {
            MessageVHBase holder = (MessageVHBase) rows.getChildViewHolder(rows.getChildAt(i));
            if (MessageList.getAdapter(list).getItem(holder.getAdapterPosition()) == message) {
                return holder;
            }
        }
        throw new AssertionError("no row for " + message.msgId);
    }
}
