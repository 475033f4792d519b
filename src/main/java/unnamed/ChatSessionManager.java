/*
 * Runs the signed-in user's IM session over a single socket. connect or checkConnect starts a
 * daemon reader thread that connects, sends an auth line and then reads one JSON object per line,
 * routing each by its "op" field. Outgoing lines go through write, which sends only after the
 * relay confirms sign-in; callers queue their sends on the single io thread through execute. The
 * instance lock guards socket, writer and authed, and each reader thread checks that its socket is
 * still the current one before it changes shared state, so an old connection cannot tear down a
 * new one. Incoming messages are stored and counted before handlers are told.
 */
package unnamed;

import android.util.Log;

import com.android.im.model.IMUser;
import com.android.im.model.imstatus.SubOnlineStatusInfo;
import com.android.im.model.mediacall.IMMediaCallAcceptedInfo;
import com.android.im.model.mediacall.IMMediaCallConnectInfo;
import com.android.im.model.mediacall.IMMediaCallError;
import com.android.im.model.mediacall.IMMediaCallErrorInfo;
import com.android.im.model.mediacall.IMMediaCallFinishInfo;
import com.android.im.model.mediacall.IMMediaCallMsgType;
import com.android.im.model.mediacall.IMMediaCallPermissionInfo;
import com.android.im.model.mediacall.IMMediaCallPreparedInfo;
import com.android.im.model.mediacall.IMMediaCallType;
import com.android.im.model.message.ChatDirection;
import com.android.im.model.message.ChatStatus;
import com.android.im.model.message.ChatType;
import com.android.im.model.message.CmdType;
import com.android.im.model.newmsg.IMMessage;
import com.android.im.model.newmsg.MsgAddFriendEntity;
import com.android.im.model.newmsg.MsgExtensionData;
import com.android.im.model.newmsg.MsgGiftEntity;
import com.android.im.model.newmsg.MsgGiftRequestEntity;
import com.android.im.model.newmsg.MsgGuideEntity;
import com.android.im.model.newmsg.MsgLikeEntity;
import com.android.im.model.newmsg.MsgMediaCallEntity;
import com.android.im.model.newmsg.MsgPictureEntity;
import com.android.im.model.newmsg.MsgQuestionEntity;
import com.android.im.model.newmsg.MsgVoiceEntity;
import com.android.im.model.notify.SingleNotifyInfo;
import com.android.im.receiver.NetStatusReceiver;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The IM session of the signed-in user. It keeps one TCP connection to the IM relay (JSON lines:
 * the relay's host is the API host, its port the "renvoria.im.port" setting), signs in with the
 * user's API token, records sent and received messages in ChatMessageStore / UnreadManager and
 * hands messages, call signalling, online status and system notices to the registered handlers.
 */
public class ChatSessionManager {
    private static final String TAG = "ChatSession";
    private static final ChatSessionManager INSTANCE = new ChatSessionManager();
    /**
     * Plain Gson, shared by encode, decode and the parsing of relay payloads.
     */
    static final Gson GSON = new Gson();

    private final MessageDispatcher dispatcher = new MessageDispatcher();
    /** All writes and all recording of sent messages run here, in order, off the main thread. */
    private final ExecutorService io = Executors.newSingleThreadExecutor();
    /**
     * Uids whose messages and signals are dropped. addBlock fills it, and so does the blacklist
     * fetched after each sign-in. The reader thread reads it, hence the synchronized set.
     */
    private final Set<Long> blocks = Collections.synchronizedSet(new HashSet<>());
    /**
     * Ids of sent messages still waiting for an "ack". If the connection is lost, failPending
     * marks every one of them as failed.
     */
    private final Set<String> pending = Collections.synchronizedSet(new HashSet<>());

    private volatile IMUser user;
    private volatile ImsConnectListener connectListener;
    private volatile ImsAuthListener authListener;
    /**
     * socket and writer are only touched under the instance lock. socket is set before its reader
     * thread starts, while writer stays null until the connection is up.
     */
    private Socket socket;
    private Writer writer;
    /**
     * True only between a successful "auth" reply and the next close. write refuses to send while
     * it is false.
     */
    private volatile boolean authed;
    private volatile long currentChattingId = -1;
    /**
     * Uid of the previous connect. It starts at 0, so the first sign-in of any other uid also
     * clears the local stores.
     */
    private long lastUid;

    public static ChatSessionManager getInstance() {
        return INSTANCE;
    }

    public MessageDispatcher getMessageDispatcher() {
        return dispatcher;
    }

    /**
     * Signs user in on the relay. A new user starts with empty local stores.
     */
    public void connect(IMUser user, ImsConnectListener connectListener, ImsAuthListener authListener) {
        // The old connection is closed first, so its reader sees it is no longer current and
        // reports no failure for it.
        closeSocket();
        // Only a change of user wipes messages, unread counts, cached users and blocks.
        // Reconnecting the same user keeps them.
        if (lastUid != user.getUid()) {
            lastUid = user.getUid();
            ChatMessageStore.getInstance().clear();
            UnreadManager.getInstance().clear();
            IMUserCache.getInstance().clear();
            blocks.clear();
        }
        this.user = user;
        // The network receiver now reconnects through checkConnect. That call does nothing while a
        // connection exists or no user is set.
        NetStatusReceiver.onNetworkAvailable = this::checkConnect;
        this.connectListener = connectListener;
        this.authListener = authListener;
        // The listeners are set before open, so the new reader thread picks them up when it
        // starts.
        open();
    }

    /** Connects again when the session has a user but no connection. */
    public void checkConnect() {
        open();
    }

    /** Signs out: drops the connection and forgets the user. */
    public void close() {
        // Clearing the user first keeps a later checkConnect from opening a new connection.
        user = null;
        closeSocket();
    }

    public long getUserId() {
        IMUser u = user;
        return u == null ? 0 : u.getUid();
    }

    IMUser getUser() {
        return user;
    }

    boolean isSignedIn() {
        return authed;
    }

    /** A robot peer (user type 1) as far as the user cache knows. */
    public boolean isRobot(long uid) {
        IMUser peer = IMUserCache.getInstance().queryUser(uid);
        return peer != null && peer.getUserType() == 1;
    }

    /** Messages and calls from uid are dropped from now on. */
    public void addBlock(long uid) {
        blocks.add(uid);
    }

    /** The conversation on screen; its messages do not count as unread. -1 for none. */
    public void setCurrentChattingId(long convId) {
        currentChattingId = convId;
        // its messages are read now (the official page has no loader that clears them)
        ImConversation conversation = UnreadManager.getInstance().queryConversationByConId(convId);
        if (conversation != null && conversation.unreadCount > 0) {
            UnreadManager.getInstance().updateUnreadCount(convId, 0);
            dispatcher.dispatchTotalUnreadCount(-1, 0);
            dispatcher.dispatchConversionChanged(ConversationItem.parseFromConversationPO(conversation));
        }
    }

    public void reSendMessage(IMMessage message, IMUser chatUser) {
        MessageSender.getInstance().sendMessage(message, chatUser, false);
    }

    /** Asks the relay for the online status of uids, now and on every change. */
    public void subscribeOnlineStatus(Collection<Long> uids) {
        // The request is queued on the io thread and is sent only if the session is signed in when
        // the task runs. Each uid goes into the "uids" array.
        JsonObject o = op("sub");
        JsonArray array = new JsonArray();
        for (Long uid : uids) {
            array.add(uid);
        }
        o.add("uids", array);
        execute(() -> write(o));
    }

    /**
     * Each add goes through MessageDispatcher.add on the matching dispatcher collection, and each
     * remove takes the handler straight off that collection. The incoming code loops over these
     * collections inside dispatcher.post.
     */
    public void addMessageHandler(MessageHandler handler) {
        MessageDispatcher.add(dispatcher.messageHandlers, handler);
    }

    public void removeMessageHandler(MessageHandler handler) {
        dispatcher.messageHandlers.remove(handler);
    }

    public void addMediaCallHandler(MediaCallHandler handler) {
        MessageDispatcher.add(dispatcher.mediaCallHandlers, handler);
    }

    public void removeMediaCallHandler(MediaCallHandler handler) {
        dispatcher.mediaCallHandlers.remove(handler);
    }

    public void addOnlineStatusHandler(OnlineStatusHandler handler) {
        MessageDispatcher.add(dispatcher.onlineStatusHandlers, handler);
    }

    public void removeOnlineStatusHandler(OnlineStatusHandler handler) {
        dispatcher.onlineStatusHandlers.remove(handler);
    }

    public void addOnlineStatusHandler(OnlineStatusListener listener) {
        MessageDispatcher.add(dispatcher.onlineStatusListeners, listener);
    }

    public void removeOnlineStatusHandler(OnlineStatusListener listener) {
        dispatcher.onlineStatusListeners.remove(listener);
    }

    public void addSysNotifyHandler(SysNotifyHandler handler) {
        MessageDispatcher.add(dispatcher.sysNotifyHandlers, handler);
    }

    public void removeSysNotifyHandler(SysNotifyHandler handler) {
        dispatcher.sysNotifyHandlers.remove(handler);
    }

    public void addCommandHandler(CommandHandler handler) {
        MessageDispatcher.add(dispatcher.commandHandlers, handler);
    }

    public void removeCommandHandler(CommandHandler handler) {
        dispatcher.commandHandlers.remove(handler);
    }

    public void addTotalUnreadHandler(UnreadCountHandler handler) {
        MessageDispatcher.add(dispatcher.unreadHandlers, handler);
    }

    public void removeTotalUnreadHandler(UnreadCountHandler handler) {
        dispatcher.unreadHandlers.remove(handler);
    }

    public void addTypingHandler(TypingListener listener) {
        MessageDispatcher.add(dispatcher.typingListeners, listener);
    }

    public void removeTypingHandler(TypingListener listener) {
        dispatcher.typingListeners.remove(listener);
    }

    public void addLiveVideoMsgHandler(LiveVideoMsgHandler handler) {
        MessageDispatcher.add(dispatcher.liveHandlers, handler);
    }

    public void removeLiveVideoMsgHandler(LiveVideoMsgHandler handler) {
        dispatcher.liveHandlers.remove(handler);
    }

    public void addFaceDiscoverHandler(FaceDiscoverHandler handler) {
        MessageDispatcher.add(dispatcher.faceDiscoverHandlers, handler);
    }

    public void removeFaceDiscoverHandler(FaceDiscoverHandler handler) {
        dispatcher.faceDiscoverHandlers.remove(handler);
    }

    // ---- connection ----

    private synchronized void open() {
        IMUser u = user;
        // A socket that is already present means a connection is running or starting, so repeated
        // calls start no second thread.
        if (socket != null || u == null) {
            return;
        }
        Socket s = new Socket();
        // The socket becomes current before the thread starts, so closeSocket can close it even
        // while connect is still blocking.
        socket = s;
        Thread thread = new Thread(() -> run(s, u), "im-session");
        // A daemon thread, so it does not keep the process alive.
        thread.setDaemon(true);
        thread.start();
    }

    private synchronized void closeSocket() {
        // Clears the shared state first, so the reader of this socket finds it is no longer
        // current and skips its failure callbacks. Closing the socket then ends that reader's
        // blocking read with an exception.
        Socket s = socket;
        socket = null;
        writer = null;
        authed = false;
        if (s != null) {
            try {
                s.close();
            } catch (IOException ignored) {
            }
        }
    }

    /**
     * The "renvoria.im.host" system property wins. Otherwise the host part of apiUrl is used, or
     * of the HTTP base URL when apiUrl is unset, and any port in that URL is ignored.
     */
    static String host() {
        String host = System.getProperty(ChatConstants.IM_HOST_PROPERTY);
        if (host == null) {
            String url = ChatConstants.apiUrl != null ? ChatConstants.apiUrl : HttpCacheManager.getBaseUrl();
            host = URI.create(url).getHost();
        }
        return host;
    }

    private void run(Socket s, IMUser u) {
        // The listeners are read once, so a later connect with new listeners does not redirect
        // this connection's callbacks.
        ImsConnectListener cl = connectListener;
        ImsAuthListener al = authListener;
        if (cl != null) {
            dispatcher.post(cl::onConnecting);
        }
        try {
            // Waits at most 10000 ms for the TCP connect. The port comes from the system property,
            // or DEFAULT_IM_PORT when the property is unset or not a number.
            s.connect(new InetSocketAddress(host(), Integer.getInteger(ChatConstants.IM_PORT_PROPERTY, ChatConstants.DEFAULT_IM_PORT)), 10000);
            BufferedReader in = new BufferedReader(new InputStreamReader(s.getInputStream(), StandardCharsets.UTF_8));
            synchronized (this) {
                // A close or reconnect during connect has replaced this socket. The thread just
                // returns, and the finally block closes the socket.
                if (socket != s) {
                    return;
                }
                writer = new BufferedWriter(new OutputStreamWriter(s.getOutputStream(), StandardCharsets.UTF_8));
            }
            if (cl != null) {
                dispatcher.post(cl::onConnected);
            }
            // The auth line carries the uid, the token and the whole user as JSON. It is sent with
            // writeNow because write refuses to send until authed is true, and only the relay's
            // reply sets that.
            JsonObject auth = op("auth");
            auth.addProperty("uid", u.getUid());
            auth.addProperty("token", u.getToken());
            auth.add("user", GSON.toJsonTree(u));
            writeNow(s, auth);
            String line;
            // The relay sends one JSON object per line. A line that fails to parse or to handle is
            // logged and skipped, so one bad message does not drop the connection.
            while ((line = in.readLine()) != null) {
                try {
                    handle(JsonParser.parseString(line).getAsJsonObject(), al);
                } catch (RuntimeException e) {
                    Log.w(TAG, "bad line from relay: " + line, e);
                }
            }
            // End of stream is treated as an error so that it takes the same cleanup path as a
            // failed read.
            throw new IOException("closed by the relay");
        } catch (IOException e) {
            boolean current;
            // Only the reader of the current socket resets the state, fails pending sends and
            // reports onConnectFailed. A socket closed on purpose has already been replaced, so
            // its reader ends silently.
            synchronized (this) {
                current = socket == s;
                if (current) {
                    socket = null;
                    writer = null;
                    authed = false;
                }
            }
            if (current) {
                failPending();
                if (cl != null) {
                    // String.valueOf turns a null exception message into "null" for the listener.
                    String msg = String.valueOf(e.getMessage());
                    dispatcher.post(() -> cl.onConnectFailed(msg));
                }
            }
        } finally {
            try {
                s.close();
            } catch (IOException ignored) {
            }
        }
    }

    /**
     * Works like write but checks against the given socket instead of authed, so it can send the
     * auth line before sign-in.
     */
    private void writeNow(Socket s, JsonObject o) throws IOException {
        synchronized (this) {
            if (socket != s || writer == null) {
                throw new IOException("not connected");
            }
            writer.write(o.toString());
            writer.write('\n');
            writer.flush();
        }
    }

    /**
     * Every outgoing line is a JSON object whose "op" field names the operation.
     */
    static JsonObject op(String op) {
        JsonObject o = new JsonObject();
        o.addProperty("op", op);
        return o;
    }

    /** Runs task on the session's writer thread. */
    void execute(Runnable task) {
        // The executor has one thread, so queued tasks run one at a time in the order they were
        // submitted.
        io.execute(task);
    }

    /**
     * Sends o now when signed in; false when there is no signed-in connection or the write fails.
     * Call it from the writer thread (execute).
     */
    boolean write(JsonObject o) {
        // Writes hold the instance lock, so lines from the io thread and the reader thread never
        // interleave, and a concurrent close cannot clear writer mid-write.
        synchronized (this) {
            if (writer == null || !authed) {
                return false;
            }
            try {
                writer.write(o.toString());
                writer.write('\n');
                writer.flush();
                return true;
            } catch (IOException e) {
                Log.w(TAG, "write failed", e);
                return false;
            }
        }
    }

    /**
     * Called for each send that awaits an "ack", so the send can be failed if the connection drops
     * first.
     */
    void addPending(String msgId) {
        pending.add(msgId);
    }

    private void failPending() {
        List<String> ids;
        // The set is copied and emptied under its own lock, so no id can be added in between. The
        // status updates then run outside that lock.
        synchronized (pending) {
            ids = new ArrayList<>(pending);
            pending.clear();
        }
        for (String id : ids) {
            // A timestamp of -1 keeps the stored time and order; only the status becomes
            // SEND_FAIL.
            ChatMessageStore.getInstance().updateStatus(id, -1, ChatStatus.SEND_FAIL);
            dispatcher.dispatchStatus(id, ChatStatus.SEND_FAIL, false);
        }
    }

    // ---- incoming ----

    private void handle(JsonObject o, ImsAuthListener al) {
        // A missing "op" or a field of the wrong type throws here, and run then logs the line and
        // moves on.
        String op = o.get("op").getAsString();
        switch (op) {
            case "auth":
                if (o.get("ok").getAsBoolean()) {
                    // From now on write sends. The app's blacklist is then fetched, and its uids
                    // are added to blocks when the callback runs.
                    authed = true;
                    if (al != null) {
                        dispatcher.post(al::onAuthSuccess);
                    }
                    IMSFuncApp helper = ChatConstants.chatHelper;
                    if (helper != null) {
                        helper.fetchBlackList(getUserId(), blocks::addAll);
                    }
                } else {
                    // Without "code" the failure is reported as -1, and without "msg" as an empty
                    // string.
                    int code = o.has("code") ? o.get("code").getAsInt() : -1;
                    String msg = o.has("msg") ? o.get("msg").getAsString() : "";
                    // Closing here makes the read loop end as a replaced socket, so only
                    // onAuthFailure is reported, not onConnectFailed.
                    closeSocket();
                    if (al != null) {
                        dispatcher.post(() -> al.onAuthFailure(code, msg));
                    }
                }
                break;
            case "ack": {
                String id = o.get("id").getAsString();
                // The relay's "ts" replaces the local time, and updateStatus saves the message
                // again, which moves it to its place in the relay's order.
                pending.remove(id);
                ChatMessageStore.getInstance().updateStatus(id, o.get("ts").getAsLong(), ChatStatus.SEND_SUCC);
                dispatcher.dispatchStatus(id, ChatStatus.SEND_SUCC, false);
                break;
            }
            case "msg":
                receive(o);
                break;
            case "sig":
                signal(o.get("from").getAsLong(), o.get("kind").getAsString(), o.getAsJsonObject("data"));
                break;
            case "status": {
                List<SubOnlineStatusInfo> infos = new ArrayList<>();
                for (JsonElement e : o.getAsJsonArray("list")) {
                    infos.add(GSON.fromJson(e, SubOnlineStatusInfo.class));
                }
                dispatcher.dispatchOnlineStatus(infos);
                break;
            }
            case "perm": {
                IMMediaCallPermissionInfo info = GSON.fromJson(o.get("data"), IMMediaCallPermissionInfo.class);
                dispatcher.post(() -> {
                    for (MediaCallHandler h : dispatcher.mediaCallHandlers) {
                        h.onPermission(info);
                    }
                });
                break;
            }
            case "cmd": {
                // CmdType.valueOf throws on a name it does not know, and the line is then logged
                // and skipped.
                CmdType type = CmdType.valueOf(o.get("type").getAsString());
                // Handlers get the "data" element as JSON text, or null when it is absent.
                Object data = o.has("data") ? o.get("data").toString() : null;
                dispatcher.post(() -> {
                    for (CommandHandler h : dispatcher.commandHandlers) {
                        h.onSimpleCommand(type, data);
                    }
                });
                break;
            }
            case "sys":
                sysNotify(o.get("kind").getAsString(), o.getAsJsonArray("list"));
                break;
            default:
                Log.w(TAG, "unknown op " + op);
        }
    }

    private void receive(JsonObject o) {
        long from = o.get("from").getAsLong();
        // Messages from blocked uids are dropped before anything is stored or counted.
        if (blocks.contains(from)) {
            return;
        }
        IMMessage message = decode(o.getAsJsonObject("msg"));
        message.fromId = from;
        // Chats are one-to-one, so the conversation id of a received message is the sender's uid.
        message.convId = from;
        message.direction = ChatDirection.RECV;
        message.status = ChatStatus.RECV_UNREADED;
        // Without "ts" the timestamp stays as decoded from the message body.
        if (o.has("ts")) {
            message.timestamp = o.get("ts").getAsLong();
        }
        boolean official = o.has("official") && o.get("official").getAsBoolean();
        IMUser sender = o.has("user") ? GSON.fromJson(o.get("user"), IMUser.class) : null;
        if (sender != null && sender.getNickname() != null) {
            message.fromNick = sender.getNickname();
        }
        // the official account comes with its name alone (or, with no API beside the relay, with
        // nothing): its row opens with a user of its uid and that name
        if ((sender != null || official) && IMUserCache.getInstance().queryUser(from) == null) {
            if (sender == null) {
                sender = new IMUser();
                sender.setUid(from);
            }
            IMUserCache.getInstance().insertOrUpdate(sender);
        }
        // The message counts as unread unless its sender's conversation is on screen. It is stored
        // and recorded before handlers see it.
        record(message, currentChattingId != from, official);
        dispatcher.dispatchMessages(MessageDispatcher.one(message));
    }

    private void signal(long from, String kind, JsonObject data) {
        if (blocks.contains(from)) {
            return;
        }
        switch (kind) {
            case "call": {
                IMMediaCallConnectInfo info = GSON.fromJson(data, IMMediaCallConnectInfo.class);
                // The caller's uid comes from the relay's "from" field, overriding any value in
                // the payload.
                info.fromUin = from;
                dispatcher.post(() -> {
                    for (MediaCallHandler h : dispatcher.mediaCallHandlers) {
                        h.onComingIn(info);
                    }
                });
                break;
            }
            case "prepared": {
                IMMediaCallPreparedInfo info = new IMMediaCallPreparedInfo();
                info.uid = from;
                // "online" must be present as a number; otherwise the exception drops the line.
                info.onlineStatus = data.get("online").getAsInt();
                dispatcher.post(() -> {
                    for (MediaCallHandler h : dispatcher.mediaCallHandlers) {
                        h.onPrepared(info);
                    }
                });
                break;
            }
            case "busy":
                callError(from, IMMediaCallError.OTHER_BUSY);
                break;
            case "accept": {
                if (from == getUserId()) {
                    // the relay confirms our own accept: for the callee the call is now connected
                    IMMediaCallConnectInfo connected = new IMMediaCallConnectInfo();
                    connected.fromUin = data.get("uid").getAsLong();
                    connected.roomId = data.has("roomId") ? data.get("roomId").getAsString() : null;
                    connected.protoVersion = data.has("protoVersion") ? data.get("protoVersion").getAsInt() : 0;
                    dispatcher.post(() -> {
                        for (MediaCallHandler h : dispatcher.mediaCallHandlers) {
                            h.onConnected(connected);
                        }
                    });
                    break;
                }
                // Otherwise the peer has accepted a call this user placed.
                IMMediaCallAcceptedInfo info = GSON.fromJson(data, IMMediaCallAcceptedInfo.class);
                info.fromUin = from;
                dispatcher.post(() -> {
                    for (MediaCallHandler h : dispatcher.mediaCallHandlers) {
                        h.onAccepted(info);
                    }
                });
                break;
            }
            case "cancel":
                callFinished(from, IMMediaCallMsgType.CANCEL_BY, data);
                break;
            case "decline":
                callFinished(from, IMMediaCallMsgType.DECLINE_BY, data);
                break;
            case "end":
                callFinished(from, IMMediaCallMsgType.END, data);
                break;
            case "typing":
                // Typing is only shown for the conversation on screen, and other typing signals
                // are ignored.
                if (currentChattingId == from) {
                    dispatcher.dispatchTyping();
                }
                break;
            case "face": {
                FaceDiscoverInfo info = new FaceDiscoverInfo();
                info.uid = from;
                info.roomId = data.get("roomId").getAsString();
                info.faceDiscover = data.get("face").getAsBoolean();
                dispatcher.post(() -> {
                    for (FaceDiscoverHandler h : dispatcher.faceDiscoverHandlers) {
                        h.onFaceDiscover(info);
                    }
                });
                break;
            }
            case "live": {
                // A live message is decoded like a chat message but is neither stored nor counted;
                // it only goes to the live handlers.
                IMMessage message = decode(data);
                message.fromId = from;
                message.convId = from;
                message.direction = ChatDirection.RECV;
                message.status = ChatStatus.RECV_UNREADED;
                dispatcher.dispatchLiveMessage(message);
                break;
            }
            default:
                Log.w(TAG, "unknown signal " + kind);
        }
    }

    void callFinished(long peer, IMMediaCallMsgType type, JsonObject data) {
        IMMediaCallFinishInfo info = new IMMediaCallFinishInfo();
        info.uid = peer;
        info.msgType = type;
        // The finish reason is set to the same value as the message type.
        info.reason = type;
        if (data != null && data.has("roomId")) {
            info.roomId = data.get("roomId").getAsString();
        }
        dispatcher.post(() -> {
            for (MediaCallHandler h : dispatcher.mediaCallHandlers) {
                h.onFinished(info);
            }
        });
    }

    void callError(long peer, IMMediaCallError error) {
        IMMediaCallErrorInfo info = new IMMediaCallErrorInfo();
        info.uid = peer;
        info.error = error;
        dispatcher.post(() -> {
            for (MediaCallHandler h : dispatcher.mediaCallHandlers) {
                h.onError(info);
            }
        });
    }

    private void sysNotify(String kind, JsonArray list) {
        // Handles three payload shapes: "pay" lists PayNotifyEntity, "simulation" and "mediacall"
        // list call infos, and every other kind lists SingleNotifyInfo.
        if ("pay".equals(kind)) {
            List<PayNotifyEntity> pays = new ArrayList<>();
            for (JsonElement e : list) {
                pays.add(GSON.fromJson(e, PayNotifyEntity.class));
            }
            dispatcher.post(() -> {
                for (SysNotifyHandler h : dispatcher.sysNotifyHandlers) {
                    h.onPayNotified(pays);
                }
            });
            return;
        }
        if ("simulation".equals(kind) || "mediacall".equals(kind)) {
            List<IMMediaCallConnectInfo> calls = new ArrayList<>();
            for (JsonElement e : list) {
                calls.add(GSON.fromJson(e, IMMediaCallConnectInfo.class));
            }
            dispatcher.post(() -> {
                for (SysNotifyHandler h : dispatcher.sysNotifyHandlers) {
                    if ("simulation".equals(kind)) {
                        h.onSimulationNotified(calls);
                    } else {
                        h.onMediaCallNotified(calls);
                    }
                }
            });
            return;
        }
        List<SingleNotifyInfo> infos = new ArrayList<>();
        for (JsonElement e : list) {
            infos.add(GSON.fromJson(e, SingleNotifyInfo.class));
        }
        dispatcher.post(() -> {
            for (SysNotifyHandler h : dispatcher.sysNotifyHandlers) {
                switch (kind) {
                    case "live":
                        h.onLiveReport(infos);
                        break;
                    case "adult":
                        h.onAdultPicNotified(infos);
                        break;
                    case "instruction":
                        h.onInstructionNotified(infos);
                        break;
                    default:
                        // Any kind not matched above, including unknown ones, reaches
                        // onSysMessagesNotified.
                        h.onSysMessagesNotified(infos);
                }
            }
        });
    }

    // ---- local records ----

    /**
     * Stores message and puts it in its conversation (unless the app keeps that peer out of the
     * list), counting it unread when countUnread.
     */
    void record(IMMessage message, boolean countUnread, boolean official) {
        // The message is stored even when the app keeps its peer out of the conversation list. The
        // early return only skips the row and the unread count.
        ChatMessageStore.getInstance().save(message);
        IMSFuncApp helper = ChatConstants.chatHelper;
        if (!official && helper != null && !helper.isInsertConversation(message.convId)) {
            return;
        }
        // -2 is the starting value and is never cached. A friend type is only looked up for a
        // conversation that does not exist yet: first in FriendTypeCache, then from the app for
        // peers that are not official.
        int friend = -2;
        if (UnreadManager.getInstance().queryConversationByConId(message.convId) == null) {
            Integer cached = FriendTypeCache.get().getFriendType(message.convId);
            if (cached != null) {
                friend = cached;
            } else if (helper != null && !official) {
                friend = helper.getFriendType(message.convId);
                if (friend != -2) {
                    FriendTypeCache.get().setFriendType(message.convId, friend);
                }
            }
        }
        // UnreadManager updates or creates the row with the summary text. The row is then pushed
        // to handlers, and the total count is pushed only when an unread message was added.
        ImConversation conversation = UnreadManager.getInstance().onMessage(message, summary(message), countUnread, official, friend);
        dispatcher.dispatchConversionChanged(ConversationItem.parseFromConversationPO(conversation));
        if (countUnread) {
            dispatcher.dispatchTotalUnreadCount(-1, 0);
        }
    }

    /** The text a conversation row shows for message. */
    static String summary(IMMessage message) {
        IMSFuncApp helper = ChatConstants.chatHelper;
        // Text messages show their raw content, and so does every message when no helper is set.
        if (message.msgType == ChatType.TEXT || helper == null) {
            return message.content;
        }
        // Call records are keyed by their media type rather than by the message type.
        if (message.extensionData instanceof MsgMediaCallEntity) {
            return helper.getExtensionContent(((MsgMediaCallEntity) message.extensionData).mediaType, message);
        }
        return helper.getExtensionContent(message.msgType, message);
    }

    // ---- wire form of a message ----

    static JsonObject encode(IMMessage message) {
        JsonObject o = GSON.toJsonTree(message).getAsJsonObject();
        // status and direction describe one side's local copy, so they are left out, and the
        // receiver sets its own.
        o.remove("status");
        o.remove("direction");
        return o;
    }

    static IMMessage decode(JsonObject o) {
        // Works on a copy so the caller's JSON keeps its extensionData.
        JsonObject copy = o.deepCopy();
        // The payload's class depends on msgType. It is taken out before Gson reads the message,
        // then parsed afterwards with the class extensionType picks.
        JsonElement ext = copy.remove("extensionData");
        IMMessage message = GSON.fromJson(copy, IMMessage.class);
        Class<? extends MsgExtensionData> type = extensionType(message.msgType);
        // With an unknown type or a payload that is not an object, the payload is not parsed.
        if (ext != null && ext.isJsonObject() && type != null) {
            message.extensionData = GSON.fromJson(ext, type);
        }
        return message;
    }

    private static Class<? extends MsgExtensionData> extensionType(ChatType type) {
        if (type == null) {
            return null;
        }
        switch (type) {
            case GIFT:
                return MsgGiftEntity.class;
            case GIFT_REQUEST:
                return MsgGiftRequestEntity.class;
            case IMAGE:
                return MsgPictureEntity.class;
            case VOICE:
                return MsgVoiceEntity.class;
            case QUESTION:
                return MsgQuestionEntity.class;
            case GUIDANCE:
                return MsgGuideEntity.class;
            case LIKE:
                return MsgLikeEntity.class;
            case ADD_FRIEND:
                return MsgAddFriendEntity.class;
            // All three call-record types share MsgMediaCallEntity.
            case MEDIA_CALL_CANCEL:
            case MEDIA_CALL_DECLINE:
            case MEDIA_CALL_END:
                return MsgMediaCallEntity.class;
            default:
                return null;
        }
    }

    /**
     * A null call type counts as VIDEO.
     */
    static IMMediaCallType typeOr(IMMediaCallType type) {
        return type != null ? type : IMMediaCallType.VIDEO;
    }
}
