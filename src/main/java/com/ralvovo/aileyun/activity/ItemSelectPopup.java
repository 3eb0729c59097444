/*
 * Shows a full-width dropdown list whose rows come from an OnGetData callback. setOnData pulls the
 * objects through onArrayList, initDatasource turns each one into a one-key map that the
 * SimpleAdapter reads, and tapping a row hands its position and the same list back through
 * onDataCallBack. The adapter is built once in the constructor over hoslist, so every later
 * refresh must change that list in place rather than replace it.
 */
package com.ralvovo.aileyun.activity;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.SimpleAdapter;

import com.ralvovo.aileyun.R;
import com.ralvovo.ileyunlibrary.bean.HospitalBean;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 医院分类下拉框
 */

public class ItemSelectPopup extends PopupWindow implements AdapterView.OnItemClickListener {

    private Activity mActivity;
    private SimpleAdapter adapter;
    /**
     * The single map key "abbreviation" is shown in the row view hositem_tv; from and to must stay
     * the same length and order.
     */
    private String[] from = {"abbreviation"};
    private int[] to = {R.id.hositem_tv};
    private ArrayList<Object> dataList = new ArrayList<>();
    /**
     * Backing list of the adapter created in initView; swapping in a new list object would leave
     * the adapter showing the old one.
     */
    private ArrayList<HashMap<String, String>> hoslist = new ArrayList<>();
    OnGetData mOnGetData;

    public ItemSelectPopup(Activity activity) {
        super(activity);
        this.mActivity = activity;
        initView(activity);
    }
    private void initView(Context context) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.activity_item_select_popup, null);
        setContentView(inflate);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setTouchable(true);
        getContentView().setFocusableInTouchMode(true);
        getContentView().setFocusable(true);
        setBackgroundDrawable(null);
        ListView select_lv = (ListView) inflate.findViewById(R.id.lv_selected);
        adapter = new SimpleAdapter(mActivity, hoslist, R.layout.hoslist, from, to);
        select_lv.setAdapter(adapter);
        select_lv.setOnItemClickListener(this);
    }
    private void initDatasource() {
        for (int i = 0; i < dataList.size(); i++) {
            // Entries are told apart by their simple class name, compared without case, rather
            // than by instanceof.
            if (dataList.get(i).getClass().getSimpleName().toString().equalsIgnoreCase("HospitalBean")) {
                HashMap<String, String> hos = new HashMap<>();
                hos.put("abbreviation", ((HospitalBean) dataList.get(i)).getAbbreviation());
                hoslist.add(hos);
            } else {
                HashMap<String, String> dis = new HashMap<>();
                // Any other entry must be a string map keyed by its 1-based position: index 0 is
                // read from key "1" and index 2 from key "3"; if that key is absent, toString
                // throws.
                dis.put("abbreviation", ((HashMap<String, String>) dataList.get(i)).get(String.valueOf(i + 1)).toString());
                hoslist.add(dis);
            }
        }
        // Refreshes the list view after hoslist has been rebuilt.
        adapter.notifyDataSetChanged();
    }

    /**
     * 一.在使用的界面调用这个方法，接收数据;
     *
     * @param onGetData 代理对象实例
     */
    public void setOnData(OnGetData onGetData) {
        this.mOnGetData = onGetData;
        if (mOnGetData != null) {
            // The list is read only here, so later changes to the caller's list show up only after
            // another setOnData call.
            dataList = mOnGetData.onArrayList();
            // Clearing first keeps repeated setOnData calls from appending duplicate rows.
            hoslist.clear();
            initDatasource();
        }
    }


    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // Rows are added one per entry in the same order, so the row position is also the index
        // into dataList.
        mOnGetData.onDataCallBack(position, dataList);
    }


    /**
     * 二.定义一个数据传递的代理接口
     */
    public interface OnGetData {
        /**
         * Receives the tapped row position together with the list the rows were built from.
         */
        void onDataCallBack(int position, ArrayList<Object> dataList);
        /**
         * Supplies the objects to display: HospitalBean instances or position-keyed string maps.
         */
        ArrayList<Object> onArrayList();
    }


}
