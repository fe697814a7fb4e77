/*
 * Holds one ad-position config response: a request id and an ordered list of per-platform entries.
 * Each entry is a plain bean with getters and setters and no checks.
 */
package com.obraren.sceneadsdk.wheel.data;

import java.util.ArrayList;

/**
 * 广告位配置：按顺序的各平台配置，requestId 为请求时的标识
 */
public class PositionConfigBean {

    private long requestId;
    /**
     * Null until set; the setter stores the given list itself, so later changes to that list show
     * through the getter.
     */
    private ArrayList<PositionConfigItem> adConfig;

    public long getRequestId() {
        return requestId;
    }

    public void setRequestId(long requestId) {
        this.requestId = requestId;
    }

    public ArrayList<PositionConfigItem> getAdConfig() {
        return adConfig;
    }

    public void setAdConfig(ArrayList<PositionConfigItem> adConfig) {
        this.adConfig = adConfig;
    }

    /**
     * 一个广告平台的配置
     */
    public static class PositionConfigItem {

        /**
         * The platform name as a string; nothing here checks it against a known set.
         */
        private String adPlatform;
        private String adId;
        private String posId;
        /**
         * A plain int with no meaning fixed here; it is 0 unless set.
         */
        private int adType;

        public String getAdPlatform() {
            return adPlatform;
        }

        public void setAdPlatform(String adPlatform) {
            this.adPlatform = adPlatform;
        }

        public String getAdId() {
            return adId;
        }

        public void setAdId(String adId) {
            this.adId = adId;
        }

        public String getPosId() {
            return posId;
        }

        public void setPosId(String posId) {
            this.posId = posId;
        }

        public int getAdType() {
            return adType;
        }

        public void setAdType(int adType) {
            this.adType = adType;
        }
    }
}
