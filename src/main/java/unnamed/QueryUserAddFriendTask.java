/*
 * Background task that looks up, in the IM user cache, the user for the owner's conversation id.
 * When the lookup succeeds with a non-null user, it asks the app's IM view model to add that user
 * as a friend.
 */
package unnamed;

import com.android.im.model.IMUser;
import com.renvoria.live.app.VideoChatApp;
import com.renvoria.live.data.IMViewModel;

public class QueryUserAddFriendTask extends BackgroundTask<IMUser> {

    public final NotificationBuilder owner;

    public QueryUserAddFriendTask(NotificationBuilder owner) {
        super();
        this.owner = owner;
    }

    @Override
    public IMUser doInBackground() {
        return IMUserCache.getInstance().queryUser(NotificationBuilder.getConversation(owner).convId);
    }

    @Override
    public void onSuccess(IMUser result) {
        if (result != null) {
            VideoChatApp.get().getAppViewModelProvider().get(IMViewModel.class).addFriend(result, 0, 1);
        }
    }

}
