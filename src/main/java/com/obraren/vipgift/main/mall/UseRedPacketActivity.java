/*
 * Offers to apply a red packet to an order by showing the product image, title and coupon value,
 * and records a show event. The fields marked Autowired are set through ARouter injection. The
 * cancel and use listeners also read these fields; both listeners open the order success page and
 * then finish this activity.
 */
package com.obraren.vipgift.main.mall;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.obraren.vipgift.business.activity.BaseActivity;
import com.obraren.vipgift.business.bean.ProductInfo;
import com.obraren.vipgift.business.tracking.EventTracker;
import com.obraren.vipgift.main.R;
import com.obraren.vipgift.main.mall.bean.CouponInfo;

@Route(path = "/mall/UseRedPacketActivity")
public class UseRedPacketActivity extends BaseActivity {

    @Autowired(name = "couponInfo")
    protected CouponInfo couponInfo;
    @Autowired(name = "productInfo")
    protected ProductInfo productInfo;
    @Autowired
    protected String redPacketSource;
    @Autowired
    protected String redPacketType;

    ImageView productImage;
    TextView productTitle, priceText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_use_redpacket);
        initView();
    }

    private void initView() {
        // Tracking runs before any view lookup and reads both productInfo and couponInfo, so both
        // must be set before onCreate gets here; if either is null, a NullPointerException is
        // thrown.
        EventTracker.getInstance(this).track("show", "mall_page", "dialog_use_redpacket", "", productInfo.getSourceId(), String.valueOf(couponInfo.getId()));
        productImage = (ImageView) findViewById(R.id.iv_product_img);
        productTitle = (TextView) findViewById(R.id.tv_product_title);
        priceText = (TextView) findViewById(R.id.tv_price);

        findViewById(R.id.btn_cancel).setOnClickListener(new UseRedPacketCancelListener(this));

        findViewById(R.id.btn_use).setOnClickListener(new UseRedPacketUseListener(this));

        Glide.with(this).load(productInfo.getImg()).into(productImage);
        productTitle.setText(productInfo.getTitle());
        // The price text is the yuan sign followed by the coupon value, so a value of 5 shows as
        // ¥5.
        priceText.setText("¥" + couponInfo.getCouponValue());
    }
}
