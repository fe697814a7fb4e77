/*
 * Holds one result row's title and price, with a click listener built once per holder from this
 * holder and its view.
 */
package com.obraren.vipgift.main.search.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.obraren.vipgift.base.utils.PriceFormatter;
import com.obraren.vipgift.main.R;
import com.obraren.vipgift.main.search.data.ProductBean;

/**
 * A row of the search results; a tap opens the product.
 */
public class ResultItemHolder extends RecyclerView.ViewHolder {
    final String pageName;
    private final TextView title;
    private final TextView price;

    public ResultItemHolder(View itemView, String pageName) {
        super(itemView);
        this.pageName = pageName;
        title = itemView.findViewById(R.id.tv_title);
        price = itemView.findViewById(R.id.tv_price);
        itemView.setOnClickListener(new SearchResultItemClickListener(this, itemView));
    }

    public void bind(ProductBean product, boolean twoRowLayout) {
        // The row view carries its current product as a tag, replaced on each bind as holders are
        // reused.
        itemView.setTag(product);
        title.setText(product.getTitle());
        title.setMaxLines(twoRowLayout ? 2 : 1);
        // Coupon products show their coupon final price and others their final price, both
        // formatted and prefixed with ¥.
        price.setText("¥" + PriceFormatter.format(product.isHasCoupon() ? product.getCouponFinalPrice() : product.getFinalPrice()));
    }
}
