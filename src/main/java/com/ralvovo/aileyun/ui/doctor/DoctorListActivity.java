/*
 * Shows a paged, filterable list of doctors below four stacked header views: a banner, hospital
 * statistics, the signed-in user's own doctors, and a filter bar for city, sort order and
 * consultation type. initWidget builds the adapter with placeholder headers. initData then sends
 * requests whose callbacks fill sectionEntity and replace headers 0 to 2, and it loads the first
 * page. Paging, refresh and every filter change all go through loadDoctors. That method sends
 * cityCode, sortValue, consultType, pageSize and pageNum, then either replaces or extends
 * doctorList. The three static lists hold province and filter choices that outlive one popup, and
 * onDestroy clears them.
 */
package com.ralvovo.aileyun.ui.doctor;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ArrayRes;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralvovo.aileyun.R;
import com.ralvovo.aileyun.account.AccountHelper;
import com.ralvovo.aileyun.adapter.MyDividerItemDecoration;
import com.ralvovo.aileyun.adapter.MyDoctorAdapter;
import com.ralvovo.aileyun.api.PatientApi;
import com.ralvovo.aileyun.base.BackActivity;
import com.ralvovo.aileyun.bean.DoctorBean;
import com.ralvovo.aileyun.bean.DoctorData;
import com.ralvovo.aileyun.bean.DoctorSectionEntityNew;
import com.ralvovo.aileyun.bean.ItemFilterBean;
import com.ralvovo.aileyun.ui.hospital.HosFilterPopupView;
import com.ralvovo.aileyun.ui.hospital.ProvinceCityPopupView;
import com.ralvovo.aileyun.util.LoginHelper;
import com.ralvovo.aileyun.web.WebCommonActivity;
import com.ralvovo.ileyunlibrary.bean.ProvinceBean;
import com.ralvovo.ileyunlibrary.bean.base.SimplePageBean;
import com.ralvovo.ileyunlibrary.bean.old.BannerEntity;
import com.ralvovo.ileyunlibrary.cache.CacheManager;
import com.ralvovo.ileyunlibrary.http.ResponseCallback;
import com.ralvovo.ileyunlibrary.http.ResponseObserver;
import com.ralvovo.ileyunlibrary.location.LocaltionManagerment;
import com.ralvovo.ileyunlibrary.widget.widget.empty.EmptyLayout;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.listener.OnBannerListener;

import com.ralvovo.ileyunlibrary.util.AppLogger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Headers;
import okhttp3.HttpUrl;

public class DoctorListActivity extends BackActivity implements View.OnClickListener,
        BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener, OnLoadMoreListener, OnRefreshListener,
        ProvinceCityPopupView.UpdateCityCodeCallback, HosFilterPopupView.FilterCallback {
    /**
     * These lists are public static, so they are shared by every instance and can be reached
     * without one. initData fills this list, onRefresh may swap in the cached copy, and onDestroy
     * empties it.
     */
    public static List<ProvinceBean> provinceListDoc = new ArrayList<>();
    /**
     * Holds the sort choices. showFilterPopup builds them from a string array only while this list
     * is empty, so the array is read once until onDestroy clears the list.
     */
    public static List<ItemFilterBean> itemFilterTitle = new ArrayList<>();
    /**
     * Holds the consultation-type choices, built and kept the same way as itemFilterTitle but for
     * type 2 popups.
     */
    public static List<ItemFilterBean> itemFilterMethod = new ArrayList<>();
    @BindView(R.id.doctor_rv)
    RecyclerView doctorRv;
    @BindView(R.id.doctor_sm)
    SmartRefreshLayout smartRefreshLayout;
    private DoctorListAdapter doctorAdapter;
    private TextView cityTextView, sortTextView, consultTypeTextView;
    private ProvinceCityPopupView cityPopupView;
    private String title;
    private EmptyLayout emptyLayout;
    /**
     * Holds the data fetched for the headers. createHeaderView reads from it, so each request
     * callback stores its result here before rebuilding its header.
     */
    private DoctorSectionEntityNew sectionEntity;
    /**
     * Null until a city is picked in the city popup, and reset to null on refresh. It is passed
     * straight to the doctor list request.
     */
    private String cityCode = null;
    /**
     * Stays null until a sort option is chosen, and refresh does not reset it.
     */
    private Integer sortValue = null;
    /**
     * The consultation-type filter: 0 at start and after refresh, otherwise the value of the
     * chosen type-2 entry.
     */
    private Integer consultType = 0;
    private Integer pageSize = 20;
    /**
     * One-based page index. onLoadMore raises it, refresh and every filter change set it back to
     * 1, and a failed later page lowers it again.
     */
    private Integer pageNum = 1;
    private boolean loading = false;
    /**
     * This is the backing list handed to the adapter. loadDoctors changes it in place, so the
     * adapter shows the changes after a notify call.
     */
    private List<DoctorBean> doctorList = new ArrayList<>();

    /**
     * Requests page pageNum with the current filters. The result decides whether doctorList is
     * replaced (page 1), extended (later pages), or emptied with the empty-state footer shown.
     */
    private void loadDoctors() {
        PatientApi.getInstance(this);
        PatientApi.getDoctorList(new ResponseObserver(new ResponseCallback() {
            @Override
            public void onComplete() {
                // Stops both indicators, since this method cannot tell whether a refresh or a
                // load-more started the request.
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadMore();
            }

            @Override
            public void onSucess(Integer code, Headers message, String response, HttpUrl body) {
                SimplePageBean pageBean = JSON.parseObject(response, SimplePageBean.class);
                // Footers are removed first so that repeated empty results do not stack several
                // empty-state views below the list.
                doctorAdapter.removeAllFooterView();
                // A missing body or a total of 0 counts as no doctors for the current filters,
                // even when it comes back for a later page.
                if (pageBean == null || pageBean.getTotal() == 0) {
                    //无数据时
                    doctorList.clear();
                    doctorAdapter.notifyDataSetChanged();
                    emptyLayout = new EmptyLayout(DoctorListActivity.this);
                    emptyLayout.setNoDataContent("该地区暂无医生服务, 请咨询其他医生");
                    emptyLayout.setErrorType(9);
                    doctorAdapter.addFooterView(emptyLayout);
                    // Load-more is switched off so that pageNum cannot keep rising against an
                    // empty result. The next non-empty response switches it back on.
                    smartRefreshLayout.setEnableLoadMore(false);
                } else {
                    smartRefreshLayout.setEnableLoadMore(true);
                    // The records are serialised and parsed again to turn the page's generic
                    // records into typed DoctorBean objects.
                    List<DoctorBean> tmpList = JSON.parseArray(JSON.toJSONString(pageBean.getRecords()), DoctorBean.class);
                    // Example: a refresh or filter change sets pageNum to 1, so 20 new records
                    // replace the list. A load-more to page 2 then appends 20 more, giving 40
                    // rows.
                    if (pageNum == 1) {
                        doctorList.clear();
                        doctorList.addAll(tmpList); // 重置列表数据
                        doctorAdapter.setNewData(doctorList);

                    } else {
                        doctorList.addAll(tmpList);
                        doctorAdapter.notifyDataSetChanged(); // 添加列表数据
                    }
                }
            }

            @Override
            public void onFault(String errorMessage) {
                // Undoes the increment from onLoadMore so the failed page is requested again. For
                // example, a failure on page 3 leaves pageNum at 2, and the next load-more asks
                // for 3 again. Page 1 is never lowered to 0.
                if (pageNum > 1) {
                    pageNum--;
                }
                ToastUtils.showShort(errorMessage);
            }
        }, DoctorListActivity.this, true), cityCode, sortValue, consultType, pageSize, pageNum);
    }

    /**
     * Inflates one header layout and fills it according to tag; an unknown tag returns the bare
     * inflated view. The banner, hos and mydoc cases read their data from sectionEntity and check
     * for null. The first two then skip filling, and mydoc hides its section.
     */
    private View createHeaderView(int id, String tag) {
        // The view is inflated with no parent, so the inflater does not apply the layout root's
        // parameters.
        View view = getLayoutInflater().inflate(id, null);
        switch (tag) {
            case "banner":
                Banner banner = view.findViewById(R.id.banner);
                List<BannerEntity> bannerEntities = sectionEntity.getBannerEntities();
                if (bannerEntities != null) {
                    initBaner(banner, bannerEntities);
                }
                break;
            case "hos":
                DoctorData data = sectionEntity.getDoctorData();
                if (data != null) {
                    TextView tv3A = view.findViewById(R.id.tripleA);
                    TextView tvHosName = view.findViewById(R.id.reproductiveCenter);
                    TextView tvExpertDoctor = view.findViewById(R.id.expertDoctor);
                    tvExpertDoctor.setText(String.valueOf(data.getExpertDoctor()));
                    tv3A.setText(String.valueOf(data.getTripleA()));
                    tvHosName.setText(String.valueOf(data.getReproductiveCenter()));
                }
                break;
            case "mydoc":
                List<DoctorBean> myDoctors = sectionEntity.getMyDoctorBeans();
                LinearLayout llMyDoctor = view.findViewById(R.id.ll_my_doctor);
                // Only null hides the section; an empty list still shows it, with no items.
                if (myDoctors == null) {
                    llMyDoctor.setVisibility(View.GONE);
                } else {
                    RecyclerView myDocRecyclerView = view.findViewById(R.id.my_doc_rv);
                    llMyDoctor.setVisibility(View.VISIBLE);
                    myDocRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
                    BaseQuickAdapter<DoctorBean, BaseViewHolder> myDocAdapter = new MyDoctorAdapter(R.layout.item_mydoctor_item, myDoctors);
                    myDocAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            Map<String, Object> params = new HashMap<String, Object>();
                            params.put("url", "https://consult.example/consult/#/consultationHome/");
                            // position indexes the myDoctors list captured when this header was
                            // built, not doctorList.
                            params.put("unitId", myDoctors.get(position).getUnitId());
                            params.put("userId", myDoctors.get(position).getId().toString());
                            params.put("name", "专家咨询");
                            params.put("isShowShare", true);
                            params.put("isShowCollect", true);
                            WebCommonActivity.show(DoctorListActivity.this, params);
                        }
                    });
                    myDocRecyclerView.setAdapter(myDocAdapter);
                }
                break;
            // This header is built once in initWidget and never replaced. The three text views
            // found here stay valid for the refresh and filter callbacks that set their labels,
            // and they are null before initWidget runs.
            case "myfilter":

                cityTextView = view.findViewById(R.id.tv_all);
                sortTextView = view.findViewById(R.id.recommend_sort);
                consultTypeTextView = view.findViewById(R.id.consult_type);
                cityTextView.setOnClickListener(this);
                sortTextView.setOnClickListener(this);
                consultTypeTextView.setOnClickListener(this);
                break;
        }
        return view;
    }

    /**
     * Builds the choice list for the given type from the string array texts the first time it is
     * needed. It then opens a new filter popup under the title bar with this activity as the
     * callback. Type 1 is the sort list; any other value is treated as consultation type.
     */
    private void showFilterPopup(@ArrayRes int texts, int type) {
        //避免重复添加
        if (type == 1) {
            if (itemFilterTitle.size() == 0) {
                String[] texts_array = getResources().getStringArray(texts);
                for (int i = 0; i < texts_array.length; i++) {
                    ItemFilterBean bean = new ItemFilterBean();
                    // The first entry starts checked and gets no value, while every other entry's
                    // value is its index. A three-item array therefore gives entries with an unset
                    // value, 1 and 2.
                    if (i == 0) {
                        bean.setChecked(true);
                    } else {
                        bean.setChecked(false);
                        bean.setValue(i);
                    }
                    bean.setName(texts_array[i]);
                    bean.setType(1);
                    itemFilterTitle.add(bean);
                }
            }
        } else {
            if (itemFilterMethod.size() == 0) {
                String[] texts_array = getResources().getStringArray(texts);
                for (int i = 0; i < texts_array.length; i++) {
                    ItemFilterBean bean = new ItemFilterBean();
                    if (i == 0) {
                        bean.setChecked(true);
                    } else {
                        bean.setChecked(false);
                        bean.setValue(i);
                    }
                    bean.setName(texts_array[i]);
                    bean.setType(2);
                    itemFilterMethod.add(bean);
                }
            }
        }

        // Unlike the city popup, a new popup instance is built on every click.
        if (type == 1) {
            HosFilterPopupView popupView = (HosFilterPopupView) new XPopup.Builder(this)
                    .atView(mTitleBar)
                    .autoOpenSoftInput(true)
                    .setPopupCallback(new SimpleCallback() {
                        @Override
                        public void onCreated(BasePopupView popupView) {
                        }
                    })
                    .asCustom(new HosFilterPopupView(this, "doc", 1));
            popupView.setUpdateFilterCallback(this);
            popupView.show();
        } else {
            HosFilterPopupView popupView = (HosFilterPopupView) new XPopup.Builder(this)
                    .atView(mTitleBar)
                    .autoOpenSoftInput(true)
                    .setPopupCallback(new SimpleCallback() {
                        @Override
                        public void onCreated(BasePopupView popupView) {

                        }
                    })
                    .asCustom(new HosFilterPopupView(this, "doc", 2));
            popupView.setUpdateFilterCallback(this);
            popupView.show();
        }

    }

    /**
     * Starts this screen with title stored under the name extra, which initBundle reads back.
     */
    public static void show(Context context, String title) {
        Intent intent = new Intent(context, DoctorListActivity.class);
        intent.putExtra("name", title);
        context.startActivity(intent);
    }

    @Override
    protected String getTitleRes() {
        // Null when the launching intent carried no non-empty name extra.
        return title;
    }

    /**
     * Rounds the corners, ties the banner to this activity's lifecycle, loads each entry's image
     * with a placeholder, and opens the entry's link in the web page activity when clicked.
     */
    public void initBaner(Banner banner, List<BannerEntity> path) {
        banner.setBannerRound(30f)
                .addBannerLifecycleObserver(this) //添加生命周期观察者
                .setAdapter(new BannerImageAdapter<BannerEntity>(path) {
                    @Override
                    public void onBindView(BannerImageHolder holder, BannerEntity data, int position, int size) {
                        Glide.with(holder.itemView)
                                .load(data.getPath())
                                .placeholder(R.mipmap.banner1)
                                .into(holder.imageView);
                    }
                })
                .setOnBannerListener(new OnBannerListener<BannerEntity>() {
                    @Override
                    public void OnBannerClick(BannerEntity data, int position) {
                        // Entries whose link is empty or "#" do nothing on click, so they act as
                        // images only.
                        if (!TextUtils.isEmpty(data.getUrl())) {
                            if (!data.getUrl().equals("#")) {
                                Map<String, Object> params = new HashMap<String, Object>();
                                params.put("url", data.getUrl());
                                params.put("name", data.getTitle());
                                params.put("isShowShare", false);
                                params.put("isShowCollect", false);
                                WebCommonActivity.show(DoctorListActivity.this, params);
                            }
                        }
                    }
                });

    }

    @Override
    protected boolean initBundle(Bundle bundle) {
        // A missing or empty name leaves title unchanged.
        if (bundle != null && !TextUtils.isEmpty(bundle.getString("name"))) {
            title = bundle.getString("name");
        }
        return super.initBundle(bundle);
    }

    @Override
    protected void initData() {
        // The four requests do not depend on one another, and each callback replaces only its own
        // header index, so the order of their replies does not matter. All callbacks use
        // sectionEntity and doctorAdapter, which initWidget creates, so initWidget has to run
        // first.
        super.initData();
        PatientApi.getInstance(this);
        PatientApi.getCourseList(new ResponseObserver(new ResponseCallback() {
            @Override
            public void onSucess(Integer code, Headers message, String response, HttpUrl body) {
                AppLogger.json(response);
                // A synthetic entry with id 0 and a fixed label is put at index 0, ahead of the
                // real provinces. onRefresh later marks index 0 as selected in the cached copy.
                List<ProvinceBean> provinceBeanList = JSON.parseArray(response, ProvinceBean.class);
                ProvinceBean hotCity = new ProvinceBean();
                hotCity.setId(0L);
                hotCity.setName("热门城市");
                provinceListDoc.clear();
                provinceListDoc.add(hotCity);
                provinceListDoc.addAll(provinceBeanList);
                // Cached under the key province so that onRefresh can rebuild provinceListDoc from
                // storage.
                CacheManager.saveCache(DoctorListActivity.this, "province", provinceListDoc);
            }

            @Override
            public void onFault(String errorMessage) {
                AppLogger.e(errorMessage);
            }

            @Override
            public void onComplete() {
            }
        }, this, false));

        PatientApi.getInstance(this);
        PatientApi.getProfileByCode(new ResponseObserver(new ResponseCallback() {
            @Override
            public void onSucess(Integer code, Headers message, String response, HttpUrl body) {
                List<BannerEntity> bannerEntities = JSON.parseArray(response, BannerEntity.class);
                sectionEntity.setBannerEntities(bannerEntities);
                // Replaces the placeholder banner header at index 0 now that sectionEntity holds
                // the banner entries.
                doctorAdapter.setHeaderView(createHeaderView(R.layout.doctor_banner, "banner"), 0);
            }

            @Override
            public void onFault(String errorMessage) {
            }

            @Override
            public void onComplete() {
            }
        }, this, false), "bannerdoctor");

        PatientApi.getInstance(this);
        PatientApi.getPregnancyInfo(new ResponseObserver(new ResponseCallback() {
            @Override
            public void onSucess(Integer code, Headers message, String response, HttpUrl body) {
                DoctorData data = JSON.parseObject(response, DoctorData.class);
                sectionEntity.setDoctorData(data);
                // Does the same for the statistics header at index 1.
                doctorAdapter.setHeaderView(createHeaderView(R.layout.data_analyze, "hos"), 1);
            }

            @Override
            public void onFault(String errorMessage) {

            }

            @Override
            public void onComplete() {
            }
        }, this, false)
        );
        // Only a logged-in user gets the own-doctors header; otherwise the placeholder at index 2
        // stays as initWidget built it.
        if (AccountHelper.isLoggedIn()) {
            PatientApi.getInstance(this);
            PatientApi.reportLocation(new ResponseObserver(new ResponseCallback() {
                @Override
                public void onComplete() {
                    // Also ends a refresh animation, although onRefresh does not send this request
                    // again.
                    smartRefreshLayout.finishRefresh();
                }

                @Override
                public void onSucess(Integer code, Headers message, String response, HttpUrl body) {
                    List<DoctorBean> myDoctors = JSON.parseArray(response, DoctorBean.class);
                    sectionEntity.setMyDoctorBeans(myDoctors);
                    doctorAdapter.setHeaderView(createHeaderView(R.layout.mydoctor_header_layout, "mydoc"), 2);
                }

                @Override
                public void onFault(String errorMessage) {
                }
            }, this, false), LocaltionManagerment.getInstance(this).getLng(), LocaltionManagerment.getInstance(this).getLat());
        }

        //加载医生
        loadDoctors();
    }

    @Override
    protected void initWidget() {
        super.initWidget();

        // sectionEntity and the adapter must exist before createHeaderView and the initData
        // callbacks use them.
        sectionEntity = new DoctorSectionEntityNew();
        doctorAdapter = new DoctorListAdapter(R.layout.item_mydoctor, doctorList);
        // Headers are added at fixed indices 0 to 3 so that later setHeaderView calls can replace
        // 0 to 2 in place. The filter bar at index 3 is built only here.
        doctorAdapter.addHeaderView(createHeaderView(R.layout.doctor_banner, "banner"), 0);
        doctorAdapter.addHeaderView(createHeaderView(R.layout.data_analyze, "hos"), 1);
        doctorAdapter.addHeaderView(createHeaderView(R.layout.mydoctor_header_layout, "mydoc"), 2);
        doctorAdapter.addHeaderView(createHeaderView(R.layout.header_doctor_list, "myfilter"), 3);

        // Only child clicks are wired; onItemChildClick handles the ask button and the doctor row.
        doctorAdapter.setOnItemChildClickListener(this);
        smartRefreshLayout.setOnRefreshListener(this);
        smartRefreshLayout.setOnLoadMoreListener(this);
        smartRefreshLayout.setEnableLoadMore(true);
        smartRefreshLayout.setEnableRefresh(true);
        ClassicsHeader header = new ClassicsHeader(this);
        smartRefreshLayout.setRefreshHeader(header);
        smartRefreshLayout.setRefreshFooter(new ClassicsFooter(this));
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        doctorRv.setLayoutManager(layoutManager);
        MyDividerItemDecoration dividerItemDecoration = new MyDividerItemDecoration(this, LinearLayoutManager.VERTICAL, false);
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.shape_divide_line_1));
        doctorRv.addItemDecoration(dividerItemDecoration);
        doctorRv.setAdapter(doctorAdapter);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_iv_icon:
                finish();
                break;
            case R.id.tv_all:
                // The city popup is built on the first click, and the same instance is shown on
                // every later click.
                if (cityPopupView == null) {
                    cityPopupView = (ProvinceCityPopupView) new XPopup.Builder(this)
                            .atView(mTitleBar)
                            .autoOpenSoftInput(true)
                            .setPopupCallback(new SimpleCallback() {
                                @Override
                                public void onCreated(BasePopupView popupView) {
                                }

                                @Override
                                public void onDismiss(BasePopupView popupView) {
                                    super.onDismiss(popupView);
                                }
                            })
                            .asCustom(new ProvinceCityPopupView(this, "doc"));

                    cityPopupView.setUpdateCityCodeCallback(this);
                }
                cityPopupView.show();
                break;
            case R.id.recommend_sort:
                showFilterPopup(R.array.sort_filter, 1);
                break;
            case R.id.consult_type:
                showFilterPopup(R.array.consult_filter, 2);
                break;
        }
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_doctor_list;
    }

    @Override
    protected View.OnClickListener getIconClickListener() {
        return this;
    }

    @Override
    protected int getLeftIconRes() {
        return R.mipmap.back_arrow;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing the shared lists makes the next opening rebuild the filter choices from
        // resources.
        provinceListDoc.clear();
        itemFilterTitle.clear();
        itemFilterMethod.clear();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.ask_doctor_tv:
            case R.id.ll_doctor:
                if (AccountHelper.isLoggedIn()) {
                    Map<String, Object> params = new HashMap<String, Object>();
                    params.put("url", "https://consult.example/consult/#/consultationHome/");
                    params.put("unitId", doctorList.get(position).getUnitId());
                    params.put("userId", doctorList.get(position).getId().toString());
                    params.put("name", "专家咨询");
                    params.put("isShowShare", true);
                    params.put("isShowCollect", true);
                    WebCommonActivity.show(this, params);
                } else {
                    LoginHelper.getInstance().startOneKeyLogin(this, null);
                }
                break;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        ToastUtils.showShort(position + "");
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        pageNum++;
        loadDoctors();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Resets the city and consultation type together with their labels, but keeps sortValue
        // and the sort label.
        pageNum = 1; //刷新后加载第一页
        cityCode = null;
        consultType = 0;
        cityTextView.setText("全国");
        consultTypeTextView.setText(getResources().getStringArray(R.array.consult_filter)[0]);
        // Replaces the shared list reference with the cached copy instead of clearing it, and a
        // missing cache gives an empty list. The first entry, which is the synthetic one when
        // initData wrote the cache, is then marked selected.
        provinceListDoc = CacheManager.readList(DoctorListActivity.this, "province", ProvinceBean.class);
        if (provinceListDoc == null) {
            provinceListDoc = new ArrayList<>();
        }
        if (provinceListDoc != null && provinceListDoc.size() > 0) {
            provinceListDoc.get(0).setSelected(true);
        }
        loadDoctors();
    }

    @Override
    public void updateCity(String name, String adcode) {
        pageNum = 1; //加载第一页
        cityCode = adcode;
        cityTextView.setText(name);
        loadDoctors();
    }

    @Override
    public void updateFilter(String value) {
    }

    @Override
    public void updateFilter(String name, int type, Integer value) {
        pageNum = 1;//加载第一页
        if (type == 1) {
            //排序
            sortValue = value;
            sortTextView.setText(name);
        } else if (type == 2) {
            consultType = value;
            consultTypeTextView.setText(name);
        }
        loadDoctors();
    }
}
