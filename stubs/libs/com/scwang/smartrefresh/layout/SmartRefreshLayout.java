// Stand-in for SmartRefreshLayout 1.x com.scwang.smartrefresh.layout.SmartRefreshLayout over the
// served 2.x layout (com.scwang.smart.refresh.layout.SmartRefreshLayout).
// It holds the 2.x layout as its only child and hands the inflated children (header, content) on
// to it, because a subclass cannot give getState() the 1.x return type.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Unlike the 1.x class, which holds the header, content and footer as its own children, this
 * view's only child is the 2.x layout, so getChildCount and getChildAt on it see that one child
 * and not the inflated views.
 */
public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {

    private final Kernel kernel;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        kernel = new Kernel(context);
        super.addView(kernel, -1, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    // children from the layout file go to the 2.x layout
    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        kernel.addView(child, index, params);
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return kernel.generateLayoutParams(attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        kernel.finishInflate();
        // 1.x came with a default footer, 2.x comes with none
        if (kernel.getRefreshFooter() == null) {
            kernel.setRefreshFooter(new ClassicsFooter(getContext()));
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        kernel.measure(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(kernel.getMeasuredWidth(), kernel.getMeasuredHeight());
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        kernel.layout(0, 0, r - l, b - t);
    }

    @Override
    public ViewGroup getLayout() {
        return this;
    }

    /**
     * In 1.x RefreshState is an enum, but here each call builds a new object with only three
     * flags, so comparing the result with == does not work.
     */
    public RefreshState getState() {
        return new RefreshState(kernel.getState());
    }

    public RefreshLayout setOnRefreshListener(final OnRefreshListener listener) {
        kernel.setOnRefreshListener(layout -> listener.onRefresh(SmartRefreshLayout.this));
        return this;
    }

    public RefreshLayout setOnLoadMoreListener(final OnLoadMoreListener listener) {
        kernel.setOnLoadMoreListener(layout -> listener.onLoadMore(SmartRefreshLayout.this));
        return this;
    }

    public RefreshLayout setEnableLoadMore(boolean enabled) {
        kernel.setEnableLoadMore(enabled);
        return this;
    }

    public RefreshLayout setEnableLoadMoreWhenContentNotFull(boolean enabled) {
        kernel.setEnableLoadMoreWhenContentNotFull(enabled);
        return this;
    }

    public RefreshLayout setNoMoreData(boolean noMoreData) {
        kernel.setNoMoreData(noMoreData);
        return this;
    }

    public RefreshLayout finishRefresh() {
        kernel.finishRefresh();
        return this;
    }

    public RefreshLayout finishRefreshWithNoMoreData() {
        kernel.finishRefreshWithNoMoreData();
        return this;
    }

    public RefreshLayout finishLoadMore() {
        kernel.finishLoadMore();
        return this;
    }

    public RefreshLayout finishLoadMoreWithNoMoreData() {
        kernel.finishLoadMoreWithNoMoreData();
        return this;
    }

    // the 2.x layout; finishInflate lets it sort its children as after inflation
    private static class Kernel extends com.scwang.smart.refresh.layout.SmartRefreshLayout {

        Kernel(Context context) {
            super(context);
        }

        void finishInflate() {
            onFinishInflate();
        }
    }
}
