/*
 * Sets the activity's entranceSource from the int extra of the same name on its intent, or to 0
 * when that extra is missing.
 */
package com.obraren.vipgift.main.mycarts;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

/** Copies the route's extras into MyCartsActivity's fields when ARouter injects it. */
public class MyCartsActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        // The target must be a MyCartsActivity; any other object throws ClassCastException at this
        // cast.
        MyCartsActivity substitute = (MyCartsActivity) target;
        substitute.entranceSource = substitute.getIntent().getIntExtra("entranceSource", 0);
    }
}
