/*
 * Handles a tap on a new-user task row built by renderMinePage. It logs the task id, then either
 * asks a logged-out user to log in or routes to the task's URL with its point values attached.
 */
package com.obraren.vipgift.main.mine;

import android.net.Uri;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obraren.vipgift.business.statistics.EventTracker;
import com.obraren.vipgift.main.home.analytics.HomeItemHelper;
import com.obraren.vipgift.main.login.LoginGuideDialog;
import com.obraren.vipgift.main.mine.model.NewUserTaskBean;

class NewUserTaskClickListener implements View.OnClickListener {
    final NewMineFragment fragment;
    final NewUserTaskBean task;

    NewUserTaskClickListener(NewMineFragment fragment, NewUserTaskBean task) {
        this.fragment = fragment;
        this.task = task;
    }

    @Override
    public void onClick(View view) {
        EventTracker.getInstance(this.fragment.getContext()).track("mine_item", String.valueOf(this.task.getTaskId()));
        String linkUrl;
        // The login dialog appears only when the redirect URL contains the
        // "operateType=1&checkLogin=true" marker and the account is not logged in. Every other
        // case navigates, whether the user is logged in or not.
        if (this.task.getRedirectUrl().contains("newUserTask?operateType=1&checkLogin=true") && !this.fragment.accountService.isLogin(this.fragment.getContext().getApplicationContext())) {
            LoginGuideDialog loginDialog = new LoginGuideDialog(this.fragment.getContext());
            loginDialog.setContent("绑定微信即得0.5元", "登录后才可以去绑定");
            loginDialog.show();
        } else {
            // Unlike the product and broadcast listeners, only tabValue is appended here, with no
            // task id, for example "1002".
            linkUrl = HomeItemHelper.appendPathId(this.task.getRedirectUrl(), "" + this.fragment.tabValue);
            // point and pointType are passed as ARouter extras under those key names, so the
            // receiving page must read the same keys.
            ARouter.getInstance().build(Uri.parse(linkUrl)).withDouble("point", this.task.getPoint()).withInt("pointType", this.task.getPointType()).navigation();
        }

    }
}
