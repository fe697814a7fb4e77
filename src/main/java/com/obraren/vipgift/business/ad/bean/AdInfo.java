/*
 * Holds one ad entry as plain fields with getters and setters and no logic of its own.
 */
package com.obraren.vipgift.business.ad.bean;

/**
 * An ad placed in a module's list: its module, its 1-based position there, and what it shows and
 * opens.
 */
public class AdInfo {
    private int id;
    private int moduleId;
    /**
     * A primitive int, so it reads 0 when the data omits it, which falls outside the 1-based
     * positions the class describes; moduleId likewise reads 0 in that case.
     */
    private int position;
    private String title;
    private String img;
    private String action;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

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

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }
}
