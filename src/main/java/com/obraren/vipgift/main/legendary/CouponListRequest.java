package com.obraren.vipgift.main.legendary;

import android.content.Context;

import com.android.volley.Response;
import org.json.JSONObject;
import com.obraren.vipgift.business.config.AppConfig;
import com.obraren.vipgift.business.net.BaseApiRequest;
import com.obraren.vipgift.business.net.JsonPostRequest;
import com.obraren.vipgift.business.net.NetRequestHelper;
import com.obraren.vipgift.business.utils.PersonalizationUtils;

/**
 * Every request made by this class goes to the "quMall" server name.
 */
public class CouponListRequest extends BaseApiRequest {

    public CouponListRequest(Context context) {
        super(context);
    }

    /**
     * 专题页面
     */
    public void requestTopicPage(int pageNum, int pageSize, String sorted, int topicId, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) throws Exception {
        String url = NetRequestHelper.buildUrl(30307, getServerName(), AppConfig.isDebug());

        JSONObject params = NetRequestHelper.createCommonParams(context);
        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);
        params.put("sorted", (Object) sorted);
        params.put("topicId", topicId);

        //增加个性化
        params.put("personal", PersonalizationUtils.getSex(context));
        // Body encoding uses the same debug flag that chose the URL.
        requestQueue.add(new JsonPostRequest(url, NetRequestHelper.buildRequestBody(params,  AppConfig.isDebug()), listener, errorListener));
    }


    @Override
    protected String getServerName() {
        return "quMall";
    }
}
