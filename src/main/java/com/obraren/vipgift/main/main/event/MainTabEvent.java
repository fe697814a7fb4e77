/*
 * Event type for the main tab data load. It carries one of the three state codes, with an optional
 * payload for success or failure.
 */
package com.obraren.vipgift.main.main.event;

import com.obraren.vipgift.business.event.BaseEvent;

public class MainTabEvent extends BaseEvent {

    /**
     * TabDataLoader posts LOADING before it sends the request. The response listener posts SUCCESS
     * with the parsed bean, and the error listener posts FAILED with the error.
     */
    public static final int STATE_LOADING = 0x01;
    public static final int STATE_SUCCESS = 0x02;
    public static final int STATE_FAILED = 0x03;

    public MainTabEvent() {
    }

    public MainTabEvent(int state) {
        super(state);
    }

    public MainTabEvent(int state, Object date) {
        super(state, date);
    }
}
