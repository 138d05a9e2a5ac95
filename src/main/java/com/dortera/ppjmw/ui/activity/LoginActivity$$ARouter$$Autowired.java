/*
 * Copies the integer extra "index" from the intent that started a LoginActivity into its index
 * field. If the extra is absent, the field's current value is kept as the default.
 */
package com.dortera.ppjmw.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class LoginActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    LoginActivity substitute = (LoginActivity)target;
    // With no "index" extra the field keeps its current value, which is 0 unless it was set
    // earlier.
    substitute.index = substitute.getIntent().getIntExtra("index", substitute.index);
  }
}
