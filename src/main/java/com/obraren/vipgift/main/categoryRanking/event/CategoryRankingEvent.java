package com.obraren.vipgift.main.categoryRanking.event;

import com.obraren.vipgift.business.event.BaseEvent;

/**
 * Events of the ranking page: 1 scroll the ranking at position (data) back to its top.
 */
public class CategoryRankingEvent extends BaseEvent {
    public CategoryRankingEvent(int what, Object data) {
        super(what, data);
    }
}
