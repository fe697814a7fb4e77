/*
 * When ARouter injects NewUserPointTaskDialogActivity, this fills its two string fields from the
 * launching Intent's extras of the same keys.
 */
package com.obraren.vipgift.main.mall;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

/** Copies the route's extras into NewUserPointTaskDialogActivity's fields when ARouter injects it. */
public class NewUserPointTaskDialogActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        NewUserPointTaskDialogActivity substitute = (NewUserPointTaskDialogActivity) target;
        // getStringExtra returns null for a missing extra, so either field can be null after
        // injection and the activity must cope with that.
        substitute.userSignInfo = substitute.getIntent().getStringExtra("userSignInfo");
        substitute.settingStr = substitute.getIntent().getStringExtra("settingStr");
    }
}
