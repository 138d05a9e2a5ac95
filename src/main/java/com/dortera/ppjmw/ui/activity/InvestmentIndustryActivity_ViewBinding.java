/*
 * Connects InvestmentIndustryActivity's layout views to its fields and sends taps on both the next
 * button and the back area to the single onViewClicked, which tells them apart by view id. The
 * view-only constructor uses the window's decor view as the search root.
 */
package com.dortera.ppjmw.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dortera.ppjmw.R;

public class InvestmentIndustryActivity_ViewBinding implements Unbinder {
  private InvestmentIndustryActivity target;

  private View rlBackView;

  private View tvNextPageView;

  public InvestmentIndustryActivity_ViewBinding(InvestmentIndustryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because both anonymous listeners capture it.
   */
  public InvestmentIndustryActivity_ViewBinding(final InvestmentIndustryActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has the wrong type, and the
    // message names the field.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvSelectInvestment = Utils.findRequiredViewAsType(source, R.id.tv_select_investment, "field 'tvSelectInvestment'", TextView.class);
    target.rvShow = Utils.findRequiredViewAsType(source, R.id.rv_show, "field 'rvShow'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_next_page, "field 'tvNextPage' and method 'onViewClicked'");
    target.tvNextPage = Utils.castView(view, R.id.tv_next_page, "field 'tvNextPage'", TextView.class);
    tvNextPageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClicked'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    rlBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    InvestmentIndustryActivity target = this.target;
    // A second unbind throws, because the first clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvSelectInvestment = null;
    target.rvShow = null;
    target.tvNextPage = null;
    target.rlBack = null;

    // Both click listeners are detached and their view references dropped, so neither view keeps
    // the activity reachable.
    tvNextPageView.setOnClickListener(null);
    tvNextPageView = null;
    rlBackView.setOnClickListener(null);
    rlBackView = null;
  }
}
