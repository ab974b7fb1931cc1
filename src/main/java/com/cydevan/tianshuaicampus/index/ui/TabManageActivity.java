/*
 * Lets the user pick which content labels are selected, using a LabelSelectionFragment filled from
 * the server. init asks the presenter for all labels, and onRequestSuccess builds three fixed
 * default labels plus the user's selected and unselected labels, then shows the fragment. Each
 * time an edit finishes, the fragment reports the current selection, which is kept in
 * mSelectedLabels. On back, setData posts that selection to the server, or simply closes the
 * screen if no edit has finished yet. A successful save posts a bus event and closes the screen.
 */
package com.cydevan.tianshuaicampus.index.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;

import com.netease.nim.uikit.common.util.log.LogUtil;
import com.cydevan.tianshuaicampus.R;
import com.cydevan.tianshuaicampus.beas.BaseActivity;
import com.cydevan.tianshuaicampus.entity.UniversalBean;
import com.cydevan.tianshuaicampus.event.messages.CommonEvent;
import com.cydevan.tianshuaicampus.index.entity.LabelInfoBean;
import com.cydevan.tianshuaicampus.index.presenter.TabManagePresenter;
import com.cydevan.tianshuaicampus.index.view.TabManageViewImpl;
import com.cydevan.tianshuaicampus.utils.LogUtils;
import com.cydevan.tianshuaicampus.utils.RxBus;
import com.cydevan.tianshuaicampus.utils.SPUtils;
import com.zchu.labelselection.Label;
import com.zchu.labelselection.LabelSelectionFragment;
import com.zchu.labelselection.OnEditFinishListener;

import java.util.ArrayList;
import java.util.List;

public class TabManageActivity extends BaseActivity implements OnEditFinishListener,TabManageViewImpl {
    private static final String TAG = "TabManageActivity";
    @BindView(R.id.toolbar_ib_back)
    ImageButton mToolbarIbBack;
    @BindView(R.id.toolbar_tv_title)
    TextView mToolbarTvTitle;
    private TabManagePresenter mPresenter;
    /**
     * Null until onEditFinish first runs. While it is null, setData only closes the screen.
     */
    private ArrayList<Label> mSelectedLabels;
    /**
     * Set only after a 200 reply to getAllTab. Until then, the toolbar back button does nothing,
     * and the hardware back key skips the edit-cancel check.
     */
    private LabelSelectionFragment mLabelSelectionFragment;
    private String mUid;

    @Override
    protected void init(Bundle savedInstanceState) {
        mToolbarTvTitle.setText("全部频道");
        mUid = SPUtils.getUid(mContext);
        initListener();
        initPresenter();
    }
    /**
     * Sends the uid read in init, so mUid must be set before this runs.
     */
    private void initPresenter() {
        mPresenter = new TabManagePresenter(this);
        mPresenter.getAllTab(mUid);
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_tab_manage;
    }
    @Override
    public void onEditFinish(ArrayList<Label> selectedLabels, ArrayList<Label> unselectedLabels,
                             ArrayList<Label> defaultLabels) {
        //记录最后已选择的标签
        for (int i = 0; i < selectedLabels.size(); i++) {
            LogUtil.i(TAG,"selectedLabels"+selectedLabels.get(i).getName());
        }
        // Keeps the latest selection, replacing any earlier one. The unselected and default lists
        // are not kept.
        this.mSelectedLabels = selectedLabels;

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // 退出Item编辑状态
            if (mLabelSelectionFragment != null && mLabelSelectionFragment.cancelEdit()) {
                return true;
            }
            // Back not consumed above runs setData before default handling closes the screen, so
            // the result of the save arrives after it has closed.
            setData();
        }
        return super.onKeyDown(keyCode, event);
    }

    private void initListener() {
        // Both branches call setData, so the selection is saved whether or not an edit was
        // cancelled. The screen closes either after the save succeeds or directly when nothing was
        // selected.
        mToolbarIbBack.setOnClickListener(v -> {
            if (mLabelSelectionFragment != null) {
                if (mLabelSelectionFragment.cancelEdit()) {
                    setData();
                } else {
                    setData();
                }
            }
        });
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, TabManageActivity.class);
        context.startActivity(intent);
    }
    /**
     * Each selected label becomes an InterestBean, with its integer id turned into a string, for
     * example id 12 becomes "12".
     */
    private void setData(){
        if (mSelectedLabels!=null){
            List<LabelInfoBean.DataBean.InterestBean> interestBeans = new ArrayList<>();
            for (int i = 0; i < mSelectedLabels.size(); i++) {
                LabelInfoBean.DataBean.InterestBean bean = new LabelInfoBean.DataBean.InterestBean();
                bean.setId(String.valueOf(mSelectedLabels.get(i).getId()));
                bean.setTitle(mSelectedLabels.get(i).getName());
                // Every posted label is sent with isHot "0", whatever value it was loaded with.
                bean.setIsHot("0");
                interestBeans.add(bean);
            }
            mPresenter.postSelect(interestBeans,mUid);
        }else {
            // With no finished edit there is nothing to save, so the screen closes without a
            // request.
            finish();
        }

    }
    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void onRequestSuccess(LabelInfoBean labelInfoBean) {
        switch (labelInfoBean.getCode()) {
            case 200:
                // These three labels, with ids 1 to 3, are always passed as the default list and
                // are never read from the server.
                ArrayList<Label> defaultLabels = new ArrayList<>();
                defaultLabels.add(new Label(1,"附近","0"));
                defaultLabels.add(new Label(2,"推荐","0"));
                defaultLabels.add(new Label(3,"本校","0"));
                ArrayList<Label> selectedLabels = new ArrayList<>();
                List<LabelInfoBean.DataBean.UserInterestBean> userInterest = labelInfoBean.getData().getUserInterest();
                if (userInterest.size()!=0){
                    for (int i = 0; i < userInterest.size(); i++) {
                        // Integer.parseInt throws a NumberFormatException if a server id is not
                        // numeric, and the fragment is then never created.
                        selectedLabels.add(new Label(Integer.parseInt(userInterest.get(i).getId()),userInterest.get(i).getTitle(),userInterest.get(i).getIsHot()));
                    }
                }
                ArrayList<Label> unselectedLabels = new ArrayList<>();
                List<LabelInfoBean.DataBean.InterestBean> interest = labelInfoBean.getData().getInterest();
                if (interest.size()!=0){
                    for (int i = 0; i < interest.size(); i++) {
                        unselectedLabels.add(new Label(Integer.parseInt(interest.get(i).getId()),interest.get(i).getTitle(),interest.get(i).getIsHot()));

                    }
                }
                // Using replace means a second successful reply swaps in a new fragment instead of
                // stacking a second one.
                mLabelSelectionFragment = LabelSelectionFragment.newInstance(selectedLabels, unselectedLabels, defaultLabels);
                getSupportFragmentManager().beginTransaction().replace(R.id.fl_content_view, mLabelSelectionFragment).commit();
                break;
            case 202:
                showShortText("获取失败");
                break;
            default:
                break;
        }

    }

    @Override
    public void onRequestFailed(Throwable e) {
        showShortText("请求异常");
        LogUtils.e(e,e.getMessage(),TAG);
    }

    @Override
    public void setLabelSuccess(UniversalBean bean) {
        switch (bean.getCode()){
            case 200:
                showShortText("修改成功");
                // The bus event is posted before finish so that listeners can reload the user's
                // labels.
                rxBus();
                finish();
                break;
            case 202:
                showShortText("修改失败");
                break;
            default:
                showShortText("错误码"+bean.getCode());
                break;
        }
    }

    @Override
    public void setLabelError(Throwable e) {
        showShortText("请求异常");
        LogUtils.e(e,e.getMessage(),TAG);
    }

    // RxBus 发送事件
    private void rxBus() {
        // The event carries type 2 and a message text. It is sent through the shared RxBus
        // instance.
        RxBus.getInstanceBus().post(new CommonEvent<>(2,"用户标签数据变化，执行更新"));
    }
}
