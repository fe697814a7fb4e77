package com.miui.zeus.utils.event;

/**
 * The plugin's "other event" codes. The video codes are the counts the video ads keep
 * (VideoAd.TYPE_A/B/C).
 */
public enum AdEventType {
    UNKNOWN(-1),
    VIDEO_START(10),
    VIDEO_PAUSE(11),
    VIDEO_FINISH(12),
    PIC_START(13),
    PIC_FINISH(14);

    private final int value;

    AdEventType(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }

    /** The type of a code; UNKNOWN for a code that has none. */
    public static AdEventType fromValue(int value) {
        for (AdEventType type : values()) {
            if (type.value == value) {
                return type;
            }
        }
        return UNKNOWN;
    }
}
