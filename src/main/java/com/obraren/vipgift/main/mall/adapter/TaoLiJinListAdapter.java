/*
 * Shows a list of TaoLiJinCouponBean entries, one row each with price, condition and binding
 * state, and passes a tapped row's coupon to ProductDetailActivity.onCouponUseSelected. setData
 * copies the given list into the adapter's own list, so later changes to the caller's list show
 * only after another setData. getCouponCount and getItemCount report the same size.
 */
package com.obraren.vipgift.main.mall.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obraren.vipgift.main.R;
import com.obraren.vipgift.main.mall.ProductDetailActivity;
import com.obraren.vipgift.main.mall.bean.TaoLiJinCouponBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The list of the user's gift-money coupons to buy the product with; choosing one hands it to the
 * product page.
 */
public class TaoLiJinListAdapter extends RecyclerView.Adapter<TaoLiJinListAdapter.CouponHolder> {
    private final ProductDetailActivity productDetail;
    private final List<TaoLiJinCouponBean> coupons = new ArrayList<>();

    public TaoLiJinListAdapter(ProductDetailActivity productDetail) {
        this.productDetail = productDetail;
    }

    public void setData(List<TaoLiJinCouponBean> list) {
        coupons.clear();
        // list must not be null, because addAll throws on null.
        coupons.addAll(list);
        notifyDataSetChanged();
    }

    public int getCouponCount() {
        return coupons.size();
    }

    @Override
    public int getItemCount() {
        return coupons.size();
    }

    @Override
    public CouponHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CouponHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tao_li_jin_select, parent, false));
    }

    @Override
    public void onBindViewHolder(CouponHolder holder, int position) {
        final TaoLiJinCouponBean coupon = coupons.get(position);
        // The price is shown as the currency sign followed by the value as it is, unformatted; a
        // price of 5 shows as ¥5.
        holder.priceText.setText("¥" + coupon.getCouponPrice());
        holder.conditionText.setText(coupon.getCondition());
        // getIsUsed equal to 1 shows the bound label; any other value, 0 included, shows the
        // bind-now label.
        holder.stateText.setText(coupon.getIsUsed() == 1 ? "已绑定" : "立即绑定");
        // The listener is set again on each bind and captures this position's coupon, so a
        // recycled row reports the coupon it now shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                productDetail.onCouponUseSelected(coupon);
            }
        });
    }

    /**
     * Looks up the three text views once for each inflated row, so binding only sets their text.
     */
    static class CouponHolder extends RecyclerView.ViewHolder {
        final TextView priceText;
        final TextView conditionText;
        final TextView stateText;

        CouponHolder(View itemView) {
            super(itemView);
            priceText = itemView.findViewById(R.id.tv_tlj_price);
            conditionText = itemView.findViewById(R.id.tv_tlj_condition);
            stateText = itemView.findViewById(R.id.tv_tlj_state);
        }
    }
}
