/*
 * Data holder for one category, filled from server JSON by fastjson and used to title pager tabs
 * and grid cells. Parceling writes the whole bean as one JSON string and parses it back, so the
 * getter and setter properties travel together, nested leafCategories included.
 */
package com.obraren.vipgift.main.classify.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.JSON;

import java.util.List;

/**
 * A category of the classify tab: its id, name, parent, the topic page it leads to and its leaf
 * categories. The placeholder for the fixed first (recommend) tab is made with ClassifyBean(true).
 * It travels in Bundles as its JSON form.
 */
public class ClassifyBean implements Parcelable {
    private int id;
    private int pid;
    private String categoryName;
    private String lastCategoryName;
    private String img;
    private int topicId;
    private String topicTitleImg;
    private boolean isFristTab;
    /**
     * Null until set, so readers must allow for a bean with no leaves. Entries are beans of the
     * same type.
     */
    private List<ClassifyBean> leafCategories;

    public ClassifyBean() {
    }

    /**
     * Only the flag is set. Ids stay 0 and the strings stay null, which is why titles go by
     * getIsFristTab rather than the name.
     */
    public ClassifyBean(boolean isFristTab) {
        this.isFristTab = isFristTab;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getPid() {
        return pid;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getLastCategoryName() {
        return lastCategoryName;
    }

    public void setLastCategoryName(String lastCategoryName) {
        this.lastCategoryName = lastCategoryName;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public int getTopicId() {
        return topicId;
    }

    public void setTopicId(int topicId) {
        this.topicId = topicId;
    }

    public String getTopicTitleImg() {
        return topicTitleImg;
    }

    public void setTopicTitleImg(String topicTitleImg) {
        this.topicTitleImg = topicTitleImg;
    }

    public boolean getIsFristTab() {
        return isFristTab;
    }

    public void setIsFristTab(boolean isFristTab) {
        this.isFristTab = isFristTab;
    }

    public List<ClassifyBean> getLeafCategories() {
        return leafCategories;
    }

    public void setLeafCategories(List<ClassifyBean> leafCategories) {
        this.leafCategories = leafCategories;
    }

    @Override
    public int describeContents() {
        // 0, as the parcel carries only a string and no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // flags is ignored. Exactly one string is written, so the reading side must read exactly
        // one string back.
        dest.writeString(JSON.toJSONString(this));
    }

    public static final Creator<ClassifyBean> CREATOR = new Creator<ClassifyBean>() {
        @Override
        public ClassifyBean createFromParcel(Parcel source) {
            // Reads the single string that writeToParcel wrote and builds a new bean from it, so
            // the receiver gets a separate object with the same values.
            return JSON.parseObject(source.readString(), ClassifyBean.class);
        }

        @Override
        public ClassifyBean[] newArray(int size) {
            // Holds nulls until filled, as Parcelable requires for arrays.
            return new ClassifyBean[size];
        }
    };
}
