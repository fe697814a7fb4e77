/*
 * Injection fills four fields of UseRedPacketActivity from intent extras under fixed keys, which
 * the launching route has to use. The coupon and the product are rebuilt from JSON strings, and
 * the red packet's source and type are plain strings.
 */
package com.obraren.vipgift.main.mall;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.obraren.vipgift.business.bean.ProductInfo;
import com.obraren.vipgift.main.mall.bean.CouponInfo;

/**
 * Copies the route's extras into UseRedPacketActivity's fields when ARouter injects it; the red
 * packet and the product come as JSON, read back by the SerializationService.
 */
public class UseRedPacketActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        // The service is looked up on each inject, before the parse calls below need it.
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        UseRedPacketActivity substitute = (UseRedPacketActivity) target;
        // The anonymous TypeWrapper subclass keeps the generic type at runtime, so parseObject
        // knows to build a CouponInfo. The product line works the same way for ProductInfo.
        substitute.couponInfo = serializationService.parseObject(substitute.getIntent().getStringExtra("couponInfo"), new TypeWrapper<CouponInfo>(){}.getType());
        substitute.productInfo = serializationService.parseObject(substitute.getIntent().getStringExtra("productInfo"), new TypeWrapper<ProductInfo>(){}.getType());
        substitute.redPacketSource = substitute.getIntent().getStringExtra("redPacketSource");
        substitute.redPacketType = substitute.getIntent().getStringExtra("redPacketType");
    }
}
