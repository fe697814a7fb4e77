/*
 * Applies ProductDetailActivity's UI updates on the handler's thread, choosing the update by the
 * message's what code and reading and writing the activity's fields directly. Code 7 delivers a
 * page of tab data and moves the paging state. Code 10 is a one-second countdown that reschedules
 * itself. Code 12 opens the order tip page and records that it was shown. Codes with no case, such
 * as 4 or 11, do nothing.
 */
package com.obraren.vipgift.main.mall;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obraren.vipgift.base.utils.DateUtils;
import com.obraren.vipgift.business.utils.PreferenceHelper;

import java.util.List;

class MainHandler extends Handler {

    final ProductDetailActivity productDetail;

    MainHandler(ProductDetailActivity productDetail) {
        super();
        this.productDetail = productDetail;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                productDetail.showProductDetail();
                break;
            case 2:
                productDetail.bindHomeModules();
                break;
            case 3:
                productDetail.showErrorView();
                break;
            case 5:
                productDetail.productAdapter.setProgress(productDetail.rushCount, productDetail.rushTotal);
                break;
            case 6:
                productDetail.canShowReturnTop = true;
                productDetail.returnTopButton.setVisibility(View.INVISIBLE);
                productDetail.newUserTaskLogo.setVisibility(View.VISIBLE);
                break;
            case 7:
                // Code 7 carries its data in the message: arg1 equal to 1 sets isLoadMore, arg2 is
                // the tab page number, and obj is the item list, which may be null.
                boolean isLoadMore = msg.arg1 == 1;
                int tab = msg.arg2;
                List tabList = (List) msg.obj;
                if (tab == 1 && tabList != null && tabList.size() > 0) {
                    productDetail.recommendTab.setVisibility(View.VISIBLE);
                }
                productDetail.productAdapter.setItems(tabList);
                if (isLoadMore) {
                    if (tabList != null && tabList.size() > 0) {
                        // A non-empty page moves currentTab to the next page; for example, tab 2
                        // with items sets it to 3. An empty page sets it to -1. The scroll
                        // listener only loads while currentTab is above 0, so -1 stops further
                        // paging.
                        productDetail.currentTab = tab + 1;
                        productDetail.productAdapter.setFooterState(1);
                    } else {
                        productDetail.currentTab = -1;
                        productDetail.productAdapter.setFooterState(3);
                    }
                } else {
                    // When isLoadMore is false, the error toast is shown only for pages after the
                    // first.
                    if (tab > 1) {
                        Toast.makeText(productDetail, "加载更多数据错误", Toast.LENGTH_SHORT).show();
                        productDetail.productAdapter.setFooterState(1);
                    }
                }
                break;
            case 8:
                productDetail.isFirstLoad = true;
                productDetail.userBuyBar.animate().alpha(0).setDuration(300);
                break;
            case 9:
                productDetail.productAdapter.setCoupon(productDetail.couponInfo);
                productDetail.redpacketRuleLayer.show();
                break;

            case 10:
                // Takes one second off per tick and, while time remains, posts the message again
                // one second later, so a single send of code 10 drives the whole countdown. For
                // example, 3000 ms gives three ticks and ends at 0.
                productDetail.rushCountdown = productDetail.rushCountdown - 1000;
                productDetail.updateActivityBuyButton();

                if (productDetail.rushCountdown > 0) {
                    productDetail.handler.sendEmptyMessageDelayed(10, 1000);
                }
                break;

            case 12:
                ARouter.getInstance().build("/mall/OrderTipActivity")
                        .withBoolean("fromProductDetail", true)
                        .withBoolean("isZero", productDetail.isSpecialMode)
                        .navigation();
                PreferenceHelper preferenceHelper = PreferenceHelper.getInstance(productDetail);
                // Raises the stored show count by one and marks today as shown; a single apply
                // call follows both writes.
                int count = preferenceHelper.getInt("count_show_order_tip", 0);
                preferenceHelper.putBoolean("day_show_order_tip_" + DateUtils.getTodayDate(), true);
                preferenceHelper.putInt("count_show_order_tip", count + 1);
                preferenceHelper.apply();
                break;
            default:
                break;
        }
        super.handleMessage(msg);
    }
}
