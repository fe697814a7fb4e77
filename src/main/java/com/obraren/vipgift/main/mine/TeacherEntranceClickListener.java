/*
 * Opens the teacher-center URL that renderMinePage stores in teacherRedirectUrl and logs the tap
 * to both analytics services.
 */
package com.obraren.vipgift.main.mine;

import android.text.TextUtils;
import android.view.View;

import com.umeng.analytics.MobclickAgent;
import com.obraren.vipgift.business.statistics.EventTracker;
import com.obraren.vipgift.business.utils.UrlRouter;

class TeacherEntranceClickListener implements View.OnClickListener {
    final NewMineFragment fragment;

    TeacherEntranceClickListener(NewMineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // teacherRedirectUrl starts as "" and holds whatever the last renderMinePage set. Before
        // the first render, or when the server sends no URL, a tap does nothing and sends no
        // analytics events.
        if (!TextUtils.isEmpty(this.fragment.teacherRedirectUrl)) {
            UrlRouter.navigate(this.fragment.teacherRedirectUrl, this.fragment.getContext());
            MobclickAgent.onEvent(this.fragment.getContext().getApplicationContext(), "mine_page_teacher_entrance_click");
            EventTracker.getInstance(this.fragment.getContext()).track("teacher_entrance", "");
        }

    }
}
