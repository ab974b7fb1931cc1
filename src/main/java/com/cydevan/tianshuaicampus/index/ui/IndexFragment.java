/*
 * Hosts the home page's tab strip and pager: three fixed tabs followed by one tab per interest
 * label of the current user. init reads the stored uid and campus name, asks the presenter for the
 * user's labels and subscribes to RxBus so that event types 2, 6 and 7 reload them. Each
 * successful response cuts the titles back to the three fixed ones, appends the label titles with
 * their ids kept in the same order, then builds one page fragment per title and installs a new
 * pager adapter. Buttons open the tab-manage and search screens.
 */
package com.cydevan.tianshuaicampus.index.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.netease.nim.uikit.common.util.log.LogUtil;
import com.cydevan.tianshuaicampus.R;
import com.cydevan.tianshuaicampus.adapter.MyPagerAdapter;
import com.cydevan.tianshuaicampus.beas.BaseFragment;
import com.cydevan.tianshuaicampus.event.messages.CommonEvent;
import com.cydevan.tianshuaicampus.index.entity.IndexFragmentBean;
import com.cydevan.tianshuaicampus.index.presenter.IndexFragmentPresenter;
import com.cydevan.tianshuaicampus.index.view.IndexViewImpl;
import com.cydevan.tianshuaicampus.utils.LogUtils;
import com.cydevan.tianshuaicampus.utils.RxBus;
import com.cydevan.tianshuaicampus.utils.SPUtils;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

/**
 * Comments:首页Fragment
 */

public class IndexFragment extends BaseFragment implements IndexViewImpl {

    private static final String TAG = "IndexFragment";
    @BindView(R.id.ib_menu)
    ImageButton        mIbMenu;
    @BindView(R.id.stl_tab_layout)
    SlidingTabLayout   mStlTabLayout;
    @BindView(R.id.ib_search)
    ImageButton        mIbSearch;
    @BindView(R.id.vp_fragment_container)
    ViewPager          mVpFragmentContainer;
    /**
     * The first three entries are the fixed tabs; label titles are appended after them, so title i
     * for i >= 3 belongs to mLabelIdList.get(i - 3).
     */
    private String[]                          mTitles         = {"推荐", "本校", "附近"};
    private IndexFragmentPresenter            mPresenter;
    private String                            mUid;
    private String                            mCampusName;
    private ArrayList<String>                 mLabelIdList    = new ArrayList<>();
    private ArrayList<Fragment>               mFragments      = new ArrayList<>();
    private RxBus                             mRxBus;

    public static IndexFragment newInstance() {
        IndexFragment fragment = new IndexFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_index;
    }

    @Override
    protected void init(View view) {
        // The uid must be read before initPresenter, which requests labels for it straight away.
        mUid = SPUtils.getUid(mContext);
        mCampusName = SPUtils.getCampusName(mContext);
        initPresenter();
        initListener();
        initRxBus();
    }

    private void initListener() {
        mIbMenu.setOnClickListener(view -> {
            TabManageActivity.start(mContext);
        });
        mIbSearch.setOnClickListener((v) -> SearchActivity.start(mContext));

    }

    private void initPresenter() {
        mPresenter = new IndexFragmentPresenter(this);
        mPresenter.getUserLabel(mUid);
    }

    @Override
    public void showProgress() {
    }

    @Override
    public void hideProgress() {
    }

    @Override
    public void onRequestSuccess(IndexFragmentBean bean) {
        int code = bean.getCode();
        if (code == 200) {
            // With position 3, insertElement ignores the element and returns a copy of just the
            // first three titles, dropping the label titles of the previous response.
            mTitles = insertElement(mTitles, "", 3);
            // Fragments and label ids are emptied along with the titles, so all three lists are
            // rebuilt from the same response. The old pages stay in the child FragmentManager under
            // their position tags, where a new adapter would find them again (with the old labels):
            // the old adapter is taken off and the old pages removed first.
            if (isAdded() && !mFragments.isEmpty()) {
                mVpFragmentContainer.setAdapter(null);
                FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
                for (Fragment fragment : mFragments) {
                    transaction.remove(fragment);
                }
                transaction.commitNowAllowingStateLoss();
            }
            mFragments.clear();
            mLabelIdList.clear();
            if (bean.getData().getResult().size() > 0) {//兴趣标签
                // Each label's title is appended at the end despite the 0 position, because
                // insertElement only treats 3 specially; with labels A and B the titles become the
                // three fixed ones followed by A, B.
                for (int i = 0; i < bean.getData().getResult().size(); i++) {
                    mTitles =
                            insertElement(mTitles, bean.getData().getResult().get(i).getTitle(),
                                    0);
                    mLabelIdList.add(bean.getData().getResult().get(i).getId());
                }
            }
            initViewPage();
        } else {
            // Non-200 codes leave the current tabs and pages as they are.
            showShortText("请求失败" + code);
        }

    }

    @Override
    public void onRequestFailed(Throwable e) {
        showShortText("获取标签网络失败：" + e);
        LogUtil.i(TAG, "获取标签网络失败" + e);
    }

    private void initViewPage() {
        // The response can arrive after the fragment has left its activity, and
        // getChildFragmentManager throws then; titles and ids are still updated, only no pages are
        // built.
        if (!isAdded()) {
            return;
        }
        for (int i = 0; i < mTitles.length; i++) {
            switch (i) {
                case 0://推荐
                    IndexRecommendFragment recommendFragment =
                            IndexRecommendFragment.newInstance(mTitles[i]);
                    mFragments.add(recommendFragment);
                    break;
                case 1://本校
                    IndexMyCampusFragment campusFragment = IndexMyCampusFragment.newInstance();
                    mFragments.add(campusFragment);
                    break;
                case 2://附近
                    IndexNearbyFragment nearbyFragment = IndexNearbyFragment.newInstance(mTitles[i]);
                    mFragments.add(nearbyFragment);
                    break;
                // Index 3 maps to the first label id, so a titles array of length 5 yields common
                // pages for label ids 0 and 1.
                default://通用标签界面
                    //兴趣标签
                    IndexCommonFragment commonFragment =
                            IndexCommonFragment.newInstance(mTitles[i],
                                    mLabelIdList.get(i - 3));
                    mFragments.add(commonFragment);
                    break;

            }
        }

        MyPagerAdapter adapter = new MyPagerAdapter(getChildFragmentManager(), mFragments, mTitles);

        mVpFragmentContainer.setAdapter(adapter);
        // Keeps up to two pages on each side of the current one alive instead of recreating them
        // on swipe.
        mVpFragmentContainer.setOffscreenPageLimit(2);
        // The tab strip takes the same titles array as the adapter, so tabs and pages line up by
        // index.
        mStlTabLayout.setViewPager(mVpFragmentContainer, mTitles);
        mVpFragmentContainer.setCurrentItem(0);

    }

    private void initRxBus() {
        mRxBus = RxBus.getInstanceBus();
        Disposable rxBus = mRxBus.doSubscribe(
                CommonEvent.class, event -> {
                    int type = event.getType();
                    String data = event.getData();
                    switch (type) {
                        case 2:
                        case 6:
                        case 7:
                            // The uid is re-read from storage before the labels are requested, so
                            // the request follows whatever user is stored at that moment.
                            mUid = SPUtils.getUid(mContext);
                            mPresenter.getUserLabel(mUid);
                            LogUtils.i(data, "rxBus");
                            break;
                        default:
                            LogUtils.e("未找到相关消息类型", "rxBus");
                            break;
                    }

                }, e -> {
                    LogUtils.e(e.getMessage(), TAG);
                });
        // The Disposable is handed to the bus keyed by this fragment.
        mRxBus.addSubscription(this, rxBus);
    }

    /**
     * position only selects a mode: 3 truncates strs to its first three entries and ignores e, and
     * any other value returns strs with e appended. For {a, b, c, d} and 3 the result is {a, b,
     * c}; for {a, b, c} with e = x and position 0 it is {a, b, c, x}. strs must have at least
     * three entries in the truncating mode.
     */
    private String[] insertElement(String[] strs, String e, int position) {
        String[] strs2;
        if (position == 3) {
            strs2 = new String[position];
            System.arraycopy(strs, 0, strs2, 0, position);
        } else {
            strs2 = new String[strs.length + 1];
            System.arraycopy(strs, 0, strs2, 0, strs.length);
            strs2[strs2.length - 1] = e;
        }
        return strs2;
    }
}
