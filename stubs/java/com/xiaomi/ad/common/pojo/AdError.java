/*
 * Stand-in for the Mimo ad plugin (com.xiaomi.ad), an ad service that is not rebuilt here: it
 * loads no real ad. Its native ads "load" a plain view after a moment, or fail when the system
 * property mimo.ad.fill is "false", and raise the events that the SDK's listeners handle.
 */
package com.xiaomi.ad.common.pojo;

public enum AdError {
    ERROR_NO_AD(1),
    ERROR_CREATE_VIEW(2),
    ERROR_TIMEOUT(3);

    private final int value;

    AdError(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }

    public static AdError valueOf(int value) {
        for (AdError e : values()) {
            if (e.value == value) return e;
        }
        throw new IllegalArgumentException("No AdError " + value);
    }
}
