/*
 * Shows a RecyclerView of section rows, backed by sectionItems, inside a SmartRefreshLayout, and
 * fills it in one of two modes chosen from the fragment arguments. In paging mode, lazyLoadData
 * requests one page of articles from PatientApi 200 ms after posting, then replaces the rows on
 * page 1 or appends them on later pages. In search mode, it parses a JSON SearchEntity once and
 * builds header and item rows for doctors, courses and articles, with refresh and load-more turned
 * off. onLoadMore and onRefresh change the shared page counter and then rerun lazyLoadData.
 * lazyLoadData relies on indexSearchAdapter, which initViews creates over the same sectionItems
 * list, so initViews has to run first. Tapping an article row opens it in WebCommonActivity and
 * marks it read, and a successful mark raises its read count.
 */
package com.ralvovo.aileyun.ui.nav.onlineclass;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;
import com.ralvovo.aileyun.R;
import com.ralvovo.aileyun.account.AccountHelper;
import com.ralvovo.aileyun.adapter.IndexSearchAdapter;
import com.ralvovo.aileyun.adapter.MyDividerItemDecoration;
import com.ralvovo.aileyun.api.PatientApi;
import com.ralvovo.aileyun.bean.SectionNormalMultipleEntity;
import com.ralvovo.aileyun.web.WebCommonActivity;
import com.ralvovo.ileyunlibrary.base.BaseFragment;
import com.ralvovo.ileyunlibrary.bean.ArticleEntity;
import com.ralvovo.ileyunlibrary.bean.DoctorConsultEntity;
import com.ralvovo.ileyunlibrary.bean.base.SimplePageBean;
import com.ralvovo.ileyunlibrary.bean.old.SearchEntity;
import com.ralvovo.ileyunlibrary.http.ResponseCallback;
import com.ralvovo.ileyunlibrary.http.ResponseObserver;
import com.ralvovo.ileyunlibrary.listener.TabSelectionListener;
import com.ralvovo.ileyunlibrary.model.ApiResult;
import com.ralvovo.ileyunlibrary.widget.widget.empty.EmptyLayout;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import com.ralvovo.ileyunlibrary.util.AppLogger;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Headers;
import okhttp3.HttpUrl;

import org.greenrobot.eventbus.EventBus;

public class ClassSubFragment extends BaseFragment implements TabSelectionListener, OnRefreshListener, OnLoadMoreListener {

    /**
     * Created in initViews over sectionItems. Every load path mutates that list and then notifies
     * this adapter.
     */
    private IndexSearchAdapter indexSearchAdapter;
    /**
     * Holds an int class id when set by newInstanceWithOptions, but a JSON string when set by
     * newSearchInstance, so readers must pick the getter that matches the mode.
     */
    private static final String KEY_ARG = "key";
    /**
     * Search category read into classId in search mode: 0 all, 1 doctors, 2 courses, 3 articles.
     */
    private static final String TYPE_ARG = "type";
    private static final String REFRESH_SUPPORT_ARG = "refresh_support";
    private static final String IS_INDEX_ARG = "is_index";
    private static final String SEARCH_FLAG_ARG = "search_flag";
    /**
     * In paging mode this is the class id sent with each request. In search mode it is reused for
     * the search category.
     */
    private Integer classId;

    @BindView(R.id.base_recyclerview)
    RecyclerView mRecyclerView;

    /**
     * This is the same list object the adapter displays. Page 1 and search mode clear it, and
     * later pages append to it.
     */
    List<SectionNormalMultipleEntity> sectionItems = new ArrayList<>();
    /**
     * In paging mode each response replaces this with only that response's records, so it never
     * holds more than the latest page.
     */
    List<ArticleEntity> articles = new ArrayList<>();
    List<com.ralvovo.ileyunlibrary.bean.ClassEntity> courses = new ArrayList<>();
    List<DoctorConsultEntity> doctors = new ArrayList<>();

    /**
     * The 1-based page number sent with the next request. onLoadMore increments it, onRefresh
     * resets it to 1, and a failed later page steps it back by one.
     */
    private Integer page = 1;
    /**
     * Rows requested per page.
     */
    private Integer pageSize = 20;

    @BindView(R.id.sm_refresh)
    SmartRefreshLayout mSmartRefreshLayout;
    /**
     * Reread from the arguments at the start of every lazyLoadData call.
     */
    private boolean searchMode=false;

    /**
     * Paging mode against getArticlePage, because isIndex is false.
     */
    public static ClassSubFragment newInstanceById(Integer classId) {
        return newInstanceWithOptions(classId, false, true);
    }

    /**
     * SEARCH_FLAG_ARG is not put here, so Bundle.getBoolean returns false for it and lazyLoadData
     * takes the paging branch. isIndex chooses searchArticlePage instead of getArticlePage.
     */
    public static ClassSubFragment newInstanceWithOptions(Integer classId, boolean isIndex, boolean refreshEnabled) {
        Bundle args = new Bundle();
        args.putInt(KEY_ARG, classId);
        args.putBoolean(REFRESH_SUPPORT_ARG, refreshEnabled);
        args.putBoolean(IS_INDEX_ARG, isIndex);
        ClassSubFragment fragment = new ClassSubFragment();
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public void onRefresh() {
    }

    @Override
    public void onTabPositionChanged(Integer index) {
    }

    @Override
    public void onTabVisible() {
        ToastUtils.showShort("ddd");
    }

    /**
     * searchKey must be the JSON text of a SearchEntity, and isSearch must be true for
     * lazyLoadData to take the search branch.
     */
    public static ClassSubFragment newSearchInstance(String searchKey, boolean isSearch, int type) {
        Bundle args = new Bundle();
        args.putString(KEY_ARG, searchKey);
        args.putBoolean(SEARCH_FLAG_ARG, isSearch);
        args.putInt(TYPE_ARG, type);
        ClassSubFragment fragment = new ClassSubFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Runs on the first lazy load and again from onLoadMore and onRefresh. Each run reapplies the
     * listeners and a new ClassicsHeader before it issues a request or rebuilds the rows.
     */
    @Override
    protected void lazyLoadData() {
        searchMode=getArguments().getBoolean( SEARCH_FLAG_ARG);
        mSmartRefreshLayout.setOnRefreshListener(this);
        mSmartRefreshLayout.setOnLoadMoreListener(this);
        // Load-more is switched on here for every run, and the search branch switches it off again
        // further down.
        mSmartRefreshLayout.setEnableLoadMore(true);
        mSmartRefreshLayout.setEnableLoadMoreWhenContentNotFull(true);
        mSmartRefreshLayout.setEnableAutoLoadMore(true);
        mSmartRefreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()));
        if(!searchMode){
            classId=getArguments().getInt(KEY_ARG);
            boolean isIndex = getArguments().getBoolean(IS_INDEX_ARG);
            // For example, a load-more from page 2 sets page to 3 and posts a request for page 3,
            // even if page changes again before the response arrives.
            final int requestedPage = page;
            // A false isIndex requests getArticlePage. A true isIndex requests searchArticlePage
            // and posts an EventBus event once the request completes.
            if(!isIndex){

                // The request is posted through the RecyclerView and starts 200 ms later. The page
                // is captured before posting, so the response is handled for the page it asked for.
                mRecyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        // getInstance is called with the activity before the static request
                        // method.
                        PatientApi.getInstance(getActivity());
                        PatientApi.getArticlePage(new ResponseObserver(new ResponseCallback() {


                            @Override
                            public void onComplete()
                            {
                                // Both are finished, because the same callback serves refresh
                                // (page 1) and load-more (later pages).
                                mSmartRefreshLayout.finishRefresh();
                                mSmartRefreshLayout.finishLoadMore();
                            }

                            @Override
                            public void onSucess(Integer code, Headers headers, String response, HttpUrl requestType)
                            {

                                // The records field is serialized back to text with toString and
                                // parsed again as a list of ArticleEntity.
                                SimplePageBean simplePageBean = JSON.parseObject(response, SimplePageBean.class);
                                articles = JSON.parseArray(simplePageBean.getRecords().toString(), ArticleEntity.class);
                                // Page 1 replaces the rows. An empty first page clears
                                // sectionItems and sets the empty view.
                                if (requestedPage == 1) {
                                    if (articles == null || articles == null || articles.size() == 0) {
                                        //无数据
                                        sectionItems.clear();
                                        View notDataView = new EmptyLayout(getActivity());
                                        ((EmptyLayout) notDataView).setNoDataContent("暂时没有数据");
                                        ((EmptyLayout) notDataView).setErrorType(3);
                                        indexSearchAdapter.setEmptyView(notDataView);
                                        indexSearchAdapter.notifyDataSetChanged();
                                    } else {
                                        //有数据
                                        sectionItems.clear();
                                        for (ArticleEntity m : articles) {
                                            SectionNormalMultipleEntity sectionNormalMultipleEntity = new SectionNormalMultipleEntity(m, IndexSearchAdapter.TYPE_ARTICLE);
                                            sectionItems.add(sectionNormalMultipleEntity);
                                        }
                                        // setNewData receives the same sectionItems list the
                                        // adapter already holds.
                                        indexSearchAdapter.setNewData(sectionItems);
                                        indexSearchAdapter.notifyDataSetChanged();
                                    }

                                } else {
                                    // Once page passes the total page count there are no records
                                    // left to append.
                                    if (requestedPage > simplePageBean.getPages()) { //pages()是总页数
                                        // Example: getPages returns 3 and load-more asks for page
                                        // 4. Since 4 > 3, the footer shows no more data and
                                        // nothing is appended.
                                        mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
                                    } else {
                                        // Rows are appended after the existing ones, and the whole
                                        // list is redrawn.
                                        for (ArticleEntity m : articles) {
                                            SectionNormalMultipleEntity sectionNormalMultipleEntity = new SectionNormalMultipleEntity(m, IndexSearchAdapter.TYPE_ARTICLE);
                                            sectionItems.add(sectionNormalMultipleEntity);
                                        }
                                        indexSearchAdapter.notifyDataSetChanged();
                                    }
                                }
                            }

                            @Override
                            public void onFault(String errorMsg)
                            {


                                ToastUtils.showShort(errorMsg);
                                // Only a failed page above 1 steps back, and only if page was not
                                // changed in the meantime. Example: page 3 fails while page is
                                // still 3, so page becomes 2 and the next load-more asks for 3
                                // again.
                                if (requestedPage > 1 && page == requestedPage) {
                                    page--;
                                }
                            }

                        }, getActivity(), false), requestedPage, pageSize, classId);
                    }
                }, 200);
            }else{
                // Same page handling as the other branch, but it calls searchArticlePage with
                // extra fixed string arguments.
                mRecyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        PatientApi.getInstance(getActivity());
                        PatientApi.searchArticlePage(new ResponseObserver(new ResponseCallback() {


                            @Override
                            public void onComplete()
                            {
                                mSmartRefreshLayout.finishRefresh();
                                mSmartRefreshLayout.finishLoadMore();
                                // In this branch IS_INDEX_ARG was true when the request was
                                // posted, so the completion event is sent with code 200 for
                                // EventBus subscribers.
                                if(getArguments().getBoolean(IS_INDEX_ARG)){
                                    EventBus.getDefault().post(new ApiResult(200,null,null));
                                }
                            }

                            @Override
                            public void onSucess(Integer code, Headers headers, String response, HttpUrl requestType)
                            {

                                SimplePageBean simplePageBean = JSON.parseObject(response, SimplePageBean.class);
                                articles = JSON.parseArray(simplePageBean.getRecords().toString(), ArticleEntity.class);
                                // Page 1 replaces the rows or shows the empty view, exactly as in
                                // the other branch.
                                if (requestedPage == 1) {
                                    if (articles == null || articles == null || articles.size() == 0) {
                                        //无数据
                                        sectionItems.clear();
                                        View notDataView = new EmptyLayout(getActivity());
                                        ((EmptyLayout) notDataView).setNoDataContent("暂时没有数据");
                                        ((EmptyLayout) notDataView).setErrorType(3);
                                        indexSearchAdapter.setEmptyView(notDataView);
                                        indexSearchAdapter.notifyDataSetChanged();
                                    } else {
                                        //有数据
                                        sectionItems.clear();
                                        for (ArticleEntity m : articles) {
                                            SectionNormalMultipleEntity sectionNormalMultipleEntity = new SectionNormalMultipleEntity(m, IndexSearchAdapter.TYPE_ARTICLE);
                                            sectionItems.add(sectionNormalMultipleEntity);
                                        }
                                        indexSearchAdapter.setNewData(sectionItems);
                                        indexSearchAdapter.notifyDataSetChanged();
                                    }

                                } else {
                                    // A page beyond getPages ends load-more. Otherwise the records
                                    // are appended.
                                    if (requestedPage > simplePageBean.getPages()) { //pages()是总页数
                                        mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
                                    } else {
                                        for (ArticleEntity m : articles) {
                                            SectionNormalMultipleEntity sectionNormalMultipleEntity = new SectionNormalMultipleEntity(m, IndexSearchAdapter.TYPE_ARTICLE);
                                            sectionItems.add(sectionNormalMultipleEntity);
                                        }
                                        indexSearchAdapter.notifyDataSetChanged();
                                    }
                                }
                            }

                            @Override
                            public void onFault(String errorMsg)
                            {


                                ToastUtils.showShort(errorMsg);
                                // Steps page back on a failed later page, as in the other branch.
                                if (requestedPage > 1 && page == requestedPage) {
                                    page--;
                                }
                            }

                        }, getActivity(), false), requestedPage, pageSize, classId,"webCms001 ","0");
                    }
                }, 200);
            }
        }else{
            // Search results are a single fixed set, so the pull gestures that would call
            // onRefresh or onLoadMore are disabled.
            mSmartRefreshLayout.setEnableLoadMore(false);
            mSmartRefreshLayout.setEnableRefresh(false);
            // Bundle.getInt returns 0 when TYPE_ARG is absent, which selects all three groups.
            classId=getArguments().getInt(TYPE_ARG);
            SearchEntity searchEntity=JSON.parseObject(getArguments().getString(KEY_ARG),SearchEntity.class);

            // A type outside 0 to 3 fills nothing here, so the lists keep their earlier contents
            // (empty on the first run).
            switch (classId){
                case 0://all
                    doctors=searchEntity.getDoctor();
                    courses=searchEntity.getCourse();
                    articles=searchEntity.getArticle();
                    break;
                case 1://医生
                    doctors=searchEntity.getDoctor();
                    break;
                case 2://课程
                    courses=searchEntity.getCourse();
                    break;
                case 3://文章
                    articles=searchEntity.getArticle();
                    break;
            }
            // Sections are built in a fixed order: doctors, courses, then articles. Each non-empty
            // list adds one header row followed by its items. Example: 2 doctors, no courses and 3
            // articles give 1+2+1+3 = 7 rows.
            sectionItems.clear();
            if (doctors != null && doctors.size() > 0) {
                // The header title is the text the click handler in initViews matches on.
                SectionNormalMultipleEntity doctorsEntity = new SectionNormalMultipleEntity(true, "医生", true, "更多");
                sectionItems.add(doctorsEntity);
                for (int i = 0; i < doctors.size(); i++) {
                    SectionNormalMultipleEntity sectionNormalMultipleEntity = new SectionNormalMultipleEntity(doctors.get(i), IndexSearchAdapter.TYPE_DOCTOR);
                    sectionItems.add(sectionNormalMultipleEntity);
                }
            }
            if (courses != null && courses.size() > 0) {
                SectionNormalMultipleEntity coursesEntity = new SectionNormalMultipleEntity(true, "课程", true, "更多");
                sectionItems.add(coursesEntity);
                for (int i = 0; i < courses.size(); i++) {
                    SectionNormalMultipleEntity sectionNormalMultipleEntity = new SectionNormalMultipleEntity(courses.get(i), IndexSearchAdapter.TYPE_CLASS);
                    sectionItems.add(sectionNormalMultipleEntity);
                }
            }
            if (articles != null && articles.size() > 0) {
                SectionNormalMultipleEntity articlesEntity = new SectionNormalMultipleEntity(true, "文章", true, "更多");
                sectionItems.add(articlesEntity);
                for (int i = 0; i < articles.size(); i++) {
                    SectionNormalMultipleEntity sectionNormalMultipleEntity = new SectionNormalMultipleEntity(articles.get(i), IndexSearchAdapter.TYPE_ARTICLE);
                    sectionItems.add(sectionNormalMultipleEntity);
                }
            }
            // Only a notify is needed, because the adapter already holds sectionItems.
            indexSearchAdapter.notifyDataSetChanged();
        }


    }

    /**
     * Builds the adapter over sectionItems, wires child clicks, and attaches a vertical layout
     * manager, a divider and the adapter to the RecyclerView.
     */
    @Override
    protected void initViews(View view) {
        super.initViews(view);
        //recycler设置
        indexSearchAdapter = new IndexSearchAdapter(R.layout.item_layout_header, sectionItems);
        indexSearchAdapter.openLoadAnimation();
        indexSearchAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Any Exception thrown in this handler, such as a failed cast or an out-of-range
                // position, is logged and not rethrown.
                try {
                    // Of the three header rows, only the article header acts, and it finishes the
                    // host activity.
                    if (sectionItems.get(position).isHeader) {
                        switch (sectionItems.get(position).header){
                            case "医生":
                                break;
                            case "课程":
                                break;
                            case "文章":
                                getActivity().finish();
                                break;
                        }
                    } else {
                        // Item rows are dispatched on the id of the clicked child view.
                        switch (view.getId()) {
                            case R.id.class_rl:
                                ToastUtils.showShort("bbb");
                                break;
                            case R.id.knowledge_rl:

                                // The row content is cast to ArticleEntity, so this case expects
                                // an article row at position.
                                ArticleEntity articleEntity = (ArticleEntity) ((SectionNormalMultipleEntity) adapter.getData().get(position)).getContent();
                                // The article's link, title, info, picture, id and the row
                                // position are passed to the web screen.
                                WebCommonActivity.show(getActivity(), articleEntity.getHrefUrl(), AccountHelper.getUnitId() ,"", articleEntity.getTitle(), articleEntity.getInfo(),
                                        articleEntity.getPicPath(),articleEntity.getId().longValue(),position, true, true, true);

                                PatientApi.getInstance(getActivity());
                                // Marks the article read by its id. The read count is only raised
                                // after the server reports success.
                                PatientApi.markArticleRead(new ResponseObserver(new ResponseCallback() {

                                    @Override
                                    public void onComplete() {
                                        mSmartRefreshLayout.finishRefresh();
                                        mSmartRefreshLayout.finishLoadMore();
                                    }

                                    @Override
                                    public void onSucess(Integer code, Headers headers, String response, HttpUrl requestType) {


                                        if (sectionItems != null || sectionItems.size() > 0) {

                                            // readNumber is a numeric string. For example, "41"
                                            // becomes "42", and the row is redrawn.
                                            Integer originRead = Integer.valueOf(articleEntity.getReadNumber());
                                            String newRead = "" + (originRead + 1);
                                            articleEntity.setReadNumber(newRead);
                                            indexSearchAdapter.notifyDataSetChanged();
                                        }


                                    }

                                    @Override
                                    public void onFault(String errorMsg) {


                                    }

                                }, getActivity(), false), articleEntity.getId().longValue());
                                break;
                        }
                    }
                } catch (Exception e) {
                    AppLogger.e(e.getMessage());
                }
            }
        });
        // Rows are laid out top to bottom, with a divider drawn from shape_divide_line.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        MyDividerItemDecoration myDividerItemDecoration = new MyDividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL, false);
        myDividerItemDecoration.setDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.shape_divide_line));
        mRecyclerView.addItemDecoration(myDividerItemDecoration);
        mRecyclerView.setAdapter(indexSearchAdapter);
        // Looks the refresh layout up by id through findView and assigns it over the bound field.
        mSmartRefreshLayout=(SmartRefreshLayout) findView(R.id.sm_refresh);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        AppLogger.debug("aaa"+tab.getText());
    }

    @Override
    protected void onLazyUnload() {
        super.onLazyUnload();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_index_sub_news;
    }

    /**
     * Adds num to the store count of the article at position.
     */
    public void addToStore(int position, int num) {
        // store is a numeric string, and Integer.valueOf throws NumberFormatException if it is not
        // a number.
        Integer originFavorite = Integer.valueOf(articles.get(position).getStore());
        String newFavorite = String.valueOf(originFavorite + num);
        articles.get(position).setStore(newFavorite);
        indexSearchAdapter.notifyDataSetChanged();
    }

    /**
     * Requests the next page by incrementing page before rerunning the whole load.
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        //上拉加载更多
        page++;
        lazyLoadData();
    }

    /**
     * Resetting page to 1 makes the response replace the rows instead of appending to them.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        //刷新
        page = 1;
        lazyLoadData();
}
}
