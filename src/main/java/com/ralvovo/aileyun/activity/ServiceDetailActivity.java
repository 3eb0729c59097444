/*
 * Shows the service detail screen as a vertical list of five empty comment entries, with one
 * header view above them and one footer view below, all served by a single
 * ServiceDetailQuickAdapter.
 */
package com.ralvovo.aileyun.activity;

import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import com.ralvovo.aileyun.R;
import com.ralvovo.aileyun.adapter.ServiceDetailQuickAdapter;
import com.ralvovo.aileyun.bean.CommentEntity;

import java.util.ArrayList;
import java.util.List;

/*
* 服务 详情 页面
* */
public class ServiceDetailActivity extends BaseActivity
{

  private RecyclerView recyclerView;

  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_service_detail);
    showCustomView("TOPTITLE", "服务详情", true, false,true);

    // The view can only be found after setContentView has run, and initView needs it, so this
    // lookup sits between the two.
    recyclerView = (RecyclerView) findViewById(R.id.service_detail_recycler);
    initView();
  }

  private void initView()
  {
    // Five default-built CommentEntity objects fill the list, so it always shows five rows
    // whatever their content.
    List<CommentEntity> data = new ArrayList<>();
    data.add(new CommentEntity());
    data.add(new CommentEntity());
    data.add(new CommentEntity());
    data.add(new CommentEntity());
    data.add(new CommentEntity());

    ServiceDetailQuickAdapter serviceDetailQuickAdapter = new ServiceDetailQuickAdapter(data);

    // Both views are inflated with no parent and then handed to the adapter as its header and
    // footer.
    View headView = View.inflate(this,R.layout.head_service_detail,null);
    View footView = View.inflate(this,R.layout.head_service_detail_loadmore,null);

    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(
        this, LinearLayoutManager.VERTICAL, false);
    recyclerView.setLayoutManager(linearLayoutManager);
    recyclerView.setAdapter(serviceDetailQuickAdapter);
    serviceDetailQuickAdapter.addHeaderView(headView);
    serviceDetailQuickAdapter.addFooterView(footView);

  }
}
