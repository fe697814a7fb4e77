/*
 * Binds one collected product in a list row and handles its gestures. setProduct stores the
 * product, dims and marks rows whose product is invalid, and fills the coupon countdown for valid
 * ones. A tap tracks a product-click event and navigates to the product's action URL with extra
 * query parameters. A long press sends a collection-status request, and its listeners read this
 * holder's product when the reply arrives.
 */
package com.obraren.vipgift.main.collectCenter.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.obraren.vipgift.base.net.NetworkUtils;
import com.obraren.vipgift.base.utils.ServerTimeStore;
import com.obraren.vipgift.business.bean.ProductInfo;
import com.obraren.vipgift.business.config.AppConfig;
import com.obraren.vipgift.business.tracking.TrackEvents;
import com.obraren.vipgift.business.tracking.TrackKeys;
import com.obraren.vipgift.business.utils.LogUtils2;
import com.obraren.vipgift.business.utils.UrlRouter;
import com.obraren.vipgift.business.view.DelayClickListener;
import com.obraren.vipgift.main.R2;
import com.obraren.vipgift.main.home.analytics.HomeItemHelper;
import com.obraren.vipgift.main.home.holder.CommonProductHolder;
import com.obraren.vipgift.main.mall.MallDataRequester;

import org.json.JSONException;
import org.json.JSONObject;

public class CollectProductHolder extends CommonProductHolder {

    /**
     * Set by setProduct and read by the tap handler and by CollectionStatusListener when a reply
     * arrives, so a reply that comes after rebinding refers to the newer product; it may be null.
     */
    ProductInfo product;

    @BindView(R2.id.tv_desc)
    TextView mTvDesc;
    @BindView(R2.id.tv_failure_tips)
    View mTvFailureTips;

    private MallDataRequester collectApi;

    public CollectProductHolder(View itemView) {
        super(itemView);
        collectApi = new MallDataRequester(itemView.getContext());

        itemView.setOnClickListener(new DelayClickListener() {
            @Override
            public void onDelayClick(View v) {
                if (product != null) {
                    // The URL is the product action followed by &productSourceMall=<sourceType>
                    // only when that value is non-empty, then &entranceSequence=<position>, then
                    // an always-empty &proFatherSource=.
                    StringBuffer stringBuffer = new StringBuffer(product.getAction());
                    if (!TextUtils.isEmpty(product.getSourceType())) {
                        stringBuffer.append("&productSourceMall=").append(product.getSourceType());
                    }

                    stringBuffer.append("&entranceSequence=").append(String.valueOf(product.getPosition()));
                    stringBuffer.append("&proFatherSource=").append(""); //给空

                    //神策统计
                    JSONObject jsonObject = new JSONObject();
                    // A JSONException stops filling at the failing key, but the partly filled
                    // object is still tracked below.
                    try {
                        jsonObject.put(TrackKeys.PRODUCT_ID, product.getSourceId());
                        jsonObject.put(TrackKeys.PRODUCT_NAME, product.getTitle());
                        jsonObject.put(TrackKeys.PAGE_ID, product.getPageId());
                        jsonObject.put(TrackKeys.PAGE_TITLE, product.getPageTitleName());
                        jsonObject.put(TrackKeys.POSITION, product.getPosition());
                        jsonObject.put(TrackKeys.BELONG, product.getBelong());
                        jsonObject.put(TrackKeys.FATHER_SOURCE, "");
                        jsonObject.put(TrackKeys.CAT_ROOT_NAME, product.getCatRootName());
                        jsonObject.put(TrackKeys.CAT_LEAF_NAME, product.getCatLeafName());
                        jsonObject.put(TrackKeys.CAT_THIRD_NAME, product.getCatThirdName());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    SensorsDataAPI.sharedInstance().track(TrackEvents.PRODUCT_CLICK, jsonObject);

                    // The path id, taken from the page id as a string, is appended first, and the
                    // list order taken from the position is appended to that result.
                    String productUrl = HomeItemHelper.appendSourceListOrder(HomeItemHelper.appendPathId(stringBuffer.toString(), product.getPageId() + ""), product.getPosition());
                    LogUtils2.log("" + productUrl);
                    UrlRouter.navigate(productUrl, v.getContext());
                }
            }
        });
        // Returning true consumes the long press, so the tap handler does not also navigate.
        itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                requestCollection();
                return true;
            }
        });
    }

    public void setProduct(ProductInfo productInfo) {
        this.product = productInfo;
        // With a null product nothing is bound or restyled, yet the show report below still runs
        // with null.
        if (productInfo != null) {
            bindProductInfo(productInfo);

            // Valid products are drawn at full opacity; setting the failure tips to INVISIBLE
            // keeps their layout space, so the row height stays the same in both states.
            if (productInfo.isValid()) {    //是否可用
                mTvFailureTips.setVisibility(View.INVISIBLE);
                mTvPrice.setAlpha(1f);
                mTvPriceOrigin.setAlpha(1f);
                mTvTitle.setAlpha(1f);
                mIvImg.setAlpha(1f);

                updateCouponCountdown();

            } else {
                // Invalid products are drawn at half opacity, with the coupon view removed and the
                // countdown text hidden.
                mTvFailureTips.setVisibility(View.VISIBLE);
                mTvPrice.setAlpha(0.5f);
                mTvPriceOrigin.setAlpha(0.5f);
                mTvTitle.setAlpha(0.5f);
                mIvImg.setAlpha(0.5f);
                mCouponView.setVisibility(View.GONE);
                if (mTvDesc.getVisibility() == View.VISIBLE) {
                    mTvDesc.setVisibility(View.INVISIBLE);
                }
            }
        }
        HomeItemHelper.reportModuleProductShow(itemView.getContext(), productInfo, null, "");
    }

    /**
     * Shows the time left on the product's coupon, measured against server time. The text is
     * hidden when there is no coupon info, no end time, or the end has passed. It is only switched
     * between VISIBLE and INVISIBLE, so a text that is GONE stays gone.
     */
    private void updateCouponCountdown() {
        if (TextUtils.isEmpty(product.getCouponInfo())
                || TextUtils.isEmpty(product.getCouponEndTime())
                || ServerTimeStore.getInstance().getServerTime() >= product.getCouponEndTimeMillis()) {
            if (mTvDesc.getVisibility() == View.VISIBLE) {
                mTvDesc.setVisibility(View.INVISIBLE);
            }
        } else {
            if (mTvDesc.getVisibility() == View.INVISIBLE) {
                mTvDesc.setVisibility(View.VISIBLE);
            }
            long timeSpace = product.getCouponEndTimeMillis() - ServerTimeStore.getInstance().getServerTime();
            // Above 72 hours, the first ten characters of the end time are shown with dashes
            // turned into dots, so yyyy-MM-dd becomes yyyy.MM.dd. Otherwise whole units come from
            // integer division: 30 hours (108,000,000 ms) gives 1 day, exactly 72 hours gives 3
            // days, 90 minutes gives 1 hour, and 59 minutes gives 59.
            if (timeSpace > 72 * 60 * 60 * 1000) {
                mTvDesc.setText(""
                        + product.getCouponEndTime()
                        .substring(0, 10).replaceAll("-", "\\.") + "");

            } else if (timeSpace > 24 * 60 * 60 * 1000) {
                mTvDesc.setText(""
                        + timeSpace / 24 / 60 / 60 / 1000 + "");

            } else if (timeSpace > 60 * 60 * 1000) {
                mTvDesc.setText(""
                        + timeSpace / 60 / 60 / 1000 + "");

            } else {
                mTvDesc.setText(""
                        + timeSpace / 60 / 1000 + "");
            }
        }
    }

    final void requestCollection() {
        // Without a network, a toast is shown and no request is made.
        if (!NetworkUtils.isNetworkAvailable(itemView.getContext())) {
            Toast.makeText(itemView.getContext(), "网络不太好哦", Toast.LENGTH_SHORT).show();
            return;
        }

        // Any exception while building or queueing the request, including one from an unbound null
        // product, is caught and only logged.
        try {
            collectApi.updateCartStatus(product.getSourceId(), new CollectionStatusListener(this), new CollectionErrorListener(this), AppConfig.isDebug());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private String formatCount(Integer count, View countView) {
        if (count == null) {
            countView.setVisibility(View.INVISIBLE);
            return "";
        } else {
            countView.setVisibility(View.VISIBLE);
            if (count >= 10000) {
                return String.format("", count / 10000.0)
                        + "";
            } else {
                return String.valueOf(count) + "";
            }
        }
    }
}
