package com.example.dropdown.filter;

import android.view.View;
import android.widget.FrameLayout;

public interface MenuAdapter {
    /**
     * tab 的个数
     */
    int getMenuCount();

    /**
     * 第 position 个 tab 的标题
     */
    String getMenuTitle(int position);

    /**
     * 弹出的菜单距底部的距离 (px)
     */
    int getBottomMargin(int position);

    /**
     * 第 position 个 tab 的弹出菜单
     */
    View getView(int position, FrameLayout parentContainer);
}
