/*
 * Fills LegendarySecondActivity's routed fields from the Intent that started it. title and pathId
 * are strings, null when absent. tabId and showRanking are ints that default to 0, and showRanking
 * is read from the "isShowRanking" extra.
 */
package com.obraren.vipgift.main.legendary;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class LegendarySecondActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        LegendarySecondActivity substitute = (LegendarySecondActivity)target;
        substitute.title = substitute.getIntent().getStringExtra("title");
        substitute.tabId = substitute.getIntent().getIntExtra("tabId", 0);
        substitute.pathId = substitute.getIntent().getStringExtra("pathId");
        substitute.showRanking = substitute.getIntent().getIntExtra("isShowRanking", 0);

    }
}
