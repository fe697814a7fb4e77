/*
 * Stores the zero-buy qualification reply. An opStatus of 1 saves the countdown and a true flag;
 * any other value, including a missing field read as 0, saves false and leaves the earlier
 * countdown unchanged. The preferences are written with apply. Each of lessTag, moreTag, memo,
 * amount and imgUrl is then copied into UserManager only when non-empty, so empty fields keep the
 * earlier values.
 */
package com.obraren.vipgift.main.mall.service;

import android.text.TextUtils;

import com.android.volley.Response;
import com.obraren.vipgift.business.utils.PreferenceHelper;
import com.obraren.vipgift.business.utils.UserManager;

import org.json.JSONObject;

class ZeroBuyQualificationListener implements Response.Listener<JSONObject> {

    final MallServiceImpl service;

    ZeroBuyQualificationListener(MallServiceImpl service) {
        this.service = service;
    }

    @Override
    public void onResponse(JSONObject response) {
        handleQualificationResponse(response);
    }


    public void handleQualificationResponse(JSONObject response) {
        PreferenceHelper helper = PreferenceHelper.getInstance(service.context);
        //是否有资格
        int opStatus = response.optInt("opStatus");

        if (opStatus == 1) {
            // A missing zeroCountDown is stored as 0.
            helper.putLong("zero_buy_new_user_qualifications_count_down_key"
                    , response.optLong("zeroCountDown", 0));
            helper.putBoolean("has_zero_buy_new_user_qualifications_key", true);
        } else {
            helper.putBoolean("has_zero_buy_new_user_qualifications_key", false);
        }
        helper.apply();

        String lessTag = response.optString("lessTag");
        if(!TextUtils.isEmpty(lessTag)){
            UserManager.getInstance().setLessTag(lessTag);
        }

        String moreTag = response.optString("moreTag");
        if(!TextUtils.isEmpty(moreTag)){
            UserManager.getInstance().setMoreTag(moreTag);
        }

        String memo = response.optString("memo");
        if(!TextUtils.isEmpty(memo)){
            UserManager.getInstance().setMemo(memo);
        }

        // The amount arrives as text; a value that is not an integer, such as "12.5", makes
        // parseInt throw, and the previous amount is kept.
        String amount = response.optString("amount");
        if(!TextUtils.isEmpty(amount)){
            try {
                UserManager.getInstance().setAmount(Integer.parseInt(amount));
            }catch (Exception e){
                e.printStackTrace();
            }
        }

        String imgUrl = response.optString("imgUrl");
        if(!TextUtils.isEmpty(imgUrl)){
            UserManager.getInstance().setImgUrl(imgUrl);
        }
    }
}
