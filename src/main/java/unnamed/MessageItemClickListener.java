/*
 * Callback for a click on a chat message item, passing the clicked view, session id, message and a
 * user id.
 */
package unnamed;

import android.view.View;

import com.android.im.model.newmsg.IMMessage;

/**
 * 定义一些点击的回调接口
 */
public interface MessageItemClickListener {
    void onItemClickCallback(View v, String sessionId, IMMessage imMessage,
                             int uid);
}
