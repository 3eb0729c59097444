/*
 * Shows a searchable grid of drugs, titled by the name passed in the launching intent. On start it
 * runs one search with the field's current text, and each edit after that clears the shown list,
 * strips whitespace from the query and searches again. The activity and its adapter share the
 * sections list, so filling or clearing that list changes what the grid shows once the adapter is
 * notified. Replies for any query other than the latest are dropped, so a slow earlier reply
 * cannot overwrite newer results. Tapping a non-header cell opens the drug's detail page in a web
 * screen.
 */
package com.ralvovo.aileyun.ui.drug;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralvovo.aileyun.R;
import com.ralvovo.aileyun.api.PatientApi;
import com.ralvovo.aileyun.base.BackActivity;
import com.ralvovo.aileyun.bean.DrugBean;
import com.ralvovo.aileyun.bean.DrugSectionEntity;
import com.ralvovo.aileyun.web.WebCommonActivity;
import com.ralvovo.ileyunlibrary.http.ResponseCallback;
import com.ralvovo.ileyunlibrary.http.ResponseObserver;
import com.ralvovo.ileyunlibrary.util.KeyboardResizer;
import com.ralvovo.ileyunlibrary.widget.widget.empty.EmptyLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Headers;
import okhttp3.HttpUrl;

public class DrugActivity extends BackActivity implements View.OnClickListener, BaseQuickAdapter.OnItemClickListener,TextWatcher {


    @BindView(R.id.baike_rv)
    RecyclerView baikeRv;
    private DrugAdapter adapter;
    @BindView(R.id.index_search_et)
    EditText etSearch;
    @BindView(R.id.error_layout)
    EmptyLayout emptyLayout;
    private List<DrugBean> drugs = new ArrayList<>();
    private List<DrugSectionEntity> sections = new ArrayList<>();
    private String title;
    /**
     * Holds the last query sent. Each reply compares its own query against this value.
     */
    private String latestQuery;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_iv_icon:
                finish();
                break;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // position indexes sections directly, which works because the adapter was built over this
        // same list. Header rows are ignored, and item rows pass their drug id to the web page.
        if(!sections.get(position).isHeader){
            Map<String,Object> map=new HashMap<>();
            map.put("url","https://clinic.example/consult/#/drugActivityDetails/");
            map.put("id",sections.get(position).t.getId());
            map.put("name","药品详情");
            map.put("isShowShare",false);
            map.put("isShowCollect",false);
            map.put("isTokenNeeded",true);
            WebCommonActivity.show(this,map);
        }



    }

    @Override
    protected boolean initBundle(Bundle bundle) {
        // title stays null if the intent carries no non-empty name, and getTitleRes then returns
        // null.
        if (bundle != null && !TextUtils.isEmpty(bundle.getString("name"))) {
            title = bundle.getString("name");
        }
        return super.initBundle(bundle);
    }

    @Override
    protected int getLeftIconRes() {
        return R.mipmap.back_arrow;
    }

    @Override
    protected String getTitleRes() {
        return title;
    }

    @Override
    protected View.OnClickListener getIconClickListener() {
        return this;
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_drug;
    }

    @Override
    protected void initData() {
        super.initData();
        searchDrugs(etSearch.getText().toString());
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        // The adapter is given the activity's sections list itself, so later clear and addAll
        // calls on that list are what the grid renders.
        adapter = new DrugAdapter(R.layout.content_drug, R.layout.head_baike, sections);
        adapter.setOnItemClickListener(this);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        baikeRv.setLayoutManager(gridLayoutManager);
        baikeRv.setAdapter(adapter);
        // The watcher is attached only after the adapter exists, because afterTextChanged notifies
        // the adapter.
        etSearch.addTextChangedListener(this);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // The old results are cleared and the grid is notified before the request, so stale cells
        // disappear at once.
        sections.clear();
        adapter.notifyDataSetChanged();
        String trim = s.toString();
        // strip all whitespace from the query before searching
        Pattern p = Pattern.compile("\\s*|\t|\r|\n");
        Matcher m = p.matcher(s.toString());
        // For example, " amox 500 " becomes "amox500" before it is sent.
        trim = m.replaceAll("");
        searchDrugs(trim);
        // The keyboard is hidden after every text change, not only on submit.
        KeyboardResizer.hideKeyboard(etSearch);
    }

    private void searchDrugs(String s) {
        // latestQuery is set before the request starts, and the callback compares its captured s
        // against it.
        latestQuery = s;
        PatientApi.getInstance(this).searchArticles(new ResponseObserver(new ResponseCallback() {
            @Override
            public void onSucess(Integer code, Headers headers, String data, HttpUrl response) {
                if (!TextUtils.equals(s, latestQuery)) {
                    return;
                }
                // On an empty reply sections is not refilled, so the grid stays as
                // afterTextChanged left it. The empty layout gets one error type when there are no
                // results and another when results arrive.
                List<DrugBean> drugData = com.alibaba.fastjson.JSON.parseArray(data, DrugBean.class);
                if (drugData == null || drugData.size() == 0) {
                    emptyLayout.setErrorType(3);
                } else {
                    emptyLayout.setErrorType(4);
                    List<DrugSectionEntity> lists = new ArrayList<>();
                    for (int i = 0; i < drugData.size(); i++) {
                        lists.add(new DrugSectionEntity(drugData.get(i)));
                    }
                    sections.clear();
                    sections.addAll(lists);
                    // setNewData receives the same list the adapter already holds, so the adapter
                    // keeps reading the activity's list.
                    adapter.setNewData(sections);
                }

            }

            @Override
            public void onComplete() {

            }

            // A failed request leaves the list and the empty layout unchanged.
            @Override
            public void onFault(String errorMsg) {

            }
        }, DrugActivity.this, true), s);
    }
    /**
     * The name extra set here is the one initBundle reads as the screen title.
     */
    public static void show(Context context, String name) {
        Intent intent = new Intent(context, DrugActivity.class);
        intent.putExtra("name", name);
        context.startActivity(intent);
    }

}
