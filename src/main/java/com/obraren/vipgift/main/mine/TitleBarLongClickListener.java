/*
 * In debug builds a long press routes through ARouter to the dev-mode path; in other builds it
 * does nothing.
 */
package com.obraren.vipgift.main.mine;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obraren.vipgift.main.BuildConfig;

/**
 * 长按标题栏: 调试版进入开发者模式。
 */
class TitleBarLongClickListener implements View.OnLongClickListener {
    final NewMineFragment fragment;

    TitleBarLongClickListener(NewMineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onLongClick(View v) {
        if (BuildConfig.DEBUG) {
            ARouter.getInstance().build("/main/setting/EnterDevModeActivity").navigation();
        }
        // Returning false leaves the long press unconsumed by this listener.
        return false;
    }
}
