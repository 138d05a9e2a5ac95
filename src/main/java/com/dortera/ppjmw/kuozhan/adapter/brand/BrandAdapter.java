/*
 * Shows brand search results in a RecyclerView and falls back to a single placeholder row when the
 * list is empty. getItemViewType and getItemCount both depend on the size of brandSearchList.
 * onCreateViewHolder inflates the matching row, and onBindViewHolder fills brand rows through
 * BrandHolder.bindData. A tap on a row either posts a LiuYanDialogBean carrying the brand's bid on
 * the default EventBus or navigates by ARouter path to the brand details screen with that bid.
 * updataNotify swaps in a new list and redraws every row.
 */
package com.dortera.ppjmw.kuozhan.adapter.brand;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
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
import com.dortera.ppjmw.mvp.model.bean.LiuYanDialogBean;
import com.dortera.tech.base.adapter.BaseRecyclerAdapter;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class BrandAdapter extends BaseRecyclerAdapter {
    private Context mContext;

    /**
     * These are view type codes. onCreateViewHolder compares only against NO_DATA, so any other
     * value produces a brand row.
     */
    private int NO_DATA = 0;
    private int YES_DATA = 1;
    /**
     * This list is read on every count, type and bind call, so it must be non-null. An empty list
     * means the placeholder row is shown.
     */
    private List<BrandSearchBean.ObjectBean> brandSearchList;

    public BrandAdapter(Context context, List<BrandSearchBean.ObjectBean> brandSearchList) {
        super(context);
        this.mContext = context;
        this.brandSearchList = brandSearchList;
    }

    /**
     * Replaces the list reference rather than its contents, then calls notifyDataSetChanged, so
     * every visible row is rebound from the new list.
     */
    public void updataNotify(List<BrandSearchBean.ObjectBean> brandSearchList) {
        this.brandSearchList = brandSearchList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == NO_DATA) {
            return new NoBrandHodler(getLayoutInflater().inflate(R.layout.holder_no_data, parent, false));
        } else {
            return new BrandHolder(getLayoutInflater().inflate(R.layout.holder_hol_item, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The placeholder holder has no views to fill, so only BrandHolder instances are bound.
        if (holder instanceof BrandHolder) {
            BrandHolder brandHolder = (BrandHolder) holder;
            brandHolder.bindData(position);
        }
    }

    @Override
    public int getItemCount() {
        // An empty list still reports one item so the placeholder can occupy position 0; with
        // three brands the count is 3.
        if (brandSearchList.size() == 0) {
            return 1;
        }
        return brandSearchList.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (brandSearchList.size() == 0) {
            return NO_DATA;
        } else {
            return YES_DATA;
        }
    }


    public class NoBrandHodler extends RecyclerView.ViewHolder {

        public NoBrandHodler(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public class BrandHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_pic)
        ImageView ivPic;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.iv_icon)
        ImageView ivIcon;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.tv_jia_ge)
        TextView tvJiaGe;
        @BindView(R.id.tv_jia_ge_h)
        TextView tvJiaGeH;
        @BindView(R.id.tv_view_number1)
        TextView tvViewNumber1;
        @BindView(R.id.tv_view_number3)
        TextView tvViewNumber3;
        @BindView(R.id.tv_immediate_consultation)
        TextView tvImmediateConsultation;
        @BindView(R.id.rl_head)
        RelativeLayout rlHead;
        @BindView(R.id.ll_li_ji)
        LinearLayout llLiJi;

        public BrandHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindData(int position) {
            //是否是vip品牌
            boolean vip = brandSearchList.get(position).isVip();
            if (vip) {
                ivIcon.setVisibility(View.VISIBLE);
            } else {
                ivIcon.setVisibility(View.GONE);
            }
            // The radius comes from the x8 dimension resource in pixels rather than a fixed
            // number. The int cast below truncates it, so 10.5 becomes 10.
            float radius = mContext.getResources().getDimension(R.dimen.x8);
            Glide.with(mContext).load(brandSearchList.get(position).getLogo()).placeholder(R.drawable.ceshi)
                    .apply(RequestOptions.bitmapTransform(new RoundedCorners((int) radius)))
                    .into(ivPic);
            tvTitle.setText(brandSearchList.get(position).getBrandname());
            tvContent.setText(brandSearchList.get(position).getService());
            tvJiaGe.setText(brandSearchList.get(position).getSuminvest());
            // Counts get a unit suffix, so a message count of 12 shows as 12人 and a shop count of
            // 5 shows as 5家.
            tvViewNumber1.setText(brandSearchList.get(position).getMessageNum()+"人");
            tvViewNumber3.setText(brandSearchList.get(position).getShopqts()+"家");
        }

        @OnClick({R.id.ll_li_ji, R.id.rl_head})
        public void onViewClicked(View view) {
            // The position is read at click time rather than captured at bind time, so the bid
            // matches the row's current place after inserts or moves.
            int adapterPosition = getAdapterPosition();
            if (adapterPosition == RecyclerView.NO_POSITION) return; // tapped before the list is laid out again
            int bid = brandSearchList.get(adapterPosition).getBid();
            switch (view.getId()) {
                case R.id.ll_li_ji:
                    EventBus.getDefault().post(new LiuYanDialogBean(bid));
                    break;
                case R.id.rl_head:
                    ARouter.getInstance().build("/jiameng/BrandDetailsActivity").withInt("bid", bid).navigation();
                    break;
            }
        }
    }
}
