package com.obraren.vipgift.main.legendary;

import android.view.View;

/**
 * The classify guide's close image: the guide is not shown again.
 */
class ClassifyGuideCloseClickListener implements View.OnClickListener {
    final SearchGuideDialog dialog;

    ClassifyGuideCloseClickListener(SearchGuideDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.helper.putBoolean(SearchGuideDialog.SHOW_CLASSIFY_KEY, false);
        dialog.helper.commit();
        dialog.dismiss();
    }
}
