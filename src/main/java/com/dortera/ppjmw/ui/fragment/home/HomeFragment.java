/*
 * Builds a home screen list whose adapter is fed from three banner groups and one brand search,
 * and reloads part of it on pull-down. initView registers for events and creates the presenter and
 * adapter. initData then attaches the adapter and starts four requests. Each presenter callback
 * wraps its result in a Message for the shared handler, which stores it in the fields and passes
 * it to the adapter. The Message's what value selects the kind of result: 0 for banners (arg1
 * holds the index), 1 for brands and 2 for a pull refresh. A sticky SearchBean event is held until
 * the next onResume, which reposts it as a BottomSelect.
 */
package com.dortera.ppjmw.ui.fragment.home;

import android.os.Handler;
import android.os.Message;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dortera.ppjmw.R;
import com.dortera.ppjmw.banner.bean.DataBean;
import com.dortera.ppjmw.kuozhan.adapter.home.HomeAdapter;
import com.dortera.ppjmw.mvp.contract.ReturnDataListener;
import com.dortera.ppjmw.mvp.model.bean.BannerBean;
import com.dortera.ppjmw.mvp.model.bean.BottomSelect;
import com.dortera.ppjmw.mvp.model.bean.BrandSearchBean;
import com.dortera.ppjmw.mvp.model.bean.SearchBean;
import com.dortera.ppjmw.mvp.presenter.AllDataPresenter;
import com.dortera.tech.base.view.BaseFragment;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeFragment extends BaseFragment {

    @BindView(R.id.rv_all)
    RecyclerView rvAll;
    @BindView(R.id.header)
    MaterialHeader header;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private AllDataPresenter presenter;
    private HomeAdapter adapter;
    /**
     * Holds whichever banner result the handler processed last, whatever its index.
     */
    private BannerBean bannerBean;
    /**
     * Assigned only when an index 4 banner result arrives.
     */
    private BannerBean bannerBeanIcon;
    private BrandSearchBean brandSearchBean;
    private SearchBean searchBean = null;

    /**
     * Rows shown by the adapter; only index 1 banners append to it, one DataBean per banner entry.
     */
    private List<DataBean> list;

    public HomeFragment() {
    }

    @Override
    protected int getlayoutID() {
        return R.layout.fragment_home;
    }

    @Override
    protected void initPresenter() {

    }

    @Override
    protected void initView() {
        // Registered here and unregistered in onDestroy, so events, including the sticky
        // SearchBean, reach this fragment only between the two.
        EventBus.getDefault().register(this);
        list = new ArrayList<>();
        presenter = new AllDataPresenter();
        refreshLayout.setEnableLoadMore(false);
        // The three beans are still null at this point, since nothing assigns them earlier; the
        // adapter receives real values later through the handler's updata calls.
        adapter = new HomeAdapter(getActivity(), list, bannerBean, bannerBeanIcon, brandSearchBean);
    }

    @Override
    public void initData() {
        super.initData();
        loadRefresh();
        rvAll.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvAll.setAdapter(adapter);
        // Indexes 1, 2 and 4 are each requested once, and each result goes to its own handler
        // branch, so the order in which they arrive does not change which adapter setter runs.
        updataList(1);
        updataList(2);
        updataList(4);
        loadShowData();
    }

    /**
     * 获取列表数据
     */
    public void updataList(final int index) {
        // 1 and 2 map to banner groups 31 and 32; the message keeps the original index
        int groupId = index;
        // Any other index, such as 4, is sent as its own group id unchanged.
        if (index == 1) {
            groupId = 31;
        } else if (index == 2) {
            groupId = 32;
        }
        presenter.getGroupBanner(groupId, new ReturnDataListener<BannerBean>() {
            @Override
            public void onResultData(BannerBean obj) {
                // An empty result is dropped here, so no handler branch runs and the adapter keeps
                // its previous data.
                if (obj != null && obj.getObject() != null) {
                    Message message = Message.obtain();
                    message.what = 0;
                    message.obj = obj;
                    // arg1 carries the caller's index, not groupId, so the handler's cases 1, 2
                    // and 4 match the index; for example, updataList(2) requests group 32 but
                    // arrives with arg1 = 2.
                    message.arg1 = index;
                    handler.sendMessage(message);
                }
            }
        });
    }

    public void loadRefresh() {
        if (refreshLayout != null) {
            refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
            //刷新
            refreshLayout.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(RefreshLayout refreshLayout) {
                    // After a 1000 ms delay posted on the layout's view, message 2 makes the
                    // handler reload the data.
                    refreshLayout.getLayout().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            handler.sendEmptyMessage(2);
                        }
                    }, 1000);
                }
            });
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Being sticky, a SearchBean posted before registration is still delivered once the fragment
     * registers; ThreadMode.MAIN runs this on the main thread.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void backHideFragment(SearchBean searchBean) {
        this.searchBean = searchBean;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Forwards the stored search once and then clears it, so a later resume does not repost
        // it; a fixed suffix is appended to the result text before posting.
        if (searchBean != null) {
            EventBus.getDefault().post(new BottomSelect(1, searchBean.getResultZhi() + "gogogo"));
            searchBean = null;
        }
    }

    /**
     * 获取品牌数据
     */
    private void loadShowData() {
        showLoadingDialog();
        // Empty strings and 0 are passed for every filter argument, and the base class's
        // loadingDialog is handed to the presenter as well.
        presenter.getBrandSearch(loadingDialog, "", "", "", "", 0, "", new ReturnDataListener<BrandSearchBean>() {
            @Override
            public void onResultData(BrandSearchBean obj) {
                // The dialog is dismissed before the null check, so it closes even when the result
                // is empty.
                dismissDialog();
                if (obj != null && obj.getObject() != null) {
                    Message message = Message.obtain();
                    message.what = 1;
                    message.obj = obj;
                    handler.sendMessage(message);
                }
            }
        });
    }


    /**
     * Created with the no-argument Handler constructor, so it uses the Looper of the thread that
     * builds the fragment, and list and adapter updates run there rather than inside the presenter
     * callbacks.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0: {
                    // A failed cast or bad bean content is printed and swallowed, leaving the
                    // adapter's earlier state in place.
                    try {
                        bannerBean = (BannerBean) msg.obj;
                        switch (msg.arg1) {
                            case 1:
                                // Each call appends to the list; for example, a result with two
                                // entries adds two type 1 rows after any rows already there.
                                for (int i = 0; i < bannerBean.getObject().size(); i++) {
                                    DataBean data = new DataBean(bannerBean.getObject().get(i).getImgurl(), null, 1, bannerBean.getObject().get(i).getLink());
                                    list.add(data);
                                }
                                adapter.updataNotify(list);
                                break;
                            case 2:
                                adapter.updataBannerBeanNotify(bannerBean);
                                break;
                            case 4:
                                bannerBeanIcon = bannerBean;
                                adapter.updataBannerBeanIcon(bannerBean);
                                break;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
                case 1:
                    try {
                        brandSearchBean = (BrandSearchBean) msg.obj;
                        adapter.updataBrand(brandSearchBean);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                // A pull refresh reloads only the index 2 banners and the brand data; the index 1
                // rows and index 4 icons stay as they are.
                case 2:
                    try {
                        updataList(2);
                        loadShowData();
                        // finishRefresh runs right after the requests start, without waiting for
                        // their results, and only while the header is in a refresh state.
                        if (refreshLayout.getState().isHeader) {
                            refreshLayout.finishRefresh();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }
    };

}
