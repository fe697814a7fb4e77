/*
 * Binds a brand flash-sale card in the home list: a poster, a title image that may be animated, a
 * subtitle, a remark, a countdown to the end time and up to three product slots. The constructor
 * binds the annotated fields with ButterKnife and passes seven text views to
 * DensityUtils.adjustTextView. bindBrandInfo then fills the card from one BrandInfoBean and
 * attaches click listeners built from this holder and that bean. Because a holder is rebound to
 * new beans, each product slot is reset by clearProductSlot before the loop fills it, and
 * loadTitleImage picks a GIF or plain load by the URL's ending.
 */
package com.obraren.vipgift.main.home.holder;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.Glide;
import com.obraren.vipgift.base.utils.DensityUtils;
import com.obraren.vipgift.business.bean.ProductInfo;
import com.obraren.vipgift.business.view.RoundImageView;
import com.obraren.vipgift.main.R;
import com.obraren.vipgift.main.brand.bean.BrandInfoBean;
import com.obraren.vipgift.main.view.TopicCountDownView;

import pl.droidsonroids.gif.GifImageView;

public class HomeBrandBuyHolder extends RecyclerView.ViewHolder {
    /**
     * These fields are assigned by ButterKnife.bind in the constructor and stay null until it
     * returns.
     */
    @BindView(R.id.iv_brand_poster)
    RoundImageView mIvBrandPoster;
    @BindView(R.id.cd_brand)
    TopicCountDownView mCountDownView;
    @BindView(R.id.gv_brand_icon)
    GifImageView mGvBrandIcon;
    @BindView(R.id.tv_brand_desc)
    TextView mIvBrandDesc;
    @BindView(R.id.tv_brand_bottom_text)
    TextView mIvBrandBottomText;
    @BindView(R.id.item_layout)
    ConstraintLayout mItemLayout;
    @BindView(R.id.brand_info_view)
    View mBrandInfoView;

    /**
     * Three parallel sets of product views follow, one per slot, each with the same seven roles.
     * bindBrandInfo and clearProductSlot address them by the suffix One, Two or Three.
     */
    @BindView(R.id.product_img_one)
    RoundImageView mProductImgOne;
    @BindView(R.id.product_title_one)
    TextView mProductTitleOne;
    @BindView(R.id.tv_price_one)
    TextView mTvPriceOne;
    @BindView(R.id.coupon_layout_one)
    RelativeLayout mCouponLayoutOne;
    @BindView(R.id.tv_coupon_one)
    TextView mTvCouponOne;
    @BindView(R.id.product_view_one)
    View mProcutViewOne;
    @BindView(R.id.tv_rebate_one)
    TextView mTvRebateOne;

    @BindView(R.id.product_img_two)
    RoundImageView mProductImgTwo;
    @BindView(R.id.product_title_two)
    TextView mProductTitleTwo;
    @BindView(R.id.tv_price_two)
    TextView mTvPriceTwo;
    @BindView(R.id.coupon_layout_two)
    RelativeLayout mCouponLayoutTwo;
    @BindView(R.id.tv_coupon_two)
    TextView mTvCouponTwo;
    @BindView(R.id.product_view_two)
    View mProcutViewTwo;
    @BindView(R.id.tv_rebate_two)
    TextView mTvRebateTwo;

    @BindView(R.id.product_img_three)
    RoundImageView mProductImgThree;
    @BindView(R.id.product_title_three)
    TextView mProductTitleThree;
    @BindView(R.id.tv_price_three)
    TextView mTvPriceThree;
    @BindView(R.id.coupon_layout_three)
    RelativeLayout mCouponLayoutThree;
    @BindView(R.id.tv_coupon_three)
    TextView mTvCouponThree;
    @BindView(R.id.product_view_three)
    View mProcutViewThree;
    @BindView(R.id.tv_rebate_three)
    TextView mTvRebateThree;

    public HomeBrandBuyHolder(View itemView) {
        super(itemView);
        // Must run before the adjustTextView calls, which read the fields it assigns.
        ButterKnife.bind(this, itemView);
        DensityUtils.adjustTextView(mIvBrandBottomText);
        DensityUtils.adjustTextView(mProductTitleOne);
        DensityUtils.adjustTextView(mTvPriceOne);
        DensityUtils.adjustTextView(mProductTitleTwo);
        DensityUtils.adjustTextView(mTvPriceTwo);
        DensityUtils.adjustTextView(mProductTitleThree);
        DensityUtils.adjustTextView(mTvPriceThree);
    }

    public void bindBrandInfo(final BrandInfoBean bean) {
        if (!TextUtils.isEmpty(bean.getBgImg())) {
            Glide.with(itemView.getContext())
                    .load(bean.getBgImg())
                    .into(mIvBrandPoster);
        }

        if (!TextUtils.isEmpty(bean.getTitleImg())) {
            loadTitleImage(itemView.getContext(), mGvBrandIcon, bean.getTitleImg());
        }

        mIvBrandDesc.setText(bean.getSubtitle());
        mIvBrandBottomText.setText(bean.getRemark());
        mCountDownView.setEndTime(bean.getEndTime());
        // The whole card opens the topic page; each bind installs a new listener holding the
        // current bean.
        mItemLayout.setOnClickListener(new BrandBuyCardClickListener(this, bean));

        // Only indices 0 to 2 fill a slot. Further products are ignored, and a null entry leaves
        // its slot empty.
        clearProductSlot(mProductImgOne, mProductTitleOne, mTvPriceOne, mCouponLayoutOne, mTvRebateOne, mProcutViewOne);
        clearProductSlot(mProductImgTwo, mProductTitleTwo, mTvPriceTwo, mCouponLayoutTwo, mTvRebateTwo, mProcutViewTwo);
        clearProductSlot(mProductImgThree, mProductTitleThree, mTvPriceThree, mCouponLayoutThree, mTvRebateThree, mProcutViewThree);
        // getProductInfoList() must not return null, since size() is called on it on every pass.
        // The slots were reset just above, so a list of two products leaves slot three blank and
        // with no click listener.
        for (int i = 0; i < bean.getProductInfoList().size(); i++) {
            final ProductInfo productInfo = bean.getProductInfoList().get(i);
            if (productInfo == null) {
                continue;
            }
            if (i == 0) {
                if (!TextUtils.isEmpty(productInfo.getImg())) {
                    Glide.with(itemView.getContext())
                            .load(productInfo.getImg())
                            .into(mProductImgOne);
                }
                mProductTitleOne.setText(productInfo.getTitle());
                mTvPriceOne.setText("¥" + productInfo.getCouponFinalPrice());
                // The coupon badge starts hidden and appears only when a final price exists and
                // differs from the coupon final price.
                mCouponLayoutOne.setVisibility(View.GONE);
                Double finalPrice = productInfo.getFinalPrice();
                if (finalPrice != null && finalPrice != productInfo.getCouponFinalPrice()) {
                    mCouponLayoutOne.setVisibility(View.VISIBLE);
                    // The badge shows the rounded gap between the two prices. For example, a final
                    // price of 59.9 and a coupon final price of 39.9 differ by 20 up to
                    // floating-point error, which Math.round turns into 20 before the coupon
                    // suffix. A gap of 12.6 shows 13.
                    mTvCouponOne.setText(String.valueOf(Math.round(finalPrice - productInfo.getCouponFinalPrice())) + "元券");
                }
                // INVISIBLE rather than GONE keeps the rebate tag's space in the layout when no
                // tag applies. Each tag with product position 4 shows its name here, and if
                // several match, the last one in the list wins.
                mTvRebateOne.setVisibility(View.INVISIBLE);
                if (null != productInfo.getTagList() && productInfo.getTagList().size() > 0) {
                    for (ProductInfo.TagBean tagBen : productInfo.getTagList()) {
                        if (tagBen.getProductPosition() == 4) {
                            mTvRebateOne.setVisibility(View.VISIBLE);
                            mTvRebateOne.setText(tagBen.getName());
                        }
                    }
                }
                // The slot listener receives this holder and the whole brand bean, not the single
                // product.
                mProcutViewOne.setOnClickListener(new BrandBuyProductOneClickListener(this, bean));
            } else if (i == 1) {
                // Slot two repeats slot one's steps on its own views, as slot three does below; a
                // change to one slot's logic has to be made in all three.
                if (!TextUtils.isEmpty(productInfo.getImg())) {
                    Glide.with(itemView.getContext())
                            .load(productInfo.getImg())
                            .into(mProductImgTwo);
                }
                mProductTitleTwo.setText(productInfo.getTitle());
                mTvPriceTwo.setText("¥" + productInfo.getCouponFinalPrice());
                mCouponLayoutTwo.setVisibility(View.GONE);
                Double finalPrice = productInfo.getFinalPrice();
                if (finalPrice != null && finalPrice != productInfo.getCouponFinalPrice()) {
                    mCouponLayoutTwo.setVisibility(View.VISIBLE);
                    mTvCouponTwo.setText(String.valueOf(Math.round(finalPrice - productInfo.getCouponFinalPrice())) + "元券");
                }
                mTvRebateTwo.setVisibility(View.INVISIBLE);
                if (null != productInfo.getTagList() && productInfo.getTagList().size() > 0) {
                    for (ProductInfo.TagBean tagBen : productInfo.getTagList()) {
                        if (tagBen.getProductPosition() == 4) {
                            mTvRebateTwo.setVisibility(View.VISIBLE);
                            mTvRebateTwo.setText(tagBen.getName());
                        }
                    }
                }
                mProcutViewTwo.setOnClickListener(new BrandBuyProductTwoClickListener(this, bean));
            } else if (i == 2) {
                if (!TextUtils.isEmpty(productInfo.getImg())) {
                    Glide.with(itemView.getContext())
                            .load(productInfo.getImg())
                            .into(mProductImgThree);
                }
                mProductTitleThree.setText(productInfo.getTitle());
                mTvPriceThree.setText("¥" + productInfo.getCouponFinalPrice());
                mCouponLayoutThree.setVisibility(View.GONE);
                Double finalPrice = productInfo.getFinalPrice();
                if (finalPrice != null && finalPrice != productInfo.getCouponFinalPrice()) {
                    mCouponLayoutThree.setVisibility(View.VISIBLE);
                    mTvCouponThree.setText(String.valueOf(Math.round(finalPrice - productInfo.getCouponFinalPrice())) + "元券");
                }

                mTvRebateThree.setVisibility(View.INVISIBLE);
                if (null != productInfo.getTagList() && productInfo.getTagList().size() > 0) {
                    for (ProductInfo.TagBean tagBen : productInfo.getTagList()) {
                        if (tagBen.getProductPosition() == 4) {
                            mTvRebateThree.setVisibility(View.VISIBLE);
                            mTvRebateThree.setText(tagBen.getName());
                        }
                    }
                }

                mProcutViewThree.setOnClickListener(new BrandBuyProductThreeClickListener(this, bean));
            }
        }
    }

    /**
     * Resets one product slot to its empty state. Glide.clear cancels any load still pending for
     * the image view, so a request from an earlier bean cannot land after the view is rebound. The
     * drawable, texts, coupon badge, rebate tag and click listener are then reset to match a slot
     * with no product.
     */
    private void clearProductSlot(RoundImageView img, TextView title, TextView price, RelativeLayout coupon, TextView rebate, View view) {
        Glide.clear(img);
        img.setImageDrawable(null);
        title.setText(null);
        price.setText(null);
        coupon.setVisibility(View.GONE);
        rebate.setVisibility(View.INVISIBLE);
        view.setOnClickListener(null);
    }

    /**
     * Chooses the loader by the URL's ending, compared in lower case. For example, a.GIF takes the
     * GIF path, while a.gif?x=1 does not end with .gif and takes the plain image path.
     */
    private void loadTitleImage(final Context context, final GifImageView gifImageView, final String url) {
        if (url.toLowerCase().endsWith(".gif")) {
            // The GIF is fetched as raw bytes, with the source data kept in the disk cache, and
            // delivered to GifLoadListener for the given view.
            Glide.with(context).load(url).asGif().toBytes().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(new GifLoadListener(this, gifImageView));
        } else {
            Glide.with(context).load(url).into(new ImageLoadListener(this, gifImageView));
        }
    }
}
