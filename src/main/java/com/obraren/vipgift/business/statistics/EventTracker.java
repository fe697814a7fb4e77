package com.obraren.vipgift.business.statistics;

/**
 * The other name of {@link com.obraren.vipgift.business.tracking.EventTracker}, which does the work.
 */
public class EventTracker extends com.obraren.vipgift.business.tracking.EventTracker {

    private EventTracker(android.content.Context context) {
        super(context);
    }
}
