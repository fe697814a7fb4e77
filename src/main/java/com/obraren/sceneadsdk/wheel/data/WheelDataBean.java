/*
 * Carries the wheel's data: counts of remaining and used draws, the slots, and the packs on the
 * progress bar. Every member is a plain getter and setter pair, and the list setters keep the list
 * passed in rather than copying it.
 */
package com.obraren.sceneadsdk.wheel.data;

import java.util.ArrayList;

/**
 * 大转盘数据
 */
public class WheelDataBean {

    /**
     * Both counts are 0 unless set.
     */
    private int remainCount;
    private int useCount;
    /**
     * When this list is passed to Wheel.setData, its order becomes the slot order: the first slot
     * at the top and the rest clockwise.
     */
    private ArrayList<Configs> configs;
    /**
     * Null until set, like configs.
     */
    private ArrayList<ExtConfigs> extConfigs;

    public int getRemainCount() {
        return remainCount;
    }

    public void setRemainCount(int remainCount) {
        this.remainCount = remainCount;
    }

    public int getUseCount() {
        return useCount;
    }

    public void setUseCount(int useCount) {
        this.useCount = useCount;
    }

    public ArrayList<Configs> getConfigs() {
        return configs;
    }

    public void setConfigs(ArrayList<Configs> configs) {
        this.configs = configs;
    }

    public ArrayList<ExtConfigs> getExtConfigs() {
        return extConfigs;
    }

    public void setExtConfigs(ArrayList<ExtConfigs> extConfigs) {
        this.extConfigs = extConfigs;
    }

    /**
     * 转盘的一格
     */
    public static class Configs {

        private int id;
        private int rewardType;
        /**
         * Reward as text; Wheel draws it as the slot's label.
         */
        private String reward;
        /**
         * Image URL; Wheel skips empty ones and keys its bitmap cache by this value.
         */
        private String img;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getRewardType() {
            return rewardType;
        }

        public void setRewardType(int rewardType) {
            this.rewardType = rewardType;
        }

        public String getReward() {
            return reward;
        }

        public void setReward(String reward) {
            this.reward = reward;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }
    }

    /**
     * 进度条上的礼包：status 0 已领取，1 可领取，2 未达到
     */
    public static class ExtConfigs {

        private int id;
        /**
         * Values follow the class comment; nothing here rejects other values.
         */
        private int status;
        private int lessLotteryCount;
        private String img;
        /**
         * A second image URL kept next to img; nothing here chooses between them.
         */
        private String imgOpen;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getLessLotteryCount() {
            return lessLotteryCount;
        }

        public void setLessLotteryCount(int lessLotteryCount) {
            this.lessLotteryCount = lessLotteryCount;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getImgOpen() {
            return imgOpen;
        }

        public void setImgOpen(String imgOpen) {
            this.imgOpen = imgOpen;
        }
    }
}
