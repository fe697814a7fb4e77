/*
 * Stores the display context and two scores as mutable fields with direct getters and setters;
 * unlike ShopParams, its page and module ids are strings.
 */
package com.obraren.vipgift.main.mall.bean;

/** The page, module and ad that a product was shown in, for tracking. */
public class StatisticsBean {
    /**
     * The id and name strings stay null until set.
     */
    private String moduleId;
    private String moduleName;
    private String pageId;
    private String pageName;
    private String adId;
    private String adName;
    /**
     * productSocre keeps this spelling in its accessors, so bean mapping sees it under that name;
     * both scores default to 0.0 when unset.
     */
    private double productSocre;
    private double searchKeywordScore;

    public String getModuleId() {
        return moduleId;
    }

    public void setModuleId(String moduleId) {
        this.moduleId = moduleId;
    }

    public String getModuleName() {
        return moduleName;
    }

    public void setModuleName(String moduleName) {
        this.moduleName = moduleName;
    }

    public String getPageId() {
        return pageId;
    }

    public void setPageId(String pageId) {
        this.pageId = pageId;
    }

    public String getPageName() {
        return pageName;
    }

    public void setPageName(String pageName) {
        this.pageName = pageName;
    }

    public String getAdId() {
        return adId;
    }

    public void setAdId(String adId) {
        this.adId = adId;
    }

    public String getAdName() {
        return adName;
    }

    public void setAdName(String adName) {
        this.adName = adName;
    }

    public double getProductSocre() {
        return productSocre;
    }

    public void setProductSocre(double productSocre) {
        this.productSocre = productSocre;
    }

    public double getSearchKeywordScore() {
        return searchKeywordScore;
    }

    public void setSearchKeywordScore(double searchKeywordScore) {
        this.searchKeywordScore = searchKeywordScore;
    }
}
