package com.obraren.vipgift.business.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * A product's media: its videos, then its preview pictures, shown as the pages of its banner.
 */
public class ProductMediaInfo {
    private List<String> videoUrl = new ArrayList<>();
    private List<String> previewImgs = new ArrayList<>();

    public List<String> getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(List<String> videoUrl) {
        this.videoUrl = videoUrl;
    }

    public List<String> getPreviewImgs() {
        return previewImgs;
    }

    public void setPreviewImgs(List<String> previewImgs) {
        this.previewImgs = previewImgs;
    }

    /** The banner's pages in order: the videos, then the pictures. */
    public List<ProductUrlBean> getAudioBannerList() {
        List<ProductUrlBean> pages = new ArrayList<>();
        for (String url : videoUrl) {
            pages.add(new ProductUrlBean(url, pages.size()));
        }
        for (String url : previewImgs) {
            pages.add(new ProductUrlBean(url, pages.size()));
        }
        return pages;
    }
}
