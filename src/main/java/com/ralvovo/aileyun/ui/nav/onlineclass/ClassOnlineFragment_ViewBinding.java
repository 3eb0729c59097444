package com.ralvovo.aileyun.ui.nav.onlineclass;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.ralvovo.aileyun.R;
import com.ralvovo.ileyunlibrary.widget.widget.empty.EmptyLayout;
import com.youth.banner.Banner;

public class ClassOnlineFragment_ViewBinding implements Unbinder {
  private ClassOnlineFragment target;

  private View rightImgView;

  @UiThread
  public ClassOnlineFragment_ViewBinding(final ClassOnlineFragment target, View source) {
    this.target = target;

    View view;
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.id_class_content, "field 'viewPager'", ViewPager.class);
    target.mTableLayout = Utils.findRequiredViewAsType(source, R.id.id_class_tab, "field 'mTableLayout'", TabLayout.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'emptyLayout'", EmptyLayout.class);
    target.searchEt = Utils.findRequiredViewAsType(source, R.id.index_search_et, "field 'searchEt'", EditText.class);
    target.bannerView = Utils.findRequiredViewAsType(source, R.id.banner, "field 'bannerView'", Banner.class);
    target.morezhiboTv = Utils.findRequiredViewAsType(source, R.id.more_zhibo, "field 'morezhiboTv'", TextView.class);
    target.zhibo_rv = Utils.findRequiredViewAsType(source, R.id.zhibo_rv, "field 'zhibo_rv'", RecyclerView.class);
    target.good_class_rv = Utils.findRequiredViewAsType(source, R.id.good_class_rv, "field 'good_class_rv'", RecyclerView.class);
    target.recommend_rv = Utils.findRequiredViewAsType(source, R.id.recommend_rv, "field 'recommend_rv'", RecyclerView.class);
    target.class_fm_rv = Utils.findRequiredViewAsType(source, R.id.class_fm_rv, "field 'class_fm_rv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.right_img, "method 'onClick'");
    rightImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassOnlineFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.viewPager = null;
    target.mTableLayout = null;
    target.emptyLayout = null;
    target.searchEt = null;
    target.bannerView = null;
    target.morezhiboTv = null;
    target.zhibo_rv = null;
    target.good_class_rv = null;
    target.recommend_rv = null;
    target.class_fm_rv = null;

    rightImgView.setOnClickListener(null);
    rightImgView = null;
  }
}
