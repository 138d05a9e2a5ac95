/*
 * Shows brands for the industries saved on the device. It reads the stored industry ids, asks the
 * presenter for a brand search and hands the result list to the adapter. With no saved industry no
 * request is made, and the adapter keeps its empty row. Results reach the adapter through a
 * handler message with what = 0.
 */
package com.dortera.ppjmw.ui.activity;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dortera.ppjmw.R;
import com.dortera.ppjmw.kuozhan.adapter.BrandsConcernAdapter;
import com.dortera.ppjmw.mvp.contract.ReturnDataListener;
import com.dortera.ppjmw.mvp.model.bean.BrandSearchBean;
import com.dortera.ppjmw.mvp.presenter.AllDataPresenter;
import com.dortera.ppjmw.util.SharedPreferencesHelper;
import com.dortera.tech.base.view.BaseActivity;

/**
 * 关注品牌：按用户保存的行业（如 "3,7"）搜索品牌，没有数据时显示空状态行。
 */
public class BrandsConcernActivity extends BaseActivity {

    private RelativeLayout rlBack;
    private TextView tvHeadContent;
    private RecyclerView rvAll;

    private AllDataPresenter presenter;
    private BrandsConcernAdapter adapter;

    @Override
    protected int layoutId() {
        return R.layout.activity_brands_concern;
    }

    @Override
    protected void init() {
        rlBack = findViewById(R.id.rl_back);
        tvHeadContent = findViewById(R.id.tv_head_content);
        rvAll = findViewById(R.id.rv_all);

        tvHeadContent.setText("关注品牌");
        rlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // A null list shows the adapter's empty row until data arrives.
        adapter = new BrandsConcernAdapter(this, null);
    }

    @Override
    protected void initPresenter() {
        presenter = new AllDataPresenter();
    }

    @Override
    public void initData() {
        super.initData();
        rvAll.setLayoutManager(new LinearLayoutManager(this));
        rvAll.setAdapter(adapter);
        loadData();
    }

    /**
     * The handler is created with the activity on the main thread, so it runs messages there. The
     * presenter callback only posts to it, and the adapter is touched only inside handleMessage.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    // A null bean throws inside this block and the error is only printed, so the
                    // adapter keeps its previous rows.
                    try {
                        BrandSearchBean bean = (BrandSearchBean) msg.obj;
                        adapter.updataNotify(bean.getObject());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }
    };

    public void loadData() {
        // The empty string is the helper's default, so a member who never saved industries stops
        // at the check below.
        String industryId = SharedPreferencesHelper.getUserIndustryId(this);
        // 没有选过行业：保持空状态
        if (TextUtils.isEmpty(industryId)) {
            return;
        }
        // Same argument order as BrandFragment: industry, sub-industry, amount, keyword, page, size.
        presenter.getBrandSearch(null, industryId, "", "", "", 1, "", new ReturnDataListener<BrandSearchBean>() {
            @Override
            public void onResultData(BrandSearchBean obj) {
                Message message = Message.obtain();
                message.what = 0;
                message.obj = obj;
                handler.sendMessage(message);
            }
        });
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void dissLoading() {

    }
}
