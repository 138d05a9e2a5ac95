/*
 * Lists brand messages from a list of ObjectBean entries, and shows a single placeholder row when
 * there are none. getItemCount and getItemViewType keep to the same rule: with a non-empty list
 * every position is a MESSAGE_YES row, otherwise the one row is MESSAGE_NO. Yes rows show the
 * brand logo, name, time and content, and open the all-news screen for the tapped message's id.
 * updataNotify replaces the list and redraws everything.
 */
package com.dortera.ppjmw.kuozhan.adapter.message;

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
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.dortera.ppjmw.R;
import com.dortera.ppjmw.mvp.model.bean.BrandMessageForAppBean;
import com.dortera.tech.base.adapter.BaseRecyclerAdapter;

import java.util.List;

public class MessageAdapter extends BaseRecyclerAdapter {

    /**
     * Public view type codes; onCreateViewHolder builds a yes row only for exactly MESSAGE_YES,
     * and any other type gets the empty-state row.
     */
    public int MESSAGE_NO = 0;
    public int MESSAGE_YES = 1;

    private List<BrandMessageForAppBean.ObjectBean> mList;

    public Context mContext;

    public MessageAdapter(Context context, List<BrandMessageForAppBean.ObjectBean> list) {
        super(context);
        mContext = context;
        mList = list;
    }

    /**
     * A null or empty list is allowed and switches the adapter to the single empty-state row.
     */
    public void updataNotify(List<BrandMessageForAppBean.ObjectBean> list) {
        mList = list;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        if (MESSAGE_YES == viewType) {
            return new MessageYesHolder(getLayoutInflater().inflate(R.layout.holder_message_yes, viewGroup, false));
        } else {
            return new MessageNoHolder(getLayoutInflater().inflate(R.layout.holder_message_no, viewGroup, false));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // MessageNoHolder has nothing to fill in, so only yes rows are bound.
        if (viewHolder instanceof MessageYesHolder) {
            ((MessageYesHolder) viewHolder).bindData(position);
        }
    }

    @Override
    public int getItemCount() {
        //没消息时返回 1，用于显示空状态
        if (mList == null) {
            return 1;
        }
        if (mList.size() == 0) {
            return 1;
        }
        // A list of three messages gives three rows; the empty-state row never appears alongside
        // real messages.
        return mList.size();
    }


    @Override
    public int getItemViewType(int position) {
        // The type depends only on whether the list has entries, not on the position, so all rows
        // share one type at a time.
        if (mList != null && mList.size() > 0) {
            return MESSAGE_YES;
        } else {
            return MESSAGE_NO;
        }
    }

    public class MessageYesHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_pic)
        ImageView ivPic;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.iv_message_content)
        TextView ivMessageContent;
        @BindView(R.id.iv_message)
        ImageView ivMessage;
        @BindView(R.id.rl_head)
        RelativeLayout rlHead;

        public MessageYesHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Appending "" turns each value into a String, so a null name, time or content shows as
         * the text "null".
         */
        public void bindData(int i) {
            Glide.with(mContext)
                    //Url 为图片的URL地址
                    .load(mList.get(i).getBrandlogo())
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    //ImageView控件
                    .into(ivPic);
            tvName.setText(mList.get(i).getBrandname() + "");
            tvTime.setText(mList.get(i).getPubtime() + "");
            ivMessageContent.setText(mList.get(i).getContent() + "");
        }

        @OnClick(R.id.rl_head)
        public void onViewClicked() {
            // Reads the current adapter position because updataNotify may have replaced the list
            // since this row was bound.
            int adapterPosition = getAdapterPosition();
            if (adapterPosition == RecyclerView.NO_POSITION) return; // tapped before the list is laid out again
            ARouter.getInstance().build("/jiameng/AllNewsActivity")
                    .withInt("mid", mList.get(adapterPosition).getId())
                    .navigation();
        }
    }


    /**
     * 处于没消息状态
     */
    public class MessageNoHolder extends RecyclerView.ViewHolder {

        /**
         * The holder declares no bound views; it only carries the holder_message_no layout for the
         * empty state.
         */
        public MessageNoHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindData(int i) {
        }
    }
}
