/*
 * Stand-in for the GDT (Tencent) ad SDK, com.qq.e.*: ad services are not rebuilt. It loads no real
 * ad and calls back as its callers expect; an ad id listed in the system property
 * "vipgift.ads.nofill" (comma-separated) gets no ad.
 */
package com.qq.e.comm.util;

public class AdError {
    private final int errorCode;
    private final String errorMsg;

    public AdError(int errorCode, String errorMsg) {
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }
}
