/*
 * Shows one recommended product as a card in a two-column grid, with a square image. The
 * constructor inflates the card layout, sizes its image and decodes the shipping icon once.
 * bindProduct then stores the product and its page and source strings. It fills the card through
 * CommonProductHolder, attaches a click listener built from this view, and reports the product at
 * most once per ProductInfo instance.
 */
package com.obraren.vipgift.main.mall.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.obraren.vipgift.base.utils.DensityUtils;
import com.obraren.vipgift.business.bean.ProductInfo;
import com.obraren.vipgift.main.R;
import com.obraren.vipgift.main.home.analytics.HomeItemHelper;
import com.obraren.vipgift.main.home.holder.CommonProductHolder;

public class ProductRecommendView extends RelativeLayout {
    private View contentView;
    private int itemWidth;
    private int itemHeight;
    private Bitmap shippingIcon;

    String recommendPage;
    String recommendSource;
    ProductInfo productInfo;

    public ProductRecommendView(Context context) {
        this(context, null);
    }

    public ProductRecommendView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProductRecommendView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
        shippingIcon = BitmapFactory.decodeResource(context.getResources(), R.drawable.product_title_shipping_icon);
    }

    private void initView(Context context) {
        contentView = LayoutInflater.from(context).inflate(R.layout.home_holder_flow_goods_two, this);
        ImageView imgView = contentView.findViewById(R.id.iv_img);
        Resources resources = context.getResources();
        // The width is half of the shorter screen side after two outer paddings and one gap
        // between the columns, so it is the same in either orientation; e.g. width 1080, height
        // 1920, padding 30 and margin 20 give (1080 - (60 + 20)) / 2 = 500 px.
        itemWidth = (Math.min(DensityUtils.getScreenWidth(), DensityUtils.getScreenHeight()) - (resources.getDimensionPixelSize(R.dimen.home_goods_two_column_padding) * 2 + resources.getDimensionPixelSize(R.dimen.home_goods_two_column_margin))) / 2;
        // The image is kept square.
        itemHeight = itemWidth;
        imgView.setLayoutParams(new LayoutParams(itemWidth, itemHeight));
    }

    public void bindProduct(ProductInfo productInfo, String pageName, String source) {
        this.productInfo = productInfo;
        recommendPage = pageName;
        recommendSource = source;
        // The fields are overwritten even for null. A null product hides the card with INVISIBLE
        // rather than GONE, so it still takes up its place in the grid row.
        if (productInfo == null) {
            setVisibility(INVISIBLE);
            return;
        }
        setVisibility(VISIBLE);
        CommonProductHolder.bindProductInfoView(productInfo, contentView, CommonProductHolder.STYLE_TWO_COLUMN, itemWidth, shippingIcon);
        // The product is kept as the view tag as well as in the field.
        setTag(productInfo);
        setOnClickListener(new RecommendProductClickListener(this));
        trackExposure(productInfo);
    }

    /**
     * The shown flag is stored on the ProductInfo itself, so binding the same instance again sends
     * no second report; callers must pass a non-null product, which bindProduct ensures by
     * returning early.
     */
    public void trackExposure(ProductInfo productInfo) {
        // report only the first time the product is shown
        if (!productInfo.isHasShow()) {
            productInfo.setHasShow(true);
            HomeItemHelper.reportProductClick(getContext(), productInfo, "", "", "");
        }
    }

}
