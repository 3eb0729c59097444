/*
 * Builds the home page from MultipleItem rows: each item type picks a layout registered in the
 * constructor, and convert fills it, often by making a nested RecyclerView with its own child
 * adapter. The adapter registers itself as click and child-click listener on those child adapters,
 * and onItemClick routes taps by the child adapter's simple class name to web, health card or
 * hospital binding screens. Plain view taps go to onClick, which forwards to listeners given
 * through setOnMainFuncClickListener and setSocialMoreTopicsListener; those setters must run
 * before the matching views are tapped, since the fields are used without null checks.
 */
package com.ralvovo.aileyun.adapter;

import android.content.Context;
import android.content.Intent;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralvovo.aileyun.MyApplication;
import com.ralvovo.aileyun.R;
import com.ralvovo.aileyun.constants.GlobalConstants;
import com.ralvovo.aileyun.activity.BindHospitalActivity;
import com.ralvovo.aileyun.activity.HealthCardActivity;
import com.ralvovo.aileyun.activity.WebViewActivity;
import com.ralvovo.aileyun.bean.FunctionListEntity;
import com.ralvovo.aileyun.bean.KnowLedgeDetail;
import com.ralvovo.aileyun.listener.OnMainFuncClickListener;
import com.ralvovo.aileyun.listener.SetTitleListener;
import com.ralvovo.aileyun.listener.SocialMoreTopicsListener;
import com.ralvovo.aileyun.loader.GlideImageLoader;
import com.ralvovo.aileyun.storage.JDStorage;
import com.ralvovo.aileyun.view.MarqueeView;
import com.ralvovo.aileyun.web.WebCommonActivity;
import com.ralvovo.aileyun.view.banner.Banner;
import com.ralvovo.aileyun.view.banner.listener.OnBannerListener;
import com.ralvovo.aileyun.widget.NavigationTabStrip;
import com.ralvovo.ileyunlibrary.bean.old.KnowLedgeEntity;
import com.ralvovo.ileyunlibrary.bean.old.MultipleItem;
import com.ralvovo.ileyunlibrary.bean.old.SocialEntity;
import com.ralvovo.ileyunlibrary.bean.old.TopicEntity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 一个条目有多种布局的适配器,
 * 第一步: {@link #addItemType(int, int)} 添加不同的布局标识
 * 第二步: {@link #convert(BaseViewHolder, MultipleItem)} 根据条目的布局类型填写不同的数据
 */

public class MultipleItemQuickAdapter extends BaseMultiItemQuickAdapter<MultipleItem, BaseViewHolder> implements View.OnClickListener, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener {

    private Context context;
    /**
     * Each child adapter field is replaced every time its row is bound, so it always refers to the
     * most recently built instance for that row type.
     */
    private MainFuncListAdapter mainFuncListAdapter;
    private KnowledgeAdapter knowledgeAdapter;
    private SocialAdapter socialAdapter;
    private VipAdapter vipAdapter;
    private OnMainFuncClickListener onMainFuncClickListener;
    private SocialMoreTopicsListener socialMoreTopicsListener;

    /**
     * Type numbers map to layouts here: 0 banner, 1 function grid, 2 notice, 3 two entries, 4 good
     * news, 5 knowledge, 7 circle label, 8 circle posts. Type 6 has no layout registered here,
     * although convert has a case for it.
     */
    public MultipleItemQuickAdapter(Context context, List data) {
        super(data);
        this.context = context;
        addItemType(0, R.layout.head_view_bannber);
        addItemType(1, R.layout.head_view_main_func);
        addItemType(2, R.layout.head_view_notice);
        addItemType(3, R.layout.head_view_two_func);
        addItemType(4, R.layout.head_view_good_news);
        addItemType(5, R.layout.head_view_task);
        addItemType(7, R.layout.head_view_social_label);
        addItemType(8, R.layout.head_view_social);
    }

    @Override
    protected void convert(BaseViewHolder helper, final MultipleItem item) {
        Banner banner;
        Log.i("item",item+"");
        // The view type comes from the item's type, so each case assumes the item carries the data
        // object for that row kind.
        switch (helper.getItemViewType()) {
            case 0: // 轮播图
                banner = (Banner) helper.itemView.findViewById(R.id.banner);
                List<String> imgList =  new ArrayList<>();
                // Banner image addresses are built in the same order as getBannerEntities(), so
                // the click position below indexes the same entity that produced the image.
                for (int i = 0;i<item.getmBannerDao().getBannerEntities().size();i++){
                    imgList.add(GlobalConstants.IMG_HOST+item.getmBannerDao().getBannerEntities().get(i).getPath());
                }
                banner.setImages(imgList)
                        .setImageLoader(new GlideImageLoader())
                        .setOnBannerListener(new OnBannerListener() {
                            @Override
                            public void OnBannerClick(int position) {
                                // A banner with an empty URL does nothing on tap. Otherwise
                                // WebViewActivity opens with the banner title as "name" and its
                                // URL as "urlstr".
                                if (!TextUtils.isEmpty(item.getmBannerDao().getBannerEntities().get(position).getUrl())){
                                    Intent intent = new Intent(helper.itemView.getContext(),WebViewActivity.class);
                                    intent.putExtra("name",item.getmBannerDao().getBannerEntities().get(position).getTitle());
                                    intent.putExtra("urlstr",item.getmBannerDao().getBannerEntities().get(position).getUrl());
                                    helper.itemView.getContext().startActivity(intent);
                                }
                            }
                        })
                        .start();
                break;
            case 1: // 功能列表
                helper.setNestView(R.id.root_fun_list);
                RecyclerView funcRv = helper.getView(R.id.rv_main_func);
                // If the function list is null, the grid gets no adapter on this bind. Otherwise
                // the entries are copied into a new list, so the child adapter does not hold the
                // item's own list.
                List<FunctionListEntity> functionListEntities = item.getmFunctionListDao().getFunctionListEntities();
                List<FunctionListEntity> functions = new ArrayList<>();
                {   if (functionListEntities!=null) {
                    for (int i = 0; i < functionListEntities.size();i++){
                        functions.add(functionListEntities.get(i));
                    }
                        // Four columns, so eight functions make two rows.
                        funcRv.setLayoutManager(new GridLayoutManager(helper.itemView.getContext(), 4));
                        funcRv.setHasFixedSize(false);
                        // Item clicks from this grid land in onItemClick under
                        // "MainFuncListAdapter", and child clicks land in onItemChildClick.
                        mainFuncListAdapter = new MainFuncListAdapter(context, functions);
                        mainFuncListAdapter.setOnItemClickListener(this);
                        mainFuncListAdapter.setOnItemChildClickListener(this);
                        funcRv.setAdapter(mainFuncListAdapter);

                   }

                }
                break;
            case 2: // 公告
                try {
                    List<String> strs = new ArrayList<>();
                    // Each notice's content becomes one marquee line: null becomes "公告内容", and
                    // anything longer than 40 characters is cut to its first 40, so 55 characters
                    // show 40.
                    if(item!=null&&item.getNotificationInfo()!=null) {
                        for (int i = 0; i < item.getNotificationInfo().getList().size(); i++) {
                            String jsonString = item.getNotificationInfo().getList().get(i).getContent() == null ?"公告内容":(item.getNotificationInfo().getList().get(i).getContent().length()>40?item.getNotificationInfo().getList().get(i).getContent().substring(0,40):item.getNotificationInfo().getList().get(i).getContent());
                            strs.add(jsonString);
                        }
                        if (strs != null && strs.size() > 0) {
                            MarqueeView mqv = (MarqueeView) helper.getView(R.id.fast_label);
                            TextView tv = (TextView) helper.getView(R.id.notice_title);
                            try {
                                // The title starts as the first notice's title, cut to 10
                                // characters or replaced by "公告标题" when null. Failures here are
                                // ignored so the marquee still starts.
                                tv.setText(item.getNotificationInfo().getList().get(0).getTitle()==null?"公告标题":(item.getNotificationInfo().getList().get(0).getTitle().length()>10?item.getNotificationInfo().getList().get(0).getTitle().substring(0,10):item.getNotificationInfo().getList().get(0).getTitle()));
                            }catch (Exception e) {}
                            mqv.startWithList(strs);
                            // The marquee reports a running position, and position % strs.size()
                            // turns it into a notice index: with 5 notices, position 7 shows
                            // notice 2's title. There is one string per notice, so the index is
                            // valid for both lists.
                            mqv.setSetTitleListener(new SetTitleListener() {
                                @Override
                                public void setTitle(int position) {
                                    tv.setText(item.getNotificationInfo().getList().get(position%strs.size()).getTitle()==null?"公告标题":(item.getNotificationInfo().getList().get(position%strs.size()).getTitle().length()>10?item.getNotificationInfo().getList().get(position%strs.size()).getTitle().substring(0,10):item.getNotificationInfo().getList().get(position%strs.size()).getTitle()));
                                }
                            });
                            // Taps on the notice block go to onClick, which passes the view to
                            // onMainFuncClickListener.
                            helper.getView(R.id.rl_notice).setOnClickListener(this);
                        }
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }

                break;
            case 3: // 两个功能入口
                // Both entry views are handled by onClick, which forwards them to
                // onMainFuncClickListener with the tapped view.
                helper.getView(R.id.zjzd).setOnClickListener(this);
                helper.getView(R.id.zxkt).setOnClickListener(this);
                break;
            case 4: // 好消息
                try {
                    // The content is split on commas, so "a,b,c" gives three marquee lines. A null
                    // content throws inside the try and only prints the stack trace.
                    List<String> info = Arrays.asList(item.getContent().split(","));
                    MarqueeView marqueeView = (MarqueeView) helper.getView(R.id.fast_label);
                    marqueeView.startWithList(info);
                    helper.getView(R.id.rl_good_news).setOnClickListener(this);
                }catch (Exception e){
                    e.printStackTrace();
                }
                break;
            case 5: // 知识
                // Each knowledge category becomes one tab titled with its name. When the list is
                // not null it must hold at least one category, because tab 0 and get(0) are used
                // below.
                final List<KnowLedgeEntity> knowLedgeEntities = item.getmKnowledgeDao().getKnowLedgeEntityList();
                if (knowLedgeEntities!=null) {
                    helper.setNestView(R.id.task_nest);
                    RecyclerView rv_know = (RecyclerView) helper.getView(R.id.rv_know);
                    NavigationTabStrip tabStrip = (NavigationTabStrip) helper.getView(R.id.group_tab);
                    String[] titles = new String[knowLedgeEntities.size()];
                    for (int i = 0; i < knowLedgeEntities.size();i++){
                        titles[i]=knowLedgeEntities.get(i).getName();
                    }
                    tabStrip.setTitles(titles);
                    tabStrip.setTabIndex(0, true);
                    tabStrip.setOnTabStripSelectedIndexListener(new NavigationTabStrip.OnTabStripSelectedIndexListener() {
                        @Override
                        public void onStartTabSelected(String title, int index) {


                        }

                        @Override
                        public void onEndTabSelected(String title, int index) {
                            // Ending a tab selection swaps the current knowledgeAdapter field's
                            // data to that category's detail list, so it affects whichever
                            // knowledge adapter was built last.
                            knowledgeAdapter.setNewData(knowLedgeEntities.get(index).getDetailList());
                        }
                    });
                    // The list starts on category 0, matching the tab selected above.
                    knowledgeAdapter = new KnowledgeAdapter(context,knowLedgeEntities.get(0).getDetailList());
                    knowledgeAdapter.setOnItemChildClickListener(this);
                    knowledgeAdapter.setOnItemClickListener(this);

                    LinearLayoutManager knowledgeLayoutManager = new LinearLayoutManager(helper.itemView.getContext(), LinearLayoutManager.VERTICAL, false);
                    rv_know.setLayoutManager(knowledgeLayoutManager);
                    rv_know.setHasFixedSize(true);
                    rv_know.setAdapter(knowledgeAdapter);
                }

                break;
            case 6: // 会员服务
                RecyclerView vipRv = (RecyclerView) helper.getView(R.id.vip_rcv);
                // Five entries sharing one empty TopicEntity fill the horizontal VIP strip.
                List<MultipleItem> data = new ArrayList<>();
                TopicEntity topicEntity = new TopicEntity();
                data.add(new MultipleItem(6, 1, topicEntity));
                data.add(new MultipleItem(6, 1, topicEntity));
                data.add(new MultipleItem(6, 1, topicEntity));
                data.add(new MultipleItem(6, 1, topicEntity));
                data.add(new MultipleItem(6, 1, topicEntity));
                vipAdapter = new VipAdapter(context, data);
                LinearLayoutManager manager = new LinearLayoutManager(context);
                manager.setOrientation(LinearLayoutManager.HORIZONTAL);
                vipRv.setLayoutManager(manager);
                vipRv.setAdapter(vipAdapter);

                // Taps on more_service only show a toast in onClick.
                helper.getView(R.id.more_service).setOnClickListener(this);
                break;
            case 7: // 圈子标签
                // Taps on the circle label call socialMoreTopicsListener.getMore() through
                // onClick.
                helper.getView(R.id.cicle_ll).setOnClickListener(this);
                break;
            case 8: // 圈子帖子
                // Posts are shown only when the list is not null; tapping a post goes to
                // onItemClick under "SocialAdapter".
                List<SocialEntity> socialEntities = item.getmSocialDao().getSocialEntityList();

                if (socialEntities!=null) {
                    helper.setNestView(R.id.nest_social_recyclerview);
                    RecyclerView rv_know = (RecyclerView) helper.getView(R.id.social_rv);
                    socialAdapter = new SocialAdapter(context,socialEntities);
                    socialAdapter.setOnItemClickListener(this);

                    LinearLayoutManager socialLayoutManager = new LinearLayoutManager(helper.itemView.getContext(), LinearLayoutManager.VERTICAL, false);
                    rv_know.setLayoutManager(socialLayoutManager);
                    rv_know.setHasFixedSize(true);
                    rv_know.setAdapter(socialAdapter);
                }
                break;
        }

    }



    public void setOnMainFuncClickListener(OnMainFuncClickListener onMainFuncClickListener) {
        this.onMainFuncClickListener = onMainFuncClickListener;
    }

    @Override
    public void onClick(View v) {
        // The notice, good news and two entry views are all forwarded to onMainFuncClickListener
        // with the tapped view, so the receiver tells them apart by view id.
        switch (v.getId()) {
            case R.id.rl_good_news:
                onMainFuncClickListener.onItemFuncClick(v);
                break;
            case R.id.rl_notice:
                onMainFuncClickListener.onItemFuncClick(v);
                break;
            case R.id.cicle_ll:
                socialMoreTopicsListener.getMore();
                break;
            case R.id.zjzd:
                onMainFuncClickListener.onItemFuncClick(v);
                break;
            case R.id.zxkt:
                onMainFuncClickListener.onItemFuncClick(v);
                break;
            case R.id.more_service:
                Toast.makeText(context, "more_service", Toast.LENGTH_SHORT).show();
                break;
            default:
                break;
        }
    }

    /**
     * Must be set before the circle label is tapped, since onClick calls it without a null check.
     */
    public void setSocialMoreTopicsListener(SocialMoreTopicsListener socialMoreTopicsListener) {
        this.socialMoreTopicsListener = socialMoreTopicsListener;
    }

    /**
     * Child clicks from the function grid and the knowledge list only show a toast.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        Toast.makeText(context, "childView click", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The bound hospital id is read on every item click, before routing, so a user bean must
        // exist even for knowledge or post taps.
        Long hospitalId = MyApplication.getInstance().userManager.getUserBean().getHospitalId();
        Intent i = new Intent();
        // Routing uses getSimpleName(), so renaming a child adapter class, or passing a subclass,
        // sends its clicks to the default branch, which does nothing.
        switch (adapter.getClass().getSimpleName()) {
            case "MainFuncListAdapter":
                String target = ((FunctionListEntity) adapter.getData().get(position)).getCode();
                String name = ((FunctionListEntity) adapter.getData().get(position)).getName();
                String url = ((FunctionListEntity) adapter.getData().get(position)).getUrl();
                int isBind = ((FunctionListEntity) adapter.getData().get(position)).getIsBind();
                if ("BOUND_HORPITAL".equals(target)) {

                    // isBind 0 means the entry needs no binding. isBind 1 passes only with a
                    // non-null, non-zero hospital id, so isBind=1 with hospitalId=0 opens
                    // BindHospitalActivity. Any other isBind value also opens
                    // BindHospitalActivity.
                    if ((isBind == 1 && hospitalId != null && hospitalId != 0) || isBind==0) {//已经绑定 去跳到健康卡
                        i.setClass(context, HealthCardActivity.class);
                    } else {//没有绑定去绑定医院
                        i.setClass(context, BindHospitalActivity.class);
                    }
                } else {

                    // Non-binding functions open their url in WebViewActivity under the same rule;
                    // failing the rule opens hospital binding instead.
                    if ((isBind == 1 && hospitalId != null && hospitalId != 0) || isBind==0) {
                        i.putExtra("urlstr", url);
                        i.setClass(context, WebViewActivity.class);
                    } else {//没有绑定去绑定医院
                        i.setClass(context, BindHospitalActivity.class);
                    }
                }
                // Every main-function target receives the function name as its "name" extra.
                i.putExtra("name", name);
                context.startActivity(i);
                break;
            case "MainFuncListAdapter2":
                break;
            case "KnowledgeAdapter":
                // A knowledge row opens its PAGE_URL in WebViewActivity under the title "今日知识".
                i.putExtra("urlstr",((KnowLedgeDetail) adapter.getData().get(position)).getPAGE_URL());
                i.putExtra("name","今日知识");
                i.setClass(context,WebViewActivity.class);
                context.startActivity(i);
                break;
            case "SocialAdapter":
                //帖子详情
                String jumpTo = JDStorage.getInstance().getStringValue("bbsFgiUrl","http://203.0.113.10:8086/app-forum") + "/view/postTopicDetails.html?id=";

                // The post id is appended to the detail page address, which is built from the
                // stored "bbsFgiUrl" value or its default. The address travels under the "url"
                // key, while the WebViewActivity branches use "urlstr".
                String id = ((SocialEntity) adapter.getData().get(position)).getId();
                i.putExtra("url",jumpTo+id);
                i.putExtra("name","帖子详情");
                // Post details open in the H5 detail page (WebCommonActivity), not WebViewActivity.
                i.setClass(context,WebCommonActivity.class);
                context.startActivity(i);
                break;
            default:
                break;
        }
    }
}
