/*
 * ButterKnife binding for the brand row holder: the constructor looks up each view in the row,
 * assigns it to the holder's fields and wires header clicks to the holder's onViewClicked. unbind
 * reverses this and may run only once per binding.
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

public class BrandsConcernAdapter$BrandsConcernYesHolder_ViewBinding implements Unbinder {
	private BrandsConcernAdapter.BrandsConcernYesHolder target;

	private View llHeadView;

	public BrandsConcernAdapter$BrandsConcernYesHolder_ViewBinding(final BrandsConcernAdapter.BrandsConcernYesHolder target, View source) {
		this.target = target;

		// Each required lookup throws if the row layout lacks the id, naming the field in the
		// message.
		target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", ImageView.class);
		target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
		target.tvDiq = Utils.findRequiredViewAsType(source, R.id.tv_diq, "field 'tvDiq'", TextView.class);
		target.tvViewNumber = Utils.findRequiredViewAsType(source, R.id.tv_view_number, "field 'tvViewNumber'", TextView.class);
		target.tvNumberApplications = Utils.findRequiredViewAsType(source, R.id.tv_number_applications, "field 'tvNumberApplications'", TextView.class);
		target.tvAmountMoney = Utils.findRequiredViewAsType(source, R.id.tv_amount_money, "field 'tvAmountMoney'", TextView.class);
		// One lookup of the header serves both the field and the click listener, and the view is
		// kept here so unbind can detach the listener.
		View headView = Utils.findRequiredView(source, R.id.ll_head, "field 'llHead' and method 'onViewClicked'");
		target.llHead = Utils.castView(headView, R.id.ll_head, "field 'llHead'", RelativeLayout.class);
		llHeadView = headView;
		// The debouncing listener ignores repeat clicks delivered in quick succession, so a fast
		// double tap reaches the holder once.
		llHeadView.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked();
			}
		});
	}

	@Override
	public void unbind() {
		BrandsConcernAdapter.BrandsConcernYesHolder target = this.target;
		// A second unbind finds target already null and throws, so the holder's fields are cleared
		// only once.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.ivPic = null;
		target.tvName = null;
		target.tvDiq = null;
		target.tvViewNumber = null;
		target.tvNumberApplications = null;
		target.tvAmountMoney = null;
		target.llHead = null;

		llHeadView.setOnClickListener(null);
		llHeadView = null;
	}
}
