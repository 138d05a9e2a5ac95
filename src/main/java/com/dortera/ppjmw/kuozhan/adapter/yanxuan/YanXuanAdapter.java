/*
 * Shows brand search results in a RecyclerView: one row per StrictBrandSearchBean.ObjectBean, or a
 * single placeholder row when the list is empty. getItemCount and getItemViewType both test the
 * list size, so they agree on which layout onCreateViewHolder inflates, and onBindViewHolder fills
 * only BrandHolder rows. The holders index the adapter's brandSearchList directly by adapter
 * position. Tapping a row opens the brand detail route through ARouter with that entry's bid.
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
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.dortera.ppjmw.R;
import com.dortera.ppjmw.mvp.model.bean.StrictBrandSearchBean;
import com.dortera.tech.base.adapter.BaseRecyclerAdapter;

import java.util.List;

public class YanXuanAdapter extends BaseRecyclerAdapter {


    /**
     * Stored by reference and read by the inner holders. If the caller edits this list, the edits
     * reach the screen only after a notify call.
     */
    private List<StrictBrandSearchBean.ObjectBean> brandSearchList;
    private Context mContext;
    /**
     * Swaps in the new list and redraws every row, because no per-item difference is computed.
     * Passing an empty list switches the adapter to its single placeholder row.
     */
    public void updataNotify(List<StrictBrandSearchBean.ObjectBean> brandSearchList) {
        this.brandSearchList = brandSearchList;
        notifyDataSetChanged();
    }

    /**
     * View type of the placeholder row. onCreateViewHolder only checks whether a type equals this
     * value.
     */
    private int NO_DATA = 0;
    private int YES_DATA =1;
    public YanXuanAdapter(Context context, List<StrictBrandSearchBean.ObjectBean> brandSearchList) {
        super(context);
        this.mContext = context;
        this.brandSearchList = brandSearchList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any viewType other than NO_DATA gets a brand row.
        if(viewType==NO_DATA){
            return new NoBrandHodler(getLayoutInflater().inflate(R.layout.holder_no_data, parent, false));
        }else{
            return new BrandHolder(getLayoutInflater().inflate(R.layout.holder_hol_item, parent, false));
        }

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The placeholder holder has nothing to bind, so it is skipped.
        if (holder instanceof  BrandHolder){
            BrandHolder brandHolder = (BrandHolder) holder;
            brandHolder.bindData(position);
        }

    }

    @Override
    public int getItemCount() {
        // An empty list still yields one row, so the placeholder is shown instead of blank space.
        // Sizes 0, 1 and 5 give counts 1, 1 and 5, so the count alone can't tell an empty list
        // from one brand.
        if(brandSearchList.size()==0){
            return 1;
        }
        return brandSearchList.size();
    }
    @Override
    public int getItemViewType(int position) {
        // The type depends only on list size, never on position. Every row shares one type, which
        // matches getItemCount returning exactly one row when the list is empty.
        if(brandSearchList.size()==0){
            return NO_DATA;
        }else{
            return YES_DATA;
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
        @BindView(R.id.tv_view_number)
        TextView tvViewNumber;
        @BindView(R.id.tv_immediate_consultation)
        TextView tvImmediateConsultation;
        @BindView(R.id.rl_head)
        RelativeLayout rlHead;

        public BrandHolder(View view) {
            super(view);
            ButterKnife.bind(this,view);

        }

        /**
         * Loads the shop logo into ivPic, prefixing a fixed base address to getShopLogo, shows the
         * ceshi drawable until the image arrives, and rounds the corners with a 20-pixel radius.
         * It then fills the text views from the same entry. position must be valid in
         * brandSearchList. ivIcon, tvJiaGeH and tvImmediateConsultation keep whatever the layout
         * defines.
         */
        public void bindData(int position) {
            Glide.with(mContext)
                    .load("https://www.brandshop.example"+brandSearchList.get(position).getShopLogo())
                    .placeholder(R.drawable.ceshi)
                    .apply(RequestOptions.bitmapTransform(new RoundedCorners(20)))
                    .into(ivPic);
            tvTitle.setText(brandSearchList.get(position).getBrandname());
            tvContent.setText(brandSearchList.get(position).getService());
            tvJiaGe.setText(brandSearchList.get(position).getSuminvest());
            // Joins the application count and the store count into one line with fixed label text.
            // For example, 12 and 3 give 12, its label, then 3 and the store label.
            tvViewNumber.setText(brandSearchList.get(position).getMessageNum()+"人申请　" + brandSearchList.get(position).getShopqts()+"家门店");

        }

        @OnClick(R.id.rl_head)
        public void onViewClicked() {
            // The position is read at tap time instead of being captured in bindData, because a
            // recycled holder may now show a different entry.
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
