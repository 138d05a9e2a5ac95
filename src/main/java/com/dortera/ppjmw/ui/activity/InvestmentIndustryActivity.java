/*
 * Lets the user choose an investment amount from a vertical list, submits it, and opens the
 * contact-info screen. initData decorates the list and requests the "money" conditions, which
 * arrive through handler message 0 and fill the adapter. The adapter reports the chosen value as a
 * String through onResultData, and it is stored directly in money. The next button submits money
 * through loadDada: a "200" reply saves it and posts 1 to navigate, and other codes post 2 for a
 * retry toast. Here init creates the presenter and initPresenter is empty, so init must run before
 * initData.
 */
package com.dortera.ppjmw.ui.activity;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dortera.ppjmw.R;
import com.dortera.ppjmw.kuozhan.adapter.InvestmentIndustryAdapter;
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
 * Listens for a String, the amount value that the adapter reports on selection.
 */
public class InvestmentIndustryActivity extends BaseActivity implements ReturnDataListener<String> {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_select_investment)
    TextView tvSelectInvestment;
    @BindView(R.id.rv_show)
    RecyclerView rvShow;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.tv_next_page)
    TextView tvNextPage;
    private RetrievalConditionBean conditionBean;
    private InvestmentIndustryAdapter adapter;
    /**
     * Last value reported by the adapter. It stays empty until something is chosen, which keeps
     * the next button from submitting.
     */
    private String money = "";
    private AllDataPresenter presenter;

    @Override
    protected void init() {
        AppManager.getAppManager().addActivity(this);
        presenter = new AllDataPresenter();
        adapter = new InvestmentIndustryAdapter(this, conditionBean);
        adapter.setReturnDataListener(this);
        rvShow.setLayoutManager(new LinearLayoutManager(this));
        rvShow.setAdapter(adapter);
    }

    /**
     * Same flow as the industry screen: show the dialog, fetch by feature key, and post message 0
     * only when the bean and its list are both non-null.
     */
    public void loadRetrieval(String features) {
        showLoadingDialog();
        presenter.getRetrievalCondition(features, new ReturnDataListener<RetrievalConditionBean>() {
            @Override
            public void onResultData(RetrievalConditionBean retrievalConditionBean) {
                dismissDialog();
                if (retrievalConditionBean != null && retrievalConditionBean.getObject() != null) {
                    Message message = Message.obtain();
                    message.what = 0;
                    message.obj = retrievalConditionBean;
                    handler.sendMessage(message);
                }
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        HashMap<String, Integer> hashMap = new HashMap<>();
        hashMap.put("top_decoration", 0);//top间距
        hashMap.put("bottom_decoration", 50);//底部间距
        hashMap.put("left_decoration", 0);//左间距
        hashMap.put("right_decoration", 0);//右间距
        rvShow.addItemDecoration(new RecyclerViewSpacesItemDecoration(hashMap));
        // Feature key for the amount options.
        loadRetrieval("money");
    }


    @Override
    protected void initPresenter() {

    }


    @OnClick({R.id.tv_next_page, R.id.rl_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The back area only finishes this screen; unlike onBackPressed, it does not also call
            // AppManager.finishActivity.
            case R.id.rl_back:
                finish();
                break;
            case R.id.tv_next_page:

                tvNextPage.setTextColor(getResources().getColorStateList(R.drawable.border_yanz_t));
                // Checked after the recolor. An empty money shows the choose-an-amount toast and
                // skips the request.
                if (TextUtils.isEmpty(money)) {
                    UIUtils.toast("请至少选择一种金额", false);
                    return;
                }
                loadDada();
                break;
        }
    }


    @Override
    public void onResultData(String s) {
        // Overwrites rather than accumulates, so only the latest reported value is submitted.
        this.money = s;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        AppManager.getAppManager().finishActivity();
    }

    @Override
    public void showLoading() {

    }

    /**
     * Main-thread handler: 0 fills the list, 1 opens the contact screen, 2 shows a retry toast.
     * Each case logs its own exceptions.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what){
                case 0:
                    try {
                        RetrievalConditionBean conditionBean = (RetrievalConditionBean) msg.obj;
                        adapter.updataInterestIndustry(conditionBean);
                    }catch (Exception e){
                        e.printStackTrace();
                    }
               break;

                case 1:
                    try {
                        ARouter.getInstance().build("/jiameng/LastContactInfoActivity").navigation();
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    break;

                case 2:
                    try {
                        UIUtils.toast("出了点小问题，请重试",false);
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    break;
            }
        }
    };

    /**
     * Unlike the industry screen, this shows the loading dialog and dismisses it on any reply. A
     * null reply posts nothing, so the user stays on this screen with no message.
     */
    private void loadDada(){
        showLoadingDialog();
        presenter.getUpdataMoney(money, new ReturnDataListener<AllPhoneMesBean>() {
            @Override
            public void onResultData(AllPhoneMesBean dataObjeBean) {
                dismissDialog();
                if (dataObjeBean != null){
                    if (dataObjeBean.getCode().equals("200")){
                        // Saved only after the server accepts it, and before navigation is posted.
                        SharedPreferencesHelper.setSaveCost(InvestmentIndustryActivity.this, money);
                        handler.sendEmptyMessage(1);
                    }else {
                        handler.sendEmptyMessage(2);
                    }
                }
            }
        });
    }


    @Override
    public void dissLoading() {

    }

    @Override
    protected int layoutId() {
        return R.layout.activity_investment_industry;
    }
}
