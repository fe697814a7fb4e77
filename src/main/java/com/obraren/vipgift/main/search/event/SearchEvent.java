package com.obraren.vipgift.main.search.event;

/**
 * A search page event: what it is and its data.
 */
public class SearchEvent {
    private final int what;
    private final Object data;

    public SearchEvent(int what, Object data) {
        this.what = what;
        this.data = data;
    }

    public int getWhat() {
        return what;
    }

    public Object getData() {
        return data;
    }
}
