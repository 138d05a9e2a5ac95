/*
 * Binds LastContactInfoActivity's labels, edit fields and next button into its fields, and sends
 * next-button taps to onViewClicked; unbind clears them all. The one-argument constructor searches
 * the window's decor view.
 */
package com.dortera.ppjmw.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dortera.ppjmw.R;

public class LastContactInfoActivity_ViewBinding implements Unbinder {
  private LastContactInfoActivity target;

  private View tvNextPageView;

  public LastContactInfoActivity_ViewBinding(LastContactInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LastContactInfoActivity_ViewBinding(final LastContactInfoActivity target, View source) {
    this.target = target;

    View view;
    target.tvSelectInvestment = Utils.findRequiredViewAsType(source, R.id.tv_select_investment, "field 'tvSelectInvestment'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvQy = Utils.findRequiredViewAsType(source, R.id.tv_qy, "field 'tvQy'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_next_page, "field 'tvNextPage' and method 'onViewClicked'");
    target.tvNextPage = Utils.castView(view, R.id.tv_next_page, "field 'tvNextPage'", TextView.class);
    tvNextPageView = view;
    // onViewClicked takes no arguments here, so the tapped view p0 is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // Like the lookups above, these throw with the field name if the layout lacks the id or the
    // view has a different type.
    target.edName = Utils.findRequiredViewAsType(source, R.id.ed_name, "field 'edName'", EditText.class);
    target.edDiQu = Utils.findRequiredViewAsType(source, R.id.ed_di_qu, "field 'edDiQu'", EditText.class);
  }

  @Override
  public void unbind() {
    LastContactInfoActivity target = this.target;
    // Fails on a second call, since the first sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSelectInvestment = null;
    target.tvName = null;
    target.tvQy = null;
    target.tvNextPage = null;
    target.edName = null;
    target.edDiQu = null;

    // Detaching the listener drops the activity reference that it captured.
    tvNextPageView.setOnClickListener(null);
    tvNextPageView = null;
  }
}
