/*
 * Shows hot searches and the user's search history as two flows of tags, both loaded by one
 * presenter request keyed by the uid stored in SPUtils. Tapping either kind of tag sends its title
 * to the registered OnSearchSelectListener. Deleting one history tag, or all of them after a
 * confirmation dialog, goes through getDeleteSearch with a position. onDeleteSearchSuccess uses
 * that position to remove one entry, or treats -1 as "clear all". Clicks and deletes index
 * hotListBeans and historyListBean by tag position, so those lists must stay in the same order as
 * the tags shown.
 */
package com.cydevan.tianshuaicampus.index.ui;

import android.view.View;
import android.widget.ImageButton;

import butterknife.BindView;

import com.hhl.library.FlowTagLayout;
import com.hhl.library.OnTagClickListener;
import com.netease.nim.uikit.common.util.log.LogUtil;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.cydevan.tianshuaicampus.R;
import com.cydevan.tianshuaicampus.beas.BaseFragment;
import com.cydevan.tianshuaicampus.entity.UniversalBean;
import com.cydevan.tianshuaicampus.index.adapter.TextDeleteTagAdapter;
import com.cydevan.tianshuaicampus.index.entity.SearchHotHistoryBean;
import com.cydevan.tianshuaicampus.index.presenter.HotHistoryPresenter;
import com.cydevan.tianshuaicampus.index.view.HotHistoryViewImpl;
import com.cydevan.tianshuaicampus.login.adapter.TextOnlyTagAdapter;
import com.cydevan.tianshuaicampus.utils.SPUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 热门搜索 和 历史搜索
 */

public class HotHistoryFragment extends BaseFragment implements HotHistoryViewImpl {
    private static final String TAG = "HotHistoryFragment";
    @BindView(R.id.ftl_hot_search)
    FlowTagLayout mFtlHotSearch;
    @BindView(R.id.ftl_history_search)
    FlowTagLayout mFtlHistorySearch;
    @BindView(R.id.ib_back_delete_all)
    ImageButton mIbBackDeleteAll;
    /**
     * Read once in init and sent with every request.
     */
    private String mUid;
    /**
     * Created once in init and reused for every history response, so the delete listener attached
     * in initListener stays in effect.
     */
    private TextDeleteTagAdapter<String> mHistoryOnlyTagAdapter;
    private HotHistoryPresenter mPresenter;
    /**
     * Both lists are null until the first successful response, and their order matches the tag
     * order because the tags are built from them in sequence.
     */
    private List<SearchHotHistoryBean.DataBean.ResultBean.HotListBean> hotListBeans;
    private List<SearchHotHistoryBean.DataBean.ResultBean.HistoryListBean> historyListBean;
    /**
     * Optional; tag clicks do nothing when no listener is set.
     */
    private OnSearchSelectListener mOnCampusItemClickListener;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_hot_history;
    }

    @Override
    protected void init(View root) {
        mUid = SPUtils.getUid(mContext);
        // Must exist before initListener, which attaches the delete listener to this adapter.
        mHistoryOnlyTagAdapter = new TextDeleteTagAdapter<>(mContext);

        initPresenter();
        initListener();
    }

    private void initListener() {
        mIbBackDeleteAll.setOnClickListener(v -> deleteAllTag());
        mFtlHotSearch.setOnTagClickListener(new OnTagClickListener() {
            @Override
            public void onItemClick(FlowTagLayout parent, View view, int position) {
                // Both arguments sent to the listener are the same title.
                String title = hotListBeans.get(position).getTitle();
                String tag = hotListBeans.get(position).getTitle();
                if(mOnCampusItemClickListener != null) {
                    mOnCampusItemClickListener.onTagCLick(title, tag);
                }
            }
        });
        mHistoryOnlyTagAdapter.setOnSearchDeleteListener(new TextDeleteTagAdapter.OnSearchDeleteListener() {
            @Override
            public void onTagDeleteCLick(int position) {
                if(historyListBean.size() != 0) {
                    // The position is passed through so the success callback knows which entry to
                    // drop.
                    mPresenter.getDeleteSearch(mUid, historyListBean.get(position).getId(), position);
                }
            }
        });
        mFtlHistorySearch.setOnTagClickListener(new OnTagClickListener() {
            @Override
            public void onItemClick(FlowTagLayout parent, View view, int position) {
                String title = historyListBean.get(position).getTitle();
                String tag = historyListBean.get(position).getTitle();
                if(mOnCampusItemClickListener != null) {
                    mOnCampusItemClickListener.onTagCLick(title, tag);
                }
            }
        });

    }

    private void initPresenter() {
        mPresenter = new HotHistoryPresenter(this);
        mPresenter.getHotHistoryList(mUid);
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void onRequestSuccess(SearchHotHistoryBean bean) {
        if (bean.getCode()==200) {
            // A new hot-tag adapter is made for each response, while history reuses the adapter
            // from init.
            TextOnlyTagAdapter<String> hotTagAdapter = new TextOnlyTagAdapter<>(mContext);
            hotListBeans = bean.getData().getResult().getHotList();
            // With this mode no tag stays selected, though clicks are still reported.
            mFtlHotSearch.setTagCheckedMode(FlowTagLayout.FLOW_TAG_CHECKED_NONE);
            mFtlHotSearch.setAdapter(hotTagAdapter);
            List<String> hotTags = new ArrayList<>();
            for (SearchHotHistoryBean.DataBean.ResultBean.HotListBean item : hotListBeans) {
                hotTags.add(item.getTitle());
            }
            hotTagAdapter.appendData(hotTags);
            historyListBean = bean.getData().getResult().getHistoryList();
            mFtlHistorySearch.setTagCheckedMode(FlowTagLayout.FLOW_TAG_CHECKED_NONE);
            mFtlHistorySearch.setAdapter(mHistoryOnlyTagAdapter);
            List<String> historyOnlyTags = new ArrayList<>();
            for (SearchHotHistoryBean.DataBean.ResultBean.HistoryListBean item : historyListBean) {
                historyOnlyTags.add(item.getTitle());
            }
            mHistoryOnlyTagAdapter.appendData(historyOnlyTags);
        } else {
            // Any code other than 200 shows that code and leaves both tag flows as they were.
            showShortText("错误码：" + bean.getCode());
        }
    }

    @Override
    public void onRequestFailed(Throwable e) {
        showShortText("获取历史热门搜索网络失败：" + e);
        LogUtil.i(TAG, "获取历史热门搜索网络失败" + e);
    }

    @Override
    public void onDeleteSearchSuccess(UniversalBean bean, int position) {
        switch (bean.getCode()) {
            case 200:
                //请求回复数据成功
                if (position == -1) {
                    // Reached from deleteAllTag; only the displayed tags are cleared here.
                    mHistoryOnlyTagAdapter.clearAllTags();
                    showShortText("删除成功");
                } else {
                    // The entry is removed from the backing list, then all titles are rebuilt so
                    // positions stay aligned. Example: deleting position 1 from [a, b, c] leaves
                    // [a, c], and tag 1 now maps to c.
                    historyListBean.remove(position);
                    List<String> historyOnlyTags = new ArrayList<>();
                    for (SearchHotHistoryBean.DataBean.ResultBean.HistoryListBean item : historyListBean) {
                        historyOnlyTags.add(item.getTitle());
                    }
                    mHistoryOnlyTagAdapter.updateTags(historyOnlyTags);
                }
                break;
            case 401:
                showShortText("参数为空，无UserID");
                break;
            default:
                break;
        }
    }

    @Override
    public void onDeleteSearchError(Throwable e) {
        showShortText("删除历史搜索网络失败：" + e);
        LogUtil.i(TAG, "删除历史搜索网络失败" + e);
    }

    public interface OnSearchSelectListener {

        /**
         * Receives the tapped tag's title; every caller shown passes that same title as both
         * arguments.
         */
        void onTagCLick(String title, String topTag);

    }

    public void setOnSearchSelectListener(OnSearchSelectListener listener) {
        this.mOnCampusItemClickListener = listener;
    }
    //全部删除
    private void deleteAllTag() {
        // Asks for confirmation first. The request sends an empty id with position -1, and the -1
        // makes onDeleteSearchSuccess clear every history tag.
        new QMUIDialog.MessageDialogBuilder(mContext)
                .setTitle("提示")
                .setMessage("确定要删除吗？")
                .addAction("取消", (dialog, index) -> dialog.dismiss())
                .addAction("确定", (dialog, index) -> {
                    mPresenter.getDeleteSearch(mUid, "", -1);
                    dialog.dismiss();
                })
                .show();
    }
}
