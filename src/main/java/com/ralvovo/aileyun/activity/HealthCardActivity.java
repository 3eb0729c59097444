package com.ralvovo.aileyun.activity;

import android.os.Bundle;

import com.ralvovo.aileyun.R;

/**
 * The older screen for the user's health card at the bound hospital. Only its launch is in the first commit
 * (the home function list's entry, its title in "name"), so it shows that title alone.
 */
public class HealthCardActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.empty_view);
        showCustomView("TOPTITLE", getIntent().getStringExtra("name"), true, false, true);
    }
}
