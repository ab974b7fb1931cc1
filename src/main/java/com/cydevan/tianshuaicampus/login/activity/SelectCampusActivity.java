/*
 * Lets the user pick a school from a server list and hands the choice back both as an activity
 * result and as an RxBus event. On open, and on pull-to-refresh with no keyword, the presenter
 * loads a default page; its reply becomes a hot-school tag row, a title row and school rows. A
 * search from the keyboard replaces the list with a title and the matching schools, and loading
 * more appends the next page. The presenter answers through the view callbacks below, and
 * pageCurrent and mKeyword are the state that those callbacks and the listeners share.
 */
package com.cydevan.tianshuaicampus.login.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.cydevan.tianshuaicampus.R;
import com.cydevan.tianshuaicampus.beas.BaseActivity;
import com.cydevan.tianshuaicampus.event.messages.CommonParameterListEvent;
import com.cydevan.tianshuaicampus.login.adapter.SelectCampusAdapter;
import com.cydevan.tianshuaicampus.login.entity.CampusSelectorBean;
import com.cydevan.tianshuaicampus.login.entity.UniversityBean;
import com.cydevan.tianshuaicampus.login.presenter.SelectCampusPresenter;
import com.cydevan.tianshuaicampus.login.view.SelectCampusViewImpl;
import com.cydevan.tianshuaicampus.utils.KeyBoardUtils;
import com.cydevan.tianshuaicampus.utils.LogUtils;
import com.cydevan.tianshuaicampus.utils.RxBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择学校
 */
public class SelectCampusActivity extends BaseActivity implements SelectCampusViewImpl {

    private static final String TAG = "SelectCampusActivity";

    @BindView(R.id.tv_cancel)
    TextView mTvCancel;
    @BindView(R.id.et_campus)
    EditText mEtCampus;
    @BindView(R.id.rl_campus_list)
    RecyclerView mRvCampusList;
    @BindView(R.id.srl_refresh_layout)
    SmartRefreshLayout mSmartRefreshLayout;

    private SelectCampusAdapter mSelectCampusAdapter;
    private SelectCampusPresenter mSelectCampusPresenter;
    /**
     * Page size for every request. A reply with fewer schools than this is treated as the last
     * page.
     */
    public static final int PAGE_SIZE = 100;
    /**
     * Last page already shown. It is set to 1 after a refresh or search succeeds, raised by one
     * after each successful load-more, and never changed on failure.
     */
    private int pageCurrent = 1;
    /**
     * Current search keyword. Empty means the default list is shown, and this decides what a
     * refresh reloads.
     */
    private String mKeyword = "";

    public static void startForResult(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(activity, SelectCampusActivity.class), requestCode);
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, SelectCampusActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_campus;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Order matters: the adapter must exist before initListener attaches its click listeners
        // to it, and the presenter must exist before the first load.
        initRecycleView();
        initRefreshLayout();
        initPresenter();
        initListener();
    }

    private void initRecycleView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        mRvCampusList.setLayoutManager(layoutManager);
        mSelectCampusAdapter = new SelectCampusAdapter(mContext);
        mRvCampusList.setAdapter(mSelectCampusAdapter);
    }

    private void initRefreshLayout() {
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // Requests the page after pageCurrent, e.g. page 2 right after the first page. The
                // argument order here is page then size, unlike searchCampus, which takes size
                // then page.
                mSelectCampusPresenter.requestUniversityList(mKeyword, pageCurrent + 1, PAGE_SIZE);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Clears the no-more-data state left by an earlier short page, so the footer can
                // load again after this refresh.
                mSmartRefreshLayout.setNoMoreData(false);
                if (TextUtils.isEmpty(mKeyword)) {
                    mSelectCampusPresenter.updateData(PAGE_SIZE);
                } else {
                    mSelectCampusPresenter.searchCampus(mKeyword, PAGE_SIZE, 1);
                }
            }
        });
    }

    private void initPresenter() {
        mSelectCampusPresenter = new SelectCampusPresenter(this);
        // 默认显示热门学校, 点击刷新也读取这里的数据
        mSelectCampusPresenter.updateData(PAGE_SIZE);
    }

    private void initListener() {
        mTvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // While there is text, Cancel acts as a clear button: it empties the field and the
                // keyword and reloads the default list. Only a tap on an empty field closes the
                // screen.
                if (!TextUtils.isEmpty(mEtCampus.getText().toString())) {
                    mEtCampus.setText("");
                    mKeyword = "";
                    mSmartRefreshLayout.setNoMoreData(false);
                    mSelectCampusPresenter.updateData(PAGE_SIZE);
                } else {
                    finish();
                }
            }
        });

        mSelectCampusAdapter.setOnCampusItemClickListener(new SelectCampusAdapter.OnCampusItemClickListener() {
            @Override
            public void onItemClick(String campusName, String campusId) {
                Intent intent = new Intent();
                intent.putExtra("campusName", campusName);
                intent.putExtra("campusId", campusId);
                // Result code 2, with extras campusName and campusId, is what a caller started
                // through startForResult reads back.
                setResult(2, intent);
                KeyBoardUtils.closeKeybord(mEtCampus, mContext);
                // The bus post also carries the choice when the screen was opened with start,
                // where startActivity delivers no result.
                rxBus(campusName, campusId);
                finish();
            }
        });

        mSelectCampusAdapter.setOnHotCampusTagClickListener(new SelectCampusAdapter.OnHotCampusTagClickListener() {
            @Override
            public void onTagClick(String campusName, String campusId) {
                // Same as an item click, except that the keyboard is not closed first.
                Intent intent = new Intent();
                intent.putExtra("campusName", campusName);
                intent.putExtra("campusId", campusId);
                setResult(2, intent);
                rxBus(campusName, campusId);
                finish();
            }
        });

        mEtCampus.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                String keyword = mEtCampus.getText().toString();
                // Skips the search for an empty field or an unchanged keyword, so pressing search
                // twice does not reload.
                if (TextUtils.equals(mKeyword, keyword) || TextUtils.isEmpty(keyword)) {
                    return false;
                }
                mKeyword = keyword;
                if (!TextUtils.isEmpty(mKeyword)) {
                    pageCurrent = 1;
                    mSmartRefreshLayout.setNoMoreData(false);
                    // Empties the list at once, so old results are not shown while the search
                    // runs.
                    mSelectCampusAdapter.clearData();
                    mSelectCampusPresenter.searchCampus(mKeyword, PAGE_SIZE, pageCurrent);
                }
            }

            // Returning false leaves the action to the default editor handling as well.
            return false;
        });
    }

    private void rxBus(String campusName, String campusId) {
        // Subscribers of this event get the same name and id that the activity result carries.
        RxBus.getInstanceBus().post(new CommonParameterListEvent<>(5, campusName, campusId));
    }

    @Override
    public void showProgress() {
    }

    @Override
    public void hideProgress() {
    }

    @Override
    public void onRequestSuccess(UniversityBean universityBean) {

        LogUtils.i("获取大学列表网络请求成功 " + universityBean.getCode(), TAG);
        // Any code other than 200, including 202, only ends the load-more as failed. pageCurrent
        // stays as it was, so the next load-more asks for the same page again.
        switch (universityBean.getCode()) {
            case 200:
                pageCurrent++;
                List<CampusSelectorBean> campusSelectorBeans = new ArrayList<>();
                UniversityBean.DataBean.ResultBean result = universityBean.getData().getResult();
                for (int i = 0; i < result.getUniversityList().size(); i++) {
                    UniversityBean.DataBean.ResultBean.UniversityListBean universityListBean = result.getUniversityList().get(i);
                    CampusSelectorBean campusSelectorBean = new CampusSelectorBean();
                    // Type 2 is used for every school row in this class, 1 for the hot tag row and
                    // 0 for titles.
                    campusSelectorBean.setType(2);
                    campusSelectorBean.setCampusName(universityListBean.getUniversityName());
                    campusSelectorBean.setCampusId(universityListBean.getId());
                    campusSelectorBeans.add(campusSelectorBean);
                }
                mSelectCampusAdapter.appendData(campusSelectorBeans);
                // 不足一页说明已经没有更多数据
                if (result.getUniversityList().size() >= PAGE_SIZE) {
                    mSmartRefreshLayout.finishLoadMore(true);
                } else {
                    mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
                }
                break;
            case 202:
                mSmartRefreshLayout.finishLoadMore(false);
                break;
            default:
                mSmartRefreshLayout.finishLoadMore(false);
                break;
        }
    }

    @Override
    public void onRequestFailed(Throwable throwable) {
        // Load-more failed. The next pull repeats the same page, because pageCurrent is unchanged.
        mSmartRefreshLayout.finishLoadMore(false);
    }

    @Override
    public void updateDateSuccess(UniversityBean universityBean) {
        switch (universityBean.getCode()) {
            case 200:
                // Resets paging, so a following load-more asks for page 2.
                pageCurrent = 1;
                List<CampusSelectorBean> campusSelectorBeans = new ArrayList<>();
                UniversityBean.DataBean.ResultBean result = universityBean.getData().getResult();

                // The first row is a single type-1 entry that holds every recommended school as a
                // tag list.
                CampusSelectorBean hotCampusSelectorBean = new CampusSelectorBean();
                hotCampusSelectorBean.setType(1);
                List<CampusSelectorBean.HotCampusBean> hotCampusBeans = new ArrayList<>();
                for (int i = 0; i < result.getRecommendList().size(); i++) {
                    UniversityBean.DataBean.ResultBean.RecommendListBean recommendListBean = result.getRecommendList().get(i);
                    CampusSelectorBean.HotCampusBean hotCampusBean = new CampusSelectorBean.HotCampusBean();
                    hotCampusBean.setCampusName(recommendListBean.getUniversityName());
                    hotCampusBean.setCampusId(recommendListBean.getId());
                    hotCampusBeans.add(hotCampusBean);
                }
                hotCampusSelectorBean.setHotCampusBeans(hotCampusBeans);
                campusSelectorBeans.add(hotCampusSelectorBean);

                // Example: 3 recommended and 20 listed schools give 22 rows: the tag row, this
                // title and 20 school rows.
                CampusSelectorBean title = new CampusSelectorBean();
                title.setType(0);
                title.setTitle("全部大学");
                campusSelectorBeans.add(title);

                for (int i = 0; i < result.getUniversityList().size(); i++) {
                    UniversityBean.DataBean.ResultBean.UniversityListBean universityListBean = result.getUniversityList().get(i);
                    CampusSelectorBean campusSelectorBean = new CampusSelectorBean();
                    campusSelectorBean.setType(2);
                    campusSelectorBean.setCampusName(universityListBean.getUniversityName());
                    campusSelectorBean.setCampusId(universityListBean.getId());
                    campusSelectorBeans.add(campusSelectorBean);
                }
                mSelectCampusAdapter.updateData(campusSelectorBeans);
                // This path ends the refresh header, not the footer. Unlike load-more, a short
                // first page does not set no-more-data here.
                mSmartRefreshLayout.finishRefresh(true);
                break;
            case 202:
                mSmartRefreshLayout.finishRefresh(false);
                break;
            default:
                mSmartRefreshLayout.finishRefresh(false);
                break;
        }
    }

    @Override
    public void updateDateError(Throwable throwable) {
        // Refresh failed. The list and pageCurrent keep their previous values.
        mSmartRefreshLayout.finishRefresh(false);
    }

    @Override
    public void searchCampusSuccess(UniversityBean universityBean) {
        switch (universityBean.getCode()) {
            case 200:
                // Search results start at page 1, and later load-more calls continue from here
                // using the keyword.
                pageCurrent = 1;
                List<CampusSelectorBean> campusSelectorBeans = new ArrayList<>();
                UniversityBean.DataBean.ResultBean result = universityBean.getData().getResult();

                // Search results get only a title row and school rows, with no hot tag row.
                CampusSelectorBean title = new CampusSelectorBean();
                title.setType(0);
                title.setTitle("相关学校");
                campusSelectorBeans.add(title);

                for (int i = 0; i < result.getUniversityList().size(); i++) {
                    UniversityBean.DataBean.ResultBean.UniversityListBean universityListBean = result.getUniversityList().get(i);
                    CampusSelectorBean campusSelectorBean = new CampusSelectorBean();
                    campusSelectorBean.setType(2);
                    campusSelectorBean.setCampusName(universityListBean.getUniversityName());
                    campusSelectorBean.setCampusId(universityListBean.getId());
                    campusSelectorBeans.add(campusSelectorBean);
                }

                mSelectCampusAdapter.updateData(campusSelectorBeans);
                mSmartRefreshLayout.finishRefresh(true);
                break;
            case 202:
                mSmartRefreshLayout.finishRefresh(false);
                break;
            default:
                mSmartRefreshLayout.finishRefresh(false);
                break;
        }
    }

    @Override
    public void searchCampusError(Throwable throwable) {
        // Ends the refresh header as failed. A search started from the keyboard has already had
        // clearData run on the list before this point.
        mSmartRefreshLayout.finishRefresh(false);
    }
}
