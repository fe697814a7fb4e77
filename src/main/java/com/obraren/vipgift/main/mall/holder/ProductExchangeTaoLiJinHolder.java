/*
 * Fills a RecyclerView row with a strip of coupon cards, one per TaoLiJinCouponBean. bindCoupons
 * rebuilds the strip on each call: it clears mContainer and inflates and sizes a card per bean.
 * bindCouponView then sets each card's text, colours and background from its status, wires its
 * click and appends it. A null or empty list collapses the row instead. Card clicks go to the
 * MallView callback, and a task-center view in the row opens the task-center URL.
 */
package com.obraren.vipgift.main.mall.holder;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obraren.vipgift.base.utils.FontUtils;
import com.obraren.vipgift.business.config.AppConfig;
import com.obraren.vipgift.business.utils.UrlRouter;
import com.obraren.vipgift.main.R;
import com.obraren.vipgift.main.mall.bean.TaoLiJinCouponBean;
import com.obraren.vipgift.main.mall.MallView;

import java.util.List;

public class ProductExchangeTaoLiJinHolder extends RecyclerView.ViewHolder {
    RecyclerView.LayoutParams itemLayoutParams;
    MallView callback;

    @BindView(R.id.hscrollview)
    HorizontalScrollView mHScrollView;

    @BindView(R.id.vipgift_coupon_container)
    LinearLayout mContainer;

    public ProductExchangeTaoLiJinHolder(View itemView, MallView callback) {
        super(itemView);
        this.callback = callback;
        ButterKnife.bind(this, itemView);
    }

    public void bindCoupons(List<TaoLiJinCouponBean> couponBeans){
        if (couponBeans != null && couponBeans.size() > 0){
            itemView.setVisibility(View.VISIBLE);
            // The 123dp height is set again on every non-empty bind because the empty branch
            // shrinks the row to 0; without this, a recycled row would stay collapsed.
            itemLayoutParams = new RecyclerView.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, itemView.getResources().getDimensionPixelOffset(R.dimen.cpt_123dp));
            itemView.setLayoutParams(itemLayoutParams);

            // Clears cards from an earlier bind so a rebound row does not show them twice.
            mContainer.removeAllViews();
            for (int i=0;i<couponBeans.size();i++) {
                // Inflated without a parent, so the root's XML layout params are dropped; the
                // 100x60dp size and 9dp right margin set below replace them.
                View couponView = LayoutInflater.from(itemView.getContext()).inflate(R.layout.exchange_tlj_coupon_list_item, null);

                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(itemView.getResources().getDimensionPixelOffset(R.dimen.cpt_100dp), itemView.getResources().getDimensionPixelOffset(R.dimen.cpt_60dp));
                layoutParams.rightMargin = itemView.getResources().getDimensionPixelOffset(R.dimen.cpt_9dp);
                couponView.setLayoutParams(layoutParams);

                bindCouponView(couponView, couponBeans.get(i));
            }
        } else {
            // Zero height as well as GONE, so the row takes no space in the list.
            itemLayoutParams = new RecyclerView.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0);
            itemView.setLayoutParams(itemLayoutParams);
            itemView.setVisibility(View.GONE);
        }
    }

    /**
     * The itemView parameter is the card, not the row. Status 1 shows bound or bind-now styling
     * depending on isUsed, and statuses 2 and 3 share the un-use background. Any other status
     * keeps the inflated defaults apart from the grey description. Cards are appended in list
     * order.
     */
    private void bindCouponView(View itemView, TaoLiJinCouponBean bean){
        TextView priceTv = itemView.findViewById(R.id.tv_coupon_price);
        TextView descTv = itemView.findViewById(R.id.tv_coupon_desc);
        TextView statusTv = itemView.findViewById(R.id.tv_coupon_status);

        FontUtils.setNumberFont(priceTv);

        priceTv.setText("¥" + bean.getCouponPrice());

        descTv.setTextColor(0xFF999999);

        if (bean.getCouponStatus() == 1) {
            if (bean.getIsUsed() == 1){
                statusTv.setText("已\n绑\n定");
                statusTv.setTextColor(0xFFFF4F4C);
                descTv.setText("限该商品使用");
                itemView.setBackgroundResource(R.drawable.exchange_tlj_coupon_bg);
            } else {
                statusTv.setText("立\n即\n绑\n定");
                statusTv.setTextColor(0xFFB67D38);
                descTv.setText("绑定商品使用");
                descTv.setTextColor(0xFFB67D38);
                itemView.setBackgroundResource(R.drawable.exchange_tlj_coupon_bg_bind);
            }
        } else if (bean.getCouponStatus() == 2) {
            statusTv.setText("零\n钱\n兑\n换");
            statusTv.setTextColor(0xFF333333);
            descTv.setText("淘礼金");
            itemView.setBackgroundResource(R.drawable.exchange_tlj_coupon_bg_un_use);
        } else if (bean.getCouponStatus() == 3){
            statusTv.setText("零\n钱\n不\n足");
            statusTv.setTextColor(0xFF999999);
            descTv.setText("淘礼金");
            itemView.setBackgroundResource(R.drawable.exchange_tlj_coupon_bg_un_use);
        }


        // Taps are ignored when no callback is set.
        itemView.setOnClickListener(v -> {
            if (callback != null){
                // 零钱兑换 exchanges change for the coupon; the others bind it to the product.
                if (bean.getCouponStatus() == 2) {
                    callback.removeTaoLiJinCoupon(bean);
                } else {
                    callback.showTaoLiJinCoupon(bean);
                }
            }
        });


        mContainer.addView(itemView);
    }


    /**
     * Bound by ButterKnife to the llayout_task_center view inside the row; navigation uses the
     * row's context.
     */
    @OnClick(R.id.llayout_task_center)
    public void goTaskCenter(View view){
        UrlRouter.navigate(AppConfig.getTaskCenterUrl(), itemView.getContext());
    }
}
