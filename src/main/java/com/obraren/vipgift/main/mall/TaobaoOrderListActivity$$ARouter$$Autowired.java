/*
 * Fills TaobaoOrderListActivity's title from the launching intent's "title" extra, so injection
 * has to happen before the activity reads its title.
 */
package com.obraren.vipgift.main.mall;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

/** Copies the route's extras into TaobaoOrderListActivity's fields when ARouter injects it. */
public class TaobaoOrderListActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        TaobaoOrderListActivity substitute = (TaobaoOrderListActivity) target;
        // getStringExtra gives null when the extra is absent, so title can be null here.
        substitute.title = substitute.getIntent().getStringExtra("title");
    }
}
