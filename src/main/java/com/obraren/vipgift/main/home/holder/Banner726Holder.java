package com.obraren.vipgift.main.home.holder;

import android.view.View;

/**
 * banner模块 (module type 52): its pages in one row over the module's background image.
 */
public class Banner726Holder extends BannerHolder {

    public Banner726Holder(View itemView) {
        super(itemView, 52);
    }
}
