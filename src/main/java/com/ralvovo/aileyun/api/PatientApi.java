/*
 * Exposes a patient-side HTTP backend as static calls that return nothing and report only through
 * the caller's DisposableObserver. Each request method packs its arguments into a JSON body (a
 * fastjson JSONObject or a request bean, serialized by toRequestBody), a multipart part, or plain
 * arguments. It then asks the Retrofit-built ApiService for an Observable and hands it, with the
 * observer, to the shared HttpManager's subscribe. The service and helper are static fields filled
 * only by getInstance or its aliases get, with and setContext, so one of those must run before any
 * request method is called.
 */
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

import io.reactivex.observers.DisposableObserver;
import io.reactivex.Observable;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.Retrofit;
import retrofit2.Response;

public class PatientApi {

    /**
     * Lazily created by getInstance and only handed back to callers; it holds no per-instance
     * state, because every request method is static.
     */
    private static PatientApi instance;
    /**
     * Retrofit proxy for ApiService, created once in getInstance; until then it is null and any
     * request method throws NullPointerException when it dereferences it.
     */
    private static ApiService service;
    /**
     * Shared HttpManager that runs each Observable against its observer; it is reassigned on every
     * getInstance call, so it is null only if no getInstance call has happened yet.
     */
    private static HttpManager helper;

    // Serializes the given object as a JSON request body.
    private static RequestBody toRequestBody(Object obj) {
        // A new Gson with default settings is built per call. A fastjson JSONObject is a Map, so
        // it is written as a JSON object, and entries whose value is null are left out. For
        // example, getModuleList(obs, "video", 1, null) sends moduleType and pageNum but no
        // pageSize key, in no set key order. An empty JSONObject becomes the body {}.
        String json = new Gson().toJson(obj);
        // The charset in the media type is also what RequestBody.create uses to encode the JSON
        // string into bytes.
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
    }

    /**
     * Check-then-create with no locking, so the singleton is only guaranteed single when first
     * called from one thread. The Context is used only to obtain the Retrofit instance from the
     * helper.
     */
    public static PatientApi getInstance(Context context) {
        if (instance == null) {
            instance = new PatientApi();
        }
        // Runs on every call, so each getInstance call re-reads the helper even after the
        // singleton exists.
        helper = HeaderInterceptor.getInstance();
        // The base URL is fixed here, so every ApiService path resolves against it regardless of
        // the Context passed.
        Retrofit retrofit = helper.getRetrofit(context, "https://patient.example/hc-patient/");
        // The service is created only once. Later calls with another Context or Retrofit keep the
        // first proxy. If the helper returns null, service stays null and the next getInstance
        // call tries again.
        if (retrofit != null && service == null) {
            service = retrofit.create(ApiService.class);
        }
        return instance;
    }

    /**
     * Same request as getCmsPage with stick set to null, which Gson drops from the CMSRequest
     * body.
     */
    public static void getCmsList(DisposableObserver<Response<ResponseBody>> observer, String channelCode) {
        getCmsPage(observer, channelCode, null);
    }

    public static void getCmsPage(DisposableObserver<Response<ResponseBody>> observer,String channelCode,Boolean stick) {
        // The Observable is a raw type, so the pairing with the Response<ResponseBody> observer is
        // not checked by the compiler and rests on ApiService's declared return types.
        Observable observable = service.getCmsPage(toRequestBody(new CMSRequest(channelCode,stick)));
        helper.subscribe(observable,observer);
    }

    public static void queryMenstruationDate(DisposableObserver<Response<ResponseBody>> observer, String menstruationDate) {
        // Body is a single-key object; a null date is dropped, which sends {}.
        JSONObject params = new JSONObject();
        params.put("menstruationDate", menstruationDate);
        Observable observable = service.queryMenstruationDate(toRequestBody(params));
        helper.subscribe(observable, observer);
    }

    public static void updateUserInfo(DisposableObserver<Response<ResponseBody>> observer, String name, String nickname, Integer sex, String birthDay, String cardType,
                                      String cardNumber) {
        // Field names in the body come from UpdateUserInfoRequest, not from this method; a null
        // sex or any null string is omitted by Gson.
        Observable observable = service.updateUserInfo(toRequestBody(new UpdateUserInfoRequest(name, nickname, sex, birthDay, cardType, cardNumber)));
        helper.subscribe(observable, observer);
    }

    public static void updateNickAndHead(DisposableObserver<Response<ResponseBody>> observer,String nickname,String headPath) {
        JSONObject params = new JSONObject();
        // The argument named nickname goes out under the key nickName.
        params.put("nickName", nickname);
        params.put("headPath", headPath);
        Observable observable = service.updateNickAndHead(toRequestBody(params));
        helper.subscribe(observable, observer);
    }

    public static void getUserDetail(DisposableObserver<Response<ResponseBody>> observer) {
        // No arguments, so the request carries whatever the helper and ApiService add on their
        // own.
        Observable observable = service.getUserDetail();
        helper.subscribe(observable, observer);
    }

    public static void login(DisposableObserver<Response<ResponseBody>> observer, String mobile, String appType, String platform, String code) {
        // The four arguments travel in a LoginRequest bean; its field names, not these parameter
        // names, become the JSON keys.
        Observable observable = service.login(toRequestBody(new LoginRequest(mobile, appType, platform, code)));
        helper.subscribe(observable, observer);
    }

    public static void sendVerifyCode(DisposableObserver<Response<ResponseBody>> observer, String mobile) {
        // The mobile number is wrapped in a VerifyCode bean so it is sent as a JSON body rather
        // than as a plain argument.
        Observable observable = service.sendVerifyCode(toRequestBody(new VerifyCode(mobile)));
        helper.subscribe(observable, observer);
    }

    public static void getVersion(DisposableObserver<Response<ResponseBody>> observer) {
        Observable observable = service.getVersion();
        helper.subscribe(observable, observer);
    }

    /**
     * The newest release of the app with this type ("android") and package name.
     */
    public static void getApkVersion(DisposableObserver<Response<ResponseBody>> observer, String type, String packageName) {
        // Both strings go straight to the service method with no JSON body; how they are placed in
        // the request is set by ApiService.
        Observable observable = service.getApkVersion(type, packageName);
        helper.subscribe(observable, observer);
    }

    public static void reportLocation(DisposableObserver<Response<ResponseBody>> observer, Double lon, Double lat ) {
        JSONObject params = new JSONObject();
        // The lon argument is sent under the key lng and lat under lat. A null Double is dropped,
        // so the request can carry just one coordinate.
        params.put("lng", lon);
        params.put("lat", lat);
        Observable observable = service.reportLocation(toRequestBody(params));
        helper.subscribe(observable, observer);
    }

    public static void uploadUmengInfo(DisposableObserver<Response<ResponseBody>> observer, String deviceToken, String appType, String platform) {
        // Device token, app type and platform are packed into one UploadUmengRequest bean.
        Observable observable = service.uploadUmengInfo(toRequestBody(new UploadUmengRequest(deviceToken, appType, platform)));
        helper.subscribe(observable, observer);
    }

    public static void logout(DisposableObserver<Response<ResponseBody>> observer) {
        Observable observable = service.logout();
        helper.subscribe(observable, observer);
    }

    public static void getHomeData(DisposableObserver<Response<ResponseBody>> observer) {
        Observable observable = service.getHomeData();
        helper.subscribe(observable, observer);
    }

    public static void getLoginInfo(DisposableObserver<Response<ResponseBody>> observer) {
        Observable observable = service.getLoginInfo();
        helper.subscribe(observable, observer);
    }

    /**
     * Unlike savePregnancySetting, this body also carries id and age, alongside the same
     * pregnantTypeId, cycle, keepDays and menstruationDate keys; the date parameter maps to
     * menstruationDate.
     */
    public static void updatePregnancyRecord(DisposableObserver<Response<ResponseBody>> observer, Long id, Integer pregnantTypeId, Integer age, Integer cycle, Integer keepDays, String date) {
        JSONObject params = new JSONObject();
        params.put("id", id);
        params.put("pregnantTypeId", pregnantTypeId);
        params.put("age", age);
        params.put("cycle", cycle);
        params.put("keepDays", keepDays);
        params.put("menstruationDate", date);
        Observable observable = service.updatePregnancyRecord(toRequestBody(params));
        helper.subscribe(observable, observer);
    }

    public static void getConfig(DisposableObserver<Response<ResponseBody>> observer) {
        // An empty JSONObject is still sent, so the endpoint receives the body {} rather than no
        // body.
        JSONObject params = new JSONObject();
        Observable observable = service.getConfig(toRequestBody(params));
        helper.subscribe(observable, observer);
    }

    public static void checkPhoneBind(DisposableObserver<Response<ResponseBody>> observer, String mobile, String appType) {
        // Both values are passed directly to the service, so no JSON body is built for this call.
        Observable observable = service.checkPhoneBind(mobile, appType);
        helper.subscribe(observable, observer);
    }

    public static void queryPair(DisposableObserver<Response<ResponseBody>> observer, String first, String second) {
        Observable observable = service.queryPair(first, second);
        helper.subscribe(observable, observer);
    }

    public static void bindWechat(DisposableObserver<Response<ResponseBody>> observer, String mobile, String code, String openId, String appType, String oauthType, String nickName) {
        // All six values travel in a WxBindRequest bean; compare loginOauth, which sends three of
        // the same kind of values in a JSONObject.
        Observable observable = service.bindWechat(toRequestBody(new WxBindRequest(mobile, code, openId, appType, oauthType, nickName)));
        helper.subscribe(observable, observer);
    }

    public static void loginOauth(DisposableObserver<Response<ResponseBody>> observer, String openId, String appType, String oauthType) {
        JSONObject params = new JSONObject();
        // openId, appType and oauthType each become a top-level key; any null one is dropped from
        // the body.
        params.put("openId", openId);
        params.put("appType", appType);
        params.put("oauthType", oauthType);
        Observable observable = service.loginOauth(toRequestBody(params));
        helper.subscribe(observable, observer);
    }

    public static void bindWechatOpenId(DisposableObserver<Response<ResponseBody>> observer, String openId, String userId, String userName) {
        // The openId, userId and userName values are wrapped in a WxBindRequestOpenId bean.
        Observable observable = service.bindWechatOpenId(toRequestBody(new WxBindRequestOpenId(openId, userId, userName)));
        helper.subscribe(observable, observer);
    }

    public static void getUserByToken(DisposableObserver<Response<ResponseBody>> observer, String token) {
        JSONObject params = new JSONObject();
        params.put("token", token);
        // The token is handed straight to the service method; no JSON body is sent with it.
        Observable observable = service.getUserByToken(token);
        helper.subscribe(observable, observer);
    }

    public static void getServerTime(DisposableObserver<Response<ResponseBody>> observer) {
        Observable observable = service.getServerTime();
        helper.subscribe(observable, observer);
    }

    public static void getModuleList(DisposableObserver<Response<ResponseBody>> observer, String moduleType, Integer pageNum, Integer pageSize) {
        JSONObject params = new JSONObject();
        // pageNum and pageSize are passed as given. No default page or size is applied here, so
        // leaving them null drops them from the body.
        params.put("moduleType", moduleType);
        params.put("pageSize", pageSize);
        params.put("pageNum", pageNum);
        Observable observable = service.getModuleList(toRequestBody(params));
        helper.subscribe(observable, observer);
    }

    public static void getBannerList(DisposableObserver<Response<ResponseBody>> observer) {
        Observable observable = service.getBannerList();
        helper.subscribe(observable, observer);
    }

    public static void getPregnancyInfo(DisposableObserver<Response<ResponseBody>> observer) {
        Observable observable = service.getPregnancyInfo();
        helper.subscribe(observable, observer);
    }

    public static void getMemberList(DisposableObserver<Response<ResponseBody>> observer) {
        // Parameterless call; any member scoping has to come from the helper's request setup or
        // the server.
        Observable observable = service.getMemberList();
        helper.subscribe(observable, observer);
    }

    public static void addMember(DisposableObserver<Response<ResponseBody>> observer, String realName, Integer sex, String birthDay, String certificateType, String certificateNo, String nickName, String headPath) {
        // Seven flat keys. certificateType and certificateNo carry the card fields, in contrast to
        // updateUserInfo's cardType and cardNumber, which travel inside a bean.
        JSONObject params = new JSONObject();
        params.put("realName", realName);
        params.put("sex", sex);
        params.put("birthDay", birthDay);
        params.put("certificateType", certificateType);
        params.put("certificateNo", certificateNo);
        params.put("nickName", nickName);
        params.put("headPath", headPath);
        Observable observable = service.addMember(toRequestBody(params));
        helper.subscribe(observable, observer);
    }

    public static void getNearbyUnits(DisposableObserver<Response<ResponseBody>> observer, String areaCode,String longitude,String latitude) {
        JSONObject params = new JSONObject();
        params.put("areaCode", areaCode);
        // Coordinates are sent as strings here, whereas reportLocation sends Doubles under the
        // same lng and lat keys.
        params.put("lng", longitude);
        params.put("lat", latitude);
        Observable observable = service.getNearbyUnits(toRequestBody(params));
        helper.subscribe(observable, observer);
    }

    public static void searchUnits(DisposableObserver<Response<ResponseBody>> observer, Integer pageNum, Integer pageSize, String searchName, Long unitId, String areaCode, JSONObject opType, JSONObject screen) {
        // opType and screen are JSONObjects, so Gson writes them as nested JSON objects inside the
        // body; a null one is dropped like any other value.
        JSONObject params = new JSONObject();
        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);
        params.put("searchName", searchName);
        params.put("unitId", unitId);
        params.put("areaCode", areaCode);
        params.put("opType", opType);
        params.put("sceen", screen);
        Observable observable = service.searchUnits(toRequestBody(params));
        helper.subscribe(observable, observer);
    }

    public static void searchModuleList(DisposableObserver<Response<ResponseBody>> observer, Integer pageNum, Integer pageSize, String moduleType, String searchWords) {
        // The paging keys are the same as in getModuleList, with searchWords added; a null
        // searchWords is simply omitted.
        JSONObject params = new JSONObject();
        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);
        params.put("moduleType", moduleType);
        params.put("searchWords", searchWords);
        Observable observable = service.searchModuleList(toRequestBody(params));
        helper.subscribe(observable, observer);
    }

    public static void getHospitalByArea(DisposableObserver<Response<ResponseBody>> observer, String provinceCode) {
        JSONObject params = new JSONObject();
        // The provinceCode argument goes out under the generic key areaCode.
        params.put("areaCode", provinceCode);
        Observable observable = service.getHospitalByArea(toRequestBody(params));
        helper.subscribe(observable, observer);
    }

    public static void getArticlesByCode(DisposableObserver<Response<ResponseBody>> observer, Integer pageNum, Integer pageSize, String code) {
        // Same three keys as queryByCode, which takes the arguments in a different order; each
        // call is tied to its own service method.
        JSONObject params = new JSONObject();
        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);
        params.put("code", code);
        Observable observable = service.getArticlesByCode(toRequestBody(params));
        helper.subscribe(observable, observer);
    }

    public static void queryByCode(DisposableObserver<Response<ResponseBody>> observer, String code, Integer pageNum, Integer pageSize) {
        JSONObject params = new JSONObject();
        params.put("code", code);
        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);
        Observable observable = service.queryByCode(toRequestBody(params));
        helper.subscribe(observable, observer);
    }

    public static void getArticlePage(DisposableObserver<Response<ResponseBody>> observer, Integer pageNum, Integer pageSize,Integer articleClass) {
        // subClass and searchWords are passed as null, so they drop out of the JSON and only
        // paging and articleClass reach the server. searchArticlePage uses the same bean with all
        // five values filled.
        Observable observable = service.getArticlePage(toRequestBody(new CMSArticleRequest(pageNum, pageSize,articleClass,null,null)));
        helper.subscribe(observable, observer);
    }

    public static void getCategoryList(DisposableObserver<Response<ResponseBody>> observer) {
        Observable observable = service.getCategoryList();
        helper.subscribe(observable, observer);
    }

    public static void getDoctorList(DisposableObserver<Response<ResponseBody>> observer, String areaCode, Integer sortType, Integer consultType, Integer pageSize, Integer pageNum) {
        // Five keys, the same set getHospitalList sends; each null filter is dropped rather than
        // sent as null.
        JSONObject params = new JSONObject();
        params.put("areaCode", areaCode);
        params.put("sortType", sortType);
        params.put("consultType", consultType);
        params.put("pageSize", pageSize);
        params.put("pageNum", pageNum);
        Observable observable = service.getDoctorList(toRequestBody(params));
        helper.subscribe(observable, observer);
    }

    public static void getCurrentStatus(DisposableObserver<Response<ResponseBody>> observer) {
        JSONObject params = new JSONObject();
        // No body is sent; the JSONObject here never reaches the service call.
        Observable observable = service.getCurrentStatus();
        helper.subscribe(observable, observer);
    }

    public static void getDictionary(DisposableObserver<Response<ResponseBody>> observer, String type) {
        Observable observable = service.getDictionary(type);
        helper.subscribe(observable, observer);
    }

    public static void verifyUserCode(DisposableObserver<Response<ResponseBody>> observer, Long id, String code) {
        JSONObject params = new JSONObject();
        // The id argument is sent under the key userId.
        params.put("userId", id);
        params.put("code", code);
        Observable observable = service.verifyUserCode(toRequestBody(params));
        helper.subscribe(observable, observer);
    }

    public static void getCommentList(DisposableObserver<Response<ResponseBody>> observer, Integer pageNum, Integer pageSize) {
        JSONObject params = new JSONObject();
        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);
        Observable observable = service.getCommentList(toRequestBody(params));
        helper.subscribe(observable, observer);
    }

    /**
     * watchTime is a primitive int, so it is boxed and always present in the body, while the Long
     * ids are dropped when null.
     */
    public static void recordWatchTime(DisposableObserver<Response<ResponseBody>> observer, Long userId, Long memberId, int watchTime) {
        JSONObject params = new JSONObject();
        params.put("userId", userId);
        params.put("memberId", memberId);
        params.put("watchTime", watchTime);
        Observable observable = service.recordWatchTime(toRequestBody(params));
        helper.subscribe(observable, observer);
    }

    public static void getCourseList(DisposableObserver<Response<ResponseBody>> observer) {
        JSONObject params = new JSONObject();
        // Sends the empty object {} as its body, like getConfig.
        Observable observable = service.getCourseList(toRequestBody(params));
        helper.subscribe(observable, observer);
    }

    // Only the first argument is sent to the server.
    public static void getBannerDetail(DisposableObserver<Response<ResponseBody>> observer, int unitType, int pageNum, int pageSize) {
        Observable observable = service.getBannerDetail(unitType);
        helper.subscribe(observable, observer);
    }

    public static void getServiceList(DisposableObserver<Response<ResponseBody>> observer) {
        Observable observable = service.getServiceList();
        helper.subscribe(observable, observer);
    }

    public static void uploadFile(DisposableObserver<Response<ResponseBody>> observer, MultipartBody.Part part) {
        // The multipart part is built by the caller; this method passes it unchanged to the
        // service. uploadImage does the same with a different endpoint method.
        Observable observable = service.uploadFile(part);
        helper.subscribe(observable, observer);
    }

    public static void searchArticles(DisposableObserver<Response<ResponseBody>> observer, String searchWords) {
        JSONObject params = new JSONObject();
        // The search text is the only key; a null value leaves the body as {}.
        params.put("searchWords", searchWords);
        Observable observable = service.searchArticles(toRequestBody(params));
        helper.subscribe(observable, observer);
    }

    public static void searchArticlePage(DisposableObserver<Response<ResponseBody>> observer, Integer pageNum, Integer pageSize, Integer articleClass, String subClass, String searchWords) {
        // All five values fill the CMSArticleRequest bean; any that are null are left out by Gson.
        Observable observable = service.searchArticlePage(toRequestBody(new CMSArticleRequest(pageNum, pageSize,articleClass,subClass,searchWords)));
        helper.subscribe(observable, observer);
    }

    public static void getDoctorDetail(DisposableObserver<Response<ResponseBody>> observer, String doctorId) {
        // The id goes directly to the service method rather than into a JSON body.
        Observable observable = service.getDoctorDetail(doctorId);
        helper.subscribe(observable, observer);
    }

    public static void getCourseDetail(DisposableObserver<Response<ResponseBody>> observer, String id) {
        Observable observable = service.getCourseDetail(id);
        helper.subscribe(observable, observer);
    }

    public static void getHospitalList(DisposableObserver<Response<ResponseBody>> observer, String areaCode, Integer sortType, Integer consultType, Integer pageSize, Integer pageNum) {
        // Identical body layout to getDoctorList, but sent through getHospitalList.
        JSONObject params = new JSONObject();
        params.put("areaCode", areaCode);
        params.put("sortType", sortType);
        params.put("consultType", consultType);
        params.put("pageSize", pageSize);
        params.put("pageNum", pageNum);
        Observable observable = service.getHospitalList(toRequestBody(params));
        helper.subscribe(observable, observer);
    }

    public static void getNotifications(DisposableObserver<Response<ResponseBody>> observer) {
        Observable observable = service.getNotifications();
        helper.subscribe(observable, observer);
    }

    /**
     * Overloaded with the two-argument deleteMember(observer, String). Java picks the version by
     * argument count and type, so this three-argument form is the one that sends userId and
     * memberId; the id parameter maps to memberId.
     */
    public static void deleteMember(DisposableObserver<Response<ResponseBody>> observer, Long userId, Long id) {
        JSONObject params = new JSONObject();
        params.put("userId", userId);
        params.put("memberId", id);
        Observable observable = service.deleteMember(toRequestBody(params));
        helper.subscribe(observable, observer);
    }

    public static void queryMember(DisposableObserver<Response<ResponseBody>> observer, Long userId, Long memberId) {
        JSONObject params = new JSONObject();
        params.put("userId", userId);
        params.put("memberId", memberId);
        Observable observable = service.queryMember(toRequestBody(params));
        helper.subscribe(observable, observer);
    }

    /**
     * storeStatus is a primitive boolean, so it is always sent as true or false, never left out.
     */
    public static void storeArticle(DisposableObserver<Response<ResponseBody>> observer, Long articleId, boolean storeStatus) {
        JSONObject params = new JSONObject();
        params.put("articleId", articleId);
        params.put("storeStatus", storeStatus);
        Observable observable = service.storeArticle(toRequestBody(params));
        helper.subscribe(observable, observer);
    }

    /**
     * Whether the logged-in member has collected the article (data: true/false).
     */
    public static void getStoreAndStatus(DisposableObserver<Response<ResponseBody>> observer, Long articleId) {
        // The body carries only articleId, the same shape cancelCollect sends to its own endpoint
        // method.
        JSONObject params = new JSONObject();
        params.put("articleId", articleId);
        Observable observable = service.getStoreAndStatus(toRequestBody(params));
        helper.subscribe(observable, observer);
    }

    public static void verifyInviteCode(DisposableObserver<Response<ResponseBody>> observer, String code, String userId) {
        // userId is a String here while most other calls take Long ids; Gson writes it as a JSON
        // string, not a number.
        JSONObject params = new JSONObject();
        params.put("code", code);
        params.put("userId", userId);
        Observable observable = service.verifyInviteCode(toRequestBody(params));
        helper.subscribe(observable, observer);
    }

    public static void getBannerListByType(DisposableObserver<Response<ResponseBody>> observer, String type) {
        // The type string is wrapped in a BannerRequest bean to form the body.
        Observable observable = service.getBannerListByType(toRequestBody(new BannerRequest(type)));
        helper.subscribe(observable, observer);
    }

    public static void cancelCollect(DisposableObserver<Response<ResponseBody>> observer,Long articleId) {
        JSONObject params = new JSONObject();
        params.put("articleId", articleId);
        Observable observable = service.cancelCollect(toRequestBody(params));
        helper.subscribe(observable, observer);
    }

    public static void getDoctorByCode(DisposableObserver<Response<ResponseBody>> observer, String code) {
        Observable observable = service.getDoctorByCode(code);
        helper.subscribe(observable, observer);
    }

    public static void getCalendarEvents(DisposableObserver<Response<ResponseBody>> observer, Integer type, String date) {
        JSONObject params = new JSONObject();
        // type is an Integer and date a String; both go in as given, with no format checks or
        // defaults added here.
        params.put("type", type);
        params.put("date", date);
        Observable observable = service.getCalendarEvents(toRequestBody(params));
        helper.subscribe(observable, observer);
    }

    /**
     * type 1 clears the temperature, 2 the weight of the day.
     */
    public static void deleteTemperatureOrWeight(DisposableObserver<Response<ResponseBody>> observer, Integer type, String date) {
        JSONObject params = new JSONObject();
        params.put("type", type);
        params.put("date", date);
        // Same two keys as getCalendarEvents, each call tied to its own endpoint method.
        Observable observable = service.deleteTemperatureOrWeight(toRequestBody(params));
        helper.subscribe(observable, observer);
    }

    public static void getHealthRecord(DisposableObserver<Response<ResponseBody>> observer, Long id) {
        JSONObject params = new JSONObject();
        // The id parameter is sent under the key memberId.
        params.put("memberId", id);
        Observable observable = service.getHealthRecord(toRequestBody(params));
        helper.subscribe(observable, observer);
    }

    public static void getPersonalCenter(DisposableObserver<Response<ResponseBody>> observer) {
        Observable observable = service.getPersonalCenter();
        helper.subscribe(observable, observer);
    }

    public static void getCmsDetail(DisposableObserver<Response<ResponseBody>> observer, String articleId) {
        Observable observable = service.getCmsDetail(articleId);
        helper.subscribe(observable, observer);
    }

    public static void readArticle(DisposableObserver<Response<ResponseBody>> observer, Long articleId) {
        // Takes a boxed Long, whereas markArticleRead takes a primitive long and sends the same
        // bean through increaseReading.
        Observable observable = service.readArticle(toRequestBody(new ArticleReadRequest(articleId)));
        helper.subscribe(observable, observer);
    }

    public static void getSettings(DisposableObserver<Response<ResponseBody>> observer) {
        Observable observable = service.getSettings();
        helper.subscribe(observable, observer);
    }

    public static void getNotificationList(DisposableObserver<Response<ResponseBody>> observer, String type, Integer pageNum, Integer pageSize) {
        // Type and paging travel in a NotificationRequest bean.
        Observable observable = service.getNotificationList(toRequestBody(new NotificationRequest(type, pageNum, pageSize)));
        helper.subscribe(observable, observer);
    }

    public static void updateArticleStatus(DisposableObserver<Response<ResponseBody>> observer, Long articleId, Boolean status) {
        JSONObject params = new JSONObject();
        params.put("articleId", articleId);
        // status is a boxed Boolean, so null drops the key, while storeArticle's primitive
        // storeStatus is always present.
        params.put("status", status);
        Observable observable = service.updateArticleStatus(toRequestBody(params));
        helper.subscribe(observable, observer);
    }

    public static void getProfile(DisposableObserver<Response<ResponseBody>> observer) {
        Observable observable = service.getProfile();
        helper.subscribe(observable, observer);
    }

    public static void getCityList(DisposableObserver<Response<ResponseBody>> observer, String provinceCode) {
        Observable observable = service.getCityList(provinceCode);
        helper.subscribe(observable, observer);
    }

    public static void getAgreement(DisposableObserver<Response<ResponseBody>> observer) {
        Observable observable = service.getAgreement();
        helper.subscribe(observable, observer);
    }

    /**
     * The three ids are sent as flat keys; a null one is dropped from the body.
     */
    public static void cancelConsult(DisposableObserver<Response<ResponseBody>> observer, Long consultId, Long userId,Long memberId) {
        JSONObject params = new JSONObject();
        params.put("consultId", consultId);
        params.put("userId", userId);
        params.put("memberId", memberId);
        Observable observable = service.cancelConsult(toRequestBody(params));
        helper.subscribe(observable, observer);
    }

    public static void getMemberData(DisposableObserver<Response<ResponseBody>> observer, Long userId, Long memberId) {
        JSONObject params = new JSONObject();
        params.put("userId", userId);
        params.put("memberId", memberId);
        Observable observable = service.getMemberData(toRequestBody(params));
        helper.subscribe(observable, observer);
    }

    public static void getAppSettings(DisposableObserver<Response<ResponseBody>> observer) {
        Observable observable = service.getAppSettings();
        helper.subscribe(observable, observer);
    }

    public static void getMemberInfo(DisposableObserver<Response<ResponseBody>> observer, Long memberId) {
        Observable observable = service.getMemberInfo(memberId);
        helper.subscribe(observable, observer);
    }

    /**
     * The key is spelled temperatDate, matching the parameter name; the temperature is sent as a
     * string, not a number.
     */
    public static void saveBodyTemperature(DisposableObserver<Response<ResponseBody>> observer, String temperature, String temperatDate) {
        JSONObject params = new JSONObject();
        params.put("temperature", temperature);
        params.put("temperatDate", temperatDate);
        Observable observable = service.saveBodyTemperature(toRequestBody(params));
        helper.subscribe(observable, observer);
    }

    public static void getTemperatureRecords(DisposableObserver<Response<ResponseBody>> observer, String date) {
        // The date goes directly to the service method with no JSON body.
        Observable observable = service.getTemperatureRecords(date);
        helper.subscribe(observable, observer);
    }

    public static void followUser(DisposableObserver<Response<ResponseBody>> observer, Long userId, Boolean attention) {
        JSONObject params = new JSONObject();
        // attention is a boxed Boolean, so null leaves the key out entirely.
        params.put("userId", userId);
        params.put("attention", attention);
        Observable observable = service.followUser(toRequestBody(params));
        helper.subscribe(observable, observer);
    }

    @Deprecated
    public static void getLegacyData(DisposableObserver<Response<ResponseBody>> observer, String date) {
        JSONObject params = new JSONObject();
        params.put("date", date);
        Observable observable = service.getLegacyData(toRequestBody(params));
        helper.subscribe(observable, observer);
    }

    public static void getDailyData(DisposableObserver<Response<ResponseBody>> observer, String date) {
        // Same single-key body as getLegacyData, sent through getDailyData.
        JSONObject params = new JSONObject();
        params.put("date", date);
        Observable observable = service.getDailyData(toRequestBody(params));
        helper.subscribe(observable, observer);
    }

    public static void refreshToken(DisposableObserver<Response<ResponseBody>> observer,String token) {
        // The token is passed straight to the service method.
        Observable observable = service.refreshToken(token);
        helper.subscribe(observable, observer);
    }

    // The age argument is not sent to the server.
    public static void savePregnancySetting(DisposableObserver<Response<ResponseBody>> observer, Integer pregnantTypeId, Integer age, Integer cycle, Integer keepDays, String date) {
        // The keys match updatePregnancyRecord's except that id is not included.
        JSONObject params = new JSONObject();
        params.put("pregnantTypeId", pregnantTypeId);
        params.put("cycle", cycle);
        params.put("keepDays", keepDays);
        params.put("menstruationDate", date);
        Observable observable = service.savePregnancySetting(toRequestBody(params));
        helper.subscribe(observable, observer);
    }

    public static void fetchUrl(DisposableObserver<Response<ResponseBody>> observer, String url) {
        // The URL is sent as a field of a UrlRequest JSON body, not used as the request target.
        Observable observable = service.fetchUrl(toRequestBody(new UrlRequest(url)));
        helper.subscribe(observable, observer);
    }

    public static void getOrderList(DisposableObserver<Response<ResponseBody>> observer, String orderSn, String useStatus, Integer pageNum, Integer pageSize) {
        JSONObject params = new JSONObject();
        // orderSn and useStatus are optional filters; when null they are dropped from the body.
        params.put("orderSn", orderSn);
        params.put("useStatus", useStatus);
        params.put("pageSize", pageSize);
        params.put("pageNum", pageNum);
        Observable observable = service.getOrderList(toRequestBody(params));
        helper.subscribe(observable, observer);
    }

    public static void getOrderDetail(DisposableObserver<Response<ResponseBody>> observer, Long id) {
        // The order id is handed directly to the service method.
        Observable observable = service.getOrderDetail(id);
        helper.subscribe(observable, observer);
    }

    public static void uploadImage(DisposableObserver<Response<ResponseBody>> observer, MultipartBody.Part part) {
        Observable observable = service.uploadImage(part);
        helper.subscribe(observable, observer);
    }

    /**
     * The four arguments map one-to-one onto keys of the same names.
     */
    public static void createSchedule(DisposableObserver<Response<ResponseBody>> observer, Long id, String startDate, Integer keepDays, Integer next) {
        JSONObject params = new JSONObject();
        params.put("id", id);
        params.put("startDate", startDate);
        params.put("keepDays", keepDays);
        params.put("next", next);
        Observable observable = service.createSchedule(toRequestBody(params));
        helper.subscribe(observable, observer);
    }

    /**
     * data is an arbitrary Object. Gson serializes it by its runtime type into a nested JSON
     * value, so its shape depends on what the caller passes.
     */
    public static void saveOperationRecord(DisposableObserver<Response<ResponseBody>> observer, Long id, String opType, String date, Object data) {
        JSONObject params = new JSONObject();
        params.put("id", id);
        params.put("opType", opType);
        params.put("date", date);
        params.put("data", data);
        Observable observable = service.saveOperationRecord(toRequestBody(params));
        helper.subscribe(observable, observer);
    }

    public static void saveMenstruationEndDate(DisposableObserver<Response<ResponseBody>> observer, String date) {
        JSONObject params = new JSONObject();
        params.put("menstruationEndDate", date);
        Observable observable = service.saveMenstruationEndDate(toRequestBody(params));
        helper.subscribe(observable, observer);
    }

    public static void bindConsultation(DisposableObserver<Response<ResponseBody>> observer, Long userId, String code, Long id,Integer consultType) {
        JSONObject params = new JSONObject();
        // consultType is an Integer here but a String in getConsultList; Gson writes them as a
        // JSON number and a JSON string respectively.
        params.put("userId", userId);
        params.put("code", code);
        params.put("id", id);
        params.put("consultType", consultType);
        Observable observable = service.bindConsultation(toRequestBody(params));
        helper.subscribe(observable, observer);
    }

    public static void getConsultList(DisposableObserver<Response<ResponseBody>> observer, String consultType, Integer pageNum, Integer pageSize, Integer state) {
        JSONObject params = new JSONObject();
        params.put("consultType", consultType);
        params.put("pageSize", pageSize);
        params.put("pageNum", pageNum);
        // The state parameter is sent under the key status.
        params.put("status", state);
        Observable observable = service.getConsultList(toRequestBody(params));
        helper.subscribe(observable, observer);
    }

    public static void saveWeightRecord(DisposableObserver<Response<ResponseBody>> observer, String weight, String measureDate) {
        // Same body as updateWeightRecord, but sent through saveWeightRecord.
        JSONObject params = new JSONObject();
        params.put("weight", weight);
        params.put("measureDate", measureDate);
        Observable observable = service.saveWeightRecord(toRequestBody(params));
        helper.subscribe(observable, observer);
    }

    public static void searchDoctors(DisposableObserver<Response<ResponseBody>> observer, String searchWords,String areaCode,String level) {
        JSONObject params = new JSONObject();
        // The same three keys are built in searchHospitals.
        params.put("searchWords", searchWords);
        params.put("areaCode", areaCode);
        params.put("level", level);
        Observable observable = service.searchDoctors(toRequestBody(params));
        helper.subscribe(observable, observer);
    }

    public static void saveMenstruationSetting(DisposableObserver<Response<ResponseBody>> observer, Integer menstruationCycle, Integer menstruationDuration) {
        // Cycle length and duration are sent as given, with no range checks here.
        JSONObject params = new JSONObject();
        params.put("menstruationCycle", menstruationCycle);
        params.put("menstruationDuration", menstruationDuration);
        Observable observable = service.saveMenstruationSetting(toRequestBody(params));
        helper.subscribe(observable, observer);
    }

    /**
     * Alias of getInstance; it also refreshes helper and may create service.
     */
    public static PatientApi get(Context context) {
        return getInstance(context);
    }

    /**
     * Alias of getInstance with the same side effects on the static fields.
     */
    public static PatientApi with(Context context) {
        return getInstance(context);
    }

    /**
     * Despite the name, it stores no Context; it only runs getInstance.
     */
    public static PatientApi setContext(Context context) {
        return getInstance(context);
    }

    public static void getProfileByCode(DisposableObserver<Response<ResponseBody>> observer, String code) {
        Observable observable = service.getAdvertBanner(code);
        helper.subscribe(observable, observer);
    }

    public static void markArticleRead(DisposableObserver<Response<ResponseBody>> observer, long articleId) {
        // The primitive long is boxed into the ArticleReadRequest, so the id is always present in
        // the body.
        Observable observable = service.increaseReading(toRequestBody(new ArticleReadRequest(articleId)));
        helper.subscribe(observable, observer);
    }

    public static void getConsultUserInfo(DisposableObserver<Response<ResponseBody>> observer, Long userId, Long memberId) {
        JSONObject params = new JSONObject();
        params.put("userId", userId);
        params.put("memberId", memberId);
        // userId and memberId form the body, in the same shape startVideoConsult sends.
        Observable observable = service.getVideoUserInfo(toRequestBody(params));
        helper.subscribe(observable, observer);
    }

    public static void startVideoConsult(DisposableObserver<Response<ResponseBody>> observer, Long userId, Long memberId) {
        JSONObject params = new JSONObject();
        params.put("userId", userId);
        params.put("memberId", memberId);
        Observable observable = service.startPhone(toRequestBody(params));
        helper.subscribe(observable, observer);
    }

    public static void unbindMember(DisposableObserver<Response<ResponseBody>> observer, Long userId, Long memberId) {
        JSONObject params = new JSONObject();
        params.put("userId", userId);
        params.put("memberId", memberId);
        // Three-argument overload: userId and memberId go into the body passed to the service's
        // isAttention method.
        Observable observable = service.isAttention(toRequestBody(params));
        helper.subscribe(observable, observer);
    }

    public static void unbindMember(DisposableObserver<Response<ResponseBody>> observer, String menstruationDate) {
        JSONObject params = new JSONObject();
        // Two-argument overload of unbindMember, chosen when a String follows the observer; it
        // sends a menstruationDate body.
        params.put("menstruationDate", menstruationDate);
        Observable observable = service.updateMenstruationDate(toRequestBody(params));
        helper.subscribe(observable, observer);
    }

    public static void deleteMember(DisposableObserver<Response<ResponseBody>> observer, String date) {
        JSONObject params = new JSONObject();
        // Two-argument overload of deleteMember, chosen when a single String follows the observer;
        // it sends a menstruationEndDate body.
        params.put("menstruationEndDate", date);
        Observable observable = service.setMenstruationEndDate(toRequestBody(params));
        helper.subscribe(observable, observer);
    }

    public static void updateWeightRecord(DisposableObserver<Response<ResponseBody>> observer, String weight, String measureDate) {
        JSONObject params = new JSONObject();
        params.put("weight", weight);
        params.put("measureDate", measureDate);
        // Same body keys as saveWeightRecord, sent through saveOrUpdateWeight.
        Observable observable = service.saveOrUpdateWeight(toRequestBody(params));
        helper.subscribe(observable, observer);
    }

    public static void searchHospitals(DisposableObserver<Response<ResponseBody>> observer, String searchWords, String areaCode, String level) {
        JSONObject params = new JSONObject();
        params.put("searchWords", searchWords);
        params.put("areaCode", areaCode);
        params.put("level", level);
        // Sends searchWords, areaCode and level through the same service method getHospitalList
        // uses.
        Observable observable = service.getHospitalList(toRequestBody(params));
        helper.subscribe(observable, observer);
    }

    public static void getAllHotCity(DisposableObserver<Response<ResponseBody>> observer) {
        Observable observable = service.getAllHotCity();
        helper.subscribe(observable, observer);
    }

    public static void getRecommendArticles(DisposableObserver<Response<ResponseBody>> observer, String cmsCode) {
        // The cmsCode is passed directly to the service; getChannelList and getGroupCmsArticle
        // follow the same pattern with their own endpoint methods.
        Observable observable = service.getRecommendArticles(cmsCode);
        helper.subscribe(observable, observer);
    }

    public static void getChannelList(DisposableObserver<Response<ResponseBody>> observer, String cmsCode) {
        Observable observable = service.getChannelList(cmsCode);
        helper.subscribe(observable, observer);
    }

    public static void getGroupCmsArticle(DisposableObserver<Response<ResponseBody>> observer, String cmsCode) {
        // Like every request method, this relies on getInstance having set service and helper
        // first.
        Observable observable = service.getGroupCmsArticle(cmsCode);
        helper.subscribe(observable, observer);
    }

}
