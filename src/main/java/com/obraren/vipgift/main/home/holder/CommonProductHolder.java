/*
 * Binds product data from three bean types (home items, classify infos and product infos) onto one
 * product-card layout: title with a leading shipping icon, image, price line, coupon or discount
 * badge, rebate badge, special tag and sales count. The instance methods use views bound once in
 * the constructor and the holder's own style, image size and icon bitmap; each public static twin
 * looks the same views up by id on every call and takes those three values as arguments. Every
 * bind path checks for a null bean, shows or hides the rebate and tag views, builds the title
 * span, loads the image by style, resets the price view and then chooses one of three price
 * branches. The pricing badge text comes from formatDiscount, and sales text from updateSalesCount
 * (instance) or formatSalesCount (static).
 */
package com.obraren.vipgift.main.home.holder;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ReplacementSpan;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obraren.vipgift.all.R;
import com.obraren.vipgift.base.utils.DensityUtils;
import com.obraren.vipgift.base.utils.FontUtils;
import com.obraren.vipgift.base.utils.PriceFormatter;
import com.obraren.vipgift.business.bean.ProductInfo;
import com.obraren.vipgift.main.classify.bean.ClassifyInfosBean;
import com.obraren.vipgift.main.home.bean.HomeItemBean;
import com.obraren.vipgift.main.home.analytics.HomeItemHelper;
import com.obraren.vipgift.main.home.view.PriceTextView;
import com.obraren.vipgift.main.mall.view.CommonCouponView;

import java.math.RoundingMode;
import java.text.NumberFormat;

/**
 * 商品的通用holder
 */

public class CommonProductHolder extends RecyclerView.ViewHolder {

    /**
     * Single-row card style; it is the default for style and, when selected, adds the "到手" price
     * prefix and uses the larger span offsets and gaps.
     */
    public static final int STYLE_SINGLE = 1;
    /**
     * Two-column grid style; it selects the top-rounded square image and the short "返" rebate
     * notice.
     */
    public static final int STYLE_TWO_COLUMN = 2;

    @BindView(R.id.iv_img)
    protected ImageView mIvImg;
    @BindView(R.id.tv_title)
    protected TextView mTvTitle;
    @BindView(R.id.tv_price)
    protected PriceTextView mTvPrice;
    @BindView(R.id.tv_price_origin)
    protected TextView mTvPriceOrigin;
    @BindView(R.id.tv_tao_li_jin_tag)
    protected TextView mTaoLiJinTag;
    @BindView(R.id.tv_num_sale)
    protected TextView mTvNumSale;
    @BindView(R.id.iv_video_tag)
    protected ImageView mIvVideoTag;
    @BindView(R.id.common_coupon_view)
    protected CommonCouponView mCouponView;
    @BindView(R.id.tv_rebate_money_left)
    protected TextView mTvRebateMoneyLeft;
    @BindView(R.id.tv_rebate_money_right)
    protected TextView mTvRebateMoneyRight;
    @BindView(R.id.tv_rebate_money)
    protected TextView mTvRebateMoney;

    @BindView(R.id.rebate_money_layout)
    protected LinearLayout mRebateMoneyLayout;

    /**
     * 销量文字的外层布局
     */
    @BindView(R.id.fl_tv_num_sale)
    protected FrameLayout mTvNumSaleLayout;

    /**
     * Shared by every call to formatDiscount; the static block below sets it to round down and
     * keep at most one fraction digit before any call can use it.
     */
    private static NumberFormat DECIMAL_FORMAT = NumberFormat.getNumberInstance();

    /**
     * Pixel edge of the square image in two-column style, computed once per holder from the screen
     * size.
     */
    private final int imageSize;
    /**
     * Decoded once per holder and handed to every ShippingIconSpan this holder creates for its
     * titles.
     */
    private final Bitmap shippingIcon;

    /**
     * Read by every instance bind method to pick image loading, price prefix, rebate notice and
     * span offsets, so a change only shows on the next bind.
     */
    protected int style = STYLE_SINGLE;

    /**
     * Call before binding; the constructor's image size does not depend on it.
     */
    protected void setStyle(int style) {
        this.style = style;
    }

    static {
        // FLOOR means a ratio such as 5.858 becomes 5.8, never 5.9, so the shown discount is never
        // lower than the real one.
        DECIMAL_FORMAT.setRoundingMode(RoundingMode.FLOOR);
        DECIMAL_FORMAT.setMaximumFractionDigits(1);
    }

    /**
     * Binds the annotated views, makes sure the item has RecyclerView layout params, and
     * precomputes the two-column image size and the shipping icon bitmap.
     */
    public CommonProductHolder(View itemView) {
        super(itemView);

        // Must run before any m-prefixed view field is used, including the bold and strike-through
        // setup at the end of this constructor.
        ButterKnife.bind(this, itemView);

        // An item inflated without a parent has no params; the fallback gives full width and
        // content height so the RecyclerView can lay it out.
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) itemView.getLayoutParams();
        if (params == null) {
            params = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
        }
        itemView.setLayoutParams(params);

        // Uses the shorter screen side so the size does not depend on orientation; two paddings
        // and one middle margin are taken off and the rest split between two columns, e.g. (1080 −
        // (2·30 + 20)) / 2 = 500 px, with integer division dropping any half pixel.
        imageSize = (Math.min(DensityUtils.getScreenWidth(), DensityUtils.getScreenHeight()) - (itemView.getContext().getResources().getDimensionPixelSize(R.dimen.home_goods_two_column_padding) * 2 + itemView.getContext().getResources().getDimensionPixelSize(R.dimen.home_goods_two_column_margin))) / 2;

        // Each holder decodes its own copy of the icon resource.
        shippingIcon = BitmapFactory.decodeResource(itemView.getResources(),R.drawable.product_title_shipping_icon);

        NumberFormat formatter = NumberFormat.getNumberInstance();
        formatter.setRoundingMode(RoundingMode.FLOOR);

        // Only the left and right rebate texts are set bold here; the rebate amount keeps its
        // layout styling.
        FontUtils.setBold(mTvRebateMoneyLeft);
        FontUtils.setBold(mTvRebateMoneyRight);
        // Replaces the paint flags instead of adding to them, leaving exactly anti-aliasing plus
        // the strike-through that marks the original price.
        mTvPriceOrigin.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);
    }


    /**
     * Forwards this holder's bound rebate views; whether the layout counts as two-column comes
     * from the current style.
     */
    private void bindRebateMoney(double rebate) {
        showRebateMoney(rebate, style == STYLE_TWO_COLUMN, mRebateMoneyLayout, mTvRebateMoney, mTvRebateMoneyLeft);
    }

    /**
     * 显示返利部分
     *
     * @param rebate         返利金额
     * @param isTwoColumn    是否是两列
     * @param rebateLayout   返利布局
     * @param tvRebateMoney  返利文字
     * @param tvRebateNotice 返利提示
     */
    private static void showRebateMoney(double rebate, boolean isTwoColumn, LinearLayout rebateLayout, TextView tvRebateMoney, TextView tvRebateNotice) {
        // Without the amount text or the surrounding layout there is nothing to show or hide, so
        // the method returns and leaves the notice view untouched.
        if (tvRebateMoney == null || rebateLayout == null) {
            return;
        }

        // Zero or negative rebates hide the whole layout; a positive one is printed via
        // String.valueOf, so 2.5 shows "2.5" and 3 shows "3.0".
        if (rebate > 0) {
            tvRebateMoney.setText(String.valueOf(rebate));
            rebateLayout.setVisibility(View.VISIBLE);
            // The narrower two-column card uses the short notice; the single-row card uses the
            // longer one.
            tvRebateNotice.setText(isTwoColumn ? "返" : "下单返");
        } else {
            rebateLayout.setVisibility(View.GONE);
        }

    }

    /**
     * Fills this holder from a home item; the price logic uses origin, sale and reserve prices and
     * the bean's coupon-valid flag.
     */
    protected void bindHomeItem(HomeItemBean itemBean) {
        if (itemBean == null) {
            return;
        }

        // Only a value of exactly 1 shows the tag; any other value removes it from the layout.
        mTaoLiJinTag.setVisibility(itemBean.getUseTlj() == 1 ? View.VISIBLE : View.GONE);

        // Rebate handling is the same for all three bean types and goes through showRebateMoney.
        bindRebateMoney(itemBean.getMallRebateMoney());

        // A non-empty color string is parsed with Color.parseColor, which throws on a format it
        // cannot read; an empty or null string falls back to white so recycled items never keep an
        // earlier background.
        if (!TextUtils.isEmpty(itemBean.getBgColor())) {
            itemView.setBackgroundColor(Color.parseColor(itemBean.getBgColor()));
        } else {
            itemView.setBackgroundColor(Color.WHITE);
        }

        //图标类型
        int mark = style;
        // The two leading characters are a placeholder that the span below draws over as the
        // shipping icon; the real title follows them.
        SpannableString spannable = new SpannableString("包邮" + itemBean.getTitle());
        // The span covers characters 0 to 2, exactly the placeholder, so the title text itself is
        // drawn normally after the icon.
        spannable.setSpan(new ShippingIconSpan(shippingIcon,mark), 0, 2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        mTvTitle.setText(spannable);

        // Single style delegates loading with the bean's source id; two-column style loads into a
        // square of imageSize with top rounding.
        if (style == STYLE_SINGLE) {
            HomeItemHelper.loadProductImage(mIvImg, itemBean.getImg(), itemBean.getSourceId());
        } else {
            HomeItemHelper.loadTopRoundedImage(mIvImg, itemBean.getImg(), imageSize, imageSize, itemBean.getSourceId());
        }

        // Reset before setting a new price because the holder is reused for other items.
        mTvPrice.reset();

        boolean right = style == STYLE_SINGLE;
        double originPrice;
        //优先显示价格是正确的券后价
        if (itemBean.getOriginPrice() != null && itemBean.getOriginPrice() != itemBean.getSalePrice() && itemBean.isCouponValid()) {
            // Coupon branch: origin price differs from sale price and the coupon is valid, so the
            // struck price is the origin price and the badge shows the saving.
            originPrice = itemBean.getOriginPrice();
            // The saving is rounded to a whole number, e.g. origin 59.9 and sale 49.9 give a badge
            // of 10.
            mCouponView.setCouponValue(Math.round(itemBean.getOriginPrice() - itemBean.getSalePrice()));
            mTvPrice.setPrice(right ? "到手" : "", itemBean.getSalePrice());
        } else if (itemBean.getOriginPrice() != null && itemBean.getOriginPrice() > 0 && itemBean.getReservePrice() > 0 && itemBean.getReservePrice() > itemBean.getOriginPrice()) {
            // Discount branch: no valid coupon but a positive reserve price above the origin
            // price, so the reserve price is struck through and the origin price is the price
            // paid.
            originPrice = itemBean.getReservePrice();
            // E.g. origin 79 against reserve 100 gives "7.9" with the suffix "折".
            mCouponView.setDiscountText(formatDiscount(itemBean.getOriginPrice(), itemBean.getReservePrice()), "折");
            mTvPrice.setPrice(right ? "到手" : "", itemBean.getOriginPrice());
        } else {
            // Fallback: with no origin price the sale price is used, and the badge shows only the
            // buy-now label with an empty value.
            originPrice = itemBean.getOriginPrice() != null ? itemBean.getOriginPrice() : itemBean.getSalePrice();
            mCouponView.setDiscountText("", "立即购买");
            mTvPrice.setPrice(right ? "到手" : "", originPrice);
        }
        // The struck-through price is whatever the chosen branch stored in originPrice, formatted
        // by PriceFormatter after a currency sign.
        mTvPriceOrigin.setText("¥" + PriceFormatter.format(originPrice));
        // The instance variant also shows or hides the sales layout depending on whether a count
        // is present.
        mTvNumSale.setText(updateSalesCount(itemBean.getSellAmounts()));

    }

    /**
     * Static twin of bindHomeItem for views that have no holder; style, image size and icon bitmap
     * must come from the caller since there are no fields to read.
     */
    public static void bindHomeItemView(HomeItemBean itemBean, View view, int mStyle, int imageSize, Bitmap shippingIcon) {

        if (itemBean == null) {
            return;
        }

        // Each call repeats these id lookups, so the view passed in must contain every id listed
        // here.
        ImageView mIvImg = view.findViewById(R.id.iv_img);
        TextView mTvTitle = view.findViewById(R.id.tv_title);
        PriceTextView mTvPrice = view.findViewById(R.id.tv_price);
        TextView mTvPriceOrigin = view.findViewById(R.id.tv_price_origin);
        // Done on each bind here, since no constructor has prepared this view.
        mTvPriceOrigin.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);
        TextView mTaoLiJinTag = view.findViewById(R.id.tv_tao_li_jin_tag);
        TextView mTvNumSale = view.findViewById(R.id.tv_num_sale);
        CommonCouponView mCouponView = view.findViewById(R.id.common_coupon_view);

        LinearLayout mRebateMoneyLayout = view.findViewById(R.id.rebate_money_layout);
        TextView mTvRebateMoney = view.findViewById(R.id.tv_rebate_money);
        TextView mTvRebateMoneyLeft = view.findViewById(R.id.tv_rebate_money_left);
        TextView mTvRebateMoneyRight = view.findViewById(R.id.tv_rebate_money_right);

        FontUtils.setBold(mTvRebateMoneyLeft);
        FontUtils.setBold(mTvRebateMoneyRight);

        // Uses the same rebate rules as the holder path, with two-column detection taken from the
        // style argument.
        showRebateMoney(itemBean.getMallRebateMoney(), mStyle == STYLE_TWO_COLUMN, mRebateMoneyLayout, mTvRebateMoney, mTvRebateMoneyLeft);

        mTaoLiJinTag.setVisibility(itemBean.getUseTlj() == 1 ? View.VISIBLE : View.GONE);

        if (!TextUtils.isEmpty(itemBean.getBgColor())) {
            view.setBackgroundColor(Color.parseColor(itemBean.getBgColor()));
        } else {
            view.setBackgroundColor(Color.WHITE);
        }

        //图标类型
        int mark = mStyle;
        SpannableString spannable = new SpannableString("包邮" + itemBean.getTitle());
        spannable.setSpan(new ShippingIconSpan(shippingIcon,mark), 0, 2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        mTvTitle.setText(spannable);

        if (mStyle == STYLE_SINGLE) {
            HomeItemHelper.loadProductImage(mIvImg, itemBean.getImg(), itemBean.getSourceId());
        } else {
            HomeItemHelper.loadTopRoundedImage(mIvImg, itemBean.getImg(), imageSize, imageSize, itemBean.getSourceId());
        }

        mTvPrice.reset();

        boolean right = mStyle == STYLE_SINGLE;
        double originPrice;
        //优先显示价格是正确的券后价
        if (itemBean.getOriginPrice() != null && itemBean.getOriginPrice() != itemBean.getSalePrice() && itemBean.isCouponValid()) {
            originPrice = itemBean.getOriginPrice();
            mCouponView.setCouponValue(Math.round(itemBean.getOriginPrice() - itemBean.getSalePrice()));
            mTvPrice.setPrice(right ? "到手" : "", itemBean.getSalePrice());
        } else if (itemBean.getOriginPrice() != null && itemBean.getOriginPrice() > 0 && itemBean.getReservePrice() > 0 && itemBean.getReservePrice() > itemBean.getOriginPrice()) {
            originPrice = itemBean.getReservePrice();
            mCouponView.setDiscountText(formatDiscount(itemBean.getOriginPrice(), itemBean.getReservePrice()), "折");
            mTvPrice.setPrice(right ? "到手" : "", itemBean.getOriginPrice());
        } else {
            originPrice = itemBean.getOriginPrice() != null ? itemBean.getOriginPrice() : itemBean.getSalePrice();
            mCouponView.setDiscountText("", "立即购买");
            mTvPrice.setPrice(right ? "到手" : "", originPrice);
        }
        mTvPriceOrigin.setText("¥" + PriceFormatter.format(originPrice));
        // The static path uses formatSalesCount, which only builds text and does not change the
        // sales layout's visibility.
        mTvNumSale.setText(formatSalesCount(itemBean.getSellAmounts()));
    }

    /**
     * Same card flow for a classify bean, whose prices are a final price, a coupon final price and
     * a reserve price.
     */
    protected void bindClassifyInfo(ClassifyInfosBean classifyInfosBean) {
        if (classifyInfosBean == null) {
            return;
        }

        bindRebateMoney(classifyInfosBean.getMallRebateMoney());

        // A square-image value of "v" shows the video mark; anything else makes it invisible,
        // which keeps its space in the layout unlike the GONE tag below.
        mIvVideoTag.setVisibility("v".equals(classifyInfosBean.getImgSquare()) ? View.VISIBLE : View.INVISIBLE);
        mTaoLiJinTag.setVisibility(classifyInfosBean.getUseTlj() == 1 ? View.VISIBLE : View.GONE);
        // Sales text is set before the image and title here; the order does not matter as each
        // step writes a different view.
        mTvNumSale.setText(updateSalesCount(classifyInfosBean.getSellAmounts()));

        if (style == STYLE_SINGLE) {
            HomeItemHelper.loadProductImage(mIvImg, classifyInfosBean.getImg(), classifyInfosBean.getSourceId());
        } else {
            HomeItemHelper.loadTopRoundedImage(mIvImg, classifyInfosBean.getImg(), imageSize, imageSize, classifyInfosBean.getSourceId());
        }

        //图标类型
        int mark = style;
        SpannableString spannable = new SpannableString("包邮" + classifyInfosBean.getTitle());
        spannable.setSpan(new ShippingIconSpan(shippingIcon,mark), 0, 2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        mTvTitle.setText(spannable);

        mTvPrice.reset();

        boolean right = style == STYLE_SINGLE;
        double originPrice;
        //优先显示价格是正确的券后价
        if (classifyInfosBean.isValid() && classifyInfosBean.isHasCoupon()) {
            // Coupon branch: both validity and coupon flags must be true; final price is struck
            // and the coupon price is the price paid.
            originPrice = classifyInfosBean.getFinalPrice();
            // Badge value is final minus coupon price, rounded, e.g. 39.9 − 29.9 gives 10.
            mCouponView.setCouponValue(Math.round(classifyInfosBean.getFinalPrice() - classifyInfosBean.getCouponFinalPrice()));
            mTvPrice.setPrice(right ? "到手" : "", classifyInfosBean.getCouponFinalPrice());
        } else if (classifyInfosBean.getFinalPrice() > 0 && classifyInfosBean.getReservePrice() > 0 && classifyInfosBean.getReservePrice() > classifyInfosBean.getFinalPrice()) {
            // Discount branch mirrors the home item one, comparing the reserve price with the
            // final price.
            originPrice = classifyInfosBean.getReservePrice();
            mCouponView.setDiscountText(formatDiscount(classifyInfosBean.getFinalPrice(), classifyInfosBean.getReservePrice()), "折");
            mTvPrice.setPrice(right ? "到手" : "", classifyInfosBean.getFinalPrice());
        } else {
            // Fallback shows the final price both as the paid price and as the struck price.
            originPrice = classifyInfosBean.getFinalPrice();
            mCouponView.setDiscountText("", "立即购买");
            mTvPrice.setPrice(right ? "到手" : "", classifyInfosBean.getFinalPrice());
        }
        mTvPriceOrigin.setText("¥" + PriceFormatter.format(originPrice));
    }

    /**
     * Static twin of bindClassifyInfo; it also looks up the video tag, which the home item paths
     * never touch.
     */
    public static void bindClassifyInfoView(ClassifyInfosBean classifyInfosBean, View view, int mStyle, int imageSize, Bitmap shippingIcon) {
        if (classifyInfosBean == null) {
            return;
        }

        ImageView mIvImg = view.findViewById(R.id.iv_img);
        TextView mTvTitle = view.findViewById(R.id.tv_title);
        PriceTextView mTvPrice = view.findViewById(R.id.tv_price);
        TextView mTvPriceOrigin = view.findViewById(R.id.tv_price_origin);
        mTvPriceOrigin.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);
        TextView mTaoLiJinTag = view.findViewById(R.id.tv_tao_li_jin_tag);
        TextView mTvNumSale = view.findViewById(R.id.tv_num_sale);
        CommonCouponView mCouponView = view.findViewById(R.id.common_coupon_view);
        ImageView mIvVideoTag = view.findViewById(R.id.iv_video_tag);

        LinearLayout mRebateMoneyLayout = view.findViewById(R.id.rebate_money_layout);
        TextView mTvRebateMoney = view.findViewById(R.id.tv_rebate_money);
        TextView mTvRebateMoneyLeft = view.findViewById(R.id.tv_rebate_money_left);
        TextView mTvRebateMoneyRight = view.findViewById(R.id.tv_rebate_money_right);

        FontUtils.setBold(mTvRebateMoneyLeft);
        FontUtils.setBold(mTvRebateMoneyRight);
        showRebateMoney(classifyInfosBean.getMallRebateMoney(), mStyle == STYLE_TWO_COLUMN, mRebateMoneyLayout, mTvRebateMoney, mTvRebateMoneyLeft);

        mIvVideoTag.setVisibility("v".equals(classifyInfosBean.getImgSquare()) ? View.VISIBLE : View.INVISIBLE);
        mTaoLiJinTag.setVisibility(classifyInfosBean.getUseTlj() == 1 ? View.VISIBLE : View.GONE);
        mTvNumSale.setText(formatSalesCount(classifyInfosBean.getSellAmounts()));

        if (mStyle == STYLE_SINGLE) {
            HomeItemHelper.loadProductImage(mIvImg, classifyInfosBean.getImg(), classifyInfosBean.getSourceId());
        } else {
            HomeItemHelper.loadTopRoundedImage(mIvImg, classifyInfosBean.getImg(), imageSize, imageSize, classifyInfosBean.getSourceId());
        }

        //图标类型
        int mark = mStyle;
        SpannableString spannable = new SpannableString("包邮" + classifyInfosBean.getTitle());
        spannable.setSpan(new ShippingIconSpan(shippingIcon,mark), 0, 2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        mTvTitle.setText(spannable);

        mTvPrice.reset();

        boolean right = mStyle == STYLE_SINGLE;
        double originPrice;
        //优先显示价格是正确的券后价
        if (classifyInfosBean.isValid() && classifyInfosBean.isHasCoupon()) {
            originPrice = classifyInfosBean.getFinalPrice();
            mCouponView.setCouponValue(Math.round(classifyInfosBean.getFinalPrice() - classifyInfosBean.getCouponFinalPrice()));
            mTvPrice.setPrice(right ? "到手" : "", classifyInfosBean.getCouponFinalPrice());
        } else if (classifyInfosBean.getFinalPrice() > 0 && classifyInfosBean.getReservePrice() > 0 && classifyInfosBean.getReservePrice() > classifyInfosBean.getFinalPrice()) {
            originPrice = classifyInfosBean.getReservePrice();
            mCouponView.setDiscountText(formatDiscount(classifyInfosBean.getFinalPrice(), classifyInfosBean.getReservePrice()), "折");
            mTvPrice.setPrice(right ? "到手" : "", classifyInfosBean.getFinalPrice());
        } else {
            originPrice = classifyInfosBean.getFinalPrice();
            mCouponView.setDiscountText("", "立即购买");
            mTvPrice.setPrice(right ? "到手" : "", classifyInfosBean.getFinalPrice());
        }
        mTvPriceOrigin.setText("¥" + PriceFormatter.format(originPrice));
    }

    /**
     * Same flow as bindClassifyInfo for a ProductInfo bean, with the title span built straight
     * from the holder's style.
     */
    protected void bindProductInfo(ProductInfo productInfo) {
        if (productInfo == null) {
            return;
        }

        bindRebateMoney(productInfo.getMallRebateMoney());

        mIvVideoTag.setVisibility("v".equals(productInfo.getImgSquare()) ? View.VISIBLE : View.INVISIBLE);
        mTaoLiJinTag.setVisibility(productInfo.getUseTlj() == 1 ? View.VISIBLE : View.GONE);
        // The sell amount is turned into a string first because the sales helpers parse a string.
        mTvNumSale.setText(updateSalesCount(String.valueOf(productInfo.getSellAmounts())));

        if (style == STYLE_SINGLE) {
            HomeItemHelper.loadProductImage(mIvImg, productInfo.getImg(), productInfo.getSourceId());
        } else {
            HomeItemHelper.loadTopRoundedImage(mIvImg, productInfo.getImg(), imageSize, imageSize, productInfo.getSourceId());
        }

        SpannableString spannable = new SpannableString("包邮" + productInfo.getTitle());
        spannable.setSpan(new ShippingIconSpan(shippingIcon,style), 0, 2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        mTvTitle.setText(spannable);

        mTvPrice.reset();

        boolean right = style == STYLE_SINGLE;
        double originPrice;
        //优先显示价格是正确的券后价
        if (productInfo.isValid() && productInfo.isHasCoupon()) {
            originPrice = productInfo.getFinalPrice();
            mCouponView.setCouponValue(Math.round(productInfo.getFinalPrice() - productInfo.getCouponFinalPrice()));
            mTvPrice.setPrice(right ? "到手" : "", productInfo.getCouponFinalPrice());
        } else if (productInfo.getFinalPrice() > 0 && productInfo.getReservePrice() > 0 && productInfo.getReservePrice() > productInfo.getFinalPrice()) {
            originPrice = productInfo.getReservePrice();
            mCouponView.setDiscountText(formatDiscount(productInfo.getFinalPrice(), productInfo.getReservePrice()), "折");
            mTvPrice.setPrice(right ? "到手" : "", productInfo.getFinalPrice());
        } else {
            originPrice = productInfo.getFinalPrice();
            mCouponView.setDiscountText("", "立即购买");
            mTvPrice.setPrice(right ? "到手" : "", productInfo.getFinalPrice());
        }
        mTvPriceOrigin.setText("¥" + PriceFormatter.format(originPrice));
    }

    /**
     * Static twin of bindProductInfo, using the caller's style, image size and bitmap.
     */
    public static void bindProductInfoView(ProductInfo productInfo, View view, int mStyle, int imageSize, Bitmap shippingIcon) {
        if (productInfo == null) {
            return;
        }


        ImageView mIvImg = view.findViewById(R.id.iv_img);
        TextView mTvTitle = view.findViewById(R.id.tv_title);
        PriceTextView mTvPrice = view.findViewById(R.id.tv_price);
        TextView mTvPriceOrigin = view.findViewById(R.id.tv_price_origin);
        mTvPriceOrigin.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);
        TextView mTaoLiJinTag = view.findViewById(R.id.tv_tao_li_jin_tag);
        TextView mTvNumSale = view.findViewById(R.id.tv_num_sale);
        CommonCouponView mCouponView = view.findViewById(R.id.common_coupon_view);
        ImageView mIvVideoTag = view.findViewById(R.id.iv_video_tag);

        LinearLayout mRebateMoneyLayout = view.findViewById(R.id.rebate_money_layout);
        TextView mTvRebateMoney = view.findViewById(R.id.tv_rebate_money);
        TextView mTvRebateMoneyLeft = view.findViewById(R.id.tv_rebate_money_left);
        TextView mTvRebateMoneyRight = view.findViewById(R.id.tv_rebate_money_right);

        FontUtils.setBold(mTvRebateMoneyLeft);
        FontUtils.setBold(mTvRebateMoneyRight);

        showRebateMoney(productInfo.getMallRebateMoney(), mStyle == STYLE_TWO_COLUMN, mRebateMoneyLayout, mTvRebateMoney, mTvRebateMoneyLeft);

        mIvVideoTag.setVisibility("v".equals(productInfo.getImgSquare()) ? View.VISIBLE : View.INVISIBLE);
        mTaoLiJinTag.setVisibility(productInfo.getUseTlj() == 1 ? View.VISIBLE : View.GONE);
        // Same string conversion as bindProductInfo, then formatSalesCount so no layout visibility
        // changes.
        mTvNumSale.setText(formatSalesCount(String.valueOf(productInfo.getSellAmounts())));

        if (mStyle == STYLE_SINGLE) {
            HomeItemHelper.loadProductImage(mIvImg, productInfo.getImg(), productInfo.getSourceId());
        } else {
            HomeItemHelper.loadTopRoundedImage(mIvImg, productInfo.getImg(), imageSize, imageSize, productInfo.getSourceId());
        }

        SpannableString spannable = new SpannableString("包邮" + productInfo.getTitle());
        spannable.setSpan(new ShippingIconSpan(shippingIcon, mStyle), 0, 2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        mTvTitle.setText(spannable);

        mTvPrice.reset();

        boolean right = mStyle == STYLE_SINGLE;
        double originPrice;
        //优先显示价格是正确的券后价
        if (productInfo.isValid() && productInfo.isHasCoupon()) {
            originPrice = productInfo.getFinalPrice();
            mCouponView.setCouponValue(Math.round(productInfo.getFinalPrice() - productInfo.getCouponFinalPrice()));
            mTvPrice.setPrice(right ? "到手" : "", productInfo.getCouponFinalPrice());
        } else if (productInfo.getFinalPrice() > 0 && productInfo.getReservePrice() > 0 && productInfo.getReservePrice() > productInfo.getFinalPrice()) {
            originPrice = productInfo.getReservePrice();
            mCouponView.setDiscountText(formatDiscount(productInfo.getFinalPrice(), productInfo.getReservePrice()), "折");
            mTvPrice.setPrice(right ? "到手" : "", productInfo.getFinalPrice());
        } else {
            originPrice = productInfo.getFinalPrice();
            mCouponView.setDiscountText("", "立即购买");
            mTvPrice.setPrice(right ? "到手" : "", productInfo.getFinalPrice());
        }
        mTvPriceOrigin.setText("¥" + PriceFormatter.format(originPrice));
    }


    /**
     * Turns a paid price and a reference price into a one-decimal discount figure on a scale of
     * ten, clamped to 0.1 through 9.9.
     */
    public static String formatDiscount(double price, double resPrice) {
        // E.g. 58 against 99 gives 5.858..., which the floor formatter prints as "5.8".
        double ratio = price / resPrice * 10;
        // Ratios at or above full price, such as 99.9 against 100 giving 9.99, print as "9.9" so
        // the figure never reads as 10 or more.
        if (ratio > 9.9) {
            return "9.9";
        } else if (ratio < 0.1) {
            return "0.1";
        }
        // Between the clamps the shared formatter rounds down to one fraction digit, so 7.0 prints
        // as "7".
        return DECIMAL_FORMAT.format(ratio);
    }

    /**
     * Builds the paid-count text without touching any view; empty or null input yields an empty
     * string.
     */
    public static String formatSalesCount(String countStr) {
        if (TextUtils.isEmpty(countStr)) {
            return "";
        }
        // Integer.parseInt throws NumberFormatException on text that is not a whole number.
        int count = Integer.parseInt(countStr);

        // From ten thousand up the count is shown in units of 万 with one decimal, e.g. 12345
        // becomes "1.2万人付款"; smaller counts print as is, e.g. "856人付款".
        if (count >= 10000) {
            return String.format("%.1f万", 1.0 * count / 10000) + "人付款";
        }
        return String.valueOf(count) + "人付款";
    }

    /**
     * Same text as formatSalesCount, but it also sets the holder's sales layout visibility, so it
     * needs the bound views and is an instance method.
     */
    protected String updateSalesCount(String countStr) {
        if (TextUtils.isEmpty(countStr)) {
            // INVISIBLE keeps the empty sales area's space, so cards with and without counts keep
            // the same height.
            mTvNumSaleLayout.setVisibility(View.INVISIBLE);
            return "";
        }
        // Set visible again on each non-empty bind because a recycled holder may have hidden it
        // for an earlier item.
        mTvNumSaleLayout.setVisibility(View.VISIBLE);
        int count = Integer.parseInt(countStr);

        if (count >= 10000) {
            return String.format("%.1f万", 1.0 * count / 10000) + "人付款";
        }
        return String.valueOf(count) + "人付款";
    }

    /**
     * Draws its text range as a small label inside a rounded border, with offsets and gap set by
     * the card style given to the constructor.
     */
    public static class TagSpan extends ReplacementSpan {

        /**
         * Fixed border and text color, given as an opaque ARGB value.
         */
        private int borderColor = 0xFFFF3408;
        private RectF borderRect = new RectF();
        /**
         * Text size applied to the shared paint before measuring and drawing the label.
         */
        private int textSize = DensityUtils.sp2px(9);
        private int cornerRadius = DensityUtils.dp2px(3);
        /**
         * Border height is fixed in dp, so it does not follow the line's height.
         */
        private int borderHeight = DensityUtils.dp2px(13.f);
        /**
         * Horizontal space between the border and the text on the left.
         */
        private int paddingH = DensityUtils.dp2px(2.5f);
        private int offsetY;
        private int type;

        public TagSpan(int type) {
            // Single style pushes the border 4 dp below the line top; two-column style uses 1 dp.
            offsetY = (type == CommonProductHolder.STYLE_SINGLE) ? DensityUtils.dp2px(4) : DensityUtils.dp2px(1.f);
            this.type = type;
        }

        @Override
        public int getSize(Paint paint, CharSequence charSequence, int start, int end, Paint.FontMetricsInt fm) {
            // The reserved width is the text's width in the paint passed in, plus a gap of 3 dp in
            // single style or 1.5 dp in two-column; fm is left alone, so the line height is not
            // changed.
            int measuredWidth = (int) paint.measureText(charSequence, start, end);
            return measuredWidth + ((type == STYLE_SINGLE) ? DensityUtils.dp2px(3) : DensityUtils.dp2px(1.5f));
        }

        @Override
        public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
            // The original color is kept so it can be put back after drawing the label.
            int src = paint.getColor();
            //绘制边框
            paint.setColor(borderColor);
            paint.setStyle(Paint.Style.STROKE);
            paint.setTextSize(textSize);
            // Measured after setting the label text size, so the border matches the smaller label
            // text rather than the title text.
            float width = (int) paint.measureText(text, start, end);
            // The border spans the text width plus padding on both sides and sits offsetY below
            // the line top with a fixed height.
            borderRect.set(x, top + offsetY, (int) width + x + 2 * paddingH, top + offsetY + borderHeight);
            canvas.drawRoundRect(borderRect, cornerRadius, cornerRadius, paint);
            //绘制文本
            paint.setStyle(Paint.Style.FILL_AND_STROKE);
            // Puts the text's visual middle on the border's middle: half the border height, minus
            // the average of descent and ascent; the half height uses integer division.
            float newY = top + offsetY + borderHeight / 2 - (paint.descent() + paint.ascent()) / 2;
            canvas.drawText(text, start, end, x + paddingH, newY, paint);
            // Only the color is put back here.
            paint.setColor(src);

        }
    }

    /**
     * Draws a bitmap in place of its text range, used over the two-character placeholder at the
     * start of every title.
     */
    public static class ShippingIconSpan extends ReplacementSpan {

        private RectF iconRect = new RectF();
        private Rect srcRect = new Rect();
        /**
         * The icon is drawn into a fixed 23 by 13 dp box, whatever the bitmap's own size.
         */
        private int iconHeight = DensityUtils.dp2px(13.f);
        private int iconWidth = DensityUtils.dp2px(23);
        private int offsetY;
        private Bitmap bitmap;
        private int type;

        /**
         * Single style places the icon 4 dp below the line top, two-column style 1 dp.
         */
        public ShippingIconSpan(Bitmap bitmap, int type) {
            this.offsetY = (type == CommonProductHolder.STYLE_SINGLE) ? DensityUtils.dp2px(4) : DensityUtils.dp2px(1.f);
            this.bitmap = bitmap;
            this.type = type;
        }

        @Override
        public int getSize(Paint paint, CharSequence charSequence, int start, int end, Paint.FontMetricsInt fm) {
            // The width kept free comes from measuring the placeholder text plus the style gap,
            // not from iconWidth.
            int measuredWidth = (int) paint.measureText(charSequence, start, end);
            return measuredWidth + ((type == STYLE_SINGLE) ? DensityUtils.dp2px(3) : DensityUtils.dp2px(1.5f));
        }

        @Override
        public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
            //绘制图标
            iconRect.set(x, top + offsetY, iconWidth + x, top + offsetY + iconHeight);
            // The whole bitmap is the source, so it is scaled to fit the icon box.
            srcRect.set(0,0,bitmap.getWidth(),bitmap.getHeight());
            // Filtering and dithering smooth the scaling from the bitmap's size to the dp-sized
            // box.
            paint.setFilterBitmap(true);
            paint.setDither(true);
            // The paint's color and style are left as received.
            canvas.drawBitmap(bitmap,srcRect,iconRect,paint);
        }
    }
}
