/*
 * The constructor fills a fresh IMMessage with id, conversation, direction, status and time, then
 * one build method sets the type and payload. build() returns that same object, not a copy. Each
 * build method overwrites msgType and content, so the last one called decides them. The preview
 * content of voice, image and say-hi rows comes from the chat helper when one is installed, and is
 * empty otherwise.
 */
package unnamed;

import com.android.im.model.message.ChatDirection;
import com.android.im.model.message.ChatStatus;
import com.android.im.model.message.ChatType;
import com.android.im.model.newmsg.IMMessage;
import com.android.im.model.newmsg.MsgGuideEntity;
import com.android.im.model.newmsg.MsgPictureEntity;
import com.android.im.model.newmsg.MsgVoiceEntity;

import java.io.File;
import java.util.UUID;

/**
 * Builds a new outgoing (or local) message of a conversation: MessageBuilder.newBuilder(convId)
 * .buildText(text).build().
 */
public class MessageBuilder {
    /**
     * One message per builder. Calling build twice returns the same instance, so later edits show
     * through both references.
     */
    private final IMMessage message = new IMMessage();

    public static MessageBuilder newBuilder(long convId) {
        return new MessageBuilder(convId);
    }

    private MessageBuilder(long convId) {
        // A random UUID gives each message its own id, which MessageSender registers as pending
        // when it transmits.
        message.msgId = UUID.randomUUID().toString();
        message.convId = convId;
        message.direction = ChatDirection.SEND;
        message.status = ChatStatus.SENDING;
        message.timestamp = now();
    }

    /**
     * The helper's clock is used whenever a helper is installed, so message times follow it rather
     * than the device clock.
     */
    static long now() {
        return ChatConstants.chatHelper != null ? ChatConstants.chatHelper.getCurrentTime() : System.currentTimeMillis();
    }

    private String describe(ChatType type) {
        return ChatConstants.chatHelper != null ? ChatConstants.chatHelper.getExtensionContent(type, message) : "";
    }

    public MessageBuilder buildText(String text) {
        message.msgType = ChatType.TEXT;
        message.content = text;
        return this;
    }

    public MessageBuilder buildVoice(String path, int duration) {
        MsgVoiceEntity entity = new MsgVoiceEntity();
        entity.localPath = path;
        entity.duration = duration;
        message.msgType = ChatType.VOICE;
        message.extensionData = entity;
        message.content = describe(ChatType.VOICE);
        return this;
    }

    /** A picture from a local file; it is uploaded when sent. */
    public MessageBuilder buildImage(String file) {
        MsgPictureEntity entity = new MsgPictureEntity();
        entity.localPath = file;
        entity.fileId = new File(file).getName();
        // File.length() is 0 for a missing file, so a bad path gives size 0 instead of failing
        // here. fileId is just the file name; for example, /sdcard/a.jpg gives a.jpg.
        entity.size = new File(file).length();
        message.msgType = ChatType.IMAGE;
        message.extensionData = entity;
        message.content = describe(ChatType.IMAGE);
        return this;
    }

    /** A picture that is online already (such as a GIF). */
    public MessageBuilder buildImage(String url, int width, int height, long size) {
        MsgPictureEntity entity = new MsgPictureEntity();
        entity.url = url;
        // There is no local file, so the URL doubles as the file id.
        entity.fileId = url;
        entity.width = width;
        entity.height = height;
        entity.size = size;
        message.msgType = ChatType.IMAGE;
        message.extensionData = entity;
        message.content = describe(ChatType.IMAGE);
        return this;
    }

    /** A local row where the chat list shows an ad. */
    public MessageBuilder buildNativeAd() {
        message.msgType = ChatType.NATIVE_AD;
        // The status is cleared because this row is never sent.
        message.status = null;
        return this;
    }

    /** A local row that invites the user to say hi. */
    public MessageBuilder buildSayHi() {
        message.msgType = ChatType.SAY_HI;
        message.status = null;
        message.content = describe(ChatType.SAY_HI);
        return this;
    }

    /** A local guide row inside a video chat that suggests adding the peer as a friend. */
    public MessageBuilder builderLiveAddFriendGuide(String text) {
        MsgGuideEntity entity = new MsgGuideEntity();
        entity.text = text;
        message.msgType = ChatType.GUIDANCE;
        // Direction RECV and a null status make it an incoming local row with no send state.
        message.direction = ChatDirection.RECV;
        message.status = null;
        message.content = text;
        message.extensionData = entity;
        return this;
    }

    public IMMessage build() {
        return message;
    }
}
