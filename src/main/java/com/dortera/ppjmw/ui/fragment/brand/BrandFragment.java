/*
 * Shows a paged brand list filtered by an industry menu, an investment-amount menu and a search
 * keyword that arrives inside a link. Menu picks and link requests come in as sticky EventBus
 * events, and presenter callbacks return brand pages and industry data; all of these are turned
 * into Handler messages 0 to 3, so list and menu updates run on the looper of the thread that
 * created the fragment. The fields link, subIndustryId, amountName, keyword and page together form
 * the query that loadData sends, and each entry path resets some of them before calling loadReset
 * or loadShowData. brandSearchList is created in initView and must exist before initData builds
 * the adapter on it and registers for events that clear it.
 */
package com.dortera.ppjmw.ui.fragment.brand;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dortera.ppjmw.R;
import com.dortera.ppjmw.kuozhan.DropMenuAdapter;
import com.dortera.ppjmw.kuozhan.adapter.brand.BrandAdapter;
import com.dortera.ppjmw.mvp.contract.ReturnDataListener;
import com.dortera.ppjmw.mvp.model.bean.BrandSearchBean;
import com.dortera.ppjmw.mvp.model.bean.GoFragmentBean;
import com.dortera.ppjmw.mvp.model.bean.HangYeBean;
import com.dortera.ppjmw.mvp.model.bean.IndustriesBean;
import com.dortera.ppjmw.mvp.model.bean.InvestmentAmountBean;
import com.dortera.ppjmw.mvp.model.bean.RetrievalConditionBean;
import com.dortera.ppjmw.mvp.model.bean.SearchBean;
import com.dortera.ppjmw.mvp.presenter.AllDataPresenter;
import com.dortera.ppjmw.util.RecyclerViewSpacesItemDecoration;
import com.dortera.tech.base.view.BaseFragment;
import com.example.dropdown.DropDownMenu;
import com.example.dropdown.contract.CaseItemListener;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BrandFragment extends BaseFragment implements CaseItemListener {

    @BindView(R.id.rv_all)
    RecyclerView rvAll;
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
    @BindView(R.id.drop_down_menu)
    DropDownMenu dropDownMenu;
    @BindView(R.id.drop_line)
    View dropLine;
    @BindView(R.id.header)
    MaterialHeader header;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.layout_loaddata)
    LinearLayout layoutLoaddata;
    FragmentManager fragmentManager;
    /**
     * Feeds both drop-down panels: it receives industry data from message 3, retrieval conditions
     * from loadRetrieval, and currentUpdata calls when a selection is reset.
     */
    private DropMenuAdapter menuAdapter;
    /**
     * Stays null until message 3 arrives, so getFragmentData and pull-to-refresh reset the
     * industry menu only after industry data has loaded.
     */
    private HangYeBean hangYeBean;
    private BrandAdapter holAdapter;
    /**
     * Holds every page loaded so far and is shared with the adapter; resets clear it and message 2
     * appends to it.
     */
    private List<BrandSearchBean.ObjectBean> brandSearchList;

    /**
     * An empty string leaves that filter out; all four values go unchanged into getBrandSearch.
     */
    private String link = "", subIndustryId = "", amountName = "", keyword = "";
    /**
     * One-based page number: load-more increments it, and every reset path puts it back to 1.
     */
    private int page = 1;
    private AllDataPresenter presenter;
    /**
     * Message codes: 0 is an industry pick, 1 is an amount pick, 2 is a brand page, 3 is industry
     * data.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0://行业点击事件
                    try {
                        IndustriesBean.OneBean oneBean = (IndustriesBean.OneBean) msg.obj;
                        // Both values at -1 mark the all-industries entry and clear both filters.
                        // Otherwise, for example, ids 5 with s 0 gives link "5" and no
                        // sub-industry, while ids 5 with s 12 gives link "5" and subIndustryId
                        // "12".
                        if (oneBean.getIds() == -1 && oneBean.getS() == -1) {
                            subIndustryId = "";
                            link = "";
                        } else {
                            if (oneBean.getS() == 0)
                                subIndustryId = "";
                            else
                                subIndustryId = oneBean.getS() + "";
                            link = oneBean.getIds() + "";
                        }
                        dropDownMenu.setPositionIndicatorText(0, oneBean.getTitle());
                        dropDownMenu.close();
                        keyword = "";
                        // Restarts from page 1 on an empty list, so results from the previous
                        // filter are not mixed in.
                        loadReset(true);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    break;
                case 1://金额点击事件
                    try {
                        InvestmentAmountBean.OneAmountBean investmentAmountBean = (InvestmentAmountBean.OneAmountBean) msg.obj;
                        // Position 0 is the first entry and clears the amount filter; any other
                        // position sends that entry's name.
                        if (investmentAmountBean.getPosition() == 0)
                            amountName = "";
                        else
                            amountName = investmentAmountBean.getName() + "";
                        dropDownMenu.setPositionIndicatorText(1, investmentAmountBean.getTitle());
                        dropDownMenu.close();
                        keyword = "";
                        // Picking an amount keeps link and the sub-industry filter.
                        loadReset(true);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case 2://获取所有品牌的数据
                    try {
                        BrandSearchBean infoBean = (BrandSearchBean) msg.obj;
                        // Pages are appended, so load-more extends the list; reset paths clear it
                        // before fetching, which makes each new query start empty.
                        for (int i = 0; i < infoBean.getObject().size(); i++) {
                            brandSearchList.add(infoBean.getObject().get(i));
                        }
                        holAdapter.updataNotify(brandSearchList);
                        RefreshState state = refreshLayout.getState();
                        // A finish call is made only while the layout is in an open header or
                        // footer state. A load started by a menu pick or by getFragmentData has no
                        // open state, so it ends with no finish call.
                        if (state.isOpening) {
                            if (state.isHeader) {
                                // After a pull refresh, fewer than 4 brands, for example 3, marks
                                // the list as complete and stops further load-more.
                                if (brandSearchList.size() < 4) {
                                    refreshLayout.finishRefreshWithNoMoreData();
                                } else {
                                    refreshLayout.finishRefresh();
                                }
                            } else if (state.isFooter) {//加载刷新
                                // Compares the server total with the loaded count: a total of 25
                                // with 20 loaded allows another page, while 25 loaded ends with no
                                // more data.
                                if (infoBean.getTotal() > brandSearchList.size())
                                    refreshLayout.finishLoadMore();
                                else
                                    refreshLayout.finishLoadMoreWithNoMoreData();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case 3:
                    try {
                        // Kept so that later resets can set its current state back to 0.
                        hangYeBean = (HangYeBean) msg.obj;
                        menuAdapter.updataAllHangYe(hangYeBean);  //加载行业的数据
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }
    };

    @Override
    protected int getlayoutID() {
        return R.layout.fragment_brand;
    }

    @Override
    protected void initView() {
        // Created here, before initData runs its loads; initPresenter is left empty.
        presenter = new AllDataPresenter();
        tvHeadContent.setText("品牌");
        initFilterDropDownView();
        // The back button is hidden, and the right-hand button shows a search icon that opens the
        // search screen through onViewClicked.
        rlBack.setVisibility(View.GONE);
        rlCollection.setVisibility(View.VISIBLE);
        ivCollection.setImageResource(R.drawable.search);
        brandSearchList = new ArrayList<>();
    }

    private void initFilterDropDownView() {
        // Header order matches the indicator positions 0 and 1 that the Handler passes to
        // setPositionIndicatorText.
        String[] headers = {"所有行业", "投资金额"};
        menuAdapter = new DropMenuAdapter(getActivity(), headers, 1);
        dropDownMenu.setMenuAdapter(menuAdapter);
        // Makes this fragment receive menu open and close callbacks through OnClick and
        // upDataClose.
        dropDownMenu.setCaseItemListener(this);
    }

    @Override
    public void initData() {
        super.initData();
        // Only the bottom spacing is non-zero, which puts a gap of 25 below each item.
        HashMap<String, Integer> hashMap = new HashMap<>();
        hashMap.put("top_decoration", 0);
        hashMap.put("bottom_decoration", 25);
        hashMap.put("left_decoration", 0);
        hashMap.put("right_decoration", 0);
        rvAll.addItemDecoration(new RecyclerViewSpacesItemDecoration( hashMap));
        holAdapter = new BrandAdapter(getActivity(), brandSearchList);
        rvAll.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvAll.setAdapter(holAdapter);
        // Subscriptions are sticky, so the latest posted event of each subscribed type is
        // delivered when this registers, not only later posts; the list and adapter exist by now.
        EventBus.getDefault().register(this);
        // The industry list and the "money" retrieval conditions load in parallel with the first
        // brand page and fill the two menus.
        loadHandYe();
        loadRetrieval("money");
        // Page one is loaded here only when neither a link argument (onViewCreated) nor a pending
        // GoFragmentBean (getFragmentData) loads it, so the list is not filled twice.
        if (getArguments() == null && EventBus.getDefault().getStickyEvent(GoFragmentBean.class) == null)
            loadShowData(true);
        // Attaches the pull and load-more listeners once the list and adapter are ready.
        loadRefresh();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        try {
            // Missing arguments throw here and are caught, which also skips this load. The link is
            // read as getFragmentData reads it, so a search keyword ("...gogogo") is searched.
            link = getArguments().getString("link");//判断行业
            subIndustryId = "";
            amountName = "";
            keyword = "";
            // Called directly rather than posted, so nothing is placed in the EventBus sticky
            // store.
            getFragmentData(new GoFragmentBean(link));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void getFragmentData(GoFragmentBean goFragmentBean) {
        // Empties the visible list at once, before the new query returns.
        brandSearchList.clear();
        holAdapter.notifyDataSetChanged();
        link = goFragmentBean.getLink();
        // Text before the marker becomes the keyword: "coffeegogogo" searches "coffee" with every
        // other filter cleared. This branch leaves the industry menu indicator unchanged.
        if (link.contains("gogogo")) {
            keyword = link.substring(0, link.indexOf("gogogo"));
            amountName = "";
            link = "";
            subIndustryId = "";
            page = 1;
            brandSearchList.clear();
            // Re-enables load-more in case an earlier page finished with no more data.
            refreshLayout.setNoMoreData(false);
            loadShowData(true);
            return;
        }
        // Outside the keyword branch, link is kept as the industry filter and the other filters
        // are cleared; the industry menu is reset only when its data has already arrived.
        if (hangYeBean != null) {
            hangYeBean.setCurrentState(0);
            menuAdapter.currentUpdata(true);
            dropDownMenu.setPositionIndicatorText(0, "所有行业");
        }
        subIndustryId = "";
        amountName = "";
        keyword = "";
        page = 1;
        loadShowData(true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initData.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void initPresenter() {

    }

    @Override
    public void OnClick(boolean close, int index) {
        System.out.println();
        // A close event hides the line under the menu, and an open event shows it.
        if (close)
            dropLine.setVisibility(View.GONE);
        else
            dropLine.setVisibility(View.VISIBLE);
    }

    @Override
    public void upDataClose() {
        // Shows the line again and resets the menu adapter through currentUpdata(false).
        dropLine.setVisibility(View.VISIBLE);
        menuAdapter.currentUpdata(false);
    }

    public void getFragment() {
        // Navigates by ARouter path; no result comes back to this fragment.
        ARouter.getInstance().build("/jiameng/SearchActivity").navigation();
    }

    @OnClick(R.id.rl_collection)
    public void onViewClicked() {
        getFragment();
    }

    /**
     * The presenter result is sent as message 3, so the menu update runs through the Handler and
     * not inside the callback.
     */
    public void loadHandYe() {
        presenter.getUpdataIndustryInfo(new ReturnDataListener<HangYeBean>() {
            @Override
            public void onResultData(HangYeBean obj) {
                Message msg = Message.obtain();
                msg.what = 3;
                msg.obj = obj;
                handler.sendMessage(msg);
            }
        });
    }


    //上拉和下拉刷新
    public void loadRefresh() {
        if (refreshLayout != null) {
            // Load-more stays off until the items fill the screen.
            refreshLayout.setEnableLoadMoreWhenContentNotFull(false);//配置上拉加数据
            refreshLayout.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(final RefreshLayout refreshLayout) {//下拉刷新
                    // After 1000 ms it clears the industry, amount and sub-industry filters, and
                    // loadReset also clears the keyword, so a pull always reloads the unfiltered
                    // first page.
                    refreshLayout.getLayout().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (hangYeBean != null) {
                                hangYeBean.setCurrentState(0);
                                menuAdapter.currentUpdata(true);
                                dropDownMenu.setPositionIndicatorText(0, "所有行业");
                            }
                            amountName = "";
                            link = "";
                            subIndustryId = "";
                            loadReset(true);//加载刷新
                        }
                    }, 1000);
                }
            });
            refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
                @Override
                public void onLoadMore(final RefreshLayout refreshLayout) {
                    // After 200 ms the next page is fetched with every filter kept.
                    refreshLayout.getLayout().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            page++;
                            loadReset(false);
                        }
                    }, 200);
                }
            });
        }
    }

    /**
     * true goes back to page 1, clears the keyword and the list, re-enables load-more and shows
     * the loading dialog; false keeps the list and filters and only fetches the current page,
     * which load-more has already incremented.
     */
    public void loadReset(boolean isReset) {
        if (isReset) {
            page = 1;
            keyword = "";
            brandSearchList.clear();
            refreshLayout.setNoMoreData(false);
            loadShowData(true);
        } else {
            loadShowData(false);
        }
    }

    /**
     * Only reset loads show the loading dialog; load-more relies on the footer animation.
     */
    private void loadShowData(boolean isShow) {
        if (isShow) {
            showLoadingDialog();
            loadData();
        } else {
            loadData();
        }
    }

    public void loadData() {
        // Sends the current values of the shared query fields, so a change made after this call
        // does not affect the request already in flight.
        presenter.getBrandSearch(loadingDialog, link, subIndustryId, amountName, keyword, page, "", new ReturnDataListener<BrandSearchBean>() {
            @Override
            public void onResultData(BrandSearchBean obj) {
                // A null result or null object list sends no message; it only ends a running
                // refresh or load-more.
                if (obj != null) {
                    if (obj.getObject() != null) {
                        Message msg = Message.obtain();
                        msg.what = 2;
                        msg.obj = obj;
                        handler.sendMessage(msg);
                        return;
                    }
                }
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }
        });
    }

    /**
     * The parameter hides the keyword field. "industry" updates the industry list, and any other
     * value, such as "money" from initData, updates the amount list.
     */
    public void loadRetrieval(final String keyword) {
        presenter.getRetrievalCondition(keyword, new ReturnDataListener<RetrievalConditionBean>() {
            @Override
            public void onResultData(RetrievalConditionBean obj) {
                // A null result or a null object list leaves the menu unchanged.
                if (obj != null) {
                    if (obj.getObject() != null) {
                        if (keyword.equals("industry")) {
                            menuAdapter.updataAllIndustries(obj);//更新全部的行业数据
                        } else
                            menuAdapter.updataInvestmentAmount(obj);//更新投资金额
                    }
                }

            }
        });
    }

    /**
     * Because the subscription is sticky, the last industry pick posted before registration is
     * replayed when the fragment registers.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void InDuestriesEventBus(IndustriesBean.OneBean obj) {
        Message message = Message.obtain();
        message.what = 0;
        message.obj = obj;
        handler.sendMessage(message);
    }

    /**
     * Forwarded as message 1 and, like industry picks, replayed when the fragment registers if one
     * was posted earlier.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void amountEventBus(InvestmentAmountBean.OneAmountBean obj) {
        Message message = Message.obtain();
        message.what = 1;
        message.obj = obj;
        handler.sendMessage(message);
    }

    /**
     * SearchBean events are received, including a sticky one on registration, but nothing is done
     * with them.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void backHideFragment(SearchBean searchBean) {

    }
}
