/*
 * Builds a filter bar in code: a 44 dp row of equal-width tab titles and, beneath it, a frame
 * where a collapsible overlay sits over the caller's content. The overlay holds one menu per
 * adapter position on a dimmed backdrop. currentPosition, which is -1 when closed, keeps the tab
 * colors, menu visibility and overlay in step. Opening a tab shows only its menu and colors its
 * title, while tapping the backdrop or the open tab collapses everything. Each tab click and each
 * effective close is reported to the CaseItemListener.
 */
package com.example.dropdown;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dortera.ppjmw.util.view.ExpandViewLayout;
import com.example.dropdown.contract.CaseItemListener;
import com.example.dropdown.filter.MenuAdapter;
import com.example.dropdown.util.DpUtils;

/**
 * 筛选下拉菜单：上面一排 tab，点 tab 在内容上方弹出对应的菜单。
 * 布局里写在它里面的子 view 是内容，放在 tab 下面。
 */
public class DropDownMenu extends LinearLayout {
    private static final int COLOR_NORMAL = Color.parseColor("#333333");
    private static final int COLOR_SELECTED = Color.parseColor("#f93b00");

    // tab 条
    private LinearLayout tabLayout;
    // tab 下面：内容 + 弹出层
    private FrameLayout bodyLayout;
    /**
     * Receives the children declared in XML, which onFinishInflate moves here.
     */
    private LinearLayout contentLayout;
    // 弹出层 (带展开/收起动画)
    private ExpandViewLayout expandView;
    // 放各个菜单 view，遮罩背景
    private FrameLayout frameLayoutContainer;

    /**
     * Every tab click and every effective close calls it, so set it before the menu can be tapped.
     */
    private CaseItemListener caseItemListener;
    // 当前展开的 tab，-1 为收起
    private int currentPosition = -1;

    public DropDownMenu(Context context) {
        this(context, null);
    }

    public DropDownMenu(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DropDownMenu(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // All three constructors end here, so init runs once whichever one the inflater or caller
        // uses.
        init(context);
    }

    private void init(Context context) {
        setOrientation(VERTICAL);

        tabLayout = new LinearLayout(context);
        tabLayout.setOrientation(HORIZONTAL);
        tabLayout.setBackgroundColor(Color.WHITE);
        addView(tabLayout, new LayoutParams(LayoutParams.MATCH_PARENT, DpUtils.dpToPx(context, 44)));

        bodyLayout = new FrameLayout(context);
        // Height 0 with weight 1 gives the body all the height the tab row leaves.
        addView(bodyLayout, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));

        contentLayout = new LinearLayout(context);
        contentLayout.setOrientation(VERTICAL);
        bodyLayout.addView(contentLayout, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        expandView = new ExpandViewLayout(context);
        // Added after contentLayout, so the FrameLayout draws the overlay on top of the content.
        bodyLayout.addView(expandView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // ExpandViewLayout 创建时会自己展开，这里先收起，不要动画
        expandView.initExpand(false);
        expandView.clearAnimation();

        frameLayoutContainer = new FrameLayout(context);
        frameLayoutContainer.setBackgroundColor(Color.parseColor("#66000000"));
        expandView.addView(frameLayoutContainer, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // 点菜单下面的遮罩收起
        frameLayoutContainer.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                close();
            }
        });
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // 布局里的子 view 移到内容区
        while (getChildCount() > 2) {
            View child = getChildAt(2);
            removeViewAt(2);
            contentLayout.addView(child);
        }
    }

    public void setMenuAdapter(MenuAdapter adapter) {
        // Tabs and menus are rebuilt in one loop, so tab i and menu i always belong to the same
        // adapter position.
        tabLayout.removeAllViews();
        frameLayoutContainer.removeAllViews();
        int count = adapter.getMenuCount();
        for (int i = 0; i < count; i++) {
            addTab(adapter.getMenuTitle(i), i);

            // This method attaches the view below, so getView should return it without a parent.
            View view = adapter.getView(i, frameLayoutContainer);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.bottomMargin = adapter.getBottomMargin(i);
            // 菜单自己的点击不落到遮罩上
            view.setClickable(true);
            view.setVisibility(GONE);
            frameLayoutContainer.addView(view, params);
        }
    }

    private void addTab(String title, final int position) {
        TextView tab = new TextView(getContext());
        tab.setText(title);
        tab.setGravity(Gravity.CENTER);
        tab.setSingleLine(true);
        tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tab.setTextColor(COLOR_NORMAL);
        tab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                switchTab(position);
            }
        });
        // Width 0 with weight 1 shares the row equally: with three tabs, each gets a third.
        tabLayout.addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
    }

    private void switchTab(int position) {
        // currentPosition is -1 while closed, so any tab click then opens a menu.
        if (currentPosition == position) {
            // 再点一次已展开的 tab：收起
            caseItemListener.OnClick(true, position);
            close();
            return;
        }
        caseItemListener.OnClick(false, position);
        // With another tab already open, show swaps the visible menu and the title color and does
        // not toggle the overlay that is already shown.
        show(position);
    }

    private void show(int position) {
        // Relies on menu i being child i of the container, which is how setMenuAdapter adds them.
        for (int i = 0; i < frameLayoutContainer.getChildCount(); i++) {
            frameLayoutContainer.getChildAt(i).setVisibility(i == position ? VISIBLE : GONE);
        }
        for (int i = 0; i < tabLayout.getChildCount(); i++) {
            ((TextView) tabLayout.getChildAt(i)).setTextColor(i == position ? COLOR_SELECTED : COLOR_NORMAL);
        }
        currentPosition = position;
        if (!expandView.isShow()) {
            expandView.toggleExpand();
        }
    }

    /**
     * 收起菜单；已收起时不做任何事
     */
    public void close() {
        if (currentPosition == -1) {
            return;
        }
        // Reset before the listener runs, so upDataClose sees the menu as closed and a nested
        // close call returns at once.
        currentPosition = -1;
        for (int i = 0; i < tabLayout.getChildCount(); i++) {
            ((TextView) tabLayout.getChildAt(i)).setTextColor(COLOR_NORMAL);
        }
        if (expandView.isShow()) {
            expandView.toggleExpand();
            // 立即置 GONE，收起的状态不等动画结束
            expandView.setVisibility(GONE);
        }
        // Reached from the backdrop, from a second tap on the open tab or from an outside call,
        // but never when the menu is already closed.
        caseItemListener.upDataClose();
    }

    /**
     * 设置第 position 个 tab 的文字
     */
    public void setPositionIndicatorText(int position, String text) {
        ((TextView) tabLayout.getChildAt(position)).setText(text);
    }

    public void setCaseItemListener(CaseItemListener caseItemListener) {
        this.caseItemListener = caseItemListener;
    }
}
