/*
 * Stand-in for the Mimo ad plugin (com.xiaomi.ad), an ad service that is not rebuilt here: it
 * loads no real ad. Its native ads "load" a plain view after a moment, or fail when the system
 * property mimo.ad.fill is "false", and raise the events that the SDK's listeners handle.
 */
package com.xiaomi.ad.api;

import android.view.View;

public interface IPluginMimoNativeAd {
    void init(String upId, String configKey, IPluginMimoNativeAdListener listener) throws Exception;

    void load(String request) throws Exception;

    View getView(View convertView, int type, Object extra) throws Exception;

    void destroy() throws Exception;

    int getCirculationMaxTime(String key) throws Exception;

    long getGlobalRefreshInterval() throws Exception;
}
