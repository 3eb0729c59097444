/*
 * Hosts the collection screen. show starts it with a name extra, initBundle keeps that name as the
 * title returned by getTitleRes, and initWidget hands the same name to a FocusCollectFragment
 * placed in the container frame. Back press and the left title-bar icon both just finish the
 * activity.
 */
package com.ralvovo.aileyun.ui.nav.user.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralvovo.aileyun.R;
import com.ralvovo.aileyun.base.BackActivity;
import com.ralvovo.ileyunlibrary.widget.widget.TitleBar;

public class MyCollectActivity extends BackActivity implements View.OnClickListener {
  private FocusCollectFragment focusFragment;
  private String title;
  private FragmentManager fragmentManager;
  @BindView(R.id.back_title_bar)
  TitleBar mTitleBar;

  public static void show(Context context, String name) {
    // A null or empty name starts nothing, so the screen never opens without a title.
    if (TextUtils.isEmpty(name)) {
      return;
    }
    Intent intent = new Intent(context, MyCollectActivity.class);
    intent.putExtra("name", name);
    context.startActivity(intent);
  }


  @Override
  protected String getTitleRes() {
    return title;
  }

  @Override
  protected boolean initBundle(Bundle bundles) {
    title = bundles.getString("name");
    return true;
  }

  @Override
  protected void initData() {
    super.initData();

  }

  @Override
  protected void initWidget() {
    super.initWidget();
    Bundle bundle = new Bundle();
    bundle.putString("name", title);
    // The name is copied into a fresh bundle so the fragment receives the same value the activity
    // shows as its title.
    addFragment(R.id.container_framelayout, FocusCollectFragment.newInstance(bundle));

  }

  @Override
  public void onBackPressed() {
    finish();
  }

  @Override
  protected int getContentView() {
    return R.layout.activity_my_collect;
  }

  @Override
  protected int getLeftIconRes() {
    return R.mipmap.back_arrow;
  }

  @Override
  protected View.OnClickListener getIconClickListener() {
    return this;
  }

  @OnClick({R.id.left_iv_icon})
  @Override
  public void onClick(View v) {
    if (v.getId() == R.id.left_iv_icon) {
      finish();
    }
  }
}
