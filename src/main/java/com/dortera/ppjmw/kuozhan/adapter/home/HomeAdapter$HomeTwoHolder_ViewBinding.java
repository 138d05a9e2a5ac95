/*
 * Binds the category row holder to its item view with Butter Knife. The constructor finds 22
 * required views by id and casts them into the holder's fields. Nine of those views also get a
 * debouncing click listener that forwards to the holder's onViewClicked. The same nine views are
 * kept in this object so that unbind can detach their listeners after it has nulled the holder's
 * fields. unbind may run once after construction, and a second call throws IllegalStateException.
 */
package com.dortera.ppjmw.kuozhan.adapter.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dortera.ppjmw.R;

public class HomeAdapter$HomeTwoHolder_ViewBinding implements Unbinder {
  private HomeAdapter.HomeTwoHolder target;

  /**
   * Each ...ClickView field keeps the view that received a listener. unbind needs this reference
   * because by then the holder's own field for that view has already been nulled.
   */
  private View rlJyClickView;

  private View rlCanyClickView;

  private View rlJdClickView;

  private View rlCyClickView;

  private View rlQbClickView;

  private View rlHbClickView;

  private View rlAllClickView;

  private View etContentClickView;

  private View tvSearchClickView;

  /**
   * target is final because every anonymous listener below captures it. If a view is missing or
   * has the wrong type, Utils throws, naming the field given in the quoted description.
   */
  public HomeAdapter$HomeTwoHolder_ViewBinding(final HomeAdapter.HomeTwoHolder target,
      View source) {
    this.target = target;

    View view;
    target.ivJy = Utils.findRequiredViewAsType(source, R.id.iv_jy, "field 'ivJy'", ImageView.class);
    // A clickable view is first found as a plain View and then cast for the field, so one
    // reference serves the field, the kept ClickView field and the listener.
    view = Utils.findRequiredView(source, R.id.rl_jy, "field 'rlJy' and method 'onViewClicked'");
    target.rlJy = Utils.castView(view, R.id.rl_jy, "field 'rlJy'", RelativeLayout.class);
    rlJyClickView = view;
    // The listener tells views apart only by the clicked view it passes on, and onViewClicked
    // switches on that view's id. DebouncingOnClickListener filters rapid repeat clicks before
    // doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.ivCany = Utils.findRequiredViewAsType(source, R.id.iv_cany, "field 'ivCany'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_cany, "field 'rlCany' and method 'onViewClicked'");
    target.rlCany = Utils.castView(view, R.id.rl_cany, "field 'rlCany'", RelativeLayout.class);
    rlCanyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.ivJd = Utils.findRequiredViewAsType(source, R.id.iv_jd, "field 'ivJd'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_jd, "field 'rlJd' and method 'onViewClicked'");
    target.rlJd = Utils.castView(view, R.id.rl_jd, "field 'rlJd'", RelativeLayout.class);
    rlJdClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.ivCy = Utils.findRequiredViewAsType(source, R.id.iv_cy, "field 'ivCy'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_cy, "field 'rlCy' and method 'onViewClicked'");
    target.rlCy = Utils.castView(view, R.id.rl_cy, "field 'rlCy'", RelativeLayout.class);
    rlCyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The lookups are independent of each other, so their order does not matter. Only the local
    // view variable carries between steps, and it is reassigned before each use.
    target.ivQb = Utils.findRequiredViewAsType(source, R.id.iv_qb, "field 'ivQb'", ImageView.class);
    target.ivHb = Utils.findRequiredViewAsType(source, R.id.iv_hb, "field 'ivHb'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_qb, "field 'rlQb' and method 'onViewClicked'");
    target.rlQb = Utils.castView(view, R.id.rl_qb, "field 'rlQb'", RelativeLayout.class);
    rlQbClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_hb, "field 'rlHb' and method 'onViewClicked'");
    target.rlHb = Utils.castView(view, R.id.rl_hb, "field 'rlHb'", RelativeLayout.class);
    rlHbClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_all, "field 'rlAll' and method 'onViewClicked'");
    target.rlAll = Utils.castView(view, R.id.rl_all, "field 'rlAll'", RelativeLayout.class);
    rlAllClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The seven caption views get no listeners. HomeTwoHolder.bindData fills their text.
    target.txJy = Utils.findRequiredViewAsType(source, R.id.tx_jy, "field 'txJy'", TextView.class);
    target.txCany = Utils.findRequiredViewAsType(source, R.id.tx_cany, "field 'txCany'", TextView.class);
    target.txJd = Utils.findRequiredViewAsType(source, R.id.tx_jd, "field 'txJd'", TextView.class);
    target.txCy = Utils.findRequiredViewAsType(source, R.id.tx_cy, "field 'txCy'", TextView.class);
    target.txQb = Utils.findRequiredViewAsType(source, R.id.tx_qb, "field 'txQb'", TextView.class);
    target.txHb = Utils.findRequiredViewAsType(source, R.id.tx_hb, "field 'txHb'", TextView.class);
    target.txAll = Utils.findRequiredViewAsType(source, R.id.tx_all, "field 'txAll'", TextView.class);
    // et_content is stored as a TextView, and its taps go to onViewClicked just like the search
    // button's.
    view = Utils.findRequiredView(source, R.id.et_content, "field 'et_content' and method 'onViewClicked'");
    target.et_content = Utils.castView(view, R.id.et_content, "field 'et_content'", TextView.class);
    etContentClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tv_search' and method 'onViewClicked'");
    target.tv_search = Utils.castView(view, R.id.tv_search, "field 'tv_search'", TextView.class);
    tvSearchClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  /**
   * Nulls every holder field and then removes each listener. After this, neither the holder nor
   * the views keep references to each other through this binding.
   */
  @Override
  public void unbind() {
    HomeAdapter.HomeTwoHolder target = this.target;
    // Clearing target first makes a repeated unbind fail here, before it touches fields that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivJy = null;
    target.rlJy = null;
    target.ivCany = null;
    target.rlCany = null;
    target.ivJd = null;
    target.rlJd = null;
    target.ivCy = null;
    target.rlCy = null;
    target.ivQb = null;
    target.ivHb = null;
    target.rlQb = null;
    target.rlHb = null;
    target.rlAll = null;
    target.txJy = null;
    target.txCany = null;
    target.txJd = null;
    target.txCy = null;
    target.txQb = null;
    target.txHb = null;
    target.txAll = null;
    target.et_content = null;
    target.tv_search = null;

    // Listeners are removed through the kept views because the holder's fields were just nulled.
    rlJyClickView.setOnClickListener(null);
    rlJyClickView = null;
    rlCanyClickView.setOnClickListener(null);
    rlCanyClickView = null;
    rlJdClickView.setOnClickListener(null);
    rlJdClickView = null;
    rlCyClickView.setOnClickListener(null);
    rlCyClickView = null;
    rlQbClickView.setOnClickListener(null);
    rlQbClickView = null;
    rlHbClickView.setOnClickListener(null);
    rlHbClickView = null;
    rlAllClickView.setOnClickListener(null);
    rlAllClickView = null;
    etContentClickView.setOnClickListener(null);
    etContentClickView = null;
    tvSearchClickView.setOnClickListener(null);
    tvSearchClickView = null;
  }
}
