/*
 * Loads a MessageInfoBean for mid and shows its object's logo, name and cost in the header, with
 * the whole bean passed to an AllNewsAdapter list and pull-to-refresh. loadData asks
 * AllDataPresenter for the data, and its callback turns the result into a Message whose what code
 * selects the outcome. The Handler applies that outcome to the views. The adapter is created empty
 * in init and receives data only when a load succeeds.
 */
package com.dortera.ppjmw.ui.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.dortera.ppjmw.R;
import com.dortera.ppjmw.kuozhan.adapter.message.AllNewsAdapter;
import com.dortera.ppjmw.mvp.contract.ReturnDataListener;
import com.dortera.ppjmw.mvp.model.bean.MessageInfoBean;
import com.dortera.ppjmw.mvp.presenter.AllDataPresenter;
import com.dortera.ppjmw.util.RecyclerViewSpacesItemDecoration;
import com.dortera.ppjmw.util.UIUtils;
import com.dortera.tech.base.view.BaseActivity;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.HashMap;

public class AllNewsActivity extends BaseActivity {


	@BindView(R.id.iv_back)
	ImageView ivBack;
	@BindView(R.id.rl_back)
	RelativeLayout rlBack;
	@BindView(R.id.tv_head_content)
	TextView tvHeadContent;
	@BindView(R.id.iv_pic)
	ImageView ivPic;
	@BindView(R.id.tv_title)
	TextView tvTitle;
	@BindView(R.id.tv_date)
	TextView tvDate;
	@BindView(R.id.iv_collection)
	ImageView ivCollection;
	@BindView(R.id.rl_collection)
	RelativeLayout rlCollection;
	@BindView(R.id.tv_jia_ge)
	TextView tvJiaGe;
	@BindView(R.id.rv_all)
	RecyclerView rvAll;
	/**
	 * Filled by ARouter injection; if nothing injects it, it stays 0, and 0 is the id sent to the
	 * server.
	 */
	@Autowired
	int mid;
	@BindView(R.id.header)
	MaterialHeader header;
	@BindView(R.id.refreshLayout)
	SmartRefreshLayout refreshLayout;
	private AllDataPresenter presenter;
	private AllNewsAdapter adapter;
	private MessageInfoBean messageInfoBean;

	@Override
	protected int layoutId() {
		return R.layout.activity_all_news;
	}

	@Override
	public void showLoading() {
	}

	@Override
	public void dissLoading() {

	}

	@Override
	protected void init() {
		tvHeadContent.setText("全部消息");
		// messageInfoBean is still null here, so the adapter starts with no data and gets it later
		// through updataMessage.
		adapter = new AllNewsAdapter(this, messageInfoBean);
	}

	@Override
	public void initData() {
		super.initData();
		// Only the bottom gap is nonzero, which puts 60 units of space below each item; the keys
		// name the four sides passed to RecyclerViewSpacesItemDecoration.
		HashMap<String, Integer> spacesInfo = new HashMap<>();
		spacesInfo.put("top_decoration", 0);
		spacesInfo.put("bottom_decoration", 60);
		spacesInfo.put("left_decoration", 0);
		spacesInfo.put("right_decoration", 0);
		rvAll.addItemDecoration(new RecyclerViewSpacesItemDecoration(spacesInfo));
		rvAll.setLayoutManager(new LinearLayoutManager(this));
		rvAll.setAdapter(adapter);
		loadRefresh();
		loadData();
	}

	public void showData(MessageInfoBean messageInfoBean) {
		try {
			Glide.with(this)
					.load(messageInfoBean.getObject().getLogo())
					.apply(RequestOptions.bitmapTransform(new CircleCrop()))
					.into(ivPic);

			// The logo comes from the argument, but the name and cost come from the field; they
			// are the same bean because case 0 stores the field before calling showData. Any
			// exception, such as a bean without an object, is printed and the rest of the header
			// is skipped.
			tvTitle.setText(this.messageInfoBean.getObject().getName() + "");
			tvJiaGe.setText(this.messageInfoBean.getObject().getCost() + "");

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	public void loadRefresh() {
		if (refreshLayout != null) {
			refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
			refreshLayout.setOnRefreshListener(new OnRefreshListener() {
				@Override
				public void onRefresh(RefreshLayout refreshLayout) {
					// Waits one second before reloading; the refresh spinner stays visible until
					// the handler calls finishRefresh.
					refreshLayout.getLayout().postDelayed(new Runnable() {
						@Override
						public void run() {
							loadData();
						}
					}, 1000);
				}
			});
		}
	}

	/**
	 * A Handler made with no argument uses the looper of the thread that builds the activity,
	 * which is the main thread, so handleMessage can touch views even if the presenter calls back
	 * on another thread.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			// what codes: 0 means success with the bean in obj, 1 means server code "300", 2 means
			// any other server code, and 3 means the request itself failed. Each ends a running pull.
			refreshLayout.finishRefresh();
			switch (msg.what) {
				case 0:

					try {
						messageInfoBean = (MessageInfoBean) msg.obj;
						showData(messageInfoBean);
						adapter.updataMessage(messageInfoBean);
						refreshLayout.finishRefresh();
					} catch (Exception e) {
						e.printStackTrace();
					}

					break;
				case 1:
					try {
						UIUtils.toast("未登录", false);
					} catch (Exception e) {
						e.printStackTrace();
					}
					break;
				case 2:

					try {
						UIUtils.toast("加载失败", false);
					} catch (Exception e) {
						e.printStackTrace();
					}
					break;
				case 3:
					try {
						UIUtils.toast("加载错误", false);
					} catch (Exception e) {
						e.printStackTrace();
					}
					break;

			}
		}
	};

	public void loadData() {
		// The callback dismisses this dialog as its first step, whatever the result.
		showLoadingDialog();
		presenter.getUpdataMessageInfo(mid, new ReturnDataListener.ReturnListener<MessageInfoBean>() {
			@Override
			public void onResultData(MessageInfoBean obj, int code) {
				dismissDialog();
				// Presenter code 0 means the request went through; any other code becomes what 3.
				// With code 0 and a null body no message is sent, so a pull in progress is not
				// finished.
				if (code == 0) {
					if (obj != null) {
						// The server code is compared as a string: "200" sends what 0 with the
						// bean, "300" sends 1, and anything else, such as "500" or null, sends 2.
						if ("200".equals(obj.getCode())) {
							Message message = Message.obtain();
							message.what = 0;
							message.obj = obj;
							handler.sendMessage(message);
						} else {
							//未登录
							if ("300".equals(obj.getCode())) {
								handler.sendEmptyMessage(1);
							} else {
								handler.sendEmptyMessage(2);
							}
						}
					}
				} else {
					handler.sendEmptyMessage(3);
				}
			}
		});
	}

	@Override
	protected void initPresenter() {
		// Must have run before loadData is first called, because loadData uses presenter without a
		// null check.
		presenter = new AllDataPresenter();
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
