/*
 * Shows the wheel layout with a sample image loaded through Universal Image Loader, and requests
 * an ad for slot "2" into xmSceneAdContainer; WheelActivityAdListener shows it once loaded. A
 * toast announces loading right after the request starts. The "open" button initializes
 * AdSdkManager and starts the intent AdSdkBridge returns for PRODUCT. onDestroy unregisters from
 * EventBus and releases the requester.
 */
package com.obraren.sceneadsdk.wheel;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.obraren.sceneadsdk.R;
import com.obraren.sceneadsdk.adapter.AdContainer;
import com.obraren.sceneadsdk.adapter.AdRequester;
import com.obraren.sceneadsdk.adapter.AdSdkHelper;
import com.obraren.sceneadsdk.base.BaseActivity;
import com.obraren.sceneadsdk.image.ImageDisplayOptions;
import com.obraren.sceneadsdk.util.stat.PageStatHelper;

import org.greenrobot.eventbus.EventBus;

/**
 * 大转盘页面
 */
public class WheelActivity extends BaseActivity {

  private ImageView testImageView;
  /**
   * 页面展示广告的广告位id
   */
  public static final String AD_SLOT_ID = "2";

  private static final String FALLBACK_AD_SLOT = "1";

  /**
   * Package-private so WheelActivityAdListener can call showAd on it.
   */
  AdRequester adController;
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_wheel);
    PageStatHelper.init(this);
    testImageView = findViewById(R.id.test_image_view);
    ImageLoader.getInstance().displayImage("https://img.example//alipay_cash_coupon/new_alipay_coupon_info_2.png",
            testImageView, ImageDisplayOptions.getDefaultOptions());
    AdSdkHelper.init(this);
    AdContainer adContainer = new AdContainer();
    adContainer.setView((ViewGroup) findViewById(R.id.xmSceneAdContainer));
    // The field is assigned before requestAd() because WheelActivityAdListener reads
    // activity.adController and calls show() when the ad arrives.
    adController = new AdRequester(WheelActivity.this, AD_SLOT_ID, adContainer, new WheelActivityAdListener(this));
    adController.requestAd();

    // Shown as soon as the request is issued, whatever its outcome.
    Toast.makeText(WheelActivity.this, "广告加载中...", Toast.LENGTH_SHORT).show();

    this.findViewById(R.id.open).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // AdSdkManager is initialized on every click, before the intent is built.
        AdSdkManager.getInstance().init(WheelActivity.this, "YOUR_WECHAT_APP_ID");

        Intent intent = AdSdkBridge.getIntent(AdSdkBridge.PRODUCT);
        startActivity(intent);
      }
    });
  }


  @Override
  protected void onDestroy() {
    super.onDestroy();

    EventBus.getDefault().unregister(this);

    // adController is always assigned in onCreate, so it is non-null here.
    adController.unregister();
  }
}
