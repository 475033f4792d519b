package unnamed;

/**
 * Asked before a voice message is recorded whether this chat may send voice now.
 */
public interface SpeakPermissionCallback {
    boolean sendVoiceEnable();
}
