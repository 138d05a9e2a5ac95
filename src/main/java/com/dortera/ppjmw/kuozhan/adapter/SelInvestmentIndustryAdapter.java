/*
 * Lists retrieval condition items as plain white rows with black text and a hidden bottom image,
 * with no selection highlight. The key passed at construction picks the mode. When it contains
 * "money", rows show each item's value and a click reports "value+name". Otherwise rows show the
 * name and a click reports "name+id". A click posts a Handler message with the bean and position,
 * and the handler calls ReturnDataListener.
 */
package com.dortera.ppjmw.kuozhan.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dortera.ppjmw.R;
import com.dortera.ppjmw.mvp.contract.ReturnDataListener;
import com.dortera.ppjmw.mvp.model.bean.RetrievalConditionBean;
import com.dortera.ppjmw.util.SharedPreferencesHelper;
import com.dortera.tech.base.adapter.BaseRecyclerAdapter;

public class SelInvestmentIndustryAdapter extends BaseRecyclerAdapter {
    private int currentPosition = -1;
    private RetrievalConditionBean retrievalConditionBean;
    private Context mContext;
    private String amount;
    /**
     * Must not be null, because bindData and handleMessage both call contains on it.
     */
    private String mkey;
    private ReturnDataListener returnDataListener;

    public SelInvestmentIndustryAdapter(Context context, RetrievalConditionBean retrievalConditionBean,String key) {
        super(context);
        this.retrievalConditionBean = retrievalConditionBean;
        this.mContext = context;
       amount= SharedPreferencesHelper.getUserCost(mContext);
        mkey=key;
    }
    public void setReturnDataListener(ReturnDataListener listener) {
        returnDataListener = listener;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = getLayoutInflater().inflate(R.layout.holder_interest, parent, false);
        return new InterestIndustryHolder(inflate);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof InterestIndustryHolder) {
            ((InterestIndustryHolder) holder).bindData(position);
        }
    }

    @Override
    public int getItemCount() {
        if (retrievalConditionBean == null) return 0;
        if (retrievalConditionBean.getObject() == null) return 0;
        // An empty or missing list gives zero rows, so bindData never runs on a null list.
        return retrievalConditionBean.getObject().size();
    }

    public class InterestIndustryHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_interest)
        TextView tvInterest;
        @BindView(R.id.iv_bottom)
        ImageView ivBottom;

        public InterestIndustryHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Every row keeps this style, because bindData changes only the text.
            tvInterest.setTextColor(Color.BLACK);
            tvInterest.setBackgroundColor(Color.WHITE);
            // The bottom image is hidden for every row of this adapter.
            ivBottom.setVisibility(View.GONE);
        }

        public void bindData(int position) {
            // contains is a substring test, so any key with "money" anywhere in it shows values
            // instead of names.
            if (mkey.contains("money")){
                tvInterest.setText(retrievalConditionBean.getObject().get(position).getValue());
            }else {
                tvInterest.setText(retrievalConditionBean.getObject().get(position).getName());
            }
        }

        @OnClick(R.id.tv_interest)
        public void onViewClicked(View view) {
            // Returns NO_POSITION while the list has pending changes, and the guard below drops
            // such a tap.
            int adapterPosition = getAdapterPosition();
            if (adapterPosition == RecyclerView.NO_POSITION) return; // tapped before the list is laid out again
            // Records the clicked row. This adapter does not redraw after a click, so the rows
            // look the same afterwards.
            currentPosition = adapterPosition;
            Message message = Message.obtain();
            message.what = 0;
            message.obj = retrievalConditionBean;
            message.arg1 = adapterPosition;
            // The Handler belongs to the main Looper where the holder was created, so the listener
            // is called on a later pass of the main loop.
            handler.sendMessage(message);

        }

        @SuppressLint("HandlerLeak")
        private Handler handler = new Handler() {
            @SuppressLint("WrongConstant")
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case 0:
                        // The position was captured at click time and indexes the list of the
                        // bean.
                        int position = msg.arg1;
                        if (returnDataListener!=null){
                            RetrievalConditionBean clickedBean = (RetrievalConditionBean) msg.obj;
                            String name = clickedBean.getObject().get(position).getName();
                            // Result is "value+name" for money conditions, otherwise "name+id"
                            if (mkey.contains("money")){
                                // Reads the adapter's current bean, not msg.obj. For example, an
                                // item with value 50 and name Low yields "50+Low".
                                returnDataListener.onResultData(retrievalConditionBean.getObject().get(position).getValue()+"+"+retrievalConditionBean.getObject().get(position).getName());
                            }else {
                            // Joins the name and getId with string concatenation. For example,
                            // name Retail with id 7 yields "Retail+7".
                            returnDataListener.onResultData(retrievalConditionBean.getObject().get(position).getName()+"+"+retrievalConditionBean.getObject().get(position).getId());
                            }
                        }
                        break;
                }
            }
        };
    }


}
