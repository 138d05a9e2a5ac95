/*
 * Wraps one shared Retrofit ApiService with one public method per request. Each method forwards
 * its arguments, adds the marketOrgin from MainApplication.getOrgin() and the push registration id
 * where the service signature asks for them, and hands the resulting Observable to toSubscribe.
 * The OkHttp client behind the service has two hooks: ServerInterceptor may point each request at
 * another server, and MemoryCookieJar sends its stored cookies with every request. Because the
 * service is static, every AllDataModel instance shares one client and one cookie store, so
 * cookies set by the login reply go out with the calls made after it.
 */
package com.dortera.ppjmw.mvp.model;

import com.dortera.ppjmw.MainApplication;
import com.dortera.ppjmw.mvp.model.bean.AllPhoneMesBean;
import com.dortera.ppjmw.mvp.model.bean.BannerBean;
import com.dortera.ppjmw.mvp.model.bean.BrandMessageForAppBean;
import com.dortera.ppjmw.mvp.model.bean.BrandSearchBean;
import com.dortera.ppjmw.mvp.model.bean.DiQuBean;
import com.dortera.ppjmw.mvp.model.bean.FeedBean;
import com.dortera.ppjmw.mvp.model.bean.HangYeBean;
import com.dortera.ppjmw.mvp.model.bean.LoginMesBean;
import com.dortera.ppjmw.mvp.model.bean.MemberInfoBean;
import com.dortera.ppjmw.mvp.model.bean.MessageInfoBean;
import com.dortera.ppjmw.mvp.model.bean.RegionBean;
import com.dortera.ppjmw.mvp.model.bean.RetrievalConditionBean;
import com.dortera.ppjmw.mvp.model.bean.ShowBrandBean;
import com.dortera.ppjmw.mvp.model.bean.StrictBrandSearchBean;
import com.dortera.ppjmw.service.ApiService;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import cn.jpush.android.api.JPushInterface;
import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * All requests of the app. Each one runs on the io scheduler and reports to its Observer on the
 * main thread, because the listeners touch views. Parameters the presenter does not pass
 * (marketOrgin, deviceId) are filled here.
 */
public class AllDataModel {

    /**
     * Host of the base URL, and the only host that ServerInterceptor redirects.
     */
    private static final String HOST = "www.brand-portal.example";

    /**
     * Built once when the class loads. Gson maps each JSON reply onto the bean class the service
     * method names, and the RxJava2 adapter makes each method return an Observable that sends its
     * request only when subscribed.
     */
    private static final ApiService apiService = new Retrofit.Builder()
            .baseUrl("https://" + HOST + "/")
            .client(new OkHttpClient.Builder()
                    .addInterceptor(new ServerInterceptor())
                    .cookieJar(new MemoryCookieJar())
                    .build())
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
            .create(ApiService.class);

    /**
     * The request runs on the io scheduler. Results and errors, whether network failures or failed
     * parsing, reach the observer through onNext or onError on the main thread.
     */
    private <T> void toSubscribe(Observable<T> observable, Observer<T> observer) {
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Reads the push registration id anew on each call instead of caching it.
     */
    private static String deviceId() {
        return JPushInterface.getRegistrationID(MainApplication.context);
    }

    //无品牌留言
    public void getUserAvmsgforBrand2(String isNeedCertCode, String m_name, String m_content, String m_mb, String industryId, String cost, String zone, Observer<AllPhoneMesBean> observer) {
        toSubscribe(apiService.getUserAvmsgforBrand2(isNeedCertCode, m_name, m_content, m_mb, industryId, cost, zone, MainApplication.getOrgin(), deviceId()), observer);
    }

    public void getGroupBanner(int group, Observer<BannerBean> observer) {
        toSubscribe(apiService.getBannerPic(group), observer);
    }

    public void getRetrievalCondition(String managetype, Observer<RetrievalConditionBean> observer) {
        toSubscribe(apiService.getRetrievalCondition(managetype), observer);
    }

    /**
     * Same request as the overload above, with fid added.
     */
    public void getRetrievalCondition(String managetype, String fid, Observer<RetrievalConditionBean> observer) {
        toSubscribe(apiService.getRetrievalCondition(managetype, fid), observer);
    }

    public void getBrandSearch(String b, String s, String m, String k, int p, String O, Observer<BrandSearchBean> observer) {
        toSubscribe(apiService.getBrandSearch(b, s, m, k, p, O), observer);
    }

    public void getYanBrandSearch(String b, String m, String k, int p, Observer<StrictBrandSearchBean> observer) {
        toSubscribe(apiService.getYanBrandSearch(b, m, k, p), observer);
    }

    public void getShowBrand(int bid, Observer<ShowBrandBean> observer) {
        toSubscribe(apiService.getShowBrand(bid), observer);
    }

    //登录
    public void getLoginRe(String mb, String verifyCode, Observer<LoginMesBean> observer) {
        toSubscribe(apiService.getLoginRe(mb, verifyCode, MainApplication.getOrgin(), deviceId()), observer);
    }

    //发送验证码
    public void getPhoneMes(String mb, Observer<AllPhoneMesBean> observer) {
        // deviceId comes before marketOrgin here, unlike in the other calls, to follow the order
        // of ApiService.getPhoneMes's parameters.
        toSubscribe(apiService.getPhoneMes(mb, deviceId(), MainApplication.getOrgin()), observer);
    }

    public void getUpdataIndustry(String industry, Observer<AllPhoneMesBean> observer) {
        toSubscribe(apiService.getUpdataIndustry(industry), observer);
    }

    public void getUpdataMoney(String money, Observer<AllPhoneMesBean> observer) {
        toSubscribe(apiService.getUpdataMoney(money), observer);
    }

    public void getUpdataUserProperty(RegionBean body, Observer<AllPhoneMesBean> observer) {
        // Only the name and the zone of the RegionBean are sent, as two separate parameters.
        toSubscribe(apiService.getUpdataUserProperty(body.getM_name(), body.getM_zone()), observer);
    }

    public void getUpdataMemberInfo(Observer<MemberInfoBean> observer) {
        toSubscribe(apiService.getUpdataMemberInfo(), observer);
    }

    public void setFeedInfo(Observer<FeedBean> observer) {
        toSubscribe(apiService.setFeedInfo(), observer);
    }

    public void getStartInfo(Observer<FeedBean> observer) {
        toSubscribe(apiService.getStartInfo(), observer);
    }

    public void getYybStartInfo(Observer<FeedBean> observer) {
        toSubscribe(apiService.getYybStartInfo(), observer);
    }

    //品牌留言
    public void getUserAvmsgforBrand(String isNeedCertCode, String m_name, int bid, String m_content, String m_mb, Observer<AllPhoneMesBean> observer) {
        toSubscribe(apiService.getUserAvmsgforBrand(isNeedCertCode, m_name, bid, m_content, m_mb, MainApplication.getOrgin(), deviceId()), observer);
    }

    public void getUpdataIndustryInfo(Observer<HangYeBean> observer) {
        toSubscribe(apiService.getUpdataIndustryInfo(), observer);
    }

    public void getUpdataSeekIpZone(Observer<DiQuBean> observer) {
        toSubscribe(apiService.getUpdataSeekIpZone(), observer);
    }

    public void getUpdataBrandMessage(Observer<BrandMessageForAppBean> observer) {
        // Asks for messages by push registration id. Any cookies in the jar are sent along as
        // well.
        toSubscribe(apiService.getUpdataBrandMessage(deviceId()), observer);
    }

    public void getUpdataMessageInfo(long mid, Observer<MessageInfoBean> observer) {
        toSubscribe(apiService.getUpdataMessageInfo(mid), observer);
    }

    /**
     * With the system property brand.server set (e.g. http://127.0.0.1:8090), requests for HOST go
     * to that scheme, host and port instead. Read on every request.
     */
    static class ServerInterceptor implements Interceptor {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            String server = System.getProperty("brand.server");
            if (server != null && HOST.equals(request.url().host())) {
                HttpUrl target = HttpUrl.parse(server);
                HttpUrl url = request.url().newBuilder()
                        .scheme(target.scheme())
                        .host(target.host())
                        .port(target.port())
                        .build();
                request = request.newBuilder().url(url).build();
            }
            return chain.proceed(request);
        }
    }

    /**
     * Keeps the login session: the server's cookies in memory, by name.
     */
    static class MemoryCookieJar implements CookieJar {
        /**
         * Keyed by cookie name only, so a later cookie with the same name replaces the earlier one
         * whatever its domain or path.
         */
        private final Map<String, Cookie> store = new HashMap<>();

        @Override
        public synchronized void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
            for (Cookie cookie : cookies) {
                store.put(cookie.name(), cookie);
            }
        }

        @Override
        public synchronized List<Cookie> loadForRequest(HttpUrl url) {
            // Returns a copy taken under the lock, so the caller's list does not change when a
            // later response saves new cookies.
            return new ArrayList<>(store.values());
        }
    }
}
