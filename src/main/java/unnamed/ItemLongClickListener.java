/*
 * Callback for a long press on a list row holding an IMMessage, with an action string.
 */
package unnamed;

import android.view.View;

import com.android.im.model.newmsg.IMMessage;

/**
 * ListView,RecyCleivew行 长按事件
 *
 */
public interface ItemLongClickListener  {

    void onItemLongClickCallback(View itemView,String action, IMMessage message, int position);

}
