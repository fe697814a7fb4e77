/*
 * Shows the user's Taobao orders in a WebView when a Taobao login exists, and otherwise shows an
 * authorize prompt. onCreate sets the layout and binds views, then calls initViews, which sets the
 * title and back button and runs the login check; after that it notifies AnalysisOrdersManager.
 * Tapping authorize starts Taobao authorization with a TaobaoOrderAuthorizeCallback.
 * loadOrderWebView is package-visible and final, so other classes in the package can start the
 * order load.
 */
package com.obraren.vipgift.main.mall;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.baichuan.trade.biz.login.AlibcLogin;
import com.obraren.vipgift.base.utils.StatusBarUtils;
import com.obraren.vipgift.business.activity.BaseActivity;
import com.obraren.vipgift.business.facade.AppFacade;
import com.obraren.vipgift.business.mall.AnalysisOrdersManager;
import com.obraren.vipgift.business.view.SuperCommonActionbar;
import com.obraren.vipgift.main.R;
import com.obraren.vipgift.main.R2;

@Route(path = "/mall/TaobaoOrderListPage")
public class TaobaoOrderListActivity extends BaseActivity {

    @BindView(R2.id.action_bar)
    SuperCommonActionbar mTitleBar;
    @BindView(R2.id.web_view)
    WebView mWebView;

    /**
     * Filled from the route's extras through ARouter's Autowired field injection.
     */
    @Autowired
    protected String title;
    @BindView(R2.id.authorize_layout)
    View mAuthorizeLayout;
    private AlibcLogin alibcLogin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setStatusBarMode(this,false);
        setContentView(R.layout.activity_taobao_order_list);
        // ButterKnife.bind must come after setContentView and before initViews, because initViews
        // reads the bound views.
        ButterKnife.bind(this);
        initViews();
        AnalysisOrdersManager.getInstance(this).enterTaobao();
    }


    private void initViews() {
        // A null or empty title leaves the action bar with whatever title it already had.
        if(!TextUtils.isEmpty(title)){
            mTitleBar.setTitle(title);
        }
        mTitleBar.getBackButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        alibcLogin = AlibcLogin.getInstance();

        checkAuthorization();
    }

    /**
     * 检查授权
     */
    private void checkAuthorization() {
        // Without a Taobao login, the authorize layout is shown and the WebView is not loaded at
        // all.
        if (!MallNavigator.isTaobaoLoggedIn(alibcLogin)) {
            mAuthorizeLayout.setVisibility(View.VISIBLE);
        } else {
            loadOrderWebView();
        }
    }

    /**
     * 加载淘宝订单界面
     */
    final void loadOrderWebView(){
        MallNavigator.openTaobaoOrders(this, mWebView, null, null);
    }

    @OnClick({R2.id.tv_authorize})
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_authorize) {
            AppFacade.getInstance().getAuthService().authorizationTaobao("淘宝订单页", new TaobaoOrderAuthorizeCallback(this));

        }
    }
}
