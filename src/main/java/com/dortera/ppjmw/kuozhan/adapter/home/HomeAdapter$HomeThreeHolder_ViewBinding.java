/*
 * Connects the horizontal-strip row holder to its item view with Butter Knife. The constructor
 * finds the required rv_show view as a RecyclerView and stores it in the holder's rvShow field.
 * unbind nulls that field and drops the holder. A second unbind throws IllegalStateException.
 */
package com.dortera.ppjmw.kuozhan.adapter.home;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dortera.ppjmw.R;

public class HomeAdapter$HomeThreeHolder_ViewBinding implements Unbinder {
  private HomeAdapter.HomeThreeHolder target;

  public HomeAdapter$HomeThreeHolder_ViewBinding(HomeAdapter.HomeThreeHolder target, View source) {
    this.target = target;

    target.rvShow = Utils.findRequiredViewAsType(source, R.id.rv_show, "field 'rvShow'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    HomeAdapter.HomeThreeHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvShow = null;
  }
}
