package com.obraren.vipgift.base.utils;

import android.os.SystemClock;

/**
 * The server's clock: the last server time received, advanced by the time elapsed since.
 */
public class ServerTimeStore {

    private static final ServerTimeStore INSTANCE = new ServerTimeStore();
    private long serverTime;
    private long receivedAt;

    public static ServerTimeStore getInstance() {
        return INSTANCE;
    }

    public synchronized void setServerTime(long serverTime) {
        this.serverTime = serverTime;
        this.receivedAt = SystemClock.elapsedRealtime();
    }

    /** Milliseconds; the device's clock until a server time arrived. */
    public synchronized long getServerTime() {
        if (receivedAt == 0) {
            return System.currentTimeMillis();
        }
        return serverTime + SystemClock.elapsedRealtime() - receivedAt;
    }
}
