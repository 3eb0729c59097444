/*
 * Robolectric tests for the app's older screens. Each test starts a screen directly with an
 * explicit Intent after setUp has logged in member 13800000001 against a local server. Tests seed
 * and read that server's data through data("member") and data("old"), and look up a consult by id
 * with consult(). ask() drives the question form up to the payment screen, and the question tests
 * reuse it. ConsultHost and ListHost are minimal activities that host ConsultFragment and the
 * older RecyclerView adapters. PayListener records the PayResultEvent posted on EventBus.
 */
package com.ralvovo.aileyun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RatingBar;

import androidx.recyclerview.widget.RecyclerView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.ralvovo.aileyun.adapter.ConsultQuickAdapter;
import com.ralvovo.aileyun.adapter.MultipleItemQuickAdapter;
import com.ralvovo.aileyun.bean.ConsultBean;
import com.ralvovo.aileyun.bean.CourseEntity;
import com.ralvovo.aileyun.bean.FunctionListEntity;
import com.ralvovo.aileyun.bean.DoctorEntity;
import com.ralvovo.aileyun.fragment.index.ConsultFragment;
import com.ralvovo.aileyun.ui.nav.user.mine.MyCollectActivity;
import com.ralvovo.aileyun.activity.AskActivity;
import com.ralvovo.aileyun.activity.AttentDoctorListActivity;
import com.ralvovo.aileyun.activity.BaseActivity;
import com.ralvovo.aileyun.activity.DocFeedBackActivity;
import com.ralvovo.aileyun.activity.DoctorActivity;
import com.ralvovo.aileyun.activity.ItemSelectPopup;
import com.ralvovo.aileyun.activity.PaymentSelectionActivity;
import com.ralvovo.aileyun.activity.PingPayEntryActivity;
import com.ralvovo.aileyun.activity.ReservationQueueActivity;
import com.ralvovo.aileyun.activity.ServiceDetailActivity;
import com.ralvovo.aileyun.activity.ServiceListActivity;
import com.ralvovo.aileyun.notification.PayResultEvent;
import com.ralvovo.aileyun.widget.FanrRefreshListView;
import com.ralvovo.aileyun.storage.JDStorage;
import com.ralvovo.ileyunlibrary.bean.HospitalBean;
import com.ralvovo.ileyunlibrary.bean.old.FunctionListDao;
import com.ralvovo.ileyunlibrary.bean.old.KnowLedgeEntity;
import com.ralvovo.ileyunlibrary.bean.old.KnowledgeDao;
import com.ralvovo.ileyunlibrary.bean.old.MultipleItem;
import com.ralvovo.ileyunlibrary.bean.old.NotificationInfo;
import com.ralvovo.ileyunlibrary.bean.old.SocialDao;
import com.ralvovo.ileyunlibrary.bean.old.SocialEntity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import de.greenrobot.event.EventBus;
import java.util.ArrayList;
import java.util.HashMap;
import standin.server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class OldScreens2Test {

    /**
     * Started anew in setUp; tests seed it and read back what the app wrote through data(name).
     */
    private StandInServer server;

    @Before
    public void setUp() {
        // Every test starts logged in as member 13800000001, with all screens the login started
        // already drained.
        server = AppDriver.startServer();
        Activity main = AppDriver.launch();
        AppDriver.oneKeyLogin(main, "13800000001");
        System.clearProperty("jverify.phone");
        // Loops until no activity starts within 500 ms, so a test's first waitForStartedActivity
        // does not see a login screen.
        while (AppDriver.waitForStartedActivity(500) != null) {
            AppDriver.idle();
        }
    }

    @After
    public void tearDown() {
        // The server is stopped first and the process is reset after it, so the next test starts
        // fresh.
        AppDriver.stopServer(server);
        AppDriver.resetProcess();
    }

    private static Intent intent(Class<?> screen) {
        // An explicit intent built on the application context; tests add extras and hand it to
        // AppDriver.start.
        return new Intent(RuntimeEnvironment.getApplication(), screen);
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static void click(Activity activity, int id) {
        // Idling first lets pending layout and data updates land before the click.
        AppDriver.idle();
        activity.findViewById(id).performClick();
    }

    private static void waitForToast(String text) {
        // Polls until the latest toast is exactly this text.
        AppDriver.waitUntil(() -> text.equals(AppDriver.latestToast()));
    }

    private JSONObject consult(String id) {
        // A linear search by the consultId string. It returns the live server object, so later
        // reads see what the app wrote, and it returns null when no consult has that id.
        JSONArray consults = server.data("member").getJSONArray("consults");
        for (int i = 0; i < consults.size(); i++) {
            if (id.equals(consults.getJSONObject(i).getString("consultId"))) {
                return consults.getJSONObject(i);
            }
        }
        return null;
    }

    /** Asks doctor 2001 a question; returns the payment screen's intent. */
    private Intent ask(Activity ask) {
        // The patient name is already filled in for the logged-in member.
        assertEquals("王丽", text(ask, R.id.et_patname));
        click(ask, R.id.tv_consult);
        // An empty question is refused with a toast before any request is sent.
        waitForToast("请填写内容");
        type(ask, R.id.et_content, "经期推迟一周");
        type(ask, R.id.ask_age, "30");
        click(ask, R.id.tv_consult);
        // Creating the consult is a server round trip, so this waits up to 10 s for the payment
        // screen.
        Intent pay = AppDriver.waitForStartedActivity(10000);
        assertEquals(PaymentSelectionActivity.class.getName(), pay.getComponent().getClassName());
        return pay;
    }

    @Test
    public void askCreatesTheConsultAndPaymentReturnsTheCodeTheAskScreenCloses() {
        Activity ask = AppDriver.start(intent(AskActivity.class).putExtra("doctorName", "张敏")
                .putExtra("doctorId", "2001").putExtra("position", "主任医师").putExtra("price", "30"));
        Intent pay = ask(ask);
        // The payment screen's objectId is the id of the consult the server just created, with
        // status 0.
        String consultId = pay.getStringExtra("objectId");
        assertEquals("经期推迟一周", consult(consultId).getString("content"));
        assertEquals(0, consult(consultId).getIntValue("status"));
        assertTrue(consult(consultId).getString("createDate").matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}"));
        // The payment screen is started for a result with CONSULTATION_PAY.
        assertEquals(AskActivity.CONSULTATION_PAY, pay.getIntExtra("requestcode", 0));

        Activity payment = AppDriver.start(pay);
        assertEquals("向张敏发起的离线提问", text(payment, R.id.iteminfor));
        // Going back from the payment screen sets result code 33.
        payment.onBackPressed();
        assertEquals(33, shadowOf(payment).getResultCode());
        // Feeding that result back to the ask screen makes it close itself.
        shadowOf(ask).receiveResult(pay, 33, null);
        assertTrue(ask.isFinishing());
    }

    @Test
    public void askEditsTheConsultAndReturnsChanged() {
        // With change=true the form edits consult 5002, not a new one, and keeps the imageList
        // passed in.
        Activity ask = AppDriver.start(intent(AskActivity.class).putExtra("change", true).putExtra("objectId", "5002")
                .putExtra("content", "孕检时间").putExtra("imageList", "/hc-files/upload/a.png,"));
        type(ask, R.id.et_content, "孕检时间和项目");
        type(ask, R.id.ask_age, "80");
        click(ask, R.id.tv_consult);
        // An age of 80 is refused with a toast; 31 is accepted.
        waitForToast("请填写正确的年龄");
        type(ask, R.id.ask_age, "31");
        click(ask, R.id.tv_consult);
        waitForToast("修改成功");
        // A successful edit sets result code 200, and the server copy carries the new content.
        assertEquals(200, shadowOf(ask).getResultCode());
        assertEquals("孕检时间和项目", consult("5002").getString("content"));
        assertEquals("/hc-files/upload/a.png,", consult("5002").getString("imageList"));
    }

    @Test
    public void wechatAndAlipayAnswerUnpaid() {
        Activity ask = AppDriver.start(intent(AskActivity.class).putExtra("doctorName", "刘洋")
                .putExtra("doctorId", "2002").putExtra("position", "副主任医师").putExtra("price", "20"));
        Activity payment = AppDriver.start(ask(ask));
        click(payment, R.id.tv_pay_btn);
        // Paying with no method chosen only shows a toast.
        assertEquals("请选择支付方式", AppDriver.latestToast());
        click(payment, R.id.rl_wechatpay);
        click(payment, R.id.tv_pay_btn);
        // The first pay option fails with a toast.
        waitForToast("支付失败，请稍后再试");
        click(payment, R.id.rl_alypay);
        click(payment, R.id.tv_pay_btn);
        // The second option's result may come back as failed or as cancelled, so both toasts are
        // accepted; the screen stays open either way.
        AppDriver.waitUntil(() -> "支付失败".equals(AppDriver.latestToast()) || "支付取消".equals(AppDriver.latestToast()));
        assertFalse(payment.isFinishing());
    }

    @Test
    public void payResultOfAnUnpaidTradeIsFail() {
        // Started for an order id: the price and order text come from the server.
        Activity payment = AppDriver.start(intent(PaymentSelectionActivity.class).putExtra("objectId", "E202612010001"));
        AppDriver.waitUntil(() -> "123.45".equals(text(payment, R.id.take_price)));
        assertEquals("订单号E202612010001", text(payment, R.id.iteminfor));
        PayListener listener = new PayListener();
        // Registered before paying, so the event posted by the pay entry screen is caught.
        EventBus.getDefault().register(listener);
        click(payment, R.id.rl_alypay);
        click(payment, R.id.tv_pay_btn);
        // The trade number is read straight from the activity's field after the pay button is
        // tapped.
        String tradeNo = ((PaymentSelectionActivity) payment).tradeNo;
        // Waits until the server has recorded the trade before the entry screen asks about it.
        AppDriver.waitUntil(() -> server.data("old").getJSONArray("trades").size() == 1);
        Activity entry = AppDriver.start(intent(PingPayEntryActivity.class).putExtra("tradeNo", tradeNo)
                .putExtra("orderId", "E202612010001"));
        AppDriver.waitUntil(() -> listener.got != null);
        // The trade was never paid, so the result is "fail" for that trade number, and the entry
        // screen finishes.
        assertEquals("fail", listener.got.payResult);
        assertEquals(tradeNo, listener.got.tradeNo);
        assertTrue(entry.isFinishing());
    }

    @Test
    public void feedbackRatesAPaidConsultOnce() {
        ConsultBean unpaid = new ConsultBean();
        unpaid.setConsultId(5002L);
        // Consult 5002 is not paid: feedback without stars is refused, and with 4 stars the server
        // answers with an error toast.
        Activity feedback = AppDriver.start(intent(DocFeedBackActivity.class).putExtra("consultBean", unpaid));
        type(feedback, R.id.content_et, "很耐心");
        click(feedback, R.id.btn_sendMsg);
        assertEquals("请给我加星", AppDriver.latestToast());
        ((RatingBar) feedback.findViewById(R.id.ratingBar1)).setRating(4);
        click(feedback, R.id.btn_sendMsg);
        waitForToast("抱歉，系统错误。请稍后再试");

        ConsultBean paid = new ConsultBean();
        paid.setConsultId(5003L);
        // Consult 5003 is paid, so the same feedback is accepted and the screen returns RESULT_OK.
        feedback = AppDriver.start(intent(DocFeedBackActivity.class).putExtra("consultBean", paid));
        type(feedback, R.id.content_et, "很耐心");
        ((RatingBar) feedback.findViewById(R.id.ratingBar1)).setRating(4);
        click(feedback, R.id.btn_sendMsg);
        waitForToast("感谢您对我的评价");
        assertEquals(Activity.RESULT_OK, shadowOf(feedback).getResultCode());
        // The new review is stored at index 1, after the review already in the data.
        JSONObject review = server.data("old").getJSONArray("reviews").getJSONObject(1);
        assertEquals("5003", review.getString("consultId"));
        assertEquals(4, review.getIntValue("reviewCount"));
    }

    @Test
    public void followedDoctorsLoadPageByPage() {
        // 23 follows: a page of 20, then the last 3 by load-more when the list's end shows
        for (int i = 0; i < 18; i++) {
            // Adds 18 follows of doctor 2002 for member 1001; with the member's existing follows
            // this gives the 23 in the comment.
            server.data("member").getJSONArray("follows").add(JSONObject.parseObject("{memberId:1001,type:'doctor',targetId:2002}"));
        }
        Activity list = AppDriver.start(intent(AttentDoctorListActivity.class));
        RecyclerView rv = list.findViewById(R.id.attendDoc_rv);
        AppDriver.waitUntil(() -> rv.getAdapter().getItemCount() == 20);
        assertEquals("张敏", text(list, R.id.name));
        // Scrolling to the last row of the first page triggers the load-more.
        rv.scrollToPosition(19);
        AppDriver.waitUntil(() -> rv.getAdapter().getItemCount() == 23);
    }

    @Test
    public void itemSelectPopupListsHospitalsAndPlainRowsAndReportsTheTappedOne() {
        HospitalBean hospital = new HospitalBean();
        hospital.setAbbreviation("妇幼");
        HashMap<String, String> district = new HashMap<>();
        district.put("2", "南山区");
        ArrayList<Object> items = new ArrayList<>();
        items.add(hospital);
        items.add(district);
        // An array, so the anonymous callback can write the tapped position.
        int[] tapped = {-1};
        ItemSelectPopup popup = new ItemSelectPopup(AppDriver.launch());
        popup.setOnData(new ItemSelectPopup.OnGetData() {
            public void onDataCallBack(int position, ArrayList<Object> dataList) { tapped[0] = position; }
            public ArrayList<Object> onArrayList() { return items; }
        });
        ListView list = popup.getContentView().findViewById(R.id.lv_selected);
        assertEquals(2, list.getAdapter().getCount());
        // The district map's value is shown under the key "abbreviation", so the row data are maps
        // built from the items, not the items passed in.
        assertEquals("南山区", ((java.util.Map<?, ?>) list.getAdapter().getItem(1)).get("abbreviation"));
        // A tap on position 1 is reported through onDataCallBack with that position.
        list.performItemClick(null, 1, 1);
        assertEquals(1, tapped[0]);
    }

    @Test
    public void serviceDetailShowsFiveCommentsBetweenHeaderAndFooter() {
        Activity detail = AppDriver.start(intent(ServiceDetailActivity.class));
        RecyclerView rv = detail.findViewById(R.id.service_detail_recycler);
        // Seven rows: the five comments plus a header and a footer.
        assertEquals(7, rv.getAdapter().getItemCount());
        assertEquals("服务详情", text(detail, R.id.old_title));
    }

    @Test
    public void serviceListSortsByTheDropDownAndOpensTheDetail() {
        Activity services = AppDriver.start(intent(ServiceListActivity.class));
        RecyclerView rv = services.findViewById(R.id.buy_service_recyclerview);
        // Ten services are listed; the first shows its price.
        assertEquals(10, rv.getAdapter().getItemCount());
        assertEquals("¥199", text(services, R.id.service_nowprice));
        ListView sort = services.findViewById(R.id.buy_service_list);
        click(services, R.id.buy_service_sp2);
        assertEquals(View.VISIBLE, sort.getVisibility());
        // The back key closes the open sort drop-down and does not finish the screen.
        services.onKeyDown(KeyEvent.KEYCODE_BACK, null);
        assertEquals(View.GONE, sort.getVisibility());
        assertFalse(services.isFinishing());
        click(services, R.id.buy_service_sp2);
        // Picking sort row 1 puts its label on the drop-down button and hides the list.
        sort.performItemClick(null, 1, 1);
        assertEquals("最近访问", text(services, R.id.buy_service_sp2));
        assertEquals(View.GONE, sort.getVisibility());
        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(ServiceDetailActivity.class.getName(), AppDriver.waitForStartedActivity(5000).getComponent().getClassName());
    }

    @Test
    public void reservationQueueKeepsAtMostOneRowPicked() {
        // Four queue rows.
        Activity queue = AppDriver.start(intent(ReservationQueueActivity.class));
        RecyclerView rv = queue.findViewById(R.id.reservation_rv);
        assertEquals(4, rv.getAdapter().getItemCount());
        // Clicking row 2 checks only that row; clicking it again unchecks it, so at most one row
        // is ever picked.
        rv.findViewHolderForAdapterPosition(2).itemView.performClick();
        AppDriver.idle();
        for (int i = 0; i < 4; i++) {
            CheckBox row = rv.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.reservation_cb);
            assertEquals(i == 2, row.isChecked());
        }
        rv.findViewHolderForAdapterPosition(2).itemView.performClick();
        AppDriver.idle();
        assertFalse(((CheckBox) rv.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.reservation_cb)).isChecked());
        assertEquals("排队叫号", text(queue, R.id.old_title));
    }

    @Test
    public void doctorShowsItsReviewsPageByPageAndAsksThatDoctor() {
        // 21 reviews of doctor 2001: a page of 20, then the last by load-more when the list comes to rest at its end
        for (int i = 0; i < 20; i++) {
            // Twenty more reviews of doctor 2001; the one added next belongs to doctor 2002 and
            // must not appear.
            server.data("old").getJSONArray("reviews").add(JSONObject.parseObject("{doctorId:'2001',patientAccount:'139****0003',reviewContent:'好',reviewCount:4}"));
        }
        server.data("old").getJSONArray("reviews").add(JSONObject.parseObject("{doctorId:'2002',reviewContent:'别的医生',reviewCount:3}"));
        DoctorEntity doctor = new DoctorEntity();
        doctor.setDoctorId("2001");
        doctor.setRealName("张敏");
        doctor.setDoctorRole("主任医师");
        doctor.setDocPrice("30");
        doctor.setGoodProject("不孕不育,");
        Activity page = AppDriver.start(intent(DoctorActivity.class).putExtra("KEY_CURRENT_DOCTOR", doctor));
        FanrRefreshListView reviews = page.findViewById(R.id.review_lv);
        // After the first page the list holds 21 entries, one of them an entry whose "discribe"
        // field is checked below.
        AppDriver.waitUntil(() -> reviews.getCount() == 21);
        // The trailing comma of the good-project list is dropped in the shown text.
        assertEquals("不孕不育", text(page, R.id.good_skills));
        assertEquals("回复很及时", ((java.util.Map<?, ?>) reviews.getItemAtPosition(1)).get("discribe"));
        // Moving to the end alone does not load; the scroll-idle callback is then called by hand,
        // because that is where this list asks for the next page.
        reviews.setSelection(20);
        AppDriver.idle();
        reviews.onScrollStateChanged(reviews, FanrRefreshListView.OnScrollListener.SCROLL_STATE_IDLE);
        AppDriver.waitUntil(() -> reviews.getCount() == 22);
        // The consult button opens AskActivity with this doctor's id and price and finishes the
        // doctor page.
        click(page, R.id.tv_consult);
        Intent ask = AppDriver.waitForStartedActivity(5000);
        assertEquals(AskActivity.class.getName(), ask.getComponent().getClassName());
        assertEquals("2001", ask.getStringExtra("doctorId"));
        assertEquals("30", ask.getStringExtra("price"));
        assertTrue(page.isFinishing());
    }

    @Test
    public void consultListsTheHospitalsDoctorsSearchesAndOpensThem() {
        Activity host = AppDriver.start(intent(ConsultHost.class));
        RecyclerView doctors = host.findViewById(R.id.gv_doctors);
        // The fragment loads eight doctors; the first row shows a name and joined good skills.
        AppDriver.waitUntil(() -> doctors.getAdapter().getItemCount() == 8);
        assertEquals("张敏", text(doctors.findViewHolderForAdapterPosition(0).itemView, R.id.tv_name));
        assertEquals("备孕指导、试管婴儿", text(doctors.findViewHolderForAdapterPosition(0).itemView, R.id.tv_goodskills));
        // Typing a search hides the refresh layout and fills search_rv; clearing the text shows
        // the refresh layout again.
        type(host, R.id.old_search, "刘洋");
        RecyclerView found = host.findViewById(R.id.search_rv);
        AppDriver.waitUntil(() -> found.getAdapter().getItemCount() == 1);
        assertEquals(View.GONE, host.findViewById(R.id.refresh_layout).getVisibility());
        type(host, R.id.old_search, "");
        assertEquals(View.VISIBLE, host.findViewById(R.id.refresh_layout).getVisibility());
        AppDriver.idle();
        // A doctor row opens DoctorActivity with the DoctorEntity as a serializable extra.
        doctors.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent doctor = AppDriver.waitForStartedActivity(5000);
        assertEquals(DoctorActivity.class.getName(), doctor.getComponent().getClassName());
        assertEquals("张敏", ((DoctorEntity) doctor.getSerializableExtra("KEY_CURRENT_DOCTOR")).getRealName());
        // The title's right text opens MyCollectActivity.
        click(host, R.id.right_text_tv);
        assertEquals(MyCollectActivity.class.getName(), AppDriver.waitForStartedActivity(5000).getComponent().getClassName());
    }

    @Test
    public void consultCardsShowTheTranscriptAndTheButtonsOfTheirStatus() {
        // Status -1 is the unpaid card: two question images and two replies, one text and one
        // image.
        CourseEntity unpaid = JSON.parseObject("{doctorName:'张敏',createTime:'0',docPrice:'30',currentStatus:'-1',content:'经期推迟',"
                + "imageList:'a.jpg,b.jpg',replyList:[{content:'多休息'},{imageList:'c.jpg'}]}", CourseEntity.class);
        CourseEntity replied = JSON.parseObject("{doctorName:'王华',createTime:'0',currentStatus:'2',reviewStatus:0}", CourseEntity.class);
        RecyclerView list = ((ListHost) AppDriver.start(intent(ListHost.class))).list;
        list.setAdapter(new ConsultQuickAdapter(list.getContext(), java.util.Arrays.asList(unpaid, replied)));
        AppDriver.idle();
        View first = list.findViewHolderForAdapterPosition(0).itemView;
        android.widget.LinearLayout transcript = first.findViewById(R.id.consult_comment_two);
        // the question, its two images, the text reply and the image reply
        assertEquals(5, transcript.getChildCount());
        assertEquals("未付费", text(first, R.id.consult_comment_alreadyreply));
        assertEquals(View.VISIBLE, first.findViewById(R.id.consult_comment_pay).getVisibility());
        assertEquals("问诊费用 : ¥ 30", text(first, R.id.consult_comment_fee));
        // Child 2 is the second question image; tapping it opens a viewer with that image's path.
        transcript.getChildAt(2).findViewById(R.id.consult_question_question_img).performClick();
        Intent big = AppDriver.waitForStartedActivity(5000);
        assertEquals("b.jpg", big.getStringExtra("path"));
        AppDriver.start(big);
        // The second card sits below the first, so it is scrolled into view before its holder is
        // read.
        list.scrollToPosition(1);
        AppDriver.idle();
        View second = list.findViewHolderForAdapterPosition(1).itemView;
        // Status 2 with reviewStatus 0 shows "replied", the comment button, and a hidden pay
        // button that keeps its space.
        assertEquals("已回复", text(second, R.id.consult_comment_alreadyreply));
        assertEquals(View.VISIBLE, second.findViewById(R.id.consult_comment_comment).getVisibility());
        assertEquals(View.INVISIBLE, second.findViewById(R.id.consult_comment_pay).getVisibility());
    }

    @Test
    public void olderHomeListRoutesItsEntriesByBindingAndCutsItsNotices() {
        // The forum base url is stored so post links are built on the local server's url.
        JDStorage.getInstance().storeStringValue("bbsFgiUrl", server.url() + "forum");
        FunctionListDao functions = new FunctionListDao();
        // isBind values 1, 0 and 2 cover the three routes checked below.
        functions.setFunctionListEntities(JSON.parseArray("[{name:'健康卡',code:'BOUND_HORPITAL',isBind:1},"
                + "{name:'报告',code:'REPORT',isBind:0,url:'https://clinic-app.example/report'},{name:'缴费',code:'PAY',isBind:2}]", FunctionListEntity.class));
        NotificationInfo notices = new NotificationInfo();
        // The first notice has an 11-character title and 45 repeated characters of content, so
        // both cut lengths can be checked.
        notices.setList(JSON.parseArray("[{title:'一二三四五六七八九十十一',content:'" + new String(new char[45]).replace('\0', '告') + "'},{title:'二'}]",
                com.ralvovo.ileyunlibrary.bean.old.NotificationDynamicBean.class));
        KnowledgeDao knowledge = new KnowledgeDao();
        knowledge.setKnowLedgeEntityList(JSON.parseArray("[{name:'备孕',detailList:[{TITLE:'叶酸',PAGE_URL:'https://clinic-app.example/k1'}]},"
                + "{name:'孕期',detailList:[{TITLE:'产检'},{TITLE:'胎动'}]}]", KnowLedgeEntity.class));
        SocialDao posts = new SocialDao();
        posts.setSocialEntityList(JSON.parseArray("[{id:'42',title:'经验分享'}]", SocialEntity.class));
        RecyclerView list = ((ListHost) AppDriver.start(intent(ListHost.class))).list;
        View[] tapped = new View[1];
        MultipleItemQuickAdapter home = new MultipleItemQuickAdapter(list.getContext(), java.util.Arrays.asList(
                new MultipleItem(1, 4, functions), new MultipleItem(2, 4, notices), new MultipleItem(5, 4, knowledge), new MultipleItem(8, 4, posts)));
        // Captures the view passed to the main-function listener.
        home.setOnMainFuncClickListener(v -> tapped[0] = v);
        list.setAdapter(home);
        AppDriver.idle();
        RecyclerView grid = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rv_main_func);
        String[] opened = new String[3];
        for (int i = 0; i < 3; i++) {
            grid.findViewHolderForAdapterPosition(i).itemView.performClick();
            // Each grid entry starts one screen, and its short class name is kept in order.
            opened[i] = AppDriver.waitForStartedActivity(5000).getComponent().getShortClassName();
        }
        // the user is bound to hospital 1: the card opens; an entry needing no binding opens its page; any other isBind asks to bind
        assertEquals("[.activity.HealthCardActivity, .activity.WebViewActivity, .activity.BindHospitalActivity]", java.util.Arrays.toString(opened));
        View notice = list.findViewHolderForAdapterPosition(1).itemView;
        // The 11-character title is cut to its first 10 characters.
        assertEquals("一二三四五六七八九十", text(notice, R.id.notice_title));
        com.ralvovo.aileyun.view.MarqueeView marquee = notice.findViewById(R.id.fast_label);
        // The marquee's first line is cut to 40 of the 45 characters.
        assertEquals(40, ((TextView) marquee.getChildAt(0)).length());
        marquee.showNext();
        // Advancing the marquee shows the second notice and updates the title to match.
        assertEquals("二", text(notice, R.id.notice_title));
        notice.performClick();
        // Tapping the notice row reports the rl_notice view to the listener.
        assertEquals(R.id.rl_notice, tapped[0].getId());
        list.scrollToPosition(2);
        AppDriver.idle();
        View tabs = list.findViewHolderForAdapterPosition(2).itemView;
        RecyclerView articles = tabs.findViewById(R.id.rv_know);
        articles.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The first article opens with its PAGE_URL as the "urlstr" extra.
        assertEquals("https://clinic-app.example/k1", AppDriver.waitForStartedActivity(5000).getStringExtra("urlstr"));
        ((android.view.ViewGroup) tabs.findViewById(R.id.group_tab)).getChildAt(1).performClick();
        // Picking the second tab swaps the articles to that tab's two entries.
        assertEquals(2, articles.getAdapter().getItemCount());
        list.scrollToPosition(3);
        AppDriver.idle();
        ((RecyclerView) list.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.social_rv)).findViewHolderForAdapterPosition(0).itemView.performClick();
        // A post opens at the stored forum base plus the details page, with the post id as a query
        // parameter.
        assertEquals(server.url() + "forum/view/postTopicDetails.html?id=42", AppDriver.waitForStartedActivity(5000).getStringExtra("url"));
    }

    /** ConsultFragment's host was the older MainActivity (kept out): an older screen with its search bar. */
    public static class ConsultHost extends BaseActivity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            // The theme is set before super.onCreate, so it applies when the views are built.
            setTheme(R.style.AppTheme);
            super.onCreate(savedInstanceState);
            setContentView(R.layout.empty_view);
            // commitNow makes the fragment's view exist when onCreate returns, so tests can look
            // up its ids right after start.
            getSupportFragmentManager().beginTransaction().add(R.id.old_content, new ConsultFragment()).commitNow();
        }
    }

    /** A list screen for the older adapters whose screens are not in the first commit. */
    public static class ListHost extends BaseActivity {
        /**
         * Package-private, so tests read it after casting the started activity.
         */
        RecyclerView list;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            setTheme(R.style.AppTheme);
            super.onCreate(savedInstanceState);
            setContentView(R.layout.empty_view);
            list = new RecyclerView(this);
            list.setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(this));
            ((android.view.ViewGroup) findViewById(R.id.old_content)).addView(list);
        }
    }

    /**
     * An EventBus subscriber that keeps the last PayResultEvent in got; it stays null until an
     * event arrives.
     */
    public static class PayListener {
        PayResultEvent got;

        @de.greenrobot.event.Subscribe
        public void onEvent(PayResultEvent event) {
            got = event;
        }
    }
}
