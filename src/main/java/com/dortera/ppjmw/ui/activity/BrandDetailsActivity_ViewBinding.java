/*
 * Attaches BrandDetailsActivity's view fields to the views found by id, and routes clicks on four
 * of them to onViewClicked. The constructor finds each required view and casts it to the field's
 * type. For the four clickable views it also keeps the raw view so unbind can detach the listener
 * later. unbind nulls every field and listener and may run only once.
 */
package com.dortera.ppjmw.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dortera.ppjmw.R;
import com.youth.banner.Banner;

public class BrandDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; a second unbind detects this and throws.
   */
  private BrandDetailsActivity target;

  /**
   * This and the three views below are held only so unbind can clear the listeners that were set
   * on them.
   */
  private View rlBackView;

  private View rlCollectionView;

  private View tvImmediateConsultationView;

  private View llZiXunView;

  public BrandDetailsActivity_ViewBinding(BrandDetailsActivity target) {
    // Uses the window's decor view as the search root, so every id in the activity's layout can be
    // reached from it.
    this(target, target.getWindow().getDecorView());
  }

  public BrandDetailsActivity_ViewBinding(final BrandDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // A missing id throws with this field and method description. The found view is then cast to
    // RelativeLayout for the field and kept for the listener.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClicked'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    rlBackView = view;
    // All four listeners debounce together: a click on any of them ignores further clicks on every
    // debounced view until a posted runnable re-enables them.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.ivCollection = Utils.findRequiredViewAsType(source, R.id.iv_collection, "field 'ivCollection'", ImageView.class);
    // rl_collection gets a listener too, although onViewClicked has no branch for its id and the
    // activity hides it.
    view = Utils.findRequiredView(source, R.id.rl_collection, "field 'rlCollection' and method 'onViewClicked'");
    target.rlCollection = Utils.castView(view, R.id.rl_collection, "field 'rlCollection'", RelativeLayout.class);
    rlCollectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvHeadContent = Utils.findRequiredViewAsType(source, R.id.tv_head_content, "field 'tvHeadContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_immediate_consultation, "field 'tvImmediateConsultation' and method 'onViewClicked'");
    target.tvImmediateConsultation = Utils.castView(view, R.id.tv_immediate_consultation, "field 'tvImmediateConsultation'", TextView.class);
    tvImmediateConsultationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The banner and the text views from here to tvMoreContent only display data and get no
    // listeners.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDi = Utils.findRequiredViewAsType(source, R.id.tv_di, "field 'tvDi'", TextView.class);
    target.tvZhu = Utils.findRequiredViewAsType(source, R.id.tv_zhu, "field 'tvZhu'", TextView.class);
    target.tvGan = Utils.findRequiredViewAsType(source, R.id.tv_gan, "field 'tvGan'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvMen = Utils.findRequiredViewAsType(source, R.id.tv_men, "field 'tvMen'", TextView.class);
    target.tvZhi = Utils.findRequiredViewAsType(source, R.id.tv_zhi, "field 'tvZhi'", TextView.class);
    target.tvJia = Utils.findRequiredViewAsType(source, R.id.tv_jia, "field 'tvJia'", TextView.class);
    target.tvTou = Utils.findRequiredViewAsType(source, R.id.tv_tou, "field 'tvTou'", TextView.class);
    target.tvMoreContent = Utils.findRequiredViewAsType(source, R.id.tv_more_content, "field 'tvMoreContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_zi_xun, "field 'llZiXun' and method 'onViewClicked'");
    target.llZiXun = Utils.castView(view, R.id.ll_zi_xun, "field 'llZiXun'", LinearLayout.class);
    llZiXunView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    BrandDetailsActivity target = this.target;
    // Throwing on a second call keeps the target and listeners from being cleared twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.rlBack = null;
    target.ivCollection = null;
    target.rlCollection = null;
    target.tvHeadContent = null;
    target.tvImmediateConsultation = null;
    target.banner = null;
    target.tvTitle = null;
    target.tvDi = null;
    target.tvZhu = null;
    target.tvGan = null;
    target.tvPhone = null;
    target.tvMen = null;
    target.tvZhi = null;
    target.tvJia = null;
    target.tvTou = null;
    target.tvMoreContent = null;
    target.llZiXun = null;

    // Each listener is removed before its view reference is dropped, so these views no longer keep
    // the activity reachable through the listener.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    rlCollectionView.setOnClickListener(null);
    rlCollectionView = null;
    tvImmediateConsultationView.setOnClickListener(null);
    tvImmediateConsultationView = null;
    llZiXunView.setOnClickListener(null);
    llZiXunView = null;
  }
}
