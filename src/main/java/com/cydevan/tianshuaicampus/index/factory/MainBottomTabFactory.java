/*
 * Builds a five-tab bottom bar on a TabLayout and switches which fragment is shown in one
 * container view. The constructor creates the five fragments, or restores them from
 * savedInstanceState. It adds only the first fragment, builds a custom view per tab, highlights
 * the starting tab, and then registers the selection listener. On each selection the listener
 * recolours the old and new tabs, then hides the visible fragment and adds or shows the chosen
 * one. mFragments, mVisibleFragment and mPreviousIndex are shared by the listener and
 * recreateFragment and must stay consistent: mVisibleFragment is always the entry at
 * mPreviousIndex once a switch has finished.
 */
package com.cydevan.tianshuaicampus.index.factory;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cydevan.tianshuaicampus.R;
import com.cydevan.tianshuaicampus.beas.BaseFragment;
import com.cydevan.tianshuaicampus.discovery.DiscoveryFragment;
import com.cydevan.tianshuaicampus.domain.UserConfig;
import com.cydevan.tianshuaicampus.im.ImFragment;
import com.cydevan.tianshuaicampus.index.MainActivity;
import com.cydevan.tianshuaicampus.index.ui.IndexFragment;
import com.cydevan.tianshuaicampus.login.activity.LoginActivity;
import com.cydevan.tianshuaicampus.mine.MineFragment;
import com.cydevan.tianshuaicampus.moments.ui.MomentFragment;

/**
 * 主页底部导航栏
 */
public class MainBottomTabFactory {

    private Fragment mVisibleFragment;
    /**
     * Indexed by tab position 0 to 4. An entry can be null after a restore and is then created
     * when its tab is first selected.
     */
    public Fragment[] mFragments = new Fragment[MAX_TAB_NUM];
    /**
     * Index of the tab currently selected. It is only overwritten at the end of a switch, so
     * changePreviousTab can still use it to un-highlight the old tab.
     */
    private int mPreviousIndex = 0;
    private final FragmentManager mFragmentManager;
    private final int mContainerId;
    private static final int MAX_TAB_NUM = 5;
    /**
     * TAB_ICONS_UNSELECTED, TAB_ICONS_SELECTED and TAB_NAMES are parallel to the tab positions.
     * Each must keep MAX_TAB_NUM entries in the same order as mFragments, or the tab view lookups
     * index out of range.
     */
    private static final int[] TAB_ICONS_UNSELECTED = {R.drawable.ic_index_unselected, R.drawable.ic_discovery_unselected,
                                                       R.drawable.ic_moments_unselected, R.drawable.ic_im_unselected,
                                                       R.drawable.ic_mine_unselected};
    private static final int[] TAB_ICONS_SELECTED = {R.drawable.ic_index_selected, R.drawable.ic_discovery_selected,
                                                     R.drawable.ic_moments_selected, R.drawable.ic_im_selected,
                                                     R.drawable.ic_mine_selected};
    private final String[] TAB_NAMES = new String[]{"首页", "发现", "校园圈", "消息", "我的"};

    public MainBottomTabFactory(final MainActivity activity, final int containerId, final TabLayout tlMainBottomTab,
                                Bundle savedInstanceState) {
        mFragmentManager = activity.getSupportFragmentManager();
        mContainerId = containerId;
        // On a fresh start all five fragments are created at once, but only tab 0 is put into the
        // container below.
        if (savedInstanceState == null) {
            mFragments[0] = IndexFragment.newInstance();
            mFragments[1] = DiscoveryFragment.newInstance();
            mFragments[2] = MomentFragment.newInstance();
            mFragments[3] = ImFragment.newInstance();
            mFragments[4] = MineFragment.newInstance();
            mPreviousIndex = 0;
            mVisibleFragment = mFragments[0];
        } else {
            // The restore path reads fragments under MAIN_FRAGMENT_ONE to MAIN_FRAGMENT_FIVE and
            // the index under fragmentPreviousIndex. Whatever saves the state must use those exact
            // keys. The index defaults to 0 if it is absent.
            mFragments[0] = activity.getSupportFragmentManager().getFragment(savedInstanceState, "MAIN_FRAGMENT_ONE");
            mFragments[1] = activity.getSupportFragmentManager().getFragment(savedInstanceState, "MAIN_FRAGMENT_TWO");
            mFragments[2] = activity.getSupportFragmentManager().getFragment(savedInstanceState, "MAIN_FRAGMENT_THREE");
            mFragments[3] = activity.getSupportFragmentManager().getFragment(savedInstanceState, "MAIN_FRAGMENT_FOUR");
            mFragments[4] = activity.getSupportFragmentManager().getFragment(savedInstanceState, "MAIN_FRAGMENT_FIVE");
            mPreviousIndex = savedInstanceState.getInt("fragmentPreviousIndex", 0);
            mVisibleFragment = mFragments[mPreviousIndex];
        }
        // The null check covers a restore that returned no fragment for tab 0. Other tabs are
        // added lazily by the listener when first selected.
        if (mFragments[0] != null) {
            if (!mFragments[0].isAdded()) {
                activity.getSupportFragmentManager().beginTransaction().add(containerId, mFragments[0]).commit();
            }
        }
        for (int i = 0; i < MAX_TAB_NUM; i++) {
            TabLayout.Tab tabAt = tlMainBottomTab.newTab();
            tabAt.setCustomView(getTabView(activity, i));
            tlMainBottomTab.addTab(tabAt);
        }
        // Runs before the listener is attached, so this initial selection only recolours the tab
        // and starts no fragment transaction.
        changeCurrentTab(mPreviousIndex, tlMainBottomTab);
        tlMainBottomTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int i = tab.getPosition();
                switch (i) {
                    default:
                        break;
                    // Tab 3 needs a non-empty user id. Without one, the selection moves back to
                    // the previous tab and the login screen opens. The return skips the switch, so
                    // mPreviousIndex and the visible fragment stay as they were.
                    case 3:
                        if (TextUtils.isEmpty(UserConfig.getUid(activity))) {
                            changeCurrentTab(mPreviousIndex, tlMainBottomTab);
                            /*登录页面*/
                            Intent intentLogin = new Intent(activity, LoginActivity.class);
                            activity.startActivity(intentLogin);
                            return;
                        }
                        break;
                }
                // Un-highlight first, while mPreviousIndex still names the old tab.
                // changeCurrentTab's select() on the already-selected tab is treated as a
                // reselect, which is a no-op here, so no loop follows.
                changePreviousTab(tlMainBottomTab);
                changeCurrentTab(i, tlMainBottomTab);
                FragmentManager fm = activity.getSupportFragmentManager();
                FragmentTransaction ft = fm.beginTransaction();
                if (mFragments[i] == null) {
                    mFragments[i] = reCreateFragment(i);
                }
                Fragment fragment = mFragments[i];
                // Hiding instead of replacing keeps each fragment alive. Going from tab 0 to tab 2
                // the first time hides 0 and adds 2. Going back hides 2 and only shows 0.
                if (mVisibleFragment != fragment) {
                    if (!fragment.isAdded()) {
                        ft.hide(mVisibleFragment).add(containerId, fragment).commit();
                    } else {
                        ft.hide(mVisibleFragment).show(fragment).commit();
                    }
                    mVisibleFragment = fragment;
                }
                // Recorded last, so the next selection knows which tab to un-highlight.
                mPreviousIndex = i;

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * Maps a tab position to a new fragment instance. Any index outside 0 to 4 falls to default
     * and returns null, so callers pass only checked positions.
     */
    private Fragment reCreateFragment(int index) {
        BaseFragment fragment = null;
        switch (index) {
            default:
                break;
            case 0:
                fragment = IndexFragment.newInstance();
                break;
            case 1:
                fragment = DiscoveryFragment.newInstance();
                break;
            case 2:
                fragment = MomentFragment.newInstance();
                break;
            case 3:
                fragment = ImFragment.newInstance();
                break;
            case 4:
                fragment = MineFragment.newInstance();
                break;
        }
        return fragment;
    }

    /**
     * 重新加载Fragment
     */
    public void recreateFragments() {
        recreateFragment(0);
        recreateFragment(1);
        recreateFragment(2);
        recreateFragment(3);
        recreateFragment(4);
    }

    /**
     * Indices outside 0 to 4 are ignored.
     */
    public void recreateFragment(int index) {
        if (index < 0 || index >= MAX_TAB_NUM) {
            return;
        }
        // 旧的移出容器，显示中的由新的接替；其余的等选中标签时再添加
        Fragment old = mFragments[index];
        mFragments[index] = reCreateFragment(index);
        FragmentTransaction ft = mFragmentManager.beginTransaction();
        if (old.isAdded()) {
            ft.remove(old);
        }
        // Only a replaced visible fragment gets its successor added, so the container is never
        // left empty. For example, recreating index 4 while tab 0 shows removes the old tab-4
        // fragment, and the new one waits unadded until tab 4 is selected; onTabSelected then sees
        // it is not added and adds it.
        if (mVisibleFragment == old) {
            ft.add(mContainerId, mFragments[index]);
            mVisibleFragment = mFragments[index];
        }
        ft.commit();
    }

    /**
     * Selects the tab at index and gives its custom view the selected text colour and icon.
     * getTabAt returns null for an index outside the tab count, so such an index changes nothing.
     * The views are found by the ids used in item_main_bottom_tab.
     */
    private void changeCurrentTab(int index, TabLayout tlMainBottomTab) {
        TabLayout.Tab tabAt = tlMainBottomTab.getTabAt(index);
        if (tabAt != null) {
            tabAt.select();
            View customView = tabAt.getCustomView();
            if (customView != null) {
                TextView textView = (TextView) customView.findViewById(R.id.tab_content_text);
                textView.setTextColor(Color.parseColor("#339ef0"));
                ImageView imageView = (ImageView) customView.findViewById(R.id.tab_content_image);
                imageView.setImageResource(TAB_ICONS_SELECTED[index]);
            }
        }
    }

    /**
     * Restores the unselected colour and icon of the tab at mPreviousIndex, so it must run before
     * mPreviousIndex changes.
     */
    private void changePreviousTab(TabLayout tlMainBottomTab) {
        TabLayout.Tab tabAt = tlMainBottomTab.getTabAt(mPreviousIndex);
        if (tabAt != null) {
            View customView = tabAt.getCustomView();
            if (customView != null) {
                TextView textView = (TextView) customView.findViewById(R.id.tab_content_text);
                textView.setTextColor(Color.parseColor("#222222"));
                ImageView imageView = (ImageView) customView.findViewById(R.id.tab_content_image);
                imageView.setImageResource(TAB_ICONS_UNSELECTED[mPreviousIndex]);
            }
        }
    }

    /**
     * Inflates one tab view with no parent and starts it in the unselected state. changeCurrentTab
     * later highlights whichever tab is active.
     */
    private View getTabView(Context context, int position) {
        View view = View.inflate(context, R.layout.item_main_bottom_tab, null);
        ImageView imageView = (ImageView) view.findViewById(R.id.tab_content_image);
        imageView.setImageResource(TAB_ICONS_UNSELECTED[position]);
        TextView textView = (TextView) view.findViewById(R.id.tab_content_text);
        textView.setText(TAB_NAMES[position]);
        return view;
    }

    public Fragment getVisibleFragment() {
        return mVisibleFragment;
    }

    /**
     * After a completed switch this is the index of the tab now showing, not the one before it.
     */
    public int getPreviousIndex() {
        return mPreviousIndex;
    }
}
