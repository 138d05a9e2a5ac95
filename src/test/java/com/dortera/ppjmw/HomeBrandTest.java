/*
 * Drives MainActivity's home and brand tabs and the search screen against the brand server,
 * asserting on list contents rather than pixels. setUp starts the server and then launches
 * MainActivity. Tabs are switched through the bottom navigation's item views, and fragments are
 * found by their class name as tag. rows reads list contents by binding every adapter position
 * into fresh holders, so off-screen items count too. holder and click scroll first, so a laid-out
 * row exists to tap. Refresh and load-more go through the inner SmartRefreshLayout that kernel
 * returns. The server serves 16 brands in pages of 10, which FIRST_PAGE and the paging assertions
 * rely on.
 */
package com.dortera.ppjmw;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dortera.ppjmw.kuozhan.view.HangYeView;
import com.dortera.ppjmw.kuozhan.view.InvestmentAmountView;
import com.dortera.ppjmw.ui.activity.SearchActivity;
import com.dortera.ppjmw.ui.fragment.brand.BrandFragment;
import com.dortera.ppjmw.ui.fragment.home.HomeFragment;
import com.example.dropdown.DropDownMenu;
import com.google.android.material.bottomnavigation.BottomNavigationMenuView;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.youth.banner.Banner;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The home tab, the brand tab (paging, drop-down filters) and search, on MainActivity
 * against the brand server (pages of 10, 16 brands).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class HomeBrandTest {
    /**
     * The first ten brands in server order. They are page 1 of the brand tab and also the home
     * tab's brand row.
     */
    private static final List<String> FIRST_PAGE = Arrays.asList("味之源中式快餐", "蜀香老火锅", "巷口小吃坊", "茶语时光",
            "豆香咖啡", "鲜果工坊", "麦香烘焙", "甜心蛋糕屋", "糖朵甜品", "小橙子少儿英语");
    /**
     * Built when the test object is made; setUp starts its server before the first launch, so the
     * first requests find it.
     */
    private final AppDriver app = new AppDriver();
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        AppDriver.resetRouter();
        app.startServer();
        main = app.launch(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        app.pump(2500);
    }

    @After
    public void tearDown() {
        app.close();
    }

    @Test
    public void homeTabShowsBannersTilesBrandsAndOpensBrandTabAndSearch() throws Exception {
        RecyclerView rv = fragment(HomeFragment.class).getView().findViewById(R.id.rv_all);
        Banner<?, ?> banner = holder(rv, 0).itemView.findViewById(R.id.banner);
        assertEquals(3, banner.getRealCount());
        // The tile row reads as the search hint and button, then six tile titles, then 全部.
        // tapsBeforeDataOrLayoutOpenNothing removes one entry to get five tiles.
        assertEquals(Arrays.asList("搜索您感兴趣的品牌", "搜索", "教育", "餐饮", "酒店", "茶饮", "汽车", "烘焙", "全部"),
                AppDriver.texts(holder(rv, 1).itemView));
        RecyclerView row32 = holder(rv, 2).itemView.findViewById(R.id.rv_show);
        // The row at position 2, called row32 here, lists four brands by their bottom text.
        assertEquals(Arrays.asList("味之源中式快餐", "鲜果工坊", "甜心蛋糕屋", "山野民宿"), rows(row32, R.id.tv_bottom_content));
        RecyclerView brands = holder(rv, 3).itemView.findViewById(R.id.rv_show);
        assertEquals(FIRST_PAGE, rows(brands, R.id.tv_title));
        // Every brand row on page 1 shows the 立即咨询 button, 10 in all.
        assertEquals(10, rows(brands, R.id.tv_immediate_consultation).stream().filter("立即咨询"::equals).count());

        // pull to refresh reloads and closes the header, the rows are not doubled
        kernel(fragment(HomeFragment.class)).autoRefresh();
        app.pump(3000);
        // State None means the header closed after the reload, and the unchanged banner count and
        // FIRST_PAGE show rows replaced rather than added.
        assertEquals(RefreshState.None, kernel(fragment(HomeFragment.class)).getState());
        assertEquals(3, banner.getRealCount());
        assertEquals(FIRST_PAGE, rows(holder(rv, 3).itemView.findViewById(R.id.rv_show), R.id.tv_title));

        // a tile opens the brand tab with only its industry (link), the first time too
        holder(rv, 1).itemView.findViewById(R.id.rl_jy).performClick();
        app.pump(2000);
        assertTrue(fragment(BrandFragment.class).isVisible());
        assertFalse(fragment(HomeFragment.class).isVisible());
        assertEquals(Arrays.asList("小橙子少儿英语", "墨韵美术书法", "星火编程"), rows(brandList(), R.id.tv_title));
        // Item 0 of the bottom bar returns to the home tab before the next tile is tried.
        bottomItems().getChildAt(0).performClick();
        app.pump(1000);
        holder(rv, 1).itemView.findViewById(R.id.rl_qb).performClick(); // 汽车, link 6
        app.pump(2000);
        assertTrue(fragment(BrandFragment.class).isVisible());
        assertEquals(Arrays.asList("车美仕汽车美容", "速修养车"), rows(brandList(), R.id.tv_title));
        // 全部: every brand, not the first tile's industry
        bottomItems().getChildAt(0).performClick();
        app.pump(1000);
        // 全部 clears the industry left by the earlier tiles, so the brand tab shows FIRST_PAGE
        // again.
        holder(rv, 1).itemView.findViewById(R.id.rl_all).performClick();
        app.pump(2000);
        assertEquals(FIRST_PAGE, rows(brandList(), R.id.tv_title));

        bottomItems().getChildAt(0).performClick();
        app.pump(1000);
        holder(rv, 1).itemView.findViewById(R.id.et_content).performClick();
        app.pump(1000);
        // Tapping the search box opens SearchActivity instead of taking input on the home tab.
        assertTrue(app.top() instanceof SearchActivity);
    }

    @Test
    public void brandTabPagesLoadsMoreAndRefreshes() throws Exception {
        bottomItems().getChildAt(1).performClick();
        app.pump(2000);
        assertEquals(FIRST_PAGE, rows(brandList(), R.id.tv_title));

        // Load-more asks for page 2 and appends it after page 1: 10 + 6 = 16 rows.
        kernel(fragment(BrandFragment.class)).autoLoadMore();
        app.pump(2500);
        List<String> all = rows(brandList(), R.id.tv_title);
        assertEquals(16, all.size());
        assertEquals(FIRST_PAGE, all.subList(0, 10));
        assertEquals(Arrays.asList("墨韵美术书法", "星火编程", "悦途精品酒店", "山野民宿", "车美仕汽车美容", "速修养车"), all.subList(10, 16));

        // pull to refresh starts again at page 1
        kernel(fragment(BrandFragment.class)).autoRefresh();
        // Only FIRST_PAGE remains after refresh, so refresh replaces the list instead of appending
        // to it.
        app.pump(3000);
        assertEquals(FIRST_PAGE, rows(brandList(), R.id.tv_title));
        assertEquals(RefreshState.None, kernel(fragment(BrandFragment.class)).getState());
    }

    @Test
    public void brandDropDownsFilterByIndustryAndAmount() throws Exception {
        bottomItems().getChildAt(1).performClick();
        app.pump(2000);
        DropDownMenu menu = fragment(BrandFragment.class).getView().findViewById(R.id.drop_down_menu);
        // Child 0 of the menu is its tab row: tab 0 is the industry filter and tab 1 is the
        // amount.
        ViewGroup tabs = (ViewGroup) menu.getChildAt(0);

        // industry: 教育培训 on the left, then its sub-industry 美术书法 on the right
        tabs.getChildAt(0).performClick();
        app.pump(500);
        HangYeView hangYe = find(menu, HangYeView.class);
        assertTrue(hangYe.isShown());
        RecyclerView left = hangYe.findViewById(R.id.rv_all_left);
        RecyclerView right = hangYe.findViewById(R.id.rv_all_right);
        assertEquals(Arrays.asList("全部行业", "餐饮", "茶饮", "烘焙甜品", "教育培训", "酒店", "汽车服务"), rows(left, R.id.tv_amount));
        // Position 4 on the left is 教育培训. The right list then shows its sub-industries after an
        // all entry, and position 2 there is 美术书法.
        click(left, 4);
        assertEquals(Arrays.asList("全部教育培训", "少儿英语", "美术书法", "编程机器人"), rows(right, R.id.tv_amount));
        click(right, 2);
        app.pump(1500);
        assertFalse(hangYe.isShown());
        // The industry tab's title becomes the chosen sub-industry's name.
        assertEquals("美术书法", ((TextView) tabs.getChildAt(0)).getText().toString());
        assertEquals(Arrays.asList("墨韵美术书法"), rows(brandList(), R.id.tv_title));

        // amount 20-50万 keeps the industry (4) and the sub-industry: 墨韵 is 10-20万, so none
        tabs.getChildAt(1).performClick();
        app.pump(500);
        RecyclerView amounts = find(menu, InvestmentAmountView.class).findViewById(R.id.rv_all);
        assertEquals(Arrays.asList("全部金额", "1万以下", "1-5万", "5-10万", "10-20万", "20-50万", "50万以上"), rows(amounts, R.id.tv_amount));
        // Position 5 is 20-50万, and the industry tab keeps showing 美术书法 afterwards.
        click(amounts, 5);
        app.pump(1500);
        assertEquals("20-50万", ((TextView) tabs.getChildAt(1)).getText().toString());
        assertEquals("美术书法", ((TextView) tabs.getChildAt(0)).getText().toString());
        assertEquals(Arrays.asList(), rows(brandList(), R.id.tv_title));

        // 全部行业 drops the industry and keeps the amount
        tabs.getChildAt(0).performClick();
        app.pump(500);
        click(left, 0);
        app.pump(1500);
        assertEquals("全部行业", ((TextView) tabs.getChildAt(0)).getText().toString());
        List<String> amount = Arrays.asList("蜀香老火锅", "豆香咖啡", "小橙子少儿英语", "山野民宿", "速修养车");
        // These five are the brands at 20-50万 across every industry.
        assertEquals(amount, rows(brandList(), R.id.tv_title));

        // the next page is asked with the same amount: nothing more, no unfiltered brands
        kernel(fragment(BrandFragment.class)).autoLoadMore();
        app.pump(2500);
        // Load-more with the filter adds nothing and the state returns to None, so the amount is
        // also sent with page 2.
        assertEquals(amount, rows(brandList(), R.id.tv_title));
        assertEquals(RefreshState.None, kernel(fragment(BrandFragment.class)).getState());
    }

    @Test
    public void searchKeywordShowsMatchingBrandsOnBrandTab() throws Exception {
        // stack.get(0) is MainActivity's controller, used to pause and resume it around the search
        // screen.
        ActivityController<? extends Activity> mainController = app.stack.get(0);
        // from the home tab's search bar, before the brand tab exists
        RecyclerView rv = fragment(HomeFragment.class).getView().findViewById(R.id.rv_all);
        holder(rv, 1).itemView.findViewById(R.id.et_content).performClick();
        app.pump(1000);
        SearchActivity first = (SearchActivity) app.top();
        // With an empty keyword the search screen stays open.
        first.findViewById(R.id.tv_search).performClick(); // empty keyword: nothing happens
        app.pump(500);
        assertFalse(first.isFinishing());
        search(first, mainController, "茶");
        // Both brands come back for 茶, though only one has 茶 in its title.
        assertEquals(Arrays.asList("茶语时光", "鲜果工坊"), rows(brandList(), R.id.tv_title));

        // from the brand tab's search button
        fragment(BrandFragment.class).getView().findViewById(R.id.rl_collection).performClick();
        app.pump(1000);
        search((SearchActivity) app.top(), mainController, "烘焙");
        assertEquals(Arrays.asList("豆香咖啡", "麦香烘焙"), rows(brandList(), R.id.tv_title));
    }

    private void search(SearchActivity search, ActivityController<? extends Activity> mainController, String keyword) throws Exception {
        mainController.pause(); // as on a device, main is paused under the search screen
        ((EditText) search.findViewById(R.id.et_content)).setText(keyword);
        search.findViewById(R.id.tv_search).performClick();
        app.pump(500);
        assertTrue(search.isFinishing());
        // The search screen finishes and main is on top again. The results are checked only after
        // main is resumed and pumped.
        assertTrue(app.top() == main);

        mainController.resume();
        app.pump(2000);
        assertTrue(fragment(BrandFragment.class).isVisible());
    }

    @Test
    public void tapsBeforeDataOrLayoutOpenNothing() throws Exception {
        // five tiles (no 烘焙 entry) and a row-32 link that is a web address
        app.state.ads("4").remove(5);
        app.state.ads("32").get(0).put("link", "https://www.brand-portal.example/news");
        main = app.launch(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        app.pump(2500);
        RecyclerView rv = fragment(HomeFragment.class).getView().findViewById(R.id.rv_all);
        // rl_hb has no ad behind it after the removal above, so the tap must open nothing.
        holder(rv, 1).itemView.findViewById(R.id.rl_hb).performClick();
        RecyclerView row32 = holder(rv, 2).itemView.findViewById(R.id.rv_show);
        // The row32 entry's link is now a web address, and tapping it must leave main on top with
        // the home tab visible.
        row32.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_head).performClick();
        app.pump(1000);
        assertTrue(fragment(HomeFragment.class).isVisible());
        assertTrue(app.top() == main);

        // a brand row tapped right after the list changed, before it is laid out again
        bottomItems().getChildAt(1).performClick();
        app.pump(2000);
        View row = brandList().findViewHolderForAdapterPosition(0).itemView;
        // After notifyDataSetChanged and before the next layout pass, RecyclerView reports no
        // adapter position for the old row, and the tap on it must open nothing.
        brandList().getAdapter().notifyDataSetChanged();
        row.findViewById(R.id.rl_head).performClick();
        app.pump(1000);
        assertTrue(app.top() == main);

        // with no server, a tile and 全部行业 before their data has come
        app.server.stop(0);
        main = app.launch(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        app.pump(1500);
        rv = fragment(HomeFragment.class).getView().findViewById(R.id.rv_all);
        holder(rv, 1).itemView.findViewById(R.id.rl_jy).performClick();
        app.pump(500);
        assertTrue(fragment(HomeFragment.class).isVisible());
        bottomItems().getChildAt(1).performClick();
        app.pump(1000);
        DropDownMenu menu = fragment(BrandFragment.class).getView().findViewById(R.id.drop_down_menu);
        ((ViewGroup) menu.getChildAt(0)).getChildAt(0).performClick();
        app.pump(500);
        click(find(menu, HangYeView.class).findViewById(R.id.rv_all_left), 0);
        app.pump(500);
        assertTrue(app.top() == main);
    }

    private Fragment fragment(Class<? extends Fragment> cls) {
        // Fragments are tagged with their class name; findFragmentByTag gives null for a tab not
        // yet added.
        return main.getSupportFragmentManager().findFragmentByTag(cls.getName());
    }

    private BottomNavigationMenuView bottomItems() {
        // Child 0 of the navigation view is its menu view, whose children are the item views in
        // menu order.
        return (BottomNavigationMenuView) ((ViewGroup) main.findViewById(R.id.nav_view)).getChildAt(0);
    }

    private RecyclerView brandList() {
        // Both fragments have an rv_all, so the lookup starts inside the brand fragment's refresh
        // layout.
        return fragment(BrandFragment.class).getView().findViewById(R.id.refreshLayout).findViewById(R.id.rv_all);
    }

    /** The 2.x layout inside the app's 1.x-named SmartRefreshLayout. */
    private static com.scwang.smart.refresh.layout.SmartRefreshLayout kernel(Fragment f) {
        return (com.scwang.smart.refresh.layout.SmartRefreshLayout) ((ViewGroup) f.getView().findViewById(R.id.refreshLayout)).getChildAt(0);
    }

    /** The laid-out holder at position, scrolled to first. */
    private RecyclerView.ViewHolder holder(RecyclerView rv, int position) throws Exception {
        rv.scrollToPosition(position);
        app.pump(300);
        return rv.findViewHolderForAdapterPosition(position);
    }

    private void click(RecyclerView rv, int position) throws Exception {
        // Taps the row's root view and pumps so the click's effects take place before the caller
        // checks.
        holder(rv, position).itemView.performClick();
        app.pump(300);
    }

    /** The text of view id in each row the adapter holds, bound off screen. */
    private static List<String> rows(RecyclerView rv, int id) {
        // Holders come from createViewHolder, so the RecyclerView's laid-out children are not
        // reused or disturbed. Rows whose layout has no view id are skipped rather than added as
        // empty.
        @SuppressWarnings("unchecked")
        RecyclerView.Adapter<RecyclerView.ViewHolder> a = (RecyclerView.Adapter<RecyclerView.ViewHolder>) rv.getAdapter();
        List<String> out = new ArrayList<>();
        for (int i = 0; i < a.getItemCount(); i++) {
            RecyclerView.ViewHolder h = a.createViewHolder(rv, a.getItemViewType(i));
            a.bindViewHolder(h, i);
            TextView t = h.itemView.findViewById(id);
            if (t != null) {
                out.add(t.getText().toString());
            }
        }
        return out;
    }

    /**
     * Searches depth-first with the root first and children in index order, returning the first
     * view of type cls, or null when there is none.
     */
    private static <T extends View> T find(View v, Class<T> cls) {
        if (cls.isInstance(v)) {
            return cls.cast(v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T found = find(((ViewGroup) v).getChildAt(i), cls);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
