package com.cydevan.tianshuaicampus.discovery;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;

import com.flyco.tablayout.SlidingTabLayout;
import com.cydevan.tianshuaicampus.R;
import com.cydevan.tianshuaicampus.adapter.MyPagerAdapter;
import com.cydevan.tianshuaicampus.beas.BaseFragment;
import com.cydevan.tianshuaicampus.discovery.ui.DiscoveryAddTitleActivity;
import com.cydevan.tianshuaicampus.discovery.ui.DiscoveryAllFragment;
import com.cydevan.tianshuaicampus.discovery.ui.DiscoveryFollowFragment;
import com.cydevan.tianshuaicampus.discovery.ui.DiscoveryMyCampusFragment;

import java.util.ArrayList;

/**
 * 发现: the 全部, 本校 and 关注 article lists paged in a ViewPager under a sliding tab bar, and the
 * button that starts a new article.
 */
public class DiscoveryFragment extends BaseFragment {

    private SlidingTabLayout mStlTabLayout;
    private ImageButton mIbAddDiscovery;
    private ViewPager mVpFragmentContainer;

    /**
     * Position i here matches the fragment built for case i in init.
     */
    private String[] mTitles = {"全部", "本校", "关注"};
    private ArrayList<Fragment> mFragments = new ArrayList<>();

    public static DiscoveryFragment newInstance() {
        DiscoveryFragment fragment = new DiscoveryFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_discovery;
    }

    @Override
    protected void init(View view) {
        mStlTabLayout = view.findViewById(R.id.stl_tab_layout);
        mIbAddDiscovery = view.findViewById(R.id.ib_add_discovery);
        mVpFragmentContainer = view.findViewById(R.id.vp_fragment_container);
        for (int i = 0; i < mTitles.length; i++) {
            switch (i) {
                case 0:
                    mFragments.add(DiscoveryAllFragment.newInstance(mTitles[i]));
                    break;
                case 1:
                    mFragments.add(DiscoveryMyCampusFragment.newInstance(mTitles[i]));
                    break;
                case 2:
                    mFragments.add(DiscoveryFollowFragment.newInstance(mTitles[i]));
                    break;
                default:
            }
        }
        MyPagerAdapter myPagerAdapter = new MyPagerAdapter(getChildFragmentManager(), mFragments, mTitles);
        mVpFragmentContainer.setAdapter(myPagerAdapter);
        // Keeps the other two tabs alive while swiping.
        mVpFragmentContainer.setOffscreenPageLimit(2);
        mStlTabLayout.setViewPager(mVpFragmentContainer, mTitles);

        initListener();
    }

    /**
     * 监听事件
     */
    private void initListener() {
        //发布新鲜事: no title, cover or id, so a new article is started
        mIbAddDiscovery.setOnClickListener(v -> DiscoveryAddTitleActivity.start(mContext, null, null, null));
    }
}
