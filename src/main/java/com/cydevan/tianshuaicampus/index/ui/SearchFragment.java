/*
 * Hosts the search results as five swipeable tabs (all, users, events, discovery, topics), each a
 * child fragment given the same keyword. newInstance packs the keyword and the starting tab index
 * into the arguments. init reads them, builds the child fragments in title order, wires a
 * ViewPager and a SlidingTabLayout to them, opens the requested tab, then registers a page
 * listener. That listener forwards each later page selection to the optional
 * OnViewPageChangeListener set by the host.
 */
package com.cydevan.tianshuaicampus.index.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.cydevan.tianshuaicampus.R;
import com.cydevan.tianshuaicampus.adapter.MyPagerAdapter;
import com.cydevan.tianshuaicampus.beas.BaseFragment;

import java.util.ArrayList;

/**
 * @Description: 搜索页面
 */
public class SearchFragment extends BaseFragment {

    private static final String TAG = "SearchFragment";

    @BindView(R.id.stl_tab_layout)
    SlidingTabLayout mStlTabLayout;

    @BindView(R.id.vp_fragment_container)
    ViewPager mVpFragmentContainer;

    /**
     * Tab titles; their order fixes which child fragment sits at each index in init, and the first
     * two titles are also passed into their fragments.
     */
    private String[] mTitles = {"全部", "用户", "活动", "发现", "话题"};

    private ArrayList<Fragment> mFragments = new ArrayList<>();
    /**
     * Null until setOnViewPageChangeListener is called; until then page changes are simply not
     * reported.
     */
    private OnViewPageChangeListener mOnViewPageChangeListener;

    private String mKeyWord;

    public interface OnViewPageChangeListener {
        void onchangeCLick(int current);
    }

    /**
     * item is the tab index to open, 0 to 4 in title order; ViewPager clamps values outside that
     * range to the first or last tab.
     */
    public static SearchFragment newInstance(String keyWord, int item) {
        SearchFragment searchFragment = new SearchFragment();
        Bundle bundle = new Bundle();
        bundle.putString("keyWord", keyWord);
        bundle.putInt("item", item);
        searchFragment.setArguments(bundle);
        return searchFragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_search;
    }

    @Override
    protected void init(View rootView) {
        // Expects the arguments written by newInstance; without them getArguments() returns null
        // and the reads below throw.
        Bundle arguments = getArguments();
        mKeyWord = arguments.getString("keyWord");
        int item = arguments.getInt("item");

        // Adding in index order keeps mFragments aligned with mTitles, and the two are handed
        // together to MyPagerAdapter.
        for (int i = 0; i < mTitles.length; i++) {
            switch (i) {
                case 0:
                    SearchAllFragment searchAllFragment = SearchAllFragment.newInstance(mTitles[i], mKeyWord);
                    mFragments.add(searchAllFragment);
                    break;
                case 1:
                    SearchUserFragment searchUserFragment = SearchUserFragment.newInstance(mTitles[i], mKeyWord);
                    mFragments.add(searchUserFragment);
                    break;
                case 2:
                    SearchEventFragment searchEventFragment = SearchEventFragment.newInstance(mKeyWord);
                    mFragments.add(searchEventFragment);
                    break;
                case 3:
                    SearchDiscoveryFragment searchDiscoveryFragment = SearchDiscoveryFragment.newInstance(mKeyWord);
                    mFragments.add(searchDiscoveryFragment);
                    break;
                case 4:
                    SearchThemeFragment searchThemeFragment = SearchThemeFragment.newInstance(mKeyWord);
                    mFragments.add(searchThemeFragment);
                    break;
            }
        }

        MyPagerAdapter myPagerAdapter = new MyPagerAdapter(getChildFragmentManager(), mFragments, mTitles);
        mVpFragmentContainer.setAdapter(myPagerAdapter);
        // With five pages and a limit of 3 on each side, the first tab keeps tabs 0 to 3 alive and
        // the middle tab keeps all five.
        mVpFragmentContainer.setOffscreenPageLimit(3);
        // Jumps without animation; the page listener is only added afterwards, so this initial
        // selection is not forwarded to mOnViewPageChangeListener.
        mVpFragmentContainer.setCurrentItem(item, false);
        mStlTabLayout.setViewPager(mVpFragmentContainer, mTitles);
        initListener();
    }

    private void initListener() {
        mVpFragmentContainer.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Checked on every selection because the host may set or replace the listener at
                // any time.
                if (mOnViewPageChangeListener != null) {
                    mOnViewPageChangeListener.onchangeCLick(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    public void setOnViewPageChangeListener(OnViewPageChangeListener onViewPageChangeListener) {
        mOnViewPageChangeListener = onViewPageChangeListener;
    }

}
