package com.obraren.vipgift.business.layer.bean;

/**
 * One item of a layer module: a cover-layer picture (module type 16) or a floating icon (module
 * type 17, iconType 0 left, 1 right), with the url its tap follows.
 */
public class LayerItemBean {
    private Integer id;
    private String title;
    private String description;
    private String img;
    private String action;
    private Integer type;
    private Integer iconType;
    private Integer activityId;
    private Integer mModuleId;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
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

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public Integer getIconType() {
        return iconType;
    }

    public void setIconType(Integer iconType) {
        this.iconType = iconType;
    }

    public Integer getActivityId() {
        return activityId;
    }

    public void setActivityId(Integer activityId) {
        this.activityId = activityId;
    }

    public Integer getmModuleId() {
        return mModuleId;
    }

    public void setmModuleId(Integer mModuleId) {
        this.mModuleId = mModuleId;
    }
}
