package com.obraren.vipgift.business.ad.dsp;

import android.content.Context;

import com.obraren.vipgift.business.ad.bean.DspInfo;
import com.obraren.vipgift.business.utils.UrlRouter;

/**
 * The app's own (DSP) ads: a click opens the ad's landing page.
 */
public class DspAdLoader {

    private static DspAdLoader instance;

    public static synchronized DspAdLoader getInstance(Context context) {
        if (instance == null) {
            instance = new DspAdLoader();
        }
        return instance;
    }

    /**
     * The positions place the ad in its module's grid (module, row, column) and in the list.
     */
    public void handleClick(Context context, DspInfo dspInfo, int modulePosition, int verticalPosition, int horizontalPosition, int listPosition) {
        UrlRouter.navigate(dspInfo.getUrl(), context);
    }
}
