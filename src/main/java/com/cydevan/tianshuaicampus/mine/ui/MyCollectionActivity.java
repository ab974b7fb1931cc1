/*
 * Hosts a pager with one CollectionFragment per entry in mTitles, with a sliding tab strip above
 * it. init reads the stored uid, sets the toolbar title, builds the pager and wires the back
 * button. The pager gets its fragments and adapter before the tab strip is attached, so the tabs
 * follow the pager's pages.
 */
package com.cydevan.tianshuaicampus.mine.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.cydevan.tianshuaicampus.R;
import com.cydevan.tianshuaicampus.adapter.MyPagerAdapter;
import com.cydevan.tianshuaicampus.beas.BaseActivity;
import com.cydevan.tianshuaicampus.utils.SPUtils;

import java.util.ArrayList;

public class MyCollectionActivity extends BaseActivity {

    @BindView(R.id.toolbar_ib_back)
    ImageButton mToolbarIbBack;
    @BindView(R.id.toolbar_tv_title)
    TextView mToolbarTvTitle;
    @BindView(R.id.stl_tab_layout)
    SlidingTabLayout mStlTabLayout;
    @BindView(R.id.vp_fragment_container)
    ViewPager mVpFragmentContainer;
    private String mUid;

    /**
     * Tab titles; their order fixes each fragment's index and its tab position.
     */
    private String[] mTitles = {"活动", "发现"};
    private ArrayList<Fragment> mFragments = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_collection;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        mUid = SPUtils.getUid(mContext);
        mToolbarTvTitle.setText("我的收藏");
        initViewPage();
        initListener();
    }



    private void initViewPage() {
        for (String mTitle : mTitles) {
            // The index is the list size plus one before adding, so the first title gets 1 and the
            // second gets 2.
            CollectionFragment collectionFragment = CollectionFragment.newInstance(mTitle, mFragments.size() + 1);
            mFragments.add(collectionFragment);
        }
        MyPagerAdapter adapter = new MyPagerAdapter(getSupportFragmentManager(), mFragments, mTitles);
        mVpFragmentContainer.setAdapter(adapter);
        // A limit of 3 covers both pages, so neither fragment is torn down when the user swipes
        // between them.
        mVpFragmentContainer.setOffscreenPageLimit(3);
        mVpFragmentContainer.setCurrentItem(0);
        // Attached after setAdapter, since the tab strip builds its tabs from this pager.
        mStlTabLayout.setViewPager(mVpFragmentContainer, mTitles);
    }

    private void initListener() {
        mToolbarIbBack.setOnClickListener(v -> finish());
    }

    /**
     * Starts the screen with no extras; init reads the uid itself.
     */
    public static void start(Context mContext) {
        Intent intent = new Intent(mContext, MyCollectionActivity.class);
        mContext.startActivity(intent);
    }
}
