/* Stand-in for the maker's IM SDK (no registry serves it): written from the app's callers, called members only. */
package com.android.im.model.notify;

/** Classify values of system notices. */
public enum SysNotifyType {
    MESSAGE(1), MEDIA_CALL(2), GOLD_OBTAIN(3), REPORT_GUIDE(4), VIOLATION_WARNING(5), OTHER(0);

    private final int value;

    SysNotifyType(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }

    /** The type of a classify value; OTHER for a value this version does not know. */
    public static SysNotifyType valueOf(int value) {
        for (SysNotifyType type : values()) {
            if (type.value == value) {
                return type;
            }
        }
        return OTHER;
    }
}
