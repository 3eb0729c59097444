/*
 * Shows a scrollable list of services to buy, with two labels above it that open one shared option
 * list for category and for sort order. Tapping a label fills the ListView with that label's
 * options. Picking a row hides the list, stores the row index and shows the option text in the
 * label. The chooseListOne flag records which label opened the list, so onItemClick knows which
 * tag and label to update. Back hides the option list first and only closes the screen once the
 * list is hidden.
 */
package com.ralvovo.aileyun.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralvovo.aileyun.R;
import com.ralvovo.aileyun.adapter.BuyServiceAdapter;
import com.ralvovo.aileyun.adapter.ServiceSortListAdapter;
import com.ralvovo.aileyun.bean.BuyServiceEntity;

import java.util.ArrayList;
import java.util.List;

/*
* 购买服务 滚动 页面
* */
public class ServiceListActivity extends BaseActivity implements View.OnClickListener, ListView.OnItemClickListener
{

  private TextView categoryLabel, sortLabel;

  /**
   * One ListView serves both option sets, and its adapter is replaced each time a label is tapped.
   */
  private ListView list;

  private RecyclerView serviceList;

  private ServiceSortListAdapter adapter;

  private ArrayList<String> categoryOptions = new ArrayList<>();
  private ArrayList<String> sortOptions = new ArrayList<>();
  /**
   * onItemClick unboxes this, so onClick on categoryLabel or sortLabel must set it before any row of the shared
   * list is picked.
   */
  private Boolean chooseListOne; //true： 选择的listOne  false：listTwo

  /**
   * Holds the picked row of categoryOptions, and -1 while nothing has been picked. It is handed to the
   * adapter as the current selection.
   */
  private int CATEGARE_TAG = -1;   //全部/推荐/热门
  /**
   * Holds the picked row of sortOptions, with -1 meaning none. The same list view shows either categoryOptions or
   * sortOptions, and these two tags keep the choices apart.
   */
  private int SORT_TAG = -1; //排序-离我最近/最近访问

  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_service_list);
    showCustomView("TOPSEARCH", "", true, false,true);

    categoryLabel = (TextView) findViewById(R.id.buy_service_sp1);
    sortLabel = (TextView) findViewById(R.id.buy_service_sp2);
    list = (ListView) findViewById(R.id.buy_service_list);

    serviceList = (RecyclerView) findViewById(R.id.buy_service_recyclerview);

    categoryLabel.setOnClickListener(this);
    sortLabel.setOnClickListener(this);
    list.setOnItemClickListener(this);

    //test:
    initListData();

    initAdapter();
  }

  private void initListData()
  {
    categoryOptions.add("全部");
    categoryOptions.add("推荐");
    categoryOptions.add("热门");

    sortOptions.add("离我最近");
    sortOptions.add("最近访问");
    // sortOptions ends up with four rows, where rows 0 and 2 read the same, as do rows 1 and 3.
    // SORT_TAG keeps the position, so picking row 2 stores 2 even though the label shows the same
    // text as row 0.
    sortOptions.add("离我最近");
    sortOptions.add("最近访问");

  }

  public void initAdapter()
  {
    List<BuyServiceEntity> data = new ArrayList<>();
    // Ten entries with the same values are built, so every row of the list looks alike.
    for (int x = 0; x < 10; x++)
    {
      BuyServiceEntity buyServiceEntity = new BuyServiceEntity();
      buyServiceEntity.setServiceName("四维彩超");
      buyServiceEntity.setServiceDetail("未出生宝宝的实时动态活动图像");
      buyServiceEntity.setServiceNowPrice("199");
      buyServiceEntity.setServiceOldPrice("999");
      buyServiceEntity.setDistance("9.9");
      buyServiceEntity.setSold("99");

      data.add(buyServiceEntity);
    }

    BuyServiceAdapter buyServiceAdapter = new BuyServiceAdapter(data);

    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(
        this, LinearLayoutManager.VERTICAL, false);
    serviceList.setLayoutManager(linearLayoutManager);

    serviceList.setAdapter(buyServiceAdapter);
    buyServiceAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener()
    {
      @Override
      public void onItemClick(BaseQuickAdapter quickAdapter, View view, int position)
      {
        // The position is not read and no extras are added, so each row opens the same detail
        // screen.
        Intent intent = new Intent(ServiceListActivity.this, ServiceDetailActivity.class);
        startActivity(intent);
      }
    });
  }

  /**
   * Created together with the activity, so it is bound to the main thread's looper. It adds
   * nothing to the base handler and is only passed to each ServiceSortListAdapter.
   */
  Handler mHandler = new Handler()
  {
    @Override
    public void handleMessage(Message msg)
    {
      super.handleMessage(msg);
    }
  };

  @Override
  public void onClick(View v)
  {
    switch (v.getId())
    {
      case R.id.buy_service_sp1://全部/推荐/热门
        chooseListOne = true;
        list.setVisibility(View.VISIBLE);
        // A new adapter is built on every tap, so it always receives the tag value left by the
        // latest pick.
        adapter = new ServiceSortListAdapter(this, categoryOptions, CATEGARE_TAG, mHandler);
        list.setAdapter(adapter);
        break;
      case R.id.buy_service_sp2://离我最近/最近访问
        chooseListOne = false;
        list.setVisibility(View.VISIBLE);
        adapter = new ServiceSortListAdapter(this, sortOptions, SORT_TAG, mHandler);
        list.setAdapter(adapter);
        break;

      default:
        break;
    }
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id)
  {
    list.setVisibility(View.GONE);
    if (chooseListOne)
    {
      // position indexes categoryOptions directly, because the list was showing those rows; for
      // example, position 2 stores 2 and shows 热门.
      CATEGARE_TAG = position;
      categoryLabel.setText(categoryOptions.get(position));
      // The picked label turns to an opaque ARGB colour, and the other label keeps its colour.
      categoryLabel.setTextColor(0xFFFF7C85);
    } else
    {
      SORT_TAG = position;
      sortLabel.setText(sortOptions.get(position));
      sortLabel.setTextColor(0xFFFF7C85);
    }
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event)
  {
    if (keyCode == KeyEvent.KEYCODE_BACK)
    {
      // While the option list is open, back only closes it; a second back then finishes the
      // activity.
      if (list.getVisibility() == View.VISIBLE)
      {
        list.setVisibility(View.GONE);
      } else
      {
        finish();
      }
    }
    // false is returned for every key, including a back press already handled above.
    return false;
  }

}
