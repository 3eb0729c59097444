/*
 * Binds IndexFragment's view fields to views found by id in an inflated layout and sends clicks on
 * nine views to the fragment's single onClick(View). The constructor must run after the layout
 * exists: each lookup fails with an exception if an id is missing or has the wrong type. Every
 * clickable view is also kept in a private field here, so unbind can detach its listener after
 * clearing the fragment's own fields. unbind works once; the target field doubles as the "still
 * bound" flag. The index_msg view is wired for clicks only and gets no field in the fragment.
 */
package com.ralvovo.aileyun.ui.nav.home;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvovo.aileyun.R;
import com.ralvovo.ileyunlibrary.widget.tablayout.SlidingTabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class IndexFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind reads it as its guard, so a second call fails.
   */
  private IndexFragment target;

  /**
   * These private View fields exist only so unbind can remove each click listener; the fragment
   * keeps its own typed references to the same views.
   */
  private View indexSearchEtView;

  private View reversationView;

  private View askDoctorView;

  private View quickAskView;

  private View tubeView;

  private View hosView;

  private View diaryView;

  private View drugView;

  private View indexMsgView;

  @UiThread
  public IndexFragment_ViewBinding(IndexFragment target, View source) {
    this.target = target;

    // Reused for each clickable view: looked up once, then both cast into a fragment field and
    // given a listener.
    View view;
    // Throws if R.id.sm_scroll is absent or not a SmartRefreshLayout; the quoted text names the
    // field in that error message.
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.sm_scroll, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.slidingTabLayout = Utils.findRequiredViewAsType(source, R.id.news_tab, "field 'slidingTabLayout'", SlidingTabLayout.class);
    // Done in two steps, untyped lookup then castView, because the same view object is needed both
    // for the listener and for the EditText field.
    view = Utils.findRequiredView(source, R.id.index_search_et, "field 'indexSearchEt' and method 'onClick'");
    target.indexSearchEt = Utils.castView(view, R.id.index_search_et, "field 'indexSearchEt'", EditText.class);
    indexSearchEtView = view;
    // Every listener here forwards to target.onClick(v), so the fragment has to tell them apart by
    // v.getId(); the debouncing base class drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Uses the constructor parameter, not this.target, so it keeps working on its own; unbind
        // removes the listener rather than relying on that field.
        target.onClick(v);
      }
    });
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", AutoHeightViewPager.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.knowledge_rv_recommend, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.reversation, "field 'reversation' and method 'onClick'");
    target.reversation = Utils.castView(view, R.id.reversation, "field 'reversation'", LinearLayout.class);
    reversationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.reversation_img = Utils.findRequiredViewAsType(source, R.id.reversation_img, "field 'reversation_img'", ImageView.class);
    target.reversation_text = Utils.findRequiredViewAsType(source, R.id.reversation_text, "field 'reversation_text'", TextView.class);
    target.reversation_text_hint = Utils.findRequiredViewAsType(source, R.id.reversation_text_hint, "field 'reversation_text_hint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ask_doctor, "field 'ask_doctor' and method 'onClick'");
    target.ask_doctor = Utils.castView(view, R.id.ask_doctor, "field 'ask_doctor'", LinearLayout.class);
    askDoctorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ask_doctor_img = Utils.findRequiredViewAsType(source, R.id.ask_doctor_img, "field 'ask_doctor_img'", ImageView.class);
    target.ask_doctor_text = Utils.findRequiredViewAsType(source, R.id.ask_doctor_text, "field 'ask_doctor_text'", TextView.class);
    target.ask_doctor_text_hint = Utils.findRequiredViewAsType(source, R.id.ask_doctor_text_hint, "field 'ask_doctor_text_hint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.quick_ask, "field 'quick_ask' and method 'onClick'");
    target.quick_ask = Utils.castView(view, R.id.quick_ask, "field 'quick_ask'", LinearLayout.class);
    quickAskView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.quick_ask_img = Utils.findRequiredViewAsType(source, R.id.quick_ask_img, "field 'quick_ask_img'", ImageView.class);
    target.quick_ask_text = Utils.findRequiredViewAsType(source, R.id.quick_ask_text, "field 'quick_ask_text'", TextView.class);
    target.quick_ask_text_hint = Utils.findRequiredViewAsType(source, R.id.quick_ask_text_hint, "field 'quick_ask_text_hint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tube, "field 'tube' and method 'onClick'");
    target.tube = Utils.castView(view, R.id.tube, "field 'tube'", CardView.class);
    tubeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tube_img = Utils.findRequiredViewAsType(source, R.id.tube_img, "field 'tube_img'", ImageView.class);
    target.tube_text = Utils.findRequiredViewAsType(source, R.id.tube_text, "field 'tube_text'", TextView.class);
    view = Utils.findRequiredView(source, R.id.hos, "field 'hos' and method 'onClick'");
    target.hos = Utils.castView(view, R.id.hos, "field 'hos'", CardView.class);
    hosView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.unit_img = Utils.findRequiredViewAsType(source, R.id.unit_img, "field 'unit_img'", ImageView.class);
    target.unit_text = Utils.findRequiredViewAsType(source, R.id.unit_text, "field 'unit_text'", TextView.class);
    view = Utils.findRequiredView(source, R.id.diary, "field 'diary' and method 'onClick'");
    target.diary = Utils.castView(view, R.id.diary, "field 'diary'", CardView.class);
    diaryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.diary_img = Utils.findRequiredViewAsType(source, R.id.diary_img, "field 'diary_img'", ImageView.class);
    target.diary_text = Utils.findRequiredViewAsType(source, R.id.diary_text, "field 'diary_text'", TextView.class);
    view = Utils.findRequiredView(source, R.id.drug, "field 'drug' and method 'onClick'");
    target.drug = Utils.castView(view, R.id.drug, "field 'drug'", CardView.class);
    drugView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.drug_img = Utils.findRequiredViewAsType(source, R.id.drug_img, "field 'drug_img'", ImageView.class);
    target.drug_text = Utils.findRequiredViewAsType(source, R.id.drug_text, "field 'drug_text'", TextView.class);
    target.unread_dot = Utils.findRequiredViewAsType(source, R.id.unread_dot, "field 'unread_dot'", TextView.class);
    // index_msg is bound only for its click, so the lookup text names just the method and there is
    // no cast or fragment field.
    view = Utils.findRequiredView(source, R.id.index_msg, "method 'onClick'");
    indexMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Call once, when the fragment's views are going away; overriding classes must call through to
   * this method.
   */
  @Override
  @CallSuper
  public void unbind() {
    IndexFragment target = this.target;
    // A second unbind lands here, because the field below is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fragment fields so that the guard above trips on any later call.
    this.target = null;

    // Nulling the fragment's view fields stops it from holding the old view hierarchy after
    // unbind.
    target.smartRefreshLayout = null;
    target.slidingTabLayout = null;
    target.indexSearchEt = null;
    target.mViewPager = null;
    target.mRecyclerView = null;
    target.reversation = null;
    target.reversation_img = null;
    target.reversation_text = null;
    target.reversation_text_hint = null;
    target.ask_doctor = null;
    target.ask_doctor_img = null;
    target.ask_doctor_text = null;
    target.ask_doctor_text_hint = null;
    target.quick_ask = null;
    target.quick_ask_img = null;
    target.quick_ask_text = null;
    target.quick_ask_text_hint = null;
    target.tube = null;
    target.tube_img = null;
    target.tube_text = null;
    target.hos = null;
    target.unit_img = null;
    target.unit_text = null;
    target.diary = null;
    target.diary_img = null;
    target.diary_text = null;
    target.drug = null;
    target.drug_img = null;
    target.drug_text = null;
    target.unread_dot = null;

    // Each anonymous listener holds the fragment, so it is detached before the saved view
    // reference is dropped.
    indexSearchEtView.setOnClickListener(null);
    indexSearchEtView = null;
    reversationView.setOnClickListener(null);
    reversationView = null;
    askDoctorView.setOnClickListener(null);
    askDoctorView = null;
    quickAskView.setOnClickListener(null);
    quickAskView = null;
    tubeView.setOnClickListener(null);
    tubeView = null;
    hosView.setOnClickListener(null);
    hosView = null;
    diaryView.setOnClickListener(null);
    diaryView = null;
    drugView.setOnClickListener(null);
    drugView = null;
    indexMsgView.setOnClickListener(null);
    indexMsgView = null;
  }
}
