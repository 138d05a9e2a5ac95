/*
 * Connects the banner row holder to its item view with Butter Knife. The constructor finds the
 * required banner view as a Banner and stores it in the holder's banner field. unbind clears that
 * field and the holder reference. A second unbind throws IllegalStateException.
 */
package com.dortera.ppjmw.kuozhan.adapter.home;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dortera.ppjmw.R;
import com.youth.banner.Banner;

public class HomeAdapter$HomeOneHolder_ViewBinding implements Unbinder {
  private HomeAdapter.HomeOneHolder target;

  public HomeAdapter$HomeOneHolder_ViewBinding(HomeAdapter.HomeOneHolder target, View source) {
    this.target = target;

    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
  }

  @Override
  public void unbind() {
    HomeAdapter.HomeOneHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;
  }
}
