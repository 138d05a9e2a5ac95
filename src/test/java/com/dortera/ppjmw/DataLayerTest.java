/*
 * Checks the request layer behind AllDataPresenter against a MockWebServer. setUp points the
 * brand.server system property at the mock server's root. Each test registers canned answers by
 * path and calls a presenter method with a callback that stores the parsed bean. It then pumps and
 * inspects the recorded request. The tests cover a search's form encoding, a login's session
 * cookie sent on a later call, query fields the model adds, and failures that only toast without
 * calling back. takeRequest returns requests in the order they arrived, so each test takes a
 * request right after the call that made it.
 */
package com.dortera.ppjmw;

import android.app.Application;

import com.dortera.ppjmw.mvp.model.bean.AllPhoneMesBean;
import com.dortera.ppjmw.mvp.model.bean.BrandSearchBean;
import com.dortera.ppjmw.mvp.model.bean.LoginMesBean;
import com.dortera.ppjmw.mvp.model.bean.MemberInfoBean;
import com.dortera.ppjmw.mvp.presenter.AllDataPresenter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import cn.jpush.android.api.JPushInterface;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** AllDataPresenter over AllDataModel (Retrofit, cookie jar, brand.server host) against a local server. */
@RunWith(RobolectricTestRunner.class)
public class DataLayerTest {
    private final AppDriver app = new AppDriver();
    private final MockWebServer server = new MockWebServer();
    // path -> answer; any other path gets HTTP 404
    private final Map<String, MockResponse> answers = new HashMap<>();
    private final AllDataPresenter presenter = new AllDataPresenter();

    @Before
    public void setUp() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // The lookup uses the encoded path without the query, so query fields the model
                // appends don't change which answer is chosen.
                MockResponse answer = answers.get(request.getRequestUrl().encodedPath());
                return answer == null ? new MockResponse().setResponseCode(404) : answer;
            }
        });
        server.start();
        String url = server.url("/").toString();
        // The mock URL ends in "/" and is cut by one character, so the app's paths, which begin
        // with "/", join to it without a doubled slash.
        System.setProperty("brand.server", url.substring(0, url.length() - 1));
    }

    @After
    public void tearDown() throws Exception {
        app.close();
        server.shutdown();
    }

    private RecordedRequest taken() throws InterruptedException {
        // Waits up to five seconds and returns null if no request came, which then fails the
        // caller's first use of it.
        return server.takeRequest(5, TimeUnit.SECONDS);
    }

    @Test
    public void brandSearchPostsFormFieldsAndParsesReply() throws Exception {
        answers.put("/searchBrand.do", new MockResponse().setBody(
                "{\"code\":\"200\",\"total\":1,\"object\":[{\"bid\":7,\"brandname\":\"小面馆\"}]}"));
        BrandSearchBean[] got = new BrandSearchBean[1];
        // A one-element array holds the callback's bean, because a lambda can only capture
        // effectively final locals.
        presenter.getBrandSearch(null, "6", "61", "5-10万", "面", 2, "10", bean -> got[0] = bean);
        app.pump(1500);
        RecordedRequest r = taken();
        assertEquals("POST", r.getMethod());
        assertEquals("/searchBrand.do", r.getPath());
        assertTrue(r.getHeader("Content-Type").startsWith("application/x-www-form-urlencoded"));
        // The null first argument is not sent, and the rest go out in argument order, UTF-8
        // percent-encoded: "5-10万" becomes 5-10%E4%B8%87 and "面" becomes %E9%9D%A2.
        assertEquals("b=6&s=61&m=5-10%E4%B8%87&k=%E9%9D%A2&p=2&O=10", r.getBody().readUtf8());
        assertEquals("小面馆", got[0].getObject().get(0).getBrandname());
        assertEquals(7, got[0].getObject().get(0).getBid());
    }

    @Test
    public void loginSessionCookieGoesWithMemberInfo() throws Exception {
        // A session value made fresh per run shows that the cookie checked later comes from this
        // login's Set-Cookie.
        String session = "s" + System.nanoTime();
        answers.put("/memberLoginApp.do", new MockResponse().addHeader("Set-Cookie", "JSESSIONID=" + session + "; Path=/")
                .setBody("{\"code\":\"200\",\"total\":1}"));
        answers.put("/getMemberInfo.do", new MockResponse().setBody("{\"code\":\"200\",\"total\":1,\"object\":{\"name\":\"张三\"}}"));
        LoginMesBean[] login = new LoginMesBean[1];
        presenter.getLoginRe("13800138000", "1234", bean -> login[0] = bean);
        app.pump(1500);
        assertEquals(1, login[0].getTotal());
        // Login sends its fields in the query and further parameters follow, hence the prefix
        // match.
        assertTrue(taken().getPath().startsWith("/memberLoginApp.do?mb=13800138000&verifyCode=1234&"));

        MemberInfoBean[] member = new MemberInfoBean[1];
        presenter.getUpdataMemberInfo(bean -> member[0] = bean);
        app.pump(1500);
        // The cookie jar keeps JSESSIONID from the login reply and sends it with the member-info
        // request.
        assertTrue(taken().getHeader("Cookie").contains("JSESSIONID=" + session));
        assertEquals("张三", member[0].getObject().getName());
    }

    @Test
    public void brandServerPropertyRedirectsHostKeepingPathAndQuery() throws Exception {
        answers.put("/sendMsgForMb.do", new MockResponse().setBody("{\"code\":\"200\"}"));
        AllPhoneMesBean[] got = new AllPhoneMesBean[1];
        presenter.getPhoneMes("13800138000", bean -> got[0] = bean);
        app.pump(1500);
        Application ctx = RuntimeEnvironment.getApplication();
        // deviceId and marketOrgin (channel huawei -> 1-3) are filled by the model
        assertEquals("/sendMsgForMb.do?mb=13800138000&deviceId=" + JPushInterface.getRegistrationID(ctx) + "&marketOrgin=1-3",
                taken().getPath());
        assertEquals("200", got[0].getCode());
    }

    @Test
    public void failedOrRejectedRequestOnlyToasts() throws Exception {
        BrandSearchBean[] got = new BrandSearchBean[1];
        answers.put("/searchBrand.do", new MockResponse().setResponseCode(500));
        presenter.getBrandSearch(null, "", "", "", "", 1, "", bean -> got[0] = bean);
        app.pump(1500);
        // An HTTP 500 reply gives one "数据错误:" toast and no callback.
        assertEquals(1, ShadowToast.shownToastCount());
        assertEquals("数据错误:", ShadowToast.getTextOfLatestToast());

        answers.put("/searchBrand.do", new MockResponse().setBody("{\"code\":\"500\"}"));
        presenter.getBrandSearch(null, "", "", "", "", 1, "", bean -> got[0] = bean);
        app.pump(1500);
        // A 200 reply whose code is "500" is also rejected with the same toast, so got[0] stays
        // null after both calls.
        assertEquals(2, ShadowToast.shownToastCount());
        assertEquals("数据错误:", ShadowToast.getTextOfLatestToast());
        assertNull(got[0]);

        // an answer without a code
        AllPhoneMesBean[] sent = new AllPhoneMesBean[1];
        answers.put("/sendMsgForMb.do", new MockResponse().setBody("{\"msg\":\"ok\"}"));
        presenter.getPhoneMes("13800138000", bean -> sent[0] = bean);
        app.pump(1500);
        // A body with no code field also toasts and never reaches the callback.
        assertEquals(3, ShadowToast.shownToastCount());
        assertNull(sent[0]);
    }
}
