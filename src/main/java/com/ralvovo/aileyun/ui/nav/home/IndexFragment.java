package com.ralvovo.aileyun.ui.nav.home;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralvovo.aileyun.R;
import com.ralvovo.aileyun.adapter.RecomArticleAdapter;
import com.ralvovo.aileyun.api.PatientApi;
import com.ralvovo.aileyun.bean.RecommendArticle;
import com.ralvovo.aileyun.IleyunApplication;
import com.ralvovo.aileyun.account.AccountHelper;
import com.ralvovo.aileyun.ui.doctor.DoctorListActivity;
import com.ralvovo.aileyun.ui.drug.DrugActivity;
import com.ralvovo.aileyun.ui.hospital.HospitalListActivity;
import com.ralvovo.aileyun.ui.knowledge.BaikeActivity;
import com.ralvovo.aileyun.ui.msg.MsgActivity;
import com.ralvovo.aileyun.ui.nav.NavFragment;
import com.ralvovo.aileyun.ui.nav.NavigationButton;
import com.ralvovo.aileyun.ui.search.SearchActivity;
import com.ralvovo.aileyun.util.LoginHelper;
import com.ralvovo.aileyun.web.WebCommonActivity;
import com.ralvovo.ileyunlibrary.base.BaseFragment;
import com.ralvovo.ileyunlibrary.bean.ArticleEntity;
import com.ralvovo.ileyunlibrary.bean.old.FunctionItem;
import com.ralvovo.ileyunlibrary.bean.old.KnowLedgeEntity;
import com.ralvovo.ileyunlibrary.bean.old.KnowLedgeTitleEntity;
import com.ralvovo.ileyunlibrary.http.ResponseCallback;
import com.ralvovo.ileyunlibrary.http.ResponseObserver;
import com.ralvovo.ileyunlibrary.widget.tablayout.SlidingTabLayout;
import com.ralvovo.ileyunlibrary.listener.UnreadRefreshListener;
import com.ralvovo.ileyunlibrary.widget.tablayout.listener.OnTabSelectListener;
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

/**
 * Home tab. It shows server-configured function tiles, a grid of recommended articles, and tabbed
 * knowledge pages in a pager.
 */
public class IndexFragment extends BaseFragment implements
        BaseQuickAdapter.OnItemClickListener, OnRefreshLoadMoreListener, View.OnClickListener, NavFragment.OnReselectListener, UnreadRefreshListener {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    @BindView(R.id.reversation)
    LinearLayout reversation;

    @BindView(R.id.quick_ask)
    LinearLayout quick_ask;

    @BindView(R.id.ask_doctor)
    LinearLayout ask_doctor;

    @BindView(R.id.tube)
    CardView tube;

    @BindView(R.id.hos)
    CardView hos;

    @BindView(R.id.diary)
    CardView diary;

    @BindView(R.id.drug)
    CardView drug;

    @BindView(R.id.unread_dot)
    TextView unread_dot;

    @BindView(R.id.reversation_img)
    ImageView reversation_img;

    @BindView(R.id.quick_ask_img)
    ImageView quick_ask_img;

    @BindView(R.id.ask_doctor_img)
    ImageView ask_doctor_img;

    @BindView(R.id.diary_img)
    ImageView diary_img;

    @BindView(R.id.drug_img)
    ImageView drug_img;

    @BindView(R.id.tube_img)
    ImageView tube_img;

    @BindView(R.id.unit_img)
    ImageView unit_img;

    @BindView(R.id.reversation_text)
    TextView reversation_text;

    @BindView(R.id.quick_ask_text)
    TextView quick_ask_text;

    @BindView(R.id.ask_doctor_text)
    TextView ask_doctor_text;

    @BindView(R.id.diary_text)
    TextView diary_text;

    @BindView(R.id.drug_text)
    TextView drug_text;

    @BindView(R.id.tube_text)
    TextView tube_text;

    @BindView(R.id.unit_text)
    TextView unit_text;

    @BindView(R.id.reversation_text_hint)
    TextView reversation_text_hint;

    @BindView(R.id.quick_ask_text_hint)
    TextView quick_ask_text_hint;

    @BindView(R.id.ask_doctor_text_hint)
    TextView ask_doctor_text_hint;



    @BindView(R.id.knowledge_rv_recommend)
    RecyclerView mRecyclerView;

    @BindView(R.id.viewPager)
    AutoHeightViewPager mViewPager;


    @BindView(R.id.index_search_et)
    EditText indexSearchEt;

    @BindView(R.id.news_tab)
    SlidingTabLayout slidingTabLayout;

    @BindView(R.id.sm_scroll)
    SmartRefreshLayout smartRefreshLayout;
    private List<RecommendArticle> recommendArticles;
    private RecomArticleAdapter recomArticleAdapter;
    private Map urlParams = new HashMap();
    private List<FunctionItem> functionItems;

    private List<RecommendArticle> visibleArticles;
    private KnowLedgeEntity knowLedgeEntity;
    private List<KnowLedgeTitleEntity> knowLedgeTitles;
    /**
     * Stays empty until tab titles load, so no tabs show before then.
     */
    private String[] tabTitles = new String[0];

    private ArrayList<Fragment> pageFragments = new ArrayList<Fragment>();
    private NewsPageAdapter newsPageAdapter;
    /**
     * Starts at 0, the first tab, before any selection event.
     */
    private int currentTabIndex;

    public static IndexFragment newInstance(String param1, String param2) {
        IndexFragment fragment = new IndexFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    /** A refresh_unread broadcast (a new message was pushed): the dot follows the server's count. */
    @Override
    public void refreshUnread() {
        if (unread_dot != null && AccountHelper.isLoggedIn()) {
            refreshUnreadDot();
        }
    }

    private void refreshUnreadDot() {
        PatientApi.getInstance(getActivity())
                .getBannerList(new ResponseObserver(new ResponseCallback() {

                    @Override
                    public void onFault(String ret) {
                        // A failed request hides the dot, so a stale unread marker never stays
                        // visible.
                        unread_dot.setVisibility(View.GONE);
                    }

                    @Override
                    public void onSucess(Integer tag, Headers call, String ret, HttpUrl response) {
                        // The success body is read as an integer count. Null, zero or a negative
                        // count hides the dot.
                        if (ret != null && Integer.valueOf(ret) > 0) {
                            unread_dot.setVisibility(View.VISIBLE);
                        } else {
                            unread_dot.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                }, getActivity(), false));


    }

    /**
     * The three requests are independent and their callbacks may arrive in any order. Each one
     * writes only its own part of the screen.
     */
    @Override
    protected void lazyLoadData() {
        super.lazyLoadData();

        PatientApi.getInstance(getActivity()).getConfig(new ResponseObserver(new ResponseCallback() {

            @Override
            public void onFault(String ret) {
                ToastUtils.showShort(ret);

            }

            @Override
            public void onSucess(Integer tag, Headers call, String ret, HttpUrl response) {
                // An empty body leaves the previous tiles and functionItems untouched, so taps
                // keep using the last loaded config.
                if (!TextUtils.isEmpty(ret)) {
                    functionItems = com.alibaba.fastjson.JSON.parseArray(ret, FunctionItem.class);
                    for (int i = 0; i < functionItems.size(); i++) {
                        FunctionItem item = functionItems.get(i);
                        // Codes not listed here are ignored. If the config repeats a code, the
                        // later entry's text wins on the tile, but openFunction acts on the first
                        // matching entry.
                        switch (item.getCode()) {
                            case "QGH":
                                // Each tile gets its own bundled mipmap next to the server icon
                                // path. Only the first three tiles also carry hint text taken from
                                // getBak.
                                loadImageView(reversation_img, item.getIconPath(), R.mipmap.resver_pic);
                                reversation_text.setText(item.getName());
                                reversation_text_hint.setText(item.getBak());
                                break;
                            case "ZJWZ":
                                loadImageView(ask_doctor_img, item.getIconPath(), R.mipmap.doctor_consult);
                                ask_doctor_text.setText(item.getName());
                                ask_doctor_text_hint.setText(item.getBak());
                                break;
                            case "KSWZ":
                                loadImageView(quick_ask_img, item.getIconPath(), R.mipmap.quick_consult);
                                quick_ask_text.setText(item.getName());
                                quick_ask_text_hint.setText(item.getBak());
                                break;
                            case "SGRJ":
                                loadImageView(diary_img, item.getIconPath(), R.mipmap.index_diary);
                                diary_text.setText(item.getName());
                                break;
                            case "YPBK":
                                loadImageView(drug_img, item.getIconPath(), R.mipmap.index_drug);
                                drug_text.setText(item.getName());
                                break;
                            case "SGBK":
                                loadImageView(tube_img, item.getIconPath(), R.mipmap.index_tube);
                                tube_text.setText(item.getName());
                                break;
                            case "SZZX":
                                loadImageView(unit_img, item.getIconPath(), R.mipmap.index_hospital);
                                unit_text.setText(item.getName());
                                break;
                        }

                    }
                }

            }


            @Override
            public void onComplete() {

            }
        }, getActivity(), false));
        PatientApi.getInstance(getActivity()).getRecommendArticles(new ResponseObserver(new ResponseCallback() {


            @Override
            public void onSucess(Integer tag, Headers call, String ret, HttpUrl response) {
                recommendArticles = com.alibaba.fastjson.JSON.parseArray(ret, RecommendArticle.class);
                // show at most six recommended articles
                if (recommendArticles != null&&recommendArticles.size()>6) {
                    // subList returns a view over the first six items in the same order, so a grid
                    // position still indexes recommendArticles directly. For example, with 10
                    // articles, grid position 3 maps to recommendArticles.get(3). If the parsed
                    // list is null, visibleArticles is null too.
                    visibleArticles = recommendArticles.subList(0, 6);
                } else {
                    visibleArticles = recommendArticles;
                }
                recomArticleAdapter.setNewData(visibleArticles);
            }

            @Override
            public void onFault(String ret) {

            }

            @Override
            public void onComplete() {

            }
        }, getActivity(), false), "webCms001");
        PatientApi.getInstance(getActivity()).getChannelList(new ResponseObserver(new ResponseCallback() {


            @Override
            public void onSucess(Integer tag, Headers call, String ret, HttpUrl response) {
                knowLedgeTitles = com.alibaba.fastjson.JSON.parseArray(ret, KnowLedgeTitleEntity.class);
                if (knowLedgeTitles != null) {
                    // Titles and fragments are rebuilt together in one loop, so tab i's title
                    // always belongs to page fragment i. pageFragments is cleared first, so a
                    // reload replaces the pages instead of appending to them.
                    tabTitles = new String[knowLedgeTitles.size()];
                    pageFragments.clear();
                    for (int i = 0; i < knowLedgeTitles.size(); i++) {
                        // The page index i is passed along with the pager, and onPageSelected
                        // later calls updateHeight with that same index.
                        RecomArticleFragment recomArticleFragment = RecomArticleFragment.newInstance(knowLedgeTitles.get(i).getId(), false, false, mViewPager, i);
                        pageFragments.add(recomArticleFragment);
                        tabTitles[i] = knowLedgeTitles.get(i).getName();
                    }
                    newsPageAdapter.setTitles(tabTitles);
                    newsPageAdapter.setFragments(pageFragments);
                    slidingTabLayout.setupViewPager(mViewPager, tabTitles, getActivity(), pageFragments);
                    // Keeps the pager's height in step with the page being shown.
                    mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                        @Override
                        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                        }

                        @Override
                        public void onPageSelected(int position) {
                            mViewPager.updateHeight(position);
                        }

                        @Override
                        public void onPageScrollStateChanged(int state) {

                        }
                    });

                }


            }

            @Override
            public void onFault(String ret) {

            }

            @Override
            public void onComplete() {

            }
        }, getActivity(), false), "webCms001");
    }

    @Override
    protected void initViews(View view) {
        super.initViews(view);
        // The adapter starts with an empty list. The article callback replaces the
        // recommendArticles field with the parsed list.
        recommendArticles = new ArrayList<>();
        recomArticleAdapter = new RecomArticleAdapter(R.layout.item_knowledge_recom, recommendArticles);
        // Three columns, so the six visible articles fill two rows.
        GridLayoutManager mLayoutManager = new GridLayoutManager(getActivity(), 3);
        mRecyclerView.setLayoutManager(mLayoutManager);
        recomArticleAdapter.setOnItemClickListener(this);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setAdapter(recomArticleAdapter);
        smartRefreshLayout.setOnRefreshListener(this);
        smartRefreshLayout.setOnLoadMoreListener(this);

        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setEnableAutoLoadMore(true);
        smartRefreshLayout.setEnableLoadMoreWhenContentNotFull(true);

        smartRefreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()));

        // Pages live inside this fragment, so their manager is the child fragment manager.
        newsPageAdapter = new NewsPageAdapter(getChildFragmentManager());
        mViewPager.setAdapter(newsPageAdapter);
        slidingTabLayout.setViewPager(mViewPager);
        // currentTabIndex is updated from both tab taps and swipes, so onRefresh always targets
        // the page on screen.
        slidingTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                currentTabIndex = position;
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {


            }

            @Override
            public void onPageSelected(int position) {
                currentTabIndex = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    // Opens the first configured function with the given code; non-native ones open as a web page
    private void openFunction(String code) {
        if (functionItems != null) {
            for (int i = 0; i < functionItems.size(); i++) {
                FunctionItem item = functionItems.get(i);
                if (!TextUtils.isEmpty(code) && code.equals(item.getCode())) {
                    final String name = item.getName();
                    final String functionUrl = item.getFunctionUrl();
                    // Only an explicit false opens the web page. A null or true flag falls through
                    // to the native screens.
                    if (item.getPrimordial() != null && !item.getPrimordial().booleanValue()) {
                        // urlParams is one shared map, cleared before each use so keys from an
                        // earlier launch never carry over.
                        urlParams.clear();
                        urlParams.put("url", functionUrl);
                        urlParams.put("name", name);
                        urlParams.put("isShowShare", false);
                        urlParams.put("isShowCollect", false);

                        WebCommonActivity.show(getActivity(), urlParams);
                        return;
                    } else {
                        // QGH, KSWZ and SGRJ have no native screen here, so tapping them with a
                        // native flag opens nothing.
                        switch (code) {
                            case "QGH":

                                break;
                            case "ZJWZ":
                                DoctorListActivity.show(getActivity(), name);
                                break;
                            case "KSWZ":

                                break;
                            case "SGRJ":

                                break;
                            case "YPBK":
                                DrugActivity.show(getActivity(), name);
                                break;
                            case "SZZX":
                                HospitalListActivity.show(getActivity(), name);
                                break;
                            case "SGBK":
                                BaikeActivity.show(getActivity(), name);
                                break;
                        }
                        return;
                    }
                }


            }
        }
    }

    /**
     * QGH, KSWZ and ZJWZ, the message centre and search all require a user with a non-null id;
     * otherwise they start one-key login. Diary, drug, hospital and tube entries open without
     * login.
     */
    @Override
    @OnClick({R.id.index_search_et, R.id.hos, R.id.ask_doctor, R.id.diary, R.id.quick_ask,
            R.id.drug, R.id.reversation, R.id.tube, R.id.index_msg})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.reversation:
                if (AccountHelper.getUser() != null && AccountHelper.getUser().getId() != null) {
                    openFunction("QGH");
                } else {
                    LoginHelper.getInstance().startOneKeyLogin(context, "ACTION_INDEX");
                }
                break;
            case R.id.quick_ask:
                if (AccountHelper.getUser() != null && AccountHelper.getUser().getId() != null) {
                    openFunction("KSWZ");
                } else {
                    LoginHelper.getInstance().startOneKeyLogin(context, "ACTION_INDEX");
                }
                break;
            case R.id.ask_doctor:
                if (AccountHelper.getUser() != null && AccountHelper.getUser().getId() != null) {
                    openFunction("ZJWZ");
                } else {
                    LoginHelper.getInstance().startOneKeyLogin(context, "ACTION_INDEX");
                }
                break;
            case R.id.diary:
                openFunction("SGRJ");

                break;
            case R.id.drug:
                openFunction("YPBK");
                break;
            case R.id.hos:
                openFunction("SZZX");
                break;
            case R.id.tube:
                openFunction("SGBK");
                break;
            case R.id.index_msg:
                if (AccountHelper.getUser() != null && AccountHelper.getUser().getId() != null) {
                    MsgActivity.show(getActivity(), "消息中心", null, null);
                } else {
                    LoginHelper.getInstance().startOneKeyLogin(context, "ACTION_INDEX");
                }
                break;
            case R.id.index_search_et:
                if (AccountHelper.getUser() != null && AccountHelper.getUser().getId() != null) {
                    SearchActivity.show(getActivity());
                } else {
                    LoginHelper.getInstance().startOneKeyLogin(context, "ACTION_INDEX");
                }

                break;
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_index;
    }


    /**
     * Only taps on the article row view open anything. The article detail is fetched by id and
     * opened as a web page with share and collect enabled. An entity with an empty link opens
     * nothing.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.recom_ll) {

            PatientApi.getInstance(getActivity()).getInstance(getActivity()).getCmsDetail(new ResponseObserver(new ResponseCallback() {


                @Override
                public void onSucess(Integer tag, Headers call, String ret, HttpUrl response) {

                    ArticleEntity entity = com.alibaba.fastjson.JSON.parseObject(ret, ArticleEntity.class);
                    if (entity != null && !TextUtils.isEmpty(entity.getHrefUrl())) {
                        urlParams.clear();
                        urlParams.put("url", entity.getHrefUrl());
                        urlParams.put("name", entity.getTitle());
                        urlParams.put("isShowShare", true);
                        urlParams.put("isShowCollect", true);

                        WebCommonActivity.show(getActivity(), urlParams);
                    }

                }

                @Override
                public void onFault(String ret) {

                }

                @Override
                public void onComplete() {

                }
            }, getActivity(), false), recommendArticles.get(position).getId().toString());
        }


    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

    }

    /**
     * Pull-to-refresh reloads only the function config and the currently selected page.
     * Recommended articles and tab titles are not refetched here.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        PatientApi.getInstance(getActivity()).getConfig(new ResponseObserver(new ResponseCallback() {

            @Override
            public void onFault(String ret) {
                ToastUtils.showShort(ret);

            }

            @Override
            public void onSucess(Integer tag, Headers call, String ret, HttpUrl response) {
                if (!TextUtils.isEmpty(ret)) {
                    functionItems = com.alibaba.fastjson.JSON.parseArray(ret, FunctionItem.class);
                    for (int i = 0; i < functionItems.size(); i++) {
                        FunctionItem item = functionItems.get(i);
                        switch (item.getCode()) {
                            case "QGH":
                                loadImageView(reversation_img, item.getIconPath(), R.mipmap.resver_pic);
                                reversation_text.setText(item.getName());
                                reversation_text_hint.setText(item.getBak());
                                break;
                            case "ZJWZ":
                                loadImageView(ask_doctor_img, item.getIconPath(), R.mipmap.doctor_consult);
                                ask_doctor_text.setText(item.getName());
                                ask_doctor_text_hint.setText(item.getBak());
                                break;
                            case "KSWZ":
                                loadImageView(quick_ask_img, item.getIconPath(), R.mipmap.quick_consult);
                                quick_ask_text.setText(item.getName());
                                quick_ask_text_hint.setText(item.getBak());
                                break;
                            case "SGRJ":
                                loadImageView(diary_img, item.getIconPath(), R.mipmap.index_diary);
                                diary_text.setText(item.getName());
                                break;
                            case "YPBK":
                                loadImageView(drug_img, item.getIconPath(), R.mipmap.index_drug);
                                drug_text.setText(item.getName());
                                break;
                            case "SGBK":
                                loadImageView(tube_img, item.getIconPath(), R.mipmap.index_tube);
                                tube_text.setText(item.getName());
                                break;
                            case "SZZX":
                                loadImageView(unit_img, item.getIconPath(), R.mipmap.index_hospital);
                                unit_text.setText(item.getName());
                                break;
                        }

                    }
                }


            }
            @Override
            public void onComplete() {

            }
        }, getActivity(), false));

        // Guards against an index left over from an earlier, longer page list. With 4 pages, index
        // 3 passes and index 4 is skipped. An empty list skips the call.
        if (pageFragments != null && pageFragments.size() > 0 && currentTabIndex<=pageFragments.size()-1)
            ((RecomArticleFragment) newsPageAdapter.getItem(currentTabIndex)).onFailure();
        smartRefreshLayout.finishRefresh(500);
    }

    @Override
    public void onResume() {
        super.onResume();
        IleyunApplication.getQyReceiver().setListener(this);
        // Logged-out users get INVISIBLE, which keeps the dot's layout space. A zero count or a
        // failed request uses GONE, which removes it.
        if (AccountHelper.getUser() != null && AccountHelper.getUserId() != null) {
            // Runs on every resume, so the unread state updates after returning from other
            // screens.
            refreshUnreadDot();
        } else {
            unread_dot.setVisibility(View.INVISIBLE);
        }

    }

    @Override
    public void onReselect(NavigationButton navigationButton) {

    }
}
