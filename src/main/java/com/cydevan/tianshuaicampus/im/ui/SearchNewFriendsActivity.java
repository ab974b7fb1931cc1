/*
 * Runs a paged, server-side search for new friends through SearchNewFriendsPresenter, which
 * reports back through the SearchNewFriendsViewImpl callbacks. The keyword comes from the intent
 * or from the input box. It is kept in one StringBuilder that the adapter also receives.
 * Submitting a search resets the list and asks for page 1. Pull-to-refresh asks for page 1 again,
 * and load-more asks for the page after mPageCurrent. A successful response appends its rows and
 * records the page it was for. A failure only logs and ends the refresh states.
 */
package com.cydevan.tianshuaicampus.im.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.cydevan.tianshuaicampus.R;
import com.cydevan.tianshuaicampus.beas.BaseActivity;
import com.cydevan.tianshuaicampus.im.adapter.SearchNewFriendsResultAdapter;
import com.cydevan.tianshuaicampus.im.entity.SearchNewFriendsResultBean;
import com.cydevan.tianshuaicampus.im.presenter.SearchNewFriendsPresenter;
import com.cydevan.tianshuaicampus.im.view.SearchNewFriendsViewImpl;
import com.cydevan.tianshuaicampus.utils.LogUtils;
import com.cydevan.tianshuaicampus.widget.CustomEmptyLayout;
import com.cydevan.tianshuaicampus.widget.RecycleViewDivider;

public class SearchNewFriendsActivity extends BaseActivity implements SearchNewFriendsViewImpl {
    private static final String TAG = "SearchNewFriends";

    @BindView(R.id.tv_search)
    TextView mTvSearch;
    @BindView(R.id.ib_back)
    ImageButton mIbBack;
    @BindView(R.id.et_input_box)
    EditText mEtInputBox;
    @BindView(R.id.rv_search_result)
    RecyclerView mRvSearchResult;
    @BindView(R.id.cel_empty_layout)
    CustomEmptyLayout mEmptyLayout;
    @BindView(R.id.srl_refresh_layout)
    SmartRefreshLayout mSmartRefreshLayout;

    /**
     * Sent with every request and also passed to the adapter when a page is appended.
     */
    public static final int PAGE_SIZE = 30;

    /**
     * Last page loaded successfully; it changes only on a 200 response.
     */
    private int mPageCurrent = 1;
    /**
     * Updated in place with replace rather than reassigned, so the builder the adapter received
     * always holds the current keyword.
     */
    private StringBuilder mKeyword = new StringBuilder();

    private SearchNewFriendsPresenter mPresenter;
    private SearchNewFriendsResultAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_new_friends;
    }

    public static void start(Context context, String keyword) {
        Intent intent = new Intent(context, SearchNewFriendsActivity.class);
        intent.putExtra("keyword", keyword);
        context.startActivity(intent);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        Intent intent = getIntent();
        String keyword = intent.getStringExtra("keyword");
        if (!TextUtils.isEmpty(keyword)) {
            mEtInputBox.setText(keyword);
            // Places the cursor after the prefilled keyword.
            mEtInputBox.setSelection(keyword.length());
        }

        initRecyclerView();
        initListener();
        // Runs after initRecyclerView because the first request's response goes into mAdapter;
        // with no keyword, nothing is requested until the user searches.
        initPresenter(keyword);
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        mRvSearchResult.setLayoutManager(layoutManager);
        mRvSearchResult.addItemDecoration(new RecycleViewDivider(mContext, LinearLayoutManager.HORIZONTAL, 1, ContextCompat.getColor(mContext, R.color.dividerLineColor)));
        mAdapter = new SearchNewFriendsResultAdapter(mContext, mKeyword);
        mRvSearchResult.setAdapter(mAdapter);
    }

    private void initListener() {
        mIbBack.setOnClickListener(view -> finish());

        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Uses the last submitted keyword, not the box's current text; after page 2 loads,
                // this asks for page 3, and a failed attempt leaves mPageCurrent at 2, so a retry
                // asks for 3 again.
                mPresenter.getSearchResult(mKeyword.toString(), mPageCurrent + 1, PAGE_SIZE);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh reloads page 1 for the same keyword.
                mPresenter.getSearchResult(mKeyword.toString(), 1, PAGE_SIZE);
            }
        });

        mTvSearch.setOnClickListener(view -> {
            String keyword = mEtInputBox.getText().toString();
            if (TextUtils.isEmpty(keyword)) showShortText("请输入关键字");
            else {
                // Empty input is rejected with a toast and never reaches the presenter.
                mKeyword.replace(0, mKeyword.length(), keyword);
                // Reset so that load-more works again after an earlier search used up all its
                // pages.
                mSmartRefreshLayout.setNoMoreData(false);
                // Clears old rows before the page-1 request, so the new results do not mix with
                // the previous search.
                mAdapter.clearData();
                mPresenter.getSearchResult(mKeyword.toString(), 1, PAGE_SIZE);
            }
        });

        mEtInputBox.setOnEditorActionListener((v, actionId, event) -> {
            // The keyboard's search key runs the same steps as the search button.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                String keyword = mEtInputBox.getText().toString();
                if (TextUtils.isEmpty(keyword)) showShortText("请输入关键字");
                else {
                    mKeyword.replace(0, mKeyword.length(), keyword);
                    mSmartRefreshLayout.setNoMoreData(false);
                    mAdapter.clearData();
                    mPresenter.getSearchResult(mKeyword.toString(), 1, PAGE_SIZE);
                }
            }
            // Returns false, so the editor action is not reported as handled.
            return false;
        });

        mAdapter.setOnItemClickListener(bean -> {
            String tinsineNumber = bean.getTinsineNumber();
            UserBasicInfoActivity.start(mContext, tinsineNumber);
        });
    }

    private void initPresenter(String keyword) {
        mPresenter = new SearchNewFriendsPresenter(this);
        if (!TextUtils.isEmpty(keyword)) {
            mKeyword.replace(0, mKeyword.length(), keyword);
            mPresenter.getSearchResult(keyword, 1, PAGE_SIZE);
        }
    }

    @Override
    public void showProgress() {
        mEmptyLayout.setInProgress();
    }

    @Override
    public void hideProgress() {
        mEmptyLayout.setChildrenVisible();
    }

    @Override
    public void onRequestSuccess(SearchNewFriendsResultBean bean, int page) {
        int code = bean.getCode();
        switch (code) {
            // On 200 the page is appended and mPageCurrent moves to it; on 401 both refresh states
            // end as failed; any other code does neither.
            case 200: // success
                mAdapter.appendDataWithCurrentPage(bean.getData().getResult(), page, PAGE_SIZE, mSmartRefreshLayout, mEmptyLayout);
                mPageCurrent = page;
                break;
            case 401: // failed
                // The request was rejected as having bad parameters, so both the refresh and
                // load-more indicators are ended as failed.
                showShortText("参数错误");
                mSmartRefreshLayout.finishRefresh(false);
                mSmartRefreshLayout.finishLoadMore(false);
                break;
        }
    }

    @Override
    public void onRequestFailed(Throwable t) {
        // Failures are logged and the refresh layout is finished. The list is left as it was.
        LogUtils.e(t, t.getMessage(), TAG);
        mSmartRefreshLayout.finishRefresh(false);
        // Both states are ended because this callback does not say whether a refresh or a
        // load-more failed.
        mSmartRefreshLayout.finishLoadMore(false);
        showShortText("请求异常");
    }
}
