/* Stand-in for the maker's IM SDK (no registry serves it): written from the app's callers, called members only. */
package com.android.im.model.notify;

import java.io.Serializable;

/** One system notice: its classify (a SysNotifyType value), texts and the link it opens. */
public class SingleNotifyInfo implements Serializable {
    public int classify;
    public String title;
    public String content;
    public String jumpLink;

    @Override
    public String toString() {
        return "SingleNotifyInfo{classify=" + classify + ", title='" + title + "', content='" + content + "', jumpLink='" + jumpLink + "'}";
    }
}
