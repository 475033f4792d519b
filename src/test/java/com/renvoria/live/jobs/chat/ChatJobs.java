package com.renvoria.live.jobs.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.android.im.model.IMUser;
import com.common.architecture.http.base.BaseResponse;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.renvoria.live.LoopbackServers;
import com.renvoria.live.app.VideoChatApp;
import com.renvoria.live.data.AppViewModel;
import com.renvoria.live.data.DataRepository;
import com.renvoria.live.data.IMViewModel;
import com.renvoria.live.data.im.IMUserFactory;
import com.renvoria.live.data.source.http.HttpDataSourceImpl;
import com.renvoria.live.data.source.http.ServerProtocol;
import com.renvoria.live.data.source.http.request.LoginRequestBean;
import com.renvoria.live.data.source.http.request.PostFriendRequest;
import com.renvoria.live.data.source.http.response.FriendRelationResponse;
import com.renvoria.live.data.source.http.response.UserInfoEntity;
import com.renvoria.live.data.source.local.LocalDataSourceImpl;
import com.renvoria.live.module.chat.IMChatActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.UUID;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import unnamed.JsonConverter;

/**
 * Fixture of the chat job tests: users signed in through the app's repository, the app's IM
 * session, and the chat partner (user B, a plain client of the IM relay).
 */
final class ChatJobs {
    private ChatJobs() {
    }

    static DataRepository repo() {
        return DataRepository.getInstance(HttpDataSourceImpl.getInstance(), LocalDataSourceImpl.getInstance());
    }

    static IMViewModel im() {
        return VideoChatApp.get().getAppViewModelProvider().get(IMViewModel.class);
    }

    /**
     * Lets replies still on their way from an earlier test of this JVM land first (the app's
     * singletons outlive a test; a late user-info reply would put back the earlier user).
     */
    static void settle() throws InterruptedException {
        for (int i = 0; i < 25; i++) {
            pass(20);
            Thread.sleep(20);
        }
    }

    /**
     * Fast sign-in of a new device; the user becomes the app's current user. The user store starts
     * empty, as after the sign-out of the previous user (it is one store for all users).
     */
    static UserInfoEntity signIn(int gender, String name) {
        LoopbackServers.settle();
        repo().clearAllUser();
        return login(gender, name);
    }

    /** Fast sign-in of a new device, without waiting for earlier replies (see signIn). */
    static UserInfoEntity login(int gender, String name) {
        LoginRequestBean bean = new LoginRequestBean();
        bean.setAccountType(ServerProtocol.LOGIN_TYPE_FAST);
        bean.setDeviceId(UUID.randomUUID().toString());
        bean.setGender(gender);
        bean.setName(name);
        RequestBody data = RequestBody.create(new JsonConverter().toJson(bean), MediaType.parse("text/plain"));
        BaseResponse<UserInfoEntity> response = repo().userLogin("V1", data, null).execute();
        UserInfoEntity user = response.getData();
        assertNotNull(response.getMsg(), user);
        repo().saveUserInfo(user);
        repo().setLoggedIn(true);
        return user;
    }

    /** Makes the app's user and other friends on the server: the app's user asks, other agrees. */
    static void befriend(UserInfoEntity me, UserInfoEntity other) {
        assertEquals(0, repo().postFriend("V1", new PostFriendRequest(other.getUid(), 0, 0)).execute().getCode());
        repo().saveUserInfo(other);
        assertEquals(0, repo().postFriend("V1", new PostFriendRequest(me.getUid(), 0, 1)).execute().getCode());
        repo().saveUserInfo(me);
    }

    /** The server's relation of the app's user to uid. */
    static FriendRelationResponse relation(long uid) {
        return repo().getFriend("V1", uid).execute().getData();
    }

    /** Loads the user config (as the splash page does) and connects the app's user to the IM relay. */
    static void connect() throws InterruptedException {
        VideoChatApp.get().getAppViewModelProvider().get(AppViewModel.class).getUserConfig();
        await(() -> !repo().getUserConfig().isVipIntercept());
        im().connectIM();
        long uid = repo().getUserInfo().getUid();
        await(() -> im().getAuthStatus() == IMViewModel.AuthStatus.SUCCESS && LoopbackServers.relay.status(uid) == 1);
    }

    static IMUser user(UserInfoEntity entity) {
        return IMUserFactory.createIMUser(entity, "");
    }

    /** The gold the API server holds for the app's user. */
    static int serverGold() {
        return repo().getUserGold("V1").execute().getData().getGold();
    }

    /** Runs a task off the main thread (Room refuses the main thread) and returns its result. */
    static <T> T offMain(Callable<T> task) throws Exception {
        ExecutorService executor = Executors.newSingleThreadExecutor();
        try {
            return executor.submit(task).get();
        } finally {
            executor.shutdown();
        }
    }

    static <T extends Activity> ActivityController<T> launch(Class<T> cls, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    static void pass(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Runs the main looper, its clock going with real time, until the condition holds (10 s at most). */
    static void await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            pass(20);
            Thread.sleep(20);
        }
        assertTrue(condition.getAsBoolean());
    }

    /** Opens the chat with user as the app does (IMChatActivity.start). */
    static ActivityController<IMChatActivity> openChat(UserInfoEntity user) {
        IMChatActivity.start(RuntimeEnvironment.getApplication(), user.getUid(), user(user), 0, "test");
        return launch(IMChatActivity.class, nextStarted());
    }

    /** The RecyclerView in the activity whose adapter is of the given class, once it has rows. */
    static RecyclerView rows(Activity activity, Class<?> adapter) throws InterruptedException {
        RecyclerView[] found = new RecyclerView[1];
        await(() -> (found[0] = (RecyclerView) find(activity.getWindow().getDecorView(), adapter)) != null
                && found[0].findViewHolderForAdapterPosition(0) != null);
        return found[0];
    }

    /** The view of the given class, or the RecyclerView with an adapter of that class. */
    static View find(View view, Class<?> type) {
        if (type.isInstance(view) || view instanceof RecyclerView && type.isInstance(((RecyclerView) view).getAdapter())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View r = find(((ViewGroup) view).getChildAt(i), type);
                if (r != null) {
                    return r;
                }
            }
        }
        return null;
    }

    /** User B on another device: a plain client of the relay's line protocol. */
    static final class Peer {
        final UserInfoEntity user;
        final Socket socket;
        final PrintWriter out;
        final BlockingQueue<JsonObject> lines = new LinkedBlockingQueue<>();

        Peer(UserInfoEntity user) throws Exception {
            this.user = user;
            socket = new Socket("127.0.0.1", LoopbackServers.relay.getPort());
            BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8));
            Thread reader = new Thread(() -> {
                try {
                    for (String line; (line = in.readLine()) != null; ) {
                        lines.add(JsonParser.parseString(line).getAsJsonObject());
                    }
                } catch (Exception ignored) {
                }
            });
            reader.setDaemon(true);
            reader.start();
            out = new PrintWriter(socket.getOutputStream(), true);
            JsonObject auth = new JsonObject();
            auth.addProperty("op", "auth");
            auth.addProperty("uid", user.getUid());
            auth.addProperty("token", user.getAccessToken());
            JsonObject profile = new JsonObject();
            profile.addProperty("uid", user.getUid());
            profile.addProperty("nickname", user.getName());
            auth.add("user", profile);
            out.println(auth);
            assertTrue(next("auth").get("ok").getAsBoolean());
        }

        /** The next line of op; the main looper runs meanwhile. */
        JsonObject next(String op) throws Exception {
            long end = System.currentTimeMillis() + 10000;
            while (System.currentTimeMillis() < end) {
                JsonObject o = lines.poll(20, TimeUnit.MILLISECONDS);
                if (o == null) {
                    pass(20);
                } else if (op.equals(o.get("op").getAsString())) {
                    return o;
                }
            }
            throw new AssertionError("no " + op);
        }

        /** The message part of the next chat message B receives. */
        JsonObject nextMessage() throws Exception {
            return next("msg").getAsJsonObject("msg");
        }

        /** Sends a chat message to the given user; returns its id. */
        String send(long to, String type, String content, JsonObject extension) {
            String id = UUID.randomUUID().toString();
            JsonObject msg = new JsonObject();
            msg.addProperty("msgId", id);
            msg.addProperty("msgType", type);
            msg.addProperty("content", content);
            if (extension != null) {
                msg.add("extensionData", extension);
            }
            JsonObject o = new JsonObject();
            o.addProperty("op", "msg");
            o.addProperty("to", to);
            o.add("msg", msg);
            out.println(o);
            return id;
        }

        void close() throws Exception {
            socket.close();
        }
    }
}
