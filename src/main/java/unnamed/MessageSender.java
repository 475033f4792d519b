/*
 * A process-wide singleton that turns app actions into JSON operations written through
 * ChatSessionManager, mostly on the session's executor. Chat messages are recorded, dispatched to
 * the message handlers, then transmitted with their id registered as pending. In-call messages are
 * dispatched to the live handlers and signalled, but never recorded. Call control, typing and
 * presence are small signal or op objects whose write result decides success. A failed message
 * write sets SEND_FAIL on the message and dispatches that status. Local friend notices never reach
 * the network.
 */
package unnamed;

import com.android.im.http.IMHttpEntity;
import com.android.im.http.model.IMFileBean;
import com.android.im.http.model.IMGiftBean;
import com.android.im.http.model.IMImageBean;
import com.android.im.model.IMUser;
import com.android.im.model.mediacall.IMMediaCallConnectInfo;
import com.android.im.model.mediacall.IMMediaCallError;
import com.android.im.model.mediacall.IMMediaCallMsgType;
import com.android.im.model.mediacall.IMMediaCallType;
import com.android.im.model.message.ChatDirection;
import com.android.im.model.message.ChatStatus;
import com.android.im.model.message.ChatType;
import com.android.im.model.message.GiftScene;
import com.android.im.model.newmsg.IMMessage;
import com.android.im.model.newmsg.MsgAddFriendEntity;
import com.android.im.model.newmsg.MsgGiftEntity;
import com.android.im.model.newmsg.MsgMediaCallEntity;
import com.android.im.model.newmsg.MsgPictureEntity;
import com.android.im.model.newmsg.MsgQuestionEntity;
import com.android.im.model.newmsg.MsgVoiceEntity;
import com.google.gson.JsonObject;

/**
 * Everything the app sends over the IM session: chat messages (text, files, gifts, questions),
 * messages inside a video chat, call signalling, typing and presence, plus the friend notices that
 * are only recorded on this device. Sending while the session is not signed in fails the message
 * (status SEND_FAIL) or the call (CONNECT_TIMEOUT).
 */
public class MessageSender {
    /**
     * Created eagerly, so getInstance never returns null and needs no locking.
     */
    private static final MessageSender INSTANCE = new MessageSender();

    public static MessageSender getInstance() {
        return INSTANCE;
    }

    private static ChatSessionManager session() {
        return ChatSessionManager.getInstance();
    }

    /** No user is signed in to the IM session. */
    public boolean isNullUser() {
        return session().getUser() == null;
    }

    /**
     * Sender fields stay untouched when no user is signed in, but direction and status are always
     * reset, so even a message built as RECV becomes SEND here. Callers that need another status,
     * such as insertLocal, set it afterwards.
     */
    private static void fillSender(IMMessage message) {
        IMUser me = session().getUser();
        if (me != null) {
            message.fromId = me.getUid();
            message.fromNick = me.getNickname();
            message.avater = me.getAvatar();
        }
        message.direction = ChatDirection.SEND;
        message.status = ChatStatus.SENDING;
    }

    // ---- chat messages ----

    /**
     * Records message in its conversation, shows it to the message handlers, and sends it to its
     * peer; the relay's acknowledgement marks it sent.
     */
    public void sendMessage(IMMessage message, IMUser toUser, boolean isFakeMatch) {
        // These first steps run on the caller's thread: sender fields and the user cache are
        // updated before the rest is queued on the session.
        fillSender(message);
        // The peer is cached only if unknown, so toUser never overwrites an existing cache entry.
        if (toUser != null && IMUserCache.getInstance().queryUser(toUser.getUid()) == null) {
            IMUserCache.getInstance().insertOrUpdate(toUser);
        }
        // Record, dispatch and transmit run in this order on the session executor. Handlers
        // therefore see the SENDING row before any failure status posted for it.
        session().execute(() -> {
            session().record(message, false, false);
            session().getMessageDispatcher().dispatchMessages(MessageDispatcher.one(message));
            transmit(message);
        });
    }

    private void transmit(IMMessage message) {
        // Builds the msg operation carrying the target conversation id and the encoded message.
        JsonObject o = ChatSessionManager.op("msg");
        o.addProperty("to", message.convId);
        o.add("msg", ChatSessionManager.encode(message));
        // The id is registered before the write, so an acknowledgement that arrives right after
        // the write finds it.
        session().addPending(message.msgId);
        // write returns false when the frame could not be sent, for example with no signed-in
        // session, and the message is then failed at once.
        if (!session().write(o)) {
            fail(message);
        }
    }

    private void fail(IMMessage message) {
        // The status is set on the message object itself as well, so whoever holds it sees
        // SEND_FAIL without waiting for the posted dispatch.
        message.status = ChatStatus.SEND_FAIL;
        session().getMessageDispatcher().dispatchStatus(message.msgId, ChatStatus.SEND_FAIL, false);
    }

    /**
     * Sends a picture or voice message; a local file is uploaded through the app first and the
     * message carries the uploaded URL.
     */
    public void sendFileMessage(IMMessage message, IMUser toUser, boolean isFakeMatch) {
        fillSender(message);
        if (toUser != null && IMUserCache.getInstance().queryUser(toUser.getUid()) == null) {
            IMUserCache.getInstance().insertOrUpdate(toUser);
        }
        // The row is recorded and shown as SENDING before any upload starts, so a slow upload does
        // not delay it.
        session().execute(() -> {
            session().record(message, false, false);
            session().getMessageDispatcher().dispatchMessages(MessageDispatcher.one(message));
            IMSFuncApp helper = ChatConstants.chatHelper;
            // Only a picture or voice entity without a url is uploaded. One that is already
            // online, such as a picture built from a URL, goes straight to transmit.
            if (message.extensionData instanceof MsgPictureEntity && ((MsgPictureEntity) message.extensionData).url == null && helper != null) {
                MsgPictureEntity picture = (MsgPictureEntity) message.extensionData;
                helper.uploadImage(picture.localPath, new UploadCallback<IMImageBean>() {
                    @Override
                    public void onSuccess(IMHttpEntity<IMImageBean> entity) {
                        // The URL is written into the same entity the recorded message holds.
                        // transmit is then queued on the session executor, like every other write.
                        picture.url = entity.data.url;
                        session().execute(() -> transmit(message));
                    }

                    @Override
                    public void onFailed(int code, String msg, String detail) {
                        // An upload failure fails the message without sending anything; code, msg
                        // and detail are not kept.
                        session().execute(() -> fail(message));
                    }
                }, null);
            } else if (message.extensionData instanceof MsgVoiceEntity && ((MsgVoiceEntity) message.extensionData).url == null && helper != null) {
                MsgVoiceEntity voice = (MsgVoiceEntity) message.extensionData;
                helper.uploadVoice(voice.localPath, new UploadCallback<IMFileBean>() {
                    @Override
                    public void onSuccess(IMHttpEntity<IMFileBean> entity) {
                        voice.url = entity.data.url;
                        session().execute(() -> transmit(message));
                    }

                    @Override
                    public void onFailed(int code, String msg, String detail) {
                        session().execute(() -> fail(message));
                    }
                }, null);
            } else {
                transmit(message);
            }
        });
    }

    /**
     * Copies the gift's display and value fields, plus the scene's wire value, into the entity the
     * message carries.
     */
    private static MsgGiftEntity giftEntity(IMGiftBean gift, GiftScene scene) {
        MsgGiftEntity entity = new MsgGiftEntity();
        entity.giftId = gift.getId();
        entity.name = gift.getName();
        entity.image = gift.getImage();
        entity.effect = gift.getAnimation();
        entity.kind = gift.getKind();
        entity.value = gift.getValue();
        entity.type = gift.type;
        entity.voice = gift.isVoice();
        entity.scene = scene.value();
        return entity;
    }

    private static IMMessage giftMessage(long convId, IMGiftBean gift, GiftScene scene) {
        // Starts from a bare builder message, so the id, time, SEND direction and SENDING status
        // come from MessageBuilder.
        IMMessage message = MessageBuilder.newBuilder(convId).build();
        message.msgType = ChatType.GIFT;
        message.extensionData = giftEntity(gift, scene);
        // Without a chat helper, the gift's name serves as the preview text.
        message.content = ChatConstants.chatHelper != null ? ChatConstants.chatHelper.getExtensionContent(ChatType.GIFT, message) : gift.getName();
        return message;
    }

    public void sendGift(long convId, IMUser toUser, IMGiftBean gift, GiftScene scene) {
        sendMessage(giftMessage(convId, gift, scene), toUser, false);
    }

    public void sendQuestionMsg(long toUid, IMUser toUser, MsgQuestionEntity question) {
        IMMessage message = MessageBuilder.newBuilder(toUid).build();
        message.msgType = ChatType.QUESTION;
        message.extensionData = question;
        // The question's text doubles as the preview content.
        message.content = question.text;
        sendMessage(message, toUser, false);
    }

    // ---- messages inside a video chat (not kept in the chat history) ----

    private void sendLive(long toUid, IMMessage message) {
        fillSender(message);
        // Shown to the live handlers before the send is attempted, so the row appears even if the
        // write later fails.
        session().getMessageDispatcher().dispatchLiveMessage(message);
        session().execute(() -> {
            // No pending id and no acknowledgement are involved here: the write alone decides
            // success. A failure is dispatched to the message handlers, not to the live ones.
            if (signal(toUid, "live", ChatSessionManager.encode(message))) {
                message.status = ChatStatus.SEND_SUCC;
            } else {
                fail(message);
            }
        });
    }

    public void sendLiveTextMsg(long toUid, IMUser toUser, int type, String text) {
        sendLive(toUid, MessageBuilder.newBuilder(toUid).buildText(text).build());
    }

    public void sendLiveImageMsg(long toUid, IMUser toUser, int type, String url, int width, int height, long size) {
        sendLive(toUid, MessageBuilder.newBuilder(toUid).buildImage(url, width, height, size).build());
    }

    public void sendLiveGift(long toUid, IMUser toUser, IMGiftBean gift, GiftScene scene) {
        sendLive(toUid, giftMessage(toUid, gift, scene));
    }

    // ---- signalling ----

    private boolean signal(long toUid, String kind, JsonObject data) {
        // Wraps any peer signal as a sig op with the target uid, a kind string and its data. The
        // return value is the write's success.
        JsonObject o = ChatSessionManager.op("sig");
        o.addProperty("to", toUid);
        o.addProperty("kind", kind);
        o.add("data", data);
        return session().write(o);
    }

    /**
     * Fire-and-forget: the write's result is ignored.
     */
    private void signalAsync(long toUid, String kind, JsonObject data) {
        session().execute(() -> signal(toUid, kind, data));
    }

    /** Tells the peer of the open conversation that the user is typing. */
    public void sendTyping(long convId) {
        // The conversation id is used as the peer's uid.
        signalAsync(convId, "typing", new JsonObject());
    }

    public void sendFaceDiscover(long toUid, String roomId, boolean hasFace) {
        JsonObject data = new JsonObject();
        data.addProperty("roomId", roomId);
        data.addProperty("face", hasFace);
        signalAsync(toUid, "face", data);
    }

    public void sendAppForegroundChanged(boolean foreground) {
        // Built on the caller's thread and written on the session executor; the result is ignored.
        JsonObject o = ChatSessionManager.op("fg");
        o.addProperty("fg", foreground);
        session().execute(() -> session().write(o));
    }

    /** Sends the device's current push tokens to the relay. */
    public void sendHandshakeUpdate() {
        IMSFuncApp helper = ChatConstants.chatHelper;
        JsonObject o = ChatSessionManager.op("hs");
        // With no helper installed, the handshake goes out without a push token or device id.
        if (helper != null) {
            o.addProperty("fcm", helper.getFcmDeviceToken());
            o.addProperty("deviceId", helper.getDeviceId());
        }
        session().execute(() -> session().write(o));
    }

    /** Calls toUid; the callee's session reports onComingIn, ours onPrepared with its status. */
    public void startMediaCall(long toUid, IMUser toUser, String roomId, IMMediaCallType type, int source) {
        IMMediaCallConnectInfo info = new IMMediaCallConnectInfo();
        IMUser me = session().getUser();
        if (me != null) {
            info.fromUin = me.getUid();
            info.fromNickname = me.getNickname();
            info.fromUserType = me.getUserType();
            info.avatar = me.getAvatar();
            info.gender = me.getGender();
            info.age = me.getAge();
            info.country = me.getCountry();
            info.isVip = me.isVip();
            info.translateLanguage = me.getLanguage();
        }
        info.roomId = roomId;
        info.mediaType = type;
        info.source = source;
        // protoVersion 2 is sent with both the call signal and the accept signal.
        info.protoVersion = 2;
        // Cached only if unknown, as in sendMessage.
        if (toUser != null && IMUserCache.getInstance().queryUser(toUid) == null) {
            IMUserCache.getInstance().insertOrUpdate(toUser);
        }
        // Serialised with Gson here, on the caller's thread, before the write is queued.
        JsonObject data = ChatSessionManager.GSON.toJsonTree(info).getAsJsonObject();
        session().execute(() -> {
            // Only a failed write of the call signal is turned into CONNECT_TIMEOUT here.
            if (!signal(toUid, "call", data)) {
                session().callError(toUid, IMMediaCallError.CONNECT_TIMEOUT);
            }
        });
    }

    /** Accepts the call of fromUid; the caller's session reports onAccepted, ours onConnected once the relay has it. */
    public void answerMediaCall(long fromUid, String roomId, IMMediaCallType type, int source) {
        JsonObject data = new JsonObject();
        data.addProperty("uid", fromUid);
        data.addProperty("roomId", roomId);
        data.addProperty("protoVersion", 2);
        signalAsync(fromUid, "accept", data);
    }

    /**
     * Three steps. First, queue the end signal to the peer. Second, when own is given, report our
     * own side's end to the session. Third, record a call row in the chat through sendMessage. The
     * signal and the row are separate writes, so either one can fail alone.
     */
    private void finishCall(long toUid, IMUser toUser, IMMediaCallType type, String roomId, String kind,
                            IMMediaCallMsgType own, ChatType record, int duration, int exception) {
        JsonObject data = new JsonObject();
        data.addProperty("roomId", roomId);
        data.addProperty("duration", duration);
        session().execute(() -> signal(toUid, kind, data));
        if (own != null) {
            // Called directly on the caller's thread, outside session().execute.
            session().callFinished(toUid, own, data);
        }
        IMMessage message = MessageBuilder.newBuilder(toUid).build();
        MsgMediaCallEntity entity = new MsgMediaCallEntity();
        entity.mediaType = ChatSessionManager.typeOr(type);
        entity.duration = duration;
        // exception is 0 for ordinary ends. declineMediaCall passes 1001 when isDeSelect is set.
        entity.exception = exception;
        entity.roomId = roomId;
        message.msgType = record;
        message.extensionData = entity;
        // The row goes through sendMessage, so it is recorded, shown and transmitted like a chat
        // message, with its own pending id.
        sendMessage(message, toUser, false);
    }

    /** The caller gives up a call that was not answered. */
    public void cancelMediaCall(long toUid, IMUser toUser, IMMediaCallType type, String roomId, int source) {
        // A cancel has no duration, so 0 is recorded.
        finishCall(toUid, toUser, type, roomId, "cancel", IMMediaCallMsgType.CANCEL, ChatType.MEDIA_CALL_CANCEL, 0, 0);
    }

    /** The callee turns a call down. */
    public void declineMediaCall(long toUid, IMUser toUser, IMMediaCallType type, String roomId, int source) {
        declineMediaCall(toUid, toUser, type, roomId, source, false);
    }

    /** isDeSelect: the call is turned down without the user choosing to (recorded as not answered). */
    public void declineMediaCall(long toUid, IMUser toUser, IMMediaCallType type, String roomId, int source, boolean isDeSelect) {
        finishCall(toUid, toUser, type, roomId, "decline", IMMediaCallMsgType.DECLINE, ChatType.MEDIA_CALL_DECLINE, 0, isDeSelect ? 1001 : 0);
    }

    /** Hangs up a running call of duration seconds; the peer's session reports END. */
    public void endMediaCall(long toUid, IMUser toUser, IMMediaCallType type, int duration, String roomId, int source) {
        // own is null, so ending a running call reports nothing to our own session here, unlike
        // cancel and decline.
        finishCall(toUid, toUser, type, roomId, "end", null, ChatType.MEDIA_CALL_END, duration, 0);
    }

    /** Asks the relay, while a call runs, whether it may go on (answered through onPermission). */
    public void startMediaCallPermissionReq(String roomId, IMMediaCallType type) {
        // roomId goes only with the start request; the stop op carries just start=false.
        JsonObject o = ChatSessionManager.op("perm");
        o.addProperty("roomId", roomId);
        o.addProperty("start", true);
        session().execute(() -> session().write(o));
    }

    public void stopMediaCallPermissionReq() {
        JsonObject o = ChatSessionManager.op("perm");
        o.addProperty("start", false);
        session().execute(() -> session().write(o));
    }

    // ---- friend notices recorded on this device only ----

    private void insertLocal(long uid, IMUser user, String text, ChatType type, ChatDirection direction, boolean insertConversation) {
        // The builder's SEND direction and SENDING status are overwritten below for every notice.
        IMMessage message = MessageBuilder.newBuilder(uid).build();
        message.msgType = type;
        message.content = text;
        message.direction = direction;
        if (type == ChatType.ADD_FRIEND) {
            message.extensionData = new MsgAddFriendEntity();
        }
        // RECV notices take the peer as sender and are stored already read. SEND notices take our
        // user and are stored as already sent, because none of them is transmitted.
        if (direction == ChatDirection.RECV) {
            message.fromId = uid;
            message.fromNick = user.getNickname();
            message.avater = user.getAvatar();
            message.status = ChatStatus.RECV_READED;
        } else {
            fillSender(message);
            message.status = ChatStatus.SEND_SUCC;
        }
        // user must be non-null for RECV notices, since their nickname and avatar are read. It is
        // cached only when the uid is unknown.
        if (IMUserCache.getInstance().queryUser(uid) == null) {
            IMUserCache.getInstance().insertOrUpdate(user);
        }
        session().execute(() -> {
            // With insertConversation the notice goes through the session's record; otherwise it
            // is saved to the message store only. Either way, the message handlers are told.
            if (insertConversation) {
                session().record(message, false, false);
            } else {
                ChatMessageStore.getInstance().save(message);
            }
            session().getMessageDispatcher().dispatchMessages(MessageDispatcher.one(message));
        });
    }

    public void insertAddFriendRequest(long uid, IMUser user, String text) {
        insertLocal(uid, user, text, ChatType.ADD_FRIEND, ChatDirection.RECV, true);
    }

    public void insertAgreeFriendRequest(long uid, IMUser user, String text) {
        insertLocal(uid, user, text, ChatType.AGREE_FRIEND_REQUEST, ChatDirection.SEND, true);
    }

    /**
     * Only this notice lets the caller skip the conversation record.
     */
    public void insertSendFriendRequest(long uid, IMUser user, String text, boolean insertConversation) {
        insertLocal(uid, user, text, ChatType.SEND_FRIEND_REQUEST, ChatDirection.SEND, insertConversation);
    }
}
