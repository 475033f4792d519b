/* Stand-in for the maker's IM SDK (no registry serves it): written from the app's callers, called members only. */
package com.android.im.model.message;

/** Where a gift was given. */
public enum GiftScene {
    NORMAL(0), MEDIA_CALL(1), ANCHOR_GIVE_BACK(2);

    private final int value;

    GiftScene(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }
}
