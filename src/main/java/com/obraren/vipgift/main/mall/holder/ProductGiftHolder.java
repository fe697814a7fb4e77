/*
 * Shows a product's rebate line and stores the product for GiftGuideRuleClickListener, which reads
 * productInfo and the two integral fields when the row is tapped.
 */
package com.obraren.vipgift.main.mall.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.obraren.vipgift.business.bean.ProductInfo;
import com.obraren.vipgift.main.R;

/**
 * The product's rebate row; tapping it opens the rebate rules.
 */
public class ProductGiftHolder extends RecyclerView.ViewHolder {
    ProductInfo productInfo;
    double rebateIntegral;
    double extraIntegral;
    private final TextView rebateText;

    public ProductGiftHolder(View itemView) {
        super(itemView);
        rebateText = itemView.findViewById(R.id.tv_gift_rebate);
        itemView.setOnClickListener(new GiftGuideRuleClickListener(this));
    }

    public void bindProduct(ProductInfo productInfo) {
        this.productInfo = productInfo;
        // A positive rebate money is appended to the prefix in Java's string form of the number;
        // zero or less shows the fixed cash red-packet text.
        rebateText.setText(productInfo.getMallRebateMoney() > 0 ? "下单返¥" + productInfo.getMallRebateMoney() : "立返现金红包");
    }
}
