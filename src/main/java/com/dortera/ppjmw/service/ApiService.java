/*
 * Declares the app's HTTP calls as a Retrofit interface. Each method returns an RxJava Observable
 * that makes one POST to an absolute URL when it is subscribed to, and the reply is read as the
 * named bean type. Form-encoded methods send their arguments as body fields. The others send them
 * as URL query parameters even though they use POST, and methods without parameters send neither.
 * No state is shared between the calls.
 */
package com.dortera.ppjmw.service;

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
import com.dortera.ppjmw.mvp.model.bean.RetrievalConditionBean;
import com.dortera.ppjmw.mvp.model.bean.ShowBrandBean;
import com.dortera.ppjmw.mvp.model.bean.StrictBrandSearchBean;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ApiService {

	/**
	 * Sends its six arguments as form fields under the one-letter keys shown. p is a primitive
	 * int, so it is always sent, while Retrofit leaves out any String field whose value is null.
	 */
	@FormUrlEncoded
	@POST("https://www.brand-portal.example/searchBrand.do")
	Observable<BrandSearchBean> getBrandSearch(@Field("b") String b, @Field("s") String s, @Field("m") String m, @Field("k") String k, @Field("p") int p, @Field("O") String O);

	/**
	 * Posts a message tied to one brand id as form fields; bid is an int, so it is always present,
	 * and the reply is read as AllPhoneMesBean like the other submit calls.
	 */
	@FormUrlEncoded
	@POST("https://www.brand-portal.example/leavMsgForBrand.do")
	Observable<AllPhoneMesBean> getUserAvmsgforBrand(@Field("isNeedCertCode") String isNeedCertCode, @Field("m_name") String m_name,
	                                                 @Field("bid") int bid, @Field("m_content") String m_content,
	                                                 @Field("m_mb") String m_mb, @Field("marketOrgin") String marketOrgin, @Field("deviceId") String deviceId);

	/**
	 * Same reply type as getUserAvmsgforBrand, but it posts to a different endpoint with no brand
	 * id and sends industryId, cost and zone instead.
	 */
	@FormUrlEncoded
	@POST("https://www.brand-portal.example/leavMsgNoBrand.do")
	Observable<AllPhoneMesBean> getUserAvmsgforBrand2(@Field("isNeedCertCode") String isNeedCertCode, @Field("m_name") String m_name,
	                                                  @Field("m_content") String m_content, @Field("m_mb") String m_mb,
	                                                  @Field("industryId") String industryId, @Field("cost") String cost,
	                                                  @Field("zone") String zone, @Field("marketOrgin") String marketOrgin,
	                                                  @Field("deviceId") String deviceId);


	/**
	 * Form-encoded update that puts only m_name and m_zone in the body.
	 */
	@FormUrlEncoded
	@POST("https://www.brand-portal.example/submitMemberProperty.do")
	Observable<AllPhoneMesBean> getUpdataUserProperty(@Field("m_name") String m_name,
	                                                  @Field("m_zone") String m_zone);

	/**
	 * mid is sent in the URL query string rather than in a body, like the argument of every method
	 * here that is not form-encoded.
	 */
	@POST("https://www.brand-portal.example/getMessageInfo.do")
	Observable<MessageInfoBean> getUpdataMessageInfo(@Query("mid") long mid);

	//搜索页条件筛选框
	@POST("https://www.brand-portal.example/searchConditon.do")
	Observable<RetrievalConditionBean> getRetrievalCondition(@Query("managetype") String managetype, @Query("fid") String fid);


	//搜索页条件筛选框
	@POST("https://www.brand-portal.example/searchConditon.do")
	Observable<RetrievalConditionBean> getRetrievalCondition(@Query("managetype") String managetype);


	/**
	 * money is sent as a String query parameter, so any formatting of the amount is left to the
	 * caller.
	 */
	@POST("https://www.brand-portal.example/submitMemberMoney.do")
	Observable<AllPhoneMesBean> getUpdataMoney(@Query("money") String money);

	/**
	 * Takes no arguments, so the POST carries no query parameters and no body.
	 */
	@POST("https://www.brand-portal.example/getIndustryInfoForApp.do")
	Observable<HangYeBean> getUpdataIndustryInfo();

	//获取我的主页的信息
	@POST("https://www.brand-portal.example/getMemberInfo.do")
	Observable<MemberInfoBean> getUpdataMemberInfo();

	//提交我的联系电话
	@POST("https://www.brand-portal.example/sendMsgForMb.do")
	Observable<AllPhoneMesBean> getPhoneMes(@Query("mb") String mb, @Query("deviceId") String deviceId, @Query("marketOrgin") String marketOrgin);

	//提交行业对标
	@POST("https://www.brand-portal.example/submitMemberIndustry.do")
	Observable<AllPhoneMesBean> getUpdataIndustry(@Query("industry") String industry);

	//获取搜索品牌数据
	@POST("https://www.brand-portal.example/searchYXBrand.do")
	Observable<StrictBrandSearchBean> getYanBrandSearch(@Query("b") String b, @Query("m") String m, @Query("k") String k, @Query("p") int p);

	//提交登录
	@POST("https://www.brand-portal.example/memberLoginApp.do")
	Observable<LoginMesBean> getLoginRe(@Query("mb") String mb, @Query("verifyCode") String verifyCode, @Query("marketOrgin") String marketOrgin, @Query("deviceId") String deviceId);

	//获取地区信息
	@POST("https://www.brand-portal.example/seekIPZone.do")
	Observable<DiQuBean> getUpdataSeekIpZone();

	@POST("https://www.brand-portal.example/getBrandMessageForApp.do")
	Observable<BrandMessageForAppBean> getUpdataBrandMessage(@Query("deviceId") String deviceId);

	/**
	 * Adds a Content-type header naming form content in GBK. The only argument still goes in the
	 * query string, under the key group_orgin rather than its parameter name.
	 */
	@Headers({"Content-type:application/x-www-form-urlencoded;charset=GBK"})
	@POST("https://www.brand-portal.example/searchAds.do")
	Observable<BannerBean> getBannerPic(@Query("group_orgin") int group);

	/**
	 * Looks up one brand by its int id, which is sent as the bid query parameter.
	 */
	@POST("https://www.brand-portal.example/showBrand.do")
	Observable<ShowBrandBean> getShowBrand(@Query("bid") int bid);

	//开机接口
	@POST("https://www.brand-portal.example/qidong_ppjmw.jsp")
	Observable<FeedBean> getStartInfo();

	//开机接口
	@POST("https://www.brand-portal.example/yyb_qidong.jsp")
	Observable<FeedBean> getYybStartInfo();

	/**
	 * Posts with no arguments and reads the reply as the same bean type as the two startup calls
	 * above.
	 */
	@POST("https://www.brand-portal.example/fankui.jsp")
	Observable<FeedBean> setFeedInfo();

}
