/*
 * Shows a consultation form with name, phone and message fields, and hands a ConsultationBean to a
 * DialogListener. When no phone is stored in SharedPreferencesHelper, the user must first log in
 * with a phone code. The dialog moves between two states by toggling layout visibility. In the
 * form state the name, text and commit layouts are shown and the phone field can be edited; in the
 * code state the code and go layouts are shown and the phone field is locked. onViewClicked drives
 * these moves, and getPhoneMes and getLoginMes call AllDataPresenter and report back through the
 * same listener, as strings or the bean. setContent(String, String) must run after onCreate has
 * bound the views, because it writes to them and creates the presenter.
 */
package com.dortera.ppjmw.util.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dortera.ppjmw.R;
import com.dortera.ppjmw.mvp.contract.ReturnDataListener;
import com.dortera.ppjmw.mvp.model.bean.AllPhoneMesBean;
import com.dortera.ppjmw.mvp.model.bean.LoginMesBean;
import com.dortera.ppjmw.mvp.presenter.AllDataPresenter;
import com.dortera.ppjmw.util.CountDownTimerUtils;
import com.dortera.ppjmw.util.SharedPreferencesHelper;
import com.dortera.ppjmw.util.UIUtils;
import com.dortera.ppjmw.util.dialog.contract.DialogListener;

public class ConsultationDialog extends Dialog {

    @BindView(R.id.tv_consultation)
    TextView tvConsultation;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_photo)
    EditText etPhoto;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.rl_delete)
    RelativeLayout ivDelete;
    @BindView(R.id.dlg_namelayout)
    LinearLayout nameLayout;
    @BindView(R.id.dlg_phonelayout)
    LinearLayout phoneLayout;
    @BindView(R.id.dlg_textlayout)
    LinearLayout textLayout;
    @BindView(R.id.dlg_codelayout)
    LinearLayout codeLayout;
    @BindView(R.id.dlg_commitlayout)
    LinearLayout commitLayout;
    @BindView(R.id.dlg_golayout)
    LinearLayout goLayout;
    @BindView(R.id.dialog_checkbox)
    CheckBox dialogCheckbox;
    @BindView(R.id.dig_edpad)
    EditText edpad;
    @BindView(R.id.dlg_verification)
    TextView verification;
    /**
     * Receives every outcome of the dialog: String messages for validation and server results, or
     * a ConsultationBean on submit. While it is null, every click case except rl_delete does
     * nothing.
     */
    private DialogListener mDialogListener;
    /**
     * Mirrors dialogCheckbox. It starts true in onCreate and gates the logged-in submit, the code
     * request from tv_commit and the login.
     */
    private boolean isCheck;
    /**
     * Replaced by a new timer each time a code is requested, from either dlg_verification or
     * tv_commit.
     */
    private CountDownTimerUtils mCountDownTimerUtils;
    /**
     * Created only in setContent(String, String); getPhoneMes and getLoginMes both call through
     * it.
     */
    private AllDataPresenter presenter;
    private Context mContext;

    public ConsultationDialog(Context context, int themeResId) {
        super(context, themeResId);
        mContext = context;
    }

    /**
     * Uses R.style.DialogStyle as the theme.
     */
    public ConsultationDialog(Context context) {
        this(context, R.style.DialogStyle);
        mContext = context;

    }

    public void setConsultationListener(DialogListener mDialogListener) {
        this.mDialogListener = mDialogListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_consultation);
        ButterKnife.bind(this);
        // setStatusBarColor exists from API 21, but this check only lets API 22 and above through.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        // isCheck is set directly because setChecked runs before the listener is attached, so the
        // listener never sees this initial tick.
        dialogCheckbox.setChecked(true);
        isCheck = true;
        dialogCheckbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The click cases read this flag, not the checkbox itself.
                if (isChecked) {
                    isCheck = true;

                } else {
                    isCheck = false;
                }
            }
        });
        // Start in the form state.
        nameLayout.setVisibility(View.VISIBLE);
        textLayout.setVisibility(View.VISIBLE);
        commitLayout.setVisibility(View.VISIBLE);
        codeLayout.setVisibility(View.GONE);
        goLayout.setVisibility(View.GONE);
        etPhoto.setEnabled(true);
    }

    /**
     * Prefills name and phone, puts a fixed default request into the message field, and creates
     * the presenter used by both network calls.
     */
    public void setContent(String name, String phone) {
        presenter = new AllDataPresenter();
        etName.setText(name);
        etPhoto.setText(phone);
        etContent.setText("我想加盟,请与我联系");
    }

    /**
     * Overwrites only the message field; it does not create the presenter.
     */
    public void setContent(String content) {
        etContent.setText(content);
    }

    /**
     * Single handler for five views, wired up by ConsultationDialog_ViewBinding through debouncing
     * listeners.
     */
    @OnClick({R.id.tv_commit, R.id.rl_delete, R.id.dlg_verification, R.id.tv_logincommit, R.id.dialog_userx})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Opens the agreement page through ARouter with title and url extras, but only when a
            // listener is set.
            case R.id.dialog_userx:
                if (mDialogListener != null) {
                    ARouter.getInstance().build("/jiameng/AboutActivity")
                            .withString("title", "用户协议及隐私政策")
                            .withString("url", "http://www.vendor.example/about/mob_ysp.htm")
                            .navigation();
                }
                break;
            case R.id.dlg_verification:
                if (mDialogListener != null) {
                    //判断手机号

                    if (TextUtils.isEmpty(etPhoto.getText().toString())) {
                        try {
                            UIUtils.toast("请输入手机号码", false);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return;
                    }
                    if (!UIUtils.isPhone(etPhoto.getText().toString())) {
                        try {
                            mDialogListener.onClick(this, "手机格式有误");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return;
                    }
                    // The countdown starts before the request and runs whatever the server
                    // answers.
                    mCountDownTimerUtils = new CountDownTimerUtils(mContext, verification, 60000, 1000);
                    mCountDownTimerUtils.start();

                    getPhoneMes();
                }
                break;
            case R.id.tv_commit:
                if (mDialogListener != null) {
                    //判断登录
                    if (!TextUtils.isEmpty(SharedPreferencesHelper.getUserPhone(mContext))) {
                        if (!isCheck) {
                            mDialogListener.onClick(this, "请确认用户协议");
                            return;
                        }
                        //已登录
                        ConsultationBean mBean = new ConsultationBean();
                        mBean.setName(etName.getText().toString());
                        mBean.setPhone(etPhoto.getText().toString());
                        mBean.setContent(etContent.getText().toString());
                        mDialogListener.onClick(this, mBean);
                    } else {
                        // 没登录，输入完手机号后变成登录

                        //判断手机号

                        if (TextUtils.isEmpty(etPhoto.getText().toString())) {
                            try {
                                mDialogListener.onClick(this, "请输入手机号码");
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            return;
                        }

                        if (!UIUtils.isPhone(etPhoto.getText().toString())) {
                            try {
                                mDialogListener.onClick(this, "手机格式有误");
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            return;
                        }

                        if (!isCheck) {
                            mDialogListener.onClick(this, "请确认用户协议");
                            return;
                        }

                        // All checks passed: switch to the code state and request a code. The
                        // phone field is locked so that getLoginMes sends the same number the code
                        // went to.
                        nameLayout.setVisibility(View.GONE);
                        textLayout.setVisibility(View.GONE);
                        commitLayout.setVisibility(View.GONE);
                        codeLayout.setVisibility(View.VISIBLE);
                        goLayout.setVisibility(View.VISIBLE);
                        etPhoto.setEnabled(false);
                        mCountDownTimerUtils = new CountDownTimerUtils(mContext, verification, 60000, 1000);
                        mCountDownTimerUtils.start();

                        getPhoneMes();

                    }
                }
                break;
            case R.id.tv_logincommit:
                if (mDialogListener != null) {

                    //点击页面登陆，校验登陆，成功，变成提交内容状态
                    if (!isCheck) {
                        mDialogListener.onClick(this, "请确认用户协议");
                        return;
                    }
                    getLoginMes();

                }
                break;
            case R.id.rl_delete:
                // Resets to the form state before dismissing so the next show starts there.
                // onCreate runs only once per dialog instance, so it would not reset the layouts.
                nameLayout.setVisibility(View.VISIBLE);
                textLayout.setVisibility(View.VISIBLE);
                commitLayout.setVisibility(View.VISIBLE);
                codeLayout.setVisibility(View.GONE);
                goLayout.setVisibility(View.GONE);
                etPhoto.setEnabled(true);
                dismiss();
                break;
        }
    }


    /**
     * Requests a code for the phone field. A null result is ignored; code "200" is reported as
     * sent, and any other code forwards the server's msg to the listener.
     */
    public void getPhoneMes() {
        presenter.getPhoneMes(etPhoto.getText().toString(), new ReturnDataListener<AllPhoneMesBean>() {
            @Override
            public void onResultData(AllPhoneMesBean data) {
                if (data != null) {
                    if (data.getCode().equals("200")) {
                        //发送成功
                        try {
                            mDialogListener.onClick(ConsultationDialog.this, "验证码已发送");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        //发送失败
                        try {
                            mDialogListener.onClick(ConsultationDialog.this, data.getMsg());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        });

    }

    /**
     * Logs in with the locked phone and the code typed into edpad. On "200" it saves the phone,
     * restores the form state and submits the bean; any other code reports a wrong code; a null
     * result changes nothing.
     */
    public void getLoginMes() {
        presenter.getLoginRe(etPhoto.getText().toString(), edpad.getText().toString(), new ReturnDataListener<LoginMesBean>() {
            @Override
            public void onResultData(LoginMesBean data) {
                if (data != null) {
                    if ("200".equals(data.getCode())) {
                        //登陆成功，保存手机号，并提交表单
                        SharedPreferencesHelper.setSavePhone(mContext, etPhoto.getText().toString());

                        nameLayout.setVisibility(View.VISIBLE);
                        textLayout.setVisibility(View.VISIBLE);
                        commitLayout.setVisibility(View.VISIBLE);
                        codeLayout.setVisibility(View.GONE);
                        goLayout.setVisibility(View.GONE);
                        etPhoto.setEnabled(true);


                        ConsultationBean mBean = new ConsultationBean();
                        mBean.setName(etName.getText().toString());
                        mBean.setPhone(etPhoto.getText().toString());
                        mBean.setContent(etContent.getText().toString());
                        mDialogListener.onClick(ConsultationDialog.this, mBean);
                    } else {
                        //登陆失败
                        try {
                            mDialogListener.onClick(ConsultationDialog.this, "请输入正确的验证码");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        });

    }
}
