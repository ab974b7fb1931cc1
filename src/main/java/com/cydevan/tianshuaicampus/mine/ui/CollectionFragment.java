/*
 * Shows a paged list of the user's collected items for one status, loaded through
 * CollectionPresenter, which reports back through onRequestSuccess, onRequestFailed, deleteSuccess
 * and deleteError. init reads the status argument and the stored uid, builds the adapter, wires
 * the refresh layout and item clicks, and creates the presenter last, which sends the first page
 * request. mPageCurrent is the shared paging state: refresh resets it to 1, and each successful
 * page advances it. Deleting goes from the item menu to a confirmation dialog and then to the
 * presenter, with the row position carried through to the callback.
 */
package com.cydevan.tianshuaicampus.mine.ui;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.netease.nim.uikit.common.util.log.LogUtil;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.cydevan.tianshuaicampus.R;
import com.cydevan.tianshuaicampus.beas.BaseFragment;
import com.cydevan.tianshuaicampus.discovery.ui.FreshNewsActivity;
import com.cydevan.tianshuaicampus.entity.UniversalBean;
import com.cydevan.tianshuaicampus.index.ui.EventDetailsActivity;
import com.cydevan.tianshuaicampus.mine.adapter.CollectionAdapter;
import com.cydevan.tianshuaicampus.mine.entity.CollectionInfoBean;
import com.cydevan.tianshuaicampus.mine.presenter.CollectionPresenter;
import com.cydevan.tianshuaicampus.mine.view.MyCollectionViewImpl;
import com.cydevan.tianshuaicampus.utils.LogUtils;
import com.cydevan.tianshuaicampus.utils.SPUtils;
import com.cydevan.tianshuaicampus.widget.CustomEmptyLayout;

public class CollectionFragment extends BaseFragment implements MyCollectionViewImpl {

  private static final String TAG = "CollectionFragment";
  private CollectionAdapter mAdapter;
  private CollectionPresenter mPresenter;
  /**
   * mPageCurrent is the next page to request; it starts at 1 and advances only on a code-200
   * response.
   */
  private int mStatus, mPageCurrent = 1;
  public static final int PAGE_SIZE = 6;
  private String mUid;
  @BindView(R.id.rv_item_list)
  RecyclerView mRvItemList;
  @BindView(R.id.srl_refresh_layout)
  SmartRefreshLayout mSrlRefreshLayout;
  @BindView(R.id.cel_empty_layout)
  CustomEmptyLayout mEmptyLayout;

  /**
   * The title is stored in the arguments but only "status" is read back in init.
   */
  public static CollectionFragment newInstance(String name, int status) {
    CollectionFragment fragment = new CollectionFragment();//创建Fragment
    Bundle bundle = new Bundle();
    bundle.putString("title", name); //页面标题
    bundle.putInt("status", status); // 收藏状态
    fragment.setArguments(bundle);
    return fragment;
  }

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_collection;
  }

  @Override
  protected void init(View view) {
    // Requires the arguments set by newInstance.
    mStatus = getArguments().getInt("status");
    mUid = SPUtils.getUid(mContext);
    // The adapter must exist before initListener registers on it, and the presenter comes last
    // because its first request's callbacks use the adapter and refresh layout.
    initRecycleView();
    initRefreshLayout();
    initListener();
    initPresenter();
  }

  private void initListener() {
    mAdapter.onClickListener(new CollectionAdapter.OnClickListener() {
      @Override
      public void onItemClick(String messageId, int type) {
        // Type 1 opens event details; every other type opens the fresh-news page.
        if (type == 1) {
          EventDetailsActivity.start(mContext, messageId);
        } else {
          FreshNewsActivity.start(mContext, messageId);
        }
      }

      @Override
      public void onUserClick(String uid) {
        HomePageActivity.start(mContext, uid);
      }

      @Override
      public void onMenuClick(String id, int position) {
        showMenuDialog(id, position);
      }
    });
  }

  private void showMenuDialog(String id, int position) {
    String[] items = {"删除"};
    QMUIDialog.MenuDialogBuilder dialog = new QMUIDialog.MenuDialogBuilder(mContext);
    // The single menu item leads to a confirmation dialog rather than deleting at once.
    dialog.addItems(items, (dialog1, which) -> {
      deleteData(id, position);
      dialog1.dismiss();
    }).show();
  }

  private void deleteData(String id, int position) {
    QMUIDialog.MessageDialogBuilder messageDialogBuilder = new QMUIDialog.MessageDialogBuilder(mContext);
    messageDialogBuilder.setTitle("提示").setMessage("确定要删除吗？")
        .addAction("取消", (dialog, index) -> dialog.dismiss())
        .addAction("确定", (dialog, index) -> {
          // The position is passed through so deleteSuccess can remove the same row.
          mPresenter.deleteCollection(id, position);
          dialog.dismiss();
        }).show();
  }

  /**
   * 初始化srl控件
   */
  private void initRefreshLayout() {
    mSrlRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
      @Override
      public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // mPageCurrent already points past the last loaded page, because onRequestSuccess
        // increments it after each page.
        mPresenter.getCollectionInfo(mUid, mPageCurrent, PAGE_SIZE, mStatus);
      }

      @Override
      public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Resetting to 1 makes the response replace the list instead of appending to it.
        mPageCurrent = 1;
        mPresenter.getCollectionInfo(mUid, mPageCurrent, PAGE_SIZE, mStatus);
      }
    });
  }

  private void initRecycleView() {
    LinearLayoutManager layoutManager = new LinearLayoutManager(mContext,
        RecyclerView.VERTICAL, false);
    mRvItemList.setLayoutManager(layoutManager);
    mAdapter = new CollectionAdapter(mContext);
    mRvItemList.setAdapter(mAdapter);
    mAdapter.setStatus(mStatus);
  }

  private void initPresenter() {
    mPresenter = new CollectionPresenter(this);
    mPageCurrent = 1;
    mPresenter.getCollectionInfo(mUid, mPageCurrent, PAGE_SIZE, mStatus);
  }

  @Override
  public void onRequestSuccess(CollectionInfoBean bean) {
    // 200 carries a page of results, 202 means nothing (more) to show, and any other code is
    // treated as an error.
    switch (bean.getCode()) {
      case 200: {
        // Example: the first load returns page 1, which replaces the list, and mPageCurrent
        // becomes 2; a load-more then requests page 2, which is appended, and mPageCurrent becomes
        // 3.
        if (mPageCurrent == 1) {
          mAdapter.updateData(bean.getData().getResult());
          mSrlRefreshLayout.finishRefresh(true);
          // Re-enables load-more after a refresh, since an earlier 202 may have switched it off.
          mSrlRefreshLayout.setNoMoreData(false);
        } else {
          mAdapter.appendData(bean.getData().getResult());
          mSrlRefreshLayout.finishLoadMore(true);
        }
        mPageCurrent++;
        break;
      }
      case 202: {
        if (mPageCurrent == 1) {
          // With nothing on page 1 the list is emptied; mPageCurrent stays 1, so a later load-more
          // asks for page 1 again.
          mAdapter.clearData();
          mAdapter.notifyDataSetChanged();
          mSrlRefreshLayout.finishRefresh(true);
        } else {
          // A 202 past page 1 marks the end of the list, and mPageCurrent is not advanced.
          mSrlRefreshLayout.setNoMoreData(true); //显示没有更多数据
          mSrlRefreshLayout.finishLoadMore(true); //完成加载
        }
        break;
      }
      default: {
        showShortText("错误码：" + bean.getCode());
        // Both loading states are finished because the response does not say whether it answered a
        // refresh or a load-more.
        mSrlRefreshLayout.finishRefresh(true);
        mSrlRefreshLayout.finishLoadMore(true);
        break;
      }
    }
  }

  @Override
  public void onRequestFailed(Throwable e) {
    showShortText("获取收藏网络请求错误" + e);
    LogUtil.i(TAG, "获取收藏网络请求错误" + e);
    // Finishing with false marks the attempt as failed; mPageCurrent is unchanged, so a retry asks
    // for the same page.
    mSrlRefreshLayout.finishRefresh(false);
    mSrlRefreshLayout.finishLoadMore(false);
  }

  @Override
  public void deleteSuccess(UniversalBean bean, int position) {
    if (bean.getCode() == 200) {
      showShortText("删除成功！");
      // Removes the row at the position captured when its menu was opened.
      mAdapter.removeData(position);
    } else {
      // On any code other than 200 the list is left unchanged.
      showShortText("错误码：" + bean.getCode());
    }
  }

  @Override
  public void deleteError(Throwable throwable) {
    showShortText("请求异常");
    LogUtils.e(throwable, throwable.getMessage(), TAG);
  }

  /**
   * No progress UI is shown here; loading state is shown only by the refresh layout.
   */
  @Override
  public void hideProgress() {

  }

  @Override
  public void showProgress() {

  }
}
