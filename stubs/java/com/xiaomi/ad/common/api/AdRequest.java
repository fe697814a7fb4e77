/*
 * Stand-in for the Mimo ad plugin (com.xiaomi.ad), an ad service that is not rebuilt here: it
 * loads no real ad. Its native ads "load" a plain view after a moment, or fail when the system
 * property mimo.ad.fill is "false", and raise the events that the SDK's listeners handle.
 */
package com.xiaomi.ad.common.api;

import org.json.JSONException;
import org.json.JSONObject;

public class AdRequest {
    public String upId;
    public int adCount;

    /** The request as the plugin's load takes it: JSON. */
    @Override
    public String toString() {
        try {
            return new JSONObject().put("upId", upId).put("adCount", adCount).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
