package com.obraren.vipgift.main.login;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.obraren.vipgift.main.R;

/**
 * 登录引导弹窗: the sign-in button opens the login screen, the other button dismisses.
 */
public class LoginGuideDialog extends Dialog {

    public LoginGuideDialog(@NonNull Context context) {
        super(context, R.style.common_dialog);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_login_guide, null);
        setContentView(view);
        view.findViewById(R.id.btn_cancel).setOnClickListener(new LoginGuideCancelClickListener(this));
        view.findViewById(R.id.btn_login).setOnClickListener(new LoginGuideSignInClickListener(this));
    }

    /** The prompt above the sign-in button: a title and what signing in is for. */
    public void setContent(String title, String content) {
        ((TextView) findViewById(R.id.tv_login_tip)).setText(title + "\n" + content);
    }
}
