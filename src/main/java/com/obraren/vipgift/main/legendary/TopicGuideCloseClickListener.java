package com.obraren.vipgift.main.legendary;

import android.view.View;

/**
 * The topic guide's close image: the guide is not shown again.
 */
class TopicGuideCloseClickListener implements View.OnClickListener {
    final SearchGuideDialog dialog;

    TopicGuideCloseClickListener(SearchGuideDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.helper.putBoolean(SearchGuideDialog.SHOW_KEY, false);
        dialog.helper.commit();
        dialog.dismiss();
    }
}
