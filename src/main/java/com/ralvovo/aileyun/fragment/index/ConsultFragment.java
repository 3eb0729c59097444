/*
 * Shows a paged list of doctors for the signed-in user's hospital, plus a separate search list
 * driven by the host activity's toolbar search box. getAdvisedDoctor fetches page mPage and either
 * replaces or appends rows depending on isLoadMore, which load-more sets to true and
 * pull-to-refresh resets to false. Typing in the search box hides the refresh layout, shows the
 * search list and requests page 1 filtered by the trimmed text. mSearchKey lets late replies for
 * older text be dropped. The toolbar and its text watcher are attached when the view is built and
 * each time the fragment is shown, and detached when it is hidden or its view is destroyed.
 */
package com.ralvovo.aileyun.fragment.index;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralvovo.aileyun.MyApplication;
import com.ralvovo.aileyun.R;
import com.ralvovo.aileyun.activity.DoctorActivity;
import com.ralvovo.aileyun.activity.BaseActivity;
import com.ralvovo.aileyun.adapter.DoctorListAdapter;
import com.ralvovo.aileyun.bean.BaseBean;
import com.ralvovo.aileyun.bean.DoctorEntity;
import com.ralvovo.aileyun.bean.DoctorListDao;
import com.ralvovo.aileyun.bean.UserBean;
import com.ralvovo.aileyun.fragment.BaseFragment;
import com.ralvovo.aileyun.http.JDHttpClient;
import com.ralvovo.aileyun.http.JDHttpResponseHandler;
import com.ralvovo.aileyun.ui.nav.user.mine.MyCollectActivity;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class ConsultFragment extends BaseFragment implements BaseQuickAdapter.RequestLoadMoreListener,
        SwipeRefreshLayout.OnRefreshListener, TextWatcher {

    @BindView(R.id.gv_doctors)
    RecyclerView mRecycleView;

    @BindView(R.id.search_rv)
    RecyclerView mSearchRecycleView;

    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    private DoctorListAdapter mAdapter;
    private DoctorListAdapter mSearchAdapter;

    private UserBean userBean;
    private String hospitalId;

    /**
     * One-based page number. It is raised before a load-more request and stepped back on a failed
     * reply.
     */
    private int mPage = 1;
    private int mPageSize = 20;
    private List<DoctorEntity> doctorList;
    private List<DoctorEntity> searchDoctorList;

    /**
     * Decides whether a main-list reply appends to the adapter or replaces its data.
     */
    private boolean isLoadMore = false;
    private boolean isLoadMoreSearch = false;
    /**
     * Makes sure the loading view is shown only for the first list request.
     */
    private boolean isFirstTime = true;

    /**
     * Page count from the latest reply. It stays 0 until one arrives, so a load-more before then
     * finds mPage 2 > 0 and turns load-more off.
     */
    private int totalPage = 0;
    private int totalSearchPage = 0;

    private EditText searchText;

    /**
     * Holds the trimmed text of the latest search, or null while the box is empty.
     */
    private String mSearchKey;

    /**
     * Runs the delayed refresh. Its pending callbacks are cleared in onDestroyView.
     */
    private final Handler mHandler = new Handler();

    public static ConsultFragment newInstance(String title) {
        ConsultFragment fragment = new ConsultFragment();

        return fragment;

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setHasOptionsMenu(true);
        MyApplication application = MyApplication.getInstance();
        userBean = application.userManager.getUserBean();
        // Uses an empty string when no hospital id is set. Otherwise the + "" turns whatever
        // getHospitalId returns into text for the request.
        hospitalId = userBean.getHospitalId() == null ? "" : userBean.getHospitalId() + "";
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // While hidden, the watcher is detached so typing in the shared toolbar does not drive
        // this list. When shown again, the activity's right button and search view are set up
        // again for this screen.
        if (hidden) {
            if (searchText != null) {
                searchText.removeTextChangedListener(this);
            }
        } else {
            generateToolBar();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with onPageEnd in onPause so the analytics page time covers only the resumed
        // period.
        MobclickAgent.onPageStart("咨询首页");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("咨询首页");
    }

    @Override
    public void onDestroyView() {
        // Drops a refresh still waiting in its one-second delay, so it cannot run against views
        // that are gone.
        mHandler.removeCallbacksAndMessages(null);
        if (searchText != null) {
            searchText.removeTextChangedListener(this);
        }
        super.onDestroyView();
    }

    public void generateToolBar() {
        // This cast only holds while the fragment is hosted by an older screen.
        BaseActivity activity = (BaseActivity) getActivity();

        activity.setRightTvFunc("问诊记录", R.color.textColorNormal, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickMyConsult();
            }
        });

        activity.showCustomView("TOPSEARCH", " 搜索医生", false, true, true);

        // Removing before adding keeps exactly one registration of this watcher, though this
        // method runs at view creation and on every unhide.
        searchText = (EditText) activity.getSearchView();
        searchText.removeTextChangedListener(this);
        searchText.addTextChangedListener(this);
    }

    @Override
    public boolean onBackPress() {
        return false;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {


    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        searchDoctorList.clear();
    }

    @Override
    public void afterTextChanged(Editable s) {
        // An emptied box clears the search state and brings the main list back.
        if (TextUtils.isEmpty(s.toString())) {
            searchDoctorList.clear();
            mSearchKey = null;
            mSwipeRefreshLayout.setVisibility(View.VISIBLE);
            mSearchRecycleView.setVisibility(View.GONE);
        } else {
            mSwipeRefreshLayout.setVisibility(View.GONE);
            mSearchRecycleView.setVisibility(View.VISIBLE);
            // The key is captured as final so the reply can be matched against mSearchKey at the
            // time it arrives.
            final String key = s.toString().trim();
            mSearchKey = key;
            JDHttpClient.getInstance().requestDocList(getActivity(), hospitalId, key,
                    1, mPageSize, null,
                    new JDHttpResponseHandler<String>(new TypeReference<BaseBean<String>>() {
                    }) {

                        @Override
                        public void onRequestCallback(BaseBean<String> result) {
                            super.onRequestCallback(result);
                            dismissLoadingView();
                            // Typing "a" then "ab" sends two requests. If the reply for "a"
                            // arrives last, mSearchKey is "ab", so that reply is ignored. The
                            // loading view is still dismissed first.
                            if (!key.equals(mSearchKey)) {
                                return;
                            }
                            if (result.isSuccess()) {
                                DoctorListDao mDoctorListDao = JSONObject.parseObject(result.getData(), DoctorListDao.class);
                                List<DoctorEntity> list = mDoctorListDao.getList();
                                totalSearchPage = mDoctorListDao.getPages();
                                int mCurrentCounter = list.size();
                                // Every search request here asks for page 1, so the reply replaces
                                // the search data unless isLoadMoreSearch is set.
                                if (isLoadMoreSearch) {
                                    mSearchAdapter.addData(list);
                                    mSearchAdapter.loadMoreComplete();
                                    mSwipeRefreshLayout.setEnabled(true);
                                    // A short page marks the end. With mPageSize 20, a reply of 7
                                    // items means no further page.
                                    if (mCurrentCounter < mPageSize) {
                                        mSearchAdapter.loadMoreEnd(true);
                                    }
                                } else {
                                    mSearchAdapter.setNewData(list);
                                }
                            } else {
                                Toast.makeText(getActivity(), R.string.error_tip_no_network, Toast.LENGTH_LONG).show();
                                mSearchAdapter.loadMoreFail();
                            }
                        }
                    });
        }

    }

    @Override
    public void onLoadMoreRequested() {
        // The page is raised before the check. With totalPage 3 and mPage 3, it becomes 4, and
        // load-more is switched off instead of sending a request.
        mPage++;
        if (mPage <= totalPage) {
            isLoadMore = true;
            // Pull-to-refresh stays off while a page is loading; the response turns it back on.
            mSwipeRefreshLayout.setEnabled(false);
            getAdvisedDoctor();

        } else {
            mAdapter.setEnableLoadMore(false);
        }

    }


    @Override
    public void onRefresh() {
        // Resets to page 1 in replace mode and blocks load-more during the one-second wait. The
        // spinner stops and load-more is re-enabled when the request is sent, not when the reply
        // arrives.
        mPage = 1;
        isLoadMore = false;
        mAdapter.setEnableLoadMore(false);
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                getAdvisedDoctor();
                mSwipeRefreshLayout.setRefreshing(false);
                mAdapter.setEnableLoadMore(true);
            }
        }, 1000);

    }

    @Override
    public View getContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_consult, container, false);
        ButterKnife.bind(this, view);
        // The toolbar is set up before the lists and adapters exist, so the search watcher is live
        // before searchDoctorList is created.
        generateToolBar();
        doctorList = new ArrayList<>();
        searchDoctorList = new ArrayList<>();
        mAdapter = new DoctorListAdapter(getActivity(), doctorList);
        mSearchAdapter = new DoctorListAdapter(getActivity(), searchDoctorList);
        mRecycleView.setAdapter(mAdapter);
        mSearchRecycleView.setAdapter(mSearchAdapter);
        LinearLayoutManager doctorLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        LinearLayoutManager searchLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        mRecycleView.setLayoutManager(doctorLayoutManager);
        mSearchRecycleView.setLayoutManager(searchLayoutManager);

        mRecycleView.setAdapter(mAdapter);
        mSearchRecycleView.setAdapter(mSearchAdapter);
        // Only the main list gets infinite scrolling. The search list has no load-more listener.
        mAdapter.setOnLoadMoreListener(this, mRecycleView);

        mSwipeRefreshLayout.setOnRefreshListener(this);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getActivity(), DoctorActivity.class);
                // The doctor is read from the adapter's current data, so the position matches the
                // row that was tapped. DoctorActivity reads it under this extra key.
                intent.putExtra("KEY_CURRENT_DOCTOR", (DoctorEntity) adapter.getData().get(position));
                startActivity(intent);
            }
        });
        mSearchAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getActivity(), DoctorActivity.class);
                intent.putExtra("KEY_CURRENT_DOCTOR", (DoctorEntity) adapter.getData().get(position));
                startActivity(intent);
            }
        });
        // Starts the first load of page 1 as soon as the view is built.
        getAdvisedDoctor();
        return view;
    }

    private void getAdvisedDoctor() {
        if (isFirstTime) {
            showLoadingView();
            isFirstTime = false;
        }
        // A null keyword requests the unfiltered list for the hospital, using the current page and
        // page size.
        JDHttpClient.getInstance().requestDocList(getActivity(), hospitalId, null,
                mPage, mPageSize, null,
                new JDHttpResponseHandler<String>(new TypeReference<BaseBean<String>>() {
                }) {
                    @Override
                    public void onRequestCallback(BaseBean<String> result) {
                        super.onRequestCallback(result);
                        dismissLoadingView();
                        if (result.isSuccess()) {
                            DoctorListDao mDoctorListDao = JSONObject.parseObject(result.getData(), DoctorListDao.class);
                            List<DoctorEntity> list = mDoctorListDao.getList();
                            // totalPage is refreshed from every successful reply, so
                            // onLoadMoreRequested always compares against the latest count.
                            totalPage = mDoctorListDao.getPages();
                            int mCurrentCounter = list.size();
                            // An empty page shows the empty layout. If it came from load-more, the
                            // footer is ended and pull-to-refresh is enabled again.
                            if (mCurrentCounter != 0) {
                                if (isLoadMore) {
                                    mAdapter.addData(list);
                                    mAdapter.loadMoreComplete();
                                    mSwipeRefreshLayout.setEnabled(true);
                                    if (mCurrentCounter < mPageSize) {

                                        // Passing false keeps the end-of-list footer visible. The
                                        // search list passes true.
                                        mAdapter.loadMoreEnd(false);
                                    }
                                } else {
                                    mAdapter.setNewData(list);
                                }
                            } else {
                                mAdapter.setEmptyView(R.layout.empty_view);
                                if (isLoadMore) {
                                    mAdapter.loadMoreEnd(false);
                                    mSwipeRefreshLayout.setEnabled(true);
                                }
                            }
                        } else {
                            // Undoes the increment made by load-more, but never goes below 1. For
                            // example, 3 becomes 2, 2 becomes 1, and 1 stays 1.
                            mPage = mPage - 1 <= 1 ? 1 : mPage - 1;
                            Toast.makeText(getActivity(), R.string.error_tip_no_network, Toast.LENGTH_LONG).show();
                            mAdapter.loadMoreFail();
                            // Turns pull-to-refresh back on after it was disabled for a load-more
                            // request.
                            mSwipeRefreshLayout.setEnabled(true);
                        }

                    }
                });
    }

    void clickMyConsult() {
        // Opens the consult-record screen with its title, from the toolbar's right-hand button.
        MyCollectActivity.show(getActivity(), "我的咨询");
    }
}
