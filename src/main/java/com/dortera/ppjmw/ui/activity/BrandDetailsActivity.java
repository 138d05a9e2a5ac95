/*
 * Shows one brand's details and lets the user leave a consultation message for that brand. init
 * registers with EventBus and requests the brand for bid. Presenter callbacks never touch views;
 * they post numbered messages to handler, which updates the screen on the main thread. A
 * consultation click first fetches member info: a logged-in member gets the message dialog at
 * once, otherwise the login screen opens and the dialog is reopened only when a BackLoginBean
 * event reaches backLogin. Submitting the dialog goes through liuListener to commitZiXun, whose
 * result also comes back as a handler message.
 */
package com.dortera.ppjmw.ui.activity;

import android.app.Dialog;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dortera.ppjmw.R;
import com.dortera.ppjmw.banner.adapter.ImageTitleNumAdapter;
import com.dortera.ppjmw.banner.bean.DataBean;
import com.dortera.ppjmw.kuozhan.adapter.home.BrandDetailsAdapter;
import com.dortera.ppjmw.mvp.contract.ReturnDataListener;
import com.dortera.ppjmw.mvp.model.bean.AllPhoneMesBean;
import com.dortera.ppjmw.mvp.model.bean.BackLoginBean;
import com.dortera.ppjmw.mvp.model.bean.MemberInfoBean;
import com.dortera.ppjmw.mvp.model.bean.ShowBrandBean;
import com.dortera.ppjmw.mvp.presenter.AllDataPresenter;
import com.dortera.ppjmw.util.SharedPreferencesHelper;
import com.dortera.ppjmw.util.dialog.ConsultationBean;
import com.dortera.ppjmw.util.dialog.ConsultationDialog;
import com.dortera.ppjmw.util.dialog.TipsDialog;
import com.dortera.ppjmw.util.dialog.contract.DialogListener;
import com.dortera.tech.base.view.BaseActivity;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;
import com.zzhoujay.richtext.RichText;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 品牌 --- 详情
 */
public class BrandDetailsActivity extends BaseActivity {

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
    @BindView(R.id.tv_immediate_consultation)
    TextView tvImmediateConsultation;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_di)
    TextView tvDi;
    @BindView(R.id.tv_zhu)
    TextView tvZhu;
    @BindView(R.id.tv_gan)
    TextView tvGan;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_men)
    TextView tvMen;
    @BindView(R.id.tv_zhi)
    TextView tvZhi;
    @BindView(R.id.tv_jia)
    TextView tvJia;
    @BindView(R.id.tv_tou)
    TextView tvTou;
    @BindView(R.id.tv_more_content)
    TextView tvMoreContent;
    @BindView(R.id.ll_zi_xun)
    LinearLayout llZiXun;
    private ConsultationDialog conDialog;
    private TipsDialog tipsDialog;
    private AllDataPresenter presenter; //获取所有数据的接口
    /**
     * Brand id sent with the brand request and with every message submission. It is filled from
     * the "bid" intent extra, so it stays 0 if that extra is missing.
     */
    int bid;
    /**
     * Message text prefilled into the consultation dialog; it is set on each consult click before
     * any route can open the dialog.
     */
    private String strContent = "";
    private BrandDetailsAdapter adapter;

    /**
     * Built while the activity is constructed on the main thread, so messages run on that thread's
     * looper. Codes: 0 brand data, 1 submission succeeded (obj is the dialog), 2 submission
     * failed, 3 member not logged in, 4 member logged in.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0://品牌详情数据
                    // Each case catches its own exceptions, so a wrong obj type or a missing field
                    // is printed and dropped instead of crashing the main thread.
                    try {
                        ShowBrandBean bean = (ShowBrandBean) msg.obj;
                        showData(bean);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case 1: //留言成功数据
                    try {
                        // obj carries the dialog handed over by commitZiXun, so that dialog is
                        // closed before the success tip appears.
                        Dialog dialog = (Dialog) msg.obj;
                        dialog.dismiss();
                        tipsDialog.showDialog("留言成功");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;

                case 2: //失败
                    try {
                        tipsDialog.showDialog("留言失败,请重试");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;

                case 3: // 跳转 登陆
                    try {
                        MemberInfoBean m = (MemberInfoBean) msg.obj;
                        // The saved name becomes empty when the response has no member object or
                        // no name, so a previously saved name is overwritten rather than kept.
                        if (m.getObject() == null || m.getObject().getName() == null) {
                            SharedPreferencesHelper.setSaveName(BrandDetailsActivity.this, "");
                        } else {
                            SharedPreferencesHelper.setSaveName(BrandDetailsActivity.this, m.getObject().getName());
                        }
                        // The login route receives index 3; the message dialog comes back only if
                        // a BackLoginBean event later reaches backLogin.
                        ARouter.getInstance()
                                .build("/jiameng/LoginActivity")
                                .withInt("index", 3)
                                .navigation();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;

                case 4: //弹起留言框
                    try {
                        MemberInfoBean m = (MemberInfoBean) msg.obj;
                        if (m.getObject() == null || m.getObject().getName() == null) {
                            SharedPreferencesHelper.setSaveName(BrandDetailsActivity.this, "");
                        } else {
                            SharedPreferencesHelper.setSaveName(BrandDetailsActivity.this, m.getObject().getName());
                        }
                        // Unlike case 3, the member is already logged in, so the dialog opens
                        // straight away.
                        showDialogLogin();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }
    };


    @Override
    protected int layoutId() {
        return R.layout.activity_brand_details;
    }

    @Override
    protected void initPresenter() {

    }

    @Override
    protected void init() {
        // 注册事件
        EventBus.getDefault().register(this);
        // The presenter has to exist before loadShowBrand runs below and before any click can
        // reach getUserInfo or commitZiXun.
        presenter = new AllDataPresenter();
        tvHeadContent.setText("舌尖上的小面");
        conDialog = new ConsultationDialog(this);
        tipsDialog = new TipsDialog(this, "手机格式有误", this);
        adapter = new BrandDetailsAdapter(BrandDetailsActivity.this);
        // The collection button is hidden, and onViewClicked has no branch for its id in any case.
        rlCollection.setVisibility(View.GONE);
        // Runs last so that the presenter, dialogs and bound views used when the response arrives
        // are already set up; it relies on bid having been filled before init.
        loadShowBrand();

    }

    public void loadShowBrand() {
        presenter.getShowBrand(bid, new ReturnDataListener<ShowBrandBean>() {
            @Override
            public void onResultData(ShowBrandBean obj) {
                // A null response, or one without a brand object, posts nothing, so the screen
                // keeps the layout's default text.
                if (obj != null && obj.getObject() != null) {
                    Message message = Message.obtain();
                    message.what = 0;
                    message.obj = obj; //数据是ShowBrandBean
                    handler.sendMessage(message); //品牌详情数据
                }
            }
        });
    }

    public void showData(ShowBrandBean bean) {
        // Each value is joined to text so numbers and objects become strings; for example, 12 from
        // getShopquts shows as "12家" and 5 from getSuminvest shows as "¥5万".
        tvHeadContent.setText(bean.getObject().getBrandname() + "");
        tvTitle.setText(bean.getObject().getBrandname() + "");
        tvDi.setText(bean.getObject().getOrigin() + "");
        tvZhu.setText(bean.getObject().getRuntype() + "");
        tvGan.setText(bean.getObject().getHitn() + "");
        tvPhone.setText(bean.getObject().getMessageNum() + "人");
        tvMen.setText(bean.getObject().getShopquts() + "家");
        tvZhi.setText(bean.getObject().getDirectshopquts() + "家");
        tvJia.setText(bean.getObject().getJoinshopquts() + "家");
        tvTou.setText("¥" + bean.getObject().getSuminvest() + "万");
        // RichText renders the introduction into tvMoreContent with borders turned off.
        RichText.from(bean.getObject().getIntroduce()).bind(this).showBorder(false).size(Integer.MAX_VALUE, Integer.MIN_VALUE).into(tvMoreContent);//简介为Html

        // Each entry becomes one banner item numbered from 1 with empty text fields, so three
        // entries give items 1, 2 and 3.
        String[] showimgs = bean.getObject().getShowimgs();
        List<DataBean> list = new ArrayList<>();
        for (int i = 0; i < showimgs.length; i++) {
            list.add(new DataBean(showimgs[i], "", i+1, ""));
        }
        //添加轮播图
        banner.setAdapter(new ImageTitleNumAdapter(list, this));
        //设置圆形指示器
        banner.setIndicator(new CircleIndicator(this));
        banner.removeIndicator();
        // The banner advances to the next image every 3000 ms.
        banner.setLoopTime(3000);
        banner.isAutoLoop(true);
    }

    @OnClick({R.id.rl_back, R.id.ll_zi_xun, R.id.tv_immediate_consultation, R.id.rl_collection})
    public void onViewClicked(View view) {
        // rl_collection is also bound to this method but falls through to default and does
        // nothing.
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.ll_zi_xun:
            case R.id.tv_immediate_consultation:
                // Set before getUserInfo so the dialog shows this text whichever route opens it,
                // directly or after login.
                strContent = "我想加盟,请与我联系";
                getUserInfo();
                break;
            default:
                break;
        }
    }

    /**
     * 获取用户信息后弹出留言框
     */
    public void getUserInfo() {
        presenter.getUpdataMemberInfo(new ReturnDataListener<MemberInfoBean>() {
            @Override
            public void onResultData(MemberInfoBean obj) {
                if (obj != null) {
                    Message message = Message.obtain();
                    // A logged-in member (total not 0) gets the message box (4); otherwise the
                    // login screen opens first (3). A null response does nothing.
                    if (obj.getTotal() != 0) {
                        message.what = 4;
                    } else {
                        message.what = 3;
                    }
                    message.obj = obj;
                    handler.sendMessage(message);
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

    /**
     * Receives the consultation dialog's output: a ConsultationBean is a submission, and any other
     * object is cast to a String and shown as a tip.
     */
    private DialogListener<Object> liuListener = new DialogListener<Object>() {

        @Override
        public void onClick(Dialog dialog, Object obj) {
            if (obj instanceof ConsultationBean) {
                //留言
                ConsultationBean bean = (ConsultationBean) obj;
                // Name, phone and content must all be non-empty; TextUtils.isEmpty treats null and
                // empty alike, so either case blocks the request and shows a tip instead.
                if (!TextUtils.isEmpty(bean.getName()) && !TextUtils.isEmpty(bean.getPhone()) && !TextUtils.isEmpty(bean.getContent())) {
                    commitZiXun(bean, dialog);
                } else {
                    tipsDialog.showDialog("请把留言信息填写完整");
                }
            } else {
                //提示信息
                String msg = (String) obj;
                tipsDialog.showDialog(msg);
            }
        }
    };

    @Override
    public void initData() {
        super.initData();
        // Attaches liuListener to the dialog that init created, so the dialog's submissions reach
        // commitZiXun.
        conDialog.setConsultationListener(liuListener);
    }

    /**
     * 登录返回后弹出留言框
     *
     * @param loginBean
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void backLogin(BackLoginBean loginBean) {
        // 弹出留言
        showDialogLogin();
    }

    /**
     * Opens the dialog, then fills name and phone from saved preferences and the message from
     * strContent. Does nothing while conDialog is still null.
     */
    public void showDialogLogin() {
        if (null != conDialog) {
            conDialog.show();
            conDialog.setContent(SharedPreferencesHelper.getUserName(this), SharedPreferencesHelper.getUserPhone(this));
            conDialog.setContent(strContent);
        }
    }

    public void commitZiXun(ConsultationBean bean, Dialog dialog) {
        // Sends bid plus the dialog's name, content and phone. The dialog is passed along so the
        // handler can dismiss it on success only.
        presenter.getUserAvmsgforBrand("no", bean.getName(), bid, bean.getContent(), bean.getPhone(), new ReturnDataListener<AllPhoneMesBean>() {
            @Override
            public void onResultData(AllPhoneMesBean bean) {
                if (null != bean) {
                    //成功
                    if (bean.getCode().equals("200")) {
                        Message msg = Message.obtain();
                        msg.what = 1;
                        msg.obj = dialog;
                        handler.sendMessage(msg);
                    } else {
                        //失败
                        handler.sendEmptyMessage(2);
                    }
                } else {
                    //失败
                    handler.sendEmptyMessage(2);
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Unregistering stops EventBus from holding this destroyed activity or delivering
        // backLogin to it.
        super.onDestroy();
        // 解除注册
        EventBus.getDefault().unregister(this);
    }
}
