/*
 * Wires InterestIndustryActivity's layout views into its fields and routes taps on the next button
 * to onViewClicked; unbind reverses this. The one-argument constructor binds against the window's
 * decor view.
 */
package com.dortera.ppjmw.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dortera.ppjmw.R;

public class InterestIndustryActivity_ViewBinding implements Unbinder {
  private InterestIndustryActivity target;

  private View tvNextPageView;

  public InterestIndustryActivity_ViewBinding(InterestIndustryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public InterestIndustryActivity_ViewBinding(InterestIndustryActivity target, View source) {
    this.target = target;

    View view;
    target.tvSelectInterest = Utils.findRequiredViewAsType(source, R.id.tv_select_interest, "field 'tvSelectInterest'", TextView.class);
    target.rvShow = Utils.findRequiredViewAsType(source, R.id.rv_show, "field 'rvShow'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_next_page, "field 'tvNextPage' and method 'onViewClicked'");
    target.tvNextPage = Utils.castView(view, R.id.tv_next_page, "field 'tvNextPage'", TextView.class);
    tvNextPageView = view;
    // The debouncing listener ignores further taps until its debounce resets, so a quick double
    // tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    InterestIndustryActivity target = this.target;
    // Unbinding twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSelectInterest = null;
    target.rvShow = null;
    target.tvNextPage = null;

    // Clearing the listener drops the reference to the activity that it captured.
    tvNextPageView.setOnClickListener(null);
    tvNextPageView = null;
  }
}
