/*
 * Holds one interest tag for display: its text, interest id, colour string, background drawable
 * and item layout. It is Parcelable so that a list of them can travel in an Intent or Bundle.
 * writeToParcel and the Parcel constructor must handle the five fields in the same order and with
 * the same types, or every field after the first mismatch reads the wrong data.
 */
package com.renvoria.live.module.profile.edit.interest;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One interest tag as shown: its text, interest id (index), text colour ("#RRGGBB"), background
 * drawable and item layout. Parcelable so the profile editor can hand the chosen tags to
 * InterestEditActivity.
 */
public class InterestWrapper implements Parcelable {
    public String tag;
    public int index;
    public String colorRes;
    public int bgRes;
    public int layoutRes;

    public InterestWrapper() {
    }

    /**
     * Rebuilds a wrapper from a parcel. The reads must mirror writeToParcel exactly: tag, index,
     * colorRes, bgRes, layoutRes.
     */
    public InterestWrapper(Parcel in) {
        tag = in.readString();
        index = in.readInt();
        colorRes = in.readString();
        bgRes = in.readInt();
        layoutRes = in.readInt();
    }

    /**
     * Android looks up this static CREATOR to rebuild wrappers, singly or as arrays, when it
     * unparcels them.
     */
    public static final Creator<InterestWrapper> CREATOR = new Creator<InterestWrapper>() {
        @Override
        public InterestWrapper createFromParcel(Parcel in) {
            return new InterestWrapper(in);
        }

        @Override
        public InterestWrapper[] newArray(int size) {
            return new InterestWrapper[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Fields are written in the order the Parcel constructor reads them back. A new field must be
     * added at the same position in both places.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(tag);
        dest.writeInt(index);
        dest.writeString(colorRes);
        dest.writeInt(bgRes);
        dest.writeInt(layoutRes);
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getColorRes() {
        return colorRes;
    }

    public void setColorRes(String colorRes) {
        this.colorRes = colorRes;
    }

    public int getBgRes() {
        return bgRes;
    }

    public void setBgRes(int bgRes) {
        this.bgRes = bgRes;
    }

    public int getLayoutRes() {
        return layoutRes;
    }

    public void setLayoutRes(int layoutRes) {
        this.layoutRes = layoutRes;
    }
}
