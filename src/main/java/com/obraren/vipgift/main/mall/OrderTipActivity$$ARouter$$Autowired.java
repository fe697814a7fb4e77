/*
 * Fills OrderTipActivity's two boolean flags from the launching Intent when ARouter injects it.
 */
package com.obraren.vipgift.main.mall;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

/** Copies the route's extras into OrderTipActivity's fields when ARouter injects it. */
public class OrderTipActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        OrderTipActivity substitute = (OrderTipActivity) target;
        // A missing extra reads as false. isZeroYuan is read from the key "isZero", so a caller
        // must put the extra under that key, not under the field name.
        substitute.fromTaobao = substitute.getIntent().getBooleanExtra("fromTaobao", false);
        substitute.isZeroYuan = substitute.getIntent().getBooleanExtra("isZero", false);
    }
}
