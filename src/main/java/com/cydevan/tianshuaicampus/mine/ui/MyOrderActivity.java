/*
 * Shows a user's orders as six swipeable tabs, each an OrderListCommonFragment built from a tab
 * title and an order status code string. A caller opens it through start with a tab index. That
 * index travels as the "statues" intent extra, is read in init and selects the first visible page
 * once the pager is built. init reads the extra before building the pager because the pager's
 * start page comes from that value. The toolbar back button finishes the activity.
 */
package com.cydevan.tianshuaicampus.mine.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.cydevan.tianshuaicampus.R;
import com.cydevan.tianshuaicampus.adapter.MyPagerAdapter;
import com.cydevan.tianshuaicampus.beas.BaseActivity;

import java.util.ArrayList;

/**
 * 我的订单
 */

public class MyOrderActivity extends BaseActivity {

    @BindView(R.id.toolbar_ib_back)
    ImageButton mToolbarIbBack;
    @BindView(R.id.toolbar_tv_title)
    TextView mToolbarTvTitle;
    @BindView(R.id.toolbar_image_btn)
    ImageButton mToolbarImageBtn;
    @BindView(R.id.stl_tab_layout)
    SlidingTabLayout mStlTabLayout;
    @BindView(R.id.vp_fragment_container)
    ViewPager mVpFragmentContainer;
    /**
     * Index of the tab shown first, read from the intent; 0 when the extra is absent.
     */
    private int mStatues;
    /**
     * Tab titles in pager order; the array length sets how many fragments and tabs exist, and each
     * index lines up with a case in initViewPage.
     */
    private String[] mTitles = {"全部", "待使用", "待付款", "已完成", "待评价", "售后"};
    /**
     * Pages handed to the adapter, filled once by initViewPage in the same order as mTitles.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();

    /**
     * Opens the screen with statues as the index of the tab selected first, e.g. 2 opens the third
     * tab.
     */
    public static void start(Context context, int statues) {
        Intent intent = new Intent(context, MyOrderActivity.class);
        intent.putExtra("statues", statues);
        context.startActivity(intent);
    }

    private void initIntentExtras() {
        mStatues = getIntent().getIntExtra("statues", 0);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        mToolbarImageBtn.setVisibility(View.GONE);
        // Must run before initViewPage, which reads mStatues to choose the start page.
        initIntentExtras();
        mToolbarTvTitle.setText("我的订单");
        mToolbarImageBtn.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_select_black_line));
        initViewPage();
        initListener();
    }

    private void initViewPage() {
        // Builds one fragment per title, each with its own status string; the first tab passes an
        // empty string.
        for (int i = 0; i < mTitles.length; i++) {
            switch (i) {
                case 0:
                    OrderListCommonFragment type1 = OrderListCommonFragment.newInstance(mTitles[i], "");
                    mFragments.add(type1);
                    break;
                case 1:
                    OrderListCommonFragment type2 = OrderListCommonFragment.newInstance(mTitles[i], "1");
                    mFragments.add(type2);
                    break;
                case 2:
                    OrderListCommonFragment type3 = OrderListCommonFragment.newInstance(mTitles[i], "10");
                    mFragments.add(type3);
                    break;
                case 3:
                    OrderListCommonFragment type4 = OrderListCommonFragment.newInstance(mTitles[i], "4");
                    mFragments.add(type4);
                    break;
                case 4:
                    OrderListCommonFragment type5 = OrderListCommonFragment.newInstance(mTitles[i], "3");
                    mFragments.add(type5);
                    break;
                case 5:
                    OrderListCommonFragment type6 = OrderListCommonFragment.newInstance(mTitles[i], "2");
                    mFragments.add(type6);
                    break;
                default:
                    break;
            }
        }
        // Adapter and tab strip share mTitles, so tab labels match page order.
        MyPagerAdapter myPagerAdapter = new MyPagerAdapter(getSupportFragmentManager(), mFragments, mTitles);
        mVpFragmentContainer.setAdapter(myPagerAdapter);
        mStlTabLayout.setViewPager(mVpFragmentContainer, mTitles);
        // Keeps up to three pages on each side of the current one alive instead of recreating them
        // on every swipe.
        mVpFragmentContainer.setOffscreenPageLimit(3);
        // ViewPager clamps an index outside 0 to 5 to the nearest valid page.
        mVpFragmentContainer.setCurrentItem(mStatues);
    }

    private void initListener() {
        // The toolbar image button only shows a "not yet open" toast.
        mToolbarImageBtn.setOnClickListener(view -> showShortText("暂未开放"));
        mToolbarIbBack.setOnClickListener(view -> finish());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_order;
    }
}
