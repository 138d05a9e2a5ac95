/*
 * Binds the five views of a brand details row into a BrandDetailsYesHolder and clears them again
 * on unbind; this row has no click handling.
 */
package com.dortera.ppjmw.kuozhan.adapter.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dortera.ppjmw.R;

public class BrandDetailsAdapter$BrandDetailsYesHolder_ViewBinding implements Unbinder {
  private BrandDetailsAdapter.BrandDetailsYesHolder target;

  /**
   * Must run on the UI thread, because it reads views from the inflated row.
   */
  @UiThread
  public BrandDetailsAdapter$BrandDetailsYesHolder_ViewBinding(
      BrandDetailsAdapter.BrandDetailsYesHolder target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the quoted field when the id is missing or
    // the view has another type.
    target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvHui = Utils.findRequiredViewAsType(source, R.id.tv_hui, "field 'tvHui'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BrandDetailsAdapter.BrandDetailsYesHolder target = this.target;
    // unbind may run only once; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPic = null;
    target.tvName = null;
    target.tvDate = null;
    target.tvContent = null;
    target.tvHui = null;
  }
}
