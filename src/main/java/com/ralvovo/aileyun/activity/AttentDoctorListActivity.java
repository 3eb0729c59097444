/*
 * Shows the user's followed doctors in a paged list with pull-to-refresh and load-more. The
 * refresh and load-more callbacks share curPage, totalPage and isLoadMore with initDataSource. Its
 * response either replaces the adapter data for page 1 or appends a later page. Load-more disables
 * pull-to-refresh until the response arrives, and a failed request steps curPage back so the same
 * page is retried.
 */
package com.ralvovo.aileyun.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.Log;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralvovo.aileyun.MyApplication;
import com.ralvovo.aileyun.R;
import com.ralvovo.aileyun.adapter.DocFocusAdapter;
import com.ralvovo.aileyun.bean.BaseBean;
import com.ralvovo.aileyun.bean.FocusDao;
import com.ralvovo.aileyun.bean.FocusEntity;
import com.ralvovo.aileyun.http.JDHttpClient;
import com.ralvovo.aileyun.http.JDHttpResponseHandler;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class AttentDoctorListActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener,BaseQuickAdapter.RequestLoadMoreListener {

  @BindView(R.id.attendDoc_rv)
  RecyclerView recyclerView;
  @BindView(R.id.attendDoc_sl)
  SwipeRefreshLayout swipeRefreshLayout;

  private FocusDao mFocusDao;
  /**
   * Size of the last page received, compared with pageSize to detect a short final page.
   */
  private int mCurrentCounter = 0;

  private List<FocusEntity> list;
  private DocFocusAdapter mAdapter;

  private boolean isFirstTime = true;//是否第一次进入
  /**
   * True while the pending request is a load-more, so its result is appended instead of replacing
   * the list.
   */
  private boolean isLoadMore = false;

  private int totalPage = 0;//总页数
  private int pageSize = 20;//每页显示量
  private int curPage = 1;
  private int delayMillis = 1000;


  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_attent_doctor_list);
    ButterKnife.bind(this);
    swipeRefreshLayout.setOnRefreshListener(this);

    swipeRefreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189));

    initViews();
    initDataSource();
    showCustomView("TOPTITLE", "我的关注",true,true,true);
  }


  @Override
  public void onLoadMoreRequested() {
    // With totalPage 3, curPage 2 becomes 3 and loads, while at curPage 3 load-more is switched
    // off. Pull-to-refresh is disabled so that a refresh cannot reset curPage mid-load.
    if(curPage < totalPage){
      isLoadMore = true;
      curPage++;
      swipeRefreshLayout.setEnabled(false);
      initDataSource();
    }else{
      mAdapter.setEnableLoadMore(false);
    }
  }


  @Override
  public void onRefresh() {
    // Resets to page 1 and waits delayMillis before requesting; the spinner stops as soon as the
    // request is sent, not when it returns.
    mAdapter.setEnableLoadMore(false);
    curPage = 1;
    isLoadMore = false;
    new Handler().postDelayed(new Runnable() {
      @Override
      public void run() {
        initDataSource();
        swipeRefreshLayout.setRefreshing(false);
        mAdapter.setEnableLoadMore(true);
      }
    },delayMillis);
  }

  private void initViews(){

    list = new ArrayList<>();
    mAdapter = new DocFocusAdapter(this, list);
    mAdapter.setOnLoadMoreListener(this, recyclerView);
    mAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);

    LinearLayoutManager manager = new LinearLayoutManager(this);
    manager.setOrientation(LinearLayoutManager.VERTICAL);
    recyclerView.setLayoutManager(manager);
    recyclerView.setAdapter(mAdapter);
  }

  @Override
  protected void initDataSource() {
    // The full-screen loading view appears only for the first request.
    if(isFirstTime){
      showLoadingView();
      isFirstTime = false;
    }

    JDHttpClient.getInstance().requestAttDoc(this, MyApplication.getInstance().userManager.getUserBean().getId(), curPage, pageSize,
            new JDHttpResponseHandler<String>(new TypeReference<BaseBean<String>>() {}) {
              @Override
              public void onRequestCallback(BaseBean<String> result) {
                if(result.isSuccess()){
                  try{
                    mFocusDao = JSONObject.parseObject(result.getData(),FocusDao.class);
                    totalPage = mFocusDao.getPages();
                    list = mFocusDao.getList();
                    mCurrentCounter = list.size();
                    // An empty page clears the list only on refresh; on load-more the existing
                    // rows stay. In both cases the empty view is set.
                    if(mCurrentCounter == 0){
                      if(!isLoadMore){
                        mAdapter.setNewData(list);
                      }
                      mAdapter.setEmptyView(R.layout.empty_view);
                    }else{
                      if(isLoadMore){
                        mAdapter.addData(list);
                        mAdapter.loadMoreComplete();
                        swipeRefreshLayout.setEnabled(true);
                        // A page shorter than pageSize, such as 7 of 20, means there is no more
                        // data, so load-more is ended.
                        if (mCurrentCounter < pageSize) {
                          mAdapter.loadMoreEnd(true);
                        }
                      }else{
                        mAdapter.setNewData(list);
                      }
                    }
                  }catch (Exception e){
                    // A parse failure is only logged; the loading view is still dismissed below.
                    Log.i("PARSEERROR",e.getMessage());
                  }

                }else{
                  // Steps back one page but never below 1: curPage 3 becomes 2, while 2 or 1
                  // becomes 1.
                  curPage = curPage - 1 <= 1 ? 1 : curPage - 1;
                  Toast.makeText(AttentDoctorListActivity.this,R.string.error_tip_no_network,Toast.LENGTH_LONG).show();
                  mAdapter.loadMoreFail();
                  swipeRefreshLayout.setEnabled(true);
                }
                dismissLoadingView();
              }
            });
  }
  @Override
  public void onResume() {
    super.onResume();
    MobclickAgent.onPageStart("关注医生");
    MobclickAgent.onResume(this);
  }
  @Override
  public void onPause() {
    super.onPause();
    MobclickAgent.onPageEnd("关注医生");
    MobclickAgent.onPause(this);

  }

}
