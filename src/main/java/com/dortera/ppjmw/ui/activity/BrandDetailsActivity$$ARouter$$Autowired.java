/*
 * Copies the int extra "bid" from the launching intent into BrandDetailsActivity.bid; when the
 * extra is absent, the field keeps its current value, which is 0 unless set earlier.
 */
package com.dortera.ppjmw.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class BrandDetailsActivity$$ARouter$$Autowired implements ISyringe{
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    BrandDetailsActivity substitute = (BrandDetailsActivity)target;
    substitute.bid = substitute.getIntent().getIntExtra("bid", substitute.bid);
  }
}
