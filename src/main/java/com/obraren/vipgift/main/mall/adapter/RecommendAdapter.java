/*
 * Shows up to twenty recommended products in a RecyclerView, each with an image, a title, a
 * current price and a struck-through reference price. setData stores the list together with a
 * source and a channel string, then redraws every row. onBindViewHolder hands each product to
 * ProductViewHolder.bind, which stores the product as the row's tag. The click listener set once
 * in the holder constructor reads that tag back, copies the adapter's current source and channel
 * onto the product, opens its detail page and reports the click. bind also reports each product's
 * exposure once, using a flag kept on the product object itself.
 */
package com.obraren.vipgift.main.mall.adapter;

import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obraren.vipgift.base.utils.DensityUtils;
import com.obraren.vipgift.business.bean.ProductInfo;
import com.obraren.vipgift.main.R;
import com.obraren.vipgift.main.home.analytics.HomeItemHelper;
import com.obraren.vipgift.main.home.view.PriceTextView;

import java.util.List;

import pl.droidsonroids.gif.GifImageView;

public class RecommendAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<ProductInfo> products;
    String source;
    String channel;
    private final int viewType = 1;

    class ProductViewHolder extends RecyclerView.ViewHolder {
        GifImageView image;
        TextView title;
        PriceTextView price;
        TextView originPrice;

        public ProductViewHolder(View itemView) {
            super(itemView);
            image = (GifImageView) itemView.findViewById(R.id.iv_img);
            title = (TextView) itemView.findViewById(R.id.tv_title);
            originPrice = (TextView) itemView.findViewById(R.id.tv_price_origin);
            price = (PriceTextView) itemView.findViewById(R.id.tv_price);
            // Label text is 10sp, the currency symbol 13sp, and the integer and decimal parts 15sp
            // each, resolved to pixels for the current screen.
            price.setLabelTextSize(itemView.getContext().getResources().getDimensionPixelSize(R.dimen.cpt_10sp));
            price.setSymbolTextSize(itemView.getContext().getResources().getDimensionPixelSize(R.dimen.cpt_13sp));
            price.setPriceTextSize(itemView.getContext().getResources().getDimensionPixelSize(R.dimen.cpt_15sp));
            price.setDecimalTextSize(itemView.getContext().getResources().getDimensionPixelSize(R.dimen.cpt_15sp));
            // setFlags replaces all of the paint's existing flags, so anti-aliasing is passed
            // again alongside the strikethrough.
            originPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The tag is only set in bind, so a row must be bound before it can be
                    // clicked. Source and channel are read from the adapter at click time, so a
                    // later setData changes what an already bound row reports.
                    ProductInfo product = (ProductInfo)v.getTag();
                    product.setBannerSource(source);
                    product.setBannerChannel(channel);
                    HomeItemHelper.gotoProductDetail(v.getContext(),product);
                    HomeItemHelper.reportProductClick(itemView.getContext(), product, "相似推荐","商品详情","商品详情页-相似推荐");
                }
            });
        }

        public void bind(ProductInfo product) {
            itemView.setTag(product);
            HomeItemHelper.loadImageWithPlaceholder(image.getContext()
                            .getApplicationContext(),
                    image, product.getImg(), 0, 0,
                    false, "", R.drawable.default_img_product,false);
            title.setText(product.getTitle());
            double originPriceFloat;
            // There are three price cases. A valid product with a coupon shows the coupon price
            // labelled 券后, with finalPrice as the reference. Otherwise, a reservePrice above a
            // positive finalPrice (reserve 99, final 59) shows 59 as 折后 with 99 struck through.
            // Anything else shows finalPrice labelled 到手 in both places.
            if (product.isValid() && product.isHasCoupon()) {
                originPriceFloat = product.getFinalPrice();
                price.setPrice("券后", product.getCouponFinalPrice());

            } else if (product.getFinalPrice() > 0 && product.getReservePrice() > 0 && product.getReservePrice() > product.getFinalPrice()) {
                originPriceFloat = product.getReservePrice();
                price.setPrice("折后", product.getFinalPrice());
            } else {
                originPriceFloat = product.getFinalPrice();
                price.setPrice("到手", product.getFinalPrice());
            }
            // The double is concatenated as is, so a reference price of 59 appears as ¥59.0.
            originPrice.setText("¥" + originPriceFloat);
            trackExposure(product);
        }

        public void trackExposure(ProductInfo product) {
            // hasShow lives on the product object, so rebinding the same object after scrolling
            // does not report it again. A list holding new product objects reports them afresh.
            if (!product.isHasShow()) {
                product.setHasShow(true);
                // Exposure uses reportProductClick with the same three labels as the click
                // listener.
                HomeItemHelper.reportProductClick(itemView.getContext(), product, "相似推荐","商品详情","商品详情页-相似推荐");
            }
        }
    }


    public RecommendAdapter() {
    }

    /**
     * The list reference is kept as given, not copied, and every row is redrawn. Source and
     * channel apply to all later clicks, including clicks on rows bound earlier.
     */
    public void setData(List<ProductInfo> products,String source,String channel) {
        this.products = products;
        this.source = source;
        this.channel = channel;
        notifyDataSetChanged();
    }


    @Override
    public int getItemViewType(int position) {
        // Every position returns the same type, so all rows share one holder layout.
        return 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater mInflater = LayoutInflater.from(parent.getContext());
        RecyclerView.ViewHolder holder = new ProductViewHolder(mInflater.inflate(R.layout.product_holder_recommd_item, parent, false));

        RecyclerView.LayoutParams layoutParams = ((RecyclerView.LayoutParams) holder.itemView.getLayoutParams());
        // Every row gets a 7.5dp left margin, converted to pixels. The view was inflated against
        // the parent without being attached, so it already carries RecyclerView.LayoutParams to
        // adjust.
        layoutParams.leftMargin = DensityUtils.dp2px(7.5f);
        holder.itemView.setLayoutParams(layoutParams);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // A null list, or a position past the end of the list, leaves the row unbound rather than
        // throwing.
        if (holder instanceof ProductViewHolder && products != null && position < products.size()) {
            ((ProductViewHolder) holder).bind(products.get(position));
        }
    }

    @Override
    public int getItemCount() {
        // The count is capped at 20, so a list of 35 products shows only the first 20. A null list
        // shows nothing.
        return products != null ? Math.min(products.size() , 20): 0;
    }

}
