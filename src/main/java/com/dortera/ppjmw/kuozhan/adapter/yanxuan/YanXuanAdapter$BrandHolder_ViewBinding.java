/*
 * Wires a YanXuanAdapter.BrandHolder to its inflated row. The constructor looks up each required
 * child by id, casts it and stores it in the holder's fields, then sends clicks on the rl_head
 * layout to the holder's onViewClicked. ButterKnife.bind(this, view) in the holder's constructor
 * reaches this class by its name. unbind undoes the work once, and a second call throws.
 */
package com.dortera.ppjmw.kuozhan.adapter.yanxuan;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dortera.ppjmw.R;

public class YanXuanAdapter$BrandHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. unbind sets it to null, which is how a repeated unbind is detected.
   */
  private YanXuanAdapter.BrandHolder target;

  /**
   * Kept apart from target.rlHead so that unbind can still detach the click listener after it has
   * cleared the holder's fields.
   */
  private View headView;

  public YanXuanAdapter$BrandHolder_ViewBinding(final YanXuanAdapter.BrandHolder target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type. A layout edit that drops or retypes one of these views therefore fails at bind time,
    // not on first use.
    target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvJiaGe = Utils.findRequiredViewAsType(source, R.id.tv_jia_ge, "field 'tvJiaGe'", TextView.class);
    target.tvJiaGeH = Utils.findRequiredViewAsType(source, R.id.tv_jia_ge_h, "field 'tvJiaGeH'", TextView.class);
    target.tvViewNumber = Utils.findRequiredViewAsType(source, R.id.tv_view_number, "field 'tvViewNumber'", TextView.class);
    target.tvImmediateConsultation = Utils.findRequiredViewAsType(source, R.id.tv_immediate_consultation, "field 'tvImmediateConsultation'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_head, "field 'rlHead' and method 'onViewClicked'");
    target.rlHead = Utils.castView(view, R.id.rl_head, "field 'rlHead'", RelativeLayout.class);
    headView = view;
    // The debouncing listener ignores a tap that arrives before the previous one has been handled,
    // so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    YanXuanAdapter.BrandHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPic = null;
    target.tvTitle = null;
    target.ivIcon = null;
    target.tvContent = null;
    target.tvJiaGe = null;
    target.tvJiaGeH = null;
    target.tvViewNumber = null;
    target.tvImmediateConsultation = null;
    target.rlHead = null;

    // The listener is removed before the reference is dropped, so the row view no longer holds a
    // callback into the holder.
    headView.setOnClickListener(null);
    headView = null;
  }
}
