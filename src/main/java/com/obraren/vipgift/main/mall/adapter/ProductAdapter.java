/*
 * Drives the product page's RecyclerView from a flat list of row types, which refresh rebuilds
 * when the product, coupon, gift-money coupons, recommended items or footer state change.
 * getItemViewType reads that list, onCreateViewHolder maps each type to a holder, and
 * onBindViewHolder gives the holder its data. detailPosition and recommendPosition turn an adapter
 * position into an index in the detail-picture or recommendation list. Setters that only store a
 * value, such as countdown, path info or home modules, do not refresh, so their values show only
 * when a row is next bound.
 */
package com.obraren.vipgift.main.mall.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.obraren.vipgift.business.bean.ProductInfo;
import com.obraren.vipgift.main.R;
import com.obraren.vipgift.main.classify.holder.CommonFooterHolder;
import com.obraren.vipgift.main.home.bean.HomeModuleBean;
import com.obraren.vipgift.main.mall.MallView;
import com.obraren.vipgift.main.mall.bean.CouponInfo;
import com.obraren.vipgift.main.mall.bean.TaoLiJinCouponBean;
import com.obraren.vipgift.main.mall.holder.ProductCouponHolder;
import com.obraren.vipgift.main.mall.holder.ProductExchangeTaoLiJinHolder;
import com.obraren.vipgift.main.mall.holder.ProductGiftHolder;
import com.obraren.vipgift.main.mall.holder.ProductInfoHolder;
import com.obraren.vipgift.main.mall.view.ProductRecommendView;

import java.util.ArrayList;
import java.util.List;

/**
 * The rows of the product page: the product's price and title, its red-packet coupon, its rebate,
 * the user's gift-money coupons, the detail pictures, then the recommended products and a footer.
 */
public class ProductAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * These constants are the values stored in rows and returned as view types, and the switches
     * below treat any value they don't match as the footer.
     */
    private static final int TYPE_INFO = 1;
    private static final int TYPE_COUPON = 2;
    private static final int TYPE_GIFT = 3;
    private static final int TYPE_EXCHANGE = 4;
    private static final int TYPE_DETAIL_IMG = 5;
    private static final int TYPE_RECOMMEND = 6;
    private static final int TYPE_FOOTER = 7;

    /**
     * listType is passed to the coupon row when it binds.
     */
    private final int listType;
    private final String sourceType;
    private final long rushStartTime;
    private boolean specialMode;
    private boolean showRemind;
    private MallView mallView;
    private String pathId;
    private String productId;
    private double newUserShare;
    private ProductInfo productInfo;
    private CouponInfo couponInfo;
    private List<TaoLiJinCouponBean> taoLiJinCoupons;
    private List<HomeModuleBean> homeModules;
    private final List<ProductInfo> items = new ArrayList<>();
    private long countdown;
    private int rushCount;
    private int rushTotal;
    /**
     * footerState is handed to the footer holder, and isLoading treats the value 2 as loading.
     */
    private int footerState;
    /** Row types in order; rebuilt whenever the data changes. */
    private final List<Integer> rows = new ArrayList<>();
    /**
     * Adapter position of the first detail-picture row, or 0 when there is none. recommendPosition
     * works the same way for the first recommended row, and only refresh sets either.
     */
    private int detailPosition;
    private int recommendPosition;

    public ProductAdapter(int listType, String sourceType, long rushStartTime) {
        this.listType = listType;
        this.sourceType = sourceType;
        this.rushStartTime = rushStartTime;
    }

    public void setSpecialMode(boolean specialMode) {
        this.specialMode = specialMode;
    }

    public void setShowRemind(boolean showRemind) {
        this.showRemind = showRemind;
    }

    public void setMallView(MallView mallView) {
        this.mallView = mallView;
    }

    public void setPathInfo(String pathId, String productId) {
        this.pathId = pathId;
        this.productId = productId;
    }

    public void setNewUserShare(double amount, String text) {
        this.newUserShare = amount;
    }

    /**
     * Setting the product rebuilds all rows; a null product drops the product rows and leaves only
     * the recommendations, if there are any.
     */
    public void setProductInfo(ProductInfo productInfo) {
        this.productInfo = productInfo;
        refresh();
    }

    public void setCoupon(CouponInfo couponInfo) {
        this.couponInfo = couponInfo;
        refresh();
    }

    /**
     * Returns the same list object that was set, not a copy.
     */
    public List<TaoLiJinCouponBean> getTaoLiJinCoupons() {
        return taoLiJinCoupons;
    }

    public void setTaoLiJinCoupons(List<TaoLiJinCouponBean> taoLiJinCoupons) {
        this.taoLiJinCoupons = taoLiJinCoupons;
        refresh();
    }

    public void setHomeModules(List<HomeModuleBean> homeModules) {
        this.homeModules = homeModules;
    }

    public void setCountdown(long countdown) {
        this.countdown = countdown;
    }

    public void setProgress(int rushCount, int rushTotal) {
        this.rushCount = rushCount;
        this.rushTotal = rushTotal;
    }

    /** Adds a page of recommended products; null or empty adds nothing. */
    public void setItems(List<ProductInfo> list) {
        if (list != null) {
            // Items build up across calls, so each page of recommendations is appended, and only
            // release empties them.
            items.addAll(list);
        }
        refresh();
    }

    public void setFooterState(int footerState) {
        this.footerState = footerState;
        refresh();
    }

    /**
     * Only footer state 2 counts as loading; any other value does not.
     */
    public boolean isLoading() {
        return footerState == 2;
    }

    public int getDetailPosition() {
        return detailPosition;
    }

    public int getRecommendPosition() {
        return recommendPosition;
    }

    /**
     * release empties the recommended items and drops the MallView without refreshing or
     * notifying, so the row list stays as it was.
     */
    public void release() {
        items.clear();
        mallView = null;
    }

    /**
     * Example: a product with a coupon, 3 detail pictures and 10 recommended items gives INFO,
     * COUPON, GIFT and EXCHANGE, then 3 DETAIL_IMG rows from detailPosition 4, then 10 RECOMMEND
     * rows from recommendPosition 7, then FOOTER, for 18 rows in all.
     */
    private void refresh() {
        rows.clear();
        // Both offsets go back to 0, so a section that has gone away does not keep an old offset.
        detailPosition = 0;
        recommendPosition = 0;
        if (productInfo != null) {
            rows.add(TYPE_INFO);
            if (couponInfo != null) {
                rows.add(TYPE_COUPON);
            }
            // With a product, the gift and gift-money rows are always added, even when
            // taoLiJinCoupons is null; the coupon row is added only when couponInfo is set.
            rows.add(TYPE_GIFT);
            rows.add(TYPE_EXCHANGE);
            if (productInfo.getDetailImgList().size() > 0) {
                detailPosition = rows.size();
                for (int i = 0; i < productInfo.getDetailImgList().size(); i++) {
                    rows.add(TYPE_DETAIL_IMG);
                }
            }
        }
        // The footer is added only when there are recommended items, so a page without
        // recommendations has no footer.
        if (items.size() > 0) {
            recommendPosition = rows.size();
            for (int i = 0; i < items.size(); i++) {
                rows.add(TYPE_RECOMMEND);
            }
            rows.add(TYPE_FOOTER);
        }
        // The whole list is notified because rows can shift; no change is worked out item by item.
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        return rows.get(position);
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case TYPE_INFO:
                // These holders get the mallView that is current when they are created, so a later
                // setMallView does not reach holders that already exist.
                return new ProductInfoHolder(inflater.inflate(R.layout.product_holder_info, parent, false), mallView);
            case TYPE_COUPON:
                return new ProductCouponHolder(inflater.inflate(R.layout.product_holder_coupon, parent, false), mallView);
            case TYPE_GIFT:
                return new ProductGiftHolder(inflater.inflate(R.layout.product_holder_gift, parent, false));
            case TYPE_EXCHANGE:
                return new ProductExchangeTaoLiJinHolder(inflater.inflate(R.layout.product_holder_exchange_tlj, parent, false), mallView);
            case TYPE_DETAIL_IMG:
                // Detail pictures and recommendations use plain anonymous holders, and binding
                // acts on the item view itself.
                return new RecyclerView.ViewHolder(inflater.inflate(R.layout.product_holder_detail_img, parent, false)) {
                };
            case TYPE_RECOMMEND:
                // The recommendation view is built in code and gets full-width layout params,
                // because it is not inflated with a parent.
                ProductRecommendView view = new ProductRecommendView(parent.getContext());
                view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                return new RecyclerView.ViewHolder(view) {
                };
            default:
                // This default case covers TYPE_FOOTER and any unknown type.
                return new CommonFooterHolder(inflater.inflate(R.layout.product_holder_footer, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (getItemViewType(position)) {
            // The info row gets rushTotal and specialMode, and its other arguments are fixed
            // values here.
            case TYPE_INFO:
                ((ProductInfoHolder) holder).bindProduct(productInfo, couponInfo, rushTotal, null, specialMode, 0, "");
                break;
            case TYPE_COUPON:
                ((ProductCouponHolder) holder).bindCoupon(couponInfo, listType);
                break;
            case TYPE_GIFT:
                ((ProductGiftHolder) holder).bindProduct(productInfo);
                break;
            case TYPE_EXCHANGE:
                ((ProductExchangeTaoLiJinHolder) holder).bindCoupons(taoLiJinCoupons);
                break;
            case TYPE_DETAIL_IMG:
                // Subtracting detailPosition turns the adapter position into a picture index: with
                // detailPosition 4, position 6 loads picture 2.
                Glide.with(holder.itemView.getContext())
                        .load(productInfo.getDetailImgList().get(position - detailPosition))
                        .into((ImageView) holder.itemView);
                break;
            // Recommendations use the same offset: with recommendPosition 7, position 9 shows item
            // 2.
            case TYPE_RECOMMEND:
                ((ProductRecommendView) holder.itemView).bindProduct(items.get(position - recommendPosition), "商品详情", pathId);
                break;
            default:
                ((CommonFooterHolder) holder).setFooterState(footerState);
                break;
        }
    }
}
