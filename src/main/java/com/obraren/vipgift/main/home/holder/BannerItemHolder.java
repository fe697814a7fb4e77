/*
 * Builds one item cell inside a parent row and binds a HomeItemBean to it. The constructor
 * inflates the cell, adds it to the parent with equal weight, and attaches a click listener that
 * reads the bean back from the view tag, so bind must set the tag before any tap.
 */
package com.obraren.vipgift.main.home.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obraren.vipgift.base.utils.PriceFormatter;
import com.obraren.vipgift.main.R;
import com.obraren.vipgift.main.home.analytics.HomeItemHelper;
import com.obraren.vipgift.main.home.bean.HomeItemBean;

/**
 * One item cell of a home module (a banner page, an icon, a goods cell): image, title and price;
 * a tap opens the item through HomeItemHelper.
 */
public class BannerItemHolder {

    final View itemView;
    final ImageView mImage;
    final TextView mTitle;
    final TextView mPrice;

    BannerItemHolder(ViewGroup parent) {
        itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_item_cell, parent, false);
        // Width 0 with weight 1 splits a horizontal LinearLayout evenly; e.g. four cells each get
        // a quarter of the row.
        parent.addView(itemView, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        mImage = itemView.findViewById(R.id.iv_item_img);
        mTitle = itemView.findViewById(R.id.tv_item_title);
        mPrice = itemView.findViewById(R.id.tv_item_price);
        itemView.setOnClickListener(new BannerItemClickListener(this));
    }

    void bind(HomeItemBean item) {
        itemView.setTag(item);
        mTitle.setText(item.getTitle());
        // Sale price wins when above 0, otherwise the origin price if not null, otherwise 0; e.g.
        // sale 0 and origin 39.9 show 39.9 through PriceFormatter, and a price of 0 hides the
        // view.
        double price = item.getSalePrice() > 0 ? item.getSalePrice() : item.getOriginPrice() != null ? item.getOriginPrice() : 0;
        mPrice.setVisibility(price > 0 ? View.VISIBLE : View.GONE);
        mPrice.setText("¥" + PriceFormatter.format(price));
        // The placeholder is set first so a recycled cell does not keep showing the previous
        // item's image while the new one loads.
        mImage.setImageResource(R.drawable.default_img_product);
        HomeItemHelper.loadImageWithPlaceholder(itemView.getContext(), mImage, item.getImg(), 0, 0, true, item.getSourceId(), R.drawable.default_img_product, false);
        HomeItemHelper.markItemShown(itemView.getContext(), item);
    }
}
