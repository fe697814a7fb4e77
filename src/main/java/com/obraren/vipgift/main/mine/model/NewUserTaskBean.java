/*
 * One task entry, filled by fastjson as an element of MinePageDataBean's task list, with a getter
 * and setter per field.
 */
package com.obraren.vipgift.main.mine.model;

/**
 * 我的页面新手任务条目。
 */
public class NewUserTaskBean {
    /**
     * Primitive fields default to 0 and string fields to null when the JSON leaves them out.
     */
    private int taskId;
    private String title;
    private String subTitle;
    private String headImg;
    private String redirectUrl;
    private int operateType;
    /**
     * An int rather than a boolean; an absent key leaves it 0.
     */
    private int isFinished;
    /**
     * A double, so fractional values survive parsing; pointType is a separate int.
     */
    private double point;
    private int pointType;

    public int getTaskId() {
        return taskId;
    }

    public void setTaskId(int taskId) {
        this.taskId = taskId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public String getRedirectUrl() {
        return redirectUrl;
    }

    public void setRedirectUrl(String redirectUrl) {
        this.redirectUrl = redirectUrl;
    }

    public int getOperateType() {
        return operateType;
    }

    public void setOperateType(int operateType) {
        this.operateType = operateType;
    }

    public int getIsFinished() {
        return isFinished;
    }

    /**
     * fastjson matches this setter to the key isFinished.
     */
    public void setIsFinished(int isFinished) {
        this.isFinished = isFinished;
    }

    public double getPoint() {
        return point;
    }

    public void setPoint(double point) {
        this.point = point;
    }

    public int getPointType() {
        return pointType;
    }

    public void setPointType(int pointType) {
        this.pointType = pointType;
    }
}
