package com.obraren.vipgift.main.buying.event;

/**
 * Posted when a flash-sale (抢购) reminder was stored on the server (what 9).
 */
public class PanicBuyingEvent {
    private final int what;

    public PanicBuyingEvent(int what) {
        this.what = what;
    }

    public int getWhat() {
        return what;
    }
}
