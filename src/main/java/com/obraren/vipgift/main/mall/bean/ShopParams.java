/*
 * Carries one product opening as a flat set of mutable fields with plain getters and setters and
 * no checks. Page, module and topic identifiers are ints, so an unset one reads 0, while the
 * string fields read null until set. Tracking data for the same opening is nested in a
 * StatisticsBean, whose page and module ids are strings rather than ints.
 */
package com.obraren.vipgift.main.mall.bean;

/**
 * Where a product was opened and what it is: handed from the product page to
 * /mall/handleShopping and on to the trade callback.
 */
public class ShopParams {
    /**
     * Kept as a string, so no parsing happens here and a null or empty id is stored as given.
     */
    private String id;
    private String url;
    private String productTitle;
    /**
     * These four ints default to 0 when unset, so 0 cannot be told apart from a missing value.
     */
    private int pageType;
    private int pageId;
    private int moduleId;
    private int topicId;
    private int sortedType;
    private String pathId;
    /**
     * The spelling positonType runs through the getter and setter too, so any bean-style mapper
     * sees the property under that name; renaming one side alone splits it.
     */
    private int positonType;
    private String searchKey;
    private String proFatherSource;
    /**
     * The underscores carry into getRecommend_source_type and setRecommend_source_type, so the
     * bean property keeps them as well.
     */
    private String recommend_source_type;
    /**
     * Boolean flags default to false; the getter is isZero, so bean-style readers see the property
     * as zero.
     */
    private boolean zero;
    private int orderActivityId;
    /**
     * These three search strings sit next to searchKey; the bean stores each one on its own and
     * keeps no link between them.
     */
    private String searchKeyword;
    private String searchType;
    private String searchWay;
    private String entranceSequence;
    private String pushArriveId;
    private boolean hasVideo;
    private String commoditylabel;
    /**
     * Held by reference, so changes made to the StatisticsBean after setStatisticsBean show
     * through getStatisticsBean.
     */
    private StatisticsBean statisticsBean;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getProductTitle() {
        return productTitle;
    }

    public void setProductTitle(String productTitle) {
        this.productTitle = productTitle;
    }

    public int getPageType() {
        return pageType;
    }

    public void setPageType(int pageType) {
        this.pageType = pageType;
    }

    public int getPageId() {
        return pageId;
    }

    public void setPageId(int pageId) {
        this.pageId = pageId;
    }

    public int getModuleId() {
        return moduleId;
    }

    public void setModuleId(int moduleId) {
        this.moduleId = moduleId;
    }

    public int getTopicId() {
        return topicId;
    }

    public void setTopicId(int topicId) {
        this.topicId = topicId;
    }

    public int getSortedType() {
        return sortedType;
    }

    public void setSortedType(int sortedType) {
        this.sortedType = sortedType;
    }

    public String getPathId() {
        return pathId;
    }

    public void setPathId(String pathId) {
        this.pathId = pathId;
    }

    public int getPositonType() {
        return positonType;
    }

    public void setPositonType(int positonType) {
        this.positonType = positonType;
    }

    public String getSearchKey() {
        return searchKey;
    }

    public void setSearchKey(String searchKey) {
        this.searchKey = searchKey;
    }

    public String getProFatherSource() {
        return proFatherSource;
    }

    public void setProFatherSource(String proFatherSource) {
        this.proFatherSource = proFatherSource;
    }

    public String getRecommend_source_type() {
        return recommend_source_type;
    }

    public void setRecommend_source_type(String recommend_source_type) {
        this.recommend_source_type = recommend_source_type;
    }

    public boolean isZero() {
        return zero;
    }

    public void setZero(boolean zero) {
        this.zero = zero;
    }

    public int getOrderActivityId() {
        return orderActivityId;
    }

    public void setOrderActivityId(int orderActivityId) {
        this.orderActivityId = orderActivityId;
    }

    public String getSearchKeyword() {
        return searchKeyword;
    }

    public void setSearchKeyword(String searchKeyword) {
        this.searchKeyword = searchKeyword;
    }

    public String getSearchType() {
        return searchType;
    }

    public void setSearchType(String searchType) {
        this.searchType = searchType;
    }

    public String getSearchWay() {
        return searchWay;
    }

    public void setSearchWay(String searchWay) {
        this.searchWay = searchWay;
    }

    public String getEntranceSequence() {
        return entranceSequence;
    }

    public void setEntranceSequence(String entranceSequence) {
        this.entranceSequence = entranceSequence;
    }

    public String getPushArriveId() {
        return pushArriveId;
    }

    public void setPushArriveId(String pushArriveId) {
        this.pushArriveId = pushArriveId;
    }

    public boolean isHasVideo() {
        return hasVideo;
    }

    public void setHasVideo(boolean hasVideo) {
        this.hasVideo = hasVideo;
    }

    public String getCommoditylabel() {
        return commoditylabel;
    }

    public void setCommoditylabel(String commoditylabel) {
        this.commoditylabel = commoditylabel;
    }

    public StatisticsBean getStatisticsBean() {
        return statisticsBean;
    }

    public void setStatisticsBean(StatisticsBean statisticsBean) {
        this.statisticsBean = statisticsBean;
    }
}
