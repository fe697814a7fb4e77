/*
 * Event that carries cart analysis results on the EventBus: a type code, an optional payload and,
 * with the three-argument constructor, the elapsed analysis time in milliseconds.
 */
package com.obraren.vipgift.main.mycarts.event;

import com.obraren.vipgift.business.event.BaseEvent;

public class CartsAnalysisEvent extends BaseEvent {
    public static final int TYPE_ONE = 1;
    public static final int TYPE_TWO = 2;
    /**
     * Stays 0 when the one- or two-argument constructor is used.
     */
    private long elapsedMillis;

    public CartsAnalysisEvent(int type) {
        super(type);
    }

    public CartsAnalysisEvent(int type, Object object) {
        super(type, object);
    }

    public CartsAnalysisEvent(int type, Object object, long elapsedMillis) {
        super(type, object);
        this.elapsedMillis = elapsedMillis;
    }

    public long getElapsedMillis() {
        return elapsedMillis;
    }
}
