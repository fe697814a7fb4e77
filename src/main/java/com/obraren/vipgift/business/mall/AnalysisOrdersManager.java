package com.obraren.vipgift.business.mall;

import android.content.Context;

import com.obraren.vipgift.business.utils.PreferenceHelper;

/**
 * Keeps when the user last went to their Taobao pages (orders, cart), so that the orders placed
 * since can be read from the Taobao order page.
 */
public class AnalysisOrdersManager {
    static final String ENTER_TAOBAO_TIME = "enter_taobao_time";
    private final Context context;

    private AnalysisOrdersManager(Context context) {
        this.context = context.getApplicationContext();
    }

    public static AnalysisOrdersManager getInstance(Context context) {
        return new AnalysisOrdersManager(context);
    }

    /** The user opened one of their Taobao pages now. */
    public void enterTaobao() {
        PreferenceHelper helper = PreferenceHelper.getInstance(context);
        helper.putLong(ENTER_TAOBAO_TIME, System.currentTimeMillis());
        helper.apply();
    }
}
