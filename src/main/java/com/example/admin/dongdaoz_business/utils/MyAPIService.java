/*
 * Declares the Retrofit endpoints the app calls, each bound to a bean that the response body is
 * converted into. Nearly all are GET requests whose full address, query string included, is built
 * by the caller and passed through @Url, so actions such as inviting, cancelling or submitting an
 * evaluation are plain GETs too. Most return RxJava 1 Observables that send the request when
 * subscribed; getMydata returns a Call the caller must execute or enqueue itself.
 */
package com.example.admin.dongdaoz_business.utils;

import com.example.admin.dongdaoz_business.entity.AccountM;
import com.example.admin.dongdaoz_business.entity.BaseRes;
import com.example.admin.dongdaoz_business.entity.Category2;
import com.example.admin.dongdaoz_business.entity.ChildFragment1Bean;
import com.example.admin.dongdaoz_business.entity.ChildFragment1NewBean;
import com.example.admin.dongdaoz_business.entity.CompanyInfo;
import com.example.admin.dongdaoz_business.entity.CompanyInfoNew;
import com.example.admin.dongdaoz_business.entity.CompanyPosition;
import com.example.admin.dongdaoz_business.entity.CompanyPositionNew;
import com.example.admin.dongdaoz_business.entity.DaShangBean;
import com.example.admin.dongdaoz_business.entity.Fragment1Bean;
import com.example.admin.dongdaoz_business.entity.GetCompanyServe;
import com.example.admin.dongdaoz_business.entity.GetPicture;
import com.example.admin.dongdaoz_business.entity.Getdiqu;
import com.example.admin.dongdaoz_business.entity.HuanJing;
import com.example.admin.dongdaoz_business.entity.JobSearchBean;
import com.example.admin.dongdaoz_business.entity.LoadImageBean;
import com.example.admin.dongdaoz_business.entity.MyYaoQingBean;
import com.example.admin.dongdaoz_business.entity.NearbyTalents;
import com.example.admin.dongdaoz_business.entity.NewSImpleBean;
import com.example.admin.dongdaoz_business.entity.PingJiaBean;
import com.example.admin.dongdaoz_business.entity.PositionDetailBean;
import com.example.admin.dongdaoz_business.entity.PositionLeftBean;
import com.example.admin.dongdaoz_business.entity.PositionRightBean;
import com.example.admin.dongdaoz_business.entity.RenCaiDetail;
import com.example.admin.dongdaoz_business.entity.RencaiInfo;
import com.example.admin.dongdaoz_business.entity.RencaiPingjia;
import com.example.admin.dongdaoz_business.entity.RewardlevelBean;
import com.example.admin.dongdaoz_business.entity.SimpleBean;
import com.example.admin.dongdaoz_business.entity.UpDateLocationBean;
import com.example.admin.dongdaoz_business.entity.UploadBean;
import com.example.admin.dongdaoz_business.entity.Version2;
import com.example.admin.dongdaoz_business.entity.VideoResumeTalents;
import com.example.admin.dongdaoz_business.entity.XueLiBean;
import com.example.admin.dongdaoz_business.entity.YaoQingMianBean;

import java.util.HashMap;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Url;

import rx.Observable;

public interface MyAPIService {
    @GET
    Observable<AccountM> logionInfo(@Url String url);

    /**
     * Same PositionLeftBean as getLeftData, but as a Call for callers not using Rx.
     */
    @GET
    Call<PositionLeftBean> getMydata(@Url String url);

    @GET
    Observable<PositionLeftBean> getLeftData(@Url String url);

    @GET
    Observable<PositionRightBean> getRightData(@Url String url);

    /**
     * Getdiqu carries Getdiqu.ListEntity area entries, the type KeyAndValueUtilNew's city lookup
     * parses from cached JSON.
     */
    @GET
    Observable<Getdiqu> getGetdiqu(@Url String url);

    /**
     * BaseRes is also the result type of YaoQing, CancleYaoQing and QueRenWeiDao.
     */
    @GET
    Observable<BaseRes> getInfo(@Url String url);

    @GET
    Observable<SimpleBean> getInfoNew(@Url String url);

    @GET
    Observable<CompanyInfo> getCompanyInfo(@Url String url);

    /**
     * Emits the body as a String, which needs a converter on the Retrofit instance able to produce
     * String.
     */
    @GET
    Observable<String> getCityList(@Url String url);

    @GET
    Observable<GetPicture> getPicture(@Url String url);

    /**
     * Posts form-encoded fields to an absolute URL, so the Retrofit base URL is not used for this
     * call.
     */
    @FormUrlEncoded
    @POST("http://api.jobsite.example/upload.aspx")
    Observable<UploadBean> uploadlogo(@Field("parm") String param, @Field("memberguid") String memberguid, @Field("Logo") String Logo);

    /**
     * Same upload with caller-chosen fields: each map entry becomes one form field, and the
     * relative path is resolved against the Retrofit base URL.
     */
    @FormUrlEncoded
    @POST("upload.aspx?")
    Observable<UploadBean> uploadlogo2(@FieldMap HashMap<String, String> map);

    @GET
    Observable<CompanyPosition> getCompanyPosition(@Url String url);

    @GET
    Observable<Category2> getCategory(@Url String url);

    @GET
    Observable<CompanyInfoNew> getCompanyInfoNew(@Url String url);

    @GET
    Observable<GetCompanyServe> getCompanyServe(@Url String url);

    @GET
    Observable<CompanyPositionNew> getCompanyPositionNew(@Url String url);


    @GET
    Observable<Version2> getVersion(@Url String url);

    /**
     * Carries RewardlevelBean.DataBean entries, the type KeyAndValueUtilNew's reward lookups parse
     * from cached JSON.
     */
    @GET
    Observable<RewardlevelBean> getRewardLevel(@Url String url);

    @GET
    Observable<DaShangBean> getDaShang(@Url String url);

    //打赏充值
    @GET
    Observable<NewSImpleBean> DaShangChongZhi(@Url String url);


    @GET
    Observable<LoadImageBean> getLoadImg(@Url String url);

    /**
     * Returns the raw, unconverted body for responses no bean models; the caller must read or
     * close it.
     */
    @GET
    Observable<ResponseBody> getResponseBody(@Url String url);

    @GET
    Observable<JobSearchBean> getSearchJobName(@Url String url);


    /**
     * Fragment1Bean is shared with the appointment lists below (pending evaluation, pending
     * interview, interviewed); only the passed URL differs.
     */
    @GET
    Observable<Fragment1Bean> getFragment3Data(@Url String url);


    //找工作页面-推荐工作
    @GET
    Observable<ChildFragment1Bean> getTuiJianData(@Url String url);

    //找工作页面-推荐工作
    @GET
    Observable<ChildFragment1NewBean> getTuiJianDataNew(@Url String url);


    //邀请面试
    @GET
    Observable<BaseRes> YaoQing(@Url String url);


    /**
     * Wraps the body in a Response so the caller can also check the HTTP status code and headers.
     */
    @GET
    Observable<Response<ResponseBody>> getResponse(@Url String url);


    @GET
    Observable<HuanJing> getHuanjin(@Url String url);

    @GET
    Observable<XueLiBean> getXueLi(@Url String url);


    /**
     * getTalents, getHaveIcon, getNearByListData and getNearRenCai all parse into NearbyTalents
     * and differ only in the URL the caller passes.
     */
    @GET
    Observable<NearbyTalents> getTalents(@Url String s);


    @GET
    Observable<NearbyTalents> getHaveIcon(@Url String s);

    @GET
    Observable<NearbyTalents> getNearByListData(@Url String s);

    /**
     * Fetches position details into PositionDetailBean; the endpoint and any position id come
     * entirely from the passed URL.
     */
    @GET
    Observable<PositionDetailBean> getUpDatePositionDetail(@Url String s);

    //更新坐标
    @GET
    Observable<UpDateLocationBean> updateLastLocation(@Url String url);


    //预约-待评价
    @GET
    Observable<Fragment1Bean> getDaiPingJiaData(@Url String url);


    //预约-待面试-待确认
    @GET
    Observable<Fragment1Bean> getShouDaoYuYueList(@Url String url);

    //预约-已面试
    @GET
    Observable<Fragment1Bean> getYiMianShiList(@Url String url);


    //获取评价key和value
    @GET
    Observable<PingJiaBean> getPingJiaKeyAndValue(@Url String url);


    //提交评价
    @GET
    Observable<NewSImpleBean> SubmitPingJia(@Url String url);

    //邀请列表
    @GET
    Observable<MyYaoQingBean> getYaoQingList(@Url String url);

    //邀请列表面试
    @GET
    Observable<YaoQingMianBean> getYaoQingMianshiList(@Url String url);


    //取消邀约
    @GET
    Observable<BaseRes> CancleYaoQing(@Url String url);

    //确认未到
    @GET
    Observable<BaseRes> QueRenWeiDao(@Url String url);


    //视频简历
    @GET
    Observable<VideoResumeTalents> getVideoResumeTalents(@Url String s);

    //获取应聘者信息
    @GET
    Observable<RencaiInfo> getRenCaiinfo(@Url String s);

    //获取人材评价信息
    @GET
    Observable<RencaiPingjia> getRencaiPingjia(@Url String s);

    //获取人材详情
    @GET
    Observable<RenCaiDetail> getRenCaiDetail(@Url String s);

    //附近的人材
    @GET
    Observable<NearbyTalents> getNearRenCai(@Url String s);

}
