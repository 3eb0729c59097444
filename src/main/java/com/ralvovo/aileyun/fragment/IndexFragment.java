/*
 * Builds the home tab as one vertical RecyclerView list of eight typed sections: banner, function
 * grid, notices, a topic header, a good-news ticker, knowledge items, a second topic header and
 * community posts. getContentView wires the views, creates empty section holders and calls
 * initAdapter, which fills the shared data list in a fixed slot order. Half a second later
 * initDataSource fires independent HTTP requests, and each callback overwrites its own slot by
 * index and pushes the whole list back to the adapter. Pull-to-refresh repeats the same requests,
 * and scrolling recolours a search panel owned by the host activity.
 */
package com.ralvovo.aileyun.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jiadao.corelibs.utils.ToastUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralvovo.aileyun.MyApplication;
import com.ralvovo.aileyun.R;
import com.ralvovo.aileyun.activity.MainActivity;
import com.ralvovo.aileyun.activity.MyNotificationActivity;
import com.ralvovo.aileyun.activity.WebViewActivity;
import com.ralvovo.aileyun.adapter.MultipleItemQuickAdapter;
import com.ralvovo.aileyun.bean.BannerDao;
import com.ralvovo.aileyun.bean.BannerEntity;
import com.ralvovo.aileyun.bean.BaseBean;
import com.ralvovo.aileyun.bean.FunctionListDao;
import com.ralvovo.aileyun.bean.FunctionListEntity;
import com.ralvovo.aileyun.bean.GoodNewsBean;
import com.ralvovo.aileyun.bean.KnowLedgeEntity;
import com.ralvovo.aileyun.bean.KnowledgeDao;
import com.ralvovo.aileyun.bean.MultipleItem;
import com.ralvovo.aileyun.bean.NewGoodNewsBean;
import com.ralvovo.aileyun.bean.NotificationInfo;
import com.ralvovo.aileyun.bean.Notificationhistory;
import com.ralvovo.aileyun.bean.SocialDao;
import com.ralvovo.aileyun.bean.SocialEntity;
import com.ralvovo.aileyun.bean.TopicEntity;
import com.ralvovo.aileyun.bean.UserBean;
import com.ralvovo.aileyun.fragment.group.SocialFragment;
import com.ralvovo.aileyun.http.JDHttpClient;
import com.ralvovo.aileyun.http.JDHttpResponseHandler;
import com.ralvovo.aileyun.listener.OnMainFuncClickListener;
import com.ralvovo.aileyun.listener.SocialMoreTopicsListener;
import com.ralvovo.aileyun.storage.JDStorage;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Home list fragment; it serves as its own pull-to-refresh listener and as the adapter's load-more
 * listener, and the two paths share the isRefresh and isLoad flags.
 */
public class IndexFragment extends BaseFragment implements BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Argument key under which newInstance stores the tab title.
     */
    public static final String BUNDLE_TITLE = "title";

    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;

    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * Latest-topics URL, read back from storage just before the community list request.
     */
    private String url;
    private View view;
    public List<String> urlList = new ArrayList<>();
    private RelativeLayout rl;
    private ImageView imgXx;
    private ImageView imgScan;
    private EditText etSearch;
    private LinearLayout ll;
    private View lineview;
    /**
     * Running vertical scroll offset in pixels, summed from onScrolled deltas and clamped at zero.
     */
    private int distance = 0;
    /**
     * Created in initAdapter; every callback calls setNewData on it with the same data list.
     */
    MultipleItemQuickAdapter multipleItemAdapter;
    /**
     * Section list indexed by slot: 0 banner, 1 functions, 2 notices, 3 topic, 4 good news, 5
     * knowledge, 6 topic, 7 community; callbacks depend on these positions.
     */
    List<MultipleItem> data = new ArrayList<>();

    /**
     * Factory that passes the title through the arguments bundle so it is restored with the
     * fragment.
     */
    public static IndexFragment newInstance(String title) {
        Bundle bundle = new Bundle();
        bundle.putString(BUNDLE_TITLE, title);
        IndexFragment fragment = new IndexFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View getContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_index, container, false);
        ButterKnife.bind(this, view);
        // The search panel views come from the activity's layout, not this fragment's, so the
        // activity must already contain them when this runs.
        rl = (RelativeLayout) getActivity().findViewById(R.id.search_pannel);
        ll = (LinearLayout) getActivity().findViewById(R.id.ll_search_pannel);
        imgXx = (ImageView) rl.findViewById(R.id.xx_action);
        imgScan = (ImageView) rl.findViewById(R.id.scan_btn);
        etSearch = (EditText) rl.findViewById(R.id.et_search);
        lineview = ll.findViewById(R.id.top_line);
        // Cached hospital id from the current user, sent with the knowledge requests and tested
        // before the good-news click opens a page.
        hospitalId = fanrApp.userManager.getUserBean().getHospitalId();
        // Registration here is matched by the unregister in onDestroyView, so each created view
        // registers exactly once.
        EventBus.getDefault().register(this);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                Log.i("state", "" + newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                Log.i("position", dx + " >>>> " + dy);

                // Search bar turns opaque once the list is scrolled past the threshold
                distance = distance + dy < 0 ? 0 : distance + dy;
                // Example: at distance 380 a scroll with dy 50 gives 430, which is above 400, so
                // the white panel and divider apply; scrolling back by 500 clamps to 0 and
                // restores the translucent look.
                if (distance > 400) {
                    rl.setBackgroundColor(getResources().getColor(R.color.white));
                    imgXx.setImageDrawable(getActivity().getResources().getDrawable(R.mipmap.xx_b));
                    imgScan.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.scan_black));
                    lineview.setBackgroundColor(getResources().getColor(R.color.divider_color));
                } else {
                    rl.setBackgroundColor(getResources().getColor(R.color.whitecc));
                    imgXx.setImageDrawable(getActivity().getResources().getDrawable(R.mipmap.xx_b));
                    imgScan.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.scan_black));
                    lineview.setBackgroundColor(getResources().getColor(R.color.transparent));
                }
            }
        });

        // Placeholder banner shown until requestRollPics returns; the loop runs only for i = 0, so
        // there is one entry with an empty link and a local image path.
        List<BannerEntity> bannerEntities = new ArrayList<>();
        mBannerDao = new BannerDao();
        for (int i = 0; i < 1; i++) {
            BannerEntity mBannerEntity = new BannerEntity();
            switch (i) {
                case 0:
                    mBannerEntity.setUrl("");
                    mBannerEntity.setPath("/attached/20160912/20160912190751_81-compress.jpg");
                    break;
                case 1:
                    mBannerEntity.setUrl("http://203.0.113.10/MpWechat/medias/html/pregnantClass1488521684648.html?token=");
                    mBannerEntity.setPath("/attach/20170419/8395791167845635-compress.jpg");
                    break;
                default:
                    break;
            }
            bannerEntities.add(mBannerEntity);
        }
        mBannerDao.setBannerEntities(bannerEntities);

        // The holders must exist before initAdapter, because the slots keep these same objects and
        // later callbacks fill them in place.
        mFunctionListDao = new FunctionListDao();
        mKnowledgeDao = new KnowledgeDao();
        mSocialDao = new SocialDao();
        mNotificationInfo = new NotificationInfo();
        List<Notificationhistory> list = new ArrayList<>();
        mNotificationInfo.setList(list);
        initAdapter();
        // Loading is deferred by 500 ms, after initAdapter has filled all eight slots that the
        // callbacks replace by index.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                initDataSource();

            }
        }, 500);
        // Pull-to-refresh calls onRefresh on this fragment.
        mSwipeRefreshLayout.setOnRefreshListener(this);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Page tracking starts here and is closed by onPageEnd in onPause, using the same page
        // name.
        MobclickAgent.onPageStart("首页");

    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("首页");
    }

    /**
     * Mark which path started the current load; the community callback reads isLoad to choose
     * between replacing and inserting its slot.
     */
    private boolean isRefresh = false;
    private boolean isLoad = false;

    @Override
    public void onRefresh() {
        isRefresh = true;
        isLoad = false;
        // Load-more is switched off while a refresh is pending so the two paths do not overlap.
        multipleItemAdapter.setEnableLoadMore(false);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                initDataSource();
                // The spinner stops as soon as the requests are sent, not when their responses
                // arrive, and load-more is switched back on at the same moment.
                mSwipeRefreshLayout.setRefreshing(false);
                multipleItemAdapter.setEnableLoadMore(true);
            }
        }, 1000);
    }

    @Override
    public void onLoadMoreRequested() {
        // Only sets the flags; no request is issued from here.
        isRefresh = false;
        isLoad = true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        // Unregistered in onDestroyView, not onDestroy, to mirror the registration done when the
        // view was created.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Override
    public boolean onBackPress() {
        // Returning false leaves back-press handling to the host.
        return false;
    }


    private Long hospitalId;
    private BannerDao mBannerDao;
    private FunctionListDao mFunctionListDao;
    private KnowledgeDao mKnowledgeDao;
    private SocialDao mSocialDao;
    private NotificationInfo mNotificationInfo;

    @Override
    protected void initDataSource() {
        // The six requests run independently, and each callback writes only its own slot, so the
        // order in which responses arrive does not matter.
        requestRollPics();//轮播
        requestFuncList();//功能列表
        requestTodayTask();//知识列表
        requestBBSList();//社区列表
        requestGoodnewsInfo();
        requestNotice();
    }

    private void requestNotice() {
        // Fetches the current user's message list; the data field is a JSON object whose list
        // array is parsed into notice records.
        JDHttpClient.getInstance().requestMsgList(getActivity(), MyApplication.getInstance().userManager.getUserBean().getId(),
                0, 0, 10, 0,
                new JDHttpResponseHandler<String>(new TypeReference<BaseBean<String>>() {
                }) {
                    @Override
                    public void onRequestCallback(BaseBean<String> result) {
                        dismissLoadingView();
                        try {
                            // A missing list key or malformed data throws, and the catch keeps the
                            // previous notices in slot 2.
                            List<Notificationhistory> list = JSONArray.parseArray(JSON.parseObject(result.getData()).get("list").toString(), Notificationhistory.class);
                            mNotificationInfo.setList(list);
                            // Replaces slot 2 with type 2 wrapping the same holder object, now
                            // carrying the parsed list.
                            data.set(2, new MultipleItem(2, 1, mNotificationInfo));
                            multipleItemAdapter.setNewData(data);

                        } catch (Exception e) {
                            e.printStackTrace();

                        }
                    }
                });
    }

    /**
     * Good-news records from the last response; the good-news click opens a page only when this is
     * non-empty.
     */
    List<GoodNewsBean> list = new ArrayList<>();

    private void requestGoodnewsInfo() {
        JDHttpClient.getInstance().reqGoodNews(getActivity(),
                new JDHttpResponseHandler<NewGoodNewsBean>(new
                        TypeReference<BaseBean<NewGoodNewsBean>>() {
                        }) {
                    @Override
                    public void onRequestCallback(BaseBean<NewGoodNewsBean> result) {
                        super.onRequestCallback(result);
                        StringBuilder sb = new StringBuilder();
                        // Used only to stamp today's date into the fallback messages.
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                        if (result.isSuccess()) {
                            String name = result.getData().getHospitalName();
                            list = result.getData().getProsperityList();
                            // Builds one comma-separated ticker string from all records; type
                            // pregnat gets the pregnancy wording and any other type gets the
                            // delivery wording.
                            if (list != null && list.size() > 0) {
                                for (int i = 0; i < list.size(); i++) {
                                    String wording = null;
                                    if ("pregnat".equals(list.get(i).getType())) {
                                        //孕检
                                        wording = "热烈祝贺" + name + "患者" + list.get(i).getName() + "于" + list.get(i).getDeliver() + "号成功怀孕";
                                    } else {
                                        //分娩
                                        wording = "热烈祝贺" + name + "患者" + list.get(i).getName() + "于" + list.get(i).getDeliver() + "号成功分娩";
                                    }
                                    sb.append(wording);
                                    // The comma goes only between entries: three records give two
                                    // commas and none trailing.
                                    if (i < list.size() - 1) {
                                        sb.append(",");
                                    }
                                }
                            } else {
                                // An empty or null list falls back to three fixed messages dated
                                // today; the list field stays empty, so clicking the good-news row
                                // does nothing.
                                sb.append("热烈祝贺患者**0035于" + sdf.format(new Date()) + "号成功怀孕")
                                        .append(",")
                                        .append("热烈祝贺患者**9965于" + sdf.format(new Date()) + "号成功怀孕")
                                        .append(",")
                                        .append("热烈祝贺患者**1131于" + sdf.format(new Date()) + "号成功分娩");
                            }
                            // Slot 4 holds the ticker text itself rather than a holder object.
                            data.set(4, new MultipleItem(4, 1, sb.toString()));
                            multipleItemAdapter.setNewData(data);
                        } else {
                            sb.append("热烈祝贺患者**0035于" + sdf.format(new Date()) + "号成功怀孕")
                                    .append(",")
                                    .append("热烈祝贺患者**9965于" + sdf.format(new Date()) + "号成功怀孕")
                                    .append(",")
                                    .append("热烈祝贺患者**1131于" + sdf.format(new Date()) + "号成功分娩");
                            data.set(4, new MultipleItem(4, 1, sb.toString()));
                            multipleItemAdapter.setNewData(data);
                        }
                    }
                });
    }

    private void requestRollPics() {
        JDHttpClient.getInstance().requestBannerList(getActivity(),
                new JDHttpResponseHandler<String>(new TypeReference<BaseBean<String>>() {
                }) {
                    @Override
                    public void onRequestCallback(BaseBean<String> result) {
                        super.onRequestCallback(result);
                        if (result.isSuccess()) {
                            try {
                                // Data is a JSON array of banners; a parse error is shown as a
                                // toast and the placeholder banner remains.
                                List<BannerEntity> bannerEntityList = JSON.parseArray(result.getData(), BannerEntity.class);
                                mBannerDao.setBannerEntities(bannerEntityList);
                                // Slot 0 keeps type 0 and now points at the holder with the server
                                // banners.
                                data.set(0, new MultipleItem(0, 1, mBannerDao));
                                multipleItemAdapter.setNewData(data);
                            } catch (Exception e) {
                                e.printStackTrace();
                                ToastUtils.show(getActivity(), e.getMessage());
                            }
                        } else {
                            ToastUtils.show(getActivity(), result.getMessage());
                            Log.i("BANNERLIST", "BANNERLIST获取错误");
                        }
                    }
                });
    }


    private void requestFuncList() {
        JDHttpClient.getInstance().requestFuncList(getActivity(),
                new JDHttpResponseHandler<String>(new TypeReference<BaseBean<String>>() {
                }) {
                    @Override
                    public void onRequestCallback(BaseBean<String> result) {
                        super.onRequestCallback(result);
                        if (result.isSuccess()) {
                            try {
                                // Parses the function entries and puts them in slot 1 with type 1;
                                // failures keep the previous contents.
                                List<FunctionListEntity> functionList = JSON.parseArray(result.getData(), FunctionListEntity.class);
                                mFunctionListDao.setFunctionListEntities(functionList);
                                data.set(1, new MultipleItem(1, 1, mFunctionListDao));
                                multipleItemAdapter.setNewData(data);
                            } catch (Exception e) {
                                e.printStackTrace();
                                ToastUtils.show(getActivity(), e.getMessage());
                            }
                        } else {
                            ToastUtils.show(getActivity(), result.getMessage());
                            Log.i("FUNCTIONLIST", "FUNCTIONLIST获取错误");
                        }
                    }
                });
    }

    /**
     * Requests the knowledge categories for the hospital; the callback only runs the base handler
     * and stores nothing.
     */
    public void requestKnowLedgeTitle() {
        JDHttpClient.getInstance().requestKnowLedgeTypes(getActivity(), hospitalId, new JDHttpResponseHandler<String>
                (new TypeReference<BaseBean<String>>() {
                }) {
            @Override
            public void onRequestCallback(BaseBean<String> result) {
                super.onRequestCallback(result);
            }
        });
    }

    /**
     * Loads the hospital's knowledge items for today; the data field is a plain JSON array written
     * into slot 5.
     */
    public void requestTodayTask() {
        JDHttpClient.getInstance().requestTodayTask(getActivity(), hospitalId, new JDHttpResponseHandler<String>
                (new TypeReference<BaseBean<String>>() {
                }) {
            @Override
            public void onRequestCallback(BaseBean<String> result) {
                super.onRequestCallback(result);
                if (result.isSuccess()) {
                    List<KnowLedgeEntity> mKnowLedgeEntities = JSON.parseArray(result.getData(), KnowLedgeEntity.class);
                    mKnowledgeDao.setKnowLedgeEntityList(mKnowLedgeEntities);
                    data.set(5, new MultipleItem(5, 1, mKnowledgeDao));
                    multipleItemAdapter.setNewData(data);
                } else {
                    ToastUtils.show(getActivity(), result.getMessage());
                    Log.i("error", result.getMessage());
                }
            }
        });
    }

    /**
     * Also fills slot 5, but here the data field is an object whose list key holds the array.
     */
    public void requestKnowLedgeByType() {
        JDHttpClient.getInstance().requestKnowLedgesByType(getActivity(), hospitalId,
                new JDHttpResponseHandler<String>(new TypeReference<BaseBean<String>>() {
                }) {
                    @Override
                    public void onRequestCallback(BaseBean<String> result) {
                        super.onRequestCallback(result);
                        if (result.isSuccess()) {
                            List<KnowLedgeEntity> mKnowledgeEntities = JSON.parseArray(JSONObject.parseObject(result.getData()).get("list").toString(), KnowLedgeEntity.class);
                            mKnowledgeDao.setKnowLedgeEntityList(mKnowledgeEntities);
                            data.set(5, new MultipleItem(5, 1, mKnowledgeDao));
                            multipleItemAdapter.setNewData(data);
                        } else {

                            Log.i("error", result.getMessage());
                        }
                    }
                });
    }

    /**
     * Three chained requests: a config entry with the community URLs, then a community token, then
     * the latest topics; each step runs only if the previous one succeeded.
     */
    public void requestBBSList() {
        JDHttpClient.getInstance().requestBBSURL(getActivity(), "BBS_REQUEST_URL_2017", new JDHttpResponseHandler<String>(new
                TypeReference<BaseBean<String>>() {
                }) {
            @Override
            public void onRequestCallback(final BaseBean<String> result) {
                super.onRequestCallback(result);
                if (result.isSuccess()) {
                    try {
                        // The data field is JSON whose value field is itself a JSON string, so it
                        // is parsed twice before the three URLs are read.
                        JSONObject a = JSONObject.parseObject(JSONObject.parseObject(result.getData()).getString("value"));
                        JDStorage.getInstance().storeStringValue("bbsFgiUrl", a.getString("bbsFgiUrl"));
                        JDStorage.getInstance().storeStringValue("getBbsTokenUrl", a.getString("getBbsTokenUrl"));
                        JDStorage.getInstance().storeStringValue("findLastestTopics", a.getString("findLastestTopics"));
                        // The token URL is read back from storage right after being stored, so the
                        // next request uses the value just saved.
                        String getBbsTokenUrl = JDStorage.getInstance().getStringValue("getBbsTokenUrl", "");
                        JDHttpClient.getInstance().requestBBSToken(getActivity(), getBbsTokenUrl, new JDHttpResponseHandler<String>(new TypeReference<BaseBean<String>>() {
                        }) {
                            @Override
                            public void onRequestCallback(BaseBean<String> result) {
                                super.onRequestCallback(result);
                                // Success of the token request is judged by the exact message
                                // text, not by isSuccess.
                                if ("新增成功！".equals(result.getMessage())) {
                                    UserBean mUserBean = fanrApp.userManager.getUserBean();
                                    mUserBean.setBbsToken(result.getData());
                                    JDStorage.getInstance().storeStringValue("bbsToken", result.getData());
                                    fanrApp.userManager.resetUser(mUserBean);
                                    // The token is saved both on the user object, applied via
                                    // resetUser, and in storage under bbsToken before the topics
                                    // are requested.
                                    url = JDStorage.getInstance().getStringValue("findLastestTopics", "");
                                    JDHttpClient.getInstance().requestBBSList(getActivity(), url, mUserBean.getHospitalId(), new JDHttpResponseHandler<String>(new
                                            TypeReference<BaseBean<String>>() {
                                            }) {
                                        @Override
                                        public void onRequestCallback(BaseBean<String> result) {
                                            super.onRequestCallback(result);
                                            if (result.isSuccess()) {
                                                List<SocialEntity> list = JSON.parseArray(result.getData(), SocialEntity.class);
                                                mSocialDao.setSocialEntityList(list);
                                                // Outside load-more the community slot is replaced;
                                                // in load-more mode a new item is inserted at index
                                                // 7, pushing the earlier one down and growing the
                                                // list by one.
                                                if (!isLoad) {
                                                    data.set(7, new MultipleItem(8, 1, mSocialDao));
                                                    multipleItemAdapter.setNewData(data);
                                                } else {
                                                    data.add(7, new MultipleItem(8, 1, mSocialDao));
                                                    multipleItemAdapter.setNewData(data);
                                                }
                                            } else {
                                                Log.i("error", result.getMessage());
                                                ToastUtils.show(getActivity(), result.getMessage());
                                            }
                                        }
                                    });
                                } else {
                                    ToastUtils.show(getActivity(), result.getMessage());
                                }
                            }
                        });

                    } catch (Exception e) {
                        // Any exception while parsing the config or starting the token request
                        // ends the chain with a toast of its message.
                        ToastUtils.show(getActivity(), e.getMessage());
                    }
                } else {
                    ToastUtils.show(getActivity(), result.getMessage());
                }
            }
        });
    }


    @Override
    public void initAdapter() {
        TopicEntity topicEntity = new TopicEntity();
        // Clearing first makes a repeat call rebuild the eight slots instead of appending a second
        // set.
        data.clear();
        data.add(new MultipleItem(0, 1, mBannerDao));
        // Initial items pass 3 as the second argument, while callback replacements pass 1.
        data.add(new MultipleItem(1, 3, mFunctionListDao));
        data.add(new MultipleItem(2, 3, mNotificationInfo));
        data.add(new MultipleItem(3, 3, topicEntity));
        data.add(new MultipleItem(4, 3, ""));
        data.add(new MultipleItem(5, 3, mKnowledgeDao));
        // From here the slot index and item type no longer match: slot 6 holds type 7 and slot 7
        // holds type 8.
        data.add(new MultipleItem(7, 3, topicEntity));
        data.add(new MultipleItem(8, 3, mSocialDao));
        // The adapter takes the same list object, so the slot replacements made later are the data
        // it displays.
        multipleItemAdapter = new MultipleItemQuickAdapter(getActivity(), data);
        multipleItemAdapter.setSocialMoreTopicsListener(new SocialMoreTopicsListener() {
            @Override
            public void getMore() {
                // Sets the static flag on SocialFragment before switching the bottom navigation to
                // tab index 2.
                SocialFragment.navipage = true;
                ((MainActivity) getActivity()).getNavTab().setTabCurrenItem(2);
            }
        });
        multipleItemAdapter.setOnMainFuncClickListener(new OnMainFuncClickListener() {

            @Override
            public void onItemFuncClick(View view) {
                Intent i = new Intent();
                switch (view.getId()) {
                    // Each feature row looks up a config entry by key, and getKeyValue then opens
                    // the returned address.
                    case R.id.zjzd:
                        //专家指导
                        getKeyValue(i, "EXPERT_GUIDANCE_2017");
                        break;
                    case R.id.zxkt:
                        //在线课堂
                        getKeyValue(i, "CLASS_ONLINE_2017");
                        break;
                    case R.id.rl_good_news:
                        // Requires a known non-zero hospital id and at least one good-news record
                        // from the server; after the fallback messages the list is empty, so
                        // nothing opens.
                        if (hospitalId != null && hospitalId != 0L && list != null && list.size() > 0) {
                            getKeyValue(i, "GOOD_NEWS_2017");
                        }
                        break;
                    case R.id.rl_notice:
                        //消息
                        Intent intent = new Intent(getActivity(), MyNotificationActivity.class);
                        // Started through the activity with request code 2021, so the result is
                        // delivered to the activity's onActivityResult rather than this
                        // fragment's.
                        getActivity().startActivityForResult(intent, 2021);
                        break;
                    default:
                        break;
                }
            }
        });


        // Vertical, non-reversed layout for the whole home list.
        LinearLayoutManager manager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setAdapter(multipleItemAdapter);



    }


    /**
     * Fetches a config entry by key and opens its value in WebViewActivity under the extras urlstr
     * and name; a failed response or parse error silently does nothing.
     */
    public void getKeyValue(final Intent intent, String key) {
        JDHttpClient.getInstance().requestBBSURL(getActivity(), key, new JDHttpResponseHandler<String>(new TypeReference<BaseBean<String>>() {
        }) {
            @Override
            public void onRequestCallback(BaseBean<String> result) {
                super.onRequestCallback(result);
                boolean success = result.isSuccess();
                try {
                    if (success) {
                        // The data field is a JSON object with comment, used as the page title,
                        // and value, used as the address.
                        JSONObject obj = JSON.parseObject(result.getData());
                        String name = obj.get("comment").toString();
                        String url = obj.get("value").toString();
                        // When the returned value equals that key string, it switches to
                        // navigation tab 1 instead of opening a page.
                        if ("EXPERT_GUIDANCE_2017".equals(url)) {
                            ((MainActivity) getActivity()).getNavTab().setTabCurrenItem(1);
                        } else {
                            intent.putExtra("urlstr", url);
                            intent.putExtra("name", name);
                            intent.setClass(getActivity(), WebViewActivity.class);
                            startActivity(intent);
                        }
                    }
                } catch (Exception e) {
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the base handling runs; the notice screen's result is not used here.
        super.onActivityResult(requestCode, resultCode, data);

    }

    List<String> wordings = new ArrayList<>();
}
