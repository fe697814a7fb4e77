/*
 * Widens the activity's progress bar as the WebView loads, as a fraction of the screen width.
 */
package com.obraren.vipgift.main.mycarts;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.obraren.vipgift.base.utils.DensityUtils;

class ProgressChromeClient extends WebChromeClient {
    final MyCartsActivity activity;

    ProgressChromeClient(MyCartsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        if (newProgress != 100) {
            if (activity.mProgressBar.getVisibility() == View.INVISIBLE) {
            }
            // Example: progress 40 on a 1080-pixel screen gives a width of 432; at 100 the width
            // is left as it was.
            activity.progressBarParams.width = (int) ((newProgress / 100.0) * DensityUtils.getScreenWidth());
            activity.mProgressBar.setLayoutParams(activity.progressBarParams);
        }
    }
}
