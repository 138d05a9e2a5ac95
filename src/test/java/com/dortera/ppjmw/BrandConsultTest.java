/*
 * Tests the brand details screen and the consultation dialog against the brand server. It checks
 * both what the screens show and the threads the server keeps per owner and brand. homeRow reaches
 * brand rows by scrolling the home list to its fourth entry, thread finds PHONE's single thread
 * for a bid, and tips reads and dismisses the tip showing. Login uses the code the server reports
 * through BrandState.code. In detailsShowBrandAndConsultGoesThroughLoginThenSendsDirectly, the
 * second consultation depends on the login made during the first.
 */
package com.dortera.ppjmw;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dortera.ppjmw.ui.activity.BrandDetailsActivity;
import com.dortera.ppjmw.ui.activity.LoginActivity;
import com.dortera.ppjmw.ui.activity.MeActivity;
import com.dortera.ppjmw.util.dialog.ConsultationDialog;
import com.youth.banner.Banner;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;
import java.util.Map;

import brandserver.BrandState;

import static com.dortera.ppjmw.AppDriver.click;
import static com.dortera.ppjmw.AppDriver.text;
import static com.dortera.ppjmw.AppDriver.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Brand details, and consulting a brand from its details or from a home-tab row. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class BrandConsultTest {
    static final String PHONE = "13800138000";
    AppDriver app;
    BrandState server;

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
    public void detailsShowBrandAndConsultGoesThroughLoginThenSendsDirectly() throws Exception {
        Activity main = app.launch(MainActivity.class, new Intent());
        app.pump(3000);
        // rl_head of the first home brand row opens its BrandDetailsActivity. The titles asserted
        // below depend on that row being 味之源中式快餐 in the server data.
        click(homeRow(main, 0).findViewById(R.id.rl_head));
        app.pump(2000);
        Activity details = app.top();
        assertEquals(BrandDetailsActivity.class, details.getClass());
        assertEquals("味之源中式快餐", text(details, R.id.tv_title));
        assertEquals("248家", text(details, R.id.tv_men));
        assertEquals("¥5-10万", text(details, R.id.tv_tou));
        String intro = text(details, R.id.tv_more_content);
        // The intro must contain the brand's description text with no "<" left, so markup from the
        // server is not shown raw.
        assertTrue(intro, intro.contains("味之源中式快餐创立于2012年") && !intro.contains("<"));
        assertEquals(3, ((Banner<?, ?>) details.findViewById(R.id.banner)).getRealCount());

        // not logged in: the login screen (index 3), then back on the details with the message box
        click(details.findViewById(R.id.tv_immediate_consultation));
        app.pump(1500);
        Activity login = app.top();
        assertEquals(LoginActivity.class, login.getClass());
        assertEquals(3, login.getIntent().getIntExtra("index", 0));
        type(login, R.id.login_ed_phone, PHONE);
        click(login.findViewById(R.id.login_verification));
        app.pump(1500);
        // The server exposes the code it issued for the phone, so the test types it as a user
        // reading the message would.
        type(login, R.id.login_ed_pad, server.code(PHONE));
        click(login.findViewById(R.id.tv_login));
        app.pump(1500);
        // After login the same details instance is on top again, and the consultation dialog is
        // open there, prefilled with the login phone.
        assertEquals(details, app.top());
        Dialog con = AppDriver.dialog();
        assertTrue(con instanceof ConsultationDialog);
        assertEquals(PHONE, text(con, R.id.et_photo));
        assertEquals("我想加盟,请与我联系", text(con, R.id.et_content));
        type(con, R.id.et_name, "张三");
        click(con.findViewById(R.id.tv_commit));
        app.pump(2000);
        assertFalse(con.isShowing());
        assertEquals("留言成功", tips());
        // thread(1) also asserts that PHONE owns exactly one thread with bid 1.
        Map<String, Object> thread = thread(1);
        List<?> msgs = (List<?>) thread.get("msgs");
        assertEquals(2, msgs.size()); // the member's message and the brand's automatic reply
        assertEquals("张三", ((Map<?, ?>) msgs.get(0)).get("name"));
        assertEquals("我想加盟,请与我联系", ((Map<?, ?>) msgs.get(0)).get("content"));
        // the thread shows on the Me page
        Activity me = app.launch(MeActivity.class, new Intent());
        app.pump(1500);
        assertEquals("味之源中式快餐", text(MeTest.row(me, 0), R.id.tv_name));
        me.finish();
        app.pump(100);

        // logged in: the phone is kept and the message goes straight to the brand
        click(details.findViewById(R.id.tv_immediate_consultation));
        app.pump(1500);
        // The same dialog object shows again, with no login screen in between.
        assertTrue(con.isShowing());
        assertEquals(PHONE, text(con, R.id.et_photo));
        type(con, R.id.et_name, "张三");
        click(con.findViewById(R.id.tv_commit));
        app.pump(2000);
        assertFalse(con.isShowing());
        assertEquals("留言成功", tips());
        // The new message joins the existing thread, taking it from 2 to 3 messages; thread(1)
        // would fail if a second thread had been made.
        assertEquals(3, ((List<?>) thread(1).get("msgs")).size());
    }

    @Test
    public void consultFromHomeRowLogsInAndSends() throws Exception {
        Activity main = app.launch(MainActivity.class, new Intent());
        app.pump(3000);
        click(homeRow(main, 1).findViewById(R.id.ll_li_ji)); // 蜀香老火锅, bid 2
        app.pump(1500);
        Dialog con = AppDriver.dialog();
        assertTrue(con instanceof ConsultationDialog);
        type(con, R.id.et_name, "王五");
        // Not logged in here, so commit first asks the server for a code. The message is sent only
        // after dig_edpad holds the server's code and tv_logincommit is tapped.
        type(con, R.id.et_photo, PHONE);
        click(con.findViewById(R.id.tv_commit));
        app.pump(1500);
        type(con, R.id.dig_edpad, server.code(PHONE));
        click(con.findViewById(R.id.tv_logincommit));
        app.pump(2000);
        assertFalse(con.isShowing());
        assertEquals("留言成功", tips());
        assertEquals("王五", ((Map<?, ?>) ((List<?>) thread(2).get("msgs")).get(0)).get("name"));
    }

    @Test
    public void consultDialogChecksPhoneAgreementAndCode() throws Exception {
        Activity main = app.launch(MainActivity.class, new Intent());
        app.pump(3000);
        click(homeRow(main, 2).findViewById(R.id.ll_li_ji)); // not logged in: the dialog's code state
        app.pump(1500);
        Dialog con = AppDriver.dialog();
        type(con, R.id.et_name, "张三");
        click(con.findViewById(R.id.tv_commit));
        // No pump comes before these reads, so each of these checks shows its tip during the click
        // itself.
        assertEquals("请输入手机号码", tips());
        type(con, R.id.et_photo, "1380013800");
        click(con.findViewById(R.id.tv_commit));
        assertEquals("手机格式有误", tips());
        type(con, R.id.et_photo, PHONE);
        click(con.findViewById(R.id.dialog_checkbox));
        click(con.findViewById(R.id.tv_commit));
        assertEquals("请确认用户协议", tips());
        click(con.findViewById(R.id.dialog_checkbox));
        click(con.findViewById(R.id.tv_commit));
        app.pump(1500);
        assertEquals("验证码已发送", tips());
        assertFalse(con.findViewById(R.id.et_photo).isEnabled());
        assertTrue(text(con, R.id.dlg_verification).matches("\\d+s后重发"));
        // Types a code that cannot match: "1111" when the real one is "0000", and "0000"
        // otherwise.
        type(con, R.id.dig_edpad, server.code(PHONE).equals("0000") ? "1111" : "0000");
        click(con.findViewById(R.id.tv_logincommit));
        app.pump(1500);
        assertEquals("请输入正确的验证码", tips());
        assertTrue(con.isShowing());
        // A wrong code leaves the dialog and its code layout showing, and the server keeps no
        // thread.
        assertEquals(View.VISIBLE, con.findViewById(R.id.dlg_codelayout).getVisibility());
        assertTrue(server.threads().isEmpty());
    }

    /** Row i of the home tab's brand list (HomeHolAdapter, the fourth row of the home list). */
    View homeRow(Activity main, int i) throws Exception {
        RecyclerView all = main.findViewById(R.id.rv_all);
        all.scrollToPosition(3);
        app.pump(300);
        RecyclerView brands = all.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.rv_show);
        return brands.findViewHolderForAdapterPosition(i).itemView;
    }

    /** The member's one thread with brand bid, as the server keeps it. */
    Map<String, Object> thread(int bid) {
        Map<String, Object> found = null;
        for (Map<String, Object> t : server.threads()) {
            if (PHONE.equals(t.get("owner")) && ((Number) t.get("bid")).intValue() == bid) {
                assertEquals(null, found);
                found = t;
            }
        }
        assertTrue("no thread for brand " + bid, found != null);
        return found;
    }

    /** The tip on show; taps its OK as a user would. */
    static String tips() {
        Dialog tip = AppDriver.dialog();
        String s = text(tip, R.id.tv_tips_content);
        click(tip.findViewById(R.id.tv_tips_ok));
        return s;
    }

}
