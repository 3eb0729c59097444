// Part of the stand-in API server (see StandInServer): the endpoints of the older screens' network
// layer (JDHttpClient). Their members are AccountRoutes' members; SMS codes are the same codes
// (JDHttpClient asks for them at login/validateCode); passwords are kept per phone while it runs.
// Consults are the member's consults (data/member.json, status 0 awaiting payment); uploads are
// WebRoutes' uploads; doctors are the doctor table (DoctorRoutes), priced at their text consult;
// orders and payment trades are in data/old.json. Nothing pays here: a trade is made for each
// payment started and stays unpaid.
package standin.server;

import com.alibaba.fastjson.JSONObject;

import com.alibaba.fastjson.JSONArray;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

class OldApiRoutes {

    static void register(StandInServer server) {
        Map<String, String> passwords = new HashMap<>();
        server.route("user/register", call -> {
            String mobile = AccountRoutes.mobile(call);
            if (passwords.containsKey(mobile)) {
                throw Call.fail("该手机号已注册");
            }
            String password = password(call.param("password"));
            if (!password.equals(call.param("confirmPassword"))) {
                throw Call.fail("两次输入的密码不一致");
            }
            AccountRoutes.useCode(server, mobile, call.param("code"));
            passwords.put(mobile, password);
            return oldUser(AccountRoutes.login(server, call, mobile));
        });
        server.route("user/modifyPwd", call -> {
            String mobile = call.member().getString("mobileInfo");
            String old = call.param("oldPassword");
            if (old == null || !old.equals(passwords.get(mobile))) {
                throw Call.fail("原密码错误");
            }
            passwords.put(mobile, password(call.param("newPassword")));
            return null;
        });
        registerConsults(server);
    }

    private static void registerConsults(StandInServer server) {
        JSONObject old = server.data("old");
        server.route("consult/addConsult", call -> {
            JSONObject member = call.member();
            JSONObject doctor = DoctorRoutes.doctor(server, call.param("doctorId"));
            if (doctor == null) {
                throw Call.fail("医生不存在");
            }
            String content = call.param("content");
            if (content == null || content.trim().isEmpty()) {
                throw Call.fail("请填写内容");
            }
            JSONArray consults = server.data("member").getJSONArray("consults");
            long id = 5001;
            for (int i = 0; i < consults.size(); i++) {
                id = Math.max(id, consults.getJSONObject(i).getLongValue("consultId") + 1);
            }
            JSONObject consult = new JSONObject(true);
            consult.put("memberId", member.getLong("id"));
            consult.put("consultId", id);
            consult.put("consultType", "1");
            consult.put("consultTypeName", "图文咨询");
            consult.put("status", 0);
            consult.put("userId", doctor.getLong("id"));
            consult.put("content", content);
            consult.put("patientName", call.param("patientName"));
            consult.put("age", call.param("age"));
            consult.put("imageList", call.param("imageList"));
            consult.put("createDate", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
            consults.add(consult);
            JSONObject answer = new JSONObject();
            answer.put("id", String.valueOf(id));
            return answer;
        });
        server.route("consult/updateConsult", call -> {
            JSONObject consult = consult(server, call, call.param("consultId"));
            consult.put("content", call.param("content"));
            consult.put("imageList", call.param("imageList"));
            return null;
        });
        // one image, kept as WebRoutes' upload keeps it; the answer lists it by its path below GlobalConstants.IMG_HOST
        server.route("file/uploadPhoto", call -> {
            JSONObject saved = (JSONObject) server.routes.get("upload/imgSingle").handle(call);
            JSONObject file = new JSONObject();
            file.put("path", saved.getString("filePath").replaceFirst("^https?://[^/]+", ""));
            JSONArray files = new JSONArray();
            files.add(file);
            return files;
        });
        // Alipay's app payment takes an order string signed with the merchant's key, with the
        // amount, subject and trade number inside biz_content. This string has no sign and carries
        // them as bare fields, so the Alipay SDK cannot complete a payment with it.
        server.route("pay/alipayCharge", call -> {
            JSONObject trade = trade(server, call, call.param("tradeNo"));
            return "app_id=stand-in&method=alipay.trade.app.pay&out_trade_no=" + trade.getString("tradeNo")
                    + "&total_amount=" + trade.getString("amount") + "&subject=" + trade.getString("objectId");
        });
        // WeChat Pay's app call needs a prepayId issued by WeChat's unified order and a sign
        // computed over the other fields with the merchant key. Here the prepayId is a local trade
        // number and the appId and sign are fixed values, so WeChat does not open a real payment
        // with them.
        server.route("pay/wxPrepay", call -> {
            JSONObject trade = trade(server, call, "wx" + System.nanoTime());
            JSONObject pay = new JSONObject(true);
            pay.put("appId", "YOUR_WECHAT_APP_ID");
            pay.put("partnerId", "stand-in");
            pay.put("prepayId", trade.getString("tradeNo"));
            pay.put("nonceStr", Long.toHexString(System.nanoTime()));
            pay.put("timeStamp", String.valueOf(System.currentTimeMillis() / 1000));
            pay.put("packageValue", "Sign=WXPay");
            pay.put("sign", "stand-in");
            return pay;
        });
        server.route("pay/payResult", call -> {
            JSONObject trade = row(old.getJSONArray("trades"), "tradeNo", call.param("tradeNo"));
            if (trade == null || trade.getLongValue("memberId") != call.member().getLongValue("id")) {
                throw Call.fail("交易不存在");
            }
            if (!trade.getBooleanValue("paid")) {
                throw Call.fail("未支付");
            }
            return trade.getString("objectId");
        });
        // the member's followed doctors (the follow list), a page at a time
        server.route("doctor/attentionList", call -> {
            JSONArray doctors = new JSONArray();
            for (JSONObject doctor : MemberRoutes.followed(server, call.member(), "doctor")) {
                JSONObject focus = new JSONObject(true);
                focus.put("doctorId", doctor.getString("id"));
                focus.put("doctorName", doctor.getString("name"));
                focus.put("doctorRoleName", doctor.getString("technicalPost"));
                focus.put("imgUrl", doctor.getString("headPath"));
                doctors.add(focus);
            }
            int size = Math.max(1, Integer.parseInt(call.param("pageSize")));
            int page = Math.max(1, Integer.parseInt(call.param("pageNum")));
            JSONObject answer = new JSONObject(true);
            answer.put("list", Pages.slice(doctors, page, size));
            answer.put("pages", Pages.count(doctors.size(), size));
            answer.put("total", doctors.size());
            return answer;
        });
        // a paid consult's rating, once; it shows among its doctor's reviews
        server.route("consult/evaluate", call -> {
            JSONObject consult = consult(server, call, call.param("consultId"));
            if (consult.getIntValue("status") == 0) {
                throw Call.fail("咨询未支付，不能评价");
            }
            JSONArray reviews = old.getJSONArray("reviews");
            if (row(reviews, "consultId", consult.getString("consultId")) != null) {
                throw Call.fail("该咨询已评价");
            }
            int stars = Integer.parseInt(call.param("stars"));
            if (stars < 1 || stars > 5) {
                throw Call.fail("请给我加星");
            }
            String phone = call.member().getString("mobileInfo");
            JSONObject review = new JSONObject(true);
            review.put("doctorId", consult.getString("userId"));
            review.put("consultId", consult.getString("consultId"));
            review.put("patientAccount", phone.substring(0, 3) + "****" + phone.substring(7));
            review.put("reviewContent", call.param("content"));
            review.put("reviewCount", stars);
            reviews.add(review);
            return null;
        });
        // the hospital's doctors (all for no hospital), by a word of the name when words is given, a page at a time;
        // stars and count from their reviews, consultation 1 where the member has consulted them
        server.route("doctor/docList", call -> {
            String hospital = call.param("hospitalId");
            String words = call.param("words");
            JSONArray doctors = new JSONArray();
            for (JSONObject doctor : DoctorRoutes.doctors(server)) {
                if ((hospital == null || hospital.isEmpty() || hospital.equals(doctor.getString("unitId")))
                        && (words == null || doctor.getString("name").contains(words))) {
                    doctors.add(oldDoctor(server, call, doctor));
                }
            }
            int size = Math.max(1, Integer.parseInt(call.param("pageSize")));
            int page = Math.max(1, Integer.parseInt(call.param("pageNum")));
            JSONObject answer = new JSONObject(true);
            answer.put("list", Pages.slice(doctors, page, size));
            answer.put("pages", Pages.count(doctors.size(), size));
            return answer;
        });
        // a doctor's reviews (consult/evaluate adds them), a page at a time
        server.route("doctor/reviewList", call -> {
            DoctorRoutes.doctor(server, call.param("doctorId"), "医生不存在");
            JSONArray reviews = new JSONArray();
            for (Object review : old.getJSONArray("reviews")) {
                if (call.param("doctorId").equals(((JSONObject) review).getString("doctorId"))) {
                    reviews.add(review);
                }
            }
            int size = Math.max(1, Integer.parseInt(call.param("pageSize")));
            int page = Math.max(1, Integer.parseInt(call.param("pageNum")));
            int pages = Pages.count(reviews.size(), size);
            JSONObject answer = new JSONObject(true);
            answer.put("list", Pages.slice(reviews, page, size));
            answer.put("pages", pages);
            answer.put("hasNextPage", page < pages);
            return answer;
        });
        server.route("order/orderDetail", call -> {
            JSONObject order = row(old.getJSONArray("orders"), "orderId", call.param("orderNo"));
            if (order == null || order.getLongValue("memberId") != call.member().getLongValue("id")) {
                throw Call.fail("订单不存在");
            }
            return order;
        });
    }

    /** A doctor as the older screens' DoctorEntity reads it. */
    private static JSONObject oldDoctor(StandInServer server, Call call, JSONObject doctor) throws StandInServer.ApiError {
        String id = doctor.getString("id");
        int reviews = 0;
        float stars = 0;
        for (Object row : server.data("old").getJSONArray("reviews")) {
            if (id.equals(((JSONObject) row).getString("doctorId"))) {
                reviews++;
                stars += ((JSONObject) row).getFloatValue("reviewCount");
            }
        }
        JSONObject consulted = null;
        for (Object row : server.data("member").getJSONArray("consults")) {
            JSONObject consult = (JSONObject) row;
            if (id.equals(consult.getString("userId")) && consult.getLongValue("memberId") == call.member().getLongValue("id")) {
                consulted = consult;
            }
        }
        JSONObject entity = new JSONObject(true);
        entity.put("doctorId", id);
        entity.put("realName", doctor.getString("name"));
        entity.put("doctorRole", doctor.getString("technicalPost"));
        entity.put("hospitalName", doctor.getString("unitName"));
        entity.put("imgUrl", doctor.getString("headPath"));
        entity.put("replyCount", doctor.getIntValue("replyNum"));
        entity.put("docPrice", price(doctor));
        entity.put("goodProject", doctor.getString("skilledIn") + ",");
        entity.put("reviewNum", reviews);
        entity.put("reviewStar", reviews == 0 ? 0 : stars / reviews);
        entity.put("consultation", consulted == null ? 0 : 1);
        return entity;
    }

    /** The member's consult with this id. */
    private static JSONObject consult(StandInServer server, Call call, String id) throws StandInServer.ApiError {
        JSONObject consult = row(server.data("member").getJSONArray("consults"), "consultId", id);
        if (consult == null || consult.getLongValue("memberId") != call.member().getLongValue("id")) {
            throw Call.fail("咨询不存在");
        }
        return consult;
    }

    /** A new unpaid trade for the member's unpaid consult or order objectId, at its doctor's price or the order's. */
    private static JSONObject trade(StandInServer server, Call call, String tradeNo) throws StandInServer.ApiError {
        JSONObject old = server.data("old");
        String objectId = call.param("objectId");
        String amount;
        if (objectId != null && objectId.contains("E")) {
            JSONObject order = row(old.getJSONArray("orders"), "orderId", objectId);
            if (order == null || order.getLongValue("memberId") != call.member().getLongValue("id")) {
                throw Call.fail("订单不存在");
            }
            amount = String.valueOf(order.getLongValue("orderPrice") / 100.0);
        } else {
            JSONObject consult = consult(server, call, objectId);
            if (consult.getIntValue("status") != 0) {
                throw Call.fail("该咨询已支付");
            }
            amount = price(DoctorRoutes.doctor(server, consult.getString("userId"), "医生不存在"));
        }
        if (tradeNo == null || tradeNo.isEmpty()) {
            throw Call.fail("缺少交易号");
        }
        JSONObject trade = new JSONObject(true);
        trade.put("tradeNo", tradeNo);
        trade.put("memberId", call.member().getLong("id"));
        trade.put("objectId", objectId);
        trade.put("amount", amount);
        trade.put("paid", false);
        old.getJSONArray("trades").add(trade);
        return trade;
    }

    /** A doctor's price for a question: its text consult's. */
    private static String price(JSONObject doctor) {
        return doctor.getJSONArray("consultProject").getJSONObject(0).getString("price");
    }

    private static JSONObject row(JSONArray rows, String key, String value) {
        for (int i = 0; i < rows.size(); i++) {
            if (value != null && value.equals(rows.getJSONObject(i).getString(key))) {
                return rows.getJSONObject(i);
            }
        }
        return null;
    }

    private static String password(String password) throws StandInServer.ApiError {
        if (password == null || password.length() < 6) {
            throw Call.fail("密码长度不能少于6位");
        }
        return password;
    }

    /** The member as the older screens' UserBean reads it: the phone as phone, the hospital as hospitalId. */
    private static JSONObject oldUser(JSONObject member) {
        JSONObject user = new JSONObject(true);
        user.put("id", member.getString("id"));
        user.put("phone", member.getString("mobileInfo"));
        user.put("token", member.getString("token"));
        user.put("hospitalId", member.get("unitId"));
        return user;
    }
}
