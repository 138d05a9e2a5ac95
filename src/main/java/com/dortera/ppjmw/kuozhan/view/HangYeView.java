/*
 * Shows a two-level industry picker as two lists that both read one shared HangYeBean. The left
 * list has a fixed first row, then one row per industry. Tapping a left row stores it as the
 * bean's current position and refills the right list with that industry's sub-industries. Tapping
 * a right row writes the chosen pair into the bean's current states and posts an
 * IndustriesBean.OneBean on the default EventBus; tapping left row 0 posts one with -1 codes.
 * currentUpdata later reads those states back to restore both highlights.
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

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dortera.ppjmw.R;
import com.dortera.ppjmw.mvp.contract.OnItemClickListener;
import com.dortera.ppjmw.mvp.model.bean.HangYeBean;
import com.dortera.ppjmw.mvp.model.bean.IndustriesBean;
import com.dortera.tech.base.adapter.BaseRecyclerAdapter;

import org.greenrobot.eventbus.EventBus;

public class HangYeView extends LinearLayout {
    @BindView(R.id.rv_all_left)
    RecyclerView rvAllLeft;
    @BindView(R.id.rv_all_right)
    RecyclerView rvAllRight;

    private HangeYeLeftAdapter indestriesLeftAdapter;
    private HangeYeRightAdapter indestriesRightAdapter;

    /**
     * Null until updataHangYe. This view, both adapters and the left click listener all hold the
     * same object, so position and state written by one are seen by the others.
     */
    private HangYeBean hangYeBean;

    public HangYeView(Context context) {
        this(context, null);
    }

    public HangYeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HangYeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        setBackgroundColor(Color.WHITE);
        View inflate = inflate(context, R.layout.view_hang_ye, this);
        ButterKnife.bind(this, inflate);

        // hangYeBean is still null at this point, so the left list starts with only its first row
        // and the right list starts empty.
        indestriesLeftAdapter = new HangeYeLeftAdapter(context, hangYeBean);
        indestriesLeftAdapter.setOnItemClickListener(onItemLeftClickListener);
        rvAllLeft.setLayoutManager(new LinearLayoutManager(context));
        rvAllLeft.setAdapter(indestriesLeftAdapter);

        indestriesRightAdapter = new HangeYeRightAdapter(context, hangYeBean);
        indestriesRightAdapter.setOnItemClickListener(onItemRightClickListener);
        rvAllRight.setLayoutManager(new LinearLayoutManager(context));
        rvAllRight.setAdapter(indestriesRightAdapter);
    }


    //左边列表
    class HangeYeLeftAdapter extends BaseRecyclerAdapter {
        private HangYeBean hangYeBean;
        /**
         * Index of the highlighted left row, shared by every holder. It starts at 0, which
         * highlights the first row, and is changed by a tap or by currentState.
         */
        private int currentPosition = 0;
        private OnItemClickListener clickListener;
        private Context mContext;

        public HangeYeLeftAdapter(Context mContext, HangYeBean hangYeBean) {
            super(mContext);
            this.mContext = mContext;
            this.hangYeBean = hangYeBean;
        }

        /**
         * currentPosition is kept, so the same row index stays highlighted after new data arrives.
         */
        public void updataHangYe(HangYeBean hangYeBean) {
            this.hangYeBean = hangYeBean;
            notifyDataSetChanged();

        }

        /**
         * The highlight comes from the bean's committed state, not from its current position. For
         * example, a state of 3 highlights left row 3, which is the industry at list index 2. The
         * bean must not be null.
         */
        public void currentState(HangYeBean hangYeBean) {
            currentPosition = hangYeBean.getCurrentState();
            notifyDataSetChanged();
        }

        public void setOnItemClickListener(OnItemClickListener clickListener) {
            this.clickListener = clickListener;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new HolderHandYe(getLayoutInflater().inflate(R.layout.holder_industries, parent, false));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            if (holder instanceof HolderHandYe) {
                HolderHandYe holderHandYe = (HolderHandYe) holder;
                holderHandYe.bindData(position);
            }

        }

        // the first row is the "all industries" entry
        @Override
        public int getItemCount() {
            // A null bean or a null industry list still leaves the first row to show.
            if (hangYeBean == null) {
                return 1;
            }
            if (hangYeBean.getIndustrys() == null) {
                return 1;
            }
            return hangYeBean.getIndustrys().size() + 1;
        }

        class HolderHandYe extends RecyclerView.ViewHolder {
            @BindView(R.id.tv_amount)
            TextView tvAmount;
            @BindView(R.id.ll_head)
            LinearLayout llHead;
            // refreshes the list shortly after a click
            private Handler handler = new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    super.handleMessage(msg);
                    if (msg.what == 0) {
                        notifyDataSetChanged();
                    }
                }
            };

            public HolderHandYe(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }

            @OnClick(R.id.ll_head)
            public void onViewClicked(View view) {
                int position = getAdapterPosition();
                if (position == RecyclerView.NO_POSITION) return; // tapped before the list is laid out again
                // This only records the selection. The highlight changes when the delayed message
                // repaints the rows.
                currentPosition = position;
                clickListener.onItemClicked(view, position);
                // Only the first row posts from the left list; a specific industry is posted only
                // once one of its right rows is picked.
                if (position == 0) {
                    EventBus.getDefault().post(new IndustriesBean.OneBean(position,tvAmount.getText().toString(),-1,-1));
                }
                // All rows are redrawn 50 ms later, after the listener has refilled the right
                // list, so the old highlight clears and the tapped row takes the theme colour.
                handler.sendEmptyMessageDelayed(0, 50);
            }

            public void bindData(int i) {
                // Holders are reused, so text, typeface and colour are all reset on every bind.
                // Row i > 0 reads industry i - 1; for example, row 1 shows the first industry.
                if (i == 0) {
                    tvAmount.setText("全部行业");
                    tvAmount.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                } else {
                    tvAmount.setText(hangYeBean.getIndustrys().get(i - 1).getName() + "");
                    tvAmount.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                }
                tvAmount.setTextColor(mContext.getResources().getColor(R.color.tv_written_words));
                setDefaultDisplay(i);
            }

            public void setDefaultDisplay(int position) {
                if (position == currentPosition) {
                    tvAmount.setTextColor(mContext.getResources().getColor(R.color.theme_color));
                }
            }
        }

    }

    class HangeYeRightAdapter extends BaseRecyclerAdapter {
        private HangYeBean hangYeBean;
        /**
         * oneCurrentPosition is the 0-based index of the industry whose sons are listed, and it is
         * refreshed from the bean on each bind. twoCurrentPosition is the highlighted son row.
         */
        private int oneCurrentPosition = 0;
        private int twoCurrentPosition = 0;
        private OnItemClickListener clickListener;
        private Context mContext;

        public HangeYeRightAdapter(Context mContext, HangYeBean hangYeBean) {
            super(mContext);
            this.mContext = mContext;
            this.hangYeBean = hangYeBean;
        }

        public void updataHangYe(HangYeBean hangYeBean) {
            // The son highlight goes back to row 0 because the rows may now belong to another
            // industry.
            twoCurrentPosition = 0;
            this.hangYeBean = hangYeBean;
            notifyDataSetChanged();

        }

        /**
         * Restores the right list from the committed state. With a state of 3, the bean's current
         * position becomes 3, the list shows the sons of industry index 2, and that industry's own
         * stored state picks the highlighted son. A state of 0 or below leaves the list and its
         * highlight as they are.
         */
        public void currentState(HangYeBean hangYeBean) {
            int currentState = hangYeBean.getCurrentState();
            if (currentState > 0) {
                hangYeBean.setCurrentPosition(currentState);
                twoCurrentPosition = hangYeBean.getIndustrys().get(currentState - 1).getCurrentState();
                notifyDataSetChanged();
            }
        }

        public void setOnItemClickListener(OnItemClickListener clickListener) {
            this.clickListener = clickListener;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new HolderHandYe(getLayoutInflater().inflate(R.layout.holder_industries, parent, false));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            if (holder instanceof HolderHandYe) {
                HolderHandYe holderHandYe = (HolderHandYe) holder;
                holderHandYe.bindData(position);
            }
        }

        // position 0 on the left is "all industries", so industry indexes are shifted by one
        @Override
        public int getItemCount() {
            if (hangYeBean == null) {
                return 0;
            }
            // Current position 0 is the first left row, which has no sons, so the list is empty.
            if (hangYeBean.getCurrentPosition() == 0 || hangYeBean.getIndustrys() == null) {
                return 0;
            }

            // For example, current position 2 lists the sons of industry index 1. The position
            // must lie between 1 and the industry count.
            return hangYeBean.getIndustrys().get(hangYeBean.getCurrentPosition() - 1).getSonIndustrys().size();
        }

        class HolderHandYe extends RecyclerView.ViewHolder {
            @BindView(R.id.tv_amount)
            TextView tvAmount;
            @BindView(R.id.ll_head)
            LinearLayout llHead;
            // refreshes the list shortly after a click
            private Handler handler = new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    super.handleMessage(msg);
                    if (msg.what == 0) {
                        notifyDataSetChanged();
                    }
                }
            };

            public HolderHandYe(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }

            @OnClick(R.id.ll_head)
            public void onViewClicked(View view) {
                int position = getAdapterPosition();
                if (position == RecyclerView.NO_POSITION) return; // tapped before the list is laid out again
                twoCurrentPosition = position;
                clickListener.onItemClicked(view, position);
                // The bean stores the left row number (index + 1) because currentState reads it
                // back with that offset. The parent industry then remembers which son was picked.
                hangYeBean.setCurrentState(oneCurrentPosition + 1);
                hangYeBean.getIndustrys().get(oneCurrentPosition).setCurrentState(twoCurrentPosition);

                // Posts the son's row, its label and its B and S codes. oneCurrentPosition was set
                // by the latest bind, so it names the industry whose sons are on screen.
                EventBus.getDefault().post(new IndustriesBean.OneBean(position,  tvAmount.getText().toString(), hangYeBean.getIndustrys().get(oneCurrentPosition).getSonIndustrys().get(position).getB(), hangYeBean.getIndustrys().get(oneCurrentPosition).getSonIndustrys().get(position).getS()));
                handler.sendEmptyMessageDelayed(0, 50);
            }

            public void bindData(int i) {
                // The parent index is recomputed from the bean on each bind. For example, a
                // current position of 3 reads the sons of industry 2.
                oneCurrentPosition = hangYeBean.getCurrentPosition() - 1;
                tvAmount.setText(hangYeBean.getIndustrys().get(oneCurrentPosition).getSonIndustrys().get(i).getName() + "");
                tvAmount.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tvAmount.setTextColor(mContext.getResources().getColor(R.color.tv_written_words));
                setDefaultDisplay(i);
            }


            public void setDefaultDisplay(int position) {
                if (position == twoCurrentPosition) {
                    tvAmount.setTextColor(mContext.getResources().getColor(R.color.theme_color));
                }
            }

        }

    }

    /**
     * Every left click makes the right list show that row's sons and resets its highlight. Row 0
     * also clears the committed state. Before hangYeBean is set there is nothing to show.
     */
    private OnItemClickListener onItemLeftClickListener = new OnItemClickListener() {
        @Override
        public void onItemClicked(View view, int position) {
            if (indestriesRightAdapter != null && hangYeBean != null) {
                if (position == 0) {
                    hangYeBean.setCurrentState(position);
                }
                // Other rows only move the current position. The committed state changes only when
                // a right row is tapped.
                hangYeBean.setCurrentPosition(position);
                indestriesRightAdapter.updataHangYe(hangYeBean);
            }
        }
    };
    /**
     * Right-row taps commit and post from inside the holder, so this listener has nothing left to
     * do.
     */
    private OnItemClickListener onItemRightClickListener = new OnItemClickListener() {
        @Override
        public void onItemClicked(View view, int position) {


        }
    };

    //更新数据
    public void updataHangYe(HangYeBean hangYeBean) {
        // The bean is stored first so the left click listener can see it. Refilling the right list
        // also moves its highlight back to its first row.
        this.hangYeBean = hangYeBean;
        if (indestriesLeftAdapter != null) {
            indestriesLeftAdapter.updataHangYe(hangYeBean);
        }
        if (indestriesLeftAdapter != null) {
            indestriesRightAdapter.updataHangYe(hangYeBean);
        }
    }

    /**
     * Needs an earlier updataHangYe with a bean. Both lists are restored from the committed state.
     * When isDefault is true, the bean's state and position are then set to 0 and the right list
     * is emptied; the left highlight has already been taken from the old state by then.
     */
    public void currentUpdata(boolean isDefault) {
        if (indestriesLeftAdapter != null) {
            indestriesLeftAdapter.currentState(hangYeBean);
        }
        if (indestriesRightAdapter != null) {
            indestriesRightAdapter.currentState(hangYeBean);
            if (isDefault) {
                hangYeBean.setCurrentState(0);
                hangYeBean.setCurrentPosition(0);
                indestriesRightAdapter.updataHangYe(hangYeBean);
            }
        }

    }
}
