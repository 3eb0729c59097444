/*
 * Shows a doctor's profile as the first row of a list followed by paged user reviews, with a
 * button that opens the consultation screen for that doctor. Rows are maps in dataSource tagged by
 * "itemType" (1 for the header, 0 for a review); SocialStreamAdapter uses the layout ids in
 * RESOUCE and the fromMap/toMap tables to bind each key to a view. initDataSource fetches one page
 * per call, appends its reviews and advances mPage, and the list's load-more callback calls it
 * again until a response reports no further page.
 */
package com.ralvovo.aileyun.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.ralvovo.aileyun.R;
import com.ralvovo.aileyun.adapter.SocialStreamAdapter;
import com.ralvovo.aileyun.bean.BaseBean;
import com.ralvovo.aileyun.bean.DoctorEntity;
import com.ralvovo.aileyun.bean.ReviewDao;
import com.ralvovo.aileyun.bean.ReviewEntity;
import com.ralvovo.aileyun.http.JDHttpClient;
import com.ralvovo.aileyun.http.JDHttpResponseHandler;
import com.ralvovo.aileyun.utils.JDUtils;
import com.ralvovo.aileyun.utils.imageloader.ImageLoaderUtils;
import com.ralvovo.aileyun.widget.FanrRefreshListView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DoctorActivity extends BaseActivity {
    /**
     * Index 0 is the review layout and index 1 the header layout; each is keyed to its own from/to
     * arrays in onCreate.
     */
    private final static int[] RESOUCE = new int[]{R.layout.item_review,
            R.layout.item_header_doc};
    /**
     * Keys pair by position with ITEM_CONTENT_TO, so both arrays must keep the same length and
     * order.
     */
    private final static String[] ITEM_CONTENT_FROM = new String[]{"name", "discribe",
            "other"};
    private final static int[] ITEM_CONTENT_TO = new int[]{R.id.phone_name,
            R.id.describe_tv, R.id.other_rating};

    /**
     * Pairs by position with ITEM_HEADER_TO; addHeadView fills keys by index, so reordering one
     * array without the other mismatches the header views.
     */
    private final static String[] ITEM_HEADER_FROM = new String[]{"picture",
            "doctorName", "position", "hospitalName", "replyCounts", "price",
            "goodSkill", "judgeCount", "judgeStarCount", "doctorProduce"};
    private final static int[] ITEM_HEADER_TO = new int[]{R.id.headimg,
            R.id.tv_docname, R.id.doctitle_tv, R.id.hos_lable, R.id.reply_count,
            R.id.reply_fee, R.id.good_skills, R.id.userre_view,
            R.id.rating_view, R.id.brife_tv};
    @BindView(R.id.review_lv)
    public FanrRefreshListView reviewLv;
    @BindView(R.id.tv_consult)
    public TextView tvConsult;

    private SocialStreamAdapter mAdapter;
    /**
     * 1-based number of the next page to request; only advanced after a successful response.
     */
    private int mPage = 1;
    private int mPageSzie = 20;
    private ReviewDao mReviewDao;
    private List<ReviewEntity> list;
    private DoctorEntity doctor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        doctor = (DoctorEntity) getIntent().getSerializableExtra(
                "KEY_CURRENT_DOCTOR");
        // The header row goes into dataSource before the adapter exists, so it is row 0.
        addHeadView(doctor);
        setContentView(R.layout.activity_doctor);
        ButterKnife.bind(this);
        showCustomView("TOPTITLE", getResources().getString(
                R.string.title_activity_doctor_infor), true, false, true);
        Map<Integer, String[]> fromMap = new HashMap<Integer, String[]>();
        fromMap.put(RESOUCE[0], ITEM_CONTENT_FROM);
        fromMap.put(RESOUCE[1], ITEM_HEADER_FROM);
        Map<Integer, int[]> toMap = new HashMap<Integer, int[]>();
        toMap.put(RESOUCE[0], ITEM_CONTENT_TO);
        toMap.put(RESOUCE[1], ITEM_HEADER_TO);
        mAdapter = new SocialStreamAdapter(this, dataSource, RESOUCE, fromMap,
                toMap, 0, 0, ImageLoaderUtils.headDisplayOpts);
        reviewLv.setAdapter(mAdapter);
        // Load-more stays on until a response reports no further page.
        reviewLv.setCanLoadMore(true);

        if (doctor != null) {
            initDataSource();
        }
        reviewLv.setOnLoadMoreListener(new FanrRefreshListView.OnLoadMoreListener() {
            @Override
            public void loadMore() {
                initDataSource();
            }
        });
        tvConsult.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the doctor's name, id, role and price to AskActivity, then closes this
                // screen.
                Intent intent = new Intent(DoctorActivity.this, AskActivity.class);
                intent.putExtra("doctorName", doctor.getRealName());
                intent.putExtra("doctorId", doctor.getDoctorId());
                intent.putExtra("position", doctor.getDoctorRole());
                intent.putExtra("price", doctor.getDocPrice());
                startActivity(intent);
                finish();
            }
        });

    }


    @Override
    protected void initDataSource() {
        JDHttpClient.getInstance().requestDocReview(this, doctor.getDoctorId(), mPage, mPageSzie, new JDHttpResponseHandler<String>(new TypeReference<BaseBean<String>>() {
        }) {
            @Override
            public void onRequestCallback(BaseBean<String> result) {

                super.onRequestCallback(result);
                if (result.isSuccess()) {
                    //调用解析JSON，为mReviewDao赋值
                    mReviewDao = JSON.parseObject(result.getData(), ReviewDao.class);
                    if (mReviewDao.getList() != null) {
                        list = mReviewDao.getList();
                        initView();
                    }
                    // More loading is allowed only when both tests agree; e.g. with 3 pages, after
                    // page 1 or 2 the list is told to keep loading, and after page 3 loading stops
                    // with the footer hidden.
                    if (mPage < mReviewDao.getPages() && mReviewDao.isHasNextPage()) {
                        reviewLv.onLoadComplete();
                    } else {
                        reviewLv.onLoadCompleteNoMore(FanrRefreshListView.NoMoreHandler.NO_MORE_LOAD_NOT_SHOW_FOOTER_VIEW);
                    }
                    // Advanced even when the page's list was null; a failed request leaves mPage
                    // unchanged, so the next load retries the same page.
                    mPage++;
                }

            }
        });
    }


    public void initView() {
        // Appends to the existing rows, so each page lands below the previous ones; a single
        // notify then refreshes the list.
        for (int i = 0; i < list.size(); i++) {
            addreviewToList(list.get(i));
        }
        mAdapter.notifyDataSetChanged();
    }

    private void addHeadView(DoctorEntity doctorEntity) {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put(ITEM_HEADER_FROM[0],
                JDUtils.getRemoteImagePath(doctorEntity.getImgUrl()));
        map.put(ITEM_HEADER_FROM[1], doctorEntity.getRealName());
        map.put(ITEM_HEADER_FROM[2], doctorEntity.getDoctorRole());
        map.put(ITEM_HEADER_FROM[3], doctorEntity.getHospitalName());
        map.put(ITEM_HEADER_FROM[4], doctorEntity.getReplyCount() + "次");
        map.put(ITEM_HEADER_FROM[5], doctorEntity.getDocPrice());
        // Drops the last character, e.g. "A,B," becomes "A,B"; an empty string stays empty because
        // Math.max keeps the end index at 0; null falls back to a fixed default label.
        map.put(ITEM_HEADER_FROM[6],
                doctorEntity.getGoodProject() == null ? "不孕不育" : doctorEntity.getGoodProject().substring(0, Math.max(0, doctorEntity.getGoodProject().length() - 1)));
        map.put(ITEM_HEADER_FROM[7], "用户评价：(" + doctorEntity.getReviewNum() + ")");
        map.put(ITEM_HEADER_FROM[8], doctorEntity.getReviewStar());
        map.put(ITEM_HEADER_FROM[9], doctorEntity.getBrif());
        map.put("itemType", 1);
        dataSource.add(map);
    }

    private void addreviewToList(ReviewEntity reviewEntity) {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put(ITEM_CONTENT_FROM[0], reviewEntity.getPatientAccount());
        map.put(ITEM_CONTENT_FROM[1], reviewEntity.getReviewContent());
        map.put(ITEM_CONTENT_FROM[2], reviewEntity.getReviewCount());
        // Tagged 0 so the adapter picks the review layout and the content key table.
        map.put("itemType", 0);
        dataSource.add(map);
    }

    /**
     * Row list shared with the adapter; as a field initialiser it exists before onCreate runs, so
     * addHeadView can fill it first.
     */
    List<Map<String, Object>> dataSource = new ArrayList<Map<String, Object>>();

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("医生详情");
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("医生详情");
        MobclickAgent.onPause(this);
    }
}
