/*
 * Loads the feedback page. On data start it asks the presenter for the feedback link and opens
 * that address in the embedded WebView. Back finishes the activity, and nothing else is shown
 * while the page loads, since the loading callbacks are empty.
 */
package com.dortera.ppjmw.ui.activity;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dortera.ppjmw.R;
import com.dortera.ppjmw.mvp.contract.ReturnDataListener;
import com.dortera.ppjmw.mvp.model.bean.FeedBean;
import com.dortera.ppjmw.mvp.presenter.AllDataPresenter;
import com.dortera.tech.base.view.BaseActivity;

/**
 * 意见反馈：fankui 接口返回反馈页的链接，在 WebView 中打开。
 */
public class FeedActivity extends BaseActivity {

    private RelativeLayout rlBack;
    private TextView tvHeadContent;
    private WebView web_view;

    /**
     * Created in initPresenter and used only to fetch the feedback link.
     */
    private AllDataPresenter presenter;

    @Override
    protected int layoutId() {
        return R.layout.activity_feed;
    }

    @Override
    protected void init() {
        rlBack = findViewById(R.id.rl_back);
        tvHeadContent = findViewById(R.id.tv_head_content);
        web_view = findViewById(R.id.web_view);

        tvHeadContent.setText("意见反馈");
        rlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // JavaScript must be on for the loaded page's scripts to run; without it, the page loads
        // but its script-driven parts do nothing.
        web_view.getSettings().setJavaScriptEnabled(true);
        // 链接在本 WebView 内打开
        web_view.setWebViewClient(new WebViewClient());
    }

    @Override
    protected void initPresenter() {
        presenter = new AllDataPresenter();
    }

    @Override
    public void initData() {
        super.initData();
        // Only a "200" bean reaches the listener; failures are toasted by the presenter.
        presenter.setFeedInfo(new ReturnDataListener<FeedBean>() {
            @Override
            public void onResultData(FeedBean bean) {
                //设置WebView需要加载的url地址
                web_view.loadUrl(bean.getLink());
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
