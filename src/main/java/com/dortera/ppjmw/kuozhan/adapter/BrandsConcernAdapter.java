/*
 * Feeds a RecyclerView with brand search results, or with a single placeholder row when there are
 * none. getItemViewType and getItemCount look only at whether the list is null or empty, so the
 * two row types never mix: an empty result yields exactly one no-result row, and a list of n
 * brands yields n brand rows. Brand rows fill their views from the item at their position and open
 * the brand detail screen with that brand's bid when tapped.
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

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.dortera.ppjmw.R;
import com.dortera.ppjmw.mvp.model.bean.BrandSearchBean;
import com.dortera.tech.base.adapter.BaseRecyclerAdapter;

import java.util.List;

public class BrandsConcernAdapter extends BaseRecyclerAdapter {
	/**
	 * View-type codes compared in onCreateViewHolder; getItemViewType returns one of these two.
	 */
	public static int BRANDS_CONCERN_YES = 1;
	public static int BRANDS_CONCERN_NO = 0;
	private List<BrandSearchBean.ObjectBean> brandSearchList;

	private Context mContext;

	public BrandsConcernAdapter(Context context, List<BrandSearchBean.ObjectBean> brandSearchList) {
		super(context);
		mContext = context;
		this.brandSearchList = brandSearchList;
	}

	/**
	 * Keeps the given list reference rather than a copy and redraws every row.
	 */
	public void updataNotify(List<BrandSearchBean.ObjectBean> brandSearchList) {
		this.brandSearchList = brandSearchList;
		notifyDataSetChanged();
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		if (viewType == BRANDS_CONCERN_NO) {
			return new BrandsConcernNoHolder(
					getLayoutInflater().inflate(R.layout.holder_brands_concern_no, parent, false));

		} else {
			return new BrandsConcernYesHolder(
					getLayoutInflater().inflate(R.layout.holder_brands_concern_yes, parent, false));
		}
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		// The placeholder row has nothing to bind, so only brand rows are filled.
		if (holder instanceof BrandsConcernYesHolder) {
			((BrandsConcernYesHolder) holder).bindData(position);
		}
	}

	@Override
	public int getItemViewType(int position) {
		if (brandSearchList != null && brandSearchList.size() > 0) {
			return BRANDS_CONCERN_YES;
		} else {
			return BRANDS_CONCERN_NO;
		}
	}

	@Override
	public int getItemCount() {
		if (brandSearchList == null) {
			// Null and empty both count as one row so the placeholder still shows; for example, an
			// empty list gives a count of 1 and type 0 at position 0.
			return 1;
		} else if (brandSearchList.size() == 0) {
			return 1;
		}
		return brandSearchList.size();
	}

	public class BrandsConcernYesHolder extends RecyclerView.ViewHolder {

		@BindView(R.id.iv_pic)
		ImageView ivPic;
		@BindView(R.id.tv_name)
		TextView tvName;
		@BindView(R.id.tv_diq)
		TextView tvDiq;
		@BindView(R.id.tv_view_number)
		TextView tvViewNumber;
		@BindView(R.id.tv_number_applications)
		TextView tvNumberApplications;
		@BindView(R.id.tv_amount_money)
		TextView tvAmountMoney;
		@BindView(R.id.ll_head)
		RelativeLayout llHead;

		public BrandsConcernYesHolder(View itemView) {
			super(itemView);
			ButterKnife.bind(this, itemView);
		}

		public void bindData(int position) {
			// Image load errors are printed and skipped so the text fields below are still filled.
			try {
				//图片圆角设置
				Glide.with(mContext).load(brandSearchList.get(position).getLogo()).placeholder(R.drawable.ceshi).apply(RequestOptions.bitmapTransform(new RoundedCorners(20))).into(ivPic);
			} catch (Exception e) {
				e.printStackTrace();
			}
			tvName.setText(brandSearchList.get(position).getBrandname());//品牌名字
			tvDiq.setText(brandSearchList.get(position).getCity());//地址
			//投资金额
			if (!TextUtils.isEmpty(brandSearchList.get(position).getSuminvest())) {
				// A value such as 10 shows as 10万; an empty or null value leaves the field blank.
				tvAmountMoney.setText(brandSearchList.get(position).getSuminvest() + "万");
			} else
				tvAmountMoney.setText("");
			// Appending an empty string makes setText receive text whatever type the getter
			// returns.
			tvViewNumber.setText(brandSearchList.get(position).getHitn() + "");//浏览量
			tvNumberApplications.setText(brandSearchList.get(position).getMessageNum() + "");//申请数量
		}

		@OnClick({R.id.ll_head})
		public void onViewClicked() {
			//点击到品牌详情
			int position = getAdapterPosition();
			if (position == RecyclerView.NO_POSITION) return; // tapped before the list is laid out again
			// The bid is read from the current list at the holder's adapter position, so it
			// follows the row even after items shift.
			int bid = brandSearchList.get(position).getBid();
			ARouter.getInstance().build("/jiameng/BrandDetailsActivity").
					withInt("bid", bid).navigation();
		}

	}

	public class BrandsConcernNoHolder extends RecyclerView.ViewHolder {

		public BrandsConcernNoHolder(View itemView) {
			super(itemView);
			ButterKnife.bind(this, itemView);
		}

		public void bindData(int position) {

		}


	}
}
