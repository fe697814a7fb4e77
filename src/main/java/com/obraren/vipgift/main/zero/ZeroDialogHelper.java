/*
 * Decides whether the dialog for type 2, 4 or 5 may be shown, and posts the matching Show task to
 * the UI thread through ThreadHelper. Each type has its own preference flag, and a flag that is
 * already true stops the dialog. The context is passed as a WeakReference so that a task still
 * waiting to run does not keep the context alive.
 */
package com.obraren.vipgift.main.zero;

import android.content.Context;

import com.obraren.vipgift.base.thread.ThreadHelper;
import com.obraren.vipgift.business.utils.PreferenceHelper;

import java.lang.ref.WeakReference;

/**
 * 0元购弹窗工具类
 */
public class ZeroDialogHelper {
    /**
     * Schedules the dialog for the given type unless it was already shown.
     * Returns true when a dialog was scheduled.
     */
    public static boolean showZeroDialog(Context context, int type) {
        WeakReference<Context> contextWeakRef = new WeakReference<>(context);
        // Any other type, for example 3, returns false without reading preferences.
        if (type == 2 || type == 4 || type == 5) {
            PreferenceHelper helper = PreferenceHelper.getInstance(context);
            if (type == 2) {
                if (helper.getBoolean("dialog_zero_type_2_show", false)) {
                    return false;
                }
                // The flag is only read here; for type 4, ZeroReGetDialog sets it when it is
                // built.
                ThreadHelper.runOnUiThread(new ShowType2DialogTask(contextWeakRef));

            } else if(type == 5) {
                if (helper.getBoolean("dialog_zero_type_5_show", false)) {
                    return false;
                }
                ThreadHelper.runOnUiThread(new ShowType5DialogTask(contextWeakRef));
            } else if (type == 4) {
                if (helper.getBoolean("dialog_zero_type_4_show", false)) {
                    return false;
                }
                ThreadHelper.runOnUiThread(new ShowType4DialogTask(contextWeakRef));
            }
            // True means a task was posted, not that a dialog appeared, because the task skips
            // showing if the context is gone by then.
            return true;
        }
        return false;
    }
}
