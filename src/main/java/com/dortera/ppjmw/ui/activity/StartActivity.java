/*
 * Splash screen that waits 2000 ms, then asks the presenter for a start-up status and routes on
 * the code it returns. init posts the delayed message and reads the JPUSH_CHANNEL meta-data. The
 * handler calls getYybStartInfo when that channel contains "yingyongbao", and getStartInfo
 * otherwise. Either callback can open AboutActivity with the returned link, or open MainActivity
 * and finish. Only the "yingyongbao" path can show the first-install consent dialog, whose choices
 * rewrite the saved first-run flag that isFirst reads.
 */
package com.dortera.ppjmw.ui.activity;

import android.app.Dialog;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dortera.ppjmw.R;
import com.dortera.ppjmw.mvp.contract.ReturnDataListener;
import com.dortera.ppjmw.mvp.model.bean.FeedBean;
import com.dortera.ppjmw.mvp.presenter.AllDataPresenter;
import com.dortera.ppjmw.util.SdkVersionUtil;
import com.dortera.ppjmw.util.SharedPreferencesHelper;
import com.dortera.ppjmw.util.dialog.FirstDialog;
import com.dortera.ppjmw.util.dialog.contract.DialogListener;
import com.dortera.tech.base.view.BaseActivity;

/**
 * 启动页
 */
public class StartActivity extends BaseActivity {
    private static final int HANDLER_SPLASH = 1001;
    /**
     * Runs on the main looper once the 2000 ms delay ends, so init has already assigned channel by
     * the time it is read here. Returning false lets the Handler's own handleMessage run as well,
     * and it does nothing here.
     */
    private Handler handler = new Handler(message -> {
        if (message.what == HANDLER_SPLASH) {
            if (this.channel.contains("yingyongbao")) {
                getYybStartInfo();
            } else {
                getStartInfo();
            }
        }
        return false;
    });
    private AllDataPresenter presenter;
    private String channel;
    private static final String SHARE_IS_FIRST = "isFirst";
    /**
     * Built once in init and shown only from the "300" branch of getYybStartInfo, and only on a
     * first run.
     */
    private FirstDialog firstDialog;

    /**
     * Reads the saved first-run flag and clears it as soon as it is found set, so a second call
     * returns false until something sets it again. The dialog's "no" and "info" choices set it
     * back to true, so the dialog can show on a later launch.
     */
    private boolean isFirst() {
        boolean guide = false;
        if (SharedPreferencesHelper.getUserNameFrist(this)) {

            guide = true;

            SharedPreferencesHelper.setSaveUserFirst(this, false);
        }
        return guide;

    }

    @Override
    protected int layoutId() {
        return R.layout.activity_start;
    }

    @Override
    protected void init() {
        presenter = new AllDataPresenter();

        handler.sendEmptyMessageDelayed(HANDLER_SPLASH, 2000);

        channel = SdkVersionUtil.getAppMetaData(this, "JPUSH_CHANNEL");

        firstDialog = new FirstDialog(this);
        // Back presses and outside taps cannot close the dialog, so the user must answer with one
        // of its own choices.
        firstDialog.setCancelable(false);
        firstDialog.setCanceledOnTouchOutside(false);

        firstDialog.setConsultationListener(new DialogListener<Object>() {
            @Override
            public void onClick(Dialog dialog, Object object) {
                // The dialog reports its choice as a string, tested in the order yes, no, info. A
                // value holding more than one keyword takes the first match.
                String s = (String) object;
                if (s.contains("yes")) {
                    // Accepting leaves the flag cleared, opens MainActivity and closes the splash.
                    SharedPreferencesHelper.setSaveUserFirst(StartActivity.this,false);
                    ARouter.getInstance().build("/jiameng/MainActivity").navigation();
                    finish();
                } else if (s.contains("no")) {
                    // Declining sets the flag again and closes the splash without opening another
                    // screen.
                    SharedPreferencesHelper.setSaveUserFirst(StartActivity.this,true);
                    finish();
                } else if (s.contains("info")) {
                    ARouter.getInstance().build("/jiameng/AboutActivity")
                            .withString("title","用户协议及隐私政策")
                            .withString("url","http://www.company.example/about/mob_ysp.htm")
                            .navigation();
                    // This choice does not finish, so the splash stays under AboutActivity.
                    SharedPreferencesHelper.setSaveUserFirst(StartActivity.this,true);
                }
            }
        });
    }

    @Override
    protected void initPresenter() {

    }

    @Override
    public void initData() {
        super.initData();
    }


    /**
     * A code containing "404" opens the bean's link and keeps this screen. A code containing "200"
     * goes to MainActivity and finishes. A null bean or code, or any other code, leaves the splash
     * showing.
     */
    private void getStartInfo() {
        presenter.getStartInfo(new ReturnDataListener<FeedBean>() {
            @Override
            public void onResultData(FeedBean bean) {
                if (bean != null && bean.getCode() != null) {
                    // The code is matched with contains rather than equals, so a code holding both
                    // "404" and "200" takes this branch.
                    if (bean.getCode().contains("404")) {
                        ARouter.getInstance().build("/jiameng/AboutActivity")
                                .withString("title", "all")
                                .withString("url", bean.getLink())
                                .navigation();

                    } else if (bean.getCode().contains("200")) {
                        // Both outcomes of the saved-phone check open the same MainActivity route,
                        // and then finish removes the splash.
                        if (!TextUtils.isEmpty(SharedPreferencesHelper.getUserPhone(StartActivity.this)))
                            ARouter.getInstance().build("/jiameng/MainActivity").navigation();
                        else
                            ARouter.getInstance().build("/jiameng/MainActivity").navigation();
                        finish();
                    }
                }

            }
        });
    }

    /**
     * Routes like getStartInfo, but uses the presenter's getYybStartInfo request and adds a "300"
     * code that shows the consent dialog on a first run. Codes are tested by substring in the
     * order 404, 300, 200. A null bean, a null code or any other code leaves the splash showing.
     */
    private void getYybStartInfo() {
        presenter.getYybStartInfo(new ReturnDataListener<FeedBean>() {
            @Override
            public void onResultData(FeedBean bean) {
                if (bean != null && bean.getCode() != null) {
                    if (bean.getCode().contains("404")) {
                        ARouter.getInstance().build("/jiameng/AboutActivity")
                                .withString("title", "all")
                                .withString("url", bean.getLink())
                                .navigation();
                    } else if (bean.getCode().contains("300")) {
                        if (isFirst()) {
                            //第一次安装
                            firstDialog.show();
                        } else {
                            if (!TextUtils.isEmpty(SharedPreferencesHelper.getUserPhone(StartActivity.this)))
                                ARouter.getInstance().build("/jiameng/MainActivity").navigation();
                            else
                                ARouter.getInstance().build("/jiameng/MainActivity").navigation();
                            // Skipped on the first-run path, where the splash stays behind the
                            // dialog until "yes" or "no" finishes it.
                            finish();
                        }

                    } else if (bean.getCode().contains("200")) {
                        if (!TextUtils.isEmpty(SharedPreferencesHelper.getUserPhone(StartActivity.this)))
                            ARouter.getInstance().build("/jiameng/MainActivity").navigation();
                        else
                            ARouter.getInstance().build("/jiameng/MainActivity").navigation();
                        finish();
                    }
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Leaving the splash before the 2000 ms are up cancels the start-info call.
        handler.removeMessages(HANDLER_SPLASH);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void dissLoading() {

    }

}
