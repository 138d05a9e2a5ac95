/*
 * Wraps each request method inherited from AllDataModel in a listener-based form. Each public
 * method takes the request arguments plus a ReturnDataListener, builds an anonymous RxJava
 * Observer, and passes both to the inherited overload of the same name. When a response arrives,
 * onNext screens it: it must be non-null, and for most methods its code must be "200". Only then
 * is the bean handed to the listener; anything else, and every onError, shows the same fixed short
 * toast instead. Only getUpdataMessageInfo tells its listener about failures, and no state or
 * subscription is kept between calls.
 */
package com.dortera.ppjmw.mvp.presenter;

import com.dortera.ppjmw.mvp.contract.ReturnDataListener;
import com.dortera.ppjmw.mvp.model.AllDataModel;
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
import com.dortera.ppjmw.util.UIUtils;
import com.dortera.ppjmw.util.dialog.LoadingDialog;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Holds no fields and builds a fresh Observer for every call, so overlapping requests do not
 * interfere through this class.
 */
public class AllDataPresenter extends AllDataModel {
    /**
     * Forwards all seven strings unchanged and in the same order to the inherited overload; the
     * listener receives the AllPhoneMesBean only when its code is exactly "200".
     */
    public void getUserAvmsgforBrand2(String isNeedCertCode, String m_name, String m_content, String m_mb, String industryId,String cost, String zone, final ReturnDataListener<AllPhoneMesBean> listener){
        // The trailing Observer argument selects the inherited AllDataModel overload rather than
        // this method, so the call does not recurse.
        getUserAvmsgforBrand2(isNeedCertCode, m_name,m_content, m_mb, industryId, cost, zone,new Observer<AllPhoneMesBean>() {
            // The Disposable is dropped here, so nothing in this class can cancel the request once
            // it has started.
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(AllPhoneMesBean allPhoneMesBean) {
                // A null item and a non-"200" code end the same way: one toast and no listener
                // call, so the caller cannot tell these cases apart from a network error.
                if (allPhoneMesBean != null){
                    // Putting the literal first keeps a null code from throwing: code "200"
                    // reaches the listener, while "500" or null fall through to the toast.
                    if ("200".equals(allPhoneMesBean.getCode())){
                        listener.onResultData(allPhoneMesBean);
                    }else {
                        UIUtils.toast("数据错误:",false);
                    }

                }else {
                    UIUtils.toast("数据错误:",false);
                }

            }

            // Errors are not passed on: the listener is never invoked for them, and the Throwable
            // itself is neither shown nor logged here.
            @Override
            public void onError(Throwable e) {
                UIUtils.toast("数据错误:",false);
            }

            // Nothing happens on completion, so a stream that completes without emitting leaves
            // the listener uncalled and shows no toast.
            @Override
            public void onComplete() {

            }
        });
    }
    /**
     * group is forwarded as an int with no range check; the BannerBean goes to the listener only
     * on code "200".
     */
    public void getGroupBanner(int group, final ReturnDataListener<BannerBean> listener){
        getGroupBanner(group, new Observer<BannerBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BannerBean bannerBean) {
                if (bannerBean != null){
                    if ("200".equals(bannerBean.getCode())){
                        listener.onResultData(bannerBean);
                    }else {
                        UIUtils.toast("数据错误:",false);
                    }
                }else {
                    UIUtils.toast("数据错误:",false);
                }

            }

            @Override
            public void onError(Throwable e) {
                UIUtils.toast("数据错误:",false);
            }

            @Override
            public void onComplete() {

            }
        });
    }
    /**
     * Sends only managetype; the Observer body is identical to the two-argument overload below, so
     * a change to the screening rule must be made in both.
     */
    public void getRetrievalCondition(String managetype,final ReturnDataListener<RetrievalConditionBean> listener){
        getRetrievalCondition(managetype, new Observer<RetrievalConditionBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(RetrievalConditionBean retrievalConditionBean) {
                if (retrievalConditionBean != null){
                    if ("200".equals(retrievalConditionBean.getCode())){
                        listener.onResultData(retrievalConditionBean);
                    }else {
                        UIUtils.toast("数据错误:",false);
                    }
                }else {
                    UIUtils.toast("数据错误:",false);
                }
            }

            @Override
            public void onError(Throwable e) {
                UIUtils.toast("数据错误:",false);
            }

            @Override
            public void onComplete() {

            }
        });
    }
    /**
     * This overload adds fatherid; the version above sends only managetype. Both share the same "200"
     * filter.
     */
    public void getRetrievalCondition(String managetype, String fatherid, final ReturnDataListener<RetrievalConditionBean> listener){
        // The extra fatherid is passed through unchanged, between managetype and the Observer.
        getRetrievalCondition(managetype, fatherid,new Observer<RetrievalConditionBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(RetrievalConditionBean retrievalConditionBean) {
                if (retrievalConditionBean != null){
                    if ("200".equals(retrievalConditionBean.getCode())){
                        listener.onResultData(retrievalConditionBean);
                    }else {
                        UIUtils.toast("数据错误:",false);
                    }
                }else {
                    UIUtils.toast("数据错误:",false);
                }
            }

            @Override
            public void onError(Throwable e) {
                UIUtils.toast("数据错误:",false);
            }

            @Override
            public void onComplete() {

            }
        });
    }
    /**
     * Only this method closes a loading dialog. A null dialog is allowed.
     */
    public void getBrandSearch(final LoadingDialog mDialog,String industryId, String subIndustryId, String amount, String keyword, int currentpage, String pageSize, final ReturnDataListener<BrandSearchBean> listener){
        // The dialog is not forwarded but captured by the Observer; the other arguments go through
        // in order, with currentpage as an int and pageSize as a string.
        getBrandSearch(industryId, subIndustryId,amount, keyword, currentpage, pageSize, new Observer<BrandSearchBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BrandSearchBean brandSearchBean) {
                // Dismissal comes before the result checks, so the dialog closes whichever branch
                // follows, including a null bean or a bad code.
                if (  mDialog != null){
                    mDialog.dismiss();
                }

                if (brandSearchBean != null){
                    // This explicit null test plus equals gives the same outcome as the
                    // "200".equals form used elsewhere: a null code ends in the toast.
                    if (brandSearchBean.getCode() != null){
                        if (brandSearchBean.getCode().equals("200")){
                            listener.onResultData(brandSearchBean);
                        }else {
                            UIUtils.toast("数据错误:",false);
                        }
                    }else {
                        UIUtils.toast("数据错误:",false);
                    }
                }else {
                    UIUtils.toast("数据错误:",false);
                }
            }

            @Override
            public void onError(Throwable e) {
                // The dialog is also dismissed on error, so onNext and onError are the two paths
                // that close it.
                if (  mDialog != null){
                    mDialog.dismiss();
                }
                UIUtils.toast("数据错误:",false);
            }

            // Completion does not dismiss the dialog, so a stream that ends with no item and no
            // error leaves it showing.
            @Override
            public void onComplete() {

            }
        });
    }
    /**
     * cur is an int and the other three parameters are strings; the StrictBrandSearchBean reaches
     * the listener only on code "200".
     */
    public void getYanBrandSearch(String pid, String keywords, String star, int cur, final ReturnDataListener<StrictBrandSearchBean> listener){
        getYanBrandSearch(pid, keywords, star, cur, new Observer<StrictBrandSearchBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(StrictBrandSearchBean strictBrandSearchBean) {
                if (strictBrandSearchBean != null ){
                    if ("200".equals(strictBrandSearchBean.getCode())){
                        listener.onResultData(strictBrandSearchBean);
                    }else {
                        UIUtils.toast("数据错误:",false);
                    }
                }else {
                    UIUtils.toast("数据错误:",false);

                }
            }

            @Override
            public void onError(Throwable e) {
                UIUtils.toast("数据错误:",false);

            }

            @Override
            public void onComplete() {

            }
        });
    }
    /**
     * bid is forwarded as an int; the ShowBrandBean is delivered only on code "200".
     */
    public void getShowBrand(int bid, final ReturnDataListener<ShowBrandBean> listener){
        getShowBrand(bid, new Observer<ShowBrandBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ShowBrandBean showBrandBean) {
                if (showBrandBean != null){
                    if ("200".equals(showBrandBean.getCode())){
                        listener.onResultData(showBrandBean);
                    }else {
                        UIUtils.toast("数据错误:",false);
                    }
                }else {
                    UIUtils.toast("数据错误:",false);
                }
            }

            @Override
            public void onError(Throwable e) {
                UIUtils.toast("数据错误:",false);

            }

            @Override
            public void onComplete() {

            }
        });
    }
    /**
     * Unlike most methods here, the login response is not screened by its code.
     */
    public void getLoginRe(String mb, String verifyCode, final ReturnDataListener<LoginMesBean> listener){
        getLoginRe(mb, verifyCode, new Observer<LoginMesBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(LoginMesBean loginMesBean) {
                // Any non-null LoginMesBean reaches the listener whatever its code, so every reply
                // uses the same callback and judging the code is left to the listener.
                if (loginMesBean != null ){
                    listener.onResultData(loginMesBean);
                }else {
                    UIUtils.toast("数据错误:",false);
                }
            }

            @Override
            public void onError(Throwable e) {
                UIUtils.toast("数据错误:",false);
            }

            @Override
            public void onComplete() {

            }
        });
    }
    /**
     * Same shape as the login call but with the "200" check, so here only a successful
     * AllPhoneMesBean reaches the listener.
     */
    public void getPhoneMes(String mb, final ReturnDataListener<AllPhoneMesBean> listener){
        getPhoneMes(mb, new Observer<AllPhoneMesBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(AllPhoneMesBean allPhoneMesBean) {
                if (allPhoneMesBean != null ){
                    if ("200".equals(allPhoneMesBean.getCode())){
                        listener.onResultData(allPhoneMesBean);
                    }else {
                        UIUtils.toast("数据错误:",false);

                    }

                }else {
                    UIUtils.toast("数据错误:",false);

                }
            }

            @Override
            public void onError(Throwable e) {
                UIUtils.toast("数据错误:",false);
            }

            @Override
            public void onComplete() {

            }
        });
    }
    /**
     * industryid is sent as a string; the reply type is AllPhoneMesBean, shared with several other
     * calls, and is delivered only on "200".
     */
    public void getUpdataIndustry(String industryid, final ReturnDataListener<AllPhoneMesBean> listener){
        getUpdataIndustry(industryid, new Observer<AllPhoneMesBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(AllPhoneMesBean allPhoneMesBean) {
                if (allPhoneMesBean != null){
                    if ("200".equals(allPhoneMesBean.getCode())){
                        listener.onResultData(allPhoneMesBean);
                    }else {
                        UIUtils.toast("数据错误:",false);
                    }
                }else {
                    UIUtils.toast("数据错误:",false);
                }
            }

            @Override
            public void onError(Throwable e) {
                UIUtils.toast("数据错误:",false);
            }

            @Override
            public void onComplete() {

            }
        });
    }
    /**
     * money is forwarded as a string with no parsing or format check here; delivery again requires
     * code "200".
     */
    public void getUpdataMoney(String money, final ReturnDataListener<AllPhoneMesBean> listener){
        getUpdataMoney(money, new Observer<AllPhoneMesBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(AllPhoneMesBean allPhoneMesBean) {
                if (allPhoneMesBean != null){
                    if ("200".equals(allPhoneMesBean.getCode())){
                        listener.onResultData(allPhoneMesBean);
                    }else {
                        UIUtils.toast("数据错误:",false);
                    }
                }else {
                    UIUtils.toast("数据错误:",false);
                }
            }

            @Override
            public void onError(Throwable e) {
                UIUtils.toast("数据错误:",false);

            }

            @Override
            public void onComplete() {

            }
        });
    }
    /**
     * The RegionBean body is passed to the model as given; this class neither reads nor changes
     * it.
     */
    public void getUpdataUserProperty(RegionBean body, final ReturnDataListener<AllPhoneMesBean> listener){
        getUpdataUserProperty(body, new Observer<AllPhoneMesBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(AllPhoneMesBean allPhoneMesBean) {
                if (allPhoneMesBean != null){
                    if ("200".equals(allPhoneMesBean.getCode())){
                        listener.onResultData(allPhoneMesBean);
                    }else {
                        UIUtils.toast("数据错误:",false);
                    }
                }else {
                    UIUtils.toast("数据错误:",false);
                }

            }

            @Override
            public void onError(Throwable e) {
                UIUtils.toast("数据错误:",false);
            }

            @Override
            public void onComplete() {

            }
        });
    }
    /**
     * Takes no request arguments, only the listener; MemberInfoBean is delivered only on code
     * "200".
     */
    public void getUpdataMemberInfo(final ReturnDataListener<MemberInfoBean> listener){
        getUpdataMemberInfo(new Observer<MemberInfoBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(MemberInfoBean memberInfoBean) {
                if (memberInfoBean != null){
                    if ("200".equals(memberInfoBean.getCode())){
                        listener.onResultData(memberInfoBean);
                    }else {
                        UIUtils.toast("数据错误:",false);
                    }
                }else {
                    UIUtils.toast("数据错误:",false);
                }

            }

            @Override
            public void onError(Throwable e) {
                UIUtils.toast("数据错误:",false);

            }

            @Override
            public void onComplete() {

            }
        });
    }
    /**
     * Sends no arguments from this layer and, like the getters, delivers the FeedBean only when
     * its code is "200".
     */
    public  void setFeedInfo(final ReturnDataListener<FeedBean> listener){
        setFeedInfo(new Observer<FeedBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(FeedBean feedBean) {
                if (feedBean != null){
                    if ("200".equals(feedBean.getCode())){
                        listener.onResultData(feedBean);
                    }else {
                        UIUtils.toast("数据错误:",false);
                    }
                }else {
                    UIUtils.toast("数据错误:",false);
                }

            }

            @Override
            public void onError(Throwable e) {
                UIUtils.toast("数据错误:",false);
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Shares FeedBean with setFeedInfo but skips the code check.
     */
    public  void getStartInfo(final ReturnDataListener<FeedBean> listener){
        getStartInfo(new Observer<FeedBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(FeedBean feedBean) {
                // Any non-null FeedBean is delivered, so unlike setFeedInfo, a non-"200" code
                // still reaches the listener here.
                if (feedBean != null){
                     listener.onResultData(feedBean);
                }else {
                    UIUtils.toast("数据错误:",false);
                }

            }

            @Override
            public void onError(Throwable e) {
                UIUtils.toast("数据错误:",false);
            }

            @Override
            public void onComplete() {

            }
        });
    }
    /**
     * Handles its response exactly like getStartInfo; the two differ only in which inherited
     * request method they call.
     */
    public  void getYybStartInfo(final ReturnDataListener<FeedBean> listener){
        getYybStartInfo(new Observer<FeedBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(FeedBean feedBean) {
                if (feedBean != null){
                    listener.onResultData(feedBean);
                }else {
                    UIUtils.toast("数据错误:",false);
                }

            }

            @Override
            public void onError(Throwable e) {
                UIUtils.toast("数据错误:",false);
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * bid is an int while m_content is a String. Both are forwarded as given, with no range
     * check.
     */
    public void getUserAvmsgforBrand(String isNeedCertCode, String m_name, int bid, String m_content, String m_mb, final ReturnDataListener<AllPhoneMesBean> listener){
        // Arguments reach the model in this order: isNeedCertCode, m_name, bid, m_content, m_mb;
        // the reply is delivered only on "200".
        getUserAvmsgforBrand(isNeedCertCode, m_name, bid, m_content, m_mb, new Observer<AllPhoneMesBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(AllPhoneMesBean allPhoneMesBean) {
                if (allPhoneMesBean != null){
                    if ("200".equals(allPhoneMesBean.getCode())){
                        listener.onResultData(allPhoneMesBean);
                    }else {
                        UIUtils.toast("数据错误:",false);
                    }

                }else {
                    UIUtils.toast("数据错误:",false);
                }

            }

            @Override
            public void onError(Throwable e) {
                UIUtils.toast("数据错误:",false);
            }

            @Override
            public void onComplete() {

            }
        });
    }
    /**
     * HangYeBean replies are delivered whenever they are non-null, with no code check.
     */
    public void getUpdataIndustryInfo(final ReturnDataListener<HangYeBean> listener){
        getUpdataIndustryInfo(new Observer<HangYeBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(HangYeBean hangYeBean) {
                if (hangYeBean != null){
                    listener.onResultData(hangYeBean);
                }else {
                    UIUtils.toast("数据错误:",false);
                }
            }

            @Override
            public void onError(Throwable e) {
                UIUtils.toast("数据错误:",false);
            }

            @Override
            public void onComplete() {

            }
        });
    }
    /**
     * DiQuBean replies are likewise passed on whenever they are non-null, whatever their code.
     */
    public void getUpdataSeekIpZone(final ReturnDataListener<DiQuBean> listener){
        getUpdataSeekIpZone(new Observer<DiQuBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(DiQuBean diQuBean) {
                if (diQuBean != null){
                    listener.onResultData(diQuBean);
                }else {
                    UIUtils.toast("数据错误:",false);
                }
            }

            @Override
            public void onError(Throwable e) {
                UIUtils.toast("数据错误:",false);
            }

            @Override
            public void onComplete() {

            }
        });
    }
    /**
     * The same null-only screen applies to BrandMessageForAppBean.
     */
    public void getUpdataBrandMessage(final ReturnDataListener<BrandMessageForAppBean> listener){
        getUpdataBrandMessage(new Observer<BrandMessageForAppBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BrandMessageForAppBean brandMessageForAppBean) {
                if (brandMessageForAppBean != null){
                    listener.onResultData(brandMessageForAppBean);
                }else {
                    UIUtils.toast("数据错误:",false);
                }
            }

            @Override
            public void onError(Throwable e) {
                UIUtils.toast("数据错误:",false);
            }

            @Override
            public void onComplete() {

            }
        });
    }

    // Status passed to the listener: 0 = ok, 1 = empty response, 2 = request failed
    public void getUpdataMessageInfo(long messageid, final ReturnDataListener.ReturnListener<MessageInfoBean> listener){
        // Uses the two-argument ReturnListener so failures reach the caller too; each onNext or
        // onError branch calls the listener exactly once.
        getUpdataMessageInfo(messageid, new Observer<MessageInfoBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(MessageInfoBean messageInfoBean) {
                // There is no code check: a non-null bean delivered with status 0 may still carry
                // a non-"200" code.
                if (messageInfoBean != null){
                    listener.onResultData(messageInfoBean,0);
                }else {
                    // The listener is called with a null bean before the toast, so it must handle
                    // a null first argument when the status is 1.
                    listener.onResultData(null,1);
                    UIUtils.toast("数据错误:",false);
                }
            }

            @Override
            public void onError(Throwable e) {
                // Status 2 also comes with a null bean; the Throwable is not passed on, so the
                // listener sees only the number.
                listener.onResultData(null,2);
                UIUtils.toast("数据错误:",false);
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
