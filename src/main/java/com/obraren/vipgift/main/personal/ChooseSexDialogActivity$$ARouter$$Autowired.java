/*
 * Fills three fields of the activity from the intent extras of the same names; title is null when
 * its extra is absent, and both flags are false when theirs are absent.
 */
package com.obraren.vipgift.main.personal;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ChooseSexDialogActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // Any target other than a ChooseSexDialogActivity throws ClassCastException at this cast.
    ChooseSexDialogActivity substitute = (ChooseSexDialogActivity)target;
    substitute.title = substitute.getIntent().getStringExtra("title");
    substitute.isSelectAfterRefreshClassify = substitute.getIntent().getBooleanExtra("isSelectAfterRefreshClassify", false);
    substitute.isForceChoose = substitute.getIntent().getBooleanExtra("isForceChoose", false);
  }
}
