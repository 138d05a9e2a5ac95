/*
 * Shows a list of industries as toggleable tags and reports the whole selection to an optional
 * listener when it changes. Each item's click flag drives its look: theme color and one border
 * when selected, black and the other border when not. Industry ids saved for the user are loaded
 * once, in the constructor, into an array all holders share; binding a row whose id matches a
 * saved entry selects it and blanks that entry. Taps flip the item's flag and notify the listener
 * with the same bean.
 */
package com.dortera.ppjmw.kuozhan.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dortera.ppjmw.R;
import com.dortera.ppjmw.mvp.contract.ReturnDataListener;
import com.dortera.ppjmw.mvp.model.bean.RetrievalConditionBean;
import com.dortera.ppjmw.util.SharedPreferencesHelper;
import com.dortera.tech.base.adapter.BaseRecyclerAdapter;

public class InterestIndustryAdapter extends BaseRecyclerAdapter {

	private RetrievalConditionBean retrievalConditionBean;
	private String strs[];
	private Context mContext;
	private ReturnDataListener returnDataListener;

	public InterestIndustryAdapter(Context context) {
		// Starts with no data, so getItemCount is 0 until updataInterestIndustry supplies a bean.
		this(context, null);
	}

	public InterestIndustryAdapter(Context context, RetrievalConditionBean retrievalConditionBean) {
		super(context);
		this.retrievalConditionBean = retrievalConditionBean;
		mContext = context;
		// A saved string like 3,7 gives the entries 3 and 7; the array is not reloaded when new
		// data arrives, so ids already consumed never reselect a row.
		strs = SharedPreferencesHelper.getUserIndustryId(mContext).split(",");

	}

	public void updataInterestIndustry(RetrievalConditionBean retrievalConditionBean) {
		this.retrievalConditionBean = retrievalConditionBean;
		notifyDataSetChanged();
	}

	public void setReturnDataListener(ReturnDataListener returnDataListener) {
		this.returnDataListener = returnDataListener;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return new InterestIndustryHolder(
				getLayoutInflater().inflate(R.layout.holder_interest, parent, false));
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		if (holder instanceof InterestIndustryHolder) {
			((InterestIndustryHolder) holder).bindData(position);
		}
	}

	@Override
	public int getItemCount() {
		// A null bean and a null list both give an empty list.
		if (retrievalConditionBean == null)
			return 0;
		if (retrievalConditionBean.getObject() == null)
			return 0;
		return retrievalConditionBean.getObject().size();
	}

	public class InterestIndustryHolder extends RecyclerView.ViewHolder {

		@BindView(R.id.tv_interest)
		TextView tvInterest;
		@BindView(R.id.iv_bottom)
		ImageView ivBottom;
		@BindView(R.id.rl_head)
		RelativeLayout rl_head;

		public InterestIndustryHolder(View itemView) {
			super(itemView);
			ButterKnife.bind(this, itemView);
		}

		public void bindData(int position) {
			tvInterest.setText(retrievalConditionBean.getObject().get(position).getName());
			// Holders are recycled, so the look follows the item's flag on every bind; huiShow then
			// selects a saved id on its first bind.
			boolean click = retrievalConditionBean.getObject().get(position).isClick();
			ivBottom.setVisibility(View.GONE);
			tvInterest.setTextColor(mContext.getResources().getColor(
					click ? R.color.theme_color : R.color.black));
			tvInterest.setBackgroundResource(click ? R.drawable.border_yanz_n : R.drawable.border_yanz_r);
			huiShow(position);
		}

		public void huiShow(int position) {
			for (int i = 0; i < strs.length; i++) {
				// Empty entries are skipped, which covers both blank parts of the saved string and
				// ids already used. For example, with entries 3 and 7, binding the row with id 7
				// selects it and leaves entries 3 and blank; a later bind of that row finds no
				// match but keeps the flag set.
				if (!TextUtils.isEmpty(strs[i]) && retrievalConditionBean.getObject().get(position).getId() == Integer.valueOf(strs[i])) {
					tvInterest.setTextColor(mContext.getResources().getColor(
							R.color.theme_color));
					tvInterest.setBackgroundResource(R.drawable.border_yanz_n);
					// A saved id selects its row once, so later binds keep the user's choice.
					retrievalConditionBean.getObject().get(position).setClick(true);
					strs[i] = "";
					// The listener hears about preselection too, not only about taps.
					if (returnDataListener != null)
						returnDataListener.onResultData(retrievalConditionBean);
					break;
				}
			}
		}

		@OnClick(R.id.rl_head)
		public void onViewClicked(View view) {
			int position = getAdapterPosition();
			if (position == RecyclerView.NO_POSITION) return; // tapped before the list is laid out again
			// Tapping flips the flag and restyles this row directly instead of redrawing the list.
			if (retrievalConditionBean.getObject().get(position).isClick()) {
				tvInterest.setTextColor(mContext.getResources().getColor(
						R.color.black));
				tvInterest.setBackgroundResource(R.drawable.border_yanz_r);
				retrievalConditionBean.getObject().get(position).setClick(false);
			} else {
				tvInterest.setTextColor(mContext.getResources().getColor(
						R.color.theme_color));
				tvInterest.setBackgroundResource(R.drawable.border_yanz_n);
				retrievalConditionBean.getObject().get(position).setClick(true);
			}
			if (returnDataListener != null)
				returnDataListener.onResultData(retrievalConditionBean);
		}
	}
}
