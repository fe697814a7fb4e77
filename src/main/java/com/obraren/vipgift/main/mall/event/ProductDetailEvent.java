package com.obraren.vipgift.main.mall.event;

/**
 * Posted by the product page: 1 leaving the page, 2 the media banner turned, 3 paused or the header scrolled away, 4 the
 * header partly back in view. The media banner pauses and resumes on them.
 */
public class ProductDetailEvent {
    private final int what;
    private Object data;

    public ProductDetailEvent(int what) {
        this.what = what;
    }

    /** 2: the media banner turned to page {@code data}. */
    public ProductDetailEvent(int what, Object data) {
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
