/*
 * Static screen: it only sets its header title and makes the back row finish the activity. No
 * presenter is created, and nothing is loaded or shown beyond the layout itself.
 */
package com.dortera.ppjmw.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dortera.ppjmw.R;
import com.dortera.tech.base.view.BaseActivity;

/**
 * 企业入驻
 */
public class EnterpriseEntryActivity extends BaseActivity {

    private RelativeLayout rlBack;
    private TextView tvHeadContent;

    @Override
    protected int layoutId() {
        return R.layout.activity_enterprise_entry;
    }

    @Override
    protected void init() {
        rlBack = findViewById(R.id.rl_back);
        tvHeadContent = findViewById(R.id.tv_head_content);

        tvHeadContent.setText("企业入驻");
        rlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * There is nothing to create because the page makes no requests, and showLoading and
     * dissLoading below do nothing.
     */
    @Override
    protected void initPresenter() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void dissLoading() {

    }
}
