/*
 * When ARouter injects ProductShareActivity, this looks up the SerializationService and turns the
 * productBean JSON extra into a ProductInfo through it. It then reads the plain extras directly
 * from the Intent.
 */
package com.obraren.vipgift.main.mall;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.obraren.vipgift.business.bean.ProductInfo;

/**
 * Copies the route extras from the launching Intent into ProductShareActivity's fields; the
 * product object needs a SerializationService.
 */
public class ProductShareActivity$$ARouter$$Autowired implements ISyringe {

    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        ProductShareActivity substitute = (ProductShareActivity) target;
        // Without a SerializationService, productBean keeps whatever value it had and only an
        // error is logged; the plain extras below are still read.
        if (null != serializationService) {
            substitute.productBean = serializationService.parseObject(substitute.getIntent().getStringExtra("productBean"),
                    new TypeWrapper<ProductInfo>() {
                    }.getType());
        } else {
            Log.e("ARouter::", "You want automatic inject the field 'productBean' in class 'ProductShareActivity' , then you should implement 'SerializationService' to support object auto inject!");
        }
        substitute.productId = substitute.getIntent().getStringExtra("productId");
        // productType falls back to 0 when the extra is absent, while the string fields become
        // null instead.
        substitute.productType = substitute.getIntent().getIntExtra("productType", 0);
        substitute.subTitle = substitute.getIntent().getStringExtra("subTitle");
        substitute.pageTitle = substitute.getIntent().getStringExtra("pageTitle");
    }
}
