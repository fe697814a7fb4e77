/*
 * Click handler for the developer page's route box. It reads routerUrlEdit on every click and
 * trims it. Blank input shows a toast, and anything else is navigated to with the fragment's
 * context.
 */
package com.obraren.vipgift.main.temp;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.obraren.vipgift.business.utils.UrlRouter;

/**
 * Hands the trimmed route text to UrlRouter. Empty input only shows a toast.
 */
class TempRouterJumpClickListener implements View.OnClickListener {
    TempRouterJumpClickListener(TempFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Input of only spaces trims to empty and shows the toast.
        String trim = fragment.routerUrlEdit.getText().toString().trim();
        if (TextUtils.isEmpty(trim)) {
            Toast.makeText(v.getContext(), "输入路由url", Toast.LENGTH_SHORT).show();
        } else {
            // Uses the fragment's context rather than the clicked view's.
            UrlRouter.navigate(trim, fragment.getContext());
        }
    }


    final private TempFragment fragment;
}
