package com.obraren.vipgift.main.event;

import com.obraren.vipgift.business.event.BaseEvent;

/**
 * Events of a product list of a tab (data: the tab id): 1 the list was scrolled or a product
 * was opened; 2 Taobao is authorized (the authorize tips hide), 3 it is not (they show).
 */
public class ClassifyInfosEvent extends BaseEvent {
    public ClassifyInfosEvent(int what) {
        super(what);
    }

    public ClassifyInfosEvent(int what, Object data) {
        super(what, data);
    }
}
