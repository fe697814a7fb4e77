package com.obraren.vipgift.main.zero.dialog;

import com.obraren.vipgift.main.mall.view.ZeroCountdownView;

/**
 * Closes the countdown dialog when its countdown runs out.
 */
class CountdownEndListener implements ZeroCountdownView.CountdownListener {
    final ZeroCountdownDialog dialog;

    CountdownEndListener(ZeroCountdownDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onCountdownEnd() {
        dialog.dismiss();
    }
}
