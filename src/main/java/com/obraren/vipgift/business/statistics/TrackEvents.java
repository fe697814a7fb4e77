package com.obraren.vipgift.business.statistics;

/**
 * The other name of {@link com.obraren.vipgift.business.tracking.TrackEvents}, which does the work.
 */
public class TrackEvents extends com.obraren.vipgift.business.tracking.TrackEvents {

}
