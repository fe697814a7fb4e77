/*
 * Wraps the draw result in a single config, which carries every slot field through Configs plus an
 * int coinDetailId.
 */
package com.obraren.sceneadsdk.wheel.data;

/**
 * 抽奖结果
 */
public class WheelLotteyDarwBean {

    private Config config;

    public Config getConfig() {
        return config;
    }

    public void setConfig(Config config) {
        this.config = config;
    }

    /**
     * 抽中的一格，金币奖励带 coinDetailId
     */
    public static class Config extends WheelDataBean.Configs {

        /**
         * 0 unless set, like the other int fields.
         */
        private int coinDetailId;

        public int getCoinDetailId() {
            return coinDetailId;
        }

        public void setCoinDetailId(int coinDetailId) {
            this.coinDetailId = coinDetailId;
        }
    }
}
