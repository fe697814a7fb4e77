package com.obraren.vipgift.main.main.view;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.obraren.vipgift.business.dialog.BaseDialog;
import com.obraren.vipgift.main.R;

/**
 * Shown on leaving the app before today's sign-in: leave anyway, or go and sign in.
 */
public class ExitSignInTipDialog extends BaseDialog {
    /** The title and text as shown, also reported with the clicks. */
    final String signInTitleKey;
    final String signInValue;

    public ExitSignInTipDialog(Activity activity) {
        super(activity, R.layout.main_dialog_exit_sign_in_tip);
        signInTitleKey = activity.getString(R.string.main_exit_sign_in_title);
        signInValue = activity.getString(R.string.main_exit_sign_in_content);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((TextView) findViewById(R.id.tv_sign_in_title)).setText(signInTitleKey);
        ((TextView) findViewById(R.id.tv_sign_in_content)).setText(signInValue);
        findViewById(R.id.btn_sign_in_exit).setOnClickListener(new ExitSignInLeaveClickListener(this));
        findViewById(R.id.btn_sign_in_go).setOnClickListener(new ExitSignInGoClickListener(this));
    }
}
