/*
 * Lists hospitals from PatientApi.searchHospitals, narrowed by a search keyword, a city code and a
 * filter name. The list reloads whenever one of these changes: typing in the search box, a city
 * picked in ProvinceCityPopupView, or a filter confirmed in HosFilterPopupView. Both popups are
 * created on first tap and then reused. initData() also fetches a province list, puts a
 * placeholder entry in front and caches it. itemFilterBeanListHos is shared with
 * HosFilterPopupView, and onDestroy() clears both static lists. Tapping a non-header row opens the
 * hospital's detail page in WebCommonActivity.
 */
package com.ralvovo.aileyun.ui.hospital;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralvovo.aileyun.R;
import com.ralvovo.aileyun.adapter.MyDividerItemDecoration;
import com.ralvovo.aileyun.api.PatientApi;
import com.ralvovo.aileyun.base.BackActivity;
import com.ralvovo.aileyun.bean.ItemFilterBean;
import com.ralvovo.aileyun.web.WebCommonActivity;
import com.ralvovo.ileyunlibrary.bean.HospitalBean;
import com.ralvovo.ileyunlibrary.bean.HospitalSectionEntity;
import com.ralvovo.ileyunlibrary.bean.ProvinceBean;
import com.ralvovo.ileyunlibrary.cache.CacheManager;
import com.ralvovo.ileyunlibrary.http.ResponseCallback;
import com.ralvovo.ileyunlibrary.http.ResponseObserver;
import com.ralvovo.ileyunlibrary.widget.widget.empty.EmptyLayout;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.SimpleCallback;

import com.ralvovo.ileyunlibrary.util.AppLogger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Headers;
import okhttp3.HttpUrl;

public class HospitalListActivity extends BackActivity implements View.OnClickListener, BaseQuickAdapter.OnItemClickListener, ProvinceCityPopupView.UpdateCityCodeCallback, HosFilterPopupView.FilterCallback, TextWatcher {

    @BindView(R.id.error_layout)
    EmptyLayout emptyLayout;
    @BindView(R.id.hospital_rv)
    RecyclerView hospitalRv;
    @BindView(R.id.tv_all)
    TextView tvCity;
    @BindView(R.id.tv_filter)
    TextView tvFilter;
    @BindView(R.id.index_search_et)
    EditText etSearch;
    /**
     * Trimmed search text, "" for none; afterTextChanged() compares against it, so unchanged text
     * does not trigger another load.
     */
    private String searchKeyword = "";

    private HospitalListAdapter listAdapter;
    /**
     * Static, so it outlives this instance; filled by the province request in initData() and
     * emptied in onDestroy().
     */
    public static List<ProvinceBean> provinceListHos = new ArrayList<>();
    /**
     * Seeded on the first filter tap, copied by HosFilterPopupView when it is created and replaced
     * when its confirm runs; clearing it in onDestroy() makes the next instance seed it again.
     */
    public static List<ItemFilterBean> itemFilterBeanListHos = new ArrayList<>();
    private ProvinceCityPopupView cityPopup;
    private HosFilterPopupView filterPopup;
    /**
     * Empty strings mean no restriction; the labels show 全国 for an empty cityName and 全部 for an
     * empty filterName.
     */
    private String cityCode = "", cityName = "", filterName = "";
    private List<HospitalBean> hospitalBeans = new ArrayList<>();
    private List<HospitalSectionEntity> sectionItems = new ArrayList<>();
    private String titleText;

    /**
     * The name extra becomes the screen title through initBundle().
     */
    public static void show(Context context, String name) {
        Intent intent = new Intent(context, HospitalListActivity.class);
        intent.putExtra("name", name);
        context.startActivity(intent);
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        // The adapter holds sectionItems itself, so loadHospitals() refreshes the list by changing
        // sectionItems and calling notifyDataSetChanged().
        listAdapter = new HospitalListAdapter(R.layout.content_hospital, R.layout.head_baike, sectionItems);
        listAdapter.setOnItemClickListener(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        hospitalRv.setLayoutManager(linearLayoutManager);
        MyDividerItemDecoration decoration = new MyDividerItemDecoration(this, 1, false);
        decoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.shape_divide_line_1));
        hospitalRv.addItemDecoration(decoration);
        hospitalRv.setAdapter(listAdapter);
        // Each edit in the search box ends in afterTextChanged() below.
        etSearch.addTextChangedListener(this);
    }

    @Override
    protected boolean initBundle(Bundle bundle) {
        // Only a non-empty extra is taken; otherwise titleText stays null and getTitleRes()
        // returns null.
        if (bundle != null && !TextUtils.isEmpty(bundle.getString("name"))) {
            titleText = bundle.getString("name");
        }
        return super.initBundle(bundle);
    }

    @Override
    protected String getTitleRes() {
        return titleText;
    }

    @Override
    protected int getLeftIconRes() {
        return R.mipmap.back_arrow;
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_hospital_list;
    }

    @Override
    protected View.OnClickListener getIconClickListener() {
        return this;
    }

    @Override
    protected void initData() {
        super.initData();
        PatientApi.getInstance(this);
        // The province request and loadHospitals() start together; neither waits for the other.
        PatientApi.getCourseList(new ResponseObserver(new ResponseCallback() {
            @Override
            public void onFault(String errMsg) {
                AppLogger.error(errMsg);
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onSucess(Integer what, Headers headers, String reponse, HttpUrl resultObj) {
                AppLogger.debug(reponse);
                List<ProvinceBean> provinceBeans = JSON.parseArray(reponse, ProvinceBean.class);
                // A placeholder with id 0 goes first, then the parsed provinces, and the combined
                // list is saved under the "province" cache key. Example: a response of 31
                // provinces gives a list of 32.
                ProvinceBean bean = new ProvinceBean();
                bean.setId(0l);
                bean.setName("热门城市");
                provinceListHos.add(bean);
                provinceListHos.addAll(provinceBeans);
                CacheManager.saveCache(HospitalListActivity.this, "province", provinceListHos);
            }
        }, this, false));
        loadHospitals();
    }

    private void loadHospitals() {
        // Sends searchKeyword, cityCode and filterName, with the 全部 literal sent as "" so it means
        // no filter. Both the success and the failure path refresh the two labels from the fields
        // just used.
        PatientApi.searchHospitals(new ResponseObserver(new ResponseCallback() {
            @Override
            public void onFault(String errMsg) {
                AppLogger.error(errMsg);
                emptyLayout.setErrorType(3);
                tvFilter.setText(filterName.equals("全部") || filterName.equals("") ? "全部" : filterName);
                tvCity.setText(cityName.equals("") ? "全国" : cityName);
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onSucess(Integer what, Headers headers, String reponse, HttpUrl resultObj) {
                List<HospitalBean> hospitalBeans = JSON.parseArray(reponse, HospitalBean.class);
                // A null or empty result shows state 3, the same as a failure, and leaves
                // sectionItems as it was; a non-empty result shows state 4 and rebuilds the rows.
                if (null == hospitalBeans || hospitalBeans.size() == 0) {
                    emptyLayout.setErrorType(3);
                } else {
                    emptyLayout.setErrorType(4);
                    // Cleared before refilling, so each load replaces the rows instead of
                    // appending; each hospital becomes one row.
                    sectionItems.clear();
                    for (int i1 = 0; i1 < hospitalBeans.size(); i1++) {
                        HospitalSectionEntity sectionEntity = new HospitalSectionEntity(hospitalBeans.get(i1));
                        sectionItems.add(sectionEntity);
                    }
                    listAdapter.notifyDataSetChanged();
                }
                tvFilter.setText(filterName.equals("全部") || filterName.equals("") ? "全部" : filterName);
                tvCity.setText(cityName.equals("") ? "全国" : cityName);
            }
        }, this, true), searchKeyword,
                cityCode, filterName.equals("全部") ? "" : filterName);
    }

    @Override
    @OnClick({R.id.left_iv_icon, R.id.tv_all, R.id.tv_filter})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_iv_icon:
                finish();
                break;
            case R.id.tv_all:
                // Created on the first tap and reused, so the popup keeps its state between
                // openings.
                if (cityPopup == null) {
                    cityPopup = (ProvinceCityPopupView) new com.lxj.xpopup.XPopup.Builder(this)
                            .atView(v)
                            .autoOpenSoftInput(Boolean.TRUE)
                            .setPopupCallback(new SimpleCallback() {
                                @Override
                                public void onCreated(BasePopupView popupView) {
                                }
                            })
                            .asCustom(new ProvinceCityPopupView(this, "hos"));
                    cityPopup.setUpdateCityCodeCallback(this);
                }
                cityPopup.show();
                break;
            case R.id.tv_filter:
                if (filterPopup == null) {
                    // Seeds the shared list from the hos_filter array only when it is empty: index
                    // 0 is checked, the rest unchecked, all with type 0 and no value set. Example:
                    // an array of 4 names gives 4 beans with only the first one checked.
                    if (itemFilterBeanListHos.size() == 0) {
                        String[] filterName = getResources().getStringArray(R.array.hos_filter);
                        for (int i = 0; i < filterName.length; i++) {
                            ItemFilterBean itemBean = new ItemFilterBean();
                            if (i == 0) {
                                itemBean.setChecked(true);
                            } else {
                                itemBean.setChecked(false);
                            }
                            itemBean.setName(filterName[i]);
                            itemBean.setType(0);
                            itemFilterBeanListHos.add(itemBean);
                        }
                    }
                    // "hos" and 0 make the popup use the hospital list both in onCreate() and on
                    // confirm; the list must already be seeded, because the popup copies it when
                    // it is created.
                    filterPopup = (HosFilterPopupView) new com.lxj.xpopup.XPopup.Builder(this)
                            .atView(v)
                            .autoOpenSoftInput(Boolean.TRUE)
                            .setPopupCallback(new SimpleCallback() {
                                @Override
                                public void onCreated(BasePopupView popupView) {
                                }
                            })
                            .asCustom(new HosFilterPopupView(this, "hos", 0));
                    filterPopup.setUpdateFilterCallback(this);
                }
                filterPopup.show();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Without this, the static lists would carry this instance's provinces and filter choice
        // over to the next one.
        provinceListHos.clear();
        itemFilterBeanListHos.clear();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Header rows do nothing. The hospital id is sent both as id and as unitId, with share and
        // collect turned off.
        if (!sectionItems.get(position).isHeader) {
            Map url = new HashMap();
            url.put("url", "https://app.example/consult/#/hospitalDetails/");
            url.put("id", sectionItems.get(position).t.getId());
            url.put("unitId", sectionItems.get(position).t.getId());
            url.put("name", sectionItems.get(position).t.getName());
            url.put("isShowShare", false);
            url.put("isShowCollect", false);
            WebCommonActivity.show(this, url);
        }
    }

    @Override
    public void updateCity(String cityName, String cityCode) {
        this.cityName = cityName;
        this.cityCode = cityCode;
        loadHospitals();
    }

    @Override
    public void updateFilter(String filterName, int type, Integer value) {

    }

    @Override
    public void updateFilter(String filterName) {
        this.filterName = filterName;
        loadHospitals();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Reloads whenever the trimmed text differs from searchKeyword, including when the field is cleared.
        if (!editable.toString().trim().equals(searchKeyword)) {
            searchKeyword = editable.toString().trim();
            loadHospitals();
        }
    }
}
