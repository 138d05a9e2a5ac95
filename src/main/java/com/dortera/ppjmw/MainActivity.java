/*
 * Hosts the main screen: a bottom navigation bar driving a NavController whose graph is built at
 * start-up, plus a message form flow started by sticky EventBus events. A LiuYanDialogBean stores
 * bid and refreshes member info, after which the consultation form opens. A valid submission looks
 * member info up again and either posts the message or routes to the login screen. Presenter
 * callbacks only save preferences and post numbered messages to handler, whose switch does the
 * dialog and navigation work on the main thread. The same handler also ends the
 * double-back-to-exit window.
 */
package com.dortera.ppjmw;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.Window;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import butterknife.BindView;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dortera.ppjmw.mvp.contract.ReturnDataListener;
import com.dortera.ppjmw.mvp.model.bean.AllPhoneMesBean;
import com.dortera.ppjmw.mvp.model.bean.BottomSelect;
import com.dortera.ppjmw.mvp.model.bean.GoFragmentBean;
import com.dortera.ppjmw.mvp.model.bean.LiuYanDialogBean;
import com.dortera.ppjmw.mvp.model.bean.MemberInfoBean;
import com.dortera.ppjmw.mvp.presenter.AllDataPresenter;
import com.dortera.ppjmw.util.NetWorkUtils;
import com.dortera.ppjmw.util.SharedPreferencesHelper;
import com.dortera.ppjmw.util.StatusBarUtil;
import com.dortera.ppjmw.util.UIUtils;
import com.dortera.ppjmw.util.dialog.ConsultationBean;
import com.dortera.ppjmw.util.dialog.ConsultationDialog;
import com.dortera.ppjmw.util.dialog.LoadingDialog;
import com.dortera.ppjmw.util.dialog.PromptBoxDialog;
import com.dortera.ppjmw.util.dialog.TipsDialog;
import com.dortera.ppjmw.util.dialog.contract.DialogListener;
import com.dortera.ppjmw.util.navigation.AppBottomBar;
import com.dortera.ppjmw.util.navigation.NavGraphBuilder;
import com.google.android.material.bottomnavigation.BottomNavigationItemView;
import com.google.android.material.bottomnavigation.BottomNavigationMenuView;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends AppCompatActivity implements BottomNavigationView.OnNavigationItemSelectedListener, DialogListener<Boolean> {


    @BindView(R.id.nav_view)
    AppBottomBar navView;
    @BindView(R.id.container)
    ConstraintLayout container;
    /**
     * Resolved from the nav host fragment in onCreate; every tab switch, whether tapped or
     * requested by a BottomSelect event, navigates through it.
     */
    private NavController navController;
    /**
     * Scratch reference reassigned on each loop pass in refreshIcon and bottomSelectIcon, so it
     * ends up holding the last tab visited.
     */
    private BottomNavigationItemView itemView;
    /**
     * The bottom bar's menu view, whose children are the tab item views in display order; both
     * icon-refresh methods index into it.
     */
    private BottomNavigationMenuView menuView;

    private ConsultationDialog consultationDialog;

    private LoadingDialog conDialog;
    /**
     * Form dialog that sent the current submission; stored by liuListener and dismissed by handler
     * case 1 once the post succeeds.
     */
    private android.app.Dialog mDialog;
    private TipsDialog tipsDialog;
    private PromptBoxDialog dialog;
    /**
     * True when the next back press should only warn; onKeyDown clears it and the WHAT_RESET_BACK
     * message sets it again two seconds later.
     */
    private boolean flag = true;
    private static final int WHAT_RESET_BACK = 9;
    /**
     * Permissions passed to requestPermissions; the array holds READ_PHONE_STATE alone.
     */
    private static String[] PERMISSIONS_STORAGE = {
            android.Manifest.permission.READ_PHONE_STATE};
    private static int REQUEST_PERMISSION_CODE = 2;

    /**
     * Built as the activity is constructed on the main thread, so every case runs on the UI thread
     * even when a presenter callback posts from elsewhere. Codes: 1 post succeeded, 2 post failed,
     * 3 no member record, 4 member found, 5 open the form, 9 end the back-press window.
     */
    @SuppressLint("HandlerLeak")
    public Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1: // 提交成功
                    try {
                        // The form dialog is closed before the success tip appears, so the tip is
                        // not left behind it.
                        mDialog.dismiss();
                        tipsDialog.showDialog("留言成功");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case 2:
                    try {
                        tipsDialog.showDialog("留言失败,请重试");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case 3://跳转到展开登录
                    try {
                        // msg.obj is the MemberInfoBean from getUserInfo; a missing object or name
                        // is saved as an empty string, overwriting any earlier saved name.
                        MemberInfoBean pMemberInfoBean = (MemberInfoBean) msg.obj;
                        if (pMemberInfoBean.getObject() != null && pMemberInfoBean.getObject().getName() != null) {
                            SharedPreferencesHelper.setSaveName(MainActivity.this, pMemberInfoBean.getObject().getName());
                        } else {
                            SharedPreferencesHelper.setSaveName(MainActivity.this, "");
                        }
                        ARouter.getInstance().build("/jiameng/LoginActivity")
                                .withInt("index", 3)
                                .navigation();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case 4://带参数留言，直接提交
                    try {
                        // Sent by getUserInfo when the member total is non-zero, so the form
                        // fields kept in mConsultationBean are posted as they are.
                        commitZiXun();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case 5:
                    try {

                        showDialogLogin();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case WHAT_RESET_BACK:
                    // Ends the window opened by onKeyDown, so the next back press warns again
                    // instead of exiting.
                    flag = true;
                    break;
            }
        }

    };
    private AllDataPresenter presenter;
    private ConsultationBean mConsultationBean;
    private int bid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features have to be requested before setContentView adds the content.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_main);
        if (getSupportActionBar()!=null) {
            getSupportActionBar().hide();
        }
        // Built with this activity as its DialogListener, so tapping it reaches onClick below,
        // which dismisses it.
        tipsDialog = new TipsDialog(this, "手机格式有误", this);
        // 透明状态栏
        StatusBarUtil.makeStatusBarTransparent(this);
        // 找到底部导航栏和根布局
        navView = findViewById(R.id.nav_view);
        // The bottom bar's first child is the menu view that holds one item view per tab.
        menuView = (BottomNavigationMenuView) navView.getChildAt(0);
        // 根据 fragment 找到 navController
        Fragment currentFragment = getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        // Relies on setContentView above having inflated the layout that contains the nav host
        // fragment.
        navController = NavHostFragment.findNavController(currentFragment);
        // 设置导航图和监听器
        NavGraphBuilder.build(navController, this, currentFragment.getId());
        navView.setOnNavigationItemSelectedListener(this);
        // initView must run before initData, because initData shows the network prompt that
        // initView creates.
        initView();
        initData();
    }
    private void requestPermissions() {
        // Asks only on API levels above LOLLIPOP (22 and up) and only while READ_PHONE_STATE is
        // not yet granted.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP &&
                ActivityCompat.checkSelfPermission(this,
                        android.Manifest.permission.READ_PHONE_STATE)
                        != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, PERMISSIONS_STORAGE, REQUEST_PERMISSION_CODE);
        }
    }
    private void initView() {
        JPushInterface.getRegistrationID(this);
        System.out.println("");
        presenter = new AllDataPresenter();
        mConsultationBean = new ConsultationBean();
        // Registering immediately delivers any sticky LiuYanDialogBean or BottomSelect already
        // posted, so presenter, navController and menuView have to be set before this call.
        EventBus.getDefault().register(this);
        consultationDialog = new ConsultationDialog(this);
        // Both valid submissions and other values sent by the consultation dialog arrive in
        // liuListener.
        consultationDialog.setConsultationListener(liuListener);
        dialog = new PromptBoxDialog(this, "当前网络不可用，请检测网络状态");
        // Its button reaches onClick below, which only dismisses it.
        dialog.setConsultationListener(this);

    }

    private void initData() {
        // With no connection the warning is shown, but the permission request still follows.
        if (!NetWorkUtils.isNetworkConnected(this)) {
            dialog.show();
        }
        requestPermissions();
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        // Menu item ids double as destination ids in the graph, so the tapped item's id is
        // navigated to directly.
        navController.navigate(item.getItemId());
        // 刷新 icon 和 状态
        refreshIcon(item.getItemId());

        // Returning true lets the bar mark the item as selected; an item with an empty title is
        // still navigated to, but the bar does not select it.
        return !TextUtils.isEmpty(item.getTitle());
    }

    // 刷新底部 icon
    private void refreshIcon(int selectId) {
        // Items are matched by view id against the menu item id, so only the item whose id equals
        // selectId stays checked.
        for (int i = 0; i < menuView.getChildCount(); i ++) {
            itemView = (BottomNavigationItemView) menuView.getChildAt(i);
            if (itemView.getId() == selectId){
                itemView.setChecked(true);
            } else {
                itemView.setChecked(false);
            }

        }
    }

    /**
     * 双击退出
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The first press warns, clears flag, schedules WHAT_RESET_BACK in 2000 ms and
            // consumes the key. A second press before that message arrives finishes the activity;
            // e.g. presses at 0 s and 1.5 s exit, while presses at 0 s and 2.5 s warn twice.
            if (flag) {
                Toast.makeText(MainActivity.this, "再点击一次，退出当前应用", Toast.LENGTH_SHORT).show();
                flag = false;
                handler.sendEmptyMessageDelayed(WHAT_RESET_BACK, 2000);
                return true;
            } else {
                finish();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onClick(Dialog dialog, Boolean value) {
        // Callback for the dialogs built with this activity as their listener; it only closes the
        // dialog that was tapped.
        dialog.dismiss();
    }

    /**
     * 返回登录状态
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void backLogin(LiuYanDialogBean liu) {
        // bid is kept for the later post in commitZiXun. As a sticky subscriber this also fires at
        // registration if the event was posted before this activity existed.
        bid = liu.getBid();
        getUserInfo2();
    }

    /**
     * 切换首页相对应的Fragment
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void goFragment(BottomSelect bottomSelect) {
        bottomSelectIcon(bottomSelect);

    }

    /**
     * 刷新itemIcon 和 item状态
     * 刷新上边和下边UI
     */
    public void bottomSelectIcon(BottomSelect bottomSelect) {
        // Walks every tab by position: the one equal to getSelectPosition is checked and navigated
        // to with the link in a Bundle, and all others are unchecked. E.g. position 1 on a
        // four-tab bar checks tab 1 only; a position of 4 or more matches none, so nothing is
        // navigated, no GoFragmentBean is posted and every tab ends up unchecked.
        for (int i = 0; i < menuView.getChildCount(); i++) {
            if (bottomSelect.getSelectPosition() == i) {
                itemView = (BottomNavigationItemView) menuView.getChildAt(i);
                itemView.setChecked(true);
                Bundle bundle = new Bundle();
                bundle.putString("link",bottomSelect.getLink());
                navController.navigate(itemView.getId(),bundle);
                //发送跳转Fragment后，发送比对link；
                EventBus.getDefault().post(new GoFragmentBean(bottomSelect.getLink()));

            } else {
                itemView = (BottomNavigationItemView) menuView.getChildAt(i);
                itemView.setChecked(false);
            }
        }
    }


    /**
     * 展开登录
     */
    public void showDialogLogin() {
        if (consultationDialog != null) {
            consultationDialog.show();

            // The form is pre-filled with the user name and phone read from preferences each time
            // it opens.
            consultationDialog.setContent(SharedPreferencesHelper.getUserName(this), SharedPreferencesHelper.getUserPhone(this));
        }

    }

    /**
     * 留言
     */
    public void commitZiXun() {
        // The first argument is always "no"; name, content and phone come from the last complete
        // form kept in mConsultationBean, and bid from the last LiuYanDialogBean. Only code "200"
        // counts as success and posts message 1; any other code, or a null result, posts message
        // 2.
        presenter.getUserAvmsgforBrand("no", mConsultationBean.getName(), bid, mConsultationBean.getContent(), mConsultationBean.getPhone(), new ReturnDataListener<AllPhoneMesBean>() {
            @Override
            public void onResultData(AllPhoneMesBean allPhoneMesBean) {
                if (allPhoneMesBean != null) {
                    if (allPhoneMesBean.getCode().equals("200")) {// 留言成功
                        Message message = Message.obtain();
                        message.what = 1;
                        handler.sendMessage(message);

                    } else {// 留言失败
                        handler.sendEmptyMessage(2);
                    }
                } else {
                    handler.sendEmptyMessage(2);
                }
            }
        });
    }

    /**
     * 调取用户信息
     */
    public void getUserInfo2() {

        // A zero total clears the saved name and phone; any non-null result then posts message 5
        // to open the form, while a null result opens nothing.
        presenter.getUpdataMemberInfo(new ReturnDataListener<MemberInfoBean>() {
            @Override
            public void onResultData(MemberInfoBean bean) {
                if (bean != null) {
                    if (bean.getTotal() == 0) {// 没有查到数据。
                        SharedPreferencesHelper.setSaveName(MainActivity.this, "");
                        SharedPreferencesHelper.setSavePhone(MainActivity.this, "");
                    }
                    handler.sendEmptyMessage(5);

                }
            }
        });
    }

    /**
     * 调取用户信息
     */
    public void getUserInfo() {

        // Chooses the next step from the member total: non-zero posts message 4 to submit the kept
        // form, and zero posts message 3 to go to login, with the bean sent along in msg.obj for
        // case 3. A null result posts nothing.
        presenter.getUpdataMemberInfo(new ReturnDataListener<MemberInfoBean>() {
            @Override
            public void onResultData(MemberInfoBean bean) {
                if (bean != null ) {
                    Message message = Message.obtain();
                    if (bean.getTotal() != 0) {// 查到数据。直接留言
                        message.what = 4;
                    } else {
                        message.what = 3;
                    }
                    message.obj = bean;
                    handler.sendMessage(message);
                }
            }
        });
    }
    private DialogListener<ConsultationBean> liuYanListener = new DialogListener<ConsultationBean>() {
        @Override
        public void onClick(android.app.Dialog dialog, ConsultationBean consultationBean) {
            if (!TextUtils.isEmpty(consultationBean.getName()) && !TextUtils.isEmpty(consultationBean.getPhone()) && !TextUtils.isEmpty(consultationBean.getContent())) {
                mConsultationBean = consultationBean;
                mDialog = dialog;
                getUserInfo();

            } else {
                UIUtils.toast("请把留言信息填写完整", false);
            }

        }
    };

    /**
     * Receives the consultation dialog's output. A ConsultationBean with name, phone and content
     * all non-empty is kept along with its dialog and checked against member info, while one with
     * any blank field only shows a tip. Any other value is cast to String and shown as the tip
     * text.
     */
    private DialogListener<Object> liuListener = new DialogListener<Object>() {
        @Override
        public void onClick(Dialog dialog, Object value) {
            if(value instanceof  ConsultationBean){
                ConsultationBean consultationBean =(ConsultationBean) value;
                if (!TextUtils.isEmpty(consultationBean.getName()) && !TextUtils.isEmpty(consultationBean.getPhone()) && !TextUtils.isEmpty(consultationBean.getContent())) {
                mConsultationBean = consultationBean;
                // Keeping the dialog lets handler case 1 dismiss it once the post succeeds.
                mDialog = dialog;
                getUserInfo();

            } else {
                tipsDialog.showDialog("请把留言信息填写完整");
            }
            }else{
                tipsDialog.showDialog((String) value);
            }



        }
    };
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mDialog != null) {
            mDialog = null;
        }
        // Their windows must not outlive this activity.
        dialog.dismiss();
        tipsDialog.dismiss();
        // Unregistering stops posted and sticky events from reaching this activity after it is
        // destroyed.
        EventBus.getDefault().unregister(this);
    }

}
