/*
 * Declares the Retrofit endpoints the app calls, each returning an RxJava Observable of the raw
 * Retrofit Response, so the HTTP status and headers stay visible and the caller parses the
 * ResponseBody itself. A path written as a full URL replaces the Retrofit base URL, while a path
 * without a scheme resolves against whatever base URL the Retrofit instance was built with. Data
 * goes in as a prebuilt JSON or other RequestBody through @Body, as query parameters through
 * @Query, as one path segment through @Path, or as one multipart part for the two upload methods.
 * Nothing is sent until an Observable is subscribed, and each new subscription sends the request
 * again. Many server paths are declared more than once under different method names, some with a
 * full URL and some relative.
 */
package com.ralvovo.aileyun.api;

import io.reactivex.Observable;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.Response;

/**
 * @desc api service
 */
public interface ApiService {

    /**
     * 根据code获取access_token
     *
     */
    @GET("https://service.example/hc-api/api/wexin/getAccessTokenWx")
    Observable<Response<ResponseBody>> getAccessTokenWx(@Query("clientType") String clientType, @Query("code") String code);

    /**
     * 首篇文章
     *
     */
    @POST("api/index/articlePage")
    Observable<Response<ResponseBody>> getArticlePage(@Body RequestBody body);

    /**
     * 课程详情
     *
     */
    @POST("https://service.example/hc-patient-web/api/course/details/{courseId}")
    Observable<Response<ResponseBody>> getCourseDetails(@Path("courseId") String courseId);

    /**
     * 好孕讯
     *
     */
    @POST("api/index/goodNews")
    Observable<Response<ResponseBody>> getGoodNews();

    /**
     * Relative path, so it resolves against the Retrofit base URL; getOrderDetail reaches the same
     * path but passes articleId as a query parameter instead of a body.
     */
    @POST("api/cms/storeAndStatus")
    Observable<Response<ResponseBody>> getStoreAndStatus(@Body RequestBody body);

    /**
     * 获取上周信息
     *
     */
    @POST("https://service.example/hc-patient-web/api/physiology/getLastWeekInfo")
    Observable<Response<ResponseBody>> getLastWeekInfo();

    /**
     *
     * 咨询历史
     *
     */
    @POST("https://service.example/hc-patient-web/api/consult/myConsult")
    Observable<Response<ResponseBody>> getMyConsult(@Body RequestBody body);

    /**
     * Takes no parameters, so the GET carries only the headers added by the client; getHomeData
     * and getServerTime issue this same relative request.
     */
    @GET("api/index/select")
    Observable<Response<ResponseBody>> getIndexSelect();

    /**
     * 保存/修改体重
     *
     */
    @POST("https://service.example/hc-patient-web/api/physiology/saveOrUpdateWeight")
    Observable<Response<ResponseBody>> saveOrUpdateWeight(@Body RequestBody body);

    /**
     * 获取文章列表（单图模式）
     *
     */
    @POST("https://service.example/hc-patient-web/api/cms/groupCmsArticle/{cmsCode}")
    Observable<Response<ResponseBody>> getGroupCmsArticle(@Path("cmsCode") String cmsCode);

    /**
     * Relative path whose filter comes entirely from the caller's body; no other method here calls
     * api/area/provinceCity.
     */
    @POST("api/area/provinceCity")
    Observable<Response<ResponseBody>> getProvinceCity(@Body RequestBody body);

    /**
     * 设置八周权重
     *
     */
    @POST("https://service.example/hc-patient-web/api/physiology/mergeWeekInfo")
    Observable<Response<ResponseBody>> mergeWeekInfo(@Body RequestBody body);

    /**
     * 搜索
     *
     */
    @POST("https://service.example/hc-patient-web/api/search/search")
    Observable<Response<ResponseBody>> search(@Body RequestBody body);

    /**
     * 挂断电话
     *
     */
    @POST("https://service.example/hc-patient-web/api/consult/endPhone")
    Observable<Response<ResponseBody>> endPhone(@Body RequestBody body);

    /**
     * 设置备孕自测试卷
     *
     */
    @POST("https://service.example/hc-patient-web/api/physiology/mergePro")
    Observable<Response<ResponseBody>> mergePro(@Body RequestBody body);

    /**
     * 获取用户信息
     *
     */
    @POST("https://service.example/hc-patient-web/api/consult/videoMemberInfo")
    Observable<Response<ResponseBody>> getVideoMemberInfo();

    /**
     * 设置备孕
     *
     */
    @POST("https://service.example/hc-patient-web/api/physiology/saveOrUpdateBasis")
    Observable<Response<ResponseBody>> saveOrUpdateBasis(@Body RequestBody body);

    /**
     * 极光登录
     */
    @GET("https://service.example/hc-patient-web/api/login/jgLogin")
    Observable<Response<ResponseBody>> jgLogin(@Query("token") String token);

    /**
     * 基础信息
     *
     */
    @POST("https://service.example/hc-patient-web/api/physiology/getBaseInfoByDate")
    Observable<Response<ResponseBody>> getBaseInfoByDate(@Body RequestBody requestBody);

    /**
     * 根据商品编码查询药品信息
     *
     */
    @POST("https://service.example/hc-patient-web/api/cms/medicine")
    Observable<Response<ResponseBody>> getMedicine(@Body RequestBody body);

    /**
     * 选择省市县
     *
     */
    @POST("https://service.example/hc-patient-web/api/area/newAllProvice")
    Observable<Response<ResponseBody>> getAllProvinces(@Body RequestBody body);

    /**
     * 增加阅读数
     *
     *
     */
    @POST("api/index/increReading")
    Observable<Response<ResponseBody>> increaseReading(@Body RequestBody body);

    /**
     * Retrofit percent-encodes the path value, including any slash, so data always fills exactly
     * one segment after cancleChangeState; a null value is rejected by Retrofit before any request
     * is sent.
     */
    @POST("https://service.example/hc-patient-web/api/payment/cancleChangeState/{data}")
    Observable<Response<ResponseBody>> cancelChangeState(@Path("data") String data);

    /**
     * 咨询管理
     *
     */
    @POST("api/consult/selectListPage")
    Observable<Response<ResponseBody>> selectConsultListPage(@Body RequestBody body);

    @POST("https://service.example/hc-patient-web/api/messageCenter/appGroupMsg")
    Observable<Response<ResponseBody>> getAppGroupMsg();

    /**
     * 表格形式文章详情
     *
     */
    @POST("https://service.example/hc-patient-web/api/cms/detail/{articleId}")
    Observable<Response<ResponseBody>> getArticleDetail(@Path("articleId") String articleId);

    /**
     * 获取月经基础信息
     *
     */
    @GET("https://service.example/hc-patient-web//api/physiology/getMenstruationBasis")
    Observable<Response<ResponseBody>> getMenstruationBasis();

    /**
     * 获取文章列表
     *
     */
    @POST("https://service.example/hc-patient-web/api/cms/getCmsArticleByCode/{cmsCode}")
    Observable<Response<ResponseBody>> getCmsArticleByCode(@Path("cmsCode") String flag);

    /**
     * 上传文件
     *
     */
    @Multipart
    @POST("https://service.example/hc-files/api/upload/fileSingle")
    Observable<Response<ResponseBody>> uploadFile(@Part MultipartBody.Part file);

    /**
     * 获取医生的医院统计信息
     *
     */
    @POST("https://service.example/hc-patient-web/api/statistics/doctorHopital")
    Observable<Response<ResponseBody>> getDoctorHospital();

    /**
     * 实名认证
     *
     */
    @POST("https://service.example/hc-patient-web/api/consumer/realNameAuth")
    Observable<Response<ResponseBody>> realNameAuth(@Body RequestBody body);

    /**
     * 所有城市
     *
     */
    @POST("api/area/allCity")
    Observable<Response<ResponseBody>> getAllCity();

    /**
     * 批量设置为已读
     *
     */
    @POST("https://service.example/hc-patient-web/api/messageCenter/batchMegerRead")
    Observable<Response<ResponseBody>> batchMarkRead(@Body RequestBody body);

    /**
     * 手机号登录
     *
     */
    @POST("https://service.example/hc-patient-web/api/login/loginTel")
    Observable<Response<ResponseBody>> loginByTel(@Body RequestBody body);

    /**
     *  月经结束日期
     *
     */
    @POST("https://service.example/hc-patient-web/api/physiology/settingMenstruationEndDate")
    Observable<Response<ResponseBody>> setMenstruationEndDate(@Body RequestBody requestBody);

    /**
     * 获取列表
     *
     */
    @POST("https://service.example/hc-patient-web/api/functions/menu")
    Observable<Response<ResponseBody>> getMenu(@Body RequestBody body);

    /**
     * 验证医生是否解锁代表没有预约则返回特殊实体或者没有特殊实体，推荐医生
     *
     */
    @POST("https://service.example/hc-patient-web/api/doctor/selectPageList")
    Observable<Response<ResponseBody>> getDoctorPageList(@Body RequestBody body);

    /**
     * Full URL on the hc-patient-web path, so the base URL is ignored; uploadUmengInfo posts to
     * the same api/umeng/add path relative to the base URL.
     */
    @POST("https://service.example/hc-patient-web/api/umeng/add")
    Observable<Response<ResponseBody>> addUmengInfo(@Body RequestBody requestBody);

    /**
     * 关注互动
     *
     */
    @POST("https://service.example/hc-patient-web/api/attentionStore/attentionStore")
    Observable<Response<ResponseBody>> attentionStore(@Body RequestBody requestBody);

    /**
     * 微信登录
     *
     */
    @POST("api/login/oauthLogin")
    Observable<Response<ResponseBody>> oauthLogin(@Body RequestBody requestBody);

    /**
     * 获取答案
     *
     */
    @POST("https://service.example/hc-patient-web/api/physiology/probability")
    Observable<Response<ResponseBody>> getProbability();

    /**
     * 设置/修改账户名/头像
     *
     */
    @POST("https://service.example/hc-patient-web/api/personalCenter/accountSetting")
    Observable<Response<ResponseBody>> updateAccountSetting(@Body RequestBody requestBody);

    /**
     * 获取个人信息
     *
     */
    @GET("api/member/selectInfo")
    Observable<Response<ResponseBody>> getMemberInfo();

    /**
     * 公告列表
     *
     *
     */
    @POST("api/index/noticeList")
    Observable<Response<ResponseBody>> getNoticeList(@Body RequestBody body);

    /**
     * 根据省编码获取市
     *
     */
    @POST("https://service.example/hc-patient-web/api/area/city/{id}")
    Observable<Response<ResponseBody>> getCity(@Path("id") Long flag);

    /**
     * 拨打电话
     *
     */
    @POST("https://service.example/hc-patient-web/api/consult/receivePhone")
    Observable<Response<ResponseBody>> receivePhone(@Body RequestBody body);

    /**
     * 删除体温和体重
     *
     */
    @POST("https://service.example/hc-patient-web/api/physiology/delTemperatureOrWeight")
    Observable<Response<ResponseBody>> deleteTemperatureOrWeight(@Body RequestBody requestBody);

    /**
     * 获取授权人信息
     *
     */
    @POST("https://service.example/hc-patient-web/api/login/getAuthMember")
    Observable<Response<ResponseBody>> getAuthMember(@Body RequestBody body);

    /**
     * 获取三周信息
     *
     */
    @POST("api/physiology/getLast2This2NextWeekInfo")
    Observable<Response<ResponseBody>> getLast2This2NextWeekInfo();

    /**
     * 判断是否已经关注
     *
     */
    @POST("https://service.example/hc-patient-web/api/attentionStore/isAttention")
    Observable<Response<ResponseBody>> isAttention(@Body RequestBody requestBody);

    /**
     * 获取消息根据code
     *
     */
    @POST("https://service.example/hc-patient-web/api/messageCenter/msgListByCode")
    Observable<Response<ResponseBody>> getMsgListByCode(@Body RequestBody body);

    /**
     * 首页banner
     *
     */
    @POST("api/index/selectBanner")
    Observable<Response<ResponseBody>> getBanners(@Body RequestBody body);

    /**
     * 获取体温和体重
     *
     */
    @POST("api/physiology/getCurrentWeekInfo")
    Observable<Response<ResponseBody>> getCurrentWeekInfo(@Body RequestBody requestBody);

    /**
     * 消息中心首页
     *
     */
    @POST("https://service.example/hc-patient-web/api/messageCenter/msgGroupPage")
    Observable<Response<ResponseBody>> getMsgGroupPage(@Body RequestBody body);

    /**
     * 医院列表
     *
     */
    @POST("https://service.example/hc-patient-web/api/hospital/list")
    Observable<Response<ResponseBody>> getHospitalList(@Body RequestBody body);

    /**
     * 获取消息列表
     *
     */
    @POST("https://service.example/hc-patient-web/api/messageCenter/msgPageByCode")
    Observable<Response<ResponseBody>> getMsgPageByCode(@Body RequestBody body);

    /**
     * 我的卡券.卡券的状态 -1：禁用、0：正常
     *
     */
    @POST("https://service.example/hc-patient-web/api/coupon/myCoupon")
    Observable<Response<ResponseBody>> getMyCoupon(@Body RequestBody body);

    /**
     * 收藏
     *
     */
    @POST("api/cms/store")
    Observable<Response<ResponseBody>> storeArticle(@Body RequestBody requestBody);

    /**
     * 签名
     *
     */
    @POST("https://service.example/hc-patient-web/api/consult/signature")
    Observable<Response<ResponseBody>> getSignature(@Body RequestBody body);

    /**
     * 微信登陆获取用户信息
     *
     */
    @GET("api/wexin/getUserInfoWx")
    @Headers("header_extend:hc-api-access_token")
    Observable<Response<ResponseBody>> getWxUserInfo(@Query("access_token") String access_token, @Query("openid") String openid, @Query("lang") String lang);

    /**
     * 保存基础信息
     */
    @POST("https://service.example/hc-patient-web/api/physiology/saveBaseInfo")
    Observable<Response<ResponseBody>> saveBaseInfo(@Body RequestBody requestBody);

    /**
     * 点赞
     *
     */
    @POST("https://service.example/hc-patient-web/api/cms/follow/{articleId}")
    Observable<Response<ResponseBody>> followArticle(@Path("articleId") Long articleId);

    /**
     * 获取视频用户信息
     *
     */
    @POST("https://service.example/hc-patient-web/api/consult/videoUserInfo")
    Observable<Response<ResponseBody>> getVideoUserInfo(@Body RequestBody requestBody);

    /**
     * 分页查询100%转化率的我的上级医院的医生
     *
     */
    @POST("https://service.example/hc-patient-web/api/doctor/doctorList")
    Observable<Response<ResponseBody>> getDoctorList(@Body RequestBody body);

    /**
     * 更新排卵检测 月经开始日
     *
     */
    @POST("https://service.example/hc-patient-web/api/physiology/updateMenstruationDate")
    Observable<Response<ResponseBody>> updateMenstruationDate(@Body RequestBody requestBody);

    /**
     * 推荐医生
     *
     */
    @POST("api/doctor/recommendDoctor")
    Observable<Response<ResponseBody>> getRecommendDoctor(@Body RequestBody requestBody);

    /**
     * 获取试纸列表
     *
     */
    @POST("https://service.example/hc-patient-web/api/physiology/getTypeList")
    Observable<Response<ResponseBody>> getTypeList();

    /**
     * 获取栏目
     *
     */
    @POST("api/index/column")
    Observable<Response<ResponseBody>> getColumn(@Body RequestBody body);

    /**
     * 关注医生
     *
     *
     */
    @POST("https://service.example/hc-patient-web/api/doctor/attentionDoctor")
    Observable<Response<ResponseBody>> attentionDoctor(@Body RequestBody body);

    /**
     * 获取未读消息数量
     *
     */
    @POST("api/messageCenter/unread")
    Observable<Response<ResponseBody>> getUnreadMessages();

    /**
     * 获取相关推荐文章列表
     *
     */
    @POST("https://service.example/hc-patient-web/api/cms/recommend/{cmsCode}")
    Observable<Response<ResponseBody>> getRecommendArticles(@Path("cmsCode") String cmsCode);

    /**
     * 更新个人信息
     *
     */
    @POST("api/member/updateInfo")
    Observable<Response<ResponseBody>> updateMemberInfo(@Body RequestBody requestBody);

    /**
     * 查询所有频道
     *
     */
    @POST("api/index/allChannelArticle")
    Observable<Response<ResponseBody>> getAllChannelArticles(@Body RequestBody body);

    /**
     * 获取更新包
     *  @param type String
     * @param packageName String
     *
     */
    @POST("https://service.example/hc-patient-web/api/apk/version")
    Observable<Response<ResponseBody>> getApkVersion(@Query("type") String type, @Query("packageName") String packageName);

    /**
     * 开始通话
     *
     */
    @POST("https://service.example/hc-patient-web/api/consult/startPhone")
    Observable<Response<ResponseBody>> startPhone(@Body RequestBody body);

    /**
     * 文章列表
     *
     */
    @POST("api/index/article")
    Observable<Response<ResponseBody>> getArticle(@Body RequestBody body);

    /**
     * 验证码校验
     *
     */
    @POST("https://service.example/hc-patient-web/api/login/validateCode")
    Observable<Response<ResponseBody>> validateCode(@Body RequestBody body);

    /**
     * Relative path taking a caller-built body; getSettings and getAppSettings post to the same
     * path with an empty body instead.
     */
    @POST("api/index/unitSetting")
    Observable<Response<ResponseBody>> getUnitSetting(@Body RequestBody requestBody);

    /**
     * 我的医生
     *
     */
    @POST("https://service.example/hc-patient-web/api/doctor/myDoctor")
    Observable<Response<ResponseBody>> getMyDoctor(@Body RequestBody body);

    /**
     * 标记为已读
     *
     *
     */
    @POST("https://service.example/hc-patient-web/api/messageCenter/update2Read")
    Observable<Response<ResponseBody>> markRead(@Body RequestBody requestBody);

    /**
     * 收藏
     *
     */
    @POST("https://service.example/hc-patient-web/api/cms/store")
    Observable<Response<ResponseBody>> storeCmsArticle(@Body RequestBody requestBody);

    /**
     * 静态页面
     *
     */
    @GET("p/cc086b60f4ef")
    Observable<Response<ResponseBody>> getStaticPage();


    /**
     *获取未读消息
     *
     */
    @GET("https://service.example/hc-patient-web/api/messageCenter/allUnreadMsgCount")
    Observable<Response<ResponseBody>> getAllUnreadMsgCount();

    /**
     * 个人中心
     *
     */
    @POST("https://service.example/hc-patient-web/api/personalCenter/info")
    Observable<Response<ResponseBody>> getPersonalInfo();

    /**
     * 修改基础信息
     *
     */
    @POST("https://service.example/hc-patient-web/api/physiology/modifyBaseInfo")
    Observable<Response<ResponseBody>> modifyBaseInfo(@Body RequestBody requestBody);

    /**
     * Full URL ending in unRead with a capital R; getUnreadMessages uses a relative path ending in
     * lowercase unread, so the two requests do not share a URL.
     */
    @POST("https://service.example/hc-patient-web/api/messageCenter/unRead")
    Observable<Response<ResponseBody>> getUnread();

    /**
     * Relative twin of the full-URL getAuthMember; getLoginInfo posts to this same relative path
     * without a body.
     */
    @POST("api/login/getAuthMember")
    Observable<Response<ResponseBody>> getAuthMemberApi(@Body RequestBody body);

    /**
     *绑定授权
     *
     */
    @POST("https://service.example/hc-patient-web/api/login/bindAuthMember")
    Observable<Response<ResponseBody>> bindAuthMember(@Body RequestBody body);

    /**
     * 批量获取已读
     */
    @POST("https://service.example/hc-patient-web/api/messageCenter/batchMegerRead")
    Observable<Response<ResponseBody>> batchMarkReadAll(@Body RequestBody requestBody);

    /**
     * 文章列表
     *
     */
    @POST("https://service.example/hc-patient-web/api/cms/articleList/{channelId}")
    Observable<Response<ResponseBody>> getArticleList(@Path("channelId") int channelId);

    /**
     *
     * 获取首页Banner图
     */
    @POST("https://service.example/hc-patient-web/api/advert/banner/{code}")
    Observable<Response<ResponseBody>> getAdvertBanner(@Path("code") String code);

    /**
     * 文章列表，替换单图的
     *
     */
    @POST("https://service.example/hc-patient-web/api/cms/cmsChanelList/{cmsCode}")
    Observable<Response<ResponseBody>> getChannelList(@Path("cmsCode") String flag);

    /**
     * Full URL and empty POST body, so the request carries no filter and the result depends only
     * on the server and the headers.
     */
    @POST("https://service.example/hc-patient-web/api/area/allHotCity")
    Observable<Response<ResponseBody>> getAllHotCity();

    /**
     *
     * 上传图片
     */
    @Multipart
    @POST("https://service.example/hc-files/api/upload/imgSingle")
    Observable<Response<ResponseBody>> uploadImage(@Part MultipartBody.Part file);

    /**
     * 保存/修改体温
     *
     *
     */
    @POST("https://service.example/hc-patient-web/api/physiology/saveOrUpdateTemperature")
    Observable<Response<ResponseBody>> saveOrUpdateTemperature(@Body RequestBody body);

    /**
     * Sends to api/index/allChannelArticle, the same relative path as getAllChannelArticles, so
     * both return whatever that endpoint returns for the given body.
     */
    @POST("api/index/allChannelArticle")
    Observable<Response<ResponseBody>> getCmsPage(@Body RequestBody body);

    /**
     * Posts to the updateMenstruationDate path; createSchedule uses the same relative path and
     * updateMenstruationDate the full-URL form.
     */
    @POST("api/physiology/updateMenstruationDate")
    Observable<Response<ResponseBody>> queryMenstruationDate(@Body RequestBody body);

    /**
     * Same relative path as updateMemberInfo, api/member/updateInfo; the body decides what is
     * changed.
     */
    @POST("api/member/updateInfo")
    Observable<Response<ResponseBody>> updateUserInfo(@Body RequestBody body);

    /**
     * Relative form of the personalCenter/accountSetting endpoint that updateAccountSetting
     * reaches by full URL.
     */
    @POST("api/personalCenter/accountSetting")
    Observable<Response<ResponseBody>> updateNickAndHead(@Body RequestBody body);

    /**
     * GET on api/member/selectInfo with no query, identical on the wire to getMemberInfo() and
     * getMemberList.
     */
    @GET("api/member/selectInfo")
    Observable<Response<ResponseBody>> getUserDetail();

    /**
     * Relative api/login/login; credentials travel in the caller's body, while loginByTel uses the
     * separate full-URL loginTel path.
     */
    @POST("api/login/login")
    Observable<Response<ResponseBody>> login(@Body RequestBody body);

    /**
     * Posts to api/login/validateCode, the same relative path used by verifyUserCode and
     * verifyInviteCode and, by full URL, by validateCode.
     */
    @POST("api/login/validateCode")
    Observable<Response<ResponseBody>> sendVerifyCode(@Body RequestBody body);

    /**
     * Posts to api/apk/version without the type and packageName query parameters that
     * getApkVersion and checkPhoneBind append.
     */
    @POST("api/apk/version")
    Observable<Response<ResponseBody>> getVersion();

    /**
     * Posts to api/doctor/myDoctor, the same relative path as getModuleList; getMyDoctor reaches
     * it by full URL.
     */
    @POST("api/doctor/myDoctor")
    Observable<Response<ResponseBody>> reportLocation(@Body RequestBody body);

    /**
     * Relative path; addUmengInfo sends to api/umeng/add on the full hc-patient-web URL instead.
     */
    @POST("api/umeng/add")
    Observable<Response<ResponseBody>> uploadUmengInfo(@Body RequestBody body);

    /**
     * No parameters and an empty POST body; which session ends is decided by the token header the
     * client attaches.
     */
    @POST("api/login/logout")
    Observable<Response<ResponseBody>> logout();

    /**
     * Third method issuing GET api/index/select with no arguments, alongside getIndexSelect and
     * getServerTime.
     */
    @GET("api/index/select")
    Observable<Response<ResponseBody>> getHomeData();

    /**
     * Posts to api/login/getAuthMember with an empty body, whereas getAuthMemberApi sends a
     * caller-built body to the same path.
     */
    @POST("api/login/getAuthMember")
    Observable<Response<ResponseBody>> getLoginInfo();

    /**
     * Relative saveOrUpdateBasis path, also used by savePregnancySetting and
     * saveMenstruationSetting; the body decides which fields are stored.
     */
    @POST("api/physiology/saveOrUpdateBasis")
    Observable<Response<ResponseBody>> updatePregnancyRecord(@Body RequestBody body);

    /**
     * Relative form of api/functions/menu; getMenu reaches the same path by full URL.
     */
    @POST("api/functions/menu")
    Observable<Response<ResponseBody>> getConfig(@Body RequestBody body);

    /**
     * Sends type and packageName as query parameters to api/apk/version; Retrofit omits a
     * parameter whose value is null, so passing both as null produces the same request as
     * getVersion.
     */
    @POST("api/apk/version")
    Observable<Response<ResponseBody>> checkPhoneBind(@Query("type") String type, @Query("packageName") String packageName);

    /**
     * Relative GET on api/wexin/getAccessTokenWx; getAccessTokenWx sends the same two query
     * parameters to a full URL on the hc-api path instead.
     */
    @GET("api/wexin/getAccessTokenWx")
    Observable<Response<ResponseBody>> queryPair(@Query("clientType") String clientType, @Query("code") String code);

    /**
     * The only method here that reaches api/login/oauthBind.
     */
    @POST("api/login/oauthBind")
    Observable<Response<ResponseBody>> bindWechat(@Body RequestBody body);

    /**
     * Same relative path as oauthLogin, so both produce identical requests for the same body.
     */
    @POST("api/login/oauthLogin")
    Observable<Response<ResponseBody>> loginOauth(@Body RequestBody body);

    /**
     * Relative api/login/bindAuthMember; bindAuthMember sends to the full-URL form.
     */
    @POST("api/login/bindAuthMember")
    Observable<Response<ResponseBody>> bindWechatOpenId(@Body RequestBody body);

    /**
     * GET with the token as a query parameter, so it appears in the URL rather than the body;
     * refreshToken makes the identical request and jgLogin the full-URL form.
     */
    @GET("api/login/jgLogin")
    Observable<Response<ResponseBody>> getUserByToken(@Query("token") String token);

    /**
     * Same request as getIndexSelect and getHomeData: GET api/index/select with no query.
     */
    @GET("api/index/select")
    Observable<Response<ResponseBody>> getServerTime();

    /**
     * Posts to api/doctor/myDoctor, the same relative path as reportLocation.
     */
    @POST("api/doctor/myDoctor")
    Observable<Response<ResponseBody>> getModuleList(@Body RequestBody body);

    /**
     * GET on api/messageCenter/allUnreadMsgCount, the relative form of getAllUnreadMsgCount.
     */
    @GET("api/messageCenter/allUnreadMsgCount")
    Observable<Response<ResponseBody>> getBannerList();

    /**
     * Empty POST to api/statistics/doctorHopital, the relative form of getDoctorHospital.
     */
    @POST("api/statistics/doctorHopital")
    Observable<Response<ResponseBody>> getPregnancyInfo();

    /**
     * GET api/member/selectInfo with no query, the same request as getMemberInfo() and
     * getUserDetail.
     */
    @GET("api/member/selectInfo")
    Observable<Response<ResponseBody>> getMemberList();

    /**
     * Relative api/consumer/realNameAuth; realNameAuth reaches the same path by full URL.
     */
    @POST("api/consumer/realNameAuth")
    Observable<Response<ResponseBody>> addMember(@Body RequestBody body);

    /**
     * One of three methods posting to api/hospital/list, with searchUnits and getHospitalByArea;
     * only the caller's body tells the results apart.
     */
    @POST("api/hospital/list")
    Observable<Response<ResponseBody>> getNearbyUnits(@Body RequestBody body);

    /**
     * Same relative api/hospital/list endpoint as getNearbyUnits and getHospitalByArea.
     */
    @POST("api/hospital/list")
    Observable<Response<ResponseBody>> searchUnits(@Body RequestBody body);

    /**
     * Relative api/search/search; search sends to the full-URL form.
     */
    @POST("api/search/search")
    Observable<Response<ResponseBody>> searchModuleList(@Body RequestBody body);

    /**
     * Third relative api/hospital/list method; getHospitalList sends to the full-URL form.
     */
    @POST("api/hospital/list")
    Observable<Response<ResponseBody>> getHospitalByArea(@Body RequestBody body);

    /**
     * Relative api/messageCenter/msgPageByCode, the endpoint getMsgPageByCode reaches by full URL.
     */
    @POST("api/messageCenter/msgPageByCode")
    Observable<Response<ResponseBody>> getArticlesByCode(@Body RequestBody body);

    /**
     * Relative api/messageCenter/msgListByCode, the endpoint getMsgListByCode reaches by full URL.
     */
    @POST("api/messageCenter/msgListByCode")
    Observable<Response<ResponseBody>> queryByCode(@Body RequestBody body);

    /**
     * Empty POST to api/physiology/getTypeList, the relative form of getTypeList.
     */
    @POST("api/physiology/getTypeList")
    Observable<Response<ResponseBody>> getCategoryList();

    /**
     * Empty POST to api/personalCenter/info, the same request as getPersonalCenter.
     */
    @POST("api/personalCenter/info")
    Observable<Response<ResponseBody>> getCurrentStatus();

    /**
     * Path value fills courseId in api/course/details, the same relative path as getCourseDetail;
     * getCourseDetails uses the full URL.
     */
    @POST("api/course/details/{courseId}")
    Observable<Response<ResponseBody>> getDictionary(@Path("courseId") String courseId);

    /**
     * Another method posting to api/login/validateCode alongside sendVerifyCode and
     * verifyInviteCode.
     */
    @POST("api/login/validateCode")
    Observable<Response<ResponseBody>> verifyUserCode(@Body RequestBody body);

    /**
     * Relative api/messageCenter/msgGroupPage, reached by full URL through getMsgGroupPage.
     */
    @POST("api/messageCenter/msgGroupPage")
    Observable<Response<ResponseBody>> getCommentList(@Body RequestBody body);

    /**
     * Posts to api/consult/endPhone, the same relative path as cancelConsult; endPhone uses the
     * full URL.
     */
    @POST("api/consult/endPhone")
    Observable<Response<ResponseBody>> recordWatchTime(@Body RequestBody body);

    /**
     * Relative api/area/newAllProvice, the path getAllProvinces reaches by full URL.
     */
    @POST("api/area/newAllProvice")
    Observable<Response<ResponseBody>> getCourseList(@Body RequestBody body);

    /**
     * The int channelId is written as its decimal text, so 12 yields api/cms/articleList/12;
     * getArticleList builds the same path on a full URL.
     */
    @POST("api/cms/articleList/{channelId}")
    Observable<Response<ResponseBody>> getBannerDetail(@Path("channelId") int channelId);

    /**
     * Empty POST to api/index/column, whereas getColumn sends a caller-built body to the same
     * path.
     */
    @POST("api/index/column")
    Observable<Response<ResponseBody>> getServiceList();

    /**
     * Relative api/cms/medicine, the endpoint getMedicine reaches by full URL.
     */
    @POST("api/cms/medicine")
    Observable<Response<ResponseBody>> searchArticles(@Body RequestBody body);

    /**
     * Same relative api/index/articlePage path as getArticlePage.
     */
    @POST("api/index/articlePage")
    Observable<Response<ResponseBody>> searchArticlePage(@Body RequestBody body);

    /**
     * The only method here using api/doctor/index; id must be non-null and fills one encoded path
     * segment.
     */
    @POST("api/doctor/index/{id}")
    Observable<Response<ResponseBody>> getDoctorDetail(@Path("id") String id);

    /**
     * Identical to getDictionary: posts to api/course/details with courseId as the last segment.
     */
    @POST("api/course/details/{courseId}")
    Observable<Response<ResponseBody>> getCourseDetail(@Path("courseId") String courseId);

    /**
     * Relative GET on api/physiology/getMenstruationBasis, the same request as getProfile.
     */
    @GET("api/physiology/getMenstruationBasis")
    Observable<Response<ResponseBody>> getNotifications();

    /**
     * Relative api/consult/videoUserInfo, reached by full URL through getVideoUserInfo.
     */
    @POST("api/consult/videoUserInfo")
    Observable<Response<ResponseBody>> deleteMember(@Body RequestBody body);

    /**
     * Sends a body to api/consult/videoMemberInfo, like getMemberData; getVideoMemberInfo posts to
     * that path by full URL with an empty body.
     */
    @POST("api/consult/videoMemberInfo")
    Observable<Response<ResponseBody>> queryMember(@Body RequestBody body);

    /**
     * Third relative api/login/validateCode method, with sendVerifyCode and verifyUserCode.
     */
    @POST("api/login/validateCode")
    Observable<Response<ResponseBody>> verifyInviteCode(@Body RequestBody body);

    /**
     * Relative api/index/selectBanner, the same path as getBanners.
     */
    @POST("api/index/selectBanner")
    Observable<Response<ResponseBody>> getBannerListByType(@Body RequestBody body);

    /**
     * Posts to api/cms/store, the same relative path as storeArticle and updateArticleStatus;
     * whether a store is added or removed can only come from the body.
     */
    @POST("api/cms/store")
    Observable<Response<ResponseBody>> cancelCollect(@Body RequestBody body);

    /**
     * The id fills the last segment of api/doctor/DIfunctionModule; no other method uses that
     * path.
     */
    @POST("api/doctor/DIfunctionModule/{id}")
    Observable<Response<ResponseBody>> getDoctorByCode(@Path("id") String id);

    /**
     * Posts to api/physiology/delTemperatureOrWeight, the relative form of
     * deleteTemperatureOrWeight.
     */
    @POST("api/physiology/delTemperatureOrWeight")
    Observable<Response<ResponseBody>> getCalendarEvents(@Body RequestBody body);

    /**
     * Relative api/consult/signature, reached by full URL through getSignature.
     */
    @POST("api/consult/signature")
    Observable<Response<ResponseBody>> getHealthRecord(@Body RequestBody body);

    /**
     * Same empty POST to api/personalCenter/info as getCurrentStatus.
     */
    @POST("api/personalCenter/info")
    Observable<Response<ResponseBody>> getPersonalCenter();

    /**
     * articleId fills the last segment of api/cms/detail, the relative form of getArticleDetail.
     */
    @POST("api/cms/detail/{articleId}")
    Observable<Response<ResponseBody>> getCmsDetail(@Path("articleId") String articleId);

    /**
     * Relative api/index/increReading, the same path as increaseReading.
     */
    @POST("api/index/increReading")
    Observable<Response<ResponseBody>> readArticle(@Body RequestBody body);

    /**
     * Empty POST to api/index/unitSetting; getUnitSetting sends a body to this path and
     * getAppSettings makes the same empty request.
     */
    @POST("api/index/unitSetting")
    Observable<Response<ResponseBody>> getSettings();

    /**
     * Relative api/index/noticeList, the same path as getNoticeList.
     */
    @POST("api/index/noticeList")
    Observable<Response<ResponseBody>> getNotificationList(@Body RequestBody body);

    /**
     * Fourth method posting to api/cms/store, alongside storeArticle, cancelCollect and
     * storeCmsArticle.
     */
    @POST("api/cms/store")
    Observable<Response<ResponseBody>> updateArticleStatus(@Body RequestBody body);

    /**
     * Same GET on api/physiology/getMenstruationBasis as getNotifications.
     */
    @GET("api/physiology/getMenstruationBasis")
    Observable<Response<ResponseBody>> getProfile();

    /**
     * Takes the id as a String, while getCity takes a Long for the same path on a full URL; either
     * way it becomes one encoded segment.
     */
    @POST("api/area/city/{id}")
    Observable<Response<ResponseBody>> getCityList(@Path("id") String id);

    /**
     * GET on the same static relative path as getStaticPage, so both return the same page.
     */
    @GET("p/cc086b60f4ef")
    Observable<Response<ResponseBody>> getAgreement();

    /**
     * Posts to api/consult/endPhone, the same relative path as recordWatchTime.
     */
    @POST("api/consult/endPhone")
    Observable<Response<ResponseBody>> cancelConsult(@Body RequestBody body);

    /**
     * Same request shape as queryMember: a caller-built body sent to api/consult/videoMemberInfo.
     */
    @POST("api/consult/videoMemberInfo")
    Observable<Response<ResponseBody>> getMemberData(@Body RequestBody body);

    /**
     * Same empty POST to api/index/unitSetting as getSettings.
     */
    @POST("api/index/unitSetting")
    Observable<Response<ResponseBody>> getAppSettings();

    /**
     * Overload of getMemberInfo() that appends memberId as a query parameter; a null memberId is
     * dropped by Retrofit, making the request identical to the no-argument version.
     */
    @GET("api/member/selectInfo")
    Observable<Response<ResponseBody>> getMemberInfo(@Query("memberId") Long memberId);

    /**
     * Relative api/physiology/saveOrUpdateTemperature, the path saveOrUpdateTemperature reaches by
     * full URL.
     */
    @POST("api/physiology/saveOrUpdateTemperature")
    Observable<Response<ResponseBody>> saveBodyTemperature(@Body RequestBody body);

    /**
     * Puts the date in the query string with an empty POST body, whereas getDailyData and
     * getBaseInfoByDate send their data to this path as a body.
     */
    @POST("api/physiology/getBaseInfoByDate")
    Observable<Response<ResponseBody>> getTemperatureRecords(@Query("date") String date);

    /**
     * Relative api/attentionStore/attentionStore, the path attentionStore reaches by full URL.
     */
    @POST("api/attentionStore/attentionStore")
    Observable<Response<ResponseBody>> followUser(@Body RequestBody body);

    /**
     * Relative api/physiology/getCurrentWeekInfo, the same path as getCurrentWeekInfo.
     */
    @POST("api/physiology/getCurrentWeekInfo")
    Observable<Response<ResponseBody>> getLegacyData(@Body RequestBody body);

    /**
     * Sends a body to api/physiology/getBaseInfoByDate, the relative form of getBaseInfoByDate.
     */
    @POST("api/physiology/getBaseInfoByDate")
    Observable<Response<ResponseBody>> getDailyData(@Body RequestBody body);

    /**
     * Same GET with the token in the query string as getUserByToken.
     */
    @GET("api/login/jgLogin")
    Observable<Response<ResponseBody>> refreshToken(@Query("token") String token);

    /**
     * Posts to the saveOrUpdateBasis path shared with updatePregnancyRecord and
     * saveMenstruationSetting.
     */
    @POST("api/physiology/saveOrUpdateBasis")
    Observable<Response<ResponseBody>> savePregnancySetting(@Body RequestBody body);

    /**
     * Relative api/index/article, the same path as getArticle.
     */
    @POST("api/index/article")
    Observable<Response<ResponseBody>> fetchUrl(@Body RequestBody body);

    /**
     * Relative api/coupon/myCoupon, the path getMyCoupon reaches by full URL.
     */
    @POST("api/coupon/myCoupon")
    Observable<Response<ResponseBody>> getOrderList(@Body RequestBody body);

    /**
     * Sends articleId as a query parameter with an empty body to the path getStoreAndStatus posts
     * a body to; a null articleId is omitted from the URL.
     */
    @POST("api/cms/storeAndStatus")
    Observable<Response<ResponseBody>> getOrderDetail(@Query("articleId") Long articleId);

    /**
     * Same relative updateMenstruationDate path as queryMenstruationDate.
     */
    @POST("api/physiology/updateMenstruationDate")
    Observable<Response<ResponseBody>> createSchedule(@Body RequestBody body);

    /**
     * Relative api/physiology/saveBaseInfo, reached by full URL through saveBaseInfo.
     */
    @POST("api/physiology/saveBaseInfo")
    Observable<Response<ResponseBody>> saveOperationRecord(@Body RequestBody body);

    /**
     * Relative api/physiology/settingMenstruationEndDate, the path setMenstruationEndDate reaches
     * by full URL.
     */
    @POST("api/physiology/settingMenstruationEndDate")
    Observable<Response<ResponseBody>> saveMenstruationEndDate(@Body RequestBody body);

    /**
     * Posts to api/messageCenter/update2Read, the relative form of markRead.
     */
    @POST("api/messageCenter/update2Read")
    Observable<Response<ResponseBody>> bindConsultation(@Body RequestBody body);

    /**
     * Relative api/consult/selectListPage, the same path as selectConsultListPage.
     */
    @POST("api/consult/selectListPage")
    Observable<Response<ResponseBody>> getConsultList(@Body RequestBody body);

    /**
     * Relative api/physiology/saveOrUpdateWeight, the path saveOrUpdateWeight reaches by full URL.
     */
    @POST("api/physiology/saveOrUpdateWeight")
    Observable<Response<ResponseBody>> saveWeightRecord(@Body RequestBody body);

    /**
     * Relative api/doctor/selectPageList, the path getDoctorPageList reaches by full URL.
     */
    @POST("api/doctor/selectPageList")
    Observable<Response<ResponseBody>> searchDoctors(@Body RequestBody body);

    /**
     * Third relative method posting to saveOrUpdateBasis, with updatePregnancyRecord and
     * savePregnancySetting; only the body differs between them.
     */
    @POST("api/physiology/saveOrUpdateBasis")
    Observable<Response<ResponseBody>> saveMenstruationSetting(@Body RequestBody body);
}
