/*
 * Shows a paged list of brands, filling one shared list from presenter results and driving the
 * refresh layout's pull-to-refresh and load-more states. initData fetches page 1. loadRefresh
 * installs listeners that either go back to page 1 on refresh or advance the page on load-more,
 * and both paths go through loadReset and loadShowData. Each non-empty result is posted to the
 * handler, which appends its items, notifies the adapter and ends whichever refresh or load-more
 * is running. page and brandSearchList form the shared paging state, and loadReset resets the two
 * together.
 */
package com.dortera.ppjmw.ui.fragment.yanxuan;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dortera.ppjmw.R;
import com.dortera.ppjmw.kuozhan.adapter.yanxuan.YanXuanYouAdapter;
import com.dortera.ppjmw.mvp.contract.ReturnDataListener;
import com.dortera.ppjmw.mvp.model.bean.StrictBrandSearchBean;
import com.dortera.ppjmw.mvp.presenter.AllDataPresenter;
import com.dortera.ppjmw.util.RecyclerViewSpacesItemDecoration;
import com.dortera.tech.base.view.BaseFragment;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class YouFragment extends BaseFragment {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.iv_collection)
    ImageView ivCollection;
    @BindView(R.id.rl_collection)
    RelativeLayout rlCollection;
    @BindView(R.id.tv_head_content)
    TextView tvHeadContent;
    @BindView(R.id.header)
    MaterialHeader header;
    @BindView(R.id.rv_all)
    RecyclerView rvAll;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    private AllDataPresenter presenter;
    private YanXuanYouAdapter adapter;
    /**
     * Collects items across pages; the adapter is created with this list and is passed it again
     * after each append.
     */
    private List<StrictBrandSearchBean.ObjectBean> brandSearchList;
    /**
     * category and sortKey are sent with every request and stay empty in this class.
     */
    private String category = "";
    private String sortKey = "";
    //分页参数
    private int page = 1;
    /**
     * The no-argument constructor binds this handler to the constructing thread's Looper, so
     * appends and refresh-state changes run there rather than in the presenter callback.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0: {
                    try {
                        StrictBrandSearchBean strictBrandSearchBean = (StrictBrandSearchBean) msg.obj;
                        // Items are appended and never replaced, so pages accumulate; a refresh
                        // relies on loadReset having already cleared the list.
                        for (int i = 0; i < strictBrandSearchBean.getObject().size(); i++) {
                            brandSearchList.add(strictBrandSearchBean.getObject().get(i));
                        }
                        adapter.updataNotify(brandSearchList);
                        RefreshState state = refreshLayout.getState();
                        // isOpening is false when no refresh or load-more is in progress, as for
                        // the first load from initData, so there is nothing to finish.
                        if (!state.isOpening) {
                            return;
                        }
                        if (state.isHeader) {
                            // After a refresh, fewer than 4 items (for example 3) marks the list
                            // as exhausted so load-more stops; 4 or more ends the refresh
                            // normally.
                            if (brandSearchList.size() < 4) {
                                refreshLayout.finishRefreshWithNoMoreData();
                            } else {
                                refreshLayout.finishRefresh();
                            }
                        } else if (state.isFooter) {
                            // getTotal is compared with all items held so far; for example, a
                            // total of 25 with 20 loaded ends the load normally, while 25 of 25
                            // sets the no-more-data state.
                            if (strictBrandSearchBean.getTotal() > brandSearchList.size()) {
                                refreshLayout.finishLoadMore();
                            } else {
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            }
                        }
                    } catch (Exception e) {
                        // A failed cast or bad bean content is printed and swallowed, and the
                        // refresh or load-more may be left running.
                        e.printStackTrace();
                    }
                }
                break;
            }
        }
    };

    public static YouFragment newInstance() {
        YouFragment fragment = new YouFragment();
        return fragment;
    }


    @Override
    protected int getlayoutID() {
        return R.layout.yan_xuan_fragment;
    }

    @Override
    protected void initPresenter() {

    }

    @Override
    protected void initView() {
        presenter = new AllDataPresenter();
        rlBack.setVisibility(View.GONE);
        tvHeadContent.setText("优质品牌");
        brandSearchList = new ArrayList<>();
        // Spacing values for RecyclerViewSpacesItemDecoration: 25 below each item and none on the
        // other sides.
        HashMap<String, Integer> map = new HashMap<>();
        map.put("top_decoration", 0);
        map.put("bottom_decoration", 25);
        map.put("left_decoration", 0);
        map.put("right_decoration", 0);
        rvAll.addItemDecoration(new RecyclerViewSpacesItemDecoration(map));
        adapter = new YanXuanYouAdapter(getActivity(), brandSearchList);
        rvAll.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvAll.setAdapter(adapter);
    }

    /**
     * true starts over: page back to 1, an emptied list, the no-more-data flag cleared so
     * load-more works again, and the loading dialog shown. false fetches the current page, which
     * the caller has already advanced.
     */
    public void loadReset(boolean isReset) {
        //加载刷新
        if (isReset) {
            page = 1;
            brandSearchList.clear();
            refreshLayout.setNoMoreData(false);
            loadShowData(true);
        } else {
            loadShowData(false);
        }
    }

    /**
     * 获取优质品牌数据
     */
    private void loadShowData(boolean isLoading) {
        if (isLoading) {
            showLoadingDialog();
        }
        // The request uses page as it is at call time, so the load-more listener has to increment
        // it before calling.
        presenter.getYanBrandSearch(category, sortKey, "", page, new ReturnDataListener<StrictBrandSearchBean>() {
            @Override
            public void onResultData(StrictBrandSearchBean obj) {
                // Called for every response, whether or not showLoadingDialog ran for this
                // request.
                dismissDialog();
                if (obj != null && obj.getObject() != null) {
                    Message message = Message.obtain();
                    message.what = 0;
                    message.obj = obj;
                    handler.sendMessage(message);
                } else {
                    // nothing to add: only a running refresh or load-more is ended
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void initData() {
        super.initData();
        // The first page is requested before the listeners are attached; its result finds the
        // layout idle, so the handler's state check returns early.
        loadShowData(true);
        loadRefresh();
    }

    public void loadRefresh() {
        if (refreshLayout != null) {
            refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
            //刷新
            refreshLayout.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(RefreshLayout refreshLayout) {
                    // After a 1000 ms delay the list is reset and page 1 is fetched again.
                    refreshLayout.getLayout().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            loadReset(true);
                        }
                    }, 1000);
                }
            });
            //加载
            refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
                @Override
                public void onLoadMore(RefreshLayout refreshLayout) {
                    refreshLayout.getLayout().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // page is advanced before the fetch, after a shorter 200 ms delay; for
                            // example, from page 2 the next request asks for page 3.
                            page++;
                            loadReset(false);
                        }
                    }, 200);
                }
            });
        }
    }

    @OnClick(R.id.ask_my)
    public void onViewClicked(View view) {
        // Only ask_my is bound to this method, and the id check ignores any other view; a match
        // navigates to the ARouter path shown.
        if (view.getId() == R.id.ask_my) {
            ARouter.getInstance().build("/jiameng/MeActivity").navigation();
        }
    }
}
