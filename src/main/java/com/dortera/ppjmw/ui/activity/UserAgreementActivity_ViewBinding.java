/*
 * ButterKnife binding that fills the activity's four view fields from a view tree and wires the
 * back area's click to onViewClicked. unbind undoes both and can run only once.
 */
package com.dortera.ppjmw.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dortera.ppjmw.R;

public class UserAgreementActivity_ViewBinding implements Unbinder {
  private UserAgreementActivity target;

  private View rlBackClickView;

  public UserAgreementActivity_ViewBinding(UserAgreementActivity target) {
    // The one-argument form searches the window's decor view, so the activity's content must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  public UserAgreementActivity_ViewBinding(final UserAgreementActivity target, View source) {
    this.target = target;

    View view;
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // findRequiredView throws if the id is absent from source, naming the field and method in its
    // message.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClicked'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    rlBackClickView = view;
    // A debounced click ignores further debounced clicks until the main thread runs its re-enable
    // post, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvHeadContent = Utils.findRequiredViewAsType(source, R.id.tv_head_content, "field 'tvHeadContent'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  public void unbind() {
    UserAgreementActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.rlBack = null;
    target.tvHeadContent = null;
    target.tvContent = null;

    // Detaching the listener stops the view from keeping the activity reachable after unbinding.
    rlBackClickView.setOnClickListener(null);
    rlBackClickView = null;
  }
}
