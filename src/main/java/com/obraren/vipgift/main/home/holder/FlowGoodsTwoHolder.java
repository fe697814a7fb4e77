/*
 * Shows one row of the two-column goods flow. The constructor finds both cards, makes this holder
 * their click listener, and computes the image size and the shipping icon once. bindHomeItems or
 * bindClassifyItems stores each bean in its card's tag, and onClick reads the tag back to choose
 * how the tap is tracked. A null bean leaves its card invisible with a null tag.
 */
package com.obraren.vipgift.main.home.holder;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.obraren.vipgift.base.utils.DensityUtils;
import com.obraren.vipgift.business.tracking.EventTracker;
import com.obraren.vipgift.main.R;
import com.obraren.vipgift.main.classify.bean.ClassifyInfosBean;
import com.obraren.vipgift.main.home.analytics.HomeItemHelper;
import com.obraren.vipgift.main.home.bean.HomeItemBean;

/**
 * 信息流两列商品行: two product cards bound by CommonProductHolder's view binders; a tap opens
 * the goods. The right card hides when the row has one goods.
 */
public class FlowGoodsTwoHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    final View mLeft;
    final View mRight;
    final int imageSize;
    final Bitmap shippingIcon;
    String channelName;

    public FlowGoodsTwoHolder(View itemView) {
        super(itemView);
        mLeft = itemView.findViewById(R.id.product_left);
        mRight = itemView.findViewById(R.id.product_right);
        mLeft.setOnClickListener(this);
        mRight.setOnClickListener(this);
        // Each image gets half of the shorter screen side after two outer paddings and one middle
        // margin are taken off. For example, width 1080, height 1920, padding 30 and margin 20
        // give (1080 - 80) / 2 = 500.
        imageSize = (Math.min(DensityUtils.getScreenWidth(), DensityUtils.getScreenHeight()) - (itemView.getResources().getDimensionPixelSize(R.dimen.home_goods_two_column_padding) * 2 + itemView.getResources().getDimensionPixelSize(R.dimen.home_goods_two_column_margin))) / 2;
        // Decoded once per holder and passed to every card bind, so a rebind does not decode the
        // icon again.
        shippingIcon = BitmapFactory.decodeResource(itemView.getResources(), R.drawable.product_title_shipping_icon);
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public void bindHomeItems(HomeItemBean bean1, HomeItemBean bean2) {
        bindHomeItem(mLeft, bean1);
        bindHomeItem(mRight, bean2);
    }

    public void bindClassifyItems(ClassifyInfosBean bean1, ClassifyInfosBean bean2) {
        bindClassifyItem(mLeft, bean1);
        bindClassifyItem(mRight, bean2);
    }

    private void bindHomeItem(View view, HomeItemBean bean) {
        // The tag is set even when the bean is null, so a recycled card carries no stale bean into
        // onClick.
        view.setTag(bean);
        // INVISIBLE rather than GONE keeps the empty card's space in the row.
        view.setVisibility(bean == null ? View.INVISIBLE : View.VISIBLE);
        if (bean != null) {
            CommonProductHolder.bindHomeItemView(bean, view, CommonProductHolder.STYLE_TWO_COLUMN, imageSize, shippingIcon);
            HomeItemHelper.markItemShown(view.getContext(), bean);
        }
    }

    private void bindClassifyItem(View view, ClassifyInfosBean bean) {
        view.setTag(bean);
        view.setVisibility(bean == null ? View.INVISIBLE : View.VISIBLE);
        if (bean != null) {
            CommonProductHolder.bindClassifyInfoView(bean, view, CommonProductHolder.STYLE_TWO_COLUMN, imageSize, shippingIcon);
            // The classify bean is copied into a HomeItemBean, so shown-marking and click tracking
            // take the same item type as home items do.
            HomeItemBean homeItemBean = new HomeItemBean();
            homeItemBean.acceptClassInfosBean(bean);
            HomeItemHelper.markItemShown(view.getContext(), homeItemBean);
        }
    }

    @Override
    public void onClick(View v) {
        Object tag = v.getTag();
        if (tag instanceof HomeItemBean) {
            HomeItemHelper.trackItemClick(v.getContext(), (HomeItemBean) tag);
        } else if (tag instanceof ClassifyInfosBean) {
            ClassifyInfosBean bean = (ClassifyInfosBean) tag;
            HomeItemBean homeItem = new HomeItemBean();
            homeItem.acceptClassInfosBean(bean);
            HomeItemHelper.trackItemClick(v.getContext(), homeItem);
            EventTracker.getInstance(v.getContext())
                    .track("infos_product", String.valueOf(bean.getTabId()),
                            bean.getTagId(), String.valueOf(bean.getSourceId()), bean.getSorted(), bean.getSourcePath());
        }
    }
}
