package com.obraren.vipgift.business.ad.bean;

/**
 * An ad in a product list: the module it belongs to and its place (from 1) in the list.
 */
public class AdInfo {

    private int moduleId;
    private int position;

    public int getModuleId() {
        return moduleId;
    }

    public void setModuleId(int moduleId) {
        this.moduleId = moduleId;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
