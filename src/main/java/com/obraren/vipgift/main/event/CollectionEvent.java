package com.obraren.vipgift.main.event;

import com.obraren.vipgift.business.event.BaseEvent;

/**
 * 收藏状态变化: 1 收藏 (data: 商品), 2 取消收藏 (data: 商品), 3 收藏列表需刷新.
 */
public class CollectionEvent extends BaseEvent {
    public CollectionEvent(int what) {
        super(what);
    }

    public CollectionEvent(int what, Object data) {
        super(what, data);
    }
}
