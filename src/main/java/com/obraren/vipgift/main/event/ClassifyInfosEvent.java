package com.obraren.vipgift.main.event;

/**
 * App-wide event: 1 a product list of the page {@code id} was scrolled, 2 the Taobao sign-in
 * succeeded.
 */
public class ClassifyInfosEvent {
    private final int what;
    private String id;

    public ClassifyInfosEvent(int what) {
        this.what = what;
    }

    public ClassifyInfosEvent(int what, String id) {
        this.what = what;
        this.id = id;
    }

    public int getWhat() {
        return what;
    }

    public String getId() {
        return id;
    }
}
