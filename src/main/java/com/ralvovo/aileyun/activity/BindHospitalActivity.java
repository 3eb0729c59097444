package com.ralvovo.aileyun.activity;

import android.os.Bundle;

import com.ralvovo.aileyun.R;

/**
 * The older screen for binding the user to a hospital. Only its launch is in the first commit
 * (the home function list's entry, its title in "name"), so it shows that title alone.
 */
public class BindHospitalActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.empty_view);
        showCustomView("TOPTITLE", getIntent().getStringExtra("name"), true, false, true);
    }
}
