/*
 * Shows the user's verification status for three categories (student, enterprise, community) and
 * opens the matching detail screen when a row is tapped. init sets the title, reads the stored
 * uid, attaches click listeners and creates the presenter, which requests the statuses. The
 * request is repeated on every resume. A 200 reply stores the three raw status codes and maps "0"
 * to "3" onto label text. The stored codes are then passed to the detail screen for that row.
 */
package com.cydevan.tianshuaicampus.mine.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.cydevan.tianshuaicampus.R;
import com.cydevan.tianshuaicampus.beas.BaseActivity;
import com.cydevan.tianshuaicampus.mine.entity.QualificationStatusBean;
import com.cydevan.tianshuaicampus.mine.presenter.QualificationPresenter;
import com.cydevan.tianshuaicampus.mine.view.QualificationViewImpl;
import com.cydevan.tianshuaicampus.utils.LogUtils;
import com.cydevan.tianshuaicampus.utils.SPUtils;

public class QualificationActivity extends BaseActivity implements QualificationViewImpl {

    private static final String TAG = "QualificationActivity";

    @BindView(R.id.toolbar_ib_back)
    ImageButton mToolbarIbBack;
    @BindView(R.id.toolbar_tv_title)
    TextView mToolbarTvTitle;
    @BindView(R.id.rl_qualification_student)
    RelativeLayout mRlQualificationStudent;
    @BindView(R.id.rl_qualification_company)
    RelativeLayout mRlQualificationCompany;
    @BindView(R.id.rl_qualification_assn)
    RelativeLayout mRlQualificationAssn;
    @BindView(R.id.tv_company_status)
    TextView mTvCompanyStatus;
    @BindView(R.id.tv_student_status)
    TextView mTvStudentStatus;
    @BindView(R.id.tv_assn_status)
    TextView mTvAssnStatus;

    /**
     * Raw status codes from the last 200 reply, null until one arrives. The click handlers read
     * them to decide whether a tap opens a screen.
     */
    private String mStudentStatus;
    private String mCompanyStatus;
    private String mAssnStatus;
    private QualificationPresenter mPresenter;
    private String uid;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_qualification;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        mToolbarTvTitle.setText("资质认证");
        // Falls back to null when no uid is stored, and that null is passed as-is to the
        // presenter.
        uid = SPUtils.getString(mContext, "uid", null);
        initListener();
        // The presenter is created last, after the listeners exist, and makes the first request.
        initPresenter();
    }

    private void initListener() {
        mRlQualificationCompany.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The status fields stay null until the first successful response, so a tap before
                // then does nothing.
                if (mCompanyStatus != null) QualificationCompanyActivity.start(mContext, mCompanyStatus);
            }
        });
        mRlQualificationStudent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same null guard as the enterprise row: no screen opens until statuses have
                // loaded.
                if (mStudentStatus != null) QualificationStudentActivity.start(mContext, mStudentStatus);
            }
        });
        mRlQualificationAssn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mAssnStatus != null) QualificationAssnActivity.start(mContext, mAssnStatus);
            }
        });
        mToolbarIbBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Creates the presenter and immediately issues the first status request with the uid read in
     * init.
     */
    private void initPresenter() {
        mPresenter = new QualificationPresenter(this);
        mPresenter.getQualificationStatus(uid);
    }

    /**
     * Needs no extras, because the statuses are fetched by this activity itself.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, QualificationActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-requesting here means that returning from a detail screen shows fresh labels. It
        // relies on init having already created mPresenter.
        mPresenter.getQualificationStatus(uid);
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void onRequestSuccess(QualificationStatusBean bean) {
        // Only 200 and 202 are acted on. Any other code leaves the labels and stored statuses
        // unchanged.
        switch (bean.getCode()){
            case 200:
                mStudentStatus = bean.getData().getResult().getStudent();
                mCompanyStatus = bean.getData().getResult().getEnterprise();
                mAssnStatus = bean.getData().getResult().getCommunity();
                // A switch on a String throws NullPointerException if the value is null, so the
                // reply must carry all three fields. Codes other than "0" to "3" leave the label
                // text as it was.
                switch (mStudentStatus){
                    case "0":
                        mTvStudentStatus.setText("审核中");
                        break;
                    case "1":
                        mTvStudentStatus.setText("审核通过");
                        break;
                    case "2":
                        mTvStudentStatus.setText("审核拒绝");
                        break;
                    case "3":
                        mTvStudentStatus.setText("未认证");
                        break;
                }
                // Same "0" to "3" mapping as the student row. For "2", the label text used here
                // differs from the student row's label.
                switch (mCompanyStatus){
                    case "0":
                        mTvCompanyStatus.setText("审核中");
                        break;
                    case "1":
                        mTvCompanyStatus.setText("审核通过");
                        break;
                    case "2":
                        mTvCompanyStatus.setText("审核失败");
                        break;
                    case "3":
                        mTvCompanyStatus.setText("未认证");
                        break;
                }
                switch (mAssnStatus){
                    case "0":
                        mTvAssnStatus.setText("审核中");
                        break;
                    case "1":
                        mTvAssnStatus.setText("审核通过");
                        break;
                    case "2":
                        mTvAssnStatus.setText("审核失败");
                        break;
                    case "3":
                        mTvAssnStatus.setText("未认证");
                        break;
                }
                break;
            case 202:
                // Only a toast is shown. The previously stored statuses remain, so taps still use
                // the old values.
                showShortText("请求失败");
                break;
        }
    }

    @Override
    public void onRequestFailed(Throwable e) {
        // Network or parsing errors leave the last known statuses and labels in place.
        showShortText("请求异常");
        LogUtils.e(e, e.getMessage(), TAG);
    }
}
