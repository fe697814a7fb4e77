/*
 * Stand-in for the Taobao sign-in SDK's entry (com.ali.auth, not served by any registry): a
 * plain stand-in that lets the app's code run; it signs nobody in by itself (see AlibcLogin).
 */
package com.ali.auth.third.core;

public final class MemberSDK {
    private static boolean debug;

    private MemberSDK() {
    }

    public static void turnOnDebug() {
        debug = true;
    }

    public static boolean isDebug() {
        return debug;
    }
}
