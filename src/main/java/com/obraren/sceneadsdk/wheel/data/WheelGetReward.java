/*
 * Carries one field, the reward as text, with a getter and a setter.
 */
package com.obraren.sceneadsdk.wheel.data;

/**
 * 领取额外奖励的结果
 */
public class WheelGetReward {

    private String reward;

    public String getReward() {
        return reward;
    }

    public void setReward(String reward) {
        this.reward = reward;
    }
}
