package com.obraren.vipgift.business.bean;

/**
 * One page of a product's banner: a video or picture address and its place.
 */
public class ProductUrlBean {

    private String url;
    private int position;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
