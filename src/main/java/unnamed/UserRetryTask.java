/*
 * Runs as a BackgroundTask in two phases: doInBackground touches only the chat session and local
 * storage, and onSuccess then does all dialog and screen work, so the stored user is already gone
 * when login opens.
 */
package unnamed;

import android.content.Intent;

import com.renvoria.live.app.VideoChatApp;
import com.renvoria.live.data.source.local.LocalDataSourceImpl;
import com.renvoria.live.module.common.dialog.LimitedUserDialog;
import com.renvoria.live.module.login.LoginActivity;

/**
 * The restricted user's "OK": ends the session and clears the stored user off the main thread, then
 * closes every screen and opens login, where the user can sign in again.
 */
public class UserRetryTask extends BackgroundTask<Boolean> {

    public final LimitedUserDialog dialog;

    public UserRetryTask(LimitedUserDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public Boolean doInBackground() {
        ChatSessionManager.getInstance().close();
        LocalDataSourceImpl.getInstance().removeUserData("mmkv_key_user_info");
        LocalDataSourceImpl.getInstance().setLoggedIn(false);
        // Always true; onSuccess does not read the value.
        return true;
    }

    @Override
    public void onSuccess(Boolean done) {
        // Skips a dialog no longer attached; the state-loss variant avoids the exception a commit
        // after saved state raises.
        if (dialog.isAdded()) {
            dialog.dismissAllowingStateLoss();
        }
        EventBus.getDefault().sendNoMsg("token_login_out");
        AppManager.getAppManager().finishAllActivity();
        Intent intent = new Intent(VideoChatApp.get(), LoginActivity.class);
        // NEW_TASK is needed because an application context, not an activity, starts the screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("source", true);
        VideoChatApp.get().startActivity(intent);
    }
}
