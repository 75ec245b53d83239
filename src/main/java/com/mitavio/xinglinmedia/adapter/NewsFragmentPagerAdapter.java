package com.mitavio.xinglinmedia.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages for a given list of fragments. Screens build a new list and a new adapter when their
 * tabs change, so a page's id is its fragment's and not its position: a re-ordered list gets
 * its own fragments rather than those the manager kept for the old positions.
 */
public class NewsFragmentPagerAdapter extends FragmentPagerAdapter {
    private List<Fragment> fragments;

    /**
     * The list is held by reference, not copied; a change to it shows only after
     * notifyDataSetChanged.
     */
    public NewsFragmentPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public long getItemId(int position) {
        // The id follows the fragment object, not its index; the int hash widens to long. For
        // example, a fragment moved from index 0 to index 2 keeps its id.
        return fragments.get(position).hashCode();
    }
}
