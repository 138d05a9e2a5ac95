/*
 * Shows a vertical, divided list of amount choices: a fixed bold header row first, then one row
 * per entry of a RetrievalConditionBean. Callers push data with updataInvestmentAmount, which
 * hands the bean to the inner adapter and triggers a redraw. Tapping a row stores its position as
 * the adapter-wide selection and posts an EventBus event whose type depends on mPage. About 150 ms
 * later every row is redrawn, so only the selected row shows the theme color.
 */
package com.dortera.ppjmw.kuozhan.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dortera.ppjmw.R;
import com.dortera.ppjmw.mvp.model.bean.InvestmentAmountBean;
import com.dortera.ppjmw.mvp.model.bean.RetrievalConditionBean;
import com.dortera.tech.base.adapter.BaseRecyclerAdapter;

import org.greenrobot.eventbus.EventBus;

public class InvestmentAmountView extends LinearLayout {

    private Context mContext;
    private InvestmentAmountAdapter amountAdapter;
    /**
     * Set only by the two-argument constructor; 1 makes clicks post OneAmountBean, and any other
     * value, including the 0 left by the XML constructors, posts TwoAmountBean.
     */
    private int mPage;
    @BindView(R.id.rv_all)
    RecyclerView rvAll;
    private RetrievalConditionBean conditionBean;


    public InvestmentAmountView(Context context, int mPage) {
        this(context, null);
        mContext = context;
        this.mPage = mPage;
    }

    public InvestmentAmountView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InvestmentAmountView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);

    }

    private void init(Context context) {
        setBackgroundColor(Color.WHITE);
        // Inflating with this as root attaches the layout's children directly to this
        // LinearLayout, so ButterKnife finds rv_all beneath it.
        View view = inflate(context, R.layout.view_investment_amount, this);
        ButterKnife.bind(this, view);
        DividerItemDecoration divider = new DividerItemDecoration(context, DividerItemDecoration.VERTICAL);
        divider.setDrawable(ContextCompat.getDrawable(context, R.drawable.divider_line));
        // conditionBean is still null when init runs from the constructor, so the adapter starts
        // with only the header row until updataInvestmentAmount supplies data.
        amountAdapter = new InvestmentAmountAdapter(context, conditionBean);
        rvAll.addItemDecoration(divider);
        rvAll.setLayoutManager(new LinearLayoutManager(context));
        rvAll.setAdapter(amountAdapter);
    }

    public void updataInvestmentAmount(RetrievalConditionBean conditionBean) {
        this.conditionBean = conditionBean;
        amountAdapter.updataInvestment(conditionBean);
    }


    public class InvestmentAmountAdapter extends BaseRecyclerAdapter {

        /**
         * Position of the highlighted row, shared by every holder of this adapter; the starting
         * value 0 selects the header row.
         */
        private int current = 0;
        private Context mContext;
        private RetrievalConditionBean mConditionBean;

        public InvestmentAmountAdapter(Context context, RetrievalConditionBean conditionBean) {
            super(context);
            this.mContext = context;
            this.mConditionBean = conditionBean;
        }


        public void updataInvestment(RetrievalConditionBean conditionBean) {
            this.mConditionBean = conditionBean;
            notifyDataSetChanged();
        }


        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new InvestmentAmountHolder(getLayoutInflater().inflate(R.layout.holder_investment_amount, parent, false));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            if (holder instanceof InvestmentAmountHolder) {
                ((InvestmentAmountHolder) holder).bindData(position);
            }

        }

        @Override
        public int getItemCount() {
            // Row count is the list size plus one for the header; a null bean, null list or empty
            // list each give 1, and three amounts give 4 rows.
            if (mConditionBean == null)
                return 1;

            if (mConditionBean.getObject() == null || mConditionBean.getObject().size() == 0) {
                return 1;
            }

            return mConditionBean.getObject().size() + 1;
        }

        class InvestmentAmountHolder extends RecyclerView.ViewHolder {

            @BindView(R.id.tv_amount)
            TextView tvAmount;
            @BindView(R.id.ll_head)
            LinearLayout llHead;

            public InvestmentAmountHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }

            public void bindData(int position) {
                // Position 0 is the header; any other position p shows list entry p - 1, so row 1
                // maps to the first element.
                if (position == 0) {
                    tvAmount.setText("全部金额");
                    tvAmount.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                } else {
                    tvAmount.setText(mConditionBean.getObject().get(position - 1).getValue());
                    tvAmount.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                }
                // Color and typeface are reset on every bind because recycled rows keep the
                // styling of whatever they showed before.
                tvAmount.setTextColor(mContext.getResources().getColor(R.color.tv_written_words));
                setDefaultDisplay(position);
            }

            public void setDefaultDisplay(int position) {
                // Repaints in the theme color only when this row is the stored selection, after
                // bindData has applied the normal color.
                if (position == current) {
                    tvAmount.setTextColor(mContext.getResources().getColor(R.color.theme_color));
                }


            }


            @OnClick(R.id.ll_head)
            public void onViewClicked(View view) {
                int adapterPosition = getAdapterPosition();
                if (adapterPosition == RecyclerView.NO_POSITION) return; // tapped before the list is laid out again
                // Updated before the event is posted, but the rows are not repainted until the
                // delayed message arrives.
                current = adapterPosition;
                if (adapterPosition != 0) {
                    if (mPage == 1) {
                        // The event carries the row position, the row's shown text and the
                        // matching entry's name; the header row sends an empty name instead.
                        EventBus.getDefault().post(new InvestmentAmountBean.OneAmountBean(adapterPosition, tvAmount.getText().toString(), mConditionBean.getObject().get(adapterPosition - 1).getName()));
                    } else {
                        EventBus.getDefault().post(new InvestmentAmountBean.TwoAmountBean(adapterPosition, tvAmount.getText().toString(), mConditionBean.getObject().get(adapterPosition - 1).getName()));
                    }

                } else {
                    if (mPage == 1) {
                        EventBus.getDefault().post(new InvestmentAmountBean.OneAmountBean(adapterPosition, tvAmount.getText().toString(), ""));
                    } else {
                        EventBus.getDefault().post(new InvestmentAmountBean.TwoAmountBean(adapterPosition, tvAmount.getText().toString(), ""));
                    }

                }


                // Redraws all rows 150 ms later so the old selection loses the theme color and the
                // new one gains it.
                handler.sendEmptyMessageDelayed(0, 150);
            }

            /**
             * The no-argument Handler constructor binds to the looper of the thread building the
             * holder; onCreateViewHolder runs on the UI thread, so notifyDataSetChanged runs there
             * too.
             */
            private Handler handler = new Handler() {
                @Override
                public void handleMessage(@NonNull Message msg) {
                    super.handleMessage(msg);
                    if (msg.what == 0) {
                        notifyDataSetChanged();
                    }
                }
            };
        }
    }
}
