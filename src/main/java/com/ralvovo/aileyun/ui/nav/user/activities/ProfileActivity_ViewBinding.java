/*
 * Binds ProfileActivity's name, gender, birthday, ID-type and ID-number views by id, and routes
 * clicks on five views to its single onClick, which tells them apart by id. tv_birthday and
 * tv_id_type are both bound fields and click targets, while ll_name, tv_save and left_iv_icon are
 * click targets only. Each clickable view is also kept in its own field so unbind can detach its
 * listener, and a second unbind throws.
 */
package com.ralvovo.aileyun.ui.nav.user.activities;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvovo.aileyun.R;
import com.ralvovo.ileyunlibrary.widget.widget.PreferenceRightDetailView;

public class ProfileActivity_ViewBinding implements Unbinder {
    private ProfileActivity target;

    private View birthdayView;
    private View idTypeView;
    private View nameView;
    private View saveView;
    private View leftIconView;

    @UiThread
    public ProfileActivity_ViewBinding(ProfileActivity target) {
        // Uses the window's decor view as the search root, which covers every view in the
        // activity's window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ProfileActivity_ViewBinding(final ProfileActivity target, View source) {
        this.target = target;

        View view;
        target.etNickName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etNickName'", EditText.class);
        target.rgGender = Utils.findRequiredViewAsType(source, R.id.rg_gender, "field 'rgGender'", RadioGroup.class);
        // One lookup serves both the field and the listener, so the row that shows the birthday is
        // also the one that opens the picker.
        view = Utils.findRequiredView(source, R.id.tv_birthday, "field 'tvBirthday' and method 'onClick'");
        target.tvBirthday = Utils.castView(view, R.id.tv_birthday, "field 'tvBirthday'", PreferenceRightDetailView.class);
        birthdayView = view;
        // Debouncing drops repeat taps that arrive before the last one is handled, so a quick
        // double tap on the row opens one picker, not two.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_id_type, "field 'idType' and method 'onClick'");
        target.idType = Utils.castView(view, R.id.tv_id_type, "field 'idType'", PreferenceRightDetailView.class);
        idTypeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.idEt = Utils.findRequiredViewAsType(source, R.id.et_id, "field 'idEt'", EditText.class);
        view = Utils.findRequiredView(source, R.id.ll_name, "method 'onClick'");
        nameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Rapid repeat taps on save are filtered the same way before they reach onClick and its
        // addMember request.
        view = Utils.findRequiredView(source, R.id.tv_save, "method 'onClick'");
        saveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.left_iv_icon, "method 'onClick'");
        leftIconView = view;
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
        ProfileActivity target = this.target;
        // Nulling target first makes a second unbind throw instead of clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etNickName = null;
        target.rgGender = null;
        target.tvBirthday = null;
        target.idType = null;
        target.idEt = null;

        // Removing each listener releases the closure that holds the activity, so the views no
        // longer reach it.
        birthdayView.setOnClickListener(null);
        birthdayView = null;
        idTypeView.setOnClickListener(null);
        idTypeView = null;
        nameView.setOnClickListener(null);
        nameView = null;
        saveView.setOnClickListener(null);
        saveView = null;
        leftIconView.setOnClickListener(null);
        leftIconView = null;
    }
}
