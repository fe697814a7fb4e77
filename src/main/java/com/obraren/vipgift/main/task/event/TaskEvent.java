package com.obraren.vipgift.main.task.event;

import com.obraren.vipgift.business.event.BaseEvent;

/**
 * 任务事件 (3 the sign-up task is done, 1001 a point task succeeded).
 */
public class TaskEvent extends BaseEvent {

    public TaskEvent(int what) {
        super(what);
    }
}
