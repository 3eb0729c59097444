package com.ralvovo.aileyun.http;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ralvovo.aileyun.MyApplication;
import com.ralvovo.aileyun.bean.BaseBean;
import com.ralvovo.aileyun.bean.UserBean;
import com.ralvovo.aileyun.constants.GlobalConstants;
import com.ralvovo.aileyun.utils.pay.PayUtils;
import com.ralvovo.ileyunlibrary.http.HttpManager;

import java.io.File;
import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * The older screens' network layer: each request posts its fields as JSON to GlobalConstants.BASE_URL
 * (with the user's token) and hands the answer to its handler on the main thread.
 */
public class JDHttpClient {

    private static JDHttpClient instance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    // The setting aileyun.api.server points the *.example hosts at that server, as for HttpManager.
    private final OkHttpClient client = new OkHttpClient.Builder().addInterceptor(HttpManager.serverInterceptor).build();

    public static synchronized JDHttpClient getInstance() {
        if (instance == null) {
            instance = new JDHttpClient();
        }
        return instance;
    }

    /** Sends an SMS code to the phone. */
    public void requestVerifyCode(Activity activity, String phone, JDHttpResponseHandler<String> handler) {
        post("login/validateCode", fields("mobile", phone), handler);
    }

    /** Registers the phone with the SMS code and a password; the answer's data is the user. */
    public void requestRegister(Activity activity, String phone, String code, String password, String confirmPassword,
                                JDHttpResponseHandler<String> handler) {
        post("user/register", fields("mobile", phone, "code", code, "password", password,
                "confirmPassword", confirmPassword), handler);
    }

    /** Changes the logged-in user's password. */
    public void requestModifyPwd(Activity activity, String oldPassword, String newPassword, JDHttpResponseHandler<String> handler) {
        post("user/modifyPwd", fields("oldPassword", oldPassword, "newPassword", newPassword), handler);
    }

    /** Asks a doctor (doctorId) a question for the patient; the answer's data is {"id": the new consult's id}. */
    public void reqAddNewConsult(Activity activity, String content, String doctorId, String name, String age, String imageList,
                                 JDHttpResponseHandler<String> handler) {
        post("consult/addConsult", fields("content", content, "doctorId", doctorId, "patientName", name, "age", age,
                "imageList", imageList), handler);
    }

    /** Changes the question and images of the user's consult. */
    public void reqUpdateConsult(Activity activity, String consultId, String content, String imageList, JDHttpResponseHandler<String> handler) {
        post("consult/updateConsult", fields("consultId", consultId, "content", content, "imageList", imageList), handler);
    }

    /** Uploads one image; the answer's data is the list of files kept, each with its path. */
    public <T> void reqUploadPhoto(Activity activity, File file, JDHttpResponseHandler<T> handler) {
        post("file/uploadPhoto", new MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("file", file.getName(),
                RequestBody.create(file, MediaType.get("image/*"))).build(), handler);
    }

    /** The Alipay order string for paying the consult or order objectId under the trade number tradeNo. */
    public void reqGetAlippCharge(Activity activity, String objectId, String tradeNo, JDHttpResponseHandler<String> handler) {
        post("pay/alipayCharge", fields("objectId", objectId, "tradeNo", tradeNo), handler);
    }

    /** The WeChat Pay request for the consult or order objectId (prepayId, sign, ...). */
    public <T> void reqWxPrepay(Activity activity, String phone, String objectId, JDHttpResponseHandler<T> handler) {
        post("pay/wxPrepay", fields("phone", phone, "objectId", objectId), handler);
    }

    /** Whether the trade tradeNo is paid; the answer's data is the id of what it paid for. */
    public void getPayResult(Activity activity, String tradeNo, PayUtils.EPayType payType, JDHttpResponseHandler<String> handler) {
        post("pay/payResult", fields("tradeNo", tradeNo, "payType", payType.name()), handler);
    }

    /** The order numbered orderNo. */
    public <T> void reqOrder(Activity activity, String orderNo, JDHttpResponseHandler<T> handler) {
        post("order/orderDetail", fields("orderNo", orderNo), handler);
    }

    /** A page of the doctors the user follows; the answer's data is a FocusDao. */
    public void requestAttDoc(Activity activity, String userId, int page, int pageSize, JDHttpResponseHandler<String> handler) {
        post("doctor/attentionList", fields("userId", userId, "pageNum", String.valueOf(page), "pageSize", String.valueOf(pageSize)), handler);
    }

    /** Rates the user's consult: stars (1-5) and a comment. */
    public void reqSendFeedBack(Activity activity, String consultId, String content, int stars, JDHttpResponseHandler<String> handler) {
        post("consult/evaluate", fields("consultId", consultId, "content", content, "stars", String.valueOf(stars)), handler);
    }

    /** A page of the doctor's reviews; the answer's data is a ReviewDao. */
    public void requestDocReview(Activity activity, String doctorId, int page, int pageSize, JDHttpResponseHandler<String> handler) {
        post("doctor/reviewList", fields("doctorId", doctorId, "pageNum", String.valueOf(page), "pageSize", String.valueOf(pageSize)), handler);
    }

    /** A page of the hospital's doctors, those whose name has words when words is given; the answer's data is a DoctorListDao. filter: always null from its caller, not sent. */
    public void requestDocList(Activity activity, String hospitalId, String words, int page, int pageSize, Object filter, JDHttpResponseHandler<String> handler) {
        post("doctor/docList", fields("hospitalId", hospitalId, "words", words, "pageNum", String.valueOf(page), "pageSize", String.valueOf(pageSize)), handler);
    }

    private static JSONObject fields(String... namesAndValues) {
        JSONObject body = new JSONObject(true);
        for (int i = 0; i < namesAndValues.length; i += 2) {
            body.put(namesAndValues[i], namesAndValues[i + 1]);
        }
        return body;
    }

    private <T> void post(String path, JSONObject body, final JDHttpResponseHandler<T> handler) {
        post(path, RequestBody.create(body.toJSONString(), MediaType.get("application/json; charset=utf-8")), handler);
    }

    private <T> void post(String path, RequestBody body, final JDHttpResponseHandler<T> handler) {
        Request.Builder request = new Request.Builder().url(GlobalConstants.BASE_URL + path).post(body);
        UserBean user = MyApplication.getInstance().userManager.getUserBean();
        if (user != null && user.getToken() != null) {
            request.header("token", user.getToken());
        }
        client.newCall(request.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                BaseBean<T> result = new BaseBean<>();
                result.setCode(-1);
                result.setMessage("网络连接失败，请稍后重试");
                deliver(handler, result);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                BaseBean<T> result;
                try {
                    result = JSON.parseObject(response.body().string(), handler.type);
                } catch (RuntimeException e) {
                    result = null;
                }
                if (result == null) {
                    result = new BaseBean<>();
                    result.setCode(response.code());
                    result.setMessage("服务器错误 " + response.code());
                }
                deliver(handler, result);
            }
        });
    }

    private <T> void deliver(final JDHttpResponseHandler<T> handler, final BaseBean<T> result) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                handler.onRequestCallback(result);
            }
        });
    }
}
