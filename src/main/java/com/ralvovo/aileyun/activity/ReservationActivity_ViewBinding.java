/*
 * Wires ReservationActivity to its layout. It finds the reservation detail rows and four
 * checkboxes by id, stores them in the activity's fields, and sends clicks on the submit button to
 * submit(). Lookup starts at the window's decor view when no root view is given. unbind clears
 * every field and the submit listener, and it throws if called a second time.
 */
package com.ralvovo.aileyun.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvovo.aileyun.R;
import com.ralvovo.aileyun.widget.PreferenceRightDetailView;

public class ReservationActivity_ViewBinding implements Unbinder {
  private ReservationActivity target;

  /**
   * Only the submit button carries a listener, so it is the only view kept for unbinding.
   */
  private View submitBtnView;

  @UiThread
  public ReservationActivity_ViewBinding(ReservationActivity target) {
    // The activity's content view must already be set, because the search starts at the decor
    // view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReservationActivity_ViewBinding(final ReservationActivity target, View source) {
    this.target = target;

    View view;
    // A missing id fails at once with the quoted field name, and the view is cast to the stated
    // class.
    target.itemDoctor = Utils.findRequiredViewAsType(source, R.id.item_reservation_doctor, "field 'itemDoctor'", PreferenceRightDetailView.class);
    target.itemReservationType = Utils.findRequiredViewAsType(source, R.id.item_reservation_type, "field 'itemReservationType'", PreferenceRightDetailView.class);
    // The department and category rows are bound as plain RelativeLayouts, while the other rows
    // are PreferenceRightDetailView. Because the cast checks the class, the layout must use
    // matching view types.
    target.itemReservationDepartment = Utils.findRequiredViewAsType(source, R.id.item_reservation_department, "field 'itemReservationDepartment'", RelativeLayout.class);
    target.itemReservationCategory = Utils.findRequiredViewAsType(source, R.id.item_reservation_category, "field 'itemReservationCategory'", RelativeLayout.class);
    target.itemReservationTime = Utils.findRequiredViewAsType(source, R.id.item_reservation_time, "field 'itemReservationTime'", PreferenceRightDetailView.class);
    target.itemReservationProgram = Utils.findRequiredViewAsType(source, R.id.item_reservation_program, "field 'itemReservationProgram'", PreferenceRightDetailView.class);
    target.itemReservationHospital = Utils.findRequiredViewAsType(source, R.id.item_reservation_hospital, "field 'itemReservationHospital'", PreferenceRightDetailView.class);
    target.cbMale = Utils.findRequiredViewAsType(source, R.id.cb_sex_male, "field 'cbMale'", CheckBox.class);
    target.cbFemale = Utils.findRequiredViewAsType(source, R.id.cb_sex_female, "field 'cbFemale'", CheckBox.class);
    target.cbNormal = Utils.findRequiredViewAsType(source, R.id.cb_normal, "field 'cbNormal'", CheckBox.class);
    target.cbInnormal = Utils.findRequiredViewAsType(source, R.id.cb_innormal, "field 'cbInnormal'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'submit'");
    submitBtnView = view;
    // The debouncing listener ignores a repeat tap before the first one is handled, so submit()
    // runs once per tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ReservationActivity target = this.target;
    // A second unbind finds the target already null and throws instead of clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemDoctor = null;
    target.itemReservationType = null;
    target.itemReservationDepartment = null;
    target.itemReservationCategory = null;
    target.itemReservationTime = null;
    target.itemReservationProgram = null;
    target.itemReservationHospital = null;
    target.cbMale = null;
    target.cbFemale = null;
    target.cbNormal = null;
    target.cbInnormal = null;

    // Detaching the listener stops the button from holding the activity through the anonymous
    // listener.
    submitBtnView.setOnClickListener(null);
    submitBtnView = null;
  }
}
