/*
 * Inflates the given layout once in the constructor and installs it as the dialog's content in
 * onCreate, so getContentView can be used to look up child views before the dialog is ever shown.
 * It also records whether the dialog is between onStop and onStart, and keeps exceptions thrown by
 * show or dismiss from reaching the caller.
 */
package com.obraren.sceneadsdk.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.StyleRes;
import android.view.LayoutInflater;
import android.view.View;

import com.obraren.sceneadsdk.R;
import com.obraren.sceneadsdk.log.LogUtil;

public class CustomDialog extends Dialog {

    private static final String TAG = "CustomDialog";
    private int layoutId;
    private boolean stopped;
    protected View contentView;

    public CustomDialog(@NonNull Context context, int layoutId) {
        this(context, R.style.SceneSdkCustomDialog, layoutId);
    }

    public CustomDialog(@NonNull Context context, @StyleRes int themeResId, int layoutId) {
        super(context, themeResId);
        this.layoutId = layoutId;
        // Inflated with a null parent, so the root's layout params from the XML are not applied;
        // the view is ready right after construction, not just after onCreate.
        contentView = LayoutInflater.from(getContext()).inflate(this.layoutId, null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(contentView);
    }

    /**
     * True after onStop and false again after onStart; before the first start it is false.
     */
    protected boolean isStopped() {
        return this.stopped;
    }

    @Override
    protected void onStop() {
        this.stopped = true;
        super.onStop();
    }

    @Override
    protected void onStart() {
        this.stopped = false;
        super.onStart();
    }

    /**
     * 获取dialog的内容视图
     *
     * @return 内容视图
     */
    public View getContentView() {
        return contentView;
    }

    @Override
    public void dismiss() {
        // Any exception from dismissing is dropped without logging, while show below at least logs
        // the message.
        try {
            super.dismiss();
        }catch (Exception e){}
    }

    @Override
    public void show() {
        try {
            super.show();
        }catch (Exception e){
            LogUtil.log(TAG, e.getMessage());
        }
    }
}
