/*
 * Shows the top three products of a ranking side by side, each with image, title, sold count and
 * price. bindItems fills the slot for list positions 0, 1 and 2, keeps each bean as the tag of its
 * slot layout, and records the tab id and path id. onClick reads the tag back from the tapped slot
 * to build the navigation link, navigate, and send click events. Each bean is reported as shown at
 * most once, because its hasShow flag is set the first time it is bound.
 */
package com.obraren.vipgift.main.categoryRanking;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.obraren.vipgift.base.utils.DensityUtils;
import com.obraren.vipgift.business.tracking.EventTracker;
import com.obraren.vipgift.business.tracking.TrackEvents;
import com.obraren.vipgift.business.tracking.TrackKeys;
import com.obraren.vipgift.business.utils.UrlRouter;
import com.obraren.vipgift.main.R;
import com.obraren.vipgift.main.classify.bean.ClassifyInfosBean;
import com.obraren.vipgift.main.home.analytics.HomeItemHelper;
import com.obraren.vipgift.main.home.view.PriceTextView;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CategoryRankingTopHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    @BindView(R.id.mIvImgOne)
    ImageView mIvImgOne;
    @BindView(R.id.mTvTitleOne)
    TextView mTvTitleOne;
    @BindView(R.id.mTvPriceOne)
    PriceTextView mTvPriceOne;
    @BindView(R.id.mTvPriceOriginOne)
    TextView mTvPriceOriginOne;
    @BindView(R.id.mTvSellNumOne)
    TextView mTvSellNumOne;
    @BindView(R.id.mItemLayoutOne)
    RelativeLayout mItemLayoutOne;
    @BindView(R.id.mIvImgTwo)
    ImageView mIvImgTwo;
    @BindView(R.id.mTvTitleTwo)
    TextView mTvTitleTwo;
    @BindView(R.id.mTvPriceTwo)
    PriceTextView mTvPriceTwo;
    @BindView(R.id.mTvPriceOriginTwo)
    TextView mTvPriceOriginTwo;
    @BindView(R.id.mTvSellNumTwo)
    TextView mTvSellNumTwo;
    @BindView(R.id.mItemLayoutTwo)
    RelativeLayout mItemLayoutTwo;
    @BindView(R.id.mIvImgThree)
    ImageView mIvImgThree;
    @BindView(R.id.mTvTitleThree)
    TextView mTvTitleThree;
    @BindView(R.id.mTvPriceThree)
    PriceTextView mTvPriceThree;
    @BindView(R.id.mTvPriceOriginThree)
    TextView mTvPriceOriginThree;
    @BindView(R.id.mTvSellNumThree)
    TextView mTvSellNumThree;
    @BindView(R.id.mItemLayoutThree)
    RelativeLayout mItemLayoutThree;

    /**
     * Set on every bindItems call and read by onClick.
     */
    private String pathId;
    private int sourceTabId;

    public CategoryRankingTopHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        // One listener serves all three slots; the tag set in bindItems tells them apart.
        mItemLayoutOne.setOnClickListener(this);
        mItemLayoutTwo.setOnClickListener(this);
        mItemLayoutThree.setOnClickListener(this);
    }

    public void bindItems(List<ClassifyInfosBean> lists, int tabId, String pathId) {
        this.sourceTabId = tabId;
        this.pathId = pathId;
        // INVISIBLE keeps the slot's space, so with 2 items the third slot is hidden while the
        // first two keep their place.
        mItemLayoutOne.setVisibility(lists.size() > 0 ? View.VISIBLE : View.INVISIBLE);
        mItemLayoutTwo.setVisibility(lists.size() > 1 ? View.VISIBLE : View.INVISIBLE);
        mItemLayoutThree.setVisibility(lists.size() > 2 ? View.VISIBLE : View.INVISIBLE);

        // Only indices 0 to 2 fill a slot; any further items are skipped.
        for (int i=0; i<lists.size(); i++) {
            if (i == 0) {
                ClassifyInfosBean bean = lists.get(i);
                // onClick reads this tag back to find the product.
                mItemLayoutOne.setTag(bean);
                mTvSellNumOne.setText(formatSellAmount(bean.getSellAmounts()));
                Glide.with(mIvImgOne.getContext()).
                        load(bean.getImg()).
                        placeholder(R.drawable.default_img_product).
                        centerCrop().into(mIvImgOne);
                mTvTitleOne.setText(bean.getTitle());
                Double finalPrice = bean.getFinalPrice();
                mTvPriceOne.setLabelTextSize(DensityUtils.dp2px(14));
                mTvPriceOne.setPriceTextSize(DensityUtils.dp2px(18));
                mTvPriceOne.setDecimalTextSize(DensityUtils.dp2px(18));

                // Example: coupon price 79 and final price 99 show 79 as the price and 99 as the
                // origin price. A coupon price of 0 or less falls back to the final price.
                if (bean.isValid() && bean.isHasCoupon()) {
                    mTvPriceOne.setPrice("", bean.getCouponFinalPrice() > 0 ? bean.getCouponFinalPrice() : finalPrice);
                    mTvPriceOriginOne.setVisibility(View.VISIBLE);
                    mTvPriceOriginOne.setText("" + finalPrice);
                } else {
                    mTvPriceOne.setPrice("", finalPrice);
                    mTvPriceOriginOne.setVisibility(View.INVISIBLE);
                }
                // Reports the product once; a rebind with the same bean object is skipped.
                trackExposure(bean);
            } else if (i == 1) {
                ClassifyInfosBean bean = lists.get(i);
                mItemLayoutTwo.setTag(bean);
                mTvSellNumTwo.setText(formatSellAmount(bean.getSellAmounts()));
                Glide.with(mIvImgTwo.getContext()).
                        load(bean.getImg()).
                        placeholder(R.drawable.default_img_product).
                        centerCrop().into(mIvImgTwo);
                mTvTitleTwo.setText(bean.getTitle());
                Double finalPrice = bean.getFinalPrice();
                mTvPriceTwo.setLabelTextSize(DensityUtils.dp2px(14));
                mTvPriceTwo.setPriceTextSize(DensityUtils.dp2px(18));
                mTvPriceTwo.setDecimalTextSize(DensityUtils.dp2px(18));

                if (bean.isValid() && bean.isHasCoupon()) {
                    mTvPriceTwo.setPrice("", bean.getCouponFinalPrice() > 0 ? bean.getCouponFinalPrice() : finalPrice);
                    mTvPriceOriginTwo.setVisibility(View.VISIBLE);
                    mTvPriceOriginTwo.setText("" + finalPrice);
                } else {
                    mTvPriceTwo.setPrice("", finalPrice);
                    mTvPriceOriginTwo.setVisibility(View.INVISIBLE);
                }

                trackExposure(bean);
            } else if (i == 2) {
                ClassifyInfosBean bean = lists.get(i);
                mItemLayoutThree.setTag(bean);
                mTvSellNumThree.setText(formatSellAmount(bean.getSellAmounts()));
                Glide.with(mIvImgThree.getContext()).load(bean.getImg()).placeholder(R.drawable.default_img_product).centerCrop().into(mIvImgThree);
                mTvTitleThree.setText(bean.getTitle());
                Double finalPrice = bean.getFinalPrice();
                mTvPriceThree.setLabelTextSize(DensityUtils.dp2px(14));
                mTvPriceThree.setPriceTextSize(DensityUtils.dp2px(18));
                mTvPriceThree.setDecimalTextSize(DensityUtils.dp2px(18));

                if (bean.isValid() && bean.isHasCoupon()) {
                    mTvPriceThree.setPrice("", bean.getCouponFinalPrice() > 0 ? bean.getCouponFinalPrice() : finalPrice);
                    mTvPriceOriginThree.setVisibility(View.VISIBLE);
                    mTvPriceOriginThree.setText("" + finalPrice);
                } else {
                    mTvPriceThree.setPrice("", finalPrice);
                    mTvPriceOriginThree.setVisibility(View.INVISIBLE);
                }

                trackExposure(bean);
            }
        }
    }

    /**
     * Builds the sold-count text. An empty or null value gives a fixed text. A value of 10000 or
     * more is divided by 10000.0 before formatting (25000 becomes 2.5). Smaller values are shown
     * as plain digits (9999 shows "9999"). Integer.parseInt throws NumberFormatException for
     * non-numeric input.
     */
    private String formatSellAmount(String sellAmounts) {
        String amount = "";

        if (TextUtils.isEmpty(sellAmounts)) {
            amount = "";
        } else {
            int amountItem = Integer.parseInt(sellAmounts);
            if (amountItem >= 10000) {
                amount = String.format("", amountItem / 10000.0) + "";
            } else {
                amount = amountItem + "";
            }
        }
        return amount;
    }

    @Override
    public void onClick(View v) {
        // A slot that was never bound has no tag, so a tap on it does nothing.
        if (v.getTag() != null) {
            ClassifyInfosBean bean = (ClassifyInfosBean) v.getTag();
            // Combines the tab recorded at bind time with the product's source id.
            String pageTag = "" + sourceTabId + "" + bean.getSourceId();
            // 获取跳转链接
            String action = bean.getAction();
            // 上传路径标签
            String source = HomeItemHelper.appendPathId(action, pathId);
            // The path id is appended first, then the page tag, then the product's 1-based
            // position within its page.
            source = HomeItemHelper.appendPathId(source, pageTag);
            // 追加位置
            source = HomeItemHelper.appendSourceListOrder(source, bean.getPosition());
            // 跳转
            UrlRouter.navigate(source, v.getContext());
            //点击埋点等操作
            EventTracker.getInstance(v.getContext()).
                    track("infos_product",
                            String.valueOf(bean.getTabId()),
                            bean.getTagId(),
                            String.valueOf(bean.getSourceId()),
                            "",
                            bean.getSourcePath());

            //列表内容点击
            JSONObject jsonObject = new JSONObject();
            // Sends a second click event to Sensors with the product, its position and category
            // names, and the path id stored at bind time.
            try {
                jsonObject.put(TrackKeys.PRODUCT_PAGE_TITLE, bean.getPageTitle());
                jsonObject.put(TrackKeys.PRODUCT_ID, bean.getSourceId());
                jsonObject.put(TrackKeys.PRODUCT_TITLE, bean.getTitle());
                jsonObject.put(TrackKeys.PRODUCT_POSITION, bean.getPosition());
                jsonObject.put(TrackKeys.PRODUCT_BELONG, bean.getBelong());
                jsonObject.put(TrackKeys.PATH_ID, pathId);
                jsonObject.put(TrackKeys.PRODUCT_EXTRA, "");
                jsonObject.put(TrackKeys.CAT_ROOT_NAME, bean.getCatRootName());
                jsonObject.put(TrackKeys.CAT_LEAF_NAME, bean.getCatLeafName());
                jsonObject.put(TrackKeys.CAT_THIRD_NAME, bean.getCatThirdName());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            SensorsDataAPI.sharedInstance().track(TrackEvents.PRODUCT_CLICK, jsonObject);
        }
    }

    /**
     * 跟踪数据曝光
     */
    private void trackExposure(ClassifyInfosBean bean) {
        // The flag lives on the bean, so it survives when the holder is recycled and bound again.
        if (!bean.isHasShow()) {
            bean.setHasShow(true);
            HomeItemHelper.reportClassifyShow(itemView.getContext(), bean, "");
        }
    }
}
