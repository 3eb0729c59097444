package com.ralvovo.aileyun.api;

import io.reactivex.z;

import okhttp3.b0;
import okhttp3.f0;
import okhttp3.h0;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.p;

/**
 * @desc api service
 */
public interface ApiService {

    /**
     * 根据code获取access_token
     *
     */
    @GET("https://service.example/hc-api/api/wexin/getAccessTokenWx")
    z<p<h0>> getAccessTokenWx(@Query("clientType") String clientType, @Query("code") String code);

    /**
     * 首篇文章
     *
     */
    @POST("api/index/articlePage")
    z<p<h0>> getArticlePage(@Body f0 body);

    /**
     * 课程详情
     *
     */
    @POST("https://service.example/hc-patient-web/api/course/details/{courseId}")
    z<p<h0>> getCourseDetails(@Path("courseId") String courseId);

    /**
     * 好孕讯
     *
     */
    @POST("api/index/goodNews")
    z<p<h0>> getGoodNews();

    /**
     * Relative path, so the host comes from the base URL the Retrofit instance is built with,
     * unlike the absolute URLs around it.
     */
    @POST("api/cms/storeAndStatus")
    z<p<h0>> getStoreAndStatus(@Body f0 body);

    /**
     * 获取上周信息
     *
     */
    @POST("https://service.example/hc-patient-web/api/physiology/getLastWeekInfo")
    z<p<h0>> getLastWeekInfo();

    /**
     *
     * 咨询历史
     *
     */
    @POST("https://service.example/hc-patient-web/api/consult/myConsult")
    z<p<h0>> getMyConsult(@Body f0 body);

    /**
     * GET with no parameters, resolved against the base URL.
     */
    @GET("api/index/select")
    z<p<h0>> getIndexSelect();

    /**
     * 保存/修改体重
     *
     */
    @POST("https://service.example/hc-patient-web/api/physiology/saveOrUpdateWeight")
    z<p<h0>> saveOrUpdateWeight(@Body f0 body);

    /**
     * 获取文章列表（单图模式）
     *
     */
    @POST("https://service.example/hc-patient-web/api/cms/groupCmsArticle/{cmsCode}")
    z<p<h0>> getGroupCmsArticle(@Path("cmsCode") String cmsCode);

    /**
     * Relative path, while getAllProvinces and getAllHotCity use absolute URLs, so these area
     * calls may reach different hosts.
     */
    @POST("api/area/provinceCity")
    z<p<h0>> getProvinceCity(@Body f0 body);

    /**
     * 设置八周权重
     *
     */
    @POST("https://service.example/hc-patient-web/api/physiology/mergeWeekInfo")
    z<p<h0>> mergeWeekInfo(@Body f0 body);

    /**
     * 搜索
     *
     */
    @POST("https://service.example/hc-patient-web/api/search/search")
    z<p<h0>> search(@Body f0 body);

    /**
     * 挂断电话
     *
     */
    @POST("https://service.example/hc-patient-web/api/consult/endPhone")
    z<p<h0>> endPhone(@Body f0 body);

    /**
     * 设置备孕自测试卷
     *
     */
    @POST("https://service.example/hc-patient-web/api/physiology/mergePro")
    z<p<h0>> mergePro(@Body f0 body);

    /**
     * 获取用户信息
     *
     */
    @POST("https://service.example/hc-patient-web/api/consult/videoMemberInfo")
    z<p<h0>> getVideoMemberInfo();

    /**
     * 设置备孕
     *
     */
    @POST("https://service.example/hc-patient-web/api/physiology/saveOrUpdateBasis")
    z<p<h0>> saveOrUpdateBasis(@Body f0 body);

    /**
     * 极光登录
     */
    @GET("https://service.example/hc-patient-web/api/login/jgLogin")
    z<p<h0>> jgLogin(@Query("token") String token);

    /**
     * 基础信息
     *
     */
    @POST("https://service.example/hc-patient-web/api/physiology/getBaseInfoByDate")
    z<p<h0>> getBaseInfoByDate(@Body f0 requestBody);

    /**
     * 根据商品编码查询药品信息
     *
     */
    @POST("https://service.example/hc-patient-web/api/cms/medicine")
    z<p<h0>> getMedicine(@Body f0 body);

    /**
     * 选择省市县
     *
     */
    @POST("https://service.example/hc-patient-web/api/area/newAllProvice")
    z<p<h0>> getAllProvinces(@Body f0 body);

    /**
     * 增加阅读数
     *
     *
     */
    @POST("api/index/increReading")
    z<p<h0>> increaseReading(@Body f0 body);

    /**
     * Retrofit URL-encodes the path value by default, so a "/" inside data stays in one segment
     * rather than adding one. A null value throws before any request is sent.
     */
    @POST("https://service.example/hc-patient-web/api/payment/cancleChangeState/{data}")
    z<p<h0>> cancelChangeState(@Path("data") String data);

    /**
     * 咨询管理
     *
     */
    @POST("api/consult/selectListPage")
    z<p<h0>> selectConsultListPage(@Body f0 body);

    /**
     * POST with no body parameter; Retrofit still sends an empty request body, which some servers
     * check for.
     */
    @POST("https://service.example/hc-patient-web/api/messageCenter/appGroupMsg")
    z<p<h0>> getAppGroupMsg();

    /**
     * 表格形式文章详情
     *
     */
    @POST("https://service.example/hc-patient-web/api/cms/detail/{articleId}")
    z<p<h0>> getArticleDetail(@Path("articleId") String articleId);

    /**
     * 获取月经基础信息
     *
     */
    @GET("https://service.example/hc-patient-web//api/physiology/getMenstruationBasis")
    z<p<h0>> getMenstruationBasis();

    /**
     * 获取文章列表
     *
     */
    @POST("https://service.example/hc-patient-web/api/cms/getCmsArticleByCode/{cmsCode}")
    z<p<h0>> getCmsArticleByCode(@Path("cmsCode") String flag);

    /**
     * 上传文件
     *
     */
    @Multipart
    @POST("https://service.example/hc-files/api/upload/fileSingle")
    z<p<h0>> uploadFile(@Part b0.c_2 file);

    /**
     * 获取医生的医院统计信息
     *
     */
    @POST("https://service.example/hc-patient-web/api/statistics/doctorHopital")
    z<p<h0>> getDoctorHospital();

    /**
     * 实名认证
     *
     */
    @POST("https://service.example/hc-patient-web/api/consumer/realNameAuth")
    z<p<h0>> realNameAuth(@Body f0 body);

    /**
     * 所有城市
     *
     */
    @POST("api/area/allCity")
    z<p<h0>> getAllCity();

    /**
     * 批量设置为已读
     *
     */
    @POST("https://service.example/hc-patient-web/api/messageCenter/batchMegerRead")
    z<p<h0>> batchMarkRead(@Body f0 body);

    /**
     * 手机号登录
     *
     */
    @POST("https://service.example/hc-patient-web/api/login/loginTel")
    z<p<h0>> loginByTel(@Body f0 body);

    /**
     *  月经结束日期
     *
     */
    @POST("https://service.example/hc-patient-web/api/physiology/settingMenstruationEndDate")
    z<p<h0>> setMenstruationEndDate(@Body f0 requestBody);

    /**
     * 获取列表
     *
     */
    @POST("https://service.example/hc-patient-web/api/functions/menu")
    z<p<h0>> getMenu(@Body f0 body);

    /**
     * 验证医生是否解锁代表没有预约则返回特殊实体或者没有特殊实体，推荐医生
     *
     */
    @POST("https://service.example/hc-patient-web/api/doctor/selectPageList")
    z<p<h0>> getDoctorPageList(@Body f0 body);

    /**
     * Absolute URL, so the base URL is ignored and this request always goes to this host.
     */
    @POST("https://service.example/hc-patient-web/api/umeng/add")
    z<p<h0>> addUmengInfo(@Body f0 requestBody);

    /**
     * 关注互动
     *
     */
    @POST("https://service.example/hc-patient-web/api/attentionStore/attentionStore")
    z<p<h0>> attentionStore(@Body f0 requestBody);

    /**
     * 微信登录
     *
     */
    @POST("api/login/oauthLogin")
    z<p<h0>> oauthLogin(@Body f0 requestBody);

    /**
     * 获取答案
     *
     */
    @POST("https://service.example/hc-patient-web/api/physiology/probability")
    z<p<h0>> getProbability();

    /**
     * 设置/修改账户名/头像
     *
     */
    @POST("https://service.example/hc-patient-web/api/personalCenter/accountSetting")
    z<p<h0>> updateAccountSetting(@Body f0 requestBody);

    /**
     * 获取个人信息
     *
     */
    @GET("api/member/selectInfo")
    z<p<h0>> getMemberInfo();

    /**
     * 公告列表
     *
     *
     */
    @POST("api/index/noticeList")
    z<p<h0>> getNoticeList(@Body f0 body);

    /**
     * 根据省编码获取市
     *
     */
    @POST("https://service.example/hc-patient-web/api/area/city/{id}")
    z<p<h0>> getCity(@Path("id") Long flag);

    /**
     * 拨打电话
     *
     */
    @POST("https://service.example/hc-patient-web/api/consult/receivePhone")
    z<p<h0>> receivePhone(@Body f0 body);

    /**
     * 删除体温和体重
     *
     */
    @POST("https://service.example/hc-patient-web/api/physiology/delTemperatureOrWeight")
    z<p<h0>> deleteTemperatureOrWeight(@Body f0 requestBody);

    /**
     * 获取授权人信息
     *
     */
    @POST("https://service.example/hc-patient-web/api/login/getAuthMember")
    z<p<h0>> getAuthMember(@Body f0 body);

    /**
     * 获取三周信息
     *
     */
    @POST("api/physiology/getLast2This2NextWeekInfo")
    z<p<h0>> getLast2This2NextWeekInfo();

    /**
     * 判断是否已经关注
     *
     */
    @POST("https://service.example/hc-patient-web/api/attentionStore/isAttention")
    z<p<h0>> isAttention(@Body f0 requestBody);

    /**
     * 获取消息根据code
     *
     */
    @POST("https://service.example/hc-patient-web/api/messageCenter/msgListByCode")
    z<p<h0>> getMsgListByCode(@Body f0 body);

    /**
     * 首页banner
     *
     */
    @POST("api/index/selectBanner")
    z<p<h0>> getBanners(@Body f0 body);

    /**
     * 获取体温和体重
     *
     */
    @POST("api/physiology/getCurrentWeekInfo")
    z<p<h0>> getCurrentWeekInfo(@Body f0 requestBody);

    /**
     * 消息中心首页
     *
     */
    @POST("https://service.example/hc-patient-web/api/messageCenter/msgGroupPage")
    z<p<h0>> getMsgGroupPage(@Body f0 body);

    /**
     * 医院列表
     *
     */
    @POST("https://service.example/hc-patient-web/api/hospital/list")
    z<p<h0>> getHospitalList(@Body f0 body);

    /**
     * 获取消息列表
     *
     */
    @POST("https://service.example/hc-patient-web/api/messageCenter/msgPageByCode")
    z<p<h0>> getMsgPageByCode(@Body f0 body);

    /**
     * 我的卡券.卡券的状态 -1：禁用、0：正常
     *
     */
    @POST("https://service.example/hc-patient-web/api/coupon/myCoupon")
    z<p<h0>> getMyCoupon(@Body f0 body);

    /**
     * 收藏
     *
     */
    @POST("api/cms/store")
    z<p<h0>> storeArticle(@Body f0 requestBody);

    /**
     * 签名
     *
     */
    @POST("https://service.example/hc-patient-web/api/consult/signature")
    z<p<h0>> getSignature(@Body f0 body);

    /**
     * 微信登陆获取用户信息
     *
     */
    @GET("/api/wexin/getUserInfoWx")
    @Headers("header_extend:hc-api-access_token")
    z<p<h0>> getWxUserInfo(@Query("access_token") String access_token, @Query("openid") String openid, @Query("lang") String lang);

    /**
     * 保存基础信息
     */
    @POST("https://service.example/hc-patient-web/api/physiology/saveBaseInfo")
    z<p<h0>> saveBaseInfo(@Body f0 requestBody);

    /**
     * 点赞
     *
     */
    @POST("https://service.example/hc-patient-web/api/cms/follow/{articleId}")
    z<p<h0>> followArticle(@Path("articleId") Long articleId);

    /**
     * 获取视频用户信息
     *
     */
    @POST("https://service.example/hc-patient-web/api/consult/videoUserInfo")
    z<p<h0>> getVideoUserInfo(@Body f0 requestBody);

    /**
     * 分页查询100%转化率的我的上级医院的医生
     *
     */
    @POST("https://service.example/hc-patient-web/api/doctor/doctorList")
    z<p<h0>> getDoctorList(@Body f0 body);

    /**
     * 更新排卵检测 月经开始日
     *
     */
    @POST("https://service.example/hc-patient-web/api/physiology/updateMenstruationDate")
    z<p<h0>> updateMenstruationDate(@Body f0 requestBody);

    /**
     * 推荐医生
     *
     */
    @POST("api/doctor/recommendDoctor")
    z<p<h0>> getRecommendDoctor(@Body f0 requestBody);

    /**
     * 获取试纸列表
     *
     */
    @POST("https://service.example/hc-patient-web/api/physiology/getTypeList")
    z<p<h0>> getTypeList();

    /**
     * 获取栏目
     *
     */
    @POST("api/index/column")
    z<p<h0>> getColumn(@Body f0 body);

    /**
     * 关注医生
     *
     *
     */
    @POST("https://service.example/hc-patient-web/api/doctor/attentionDoctor")
    z<p<h0>> attentionDoctor(@Body f0 body);

    /**
     * 获取未读消息数量
     *
     */
    @POST("api/messageCenter/unread")
    z<p<h0>> getUnreadMessages();

    /**
     * 获取相关推荐文章列表
     *
     */
    @POST("https://service.example/hc-patient-web/api/cms/recommend/{cmsCode}")
    z<p<h0>> getRecommendArticles(@Path("cmsCode") String cmsCode);

    /**
     * 更新个人信息
     *
     */
    @POST("api/member/updateInfo")
    z<p<h0>> updateMemberInfo(@Body f0 requestBody);

    /**
     * 查询所有频道
     *
     */
    @POST("api/index/allChannelArticle")
    z<p<h0>> getAllChannelArticles(@Body f0 body);

    /**
     * 获取更新包
     *  @param type String
     * @param packageName String
     *
     */
    @POST("https://service.example/hc-patient-web/api/apk/version")
    z<p<h0>> getApkVersion(@Query("type") String type, @Query("packageName") String packageName);

    /**
     * 开始通话
     *
     */
    @POST("https://service.example/hc-patient-web/api/consult/startPhone")
    z<p<h0>> startPhone(@Body f0 body);

    /**
     * 文章列表
     *
     */
    @POST("api/index/article")
    z<p<h0>> getArticle(@Body f0 body);

    /**
     * 验证码校验
     *
     */
    @POST("https://service.example/hc-patient-web/api/login/validateCode")
    z<p<h0>> validateCode(@Body f0 body);

    /**
     * Relative path resolved against the base URL; the caller builds the whole body.
     */
    @POST("api/index/unitSetting")
    z<p<h0>> getUnitSetting(@Body f0 requestBody);

    /**
     * 我的医生
     *
     */
    @POST("https://service.example/hc-patient-web/api/doctor/myDoctor")
    z<p<h0>> getMyDoctor(@Body f0 body);

    /**
     * 标记为已读
     *
     *
     */
    @POST("https://service.example/hc-patient-web/api/messageCenter/update2Read")
    z<p<h0>> markRead(@Body f0 requestBody);

    /**
     * 收藏
     *
     */
    @POST("https://service.example/hc-patient-web/api/cms/store")
    z<p<h0>> storeCmsArticle(@Body f0 requestBody);

    /**
     * 静态页面
     *
     */
    @GET("p/cc086b60f4ef")
    z<p<h0>> getStaticPage();


    /**
     *获取未读消息
     *
     */
    @GET("https://service.example/hc-patient-web/api/messageCenter/allUnreadMsgCount")
    z<p<h0>> getAllUnreadMsgCount();

    /**
     * 个人中心
     *
     */
    @POST("https://service.example/hc-patient-web/api/personalCenter/info")
    z<p<h0>> getPersonalInfo();

    /**
     * 修改基础信息
     *
     */
    @POST("https://service.example/hc-patient-web/api/physiology/modifyBaseInfo")
    z<p<h0>> modifyBaseInfo(@Body f0 requestBody);

    /**
     * Paths are case-sensitive: "unRead" here and "unread" in getUnreadMessages are distinct
     * endpoints on possibly different hosts, so keep each spelling exactly.
     */
    @POST("https://service.example/hc-patient-web/api/messageCenter/unRead")
    z<p<h0>> getUnread();

    /**
     * Same path as getAuthMember, but relative, so it reaches that service only if the base URL
     * points at the same host.
     */
    @POST("api/login/getAuthMember")
    z<p<h0>> getAuthMemberApi(@Body f0 body);

    /**
     *绑定授权
     *
     */
    @POST("https://service.example/hc-patient-web/api/login/bindAuthMember")
    z<p<h0>> bindAuthMember(@Body f0 body);

    /**
     * 批量获取已读
     */
    @POST("https://service.example/hc-patient-web/api/messageCenter/batchMegerRead")
    z<p<h0>> batchMarkReadAll(@Body f0 requestBody);

    /**
     * 文章列表
     *
     */
    @POST("https://service.example/hc-patient-web/api/cms/articleList/{channelId}")
    z<p<h0>> getArticleList(@Path("channelId") int channelId);

    /**
     *
     * 获取首页Banner图
     */
    @POST("https://service.example/hc-patient-web/api/advert/banner/{code}")
    z<p<h0>> getAdvertBanner(@Path("code") String code);

    /**
     * 文章列表，替换单图的
     *
     */
    @POST("https://service.example/hc-patient-web/api/cms/cmsChanelList/{cmsCode}")
    z<p<h0>> getChannelList(@Path("cmsCode") String flag);

    /**
     * POST with no parameters, so Retrofit sends an empty body; the server must accept POST with
     * no content.
     */
    @POST("https://service.example/hc-patient-web/api/area/allHotCity")
    z<p<h0>> getAllHotCity();

    /**
     *
     * 上传图片
     */
    @Multipart
    @POST("https://service.example/hc-files/api/upload/imgSingle")
    z<p<h0>> uploadImage(@Part b0.c_2 file);

    /**
     * 保存/修改体温
     *
     *
     */
    @POST("https://service.example/hc-patient-web/api/physiology/saveOrUpdateTemperature")
    z<p<h0>> saveOrUpdateTemperature(@Body f0 body);
}
