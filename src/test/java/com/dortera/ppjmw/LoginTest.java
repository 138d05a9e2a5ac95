/*
 * Drives the login screen under Robolectric against a local brand server, reading SMS codes and
 * saved members back from its BrandState. One test follows a new phone number from the code
 * request through the interest, investment and contact screens to the main screen, then checks the
 * fields the server stored for that member. The other test checks the agreement, phone format and
 * code rules that stop a login. Each test resets the router and starts a server before it runs,
 * and closes the driver after it.
 */
package com.dortera.ppjmw;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dortera.ppjmw.ui.activity.InterestIndustryActivity;
import com.dortera.ppjmw.ui.activity.InvestmentIndustryActivity;
import com.dortera.ppjmw.ui.activity.LastContactInfoActivity;
import com.dortera.ppjmw.ui.activity.LoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import brandserver.BrandState;

import static com.dortera.ppjmw.BrandConsultTest.tips;
import static com.dortera.ppjmw.AppDriver.click;
import static com.dortera.ppjmw.AppDriver.text;
import static com.dortera.ppjmw.AppDriver.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Login by SMS code, then a new member's profile screens; and the login screen's rules. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LoginTest {
    /**
     * Eleven digits, a length the phone-format check accepts; the second test shows that ten
     * digits are refused.
     */
    static final String PHONE = "13912345678";
    AppDriver app;
    BrandState server;

    @Before
    public void setUp() throws Exception {
        AppDriver.resetRouter();
        // startServer returns the driver itself, so the driver and its server state are in place
        // before any screen launches.
        app = new AppDriver().startServer();
        server = app.state;
    }

    @After
    public void tearDown() {
        app.close();
    }

    @Test
    public void newMemberLogsInAndFillsProfile() throws Exception {
        // no index: the server's total picks the next screen
        Activity login = app.launch(LoginActivity.class, new Intent());
        type(login, R.id.login_ed_phone, PHONE);
        click(login.findViewById(R.id.login_verification));
        app.pump(1500);
        // After the code request the send button shows a seconds countdown and is disabled.
        assertTrue(text(login, R.id.login_verification).matches("\\d+s后重发"));
        assertFalse(login.findViewById(R.id.login_verification).isEnabled());
        // The code is read from the server state, so the test works with whatever code the server
        // generated.
        type(login, R.id.login_ed_pad, server.code(PHONE));
        click(login.findViewById(R.id.login_checkbox));
        click(login.findViewById(R.id.tv_login));
        app.pump(2000);
        // No index extra was passed, and a number the server does not know registers a new member
        // and goes on to the profile screens.
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());

        Activity interest = app.top();
        assertEquals(InterestIndustryActivity.class, interest.getClass());
        click(item(interest, 0)); // 餐饮
        click(item(interest, 2)); // 烘焙甜品
        app.pump(300);
        // Rows 0 and 2 are selected before going on, and the member's industry is later stored as
        // "1,3".
        click(interest.findViewById(R.id.tv_next_page));
        app.pump(1500);

        Activity money = app.top();
        assertEquals(InvestmentIndustryActivity.class, money.getClass());
        // Row 2 holds the amount range stored as "5-10", which is checked at the end.
        assertEquals("5-10万", label(money, 2));
        // a tap right after the list changed, before it is laid out again, picks nothing
        View stale = item(money, 3).findViewById(R.id.tv_interest);
        ((RecyclerView) money.findViewById(R.id.rv_show)).getAdapter().notifyDataSetChanged();
        // The stale view is clicked after the adapter was told its data changed; the stored money
        // still ends up "5-10", because only the later tap on row 2 counts.
        click(stale);
        app.pump(300);
        click(item(money, 2).findViewById(R.id.tv_interest));
        app.pump(300);
        click(money.findViewById(R.id.tv_next_page));
        app.pump(1500);

        Activity last = app.top();
        assertEquals(LastContactInfoActivity.class, last.getClass());
        assertEquals("北京市", text(last, R.id.ed_di_qu)); // seekIPZone for 127.0.0.1
        type(last, R.id.ed_name, "李四");
        click(last.findViewById(R.id.tv_next_page));
        app.pump(2000);
        // The flow ends with only the main screen left on the driver's stack.
        assertEquals(MainActivity.class, app.top().getClass());
        assertEquals(1, app.stack.size());

        // Reading the member back from the server checks what the profile screens sent, not only
        // what they showed.
        Map<String, Object> member = server.member(PHONE);
        assertEquals("1,3", member.get("industry"));
        assertEquals("5-10", member.get("money"));
        assertEquals("李四", member.get("name"));
        assertEquals("北京市", member.get("zone"));
    }

    @Test
    public void loginChecksAgreementPhoneAndCode() throws Exception {
        Activity login = app.launch(LoginActivity.class, new Intent());
        View send = login.findViewById(R.id.login_verification);
        View submit = login.findViewById(R.id.tv_login);
        type(login, R.id.login_ed_phone, "1380013800"); // ten digits
        // Ten digits leave both buttons disabled, yet tapping submit still reports the first rule
        // that fails.
        assertFalse(send.isEnabled());
        assertFalse(submit.isEnabled());
        type(login, R.id.login_ed_pad, "1234");
        click(submit);
        // The agreement is checked before the phone format: only after the box is ticked does the
        // format message appear.
        assertEquals("请确认用户协议", tips());
        click(login.findViewById(R.id.login_checkbox));
        click(submit);
        assertEquals("手机格式有误", tips());

        type(login, R.id.login_ed_phone, PHONE);
        click(send);
        app.pump(1500);
        assertEquals("验证码已发送", ShadowToast.getTextOfLatestToast());
        String code = server.code(PHONE);
        // Picks a four-digit code that cannot match the real one: if the server's code is 0000 the
        // guess becomes 1111.
        type(login, R.id.login_ed_pad, code.equals("0000") ? "1111" : "0000");
        click(submit);
        app.pump(1500);
        assertEquals("请输入正确的验证码", ShadowToast.getTextOfLatestToast());
        // A wrong code keeps the login screen on top and creates no member on the server.
        assertEquals(LoginActivity.class, app.top().getClass());
        assertNull(server.member(PHONE));
    }

    /** Row i of the screen's list (rv_show). */
    static View item(Activity a, int i) {
        RecyclerView rv = a.findViewById(R.id.rv_show);
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, so only
        // rows on screen can be fetched; any other row fails here with a NullPointerException.
        return rv.findViewHolderForAdapterPosition(i).itemView;
    }

    /**
     * Reads the tv_interest label of that row as a string.
     */
    static String label(Activity a, int row) {
        return ((TextView) item(a, row).findViewById(R.id.tv_interest)).getText().toString();
    }
}
