/*
 * Fixed set of member-benefit pages for the banner. Each entry carries resource ids for its title,
 * description, icon and background or video, plus an avatar flag and the view type that renders
 * it. Two constructors are told apart only by argument order: a boolean in fourth place selects
 * the video one, and a boolean in fifth place selects the image one. getMemberDataList hands out
 * every constant in declaration order.
 */
package com.renvoria.live.module.member;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public enum MemberData {
    /**
     * Only GENDER uses the video constructor, with isVideo true and viewType 1. Its bgRes stays at
     * the default 0, so the video page's setBackgroundResource(0) clears the background.
     * showAvatar stays false.
     */
    GENDER(2131821840, 2131821826,
            2131755053, true, 2131231403, 1),
    /**
     * Every entry from here uses the image constructor with viewType 2. Among them, only BADGE
     * sets showAvatar true.
     */
    IM(2131821837, 2131821823,
            2131231397, 2131231942, false, 2),
    BADGE(2131821843, 2131821829,
            2131231385, 2131231935, true, 2),
    ADS(2131821839, 2131821825,
            2131231384, 2131231934, false, 2),
    MATCH(2131821838, 2131821824,
            2131231589, 2131231946, false, 2),
    TRANSLATE(2131821841, 2131821827,
            2131231403, 2131231950, false, 2),
    VIDEO_CALL(2131821845, 2131821844,
            2131231389, 2131231949, false, 2);


    /**
     * These are public, mutable fields on enum constants. A change made through a field or a
     * setter is visible to every user of that constant for the rest of the process.
     */
    public int titleRes;
    public int descriptionRes;
    public int iconRes;
    public int videoRes;
    public int bgRes;
    public boolean isVideo = false;
    public boolean showAvatar = false;
    public int viewType ;

    /**
     * Image constructor: videoRes stays 0 and isVideo stays false.
     */
    MemberData(int titleRes, int descriptionRes, int iconRes, int bgRes, boolean showAvatar, int viewType) {
        this.titleRes = titleRes;
        this.descriptionRes = descriptionRes;
        this.iconRes = iconRes;
        this.bgRes = bgRes;
        this.showAvatar = showAvatar;
        this.viewType = viewType;
    }

    /**
     * Video constructor: bgRes stays 0 and showAvatar stays false.
     */
    MemberData(int titleRes, int descriptionRes, int videoRes, boolean isVideo, int iconRes, int viewType) {
        this.titleRes = titleRes;
        this.descriptionRes = descriptionRes;
        this.videoRes = videoRes;
        this.isVideo = isVideo;
        this.iconRes = iconRes;
        this.viewType = viewType;
    }

    /**
     * Returns a new ArrayList on each call, so callers may reorder or remove items. The elements
     * are still the shared constants.
     */
    public static List<MemberData> getMemberDataList() {
        List<MemberData> list = new ArrayList<>();
        Collections.addAll(list, values());
        return list;
    }

    public int getTitleRes() {
        return titleRes;
    }

    public int getDescriptionRes() {
        return descriptionRes;
    }

    public int getIconRes() {
        return iconRes;
    }

    public int getVideoRes() {
        return videoRes;
    }

    public boolean isVideo() {
        return isVideo;
    }

    public int getBgRes() {
        return bgRes;
    }

    public boolean isShowAvatar() {
        return showAvatar;
    }

    public int getViewType() {
        return viewType;
    }

    public void setTitleRes(int titleRes) {
        this.titleRes = titleRes;
    }

    public void setDescriptionRes(int descriptionRes) {
        this.descriptionRes = descriptionRes;
    }

    public void setIconRes(int iconRes) {
        this.iconRes = iconRes;
    }

    public void setVideoRes(int videoRes) {
        this.videoRes = videoRes;
    }

    public void setVideo(boolean video) {
        isVideo = video;
    }

    public void setBgRes(int bgRes) {
        this.bgRes = bgRes;
    }

    public void setShowAvatar(boolean showAvatar) {
        this.showAvatar = showAvatar;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }
}
