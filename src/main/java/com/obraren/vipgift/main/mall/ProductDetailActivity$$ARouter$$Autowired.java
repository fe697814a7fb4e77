/*
 * Copies launch extras from a ProductDetailActivity's intent into that activity's fields, one
 * field per key. inject casts its target, looks up the ARouter SerializationService, then reads
 * each extra with its typed getter. A missing key leaves the type's default: 0 for int, 0L for
 * long, 0.0 for double, false for boolean and null for String.
 */
package com.obraren.vipgift.main.mall;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ProductDetailActivity$$ARouter$$Autowired implements ISyringe {

    /**
     * Replaced with a fresh lookup from ARouter on every inject call.
     */
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        // The cast throws ClassCastException for any target other than a ProductDetailActivity.
        // Every field is assigned directly, so none of them can be private.
        ProductDetailActivity substitute = (ProductDetailActivity) target;
        // Each value is read from getIntent() at call time, so inject must run after the
        // activity's intent is in place. An extra stored under a key with another type reads as
        // the default; for example, a String sent as shopType gives 0.
        substitute.shopType = substitute.getIntent().getIntExtra("shopType", 0);
        // shopParams arrives as a String and is kept as raw JSON text here.
        substitute.shopParamsJson = substitute.getIntent().getStringExtra("shopParams");
        substitute.pageId = substitute.getIntent().getIntExtra("pageId", 0);
        substitute.moduleId = substitute.getIntent().getIntExtra("moduleId", 0);
        substitute.productSourceMall = substitute.getIntent().getStringExtra("productSourceMall");
        substitute.productPositionType = substitute.getIntent().getIntExtra("productPositionType", 0);
        substitute.searchKey = substitute.getIntent().getStringExtra("searchKey");
        substitute.pathId = substitute.getIntent().getStringExtra("pathId");
        substitute.activityType = substitute.getIntent().getIntExtra("activityType", 0);
        // Key and field differ here: the value sent as activityProductType lands in listType,
        // which the click listeners compare with 1 and 2.
        substitute.listType = substitute.getIntent().getIntExtra("activityProductType", 0);
        substitute.topicId = substitute.getIntent().getIntExtra("topicId", 0);
        substitute.sortedType = substitute.getIntent().getIntExtra("sortedType", 0);
        // proFatherSource fills productSource; renaming the field does not change the key callers
        // must send.
        substitute.productSource = substitute.getIntent().getStringExtra("proFatherSource");
        substitute.orderActivityId = substitute.getIntent().getIntExtra("orderActivityId", 0);
        substitute.searchKeyword = substitute.getIntent().getStringExtra("searchKeyword");
        substitute.searchType = substitute.getIntent().getStringExtra("searchType");
        substitute.searchWay = substitute.getIntent().getStringExtra("searchWay");
        substitute.entranceSequence = substitute.getIntent().getStringExtra("entranceSequence");
        substitute.pushArriveId = substitute.getIntent().getStringExtra("pushArriveId");
        // commoditylabel fills recommendSource, and statisticsBean fills statisticsJson, both as
        // raw strings.
        substitute.recommendSource = substitute.getIntent().getStringExtra("commoditylabel");
        substitute.statisticsJson = substitute.getIntent().getStringExtra("statisticsBean");
        substitute.productSourceTag = substitute.getIntent().getStringExtra("productSourceTag");
        substitute.isSpecialMode = substitute.getIntent().getBooleanExtra("isSpecialMode", false);
        substitute.promotionId = substitute.getIntent().getIntExtra("promotionId", 0);
        // A promotionPrice sent as a float or String reads as 0.0, because only a double matches
        // this getter.
        substitute.promotionPrice = substitute.getIntent().getDoubleExtra("promotionPrice", 0.0);
        substitute.promotionType = substitute.getIntent().getIntExtra("promotionType", 0);
        substitute.promotionPosition = substitute.getIntent().getIntExtra("promotionPosition", 0);
        // Both rush times are long extras, so an int-typed value reads as 0L.
        substitute.rushStartTime = substitute.getIntent().getLongExtra("rushStartTime", 0L);
        substitute.sourceType = substitute.getIntent().getStringExtra("sourceType");
        substitute.extraType = substitute.getIntent().getIntExtra("extraType", 0);
        substitute.remindType = substitute.getIntent().getIntExtra("remindType", 0);
        substitute.rushTime = substitute.getIntent().getLongExtra("rushTime", 0L);
        substitute.fallbackUrl = substitute.getIntent().getStringExtra("fallbackUrl");
    }
}
