/*
 * Shows a three-column grid of single-choice filter options in a partial-shadow popup and hands
 * the confirmed choice back to its owner. On creation it copies one of three shared static lists
 * into a private working list, so taps change only the copy. Those lists are the hospital filters
 * of HospitalListActivity and the title or method filters of DoctorListActivity. A tap checks
 * exactly one item and records its name and value, and reset rechecks the first item. Confirm
 * copies the working list back over the shared one, reports through FilterCallback and dismisses.
 * Fields outlive a show() call when the owner reuses the instance, as HospitalListActivity does.
 */
package com.ralvovo.aileyun.ui.hospital;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralvovo.aileyun.R;
import com.ralvovo.aileyun.bean.ItemFilterBean;
import com.ralvovo.aileyun.ui.doctor.DoctorListActivity;
import com.lxj.xpopup.impl.PartShadowPopupView;

import java.util.ArrayList;
import java.util.List;

public class HosFilterPopupView extends PartShadowPopupView implements View.OnClickListener {

    @BindView(R.id.rv_filter)
    RecyclerView rvFilter;
    @BindView(R.id.reset_btn)
    TextView resetBtn;
    @BindView(R.id.confirm_btn)
    TextView confirmBtn;

    private Context context;
    /**
     * Name of the last tapped or reset option; it stays null until one of those happens.
     */
    private String selectedName;
    private FilterCallback filterCallback;

    /**
     * Starts at 0. A tap copies whatever getValue() returns and reset on a doctor tab sets null,
     * so callbacks can receive null.
     */
    private Integer selectedValue = 0;
    /**
     * 0 is the hospital tab, 1 the doctor title tab, 2 the consult method tab. Confirm branches on
     * this value, while onCreate() and reset branch on tabKey first.
     */
    private int tabType = 0;
    /**
     * Built in onCreate() over the chosen working list; reset calls notifyDataSetChanged() on it,
     * so onClick() relies on onCreate() having run.
     */
    private ItemFilterAdapter adapter;

    /**
     * Working copies of the shared lists; only the one matching tabKey and tabType is filled, and
     * the other two stay empty.
     */
    private List<ItemFilterBean> hosItems = new ArrayList<>(), titleItems = new ArrayList<>(), methodItems = new ArrayList<>();
    /**
     * "hos" selects the hospital list in onCreate() and reset; any other value leaves the choice
     * to tabType (1 for titles, otherwise methods).
     */
    private String tabKey;

    /**
     * Confirm writes back the list picked by tabType, so a caller passing "hos" pairs it with 0,
     * as HospitalListActivity does.
     */
    public HosFilterPopupView(@NonNull Context context, String tabKey, int tabType) {
        super(context);
        this.tabKey = tabKey;
        this.tabType = tabType;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Binding must come first: rvFilter is null until ButterKnife fills it, and it is used at
        // the end of this method.
        ButterKnife.bind(this);
        if (tabKey.equals("hos")) {
            // Clearing first means a repeated onCreate() does not append a second copy. Each bean
            // is copied field by field, so taps never touch the shared objects before confirm.
            hosItems.clear();
            for (int i = 0; i < HospitalListActivity.itemFilterBeanListHos.size(); i++) {
                ItemFilterBean itemBean = new ItemFilterBean();
                itemBean.setValue(HospitalListActivity.itemFilterBeanListHos.get(i).getValue());
                itemBean.setChecked(HospitalListActivity.itemFilterBeanListHos.get(i).isChecked());
                itemBean.setName(HospitalListActivity.itemFilterBeanListHos.get(i).getName());
                itemBean.setType(HospitalListActivity.itemFilterBeanListHos.get(i).getType());
                hosItems.add(itemBean);
            }
            adapter = new ItemFilterAdapter(R.layout.item_popup, hosItems);
            // Single choice: the tapped position is checked, every other item is unchecked, then
            // the whole grid redraws. Example: tapping position 2 of 4 leaves only index 2 checked
            // and sets selectedName and selectedValue from it.
            adapter.setOnItemChildClickListener((adapter1, view, position) -> {
                for (int i = 0; i < hosItems.size(); i++) {
                    if (i == position) {
                        hosItems.get(i).setChecked(true);
                        selectedName = hosItems.get(i).getName();
                        selectedValue = hosItems.get(i).getValue();
                    } else {
                        hosItems.get(i).setChecked(false);
                    }
                }
                adapter.notifyDataSetChanged();
            });
        } else {
            // Any tabType other than 1 falls to the method list here, including 0 when tabKey is
            // not "hos".
            if (tabType == 1) {
                titleItems.clear();
                for (int i = 0; i < DoctorListActivity.itemFilterTitle.size(); i++) {
                    ItemFilterBean itemBean = new ItemFilterBean();
                    itemBean.setValue(DoctorListActivity.itemFilterTitle.get(i).getValue());
                    itemBean.setChecked(DoctorListActivity.itemFilterTitle.get(i).isChecked());
                    itemBean.setName(DoctorListActivity.itemFilterTitle.get(i).getName());
                    itemBean.setType(DoctorListActivity.itemFilterTitle.get(i).getType());
                    titleItems.add(itemBean);
                }
                adapter = new ItemFilterAdapter(R.layout.item_popup, titleItems);
                adapter.setOnItemChildClickListener((adapter1, view, position) -> {
                    for (int i = 0; i < titleItems.size(); i++) {
                        if (i == position) {
                            titleItems.get(i).setChecked(true);
                            selectedName = titleItems.get(i).getName();
                            selectedValue = titleItems.get(i).getValue();
                        } else {
                            titleItems.get(i).setChecked(false);
                        }
                    }
                    adapter.notifyDataSetChanged();
                });
            } else {
                methodItems.clear();
                for (int i = 0; i < DoctorListActivity.itemFilterMethod.size(); i++) {
                    ItemFilterBean itemBean = new ItemFilterBean();
                    itemBean.setValue(DoctorListActivity.itemFilterMethod.get(i).getValue());
                    itemBean.setChecked(DoctorListActivity.itemFilterMethod.get(i).isChecked());
                    itemBean.setName(DoctorListActivity.itemFilterMethod.get(i).getName());
                    itemBean.setType(DoctorListActivity.itemFilterMethod.get(i).getType());
                    methodItems.add(itemBean);
                }
                adapter = new ItemFilterAdapter(R.layout.item_popup, methodItems);
                adapter.setOnItemChildClickListener((adapter1, view, position) -> {
                    for (int i = 0; i < methodItems.size(); i++) {
                        if (i == position) {
                            methodItems.get(i).setChecked(true);
                            selectedName = methodItems.get(i).getName();
                            selectedValue = methodItems.get(i).getValue();
                        } else {
                            methodItems.get(i).setChecked(false);
                        }
                    }
                    adapter.notifyDataSetChanged();
                });
            }
        }

        // Three options per row.
        GridLayoutManager linearLayoutManager = new GridLayoutManager(context, 3);
        rvFilter.setLayoutManager(linearLayoutManager);
        rvFilter.setAdapter(adapter);
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
    }

    @Override
    protected void onShow() {
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.activity_filter_tab;
    }

    @OnClick({R.id.reset_btn, R.id.confirm_btn})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // With no callback set, confirm writes nothing back and only reaches dismiss().
            case R.id.confirm_btn:
                if (filterCallback != null) {
                    // The hospital tab reports only a label: the tapped or reset name, or the 全部
                    // literal when neither happened in this instance; unlike the doctor tabs,
                    // selectedName is not refreshed from the checked item.
                    if (tabType == 0) {
                        // Clearing and then adding fresh beans keeps the shared list equal to the
                        // working list without sharing objects, so later taps do not reach it
                        // before the next confirm.
                        HospitalListActivity.itemFilterBeanListHos.clear();
                        for (int i = 0; i < hosItems.size(); i++) {
                            ItemFilterBean itemBean = new ItemFilterBean();
                            itemBean.setValue(hosItems.get(i).getValue());
                            itemBean.setChecked(hosItems.get(i).isChecked());
                            itemBean.setName(hosItems.get(i).getName());
                            itemBean.setType(hosItems.get(i).getType());
                            HospitalListActivity.itemFilterBeanListHos.add(itemBean);
                        }
                        filterCallback.updateFilter(!TextUtils.isEmpty(selectedName) ? selectedName : "全部");
                    } else if (tabType == 1) {
                        DoctorListActivity.itemFilterTitle.clear();
                        for (int i = 0; i < titleItems.size(); i++) {
                            ItemFilterBean itemBean = new ItemFilterBean();
                            itemBean.setValue(titleItems.get(i).getValue());
                            itemBean.setChecked(titleItems.get(i).isChecked());
                            itemBean.setName(titleItems.get(i).getName());
                            itemBean.setType(titleItems.get(i).getType());
                            DoctorListActivity.itemFilterTitle.add(itemBean);
                            // The name and value come from the checked item rather than only the
                            // last tap, so a selection restored from the shared list is reported
                            // even with no tap; if several are checked, the last one wins.
                            if (titleItems.get(i).isChecked()) {
                                selectedValue = titleItems.get(i).getValue();
                                selectedName = titleItems.get(i).getName();
                            }
                        }
                        // A missing name and the 全部 literal both map to the 排序推荐 label, while
                        // selectedValue passes through as is. Example: after reset checks index 0
                        // and that item is named 全部, the callback gets 排序推荐 and a null value.
                        filterCallback.updateFilter(!TextUtils.isEmpty(selectedName) && !selectedName.equals("全部") ? selectedName : "排序推荐", tabType, selectedValue);
                    } else if (tabType == 2) {
                        DoctorListActivity.itemFilterMethod.clear();
                        for (int i = 0; i < methodItems.size(); i++) {
                            ItemFilterBean itemBean = new ItemFilterBean();
                            itemBean.setValue(methodItems.get(i).getValue());
                            itemBean.setChecked(methodItems.get(i).isChecked());
                            itemBean.setName(methodItems.get(i).getName());
                            itemBean.setType(methodItems.get(i).getType());
                            DoctorListActivity.itemFilterMethod.add(itemBean);
                            if (methodItems.get(i).isChecked()) {
                                selectedValue = methodItems.get(i).getValue();
                                selectedName = methodItems.get(i).getName();
                            }
                        }
                        // Same rule as the title tab, with 咨询方式 as the fallback label.
                        filterCallback.updateFilter(!TextUtils.isEmpty(selectedName) && !selectedName.equals("全部") ? selectedName : "咨询方式", tabType, selectedValue);
                    }
                }
                dismiss();
                break;
            // Reset changes only the working list and the selection; nothing is written back or
            // reported until confirm, so dismissing after a reset leaves the shared list as it
            // was.
            case R.id.reset_btn:
                //重置
                if (tabKey.equals("hos")) {
                    // The first option is the default. The hospital tab keeps its value, while the
                    // doctor tabs below set selectedValue to null. On an empty list no branch
                    // runs, and selectedName and selectedValue stay as they were.
                    for (int i = 0; i < hosItems.size(); i++) {
                        if (i == 0) {
                            hosItems.get(i).setChecked(true);
                            selectedName = hosItems.get(i).getName();
                            selectedValue = hosItems.get(i).getValue();
                        } else {
                            hosItems.get(i).setChecked(false);
                        }
                    }
                } else {
                    if (tabType == 1) {
                        for (int i = 0; i < titleItems.size(); i++) {
                            if (i == 0) {
                                titleItems.get(i).setChecked(true);
                                selectedName = titleItems.get(i).getName();
                                selectedValue = null;
                            } else {
                                titleItems.get(i).setChecked(false);
                            }
                        }
                    } else {
                        for (int i = 0; i < methodItems.size(); i++) {
                            if (i == 0) {
                                methodItems.get(i).setChecked(true);
                                selectedName = methodItems.get(i).getName();
                                selectedValue = null;
                            } else {
                                methodItems.get(i).setChecked(false);
                            }
                        }
                    }
                }
                // The checked flags changed in place, so the grid must redraw to show them.
                adapter.notifyDataSetChanged();
                break;
        }
    }

    public void setUpdateFilterCallback(FilterCallback filterCallback) {
        this.filterCallback = filterCallback;
    }

    /**
     * The one-argument form serves the hospital tab (tabType 0) with a label only; the
     * three-argument form serves the doctor tabs and also carries tabType and the selected value,
     * which may be null.
     */
    public interface FilterCallback {
        void updateFilter(String filterName);

        void updateFilter(String name, int tabType, Integer selectedValue);
    }
}
