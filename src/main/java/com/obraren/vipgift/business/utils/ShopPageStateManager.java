package com.obraren.vipgift.business.utils;

import android.content.Context;

import com.obraren.vipgift.base.utils.DateUtils;
import com.obraren.vipgift.business.config.AppConfig;
import com.obraren.vipgift.business.event.TaskEvent;
import com.obraren.vipgift.business.net.BaseApiRequest;
import com.obraren.vipgift.business.net.JsonPostRequest;
import com.obraren.vipgift.business.net.NetRequestHelper;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * What the shop pages share while the app runs: the promotion being viewed per promotion type,
 * the products the user has browsed (each one finishes a round of the browse task on the server),
 * and the task to refresh after a sign-in.
 */
public class ShopPageStateManager extends BaseApiRequest {
    static final int TASK_BROWSE_PRODUCT = 2014;
    private static final int FUN_TASK_FINISH = 11040;
    private static final int FUN_TASK_STATE = 11041;
    /** The coins a round of the browse task pays. */
    static final int BROWSE_TASK_COINS = 10;

    static Context appContext;
    private static ShopPageStateManager instance;

    final PreferenceHelper preferences;
    /** The tip of the last task finished, shown with its reward. */
    String rewardTip;
    final StateHelper stateHelper = new StateHelper();

    /** promotion type -> {promotion id, state, position, product id} */
    private final Map<Integer, Object[]> promotions = new HashMap<>();
    private final Set<String> shownProducts = new HashSet<>();
    private int pendingRefreshId;

    private ShopPageStateManager(Context context) {
        super(context);
        preferences = PreferenceHelper.getInstance(this.context);
    }

    public static synchronized ShopPageStateManager getInstance(Context context) {
        if (instance == null) {
            appContext = context.getApplicationContext();
            instance = new ShopPageStateManager(appContext);
        }
        return instance;
    }

    @Override
    protected String getServerName() {
        return "quAccount";
    }

    public void recordPromotion(int promotionId, int promotionType, int state, int position, String productId) {
        promotions.put(promotionType, new Object[]{promotionId, state, position, productId});
    }

    public void removePromotion(int promotionType) {
        promotions.remove(promotionType);
    }

    /** Back on the main page: the promotions viewed are over. */
    public void reset() {
        promotions.clear();
    }

    /** How long a product must be viewed to count as browsed; -1: more than 3 s since resuming. */
    public int getShowDuration() {
        return -1;
    }

    /** A product viewed long enough: the first view of each finishes a round of the browse task. */
    public void markProductShown(String productId) {
        if (shownProducts.add(productId)) {
            preferences.putString("source_id_commodity", productId);
            preferences.apply();
            finishTask(TASK_BROWSE_PRODUCT, shownProducts.size());
        }
    }

    private void finishTask(int taskId, int count) {
        String time = DateUtils.getCurrentTime();
        post(FUN_TASK_FINISH, taskId, new TaskFinishListener(this, taskId, time, count, BROWSE_TASK_COINS), new TaskFinishErrorListener(this));
    }

    public int getPendingRefreshId() {
        return pendingRefreshId;
    }

    /** After a sign-in: asks the server again whether that task is finished. */
    public void refresh(int refreshId) {
        pendingRefreshId = refreshId;
        post(FUN_TASK_STATE, refreshId, new TaskStateResponseListener(this, refreshId), new SilentErrorListener(this));
    }

    void handleTaskStateJsonResponse(JSONObject response, int taskId) {
        preferences.putBoolean("task_is_finish_key" + taskId, response.optInt("state") == 1);
        preferences.apply();
    }

    private void post(int funId, int taskId, com.android.volley.Response.Listener<JSONObject> listener,
                      com.android.volley.Response.ErrorListener errorListener) {
        JSONObject params = NetRequestHelper.createCommonParams(context);
        try {
            params.put("taskId", taskId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        requestQueue.add(new JsonPostRequest(NetRequestHelper.buildUrl(funId, getServerName(), AppConfig.isDebug()),
                NetRequestHelper.buildRequestBody(params, AppConfig.isDebug()), listener, errorListener));
    }

    /** The new-user task: browsed enough products today. */
    class StateHelper {
        void onNewUserTaskComplete() {
            preferences.putInt("new_user_task_today_is_finish_key", 1);
            preferences.apply();
            EventBus.getDefault().post(new TaskEvent(1001));
        }
    }
}
