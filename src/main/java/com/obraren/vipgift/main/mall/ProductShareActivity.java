/*
 * Activity that loads a product and shows it in a ProductShareLayer, acting as the MallView for a
 * ProductDetailPresenter. onCreate picks the source: an injected ProductInfo goes to
 * loadDetailExtra, and a product id string goes to loadRecommend. With neither, the screen shows a
 * toast and closes. The presenter reports back through showProduct, hideLoadingView and showTip.
 * Unused MallView callbacks are left empty, and Back closes the share layer's layers before the
 * activity itself.
 */
package com.obraren.vipgift.main.mall;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AnimationUtils;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.umeng.socialize.UMShareAPI;
import com.obraren.vipgift.base.thread.ThreadHelper;
import com.obraren.vipgift.base.utils.ToastUtils;
import com.obraren.vipgift.business.activity.BaseActivity;
import com.obraren.vipgift.business.bean.ProductInfo;
import com.obraren.vipgift.business.share.ShareManager;
import com.obraren.vipgift.main.R;
import com.obraren.vipgift.main.home.bean.HomeModuleBean;
import com.obraren.vipgift.main.mall.bean.CouponInfo;
import com.obraren.vipgift.main.mall.bean.TaoLiJinCouponBean;
import com.obraren.vipgift.main.mall.detail.ProductDetailPresenter;
import com.obraren.vipgift.main.mall.view.ProductShareLayer;

import java.util.List;

/**
 * 在分享层中展示商品，商品由传入的对象或商品id加载
 */
@Route(path = "/mall/ProductShareActivity")
public class ProductShareActivity extends BaseActivity implements MallView {
    /**
     * Route extras filled by ARouter's Autowired injection; when both productBean and productId
     * are set, productBean wins.
     */
    @Autowired(name = "productBean")
    protected ProductInfo productBean;

    @Autowired
    protected String productId;

    @Autowired
    protected int productType;

    @Autowired
    protected String subTitle;

    @Autowired(name = "pageTitle")
    protected String pageTitle;


    private ProductDetailPresenter productPresenter;

    private View loadingLayout;
    private View animationView;

    /**
     * Created only in initViews, so it is null when onCreate finishes at once because no product
     * was given.
     */
    ProductShareLayer shareLayer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The title extra is written before super.onCreate, so any base-class setup that reads the
        // intent during that call sees pageTitle.
        getIntent().putExtra("title", pageTitle);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_share);

        if (productBean != null) {
            initViews();

            // Only the view and product source id carry data; every other argument is a blank
            // string, zero or null.
            productPresenter = new ProductDetailPresenter(this,
                    this,
                    productBean.getSourceId(),
                    "",
                    "",
                    0,
                    0,
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    null);

            // The loading layer is shown after the request starts; showProduct or hideLoadingView
            // later removes it or closes the screen.
            productPresenter.loadDetailExtra();

            showLoading();
        } else if (!TextUtils.isEmpty(productId)) {
            initViews();
            productPresenter = new ProductDetailPresenter(this,
                    this,
                    productId,
                    "",
                    "",
                    0,
                    0,
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    null);

            // Id-only entry calls loadRecommend, while the ProductInfo entry calls
            // loadDetailExtra.
            productPresenter.loadRecommend();

            showLoading();
        } else {
            ToastUtils.showToast(this, "商品id为空");
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the shared ShareManager singleton when this screen is destroyed.
        ShareManager.getInstance().release();
    }

    private void initViews() {
        shareLayer = (ProductShareLayer) findViewById(R.id.product_share_layer);
        // The listener gets this activity, so share-layer events can call back into it.
        shareLayer.setListener(new ShareLayerListener(this));
        shareLayer.setPageTitle(pageTitle);

        loadingLayout = findViewById(R.id.loading_layout);
        animationView = findViewById(R.id.animationView);

        // The spinner animation starts at once; showLoading only changes whether loadingLayout is
        // visible.
        animationView.setAnimation(AnimationUtils.loadAnimation(this,
                com.obraren.vipgift.business.R.anim.business_loading_dialog_anim));
        animationView.getAnimation().start();
    }

    @Override
    public void showProduct(ProductInfo productInfo) {
        // Three outcomes: null closes with a "not found" toast, an invalid product closes with a
        // "delisted" toast, and any other product is posted to the UI thread for display.
        if (productInfo == null) {
            ToastUtils.showToast(this, "查不到商品");
            finish();
        } else if (!productInfo.isValid()) {
            ToastUtils.showToast(this, "商品已经下架");
            finish();
        } else {
            // Posting through ThreadHelper lets the presenter call this from any thread; the view
            // work runs in ProductLoadedRunnable.
            ThreadHelper.runOnUiThread(new ProductLoadedRunnable(this, productInfo));
        }
    }

    private void showLoading() {
        loadingLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Package-visible and final, so helpers in this package can hide the loading layer once a
     * product is shown.
     */
    final void hideLoading() {
        loadingLayout.setVisibility(View.GONE);
    }

    @Override
    public void showProductList(boolean isRefresh, int total, List<ProductInfo> products) {
    }

    @Override
    public void setLoading(boolean pullToRefresh) {
    }

    /**
     * This screen treats the presenter's hide-loading signal as a failed load: it shows a network
     * toast and closes.
     */
    @Override
    public void hideLoadingView() {
        ToastUtils.showToast(this, "网络不太好哦");

        finish();
    }

    @Override
    public void showError(String errorMessage) {

    }



    @Override
    public void showMessage(String message) {
    }

    @Override
    public void showTitle(String title, boolean isLogoShown) {
    }

    @Override
    public void updateProgress(int progress, int total) {
    }

    @Override
    public void showNotice(String notice) {
    }

    @Override
    public void showWebPage(String url, String productId) {
    }

    @Override
    public void showEmpty() {
    }

    @Override
    public void showLoadingView() {
    }

    /**
     * 优惠券信息
     */
    @Override
    public void showCoupon(CouponInfo couponInfo) {

    }

    @Override
    public void showCouponAmount(double amount, String couponId, String text) {
    }

    @Override
    public void showTip(String tip) {
        // Posted to the UI thread, so showTip may be called from any thread.
        ThreadHelper.runOnUiThread(new ToastRunnable(this, tip));
    }

    @Override
    public void showNetworkError() {
    }

    @Override
    public void showModules(List<HomeModuleBean> modules) {
    }

    @Override
    public void hideNetworkError() {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards results to the Umeng share SDK so share flows started from this activity get
        // their callbacks.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void finish() {
        super.finish();
        // Must follow super.finish() so the fade replaces the default exit transition.
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    @Override
    public void onBackPressed() {
        // Back closes the second layer first, then the first layer, and leaves the activity only
        // when neither layer is showing.
        if (shareLayer.isSecondLayerShown()) {
            shareLayer.hideSecondLayer();
        } else if (shareLayer.isFirstLayerShown()) {
            shareLayer.hideFirstLayer();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void showTaoLiJinCoupon(TaoLiJinCouponBean couponBean) {

    }

    @Override
    public void removeTaoLiJinCoupon(TaoLiJinCouponBean couponBean) {
    }

    @Override
    public void showTaoLiJinResult(boolean isSuccess, TaoLiJinCouponBean couponBean) {
    }

    @Override
    public void showTaoLiJinCoupons(List<TaoLiJinCouponBean> couponList) {
    }

    @Override
    public void appendTaoLiJinCoupons(List<TaoLiJinCouponBean> couponList) {
    }
}
