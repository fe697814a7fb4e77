/*
 * Reads the string set stored under "history" in the "jump_history" preferences and shows it as a
 * pick list. Choosing an entry writes it into the fragment's test URL field, and no dialog appears
 * when the set is missing or empty.
 */
package com.obraren.vipgift.main.temp;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.view.View;

import java.util.Set;

/**
 * Lists the URLs saved by TempTestUrlJumpClickListener and puts the chosen one back into the test
 * URL box.
 */
class TempJumpHistoryClickListener implements View.OnClickListener {
    TempJumpHistoryClickListener(TempFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        SharedPreferences sp = fragment.getActivity().getSharedPreferences("jump_history", Context.MODE_PRIVATE);
        Set<String> stringSet = sp.getStringSet("history", null);
        if (stringSet != null && !stringSet.isEmpty()) {
            // Set iteration order is not defined, so the list order may differ from the order the
            // URLs were saved; which indexes into this same array.
            String[] items = stringSet.toArray(new String[0]);
            new AlertDialog.Builder(fragment.getActivity()).setItems(items, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    fragment.testUrlEdit.setText(items[which]);
                }
            }).show();
        }
    }


    final private TempFragment fragment;
}
