/*
 * ButterKnife binding for the interest row holder: the constructor assigns the label, the bottom
 * image and the header to the holder's fields and routes header clicks, with the clicked view, to
 * onViewClicked. unbind clears them and throws if run twice.
 */
package com.dortera.ppjmw.kuozhan.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dortera.ppjmw.R;

public class InterestIndustryAdapter$InterestIndustryHolder_ViewBinding implements Unbinder {
	private InterestIndustryAdapter.InterestIndustryHolder target;

	private View rlHeadView;

	public InterestIndustryAdapter$InterestIndustryHolder_ViewBinding(final InterestIndustryAdapter.InterestIndustryHolder target, View source) {
		this.target = target;

		target.tvInterest = Utils.findRequiredViewAsType(source, R.id.tv_interest, "field 'tvInterest'", TextView.class);
		target.ivBottom = Utils.findRequiredViewAsType(source, R.id.iv_bottom, "field 'ivBottom'", ImageView.class);
		// The header is found once for both the field and the listener, and kept so unbind can
		// remove the listener.
		View headView = Utils.findRequiredView(source, R.id.rl_head, "field 'rl_head' and method 'onViewClicked'");
		target.rl_head = Utils.castView(headView, R.id.rl_head, "field 'rl_head'", RelativeLayout.class);
		rlHeadView = headView;
		// Debounced, so quick repeat clicks reach the holder once, which keeps a double tap from
		// toggling the row twice.
		rlHeadView.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
	}

	@Override
	public void unbind() {
		InterestIndustryAdapter.InterestIndustryHolder target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.tvInterest = null;
		target.ivBottom = null;
		target.rl_head = null;

		rlHeadView.setOnClickListener(null);
		rlHeadView = null;
	}
}
