/*
 * Shows a banner module: its items are bound as one row through the base class, then the module's
 * background image is loaded behind them.
 */
package com.obraren.vipgift.main.home.holder;

import android.view.View;
import android.widget.ImageView;
import com.obraren.vipgift.main.R;
import com.obraren.vipgift.main.home.analytics.HomeItemHelper;
import com.obraren.vipgift.main.home.bean.HomeItemBean;
import java.util.List;

/**
 * banner模块 (module types 0 and 48): its pages in one row over the module's background image.
 */
public class BannerHolder extends HomeModuleHolder {

    /**
     * Kept here while the base class gets 0; Banner726Holder passes 52.
     */
    final int viewType;

    public BannerHolder(View itemView, int viewType) {
        super(itemView, 0);
        this.viewType = viewType;
    }

    public void bindData(List<HomeItemBean> items, String bgImg) {
        bindItems(items);
        // Looks up the background view on each bind instead of caching it.
        HomeItemHelper.loadImage(itemView.getContext(), (ImageView) itemView.findViewById(R.id.iv_module_bg), bgImg, 0, 0, true);
    }
}
