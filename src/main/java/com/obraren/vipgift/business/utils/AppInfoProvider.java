/*
 * Eagerly created singleton that gets the application context only when setCurrentPage first runs;
 * until then the channel falls back to the default and the version and device id are empty. Page
 * names are the activities' simple class names, guarded by the instance lock; device facts read
 * the stored context without locking.
 */
package com.obraren.vipgift.business.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import com.obraren.vipgift.base.utils.AppInfoUtils;
import com.obraren.vipgift.business.account.model.UserInfoBean;
import com.obraren.vipgift.business.common.DeviceIdHelper;
import com.obraren.vipgift.business.net.NetRequestHelper;

/**
 * The app's facts for analytics and requests: version, channel, device, user, and the pages the
 * user is on and came from (kept by the app's activities as they show).
 */
public class AppInfoProvider {

    private static final AppInfoProvider INSTANCE = new AppInfoProvider();
    private Context appContext;
    private String currentPage = "";
    private String previousPage = "";

    public static AppInfoProvider getInstance() {
        return INSTANCE;
    }

    /** Called as an activity shows. */
    public synchronized void setCurrentPage(Activity activity) {
        // Refreshed on every call, so the getters below work from the first shown activity onward.
        appContext = activity.getApplicationContext();
        String page = activity.getClass().getSimpleName();
        // Showing the same activity twice changes nothing: after A, B, B the current page is B and
        // the previous page is A.
        if (!page.equals(currentPage)) {
            previousPage = currentPage;
            currentPage = page;
        }
    }

    public synchronized String getCurrentPage() {
        return currentPage;
    }

    public synchronized String getPreviousPage() {
        return previousPage;
    }

    /**
     * Resets only the page names; the stored context stays, so device facts keep working.
     */
    public synchronized void clear() {
        currentPage = "";
        previousPage = "";
    }

    public String getChannel() {
        return appContext == null ? DeviceIdHelper.DEFAULT_CHANNEL : DeviceIdHelper.getChannel(appContext);
    }

    public String getVersion() {
        if (appContext == null) {
            return "";
        }
        try {
            return appContext.getPackageManager().getPackageInfo(appContext.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public String getDeviceId() {
        return appContext == null ? "" : AppInfoUtils.getDeviceId(appContext);
    }

    /** The signed-in user's id, or "". */
    public String getUserId() {
        UserInfoBean user = NetRequestHelper.getUserInfo();
        return user == null ? "" : String.valueOf(user.getId());
    }
}
