/*
 * Drives the launcher activity against a MockWebServer whose answers each test fills in by path,
 * with the server address passed through the brand.server system property. The JPUSH_CHANNEL
 * meta-data decides which start-info path is answered: the huawei runs answer /qidong_ppjmw.jsp
 * and the yingyongbao run answers /yyb_qidong.jsp. Code 200 opens the main screen, 404 opens the
 * returned link in AboutActivity, and 300 on the yingyongbao channel shows the first-run dialog.
 * Other tests cover back pressed before the splash has requested anything, and the prompt the main
 * screen shows when offline.
 */
package com.dortera.ppjmw;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.fragment.NavHostFragment;

import com.dortera.ppjmw.ui.activity.AboutActivity;
import com.dortera.ppjmw.ui.activity.StartActivity;
import com.dortera.ppjmw.ui.fragment.brand.BrandFragment;
import com.dortera.ppjmw.ui.fragment.home.HomeFragment;
import com.dortera.ppjmw.util.SharedPreferencesHelper;
import com.dortera.ppjmw.util.dialog.FirstDialog;
import com.dortera.ppjmw.util.dialog.PromptBoxDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The splash's branches on the start-info answer, and the main screen it opens. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class SplashTest {
    /**
     * The driver is built without startServer, because this class serves its own answers.
     */
    private final AppDriver app = new AppDriver();
    private final MockWebServer server = new MockWebServer();
    // path -> body; any other path gets HTTP 404
    private final Map<String, String> answers = new HashMap<>();
    private final Application ctx = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        AppDriver.resetRouter();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // encodedPath leaves out the query, so answers are matched by path alone.
                String body = answers.get(request.getRequestUrl().encodedPath());
                return body == null ? new MockResponse().setResponseCode(404) : new MockResponse().setBody(body);
            }
        });
        server.start();
        // server.url("/") ends with a slash; dropping it gives a base address that paths beginning
        // with "/" can be appended to.
        String url = server.url("/").toString();
        System.setProperty("brand.server", url.substring(0, url.length() - 1));
    }

    @After
    public void tearDown() throws Exception {
        app.close();
        server.shutdown();
    }

    /** Starts the launcher activity as AppRun does, with the given JPUSH_CHANNEL meta-data. */
    @SuppressWarnings("unchecked")
    private Activity launch(String channel) throws Exception {
        // The channel is written into the package's application meta-data before launch, so the
        // splash reads it when it starts.
        shadowOf(ctx.getPackageManager()).getInternalMutablePackageInfo(ctx.getPackageName())
                .applicationInfo.metaData.putString("JPUSH_CHANNEL", channel);
        // The class comes from the launcher intent, so the test starts whichever activity the
        // manifest declares as launcher.
        Intent launcher = ctx.getPackageManager().getLaunchIntentForPackage(ctx.getPackageName());
        Activity start = app.launch((Class<? extends Activity>) Class.forName(launcher.getComponent().getClassName()), launcher);
        // Gives the splash's request and the handling of its answer time to finish before the top
        // screen is read.
        app.pump(3000);
        return start;
    }

    /** The tab fragment shown in the nav host's container (FixFragmentNavigator hides the others). */
    private static Fragment shownTab(Activity main) {
        for (Fragment f : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
            // NavHostFragment is also visible, so it is skipped to reach the tab shown inside it.
            if (f.isVisible() && !(f instanceof NavHostFragment)) {
                return f;
            }
        }
        // Null when no tab fragment is visible.
        return null;
    }

    /** The showing dialog of that class, if any (HomeFragment's loading dialog may be the latest). */
    private static Dialog shown(Class<? extends Dialog> cls) {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            // isShowing filters out dialogs that were dismissed but are still in the shadow's
            // record.
            if (cls.isInstance(d) && d.isShowing()) {
                return d;
            }
        }
        return null;
    }

    @Test
    public void code200OpensMainWithTabsThenTabSwitchAndBackTwiceExits() throws Exception {
        answers.put("/qidong_ppjmw.jsp", "{\"code\":\"200\"}");
        Activity start = launch("huawei");
        Activity main = app.top();
        assertTrue(main instanceof MainActivity);
        assertTrue(start.isFinishing());
        View bar = main.findViewById(R.id.nav_view);
        // The four tab labels of the bottom bar, in order.
        assertEquals(Arrays.asList("首页", "品牌", "咨询", "优选"), AppDriver.texts(bar));
        assertTrue(shownTab(main) instanceof HomeFragment);
        assertNull(shown(PromptBoxDialog.class)); // online: no prompt

        // 10002 is the menu id of the second tab, which shows BrandFragment.
        bar.findViewById(10002).performClick();
        app.pump(500);
        assertTrue(shownTab(main) instanceof BrandFragment);

        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // The first back only shows the exit toast; a second back straight after it finishes the
        // main screen.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertFalse(main.isFinishing());
        assertEquals("再点击一次，退出当前应用", ShadowToast.getTextOfLatestToast());
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(main.isFinishing());
    }

    @Test
    public void backBeforeTwoSecondsStartsNothing() throws Exception {
        answers.put("/qidong_ppjmw.jsp", "{\"code\":\"200\"}");
        Activity start = app.launch(StartActivity.class, new Intent(ctx, StartActivity.class));
        // Back is pressed before the pump: after 3000 ms no screen has started and the server has
        // received no request at all.
        start.onBackPressed();
        app.pump(3000);
        assertNull(app.top());
        assertEquals(0, server.getRequestCount());
    }

    @Test
    public void code404OpensServerLinkAndSplashStays() throws Exception {
        // The link points at the same mock server; /notice.htm has no answer, but the test only
        // checks the URL the WebView was asked to load.
        String link = server.url("/notice.htm").toString();
        answers.put("/qidong_ppjmw.jsp", "{\"code\":\"404\",\"link\":\"" + link + "\"}");
        Activity start = launch("huawei");
        Activity about = app.top();
        assertTrue(about instanceof AboutActivity);
        assertEquals(link, shadowOf((WebView) about.findViewById(R.id.web_view)).getLastLoadedUrl());
        // On 404 the splash is not finished, unlike on the 200 path.
        assertFalse(start.isFinishing());
    }

    @Test
    public void yybFirstRunAsksThenNoClosesAndYesOpensMain() throws Exception {
        answers.put("/yyb_qidong.jsp", "{\"code\":\"300\"}");
        Activity start = launch("yingyongbao");
        // On this channel, the answer with code 300 leads to the first-run dialog.
        Dialog first = shown(FirstDialog.class);
        first.findViewById(R.id.first_no).performClick();
        app.pump(500);
        // Declining finishes the splash without opening any screen and keeps the first-run flag
        // set.
        assertTrue(start.isFinishing());
        assertNull(app.top());
        assertTrue(SharedPreferencesHelper.getUserNameFrist(ctx)); // asked again next start

        // A second launch shows the dialog again; accepting opens the main screen and clears the
        // flag.
        launch("yingyongbao");
        first = shown(FirstDialog.class);
        first.findViewById(R.id.first_yes).performClick();
        app.pump(1000);
        assertTrue(app.top() instanceof MainActivity);
        assertFalse(SharedPreferencesHelper.getUserNameFrist(ctx));
    }

    @Test
    public void offlineMainShowsNetworkPrompt() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A disconnected Wi-Fi network info set as the active network makes the main screen's
        // connectivity check fail.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
        app.launch(MainActivity.class, new Intent(ctx, MainActivity.class));
        app.pump(300);
        Dialog prompt = shown(PromptBoxDialog.class);
        assertTrue(AppDriver.texts(prompt.getWindow().getDecorView()).contains("当前网络不可用，请检测网络状态"));
        prompt.findViewById(R.id.tv_prompt_ok).performClick();
        // The prompt's OK button dismisses it.
        assertFalse(prompt.isShowing());
    }
}
