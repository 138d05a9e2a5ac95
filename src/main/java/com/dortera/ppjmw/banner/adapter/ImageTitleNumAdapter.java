/*
 * Builds each banner page as a FrameLayout holding a full-size ImageView with a small counter
 * label over its bottom-right corner. onCreateHolder builds both views in code and keeps them in a
 * TitleNumHolder. onBindView loads the item's imageUrl with Glide and writes the page number over
 * the total.
 */
package com.dortera.ppjmw.banner.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dortera.ppjmw.banner.bean.DataBean;
import com.dortera.ppjmw.util.UIUtils;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

/**
 * 图片轮播，右下角显示 "当前/总数" (品牌详情)
 */
public class ImageTitleNumAdapter extends BannerAdapter<DataBean, ImageTitleNumAdapter.TitleNumHolder> {
    private Context mContext;

    public ImageTitleNumAdapter(List<DataBean> datas, Context context) {
        super(datas);
        this.mContext = context;
    }

    @Override
    public TitleNumHolder onCreateHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        // In a FrameLayout, later children draw on top, so numView, added after imageView, stays
        // visible over the picture.
        FrameLayout layout = new FrameLayout(context);
        layout.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        layout.addView(imageView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        TextView numView = new TextView(context);
        numView.setTextColor(Color.WHITE);
        numView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        // ARGB colour with alpha 0x66 of 0xFF, a black backdrop about 40% opaque so the white text
        // reads on any image.
        numView.setBackgroundColor(Color.parseColor("#66000000"));
        int padding = UIUtils.dp2px(4);
        // Gives 4dp of padding above and below and 8dp left and right, all converted to pixels by
        // UIUtils.dp2px.
        numView.setPadding(padding * 2, padding, padding * 2, padding);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Pins the label to the bottom-right corner, 10dp in from each of those edges.
        params.gravity = Gravity.RIGHT | Gravity.BOTTOM;
        params.rightMargin = UIUtils.dp2px(10);
        params.bottomMargin = UIUtils.dp2px(10);
        layout.addView(numView, params);
        return new TitleNumHolder(layout, imageView, numView);
    }

    @Override
    public void onBindView(TitleNumHolder holder, DataBean data, int position, int size) {
        Glide.with(mContext)
                .load(data.imageUrl)
                .into(holder.imageView);
        // position counts from 0, so the third page of five reads 3/5. size is the count as the
        // banner passes it.
        holder.numView.setText((position + 1) + "/" + size);
    }

    public static class TitleNumHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;
        public TextView numView;

        /**
         * Keeps references to both child views so onBindView needs no lookups inside the layout.
         */
        public TitleNumHolder(FrameLayout view, ImageView imageView, TextView numView) {
            super(view);
            this.imageView = imageView;
            this.numView = numView;
        }
    }
}
