/*
 * Shows a tabbed pager of sub-lists for one user-area category. initArguments reads the category
 * from the "name" argument. initView maps it to a string array of tab titles and a parallel array
 * of keys. lazyLoadData then builds one FocusCollectSubFragment per title and wires the adapter
 * and SlidingTabLayout to the pager, so it depends on the list and arrays that initView creates.
 */
package com.ralvovo.aileyun.ui.nav.user.mine;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.ralvovo.aileyun.R;
import com.ralvovo.aileyun.adapter.IndexFragmentAdapter;
import com.ralvovo.ileyunlibrary.base.BaseFragment;
import com.ralvovo.ileyunlibrary.widget.tablayout.SlidingTabLayout;
import com.ralvovo.ileyunlibrary.widget.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;

/**
 * @Description: 关注收藏的主界面
 */
public class FocusCollectFragment extends BaseFragment {

    @BindView(R.id.id_collect_vp)
    protected ViewPager mViewPager;
    @BindView(R.id.id_class_tab)
    protected SlidingTabLayout slidingTabLayout;
    /**
     * Entry i of tabTitles and entry i of tabKeys describe the same tab, and the number of titles
     * decides how many tabs are built.
     */
    private String[] tabTitles;
    private String[] tabKeys;
    private String category;

    private ArrayList<Fragment> fragments;
    private IndexFragmentAdapter pagerAdapter;

    public static FocusCollectFragment newInstance(Bundle bundle) {
        FocusCollectFragment fragment = new FocusCollectFragment();
        if (bundle != null) {
            fragment.setArguments(bundle);
        }
        return fragment;
    }

    @Override
    protected void initArguments(Bundle bundle) {
        // A missing "name" key leaves category null, and the string switch in initView then throws
        // NullPointerException.
        category = bundle.getString("name");
    }

    @Override
    protected void lazyLoadData() {
        super.lazyLoadData();

        // Any failure while building the pager is caught and shown as a short toast, such as null
        // arrays when initView has not run or fewer keys than titles.
        try {
            for (int i = 0; i < tabTitles.length; i++) {
                // Each sub-fragment gets the category plus the key at the same index, so the first
                // tab of the collect category gets "doctor".
                FocusCollectSubFragment fragment = FocusCollectSubFragment.newInstance(category, tabKeys[i]);
                fragments.add(fragment);
            }
            pagerAdapter = new IndexFragmentAdapter(getChildFragmentManager());
            mViewPager.setAdapter(pagerAdapter);
            slidingTabLayout.setViewPager(mViewPager, tabTitles, getActivity(), fragments);

            slidingTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
                @Override
                public void onTabSelect(int position) {

                }

                @Override
                public void onTabReselect(int position) {
                }

            });

            // The adapter's content comes from the list filled by the loop above.
            pagerAdapter.setFragments(fragments);
            pagerAdapter.setTitles(tabTitles);
        } catch (Exception e) {
            ToastUtils.showShort(e.getMessage());
        }
    }

    @Override
    protected void initView(View parentView) {
        super.initView(parentView);
        // The list is created here so that lazyLoadData can append one sub-fragment per tab to it.
        fragments = new ArrayList<>();
        // lazyLoadData indexes tabKeys by title position. With the reservation case's two keys, a
        // title array of three entries would go out of bounds and end in the toast.
        switch (category) {
            case "关注收藏":
                tabTitles = getActivity().getResources().getStringArray(R.array.my_collect);
                tabKeys = new String[]{"doctor", "course", "information"};
                break;
            case "我的咨询":
                tabTitles = getActivity().getResources().getStringArray(R.array.my_consult);
                tabKeys = new String[]{"1", "2", "3"};
                break;
            case "我的预约":
                tabTitles = getActivity().getResources().getStringArray(R.array.my_reservation);
                tabKeys = new String[]{"55", "4"};
                break;
            case "我的记录":
                tabTitles = getActivity().getResources().getStringArray(R.array.my_record);
                tabKeys = new String[]{"1", "2", "4"};
                break;
            default:
                // An unknown category gets no titles, so lazyLoadData adds no sub-fragments.
                tabTitles = new String[]{};
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_collect;
    }
}
