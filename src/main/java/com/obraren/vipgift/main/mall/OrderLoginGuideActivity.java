/*
 * Shows a post-order login guide. Its message depends on whether UserManager reports zero-buy for
 * this context, and its close and login buttons each get a listener object that is handed this
 * activity.
 */
package com.obraren.vipgift.main.mall;

import android.os.Bundle;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.obraren.vipgift.business.activity.BaseActivity;
import com.obraren.vipgift.business.utils.UserManager;
import com.obraren.vipgift.main.R;

@Route(path = "/mall/OrderLoginGuideActivity")
public class OrderLoginGuideActivity extends BaseActivity{

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_login_guide);
        initViews();
    }

    private void initViews() {
        TextView contentTextView = findViewById(R.id.tv_content);
        // The zero-buy check picks between two string resources; both branches write the same
        // TextView.
        if(UserManager.getInstance().isZeroBuy(this)){
            contentTextView.setText(R.string.order_success_login_guide_zero);
        }else {
            contentTextView.setText(R.string.order_success_login_guide);
        }
        findViewById(R.id.btn_close).setOnClickListener(new LoginGuideCloseClickListener(this));
        findViewById(R.id.btn_login).setOnClickListener(new LoginGuideTaobaoAuthClickListener(this));
    }
}
