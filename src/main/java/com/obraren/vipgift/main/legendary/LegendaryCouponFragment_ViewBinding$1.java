/*
 * Butter Knife click listener that forwards each click it lets through to the fragment's
 * onClickNewUser; DebouncingOnClickListener decides which clicks reach doClick.
 */
package com.obraren.vipgift.main.legendary;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * The float icon's click, sent to the fragment's onClickNewUser.
 */
class LegendaryCouponFragment_ViewBinding$1 extends DebouncingOnClickListener {
    final LegendaryCouponFragment_ViewBinding binding;
    final LegendaryCouponFragment target;

    LegendaryCouponFragment_ViewBinding$1(LegendaryCouponFragment_ViewBinding binding, LegendaryCouponFragment target) {
        this.binding = binding;
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        target.onClickNewUser(v);
    }
}
