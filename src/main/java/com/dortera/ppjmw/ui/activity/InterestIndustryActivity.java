/*
 * Shows industry options in a three-column grid, collects the ids the user ticks, submits them,
 * and moves on to the investment-amount screen. initData decorates the grid and requests the
 * "industry" conditions, and the reply reaches the adapter through handler message 0. The adapter
 * hands its bean back through onResultData, which posts message 1 so quRetrievalConditionBean
 * rebuilds allIndustry. The next button submits allIndustry through loadData: a "200" reply saves
 * the ids and posts 2 to navigate, and any other code posts 3 for a retry toast. initPresenter
 * must run before initData, since loadRetrieval uses presenter.
 */
package com.dortera.ppjmw.ui.activity;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dortera.ppjmw.R;
import com.dortera.ppjmw.kuozhan.adapter.InterestIndustryAdapter;
import com.dortera.ppjmw.mvp.contract.ReturnDataListener;
import com.dortera.ppjmw.mvp.model.bean.AllPhoneMesBean;
import com.dortera.ppjmw.mvp.model.bean.RetrievalConditionBean;
import com.dortera.ppjmw.mvp.presenter.AllDataPresenter;
import com.dortera.ppjmw.util.AppManager;
import com.dortera.ppjmw.util.RecyclerViewSpacesItemDecoration;
import com.dortera.ppjmw.util.SharedPreferencesHelper;
import com.dortera.ppjmw.util.UIUtils;
import com.dortera.tech.base.view.BaseActivity;

import java.util.HashMap;

/**
 * Implements the listener so the adapter, given this activity in init, can hand back its bean when
 * the selection changes.
 */
public class InterestIndustryActivity extends BaseActivity implements ReturnDataListener<RetrievalConditionBean> {


    @BindView(R.id.tv_select_interest)
    TextView tvSelectInterest;
    @BindView(R.id.rv_show)
    RecyclerView rvShow;
    @BindView(R.id.tv_next_page)
    TextView tvNextPage;
    private RetrievalConditionBean retrievalConditionBean;
    private InterestIndustryAdapter adapter;
    private AllDataPresenter presenter;
    /**
     * Comma-separated ids of the ticked items, rebuilt on each selection change; empty means
     * nothing is chosen, and that blocks the next button.
     */
    private String allIndustry = "";
    @Override
    protected void init() {
        // Registers with the shared AppManager stack, which onBackPressed relies on when it calls
        // finishActivity.
        AppManager.getAppManager().addActivity(this);
        adapter = new InterestIndustryAdapter(this, retrievalConditionBean);
        adapter.setReturnDataListener(this);
        rvShow.setLayoutManager(new GridLayoutManager(this, 3));
        rvShow.setAdapter(adapter);

    }

    @Override
    public void initData() {
        super.initData();
        HashMap<String, Integer> hashMap = new HashMap<>();
        hashMap.put("top_decoration", 0);//top间距
        hashMap.put("bottom_decoration", 30);//底部间距
        hashMap.put("left_decoration", 20);//左间距
        hashMap.put("right_decoration", 20);//右间距
        rvShow.addItemDecoration(new RecyclerViewSpacesItemDecoration(hashMap));
        // Feature key sent to the presenter to fetch the industry option list.
        loadRetrieval("industry");
    }



    /**
     * Shows the loading dialog and fetches options for the given feature key. The dialog is
     * dismissed on any reply, but a null bean or a null list leaves the grid unchanged.
     */
    public void loadRetrieval(String features){
        showLoadingDialog();
        presenter.getRetrievalCondition(features, new ReturnDataListener<RetrievalConditionBean>() {
            @Override
            public void onResultData(RetrievalConditionBean retrievalConditionBean) {
                dismissDialog();
                if (retrievalConditionBean != null && retrievalConditionBean.getObject() != null) {
                    // Handing the bean to handler puts the adapter update on the thread that owns
                    // handler, whatever thread the callback arrives on.
                    Message message = Message.obtain();
                    message.what = 0;
                    message.obj = retrievalConditionBean;
                    handler.sendMessage(message);
                }
            }
        });
    }


    /**
     * Created by a field initializer while the activity is constructed, so it runs on the main
     * thread's looper. Codes: 0 fills the grid, 1 rebuilds allIndustry, 2 opens the investment
     * screen, 3 shows a retry toast.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
           switch (msg.what){
               case 0:
                   // Each case catches and prints its own exceptions, so a bad cast or adapter
                   // error is logged instead of thrown out of handleMessage.
                   try {
                       RetrievalConditionBean bean = (RetrievalConditionBean) msg.obj;
                       adapter.updataInterestIndustry(bean);
                   }catch (Exception e){
                       e.printStackTrace();
                   }
                   break;

               case 1:
                   try {
                       RetrievalConditionBean bean1 = (RetrievalConditionBean) msg.obj;
                       quRetrievalConditionBean(bean1);
                       System.out.println("");
                   }catch (Exception e){
                       e.printStackTrace();
                   }
                   break;

               case 2:
                   try {
                       ARouter.getInstance().build("/jiameng/InvestmentIndustryActivity").navigation();
                   }catch (Exception e){
                       e.printStackTrace();
                   }
                   break;

               case 3:
                   try {
                       UIUtils.toast("出了点小问题，请重试",false);
                   }catch (Exception e){
                       e.printStackTrace();
                   }

                   break;
           }
        }
    };

    @Override
    protected void initPresenter() {
        presenter = new AllDataPresenter();
    }


    @OnClick(R.id.tv_next_page)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_next_page:
                tvNextPage.setTextColor(getResources().getColorStateList(R.drawable.border_yanz_t));
                // Checked after the color change, so the button is recolored even when the toast
                // asks the user to pick at least one industry.
                if (TextUtils.isEmpty(allIndustry)){
                    UIUtils.toast("请至少选择一种行业",false);
                    return;
                }
                loadData();
                break;
        }
    }



    @Override
    public void onResultData(RetrievalConditionBean conditionBeans) {
        Message message = Message.obtain();
        message.what = 1;
        message.obj = conditionBeans;
        handler.sendMessage(message);
    }

    /**
     * Rebuilds allIndustry from scratch over the whole list, so unticking an item removes its id.
     * Example: ids 3, 7 and 9 with 3 and 9 clicked give "3,9"; if none are clicked, it stays
     * empty.
     */
    public void quRetrievalConditionBean(RetrievalConditionBean conditionBean){
        allIndustry = "";
        for (int i = 0; i < conditionBean.getObject().size(); i++) {
            if (conditionBean.getObject().get(i).isClick()){
                if (allIndustry.equals("")){
                    allIndustry = allIndustry + conditionBean.getObject().get(i).getId();
                }else {
                    allIndustry = allIndustry + "," + conditionBean.getObject().get(i).getId();
                }
            }
        }
    }

    /**
     * Posts the selection without a loading dialog. A null reply does nothing, code "200" stores
     * the ids and then posts 2, and any other code posts 3.
     */
    public void loadData() {
        presenter.getUpdataIndustry(allIndustry, new ReturnDataListener<AllPhoneMesBean>() {
            @Override
            public void onResultData(AllPhoneMesBean dataObjeBean) {
                if (dataObjeBean != null){
                    if (dataObjeBean.getCode().equals("200")){
                        SharedPreferencesHelper.setSaveIndustryId(InterestIndustryActivity.this, allIndustry);
                        handler.sendEmptyMessage(2);
                    }else {
                        handler.sendEmptyMessage(3);
                    }

                }
            }
        });
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void dissLoading() {

    }

    @Override
    protected int layoutId() {
        return R.layout.activity_interest_industry;
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        AppManager.getAppManager().finishActivity();
    }
}
