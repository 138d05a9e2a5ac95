/*
 * Looks up each view by id under a root view, stores it in the matching LoginActivity field, and
 * sends clicks on three of those views to onViewClicked. The three clickable views are also kept
 * here so unbind can remove their listeners and clear every field it filled. The binding is
 * single-use: after unbind it has no target and a second call throws.
 */
package com.dortera.ppjmw.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dortera.ppjmw.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View loginVerificationView;

  private View tvLoginView;

  private View tvUserXView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the activity window's decor view as the root, so every id is searched across the whole
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // The quoted description names the field in the error thrown if the id is not found or the
    // view has the wrong type.
    target.loginImagePhone = Utils.findRequiredViewAsType(source, R.id.login_image_phone, "field 'loginImagePhone'", ImageView.class);
    target.loginEdPhone = Utils.findRequiredViewAsType(source, R.id.login_ed_phone, "field 'loginEdPhone'", EditText.class);
    target.loginImagePad = Utils.findRequiredViewAsType(source, R.id.login_image_pad, "field 'loginImagePad'", ImageView.class);
    target.loginEdPad = Utils.findRequiredViewAsType(source, R.id.login_ed_pad, "field 'loginEdPad'", EditText.class);
    view = Utils.findRequiredView(source, R.id.login_verification, "field 'loginVerification' and method 'onViewClicked'");
    target.loginVerification = Utils.castView(view, R.id.login_verification, "field 'loginVerification'", TextView.class);
    // Kept only so unbind can remove this click listener later.
    loginVerificationView = view;
    // The debouncing listener ignores repeated taps arriving before the previous click is handled,
    // so the code request cannot be fired twice by a fast double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onViewClicked'");
    target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", TextView.class);
    tvLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.loginHead = Utils.findRequiredViewAsType(source, R.id.login_head, "field 'loginHead'", LinearLayout.class);
    target.loginCheckbox = Utils.findRequiredViewAsType(source, R.id.login_checkbox, "field 'loginCheckbox'", CheckBox.class);
    target.llLoginBottom = Utils.findRequiredViewAsType(source, R.id.ll_login_bottom, "field 'llLoginBottom'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_user_x, "field 'tvUserX' and method 'onViewClicked'");
    target.tvUserX = Utils.castView(view, R.id.tv_user_x, "field 'tvUserX'", TextView.class);
    tvUserXView = view;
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
    LoginActivity target = this.target;
    // Clearing target first makes a second unbind fail here instead of touching views that were
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loginImagePhone = null;
    target.loginEdPhone = null;
    target.loginImagePad = null;
    target.loginEdPad = null;
    target.loginVerification = null;
    target.tvLogin = null;
    target.loginHead = null;
    target.loginCheckbox = null;
    target.llLoginBottom = null;
    target.tvUserX = null;

    // Listeners are removed before the references are dropped, so the views no longer hold
    // callbacks into the activity.
    loginVerificationView.setOnClickListener(null);
    loginVerificationView = null;
    tvLoginView.setOnClickListener(null);
    tvLoginView = null;
    tvUserXView.setOnClickListener(null);
    tvUserXView = null;
  }
}
