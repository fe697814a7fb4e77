package com.obraren.vipgift.business.ad.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * An ad placed in a list: where it comes from (ad_source 1 the DSP, 2 a third party), its title,
 * its landing page and the statistics URLs to report its click to.
 */
public class DspInfo {

    private int ad_source;
    private String title;
    private String url;
    private List<StatisticsModel> clickmodel = new ArrayList<>();

    /** A statistics URL; withphead 1 is reported with the common parameters. */
    public static class StatisticsModel {
        private String url;
        private int withphead;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public int getWithphead() {
            return withphead;
        }

        public void setWithphead(int withphead) {
            this.withphead = withphead;
        }
    }

    public int getAd_source() {
        return ad_source;
    }

    public void setAd_source(int ad_source) {
        this.ad_source = ad_source;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public List<StatisticsModel> getClickmodel() {
        return clickmodel;
    }

    public void setClickmodel(List<StatisticsModel> clickmodel) {
        this.clickmodel = clickmodel;
    }
}
