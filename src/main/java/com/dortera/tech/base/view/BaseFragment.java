/*
 * Fragment counterpart of the activity base. Views are bound against the inflated root and the
 * hooks run inside onCreateView. Bindings are released in onDestroyView, so they follow the view's
 * lifetime rather than the fragment's. It also keeps one lazily created loading dialog tied to the
 * host activity.
 */
package com.dortera.tech.base.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dortera.ppjmw.util.dialog.LoadingDialog;

/**
 * Fragment base: inflates getlayoutID(), binds views, then runs initPresenter, initView and
 * initData before the view is returned.
 */
public abstract class BaseFragment extends Fragment {

    protected LoadingDialog loadingDialog;
    private Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(getlayoutID(), container, false);
        unbinder = ButterKnife.bind(this, view);
        initPresenter();
        initView();
        initData();
        return view;
    }

    protected abstract int getlayoutID();

    protected abstract void initView();

    protected abstract void initPresenter();

    public void initData() {

    }

    /**
     * 显示加载框，第一次创建，之后重复使用
     */
    public void showLoadingDialog() {
        if (loadingDialog == null) {
            // getActivity() becomes the dialog's context, so this must run while the fragment is
            // attached.
            loadingDialog = new LoadingDialog(getActivity()).builder();
        } else {
            loadingDialog.show();
        }
    }

    public void dismissDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Each new view gets fresh bindings in onCreateView, so the old ones are dropped here.
        unbinder.unbind();
    }
}
