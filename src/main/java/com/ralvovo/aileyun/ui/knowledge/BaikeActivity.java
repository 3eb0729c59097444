/*
 * Shows a four-column grid of articles grouped under section headers, all loaded in one request,
 * and opens an article's web page when an item is tapped. show() passes a name that becomes the
 * title. initWidget binds the adapter to the shared sectionEntities list. initData later fills
 * that same list and notifies the adapter, so the adapter must exist before the response arrives.
 * A tap on an item cell requests that article's detail by id and, if the detail has a link, hands
 * the link to WebCommonActivity.
 */
package com.ralvovo.aileyun.ui.knowledge;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralvovo.aileyun.R;
import com.ralvovo.aileyun.api.PatientApi;
import com.ralvovo.aileyun.base.BackActivity;
import com.ralvovo.aileyun.bean.BaikeBean;
import com.ralvovo.aileyun.bean.BaikeSectionEntity;
import com.ralvovo.aileyun.web.WebCommonActivity;
import com.ralvovo.ileyunlibrary.bean.ArticleEntity;
import com.ralvovo.ileyunlibrary.http.ResponseCallback;
import com.ralvovo.ileyunlibrary.http.ResponseObserver;
import com.ralvovo.ileyunlibrary.widget.widget.empty.EmptyLayout;

import com.ralvovo.ileyunlibrary.util.AppLogger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Headers;
import okhttp3.HttpUrl;

public class BaikeActivity extends BackActivity implements View.OnClickListener, BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.baike_rv)
    RecyclerView baikeRv;
    @BindView(R.id.error_layout)
    EmptyLayout emptyLayout;
    /**
     * Stays null when no non-empty "name" extra arrives, and getTitleRes then returns null.
     */
    private String title;
    private List<BaikeBean> baikeBeans = new ArrayList<>();
    /**
     * Flat list the adapter reads directly: each header entry is followed by the item entries of
     * its group, and click positions index into it.
     */
    private List<BaikeSectionEntity> sectionEntities = new ArrayList<>();
    private BaikeAdapter adapter;

    /**
     * The name travels as the "name" extra, which initBundle reads back as the title.
     */
    public static void show(Context context, String name) {
        Intent intent = new Intent(context, BaikeActivity.class);
        intent.putExtra("name", name);
        context.startActivity(intent);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_baike;
    }

    @Override
    protected String getTitleRes() {
        return title;
    }

    @Override
    protected int getLeftIconRes() {
        return R.mipmap.back_arrow;
    }

    @Override
    protected View.OnClickListener getIconClickListener() {
        return this;
    }

    @Override
    protected boolean initBundle(Bundle bundle) {
        // An empty string is treated like a missing name and leaves title unset.
        if (bundle != null && !TextUtils.isEmpty(bundle.getString("name"))) {
            title = bundle.getString("name");
        }
        return super.initBundle(bundle);
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        // The adapter keeps this same list instance, so appending to it and calling
        // notifyDataSetChanged is enough to show new rows.
        adapter = new BaikeAdapter(R.layout.content_baike, R.layout.head_baike, sectionEntities);
        adapter.setOnItemClickListener(this);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4);
        baikeRv.setLayoutManager(gridLayoutManager);
        baikeRv.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        super.initData();
        PatientApi.getInstance(this);
        PatientApi.getGroupCmsArticle(new ResponseObserver(new ResponseCallback() {
            @Override
            public void onComplete() {
            }

            @Override
            public void onSucess(Integer code, Headers headers, String body, HttpUrl response) {
                // OrderedField keeps the object's keys in response order, so sections appear in
                // the order the server sends them.
                JSONObject jsonObject = JSON.parseObject(body, Feature.OrderedField);
                // For {"A":[x,y],"B":[z]} the list becomes header A, x, y, header B, z, at
                // positions 0 to 4.
                for (String key : jsonObject.keySet()) {
                    BaikeSectionEntity baikeSectionEntity = new BaikeSectionEntity(true, key);
                    sectionEntities.add(baikeSectionEntity);
                    List<BaikeBean> list = JSON.parseArray(jsonObject.getString(key), BaikeBean.class);
                    for (int i = 0; i < list.size(); i++) {
                        BaikeBean baikeBean = list.get(i);
                        BaikeSectionEntity baikeSectionEntitys = new BaikeSectionEntity(baikeBean);
                        sectionEntities.add(baikeSectionEntitys);
                    }
                }
                // Appends to whatever is already in the list, so a repeated load would duplicate
                // every section.
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFault(String msg) {
                // A failed list request is only logged; the grid stays empty.
                AppLogger.e(msg);
            }
        }, this, true), "SGBK");
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // getIconClickListener returns this activity, so the left icon lands here and closes
            // the screen.
            case R.id.left_iv_icon:
                this.finish();
                break;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

        // Header rows carry no article, so taps on them do nothing.
        if (!sectionEntities.get(position).isHeader) {
            PatientApi.getInstance(this);
            PatientApi.getCmsDetail(new ResponseObserver(new ResponseCallback() {
                @Override
                public void onComplete() {
                }

                @Override
                public void onSucess(Integer code, Headers headers, String body, HttpUrl response) {
                    // Nothing opens unless the detail parses and has a non-empty hrefUrl.
                    ArticleEntity articleEntity = JSON.parseObject(body, ArticleEntity.class);
                    if (articleEntity != null && !TextUtils.isEmpty(articleEntity.getHrefUrl())) {
                        Map<String, Object> map = new HashMap<>();
                        map.clear();
                        // The web screen gets the link and title, hides share and collect, and
                        // asks for the token to be sent.
                        map.put("url", articleEntity.getHrefUrl());
                        map.put("name", articleEntity.getTitle());
                        map.put("isShowShare", false);
                        map.put("isShowCollect", false);
                        map.put("isTokenNeeded", true);
                        WebCommonActivity.show(BaikeActivity.this, map);
                    }
                }

                // Detail request failures are not logged or shown, unlike failures of the list
                // request.
                @Override
                public void onFault(String msg) {
                }

            }, this, false), sectionEntities.get(position).t.getId().toString());

        }
    }
}
