/*
 * Shows each DataBean of a banner as a full-size image. The banner library asks onCreateHolder for
 * a bare ImageView per page, and onBindView loads that item's imageUrl into it with Glide.
 */
package com.dortera.ppjmw.banner.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dortera.ppjmw.banner.bean.DataBean;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

/**
 * 网络图片轮播 (首页大轮播)
 */
public class ImageNetAdapter extends BannerAdapter<DataBean, ImageNetAdapter.ImageHolder> {
    /**
     * Used by Glide.with in onBindView, so image loads follow this context rather than the parent
     * view's.
     */
    private Context mContext;

    public ImageNetAdapter(List<DataBean> datas, Context context) {
        super(datas);
        this.mContext = context;
    }

    @Override
    public ImageHolder onCreateHolder(ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(parent.getContext());
        // ViewPager2 要求 item 是 match_parent
        imageView.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // CENTER_CROP fills the whole page and crops whatever of the picture falls outside it.
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new ImageHolder(imageView);
    }

    @Override
    public void onBindView(ImageHolder holder, DataBean data, int position, int size) {
        // Runs on every bind, so a recycled ImageView gets the new item's image in place of the
        // old one.
        Glide.with(mContext)
                .load(data.imageUrl)
                .into(holder.imageView);
    }

    public static class ImageHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;

        public ImageHolder(ImageView view) {
            super(view);
            this.imageView = view;
        }
    }
}
