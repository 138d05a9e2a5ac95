/*
 * Shows retrieval condition items as text chips and highlights one selected row. At first, the
 * selected row is the first bound row whose name equals the user cost string read at construction,
 * and binding that row reports the cost through ReturnDataListener. A click stores its position in
 * currentPosition and posts a message to the holder's Handler. The handler then redraws every row
 * and reports the clicked item's name. All holders share currentPosition, which stays -1 until a
 * name matches or a row is clicked.
 */
package com.dortera.ppjmw.kuozhan.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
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

public class InvestmentIndustryAdapter extends BaseRecyclerAdapter {
    /**
     * -1 means no selection. Once it is set, bindData stops comparing names with amount.
     */
    private int currentPosition = -1;
    private RetrievalConditionBean retrievalConditionBean;
    private Context mContext;
    /**
     * A snapshot of the stored user cost, taken once in the constructor and compared with item
     * names in bindData.
     */
    private String amount;
    private ReturnDataListener returnDataListener;

    public InvestmentIndustryAdapter(Context context, RetrievalConditionBean retrievalConditionBean) {
        super(context);
        this.retrievalConditionBean = retrievalConditionBean;
        this.mContext = context;
       amount= SharedPreferencesHelper.getUserCost(mContext);
    }

    /**
     * Swaps in new data and redraws all rows. currentPosition is kept, so the same index stays
     * highlighted in the new list.
     */
    public void updataInterestIndustry(RetrievalConditionBean retrievalConditionBean) {
        this.retrievalConditionBean = retrievalConditionBean;
        notifyDataSetChanged();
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
        // A null bean and a null list both count as empty, so the list shows no rows.
        if (retrievalConditionBean == null) return 0;
        if (retrievalConditionBean.getObject() == null) return 0;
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
            // The default unselected look, which bindData replaces for each row once a selection
            // exists.
            tvInterest.setTextColor(mContext.getResources().getColor(R.color.black));
            tvInterest.setBackgroundResource(R.drawable.border_yanz_r);
        }

        public void bindData(int position) {
            // Auto-selection runs only while nothing is selected, so the first matching row that
            // gets bound wins. For example, with amount "B" and names A, B, B, binding row 1
            // selects it, and row 2 is then shown plain.
            if (currentPosition == -1) {
                if (amount.equals(retrievalConditionBean.getObject().get(position).getName())) {
                    currentPosition = position;
                    // The listener is optional. Without it, the auto-selected row is highlighted
                    // but not reported.
                    if (returnDataListener!=null){
                        returnDataListener.onResultData(amount);
                    }
                    tvInterest.setTextColor(mContext.getResources().getColor(R.color.theme_color));
                    tvInterest.setBackgroundResource(R.drawable.border_yanz_n);
                }
            }
            tvInterest.setText(retrievalConditionBean.getObject().get(position).getValue());
            // When a selection exists, each row is set to selected or plain explicitly, because a
            // recycled holder keeps the colors of the row it showed before.
            if (currentPosition != -1) {
                if (currentPosition == position) {
                    tvInterest.setTextColor(mContext.getResources().getColor(R.color.theme_color));
                    tvInterest.setBackgroundResource(R.drawable.border_yanz_n);
                } else {
                    tvInterest.setTextColor(mContext.getResources().getColor(R.color.black));
                    tvInterest.setBackgroundResource(R.drawable.border_yanz_r);
                }

            }
        }

        @OnClick(R.id.tv_interest)
        public void onViewClicked(View view) {
            // Can be NO_POSITION while an adapter update is pending, which the next line guards
            // against.
            int adapterPosition = getAdapterPosition();
            if (adapterPosition == RecyclerView.NO_POSITION) return; // tapped before the list is laid out again
            // Set before the message is handled, so the redraw in handleMessage already highlights
            // the new row.
            currentPosition = adapterPosition;
            Message message = Message.obtain();
            message.what = 0;
            message.obj = retrievalConditionBean;
            message.arg1 = adapterPosition;
            // A no-argument Handler is tied to the Looper of the thread that created the holder,
            // which is the main thread for onCreateViewHolder, so the work runs on a later pass of
            // the main loop.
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
                        // Rebinds every row, which clears the old highlight and shows the new one
                        // based on currentPosition.
                        notifyDataSetChanged();
                        int position = msg.arg1;
                        if (returnDataListener!=null){
                            RetrievalConditionBean clickedBean = (RetrievalConditionBean) msg.obj;
                            // Reads the name from the bean carried in the message, at the position
                            // captured when the click happened.
                            String name = clickedBean.getObject().get(position).getName();
                            returnDataListener.onResultData(name);
                        }
                        break;
                }
            }
        };
    }


}
