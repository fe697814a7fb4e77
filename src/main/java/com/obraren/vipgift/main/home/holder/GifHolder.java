/*
 * Shows the first item of a GIF module in a GifImageView and opens that item on tap through
 * HomeItemHelper.trackItemClick.
 */
package com.obraren.vipgift.main.home.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import com.obraren.vipgift.main.R;
import com.obraren.vipgift.main.home.analytics.HomeItemHelper;
import com.obraren.vipgift.main.home.bean.HomeItemBean;
import java.util.List;
import pl.droidsonroids.gif.GifImageView;

/**
 * 动图模块 (module type 29): the first item's image; a tap opens that item.
 */
public class GifHolder extends RecyclerView.ViewHolder {

    /**
     * The click listener reads this field at tap time, so a rebind only replaces the field, not
     * the listener. When it is null, taps do nothing.
     */
    HomeItemBean item;

    public GifHolder(GifImageView itemView) {
        super(itemView);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (item != null) {
                    HomeItemHelper.trackItemClick(v.getContext(), item);
                }
            }
        });
    }

    public void bindData(List<HomeItemBean> items) {
        item = items.isEmpty() ? null : items.get(0);
        ((GifImageView) itemView).setImageResource(R.drawable.default_img_product);
        if (item != null) {
            HomeItemHelper.loadImageWithPlaceholder(itemView.getContext(), (GifImageView) itemView, item.getImg(), 0, 0, true, item.getSourceId(), R.drawable.default_img_product, false);
        }
    }
}
