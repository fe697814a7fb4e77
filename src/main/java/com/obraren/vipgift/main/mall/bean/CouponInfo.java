/*
 * Plain data holder for one coupon; ProductCouponHolder.bindCoupon reads it, turning the id into a
 * string couponId and the identify code into activityId.
 */
package com.obraren.vipgift.main.mall.bean;

/** A red packet (coupon) of the user for a product. */
public class CouponInfo {
    private long id;
    /**
     * Shown as "¥" plus PriceFormatter's output for this whole number.
     */
    private int couponValue;
    private String identifyCode;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getCouponValue() {
        return couponValue;
    }

    public void setCouponValue(int couponValue) {
        this.couponValue = couponValue;
    }

    public String getIdentifyCode() {
        return identifyCode;
    }

    public void setIdentifyCode(String identifyCode) {
        this.identifyCode = identifyCode;
    }
}
