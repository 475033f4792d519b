/*
 * Holds one photo slot of the profile editor, with its url, display order, id, upload state and
 * avatar flag, and sorts slots for display. Slots built from an order alone have no url and count
 * as empty.
 */
package com.renvoria.live.module.profile.edit;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.Comparator;

public class AvatarDataModel implements Serializable {
    //图片地址
    public String url;
    //图片顺序
    public int order = -1;
    //图片id
    public int id = -1;
    //是否正在上传
    public boolean upload = false;
    //是否是头像
    public boolean avatar = false;

    /**
     * Builds an empty slot: url stays null, id stays -1 and both flags stay false.
     */
    public AvatarDataModel(int order) {
        this.order = order;
    }

    public AvatarDataModel(String url, int order, boolean avatar) {
        this.url = url;
        this.order = order;
        this.avatar = avatar;
    }

    public String getUrl() {
        return url;
    }

    public int getOrder() {
        return order;
    }

    public int getId() {
        return id;
    }

    public boolean isUpload() {
        return upload;
    }

    public boolean isAvatar() {
        return avatar;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setUpload(boolean upload) {
        this.upload = upload;
    }

    public void setAvatar(boolean avatar) {
        this.avatar = avatar;
    }

    @Override
    public String toString() {
        return "AvatarDataModel{" +
                "url='" + url + '\'' +
                ", order=" + order +
                ", id=" + id +
                ", upload=" + upload +
                ", avatar=" + avatar +
                '}';
    }

    /**
     * Ranks slots with the avatar first, then slots with a url by ascending order, then empty
     * slots. For example, an avatar of order 5, photos of orders 3 and 1 and one empty slot sort
     * as avatar, order 1, order 3, empty. Two avatars fall through to the url and order checks,
     * and two empty slots compare as equal whatever their order.
     */
    public static class AvatarComparator implements Comparator<AvatarDataModel> {
        @Override
        public int compare(AvatarDataModel avatarDataModel, AvatarDataModel t1) {
            long order1 = avatarDataModel.getOrder();
            long order2 = t1.getOrder();
            String url1 = avatarDataModel.getUrl();
            String url2 = t1.getUrl();
            boolean avatar1 = avatarDataModel.isAvatar();
            boolean avatar2 = t1.isAvatar();
            //avatar最前
            if (avatar1 && (!avatar2) ){
                return -1;
            }
            if (!avatar1 && avatar2){
                return 1;
            }
            if (!TextUtils.isEmpty(url1) && !TextUtils.isEmpty(url2)){
                //两个都有图的按照order排列
                if (order1 > order2) {
                    return 1;
                } else if (order1 < order2) {
                    return -1;
                } else {
                    return 0;
                }
            } else if (!TextUtils.isEmpty(url1) && TextUtils.isEmpty(url2)){
                //有图的在前
                return -1;
            } else if (TextUtils.isEmpty(url1) && !TextUtils.isEmpty(url2)){
                return 1;
            } else {
                //两个都无图的视为相等
                return 0;
            }
        }
    }
}
