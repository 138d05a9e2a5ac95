/*
 * Lists brands from StrictBrandSearchBean.ObjectBean in a RecyclerView, using the
 * holder_yan_xuan_you row, or one placeholder row when the list is empty. Row count and view type
 * both come from the list size, so onCreateViewHolder and onBindViewHolder always see the same
 * case. BrandHolder reads brandSearchList by adapter position to fill its views and to pass the
 * entry's bid to the brand detail route on tap. updataNotify replaces the list and redraws every
 * row.
 */
package com.dortera.ppjmw.kuozhan.adapter.yanxuan;

import android.content.Context;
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
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.dortera.ppjmw.R;
import com.dortera.ppjmw.mvp.model.bean.StrictBrandSearchBean;
import com.dortera.ppjmw.util.CornerTransform;
import com.dortera.ppjmw.util.UIUtils;
import com.dortera.tech.base.adapter.BaseRecyclerAdapter;

import java.util.List;

public class YanXuanYouAdapter extends BaseRecyclerAdapter {



    /**
     * Shared with the inner holders by reference. Every position they receive must index into it.
     */
    private List<StrictBrandSearchBean.ObjectBean> brandSearchList;
    private Context mContext;
    /**
     * Replaces the list and calls notifyDataSetChanged, so every visible row is rebound. An empty
     * list turns the display into the single placeholder row.
     */
    public void updataNotify(List<StrictBrandSearchBean.ObjectBean> brandSearchList) {
        this.brandSearchList = brandSearchList;
        notifyDataSetChanged();
    }
    /**
     * NO_DATA is the only value onCreateViewHolder tests. YES_DATA is simply the value
     * getItemViewType returns for every brand row.
     */
    private int NO_DATA = 0;
    private int YES_DATA =1;


    public YanXuanYouAdapter(Context context, List<StrictBrandSearchBean.ObjectBean> brandSearchList) {
        super(context);

        this.mContext = context;
        this.brandSearchList = brandSearchList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any type other than NO_DATA inflates a brand row.
        if(viewType==NO_DATA){
            return new NoBrandHodler(getLayoutInflater().inflate(R.layout.holder_no_data, parent, false));
        }else{
            return new BrandHolder(getLayoutInflater().inflate(R.layout.holder_yan_xuan_you, parent, false));
        }


    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Placeholder rows are left unbound.
        if (holder instanceof  BrandHolder){
            BrandHolder brandHolder = (BrandHolder) holder;
            brandHolder.bindData(position);
        }

    }

    @Override
    public int getItemCount() {
        // An empty list yields one row, the NO_DATA placeholder (holder_no_data).
        if(brandSearchList.size()==0){
            return 1;
        }
        return brandSearchList.size();
    }
    @Override
    public int getItemViewType(int position) {
        // Every position gets the same type. When the list is empty, getItemCount reports one row,
        // and that row gets NO_DATA.
        if(brandSearchList.size()==0){
            return NO_DATA;
        }else{
            return YES_DATA;
        }
    }
    public class BrandHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.iv_icon)
        ImageView ivIcon;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_jia)
        TextView tvJia;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.rl_head)
        RelativeLayout rlHead;

        public BrandHolder(View view) {
            super(view);
            ButterKnife.bind(this,view);
        }

        public void bindData(int position) {
            CornerTransform cornerTransform = new CornerTransform(getContext(), UIUtils.dp2px(12));

            //只是绘制左上角和右上角圆角
            cornerTransform.setExceptCorner(false,false, true, true );
            // With skipMemoryCache(true) and DiskCacheStrategy.NONE, Glide fetches the logo again
            // on every bind, including when a row scrolls back into view. Unlike YanXuanAdapter,
            // getShopLogo is used as the whole address.
            Glide.with(mContext)
                    .load(brandSearchList.get(position).getShopLogo())
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .transform(cornerTransform)
                    .into(ivIcon);
            tvName.setText(brandSearchList.get(position).getBrandname());
            // Wraps the investment sum in a currency sign and a unit suffix. For example, 50 is
            // shown as ￥50 followed by the unit text.
            tvJia.setText("￥"+ brandSearchList.get(position).getSuminvest()+"万元");
            tvContent.setText(brandSearchList.get(position).getMessageNum()+"人申请加盟·　" + brandSearchList.get(position).getShopqts()+"家店铺·店面设计支持");
        }

        @OnClick(R.id.rl_head)
        public void onViewClicked() {
            // Read when tapped, because the holder may have been rebound to another entry since
            // bindData ran.
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) return; // tapped before the list is laid out again
            ARouter.getInstance().build("/jiameng/BrandDetailsActivity").withInt("bid",brandSearchList.get(position).getBid()).navigation();
        }
    }



    public class NoBrandHodler extends RecyclerView.ViewHolder {
        public NoBrandHodler(View view) {
            super(view);
            ButterKnife.bind(this,view);
        }
    }
}
