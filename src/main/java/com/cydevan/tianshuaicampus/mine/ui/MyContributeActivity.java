/*
 * Lists the user's own contributions page by page, with pull-to-refresh, load-more, and an
 * edit/delete menu on each row. Requests go through MyContributePresenter, which answers through
 * the view callbacks: onRequestSuccess and onRequestFailed for the list, onDeleteContributeSuccess
 * and onDeleteContributeError for deletion. pageCurrent and loadingStatus are shared between the
 * refresh listener and those callbacks. Together they decide whether a reply replaces or extends
 * the list and which page comes next. The list also reloads when the detail screen returns with
 * result code 7.
 */
package com.cydevan.tianshuaicampus.mine.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;

import com.netease.nim.uikit.common.util.log.LogUtil;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.cydevan.tianshuaicampus.R;
import com.cydevan.tianshuaicampus.beas.BaseActivity;
import com.cydevan.tianshuaicampus.discovery.ui.DiscoveryAddTitleActivity;
import com.cydevan.tianshuaicampus.discovery.ui.FreshNewsActivity;
import com.cydevan.tianshuaicampus.entity.UniversalBean;
import com.cydevan.tianshuaicampus.mine.adapter.MyContributeAdapter;
import com.cydevan.tianshuaicampus.mine.entity.MyContributeListBean;
import com.cydevan.tianshuaicampus.mine.presenter.MyContributePresenter;
import com.cydevan.tianshuaicampus.mine.view.MyContributeViewImpl;
import com.cydevan.tianshuaicampus.utils.LogUtils;

import java.util.List;

public class MyContributeActivity extends BaseActivity implements MyContributeViewImpl {


    @BindView(R.id.toolbar_ib_back)
    ImageButton mToolbarIbBack;
    @BindView(R.id.toolbar_tv_title)
    TextView mToolbarTvTitle;
    @BindView(R.id.rv_contribute_list)
    RecyclerView mRvContributeList;
    @BindView(R.id.srl_refresh_layout)
    SmartRefreshLayout mSmartRefreshLayout;
    private MyContributeAdapter mAdapter;
    private MyContributePresenter mPresenter;
    private String mUid;
    //当前页
    private int pageCurrent = 1;
    //是不是加载更多
    private int loadingStatus = 0;
    private static final String TAG = "MyContributeActivity";
    /**
     * Number of items requested per page, for both refresh and load-more.
     */
    public static final int PAGE_SIZE = 8;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_contribute;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        mToolbarTvTitle.setText("我的投稿");
        // Null when the activity is started without this extra. The value is passed to every
        // presenter call unchanged.
        mUid = getIntent().getStringExtra("uid");
        initRecycleView();
        initRefreshLayout();
        initListener();
        initPresenter();
    }

    private void initListener() {
        mAdapter.buttonSetOnclick(new MyContributeAdapter.OnItemButtonClickListener() {
            @Override
            public void onEditClick(MyContributeListBean.DataBean.ResultBean resultBean, int position) {
                showMenuDialog(resultBean, position);
            }

            @Override
            public void onItemClick(String id, String status, MyContributeListBean.DataBean.ResultBean resultBean) {
                // Only status "1" rows open the detail screen. TextUtils.equals treats a null
                // status as unequal, so such rows just show the hint.
                if (TextUtils.equals(status, "1")) {
                    // Request code 6 is checked again in onActivityResult, where result code 7
                    // reloads the list.
                    FreshNewsActivity.startForResult(MyContributeActivity.this, 6, id,status,resultBean.getCover(),resultBean.getTitle());
                } else {
                    showShortText("通过后才可查看详情！");
                }
            }
        });
        mToolbarIbBack.setOnClickListener(v -> finish());
    }

    private void showMenuDialog(MyContributeListBean.DataBean.ResultBean resultBean, int position) {
        // Statuses "0" and "1" share a two-item menu. Status "2" adds a first item that shows the
        // refusal reason. Any other status shows no menu.
        switch (resultBean.getIsStatus()) {
            case "0":
            case "1":
                final String[] items = new String[]{"编辑", "删除"};
                new QMUIDialog.MenuDialogBuilder(mContext)
                        .addItems(items, (dialog, which) -> {
                            // Index 0 edits; any other index deletes.
                            if (which == 0) {
                                DiscoveryAddTitleActivity.start(mContext, resultBean.getTitle(), resultBean.getCover(), resultBean.getId());
                            } else {
                                // position is the row index captured when the menu opened. It is
                                // carried through the presenter to onDeleteContributeSuccess.
                                deleteData(resultBean.getId(), position);
                            }
                            dialog.dismiss();
                        })
                        .show();
                break;
            case "2":
                final String[] items2 = new String[]{"查看原因", "编辑", "删除"};
                new QMUIDialog.MenuDialogBuilder(mContext)
                        .addItems(items2, (dialog, which) -> {
                            switch (which) {
                                case 0:
                                    reason(resultBean.getReason());
                                    break;
                                case 1:
                                    DiscoveryAddTitleActivity.start(mContext, resultBean.getTitle(), resultBean.getCover(), resultBean.getId());
                                    break;
                                case 2:
                                    deleteData(resultBean.getId(), position);
                                    break;
                            }
                            dialog.dismiss();
                        })
                        .show();
                break;
        }
    }

    private void deleteData(String id, int position) {
        // Nothing is sent unless the user confirms; cancel only closes the dialog.
        new QMUIDialog.MessageDialogBuilder(mContext)
                .setTitle("提示")
                .setMessage("确定要删除吗？")
                .addAction("取消", (dialog, index) -> dialog.dismiss())
                .addAction("确定", (dialog, index) -> {
                    mPresenter.deleteData(id, position);
                    dialog.dismiss();
                })
                .show();

    }

    private void reason(String reason) {
        new QMUIDialog.MessageDialogBuilder(mContext)
                .setTitle("拒绝原因")
                .setMessage(reason)
                .addAction("确定", (dialog, index) -> {
                    dialog.dismiss();
                })
                .show();
    }

    private void initPresenter() {

        mPresenter = new MyContributePresenter(this);
        // The first load counts as a refresh: loadingStatus is still 0, so the reply replaces the
        // list.
        mPresenter.updateData(mUid, PAGE_SIZE);
    }

    private void initRefreshLayout() {

        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page advances before the request. onRequestFailed steps it back while
                // loadingStatus is 1, so 2 becomes 1 again and the next attempt asks for the same
                // page.
                pageCurrent++;
                mPresenter.getMyContributeInfo(mUid, pageCurrent, PAGE_SIZE);
                loadingStatus = 1;
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh passes no page number; a successful reply resets pageCurrent to 1.
                mPresenter.updateData(mUid, PAGE_SIZE);
                loadingStatus = 0;
            }
        });
    }

    private void initRecycleView() {
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        mRvContributeList.setLayoutManager(layoutManager);
        mAdapter = new MyContributeAdapter(mContext);
        mRvContributeList.setAdapter(mAdapter);
    }

    public static void start(Context mContext, String uid) {
        Intent intent = new Intent(mContext, MyContributeActivity.class);
        intent.putExtra("uid", uid);
        mContext.startActivity(intent);
    }

    @Override
    public void showProgress() {
    }


    @Override
    public void hideProgress() {
    }

    @Override
    public void onRequestSuccess(MyContributeListBean bean) {
        switch (bean.getCode()) {
            case 401:
                showShortText("参数缺失");
                // Both spinners are stopped so neither keeps spinning after a rejected request.
                mSmartRefreshLayout.finishLoadMore(true);
                mSmartRefreshLayout.finishRefresh(false);
                break;
            case 200:
                List<MyContributeListBean.DataBean.ResultBean> result = bean.getData().getResult();
                // A refresh replaces the rows and turns loading-more back on, which an earlier 202
                // reply may have switched off; load-more appends. Example: with pages 1 and 2
                // shown (pageCurrent 2), a refresh shows only the new first page and sets
                // pageCurrent to 1.
                if (loadingStatus == 0) {
                    mAdapter.updateData(result);
                    mSmartRefreshLayout.finishRefresh(true);
                    mSmartRefreshLayout.setNoMoreData(false);
                    pageCurrent = 1;
                } else {
                    mAdapter.appendData(result);
                    mSmartRefreshLayout.finishLoadMore(true);
                }
                break;
            case 202:
                // A refresh empties the list. The footer is put into its no-more-data state and
                // both spinners are stopped.
                if (loadingStatus == 0) {
                    mAdapter.clearData();
                }
                mSmartRefreshLayout.setNoMoreData(true);
                mSmartRefreshLayout.finishLoadMore(true);
                mSmartRefreshLayout.finishRefresh(true);
                break;
        }
    }

    @Override
    public void onRequestFailed(Throwable e) {
        showShortText("获取失败" + e);
        LogUtil.i("获取失败" + e, TAG);
        // Only a failed load-more rolls the page back; a failed refresh leaves pageCurrent
        // unchanged.
        if (loadingStatus == 1) {
            pageCurrent--;
        }
        mSmartRefreshLayout.finishLoadMore(false);
        mSmartRefreshLayout.finishRefresh(false);
    }

    @Override
    public void onDeleteContributeSuccess(UniversalBean bean, int position) {
        switch (bean.getCode()) {
            case 401:
                showShortText("参数缺失");
                break;
            case 200:
                showShortText("删除成功！");
                mAdapter.notifyDataSetChanged();
                mAdapter.removeData(position);
                break;
            case 202:
                showShortText("删除失败");
                break;
            default:
                showShortText("????" + bean.getCode());
        }
    }

    @Override
    public void onDeleteContributeError(Throwable e) {
        showShortText("请求异常");
        // Logs the failure; the list and its spinners are left as they are.
        LogUtils.e( e,e.getMessage(), TAG);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the detail screen started with request code 6 and returning 7 triggers a reload.
        if (requestCode == 6 && resultCode == 7) {
            // Forced to 0 so the reply replaces the list instead of being appended.
            loadingStatus = 0;
            mPresenter.updateData(mUid,PAGE_SIZE);
        }

    }
}
