/*
 * Stand-in for the Mimo ad plugin (com.xiaomi.ad), an ad service that is not rebuilt here: it
 * loads no real ad. Its native ads "load" a plain view after a moment, or fail when the system
 * property mimo.ad.fill is "false", and raise the events that the SDK's listeners handle.
 */
package com.xiaomi.ad.intent;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

public class IntentBuilder {
    private final Intent intent = new Intent();
    private String activityName;

    public IntentBuilder setPositionId(String positionId) {
        intent.putExtra("positionId", positionId);
        return this;
    }

    public IntentBuilder setUpId(String upId) {
        intent.putExtra("upId", upId);
        return this;
    }

    public IntentBuilder setAdType(String adType) {
        intent.putExtra("adType", adType);
        return this;
    }

    public IntentBuilder setActivityName(String activityName) {
        this.activityName = activityName;
        return this;
    }

    /** An intent for the named activity of the caller's package, new task. */
    public Intent build(Context context) {
        intent.setComponent(new ComponentName(context.getPackageName(), activityName));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }
}
