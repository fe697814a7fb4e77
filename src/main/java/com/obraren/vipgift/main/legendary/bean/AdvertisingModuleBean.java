/*
 * Data bean for a topic module, filled through its setters and read by the topic page. Besides
 * plain fields it carries hasShow, which uploadShowStatistics uses so the module's show event is
 * tracked only once per bean instance.
 */
package com.obraren.vipgift.main.legendary.bean;

import android.content.Context;
import com.obraren.vipgift.business.tracking.EventTracker;
import java.util.ArrayList;
import java.util.List;

/**
 * 专题模块: the topic page, its topics, title bar, style (1 one goods a row, else two) and flash-sale end.
 */
public class AdvertisingModuleBean {

    private int moduleId;
    private String title;
    private String titleImg;
    private String titleBgColor;
    /**
     * topicPageId starts at -1, so a bean that never gets an id reads -1 rather than 0.
     */
    private int topicPageId = -1;
    private int topicStyle;
    private String flashSaleEndTime;
    /**
     * The topic list starts empty, not null, though setTopicInfoList can replace it with any list,
     * null included.
     */
    private List<TopicInfoBean> topicInfoList = new ArrayList<>();
    private boolean hasShow;

    /**
     * Reports the topic module's show once per bean.
     */
    public void uploadShowStatistics(int tabId, String tabTitle, Context context) {
        // hasShow is set before tracking, so a second call, with any tab, is skipped; only
        // setHasShow(false) allows another report from the same bean.
        if (!hasShow) {
            hasShow = true;
            // Tab id and module id go out as strings, followed by the tab title, under the event
            // name topic_show.
            EventTracker.getInstance(context).track("topic_show", String.valueOf(tabId), String.valueOf(moduleId), tabTitle);
        }
    }

    public int getModuleId() {
        return moduleId;
    }

    public void setModuleId(int moduleId) {
        this.moduleId = moduleId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitleImg() {
        return titleImg;
    }

    public void setTitleImg(String titleImg) {
        this.titleImg = titleImg;
    }

    public String getTitleBgColor() {
        return titleBgColor;
    }

    public void setTitleBgColor(String titleBgColor) {
        this.titleBgColor = titleBgColor;
    }

    public int getTopicPageId() {
        return topicPageId;
    }

    public void setTopicPageId(int topicPageId) {
        this.topicPageId = topicPageId;
    }

    public int getTopicStyle() {
        return topicStyle;
    }

    public void setTopicStyle(int topicStyle) {
        this.topicStyle = topicStyle;
    }

    public String getFlashSaleEndTime() {
        return flashSaleEndTime;
    }

    public void setFlashSaleEndTime(String flashSaleEndTime) {
        this.flashSaleEndTime = flashSaleEndTime;
    }

    public List<TopicInfoBean> getTopicInfoList() {
        return topicInfoList;
    }

    public void setTopicInfoList(List<TopicInfoBean> topicInfoList) {
        this.topicInfoList = topicInfoList;
    }

    public boolean isHasShow() {
        return hasShow;
    }

    public void setHasShow(boolean hasShow) {
        this.hasShow = hasShow;
    }
}
