/*
 * Looks up the view with id rv_all in the bound view tree, checks that it is a RecyclerView,
 * stores it in the target's rvAll field, and clears that field again on unbind.
 */
package com.dortera.ppjmw.kuozhan.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dortera.ppjmw.R;

public class IndustriesView_ViewBinding implements Unbinder {
  private IndustriesView target;

  @UiThread
  public IndustriesView_ViewBinding(IndustriesView target) {
    // The single-argument form searches the target view itself for its child views.
    this(target, target);
  }

  @UiThread
  public IndustriesView_ViewBinding(IndustriesView target, View source) {
    this.target = target;

    target.rvAll = Utils.findRequiredViewAsType(source, R.id.rv_all, "field 'rvAll'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IndustriesView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvAll = null;
  }
}
