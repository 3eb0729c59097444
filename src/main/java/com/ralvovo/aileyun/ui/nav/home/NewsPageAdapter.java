/*
 * Pager adapter over a list of page fragments and a matching title array, both supplied by the
 * caller, and it remembers the fragment the pager last made primary. Set fragments and titles,
 * then tell the pager the data changed; titles needs an entry for every fragment index.
 */
package com.ralvovo.aileyun.ui.nav.home;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class NewsPageAdapter extends FragmentStatePagerAdapter {

    /**
     * setFragments copies entries into this list and does not notify the pager itself; the caller
     * must do that.
     */
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Null until the pager first calls setPrimaryItem.
     */
    private Fragment currentFragment;
    private String[] titles;

    public Fragment getCurrentFragment() {
        return currentFragment;
    }

    public void setFragments(List<Fragment> fragments) {
        this.fragments.clear();
        this.fragments.addAll(fragments);
    }

    public void setTitles(String[] titles) {
        this.titles = titles;
    }


    public NewsPageAdapter(FragmentManager supportFragmentManager) {
        super(supportFragmentManager);
    }

    @Override
    public int getCount() {
        return this.fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return this.fragments.get(position);
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Keeps the PagerAdapter default (POSITION_UNCHANGED), so pages already built are not
        // replaced when setFragments swaps the list.
        return super.getItemPosition(object);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Throws if setTitles was never called or the array is shorter than the fragment count.
        return titles[position];
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        return super.instantiateItem(container, position);
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        super.setPrimaryItem(container, position, object);
        if (object instanceof Fragment) {
            // Updated each time the pager settles on a page, so getCurrentFragment returns the
            // visible page's fragment.
            currentFragment = (Fragment) object;
        }
    }
}
