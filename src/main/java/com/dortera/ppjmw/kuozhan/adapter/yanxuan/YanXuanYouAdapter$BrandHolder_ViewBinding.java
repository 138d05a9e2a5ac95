/*
 * Wires a YanXuanYouAdapter.BrandHolder to its row. The constructor fills the holder's four text
 * and image fields by id and sends clicks on rl_head to onViewClicked. unbind clears those fields
 * and the listener exactly once.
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

public class YanXuanYouAdapter$BrandHolder_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a second unbind throws IllegalStateException.
   */
  private YanXuanYouAdapter.BrandHolder target;

  /**
   * Holds the clickable row so its listener can still be removed after the holder's fields are
   * nulled.
   */
  private View headView;

  public YanXuanYouAdapter$BrandHolder_ViewBinding(final YanXuanYouAdapter.BrandHolder target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws at bind time if holder_yan_xuan_you lacks the id or holds a different
    // view type.
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvJia = Utils.findRequiredViewAsType(source, R.id.tv_jia, "field 'tvJia'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_head, "field 'rlHead' and method 'onViewClicked'");
    target.rlHead = Utils.castView(view, R.id.rl_head, "field 'rlHead'", RelativeLayout.class);
    headView = view;
    // Debounced, so a tap arriving before the previous one is handled is ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    YanXuanYouAdapter.BrandHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIcon = null;
    target.tvName = null;
    target.tvJia = null;
    target.tvContent = null;
    target.rlHead = null;

    // Detaching the listener stops the row view from keeping a callback into the cleared holder.
    headView.setOnClickListener(null);
    headView = null;
  }
}
