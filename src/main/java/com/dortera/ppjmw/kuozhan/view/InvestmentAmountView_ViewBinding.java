/*
 * Finds the RecyclerView with id rv_all in the source tree, checks its type and stores it in the
 * InvestmentAmountView's rvAll field; unbind clears that field.
 */
package com.dortera.ppjmw.kuozhan.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dortera.ppjmw.R;

public class InvestmentAmountView_ViewBinding implements Unbinder {
  private InvestmentAmountView target;

  @UiThread
  public InvestmentAmountView_ViewBinding(InvestmentAmountView target) {
    this(target, target);
  }

  @UiThread
  public InvestmentAmountView_ViewBinding(InvestmentAmountView target, View source) {
    this.target = target;

    target.rvAll = Utils.findRequiredViewAsType(source, R.id.rv_all, "field 'rvAll'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InvestmentAmountView target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvAll = null;
  }
}
