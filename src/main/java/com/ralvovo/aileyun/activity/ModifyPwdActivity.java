/*
 * Changes the user's password. A tap sends the old and new text through JDHttpClient and shows the
 * loading view until the answer arrives. On success it toasts and closes the screen; otherwise it
 * toasts the server's message and stays.
 */
package com.ralvovo.aileyun.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.alibaba.fastjson.TypeReference;
import com.ralvovo.aileyun.R;
import com.ralvovo.aileyun.bean.BaseBean;
import com.ralvovo.aileyun.http.JDHttpClient;
import com.ralvovo.aileyun.http.JDHttpResponseHandler;

/**
 * 修改密码: the old password and the new one, changed on the server (SettingsActivity opens it).
 */
public class ModifyPwdActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_pwd);
        showCustomView("TOPTITLE", "修改密码", true, false, true);
        final EditText etOld = findViewById(R.id.et_old_pwd);
        final EditText etNew = findViewById(R.id.et_new_pwd);
        // The fields are read when the button is tapped, so the request carries whatever was typed
        // last; nothing is checked here, so empty fields are sent as empty strings.
        findViewById(R.id.tv_modify_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoadingView();
                // The anonymous TypeReference subclass keeps the full type BaseBean<String> at run
                // time, so the answer can be read with its typed data.
                JDHttpClient.getInstance().requestModifyPwd(ModifyPwdActivity.this, etOld.getText().toString(),
                        etNew.getText().toString(), new JDHttpResponseHandler<String>(new TypeReference<BaseBean<String>>() {
                        }) {
                            @Override
                            public void onRequestCallback(BaseBean<String> result) {
                                // The loading view is hidden before either branch, so after a
                                // failed change the screen is usable again for another try.
                                dismissLoadingView();
                                if (result.isSuccess()) {
                                    showToast("密码修改成功");
                                    finish();
                                } else {
                                    showToast(result.getMessage());
                                }
                            }
                        });
            }
        });
    }
}
