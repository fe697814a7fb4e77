/*
 * Builds a two-step share overlay for one product. The first layer fades in a backdrop and slides
 * up a panel listing what the user earns from new-user and old-user purchases. The second slides
 * up a panel for choosing picture or link sharing and a target platform. bindProduct fills a
 * hidden share card with the title, prices, coupon, rebate and a QR code of the share URL.
 * renderShareCache then snapshots that card into cacheBitmap, which is both the preview and the
 * image sent when picture sharing is chosen. The expected order is inflation, then bindProduct,
 * then renderShareCache, then showing a layer.
 */
package com.obraren.vipgift.main.mall.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obraren.vipgift.base.utils.DensityUtils;
import com.obraren.vipgift.base.utils.QrCodeUtils;
import com.obraren.vipgift.base.utils.ToastUtils;
import com.obraren.vipgift.business.bean.ProductInfo;
import com.obraren.vipgift.business.share.ShareBean;
import com.obraren.vipgift.business.share.ShareManager;
import com.obraren.vipgift.business.tracking.EventTracker;
import com.obraren.vipgift.main.R;

public class ProductShareLayer extends FrameLayout {

    private View emptyView;

    /**
     * The card that is rendered off screen and snapshotted; it is package-private, like the other
     * non-private fields, so the helper listener classes in this package can reach it.
     */
    LinearLayout viewCacheLayout;
    ImageView viewCacheImage;
    private TextView titleText;
    private RelativeLayout couponLayout;
    private TextView couponText;
    private TextView rebateText;
    private ProductPriceTextView priceText;
    private ImageView qrCodeImage;
    private TextView originPriceTitle;
    private TextView originPriceText;
    private TextView introduceTextFirst;
    private TextView introduceTextSecond;
    private View introduceLayout;

    View shareSelectionLayout;
    ImageView cachePreviewImage;
    private ImageView selectPicImage;
    private ImageView selectLinkImage;
    private ImageView goodsSmallPreview;

    /**
     * The share image string is passed to ShareManager for both picture and link sharing.
     */
    private String shareImage;
    /**
     * Starts empty so the link branch of shareTo shows its empty-link toast instead of sharing
     * until a URL is bound.
     */
    private String shareUrl = "";
    private String pageTitle;


    private View picOptionLayout;
    private View linkOptionLayout;

    //分享类型，1:图片；2:链接
    private int shareType = 1;

    ShareLayerListener listener;

    /**
     * These flags stop a layer from being animated in and tracked twice; the two getters expose
     * them to the host.
     */
    boolean firstLayerShown = false;
    boolean secondLayerShown = false;
    com.bumptech.glide.load.resource.bitmap.BitmapTransformation imageTransform;

    /**
     * The snapshot of viewCacheLayout; while it is null, picture sharing shows a toast instead of
     * sharing.
     */
    Bitmap cacheBitmap;
    ProductInfo productInfo;

    public ProductShareLayer(@NonNull Context context) {
        this(context, null);
    }

    public ProductShareLayer(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProductShareLayer(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.layout_product_share, this, true);
    }

    /**
     * The view lookups in initViews run only when the framework calls onFinishInflate, that is
     * when this layer is itself inflated from XML; building it in code leaves every view field
     * null.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initViews();
    }

    public void setShareImage(String shareImage) {
        this.shareImage = shareImage;
    }

    /**
     * The QR code is regenerated for the new URL before the snapshot so the captured card shows
     * it. The card is made visible only while the drawing cache is taken and is hidden again
     * afterwards. The cache may be null if the card has not been laid out yet, and shareTo handles
     * that case.
     */
    public void renderShareCache(String url) {
        shareUrl = url;
        if (viewCacheLayout != null) {
            Bitmap bitmap = QrCodeUtils.createQrCode(shareUrl, DensityUtils.dp2px(105.0F));
            if (bitmap != null) {
                qrCodeImage.setImageBitmap(bitmap);
            }

            viewCacheLayout.setVisibility(View.VISIBLE);
            viewCacheLayout.setDrawingCacheEnabled(true);
            cacheBitmap = viewCacheLayout.getDrawingCache();
            viewCacheLayout.setVisibility(View.INVISIBLE);
            cachePreviewImage.setImageBitmap(cacheBitmap);
        }
    }

    /**
     * The product must be non-null, and its banner list must be non-null even when a share image
     * is set, because the list is read whenever that image is empty.
     */
    public void bindProduct(ProductInfo productInfo) {
        this.shareUrl = productInfo.getShareUrl();
        this.productInfo = productInfo;
        String coverUrl = "";
        // The cover prefers the dedicated share image and falls back to the first banner; with
        // neither, no image load is started.
        if (!TextUtils.isEmpty(productInfo.getShareImg())) {
            coverUrl = productInfo.getShareImg();
        } else if (productInfo.getBannerImgList().size() > 0) {
            coverUrl = productInfo.getBannerImgList().get(0);
        }

        if (!TextUtils.isEmpty(coverUrl)) {
            // The same cover is loaded twice: once into a custom target built from this layer and
            // once straight into the small preview on the second layer.
            com.bumptech.glide.Glide.with(getContext())
                    .load(coverUrl)
                    .into(new ImageLoadListener(this));

            com.bumptech.glide.Glide.with(getContext())
                    .load(coverUrl)
                    .into(goodsSmallPreview);
        }
        titleText.setText(productInfo.getTitle());
        rebateText.setText(productInfo.getMallRebateMoney() + "");

        // When the URL is empty the previous QR bitmap stays in place.
        if (!TextUtils.isEmpty(shareUrl)) {
            Bitmap bitmap = QrCodeUtils.createQrCode(shareUrl, DensityUtils.dp2px(105.0F));
            if (bitmap != null) {
                qrCodeImage.setImageBitmap(bitmap);
            }
        }

        // The ten-character prefix ends at index 10, so the red span starts right after it and
        // covers just the number; e.g. a share value of 5.5 prints as "5.5" and colours indices 10
        // to 13.
        SpannableStringBuilder builder = new SpannableStringBuilder("分享新用户购买，您得" + productInfo.getNewUserShare() + "");
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(0xffff4d4d);

        builder.setSpan(colorSpan, 10, 10 + String.valueOf(productInfo.getNewUserShare()).length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        introduceTextFirst.setText(builder);

        // The same span object is applied to both strings.
        SpannableString str2 = new SpannableString("分享老用户购买，您得" + productInfo.getOldUserShare() + "");
        str2.setSpan(colorSpan, 10, 10 + String.valueOf(productInfo.getOldUserShare()).length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        introduceTextSecond.setText(str2);

        originPriceText.setText(productInfo.getFinalPrice() + "");
        originPriceTitle.setText(productInfo.getSourceType() + "");

        // The coupon row is hidden first so that rebinding a product without a coupon does not
        // leave a previous coupon showing. For an invalid product, the price view and coupon row
        // are not touched beyond this.
        couponLayout.setVisibility(GONE);
        if (productInfo.isValid()) {
            if (!productInfo.isHasCoupon()) {
                priceText.setPrice("", productInfo.getFinalPrice());
            } else {
                // The coupon price is used only when it is positive. The coupon text shows the
                // rounded gap, e.g. final 59.9 and coupon price 49.9 give 10.
                double finalPrice = productInfo.getCouponFinalPrice() > 0 ? productInfo.getCouponFinalPrice() : productInfo.getFinalPrice();
                priceText.setPrice("", finalPrice);
                couponLayout.setVisibility(View.VISIBLE);
                couponText.setText(String.valueOf(Math.round(productInfo.getFinalPrice() - productInfo.getCouponFinalPrice())) + "");
            }
        }
    }

    /**
     * This guard ensures the first layer is shown at most once and only after a product is bound,
     * because showFirstLayer reads the product's source id.
     */
    public void showFirstLayerIfNeeded() {
        if (!firstLayerShown && productInfo != null) {
            showFirstLayer();
        }
    }

    /**
     * A click on the layer itself, outside its panels, goes to ShareLayerOutsideClickListener. The
     * two option rows switch between picture and link sharing, and the four platform icons each
     * start a share.
     */
    private void initViews() {
        emptyView = findViewById(R.id.empty_view);

        setOnClickListener(new ShareLayerOutsideClickListener(this));

        viewCacheLayout = findViewById(R.id.view_cache_layout);
        viewCacheImage = findViewById(R.id.iv_view_cache);
        titleText = findViewById(R.id.tv_vc_title);
        couponLayout = findViewById(R.id.coupon_layout);
        couponText = findViewById(R.id.tv_coupon);
        rebateText = findViewById(R.id.tv_rebate);
        priceText = findViewById(R.id.tv_price);
        qrCodeImage = findViewById(R.id.iv_qr_code);

        originPriceTitle = findViewById(R.id.tv_price_origin_title);
        originPriceText = findViewById(R.id.tv_price_origin);
        // The original price is drawn struck through.
        originPriceText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

        introduceLayout = findViewById(R.id.introduce_layout);
        introduceTextFirst = findViewById(R.id.introduce_text1);
        introduceTextSecond = findViewById(R.id.introduce_text2);

        TextView gainStrategyText = findViewById(R.id.tv_gain_strategy);
        gainStrategyText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        gainStrategyText.setOnClickListener(new GainStrategyClickListener(this));
        findViewById(R.id.iv_share_link).setOnClickListener(new FirstLayerLinkClickListener(this));
        findViewById(R.id.iv_share_pic).setOnClickListener(new FirstLayerPicClickListener(this));
        findViewById(R.id.iv_share_selection_close).setOnClickListener(new ShareSelectionCloseClickListener(this));

        shareSelectionLayout = findViewById(R.id.share_selection_layout);
        cachePreviewImage = findViewById(R.id.iv_view_cache_preview);
        selectPicImage = findViewById(R.id.iv_select_pic);
        selectLinkImage = findViewById(R.id.iv_select_link);
        goodsSmallPreview = findViewById(R.id.iv_goods_small_preview);

        picOptionLayout = findViewById(R.id.tmp_layout_1);
        linkOptionLayout = findViewById(R.id.tmp_layout_2);

        picOptionLayout.setOnClickListener(new SharePicOptionClickListener(this));
        linkOptionLayout.setOnClickListener(new ShareLinkOptionClickListener(this));

        findViewById(R.id.iv_wechat_share).setOnClickListener(new WechatShareClickListener(this));
        findViewById(R.id.iv_wechat_firend_share).setOnClickListener(new WechatMomentsShareClickListener(this));
        findViewById(R.id.iv_qq_share).setOnClickListener(new QqShareClickListener(this));
        findViewById(R.id.iv_weibo_share).setOnClickListener(new WeiboShareClickListener(this));
    }

    public boolean isFirstLayerShown() {
        return firstLayerShown;
    }

    public boolean isSecondLayerShown() {
        return secondLayerShown;
    }

    /**
     * The panel slides down by the same 299 dp it started from in showFirstLayer.
     * HideFirstLayerTask is posted with the same 500 ms delay, so it runs once the animations end.
     */
    public void hideFirstLayer() {
        emptyView.animate()
                .alpha(0f)
                .setDuration(500)
                .start();
        introduceLayout.animate()
                .translationY(DensityUtils.dp2px(299.0F))
                .setDuration(500)
                .start();
        postDelayed(new HideFirstLayerTask(this), 500);
    }

    /**
     * The backdrop alpha and panel offset are reset before animating so each showing starts from
     * the hidden pose, even after an earlier hide left the views mid-state.
     */
    public void showFirstLayer() {
        setVisibility(VISIBLE);
        introduceLayout.setVisibility(VISIBLE);
        emptyView.setVisibility(VISIBLE);
        emptyView.setAlpha(0f);
        emptyView.animate()
                .alpha(1f)
                .setDuration(500)
                .start();
        introduceLayout.setTranslationY(DensityUtils.dp2px(299.0F));
        introduceLayout.animate()
                .translationY(0)
                .setDuration(500)
                .start();
        firstLayerShown = true;

        EventTracker.getInstance(getContext())
                .track("show", "first_layer_show", String.valueOf(productInfo.getSourceId()), "", "");
    }

    /**
     * It runs only once while secondLayerShown stays true: the event is tracked and the panel
     * starts 362 dp below its resting place before sliding up.
     */
    final void showSecondLayer() {
        if (!secondLayerShown) {
            EventTracker.getInstance(getContext())
                    .track("show", "second_layer_show", String.valueOf(productInfo.getSourceId()), "", "");
            secondLayerShown = true;
            shareSelectionLayout.setVisibility(VISIBLE);
            shareSelectionLayout.setTranslationY(DensityUtils.dp2px(362.0F));
            shareSelectionLayout.animate().translationY(0).setDuration(500).start();
        }
    }

    /**
     * The hide task is posted on the panel with the same 500 ms delay as the slide-out, so it runs
     * after the panel has moved off screen.
     */
    public void hideSecondLayer() {
        shareSelectionLayout.animate().translationY(DensityUtils.dp2px(362.0F)).setDuration(500).start();
        shareSelectionLayout.postDelayed(new HideSecondLayerTask(this), 500);
    }

    /**
     * Any value other than 1 highlights the link option, and shareTo treats it as link sharing.
     */
    void selectShareType(int type) {
        shareType = type;
        if (type == 1) {
            selectPicImage.setImageResource(R.drawable.share_select);
            selectLinkImage.setImageResource(R.drawable.share_unselect);
            picOptionLayout.setBackgroundResource(R.drawable.shape_share_layout_select);
            linkOptionLayout.setBackgroundResource(R.drawable.shape_share_layout_unselect);
        } else {
            selectPicImage.setImageResource(R.drawable.share_unselect);
            selectLinkImage.setImageResource(R.drawable.share_select);
            picOptionLayout.setBackgroundResource(R.drawable.shape_share_layout_unselect);
            linkOptionLayout.setBackgroundResource(R.drawable.shape_share_layout_select);
        }
    }

    /**
     * The type argument is the platform passed to ShareManager. shareType chooses between sending
     * the cached card bitmap and a link share. Both paths report through ImageShareCallback, and
     * the tracked event records both values.
     */
    void shareTo(int type) {

        EventTracker.getInstance(getContext())
                .track("show", "second_layer_share_btn", String.valueOf(productInfo.getSourceId()), String.valueOf(type), String.valueOf(shareType));

        if (shareType == 1) {
            if (cacheBitmap != null) {
                ShareManager.getInstance().with(getContext())
                        .setPlatform(type)
                        .setShareImage(shareImage)
                        .shareBitmap(cacheBitmap, new ImageShareCallback(this));
            } else {
                ToastUtils.showToast(getContext(), "图片为空，请重进页面");
            }
        } else {
            // A missing source id stops the share with an empty toast before the link is checked.
            if (TextUtils.isEmpty(productInfo.getSourceId())) {
                ToastUtils.showToast(getContext(), "");
                return;
            }
            if (TextUtils.isEmpty(shareUrl)) {
                ToastUtils.showToast(getContext(), "分享链接为空，请重进页面");
                return;
            }
            ShareBean share = new ShareBean();
            share.setTitle("看到它第一时间就想到分享给你");
            if (productInfo.getBannerImgList().size() > 0) {
                share.setIconUrl(productInfo.getBannerImgList().get(0));
            }
            // The content is the title followed directly by the price. The coupon price is used
            // when it is positive, matching the price shown on the card.
            share.setContent(productInfo.getTitle() + "" + (productInfo.getCouponFinalPrice() > 0 ? productInfo.getCouponFinalPrice() : productInfo.getFinalPrice()));
            share.setWebUrl(shareUrl);
            ShareManager.getInstance().with(getContext())
                    .setShareBean(share)
                    .setShareImage(shareImage)
                    .setPlatform(type)
                    .share(new ImageShareCallback(this));
        }
    }

    public void setPageTitle(String pageTitle) {
        this.pageTitle = pageTitle;
    }

    public void setListener(ShareLayerListener listener) {
        this.listener = listener;
    }

    /**
     * Host callback for dismissal; the layer only keeps it in the package-private listener field
     * set through setListener.
     */
    public interface ShareLayerListener {
        void onDismiss();
    }
}
