package com.obraren.vipgift.main.classify.event;

import com.obraren.vipgift.business.event.BaseEvent;

/**
 * Events of the classify tab: 1 a sort tab was chosen, 3 show the page at index (data), 8 the
 * pages were rebuilt, 9 the tab stopped, 10 a list scrolled to y (data).
 */
public class ClassifyTabEvent extends BaseEvent {
    public ClassifyTabEvent(int what) {
        super(what);
    }

    public ClassifyTabEvent(int what, Object data) {
        super(what, data);
    }
}
