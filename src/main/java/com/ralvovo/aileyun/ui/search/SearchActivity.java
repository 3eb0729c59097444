/*
 * Hosts search: show starts it with no extras, and initWidget places a new SearchFragment into the
 * fl_content container after the base widget setup.
 */
package com.ralvovo.aileyun.ui.search;

import android.content.Context;
import android.content.Intent;

import com.ralvovo.aileyun.R;
import com.ralvovo.ileyunlibrary.base.BaseActivity;

public class SearchActivity extends BaseActivity {
    /**
     * Needs no extras, because the fragment keeps all of the search state.
     */
    public static void show(Context context) {
        Intent starter = new Intent(context, SearchActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_search;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        addFragment(R.id.fl_content,new SearchFragment());
    }
}
