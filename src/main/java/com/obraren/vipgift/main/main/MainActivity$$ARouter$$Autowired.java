/*
 * Fills MainActivity's three routed fields from the extras of its launching Intent. Missing extras
 * fall back to 0, 0 and false.
 */
package com.obraren.vipgift.main.main;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MainActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MainActivity substitute = (MainActivity)target;
    // Keys match the names in MainActivity's @Autowired annotations, and
    // isScrollToFlowListByHomePage has no name, so its field name is the key.
    substitute.tabValue = substitute.getIntent().getIntExtra("tabValue", 0);
    substitute.classifyIndex = substitute.getIntent().getIntExtra("classifyIndex", 0);
    substitute.isScrollToFlowListByHomePage = substitute.getIntent().getBooleanExtra("isScrollToFlowListByHomePage", false);
  }
}
