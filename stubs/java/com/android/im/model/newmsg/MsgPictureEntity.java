/* Stand-in for the maker's IM SDK (no registry serves it): written from the app's callers, called members only. */
package com.android.im.model.newmsg;

/** Payload of a picture message: the local file before upload, the URL after. */
public class MsgPictureEntity extends MsgExtensionData {
    public String fileId;
    public String localPath;
    public String url;
    public int width;
    public int height;
    public long size;

    public String getImageUrl() {
        return url != null ? url : localPath;
    }
}
