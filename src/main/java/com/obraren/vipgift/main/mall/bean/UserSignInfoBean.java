package com.obraren.vipgift.main.mall.bean;

/** The user's progress in the 3-day browse task. */
public class UserSignInfoBean {
    private int totalCount;

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }
}
