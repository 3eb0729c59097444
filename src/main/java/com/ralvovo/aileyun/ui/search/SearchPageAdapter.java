/*
 * Keeps the ViewPager's search pages in a list the adapter owns and remembers which page the pager
 * last made primary. setFragments copies the given fragments into that list, and setTitles
 * supplies the tab titles, which getPageTitle indexes by position. As a FragmentStatePagerAdapter
 * it keeps only the saved state of pages that are not near the visible one.
 */
package com.ralvovo.aileyun.ui.search;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class SearchPageAdapter extends FragmentStatePagerAdapter {
    // 当前显示的Fragment
    private Fragment primaryFragment;
    // Fragment集合
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Read by position in getPageTitle, so it must hold at least as many entries as setFragments
     * supplied, or a tab title lookup throws ArrayIndexOutOfBoundsException.
     */
    private String[] titles;

    public SearchPageAdapter(FragmentManager fm) {
        super(fm);
    }

    /**
     * 获取当前显示的Fragment
     *
     * @return 当前的Fragment
     */
    public Fragment getPrimaryFragment() {
        return primaryFragment;
    }

    /**
     * Copies the elements instead of keeping the caller's list, so later changes to that list do
     * not reach the pager unless this is called again.
     */
    public void setFragments(List<Fragment> newFragments) {
        fragments.clear();
        fragments.addAll(newFragments);
    }

    public void setTitles(String[] titles) {
        this.titles = titles;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int i) {
        return fragments.get(i);
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        return super.getItemPosition(object);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        return super.instantiateItem(container, position);
    }

    /**
     * 记录当前Fragment
     *
     * @param container ViewPager view
     * @param position  当前索引
     * @param object    Fragment对象
     */
    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        // The pager calls this whenever its current page settles, so primaryFragment always
        // follows the selected tab; non-Fragment objects leave the previous value in place.
        super.setPrimaryItem(container, position, object);
        if (object instanceof Fragment) {
            primaryFragment = (Fragment) object;
        }
    }
}
