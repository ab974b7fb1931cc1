/*
 * Hosts the moments tab screen. init builds one child fragment per title, passes both lists to
 * MyPagerAdapter on the ViewPager, links the SlidingTabLayout to that pager and then wires the two
 * top buttons. mTitles and mFragments are matched by index, so pager position i shows
 * mFragments.get(i) under mTitles[i].
 */
package com.cydevan.tianshuaicampus.moments.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.cydevan.tianshuaicampus.R;
import com.cydevan.tianshuaicampus.adapter.MyPagerAdapter;
import com.cydevan.tianshuaicampus.beas.BaseFragment;

import java.util.ArrayList;

public class MomentFragment extends BaseFragment {


    @BindView(R.id.ib_init_topic)
    ImageButton mIbInitTopic;
    @BindView(R.id.stl_tab_layout)
    SlidingTabLayout mStlTabLayout;
    @BindView(R.id.ib_add_moment)
    ImageButton mIbAddMoment;
    @BindView(R.id.rl_top_navigation)
    RelativeLayout mRlTopNavigation;
    @BindView(R.id.vp_fragment_container)
    ViewPager mVpFragmentContainer;

    /**
     * Four tab labels; their order decides which fragment class sits at each pager position in
     * init.
     */
    private String[] mTitles = {"全部","本校","关注","附近"};
    /**
     * Filled in init in the same order as mTitles, and handed to the pager adapter.
     */
    private ArrayList<Fragment> mFragments=new ArrayList<>();


    /**
     * The arguments bundle is empty; it only gives the fragment a non-null arguments object.
     */
    public static MomentFragment newInstance(){
        MomentFragment fragment = new MomentFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_moment;
    }

    @Override
    protected void init(View view) {
        // Only indices 0 to 3 add a fragment, so each title needs a matching case to keep both
        // lists the same length.
        for (int i = 0; i < mTitles.length; i++) {
            switch(i){
                case 0:
                    mFragments.add(MomentAllFragment.newInstance(mTitles[i]));
                    break;
                case 1:
                    mFragments.add(MomentMyCampusFragment.newInstance(mTitles[i]));
                    break;
                case 2:
                    mFragments.add(MomentFollowFragment.newInstance(mTitles[i]));
                    break;
                case 3:
                    mFragments.add(MomentNearbyFragment.newInstance(mTitles[i]));
                    break;
                default:
            }

        }
        // The child fragment manager ties the four pages' lifecycle to this fragment rather than
        // to the hosting activity.
        MyPagerAdapter myPagerAdapter = new MyPagerAdapter(getChildFragmentManager(),mFragments,mTitles);
        mVpFragmentContainer.setAdapter(myPagerAdapter);
        // With four pages, a limit of 3 keeps every page alive from any position: on page 0, pages
        // 1, 2 and 3 stay created, so switching tabs does not rebuild them.
        mVpFragmentContainer.setOffscreenPageLimit(3);
        // Runs after setAdapter so the pager already has its pages when the tabs attach; the
        // titles label the tabs.
        mStlTabLayout.setViewPager(mVpFragmentContainer,mTitles);

        initListener();

    }

    /**
     * 监听事件
     */
    private void initListener() {
        // The add button opens the new-post screen and the topic button opens ThemeListActivity,
        // both with mContext.
        mIbAddMoment.setOnClickListener(v -> {
            //新建帖子
            MomentAddActivity.start(mContext);
        });
        mIbInitTopic.setOnClickListener(v -> {
            ThemeListActivity.start(mContext);
        });
    }


}
