/*
 * Base for screens that use ButterKnife and ARouter. Subclasses supply the layout and the hooks;
 * this class binds views before any hook runs so the hooks can use them, and unbinds them in
 * onDestroy. It also owns one lazily created loading dialog that subclasses show and hide.
 */
package com.dortera.tech.base.view;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dortera.ppjmw.util.dialog.LoadingDialog;

/**
 * Activity base: sets the layout, binds views, injects ARouter extras, then runs
 * initPresenter, init and initData in that order.
 */
public abstract class BaseActivity extends AppCompatActivity {

    private Unbinder unbinder;
    private LoadingDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(layoutId());
        // Binding comes before injection and the hooks, so @BindView fields are already set when
        // init runs.
        unbinder = ButterKnife.bind(this);
        // 注入 @Autowired 参数（mid、bid、index）
        ARouter.getInstance().inject(this);
        initPresenter();
        init();
        initData();
    }

    protected abstract int layoutId();

    protected abstract void init();

    protected abstract void initPresenter();

    public abstract void showLoading();

    public abstract void dissLoading();

    /**
     * Optional hook with an empty default; it runs last in onCreate.
     */
    public void initData() {

    }

    /**
     * 显示加载框，第一次创建，之后重复使用
     */
    public void showLoadingDialog() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this).builder();
        } else {
            loadingDialog.show();
        }
    }

    public void dismissDialog() {
        // Does nothing if the loading dialog was never created.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the bindings made in onCreate, after the superclass has torn the activity down.
        unbinder.unbind();
    }
}
