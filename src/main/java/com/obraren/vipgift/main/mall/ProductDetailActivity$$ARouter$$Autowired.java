package com.obraren.vipgift.main.mall;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Copies the route extras from the launching Intent into ProductDetailActivity fields. ARouter
 * runs this when the activity asks to be injected. Every call overwrites each field listed here.
 */
public class ProductDetailActivity$$ARouter$$Autowired implements ISyringe {

    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        // The target must be a ProductDetailActivity, or the cast throws ClassCastException.
        ProductDetailActivity substitute = (ProductDetailActivity) target;
        // Missing int, long, double and boolean extras fall back to 0, 0L, 0.0 and false. Missing
        // string extras leave the field null.
        substitute.shopType = substitute.getIntent().getIntExtra("shopType", 0);
        substitute.shopParamsJson = substitute.getIntent().getStringExtra("shopParams");
        substitute.pageId = substitute.getIntent().getIntExtra("pageId", 0);
        substitute.moduleId = substitute.getIntent().getIntExtra("moduleId", 0);
        substitute.productSourceMall = substitute.getIntent().getStringExtra("productSourceMall");
        // The key is spelled "souceListOrder". Senders must use that exact spelling, or
        // sourceListOrder stays null.
        substitute.sourceListOrder = substitute.getIntent().getStringExtra("souceListOrder");
        substitute.productPositionType = substitute.getIntent().getIntExtra("productPositionType", 0);
        substitute.searchKey = substitute.getIntent().getStringExtra("searchKey");
        substitute.pushTaskLimitTime = substitute.getIntent().getIntExtra("pushTaskLimitTime", 0);
        substitute.pushTaskPoint = substitute.getIntent().getDoubleExtra("pushTaskPoint", 0.0);
        substitute.coinId = substitute.getIntent().getIntExtra("coinId", 0);
        substitute.pushId = substitute.getIntent().getIntExtra("pushId", 0);
        substitute.pathId = substitute.getIntent().getStringExtra("pathId");
        substitute.activityType = substitute.getIntent().getIntExtra("activityType", 0);
        // listType is read from the "activityProductType" key, not from a "listType" key.
        substitute.listType = substitute.getIntent().getIntExtra("activityProductType", 0);
        substitute.activityEndTime = substitute.getIntent().getLongExtra("activityEndTime", 0L);
        substitute.limitDesc = substitute.getIntent().getStringExtra("limitDesc");
        substitute.topicId = substitute.getIntent().getIntExtra("topicId", 0);
        substitute.sortedType = substitute.getIntent().getIntExtra("sortedType", 0);
        substitute.sourceTypeAndValue = substitute.getIntent().getIntExtra("sourceTypeAndValue", 0);
        substitute.withValue = substitute.getIntent().getLongExtra("withValue", 0L);
        substitute.proFatherSource = substitute.getIntent().getStringExtra("proFatherSource");
        substitute.ignoreDetailArouter = substitute.getIntent().getIntExtra("ignoreDetailArouter", 0);
        substitute.showZeroBar = substitute.getIntent().getBooleanExtra("showZeroBar", false);
        substitute.orderActivityId = substitute.getIntent().getIntExtra("orderActivityId", 0);
        substitute.searchKeyword = substitute.getIntent().getStringExtra("searchKeyword");
        substitute.searchType = substitute.getIntent().getStringExtra("searchType");
        substitute.searchWay = substitute.getIntent().getStringExtra("searchWay");
        substitute.entranceSequence = substitute.getIntent().getStringExtra("entranceSequence");
        substitute.pushArriveId = substitute.getIntent().getStringExtra("pushArriveId");
        substitute.externalProductUrl = substitute.getIntent().getStringExtra("externalProductUrl");
        // The key is lowercase "commoditylabel", and Intent extra keys are case-sensitive.
        substitute.commodityLabel = substitute.getIntent().getStringExtra("commoditylabel");
        substitute.statisticsBean = substitute.getIntent().getStringExtra("statisticsBean");
    }
}
