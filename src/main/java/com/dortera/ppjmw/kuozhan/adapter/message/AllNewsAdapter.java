/*
 * Lists the messages inside a MessageInfoBean as chat-style rows, each drawn on the left or the
 * right according to its location value. getItemCount and getItemViewType both read
 * getObject().getMessgeModels(), and onCreateViewHolder picks the left or right layout from the
 * type. Each holder's bindData reads content, publish time and a picture for its position from the
 * shared mMessageInfoBean. updataMessage swaps the bean and redraws the whole list, so holders
 * always read whichever bean is current at bind time.
 */
package com.dortera.ppjmw.kuozhan.adapter.message;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.dortera.ppjmw.R;
import com.dortera.ppjmw.mvp.model.bean.MessageInfoBean;
import com.dortera.tech.base.adapter.BaseRecyclerAdapter;

public class AllNewsAdapter extends BaseRecyclerAdapter {

    /**
     * View type codes returned by getItemViewType; onCreateViewHolder builds a right-hand row for
     * any type other than ALL_NEW_LEFT.
     */
    private int ALL_NEW_LEFT = 0;
    private int ALL_NEW_RIGHT = 1;

    private String[] items = {"11", "22"};

    private Context mContext;

    /**
     * Shared by every holder; it may be null, which getItemCount turns into zero rows.
     */
    private MessageInfoBean mMessageInfoBean;

    public AllNewsAdapter(Context context, MessageInfoBean messageInfoBean) {
        super(context);
        mContext = context;
        mMessageInfoBean = messageInfoBean;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        if (ALL_NEW_LEFT == viewType) {
            return new AllNewsLeftHolder(getLayoutInflater().inflate(R.layout.holder_message_left, viewGroup, false));
        } else {
            return new AllNewsRightHolder(getLayoutInflater().inflate(R.layout.holder_message_right, viewGroup, false));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // Any holder that is not a left row is cast to AllNewsRightHolder. This holds because
        // onCreateViewHolder creates only these two types.
        if (viewHolder instanceof AllNewsLeftHolder) {
            ((AllNewsLeftHolder) viewHolder).bindData(position);
        } else {
            ((AllNewsRightHolder) viewHolder).bindData(position);
        }
    }

    @Override
    public int getItemCount() {
        // A null bean, a null object, a null message list and an empty list each give zero rows,
        // so getItemViewType and bindData only see positions below the list size.
        if (mMessageInfoBean == null) {
            return 0;
        } else {
            if (mMessageInfoBean.getObject() == null) {
                return 0;
            }
            if (mMessageInfoBean.getObject().getMessgeModels() == null || mMessageInfoBean.getObject().getMessgeModels().size() == 0) {
                return 0;
            }
            return mMessageInfoBean.getObject().getMessgeModels().size();
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Only the exact, case-sensitive string "left" selects the left layout; null, "Left" or
        // any other value falls through to the right one. Putting the literal first keeps a null
        // location from throwing.
        if ("left".equals(mMessageInfoBean.getObject().getMessgeModels().get(position).getLocation())) {
            //表示 左边
            return ALL_NEW_LEFT;
        }
        return ALL_NEW_RIGHT;
    }

    /**
     * notifyDataSetChanged rebinds every visible row; a null bean simply empties the list through
     * getItemCount.
     */
    public void updataMessage(MessageInfoBean messageInfoBean) {
        mMessageInfoBean = messageInfoBean;
        notifyDataSetChanged();
    }


    /**
     * 右边
     */
    public class AllNewsRightHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_r_content)
        TextView tvRContent;
        @BindView(R.id.tv_l_date)
        TextView tvLDate;
        @BindView(R.id.iv_r_pic)
        ImageView ivRPic;

        public AllNewsRightHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Right rows show the message's own logo cropped to a circle, with the people image shown
         * while it loads.
         */
        public void bindData(int i) {
            tvRContent.setText(mMessageInfoBean.getObject().getMessgeModels().get(i).getContent());
            tvLDate.setText(mMessageInfoBean.getObject().getMessgeModels().get(i).getPubitme());
            Glide.with(mContext)
                    //Url 为图片的URL地址
                    .load(mMessageInfoBean.getObject().getMessgeModels().get(i).getLogo())
                    //加载中显示的占位图
                    .placeholder(R.mipmap.people)
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    //ImageView控件
                    .into(ivRPic);
        }
    }

    /**
     * 左边
     */
    public class AllNewsLeftHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_l_pic)
        ImageView ivLPic;
        @BindView(R.id.tv_l_content)
        TextView tvLContent;
        @BindView(R.id.tv_l_date)
        TextView tvLDate;

        public AllNewsLeftHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Left rows take their picture from the bean's object-level logo, not from the message,
         * with corners rounded by 20 pixels.
         */
        public void bindData(int position) {
            tvLContent.setText(mMessageInfoBean.getObject().getMessgeModels().get(position).getContent());
            tvLDate.setText(mMessageInfoBean.getObject().getMessgeModels().get(position).getPubitme());
            Glide.with(mContext)
                    //Url 为图片的URL地址
                    .load(mMessageInfoBean.getObject().getLogo())
                    .apply(RequestOptions.bitmapTransform(new RoundedCorners(20)))
                    //ImageView控件
                    .into(ivLPic);
        }
    }
}
