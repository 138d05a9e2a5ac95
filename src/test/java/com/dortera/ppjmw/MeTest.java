/*
 * Tests the Me page and the screens it leads to, against a brand server whose state the tests seed
 * and read back. A message sent through AllDataPresenter before any login is listed on the Me
 * page, but its thread is refused until the phone logs in. After login the page shows the phone
 * and the thread shows both sides. Other tests check which screen each entry opens with and
 * without a saved phone, that feedback loads the server's page, and that a new member's industries
 * decide the followed brands and come back preselected. The helpers login, opens, back and row
 * chain taps, waits and finishes so each screen can be checked in turn.
 */
package com.dortera.ppjmw;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dortera.ppjmw.mvp.presenter.AllDataPresenter;
import com.dortera.ppjmw.ui.activity.AllNewsActivity;
import com.dortera.ppjmw.ui.activity.BrandDetailsActivity;
import com.dortera.ppjmw.ui.activity.BrandsConcernActivity;
import com.dortera.ppjmw.ui.activity.EnterpriseEntryActivity;
import com.dortera.ppjmw.ui.activity.FeedActivity;
import com.dortera.ppjmw.ui.activity.InterestIndustryActivity;
import com.dortera.ppjmw.ui.activity.LoginActivity;
import com.dortera.ppjmw.ui.activity.MeActivity;
import com.dortera.ppjmw.ui.activity.UserAgreementActivity;
import com.dortera.ppjmw.util.SharedPreferencesHelper;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import brandserver.BrandState;

import static com.dortera.ppjmw.AppDriver.click;
import static com.dortera.ppjmw.AppDriver.text;
import static com.dortera.ppjmw.AppDriver.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The Me page, its messages and thread, its entries, feedback and followed brands. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MeTest {
    /**
     * Used both as the member stored on the server and as the phone saved in preferences.
     */
    static final String PHONE = "13700001111";
    /**
     * The server's reply to the message sent to brand 4; it is expected in the Me list and in the
     * left-hand bubble of the thread.
     */
    static final String REPLY = "您好，感谢您对茶语时光的关注！我们已收到您的留言，招商经理会尽快与您电话联系。";
    AppDriver app;
    BrandState server;
    /**
     * Application context, used to write the saved phone into preferences and to resolve the
     * selected color.
     */
    Context ctx = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        AppDriver.resetRouter();
        app = new AppDriver().startServer();
        server = app.state;
    }

    @After
    public void tearDown() {
        app.close();
    }

    @Test
    public void messagesListedThenThreadShownAfterLogin() throws Exception {
        server.addMember(PHONE); // registered before: 登录/注册 leads to the main screen
        // a message to brand 4 (茶语时光) from this device, before any login
        new AllDataPresenter().getUserAvmsgforBrand("no", "李四", 4, "想了解加盟条件", PHONE, bean -> { });
        app.pump(1000);
        Activity main = app.launch(MainActivity.class, new Intent());
        app.pump(1500);
        // Tab 10004 holds the fragment that YouTest.youFragment finds; its ask_my entry opens the
        // Me page.
        click(main.findViewById(10004));
        app.pump(1500);
        click(YouTest.youFragment(main).getView().findViewById(R.id.ask_my));
        app.pump(1500);
        Activity me = app.top();
        assertEquals(MeActivity.class, me.getClass());
        // No phone is saved yet, so the phone label is hidden.
        assertEquals(View.GONE, me.findViewById(R.id.tv_phone).getVisibility());
        View row = row(me, 0);
        assertEquals("茶语时光", text(row, R.id.tv_name));
        assertEquals(REPLY, text(row, R.id.iv_message_content));
        // the thread needs a login: the server answers 300
        click(row.findViewById(R.id.rl_head));
        app.pump(1500);
        // The thread screen still opens, but it shows the not-logged-in toast because the server
        // refused it.
        assertEquals(AllNewsActivity.class, app.top().getClass());
        assertEquals("未登录", ShadowToast.getTextOfLatestToast());
        // a pull that the server answers the same way ends too
        SmartRefreshLayout pull = (SmartRefreshLayout) ((ViewGroup) app.top().findViewById(R.id.refreshLayout)).getChildAt(0);
        pull.autoRefresh();
        app.pump(2500);
        assertEquals(RefreshState.None, pull.getState());
        back(app.top());

        // log in from the Me page: no index, a known member goes to the main screen
        Activity login = login(me, PHONE);
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        Activity main2 = app.top();
        assertEquals(MainActivity.class, main2.getClass());
        // The login screen is finishing once the main screen is on top.
        assertTrue(login.isFinishing());

        // the Me page from the ask tab now shows the phone, and the row opens the thread
        click(main2.findViewById(10003));
        app.pump(500);
        click(main2.findViewById(R.id.ask_my));
        app.pump(1500);
        Activity me2 = app.top();
        assertEquals(MeActivity.class, me2.getClass());
        assertEquals(PHONE, ((TextView) me2.findViewById(R.id.tv_phone)).getText().toString());
        // Once a phone is saved, the login entry is hidden.
        assertEquals(View.GONE, me2.findViewById(R.id.tv_login).getVisibility());
        click(row(me2, 0).findViewById(R.id.rl_head));
        app.pump(1500);
        Activity news = app.top();
        assertEquals(AllNewsActivity.class, news.getClass());
        assertEquals("茶语时光", ((TextView) news.findViewById(R.id.tv_title)).getText().toString());
        // The thread header shows brand 4's name and price band.
        assertEquals("¥10-20万", ((TextView) news.findViewById(R.id.tv_jia_ge)).getText().toString());
        // Row 0 is the user's message on the right and row 1 is the reply on the left, in the
        // order they were sent.
        assertEquals("想了解加盟条件", text(row(news, 0), R.id.tv_r_content));
        assertEquals(REPLY, text(row(news, 1), R.id.tv_l_content));
    }

    @Test
    public void entriesOpenTheirScreensByLoginState() throws Exception {
        Activity me = app.launch(MeActivity.class, new Intent());
        app.pump(1500);
        // With no messages, the list shows its empty-state text.
        assertTrue(AppDriver.screen(me).contains("暂无消息"));
        // Without a saved phone, the interest and feedback entries open login with index 1 and 4;
        // getIntExtra defaults to 0, so a missing extra would fail both checks.
        assertEquals(1, back(opens(me, R.id.tv_interest, LoginActivity.class)).getIntent().getIntExtra("index", 0));
        assertEquals(4, back(opens(me, R.id.tv_feed, LoginActivity.class)).getIntent().getIntExtra("index", 0));
        // While logged out, the enterprise and agreement entries open their own screens directly.
        back(opens(me, R.id.tv_enterprise, EnterpriseEntryActivity.class));
        back(opens(me, R.id.tv_user_x, UserAgreementActivity.class));
        // no saved industries: the empty-state row
        Activity concern = opens(me, R.id.tv_concern, BrandsConcernActivity.class);
        assertTrue(AppDriver.screen(concern).contains("暂无关注的品牌"));
        back(concern);
        // Finishing the Me page too means the next launch builds a new page that reads the saved
        // phone.
        back(me);

        // The Me page treats a phone in preferences as logged in: the relaunched page shows it,
        // and the interest entry opens the industry screen instead of login.
        SharedPreferencesHelper.setSavePhone(ctx, PHONE);
        me = app.launch(MeActivity.class, new Intent());
        app.pump(1000);
        assertEquals(PHONE, ((TextView) me.findViewById(R.id.tv_phone)).getText().toString());
        opens(me, R.id.tv_interest, InterestIndustryActivity.class);
    }

    @Test
    public void feedbackLoadsTheServersPage() throws Exception {
        // With a saved phone, the feedback entry opens FeedActivity instead of login.
        SharedPreferencesHelper.setSavePhone(ctx, PHONE);
        Activity me = app.launch(MeActivity.class, new Intent());
        app.pump(1000);
        Activity feed = opens(me, R.id.tv_feed, FeedActivity.class);
        app.pump(1500);
        assertEquals("意见反馈", ((TextView) feed.findViewById(R.id.tv_head_content)).getText().toString());
        // The expected URL is built from the running server's port, so the page address comes from
        // the configured server.
        assertEquals("http://127.0.0.1:" + app.server.getAddress().getPort() + "/page/feedback",
                shadowOf((WebView) feed.findViewById(R.id.web_view)).getLastLoadedUrl());
    }

    @Test
    public void newMemberPicksIndustriesThenFollowedBrandsListThem() throws Exception {
        Activity me = app.launch(MeActivity.class, new Intent());
        app.pump(1000);
        // The phone is unknown to the server, so this login registers the member and continues to
        // the interest screen.
        login(me, PHONE);
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
        Activity interest = app.top();
        assertEquals(InterestIndustryActivity.class, interest.getClass());
        click(LoginTest.item(interest, 1)); // 茶饮, id 2
        click(LoginTest.item(interest, 4)); // 酒店, id 5
        app.pump(300);
        click(interest.findViewById(R.id.tv_next_page));
        app.pump(1500);
        // Ids 2 and 5 are stored comma-joined in ascending order.
        assertEquals("2,5", server.member(PHONE).get("industry"));
        // Backing out of the amount screen and then the interest screen returns to the same Me
        // page instance, without finishing the profile.
        back(app.top()); // the amount screen
        back(interest);
        assertEquals(me, app.top());

        Activity concern = opens(me, R.id.tv_concern, BrandsConcernActivity.class);
        app.pump(1500);
        RecyclerView rv = concern.findViewById(R.id.rv_all);
        // The server lists five followed brands for industries 2 and 5.
        assertEquals(5, rv.getAdapter().getItemCount());
        View first = row(concern, 0);
        // The first row's name, area, amount, views and applications, in that order.
        assertEquals(Arrays.asList("茶语时光", "广州", "10-20万", "41235", "3920"), Arrays.asList(text(first, R.id.tv_name),
                text(first, R.id.tv_diq), text(first, R.id.tv_amount_money), text(first, R.id.tv_view_number), text(first, R.id.tv_number_applications)));
        assertEquals("悦途精品酒店", text(row(concern, 3), R.id.tv_name));
        click(first.findViewById(R.id.ll_head));
        app.pump(1500);
        assertEquals(BrandDetailsActivity.class, app.top().getClass());
        // Tapping the row's head opens the details screen with bid extra 4, the first brand's id.
        assertEquals(4, app.top().getIntent().getIntExtra("bid", 0));
        back(app.top());
        back(concern);

        // 我的行业 shows the saved industries selected
        interest = opens(me, R.id.tv_interest, InterestIndustryActivity.class);
        app.pump(1500);
        // A selected row is told apart by its text color: theme_color means selected.
        int selected = ctx.getColor(R.color.theme_color);
        for (int i = 0; i < 6; i++) {
            TextView t = LoginTest.item(interest, i).findViewById(R.id.tv_interest);
            // The row's text is the assertion message, so a failure names the industry; rows 1 and
            // 4 match the saved ids 2 and 5.
            assertEquals(t.getText().toString(), i == 1 || i == 4, t.getCurrentTextColor() == selected);
        }
        // the user's own picks survive a rebind: 茶饮 (saved) off, 餐饮 on
        click(LoginTest.item(interest, 1));
        click(LoginTest.item(interest, 0));
        ((RecyclerView) interest.findViewById(R.id.rv_show)).getAdapter().notifyDataSetChanged();
        app.pump(300);
        for (int i = 0; i < 6; i++) {
            TextView t = LoginTest.item(interest, i).findViewById(R.id.tv_interest);
            assertEquals(t.getText().toString(), i == 0 || i == 4, t.getCurrentTextColor() == selected);
        }
        click(interest.findViewById(R.id.tv_next_page));
        app.pump(1500);
        // Saving now sends 1 and 5, so the tap on 茶饮 removed id 2.
        assertEquals("1,5", server.member(PHONE).get("industry"));
    }

    /** 登录/注册 on the Me page, then the SMS code for mb; returns the login screen. */
    Activity login(Activity me, String mb) throws Exception {
        // The login is always opened from the Me page's tv_login entry.
        Activity login = opens(me, R.id.tv_login, LoginActivity.class);
        assertFalse(login.getIntent().hasExtra("index"));
        type(login, R.id.login_ed_phone, mb);
        click(login.findViewById(R.id.login_verification));
        app.pump(1500);
        type(login, R.id.login_ed_pad, server.code(mb));
        click(login.findViewById(R.id.login_checkbox));
        click(login.findViewById(R.id.tv_login));
        // Returns the login screen even if it is already finishing; callers check the screen on
        // top.
        app.pump(1500);
        return login;
    }

    /** Taps entry id of from and checks the screen that opens. */
    Activity opens(Activity from, int id, Class<? extends Activity> expected) throws Exception {
        // After the tap and a 500 ms wait, the new screen is expected on top.
        click(from.findViewById(id));
        app.pump(500);
        Activity top = app.top();
        assertEquals(expected, top.getClass());
        return top;
    }

    Activity back(Activity a) throws Exception {
        // The screen is finished directly, without pressing back, so its own back handling is
        // skipped; the pump lets the stack drop it.
        a.finish();
        app.pump(100);
        return a;
    }

    /**
     * Rows come from rv_all, the list id used on the Me, thread and followed-brands screens; as
     * with LoginTest.item, only rows that are laid out can be fetched.
     */
    static View row(Activity a, int i) {
        return ((RecyclerView) a.findViewById(R.id.rv_all)).findViewHolderForAdapterPosition(i).itemView;
    }

}
