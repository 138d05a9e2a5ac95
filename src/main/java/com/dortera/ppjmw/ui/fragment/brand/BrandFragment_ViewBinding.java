/*
 * Connects the fragment's annotated view fields to the views in the given layout and routes clicks
 * on the search button to onViewClicked; unbind undoes this. The constructor throws if a required
 * id is missing or has the wrong type. unbind clears target first, so a second call throws.
 */
package com.dortera.ppjmw.ui.fragment.brand;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dortera.ppjmw.R;
import com.example.dropdown.DropDownMenu;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BrandFragment_ViewBinding implements Unbinder {
  private BrandFragment target;

  /**
   * Kept so that unbind can detach the click listener it set.
   */
  private View rlCollectionView;

  public BrandFragment_ViewBinding(final BrandFragment target, View source) {
    this.target = target;

    target.rvAll = Utils.findRequiredViewAsType(source, R.id.rv_all, "field 'rvAll'", RecyclerView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.rlBack = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    target.ivCollection = Utils.findRequiredViewAsType(source, R.id.iv_collection, "field 'ivCollection'", ImageView.class);
    View view = Utils.findRequiredView(source, R.id.rl_collection, "field 'rlCollection' and method 'onViewClicked'");
    target.rlCollection = Utils.castView(view, R.id.rl_collection, "field 'rlCollection'", RelativeLayout.class);
    rlCollectionView = view;
    // Rapid repeated taps collapse into a single onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.tvHeadContent = Utils.findRequiredViewAsType(source, R.id.tv_head_content, "field 'tvHeadContent'", TextView.class);
    target.dropDownMenu = Utils.findRequiredViewAsType(source, R.id.drop_down_menu, "field 'dropDownMenu'", DropDownMenu.class);
    target.dropLine = Utils.findRequiredView(source, R.id.drop_line, "field 'dropLine'");
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", MaterialHeader.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.layoutLoaddata = Utils.findRequiredViewAsType(source, R.id.layout_loaddata, "field 'layoutLoaddata'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    BrandFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target here is what makes a second unbind throw.
    this.target = null;

    target.rvAll = null;
    target.ivBack = null;
    target.rlBack = null;
    target.ivCollection = null;
    target.rlCollection = null;
    target.tvHeadContent = null;
    target.dropDownMenu = null;
    target.dropLine = null;
    target.header = null;
    target.refreshLayout = null;
    target.layoutLoaddata = null;

    // Removing the listener stops the view from keeping the fragment reachable.
    rlCollectionView.setOnClickListener(null);
    rlCollectionView = null;
  }
}
