/*
 * Supplies the titles, popup views and bottom margins for a dropdown filter menu, one entry per
 * title. getView builds a fresh popup for positions 0 and 1 and keeps a reference to it, so the
 * updata methods push new data into whichever view was built most recently. Each updata method
 * assumes its view has already been built, because the field stays null until then.
 */
package com.dortera.ppjmw.kuozhan;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.dortera.ppjmw.kuozhan.view.HangYeView;
import com.dortera.ppjmw.kuozhan.view.IndustriesView;
import com.dortera.ppjmw.kuozhan.view.InvestmentAmountView;
import com.dortera.ppjmw.mvp.model.bean.HangYeBean;
import com.dortera.ppjmw.mvp.model.bean.RetrievalConditionBean;
import com.example.dropdown.filter.MenuAdapter;
import com.example.dropdown.util.DpUtils;

public class DropMenuAdapter implements MenuAdapter {

	private final Context mContext;
	private String[] titles;
	/**
	 * Page value handed to the industry and investment-amount views when they are built.
	 */
	private int mPage;
	private IndustriesView industries;//所有行业

	private InvestmentAmountView investmentAmount;//投资金额
	private HangYeView hangYeView;

	public DropMenuAdapter(Context context, String[] titles, int page) {
		this.mContext = context;
		this.titles = titles;
		this.mPage = page;
	}

	@Override
	public int getMenuCount() {
		return titles.length;
	}

	@Override
	public String getMenuTitle(int position) {
		return titles[position];
	}

	@Override
	public int getBottomMargin(int position) {
		// Position 3 gets no bottom margin; every other position gets 140dp, converted to pixels
		// for the current screen density.
		if (position == 3) {
			return 0;
		} else
			return DpUtils.dpToPx(mContext, 140);
	}

	@Override
	public View getView(int position, FrameLayout parentContainer) {
		// Positions other than 0 and 1 fall back to the container's existing child at that index,
		// which is null when the container has fewer children.
		View popupView = parentContainer.getChildAt(position);
		switch (position) {
			case 0:
				popupView = allHangYe();
				break;
			case 1:
				popupView = investmentAmount();
				break;
		}
		return popupView;
	}

	public View allIndustries() {
		industries = new IndustriesView(mContext,mPage);
		return industries;
	}

	public View investmentAmount() {
		investmentAmount = new InvestmentAmountView(mContext,mPage);
		return investmentAmount;
	}

	public View allHangYe() {
		hangYeView = new HangYeView(mContext);
		return hangYeView;
	}

	public void updataAllIndustries(RetrievalConditionBean allIndustriesBean) {
		industries.updataAllIndustries(allIndustriesBean);
	}

	public void updataInvestmentAmount(RetrievalConditionBean investmentAmountBean) {
		investmentAmount.updataInvestmentAmount(investmentAmountBean);
	}

	public void updataAllHangYe(HangYeBean hangYeBean) {
		hangYeView.updataHangYe(hangYeBean);
	}

	public void currentUpdata(boolean isDefault) {
		hangYeView.currentUpdata(isDefault);
	}

}
