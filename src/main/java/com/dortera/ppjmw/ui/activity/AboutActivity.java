/*
 * Shows a web page inside a WebView, taking the page address and header title from the launching
 * Intent's "title" and "url" extras. init reads the extras once, and tapping the back row closes
 * the screen.
 */
package com.dortera.ppjmw.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dortera.ppjmw.R;
import com.dortera.tech.base.view.BaseActivity;

public class AboutActivity extends BaseActivity {


	@BindView(R.id.iv_back)
	ImageView ivBack;
	@BindView(R.id.rl_back)
	RelativeLayout rlBack;
	@BindView(R.id.head_layout)
	RelativeLayout headLayout;
	@BindView(R.id.tv_head_content)
	TextView tvHeadContent;

	@BindView(R.id.web_view)
	WebView web_view;

	private String title;

	private String url;

	@Override
	protected int layoutId() {
		return R.layout.activity_about;
	}

	@Override
	protected void init() {

		if (getIntent() != null) {
			title = getIntent().getStringExtra("title");
			url = getIntent().getStringExtra("url");
		}

		// Both extras must be non-empty; otherwise no page is loaded and the header text is not
		// set from code.
		if (!TextUtils.isEmpty(title) && !TextUtils.isEmpty(url)) {

			// Any title containing "all", such as "all", hides the whole header bar instead of
			// showing the title.
			if (title.contains("all")) {
				headLayout.setVisibility(View.GONE);
			} else {
				tvHeadContent.setText(title);
			}

			web_view.getSettings().setJavaScriptEnabled(true);
			// A plain WebViewClient keeps tapped links loading in this WebView instead of handing
			// them to another app.
			web_view.setWebViewClient(new WebViewClient());
			//设置WebView需要加载的url地址
			web_view.loadUrl(url);
		}

	}

	@Override
	public void showLoading() {

	}

	@Override
	public void dissLoading() {

	}

	@Override
	protected void initPresenter() {

	}

	@OnClick({R.id.rl_back})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.rl_back:
				finish();
				break;
		}
	}
}
