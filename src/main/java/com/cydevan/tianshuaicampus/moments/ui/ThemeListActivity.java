/*
 * Shows a searchable, paged list of topics and either returns the tapped topic to the caller or
 * opens its detail page. The activity sends the search text to ThemeListPresenter, which calls
 * back onRequestSuccess or onRequestFailed. loadingStatus is set when each request is issued and
 * tells the callback whether to replace the list (refresh or search) or append to it (load more),
 * while mLastId carries the paging cursor between calls. The "type" extra from startForResult sets
 * the click behaviour: with it, a click finishes with result code 11 and the topic's tid and
 * tName; without it, as after start, the detail page opens.
 */
package com.cydevan.tianshuaicampus.moments.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.cydevan.tianshuaicampus.R;
import com.cydevan.tianshuaicampus.beas.BaseActivity;
import com.cydevan.tianshuaicampus.moments.adapter.ThemeListAdapter;
import com.cydevan.tianshuaicampus.moments.entity.ThemeListBean;
import com.cydevan.tianshuaicampus.moments.presenter.ThemeListPresenter;
import com.cydevan.tianshuaicampus.moments.view.ThemeListViewImpl;
import com.cydevan.tianshuaicampus.utils.LogUtils;
import com.cydevan.tianshuaicampus.widget.RecycleViewDivider;

import java.util.ArrayList;

/**
 * 作用:话题列表页
 */
public class ThemeListActivity extends BaseActivity implements ThemeListViewImpl {
    private static final String TAG = "ThemeListActivity";

    private ThemeListPresenter mPresenter;

    /**
     * 0：刷新  1: 加载
     */
    private int loadingStatus = 0;
    /**
     * Paging cursor: the id of the last item in the most recent non-empty response, sent with
     * every load-more request; it stays "-1" until the first non-empty response arrives.
     */
    private String mLastId = "-1";
    private ThemeListAdapter mAdapter;

    /**
     * 类型
     */
    private String mType;

    /**
     * Page size passed to the presenter, as a string, on every request.
     */
    public final static String PAGE_SIZE = "10";
    @BindView(R.id.ib_back)
    ImageButton mIbBack;
    @BindView(R.id.et_input_theme)
    EditText mEtInputTheme;
    @BindView(R.id.tv_select)
    TextView mTvSelect;
    @BindView(R.id.rv_theme_list_view)
    RecyclerView mRvThemeListView;
    @BindView(R.id.srl_refresh_layout)
    SmartRefreshLayout mSrlRefreshLayout;

    /**
     * Replaced in initIntentExtras by the caller's "tid" extra, so it is null when the activity
     * was started without one, as through start; the click handler checks for that case.
     */
    private ArrayList<String> mTidList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_theme_list;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        initIntentExtras();
        // initRecycleView must run before initListener, which registers the click callback on
        // mAdapter. initPresenter comes last so the first request is issued only after the adapter
        // and refresh layout it updates exist.
        initRecycleView();
        initRefreshLayout();
        initListener();
        initPresenter();
    }

    private void initListener() {
        mAdapter.itemClickListener((tid, tName) -> {
            if (!TextUtils.isEmpty(mType)){
                if (mTidList != null) {
                    // The caller's list holds topics wrapped in '#', so tapping topic "campus" is
                    // rejected when "#campus#" is already in it.
                    if (mTidList.contains("#"+tName+"#")) {
                        showShortText("请不要重复添加话题");
                    }else {
                        // For "选择话题" the server's tid is returned; for "添加新话题" the name goes back
                        // as both tid and tName, which matches the placeholder entry whose id is
                        // its own title. A non-empty type matching neither string leaves the click
                        // with no effect.
                        if (TextUtils.equals(mType,"选择话题")){
                            Intent intent = new Intent();
                            intent.putExtra("tid",tid);
                            intent.putExtra("tName",tName);
                            setResult(11,intent);
                            finish();
                        }else if (TextUtils.equals(mType,"添加新话题")){
                            Intent intent = new Intent();
                            intent.putExtra("tid",tName);
                            intent.putExtra("tName",tName);
                            setResult(11,intent);
                            finish();
                        }
                    }
                }else {
                    // Without a tid list there is nothing to check duplicates against, so the same
                    // two type branches run directly.
                    if (TextUtils.equals(mType,"选择话题")){
                        Intent intent = new Intent();
                        intent.putExtra("tid",tid);
                        intent.putExtra("tName",tName);
                        setResult(11,intent);
                        finish();
                    }else if (TextUtils.equals(mType,"添加新话题")){
                        Intent intent = new Intent();
                        intent.putExtra("tid",tName);
                        intent.putExtra("tName",tName);
                        setResult(11,intent);
                        finish();
                    }
                }
            }else {
                // With no "type" extra the list works as a browser, and a click opens the topic's
                // detail page.
                ThemeDetailActivity.start(mContext,tid);
            }
        });
        mTvSelect.setOnClickListener(v -> {
            if (TextUtils.isEmpty(mEtInputTheme.getText())) {
                showShortText("请输入内容");
            } else {
                // A search is issued as a fresh first page, so loadingStatus is 0 and its response
                // replaces the list.
                mPresenter.getThemeUpdate(mEtInputTheme.getText().toString(), PAGE_SIZE);
                loadingStatus = 0;
            }
        });
        mIbBack.setOnClickListener(v -> finish());
    }

    private void initRecycleView() {
        LinearLayoutManager manager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        mRvThemeListView.setLayoutManager(manager);
        mRvThemeListView.addItemDecoration(new RecycleViewDivider(mContext, LinearLayoutManager.HORIZONTAL, 3, ContextCompat.getColor(mContext, R.color.grayBottomF3)));

        ((SimpleItemAnimator) mRvThemeListView.getItemAnimator()).setSupportsChangeAnimations(false);

        mAdapter = new ThemeListAdapter(mContext);
        mRvThemeListView.setAdapter(mAdapter);
    }

    private void initPresenter() {
        mPresenter = new ThemeListPresenter(this);
        // The first request uses whatever the input field holds and leaves loadingStatus at its
        // initial 0, so its response is handled as a refresh.
        mPresenter.getThemeUpdate(mEtInputTheme.getText().toString(), PAGE_SIZE);
    }

    private void initRefreshLayout() {
        mSrlRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more sends mLastId so the presenter continues after the last loaded item,
                // and loadingStatus 1 routes the response to appendData or to the no-more-data
                // state.
                mPresenter.getThemeList(mEtInputTheme.getText().toString(), PAGE_SIZE, mLastId);
                loadingStatus = 1;
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mPresenter.getThemeUpdate(mEtInputTheme.getText().toString(), PAGE_SIZE);
                loadingStatus = 0;
            }
        });
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    public static void start(Context context) {
        Intent intent = new Intent(context, ThemeListActivity.class);
        context.startActivity(intent);
    }

    /**
     * type selects the click mode read in initIntentExtras, and tidList, stored under "tid", is
     * the list the duplicate check searches. The chosen topic reaches the caller's
     * onActivityResult with result code 11.
     */
    public static void startForResult(Activity activity, int Request_Code, String type,ArrayList<String> tidList) {
        Intent intent = new Intent(activity, ThemeListActivity.class);
        intent.putExtra("type",type);
        intent.putStringArrayListExtra("tid",tidList);
        activity.startActivityForResult(intent, Request_Code);
    }

    private void initIntentExtras() {
        Intent intent = getIntent();
        mType = intent.getStringExtra("type");
        mTidList = intent.getStringArrayListExtra("tid");
    }

    @Override
    public void onRequestSuccess(ThemeListBean bean) {
        // A response with any code other than 200 only finishes the refresh and load-more indicators.
        if (bean.getCode() == 200) {
            // Relies on getData and its result list being present whenever the code is 200.
            int size = bean.getData().getResult().size();

            if (size == 0) {
                // An empty refresh still replaces the adapter data, which clears old entries; in
                // add mode it leaves only the placeholder for the typed title.
                if (loadingStatus == 0) {
                    String title = mEtInputTheme.getText().toString();
                    if (TextUtils.equals(mType, "添加新话题") && !TextUtils.isEmpty(title)){
                        ThemeListBean.DataBean.ResultBean resultBean = new ThemeListBean.DataBean.ResultBean();
                        // The placeholder takes the typed text as id, introduction and title with
                        // count 0, so choosing it returns that text as tid.
                        resultBean.setCount(0);
                        resultBean.setId(title);
                        resultBean.setIntroduce(title);
                        resultBean.setTitle(title);
                        resultBean.setImgurl("新话题封面");
                        bean.getData().getResult().add(0, resultBean);
                    }
                    mAdapter.updateData(bean.getData().getResult());
                    mSrlRefreshLayout.finishRefresh(true);
                    mAdapter.notifyDataSetChanged();
                } else {
                    // An empty load-more marks the end of paging, so the layout stops offering
                    // further loads.
                    mSrlRefreshLayout.setNoMoreData(true);
                    mSrlRefreshLayout.finishLoadMore(true);
                }
            } else {
                // Read before the placeholder is inserted at position 0, so the cursor is always
                // an id from the response. For example, results "a", "b", "c" set mLastId to the
                // id of "c".
                mLastId = bean.getData().getResult().get(size - 1).getId();

                if (loadingStatus == 0) {
                    String title = mEtInputTheme.getText().toString();
                    if (TextUtils.equals(mType,"添加新话题") && !TextUtils.isEmpty(title)){
                        // titleExists becomes true when a returned title equals the typed text
                        // exactly. The placeholder is added at position 0 only when none does.
                        boolean titleExists = false;
                        // For example, typing "abc" with results titled "abcd" and "xabc" still
                        // adds the placeholder, while a result titled exactly "abc" suppresses it.
                        for (int i = 0; i < bean.getData().getResult().size(); i++) {
                            if (!TextUtils.isEmpty(title)){
                                if (TextUtils.equals(title,bean.getData().getResult().get(i).getTitle())){
                                    titleExists = true;
                                }
                            }
                        }
                        ThemeListBean.DataBean.ResultBean resultBean = new ThemeListBean.DataBean.ResultBean();
                        if (!titleExists) {
                            resultBean.setCount(0);
                            resultBean.setId(title);
                            resultBean.setIntroduce(title);
                            resultBean.setTitle(title);
                            resultBean.setImgurl("新话题封面");
                            bean.getData().getResult().add(0, resultBean);
                        }
                    }
                    // A refresh replaces the adapter's data, while the load-more branch appends to it.
                    mAdapter.updateData(bean.getData().getResult());
                    mSrlRefreshLayout.finishRefresh(true);
                } else {
                    mAdapter.appendData(bean.getData().getResult());
                    mSrlRefreshLayout.finishLoadMore(true);
                }
            }
        } else {
            mSrlRefreshLayout.finishRefresh(false);
            mSrlRefreshLayout.finishLoadMore(false);
        }
    }

    @Override
    public void onRequestFailed(Throwable throwable) {
        showShortText("请求异常");

        LogUtils.e(throwable, throwable.getMessage(), TAG);

        // This handler does not consult loadingStatus, so it stops both the refresh and the
        // load-more indicators.
        mSrlRefreshLayout.finishRefresh(false);
        mSrlRefreshLayout.finishLoadMore(false);
    }
}
