/*
 * Connects YouFragment's nine annotated view fields to views looked up by id in the given root,
 * and sends clicks on the ask_my view to onViewClicked. The constructor fills every field, and
 * each lookup throws if the view is missing or is not the expected type. unbind reverses this by
 * clearing the fields and detaching the click listener. A second unbind call throws, because the
 * target reference is cleared on the first.
 */
package com.dortera.ppjmw.ui.fragment.yanxuan;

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
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class YouFragment_ViewBinding implements Unbinder {
  private YouFragment target;

  /**
   * Kept so unbind can remove the click listener; YouFragment has no field for this view.
   */
  private View askMyView;

  public YouFragment_ViewBinding(final YouFragment target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.rlBack = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    target.ivCollection = Utils.findRequiredViewAsType(source, R.id.iv_collection, "field 'ivCollection'", ImageView.class);
    target.rlCollection = Utils.findRequiredViewAsType(source, R.id.rl_collection, "field 'rlCollection'", RelativeLayout.class);
    target.tvHeadContent = Utils.findRequiredViewAsType(source, R.id.tv_head_content, "field 'tvHeadContent'", TextView.class);
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", MaterialHeader.class);
    target.rvAll = Utils.findRequiredViewAsType(source, R.id.rv_all, "field 'rvAll'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    View view;
    // Looked up without a type check because only setOnClickListener is needed; the description
    // names the bound method for the error message.
    view = Utils.findRequiredView(source, R.id.ask_my, "method 'onViewClicked'");
    askMyView = view;
    // DebouncingOnClickListener ignores clicks that come too soon after one it has just handled,
    // and passes the clicked view through to doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // target is declared final in the constructor so this anonymous listener can capture it.
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    YouFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.rlBack = null;
    target.ivCollection = null;
    target.rlCollection = null;
    target.tvHeadContent = null;
    target.header = null;
    target.rvAll = null;
    target.refreshLayout = null;
    target.llContent = null;

    // Removing the listener stops later clicks from reaching the fragment after unbind.
    askMyView.setOnClickListener(null);
    askMyView = null;
  }
}
