package com.obraren.vipgift.business.event;

public class TaskEvent extends BaseEvent {

    public TaskEvent(int what) {
        super(what);
    }

}
