/*
 * Lists rows for a brand details screen from a fixed two-element string array. Whether that array
 * has entries decides between an empty-state row and a detail row. The array is never empty, so
 * getItemCount returns 2 and every row uses the detail layout. onBindViewHolder leaves the
 * inflated views exactly as the layout defines them.
 */
package com.dortera.ppjmw.kuozhan.adapter.home;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dortera.ppjmw.R;
import com.dortera.tech.base.adapter.BaseRecyclerAdapter;

public class BrandDetailsAdapter extends BaseRecyclerAdapter {
    private Context mContext;
    public int BRAND_DETAILS_NO = 0;
    public int BRAND_DETAILS_YES = 1;
    /**
     * Only the array's length is read, for the row count and the view type.
     */
    private String[] items = {"111", "232"};

    public BrandDetailsAdapter(Context context) {
        super(context);
        this.mContext = context;
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Any view type other than BRAND_DETAILS_NO gets the detail row layout.
        if (viewType == BRAND_DETAILS_NO) {
            return new BrandDetailsNoHolder(getLayoutInflater().inflate(R.layout.holder_all_no, parent, false));
        } else {
            return new BrandDetailsYesHolder(getLayoutInflater().inflate(R.layout.holder_details_yes, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
    }

    @Override
    public int getItemCount() {
        // An empty array would still report one row, so the empty-state layout could show at
        // position 0.
        if (items.length == 0) {
            return 1;
        } else {
            return items.length;
        }

    }

    @Override
    public int getItemViewType(int position) {
        // The type depends only on the array and not on the position, so all rows share one type.
        if (items.length > 0) {
            return BRAND_DETAILS_YES;
        } else {
            return BRAND_DETAILS_NO;
        }
    }

    public class BrandDetailsNoHolder extends RecyclerView.ViewHolder {

        public BrandDetailsNoHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindData(int position) {

        }

    }

    public class BrandDetailsYesHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_pic)
        ImageView ivPic;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_date)
        TextView tvDate;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.tv_hui)
        TextView tvHui;

        public BrandDetailsYesHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
