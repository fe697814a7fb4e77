/*
 * Lists cart products in a RecyclerView using one single-row layout. Each holder binds the shared
 * product fields through CommonProductHolder. VIP users then see the coupon layout with a rebate
 * amount capped at their rebate limit; other users see the go label. Row clicks go to a
 * ProductItemClickListener built from the holder and this adapter.
 */
package com.obraren.vipgift.main.mycarts.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obraren.vipgift.base.utils.FontUtils;
import com.obraren.vipgift.business.bean.ProductInfo;
import com.obraren.vipgift.business.utils.LogUtils2;
import com.obraren.vipgift.business.utils.UserManager;
import com.obraren.vipgift.main.R;
import com.obraren.vipgift.main.home.holder.CommonProductHolder;

import java.text.NumberFormat;
import java.util.List;

public class MyCartsCouponAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * Held by reference and read at bind time; if it is null, getItemCount reports zero.
     */
    private List<ProductInfo> products;
    public static final String TAG = "MyCartsCouponAdapter";

    public MyCartsCouponAdapter(Context context, List<ProductInfo> products) {
        this.context = context;
        this.products = products;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.my_carts_holder_product_single_row, parent, false);
        // Every view type gets the same holder, so the instanceof check in onBindViewHolder always
        // passes.
        return new ProductSingleRowItemHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ProductSingleRowItemHolder) {
            ProductSingleRowItemHolder singleRowHolder = (ProductSingleRowItemHolder) holder;
            singleRowHolder.bindProduct(products.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return (products != null && products.size() != 0) ? products.size() : 0;
    }

    public class ProductSingleRowItemHolder extends CommonProductHolder {
        private TextView goTextView;
        /**
         * Set on each bind, including to null.
         */
        ProductInfo product;
        private View couponLayout;
        private TextView rebatePriceView;

        public ProductSingleRowItemHolder(View itemView) {
            super(itemView);
            goTextView = (TextView) itemView.findViewById(R.id.my_carts_go_tv);
            couponLayout = itemView.findViewById(R.id.my_carts_coupon_new_layout);
            rebatePriceView = (TextView) itemView.findViewById(R.id.my_carts_rebase_price);
            FontUtils.setBold(goTextView);

            itemView.setOnClickListener(new ProductItemClickListener(this, MyCartsCouponAdapter.this));
        }

        public void bindProduct(ProductInfo product) {
            this.product = product;
            // A null product leaves a recycled row showing whatever it displayed before.
            if (product != null) {
                bindProductInfo(product);

                double price = product.isValid() && product.isHasCoupon() ? product.getFinalPrice() : (product.getFinalPrice() > 0.0 && product.getReservePrice() > 0.0 && product.getReservePrice() > product.getFinalPrice() ? product.getReservePrice() : product.getFinalPrice());

                if (UserManager.getInstance().isVip(context)) {
                    couponLayout.setVisibility(View.VISIBLE);
                    goTextView.setVisibility(View.GONE);
                    // A new default-locale formatter on each bind; with at most one fraction
                    // digit, 12.36 shows as 12.4 and 12.0 as 12.
                    NumberFormat numberFormat = NumberFormat.getNumberInstance();
                    //设置精确到小数点后1位
                    numberFormat.setMaximumFractionDigits(1);

                    double allPrice;
                    // A positive coupon price is used, otherwise the final price, and the result
                    // is capped at the rebate limit. Example: coupon 0, final 88, limit 50 gives
                    // 50; coupon 30, limit 50 gives 30.
                    allPrice = product.getCouponFinalPrice() > 0.0 ? product.getCouponFinalPrice() : product.getFinalPrice();
                    if (allPrice >= UserManager.getInstance().getRebateLimit()) {
                        allPrice = UserManager.getInstance().getRebateLimit();
                    } else {
                        allPrice = product.getCouponFinalPrice() > 0.0 ? product.getCouponFinalPrice() : product.getFinalPrice();
                    }
                    LogUtils2.d(TAG, "all price", product.getCouponFinalPrice(), product.getFinalPrice(), UserManager.getInstance().getRebateLimit());
                    String ddsmResult = "";
                    ddsmResult = numberFormat.format(allPrice);
                    rebatePriceView.setText(ddsmResult + "");
                } else {
                    couponLayout.setVisibility(View.GONE);
                    goTextView.setVisibility(View.VISIBLE);
                }
            }
        }
    }
}
