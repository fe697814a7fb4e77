/*
 * Stand-in for Xiaomi analytics (com.xiaomi.analytics), a reporting service that is not rebuilt
 * here: actions are kept in memory and logged, not sent anywhere.
 */
package com.xiaomi.analytics;

import java.util.LinkedHashMap;
import java.util.Map;

public class Action {
    public final Map<String, Object> params = new LinkedHashMap<>();

    public Action addParam(String key, String value) {
        params.put(key, value);
        return this;
    }

    public Action addParam(String key, int value) {
        params.put(key, value);
        return this;
    }

    public Action addParam(String key, long value) {
        params.put(key, value);
        return this;
    }
}
