/*
 * Stand-in for the account module's sign-in screen (/account/login/LoginActivity), which is not in
 * this code: a phone number field and a button that sign in through AccountServiceImp.
 */
package com.obraren.vipgift.account;

import android.app.Activity;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.obraren.vipgift.base.utils.ToastUtils;
import com.obraren.vipgift.business.account.LoginEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/account/login/LoginActivity")
public class LoginActivity extends Activity {

    EditText phoneView;
    Button loginButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        phoneView = new EditText(this);
        phoneView.setHint("手机号");
        phoneView.setInputType(InputType.TYPE_CLASS_PHONE);
        loginButton = new Button(this);
        loginButton.setText("登录");
        loginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                login();
            }
        });
        layout.addView(phoneView);
        layout.addView(loginButton);
        setContentView(layout);
        EventBus.getDefault().register(this);
    }

    private void login() {
        String phone = phoneView.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showToast(this, "请输入手机号");
            return;
        }
        loginButton.setEnabled(false);
        AccountServiceImp service = (AccountServiceImp) ARouter.getInstance().build("/account/provider/AccountServiceImp").navigation();
        try {
            service.login(phone, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    loginButton.setEnabled(true);
                    ToastUtils.showToast(LoginActivity.this, "登录失败");
                }
            });
        } catch (Exception e) {
            loginButton.setEnabled(true);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(LoginEvent event) {
        if (event.getWhat() == 3) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
