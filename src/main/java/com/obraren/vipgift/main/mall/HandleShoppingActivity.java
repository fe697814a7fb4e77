/*
 * Parses the shopParams extra into ShopParams with fastjson, overlays it with the tracking extras
 * the caller sent, hands the result to MallNavigator.openProduct and then finishes, so the
 * activity never stays on screen.
 */
package com.obraren.vipgift.main.mall;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSON;
import com.obraren.vipgift.main.mall.bean.ShopParams;
import com.obraren.vipgift.main.mall.bean.StatisticsBean;

/**
 * The target of /mall/handleShopping: takes the product page's shop parameters and where the
 * product was opened, opens the product on Taobao with them, and closes.
 */
@Route(path = "/mall/handleShopping")
public class HandleShoppingActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        ShopParams shopParams = JSON.parseObject(intent.getStringExtra("shopParams"), ShopParams.class);
        // Without parsed params or a url nothing opens; the activity still finishes below.
        if (shopParams != null && !TextUtils.isEmpty(shopParams.getUrl())) {
            // pageId and moduleId keep the parsed values when their extras are absent; the other
            // int and boolean extras fall back to 0 or false, and absent string extras set null,
            // overwriting what the JSON held.
            shopParams.setPageId(intent.getIntExtra("pageId", shopParams.getPageId()));
            shopParams.setModuleId(intent.getIntExtra("moduleId", shopParams.getModuleId()));
            shopParams.setPositonType(intent.getIntExtra("productPositionType", 0));
            shopParams.setPathId(intent.getStringExtra("pathId"));
            shopParams.setSearchKey(intent.getStringExtra("searchKey"));
            shopParams.setProFatherSource(intent.getStringExtra("proFatherSource"));
            shopParams.setRecommend_source_type(intent.getStringExtra("recommendSourceType"));
            shopParams.setZero(intent.getBooleanExtra("showZeroBar", false));
            shopParams.setOrderActivityId(intent.getIntExtra("orderActivityId", 0));
            shopParams.setSearchKeyword(intent.getStringExtra("searchKeyword"));
            shopParams.setSearchType(intent.getStringExtra("searchType"));
            shopParams.setSearchWay(intent.getStringExtra("searchWay"));
            shopParams.setEntranceSequence(intent.getStringExtra("entranceSequence"));
            shopParams.setPushArriveId(intent.getStringExtra("pushArriveId"));
            shopParams.setHasVideo(intent.getBooleanExtra("hasVideo", false));
            // The statistics arrive as their own JSON string and are parsed separately from
            // shopParams.
            shopParams.setStatisticsBean(JSON.parseObject(intent.getStringExtra("statisticsBean"), StatisticsBean.class));
            MallNavigator.openProduct(this, shopParams);
        }
        finish();
    }
}
