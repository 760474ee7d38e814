/*
 * Copies launch extras from the activity's intent into its routed fields. It casts the target to
 * CleanerADStartActivity and reads one Parcelable Uri and three String extras under keys from
 * StringDecoder. Each String field keeps its current value when the intent has no extras bundle or
 * lacks the key.
 */
package com.lorvaria.cleaner.launch.common;

import android.net.Uri;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

import unnamed.StringDecoder;

public class CleanerADStartActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CleanerADStartActivity substitute = (CleanerADStartActivity)target;
    // getParcelableExtra returns null when the key is absent. So routeUri is overwritten with null
    // rather than kept, unlike the three String fields below, which fall back to their current
    // values.
    substitute.routeUri = (Uri) substitute.getIntent().getParcelableExtra(StringDecoder.decode(""));
    substitute.path = substitute.getIntent().getExtras() == null ? substitute.path : substitute.getIntent().getExtras().getString(StringDecoder.decode(""), substitute.path);
    substitute.from = substitute.getIntent().getExtras() == null ? substitute.from : substitute.getIntent().getExtras().getString(StringDecoder.decode(""), substitute.from);
    substitute.target = substitute.getIntent().getExtras() == null ? substitute.target : substitute.getIntent().getExtras().getString(StringDecoder.decode(""), substitute.target);
  }
}
