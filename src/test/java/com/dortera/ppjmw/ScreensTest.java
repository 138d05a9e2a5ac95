/*
 * Launches screens that have a header title and a back control, checks each title, and for
 * AboutActivity checks the page its WebView loads from the title and url extras. Unlike the other
 * test classes, no server is started here. goesBack taps the back control and requires the screen
 * to be finishing.
 */
package com.dortera.ppjmw;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.dortera.ppjmw.ui.activity.AboutActivity;
import com.dortera.ppjmw.ui.activity.EnterpriseEntryActivity;
import com.dortera.ppjmw.ui.activity.GuideActivity;
import com.dortera.ppjmw.ui.activity.UserAgreementActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** About (title and url extras), the user agreement, guide and enterprise entry screens. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ScreensTest {
    AppDriver app;

    @Before
    public void setUp() throws Exception {
        AppDriver.resetRouter();
        // Only the driver is created, because these screens need no server answers.
        app = new AppDriver();
    }

    @After
    public void tearDown() {
        app.close();
    }

    @Test
    public void screensShowTheirTitleAndGoBack() throws Exception {
        Intent about = new Intent(RuntimeEnvironment.getApplication(), AboutActivity.class)
                .putExtra("title", "用户协议及隐私政策").putExtra("url", "http://www.company.example/about/mob_ysp.htm");
        Activity a = app.launch(AboutActivity.class, about);
        assertEquals("用户协议及隐私政策", title(a));
        assertEquals("http://www.company.example/about/mob_ysp.htm", shadowOf((WebView) a.findViewById(R.id.web_view)).getLastLoadedUrl());
        goesBack(a);
        // a title containing "all" hides the header but still loads the page
        a = app.launch(AboutActivity.class, about.putExtra("title", "all"));
        assertEquals(View.GONE, a.findViewById(R.id.head_layout).getVisibility());
        assertEquals("http://www.company.example/about/mob_ysp.htm", shadowOf((WebView) a.findViewById(R.id.web_view)).getLastLoadedUrl());

        a = app.launch(UserAgreementActivity.class, new Intent());
        assertEquals("用户协议", title(a));
        // On the agreement screen the header title and the body text differ.
        assertEquals("用户协议及隐私政策", ((TextView) a.findViewById(R.id.tv_content)).getText().toString());
        goesBack(a);
        a = app.launch(GuideActivity.class, new Intent());
        assertEquals("新手指南", title(a));
        goesBack(a);
        a = app.launch(EnterpriseEntryActivity.class, new Intent());
        assertEquals("企业入驻", title(a));
        goesBack(a);
    }

    static String title(Activity a) {
        return ((TextView) a.findViewById(R.id.tv_head_content)).getText().toString();
    }

    static void goesBack(Activity a) {
        View back = a.findViewById(R.id.rl_back);
        // isShown also needs every parent to be visible, so a header hidden as in the "all" case
        // would fail this check.
        assertTrue(back.isShown());
        back.performClick();
        // Idling the main looper runs the work queued by the click before isFinishing is read.
        shadowOf(Looper.getMainLooper()).idle();
        // The class name is the assertion message, so a failure tells which screen did not close.
        assertTrue(a.getClass().getSimpleName(), a.isFinishing());
    }
}
