/*
 * Click handler for the developer page's Taobao box. It reads taobaoUrlEdit on every click and
 * trims it. Blank input shows a toast, and any other text goes to fragment.openTaobao.
 */
package com.obraren.vipgift.main.temp;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

/**
 * Passes the trimmed link to TempFragment.openTaobao. Empty input only shows a toast.
 */
class TempTaobaoJumpClickListener implements View.OnClickListener {
    TempTaobaoJumpClickListener(TempFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Input of only spaces trims to empty and takes the toast branch.
        String trim = fragment.taobaoUrlEdit.getText().toString().trim();
        if (TextUtils.isEmpty(trim)) {
            Toast.makeText(v.getContext(), "输入淘宝链接", Toast.LENGTH_SHORT).show();
        } else {
            fragment.openTaobao(trim);
        }
    }


    final private TempFragment fragment;
}
