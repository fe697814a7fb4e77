package com.obraren.vipgift.main.main;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.text.TextUtils;

import com.obraren.vipgift.business.bean.ProductInfo;
import com.obraren.vipgift.business.utils.UrlRouter;

/**
 * Keeps which pop-up layer is up over the main screen (a dialog layer, the order red packet), so
 * that one shows at a time; and shows the product with a coupon found in the user's Taobao cart.
 */
public class RedpacketDialogManager {
    private static final RedpacketDialogManager INSTANCE = new RedpacketDialogManager();

    private volatile boolean showing;
    private volatile boolean redpacketShowing;

    public static RedpacketDialogManager getInstance() {
        return INSTANCE;
    }

    public boolean isShowing() {
        return showing || redpacketShowing;
    }

    public void setShowing(boolean showing) {
        this.showing = showing;
    }

    public void setRedpacketShowing(boolean showing) {
        this.redpacketShowing = showing;
    }

    /** Offers the cart's product with its coupon; its button opens the coupon. */
    public void showProductDialog(final Activity activity, final ProductInfo product) {
        if (activity == null || activity.isFinishing() || product == null || isShowing()) {
            return;
        }
        setShowing(true);
        new AlertDialog.Builder(activity)
                .setTitle("购物车里的宝贝有券啦")
                .setMessage(product.getTitle())
                .setPositiveButton("去领券", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String url = product.getCouponClickUrl();
                        UrlRouter.navigate(TextUtils.isEmpty(url) ? product.getClickUrl() : url, activity);
                    }
                })
                .setNegativeButton("关闭", null)
                .setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        setShowing(false);
                    }
                })
                .show();
    }
}
