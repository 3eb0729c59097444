/*
 * Shows a vertical list of articles for one channel and keeps their read and store counts up to
 * date locally. initView builds the adapter over entities, registers for EventBus and handles row
 * clicks; lazyLoadData then requests page data for the channel id in the arguments and appends
 * each article as a row. Tapping an article fetches its detail, opens it in WebCommonActivity with
 * the row index, bumps its read count and records it as openedArticle. ApiResult events carrying
 * that row index then raise or lower its store count. onFailure clears the rows and loads again.
 */
package com.ralvovo.aileyun.ui.nav.home;

import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ralvovo.ileyunlibrary.util.AppLogger;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralvovo.aileyun.R;
import com.ralvovo.aileyun.adapter.IndexSearchAdapter;
import com.ralvovo.aileyun.adapter.MyDividerItemDecoration;
import com.ralvovo.aileyun.api.PatientApi;
import com.ralvovo.aileyun.bean.SectionNormalMultipleEntity;
import com.ralvovo.aileyun.callback.Callback;
import com.ralvovo.aileyun.account.AccountHelper;
import com.ralvovo.aileyun.web.WebCommonActivity;
import com.ralvovo.ileyunlibrary.base.BaseFragment;
import com.ralvovo.ileyunlibrary.bean.ArticleEntity;
import com.ralvovo.ileyunlibrary.http.ResponseCallback;
import com.ralvovo.ileyunlibrary.http.ResponseObserver;
import com.ralvovo.ileyunlibrary.model.ApiResult;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Headers;
import okhttp3.HttpUrl;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RecomArticleFragment extends BaseFragment implements Callback {
    /**
     * With this constructor, viewPager and position stay null.
     */
    public RecomArticleFragment() {
    }

    /**
     * viewPager and position go into plain fields, not into the Bundle like the other values.
     */
    private RecomArticleFragment(AutoHeightViewPager viewPager, Integer position) {
        this.viewPager = viewPager;
        this.position = position;
    }

    /**
     * channel_id is auto-unboxed by putInt, so passing null throws a NullPointerException.
     */
    public static RecomArticleFragment newInstance(Integer channel_id, boolean isIndex, boolean refresh_support, AutoHeightViewPager viewPager, Integer position) {
        final Bundle args = new Bundle();
        args.putInt(KEY_CHANNEL_ID, channel_id);
        args.putBoolean(KEY_REFRESH_SUPPORT, refresh_support);
        args.putBoolean(KEY_IS_INDEX, isIndex);
        final RecomArticleFragment fragment = new RecomArticleFragment(viewPager, position);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onFailure() {
        // Cleared first because lazyLoadData appends; without this the rows would appear twice.
        entities.clear();
        lazyLoadData();
    }

    @Override
    public void onSuccess() {

    }

    private static final String KEY_CHANNEL_ID = "channelId";
    private static final String KEY_TYPE = "type";
    private static final String KEY_REFRESH_SUPPORT = "refresh_support";
    private static final String KEY_IS_INDEX = "is_index";
    private static final String KEY_SEARCH_FLAG = "search_flag";
    /**
     * The same list is handed to the adapter in initView; rows are appended here and then the
     * adapter is notified.
     */
    List<SectionNormalMultipleEntity> entities = new ArrayList<>();
    private IndexSearchAdapter adapter;
    private Integer pageIndex=1;//页数
    private Integer pageSize=20;//条数
    private AutoHeightViewPager viewPager;
    private Integer position;
    /**
     * Last article opened from this list; onMessageEvent ignores rows holding any other object.
     */
    private ArticleEntity openedArticle;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_index_recom_article;
    }

    @BindView(R.id.base_recyclerview)
    RecyclerView mRecyclerView;
    /**
     * Posted 200 ms later on mRecyclerView, so initView must already have bound the view; results
     * are appended, never replacing existing rows.
     */
    @Override
    public void lazyLoadData() {
        mRecyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Called before the static request; its return value is not used.
                PatientApi.getInstance(getActivity());
                PatientApi.getBannerDetail(new ResponseObserver(new ResponseCallback() {
                    @Override
                    public void onComplete() {
                        // Turns lazy loading off once the request finishes, whether or not it
                        // succeeded.
                        setLazyLoadEnabled(false);
                    }

                    @Override
                    public void onSucess(Integer code, Headers raw, String json, HttpUrl extra) {
                        // Each parsed article becomes one TYPE_ARTICLE row in the shared list.
                        List<ArticleEntity> articles = JSON.parseArray(json, ArticleEntity.class);
                        for (ArticleEntity entity : articles) {
                            SectionNormalMultipleEntity entity1 = new SectionNormalMultipleEntity(entity,IndexSearchAdapter.TYPE_ARTICLE);
                            entities.add(entity1);
                        }
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onFault(String s) {

                    }
                }, getActivity(), false), getArguments().getInt(KEY_CHANNEL_ID), pageIndex, pageSize);


            }
        }, 200);
    }

    @Override
    protected void initView(View rootView) {
        super.initView(rootView);
        // The adapter renders entities using item_layout_header.
        adapter = new IndexSearchAdapter(R.layout.item_layout_header, entities);
        adapter.openLoadAnimation();
        // Paired with unregister in onDestroy; registering the same instance twice without that
        // makes EventBus throw.
        EventBus.getDefault().register(this);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Any exception in this handler is logged and swallowed, so a bad row does
                // nothing.
                try {

                    // Among header rows, only "文章" does anything: it finishes the host activity.
                    if (entities.get(position).isHeader) {
                        String header = entities.get(position).header;
                        switch (header) {
                            case "课程":
                                break;
                            case "文章":
                                getActivity().finish();
                                break;
                            case "医生":
                                break;
                            default:
                                break;
                        }
                    } else {
                        // Only clicks on the knowledge_rl child of an article row open an article.
                        if (view.getId() == R.id.knowledge_rl) {
                            // Captured as final so the async callback updates this exact object.
                            final ArticleEntity article = (ArticleEntity) ((SectionNormalMultipleEntity) adapter.getData().get(position)).getContent();

                            PatientApi.getInstance(getActivity());
                            PatientApi.getInstance(getActivity());
                            // Requests the article's detail by id; the web page is opened using
                            // values from that response.
                            PatientApi.getCmsDetail(new ResponseObserver(new ResponseCallback() {
                                @Override
                                public void onSucess(Integer code, Headers raw, String json, HttpUrl extra) {
                                    ArticleEntity entity = JSON.parseObject(json, ArticleEntity.class);
                                    if (entity != null) {
                                        // Set only when the detail is non-null and before the page
                                        // opens, so later events for this row are accepted.
                                        openedArticle = article;
                                        WebCommonActivity.show(getActivity(), entity.getHrefUrl(),
                                                AccountHelper.getUnitId(),"",
                                                entity.getTitle(), entity.getInfo(), entity.getPicPath(), entity.getId().longValue(), position, true, true, true);
                                        if (entities != null && entities.size() > 0) {
                                            //更新阅读数量
                                            article.setReadNumber((Integer.valueOf(article.getReadNumber()) + 1) + "");
                                            RecomArticleFragment.this.adapter.notifyDataSetChanged();
                                        }
                                    }
                                }

                                @Override
                                public void onComplete() {

                                }

                                @Override
                                public void onFault(String s) {

                                }
                            }, getActivity(), false), article.getId().toString());
                        }

                    }

                } catch (Exception e) {
                    AppLogger.e(e.getMessage());
                }

            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        MyDividerItemDecoration decoration = new MyDividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL, false);
        decoration.setDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.shape_divide_line_1));
        mRecyclerView.addItemDecoration(decoration);
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
    /**
     * result.getData() is an Integer index into entities. Events whose row is not the article this
     * instance opened are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ApiResult result) {
        // data should be the row index that was passed to WebCommonActivity.show when the article
        // was opened.
        Object data = result.getData();
        // Accepts only an in-range Integer whose row holds the very same object as openedArticle;
        // after onFailure reloads the list the rows are new objects, so old events are dropped.
        if (!(data instanceof Integer) || (Integer) data < 0 || (Integer) data >= entities.size()
                || openedArticle == null || entities.get((Integer) data).t != openedArticle) {
            return;
        }
        // Code 20001 adds one to the store count, for example "3" becomes "4".
        if (result.getCode() == 20001) {
            if (entities != null && entities.size() > 0) {
                ArticleEntity entity = (ArticleEntity) entities.get((Integer) result.getData()).t;
                entity.setStore((Integer.valueOf(((ArticleEntity) entities.get((Integer) result.getData()).t).getStore()) + 1) + "");
                adapter.notifyDataSetChanged();
            }
        } else if (result.getCode() == 20002) {
            if (entities != null && entities.size() > 0) {
                ArticleEntity entity = (ArticleEntity) entities.get((Integer) result.getData()).t;
                // Code 20002 subtracts one but never goes below zero: "2" becomes "1" and "0"
                // stays "0".
                entity.setStore((Integer.valueOf(((ArticleEntity) entities.get((Integer) result.getData()).t).getStore()) - 1) < 0 ?
                        0 + "" : ((Integer.valueOf(((ArticleEntity) entities.get((Integer) result.getData()).t).getStore()) - 1) + ""));
               adapter.notifyDataSetChanged();
            }
        }
    }


}
