/*
 * Wires one amount row by finding its TextView and its clickable LinearLayout by id and storing
 * them in the holder's fields. Clicks on the layout are forwarded to the holder's onViewClicked.
 * Unbind clears those fields and detaches the click listener, so it may run only once.
 */
package com.dortera.ppjmw.kuozhan.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dortera.ppjmw.R;

public class InvestmentAmountView$InvestmentAmountAdapter$InvestmentAmountHolder_ViewBinding implements Unbinder {
  private InvestmentAmountView.InvestmentAmountAdapter.InvestmentAmountHolder target;

  private View llHeadView;

  @UiThread
  public InvestmentAmountView$InvestmentAmountAdapter$InvestmentAmountHolder_ViewBinding(final InvestmentAmountView.InvestmentAmountAdapter.InvestmentAmountHolder target,
      View source) {
    this.target = target;

    View view;
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_head, "field 'llHead' and method 'onViewClicked'");
    target.llHead = Utils.castView(view, R.id.ll_head, "field 'llHead'", LinearLayout.class);
    // Kept here so unbind can still remove the listener after the holder's llHead field has been
    // cleared.
    llHeadView = view;
    // The debouncing listener drops rapid repeat taps, so one tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InvestmentAmountView.InvestmentAmountAdapter.InvestmentAmountHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAmount = null;
    target.llHead = null;

    llHeadView.setOnClickListener(null);
    llHeadView = null;
  }
}
