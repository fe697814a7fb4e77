/*
 * Trims the typed URL and, if it is non-empty, routes it through ARouter to the common web view
 * activity with the header enabled. It then adds the URL to the "history" string set in the
 * "jump_history" preferences. Because the history is a set, saving the same URL twice leaves a
 * single entry.
 */
package com.obraren.vipgift.main.temp;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.alibaba.android.arouter.launcher.ARouter;

import java.util.HashSet;
import java.util.Set;

/**
 * Opens the typed URL in the common web view, then adds it to the "jump_history" list that
 * TempJumpHistoryClickListener shows.
 */
class TempTestUrlJumpClickListener implements View.OnClickListener {
    TempTestUrlJumpClickListener(TempFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        String trim = fragment.testUrlEdit.getText().toString().trim();
        if (TextUtils.isEmpty(trim)) {
            // A blank or whitespace-only entry only shows this toast; nothing is routed or stored.
            Toast.makeText(v.getContext(), "输入测试url", Toast.LENGTH_SHORT).show();
        } else {
            ARouter.getInstance().build("/web/CommonWebViewActivity")
                    .withString("htmlUrl", trim)
                    .withBoolean("withHead", true)
                    .navigation();

            // The history is written after navigation has been requested. apply updates the
            // in-memory preferences at once and saves to disk later, so the history dialog can
            // list the new entry right away.
            SharedPreferences sp = fragment.getActivity().getSharedPreferences("jump_history", Context.MODE_PRIVATE);
            Set<String> stringSet = sp.getStringSet("history", null);
            if (stringSet == null) {
                stringSet = new HashSet<>();
            } else {
                // the set returned by SharedPreferences must not be modified in place
                stringSet = new HashSet<>(stringSet);
            }
            // For example, after "a" and "b" are saved, saving "a" again leaves the set unchanged
            // at two entries.
            stringSet.add(trim);
            sp.edit().putStringSet("history", stringSet).apply();
        }
    }


    final private TempFragment fragment;
}
