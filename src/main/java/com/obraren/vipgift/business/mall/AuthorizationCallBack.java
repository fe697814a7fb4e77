package com.obraren.vipgift.business.mall;

/**
 * Told whether the Taobao authorization succeeded.
 */
public interface AuthorizationCallBack {

    void callBack(boolean success);
}
