/*
 * Confirmation dialog with a title, a subtitle and two buttons. Their texts are set through
 * setters, and button clicks go to a ConfirmClickListener. The fields are read only once, in
 * initViews during onCreate, so the setters must be called before the dialog is created; later
 * calls do not change the views already shown. The window gets a fixed width from a dimension
 * resource and a height that wraps its content.
 */
package com.obraren.vipgift.business.view;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.obraren.vipgift.business.R;
import com.obraren.vipgift.business.dialog.BaseDialog;

public class CommonConfirmDialog extends BaseDialog implements View.OnClickListener{

    private String title;

    private String subTitle;

    private String positiveText;
    private String negativeText;

    private ConfirmClickListener listener;

    public CommonConfirmDialog(Activity activity) {
        super(activity, R.layout.business_common_confirm_dialog_layout);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        Context context = getContext();
        Resources resources = context.getResources();
        WindowManager.LayoutParams params = window.getAttributes();

        //设置宽度
        params.width = resources.getDimensionPixelOffset(R.dimen.business_common_confirm_dialog_width );
        //设置高度为包裹内容
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);

        initViews();
    }

    private void initViews(){
        TextView titleView = (TextView) findViewById(R.id.business_common_confirm_title);
        TextView subTitleView = (TextView) findViewById(R.id.business_common_confirm_subTitle);
        TextView positiveTextView = (TextView) findViewById(R.id.business_common_confirm_dialog_btn_a);
        TextView negativeTextView = (TextView) findViewById(R.id.business_common_confirm_dialog_btn_b);

        positiveTextView.setOnClickListener(this);
        negativeTextView.setOnClickListener(this);

        // A null title or button text hides that view, while a null subtitle leaves the subtitle
        // view shown with empty text.
        if (title != null){
            titleView.setText(title);
        }else {
            ViewUtils.hide(titleView);
        }
        subTitleView.setText(subTitle != null ? subTitle : "");

        if (positiveText != null){
            positiveTextView.setText(positiveText);
        }else {
            ViewUtils.hide(positiveTextView);
        }

        if (negativeText != null){
            negativeTextView.setText(negativeText);
        }else {
            ViewUtils.hide(negativeTextView);
        }

    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public void setPositiveText(String positiveText) {
        this.positiveText = positiveText;
    }

    public void setNegativeText(String negativeText) {
        this.negativeText = negativeText;
    }

    public void setConfirmListener(ConfirmClickListener confirmListener){
        this.listener = confirmListener;
    }


    /**
     * btn_a maps to the positive callback and btn_b to the negative one. Clicks made while no
     * listener is set are ignored, and the dialog does not dismiss itself here, so the listener
     * must do that if needed.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.business_common_confirm_dialog_btn_a) {
            if (listener != null)
                listener.onPositiveClick();
        } else if (id == R.id.business_common_confirm_dialog_btn_b) {
            if (listener != null)
                listener.onNegativeClick();
        }
    }

    /**
     * Callbacks for the two buttons; each one fires on every click of its button.
     */
    public interface ConfirmClickListener{
        void onPositiveClick();
        void onNegativeClick();
    }
}
