/*
 * Screen that puts a fixed user-agreement and privacy heading into its content text view and
 * closes when the back area is tapped. Its views are injected by the companion ButterKnife binding
 * class.
 */
package com.dortera.ppjmw.ui.activity;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dortera.ppjmw.R;
import com.dortera.tech.base.view.BaseActivity;

/**
 * 用户协议和隐私政策
 */
public class UserAgreementActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.tv_head_content)
    TextView tvHeadContent;
    @BindView(R.id.tv_content)
    TextView tvContent;


    @Override
    protected int layoutId() {
        return R.layout.activity_user_agreement;
    }

    @Override
    protected void init() {
        // tvContent must already be bound at this point, or this line dereferences null.
        tvContent.setText("用户协议及隐私政策");
    }

    @Override
    protected void initPresenter() {

    }


    @Override
    public void showLoading() {

    }

    @Override
    public void dissLoading() {

    }

    @OnClick(R.id.rl_back)
    public void onViewClicked() {
        finish();
    }
}
