/*
 * Screen that lists cart products passed in as a JSON string and shows them through
 * MyCartsCouponAdapter. Callers open it with start, which puts the JSON under
 * EXTRA_PRODUCT_LIST_JSON. onCreate builds the layout, binds the views, sets up the title bar and
 * then parses that extra into ProductInfo objects for the list.
 */
package com.obraren.vipgift.main.mycarts;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSON;
import com.obraren.vipgift.base.utils.StatusBarUtils;
import com.obraren.vipgift.business.bean.ProductInfo;
import com.obraren.vipgift.business.utils.LogUtils2;
import com.obraren.vipgift.business.view.SuperCommonActionbar;
import com.obraren.vipgift.main.R;
import com.obraren.vipgift.main.R2;
import com.obraren.vipgift.main.mycarts.adapter.MyCartsCouponAdapter;

import java.util.List;

/**
 * Registered with ARouter under this path, in addition to being started through start.
 */
@Route(path = "/mycarts/MyCartsCouponActivity")
public class MyCartsCouponActivity extends AppCompatActivity {

    public static final String EXTRA_PRODUCT_LIST_JSON = "product_list_json";
    @BindView(R2.id.title_bar)
    SuperCommonActionbar mTitleBar;
    @BindView(R2.id.my_carts_coupon_rv)
    RecyclerView mProductRecyclerView;

    /**
     * Holds the parsed list for the adapter, and stays null when the intent carries no product
     * JSON.
     */
    private List<ProductInfo> productList;

    /**
     * The JSON is expected to be an array of ProductInfo, as produced by fastjson in
     * CartActionListener.
     */
    public static void start(Activity activity, String productListJson) {
        Intent intent = new Intent(activity, MyCartsCouponActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_PRODUCT_LIST_JSON, productListJson);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setStatusBarMode(this, false);
        // The layout must be set before ButterKnife.bind, which looks the bound views up in it.
        setContentView(R.layout.activity_my_carts_coupon);
        ButterKnife.bind(this);
        setupTitleBar();
        loadProductsFromIntent();
    }

    private void loadProductsFromIntent() {
        Intent intent = getIntent();
        // If there are no extras, or the JSON is null or empty, the RecyclerView gets neither a
        // layout manager nor an adapter and shows nothing.
        if (intent.getExtras() != null) {
            String productListJson = intent.getExtras().getString(EXTRA_PRODUCT_LIST_JSON);
            if (!TextUtils.isEmpty(productListJson)) {
                // Logs the raw JSON before parsing it.
                LogUtils2.log(productListJson);
                productList = JSON.parseArray(productListJson, ProductInfo.class);
                MyCartsCouponAdapter adapter = new MyCartsCouponAdapter(this, productList);
                mProductRecyclerView.setLayoutManager(new LinearLayoutManager(this));
                mProductRecyclerView.setAdapter(adapter);
            }
        }
    }

    private void setupTitleBar() {
        mTitleBar.getUnderLine().setVisibility(View.INVISIBLE);
        mTitleBar.getBackButton().setOnClickListener(new CartsCouponBackClickListener(this));
        mTitleBar.getTitleView().setTextSize(18);
        // The right-hand text opens the coupon guide through CartsCouponGuideClickListener, which
        // is set on the right layout below.
        mTitleBar.setRightText("查券指南");
        TextView tvRight = mTitleBar.getRightTextView();
        tvRight.setTextColor(0xFF434343);
        // TextView.setTextSize with a bare number uses scaled pixels, so 14 here means 14sp.
        tvRight.setTextSize(14);
        mTitleBar.getRightLayout().setOnClickListener(new CartsCouponGuideClickListener(this));
    }

}
