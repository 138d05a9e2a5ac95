/*
 * Shows the brands held in one BrandSearchBean as list rows, each built from the same item layout
 * by HomeHolHolder. The count, each bind and each click all read brandSearchBean.getObject() by
 * position, so the bean's list is the single source for all three. A click on the consult area
 * posts a LiuYanDialogBean with the row's bid on the default EventBus. A click on the header opens
 * the brand details route with that bid through ARouter.
 */
package com.dortera.ppjmw.kuozhan.adapter.home;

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

import org.greenrobot.eventbus.EventBus;

public class HomeHolAdapter extends BaseRecyclerAdapter {
    private Context mContext;
    private BrandSearchBean brandSearchBean;


    /**
     * The bean is taken as given, and this adapter has no method to replace it, so new data needs
     * a new adapter.
     */
    public HomeHolAdapter(Context context, BrandSearchBean brandSearchBean) {
        super(context);
        this.brandSearchBean = brandSearchBean;
        this.mContext = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // All rows share one type, so viewType is ignored.
        return new HomeHolHolder(getLayoutInflater().inflate(R.layout.holder_hol_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof HomeHolHolder) {
            HomeHolHolder homeHolHolder = (HomeHolHolder) holder;
            homeHolHolder.bindData(position);
        }
    }

    @Override
    public int getItemCount() {
        // A null bean or a null list gives zero rows, so no bind or click then touches the list.
        // Unlike BrandAdapter, this adapter has no placeholder row.
        if (brandSearchBean == null) return 0;
        if (brandSearchBean.getObject() == null) return 0;
        return brandSearchBean.getObject().size();
    }

    public class HomeHolHolder extends RecyclerView.ViewHolder {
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

        public HomeHolHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }


        @OnClick({R.id.ll_li_ji, R.id.rl_head})
        public void onViewClicked(View view) {
            // The position is taken at click time, and NO_POSITION is skipped because it cannot
            // index the list.
            int adapterPosition = getAdapterPosition();
            if (adapterPosition == RecyclerView.NO_POSITION) return; // tapped before the list is laid out again
            int bid = brandSearchBean.getObject().get(adapterPosition).getBid();
            switch (view.getId()) {
                case R.id.ll_li_ji:
                    //弹出留言对话框
                    EventBus.getDefault().post(new LiuYanDialogBean(bid));
                    break;
                case R.id.rl_head:
                    //品牌详情
                    ARouter.getInstance().build("/jiameng/BrandDetailsActivity").withInt("bid", bid).navigation();
                    break;
            }
        }

        public void bindData(int position) {
            //是否是vip品牌
            boolean vip = brandSearchBean.getObject().get(position).isVip();
            if (vip) {
                ivIcon.setVisibility(View.VISIBLE);
            } else {
                ivIcon.setVisibility(View.GONE);
            }
            // A fixed corner radius of 20 pixels is passed to RoundedCorners, with no adjustment
            // for screen density.
            int radius=20;
            Glide.with(mContext).load(brandSearchBean.getObject().get(position).getLogo()).placeholder(R.drawable.ceshi)
                    .apply(RequestOptions.bitmapTransform(new RoundedCorners(radius)))
                    .into(ivPic);
            tvTitle.setText(brandSearchBean.getObject().get(position).getBrandname());
            tvContent.setText(brandSearchBean.getObject().get(position).getService());
            // The investment value is prefixed with ¥, so a value of 50 shows as ¥50.
            tvJiaGe.setText("¥" + brandSearchBean.getObject().get(position).getSuminvest());
            // Counts get unit suffixes, so 8 messages show as 8人 and 3 shops show as 3家.
            tvViewNumber1.setText(brandSearchBean.getObject().get(position).getMessageNum() + "人");
            tvViewNumber3.setText(brandSearchBean.getObject().get(position).getShopqts() + "家");
        }
    }
}
