/*
 * Volley success listener for the tab data request. It copies the response's settings into
 * UserManager and posts MainTabEvent SUCCESS when the response has a tab list.
 */
package com.obraren.vipgift.main.main.tabdata;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.obraren.vipgift.base.utils.DateUtils;
import com.obraren.vipgift.base.utils.ServerTimeStore;
import com.obraren.vipgift.business.utils.UserManager;
import com.obraren.vipgift.main.main.data.MainTabDataBean;
import com.obraren.vipgift.main.main.event.MainTabEvent;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

class TabDataResponseListener implements Response.Listener {
    final TabDataLoader owner;

    TabDataResponseListener(TabDataLoader tabdataloader) {
        super();
        owner = tabdataloader;
    }

    @Override
    public void onResponse(Object obj) {
        handleTabData((JSONObject) obj);
    }

    public void handleTabData(JSONObject response){
        try {
            // Any exception from here on, from parsing, date parsing or a null bean, is printed,
            // and no event is posted. Settings stored before the failure stay stored.
            MainTabDataBean tabBean = JSON.parseObject(response.toString(), MainTabDataBean.class);
            if (!TextUtils.isEmpty(tabBean.getCurrentTime())) {
                // The server clock is updated only when the response carries a current time. For
                // example, an empty value leaves the stored time unchanged.
                ServerTimeStore.getInstance().setServerTime(DateUtils.parseDate(tabBean.getCurrentTime()).getTime());
            }

            // Only the value 1 enables authorize-in-advance. Any other number disables it.
            UserManager.getInstance().setAuthorizeInAdvance(tabBean.getAuthorizeInAdvance() == 1);
            UserManager.getInstance().setZeroRoutUrl(tabBean.getZeroRoutUrl());
            UserManager.getInstance().setAuthorizeImgWithTaobao(tabBean.getAuthorizeImgWithTaobao());
            UserManager.getInstance().setAuthorizeImgWithoutTaobao(tabBean.getAuthorizeImgWithoutTaobao());
            UserManager.getInstance().setTabFontColor(tabBean.getTabFontColor());
            UserManager.getInstance().setTabFontSelectedColor(tabBean.getTabFontSelectedColor());
            UserManager.getInstance().setTabThemeBgImg(tabBean.getTabThemeBgImg());

            // Subscribers receive the whole bean. When the tab list is null, the settings above
            // are still applied, but no event is posted.
            if (tabBean.getTabList() != null) {
                MainTabEvent event = new MainTabEvent(MainTabEvent.STATE_SUCCESS, tabBean);
                EventBus.getDefault().post(event);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
