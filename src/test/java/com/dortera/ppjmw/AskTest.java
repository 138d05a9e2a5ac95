/*
 * Tests the consultation form on MainActivity's ask tab against the brand server that startServer
 * brings up. Each test reads back what the server stored through BrandState.threads(). Every test
 * opens the tab with askTab, fills rows with pick (SelDialog lists) and type, and taps 提交. The
 * submit and tips helpers read the TipsDialog that each failed check or a success shows. The tests
 * cover the message sent after the name and phone confirmation, the message sent with a saved
 * phone, and the order in which the form checks fire. The router is reset before each driver is
 * built, and tearDown closes the driver after each test.
 */
package com.dortera.ppjmw;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dortera.ppjmw.util.SharedPreferencesHelper;
import com.dortera.ppjmw.util.dialog.SelConsultationDialog;
import com.dortera.ppjmw.util.dialog.SelDialog;
import com.dortera.ppjmw.util.dialog.TipsDialog;
import com.dortera.ppjmw.util.widget.WidgetTextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import brandserver.BrandState;
import cn.jpush.android.api.JPushInterface;

import static com.dortera.ppjmw.AppDriver.click;
import static com.dortera.ppjmw.AppDriver.text;
import static com.dortera.ppjmw.AppDriver.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The ask tab's consultation form (AskFragment), its pickers, checks and leavMsgNoBrand. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AskTest {
    /**
     * Eleven digits starting with 139, so it passes the phone-format check. The ten-digit number
     * and the 129-prefixed number in formChecksRunInOrderAndReloginSendsNothing fail it.
     */
    static final String PHONE = "13912345678";
    AppDriver app;
    BrandState server;

    @Before
    public void setUp() throws Exception {
        AppDriver.resetRouter();
        // startServer returns the driver itself. Its state field is the server data that the
        // assertions inspect.
        app = new AppDriver().startServer();
        server = app.state;
    }

    @After
    public void tearDown() {
        app.close();
    }

    @Test
    public void pickersFillFormAndConfirmedMessageIsSent() throws Exception {
        Activity main = askTab();
        pick(main, R.id.ask_type, "茶饮");
        assertEquals("茶饮", right(main, R.id.ask_type));
        // Picking an industry also fills the content box with a sentence naming it, and that
        // sentence is the content the server later stores.
        assertEquals("我有意向加盟茶饮，可以与我联系！", text(main, R.id.ask_text));
        pick(main, R.id.ask_money, "5-10万");
        assertEquals("5-10万", right(main, R.id.ask_money));
        type(main, R.id.ask_city, "杭州");
        type(main, R.id.ask_name, "张三");
        type(main, R.id.ask_phone, PHONE);

        // no saved phone: name and phone are confirmed first
        click(main.findViewById(R.id.ask_ok));
        app.pump(300);
        Dialog confirm = AppDriver.dialog();
        assertTrue(confirm instanceof SelConsultationDialog);
        assertEquals("姓名：张三", ((TextView) confirm.findViewById(R.id.tv_sel_con_name)).getText().toString());
        assertEquals("手机号：" + PHONE, ((TextView) confirm.findViewById(R.id.tv_sel_con_phone)).getText().toString());
        click(confirm.findViewById(R.id.tv_sel_con_ok));
        app.pump(1500);
        assertEquals("提交成功", tips());

        // Exactly one thread is expected. It is owned by "dev:" plus the device's push
        // registration id, with bid 0, because this tab consults no particular brand.
        List<Map<String, Object>> threads = server.threads();
        assertEquals(1, threads.size());
        Map<String, Object> t = threads.get(0);
        assertEquals("dev:" + JPushInterface.getRegistrationID(main), t.get("owner"));
        assertEquals(0, ((Number) t.get("bid")).intValue());
        assertEquals("5-10万", t.get("cost"));
        Map<?, ?> msg = (Map<?, ?>) ((List<?>) t.get("msgs")).get(0);
        assertEquals("张三", msg.get("name"));
        assertEquals(PHONE, msg.get("mb"));
        assertEquals("我有意向加盟茶饮，可以与我联系！", msg.get("content"));
        // The server stores the industry as an id: 茶饮 is "2" here, and 烘焙甜品 is "3" in
        // savedPhoneIsFilledInAndSentWithoutConfirmation.
        assertEquals("2", msg.get("industryId"));
        assertEquals("杭州", msg.get("zone"));
    }

    @Test
    public void formChecksRunInOrderAndReloginSendsNothing() throws Exception {
        Activity main = askTab();
        // Each submit shows only the first failing check. Fields are filled one at a time to walk
        // the checks in order: industry, amount, area, name, content, phone, phone format,
        // agreement.
        assertEquals("请选择意向投资行业", submit(main));
        pick(main, R.id.ask_type, "餐饮");
        assertEquals("请选择意向投资金额", submit(main));
        pick(main, R.id.ask_money, "1万以下");
        assertEquals("请输入地区", submit(main));
        type(main, R.id.ask_city, "杭州");
        assertEquals("请输入姓名", submit(main));
        type(main, R.id.ask_name, "张三");
        // Content is cleared only after the name, because picking the industry already filled it.
        type(main, R.id.ask_text, "");
        assertEquals("请输入咨询内容", submit(main));
        type(main, R.id.ask_text, "想开一家店");
        assertEquals("请输入手机号码", submit(main));
        type(main, R.id.ask_phone, "1391234567");
        assertEquals("手机格式有误", submit(main));
        // The format error also shows as a toast, besides the tips dialog that submit closed.
        assertEquals("手机格式有误", ShadowToast.getTextOfLatestToast());
        type(main, R.id.ask_phone, "12912345678");
        assertEquals("手机格式有误", submit(main));
        type(main, R.id.ask_phone, PHONE);
        // The agreement box starts ticked, so this click unticks it and produces the agreement
        // tip.
        click(main.findViewById(R.id.ask_checkbox));
        assertEquals("请确认用户协议", submit(main));

        // ticked again, the confirmation comes; "重新登录" sends nothing
        click(main.findViewById(R.id.ask_checkbox));
        click(main.findViewById(R.id.ask_ok));
        app.pump(300);
        Dialog confirm = AppDriver.dialog();
        assertTrue(confirm instanceof SelConsultationDialog);
        // tv_sel_con_login closes the confirmation with a toast and sends no request, as the empty
        // thread list checks.
        click(confirm.findViewById(R.id.tv_sel_con_login));
        app.pump(1500);
        assertFalse(confirm.isShowing());
        assertEquals("请重新登录", ShadowToast.getTextOfLatestToast());
        assertTrue(server.threads().isEmpty());
    }

    @Test
    public void savedPhoneIsFilledInAndSentWithoutConfirmation() throws Exception {
        // A phone saved in preferences before the activity starts is prefilled, and 提交 then sends
        // without the SelConsultationDialog step.
        SharedPreferencesHelper.setSavePhone(RuntimeEnvironment.getApplication(), PHONE);
        Activity main = askTab();
        assertEquals(PHONE, text(main, R.id.ask_phone));
        pick(main, R.id.ask_type, "烘焙甜品");
        pick(main, R.id.ask_money, "50万以上");
        type(main, R.id.ask_city, "苏州");
        type(main, R.id.ask_name, "李四");
        click(main.findViewById(R.id.ask_ok));
        app.pump(1500);
        assertEquals("提交成功", tips());
        Map<?, ?> msg = (Map<?, ?>) ((List<?>) server.threads().get(0).get("msgs")).get(0);
        assertEquals(PHONE, msg.get("mb"));
        assertEquals("3", msg.get("industryId"));
        assertEquals("50万以上", server.threads().get(0).get("cost"));
    }

    /** MainActivity switched to its 咨询 tab. */
    Activity askTab() throws Exception {
        // The long pump lets the tab's data arrive before the bottom item is tapped.
        Activity main = app.launch(MainActivity.class, new Intent());
        app.pump(1500);
        click(main.findViewById(10003));
        app.pump(500);
        return main;
    }

    /** Opens the picker of row id and taps the entry shown as label. */
    void pick(Activity main, int id, String label) throws Exception {
        click(main.findViewById(id));
        app.pump(1500);
        Dialog sel = AppDriver.dialog();
        assertTrue(sel instanceof SelDialog);
        RecyclerView rv = sel.findViewById(R.id.rv_sel);
        View hit = null;
        for (int i = 0; i < rv.getChildCount(); i++) {
            TextView row = rv.getChildAt(i).findViewById(R.id.tv_interest);
            if (label.equals(row.getText().toString())) {
                hit = row;
            }
        }
        assertTrue("no entry " + label, hit != null);
        click(hit);
        app.pump(300);
        assertFalse(sel.isShowing());
    }

    /** Taps 提交 and returns the tip shown, then closes it. */
    String submit(Activity main) throws Exception {
        click(main.findViewById(R.id.ask_ok));
        app.pump(300);
        String tip = tips();
        click(AppDriver.dialog().findViewById(R.id.tv_tips_ok));
        return tip;
    }

    /**
     * Asserts that the dialog showing is a TipsDialog and returns its content without closing it,
     * unlike submit.
     */
    static String tips() {
        Dialog d = AppDriver.dialog();
        assertTrue("no tips dialog: " + d, d instanceof TipsDialog);
        return ((TextView) d.findViewById(R.id.tv_tips_content)).getText().toString();
    }

    /**
     * A WidgetTextView row shows the picked value in its right-hand text view, which is what pick
     * changes.
     */
    static String right(Activity a, int id) {
        return ((WidgetTextView) a.findViewById(id)).getTvRight().getText().toString();
    }

}
