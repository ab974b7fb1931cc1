/*
 * Final sign-up screen: it collects a campus and at least one interest, then submits the
 * registration through SelectInterestPresenter with the phone number, code and password carried in
 * the launching intent. init builds the grid first, because the listener setup and the presenter's
 * interest load both use the adapter it creates. The campus comes back from SelectCampusActivity
 * through onActivityResult, and interests are appended to the adapter on a 200 reply. A 200
 * sign-up reply stores the returned profile with SPUtils, logs in through LoginHelper, posts an
 * RxBus event, opens MainActivity and finishes.
 */
package com.cydevan.tianshuaicampus.login.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.cydevan.tianshuaicampus.R;
import com.cydevan.tianshuaicampus.beas.BaseActivity;
import com.cydevan.tianshuaicampus.event.messages.CommonEvent;
import com.cydevan.tianshuaicampus.helper.LoginHelper;
import com.cydevan.tianshuaicampus.index.MainActivity;
import com.cydevan.tianshuaicampus.login.adapter.InterestChooseAdapter;
import com.cydevan.tianshuaicampus.login.entity.InterestBean;
import com.cydevan.tianshuaicampus.login.entity.SignUpBean;
import com.cydevan.tianshuaicampus.login.entity.UserInterestBean;
import com.cydevan.tianshuaicampus.login.presenter.SelectInterestPresenter;
import com.cydevan.tianshuaicampus.login.view.SelectInterestViewImpl;
import com.cydevan.tianshuaicampus.utils.LogUtils;
import com.cydevan.tianshuaicampus.utils.RxBus;
import com.cydevan.tianshuaicampus.utils.SPUtils;

import java.util.ArrayList;
import java.util.List;

public class SignUpSelectCampusAndInterestActivity extends BaseActivity implements SelectInterestViewImpl {

    private static final String TAG = "SignUpSelectCampusAndIn";

    @BindView(R.id.toolbar_tv_title)
    TextView mToolbarTitle;
    @BindView(R.id.toolbar_text_btn)
    TextView mTvSave;
    @BindView(R.id.toolbar_ib_back)
    ImageButton mIvBack;
    @BindView(R.id.rv_select_interest)
    RecyclerView mRvInterest;
    private InterestChooseAdapter mInterestChooseAdapter;
    private SelectInterestPresenter mSelectInterestPresenter;
    /**
     * mTel, mCode and mPassWord are read from the intent extras and sent unchanged with the
     * sign-up. mPassWord is null when the three-argument start was used.
     */
    private String mTel;
    private String mCode;
    private String mPassWord;
    /**
     * Set only by a result from SelectCampusActivity. While it is empty, the save button refuses
     * to submit.
     */
    private String mCampusId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_campus_and_interest;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        mToolbarTitle.setText("学校和兴趣");
        mTvSave.setText("确定");
        initRecycleView();
        initIntentExtras();
        initListener();
        initPresenter();
    }

    private void initPresenter() {
        mSelectInterestPresenter = new SelectInterestPresenter(this);
        // Loading starts at once, and the result arrives in onRequestSuccess(InterestBean).
        mSelectInterestPresenter.getInterest();
    }

    /**
     * Launches without a password extra, so the password read in initIntentExtras is null.
     */
    public static void start(Context context, String tel, String code) {
        Intent intent = new Intent(context, SignUpSelectCampusAndInterestActivity.class);
        intent.putExtra("tel", tel);
        intent.putExtra("code", code);
        context.startActivity(intent);

    }

    public static void start(Context context, String tel, String code, String password) {
        Intent intent = new Intent(context, SignUpSelectCampusAndInterestActivity.class);
        intent.putExtra("tel", tel);
        intent.putExtra("code", code);
        intent.putExtra("password", password);
        context.startActivity(intent);

    }

    private void initRecycleView() {
        final GridLayoutManager layoutManager;
        // Three columns. How many columns an item spans comes from its adapter view type.
        layoutManager = new GridLayoutManager(mContext, 3);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Type 0 items take one column, so three share a row. Types 1 and 2 fill the whole
                // row, and any other type takes one column. The adapter field is read only when
                // layout asks; it is assigned later in this method, before the adapter is set on
                // the RecyclerView.
                switch (mInterestChooseAdapter.getItemViewType(position)) {
                    case 0:
                        return 1;
                    case 1:
                        return 3;
                    case 2:
                        return 3;
                    default:
                        break;
                }
                return 1;
            }
        });
        mRvInterest.setLayoutManager(layoutManager);
        mRvInterest.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // Both gaps are 7 dp, converted to pixels on every call.
                int spanSpace = DensityUtil.dp2px(7);
                int lineSpace = DensityUtil.dp2px(7);

                GridLayoutManager layoutManager = (GridLayoutManager) parent.getLayoutManager();
                GridLayoutManager.LayoutParams lp = (GridLayoutManager.LayoutParams) view.getLayoutParams();
                int curPosition = parent.getChildAdapterPosition(view);
                int totalSpanCount = layoutManager.getSpanCount();

                //全屏独占时四边也有拼接留白的处理
                if (layoutManager.getOrientation() == LinearLayoutManager.VERTICAL) {
                    // Items in the first row also get a top gap, so the grid has space above it as
                    // well as between rows.
                    int spanGroupIndex = layoutManager.getSpanSizeLookup().getSpanGroupIndex(curPosition, totalSpanCount);
                    if (spanGroupIndex == 0) {
                        outRect.top = lineSpace;
                    }
                    outRect.bottom = lineSpace;
                    // An item spanning the whole row gets the full gap on both sides.
                    if (lp.getSpanSize() == layoutManager.getSpanCount()) {//独占的也拼接留白

                        outRect.left = spanSpace;
                        outRect.right = spanSpace;
                    } else {
                        // Splits the horizontal gaps so that every column keeps the same width.
                        // With 3 columns and a 7 px gap, span index 0 gets left 7 and right 2,
                        // index 1 gets 4 and 5, and index 2 gets 2 and 7. Each item gives up 9 px
                        // in total.
                        outRect.left = (int) ((float) (totalSpanCount - lp.getSpanIndex()) / totalSpanCount * spanSpace);
                        outRect.right = (int) ((float) (spanSpace * (totalSpanCount + 1)) / totalSpanCount - outRect.left);
                    }
                } else {
                    // For a horizontal grid the same rules apply with rows and columns swapped.
                    int spanGroupIndex = layoutManager.getSpanSizeLookup().getSpanGroupIndex(curPosition, totalSpanCount);
                    if (spanGroupIndex == 0) {
                        outRect.left = spanSpace;
                    }
                    outRect.right = spanSpace;
                    if (lp.getSpanSize() == layoutManager.getSpanCount()) {//独占的也拼接留白
                        outRect.top = lineSpace;
                        outRect.bottom = lineSpace;
                    } else {
                        outRect.top = (int) ((float) (totalSpanCount - lp.getSpanIndex()) / totalSpanCount * lineSpace);
                        outRect.bottom = (int) ((float) (lineSpace * (totalSpanCount + 1)) / totalSpanCount - outRect.top);
                    }
                }
            }
        });
        // The adapter also receives the layout manager. The span lookup above depends on this
        // adapter's view types.
        mInterestChooseAdapter = new InterestChooseAdapter(mContext, layoutManager);
        mRvInterest.setAdapter(mInterestChooseAdapter);
    }

    private void initListener() {
        mInterestChooseAdapter.itemSetOnclick(new InterestChooseAdapter.OnItemClickListener() {
            @Override
            public void onSelectCampusClick() {
                // Request code 0 is the one onActivityResult matches when the campus screen
                // returns.
                SelectCampusActivity.startForResult(SignUpSelectCampusAndInterestActivity.this, 0);
            }

            @Override
            public void onItemClick(InterestBean.DataBean.ResultBean item) {
                // This callback only shows the message about the six-interest limit; when it fires
                // is up to the adapter.
                showShortText("最多选择6个兴趣");
            }
        });
        mTvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Collects every selected interest as its id and title. mInterestFlag records
                // whether at least one was selected.
                List<InterestBean.DataBean.ResultBean> list = mInterestChooseAdapter.getList();
                boolean mInterestFlag = false;
                List<UserInterestBean> mInterestBeen = new ArrayList<>();
                for (InterestBean.DataBean.ResultBean resultBean : list) {
                    if (resultBean.isSelected()) {
                        mInterestFlag = true;
                        UserInterestBean userInterestBean = new UserInterestBean();
                        userInterestBean.setTitle(resultBean.getTitle());
                        userInterestBean.setId(resultBean.getId());
                        mInterestBeen.add(userInterestBean);
                    }
                }
                // The campus is checked before the interests, so with neither chosen only the
                // campus message appears.
                if (TextUtils.isEmpty(mCampusId)) {
                    showShortText("请选择学校");
                } else if (!mInterestFlag) {
                    showShortText("请选择兴趣");
                } else {
                    // Selected interests are sent as a JSON array of UserInterestBean objects, and
                    // the fifth argument "1" is passed through unchanged.
                    String data = new Gson().toJson(mInterestBeen);
                    LogUtils.i(data, TAG);
                    mSelectInterestPresenter.setSignUp(mTel, mCode, mPassWord, mCampusId, "1", data);
                }
            }
        });
        mIvBack.setOnClickListener(v -> finish());
    }

    /**
     * Any extra missing from the intent is read as null.
     */
    private void initIntentExtras() {
        Intent intent = getIntent();
        mTel = intent.getStringExtra("tel");
        mCode = intent.getStringExtra("code");
        mPassWord = intent.getStringExtra("password");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 2 for request 0 is handled. Any other result, such as the cancel code
        // from backing out, keeps the previously chosen campus.
        if (requestCode == 0) {
            switch (resultCode) {
                case 2:
                    String campusName = data.getStringExtra("campusName");
                    // The id is stored even when the name is empty, but the adapter's campus label
                    // only changes for a non-empty name.
                    mCampusId = data.getStringExtra("campusId");
                    if (!TextUtils.isEmpty(campusName)) {
                        mInterestChooseAdapter.setCampus(campusName);
                    }
                    break;
                default:
                    break;
            }
        }

    }

    @Override
    public void setSignUpSuccess(SignUpBean signUpBean) {
        // Only 200 completes the registration. 401, 202 and 405 show a message and keep the user
        // here, and other codes do nothing.
        switch (signUpBean.getCode()) {
            case 200:
                LogUtils.i("注册成功", TAG);
                showShortText("注册成功");
                SignUpBean.DataBean signUpData = signUpBean.getData();
                String id = signUpData.getId();
                // The server's user data is written key by key as the locally stored profile;
                // imAccount receives the same value as tsNumber.
                SPUtils.put(mContext, "uid", id);
                SPUtils.put(mContext, "tsNumber", signUpData.getTinsineNumber());
                SPUtils.put(mContext, "sid", signUpData.getSchoolId());
                SPUtils.put(mContext, "campusName", signUpData.getSchoolName());
                SPUtils.put(mContext, "tel", signUpData.getTelephone());
                SPUtils.put(mContext, "nickName", signUpData.getNickname());
                SPUtils.put(mContext, "sex", signUpData.getSex());
                SPUtils.put(mContext, "photo", signUpData.getAvatar());
                SPUtils.put(mContext, "signature", signUpData.getSignature());
                SPUtils.put(mContext, "status", signUpData.getIsStatus());
                SPUtils.put(mContext, "createTime", signUpData.getCtime());
                SPUtils.put(mContext, "imToken", signUpData.getImToken());
                SPUtils.put(mContext, "imAccount", signUpData.getTinsineNumber());
                // Login, the event and the MainActivity launch come after the profile is stored,
                // and finish then removes this screen.
                LoginHelper.login(mContext, id);
                rxBus();
                startActivity(new Intent(mContext, MainActivity.class));
                finish();
                break;
            case 401:
                LogUtils.i("参数有误", TAG);
                showShortText("参数有误");
                break;
            case 202:
                LogUtils.i("注册失败", TAG);
                showShortText("注册失败");
                break;
            case 405:
                LogUtils.i("手机号已经被注册", TAG);
                showShortText("手机号已经被注册");
                break;
            default:
                break;
        }


    }

    /**
     * 登录后通知
     */
    private void rxBus() {
        // Posts a CommonEvent of type 6 on the shared bus, so subscribers listening for that type
        // can react to the new login.
        RxBus.getInstanceBus().post(new CommonEvent<String>(6, "用户登录成功！"));
    }

    @Override
    public void setSignUpError(Throwable throwable) {
        showShortText("请求异常");
        LogUtils.e(throwable, throwable.getMessage(), TAG);
    }

    @Override
    public void onRequestSuccess(InterestBean interestBean) {
        switch (interestBean.getCode()) {
            case 200:
                LogUtils.i("获取兴趣成功", TAG);
                List<InterestBean.DataBean.ResultBean> result = interestBean.getData().getResult();
                mInterestChooseAdapter.appendData(result);
                break;
            case 202:
                LogUtils.i("暂无数据", TAG);
                break;
            default:
                break;
        }
    }

    @Override
    public void onRequestFailed(Throwable error) {
        // The throwable's string form is appended to the message shown to the user.
        showShortText("获取兴趣列表失败" + error);
        LogUtils.i("获取兴趣列表失败", TAG);

    }

    @Override
    public void showProgress() {
    }

    @Override
    public void hideProgress() {
    }
}
