/*
 * Binds the header of a product detail list: title, final price, a price explanation line, coupon
 * or countdown text, sales count and the action button label. bindProduct first picks the
 * displayed price, then fills one of two layouts. The full-rebate layout shows a zero-cost tag
 * pair and a countdown. The normal layout covers three cases: a coupon, a saving against the
 * reserve price, or a plain price. When a source type is present, the title is prefixed with two
 * badges drawn by the inner ReplacementSpan classes, while BitmapSpan and IconSpan draw a scaled
 * bitmap in place of their text.
 */
package com.obraren.vipgift.main.mall.holder;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ReplacementSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obraren.vipgift.all.R;
import com.obraren.vipgift.base.utils.DateUtils;
import com.obraren.vipgift.base.utils.DensityUtils;
import com.obraren.vipgift.base.utils.FontUtils;
import com.obraren.vipgift.base.utils.PriceFormatter;
import com.obraren.vipgift.business.bean.ProductInfo;
import com.obraren.vipgift.main.mall.bean.CouponInfo;
import com.obraren.vipgift.main.mall.bean.TaoLiJinCouponBean;
import com.obraren.vipgift.main.mall.MallView;
import com.obraren.vipgift.main.mall.view.ProductDetailZeroCountDownView;

import java.math.BigDecimal;

public class ProductInfoHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_price_unit)
    TextView mTvPriceUnit;
    @BindView(R.id.tv_price_value)
    TextView mTvPriceValue;
    @BindView(R.id.tv_price_origin)
    TextView mTvPriceOrigin;
    @BindView(R.id.tv_sell_amounts)
    TextView mTvSellAmounts;

    @BindView(R.id.layout_tag_zero)
    LinearLayout mLayoutTagZero;


    @BindView(R.id.llayout_coupon)
    LinearLayout mLayoutCoupon;

    @BindView(R.id.normaltime_countdown_tv)
    ProductDetailZeroCountDownView mNormalCountDownTv;

    @BindView(R.id.tv_tag_zero_1)
    TextView mTvTagZero1;
    @BindView(R.id.tv_tag_zero_2)
    TextView mTvTagZero2;

    @BindView(R.id.tv_price_tip)
    TextView mTvPriceTip;
    @BindView(R.id.tv_rebate_tip)
    TextView mTvRebateTip;

    @BindView(R.id.tv_price_desc_1)
    TextView mTvPriceDesc1;
    @BindView(R.id.tv_price_desc_2)
    TextView mTvPriceDesc2;
    @BindView(R.id.tv_price_desc_3)
    TextView mTvPriceDesc3;

    @BindView(R.id.tv_btn_get)
    TextView mBtnGet;

    MallView callback;

    public ProductInfoHolder(View itemView, MallView callback) {
        super(itemView);
        this.callback = callback;
        // Binding must come first: every @BindView field used below is null until ButterKnife
        // fills it.
        ButterKnife.bind(this, itemView);
        //设置删除线
        mTvPriceOrigin.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG|Paint.ANTI_ALIAS_FLAG);

        FontUtils.setBold(mTvTitle);
        FontUtils.setNumberFont(mTvPriceValue);
        FontUtils.setNumberFont(mTvTagZero1);
        FontUtils.setNumberFont(mTvTagZero2);

        // Taps on the coupon area reach the callback through InfoCouponClickListener.
        mLayoutCoupon.setOnClickListener(new InfoCouponClickListener(this));
    }

    public void bindProduct(ProductInfo bean, CouponInfo couponBean, int productTotalCount, TaoLiJinCouponBean mTaoLiJinCouponBean, boolean isFullRebateProgress, double originPrice, String guideRule) {
        // The coupon price wins only when the product is valid, has a coupon and that price is
        // positive. For example, finalPrice 29.9 with couponFinalPrice 19.9 shows 19.9, and with
        // couponFinalPrice 0 shows 29.9.
        double finalPrice;
        if(bean.isValid() && bean.isHasCoupon()) {
            if (bean.getCouponFinalPrice() > 0.0) {
                finalPrice = bean.getCouponFinalPrice();
            } else {
                finalPrice = bean.getFinalPrice();
            }
        } else {
            finalPrice = bean.getFinalPrice();
        }

        mTvPriceValue.setText(PriceFormatter.format(finalPrice));
        // Full-rebate mode hides the original price and rebate tips and shows the same amount as
        // both spent and returned. For example, a price of 19.9 gives "花¥" and "返¥", each followed
        // by PriceFormatter's form of 19.9. The countdown view runs the product's zero countdown.
        if(isFullRebateProgress){
            mTvPriceTip.setVisibility(View.GONE);
            mTvPriceOrigin.setVisibility(View.GONE);
            mTvRebateTip.setVisibility(View.GONE);
            mTvPriceDesc1.setText("全额返现，0元到手");
            mTvPriceDesc1.setVisibility(View.VISIBLE);
            mTvPriceDesc2.setVisibility(View.GONE);
            mTvPriceDesc3.setVisibility(View.GONE);
            mNormalCountDownTv.startCountDown(bean.getZeroCountDown());
            mBtnGet.setText("立即购买");

            mLayoutTagZero.setVisibility(View.VISIBLE);
            mTvTagZero1.setText("花¥" + PriceFormatter.format(finalPrice));
            mTvTagZero2.setText("返¥"+ PriceFormatter.format(finalPrice));
        } else {
            mTvPriceTip.setVisibility(View.VISIBLE);
            mTvPriceOrigin.setVisibility(View.VISIBLE);
            mTvRebateTip.setVisibility(View.VISIBLE);
            // INVISIBLE rather than GONE keeps the tag area's space, so the layout does not shift
            // between the two modes.
            mLayoutTagZero.setVisibility(View.INVISIBLE);
            // A non-positive rebate money falls back to fixed text without an amount.
            if(bean.getMallRebateMoney() > 0) {
                mTvRebateTip.setText("下单返" +bean.getMallRebateMoney() + "元");
            } else {
                mTvRebateTip.setText("立返现金红包");
            }
            if(bean.isValid() && bean.isHasCoupon()) {
                // Parses the coupon's start and end time strings and reformats them through
                // DateUtils into a validity range joined by "-".
                mNormalCountDownTv.setText("使用期限："+ DateUtils.formatDate(DateUtils.parseDate(bean.getCouponStartTime()).getTime()) + "-" + DateUtils.formatDate(DateUtils.parseDate(bean.getCouponEndTime()).getTime()));
                mTvPriceDesc1.setVisibility(View.GONE);
                mTvPriceDesc2.setVisibility(View.VISIBLE);
                mTvPriceDesc3.setVisibility(View.VISIBLE);

                // The coupon's face value is the pre-coupon price minus the coupon price, rounded
                // to a whole number: 29.9 − 19.9 gives 10.
                mTvPriceDesc2.setText(Math.round(bean.getFinalPrice() - bean.getCouponFinalPrice()) + "");
                mTvPriceDesc3.setText("元优惠券");
                mBtnGet.setText("立即领券");
                // The struck-through original price here is the price before the coupon.
                mTvPriceOrigin.setText("¥" + PriceFormatter.format(bean.getFinalPrice()));
            } else if(bean.getFinalPrice() > 0 && bean.getReservePrice() > 0 && bean.getReservePrice() > bean.getFinalPrice()) {
                mNormalCountDownTv.setText("商品优惠时间解释权归店铺所有");
                mTvPriceDesc1.setVisibility(View.VISIBLE);
                mTvPriceDesc2.setVisibility(View.VISIBLE);
                mTvPriceDesc3.setVisibility(View.VISIBLE);
                mTvPriceDesc1.setText("立省");
                double price = bean.getReservePrice() - bean.getFinalPrice();
                // BigDecimal.valueOf works from each double's decimal string form, and the
                // difference is rounded half-up to one decimal. For example, reserve 20.05 minus
                // final 10.0 is 10.05, shown as 10.1.
                BigDecimal b = BigDecimal.valueOf(bean.getReservePrice()).subtract(BigDecimal.valueOf(bean.getFinalPrice()));
                price = b.setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();//四舍五入，保留小数点后面一位。
                mTvPriceDesc2.setText(PriceFormatter.format(price));
                mTvPriceDesc3.setText("元");
                mBtnGet.setText("立即购买");
                mTvPriceOrigin.setText("¥"+PriceFormatter.format(bean.getReservePrice()));
            } else {
                // Fallback when there is no coupon and no higher reserve price: the final price is
                // shown as the special price, and the original-price view is hidden but keeps its
                // space.
                mNormalCountDownTv.setText("商品优惠时间解释权归店铺所有");
                mTvPriceDesc1.setVisibility(View.VISIBLE);
                mTvPriceDesc2.setVisibility(View.VISIBLE);
                mTvPriceDesc3.setVisibility(View.VISIBLE);
                mTvPriceDesc1.setText("特惠价");
                mTvPriceDesc2.setText(PriceFormatter.format(bean.getFinalPrice()));
                mTvPriceDesc3.setText("元");
                mBtnGet.setText("立即购买");
                mTvPriceOrigin.setVisibility(View.INVISIBLE);
            }
        }

        setSellAmounts(bean.getSellAmounts());
        // The title gets a sourceType prefix, then "包邮" and two spaces. The filled badge spans
        // characters 0 to 2 and the outline badge the next two. They cover the source type and
        // "包邮" exactly only when sourceType is two characters long.
        if(TextUtils.isEmpty(bean.getSourceType())){
            mTvTitle.setText(bean.getTitle());
        } else {
            String titleMsg = bean.getSourceType()  + "包邮" + "  " + bean.getTitle();
            SpannableString ss = new SpannableString(titleMsg);
            ss.setSpan(new FilledTagSpan(), 0, 2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

            ss.setSpan(new OutlineTagSpan(), 2, 2+"包邮".length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

            mTvTitle.setText(ss);
        }
    }

    /**
     * Null hides the count but keeps its space. From 10000 up, the count is shown in units of 万
     * with one decimal: 12345 gives "已售1.2万件", while 9999 gives "已售9999件".
     */
    protected void setSellAmounts(Integer amounts){
        if(amounts == null){
            mTvSellAmounts.setVisibility(View.INVISIBLE);
        } else {
            mTvSellAmounts.setVisibility(View.VISIBLE);
            int count = amounts;
            if(count >= 10000){
                mTvSellAmounts.setText(String.format("已售%.1f万件", (double)count/10000));
            } else {
                mTvSellAmounts.setText("已售" + count + "件");
            }
        }
    }

    /**
     * Draws its text at 12sp inside a red stroked rounded box, 15dp tall, placed 1.5dp below the
     * line top, with 5dp padding on each side. getSize reserves the text width measured with the
     * incoming paint, minus 2dp. draw instead measures after switching the paint to 12sp.
     */
    class OutlineTagSpan extends ReplacementSpan {
        private int textColor = 0xFFFF4F4C;
        private RectF bounds = new RectF();
        private int textSize = DensityUtils.sp2px(12);
        private int cornerRadius = DensityUtils.dp2px(50);
        private int height = DensityUtils.dp2px(15);
        private int horizontalPadding = DensityUtils.dp2px(5);
        private int verticalPadding = DensityUtils.dp2px(1.5f);

        @Override
        public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
            return (int)paint.measureText(text, start, end) - DensityUtils.dp2px(2f);
        }

        @Override
        public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
            // The paint's colour is saved here and restored after the text is drawn.
            int oldColor = paint.getColor();

            paint.setColor(0xFFFF4D4D);
            paint.setStyle(Paint.Style.STROKE);
            paint.setTextSize(textSize);

            //1. 绘制边框
            bounds.set(
                    x,
                    top + verticalPadding,
                    x + (int)paint.measureText(text, start, end) + horizontalPadding * 2,
                    top + verticalPadding + height
            );

            canvas.drawRoundRect(bounds, cornerRadius, cornerRadius, paint);

            //2. 绘制文本
            paint.setColor(textColor);
            // Fill plus a 1px stroke makes the glyphs slightly heavier than a plain fill.
            paint.setStyle(Paint.Style.FILL_AND_STROKE);
            paint.setStrokeWidth(1);


            //draw text vertical center
            float textY = top + verticalPadding + (height / 2) - ((paint.descent() + paint.ascent()) / 2);

            // The baseline is placed so the glyphs' vertical midpoint sits at the box centre. The
            // centre is top + 1.5dp + half of 15dp (integer division). Subtracting (descent +
            // ascent) / 2, where ascent is negative, moves the baseline down by half the glyph
            // height.
            canvas.drawText(text, start, end, x + horizontalPadding, textY, paint);
            paint.setColor(oldColor);

        }
    }

    /**
     * Same box geometry and centring as OutlineTagSpan, but with white text on a red box drawn
     * with the paint's current style. getSize reserves the text width plus 8dp.
     */
    class FilledTagSpan extends ReplacementSpan {

        private int textColor = 0xFFFFFFFF;
        private RectF bounds = new RectF();
        private int textSize = DensityUtils.sp2px(12);
        private int cornerRadius = DensityUtils.dp2px(50);
        private int height = DensityUtils.dp2px(15);
        private int horizontalPadding = DensityUtils.dp2px(5);
        private int verticalPadding = DensityUtils.dp2px(1.5f);

        @Override
        public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
            return (int)paint.measureText(text, start, end) + DensityUtils.dp2px(8);
        }

        @Override
        public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
            int oldColor = paint.getColor();

            paint.setColor(0xFFFF4D4D);

            paint.setTextSize(textSize);

            //1. 绘制边框
            bounds.set(x, top + verticalPadding, x + (int)paint.measureText(text, start, end) + horizontalPadding * 2, top + verticalPadding + height);

            canvas.drawRoundRect(bounds, cornerRadius, cornerRadius, paint);

            //2. 绘制文本
            paint.setColor(textColor);

            //draw text vertical center
            float textY = top + verticalPadding + (height / 2) - ((paint.descent() + paint.ascent()) / 2);

            canvas.drawText(text, start, end, x + horizontalPadding, textY, paint);
            paint.setColor(oldColor);

        }
    }

    /**
     * Draws a 31x16dp bitmap in place of the spanned text.
     */
    public static class BitmapSpan extends ReplacementSpan {

        private Bitmap bitmap;
        private RectF bounds = new RectF();
        private Rect srcRect = new Rect();
        private int width;
        private int height;

        private float verticalOffset;

        /**
         * The drawn size is fixed at 31x16dp whatever the bitmap's size; verticalOffset moves the
         * box down from the line top.
         */
        public BitmapSpan(Bitmap bitmap, float verticalOffset) {
            this.bitmap = bitmap;
            this.width = DensityUtils.dp2px(31);
            this.height = DensityUtils.dp2px(16);
            this.verticalOffset = verticalOffset;   //偏移一点
        }

        @Override
        public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
            // Reserved width is the covered text's width plus 4dp, independent of the 31dp the
            // bitmap is drawn at.
            return (int)paint.measureText(text, start, end) + DensityUtils.dp2px(4);
        }

        @Override
        public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {

            bounds.set(x, top + verticalOffset, x + width, top + verticalOffset + height);
            // The whole bitmap is scaled into bounds; filtering smooths the scaling, and dithering
            // is enabled on the shared paint.
            srcRect.set(0, 0, bitmap.getWidth(), bitmap.getHeight());
            paint.setFilterBitmap(true);
            paint.setDither(true);

            canvas.drawBitmap(bitmap, srcRect, bounds, paint);

        }
    }

    /**
     * Draws a 16x16dp bitmap in place of the spanned text.
     */
    public static class IconSpan extends ReplacementSpan {

        private Bitmap bitmap;
        private RectF bounds = new RectF();
        private Rect srcRect = new Rect();
        private int width;
        private int height;

        private float verticalOffset;

        /**
         * A square 16dp box, drawn the same way as BitmapSpan; getSize reserves the text width
         * plus 6dp.
         */
        public IconSpan(Bitmap bitmap, float verticalOffset) {
            width = height = DensityUtils.dp2px(16);
            this.verticalOffset = verticalOffset;   //偏移一点
            this.bitmap = bitmap;
        }

        @Override
        public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
            return (int)paint.measureText(text, start, end) + DensityUtils.dp2px(6);
        }

        @Override
        public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {

            bounds.set(x, top + verticalOffset, x + width, top + verticalOffset + height);
            // Scales the whole bitmap into the 16dp box, placed verticalOffset below the line top.
            srcRect.set(0, 0, bitmap.getWidth(), bitmap.getHeight());
            paint.setFilterBitmap(true);
            paint.setDither(true);

            canvas.drawBitmap(bitmap, srcRect, bounds, paint);

        }
    }
}
