package com.obraren.vipgift.business.provider;

/**
 * The other name of {@link com.obraren.vipgift.business.facade.AppFacade}, which does the work.
 */
public class AppFacade extends com.obraren.vipgift.business.facade.AppFacade {

    private AppFacade() {
    }
}
