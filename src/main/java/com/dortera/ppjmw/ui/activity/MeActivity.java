/*
 * Profile screen: it shows the saved phone number or a login entry, a set of entry rows, and a
 * list of brand messages. Both the phone row and the message list are refreshed in onResume, so
 * returning from login or any child page redraws them. The message request posts its result to a
 * handler, which feeds the adapter on the main thread. All clicks go through one onClick that
 * routes by view id. The industry and feedback entries go to login first when no phone is saved.
 */
package com.dortera.ppjmw.ui.activity;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dortera.ppjmw.R;
import com.dortera.ppjmw.kuozhan.adapter.message.MessageAdapter;
import com.dortera.ppjmw.mvp.contract.ReturnDataListener;
import com.dortera.ppjmw.mvp.model.bean.BrandMessageForAppBean;
import com.dortera.ppjmw.mvp.presenter.AllDataPresenter;
import com.dortera.ppjmw.util.SharedPreferencesHelper;
import com.dortera.tech.base.view.BaseActivity;

/**
 * 我的：手机号（未登录时为登录入口）、功能入口和品牌消息列表。
 * 点击消息由 MessageAdapter 打开 AllNewsActivity。
 */
public class MeActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Views are looked up in init, but the click listeners are attached only in initData, so no
     * click is handled until that has run.
     */
    private RelativeLayout rlBack;
    private TextView tvHeadContent;
    private TextView tvPhone;
    private TextView tvLogin;
    private TextView tvInterest;
    private TextView tvFeed;
    private TextView tvConcern;
    private TextView tvEnterprise;
    private TextView tvUserX;
    private RecyclerView rvAll;

    private AllDataPresenter presenter;
    private MessageAdapter adapter;

    @Override
    protected int layoutId() {
        return R.layout.activity_me;
    }

    @Override
    protected void init() {
        rlBack = findViewById(R.id.rl_back);
        tvHeadContent = findViewById(R.id.tv_head_content);
        tvPhone = findViewById(R.id.tv_phone);
        tvLogin = findViewById(R.id.tv_login);
        tvInterest = findViewById(R.id.tv_interest);
        tvFeed = findViewById(R.id.tv_feed);
        tvConcern = findViewById(R.id.tv_concern);
        tvEnterprise = findViewById(R.id.tv_enterprise);
        tvUserX = findViewById(R.id.tv_user_x);
        rvAll = findViewById(R.id.rv_all);

        tvHeadContent.setText("我的");
        // A null list shows the adapter's empty row until messages arrive.
        adapter = new MessageAdapter(this, null);
    }

    @Override
    protected void initPresenter() {
        presenter = new AllDataPresenter();
    }

    @Override
    public void initData() {
        super.initData();
        rvAll.setLayoutManager(new LinearLayoutManager(this));
        rvAll.setAdapter(adapter);
        rlBack.setOnClickListener(this);
        tvLogin.setOnClickListener(this);
        tvInterest.setOnClickListener(this);
        tvFeed.setOnClickListener(this);
        tvConcern.setOnClickListener(this);
        tvEnterprise.setOnClickListener(this);
        tvUserX.setOnClickListener(this);
    }

    /**
     * 每次回到本页（包括登录返回）都刷新手机号和消息，首次打开也从这里加载。
     */
    @Override
    protected void onResume() {
        super.onResume();
        showPhone();
        loadMessage();
    }

    /**
     * The saved phone doubles as the login flag: an empty string, the helper's default, means not
     * logged in.
     */
    private String getPhone() {
        return SharedPreferencesHelper.getUserPhone(this);
    }

    /**
     * 有手机号显示手机号，没有则显示登录入口
     */
    private void showPhone() {
        String phone = getPhone();
        if (TextUtils.isEmpty(phone)) {
            // GONE rather than INVISIBLE, so the hidden view takes no layout space.
            tvPhone.setVisibility(View.GONE);
            tvLogin.setVisibility(View.VISIBLE);
        } else {
            tvPhone.setText(phone);
            tvPhone.setVisibility(View.VISIBLE);
            tvLogin.setVisibility(View.GONE);
        }
    }

    /**
     * The handler is bound to the main looper because the activity is created there. The adapter
     * is therefore updated only from handleMessage, whatever thread the listener ran on.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    // A null bean throws here and the error is only printed, leaving the previous
                    // list on screen.
                    try {
                        BrandMessageForAppBean bean = (BrandMessageForAppBean) msg.obj;
                        // A null or empty list switches the adapter to its empty row.
                        adapter.updataNotify(bean.getObject());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }
    };

    /**
     * 获取品牌消息
     */
    public void loadMessage() {
        // This runs from every onResume, so each return to the page sends a new request, and each
        // result is handed whole to updataNotify.
        presenter.getUpdataBrandMessage(new ReturnDataListener<BrandMessageForAppBean>() {
            @Override
            public void onResultData(BrandMessageForAppBean obj) {
                Message message = Message.obtain();
                message.what = 0;
                message.obj = obj;
                handler.sendMessage(message);
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.tv_login://登录/注册：新会员进入行业选择，老会员进入主页
                // Plain login with no index extra, unlike the two gated entries below.
                ARouter.getInstance().build("/jiameng/LoginActivity").navigation();
                break;
            case R.id.tv_interest://我的行业
                if (TextUtils.isEmpty(getPhone()))
                    ARouter.getInstance().build("/jiameng/LoginActivity").withInt("index", 1).navigation();
                else
                    ARouter.getInstance().build("/jiameng/InterestIndustryActivity").navigation();
                break;
            case R.id.tv_feed://意见反馈
                if (TextUtils.isEmpty(getPhone()))
                    ARouter.getInstance().build("/jiameng/LoginActivity").withInt("index", 4).navigation();
                else
                    ARouter.getInstance().build("/jiameng/FeedActivity").navigation();
                break;
            case R.id.tv_concern://关注品牌
                // No login check here: BrandsConcernActivity itself shows its empty row when no
                // industry is saved.
                ARouter.getInstance().build("/jiameng/BrandsConcernActivity").navigation();
                break;
            case R.id.tv_enterprise://企业入驻
                ARouter.getInstance().build("/jiameng/EnterpriseEntryActivity").navigation();
                break;
            case R.id.tv_user_x://用户协议
                // Like the concern and enterprise entries, the agreement opens without a login
                // check.
                ARouter.getInstance().build("/jiameng/UserAgreementActivity").navigation();
                break;
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void dissLoading() {

    }
}
