/*
 * Connects an InvestmentIndustryAdapter.InterestIndustryHolder to its item layout through
 * ButterKnife. The constructor finds the tv_interest TextView and the iv_bottom ImageView in the
 * source view and stores them in the holder's fields. It also sends clicks on tv_interest to the
 * holder's onViewClicked. unbind reverses both steps and may run only once per binding.
 */
package com.dortera.ppjmw.kuozhan.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dortera.ppjmw.R;

public class InvestmentIndustryAdapter$InterestIndustryHolder_ViewBinding implements Unbinder {
  private InvestmentIndustryAdapter.InterestIndustryHolder target;

  /**
   * Kept on its own so unbind can still remove the click listener after the holder's field has
   * been set to null.
   */
  private View tvInterestView;

  @UiThread
  public InvestmentIndustryAdapter$InterestIndustryHolder_ViewBinding(
      final InvestmentIndustryAdapter.InterestIndustryHolder target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout has no tv_interest, and the description names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.tv_interest, "field 'tvInterest' and method 'onViewClicked'");
    target.tvInterest = Utils.castView(view, R.id.tv_interest, "field 'tvInterest'", TextView.class);
    tvInterestView = view;
    // The debouncing listener drops rapid repeat taps, so onViewClicked runs once per burst of
    // clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.ivBottom = Utils.findRequiredViewAsType(source, R.id.iv_bottom, "field 'ivBottom'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InvestmentIndustryAdapter.InterestIndustryHolder target = this.target;
    // A second call fails here because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvInterest = null;
    target.ivBottom = null;

    tvInterestView.setOnClickListener(null);
    tvInterestView = null;
  }
}
