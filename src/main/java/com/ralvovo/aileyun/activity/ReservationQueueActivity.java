/*
 * Shows a pull-to-refresh list of reservation queue entries in which at most one entry is
 * selected. onCreate binds the views, sets the refresh color and title bar, and sends clicks on
 * the title's right text to onClick. initViews then seeds the list with four placeholder entries,
 * the first one selected, and attaches the adapter with load-more and item-click listeners. Item
 * clicks change the checked flag on the beans the adapter was given and then redraw the list.
 */
package com.ralvovo.aileyun.activity;

import android.graphics.Color;
import android.os.Bundle;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralvovo.aileyun.R;
import com.ralvovo.aileyun.adapter.ReservationOrderAdapter;
import com.ralvovo.aileyun.bean.ReservationOrderBean;

import java.util.ArrayList;
import java.util.List;

public class ReservationQueueActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener, BaseQuickAdapter.OnItemClickListener {
    @BindView(R.id.reservation_rv)
    RecyclerView reservation_rv;
    @BindView(R.id.swipe_reservation_order)
    SwipeRefreshLayout mSwipeRefreshLayout;

    private ReservationOrderAdapter mAdapter;

    /**
     * Paging and mode fields; nothing in the code shown here reads them.
     */
    private int pageSize = 10;
    private int curPage = 1;
    private int mCurrentCounter = 0;
    private int delayMillis = 1000;
    private boolean isFirstTime = true;
    private boolean isLoadMore = false;
    private boolean isEdit=true;
    private int totalPage=0;
    private List<ReservationOrderBean> reservationOrderList = new ArrayList<>();
    private int type;
    private TextView tv;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reservation_queue);
        ButterKnife.bind(this);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        showCustomView("TOPTITLE", "排队叫号", true, false, true);
        tv = (TextView) findViewById(R.id.right_text_tv);
        tv.setOnClickListener(this);
        initViews();
        initDataSource();
    }

    @Override
    protected void initDataSource() {

    }

    private void initViews() {
        // Four placeholder beans are created and only the first is checked, so the list opens with
        // one selection.
        for (int i = 0; i < 4; i++) {
            ReservationOrderBean reservationOrderBean = new ReservationOrderBean();
            if (i == 0) {
                reservationOrderBean.setChecked(true);
            } else {
                reservationOrderBean.setChecked(false);
            }
            reservationOrderList.add(reservationOrderBean);
        }
        mAdapter = new ReservationOrderAdapter(ReservationQueueActivity.this, reservationOrderList);
        // Load-more is tied to reservation_rv so the adapter can tell when that list is scrolled
        // to its end.
        mAdapter.setOnLoadMoreListener(this, reservation_rv);
        mAdapter.openLoadAnimation(1);
        mAdapter.setOnItemClickListener(this);
        // Entries are laid out vertically, one per row.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
       reservation_rv.setLayoutManager(linearLayoutManager);
        reservation_rv.setAdapter(mAdapter);
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMoreRequested() {
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    // Example: entry 0 is checked and entry 2 is tapped, so 2 becomes checked and the loop then
    // clears 0. Tapping 2 again unchecks it and leaves nothing checked.
    if(!reservationOrderList.get(position).isChecked()){
        reservationOrderList.get(position).setChecked(true);
    }else {
        reservationOrderList.get(position).setChecked(false);
    }
        for (int i=0;i<reservationOrderList.size();i++){
            if (i!=position){
                reservationOrderList.get(i).setChecked(false);
            }
        }
        // The whole list is redrawn because up to two rows change.
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        List<ReservationOrderBean> list=new ArrayList<>();
        switch (v.getId()) {
            // Tapping the title bar's right text runs the same path as a pull-to-refresh.
            case R.id.right_text_tv:
                onRefresh();
                break;
        }
    }
}
