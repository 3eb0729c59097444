/*
 * Order list screen. It sets up a vertical list with a divider and an OrderAdapter over the orders
 * list, and opens the order detail screen when any row is tapped. The title comes from the "name"
 * extra passed to show, and back-icon clicks finish the activity.
 */
package com.ralvovo.aileyun.ui.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralvovo.aileyun.R;
import com.ralvovo.aileyun.adapter.MyDividerItemDecoration;
import com.ralvovo.aileyun.base.BackActivity;
import com.ralvovo.aileyun.bean.OrderBean;
import com.ralvovo.aileyun.bean.OrderEntity;
import com.ralvovo.ileyunlibrary.widget.widget.empty.EmptyLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单列表
 */
public class OrderListActivity extends BackActivity implements View.OnClickListener, BaseQuickAdapter.OnItemClickListener {

	@BindView(R.id.voucher_rv)
	RecyclerView voucherRv;
	@BindView(R.id.error_layout)
	EmptyLayout emptyLayout;
	private String title;

	private OrderAdapter adapter;
	private List<OrderBean> beans = new ArrayList<>();
	/**
	 * Passed to the adapter as its data in initWidget.
	 */
	private List<OrderEntity> orders = new ArrayList<>();

	public static void show(Context c, String name) {
		Intent intent = new Intent(c, OrderListActivity.class);
		intent.putExtra("name", name);
		c.startActivity(intent);
	}

	@Override
	protected String getTitleRes() {
		return title;
	}

	@Override
	protected boolean initBundle(Bundle bundle) {
		// Leaves title unset when the bundle is missing or its "name" value is empty, instead of
		// overwriting it with an empty string.
		if (bundle != null && !TextUtils.isEmpty(bundle.getString("name"))) {
			title = bundle.getString("name");
		}
		return super.initBundle(bundle);
	}

	@Override
	protected void initData() {
		super.initData();
	}

	@Override
	protected void initWidget() {
		super.initWidget();
		// content_order inflates order rows and head_baike inflates headers; the head layout must
		// hold baike_item_header, which convertHead writes to.
		adapter = new OrderAdapter(R.layout.content_order, R.layout.head_baike, orders);
		LinearLayoutManager llm = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
		voucherRv.setLayoutManager(llm);
		final MyDividerItemDecoration dividerItemDecoration = new MyDividerItemDecoration(this, DividerItemDecoration.VERTICAL, true);
		// The custom drawable is set before the decoration is added to the list.
		dividerItemDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.shape_divide_line_5));
		voucherRv.addItemDecoration(dividerItemDecoration);
		// Every row position opens the detail screen with the same fixed title; position is not
		// passed on.
		adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
				OrderDetailActivity.show(OrderListActivity.this,"订单详情");//跳转订单详情页面
			}
		});
		emptyLayout.setErrorType(3);
		// The adapter is attached last, after the layout manager and the decoration are in place.
		voucherRv.setAdapter(adapter);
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
	protected int getContentView() {
		return R.layout.activity_order_list;
	}

	/**
	 * Only the left icon id is handled; clicks from any other view do nothing.
	 */
	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.left_iv_icon) {
			finish();
		}
	}

	@Override
	public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
		ToastUtils.showShort(position+"");
		
	}
}
