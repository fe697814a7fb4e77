/*
 * Fills CategoryRankingActivity's three @Autowired fields from the extras of the intent that
 * started it. It must run before onCreate reads title and before the loaded categories are matched
 * against topicId.
 */
package com.obraren.vipgift.main.categoryRanking;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CategoryRankingActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CategoryRankingActivity substitute = (CategoryRankingActivity)target;
    // A missing topicId extra yields 0, and missing pathId or title extras leave those fields
    // null.
    substitute.topicId = substitute.getIntent().getIntExtra("topicId", 0);
    substitute.pathId = substitute.getIntent().getStringExtra("pathId");
    substitute.title = substitute.getIntent().getStringExtra("title");
  }
}
