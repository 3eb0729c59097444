/*
 * Order detail screen, opened through show with a name that becomes its title. It sets the rating
 * bar to 3.5 stars and handles clicks on the back icon and on four action views; each action click
 * shows a short toast carrying its own digit, 1 to 4.
 */
package com.ralvovo.aileyun.ui.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RatingBar;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.ralvovo.aileyun.R;
import com.ralvovo.aileyun.base.BackActivity;

/**
 * 订单详情页面
 */
public class OrderDetailActivity extends BackActivity implements View.OnClickListener{

	@BindView(R.id.rating_bar)
	RatingBar ratingBar;
	private String title;
	
	/**
	 * Stores name as the "name" extra, which initBundle reads back as the title.
	 */
	public static void show(Context c, String name) {
		Intent intent = new Intent(c, OrderDetailActivity.class);
		intent.putExtra("name", name);
		c.startActivity(intent);
	}
	
	@Override
	protected String getTitleRes() {
		return title;
	}
	
	@Override
	protected boolean initBundle(Bundle bundle) {
		// Reads the extra under the same key that show wrote it to.
		title = bundle.getString("name");
		return super.initBundle(bundle);
	}
	
	@Override
	protected void initWidget() {
		super.initWidget();
		
		ratingBar.setRating(3.5f);//设置星级评分
	}
	
	/**
	 * The listener returned here is this activity, whose left_iv_icon case finishes the screen.
	 */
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
		return R.layout.activity_order_detail;
	}
	
	@Override
	@OnClick({R.id.consult_again_tv, R.id.check_tv, R.id.copy, R.id.cancel_tv})
	public void onClick(View v) {
		switch (v.getId()){
			case R.id.left_iv_icon:
				finish();
				break;
			case R.id.consult_again_tv://再次咨询
				ToastUtils.showShort("1");
				break;
			case R.id.check_tv://查看
				ToastUtils.showShort("2");
				break;
			case R.id.copy://复制
				ToastUtils.showShort("3");
				break;
			case R.id.cancel_tv://取消
				ToastUtils.showShort("4");
				break;
		}
	}	

	
}
