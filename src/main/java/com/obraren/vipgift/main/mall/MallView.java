/*
 * Contract between the product presenter and a product screen: the presenter pushes loaded
 * products, product lists, coupon amounts, TaoLiJin coupons, progress and messages through these
 * methods, and the screen renders them. Every implementer must write each abstract method.
 */
package com.obraren.vipgift.main.mall;

import com.obraren.vipgift.business.bean.ProductInfo;
import com.obraren.vipgift.main.home.bean.HomeModuleBean;
import com.obraren.vipgift.main.mall.bean.CouponInfo;
import com.obraren.vipgift.main.mall.bean.TaoLiJinCouponBean;

import java.util.List;

/**
 * The product pages as ProductDetailPresenter and the product rows see them. The product detail
 * page and the share page each answer part of it; the callbacks that only one of them has do
 * nothing on the other.
 */
public interface MallView {
    void showProduct(ProductInfo productInfo);

    void showProductList(boolean isFirstPage, int listType, List<ProductInfo> products);

    void setLoading(boolean collected);

    void showError(String content);

    void showMessage(String msgType);

    void showTitle(String content, boolean fromDetailHasCoupon);

    void updateProgress(int progress, int total);

    void showNotice(String content);

    void showWebPage(String taskTitle, String taskSubtitle);

    void showCoupon(CouponInfo couponInfo);

    void showCouponAmount(double amount, String resumeLaterText, String failCouponText);

    void showTaoLiJinCoupon(TaoLiJinCouponBean couponBean);

    void removeTaoLiJinCoupon(TaoLiJinCouponBean couponBean);

    void showTaoLiJinResult(boolean success, TaoLiJinCouponBean couponBean);

    void showTaoLiJinCoupons(List<TaoLiJinCouponBean> list);

    void appendTaoLiJinCoupons(List<TaoLiJinCouponBean> list);

    /**
     * From here on every method has an empty default body, so an implementer that leaves one out
     * compiles and silently ignores that call.
     */
    default void showHomeModules(List<HomeModuleBean> homeModules) {
    }

    default void showModules(List<HomeModuleBean> modules) {
    }

    default void onShareUrlLoaded(String url) {
    }

    default void onLoadFail() {
    }

    default void onBrowseStart() {
    }

    default void buyWithoutCoupon() {
    }

    default void showRedpacketRule() {
    }

    default void showTaoLiJinEntrance() {
    }

    default void hideLoadingView() {
    }

    default void showLoadingView() {
    }

    default void showEmpty() {
    }

    default void showTip(String tip) {
    }

    default void showNetworkError() {
    }

    default void hideNetworkError() {
    }
}
