/*
 * Handles login by phone number and a second text field, then routes onward according to index.
 * Text watchers keep the verification button enabled only for a valid phone number, and keep the
 * login button enabled only while the second field has text. The verification click validates the
 * phone, starts a 60-second countdown and asks the presenter to send a code. The login click
 * checks the agreement checkbox and phone format, then calls the presenter. Server callbacks never
 * navigate directly; they send numbered messages to one Handler, and the Handler's switch shows
 * toasts, posts events, opens routes and finishes the activity.
 */
package com.dortera.ppjmw.ui.activity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dortera.ppjmw.R;
import com.dortera.ppjmw.mvp.contract.ReturnDataListener;
import com.dortera.ppjmw.mvp.model.bean.AllPhoneMesBean;
import com.dortera.ppjmw.mvp.model.bean.BackLoginBean;
import com.dortera.ppjmw.mvp.model.bean.LoginMesBean;
import com.dortera.ppjmw.mvp.model.bean.ShowLoginInfoBean;
import com.dortera.ppjmw.mvp.presenter.AllDataPresenter;
import com.dortera.ppjmw.util.CountDownTimerUtils;
import com.dortera.ppjmw.util.SharedPreferencesHelper;
import com.dortera.ppjmw.util.UIUtils;
import com.dortera.ppjmw.util.dialog.TipsDialog;
import com.dortera.tech.base.view.BaseActivity;

import org.greenrobot.eventbus.EventBus;

public class LoginActivity extends BaseActivity {

    @BindView(R.id.login_image_phone)
    ImageView loginImagePhone;
    @BindView(R.id.login_ed_phone)
    EditText loginEdPhone;
    @BindView(R.id.login_image_pad)
    ImageView loginImagePad;
    @BindView(R.id.login_ed_pad)
    EditText loginEdPad;
    @BindView(R.id.login_verification)
    TextView loginVerification;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.login_head)
    LinearLayout loginHead;
    @BindView(R.id.login_checkbox)
    CheckBox loginCheckbox;
    @BindView(R.id.ll_login_bottom)
    LinearLayout llLoginBottom;
    @BindView(R.id.tv_user_x)
    TextView tvUserX;

    /**
     * Shared by every validation error; showDialog swaps in each message, so the text given at
     * construction is only an initial value.
     */
    private TipsDialog tipsDialog;

    private AllDataPresenter presenter;

    /**
     * Mirrors the agreement checkbox; while it is false, the login click stops at a prompt and
     * never reaches the presenter.
     */
    private boolean isCheck;

    /**
     * Bound to the verification button and started on each valid request for a code.
     */
    private CountDownTimerUtils mCountDownTimerUtils;

    /**
     * Selects where a successful login goes: 1 leads to message 5, 2 to 4, 3 to 6 and 4 to 7,
     * while any other value, including the default 0, lets the server's total decide between
     * registration and login.
     */
    int index;

    @Override
    protected int layoutId() {
        return R.layout.activity_login;
    }

    /*
     *申请权限列表
     * */
    private static String[] PERMISSIONS_STORAGE = {
            Manifest.permission.READ_PHONE_STATE};
    /*
     *申请权限标识码
     * */
    private static int REQUEST_PERMISSION_CODE = 2;

    @Override
    protected void init() {
        tipsDialog = new TipsDialog(this, "手机格式有误", this);
        // 60000 ms in total with 1000 ms steps gives 60 ticks of countdown on the verification
        // button.
        mCountDownTimerUtils = new CountDownTimerUtils(this, loginVerification, 60000, 1000);
    }

    /*
     * 请求权限
     * */
    private void requestPermissions() {
        // Only runs on API 22 and above; on 21 or lower nothing is requested.
        if (Build.VERSION.SDK_INT > 21) {
            int phoneStoragePermission = ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE);
            if (phoneStoragePermission != PackageManager.PERMISSION_GRANTED) {
                // Asked only when READ_PHONE_STATE is not already granted, tagged with request
                // code 2.
                ActivityCompat.requestPermissions(this, PERMISSIONS_STORAGE, REQUEST_PERMISSION_CODE);
            }
        }
    }


    @Override
    protected void initPresenter() {
        presenter = new AllDataPresenter();
    }

    @Override
    public void initData() {
        super.initData();
        // Callers that pass index 1 to 4 get the agreement pre-accepted. isCheck is set by hand
        // because the change listener is attached only further down, so setChecked here does not
        // reach it.
        if (index == 1 || index == 2|| index == 3|| index == 4) {
            isCheck = true;
            loginCheckbox.setChecked(isCheck);
        }
        // Starts disabled and stays so until the second field gets its first character.
        tvLogin.setEnabled(false);
        tvLogin.setTextColor(getResources().getColor(R.color.white));
        editYanZhen();
        loginCheckbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean b) {
                isCheck = b;
            }
        });
        requestPermissions();
    }

    /*
     * 设置验证码逻辑
     * */
    public void editYanZhen() {
        loginEdPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit, so deleting a single digit from a valid number disables
                // the verification button again.
                if (UIUtils.isPhone(s.toString())) {
                    loginVerification.setEnabled(true);
                } else {
                    loginVerification.setEnabled(false);
                }
            }
        });

        loginEdPad.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                //loginEdPad
                if (s.toString().length() > 0) {
                    // Switches to a colour state list while enabled; the disabled branch restores
                    // plain white.
                    tvLogin.setTextColor(getResources().getColorStateList(R.drawable.border_yanz_t));
                    tvLogin.setEnabled(true);
                } else {
                    tvLogin.setTextColor(getResources().getColor(R.color.white));
                    tvLogin.setEnabled(false);
                }
            }
        });
    }


    /*
     * 验证手机号
     * */
    public void yanZeng() {
        // Checks emptiness before format so an empty field shows its own prompt rather than the
        // format error.
        if (TextUtils.isEmpty(getLoginEdPhone())) {
            tipsDialog.showDialog("请输入手机号码");
            return;
        }
        if (!UIUtils.isPhone(getLoginEdPhone())) {
            tipsDialog.showDialog("手机格式有误");
            return;
        }
        // The countdown starts before the request is sent, so it runs even when the server later
        // rejects the request.
        mCountDownTimerUtils.start();
        getPhoneMes();
    }


    @Override
    public void showLoading() {

    }

    @Override
    public void dissLoading() {

    }

    //处理全部消息
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // Every case is wrapped in its own try/catch, so a failing toast or navigation is only
            // printed and does not end the switch abnormally. Each navigating case also calls
            // finish, which removes this screen from the back stack.
            switch (msg.what) {
                case 0: {//发送验证码
                    try {
                        UIUtils.toast("验证码已发送", false);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
                case 1: {//验证码发送失败
                    try {
                        UIUtils.toast("验证码发送失败", false);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
                case 2: {//登录验证码失败
                    try {
                        UIUtils.toast("请输入正确的验证码", false);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
                // Message 3 is the new-account path and is chosen only when index is outside 1 to
                // 4 and the server reports total 0.
                case 3: {//注册成功进入 选择app行业
                    try {
                        UIUtils.toast("注册成功", false);
                        ARouter.getInstance().build("/jiameng/InterestIndustryActivity").navigation();
                        finish();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
                case 4: {//登录成功
                    try {
                        UIUtils.toast("登录成功", false);
                        ARouter.getInstance().build("/jiameng/MainActivity").navigation();
                        finish();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
                case 5: {//行业
                    try {
                        ARouter.getInstance().build("/jiameng/InterestIndustryActivity").navigation();
                        finish();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
                case 6: {
                    try {
                        // Announces a return from login to any EventBus subscriber, then closes
                        // without opening a new screen.
                        EventBus.getDefault().post(new BackLoginBean());
                        finish();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
                case 7: {
                    try {
                        ARouter.getInstance().build("/jiameng/FeedActivity").navigation();
                        finish();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            }
        }
    };


    @OnClick({R.id.login_verification, R.id.tv_login, R.id.tv_user_x})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.login_verification://获取验证码
                yanZeng();
                break;
            case R.id.tv_login://登录
                // Agreement is checked before phone format, and the second field is not checked
                // here because the button is enabled only while that field has text.
                if (!isCheck) {
                    tipsDialog.showDialog("请确认用户协议");
                    return;
                }
                if (!UIUtils.isPhone(getLoginEdPhone())) {
                    tipsDialog.showDialog("手机格式有误");
                    return;
                }
                getLoginMes();
                break;
            case R.id.tv_user_x:
                // Opens the agreement page, passing its title and address as string extras.
                ARouter.getInstance().build("/jiameng/AboutActivity").withString("title", "用户协议及隐私政策")
                        .withString("url", "http://www.sample-site.example/about/mob_ysp.htm").navigation();
                break;
        }
    }

    /*
     * 获取登录验证码
     * */
    public void getPhoneMes() {
        String phone = loginEdPhone.getText().toString();
        // The callback only sends message 0 on success; the toast, and the countdown started
        // earlier, are the user's only feedback.
        presenter.getPhoneMes(phone, new ReturnDataListener<AllPhoneMesBean>() {
            @Override
            public void onResultData(AllPhoneMesBean returnBean) {
                // A null result is ignored silently, so no toast appears and the countdown keeps
                // running.
                if (returnBean != null) {
                    if (returnBean.getCode().equals("200")) {
                        handler.sendEmptyMessage(0);
                    } else {
                        try {
                            // A non-"200" result shows the server's own message directly instead
                            // of going through the handler.
                            UIUtils.toast(returnBean.getMsg(), false);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        });
    }

    public String getLoginEdPhone() {
        return loginEdPhone.getText().toString();
    }

    public String getLoginEdPad() {
        return loginEdPad.getText().toString();
    }


    /*
     *登录
     * */
    public void getLoginMes() {
        String phone = getLoginEdPhone();
        // Sends the phone captured now together with the second field's current text.
        presenter.getLoginRe(phone, getLoginEdPad(), new ReturnDataListener<LoginMesBean>() {
            @Override
            public void onResultData(LoginMesBean returnBean) {
                if (returnBean != null) {
                    // The literal comes first in the comparison, so a null code counts as failure
                    // and leads to message 2 instead of throwing.
                    if ("200".equals(returnBean.getCode())) {
                        // The saved number is read from the field again when the callback arrives,
                        // while the event below carries the number captured when the request was
                        // sent.
                        SharedPreferencesHelper.setSavePhone(LoginActivity.this, getLoginEdPhone() + "");
                        EventBus.getDefault().post(new ShowLoginInfoBean(phone));
                        // For example, index 3 sends message 6, which posts BackLoginBean and
                        // finishes; index 0 with total 5 sends message 4 and opens the main
                        // screen.
                        if (index == 1) {//行业
                            handler.sendEmptyMessage(5);
                        } else if (index == 2) {
                            handler.sendEmptyMessage(4);
                        } else if (index == 3) {
                            handler.sendEmptyMessage(6);
                        } else if (index == 4) {
                            handler.sendEmptyMessage(7);
                        } else {
                            //返回值判断注册登录
                            if (returnBean.getTotal() == 0) {
                                handler.sendEmptyMessage(3);
                            } else {
                                handler.sendEmptyMessage(4);
                            }
                        }
                    } else {
                        // Any non-success code, not only a wrong code, shows the wrong-code toast.
                        handler.sendEmptyMessage(2);
                    }
                }
            }
        });
    }


}
