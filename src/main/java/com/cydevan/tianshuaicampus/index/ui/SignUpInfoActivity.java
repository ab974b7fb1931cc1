/*
 * Shows an event sign-up form with four fixed inputs (phone, verification code, email and name)
 * and adds one input row for each extra field the server returns for the event. init reads the
 * user id and the launch extras before it creates the presenter, which then loads the extra
 * fields. onRequestSuccess builds those rows, and each row's text watcher writes the typed text
 * into mInput at the same index as the row. The verification-code button starts a 60-second
 * countdown and then asks the presenter for a code. Submit first checks that every fixed field and
 * every required extra field is filled, then sends all values to setSubmit, and a code of 200 in
 * the reply opens the order result screen.
 */
package com.cydevan.tianshuaicampus.index.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.netease.nim.uikit.common.util.log.LogUtil;
import com.cydevan.tianshuaicampus.R;
import com.cydevan.tianshuaicampus.beas.BaseActivity;
import com.cydevan.tianshuaicampus.index.entity.OrderSubmitBean;
import com.cydevan.tianshuaicampus.index.entity.SignUpInfoBean;
import com.cydevan.tianshuaicampus.index.presenter.SignUpInfoPresenter;
import com.cydevan.tianshuaicampus.index.view.SignUpInfoViewImpl;
import com.cydevan.tianshuaicampus.login.entity.RequestVerificationCodeBean;
import com.cydevan.tianshuaicampus.utils.DensityUtils;
import com.cydevan.tianshuaicampus.utils.LogUtils;
import com.cydevan.tianshuaicampus.utils.SPUtils;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the view for SignUpInfoPresenter, which reports results through the callback methods
 * below.
 */
public class SignUpInfoActivity extends BaseActivity implements SignUpInfoViewImpl{
    private static final String TAG = "SignUpInfoActivity";
    @BindView(R.id.toolbar_ib_back)
    ImageButton mToolbarIbBack;
    @BindView(R.id.toolbar_tv_title)
    TextView mToolbarTvTitle;
    @BindView(R.id.et_input_tel)
    EditText mEtInputTel;
    @BindView(R.id.id_get_code)
    TextView mIdGetCode;
    @BindView(R.id.rl_phone)
    RelativeLayout mRlPhone;
    @BindView(R.id.et_input_code)
    EditText mEtInputCode;
    @BindView(R.id.rl_code)
    RelativeLayout mRlCode;
    @BindView(R.id.et_input_email)
    EditText mEtInputEmail;
    @BindView(R.id.rl_email)
    RelativeLayout mRlEmail;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.et_input_name)
    EditText mEtInputName;
    @BindView(R.id.rl_name)
    RelativeLayout mRlName;
    @BindView(R.id.ll_add)
    LinearLayout mLlAdd;
    @BindView(R.id.tv_submit)
    TextView mTvSubmit;
    /**
     * Created in initPresenter. It handles the extra-field request, the verification-code request
     * and the order submit.
     */
    private SignUpInfoPresenter mPresenter;
    /**
     * Null until the first code request. Each tap that passes the phone check replaces it with a
     * new timer, and onDestroy cancels whichever timer is current.
     */
    private CountDownTimer mCountDownTimer;
    /**
     * User id read from SPUtils in init and passed to setSubmit.
     */
    private String mUid;
    /**
     * Event id taken from the launch intent. It is sent both to getSignUpInfo and to setSubmit.
     */
    private String mEid;
    private String mPid;
    /**
     * Count from the launch intent, 0 if absent, sent as a string in the submit call.
     */
    private int mNum;
    /**
     * One entry per extra field, in server order. Each entry starts with only the field's required
     * flag and is filled by that field's text watcher. The whole list goes to setSubmit.
     */
    private List<SignUpInfoBean.DataBean.ResultBean> mInput = new ArrayList<>();

    /**
     * Starts this screen. The three values are put under the keys "eid", "pid" and "num", which
     * initIntentExtras reads back.
     */
    public static void start(Context context,String eid,String pid,int num) {
        Intent intent = new Intent(context, SignUpInfoActivity.class);
        intent.putExtra("eid", eid);
        intent.putExtra("pid", pid);
        intent.putExtra("num", num);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sign_up_info;
    }

    private void initIntentExtras(){
        Intent intent = getIntent();
        mEid = intent.getStringExtra("eid");
        mPid = intent.getStringExtra("pid");
        mNum = intent.getIntExtra("num",0);
    }

    /**
     * initIntentExtras must run before initPresenter, because initPresenter sends mEid to
     * getSignUpInfo.
     */
    @Override
    protected void init(Bundle savedInstanceState) {
        mUid = SPUtils.getUid(mContext);
        mToolbarTvTitle.setText("报名信息");
        initIntentExtras();
        initListener();
        initPresenter();
    }

    private void initListener() {
        // The four fixed values are sent untrimmed. mInput holds the extra fields in row order,
        // with whatever text each row's watcher last recorded.
        mTvSubmit.setOnClickListener(v -> {
            if (isSubmitEnable()){
                String mobile = mEtInputTel.getText().toString();
                String code = mEtInputCode.getText().toString();
                String email = mEtInputEmail.getText().toString();
                String name = mEtInputName.getText().toString();
                mPresenter.setSubmit(mUid,mEid,mobile,code,email,name,String.valueOf(mNum),mPid,mInput);
            }else {
                showShortText("请输入全部必填信息！");
            }
        });
        // The empty check uses the trimmed number, so a phone field holding only spaces is
        // rejected and no countdown starts.
        mIdGetCode.setOnClickListener(v -> {
            String mobile = mEtInputTel.getText().toString().trim();
            if (TextUtils.isEmpty(mobile)) {
                showShortText("请输入手机号");
            } else {
                // The button stays unclickable until onFinish, so taps during the countdown cannot
                // start a second timer or send another request.
                mIdGetCode.setClickable(false);
                // Runs for 60000 ms and ticks about once per second, so the label counts down
                // roughly from 59s to 1s.
                mCountDownTimer = new CountDownTimer(60000, 1000) {
                    @Override
                    public void onTick(long millis) {
                        // Converts milliseconds to whole seconds, for example 42500 ms gives 42,
                        // shown with the retry suffix.
                        long second = (millis / 1000) % 60;
                        mIdGetCode.setText(MessageFormat.format("{0}s后重试", second));
                    }

                    @Override
                    public void onFinish() {
                        mIdGetCode.setClickable(true);
                        mIdGetCode.setText("重新获取");
                    }
                };
                mCountDownTimer.start();
                // The code is requested right after the countdown starts. The result comes back in
                // onRequestSuccess(RequestVerificationCodeBean).
                mPresenter.getSignUpCode(mobile,7);
            }
        });
        mToolbarIbBack.setOnClickListener(v -> finish());
    }

    private void initPresenter() {
        mPresenter = new SignUpInfoPresenter(this);
        mPresenter.getSignUpInfo(mEid);
    }

    /**
     * Decides whether submit may go ahead. The fixed fields are only checked for being non-empty,
     * so text made of spaces counts as filled. Optional extra fields are not checked.
     */
    private boolean isSubmitEnable() {
        String mobile = mEtInputTel.getText().toString();
        String dvCode = mEtInputCode.getText().toString();
        String email = mEtInputEmail.getText().toString();
        String name = mEtInputName.getText().toString();
        boolean allFixedFilled = !TextUtils.isEmpty(mobile) && !TextUtils.isEmpty(dvCode)&&!TextUtils.isEmpty(email)&&!TextUtils.isEmpty(name);
        boolean requiredFilled = true;
        for (int i = 0; i < mInput.size(); i++) {
            // A required field that was never typed into, or typed into and cleared, has no tips
            // and blocks submit.
            if (TextUtils.equals(mInput.get(i).getIsRequired(), "1")){
                // Only entries whose isRequired is "1" are checked. The loop stops at the first
                // empty one, so requiredFilled ends false. If no required entry is empty it stays
                // true.
                requiredFilled = !TextUtils.isEmpty(mInput.get(i).getTips());
                if (!requiredFilled){
                    break;
                }
            }
        }
        return allFixedFilled && requiredFilled;

    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void onRequestSuccess(SignUpInfoBean bean) {
        // Only 200 builds the extra rows. 202 and 401 show a message, and any other code is
        // ignored.
        switch (bean.getCode()) {
            case 200:
                LogUtil.i("获取报名信息成功", "SignUpInfoActivity");
                mLlAdd.setOrientation(LinearLayout.VERTICAL);
                mLlAdd.setGravity(Gravity.CENTER);
                SignUpInfoBean.DataBean data = bean.getData();
                // Row i in mLlAdd and entry i in mInput are created together, so the index each
                // row's watcher captures points at its own entry.
                for (int i = 0; i < data.getResult().size(); i++) {
                    // A new, mostly empty entry is used instead of the server object, so the row's
                    // hint text in the server's tips is never mistaken for user input. Only the
                    // required flag is copied now.
                    SignUpInfoBean.DataBean.ResultBean input = new SignUpInfoBean.DataBean.ResultBean();
                    input.setIsRequired(data.getResult().get(i).getIsRequired());
                    mInput.add(input);
                    // The entry must already be in mInput before the row exists, because the row's
                    // watcher calls mInput.get(i).
                    RelativeLayout relativeLayout = setCondition(data.getResult().get(i), i);
                    mLlAdd.addView(relativeLayout);
                }
                break;
            case 202:
                showShortText("操作失败");
                break;
            case 401:
                showShortText("参数缺失");
                break;
            default:
                break;
        }

    }

    @Override
    public void onRequestFailed(Throwable e) {
        showShortText("请求异常");
        LogUtils.e(e,e.getMessage(),"SignUpInfoActivity");
    }

    /**
     * Builds one 50dp row: a horizontal line with the title and the input, plus a 1px divider
     * pinned to the bottom. Index i ties the input's watcher to mInput entry i, and the server's
     * tips text becomes the input's hint.
     */
    private RelativeLayout setCondition(SignUpInfoBean.DataBean.ResultBean bean, final int i) {
        final String condition = bean.getTitle();
        final String hint = bean.getTips();
        final String isRequired = bean.getIsRequired();
        RelativeLayout relativeLayout = new RelativeLayout(mContext);
        LinearLayout linearLayout = new LinearLayout(mContext);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        TextView mTitle = new TextView(mContext);
        EditText mInputText = new EditText(mContext);
        // 设置宽高
        relativeLayout.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(mContext, 50)));
        // Only fields marked "1" get the star icon at the left of the title. If the drawable
        // cannot be loaded, the title is shown without it.
        if (TextUtils.equals(isRequired, "1")) {
            Drawable drawable = ContextCompat.getDrawable(mContext, R.drawable.ic_red_stars_small);
            if (drawable != null) {
                // Setting bounds is required here, because setCompoundDrawables does not size the
                // drawable by itself and would draw nothing without them.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                mTitle.setCompoundDrawables(drawable, null, null, null);
                mTitle.setCompoundDrawablePadding(DensityUtils.dp2px(mContext, 5));
            }
        }
        mTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        mTitle.setTextColor(0xff666666);// 设置文字颜色
        mTitle.setPadding(DensityUtils.dp2px(mContext, 14), 0, 0, 0);
        mInputText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        mInputText.setPadding(DensityUtils.dp2px(mContext, 10), 0, 0, 0);
        mInputText.setHintTextColor(0xff999999);
        mInputText.setTextColor(0xff666666);// 设置字体颜色
        // Removing the background drops the EditText's default underline, so the row's divider is
        // the only line shown.
        mInputText.setBackground(null);
        mInputText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // 根据文本的变化化设置设置list数据
                mInput.get(i).setId(bean.getId());
                // On every change, the whole entry is overwritten with the field's id, title,
                // required flag and current text. Clearing the input leaves an empty tips value,
                // which isSubmitEnable treats as not filled.
                mInput.get(i).setTitle(condition);
                mInput.get(i).setIsRequired(isRequired);
                mInput.get(i).setTips(s.toString());
            }
        });
        // The title is followed by a colon, for example "Name" is shown as "Name:".
        mTitle.setText(MessageFormat.format("{0}:", condition));
        mInputText.setHint(hint);
        View view = new View(mContext);
        view.setBackgroundColor(0xfff3f3f3);
        // 设置布局参数
        LinearLayout.LayoutParams mEditLayout = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // 外边距
        mEditLayout.setMargins(0, DensityUtils.dp2px(mContext, 15), 0, 0);
        linearLayout.setLayoutParams(mEditLayout);
        // 线的布局参数
        RelativeLayout.LayoutParams line1layout = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1);
        line1layout.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        view.setLayoutParams(line1layout);// 为分割线设置布局参数
        linearLayout.addView(mTitle);
        linearLayout.addView(mInputText);
        relativeLayout.addView(linearLayout);
        relativeLayout.addView(view);
        return relativeLayout;
    }

    @Override
    public void onRequestSuccess(RequestVerificationCodeBean bean) {
        // 402 shows the request-rate limit message. Other unlisted codes show nothing.
        switch (bean.getCode()) {
            case 200:
                showShortText("请求成功");
                break;
            case 202:
                showShortText("请求失败");
                break;
            case 401:
                showShortText("类型或手机号不存在");
                break;
            case 402:
                showShortText("请求频繁，1个小时只能请求5次");
                break;
            default:
                break;
        }
    }

    @Override
    public void onRequestError(Throwable e) {
        showShortText("请求异常");
        LogUtils.e(e,e.getMessage(),"SignUpInfoActivity");
    }

    @Override
    public void setOrderSubmitSuccess(OrderSubmitBean bean) {
        // On 200 the order id from the reply opens the result screen, and this screen closes so
        // going back does not return to a submitted form. Most failure codes show the server's
        // message text.
        switch (bean.getCode()) {
            case 200:
                OrderResultActivity.start(mContext, bean.getData().getOrderId());
                finish();
                break;
            case 500:
                showShortText(bean.getMessage());
                break;
            case 401:
                showShortText(bean.getMessage());
                break;
            case 402:
                showShortText(bean.getMessage());
                break;
            case 403:
                showShortText(bean.getMessage());
                break;
            // Codes 404 to 406 are handled without showing anything.
            case 404:
                break;
            case 405:
                break;
            case 406:
                break;
            case 407:
                showShortText(bean.getMessage());
                break;
            case 408:
                showShortText(bean.getMessage());
                break;
            case 409:
                showShortText(bean.getMessage());
                break;
            default:
                break;
        }
    }

    @Override
    public void setOrderSubmitError(Throwable e) {
        showShortText("请求异常");
        LogUtils.e(e,e.getMessage(),"SignUpInfoActivity");
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops the timer from calling onTick or onFinish on this screen's views after
        // it is destroyed.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
        super.onDestroy();
    }

}
