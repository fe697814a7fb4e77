/*
 * Each setter registers one boolean super property on the analytics SDK's shared instance, so
 * later events carry that value until it is set again.
 */
package com.obraren.vipgift.business.tracking;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The user's function states, sent with every analytics event as super properties.
 */
public class FunctionStatusHelper {

    private static void register(String key, boolean value) {
        try {
            // On a JSON failure the error is only printed and nothing is registered.
            SensorsDataAPI.sharedInstance().registerSuperProperties(new JSONObject().put(key, value));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void setTaobaoAuthorized(boolean authorized) {
        register("is_taobao_authorized", authorized);
    }

    public static void setMaleSelected(boolean male) {
        register("is_male_selected", male);
    }
}
