/*
 * Activity that asks the user to authorize a Taobao account. The authorize button starts
 * authorization through AppFacade's auth service, with a TaobaoAuthCallback bound to this
 * activity. The cancel button, whose text is underlined, just closes the screen. The screen is
 * reached through its ARouter route path.
 */
package com.obraren.vipgift.main.mall;

import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.obraren.vipgift.base.utils.DensityUtils;
import com.obraren.vipgift.base.utils.StatusBarUtils;
import com.obraren.vipgift.business.activity.BaseActivity;
import com.obraren.vipgift.business.facade.AppFacade;
import com.obraren.vipgift.main.R;

/**
 * Other screens open this activity through ARouter using this path string.
 */
@Route(path = "/mall/TaobaoAuthoActivity")
public class TaobaoAuthoActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Status bar mode is set before setContentView so the layout is inflated with it in place.
        StatusBarUtils.setStatusBarMode(this, false);
        setContentView(R.layout.activity_taobao_autho);
        findViewById(R.id.btn_autho).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                authorizeTaobao();
            }
        });

        findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        ((TextView) findViewById(R.id.btn_cancel)).getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        // The title TextView is passed to DensityUtils after the layout is set, so the lookup
        // finds it.
        DensityUtils.adjustTextView((TextView) findViewById(R.id.tv_title));
    }

    /**
     * 淘宝授权
     */
    final void authorizeTaobao() {
        // Passes a fixed page label along with the callback; the result goes to
        // TaobaoAuthCallback, not to this method.
        AppFacade.getInstance().getAuthService().authorizationTaobao("一键登录页",
                new TaobaoAuthCallback(this));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
