/*
 * Callback that receives a finished voice recording's file path and length.
 */
package unnamed;

/**
 * A finished voice recording: its file and its length.
 */
public interface VoiceRecordCallback {
    void onVoiceRecordComplete(String voiceFilePath, int voiceTimeLength);
}
