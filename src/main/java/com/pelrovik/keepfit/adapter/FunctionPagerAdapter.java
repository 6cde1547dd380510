/*
 * Pager adapter backed by a caller-owned list of fragments: the page count is the list size and
 * page n is the fragment at index n, so the list must not be null.
 */
package com.pelrovik.keepfit.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.hjq.base.FragmentAdapter;

import java.util.List;

public class FunctionPagerAdapter extends FragmentAdapter {

    private final List<Fragment> fragments;

    public FunctionPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }
}
