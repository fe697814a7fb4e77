/*
 * Static bridge between the SDK and its host app. init builds one AdInitParams from string
 * resources and sets up each adapter. The login state comes from the account token, which is
 * looked up through ARouter on every call.
 */
package com.obraren.sceneadsdk.adapter;

import android.app.Activity;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obraren.sceneadsdk.R;
import com.obraren.vipgift.business.account.AccountService;

/**
 * SDK 与宿主应用之间：广告平台初始化，应用账号的登录状态、token 与登录页
 */
public class AdSdkHelper {

    /**
     * 初始化各广告平台并申请它们需要的权限
     */
    public static void init(Activity activity) {
        AdInitParams params = new AdInitParams(
                activity.getString(R.string.sceneadsdk_csj_app_name),
                activity.getString(R.string.sceneadsdk_csj_app_id),
                activity.getString(R.string.sceneadsdk_gdt_app_id),
                activity.getString(R.string.sceneadsdk_xiaomi_app_id));
        for (BaseAdapter adapter : AdLoaderFactory.getInstance().getAdapters()) {
            adapter.init(activity.getApplicationContext(), params);
            // Permissions are requested from the activity right after each adapter's init, adapter
            // by adapter in factory order.
            adapter.applyPermissions(activity);
        }
    }

    /**
     * 应用账号的 token，未登录时为空
     */
    public static String getUserToken() {
        AccountService accountService = (AccountService) ARouter.getInstance()
                .build("/account/provider/AccountServiceImp").navigation();
        // A missing account provider yields a null token, which isUserLogin treats as logged out,
        // as it does an empty one.
        return accountService == null ? null : accountService.getAccessToken();
    }

    public static boolean isUserLogin() {
        return !TextUtils.isEmpty(getUserToken());
    }

    /**
     * 打开应用的登录页
     */
    public static void openLoginPage() {
        ARouter.getInstance().build("/account/login/LoginActivity").navigation();
    }
}
