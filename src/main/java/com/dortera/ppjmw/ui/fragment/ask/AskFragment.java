/*
 * Inquiry form where the user picks an industry and an investment amount from selection dialogs,
 * types city, name, message and phone, and submits them through the presenter. Each dialog choice
 * arrives as a "label+id" string: the label is shown on screen and the id goes into inId or money.
 * Submitting runs its checks in a fixed order and stops at the first failure with a tip dialog.
 * With a saved phone the form is sent at once; otherwise a consultation dialog must confirm first.
 * The phone field is filled from saved preferences on resume and from sticky EventBus login
 * events.
 */
package com.dortera.ppjmw.ui.fragment.ask;

import android.app.Dialog;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dortera.ppjmw.R;
import com.dortera.ppjmw.mvp.contract.ReturnDataListener;
import com.dortera.ppjmw.mvp.model.bean.AllPhoneMesBean;
import com.dortera.ppjmw.mvp.model.bean.ShowLoginInfoBean;
import com.dortera.ppjmw.mvp.presenter.AllDataPresenter;
import com.dortera.ppjmw.util.SharedPreferencesHelper;
import com.dortera.ppjmw.util.UIUtils;
import com.dortera.ppjmw.util.dialog.SelConsultationDialog;
import com.dortera.ppjmw.util.dialog.SelDialog;
import com.dortera.ppjmw.util.dialog.TipsDialog;
import com.dortera.ppjmw.util.dialog.contract.DialogListener;
import com.dortera.ppjmw.util.widget.WidgetTextView;
import com.dortera.tech.base.view.BaseFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AskFragment extends BaseFragment {
    @BindView(R.id.ask_type)
    WidgetTextView askType;
    @BindView(R.id.ask_money)
    WidgetTextView askMoney;
    @BindView(R.id.ask_city)
    EditText askCity;
    @BindView(R.id.ask_name)
    EditText askName;
    @BindView(R.id.ask_phone)
    EditText askPhone;
    @BindView(R.id.ask_text)
    EditText askText;
    @BindView(R.id.ask_ok)
    TextView askOk;
    @BindView(R.id.ask_checkbox)
    CheckBox askCheck;
    @BindView(R.id.ask_userx)
    TextView askUserx;

    @BindView(R.id.ask_my)
    ImageView askMy;


    private AllDataPresenter presenter;

    private TipsDialog tipsDialog;
    private SelDialog selDialog;
    /**
     * Id part of the chosen industry string. It stays empty until a choice is made, and while
     * empty it blocks submission.
     */
    private String inId;
    /**
     * Id part of the chosen amount string, handled the same way as inId.
     */
    private String money;


    /**
     * Mirrors the agreement checkbox. It starts true to match the checked state set in initView.
     */
    private boolean isCheck;

    @Override
    protected void initView() {
        presenter = new AllDataPresenter();
        // Paired with unregister in onDestroy. Because backLogin is sticky, registering also
        // delivers the last posted ShowLoginInfoBean straight away.
        EventBus.getDefault().register(this);
        tipsDialog = new TipsDialog(getContext(), "手机格式有误", getActivity());
        askType.hideImg();
        askMoney.hideImg();

        askCheck.setChecked(true);
        isCheck = true;
        askCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                isCheck = isChecked;
            }
        });

    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume overwrites whatever the user typed with the saved phone. An empty saved
        // value leaves the field as it is.
        String userPhone = SharedPreferencesHelper.getUserPhone(getActivity());
        if (!TextUtils.isEmpty(SharedPreferencesHelper.getUserPhone(getActivity()))) {
            askPhone.setText(userPhone);
        }
    }

    /**
     * Main-thread delivery lets this touch the view, and the null check covers events that arrive
     * while no view is bound.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void backLogin(ShowLoginInfoBean bean) {
        if (askPhone != null) {
            try {
                askPhone.setText(bean.getPhone());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void initPresenter() {

    }

    @Override
    protected int getlayoutID() {
        return R.layout.fragment_ask;
    }


    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:


                    break;
            }
        }
    };


    @OnClick({R.id.ask_type, R.id.ask_money, R.id.ask_ok, R.id.ask_userx, R.id.ask_my})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ask_type:
                //意向行业
                selDialog = new SelDialog(getContext(), "industry");
                selDialog.setConsultationListener(new DialogListener<Object>() {
                    @Override
                    public void onClick(Dialog dialog, Object object) {
                        String s = (String) object;
                        // The string must contain '+'. For "A+7" the id becomes "7" and the label
                        // "A". Without '+', indexOf gives -1 and substring(0, -1) throws.
                        inId = s.substring(s.indexOf("+") + 1);
                        String label = s.substring(0, s.indexOf("+"));
                        askType.getTvRight().setText(label);
                        // Choosing an industry replaces any message the user typed with a
                        // prefilled one naming that industry.
                        askText.setText("我有意向加盟" + label + "，可以与我联系！");
                    }
                });
                selDialog.show();
                break;
            case R.id.ask_money:
                //投资金额
                selDialog = new SelDialog(getContext(), "money");
                selDialog.setConsultationListener(new DialogListener<Object>() {
                    @Override
                    public void onClick(Dialog dialog, Object object) {
                        String s = (String) object;
                        money = s.substring(s.indexOf("+") + 1);
                        String label = s.substring(0, s.indexOf("+"));
                        askMoney.getTvRight().setText(label);
                    }
                });
                selDialog.show();
                break;
            case R.id.ask_ok:
                //提交
                if (TextUtils.isEmpty(inId)) {
                    try {
                        tipsDialog.showDialog("请选择意向投资行业");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return;
                }
                if (TextUtils.isEmpty(money)) {
                    try {
                        tipsDialog.showDialog("请选择意向投资金额");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return;
                }

                if (TextUtils.isEmpty(askCity.getText().toString())) {
                    try {
                        tipsDialog.showDialog("请输入地区");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return;
                }

                if (TextUtils.isEmpty(askName.getText().toString())) {
                    try {
                        tipsDialog.showDialog("请输入姓名");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return;
                }

                if (TextUtils.isEmpty(askText.getText().toString())) {
                    try {
                        tipsDialog.showDialog("请输入咨询内容");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return;
                }


                if (TextUtils.isEmpty(askPhone.getText().toString())) {
                    try {
                        tipsDialog.showDialog("请输入手机号码");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return;
                }

                // UIUtils.isPhone judges the format, and a bad number gets both a toast and the
                // tip dialog.
                if (!UIUtils.isPhone(askPhone.getText().toString())) {
                    try {
                        UIUtils.toast("手机格式有误",false);
                        tipsDialog.showDialog("手机格式有误");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return;
                }


                if (!isCheck) {
                    try {
                        tipsDialog.showDialog("请确认用户协议");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return;
                }
               // A saved phone sends the form directly. Otherwise the consultation dialog opens
               // with the typed name and phone, and liuYanListener decides whether to send.
               if (!TextUtils.isEmpty(SharedPreferencesHelper.getUserPhone(getContext())))
                   commitZiXun();
               else {
                   selConsultationDialog = new SelConsultationDialog(getContext());
                   selConsultationDialog.setConsultationListener(liuYanListener);
                   selConsultationDialog.setCancelable(true);
                   selConsultationDialog.setCanceledOnTouchOutside(true);
                   selConsultationDialog.show();
                   selConsultationDialog.setContent(askName.getText().toString(),askPhone.getText().toString());
               }

                break;

            case R.id.ask_userx:
                // Opens the same agreement page that the splash screen's consent dialog links to.
                ARouter.getInstance().build("/jiameng/AboutActivity")
                        .withString("title", "用户协议及隐私政策")
                        .withString("url", "http://www.company.example/about/mob_ysp.htm")
                        .navigation();
                break;
            case R.id.ask_my:
                ARouter.getInstance().build("/jiameng/MeActivity").navigation();
                break;
        }
    }

    private SelConsultationDialog selConsultationDialog;
    /**
     * true from the consultation dialog sends the form. false only shows a toast asking the user
     * to sign in again, and nothing is sent.
     */
    private DialogListener<Boolean> liuYanListener = new DialogListener<Boolean>() {
        @Override
        public void onClick(Dialog dialog, Boolean confirmed) {
            if (confirmed)
                commitZiXun();
            else {
                UIUtils.toast("请重新登录",false);
            }
        }
    };

    /**
     * Sends the literal "no", then name, message, phone, industry id, amount id and city, in that
     * order. Field values are read at call time. Only a bean whose code equals "200" shows a
     * success tip; a null bean or any other code gives no feedback.
     */
    public void commitZiXun() {
        presenter.getUserAvmsgforBrand2("no", askName.getText().toString(),
                askText.getText().toString()
                , askPhone.getText().toString(), inId, money, askCity.getText().toString(),
                new ReturnDataListener<AllPhoneMesBean>() {
                    @Override
                    public void onResultData(AllPhoneMesBean bean) {
                        if (bean != null) {
                            if (bean.getCode().equals("200")) {
                                tipsDialog.showDialog("提交成功");
                            }
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register call in initView, so EventBus no longer holds this fragment.
        EventBus.getDefault().unregister(this);
    }
}
