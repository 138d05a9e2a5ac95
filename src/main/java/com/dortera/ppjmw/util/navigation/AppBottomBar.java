/*
 * Builds the bottom navigation menu from the app configuration instead of a menu resource. The
 * constructor reads the bar colors and tab list from AppConfig. It adds a menu item for each
 * enabled tab whose pageUrl maps to a destination, using that destination's id as the item id. It
 * then walks the tabs again to size icons and to tint tabs that have no title. getId links both
 * passes to the destination config, so item ids match the ids NavGraphBuilder gives the graph
 * destinations.
 */
package com.dortera.ppjmw.util.navigation;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MenuItem;

import com.dortera.ppjmw.R;
import com.dortera.ppjmw.util.bean.BottomBar;
import com.dortera.ppjmw.util.bean.Destination;
import com.google.android.material.bottomnavigation.BottomNavigationItemView;
import com.google.android.material.bottomnavigation.BottomNavigationMenuView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationBarView;

import java.util.List;

public class AppBottomBar extends BottomNavigationView {
    //选中后的icon
    private static int [] sIcon =new int[]{
            R.mipmap.nav_1_2, R.mipmap.nav_2_2, R.mipmap.nav_5, R.mipmap.nav_3_2
    };
    public AppBottomBar(Context context) {
        this(context,null);
    }

    public AppBottomBar(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public AppBottomBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        BottomBar bar = AppConfig.getsBottomBar();
        List<BottomBar.Tabs> tabs = bar.tabs;

        //选中与未选中状态
        int [][] states =new int[2][];
        states[0] =new int[]{android.R.attr.state_selected};
        states[1] =new int[]{};
        //选中与未选中颜色
        int[] colors =new int[2];
        // Color.parseColor throws on a string it cannot read, so both config colors must be valid
        // color strings.
        colors[0] = Color.parseColor(bar.activeColor);
        colors[1] = Color.parseColor(bar.inActiveColor);
        // 点击之后才变色
        ColorStateList colorStateList = new ColorStateList(states, colors);
        setItemIconTintList(colorStateList);
        // 选中后label才会变色
        setItemTextColor(colorStateList);

        // Labels stay visible on every item whatever the item count.
        setLabelVisibilityMode(NavigationBarView.LABEL_VISIBILITY_LABELED);

        // 让某个menu处于选中状态
        setSelectedItemId(1);

        //添加menu
        for (int i = 0; i < tabs.size(); i++) {
            BottomBar.Tabs tab = tabs.get(i);
            if (!tab.enable){
                // A disabled tab gets no menu item; the later tabs still do.
                continue;
            }
            int id = getId(tab.pageUrl);

            // getId returns -1 when pageUrl is not in the destination config; that tab is skipped
            // too.
            if (id<0){
                //没有该规则
                continue;
            }
            // The tab's index is the menu order, so items are sorted by index rather than by
            // position in the list.
            MenuItem menuItem =
                    getMenu().add(0, id, tab.index, tab.title);
            menuItem.setIcon(sIcon[tab.index]);
        }


        //渲染menu
        for (int i = 0; i < tabs.size(); i++) {
            BottomBar.Tabs tab = tabs.get(i);
            // 首先将dp转成px
            int size = dp2px(tab.size);
            // The bar's first child is its menu view, which holds one item view for each menu
            // item.
            BottomNavigationMenuView menuView =
                    (BottomNavigationMenuView) getChildAt(0);
            // The item view carries its menu item's id; a tab skipped above has none.
            BottomNavigationItemView itemView =
                    menuView.findViewById(getId(tab.pageUrl));
            if (itemView == null) {
                continue;
            }
            itemView.setIconSize(size);
            // A tab without a title gets a single fixed tint from tintColor in place of the
            // selected/unselected list, so its icon color does not change on selection.
            if (TextUtils.isEmpty(tab.title)) {

                itemView.setIconTintList(ColorStateList.valueOf(Color.parseColor(tab.tintColor)));
                itemView.setShifting(false);  //声明不需要漂移   设置false,就可以禁用大图标偏移的动画
            }

        }
    }

    /**
     * Converts dp to pixels with rounding; at density 3.0, 24 dp gives 3.0 × 24 + 0.5 = 72.5,
     * truncated to 72.
     */
    private int dp2px(int size) {
        float
                scale = getContext().getResources().getDisplayMetrics().density;
        return (int) (scale * size + 0.5f);
    }

    /**
     * Maps a page URL to its configured destination id, or -1 when the config has no entry for it.
     */
    private int getId(String pageUrl) {
        Destination destination = AppConfig.getsDestConfig().get(pageUrl);
        if (destination ==null){
            return -1;
        }
        return destination.id;

    }


}
