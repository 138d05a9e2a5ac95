/*
 * Drives the app's main screen through AppDriver and its local server, then checks the
 * premium-brand list on the fragment shown after clicking view 10004. The single test runs in a
 * fixed order on one list: it reads the first rows, refreshes, tries to load more, opens a row's
 * details, and finally refreshes again after the server's premium data is cleared. setUp builds a
 * new driver and server for each test, and tearDown closes it.
 */
package com.dortera.ppjmw;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dortera.ppjmw.ui.activity.BrandDetailsActivity;
import com.dortera.ppjmw.ui.fragment.yanxuan.YouFragment;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.simple.SimpleMultiListener;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import static com.dortera.ppjmw.AppDriver.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The "you" tab's premium brands (searchYXBrand), refresh, and a row opening the details. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class YouTest {
    AppDriver app;

    @Before
    public void setUp() throws Exception {
        // Runs before startServer, so the new driver begins from the reset router.
        AppDriver.resetRouter();
        app = new AppDriver().startServer();
    }

    @After
    public void tearDown() {
        app.close();
    }

    @Test
    public void premiumBrandsListRefreshAndOpenDetails() throws Exception {
        Activity main = app.launch(MainActivity.class, new Intent());
        app.pump(1500);
        click(main.findViewById(10004));
        app.pump(1500);
        // The lookup below only finds the fragment after the click and pump above.
        View you = youFragment(main).getView();
        assertEquals("优质品牌", ((TextView) you.findViewById(R.id.tv_head_content)).getText().toString());
        RecyclerView rv = you.findViewById(R.id.rv_all);
        // the data's six premium brands, by level
        assertEquals(6, rv.getAdapter().getItemCount());
        // findViewHolderForAdapterPosition gives null for rows that were not laid out, so reading
        // rows 0 and 1 depends on the 360x640dp screen set in @Config.
        View first = rv.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("茶语时光", ((TextView) first.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("￥10-20万元", ((TextView) first.findViewById(R.id.tv_jia)).getText().toString());
        assertEquals("3920人申请加盟·　901家店铺·店面设计支持", ((TextView) first.findViewById(R.id.tv_content)).getText().toString());
        assertEquals("小橙子少儿英语", ((TextView) rv.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_name)).getText().toString());

        // pull to refresh: page 1 again in place of the old rows, then the header closes
        com.scwang.smart.refresh.layout.SmartRefreshLayout kernel =
                (com.scwang.smart.refresh.layout.SmartRefreshLayout) ((ViewGroup) you.findViewById(R.id.refreshLayout)).getChildAt(0);
        final List<RefreshState> states = new ArrayList<>();
        kernel.setOnMultiListener(new SimpleMultiListener() {
            @Override
            public void onStateChanged(RefreshLayout layout, RefreshState oldState, RefreshState newState) {
                states.add(newState);
            }
        });
        assertTrue(kernel.autoRefresh());
        app.pump(2500);
        // If RefreshFinish never arrives, indexOf gives -1 and the check fails, because
        // Refreshing's index is at least 0. The state list is the failure message, so the actual
        // sequence shows up.
        assertTrue(states.toString(), states.contains(RefreshState.Refreshing) && states.indexOf(RefreshState.Refreshing) < states.indexOf(RefreshState.RefreshFinish));
        assertEquals(RefreshState.None, kernel.getState());
        assertEquals(6, rv.getAdapter().getItemCount());

        // load more: page 2 is empty, nothing is added and no further load is offered
        states.clear();
        assertTrue(kernel.autoLoadMore());
        app.pump(2500);
        assertTrue(states.toString(), states.contains(RefreshState.Loading) && states.contains(RefreshState.LoadFinish));
        assertEquals(6, rv.getAdapter().getItemCount());
        assertFalse(kernel.autoLoadMore());

        click(rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rl_head));
        app.pump(1500);
        Activity details = app.top();
        assertEquals(BrandDetailsActivity.class, details.getClass());
        // A missing extra would read as the default 0, so this also proves the row's bid was
        // passed on.
        assertEquals(4, details.getIntent().getIntExtra("bid", 0));
        assertEquals("茶语时光", ((TextView) details.findViewById(R.id.tv_title)).getText().toString());

        // no premium brands on the server: a refresh leaves the no-data row
        details.finish();
        app.pump(100);
        app.state.clearPremium();
        assertTrue(kernel.autoRefresh());
        app.pump(2500);
        // After an empty reply the adapter shows one placeholder row, not zero rows.
        assertEquals(1, rv.getAdapter().getItemCount());
        assertTrue(AppDriver.texts(rv).contains("暂无相关品牌"));
    }

    /**
     * Finds the fragment by the tag equal to YouFragment's class name. The assertion gives a clear
     * failure message instead of a later NullPointerException on getView.
     */
    static Fragment youFragment(Activity main) {
        Fragment f = ((AppCompatActivity) main).getSupportFragmentManager().findFragmentByTag(YouFragment.class.getName());
        assertTrue("no YouFragment", f != null);
        return f;
    }
}
