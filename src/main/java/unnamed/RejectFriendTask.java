/*
 * In run(), builds the repository from the shared HTTP and local sources, creates the reject
 * request for friendState.friendUid, and calls execute() on it.
 */
package unnamed;

import com.renvoria.live.data.DataRepository;
import com.renvoria.live.data.source.http.HttpDataSourceImpl;
import com.renvoria.live.data.source.http.request.PostFriendRequest;
import com.renvoria.live.data.source.local.LocalDataSourceImpl;
import com.renvoria.live.module.chat.IMChatActivity;
import com.renvoria.live.module.chat.IMChatViewModel;

/**
 * Turns down the friend request of the chat peer (friend action 2) on a background thread.
 */
public class RejectFriendTask implements Runnable {
    public static final String TAG = RejectFriendTask.class.getSimpleName();
    public static final int ACTION_REJECT = 2;

    public final IMChatActivity activity;
    public final IMChatViewModel.FriendState friendState;

    public RejectFriendTask(IMChatActivity activity, IMChatViewModel.FriendState friendState) {
        this.activity = activity;
        this.friendState = friendState;
    }

    @Override
    public void run() {
        try {
            DataRepository repository = DataRepository.getInstance(HttpDataSourceImpl.getInstance(), LocalDataSourceImpl.getInstance());
            // "V1" and 0 are passed through as the request's other arguments. The result of
            // execute() is not examined, so run() behaves the same whatever the server answers.
            repository.postFriend("V1", new PostFriendRequest(friendState.friendUid, 0, ACTION_REJECT)).execute();
        } catch (Throwable e) {
            // Every Throwable, even an Error, is caught and only logged, so a failed request never
            // ends the thread that runs the task.
            Logger2.w(TAG, "reject friend failed:" + e);
        }
    }
}
