/*
 * Shows one module's search results (doctors, articles or courses) as a paged, pull-to-refresh
 * list. Paging state lives in pageNum and totalPages, and each page returned is appended to
 * sectionEntities, the list that IndexSearchAdapter renders. onRefresh, onLoadMore and resetSearch
 * adjust that state and then call lazyLoadData, which sends one request and parses the body
 * according to moduleType. Taps on a row either open a doctor consultation web page after checking
 * for a signed-in user, or fetch article or course detail first and open its link in
 * WebCommonActivity.
 */
package com.ralvovo.aileyun.ui.search;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralvovo.aileyun.R;
import com.ralvovo.aileyun.account.AccountHelper;
import com.ralvovo.aileyun.adapter.IndexSearchAdapter;
import com.ralvovo.aileyun.adapter.MyDividerItemDecoration;
import com.ralvovo.aileyun.api.PatientApi;
import com.ralvovo.aileyun.bean.DoctorBean;
import com.ralvovo.aileyun.bean.SectionNormalMultipleEntity;
import com.ralvovo.aileyun.util.LoginHelper;
import com.ralvovo.aileyun.web.WebCommonActivity;
import com.ralvovo.ileyunlibrary.base.BaseFragment;
import com.ralvovo.ileyunlibrary.bean.ArticleEntity;
import com.ralvovo.ileyunlibrary.bean.ClassEntity;
import com.ralvovo.ileyunlibrary.bean.DoctorConsultEntity;
import com.ralvovo.ileyunlibrary.bean.base.SimplePageBean;
import com.ralvovo.ileyunlibrary.http.ResponseCallback;
import com.ralvovo.ileyunlibrary.http.ResponseObserver;
import com.ralvovo.ileyunlibrary.widget.widget.empty.EmptyLayout;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Headers;
import okhttp3.HttpUrl;

public class SearchSubFragment extends BaseFragment implements OnRefreshLoadMoreListener, BaseQuickAdapter.OnItemChildClickListener {

    @BindView(R.id.base_recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.search_sm)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.empty_layout)
    EmptyLayout empty_layout;
    /**
     * 搜索词
     */
    private static final String KEY_SEARCH_WORDS = "searchWords";
    /**
     * 搜索模块
     */
    private static final String KEY_MODULE_TYPE = "moduleType";
    /**
     * 是否是首次搜索
     */
    private static final String KEY_IS_FIRST = "isFirst";
    private static final String KEY_SEARCH_FLAG = "search_flag";
    private static final String KEY_TYPE = "type";
    /**
     * Backing list handed to IndexSearchAdapter in initViews; the adapter works on this same list,
     * so each add or clear here needs notifyDataSetChanged before the screen matches it.
     */
    List<SectionNormalMultipleEntity> sectionEntities = new ArrayList<>();

    List<ArticleEntity> articles = new ArrayList<>();
    List<ClassEntity> classes = new ArrayList<>();
    List<DoctorConsultEntity> doctorConsults = new ArrayList<>();
    private IndexSearchAdapter listAdapter;
    private String searchWords;
    private String moduleType;
    private boolean isFirst;
    /**
     * Page numbers start at 1 and pageNum is the page to request next; pageSize rows are asked for
     * per request.
     */
    private Integer pageNum = 1;
    private Integer pageSize = 20;
    /**
     * Zero means no page count is known yet, which holds before the first response and after any
     * refresh or reset, and it lets the next request go out unconditionally.
     */
    private Integer totalPages = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_search_sub;
    }

    /**
     * Stores the arguments in the fragment's Bundle so they are restored with the fragment when
     * the system recreates it.
     */
    public static SearchSubFragment newInstance(String searchWords, String moduleType, boolean isFirst) {
        Bundle bundle = new Bundle();
        bundle.putString(KEY_SEARCH_WORDS, searchWords);
        bundle.putString(KEY_MODULE_TYPE, moduleType);
        bundle.putBoolean(KEY_IS_FIRST, isFirst);
        SearchSubFragment fragment = new SearchSubFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initArguments(Bundle bundle) {
        super.initArguments(bundle);
        searchWords = bundle.getString(KEY_SEARCH_WORDS);
        moduleType = bundle.getString(KEY_MODULE_TYPE);
        // When isFirst is true, lazyLoadData sends nothing until resetSearch clears the flag.
        isFirst = bundle.getBoolean(KEY_IS_FIRST);
    }

    @Override
    public void lazyLoadData() {
        // The work is posted through the RecyclerView with a 200 ms delay, so it runs on the main
        // thread where the list, refresh layout and empty layout can be touched.
        mRecyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                // No request is made for an empty search term or while the fragment is still
                // marked as first.
                if (!isFirst && !TextUtils.isEmpty(searchWords)) {
                    // Example: with totalPages 3, loading more after page 3 raises pageNum to 4,
                    // and 4 > 3 ends paging on the footer instead of sending a request.
                    if (totalPages != 0 && pageNum > totalPages) {
                        smartRefreshLayout.finishLoadMoreWithNoMoreData();
                    } else {
                        // Asks for page pageNum of pageSize results in module moduleType that
                        // match searchWords.
                        PatientApi.searchModuleList(new ResponseObserver(new ResponseCallback() {
                            @Override
                            public void onComplete() {
                                // Stops both the refresh header and the load-more footer, and
                                // turns lazy loading back on through the base class.
                                setLazyLoadEnabled(true);
                                smartRefreshLayout.finishRefresh();
                                smartRefreshLayout.finishLoadMore();
                            }

                            @Override
                            public void onFault(String errorMsg) {
                                // Undoes the increment from onLoadMore so the next load-more asks
                                // for the same page again; for example, if page 3 fails, pageNum
                                // drops back to 2 and the next load-more requests 3. Page 1 is
                                // never lowered.
                                if (pageNum > 1) {
                                    pageNum--;
                                }
                            }

                            @Override
                            public void onSucess(Integer code, Headers headers, String body, HttpUrl response) {
                                // moduleType must not be null, since switching on a null String
                                // throws NullPointerException.
                                switch (moduleType) {
                                    case "doctor":
                                        SimplePageBean simplePageBean = JSON.parseObject
                                                (body, SimplePageBean.class);
                                        // The page count from the response decides the empty
                                        // layout: type 3 when there are no pages, type 4
                                        // otherwise.
                                        totalPages = simplePageBean.getPages();
                                        if (totalPages == 0) {
                                            empty_layout.setErrorType(3);
                                        } else {
                                            empty_layout.setErrorType(4);
                                        }
                                        // Each record is written back to JSON and parsed again
                                        // into DoctorBean, then appended as a doctor row, so new
                                        // pages add to the rows already shown.
                                        for (int i = 0; i < simplePageBean.getRecords().size(); i++) {
                                            DoctorBean doctorBean = JSON.parseObject(JSON.toJSONString(simplePageBean.getRecords().get(i)), DoctorBean.class);
                                            SectionNormalMultipleEntity sectionNormalMultipleEntity =
                                                    new SectionNormalMultipleEntity(doctorBean, IndexSearchAdapter.TYPE_DOCTOR);
                                            sectionEntities.add(sectionNormalMultipleEntity);
                                        }
                                        listAdapter.notifyDataSetChanged();
                                        break;
                                    case "information":
                                        SimplePageBean articleSimplePageBean = JSON.parseObject
                                                (body, SimplePageBean.class);
                                        totalPages = articleSimplePageBean.getPages();
                                        if (totalPages == 0) {
                                            empty_layout.setErrorType(3);
                                        } else {
                                            empty_layout.setErrorType(4);
                                        }
                                        for (int i = 0; i < articleSimplePageBean.getRecords().size(); i++) {
                                            // Article records become ArticleEntity rows tagged
                                            // TYPE_ARTICLE, which the knowledge_rl click later
                                            // reads back as ArticleEntity.
                                            ArticleEntity article = JSON.parseObject(JSON.toJSONString(articleSimplePageBean.getRecords().get
                                                    (i)), ArticleEntity.class);
                                            SectionNormalMultipleEntity sectionNormalMultipleEntity = new SectionNormalMultipleEntity(article, IndexSearchAdapter.TYPE_ARTICLE);
                                            sectionEntities.add(sectionNormalMultipleEntity);
                                        }
                                        listAdapter.notifyDataSetChanged();
                                        break;
                                    case "course":
                                        SimplePageBean course = JSON.parseObject(body, SimplePageBean.class);
                                        totalPages = course.getPages();
                                        if (totalPages == 0) {
                                            empty_layout.setErrorType(3);
                                        } else {
                                            empty_layout.setErrorType(4);
                                        }
                                        // Course records are also parsed as ArticleEntity but
                                        // tagged TYPE_CLASS; the class_rl click depends on this,
                                        // reading getCourseId from that entity.
                                        for (int i = 0; i < course.getRecords().size(); i++) {
                                            ArticleEntity courseEntity = JSON.parseObject(JSON.toJSONString(course.getRecords()
                                                    .get(i)), ArticleEntity.class);
                                            SectionNormalMultipleEntity sectionNormalMultipleEntity = new SectionNormalMultipleEntity(courseEntity, IndexSearchAdapter.TYPE_CLASS);
                                            sectionEntities.add(sectionNormalMultipleEntity);
                                        }
                                        listAdapter.notifyDataSetChanged();
                                        break;
                                    // The "live" module adds no rows and leaves totalPages and the
                                    // empty layout as they were.
                                    case "live":
                                        break;
                                }

                            }
                        }, getActivity(), true), pageNum, pageSize, moduleType, searchWords);
                    }
                }
            }
        }, 200);
    }

    @Override
    protected void initViews(View view) {
        super.initViews(view);
        // The adapter gets sectionEntities itself, so the fragment's later adds and clears are
        // what the list displays.
        listAdapter = new IndexSearchAdapter(R.layout.item_layout_header, sectionEntities);
        listAdapter.openLoadAnimation();
        // One map shared by every click below, including the ones that finish later in network
        // callbacks; each use clears it before filling it.
        Map<String, Object> params = new HashMap<>();
        listAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                // Section header rows only act on the "文章" header, which closes the hosting
                // activity; the other two headers do nothing.
                if (sectionEntities.get(position).isHeader) {
                    switch (sectionEntities.get(position).header) {
                        case "文章":
                            getActivity().finish();
                            break;
                        case "课程":
                            break;
                        case "医生":
                            break;
                    }
                } else {
                    switch (view.getId()) {
                        case R.id.ask_doctor_tv:
                        case R.id.ll_doctor:
                            params.clear();
                            // Without a signed-in user, one-key login is started and nothing else
                            // happens, so the tap must be repeated after signing in.
                            if (AccountHelper.getUser() == null) {
                                LoginHelper.getInstance().startOneKeyLogin(getActivity(), null);
                                return;
                            }
                            params.put("url", "https://app.example/consult/#/consultationHome/");
                            // Doctor rows hold a DoctorBean in t, and its id is sent to the
                            // consultation page as userId.
                            params.put("userId", ((DoctorBean)sectionEntities.get(position).t).getId().toString());
                            params.put("name", "专家咨询");
                            params.put("isShowShare", true);
                            params.put("isShowCollect", true);
                            WebCommonActivity.show(getActivity(), params);
                            break;
                        case R.id.knowledge_rl:
                            // The tapped row's article is read from the adapter's data, which is
                            // the same list as sectionEntities, and its id is sent to the detail
                            // request.
                            ArticleEntity knowledge = (ArticleEntity) ((SectionNormalMultipleEntity) adapter.getData().get(position)).getContent();
                            //先从详情接口获取到数据再跳转到web
                            PatientApi.getInstance(getActivity());
                            PatientApi.getCmsDetail(new ResponseObserver(new ResponseCallback() {
                                @Override
                                public void onComplete() {

                                }

                                @Override
                                public void onFault(String errorMsg) {

                                }

                                @Override
                                public void onSucess(Integer code, Headers headers, String body, HttpUrl response) {
                                    // The web page opens only if the detail has a non-empty
                                    // hrefUrl; otherwise the tap has no visible effect.
                                    ArticleEntity entity = JSON.parseObject(body, ArticleEntity.class);
                                    if (entity != null && !TextUtils.isEmpty(entity.getHrefUrl())) {
                                        params.clear();
                                        params.put("url", entity.getHrefUrl());
                                        params.put("name", entity.getTitle());
                                        params.put("isShowShare", true);
                                        params.put("isShowCollect", true);
                                        // After opening the page, the local read count is raised
                                        // by one and the list redrawn, with no new request;
                                        // getReadNumber must parse as a decimal integer, for
                                        // example "12" becomes "13".
                                        WebCommonActivity.show(getActivity(), params);
                                        ((ArticleEntity) sectionEntities.get(position).getContent()).setReadNumber(Integer.valueOf(((ArticleEntity) sectionEntities.get(position).getContent()).getReadNumber()) + 1 + "");
                                        listAdapter.notifyDataSetChanged();
                                    }
                                }
                            }, getActivity(), false), knowledge.getId().toString());
                            break;
                        case R.id.class_rl:
                            // Course rows hold an ArticleEntity, and its course id is passed to
                            // the dictionary request rather than the article id.
                            ArticleEntity knowledgeClass = (ArticleEntity) ((SectionNormalMultipleEntity) adapter.getData().get(position)).getContent();
                            //先从详情接口获取到数据再跳转到web
                            PatientApi.getInstance(getActivity());
                            PatientApi.getDictionary(new ResponseObserver(new ResponseCallback() {
                                @Override
                                public void onComplete() {

                                }

                                @Override
                                public void onFault(String errorMsg) {

                                }

                                @Override
                                public void onSucess(Integer code, Headers headers, String body, HttpUrl response) {
                                    ArticleEntity entity = JSON.parseObject(body, ArticleEntity.class);
                                    if (entity != null && !TextUtils.isEmpty(entity.getHrefUrl())) {
                                        params.clear();
                                        params.put("url", entity.getHrefUrl());
                                        params.put("name", entity.getTitle());
                                        params.put("isShowShare", true);
                                        params.put("isShowCollect", true);
                                        // Opens the course link the same way as for articles and
                                        // bumps that row's read count by one, with the same need
                                        // for an integer read number.
                                        WebCommonActivity.show(getActivity(), params);
                                        ((ArticleEntity) sectionEntities.get(position).getContent()).setReadNumber(Integer.valueOf(((ArticleEntity) sectionEntities.get(position).getContent()).getReadNumber()) + 1 + "");
                                        listAdapter.notifyDataSetChanged();
                                    }
                                }
                            }, getActivity(), false), knowledgeClass.getCourseId().toString());
                            break;
                    }
                }
            }
        });
        // Vertical list with a custom divider drawn from shape_divide_line_1.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        MyDividerItemDecoration myDividerItemDecoration = new MyDividerItemDecoration(getActivity(),
                DividerItemDecoration.VERTICAL, false);
        myDividerItemDecoration.setDrawable(ContextCompat.getDrawable(getActivity(), R.drawable
                .shape_divide_line_1));
        mRecyclerView.addItemDecoration(myDividerItemDecoration);
        mRecyclerView.setAdapter(listAdapter);
        smartRefreshLayout.setOnRefreshListener(this);
        smartRefreshLayout.setOnLoadMoreListener(this);
        // Auto load-more makes the footer call onLoadMore when the list reaches its end, and it
        // also does so when one page does not fill the screen.
        smartRefreshLayout.setEnableAutoLoadMore(true);
        smartRefreshLayout.setEnableLoadMoreWhenContentNotFull(true);
        smartRefreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()));
        smartRefreshLayout.setRefreshFooter(new ClassicsFooter(getActivity()));
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.tv_question:
                break;
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Moves to the next page before loading; onFault lowers it again if that request fails,
        // and lazyLoadData stops paging once pageNum passes totalPages.
        pageNum++;
        lazyLoadData();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Goes back to page 1 with an unknown page count and drops all rows; the adapter is only
        // notified when the new first page arrives.
        pageNum = 1;
        totalPages = 0;
        sectionEntities.clear();
        // Clears the footer's no-more-data state left from earlier paging so load-more works
        // again.
        if (smartRefreshLayout != null)
            smartRefreshLayout.setNoMoreData(false);
        lazyLoadData();
    }

    public void resetSearch(String searchWords, boolean fromScroll) {
        // Clearing isFirst lets lazyLoadData's guard pass from now on, even for a fragment created
        // as first.
        isFirst = false;
        this.searchWords = searchWords;
        pageNum = 1;
        totalPages = 0;
        sectionEntities.clear();
        // The list is emptied on screen and scrolled to the top at once, before any new results
        // arrive.
        listAdapter.notifyDataSetChanged();
        mRecyclerView.scrollToPosition(0);
        if (smartRefreshLayout != null)
            smartRefreshLayout.setNoMoreData(false);
        // With fromScroll true, only the state is reset and the fetch waits for a later
        // lazyLoadData call.
        if (!fromScroll) {
            lazyLoadData();
        }
    }

}
