package com.obraren.vipgift.business.event;

/**
 * An EventBus event: what happened, and what it carries.
 */
public class BaseEvent {

    private int what;
    private Object data;

    public BaseEvent() {
    }

    public BaseEvent(int what) {
        this.what = what;
    }

    public BaseEvent(int what, Object data) {
        this.what = what;
        this.data = data;
    }

    public int getWhat() {
        return what;
    }

    public Object getData() {
        return data;
    }
}
