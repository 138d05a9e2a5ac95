/*
 * Collects a search keyword. The search button trims the input, wraps it in a SearchBean, posts it
 * on the default EventBus and then closes. Back closes without posting.
 */
package com.dortera.ppjmw.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dortera.ppjmw.R;
import com.dortera.ppjmw.mvp.model.bean.SearchBean;
import com.dortera.tech.base.view.BaseActivity;

import org.greenrobot.eventbus.EventBus;

/**
 * 搜索：输入关键词，发出 SearchBean 后关闭。HomeFragment 收到后转成品牌页的关键词搜索。
 */
public class SearchActivity extends BaseActivity implements View.OnClickListener {

    private RelativeLayout rlBack;
    private TextView tvHeadContent;
    private EditText etContent;
    private TextView tvSearch;

    @Override
    protected int layoutId() {
        return R.layout.activity_search;
    }

    @Override
    protected void init() {
        rlBack = findViewById(R.id.rl_back);
        tvHeadContent = findViewById(R.id.tv_head_content);
        etContent = findViewById(R.id.et_content);
        tvSearch = findViewById(R.id.tv_search);

        tvHeadContent.setText("搜索");
        rlBack.setOnClickListener(this);
        tvSearch.setOnClickListener(this);
    }

    @Override
    protected void initPresenter() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void dissLoading() {

    }

    /**
     * 空关键词不处理
     */
    private void search() {
        // Trimming first means input of only spaces counts as empty; " tea " is posted as "tea".
        String keyword = etContent.getText().toString().trim();
        if (TextUtils.isEmpty(keyword)) {
            return;
        }
        // A fresh bean is made for each search, and only the keyword field is set.
        SearchBean searchBean = new SearchBean();
        searchBean.setResultZhi(keyword);
        // A plain post is not kept for later subscribers, so the receiver must already be
        // registered; this activity does not subscribe itself.
        EventBus.getDefault().post(searchBean);
        finish();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.tv_search:
                search();
                break;
        }
    }
}
