/*
 * Drives a home list that always has four fixed rows: an image banner at position 0, a search box
 * with category tiles at 1, a horizontal nested list at 2 and a vertical nested list at 3. Each
 * row type has an inner holder whose bindData reads the adapter's shared data fields: mList,
 * bannerBeanicon, bannerBean and brandSearchBean. Each updata... setter replaces one of those
 * fields and calls notifyDataSetChanged, which rebinds every row. Rows 2 and 3 build a fresh
 * nested adapter on each bind. Taps either open screens through ARouter paths or post BottomSelect
 * events on the default EventBus.
 */
package com.dortera.ppjmw.kuozhan.adapter.home;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.dortera.ppjmw.R;
import com.dortera.ppjmw.banner.adapter.ImageNetAdapter;
import com.dortera.ppjmw.banner.bean.DataBean;
import com.dortera.ppjmw.mvp.model.bean.BannerBean;
import com.dortera.ppjmw.mvp.model.bean.BottomSelect;
import com.dortera.ppjmw.mvp.model.bean.BrandSearchBean;
import com.dortera.ppjmw.util.RecyclerViewSpacesItemDecoration;
import com.dortera.tech.base.adapter.BaseRecyclerAdapter;
import com.youth.banner.Banner;
import com.youth.banner.indicator.RoundLinesIndicator;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.util.BannerUtils;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class HomeAdapter extends BaseRecyclerAdapter {


    /**
     * Images for row 0; while this list is null or empty, the banner is left unbound.
     */
    private List<DataBean> mList;
    private Context mContext;

    private BannerBean bannerBean;
    /**
     * Category entries for row 1, read by index 0 to 5 both when binding and when handling clicks.
     */
    private BannerBean bannerBeanicon;
    private BrandSearchBean brandSearchBean;
    /**
     * Both spacing maps are filled once in the constructor and never changed afterwards. Each one
     * is handed to a nested list's item decoration.
     */
    private HashMap<String, Integer> stringIntegerHashMap;
    private HashMap<String, Integer> integerHashMapG;
    /**
     * Every setter swaps in one data source and calls notifyDataSetChanged, which rebinds all four
     * rows, not only the row that uses the new data.
     */
    public void updataBannerBeanNotify(BannerBean bannerBean){
        this.bannerBean=bannerBean;
        notifyDataSetChanged();
    }
    public void updataBannerBeanIcon(BannerBean bannerBeanicon){
        this.bannerBeanicon=bannerBeanicon;
        notifyDataSetChanged();
    }

    /**
     * These view-type ids are returned by getItemViewType and matched in onCreateViewHolder, so
     * the two methods must agree on them.
     */
    private int HOME_BANNER_D=0;//大轮播
    private int HOME_TYPE=1;//分类
    private int HOME_BANNER_J=2;//小轮播
    private int HOME_POPULARITY_BRAND=3;//人气品牌
    /**
     * Any data argument may be null. The matching row then skips binding until a setter supplies
     * the data.
     */
    public HomeAdapter(Context context, List<DataBean> list, BannerBean bannerBean, BannerBean bannerBeanicon,BrandSearchBean brandSearchBean) {
        super(context);
        this.mContext=context;
        this.mList=list;
        this.bannerBean=bannerBean;
        this.brandSearchBean=brandSearchBean;
        this.bannerBeanicon=bannerBeanicon;
        // Row 3's spacing under the top, bottom, left and right decoration keys: 20 at the bottom
        // and 0 on the other sides.
        stringIntegerHashMap = new HashMap<>();
        stringIntegerHashMap.put("top_decoration",0);
        stringIntegerHashMap.put("bottom_decoration",20);
        stringIntegerHashMap.put("left_decoration", 0);
        stringIntegerHashMap.put("right_decoration", 0);
        // Row 2's spacing: 20 on the left and right and 0 on the top and bottom, which fits its
        // horizontal layout.
        integerHashMapG = new HashMap<>();
        integerHashMapG.put("top_decoration",0);
        integerHashMapG.put("bottom_decoration",0);
        integerHashMapG.put("left_decoration", 20);
        integerHashMapG.put("right_decoration", 20);
    }

    /**
     * Replaces the list reference itself, so the adapter no longer sees later changes made to the
     * old list.
     */
    public void updataNotify(List<DataBean> mList){
        this.mList=mList;
        notifyDataSetChanged();
    }
    public void updataBrand(BrandSearchBean brandSearchBean){
        this.brandSearchBean = brandSearchBean;
        notifyDataSetChanged();
    }
    /**
     * Any type other than 0 to 2 falls through to the brand-list holder, so type 3 and any
     * unexpected value both inflate holder_home_four.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType==HOME_BANNER_D) {
            return new HomeOneHolder(getLayoutInflater().inflate(R.layout.holder_home_one, parent, false));
        } else if (viewType==HOME_TYPE) {
            return new HomeTwoHolder(getLayoutInflater().inflate(R.layout.holder_home_two, parent, false));
        } else if (viewType==HOME_BANNER_J) {
            return new HomeThreeHolder(getLayoutInflater().inflate(R.layout.holder_home_three, parent, false));
        }else{
            return new HomeFourHolder(getLayoutInflater().inflate(R.layout.holder_home_four, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Dispatches on the holder's class rather than on position. Row 2's bindData takes no
        // position because its content does not depend on one.
        if (holder instanceof HomeOneHolder ) {
            ((HomeOneHolder) holder).bindData(position);
        } else   if (holder instanceof HomeThreeHolder ) {
            ((HomeThreeHolder) holder).bindData();
        }else   if (holder instanceof HomeFourHolder ) {
            ((HomeFourHolder) holder).bindData(position);
        }else   if (holder instanceof HomeTwoHolder ) {
            ((HomeTwoHolder) holder).bindData(position);
        }

    }
    /**
     * Stops the banner's playback when row 0 leaves the window, and onViewAttachedToWindow starts
     * it again. The other rows are only logged.
     */
    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        Log.e("banner_log", "onViewDetachedFromWindow:" + holder.getAdapterPosition());
        if (holder instanceof HomeOneHolder) {
            ((HomeOneHolder)holder).banner.stop();
        }

    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        Log.e("banner_log", "onViewAttachedToWindow:" + holder.getAdapterPosition());
        if (holder instanceof HomeOneHolder) {
            ((HomeOneHolder)holder).banner.start();
        }

    }

    /**
     * Fixed mapping: 0 is the banner, 1 the categories, 2 the horizontal list, and any other
     * position is the brand list. Given getItemCount, that last case is only position 3.
     */
    @Override
    public int getItemViewType(int position) {
        if (position==1) {
            return HOME_TYPE;
        } else if (position==0){
            return HOME_BANNER_D;
        } else if (position==2){
            return HOME_BANNER_J;
        }else{
            return HOME_POPULARITY_BRAND;
        }
    }

    /**
     * Always four rows, whatever the data. A row whose data is missing keeps its layout defaults
     * or its previous content.
     */
    @Override
    public int getItemCount() {
        return 4;
    }


    /**
     * ButterKnife.bind in the constructor fills banner through the matching ViewBinding class.
     */
    public class HomeOneHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.banner)
        Banner banner;


        public HomeOneHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);

        }
        /**
         * Every bind sets a new ImageNetAdapter, a new indicator and a new listener, so a rebind
         * after updataNotify shows the new list. The click listener reads the clicked item it is
         * given, not mList.
         */
        public void bindData(int positn){
            if (mList!=null&&mList.size()>0){
                banner .setAdapter(new ImageNetAdapter(mList,mContext));
                banner.setIndicator(new RoundLinesIndicator(mContext));
                // The selected indicator is 15 dp wide, converted to pixels and truncated to an
                // int.
                banner.setIndicatorSelectedWidth((int) BannerUtils.dp2px(15));
                banner.start();
                banner.setOnBannerListener(new OnBannerListener<DataBean>() {
                    @Override
                    public void OnBannerClick(DataBean data, int position) {
                        // bid must be a decimal integer string; anything else, including null,
                        // opens nothing.
                        String bidString = data.bid;
                        int bid;
                        try {
                            // Example: a bid of "12" opens the detail screen with the int extra
                            // bid=12, while "12a" throws NumberFormatException and the tap is
                            // ignored.
                            bid = Integer.valueOf(bidString);
                        } catch (NumberFormatException e) {
                            return;
                        }
                        ARouter.getInstance().build("/jiameng/BrandDetailsActivity")
                                .withInt("bid", bid)
                                .navigation();

                    }
                });
            }
        }

    }
    /**
     * Row 1: the search box plus category shortcuts fed from bannerBeanicon. Entries 0 to 5 are
     * shown here, and taps post BottomSelect events.
     */
    public class HomeTwoHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_jy)
        ImageView ivJy;
        @BindView(R.id.rl_jy)
        RelativeLayout rlJy;
        @BindView(R.id.iv_cany)
        ImageView ivCany;
        @BindView(R.id.rl_cany)
        RelativeLayout rlCany;
        @BindView(R.id.iv_jd)
        ImageView ivJd;
        @BindView(R.id.rl_jd)
        RelativeLayout rlJd;
        @BindView(R.id.iv_cy)
        ImageView ivCy;
        @BindView(R.id.rl_cy)
        RelativeLayout rlCy;
        @BindView(R.id.iv_qb)
        ImageView ivQb;
        @BindView(R.id.iv_hb)
        ImageView ivHb;
        @BindView(R.id.rl_qb)
        RelativeLayout rlQb;
        @BindView(R.id.rl_hb)
        RelativeLayout rlHb;
        @BindView(R.id.rl_all)
        RelativeLayout rlAll;
        @BindView(R.id.tx_jy)
        TextView txJy;
        @BindView(R.id.tx_cany)
        TextView txCany;
        @BindView(R.id.tx_jd)
        TextView txJd;
        @BindView(R.id.tx_cy)
        TextView txCy;
        @BindView(R.id.tx_qb)
        TextView txQb;
        @BindView(R.id.tx_hb)
        TextView txHb;
        @BindView(R.id.tx_all)
        TextView txAll;
        @BindView(R.id.et_content)
        TextView et_content;
        @BindView(R.id.tv_search)
        TextView tv_search;
        /**
         * ButterKnife.bind fills all 22 fields and wires the nine clickable views to
         * onViewClicked.
         */
        public HomeTwoHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);

        }
        public void bindData(int positn){
            // Entries 0 to 4 are read without a size check. Only entry 5 is guarded, by the size
            // test below.
            if (bannerBeanicon!=null&&bannerBeanicon.getObject()!=null){
                // Each image load has its own try block, so an exception is printed and binding
                // goes on to the caption. Every tile uses the ceshi placeholder and 20 px rounded
                // corners.
                try {
                    Glide.with(mContext).load(bannerBeanicon.getObject().get(0).getImgurl()).placeholder(R.drawable.ceshi).apply( RequestOptions.bitmapTransform(new RoundedCorners(20))).into(ivJy);
                }catch (Exception e){
                    e.printStackTrace();
                }
                txJy.setText(bannerBeanicon.getObject().get(0).getShowname());
                try {
                    Glide.with(mContext).load(bannerBeanicon.getObject().get(1).getImgurl()).placeholder(R.drawable.ceshi).apply( RequestOptions.bitmapTransform(new RoundedCorners(20))).into(ivCany);
                }catch (Exception e){
                    e.printStackTrace();
                }
                txCany.setText(bannerBeanicon.getObject().get(1).getShowname());
                try {
                    Glide.with(mContext).load(bannerBeanicon.getObject().get(2).getImgurl()).placeholder(R.drawable.ceshi).apply( RequestOptions.bitmapTransform(new RoundedCorners(20))).into(ivJd);
                }catch (Exception e){
                    e.printStackTrace();
                }
                txJd.setText(bannerBeanicon.getObject().get(2).getShowname());
                try {
                    Glide.with(mContext).load(bannerBeanicon.getObject().get(3).getImgurl()).placeholder(R.drawable.ceshi).apply( RequestOptions.bitmapTransform(new RoundedCorners(20))).into(ivCy);
                }catch (Exception e){
                    e.printStackTrace();
                }
                txCy.setText(bannerBeanicon.getObject().get(3).getShowname());
                try {
                    Glide.with(mContext).load(bannerBeanicon.getObject().get(4).getImgurl()).placeholder(R.drawable.ceshi).apply( RequestOptions.bitmapTransform(new RoundedCorners(20))).into(ivQb);
                }catch (Exception e){
                    e.printStackTrace();
                }
                txQb.setText(bannerBeanicon.getObject().get(4).getShowname());
                // With exactly five entries, the sixth tile keeps whatever image and caption it
                // already had.
                if (bannerBeanicon.getObject().size() > 5) {
                    try {
                        Glide.with(mContext).load(bannerBeanicon.getObject().get(5).getImgurl()).placeholder(R.drawable.ceshi).apply( RequestOptions.bitmapTransform(new RoundedCorners(20))).into(ivHb);
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    txHb.setText(bannerBeanicon.getObject().get(5).getShowname());
                }
            }
        }
        /**
         * A tile does nothing until bannerBeanicon holds its entry; rl_hb shows entry 5 when there
         * is one. rl_all posts the empty link (all industries), and both search views open the
         * same search screen.
         */
        @OnClick({R.id.rl_jy, R.id.rl_cany, R.id.rl_jd, R.id.rl_cy, R.id.rl_qb, R.id.rl_hb, R.id.rl_all, R.id.tv_search, R.id.et_content})
        public void onViewClicked(View view) {
            // tile is true for the six category tiles, which all read bannerBeanicon. rl_all and
            // the two search views skip the guard because they read nothing from it.
            boolean tile = view.getId() != R.id.rl_all && view.getId() != R.id.tv_search && view.getId() != R.id.et_content;
            // Example: with five entries, a tap on rl_hb returns here because 5 < 6, so get(5) is
            // never reached. A tap on rl_jy with any non-null list passes on to the switch.
            if (tile && (bannerBeanicon == null || bannerBeanicon.getObject() == null
                    || (view.getId() == R.id.rl_hb && bannerBeanicon.getObject().size() < 6))) {
                return;
            }
            switch (view.getId()) {
                case R.id.rl_jy:
                    // Each tile posts a BottomSelect built from the number 1 and that entry's
                    // link. What happens next is up to the EventBus subscribers.
                    EventBus.getDefault().post(new BottomSelect(1,bannerBeanicon.getObject().get(0).getLink()));

                    break;
                case R.id.rl_cany:
                    EventBus.getDefault().post(new BottomSelect(1,bannerBeanicon.getObject().get(1).getLink()));

                    break;
                case R.id.rl_jd:
                    EventBus.getDefault().post(new BottomSelect(1,bannerBeanicon.getObject().get(2).getLink()));

                    break;
                case R.id.rl_cy:
                    EventBus.getDefault().post(new BottomSelect(1,bannerBeanicon.getObject().get(3).getLink()));

                    break;
                case R.id.rl_qb:
                    EventBus.getDefault().post(new BottomSelect(1,bannerBeanicon.getObject().get(4).getLink()));

                    break;
                case R.id.rl_hb:
                    EventBus.getDefault().post(new BottomSelect(1,bannerBeanicon.getObject().get(5).getLink()));

                    break;
                case R.id.et_content:
                case R.id.tv_search:
                    ARouter.getInstance().build("/jiameng/SearchActivity")
                            .navigation();
                    break;
                case R.id.rl_all:

                    EventBus.getDefault().post(new BottomSelect(1,""));
                    break;
            }
        }
    }
    public class HomeThreeHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rv_show)
        RecyclerView rvShow;
        /**
         * Replaced on every bind with an adapter built from the current bannerBean.
         */
        private HomeThreeAdapter adapter;

        public HomeThreeHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);

        }
        public void bindData(){
            // While bannerBean is null, the nested list keeps whatever adapter it had before.
            if (bannerBean!=null){
                adapter=new HomeThreeAdapter(mContext,bannerBean);
                // A new horizontal layout manager is set on each bind, together with the new
                // adapter.
                LinearLayoutManager layoutManager=new LinearLayoutManager(mContext);
                layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                // The holder can be bound many times. Checking the count keeps a single spacing
                // decoration, where adding one per bind would stack the gaps.
                if (rvShow.getItemDecorationCount() == 0) {
                    rvShow.addItemDecoration(new RecyclerViewSpacesItemDecoration(integerHashMapG));
                }
                rvShow.setLayoutManager(layoutManager);
                rvShow.setAdapter(adapter);
            }
        }
    }
    public class HomeFourHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rv_show)
        RecyclerView rvShow;

        public HomeFourHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);

        }
        public void bindData(int positn){

            // Builds a new HomeHolAdapter on each bind. LinearLayoutManager's default vertical
            // orientation lays the entries out in a column.
            if (brandSearchBean!=null){
                HomeHolAdapter adapter=new HomeHolAdapter(mContext,brandSearchBean);
                LinearLayoutManager layoutManager=new LinearLayoutManager(mContext);
                rvShow.setLayoutManager(layoutManager);
                // The same one-decoration guard as row 2, here with the bottom-only spacing map.
                if (rvShow.getItemDecorationCount() == 0) {
                    rvShow.addItemDecoration(new RecyclerViewSpacesItemDecoration(stringIntegerHashMap));
                }
                rvShow.setAdapter(adapter);
            }

        }

    }
}
