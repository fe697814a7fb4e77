/*
 * Mutable holder filled through setters; every field stays null until set, and ShareManager.share
 * reads the title, content and web URL.
 */
package com.obraren.vipgift.business.share;

/**
 * A link to share: its title, text, icon and web address.
 */
public class ShareBean {
    private String title;
    private String content;
    private String iconUrl;
    private String webUrl;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getWebUrl() {
        return webUrl;
    }

    public void setWebUrl(String webUrl) {
        this.webUrl = webUrl;
    }
}
