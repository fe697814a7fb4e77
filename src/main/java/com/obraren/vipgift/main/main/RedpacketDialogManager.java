package com.obraren.vipgift.main.main;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.obraren.vipgift.business.bean.ProductInfo;
import com.obraren.vipgift.main.R;

/**
 * Keeps one pop-up at a time over the pages: knows whether a dialog, a red packet or a layer is
 * showing, and holds a product pop-up (a cart product with a coupon) back until nothing is.
 */
public class RedpacketDialogManager {
    private static final RedpacketDialogManager INSTANCE = new RedpacketDialogManager();

    private boolean showing;
    private boolean dialogShowing;
    private boolean redpacketShowing;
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

    /** A product with a coupon: its title and a button to its page; held back while another shows. */
    public void showProductDialog(Activity activity, final ProductInfo product) {
        if (product == null) {
            return;
        }
        if (isShowing() || activity == null || activity.isFinishing()) {
            pendingProduct = product;
            return;
        }
        dialogShowing = true;
        new AlertDialog.Builder(activity)
                .setTitle(R.string.main_product_dialog_title)
                .setMessage(product.getTitle())
                .setPositiveButton(R.string.main_product_dialog_open, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ARouter.getInstance().build("/mall/ProductDetailActivity")
                                .withString("shopParams", JSON.toJSONString(product)).navigation();
                    }
                })
                .setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        dialogShowing = false;
                    }
                })
                .show();
    }
}
