/*
 * Holds the app's network addresses as string constants of two kinds: absolute https URLs on one
 * host, and relative paths such as api/login/login that become addresses only once resolved
 * against a base URL. The bases are the host root, the hc-api, hc-patient, hc-patient-web and
 * hc-files prefixes, and the consult page root, and each of them ends in a slash. Some URLs
 * contain a braced segment such as {id} or {cmsCode}, and the consult pages keep their route after
 * a # in the URI fragment. There are no methods and no mutable state.
 */
package com.ralvovo.aileyun.api;

/**
 * final blocks subclassing. Every field is a static final String set from a literal, which makes
 * it a compile-time constant that javac copies into each class that reads it, so a changed value
 * only reaches callers that are recompiled.
 */
public final class ApiUrls {
    public static final String hospitalDetailUrl = "https://clinic-app.example/hc-patient-web/api/hospital/detail/{id}";
    public static final String allChannelArticlePath = "api/index/allChannelArticle";
    public static final String doctorIndexUrl = "https://clinic-app.example/hc-patient-web/api/doctor/index/{id}";
    public static final String apiBaseUrl = "https://clinic-app.example/hc-api/";
    public static final String appGroupMsgUrl = "https://clinic-app.example/hc-patient-web/api/messageCenter/appGroupMsg";
    /**
     * Unlike the other relative paths it has no api/ prefix, so it lands on a different route
     * under whatever base it is resolved against.
     */
    public static final String oauthUserInfoPath = "sns/userinfo";
    public static final String cityByIdUrl = "https://clinic-app.example/hc-patient-web/api/area/city/{id}";
    public static final String doctorHospitalStatisticsUrl = "https://clinic-app.example/hc-patient-web/api/statistics/doctorHopital";
    public static final String myConsultUrl = "https://clinic-app.example/hc-patient-web/api/consult/myConsult";
    public static final String loginTelUrl = "https://clinic-app.example/hc-patient-web/api/login/loginTel";
    public static final String baseInfoByDateUrl = "https://clinic-app.example/hc-patient-web/api/physiology/getBaseInfoByDate";
    public static final String oauthLoginPath = "api/login/oauthLogin";
    /**
     * Same string as baseUrl; the two are separate constants, so editing one leaves the other
     * unchanged.
     */
    public static final String siteRootUrl = "https://clinic-app.example/";
    public static final String doctorListUrl = "https://clinic-app.example/hc-patient-web/api/doctor/doctorList";
    public static final String indexArticlePath = "api/index/article";
    public static final String articlePagePath = "api/index/articlePage";
    /**
     * Ends in unRead with a capital R, while unreadPath ends in unread. URI paths are
     * case-sensitive, so the two name different paths.
     */
    public static final String unReadUrl = "https://clinic-app.example/hc-patient-web/api/messageCenter/unRead";
    public static final String baseUrl = "https://clinic-app.example/";
    public static final String endPhoneUrl = "https://clinic-app.example/hc-patient-web/api/consult/endPhone";
    /**
     * Stops at a bare # with nothing after it, unlike the other consult page constants, which end
     * in #/route/. Anything after # is a fragment that the browser keeps client-side and does not
     * send in the HTTP request.
     */
    public static final String consultHomeUrl = "https://clinic-app.example/consult/#";
    public static final String selectBannerPath = "api/index/selectBanner";
    public static final String bannerByCodeUrl = "https://clinic-app.example/hc-patient-web/api/advert/banner/{code}";
    public static final String consultListPagePath = "api/consult/selectListPage";
    public static final String patientBaseUrl = "https://clinic-app.example/hc-patient/";
    public static final String msgPageByCodeUrl = "https://clinic-app.example/hc-patient-web/api/messageCenter/msgPageByCode";
    public static final String personalCenterInfoUrl = "https://clinic-app.example/hc-patient-web/api/personalCenter/info";
    public static final String myDoctorUrl = "https://clinic-app.example/hc-patient-web/api/doctor/myDoctor";
    public static final String cmsArticleByCodeUrl = "https://clinic-app.example/hc-patient-web/api/cms/getCmsArticleByCode/{cmsCode}";
    public static final String getAuthMemberPath = "api/login/getAuthMember";
    public static final String recommendDoctorPath = "api/doctor/recommendDoctor";
    public static final String hospitalListUrl = "https://clinic-app.example/hc-patient-web/api/hospital/list";
    /**
     * Equals patientWebBaseUrl followed by getAuthMemberPath, so the same endpoint exists here as
     * an absolute URL and as a relative path. The two stay equal only if both are edited together.
     */
    public static final String getAuthMemberUrl = "https://clinic-app.example/hc-patient-web/api/login/getAuthMember";
    public static final String updateMenstruationDateUrl = "https://clinic-app.example/hc-patient-web/api/physiology/updateMenstruationDate";
    /**
     * The placeholder here is {data}, not {id}. The path is spelled cancleChangeState, and the
     * string, not the constant name, sets the path that is requested.
     */
    public static final String cancelChangeStateUrl = "https://clinic-app.example/hc-patient-web/api/payment/cancleChangeState/{data}";
    public static final String newAllProvinceUrl = "https://clinic-app.example/hc-patient-web/api/area/newAllProvice";
    public static final String validateCodeUrl = "https://clinic-app.example/hc-patient-web/api/login/validateCode";
    public static final String msgListByCodeUrl = "https://clinic-app.example/hc-patient-web/api/messageCenter/msgListByCode";
    public static final String last2This2NextWeekInfoPath = "api/physiology/getLast2This2NextWeekInfo";
    /**
     * Uploads go under the hc-files prefix, not hc-patient-web. This is the single-file route, and
     * uploadImageUrl is the image route beside it.
     */
    public static final String uploadFileUrl = "https://clinic-app.example/hc-files/api/upload/fileSingle";
    public static final String cmsDetailUrl = "https://clinic-app.example/hc-patient-web/api/cms/detail/{articleId}";
    public static final String saveOrUpdateWeightUrl = "https://clinic-app.example/hc-patient-web/api/physiology/saveOrUpdateWeight";
    public static final String jgLoginUrl = "https://clinic-app.example/hc-patient-web/api/login/jgLogin";
    public static final String allUnreadMsgCountUrl = "https://clinic-app.example/hc-patient-web/api/messageCenter/allUnreadMsgCount";
    public static final String consultBaseUrl = "https://clinic-app.example/consult/";
    public static final String loginPath = "api/login/login";
    public static final String medicineUrl = "https://clinic-app.example/hc-patient-web/api/cms/medicine";
    public static final String uploadImageUrl = "https://clinic-app.example/hc-files/api/upload/imgSingle";
    public static final String realNameAuthUrl = "https://clinic-app.example/hc-patient-web/api/consumer/realNameAuth";
    public static final String msgGroupPageUrl = "https://clinic-app.example/hc-patient-web/api/messageCenter/msgGroupPage";
    public static final String doctorFunctionModuleUrl = "https://clinic-app.example/hc-patient-web/api/doctor/DIfunctionModule/{id}";
    /**
     * A value placed after the trailing slash, for example 7, would give #/HealthRecords/7. It
     * sits inside the fragment, so it is read by the page and is not part of what the server
     * receives.
     */
    public static final String healthRecordsPageUrl = "https://clinic-app.example/consult/#/HealthRecords/";
    public static final String mergeProUrl = "https://clinic-app.example/hc-patient-web/api/physiology/mergePro";
    public static final String startPhoneUrl = "https://clinic-app.example/hc-patient-web/api/consult/startPhone";
    public static final String consultationHomePageUrl = "https://clinic-app.example/consult/#/consultationHome/";
    public static final String recommendCmsUrl = "https://clinic-app.example/hc-patient-web/api/cms/recommend/{cmsCode}";
    public static final String allHotCityUrl = "https://clinic-app.example/hc-patient-web/api/area/allHotCity";
    public static final String goodNewsPath = "api/index/goodNews";
    public static final String saveOrUpdateBasisUrl = "https://clinic-app.example/hc-patient-web/api/physiology/saveOrUpdateBasis";
    public static final String indexColumnPath = "api/index/column";
    public static final String courseDetailsUrl = "https://clinic-app.example/hc-patient-web/api/course/details/{courseId}";
    public static final String bindAuthMemberUrl = "https://clinic-app.example/hc-patient-web/api/login/bindAuthMember";
    public static final String accountSettingUrl = "https://clinic-app.example/hc-patient-web/api/personalCenter/accountSetting";
    public static final String cmsChannelListUrl = "https://clinic-app.example/hc-patient-web/api/cms/cmsChanelList/{cmsCode}";
    public static final String attentionDoctorUrl = "https://clinic-app.example/hc-patient-web/api/doctor/attentionDoctor";
    public static final String unreadPath = "api/messageCenter/unread";
    public static final String probabilityUrl = "https://clinic-app.example/hc-patient-web/api/physiology/probability";
    public static final String apkVersionUrl = "https://clinic-app.example/hc-patient-web/api/apk/version";
    public static final String umengAddUrl = "https://clinic-app.example/hc-patient-web/api/umeng/add";
    public static final String delTemperatureOrWeightUrl = "https://clinic-app.example/hc-patient-web/api/physiology/delTemperatureOrWeight";
    public static final String chatConsultationPageUrl = "https://clinic-app.example/consult/#/chatConsultation/";
    public static final String chatConsultOrderDetailsPageUrl = "https://clinic-app.example/consult/#/chatConsulOrderDetails/";
    /**
     * Equals patientWebBaseUrl followed by cmsStorePath, the same endpoint in absolute and
     * relative form.
     */
    public static final String cmsStoreUrl = "https://clinic-app.example/hc-patient-web/api/cms/store";
    public static final String wxUserInfoPath = "api/wexin/getUserInfoWx";
    public static final String allCityPath = "api/area/allCity";
    public static final String indexSelectPath = "api/index/select";
    public static final String drugActivityDetailsUrl = "https://clinic-app.example/consult/#/drugActivityDetails/";
    public static final String mergeWeekInfoUrl = "https://clinic-app.example/hc-patient-web/api/physiology/mergeWeekInfo";
    public static final String videoMemberInfoUrl = "https://clinic-app.example/hc-patient-web/api/consult/videoMemberInfo";
    /**
     * The path segment is spelled batchMegerRead. batchMarkReadAltUrl holds the identical string.
     */
    public static final String batchMarkReadUrl = "https://clinic-app.example/hc-patient-web/api/messageCenter/batchMegerRead";
    public static final String typeListUrl = "https://clinic-app.example/hc-patient-web/api/physiology/getTypeList";
    public static final String settingMenstruationEndDateUrl = "https://clinic-app.example/hc-patient-web/api/physiology/settingMenstruationEndDate";
    public static final String hospitalDetailsPageUrl = "https://clinic-app.example/consult/#/hospitalDetails/";
    /**
     * Sits under hc-api, not hc-patient-web. It equals apiBaseUrl followed by
     * api/wexin/getAccessTokenWx.
     */
    public static final String wxAccessTokenUrl = "https://clinic-app.example/hc-api/api/wexin/getAccessTokenWx";
    public static final String attentionStoreUrl = "https://clinic-app.example/hc-patient-web/api/attentionStore/attentionStore";
    public static final String menstruationBasisUrl = "https://clinic-app.example/hc-patient-web//api/physiology/getMenstruationBasis";
    public static final String markReadUrl = "https://clinic-app.example/hc-patient-web/api/messageCenter/update2Read";
    /**
     * Has two segments under sns, oauth2 and access_token. Resolution keeps both only because the
     * path has no leading slash.
     */
    public static final String oauthAccessTokenPath = "sns/oauth2/access_token";
    public static final String myCouponUrl = "https://clinic-app.example/hc-patient-web/api/coupon/myCoupon";
    public static final String openInquiryHistoryPageUrl = "https://clinic-app.example/consult/#/openInquiryHistory/";
    public static final String cmsStorePath = "api/cms/store";
    public static final String articleListUrl = "https://clinic-app.example/hc-patient-web/api/cms/articleList/{channelId}";
    /**
     * Same string as filesServiceUrl, and it is also the prefix of uploadFileUrl and
     * uploadImageUrl.
     */
    public static final String filesBaseUrl = "https://clinic-app.example/hc-files/";
    public static final String filesServiceUrl = "https://clinic-app.example/hc-files/";
    public static final String noticeListPath = "api/index/noticeList";
    public static final String doctorSelectPageListUrl = "https://clinic-app.example/hc-patient-web/api/doctor/selectPageList";
    public static final String patientWebBaseUrl = "https://clinic-app.example/hc-patient-web/";
    public static final String increaseReadingPath = "api/index/increReading";
    public static final String payOrderPageUrl = "https://clinic-app.example/consult/#/payOrder/";
    public static final String isAttentionUrl = "https://clinic-app.example/hc-patient-web/api/attentionStore/isAttention";
    public static final String followArticleUrl = "https://clinic-app.example/hc-patient-web/api/cms/follow/{articleId}";
    public static final String searchUrl = "https://clinic-app.example/hc-patient-web/api/search/search";
    public static final String modifyBaseInfoUrl = "https://clinic-app.example/hc-patient-web/api/physiology/modifyBaseInfo";
    public static final String receivePhoneUrl = "https://clinic-app.example/hc-patient-web/api/consult/receivePhone";
    public static final String memberSelectInfoPath = "api/member/selectInfo";
    public static final String storeAndStatusPath = "api/cms/storeAndStatus";
    public static final String currentWeekInfoPath = "api/physiology/getCurrentWeekInfo";
    public static final String consultSignatureUrl = "https://clinic-app.example/hc-patient-web/api/consult/signature";
    public static final String functionsMenuUrl = "https://clinic-app.example/hc-patient-web/api/functions/menu";
    public static final String memberUpdateInfoPath = "api/member/updateInfo";
    public static final String unitSettingPath = "api/index/unitSetting";
    public static final String oauthBindPath = "api/login/oauthBind";
    public static final String provinceCityPath = "api/area/provinceCity";
    public static final String videoUserInfoUrl = "https://clinic-app.example/hc-patient-web/api/consult/videoUserInfo";
    public static final String groupCmsArticleUrl = "https://clinic-app.example/hc-patient-web/api/cms/groupCmsArticle/{cmsCode}";
    public static final String saveBaseInfoUrl = "https://clinic-app.example/hc-patient-web/api/physiology/saveBaseInfo";
    public static final String saveOrUpdateTemperatureUrl = "https://clinic-app.example/hc-patient-web/api/physiology/saveOrUpdateTemperature";
    public static final String getLastWeekInfoUrl = "https://clinic-app.example/hc-patient-web/api/physiology/getLastWeekInfo";
    /**
     * Identical to batchMarkReadUrl. Each name points to the same request path, and changing only
     * one would make them diverge.
     */
    public static final String batchMarkReadAltUrl = "https://clinic-app.example/hc-patient-web/api/messageCenter/batchMegerRead";
    /**
     * A page route inside the fragment. Text placed after the trailing slash, such as a doctor id,
     * becomes part of #/doctorHome/ and is handled by the page, not sent to the server.
     */
    public static final String doctorHomePageUrl = "https://clinic-app.example/consult/#/doctorHome/";
}
