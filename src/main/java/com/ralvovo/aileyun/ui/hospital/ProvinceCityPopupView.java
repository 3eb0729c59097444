/*
 * Popup for picking a city: first a province tab, then a city from a list loaded over the network.
 * onShow fills the tabs from the province list shared by HospitalListActivity or
 * DoctorListActivity, marks one tab as selected, and loads hot cities for province id 0 or that
 * province's cities otherwise. Tapping a tab records it in selectionMap and reloads the cities.
 * Tapping a city commits that record, reports the city through UpdateCityCodeCallback, marks the
 * chosen province in the activity's shared list, and dismisses. The static selectedProvinceId
 * carries the choice to later popups until onDestroy resets it.
 */
package com.ralvovo.aileyun.ui.hospital;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralvovo.aileyun.R;
import com.ralvovo.aileyun.api.PatientApi;
import com.ralvovo.aileyun.ui.doctor.DoctorListActivity;
import com.ralvovo.ileyunlibrary.bean.CityCode;
import com.ralvovo.ileyunlibrary.bean.ProvinceBean;
import com.ralvovo.ileyunlibrary.cache.CacheManager;
import com.ralvovo.ileyunlibrary.http.ResponseCallback;
import com.ralvovo.ileyunlibrary.http.ResponseObserver;
import com.lxj.xpopup.impl.PartShadowPopupView;
import com.zhengsr.tablib.view.adapter.TabFlowAdapter;
import com.zhengsr.tablib.view.flow.TabFlowLayout;

import com.ralvovo.ileyunlibrary.util.AppLogger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Headers;
import okhttp3.HttpUrl;

public class ProvinceCityPopupView extends PartShadowPopupView {
    @BindView(R.id.hos_tf)
    TabFlowLayout hosTf;
    @BindView(R.id.city_list)
    RecyclerView cityRecycleview;

    /**
     * Created again on each onShow; a city response fills whichever adapter exists when it
     * arrives.
     */
    private ProvinceQuickAdapter cityAdapter;

    /**
     * Holds the last response from either city request; city clicks index into it by position, so
     * it must stay the list shown by cityAdapter.
     */
    private List<CityCode> cities;
    private List<ProvinceBean> provinces = new ArrayList<>();

    /**
     * Tab index marked as selected when the first entry is not; it changes only when a city is
     * picked after a tab tap.
     */
    private int selectedProvincePos = 0;
    /**
     * Keys are "pos" (the tapped tab index) and "province" (the tapped ProvinceBean), written by
     * tab taps and read when a city is picked.
     */
    private Map selectionMap = new HashMap();

    /**
     * Static, so shared by every instance: 0 selects the hot-city list, and any other value is the
     * province id sent to getCityList.
     */
    private static Long selectedProvinceId = 0L;
    /**
     * "hos" selects HospitalListActivity.provinceListHos; any other value selects
     * DoctorListActivity.provinceListDoc.
     */
    private String type;
    private UpdateCityCodeCallback updateCityCallback;

    /**
     * @description 获取城市列表
     * @param:[provinceCode]
     * @return:void
     */
    private void loadCities(Long provinceCode) {
        // provinceCode is sent as a string; on success the body is parsed as a JSON array of
        // CityCode and replaces the list data. Failure and completion are ignored, so the previous
        // cities stay on screen.
        PatientApi api = PatientApi.getInstance(getContext());
        api.getCityList(new ResponseObserver(new ResponseCallback() {

            @Override
            public void onSucess(Integer code, Headers headers, String body, HttpUrl extras) {
                cities = com.alibaba.fastjson.JSON.parseArray(body, CityCode.class);
                cityAdapter.setNewData(cities);
            }

            @Override
            public void onFault(String errorMsg) {

            }

            @Override
            public void onComplete() {

            }
        }, getContext(), false), String.valueOf(provinceCode));
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Binds hosTf and cityRecycleview, which onShow and onDismiss use.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
        // Refills the tabs from the activity's shared list, which a city click may just have
        // replaced with the new selection marked.
        provinces.clear();
        if (type.equals("hos")) {
            provinces.addAll(HospitalListActivity.provinceListHos);
        } else {
            provinces.addAll(DoctorListActivity.provinceListDoc);
        }
        hosTf.getAdapter().notifyDataChanged();
    }

    /**
     * @description 获取热门城市
     * @param:
     * @return:void
     */
    private void getHotCity() {
        // Handles the response the same way as loadCities, but takes no province argument; used
        // whenever the province id is 0.
        PatientApi api = PatientApi.getInstance(getContext());
        api.getAllHotCity(new ResponseObserver(new ResponseCallback() {
            @Override
            public void onSucess(Integer code, Headers headers, String body, HttpUrl extras) {
                cities = com.alibaba.fastjson.JSON.parseArray(body, CityCode.class);
                cityAdapter.setNewData(cities);
            }

            @Override
            public void onFault(String errorMsg) {
            }

            @Override
            public void onComplete() {
            }
        }, getContext(), false));
    }


    @Override
    protected void onShow() {
        try {
            //快速切换的tab
            provinces.clear();
            // Copies the shared list into this popup's own list instead of aliasing it.
            if (type.equals("hos")) {
                provinces.addAll(HospitalListActivity.provinceListHos);
            } else {
                provinces.addAll(DoctorListActivity.provinceListDoc);
            }
            // A new tab adapter is set on every show.
            hosTf.setAdapter(new TabFlowAdapter<ProvinceBean>(R.layout.tab_item, provinces) {
                @Override
                public void onItemSelectState(View view, boolean isSelect) {
                    super.onItemSelectState(view, isSelect);
                }

                @Override
                public void bindView(View view, ProvinceBean data, int position) {
                    setText(view, R.id.tab_name, data.getName());
                    // The checked state comes from the provinces field, not the adapter's data, so
                    // after a tab tap reassigns the field the tabs show the flags of that newer
                    // list.
                    if (provinces != null) {
                        CheckBox tv_head = view.findViewById(R


                                .id.tab_name);
                        if (provinces.get(position).isSelected()) {
                            tv_head.setChecked(true);
                        } else {
                            tv_head.setChecked(false);
                        }
                    }
                }

                @Override
                public void onItemClick(View view, ProvinceBean data, int position) {
                    // Both branches read the same "province" cache; the field is replaced by that
                    // list and only the tapped entry is then marked.
                    if (type.equals("hos")) {
                        provinces = CacheManager.readList(getContext(), "province", ProvinceBean.class);
                    } else {
                        provinces = CacheManager.readList(getContext(), "province", ProvinceBean.class);
                    }
                    provinces.get(position).setSelected(true);
                    hosTf.getAdapter().notifyDataChanged();
                    // A province id of 0 loads hot cities; any other id loads that province's
                    // cities.
                    if (data.getId().equals(0L)) {
                        getHotCity();
                    } else {
                        loadCities(data.getId());
                    }

                    // Only recorded here: selectedProvinceId and selectedProvincePos change when a
                    // city is picked, so dismissing without picking a city keeps the old
                    // selection.
                    selectionMap.put("pos", position);
                    selectionMap.put("province", data);
                }
            });
            // The first entry of this type's list decides this; an empty
            // provinces list throws here and lands in the catch below.
            if (provinces.size() > 0 && provinces.get(0).isSelected()) {
                provinces.get(0).setSelected(true);
            } else {
                // On a first show selectedProvincePos is 0, so the first tab gets marked.
                provinces.get(selectedProvincePos).setSelected(true);
            }
            hosTf.getAdapter().notifyDataChanged();
            LinearLayoutManager manager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
            // Starts from whatever cities holds from an earlier response; the request at the end
            // of onShow replaces it.
            cityAdapter = new ProvinceQuickAdapter(R.layout.tab_item_child, cities);
            cityAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // With no tab tapped in this popup, the remembered province is kept and
                    // selectedProvincePos keeps its earlier value.
                    if (selectionMap != null && selectionMap.get("province") != null) {
                        selectedProvinceId = ((ProvinceBean) selectionMap.get("province")).getId();
                        selectedProvincePos = (int) selectionMap.get("pos");
                    }
                    // With id 0 (hot cities) a city reports getCode(), otherwise getId(); either
                    // way a city whose id is "1" reports an empty code, e.g. updateCity(name, "").
                    if (selectedProvinceId.equals(0L)) {
                        updateCityCallback.updateCity(cities.get(position).getName(), cities.get(position).getId().equals("1") ? "" : cities.get(position).getCode());
                    } else {
                        updateCityCallback.updateCity(cities.get(position).getName(), cities.get(position).getId().equals("1") ? "" : cities.get(position).getId());
                    }
                    // Replaces the activity's list with a fresh cache copy and marks the committed
                    // tab, so onDismiss and the next onShow start from that choice.
                    if (type.equals("hos")) {
                        HospitalListActivity.provinceListHos = CacheManager.readList(getContext(), "province", ProvinceBean.class);
                        HospitalListActivity.provinceListHos.get(selectedProvincePos).setSelected(true);
                    } else {
                        DoctorListActivity.provinceListDoc = CacheManager.readList(getContext(), "province", ProvinceBean.class);
                        DoctorListActivity.provinceListDoc.get(selectedProvincePos).setSelected(true);
                    }
                    // Dismissing leads to onDismiss, which copies the updated shared list into the
                    // tabs.
                    dismiss();
                }
            });

            cityRecycleview.setLayoutManager(manager);
            cityRecycleview.setAdapter(cityAdapter);

            // Uses the static id, so a reopened popup first shows cities for the province picked
            // last time.
            if (selectedProvinceId.equals(0L)) {
                getHotCity();
            } else {
                loadCities(selectedProvinceId);
            }
        } catch (Exception e) {
            AppLogger.e(e.getMessage());
        }
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.activity_vertical_tab;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Resets the static id, so a popup created later starts with hot cities.
        selectedProvinceId = 0L;
    }

    /**
     * hos becomes type; onShow, onDismiss and the click handlers call equals on it, so it must not
     * be null.
     */
    public ProvinceCityPopupView(@NonNull Context context, String hos) {
        super(context);
        this.type = hos;
    }

    public void setUpdateCityCodeCallback(UpdateCityCodeCallback updateCityCodeCallback) {
        this.updateCityCallback = updateCityCodeCallback;
    }

    /**
     * cityCode is the city's code, its id, or empty, following the rule in the city click handler.
     */
    public interface UpdateCityCodeCallback {
        void updateCity(String cityName, String cityCode);
    }
}
