package com.obraren.vipgift.main.main;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.text.TextUtils;

import com.obraren.vipgift.business.bean.ProductInfo;
import com.obraren.vipgift.business.utils.UrlRouter;

/**
 * Keeps which pop-up layer is up over the main screen (a dialog layer, a dialog, the order red
 * packet), so that one shows at a time; and shows the product with a coupon found in the user's
 * Taobao cart, held back until nothing else is showing.
 */
public class RedpacketDialogManager {
    private static final RedpacketDialogManager INSTANCE = new RedpacketDialogManager();

    private volatile boolean showing;
    private volatile boolean dialogShowing;
    private volatile boolean redpacketShowing;
    private ProductInfo pendingProduct;

    public static RedpacketDialogManager getInstance() {
        return INSTANCE;
    }

    /** A new main page starts with nothing shown over it. */
    public void init() {
        showing = false;
        dialogShowing = false;
        redpacketShowing = false;
    }

    /** Drops the product pop-up still held back (all: whatever its age). */
    public void clearExpired(boolean all) {
        if (all) {
            pendingProduct = null;
        }
    }

    public boolean isShowing() {
        return showing || dialogShowing || redpacketShowing;
    }

    public void setShowing(boolean showing) {
        this.showing = showing;
    }

    public void setDialogShowing(boolean showing) {
        this.dialogShowing = showing;
    }

    public void setRedpacketShowing(boolean showing) {
        this.redpacketShowing = showing;
    }

    /** Shows the held-back product pop-up once nothing else is showing. */
    public void showIfNeeded(Activity activity) {
        if (pendingProduct != null && !isShowing()) {
            ProductInfo product = pendingProduct;
            pendingProduct = null;
            showProductDialog(activity, product);
        }
    }

    /** Offers the cart's product with its coupon; its button opens the coupon. */
    public void showProductDialog(final Activity activity, final ProductInfo product) {
        if (product == null) {
            return;
        }
        if (activity == null || activity.isFinishing() || isShowing()) {
            pendingProduct = product;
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
