package com.obraren.vipgift.business.common;

import android.content.Context;
import android.text.TextUtils;

import com.obraren.vipgift.business.utils.PreferenceHelper;

/**
 * The install channel: the one set on the developer page, else the app's own.
 */
public class DeviceIdHelper {

    public static final String DEFAULT_CHANNEL = "vipgift";

    public static String getChannel(Context context) {
        String channel = PreferenceHelper.getInstance(context).getString("temp_channel", "");
        return TextUtils.isEmpty(channel) ? DEFAULT_CHANNEL : channel;
    }
}
