package com.ralvovo.aileyun.ui.nav.onlineclass;

import android.annotation.SuppressLint;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.tabs.TabLayout;
import com.ralvovo.aileyun.R;
import com.ralvovo.aileyun.account.AccountHelper;
import com.ralvovo.aileyun.adapter.IndexFragmentAdapter;
import com.ralvovo.aileyun.api.PatientApi;
import com.ralvovo.aileyun.ui.nav.NavFragment;
import com.ralvovo.aileyun.ui.nav.NavigationButton;
import com.ralvovo.aileyun.ui.msg.MsgActivity;
import com.ralvovo.ileyunlibrary.base.BaseSearchFragment;
import com.ralvovo.ileyunlibrary.bean.old.BannerEntity;
import com.ralvovo.ileyunlibrary.bean.old.KnowLedgeEntity;
import com.ralvovo.ileyunlibrary.http.ResponseCallback;
import com.ralvovo.ileyunlibrary.http.ResponseObserver;
import com.ralvovo.ileyunlibrary.listener.RefreshListener;
import com.ralvovo.ileyunlibrary.listener.TabSelectionListener;
import com.ralvovo.ileyunlibrary.listener.UnreadCountListener;
import com.ralvovo.ileyunlibrary.widget.widget.empty.EmptyLayout;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Headers;
import okhttp3.HttpUrl;

public class ClassOnlineFragment extends BaseSearchFragment implements RefreshListener, View.OnClickListener, UnreadCountListener, TextWatcher, NavFragment.OnReselectListener {
    private ZhiboAdapter zhiboAdapter;
    private ZhiboAdapter goodClassAdapter;
    private ZhiboAdapter jingxuanAdapter;
    private ZhiboAdapter fmAdapter;
    @BindView(R.id.id_class_content)
    protected ViewPager viewPager;
    @BindView(R.id.id_class_tab)
    TabLayout mTableLayout;
    @BindView(R.id.empty_layout)
    EmptyLayout emptyLayout;
    private TabSelectionListener currentFragment;
    @BindView(R.id.index_search_et)
    EditText searchEt;
    @BindView(R.id.banner)
    Banner bannerView;
    @BindView(R.id.more_zhibo)
    TextView morezhiboTv;
    @BindView(R.id.zhibo_rv)
    RecyclerView zhibo_rv;
    @BindView(R.id.good_class_rv)
    RecyclerView good_class_rv;
    @BindView(R.id.recommend_rv)
    RecyclerView recommend_rv;
    @BindView(R.id.class_fm_rv)
    RecyclerView class_fm_rv;
    List<BannerEntity> banners=new ArrayList<>();
    List<Fragment> fragments;
    private IndexFragmentAdapter pagerAdapter;
    @SuppressLint("InflateParams")
    private View createTabView(int position) {
        View tab = layoutInflater.inflate(R.layout.tab_synthesize, null);
        TextView tv = tab.findViewById(R.id.tv_title);
        TextView count = tab.findViewById(R.id.tv_count);
        TextView tabIndicator=tab.findViewById(R.id.tab_item_indicator);
        if(position==0) {
            tv.setTextColor(getResources().getColor(R.color.main_theme));
            tv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            tabIndicator.setVisibility(View.VISIBLE);
        }

        if(position==2){
            tabCountView = count;
        }

        tv.setTextSize(15);
        tv.setText(pagerAdapter.getPageTitle(position));
        return tab;
    }
    private int selectedTab;
    private TextView tabCountView;
    private void updateTabStyle(boolean selected, int position) {
        TabLayout.Tab tab = mTableLayout.getTabAt(position);
        if (tab == null) {
            return;
        }
        View view = tab.getCustomView();
        if (view == null) {
            return;
        }
        TextView textView = view.findViewById(R.id.tv_title);
        TextView tabIndicator=view.findViewById(R.id.tab_item_indicator);
        textView.setTextColor(getResources().getColor(selected ? R.color.main_theme : R.color.text_comment));
        textView.setTextSize(selected ? 15 : 14);
        textView.setTypeface(selected ? Typeface.defaultFromStyle(Typeface.BOLD) : Typeface.defaultFromStyle(Typeface.NORMAL));
        tabIndicator.setVisibility(selected?View.VISIBLE:View.GONE);
    }
    @Override
    public void refreshUnreadCount() {
        PatientApi.getInstance(getActivity());
        PatientApi.getBannerList(new ResponseObserver(new ResponseCallback() {
            @Override
            public void onSucess(Integer sucCode, Headers headers, String content, HttpUrl resBody) {
                try {
                    if (!TextUtils.isEmpty(content) && Integer.valueOf(content) > 0) {
                        // Counts of 99 and above are shown as "99"
                        if (Integer.valueOf(content) >= 99)
                            content = "99";
                        setUnreadCount(content);
                    } else {
                        setUnreadCount("");
                    }
                } catch (Exception e) {
                    setUnreadCount("");
                }
            }

            @Override
            public void onFault(String errMsg) {

            }

            @Override
            public void onComplete() {

            }
        }, getActivity(), false));
    }
    private KnowLedgeEntity knowledgeEntity;
    public static boolean sHasLoaded = false;
    @Override
    protected View.OnClickListener createIconClickListener() {
        return this;
    }

    @Override
    protected TextWatcher createQueryTextListener() {
        return this;
    }

    @Override
    protected int getRightIconRes() {
        return R.mipmap.bell_black;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_class_online;
    }

    @Override
    protected void lazyLoadData() {
        super.lazyLoadData();
        fragments=new ArrayList<>();
        PatientApi.getInstance(getActivity());
        PatientApi.getCmsPage(new ResponseObserver(new ResponseCallback() {
            @Override
            public void onSucess(Integer sucCode, Headers headers, String content, HttpUrl resBody) {
                knowledgeEntity= JSON.parseObject(content, KnowLedgeEntity.class);
                if (knowledgeEntity != null && knowledgeEntity.getContent() != null) {
                    String[] titles=new String[knowledgeEntity.getContent().size()+1];
                    for(int i=0;i<knowledgeEntity.getContent().size()+1;i++){
                        if(i==0) {
                            ClassSubFragment fm= ClassSubFragment.newInstanceWithOptions(0,true, false);
                            fragments.add(fm);
                            titles[0]="全部";
                        }else {
                            ClassSubFragment fm= ClassSubFragment.newInstanceWithOptions(knowledgeEntity.getContent().get(i-1).getId(),false, false);
                            fragments.add(fm);
                            titles[i]=knowledgeEntity.getContent().get(i-1).getName();
                        }
                    }
                    pagerAdapter.setFragments(fragments);
                    pagerAdapter.setTitles(titles);
                    viewPager.setAdapter(pagerAdapter);
                    if(mTableLayout!=null) {
                        mTableLayout.setupWithViewPager(viewPager,false);
                        for (int i=0;i<mTableLayout.getTabCount();i++){
                            if(mTableLayout.getTabAt(i)!=null) {
                                mTableLayout.getTabAt(i).setCustomView(createTabView(i));
                            }
                        }
                    }
                    mTableLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
                    mTableLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                        @Override
                        public void onTabSelected(TabLayout.Tab tab) {
                            currentFragment = (ClassSubFragment) fragments.get(tab.getPosition());
                            currentFragment.onTabSelected(tab);
                            updateTabStyle(false, selectedTab);
                            updateTabStyle(true, tab.getPosition());
                            selectedTab = tab.getPosition();
                        }
                        @Override
                        public void onTabUnselected(TabLayout.Tab tab) {
                            if (currentFragment == null)
                                currentFragment = (ClassSubFragment) fragments.get(tab.getPosition());
                            currentFragment.onTabUnselected(tab);
                        }
                        @Override
                        public void onTabReselected(TabLayout.Tab tab) {
                            if (currentFragment == null)
                                currentFragment = (ClassSubFragment) fragments.get(tab.getPosition());
                            currentFragment.onTabReselected(tab);
                        }
                    });

                    viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                        @Override
                        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                        }

                        @Override
                        public void onPageSelected(int position) {
                            updateTabStyle(false, selectedTab);
                            updateTabStyle(true, position);
                            selectedTab = position;
                        }

                        @Override
                        public void onPageScrollStateChanged(int state) {

                        }
                    });
                    mTableLayout.setVisibility(View.VISIBLE);
                    viewPager.setVisibility(View.VISIBLE);
                    emptyLayout.setVisibility(View.GONE);
                }else {
                    mTableLayout.setVisibility(View.GONE);
                    viewPager.setVisibility(View.GONE);
                    emptyLayout.setNoDataContent("暂时没有数据");
                    emptyLayout.setErrorType(5);
                    emptyLayout.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFault(String errMsg) {
                mTableLayout.setVisibility(View.GONE);
                viewPager.setVisibility(View.GONE);
                emptyLayout.setNoDataContent("暂时没有数据");
                emptyLayout.setErrorType(5);
                emptyLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onComplete() {

            }
        },getActivity(),false),"webCms001",null);
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        zhiboAdapter=new ZhiboAdapter(R.layout.item_zhibo_layout);
        goodClassAdapter=new ZhiboAdapter(R.layout.item_goodclass_layout);
        jingxuanAdapter=new ZhiboAdapter(R.layout.item_jingxuan_layout);
        fmAdapter=new ZhiboAdapter(R.layout.item_fm_layout);
        LinearLayoutManager zhibo_lm = new LinearLayoutManager(getActivity(),RecyclerView.VERTICAL,false);
        zhibo_rv.setLayoutManager(zhibo_lm);
        zhibo_rv.setHasFixedSize(true);
        zhibo_rv.setAdapter(zhiboAdapter);
        //设置水平滚动方向的布局管理器
        LinearLayoutManager good_class_lm = new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL,false);
        good_class_rv.setLayoutManager(good_class_lm);
        good_class_rv.setAdapter(goodClassAdapter);
        GridLayoutManager jingxuan_lm=new GridLayoutManager(getActivity(),2);
        recommend_rv.setLayoutManager(jingxuan_lm);
        recommend_rv.setHasFixedSize(true);
        recommend_rv.setAdapter(jingxuanAdapter);
        LinearLayoutManager fm_lm = new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL,false);
        class_fm_rv.setLayoutManager(fm_lm);
        class_fm_rv.setHasFixedSize(true);
        class_fm_rv.setAdapter(fmAdapter);
        bannerView.addBannerLifecycleObserver(this)
                .setAdapter(new BannerImageAdapter<BannerEntity>(banners) {
                    @Override
                    public void onBindView(BannerImageHolder holder, BannerEntity data, int position, int size) {
                        com.bumptech.glide.Glide.with(holder.itemView)
                                .load(data.getUrl())
                                .apply(RequestOptions.bitmapTransform(new RoundedCorners(300)))
                                .into(holder.imageView);
                    }
                })
                .setOnBannerListener(new OnBannerListener<BannerEntity>() {
                    @Override
                    public void OnBannerClick(BannerEntity data, int position) {
                        ToastUtils.showShort("123");
                    }
                });
        pagerAdapter = new IndexFragmentAdapter(getChildFragmentManager());
        emptyLayout.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lazyLoadData();
            }
        });
    }

    @Override
    @OnClick({R.id.right_img})
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.right_img:
                MsgActivity.show(getActivity(),"消息中心",null,null);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (AccountHelper.getUser() != null && AccountHelper.getUserId() != null) {
            refreshUnreadCount();
        }
    }

    @Override
    public void onRefresh() {
        lazyLoadData();
    }

    @Override
    public void onReselect(NavigationButton navigationButton) {
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }
}
