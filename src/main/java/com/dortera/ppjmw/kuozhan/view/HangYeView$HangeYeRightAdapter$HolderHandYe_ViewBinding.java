/*
 * Connects a holder of the HangYeView right list to its item view. The label and the clickable row
 * are looked up by id and stored in the holder, and taps on the row reach the holder's
 * onViewClicked. A required view that is missing or has the wrong type makes construction throw.
 */
package com.dortera.ppjmw.kuozhan.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dortera.ppjmw.R;

public class HangYeView$HangeYeRightAdapter$HolderHandYe_ViewBinding implements Unbinder {
  private HangYeView.HangeYeRightAdapter.HolderHandYe target;

  private View llHeadView;

  public HangYeView$HangeYeRightAdapter$HolderHandYe_ViewBinding(
          final HangYeView.HangeYeRightAdapter.HolderHandYe target, View source) {
    this.target = target;

    View view;
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_head, "field 'llHead' and method 'onViewClicked'");
    target.llHead = Utils.castView(view, R.id.ll_head, "field 'llHead'", LinearLayout.class);
    llHeadView = view;
    // The debouncing listener drops a tap that follows the previous one too closely, so a double
    // tap cannot commit a sub-industry twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HangYeView.HangeYeRightAdapter.HolderHandYe target = this.target;
    // Because the first unbind clears target, a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAmount = null;
    target.llHead = null;

    llHeadView.setOnClickListener(null);
    llHeadView = null;
  }
}
