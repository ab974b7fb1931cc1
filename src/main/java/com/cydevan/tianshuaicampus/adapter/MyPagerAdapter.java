/*
 * Supplies a fragment pager with fixed pages, pairing each title with the fragment at the same
 * index.
 */
package com.cydevan.tianshuaicampus.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;

public class MyPagerAdapter extends FragmentPagerAdapter {

    private ArrayList<Fragment> mFragments;
    private String[] mTitles;

    public MyPagerAdapter(FragmentManager fm, ArrayList<Fragment> fragments, String[] titles) {
        super(fm);
        mFragments = fragments;
        mTitles = titles;
    }


    @Override
    public int getCount() {
        // The page count comes from the titles, so the fragment list needs at least as many
        // entries or getItem throws.
        return mTitles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles[position];
    }

    @Override
    public Fragment getItem(int i) {
        return mFragments.get(i);
    }
}
