package com.obraren.vipgift.business.ad.thirdparty;

import android.content.Context;

import com.obraren.vipgift.business.ad.bean.DspInfo;
import com.obraren.vipgift.business.utils.UrlRouter;

/**
 * Third-party ads placed in the lists: a click opens the ad's landing page.
 */
public class ThirdPartyAdLoader {

    private static ThirdPartyAdLoader instance;

    public static synchronized ThirdPartyAdLoader getInstance(Context context) {
        if (instance == null) {
            instance = new ThirdPartyAdLoader();
        }
        return instance;
    }

    public void handleClick(Context context, DspInfo dspInfo) {
        UrlRouter.navigate(dspInfo.getUrl(), context);
    }
}
