/*
 * A routed screen for one topic. Its title, tab id, path id and ranking flag are filled from the
 * launching Intent by ARouter autowiring. It sets up a title bar whose back button closes the
 * screen, and hosts a full-screen LegendaryCouponFragment that carries the same values. On create
 * it sends a page-show event to the analytics SDK and a show event to EventTracker. On destroy it
 * reports the time shown and posts an ActivityEvent with code 14 and the tab id on EventBus.
 */
package com.obraren.vipgift.main.legendary;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.obraren.vipgift.base.utils.StatusBarUtils;
import com.obraren.vipgift.business.activity.BaseActivity;
import com.obraren.vipgift.business.tracking.EventTracker;
import com.obraren.vipgift.business.tracking.TrackEvents;
import com.obraren.vipgift.business.tracking.TrackKeys;
import com.obraren.vipgift.business.net.NetRequestHelper;
import com.obraren.vipgift.business.utils.AppInfoProvider;
import com.obraren.vipgift.business.view.SuperCommonActionbar;
import com.obraren.vipgift.main.R;
import com.obraren.vipgift.main.home.event.ActivityEvent;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

@Route(path = "/main/legendary/LegendarySecondActivity")
public class LegendarySecondActivity extends BaseActivity {

    /**
     * onCreate reads these four fields, so they must be injected before it uses them. Missing
     * extras leave title and pathId null and the two ints at 0.
     */
    @Autowired
    protected String title;
    @Autowired
    protected int tabId;
    @Autowired
    protected String pathId;
    @Autowired
    protected int showRanking;

    @Override
    protected boolean isDefaultStatusBar() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setStatusBarMode(this, false);
        setContentView(R.layout.activity_legendary_second);

        SuperCommonActionbar actionbar = findViewById(R.id.title_bar);
        actionbar.setTitle(title);
        actionbar.getBackButton().setOnClickListener(new LegendarySecondBackClickListener(this));

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        LegendaryCouponFragment rankListFragment = new LegendaryCouponFragment();
        Bundle bundle = new Bundle();
        // The fragment gets tabId under "key_tab_value" and the ranking flag under
        // "isShowRanking", and fullScreenKey is set to true for this host.
        bundle.putInt("key_tab_value", tabId);
        bundle.putString("pathId", pathId);
        bundle.putString("title", title);
        bundle.putInt("isShowRanking", showRanking);
        bundle.putBoolean(LegendaryCouponFragment.fullScreenKey, true);
        rankListFragment.setArguments(bundle);
        // After a recreation the fragment manager restores the earlier fragment. Adding only on a
        // fresh start avoids a second copy; otherwise the fragment built above is dropped and
        // commit runs with nothing added.
        if (savedInstanceState == null) {
            transaction.add(R.id.root_layout, rankListFragment);
        }
        transaction.commit();

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(TrackKeys.CURRENT_PAGE, AppInfoProvider.getInstance().getCurrentPage());
            jsonObject.put(TrackKeys.PREVIOUS_PAGE, AppInfoProvider.getInstance().getPreviousPage());
            jsonObject.put(TrackKeys.TAB_ID, tabId);
            jsonObject.put(TrackKeys.TAB_NAME, title);
            jsonObject.put(TrackKeys.PAGE_TYPE,"专题");
            // Logged in means a non-empty access token. Network is always reported as present.
            jsonObject.put(TrackKeys.IS_LOGIN, !TextUtils.isEmpty(NetRequestHelper.getAccessToken()));
            jsonObject.put(TrackKeys.HAS_NETWORK, true);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        SensorsDataAPI.sharedInstance().track(TrackEvents.PAGE_SHOW, jsonObject);
        // Pairs with the call in onDestroy, which sends the same page, tab id and pathId under
        // "special_topic_show_time" with the duration as text.
        EventTracker.getInstance(this).track("show","legendary_second_page","special_topic_show","",String.valueOf(tabId),"","",pathId);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        String time = String.valueOf(getEventDuration());
        EventTracker.getInstance(this).track("show","legendary_second_page","special_topic_show_time","",String.valueOf(tabId),"",time, pathId);
        EventBus.getDefault().post(new ActivityEvent(14, Integer.valueOf(tabId)));
    }
}
