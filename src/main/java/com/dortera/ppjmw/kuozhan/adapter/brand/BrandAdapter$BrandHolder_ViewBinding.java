/*
 * Wires a BrandHolder to the views of one inflated list row. The constructor looks up each
 * required view by id and stores it in the holder's fields. It also attaches click listeners to
 * the header and the consult area, and both send the click to the holder's onViewClicked. unbind
 * reverses this by nulling every field and removing both listeners, and it may run only once per
 * binding.
 */
package com.dortera.ppjmw.kuozhan.adapter.brand;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dortera.ppjmw.R;

public class BrandAdapter$BrandHolder_ViewBinding implements Unbinder {
  private BrandAdapter.BrandHolder target;

  /**
   * These click targets are also kept here so unbind can still reach them and detach their
   * listeners after the holder's fields are cleared.
   */
  private View rlHeadView;

  private View llLiJiView;

  @UiThread
  public BrandAdapter$BrandHolder_ViewBinding(final BrandAdapter.BrandHolder target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException naming the quoted field if the id is absent from
    // the row or the view has another type, so a layout change fails when the row is bound, not on
    // first use.
    target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvJiaGe = Utils.findRequiredViewAsType(source, R.id.tv_jia_ge, "field 'tvJiaGe'", TextView.class);
    target.tvJiaGeH = Utils.findRequiredViewAsType(source, R.id.tv_jia_ge_h, "field 'tvJiaGeH'", TextView.class);
    target.tvViewNumber1 = Utils.findRequiredViewAsType(source, R.id.tv_view_number1, "field 'tvViewNumber1'", TextView.class);
    target.tvViewNumber3 = Utils.findRequiredViewAsType(source, R.id.tv_view_number3, "field 'tvViewNumber3'", TextView.class);
    target.tvImmediateConsultation = Utils.findRequiredViewAsType(source, R.id.tv_immediate_consultation, "field 'tvImmediateConsultation'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_head, "field 'rlHead' and method 'onViewClicked'");
    target.rlHead = Utils.castView(view, R.id.rl_head, "field 'rlHead'", RelativeLayout.class);
    rlHeadView = view;
    // The debouncing listener drops a click that arrives before the main thread has re-enabled it,
    // so a fast double tap gives a single onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_li_ji, "field 'llLiJi' and method 'onViewClicked'");
    target.llLiJi = Utils.castView(view, R.id.ll_li_ji, "field 'llLiJi'", LinearLayout.class);
    llLiJiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BrandAdapter.BrandHolder target = this.target;
    // A second unbind finds target already null and throws, so a repeated release is reported
    // rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPic = null;
    target.tvTitle = null;
    target.ivIcon = null;
    target.tvContent = null;
    target.tvJiaGe = null;
    target.tvJiaGeH = null;
    target.tvViewNumber1 = null;
    target.tvViewNumber3 = null;
    target.tvImmediateConsultation = null;
    target.rlHead = null;
    target.llLiJi = null;

    rlHeadView.setOnClickListener(null);
    rlHeadView = null;
    llLiJiView.setOnClickListener(null);
    llLiJiView = null;
  }
}
