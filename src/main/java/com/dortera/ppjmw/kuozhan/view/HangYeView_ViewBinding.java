/*
 * Fills HangYeView's two list fields by looking up their ids inside the source view; a missing or
 * wrongly typed view throws. The one-argument constructor searches the view itself. unbind nulls
 * both fields, and a second call throws IllegalStateException.
 */
package com.dortera.ppjmw.kuozhan.view;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dortera.ppjmw.R;

public class HangYeView_ViewBinding implements Unbinder {
  private HangYeView target;

  public HangYeView_ViewBinding(HangYeView target) {
    this(target, target);
  }

  public HangYeView_ViewBinding(HangYeView target, View source) {
    this.target = target;

    target.rvAllLeft = Utils.findRequiredViewAsType(source, R.id.rv_all_left, "field 'rvAllLeft'", RecyclerView.class);
    target.rvAllRight = Utils.findRequiredViewAsType(source, R.id.rv_all_right, "field 'rvAllRight'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    HangYeView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvAllLeft = null;
    target.rvAllRight = null;
  }
}
