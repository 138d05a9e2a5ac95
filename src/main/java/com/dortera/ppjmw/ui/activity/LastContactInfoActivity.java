/*
 * Collects the user's name and region as the last onboarding step, then returns to the main
 * screen. initData fills both fields from stored preferences and then asks the presenter for a
 * zone by IP, which replaces the region text when a reply arrives. Tapping next requires both
 * fields to be non-empty, copies them into regionBean and submits it. Any non-null reply posts
 * handler message 0, which saves the name, routes to the main activity and calls
 * AppManager.finishIsActivity with MainActivity.class. initPresenter must run before initData,
 * since loadDiQu uses presenter.
 */
package com.dortera.ppjmw.ui.activity;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dortera.ppjmw.MainActivity;
import com.dortera.ppjmw.R;
import com.dortera.ppjmw.mvp.contract.ReturnDataListener;
import com.dortera.ppjmw.mvp.model.bean.AllPhoneMesBean;
import com.dortera.ppjmw.mvp.model.bean.DiQuBean;
import com.dortera.ppjmw.mvp.model.bean.RegionBean;
import com.dortera.ppjmw.mvp.presenter.AllDataPresenter;
import com.dortera.ppjmw.util.AppManager;
import com.dortera.ppjmw.util.SharedPreferencesHelper;
import com.dortera.ppjmw.util.UIUtils;
import com.dortera.tech.base.view.BaseActivity;

public class LastContactInfoActivity extends BaseActivity {

    @BindView(R.id.tv_select_investment)
    TextView tvSelectInvestment;

    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_qy)
    TextView tvQy;
    @BindView(R.id.tv_next_page)
    TextView tvNextPage;
    @BindView(R.id.ed_name)
    EditText edName;
    @BindView(R.id.ed_di_qu)
    EditText edDiQu;
    /**
     * Reused for every submit: init creates it, and loadData overwrites both fields before each
     * request.
     */
    private RegionBean regionBean;
    private AllDataPresenter presenter;

    @Override
    protected void init() {
        AppManager.getAppManager().addActivity(this);
        regionBean = new RegionBean();
    }

    @Override
    public void initData() {
        super.initData();
      String name = SharedPreferencesHelper.getUserName(this);
      String di = SharedPreferencesHelper.getUserZone(this);
      edName.setText(name);
        edDiQu.setText(di);
        // Runs after the stored values are shown, so an IP-based zone, when one is returned,
        // overwrites the saved region.
        loadDiQu();
    }

    public void loadDiQu(){
        presenter.getUpdataSeekIpZone(new ReturnDataListener<DiQuBean>() {
            @Override
            public void onResultData(DiQuBean dataObjeBean) {
                if (dataObjeBean != null){

                    // Failures while applying the zone are printed, and the field keeps its
                    // previous text.
                    try {
                        edDiQu.setText(dataObjeBean.getZone());
                    }catch (Exception e){
                        e.printStackTrace();
                    }


                }
            }
        });
    }

    @Override
    protected void initPresenter() {
        presenter = new AllDataPresenter();
    }



    public String getUserName(){
        return edName.getText().toString();
    }

    public String getUserDiqu(){
        return edDiQu.getText().toString();
    }

    @OnClick(R.id.tv_next_page)
    public void onViewClicked() {
        String name = getUserName();
        String diQu = getUserDiqu();
        // Empty means zero characters, so whitespace-only input passes this check.
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(diQu)){
            UIUtils.toast("请输入姓名与地区信息",false);
            return;
        }
        loadData(name,diQu);
    }

    public void loadData(String name,String zone) {
        showLoadingDialog();
        regionBean.setM_name(name);
        regionBean.setM_zone(zone);
        presenter.getUpdataUserProperty(regionBean, new ReturnDataListener<AllPhoneMesBean>() {
            @Override
            public void onResultData(AllPhoneMesBean dataObjeBean) {
                dismissDialog();
                // The reply's code is not checked; any non-null response leads to message 0.
                if (dataObjeBean != null){
                    handler.sendEmptyMessage(0);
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

    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    try {
                        // Reads the name field again at this point rather than using the submitted
                        // value. Only the name is written back to preferences, not the region.
                        SharedPreferencesHelper.setSaveName(LastContactInfoActivity.this, getUserName());
                       ARouter.getInstance().build("/jiameng/MainActivity").navigation();
                       AppManager.getAppManager().finishIsActivity(MainActivity.class);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }
    };

    @Override
    protected int layoutId() {
        return R.layout.activity_last_contact_info;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

        AppManager.getAppManager().finishActivity();
    }
}
