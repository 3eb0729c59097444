/*
 * Pages a list of fragments with optional titles through FragmentStatePagerAdapter, which calls
 * getCount and getItem to create pages. The caller fills the list with setFragments and the titles
 * with setTitles. setPrimaryItem records the page the pager marks as shown, so getCurrentFragment
 * can return it.
 */
package com.ralvovo.aileyun.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class IndexFragmentAdapter extends FragmentStatePagerAdapter {
    /**
     * The adapter keeps its own list; setFragments clears and refills it, so later changes to the
     * caller's list don't change the pages.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private String[] titles;
    private Fragment currentFragment;

    public Fragment getCurrentFragment() {
        // Null until the pager first calls setPrimaryItem.
        return currentFragment;
    }

    public IndexFragmentAdapter(FragmentManager fm) {
        super(fm);
    }

    public void setFragments(List<Fragment> fragments) {
        this.fragments.clear();
        this.fragments.addAll(fragments);
    }

    public void setTitles(String[] titles) {
        this.titles = titles;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // titles must hold at least getCount entries; a shorter array throws
        // ArrayIndexOutOfBoundsException, and an unset array throws NullPointerException.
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
        // The instanceof check leaves the field unchanged when the pager passes an object that is
        // not a Fragment.
        if (object instanceof Fragment) {
            currentFragment = (Fragment) object;
        }
    }
}
