package com.ralvovo.aileyun.api;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.ralvovo.ileyunlibrary.bean.ArticleReadRequest;
import com.ralvovo.ileyunlibrary.bean.request.BannerRequest;
import com.ralvovo.ileyunlibrary.bean.request.CMSArticleRequest;
import com.ralvovo.ileyunlibrary.bean.request.CMSRequest;
import com.ralvovo.ileyunlibrary.bean.request.LoginRequest;
import com.ralvovo.ileyunlibrary.bean.request.NotificationRequest;
import com.ralvovo.ileyunlibrary.bean.request.UpdateUserInfoRequest;
import com.ralvovo.ileyunlibrary.bean.request.UploadUmengRequest;
import com.ralvovo.ileyunlibrary.bean.request.UrlRequest;
import com.ralvovo.ileyunlibrary.bean.request.VerifyCode;
import com.ralvovo.ileyunlibrary.bean.request.WxBindRequest;
import com.ralvovo.ileyunlibrary.bean.request.WxBindRequestOpenId;
import com.ralvovo.ileyunlibrary.http.HttpManager;

import io.reactivex.observers.d_2;
import io.reactivex.z;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.b0;
import okhttp3.h0;

import retrofit2.Retrofit;
import retrofit2.p;

/**
 * Static facade over the Retrofit service. Every request method is static and dereferences the
 * shared service and helper. getInstance must therefore have run and built the service first;
 * otherwise each method fails with a NullPointerException.
 */
public class PatientApi {

    /**
     * Created lazily on the first getInstance call and never replaced. It holds no state of its
     * own, since all data lives in the static fields.
     */
    private static PatientApi instance;
    /**
     * Built once, from the first non-null Retrofit. Later getInstance calls, even with another
     * context, keep this service.
     */
    private static ApiService service;
    /**
     * Reassigned from HeaderInterceptor on every getInstance call, unlike the service, which is
     * assigned only once.
     */
    private static HttpManager helper;

    // Serializes the given object as a JSON request body.
    private static RequestBody toRequestBody(Object obj) {
        // A new Gson per call uses default settings, so null bean fields and null map values are
        // left out of the JSON rather than written as null. For example, getCmsList passes a null
        // stick, so no stick key is sent at all.
        String json = new Gson().toJson(obj);
        // Every JSON body carries this content type, including the bodies that are just an empty
        // object.
        return RequestBody.create(MediaType.i("application/json; charset=utf-8"), json);
    }

    /**
     * Calling this again refreshes the helper, but the service is only created while it is still
     * null and the Retrofit returned for the context is non-null.
     */
    public static PatientApi getInstance(Context context) {
        if (instance == null) {
            instance = new PatientApi();
        }
        helper = HeaderInterceptor.getInstance();
        // The base URL is fixed here. Because the service is created once, a different URL would
        // only take effect before the first successful creation.
        Retrofit retrofit = helper.getRetrofit(context, "https://patient.example/hc-patient/");
        // If getRetrofit returns null, the service stays unset and the next getInstance call tries
        // again.
        if (retrofit != null && service == null) {
            service = retrofit.create(ApiService.class);
        }
        return instance;
    }

    /**
     * Same request as getCmsPage with no stick filter, so the body has no stick field.
     */
    public static void getCmsList(d_2<p<h0>> observer, String channelCode) {
        getCmsPage(observer, channelCode, null);
    }

    public static void getCmsPage(d_2<p<h0>> observer,String channelCode,Boolean stick) {
        z observable = service.getCmsPage(toRequestBody(new CMSRequest(channelCode,stick)));
        helper.subscribe(observable,observer);
    }

    public static void queryMenstruationDate(d_2<p<h0>> observer, String menstruationDate) {
        // fastjson's JSONObject is a Map, so Gson writes it as a plain JSON object, e.g.
        // {"menstruationDate":"2020-01-01"}. A null date leaves the body as {}.
        JSONObject params = new JSONObject();
        params.put("menstruationDate", menstruationDate);
        z observable = service.queryMenstruationDate(toRequestBody(params));
        helper.subscribe(observable, observer);
    }

    public static void updateUserInfo(d_2<p<h0>> observer, String name, String nickname, Integer sex, String birthDay, String cardType,
                                      String cardNumber) {
        z observable = service.updateUserInfo(toRequestBody(new UpdateUserInfoRequest(name, nickname, sex, birthDay, cardType, cardNumber)));
        helper.subscribe(observable, observer);
    }

    public static void updateNickAndHead(d_2<p<h0>> observer,String nickname,String headPath) {
        JSONObject params = new JSONObject();
        params.put("nickName", nickname);
        params.put("headPath", headPath);
        z observable = service.updateNickAndHead(toRequestBody(params));
        helper.subscribe(observable, observer);
    }

    public static void getUserDetail(d_2<p<h0>> observer) {
        z observable = service.getUserDetail();
        helper.subscribe(observable, observer);
    }

    public static void login(d_2<p<h0>> observer, String mobile, String appType, String platform, String code) {
        z observable = service.login(toRequestBody(new LoginRequest(mobile, appType, platform, code)));
        helper.subscribe(observable, observer);
    }

    public static void sendVerifyCode(d_2<p<h0>> observer, String mobile) {
        z observable = service.sendVerifyCode(toRequestBody(new VerifyCode(mobile)));
        helper.subscribe(observable, observer);
    }

    public static void getVersion(d_2<p<h0>> observer) {
        z observable = service.getVersion();
        helper.subscribe(observable, observer);
    }

    /**
     * Longitude goes out under the key "lng". Both values are Double, so they are sent as JSON
     * numbers: lon 120.5 becomes "lng":120.5. A null coordinate drops its key.
     */
    public static void reportLocation(d_2<p<h0>> observer, Double lon, Double lat ) {
        JSONObject params = new JSONObject();
        params.put("lng", lon);
        params.put("lat", lat);
        z observable = service.reportLocation(toRequestBody(params));
        helper.subscribe(observable, observer);
    }

    public static void uploadUmengInfo(d_2<p<h0>> observer, String deviceToken, String appType, String platform) {
        z observable = service.uploadUmengInfo(toRequestBody(new UploadUmengRequest(deviceToken, appType, platform)));
        helper.subscribe(observable, observer);
    }

    public static void logout(d_2<p<h0>> observer) {
        z observable = service.logout();
        helper.subscribe(observable, observer);
    }

    public static void getHomeData(d_2<p<h0>> observer) {
        z observable = service.getHomeData();
        helper.subscribe(observable, observer);
    }

    public static void getLoginInfo(d_2<p<h0>> observer) {
        z observable = service.getLoginInfo();
        helper.subscribe(observable, observer);
    }

    /**
     * Unlike savePregnancySetting, this sends the record id and the age. The date is sent under
     * "menstruationDate".
     */
    public static void updatePregnancyRecord(d_2<p<h0>> observer, Long id, Integer pregnantTypeId, Integer age, Integer cycle, Integer keepDays, String date) {
        JSONObject params = new JSONObject();
        params.put("id", id);
        params.put("pregnantTypeId", pregnantTypeId);
        params.put("age", age);
        params.put("cycle", cycle);
        params.put("keepDays", keepDays);
        params.put("menstruationDate", date);
        z observable = service.updatePregnancyRecord(toRequestBody(params));
        helper.subscribe(observable, observer);
    }

    public static void getConfig(d_2<p<h0>> observer) {
        JSONObject params = new JSONObject();
        // With no keys put, the body is the empty object {}, not an empty request body.
        z observable = service.getConfig(toRequestBody(params));
        helper.subscribe(observable, observer);
    }

    public static void checkPhoneBind(d_2<p<h0>> observer, String mobile, String appType) {
        // These values go to the service as separate arguments, not inside a JSON body.
        z observable = service.checkPhoneBind(mobile, appType);
        helper.subscribe(observable, observer);
    }

    public static void queryPair(d_2<p<h0>> observer, String first, String second) {
        z observable = service.queryPair(first, second);
        helper.subscribe(observable, observer);
    }

    public static void bindWechat(d_2<p<h0>> observer, String mobile, String code, String openId, String appType, String oauthType, String nickName) {
        z observable = service.bindWechat(toRequestBody(new WxBindRequest(mobile, code, openId, appType, oauthType, nickName)));
        helper.subscribe(observable, observer);
    }

    public static void loginOauth(d_2<p<h0>> observer, String openId, String appType, String oauthType) {
        JSONObject params = new JSONObject();
        params.put("openId", openId);
        params.put("appType", appType);
        params.put("oauthType", oauthType);
        z observable = service.loginOauth(toRequestBody(params));
        helper.subscribe(observable, observer);
    }

    public static void bindWechatOpenId(d_2<p<h0>> observer, String openId, String userId, String userName) {
        z observable = service.bindWechatOpenId(toRequestBody(new WxBindRequestOpenId(openId, userId, userName)));
        helper.subscribe(observable, observer);
    }

    public static void getUserByToken(d_2<p<h0>> observer, String token) {
        JSONObject params = new JSONObject();
        params.put("token", token);
        z observable = service.getUserByToken(token);
        helper.subscribe(observable, observer);
    }

    public static void getServerTime(d_2<p<h0>> observer) {
        z observable = service.getServerTime();
        helper.subscribe(observable, observer);
    }

    public static void getModuleList(d_2<p<h0>> observer, String moduleType, Integer pageNum, Integer pageSize) {
        JSONObject params = new JSONObject();
        params.put("moduleType", moduleType);
        params.put("pageSize", pageSize);
        params.put("pageNum", pageNum);
        z observable = service.getModuleList(toRequestBody(params));
        helper.subscribe(observable, observer);
    }

    public static void getBannerList(d_2<p<h0>> observer) {
        z observable = service.getBannerList();
        helper.subscribe(observable, observer);
    }

    public static void getPregnancyInfo(d_2<p<h0>> observer) {
        z observable = service.getPregnancyInfo();
        helper.subscribe(observable, observer);
    }

    public static void getMemberList(d_2<p<h0>> observer) {
        z observable = service.getMemberList();
        helper.subscribe(observable, observer);
    }

    /**
     * Any null argument is left out of the body, so the server sees a missing field rather than a
     * null value.
     */
    public static void addMember(d_2<p<h0>> observer, String realName, Integer sex, String birthDay, String certificateType, String certificateNo, String nickName, String headPath) {
        JSONObject params = new JSONObject();
        params.put("realName", realName);
        params.put("sex", sex);
        params.put("birthDay", birthDay);
        params.put("certificateType", certificateType);
        params.put("certificateNo", certificateNo);
        params.put("nickName", nickName);
        params.put("headPath", headPath);
        z observable = service.addMember(toRequestBody(params));
        helper.subscribe(observable, observer);
    }

    /**
     * The coordinates are Strings here, so they are sent as JSON strings, e.g. "lng":"120.5".
     * reportLocation sends numbers instead.
     */
    public static void getNearbyUnits(d_2<p<h0>> observer, String areaCode,String longitude,String latitude) {
        JSONObject params = new JSONObject();
        params.put("areaCode", areaCode);
        params.put("lng", longitude);
        params.put("lat", latitude);
        z observable = service.getNearbyUnits(toRequestBody(params));
        helper.subscribe(observable, observer);
    }

    public static void searchUnits(d_2<p<h0>> observer, Integer pageNum, Integer pageSize, String searchName, Long unitId, String areaCode, JSONObject opType, JSONObject screen) {
        JSONObject params = new JSONObject();
        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);
        params.put("searchName", searchName);
        params.put("unitId", unitId);
        params.put("areaCode", areaCode);
        // The nested JSONObjects are written as nested objects inside the body. A null one drops
        // its key.
        params.put("opType", opType);
        params.put("sceen", screen);
        z observable = service.searchUnits(toRequestBody(params));
        helper.subscribe(observable, observer);
    }

    public static void searchModuleList(d_2<p<h0>> observer, Integer pageNum, Integer pageSize, String moduleType, String searchWords) {
        JSONObject params = new JSONObject();
        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);
        params.put("moduleType", moduleType);
        params.put("searchWords", searchWords);
        z observable = service.searchModuleList(toRequestBody(params));
        helper.subscribe(observable, observer);
    }

    public static void getHospitalByArea(d_2<p<h0>> observer, String provinceCode) {
        JSONObject params = new JSONObject();
        // The province code is sent under the key "areaCode".
        params.put("areaCode", provinceCode);
        z observable = service.getHospitalByArea(toRequestBody(params));
        helper.subscribe(observable, observer);
    }

    /**
     * Argument order is pageNum, pageSize, code, while queryByCode takes code first. Both send the
     * same three keys, so mixing up the order at a call site still compiles when the types line
     * up.
     */
    public static void getArticlesByCode(d_2<p<h0>> observer, Integer pageNum, Integer pageSize, String code) {
        JSONObject params = new JSONObject();
        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);
        params.put("code", code);
        z observable = service.getArticlesByCode(toRequestBody(params));
        helper.subscribe(observable, observer);
    }

    public static void queryByCode(d_2<p<h0>> observer, String code, Integer pageNum, Integer pageSize) {
        JSONObject params = new JSONObject();
        params.put("code", code);
        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);
        z observable = service.queryByCode(toRequestBody(params));
        helper.subscribe(observable, observer);
    }

    public static void getArticlePage(d_2<p<h0>> observer, Integer pageNum, Integer pageSize,Integer articleClass) {
        // Same request type as searchArticlePage, with the last two constructor arguments null,
        // which Gson leaves out of the JSON.
        z observable = service.getArticlePage(toRequestBody(new CMSArticleRequest(pageNum, pageSize,articleClass,null,null)));
        helper.subscribe(observable, observer);
    }

    public static void getCategoryList(d_2<p<h0>> observer) {
        z observable = service.getCategoryList();
        helper.subscribe(observable, observer);
    }

    /**
     * Callers pass pageSize before pageNum here and in getHospitalList, the reverse of most paged
     * methods in this class.
     */
    public static void getDoctorList(d_2<p<h0>> observer, String areaCode, Integer sortType, Integer consultType, Integer pageSize, Integer pageNum) {
        JSONObject params = new JSONObject();
        params.put("areaCode", areaCode);
        params.put("sortType", sortType);
        params.put("consultType", consultType);
        params.put("pageSize", pageSize);
        params.put("pageNum", pageNum);
        z observable = service.getDoctorList(toRequestBody(params));
        helper.subscribe(observable, observer);
    }

    public static void getCurrentStatus(d_2<p<h0>> observer) {
        JSONObject params = new JSONObject();
        z observable = service.getCurrentStatus();
        helper.subscribe(observable, observer);
    }

    public static void getDictionary(d_2<p<h0>> observer, String type) {
        z observable = service.getDictionary(type);
        helper.subscribe(observable, observer);
    }

    /**
     * The id argument is sent under the key "userId".
     */
    public static void verifyUserCode(d_2<p<h0>> observer, Long id, String code) {
        JSONObject params = new JSONObject();
        params.put("userId", id);
        params.put("code", code);
        z observable = service.verifyUserCode(toRequestBody(params));
        helper.subscribe(observable, observer);
    }

    public static void getCommentList(d_2<p<h0>> observer, Integer pageNum, Integer pageSize) {
        JSONObject params = new JSONObject();
        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);
        z observable = service.getCommentList(toRequestBody(params));
        helper.subscribe(observable, observer);
    }

    /**
     * watchTime is a primitive and is always written, with 0 sent as 0. The two ids are boxed and
     * are dropped from the body when null.
     */
    public static void recordWatchTime(d_2<p<h0>> observer, Long userId, Long memberId, int watchTime) {
        JSONObject params = new JSONObject();
        params.put("userId", userId);
        params.put("memberId", memberId);
        params.put("watchTime", watchTime);
        z observable = service.recordWatchTime(toRequestBody(params));
        helper.subscribe(observable, observer);
    }

    /**
     * Sends {} as the body, like getConfig.
     */
    public static void getCourseList(d_2<p<h0>> observer) {
        JSONObject params = new JSONObject();
        z observable = service.getCourseList(toRequestBody(params));
        helper.subscribe(observable, observer);
    }

    // Only the first argument is sent to the server.
    public static void getBannerDetail(d_2<p<h0>> observer, int unitType, int pageNum, int pageSize) {
        z observable = service.getBannerDetail(unitType);
        helper.subscribe(observable, observer);
    }

    public static void getServiceList(d_2<p<h0>> observer) {
        z observable = service.getServiceList();
        helper.subscribe(observable, observer);
    }

    /**
     * The multipart part is passed straight to the service and does not go through toRequestBody.
     */
    public static void uploadFile(d_2<p<h0>> observer, b0.c_2 part) {
        z observable = service.uploadFile(part);
        helper.subscribe(observable, observer);
    }

    public static void searchArticles(d_2<p<h0>> observer, String searchWords) {
        JSONObject params = new JSONObject();
        params.put("searchWords", searchWords);
        z observable = service.searchArticles(toRequestBody(params));
        helper.subscribe(observable, observer);
    }

    public static void searchArticlePage(d_2<p<h0>> observer, Integer pageNum, Integer pageSize, Integer articleClass, String subClass, String searchWords) {
        z observable = service.searchArticlePage(toRequestBody(new CMSArticleRequest(pageNum, pageSize,articleClass,subClass,searchWords)));
        helper.subscribe(observable, observer);
    }

    public static void getDoctorDetail(d_2<p<h0>> observer, String doctorId) {
        z observable = service.getDoctorDetail(doctorId);
        helper.subscribe(observable, observer);
    }

    public static void getCourseDetail(d_2<p<h0>> observer, String id) {
        z observable = service.getCourseDetail(id);
        helper.subscribe(observable, observer);
    }

    public static void getHospitalList(d_2<p<h0>> observer, String areaCode, Integer sortType, Integer consultType, Integer pageSize, Integer pageNum) {
        JSONObject params = new JSONObject();
        params.put("areaCode", areaCode);
        params.put("sortType", sortType);
        params.put("consultType", consultType);
        params.put("pageSize", pageSize);
        params.put("pageNum", pageNum);
        z observable = service.getHospitalList(toRequestBody(params));
        helper.subscribe(observable, observer);
    }

    public static void getNotifications(d_2<p<h0>> observer) {
        z observable = service.getNotifications();
        helper.subscribe(observable, observer);
    }

    /**
     * The id argument is sent under "memberId", next to the user id.
     */
    public static void deleteMember(d_2<p<h0>> observer, Long userId, Long id) {
        JSONObject params = new JSONObject();
        params.put("userId", userId);
        params.put("memberId", id);
        z observable = service.deleteMember(toRequestBody(params));
        helper.subscribe(observable, observer);
    }

    public static void queryMember(d_2<p<h0>> observer, Long userId, Long memberId) {
        JSONObject params = new JSONObject();
        params.put("userId", userId);
        params.put("memberId", memberId);
        z observable = service.queryMember(toRequestBody(params));
        helper.subscribe(observable, observer);
    }

    /**
     * storeStatus is a primitive, so false is still sent. updateArticleStatus takes a Boolean and
     * drops the key when it is null.
     */
    public static void storeArticle(d_2<p<h0>> observer, Long articleId, boolean storeStatus) {
        JSONObject params = new JSONObject();
        params.put("articleId", articleId);
        params.put("storeStatus", storeStatus);
        z observable = service.storeArticle(toRequestBody(params));
        helper.subscribe(observable, observer);
    }

    public static void verifyInviteCode(d_2<p<h0>> observer, String code, String userId) {
        JSONObject params = new JSONObject();
        params.put("code", code);
        params.put("userId", userId);
        z observable = service.verifyInviteCode(toRequestBody(params));
        helper.subscribe(observable, observer);
    }

    public static void getBannerListByType(d_2<p<h0>> observer, String type) {
        z observable = service.getBannerListByType(toRequestBody(new BannerRequest(type)));
        helper.subscribe(observable, observer);
    }

    public static void cancelCollect(d_2<p<h0>> observer,Long articleId) {
        JSONObject params = new JSONObject();
        params.put("articleId", articleId);
        z observable = service.cancelCollect(toRequestBody(params));
        helper.subscribe(observable, observer);
    }

    public static void getDoctorByCode(d_2<p<h0>> observer, String code) {
        z observable = service.getDoctorByCode(code);
        helper.subscribe(observable, observer);
    }

    public static void getCalendarEvents(d_2<p<h0>> observer, Integer type, String date) {
        JSONObject params = new JSONObject();
        params.put("type", type);
        params.put("date", date);
        z observable = service.getCalendarEvents(toRequestBody(params));
        helper.subscribe(observable, observer);
    }

    public static void getHealthRecord(d_2<p<h0>> observer, Long id) {
        JSONObject params = new JSONObject();
        params.put("memberId", id);
        z observable = service.getHealthRecord(toRequestBody(params));
        helper.subscribe(observable, observer);
    }

    public static void getPersonalCenter(d_2<p<h0>> observer) {
        z observable = service.getPersonalCenter();
        helper.subscribe(observable, observer);
    }

    public static void getCmsDetail(d_2<p<h0>> observer, String articleId) {
        z observable = service.getCmsDetail(articleId);
        helper.subscribe(observable, observer);
    }

    public static void readArticle(d_2<p<h0>> observer, Long articleId) {
        z observable = service.readArticle(toRequestBody(new ArticleReadRequest(articleId)));
        helper.subscribe(observable, observer);
    }

    public static void getSettings(d_2<p<h0>> observer) {
        z observable = service.getSettings();
        helper.subscribe(observable, observer);
    }

    public static void getNotificationList(d_2<p<h0>> observer, String type, Integer pageNum, Integer pageSize) {
        z observable = service.getNotificationList(toRequestBody(new NotificationRequest(type, pageNum, pageSize)));
        helper.subscribe(observable, observer);
    }

    public static void updateArticleStatus(d_2<p<h0>> observer, Long articleId, Boolean status) {
        JSONObject params = new JSONObject();
        params.put("articleId", articleId);
        params.put("status", status);
        z observable = service.updateArticleStatus(toRequestBody(params));
        helper.subscribe(observable, observer);
    }

    public static void getProfile(d_2<p<h0>> observer) {
        z observable = service.getProfile();
        helper.subscribe(observable, observer);
    }

    public static void getCityList(d_2<p<h0>> observer, String provinceCode) {
        z observable = service.getCityList(provinceCode);
        helper.subscribe(observable, observer);
    }

    public static void getAgreement(d_2<p<h0>> observer) {
        z observable = service.getAgreement();
        helper.subscribe(observable, observer);
    }

    public static void cancelConsult(d_2<p<h0>> observer, Long consultId, Long userId,Long memberId) {
        JSONObject params = new JSONObject();
        params.put("consultId", consultId);
        params.put("userId", userId);
        params.put("memberId", memberId);
        z observable = service.cancelConsult(toRequestBody(params));
        helper.subscribe(observable, observer);
    }

    public static void getMemberData(d_2<p<h0>> observer, Long userId, Long memberId) {
        JSONObject params = new JSONObject();
        params.put("userId", userId);
        params.put("memberId", memberId);
        z observable = service.getMemberData(toRequestBody(params));
        helper.subscribe(observable, observer);
    }

    public static void getAppSettings(d_2<p<h0>> observer) {
        z observable = service.getAppSettings();
        helper.subscribe(observable, observer);
    }

    public static void getMemberInfo(d_2<p<h0>> observer, Long memberId) {
        z observable = service.getMemberInfo(memberId);
        helper.subscribe(observable, observer);
    }

    /**
     * The temperature is a String, so it is sent quoted, e.g. "36.5", not as a number.
     */
    public static void saveBodyTemperature(d_2<p<h0>> observer, String temperature, String temperatDate) {
        JSONObject params = new JSONObject();
        params.put("temperature", temperature);
        params.put("temperatDate", temperatDate);
        z observable = service.saveBodyTemperature(toRequestBody(params));
        helper.subscribe(observable, observer);
    }

    public static void getTemperatureRecords(d_2<p<h0>> observer, String date) {
        z observable = service.getTemperatureRecords(date);
        helper.subscribe(observable, observer);
    }

    public static void followUser(d_2<p<h0>> observer, Long userId, Boolean attention) {
        JSONObject params = new JSONObject();
        params.put("userId", userId);
        params.put("attention", attention);
        z observable = service.followUser(toRequestBody(params));
        helper.subscribe(observable, observer);
    }

    /**
     * Builds the same {"date": ...} body as getDailyData but sends it through a separate service
     * method.
     */
    @Deprecated
    public static void getLegacyData(d_2<p<h0>> observer, String date) {
        JSONObject params = new JSONObject();
        params.put("date", date);
        z observable = service.getLegacyData(toRequestBody(params));
        helper.subscribe(observable, observer);
    }

    public static void getDailyData(d_2<p<h0>> observer, String date) {
        JSONObject params = new JSONObject();
        params.put("date", date);
        z observable = service.getDailyData(toRequestBody(params));
        helper.subscribe(observable, observer);
    }

    /**
     * The token is passed to the service as a plain argument, not wrapped in JSON.
     */
    public static void refreshToken(d_2<p<h0>> observer,String token) {
        z observable = service.refreshToken(token);
        helper.subscribe(observable, observer);
    }

    // The age argument is not sent to the server.
    public static void savePregnancySetting(d_2<p<h0>> observer, Integer pregnantTypeId, Integer age, Integer cycle, Integer keepDays, String date) {
        // The keys match updatePregnancyRecord without id and age.
        JSONObject params = new JSONObject();
        params.put("pregnantTypeId", pregnantTypeId);
        params.put("cycle", cycle);
        params.put("keepDays", keepDays);
        params.put("menstruationDate", date);
        z observable = service.savePregnancySetting(toRequestBody(params));
        helper.subscribe(observable, observer);
    }

    public static void fetchUrl(d_2<p<h0>> observer, String url) {
        z observable = service.fetchUrl(toRequestBody(new UrlRequest(url)));
        helper.subscribe(observable, observer);
    }

    public static void getOrderList(d_2<p<h0>> observer, String orderSn, String useStatus, Integer pageNum, Integer pageSize) {
        JSONObject params = new JSONObject();
        params.put("orderSn", orderSn);
        params.put("useStatus", useStatus);
        params.put("pageSize", pageSize);
        params.put("pageNum", pageNum);
        z observable = service.getOrderList(toRequestBody(params));
        helper.subscribe(observable, observer);
    }

    public static void getOrderDetail(d_2<p<h0>> observer, Long id) {
        z observable = service.getOrderDetail(id);
        helper.subscribe(observable, observer);
    }

    public static void uploadImage(d_2<p<h0>> observer, b0.c_2 part) {
        z observable = service.uploadImage(part);
        helper.subscribe(observable, observer);
    }

    public static void createSchedule(d_2<p<h0>> observer, Long id, String startDate, Integer keepDays, Integer next) {
        JSONObject params = new JSONObject();
        params.put("id", id);
        params.put("startDate", startDate);
        params.put("keepDays", keepDays);
        params.put("next", next);
        z observable = service.createSchedule(toRequestBody(params));
        helper.subscribe(observable, observer);
    }

    /**
     * data is serialized by Gson according to its runtime type and nested under "data". A null
     * data drops the key.
     */
    public static void saveOperationRecord(d_2<p<h0>> observer, Long id, String opType, String date, Object data) {
        JSONObject params = new JSONObject();
        params.put("id", id);
        params.put("opType", opType);
        params.put("date", date);
        params.put("data", data);
        z observable = service.saveOperationRecord(toRequestBody(params));
        helper.subscribe(observable, observer);
    }

    public static void saveMenstruationEndDate(d_2<p<h0>> observer, String date) {
        JSONObject params = new JSONObject();
        params.put("menstruationEndDate", date);
        z observable = service.saveMenstruationEndDate(toRequestBody(params));
        helper.subscribe(observable, observer);
    }

    /**
     * consultType is an Integer here, so it is sent as a JSON number.
     */
    public static void bindConsultation(d_2<p<h0>> observer, Long userId, String code, Long id,Integer consultType) {
        JSONObject params = new JSONObject();
        params.put("userId", userId);
        params.put("code", code);
        params.put("id", id);
        params.put("consultType", consultType);
        z observable = service.bindConsultation(toRequestBody(params));
        helper.subscribe(observable, observer);
    }

    /**
     * consultType is a String here, so it is sent quoted, unlike bindConsultation. The state
     * argument goes out under "status".
     */
    public static void getConsultList(d_2<p<h0>> observer, String consultType, Integer pageNum, Integer pageSize, Integer state) {
        JSONObject params = new JSONObject();
        params.put("consultType", consultType);
        params.put("pageSize", pageSize);
        params.put("pageNum", pageNum);
        params.put("status", state);
        z observable = service.getConsultList(toRequestBody(params));
        helper.subscribe(observable, observer);
    }

    /**
     * The weight is a String, so it is sent quoted, e.g. "55.2".
     */
    public static void saveWeightRecord(d_2<p<h0>> observer, String weight, String measureDate) {
        JSONObject params = new JSONObject();
        params.put("weight", weight);
        params.put("measureDate", measureDate);
        z observable = service.saveWeightRecord(toRequestBody(params));
        helper.subscribe(observable, observer);
    }

    public static void searchDoctors(d_2<p<h0>> observer, String searchWords,String areaCode,String level) {
        JSONObject params = new JSONObject();
        params.put("searchWords", searchWords);
        params.put("areaCode", areaCode);
        params.put("level", level);
        z observable = service.searchDoctors(toRequestBody(params));
        helper.subscribe(observable, observer);
    }

    /**
     * Both values are Integers and are sent as JSON numbers. A null value drops its key, so the
     * server cannot tell a missing setting from one never sent.
     */
    public static void saveMenstruationSetting(d_2<p<h0>> observer, Integer menstruationCycle, Integer menstruationDuration) {
        JSONObject params = new JSONObject();
        params.put("menstruationCycle", menstruationCycle);
        params.put("menstruationDuration", menstruationDuration);
        z observable = service.saveMenstruationSetting(toRequestBody(params));
        helper.subscribe(observable, observer);
    }

}
