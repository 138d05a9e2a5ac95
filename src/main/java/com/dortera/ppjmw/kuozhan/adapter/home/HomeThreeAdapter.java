/*
 * Shows each entry of a BannerBean's object list as a row with an image, a caption and a tappable
 * header, and opens the brand detail screen for the tapped entry. getItemCount sizes the list from
 * the bean, and onCreateViewHolder inflates item_home_three for every position. onBindViewHolder
 * hands the position to the holder, which reads the same list entry through the adapter's
 * bannerBean and mContext.
 */
package com.dortera.ppjmw.kuozhan.adapter.home;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.dortera.ppjmw.R;
import com.dortera.ppjmw.mvp.model.bean.BannerBean;
import com.dortera.tech.base.adapter.BaseRecyclerAdapter;

public class HomeThreeAdapter extends BaseRecyclerAdapter {
    private String[] imageUrls = {
            "https://img.zcool.cn/community/011ad05e27a173a801216518a5c505.jpg",
            "https://img.zcool.cn/community/0148fc5e27a173a8012165184aad81.jpg",
            "https://img.zcool.cn/community/013c7d5e27a174a80121651816e521.jpg",
            "https://img.zcool.cn/community/01b8ac5e27a173a80120a895be4d85.jpg"
    };
    /**
     * Used both for Glide.with and for the WINDOW_SERVICE lookup that sizes the image.
     */
    private Context mContext;
    private BannerBean bannerBean;

    public HomeThreeAdapter(Context context, BannerBean bannerBean) {
        super(context);
        mContext = context;
        this.bannerBean = bannerBean;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // There is a single view type; attachToRoot is false because RecyclerView attaches the row
        // to the parent itself.
        return new HomeThreeItemHolder(getLayoutInflater().inflate(R.layout.item_home_three, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The instanceof check makes binding a no-op for any holder that is not a
        // HomeThreeItemHolder.
        if (viewHolder instanceof HomeThreeItemHolder) {
            ((HomeThreeItemHolder) viewHolder).bindData(position);
        }
    }

    @Override
    public int getItemCount() {
        // A null bean, a null object list and an empty list all give zero rows, so bindData is
        // only reached for positions that exist in the list.
        if (bannerBean == null) {
            return 0;
        } else {
            if (bannerBean.getObject() == null || bannerBean.getObject().size() == 0) {
                return 0;
            }
            return bannerBean.getObject().size();
        }
    }

    public class HomeThreeItemHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_bottom_content)
        TextView tvBottomContent;
        @BindView(R.id.iv_icon)
        ImageView ivIcon;
        @BindView(R.id.ll_head)
        LinearLayout llHead;

        public HomeThreeItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindData(int position) {
            // The memory cache is skipped, so each bind fetches imgurl again from disk or the
            // network. Appending "" to showname turns a null into the text "null".
            if (bannerBean != null) {
                Glide.with(mContext)
                        //Url 为图片的URL地址
                        .load(bannerBean.getObject().get(position).getImgurl())
                        //跳过内存缓存 true 开启  false 禁止
                        .skipMemoryCache(true)
                        .into(ivIcon);
                tvBottomContent.setText(bannerBean.getObject().get(position).getShowname() + "");

                //图片宽度为屏幕宽度的一半减 80
                WindowManager wm = (WindowManager) mContext
                        .getSystemService(Context.WINDOW_SERVICE);
                // The width is in pixels. For a screen 1080 pixels wide, the image becomes 1080/2
                // - 80 = 460 pixels wide.
                int width = wm.getDefaultDisplay().getWidth();
                ViewGroup.LayoutParams fl = ivIcon.getLayoutParams();
                ((RelativeLayout.LayoutParams)fl).width = width/2-80;
                // Setting the params back requests a new layout, so the changed width takes
                // effect.
                ivIcon.setLayoutParams(fl);
            }

        }

        /**
         * Called by the binding's debounced listener. It reads the entry at the holder's current
         * adapter position, not the position it was bound with.
         */
        @OnClick(R.id.ll_head)
        public void onViewClicked() {
            int adapterPosition = getAdapterPosition();
            if (adapterPosition == RecyclerView.NO_POSITION) return; // tapped before the list is laid out again

            // The link is passed on as "bid"; a link that is no decimal integer opens nothing.
            int bid;
            try {
                // Integer.valueOf parses the link: "42" gives bid 42, while "abc" or a null link
                // throws NumberFormatException and the tap does nothing.
                bid = Integer.valueOf(bannerBean.getObject().get(adapterPosition).getLink());
            } catch (NumberFormatException e) {
                return;
            }
            ARouter.getInstance().build("/jiameng/BrandDetailsActivity")
                    .withInt("bid", bid)
                    .navigation();
        }
    }
}
