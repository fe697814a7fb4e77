package com.obraren.vipgift.business.statistics;

/**
 * The other name of {@link com.obraren.vipgift.business.tracking.TrackKeys}, which does the work.
 */
public class TrackKeys extends com.obraren.vipgift.business.tracking.TrackKeys {

}
