/*
 * Startup presenter for the main screen. It looks up the account service, sends activation uploads
 * on first launch or retries them, starts the background loads for tab data, layers and mall
 * eligibility, and polls order red packets and tasks on each resume. Network results come back on
 * RedpacketResponseListener and the TabDataLoader listeners, which post EventBus events. onDestroy
 * clears the context, and the red packet listener checks that field before it posts anything.
 */
package com.obraren.vipgift.main.main.startup;

import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.obraren.vipgift.base.thread.ThreadHelper;
import com.obraren.vipgift.base.utils.DateUtils;
import com.obraren.vipgift.base.utils.NotificationUtils;
import com.obraren.vipgift.business.account.AccountService;
import com.obraren.vipgift.business.config.AppConfig;
import com.obraren.vipgift.business.layer.LayerManager;
import com.obraren.vipgift.business.mall.IMallService;
import com.obraren.vipgift.business.presenter.LifecyclePresenter;
import com.obraren.vipgift.business.utils.PersonalizationUtils;
import com.obraren.vipgift.business.utils.PreferenceHelper;
import com.obraren.vipgift.main.main.RedpacketDialogManager;
import com.obraren.vipgift.main.main.tabdata.TabDataLoader;
import com.obraren.vipgift.main.mall.MallDataRequester;
import com.obraren.vipgift.main.task.manager.TaskManager;

import org.json.JSONException;
import org.json.JSONObject;

public class MainPresenter implements LifecyclePresenter {

    private AccountService accountService;
    /**
     * Package-private so that InitBackgroundTask and RedpacketResponseListener can read it. Set to
     * null in onDestroy.
     */
    Context context;

    public MainPresenter(Context context) {
        this.context = context;
        this.accountService = (AccountService) ARouter.getInstance().build("/account/provider/AccountServiceImp").navigation();

        // Initializes the red packet dialog manager and clears expired entries when the presenter
        // is created, before any red packet response can arrive.
        RedpacketDialogManager.getInstance().init();
        RedpacketDialogManager.getInstance().clearExpired(true);
    }

    public void checkFirstLaunch() {
        PreferenceHelper preferenceHelper = PreferenceHelper.getInstance(context);
        //第一次激活
        if (preferenceHelper.getBoolean("show_guide_main", true)) {
            accountService.uploadDeviceActivate();
            accountService.uploadBehaviorData();
            accountService.uploadCustomInfo();
            preferenceHelper.putString("first_day_active", DateUtils.getTodayDate());
            preferenceHelper.commit();
        } else {
            //之前激活失败，必须重新激活一次
            if (preferenceHelper.getBoolean("upload_device_activate_fail", false)) {
                // The retry flag is cleared before the upload starts. The upload itself gets one
                // more attempt here per launch.
                preferenceHelper.putBoolean("upload_device_activate_fail", false);
                preferenceHelper.apply();
                accountService.uploadDeviceActivate();
            } else {
                int versionType = PersonalizationUtils.getSex(context);
                // A value of 0 from getSex means no preference, so updateVersionType is called
                // only for a nonzero value.
                if (versionType != 0) {
                    ((AccountService) ARouter.getInstance().build("/account/provider/AccountServiceImp").navigation()).updateVersionType(versionType);
                }
            }
        }
    }

    public void initBackgroundData() {
        PreferenceHelper.preload(context);


        IMallService mallService = (IMallService) ARouter.getInstance().build("/mall/provider/MallService").navigation();
        mallService.judgeZeroBuyNewUserQualifications();

        // The singletons get the application context, so they do not keep this presenter's
        // context. fetchTabData reports its result through MainTabEvent events.
        TabDataLoader.getInstance(context.getApplicationContext()).fetchTabData();
        LayerManager.getInstance(context.getApplicationContext()).loadLayers();
    }

    /**
     * 在子线程中执行初始化任务
     */
    public void runInBackground() {
        ThreadHelper.runInBackground(new InitBackgroundTask(this));
    }

    public void loadRedpacket() {
        MallDataRequester requester = new MallDataRequester(context);
        try {
            // The response goes to RedpacketResponseListener, which posts a MallEvent with the
            // total count. Only exceptions thrown while sending are caught here.
            requester.requestOrderRedpacket(new RedpacketResponseListener(this), null, AppConfig.isDebug());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 上报通知权限状态
     */
    public void trackNotificationStatus() {
        boolean enable = NotificationUtils.isNotificationEnabled(context);
        JSONObject pObject = new JSONObject();
        try {
            // The notification-enabled flag is sent as the single property of an analytics event
            // with the same name.
            pObject.put("if_allow_notification", enable);
            SensorsDataAPI.sharedInstance().track("if_allow_notification", pObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onResume() {
        // Runs on every resume, so the red packet count and task list are fetched again each time
        // the screen comes back.
        loadRedpacket();
        TaskManager.getInstance(context).refreshTasks();
    }

    @Override
    public void onPause() {

    }

    @Override
    public void onDestroy() {
        // After this, RedpacketResponseListener drops any response that arrives late.
        context = null;
    }
}
