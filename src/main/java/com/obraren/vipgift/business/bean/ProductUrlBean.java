package com.obraren.vipgift.business.bean;

/**
 * One page of a product's media banner: the address of its video or picture and its page.
 */
public class ProductUrlBean {
    private String url;
    private int position;

    public ProductUrlBean() {
    }

    public ProductUrlBean(String url, int position) {
        this.url = url;
        this.position = position;
    }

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
