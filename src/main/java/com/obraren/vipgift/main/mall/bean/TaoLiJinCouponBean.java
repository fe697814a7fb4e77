/*
 * Mutable coupon record that ReviewsResponseListener fills by parsing the server's
 * userTljCouponList; CouponResponseListener and the error path later hand the same instance back
 * to the view along with the exchange result. Status values are plain ints with no range check, so
 * a value outside 1 to 3 is stored as is.
 */
package com.obraren.vipgift.main.mall.bean;

/**
 * 淘礼金券: one gift-money coupon of the user, as the server lists it for a product.
 * couponStatus 1: can be bound (isUsed 1 once bound to the product), 2: can be exchanged for
 * change, 3: not enough change.
 */
public class TaoLiJinCouponBean {
    private String id;
    private String couponId;
    /**
     * The price is a double, while the condition and the start and end times are strings, so no
     * date or amount parsing happens here.
     */
    private double couponPrice;
    private String condition;
    private String couponStartTime;
    private String couponEndTime;
    private int couponStatus;
    /**
     * An int rather than a boolean, so any value other than 1 is stored unchanged; it is 0 when
     * the field is absent.
     */
    private int isUsed;
    private String tljCouponUrl;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCouponId() {
        return couponId;
    }

    public void setCouponId(String couponId) {
        this.couponId = couponId;
    }

    public double getCouponPrice() {
        return couponPrice;
    }

    public void setCouponPrice(double couponPrice) {
        this.couponPrice = couponPrice;
    }

    public String getCondition() {
        return condition;
    }

    public void setCondition(String condition) {
        this.condition = condition;
    }

    public String getCouponStartTime() {
        return couponStartTime;
    }

    public void setCouponStartTime(String couponStartTime) {
        this.couponStartTime = couponStartTime;
    }

    public String getCouponEndTime() {
        return couponEndTime;
    }

    public void setCouponEndTime(String couponEndTime) {
        this.couponEndTime = couponEndTime;
    }

    public int getCouponStatus() {
        return couponStatus;
    }

    public void setCouponStatus(int couponStatus) {
        this.couponStatus = couponStatus;
    }

    public int getIsUsed() {
        return isUsed;
    }

    public void setIsUsed(int isUsed) {
        this.isUsed = isUsed;
    }

    public String getTljCouponUrl() {
        return tljCouponUrl;
    }

    public void setTljCouponUrl(String tljCouponUrl) {
        this.tljCouponUrl = tljCouponUrl;
    }
}
