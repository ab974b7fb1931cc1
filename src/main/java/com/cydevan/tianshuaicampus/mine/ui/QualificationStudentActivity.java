/*
 * Runs the student verification form, where a user enters a name, school and enrollment year and
 * attaches three photos: a student card and the front and back of an ID card. init reads the
 * stored uid, school id and school name, reads the status extra, wires the listeners and then
 * creates the presenter. Depending on that status, the presenter step locks the inputs and fetches
 * any existing record. Input changes write into mStudentQualificationBean and recompute whether
 * submit is enabled through isSubmitEnable. Submitting sends the bean's values with id, uid and
 * campusId to the presenter, whose results come back through the view callbacks.
 */
package com.cydevan.tianshuaicampus.mine.ui;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.cydevan.gallerypic.config.GalleryConfig;
import com.cydevan.gallerypic.config.GalleryPick;
import com.cydevan.gallerypic.inter.IHandlerCallBack;
import com.cydevan.tianshuaicampus.R;
import com.cydevan.tianshuaicampus.beas.BaseActivity;
import com.cydevan.tianshuaicampus.entity.StudentQualificationBean;
import com.cydevan.tianshuaicampus.login.activity.SelectCampusActivity;
import com.cydevan.tianshuaicampus.mine.entity.EditUserInfoBean;
import com.cydevan.tianshuaicampus.mine.entity.QualificationStudentInfoBean;
import com.cydevan.tianshuaicampus.mine.presenter.QualificationStudentPresenter;
import com.cydevan.tianshuaicampus.mine.view.QualificationStudentViewImpl;
import com.cydevan.tianshuaicampus.utils.LogUtils;
import com.cydevan.tianshuaicampus.utils.SPUtils;
import com.cydevan.tianshuaicampus.widget.GlideImageLoader;
import com.zxy.tiny.Tiny;
import com.zxy.tiny.callback.FileCallback;

import java.text.MessageFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 学生认证界面
 */

public class QualificationStudentActivity extends BaseActivity implements QualificationStudentViewImpl {

    /**
     * Log tag passed to every LogUtils call in this class.
     */
    private static final String TAG = "QualificationStudentAct";
    /**
     * 学校
     */
    @BindView(R.id.tv_campus)
    TextView mTvCampusName;

    /**
     * 工具条右边按钮
     */
    @BindView(R.id.toolbar_text_btn)
    TextView mToolbarTvBtn;

    /**
     * 正面照
     */
    @BindView(R.id.iv_cd_card_photo_front)
    ImageView mIvCdCardPhotoFront;

    /**
     * 校园卡正面照
     */
    @BindView(R.id.iv_student_card_photo)
    ImageView mIvStudentCardPhoto;


    /**
     * 反面照
     */
    @BindView(R.id.iv_cd_card_photo_back)
    ImageView mIvCdCardPhotoBack;

    /**
     * 学生状态
     */
    private static String mStudentStatus;

    /**
     * 本地图片地址
     */
    private String mPhotoPath;
    // Slot whose picker waits for the storage permission.
    private int mPermissionType;

    /**
     * Its enabled state is recomputed by isSubmitEnable after each form change; onRequestSuccess
     * hides it, and the toolbar edit button shows it again.
     */
    @BindView(R.id.tv_submit_btn)
    Button mBtnSubmit;

    /**
     * 入校时间
     */
    @BindView(R.id.tv_into_campus_time)
    TextView mTvIntoCampusTime;

    /**
     * 姓名
     */
    @BindView(R.id.et_name)
    EditText mEtName;

    /**
     * Created in initPresenter, so no listener may call it before init has finished.
     */
    private QualificationStudentPresenter mPresenter;
    /**
     * Read from SPUtils key "uid"; it may be null, and init only shows a toast in that case.
     */
    private String uid;
    /**
     * 认证id
     */
    private String id;
    /**
     * Starts from SPUtils key "sid" and is replaced by a picked school or by the server's school
     * id; submit sends its current value.
     */
    private String campusId;
    /**
     * True only for status "2"; onRequestSuccess then records the id but leaves the form empty and
     * editable.
     */
    private boolean isWriteIn;

    /**
     * Holds the form values that are submitted; submit and isSubmitEnable read this bean, not the
     * views.
     */
    private StudentQualificationBean mStudentQualificationBean = new StudentQualificationBean();

    @BindView(R.id.rl_time)
    RelativeLayout mRlTime;
    @BindView(R.id.rl_campus)
    RelativeLayout mRlCampus;
    @BindView(R.id.toolbar_ib_back)
    ImageButton mToolbarIbBack;
    @BindView(R.id.toolbar_tv_title)
    TextView mToolbarTvTitle;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_qualification_student;
    }

    /**
     * Order matters: initIntentExtras must run before initPresenter, which switches on
     * mStudentStatus. initListener must also come first, because it makes the toolbar button
     * unclickable and initPresenter re-enables it for status "1".
     */
    @Override
    protected void init(Bundle savedInstanceState) {

        mToolbarTvTitle.setText("学生认证");
        mTvIntoCampusTime.setText("入学年份");

        String campusName = SPUtils.getString(mContext, "campusName", null);
        mTvCampusName.setText(MessageFormat.format("学校： {0}", campusName));
        uid = SPUtils.getString(mContext, "uid", null);
        campusId = SPUtils.getString(mContext, "sid", null);
        // Only warns; init still continues with the null or empty values.
        if (TextUtils.isEmpty(uid) || TextUtils.isEmpty(campusId)) {
            showShortText("id或者学校id获取失败");
        }
        // Seeds the campus from stored values so the campus check in isSubmitEnable can pass
        // without picking a school.
        mStudentQualificationBean.setCampus(new StudentQualificationBean.Campus(campusId,campusName));
        initIntentExtras();

        initListener();
        initPresenter();
    }

    private void initListener() {

        // Edit button: unlocks every input, then swaps itself out for the submit button.
        mToolbarTvBtn.setOnClickListener(v -> {
            onClickTrue();
            mToolbarTvBtn.setVisibility(View.GONE);
            mBtnSubmit.setVisibility(View.VISIBLE);
        });
        // Setting a listener makes the view clickable, so lock it again until the status allows editing.
        mToolbarTvBtn.setClickable(false);

        //提交信息
        mBtnSubmit.setOnClickListener(v -> {
            // Values come from the bean. After onRequestSuccess, the photo fields hold the
            // server's values rather than local files, unless the user picks new ones.
            String enrollmentYear = mStudentQualificationBean.getEnrollmentYear();
            String name = mStudentQualificationBean.getName();
            String idCardFrontPath = mStudentQualificationBean.getIdCardFrontPath();
            String idCardBackPath = mStudentQualificationBean.getIdCardBackPath();
            String studentIdCardPath = mStudentQualificationBean.getStudentIdCardPath();

            // id is "0" for statuses "0" and "3", the stored "qStudentId" for "1", or whatever the
            // last successful fetch returned.
            mPresenter.setQualificationStudentInfo(id, uid, name, campusId, enrollmentYear, studentIdCardPath, idCardFrontPath, idCardBackPath);
        });

        //反面照
        mIvCdCardPhotoBack.setOnClickListener(v -> {
            // Slot numbers: 1 is the student card, 2 the ID front and 3 the ID back. selectImage
            // treats any number other than 1 or 2 as the back.
            checkSelfPermission(3);
        });

        //正面照
        mIvCdCardPhotoFront.setOnClickListener(v -> {
            checkSelfPermission(2);
        });

        //校园卡正面照
        mIvStudentCardPhoto.setOnClickListener(v -> {
            checkSelfPermission(1);
        });

        //入学时间
        mRlTime.setOnClickListener(v -> {
            // The row is disabled while the picker is open so repeated taps don't stack dialogs;
            // the picker's dismiss listener re-enables it.
            showPickerView();
            mRlTime.setClickable(false);
        });

        //学校
        mRlCampus.setOnClickListener(v -> SelectCampusActivity.startForResult(QualificationStudentActivity.this, 3));

        //返回
        mToolbarIbBack.setOnClickListener(v -> finish());

        //输入文本框监听
        mEtName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit stores the full text, so clearing the field makes the name empty and
                // disables submit.
                String name = s.toString();
                mStudentQualificationBean.setName(name);
                mBtnSubmit.setEnabled(isSubmitEnable());
            }
        });

    }

    /**
     * "0" locks the form and fetches. "1" also locks and fetches, but enables the edit button and
     * reuses the stored id. "2" fetches only to learn the id and keeps the form editable. "3"
     * starts an empty editable form with no fetch. Any other value does nothing, and a null status
     * makes the string switch throw NullPointerException.
     */
    private void initPresenter() {
        mPresenter = new QualificationStudentPresenter(this);

        switch (mStudentStatus) {
            case "0":
                id = "0";
                onClickFalse();
                mPresenter.getQualificationStudentInfo(uid);
                break;
            case "1":
                onClickFalse();
                mToolbarTvBtn.setText("编辑");
                mToolbarTvBtn.setClickable(true);
                id = SPUtils.getString(mContext, "qStudentId", "0");
                mPresenter.getQualificationStudentInfo(uid);
                break;
            case "2":
                isWriteIn = true;
                mPresenter.getQualificationStudentInfo(uid);
                break;
            case "3":
                id = "0";
                break;

        }
    }

    /**
     * 判断提交按钮是否可以点击
     *
     * @return true 可以  false 不可以
     */
    private boolean isSubmitEnable() {

        // True only when all six values are present; for example, a name and year without any
        // photos give false.
        StudentQualificationBean.Campus campus = mStudentQualificationBean.getCampus();
        String enrollmentYear = mStudentQualificationBean.getEnrollmentYear();
        String name = mStudentQualificationBean.getName();
        String idCardFrontPath = mStudentQualificationBean.getIdCardFrontPath();
        String idCardBackPath = mStudentQualificationBean.getIdCardBackPath();
        String studentIdCardPath = mStudentQualificationBean.getStudentIdCardPath();
        return !TextUtils.isEmpty(enrollmentYear) && !campus.isEmpty() && !TextUtils.isEmpty(name) &&
                !TextUtils.isEmpty(idCardFrontPath) && !TextUtils.isEmpty(idCardBackPath) && !TextUtils.isEmpty(studentIdCardPath);
    }

    /**
     * Builds a year-only picker as a bottom dialog. Only the first flag in setType is true, so
     * only the year column shows.
     */
    private void showPickerView() {
        // 时间选择器
        TimePickerView pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // The "yyyy" pattern keeps just the year, so a picked date in 2019 stores "2019"
                // in the bean and label.
                SimpleDateFormat format = new SimpleDateFormat("yyyy", new Locale("zh", "CN"));
                String s = format.format(date);
                mTvIntoCampusTime.setText(MessageFormat.format("入学年份： {0}", s));
                mStudentQualificationBean.setEnrollmentYear(s);
                mBtnSubmit.setEnabled(isSubmitEnable());
                LogUtils.i("时间" + date.toString(), TAG);
            }
        })
                .setType(new boolean[]{true, false, false, false, false, false})
                .isDialog(true)//是否展示成对话框

                .build();
        // Runs on confirm and on cancel, so the time row is always unlocked again after the dialog
        // closes.
        pvTime.setOnDismissListener(o -> mRlTime.setClickable(true));


        // The dialog exists because the builder was set to isDialog(true). Touches outside it are
        // ignored, so it closes only through its own controls.
        Dialog mDialog = pvTime.getDialog();

        mDialog.setCanceledOnTouchOutside(false);
        // The container spans the full width with zero side margins and sits at the bottom of the
        // dialog.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM);

        params.leftMargin = 0;
        params.rightMargin = 0;
        pvTime.getDialogContainerLayout().setLayoutParams(params);

        Window dialogWindow = mDialog.getWindow();
        if (dialogWindow != null) {
            dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
            dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
        }

        // The picker opens on the current year.
        Calendar calendar = Calendar.getInstance();
        pvTime.setDate(calendar);
        pvTime.show();
    }

    /**
     * 选择图片
     */
    private void selectImage(int number) {
        // Starts empty and is given to the gallery config as its selection list.
        final List<String> pathList = new ArrayList<>();

        IHandlerCallBack iHandlerCallBack = new IHandlerCallBack() {
            @Override
            public void onStart() {
                LogUtils.i("----------------- 选图开始 -----------------", TAG);

            }

            @Override
            public void onSuccess(List<String> photoList) {
                // Only the first picked path is compressed, which matches multiSelect(false, 1).
                String[] paths = new String[photoList.size()];
                //执行压缩
                Tiny.FileCompressOptions options = new Tiny.FileCompressOptions();

                Tiny.getInstance().source(photoList.toArray(paths)[0]).asFile().withOptions(options).compress(new FileCallback() {

                    @Override
                    public void callback(boolean isSuccess, String outfile) {
                        LogUtils.i("图片路径" + outfile, TAG);
                        // mPhotoPath is shared by all three slots and holds the result of the
                        // latest compression.
                        mPhotoPath = outfile;
                        // A null output only shows a toast, and the bean and image for that slot
                        // stay unchanged.
                        if (outfile != null) {
                            //学生证正面照
                            if (number == 1) {
                                Glide.with(mContext).load(mPhotoPath).into(mIvStudentCardPhoto);
                                //保存学生证正面照路径
                                mStudentQualificationBean.setStudentIdCardPath(mPhotoPath);
                                mBtnSubmit.setEnabled(isSubmitEnable());

                            } else {
                                if (number == 2) {
                                    Glide.with(mContext).load(mPhotoPath).into(mIvCdCardPhotoFront);
                                    //保存身份证正面照路径
                                    mStudentQualificationBean.setIdCardFrontPath(mPhotoPath);
                                    mBtnSubmit.setEnabled(isSubmitEnable());

                                } else {
                                    Glide.with(mContext).load(mPhotoPath).into(mIvCdCardPhotoBack);
                                    //保存身份证反面照路径
                                    mStudentQualificationBean.setIdCardBackPath(mPhotoPath);
                                    mBtnSubmit.setEnabled(isSubmitEnable());

                                }
                            }
                        } else {
                            showShortText("图片路径为空");
                        }
                    }
                });


            }


            @Override
            public void onCancel() {
                LogUtils.i("用户已取消", TAG);
            }

            @Override
            public void onFinish() {
                LogUtils.i("----------------- 选图结束 -----------------", TAG);
            }

            @Override
            public void onError() {
                LogUtils.e("----------------- 选图异常 -----------------", TAG);
            }
        };

        //配置
        GalleryConfig galleryConfig = new GalleryConfig.Builder()
                //图片加载器
                .imageLoader(new GlideImageLoader())
                //回调
                .iHandlerCallBack(iHandlerCallBack)
                //provider
                .provider("com.cydevan.tianshuaicampus.fileprovider")
                //图片选择显示集合
                .pathList(pathList)
                //是否多选
                .multiSelect(false, 1)
                //是否裁剪
                .crop(true)
                //是否开启相机
                .isShowCamera(true)
                //路径地址
                .filePath("/CydeVan/Pictures")
                .build();
        //执行选图
        GalleryPick.getInstance()
                .setGalleryConfig(galleryConfig)
                .open(this);
    }

    /**
     * 判断是否拥有存储权限，有则选择图片，否则申请权限
     */
    private void checkSelfPermission(int type) {
        // When the permission is missing, this tap requests it or shows a hint. Picking starts
        // once it is granted in the prompt.
        mPermissionType = type;
        if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            LogUtils.i("需要授权", TAG);
            //判断是否需要授权
            if (ActivityCompat.shouldShowRequestPermissionRationale
                    (this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                LogUtils.i("拒绝过了", TAG);
                //提示用户去设置
                showShortText("请在 设置-应用管理 中开启此应用的储存授权。");

            } else {
                LogUtils.i("进行授权", TAG);
                // Request code 100 must match the check in onRequestPermissionsResult.
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        100);
            }
        } else {
            LogUtils.i("不需要授权", TAG);
            selectImage(type);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first result is read, since just one permission is requested; a denial does
        // nothing.
        if (requestCode == 100 && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            selectImage(mPermissionType);
        }
    }


    /**
     * The extra key "studentStatus" must match the one read in initIntentExtras.
     */
    public static void start(Context context, String studentStatus) {
        Intent intent = new Intent(context, QualificationStudentActivity.class);
        intent.putExtra("studentStatus", studentStatus);
        context.startActivity(intent);

    }

    private void initIntentExtras() {
        // Stored in a static field, so the value is shared by every instance of this activity.
        mStudentStatus = getIntent().getStringExtra("studentStatus");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Result code 2 is taken as a confirmed school choice. It updates both campusId, which
        // submit sends, and the bean's campus.
        if (requestCode == 3 && resultCode == 2) {
            String campusName = data.getStringExtra("campusName");
            campusId = data.getStringExtra("campusId");
            mTvCampusName.setText(MessageFormat.format("学校： {0}", campusName));
            StudentQualificationBean.Campus temp = new StudentQualificationBean.Campus(campusId,campusName);
            mStudentQualificationBean.setCampus(temp);
            mBtnSubmit.setEnabled(isSubmitEnable());
        }


    }

    /**
     * Left empty, so no progress indicator is shown during requests.
     */
    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    /**
     * Only 200 closes the screen; any code not listed here shows nothing.
     */
    @Override
    public void setQualificationStudentInfoSuccess(EditUserInfoBean info) {
        int code = info.getCode();

        switch (code) {
            case 200:
                showShortText("提交成功");
                finish();
                break;
            case 202:
                showShortText("提交失败");
                break;
            case 401:
                showShortText("参数错误");
                break;
            case 402:
                showShortText("图片类型有误");
                break;
            case 403:
                showShortText("上传的图片大小要在1M以下");
                break;
            case 405:
                showShortText("审核中");
                break;
            case 406:
                showShortText("请不要重复认证");
                break;
        }
    }

    @Override
    public void setQualificationStudentInfoError(Throwable throwable) {
        // Shows a generic toast and logs the throwable with its message.
        showShortText("请求异常");
        LogUtils.e(throwable, throwable.getMessage(), TAG);

    }

    @Override
    public void onRequestSuccess(QualificationStudentInfoBean info) {
        int code = info.getCode();
        switch (code) {
            case 200:
                id = info.getData().getId();
                if (!isWriteIn) {
                    String name = info.getData().getTruename();
                    String universityName = info.getData().getUniversityName();
                    campusId = info.getData().getSchoolId();
                    String entranceTime = info.getData().getEntranceTime();
                    String studentCard = info.getData().getStudentCard();
                    String frontCard = info.getData().getFrontCard();
                    String backCard = info.getData().getBackCard();
                    mStudentQualificationBean.setName(name);
                    StudentQualificationBean.Campus temp = new StudentQualificationBean.Campus(campusId,universityName);
                    mStudentQualificationBean.setCampus(temp);
                    mStudentQualificationBean.setEnrollmentYear(entranceTime);
                    mStudentQualificationBean.setIdCardFrontPath(frontCard);
                    mStudentQualificationBean.setIdCardBackPath(backCard);
                    mStudentQualificationBean.setStudentIdCardPath(studentCard);

                    // Saves the id that status "1" later reads back as "qStudentId".
                    SPUtils.put(mContext, "qStudentId", id);

                    mEtName.setText(name);
                    mTvCampusName.setText(MessageFormat.format("学校：{0}", universityName));
                    mTvIntoCampusTime.setText(MessageFormat.format("入学年份：{0}", entranceTime));
                    onClickFalse();
                    //加载网络图片的配置
                    RequestOptions options = new RequestOptions()
                            //设置缓存的策略
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            //占位图
                            .placeholder(R.drawable.ic_please_hold_16_9)
                            .centerCrop();
                    // Uses the application context, so these loads are not tied to this activity's
                    // lifecycle.
                    Glide.with(mContext.getApplicationContext())
                            .load(studentCard)
                            .apply(options)
                            .into(mIvStudentCardPhoto);

                    Glide.with(mContext.getApplicationContext())
                            .load(frontCard)
                            .apply(options)
                            .into(mIvCdCardPhotoFront);

                    Glide.with(mContext.getApplicationContext())
                            .load(backCard)
                            .apply(options)
                            .into(mIvCdCardPhotoBack);

                    // Hidden because the record is already submitted; the edit button makes it
                    // visible again.
                    mBtnSubmit.setVisibility(View.GONE);
                }
                break;
            case 202:
                showShortText("请求失败");
                break;
        }
    }

    /**
     * 锁住输入
     */
    private void onClickFalse() {

        mEtName.setEnabled(false);
        mRlCampus.setClickable(false);
        mRlTime.setClickable(false);
        mIvCdCardPhotoBack.setClickable(false);
        mIvCdCardPhotoFront.setClickable(false);
        mIvStudentCardPhoto.setClickable(false);

    }

    /**
     * 打开输入
     */
    private void onClickTrue() {

        mEtName.setEnabled(true);
        mRlCampus.setClickable(true);
        mRlTime.setClickable(true);
        mIvCdCardPhotoBack.setClickable(true);
        mIvCdCardPhotoFront.setClickable(true);
        mIvStudentCardPhoto.setClickable(true);


    }

    @Override
    public void onRequestFailed(Throwable throwable) {
        showShortText("请求异常");
        LogUtils.e(throwable, throwable.getMessage(), TAG);

    }
}
