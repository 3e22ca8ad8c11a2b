/*
 * Feeds a ViewPager from a list of fragments. Callers add fragments in page order with
 * addFragment. The pager then reads page i and the page count straight from that list, and release
 * empties the list and drops it.
 */
package com.solravo.gagaliang.launch.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.solravo.gagaliang.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class LaunchMainAdapter extends FragmentPagerAdapter {

    private List<BaseFragment> fragmentList = new ArrayList<>();

    public LaunchMainAdapter(@NonNull FragmentManager fm) {
        super(fm);
    }

    public void addFragment(BaseFragment fragment) {
        fragmentList.add(fragment);
    }

    @NonNull
    @Override
    public BaseFragment getItem(int i) {
        return fragmentList.get(i);
    }

    @Override
    public int getCount() {
        return fragmentList.size();
    }

    public void release() {
        fragmentList.clear();
        fragmentList = null;
    }
}
