package com.obraren.vipgift.business.utils;

/**
 * Posted when the user's personalization (the chosen sex) changes.
 */
public class PersonalizationEvent {

    public final int userId;

    public PersonalizationEvent(int userId) {
        this.userId = userId;
    }
}
