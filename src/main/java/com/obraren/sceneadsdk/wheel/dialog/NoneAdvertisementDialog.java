/*
 * Shows a dialog that touching outside does not close, sized by a width resource, with two buttons
 * that both just dismiss it. The constructor passes the layout to CustomDialog, and onCreate then
 * sizes the window and wires both buttons to onClick.
 */
package com.obraren.sceneadsdk.wheel.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.obraren.sceneadsdk.R;
import com.obraren.sceneadsdk.view.CustomDialog;

/**
 * 无视频可看弹窗
 */
public class NoneAdvertisementDialog extends CustomDialog implements View.OnClickListener {

    public NoneAdvertisementDialog(Context context) {
        super(context, R.layout.scene_ad_sdk__none_advertisement_dialog);
        setCanceledOnTouchOutside(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setupWindowSize();
        bindClickListeners();
    }

    /**
     * Width comes from a dimension resource rounded to whole pixels and height wraps the content,
     * so the dialog is as tall as its layout.
     */
    private void setupWindowSize() {
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = getContext().getResources().getDimensionPixelSize(R.dimen.sceneadsdk_winning_dialog_width);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
    }

    private void bindClickListeners() {
        findViewById(R.id.sceneAdSdk_noneAdDialogClose).setOnClickListener(this);
        findViewById(R.id.sceneAdSdk_noneAdDialogAgain).setOnClickListener(this);
    }


    /**
     * Both registered buttons share this handler, so neither behaves differently and each click
     * just dismisses.
     */
    @Override
    public void onClick(View view) {
        dismiss();
    }

}
