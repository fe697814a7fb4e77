package com.obraren.vipgift.business.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * A product's banner: its videos, then its preview pictures.
 */
public class ProductMediaInfo {

    private List<ProductUrlBean> videoUrl = new ArrayList<>();
    private List<String> previewImgs = new ArrayList<>();

    public List<ProductUrlBean> getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(List<ProductUrlBean> videoUrl) {
        this.videoUrl = videoUrl == null ? new ArrayList<ProductUrlBean>() : videoUrl;
    }

    public List<String> getPreviewImgs() {
        return previewImgs;
    }

    public void setPreviewImgs(List<String> previewImgs) {
        this.previewImgs = previewImgs == null ? new ArrayList<String>() : previewImgs;
    }

    /** Every banner page in order: the videos, then the pictures, each with its position. */
    public List<ProductUrlBean> getAudioBannerList() {
        List<ProductUrlBean> pages = new ArrayList<>(videoUrl);
        for (String img : previewImgs) {
            ProductUrlBean page = new ProductUrlBean();
            page.setUrl(img);
            page.setPosition(pages.size());
            pages.add(page);
        }
        return pages;
    }
}
