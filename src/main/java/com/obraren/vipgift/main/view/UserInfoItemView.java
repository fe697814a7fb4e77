/*
 * Fills three inflated text views for the mine page. setLoginState switches between two states:
 * logged in, where the caller then supplies the name and values, and the logged-out prompt, whose
 * tap routes to the login screen through ARouter.
 */
package com.obraren.vipgift.main.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obraren.vipgift.business.account.model.UserInfoBean;
import com.obraren.vipgift.main.R;

/**
 * 我的页面用户信息: 昵称, 余额和积分; 未登录时点击去登录。
 */
public class UserInfoItemView extends LinearLayout {
    private final TextView nameText;
    private final TextView balanceText;
    private final TextView integralText;

    public UserInfoItemView(Context context) {
        this(context, null);
    }

    public UserInfoItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.main_view_user_info_item, this);
        nameText = findViewById(R.id.tv_user_name);
        balanceText = findViewById(R.id.tv_balance);
        integralText = findViewById(R.id.tv_integral);
    }

    public void setLoginState(boolean login) {
        if (login) {
            // Only removes the login tap; the texts stay as they were until setAccount and
            // setBalance run.
            setOnClickListener(null);
        } else {
            nameText.setText(R.string.mine_click_to_login);
            // Resets the shown values to "0" and "0.0".
            setBalance(0, 0);
            setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    ARouter.getInstance().build("/account/login/LoginActivity").navigation();
                }
            });
        }
    }

    public void setAccount(UserInfoBean account) {
        // A null account leaves the name unchanged.
        if (account != null) {
            nameText.setText(account.getNickName());
        }
    }

    /**
     * Integral points come first: setBalance(120, 3.5) shows "120" and "3.5".
     */
    public void setBalance(int integralBalance, double balance) {
        integralText.setText(String.valueOf(integralBalance));
        balanceText.setText(String.valueOf(balance));
    }
}
