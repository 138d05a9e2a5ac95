/*
 * Shows a two-column grid of industry names from a RetrievalConditionBean: a fixed first cell,
 * then one cell per entry in its object list. Tapping a cell stores its index in the view's
 * current field. About 150 ms later the grid is redrawn, so only that cell shows the theme colour.
 * Until updataAllIndustries supplies data, the grid shows just the first cell.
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

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dortera.ppjmw.R;
import com.dortera.ppjmw.mvp.model.bean.RetrievalConditionBean;
import com.dortera.tech.base.adapter.BaseRecyclerAdapter;

public class IndustriesView extends LinearLayout {

    @BindView(R.id.rv_all)
    RecyclerView rvAll;
    private IndestriesAdapter indestriesAdapter;
    private RetrievalConditionBean conditionBean;
    private Context mContext;
    /**
     * Index of the highlighted cell, shared by every holder. It starts at 0, which highlights the
     * first cell.
     */
    private int current = 0;
    private int mPage;

    /**
     * Only this constructor sets mPage, after init has already run. Cells read their colours
     * through mContext, which init sets, when they bind.
     */
    public IndustriesView(Context context, int page) {
        this(context, null);
        mContext = context;
        mPage = page;
    }

    public IndustriesView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IndustriesView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        mContext = context;
        setBackgroundColor(Color.WHITE);
        View inflate = inflate(context, R.layout.view_indestries, this);
        ButterKnife.bind(this, inflate);

        indestriesAdapter = new IndestriesAdapter(context, conditionBean);
        // Two cells per row: for example, 5 entries give 6 cells, laid out in 3 rows.
        rvAll.setLayoutManager(new GridLayoutManager(context, 2));
        rvAll.setAdapter(indestriesAdapter);
    }

    /**
     * Must run after construction, because it uses the adapter made in init. It replaces the data
     * but keeps current, so the same cell index stays highlighted.
     */
    public void updataAllIndustries(RetrievalConditionBean conditionBean) {
        this.conditionBean = conditionBean;
        indestriesAdapter.updataIndustries(conditionBean);

    }

    public class IndestriesAdapter extends BaseRecyclerAdapter {
        /**
         * Null until updataIndustries. While it is null, or its object list is null or empty, the
         * grid has only one cell.
         */
        private RetrievalConditionBean mConditionBean;

        public IndestriesAdapter(Context context, RetrievalConditionBean mConditionBean) {
            super(context);
            this.mConditionBean = mConditionBean;
        }

        public void updataIndustries(RetrievalConditionBean mConditionBean) {
            this.mConditionBean = mConditionBean;
            notifyDataSetChanged();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new IndestriesHolder(getLayoutInflater().inflate(R.layout.holder_industries, parent, false));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            if (holder instanceof IndestriesHolder) {
                ((IndestriesHolder) holder).bindData(position);
            }
        }

        // the first cell is the "all industries" entry
        @Override
        public int getItemCount() {
            if (mConditionBean == null) {
                return 1;
            }
            if (mConditionBean.getObject() == null || mConditionBean.getObject().size() == 0) {
                return 1;
            }
            return mConditionBean.getObject().size() + 1;
        }

        class IndestriesHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.tv_amount)
            TextView tvAmount;
            @BindView(R.id.ll_head)
            LinearLayout llHead;
            // refreshes the grid shortly after a click
            private Handler handler = new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    super.handleMessage(msg);
                    if (msg.what == 0) {
                        notifyDataSetChanged();
                    }
                }
            };

            public IndestriesHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }

            public void bindData(int i) {
                // Typeface and colour are reset on every bind because holders are reused. Cell i >
                // 0 shows entry i - 1; for example, cell 1 shows the first entry.
                if (i == 0) {
                    tvAmount.setText("全部行业");
                    tvAmount.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                } else {
                    tvAmount.setText(mConditionBean.getObject().get(i - 1).getName() + "");
                    tvAmount.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                }
                tvAmount.setTextColor(mContext.getResources().getColor(R.color.tv_written_words));
                setDefaultDisplay(i);
            }

            public void setDefaultDisplay(int position) {
                if (position == current) {
                    tvAmount.setTextColor(mContext.getResources().getColor(R.color.theme_color));
                }
            }

            @OnClick(R.id.ll_head)
            public void onViewClicked(View view) {
                int position = getAdapterPosition();
                // Only the index is recorded here; no listener or event is told about the tap.
                current = position;
                // The redraw runs as a later message, 150 ms after the tap, and rebinds every cell
                // so the previous highlight is cleared.
                handler.sendEmptyMessageDelayed(0, 150);
            }
        }

    }
}
