package unnamed;

import com.android.im.model.newmsg.IMMessage;
import com.renvoria.live.data.im.IMSFuncAppImpl;

/**
 * Translates a chat message through the app's translation API off the main thread and reports the
 * result (null when the request failed) on the main thread.
 */
public final class TranslateHelper {

    private TranslateHelper() {
    }

    public static void translate(IMMessage msg, String type, Callback callback) {
        String resultKey = msg.msgId + "_" + type;
        String text = msg.content;
        TaskExecutor.execute(() -> {
            IMSFuncAppImpl func = IMSFuncAppImpl.getInstance();
            TranslateResult result = func.translate(func.getTranslateLanguage(), text, func.getTranslateMaxCount());
            TaskExecutor.runOnUIThread(() -> callback.onTranslateResult(resultKey, result));
        });
    }

    public interface Callback {
        void onTranslateResult(String resultKey, TranslateResult result);
    }
}
