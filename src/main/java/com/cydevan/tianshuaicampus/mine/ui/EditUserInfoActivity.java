/*
 * Provides the profile editing screen. On init it asks EditUserInfoPresenter for the current
 * user's info, and requestUserInfoSuccess copies the reply into the views and into the fields
 * mSex, mBirthday and mCampusId. The submit button sends those fields, together with the nickname
 * and signature text, through setUserInfo. Tapping the avatar runs a storage-permission check,
 * then a single-image gallery pick with crop, then Tiny compression, then setUserPhoto, and
 * updateUserPhotoSuccess shows the new image. The back key and the back button both go through a
 * confirm dialog. After a save, if the school differs from the one that was loaded, an RxBus event
 * is posted before the screen finishes.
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
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.cydevan.gallerypic.config.GalleryConfig;
import com.cydevan.gallerypic.config.GalleryPick;
import com.cydevan.gallerypic.inter.IHandlerCallBack;
import com.cydevan.tianshuaicampus.R;
import com.cydevan.tianshuaicampus.beas.BaseActivity;
import com.cydevan.tianshuaicampus.domain.UserConfig;
import com.cydevan.tianshuaicampus.event.messages.CommonEvent;
import com.cydevan.tianshuaicampus.login.activity.SelectCampusActivity;
import com.cydevan.tianshuaicampus.mine.entity.EditUserInfoBean;
import com.cydevan.tianshuaicampus.mine.entity.UserInfoBean;
import com.cydevan.tianshuaicampus.mine.presenter.EditUserInfoPresenter;
import com.cydevan.tianshuaicampus.mine.view.EditUserInfoViewImpl;
import com.cydevan.tianshuaicampus.utils.DateUtils2;
import com.cydevan.tianshuaicampus.utils.KeyBoardUtils;
import com.cydevan.tianshuaicampus.utils.LogUtils;
import com.cydevan.tianshuaicampus.utils.RxBus;
import com.cydevan.tianshuaicampus.utils.SPUtils;
import com.cydevan.tianshuaicampus.widget.GlideImageLoader;
import com.zxy.tiny.Tiny;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 修改用户信息页面
 */
public class EditUserInfoActivity extends BaseActivity implements EditUserInfoViewImpl {

    /**
     * Request code for the storage permission request; onRequestPermissionsResult must compare
     * against this same value before opening the picker.
     */
    public static final int PERMISSIONS_REQUEST_READ_CONTACTS = 100;

    private static final String TAG = "EditUserInfoActivity";

    @BindView(R.id.toolbar_ib_back)
    ImageButton ivBack;
    @BindView(R.id.riv_mine_photo)
    QMUIRadiusImageView mRivMinePhoto;
    @BindView(R.id.tv_username)
    EditText mEtUsername;
    @BindView(R.id.ib_edit_name)
    ImageButton mIbEditName;
    @BindView(R.id.tv_man)
    TextView mTvMan;
    @BindView(R.id.tv_woman)
    TextView mTvWoman;
    @BindView(R.id.rl_birthday)
    RelativeLayout mRlBirthday;
    @BindView(R.id.tv_sign)
    EditText mTvSign;
    @BindView(R.id.rl_school)
    RelativeLayout mRlSchool;
    @BindView(R.id.tv_submit)
    TextView mTvSubmit;
    @BindView(R.id.tv_ts_num)
    TextView mTvTsNum;
    @BindView(R.id.tv_time_text)
    TextView mTvBirthday;
    @BindView(R.id.tv_school)
    TextView mTvSchool;
    @BindView(R.id.iv_camera)
    ImageView ivCamera;
    @BindView(R.id.toolbar_divider_line)
    View mToolbarLine;

    /**
     * Holds "1" or "0" and is set only by selectMan or selectWoman; it stays null until user info
     * loads or a sex button is tapped, and is submitted as is.
     */
    private String mSex;
    /**
     * Birthday in epoch milliseconds, or null when none was loaded or picked; DateUtils2 receives
     * it divided by 1000, e.g. 946684800000 becomes 946684800.
     */
    private Long mBirthday;
    /**
     * Read from preferences once in init and used by submit; it is null if no "uid" is stored.
     */
    private String mUid;
    /**
     * Current school choice, set from loaded info or from the school picker's result; mPreCampusId
     * keeps the loaded value so onRequestSuccess can detect a change.
     */
    private String mCampusId;//学校id
    /**
     * Path of the compressed avatar file; it is written even when compression returns null, and is
     * reloaded into the avatar after a 200 upload reply.
     */
    String mPhotoPath;
    private String mPreCampusId;
    EditUserInfoPresenter mPresenter;

    /**
     * Opens the screen with no extras, because all data is fetched by the presenter.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, EditUserInfoActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_user_info;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // The name field starts locked so it cannot be typed into until the edit button unlocks
        // it.
        mToolbarLine.setVisibility(View.GONE);
        mEtUsername.setFocusable(false);
        mEtUsername.setFocusableInTouchMode(false);
        mTvTsNum.setText(UserConfig.getTsNum(mContext));//天帅号
        mUid = SPUtils.getString(mContext, "uid", null);//获取uid
        initListener();
        initPresenter();
    }

    private void initListener() {
        //头像
        mRivMinePhoto.setOnClickListener(v -> checkSelfPermission());
        //提交
        mTvSubmit.setOnClickListener(v -> {
            // Submits the current field values with no local checks; if info never loaded and no
            // button was tapped, mSex is null here.
            String username = mEtUsername.getText().toString();
            // If no birthday was loaded or picked, an empty birthday is sent.
            String birthday = mBirthday == null ? "" : String.valueOf(mBirthday);
            String sign = mTvSign.getText().toString();
            mPresenter.setUserInfo(mUid, username, mSex, mCampusId, birthday, sign);
        });
        //出生年月日
        mRlBirthday.setOnClickListener(v -> showPickerView());
        //选择学校
        mRlSchool.setOnClickListener(v -> SelectCampusActivity.startForResult(this, 3));
        //编辑昵称
        mEtUsername.setOnEditorActionListener((v, actionId, event) -> {
            // On the Done action the field is locked again and the edit button returns; returning
            // false leaves the event unconsumed so default handling still runs.
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                mEtUsername.setFocusable(false);
                mEtUsername.setFocusableInTouchMode(false);
                mIbEditName.setVisibility(View.VISIBLE);
            }
            return false;
        });
        //编辑昵称button
        mIbEditName.setOnClickListener(v -> {
            // Focusability must be restored before requestFocus, because a non-focusable view
            // refuses focus; the selection puts the cursor after the existing text.
            mEtUsername.setFocusableInTouchMode(true);
            mEtUsername.setFocusable(true);
            mEtUsername.requestFocus();
            mEtUsername.setSelection(mEtUsername.getText().length());
            mIbEditName.setVisibility(View.GONE);
            KeyBoardUtils.openKeybord(mEtUsername, mContext);
        });
        //type man
        mTvMan.setOnClickListener(v -> selectMan());
        //type woman
        mTvWoman.setOnClickListener(v -> selectWoman());
        //返回
        ivBack.setOnClickListener(v -> finishDialog());
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Both the down and the up events of Back are consumed, but onBackPressed runs only on up,
        // so each press opens the dialog once.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_UP) {
                onBackPressed();
            }
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public void onBackPressed() {
        // Back never finishes directly, so unsaved edits are only dropped after the user confirms.
        finishDialog();
    }

    private void finishDialog() {
        // Cancel only dismisses the dialog; confirm dismisses it and then finishes without saving.
        new QMUIDialog.MessageDialogBuilder(mContext)
                .setTitle("提示")
                .setMessage("您还未保存编辑信息，确认退出吗？")
                .addAction("取消", (dialog, index) -> dialog.dismiss())
                .addAction("确定", (dialog, index) -> {
                    dialog.dismiss();
                    finish();
                })
                .show();
    }

    /**
     * Reads uid from preferences again and requests the profile; the reply arrives at
     * requestUserInfoSuccess or requestUserInfoError.
     */
    private void initPresenter() {
        mPresenter = new EditUserInfoPresenter(this);
        String uid = SPUtils.getString(mContext, "uid", null);//获取uid
        mPresenter.getUserInfo(uid);
    }


    /**
     * 选择男
     */
    private void selectMan() {
        // Swaps the filled blue style to the man button and the white style to the woman button,
        // so exactly one appears selected.
        mTvMan.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_btn_blue_round_corners_16_339ef0));
        mTvMan.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        mTvWoman.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_btn_white_round_corners_16_339ef0));
        mTvWoman.setTextColor(ContextCompat.getColor(mContext, R.color.blueMain339EF0));
        mSex = "1";//sex = 1代表为男 0为女
    }

    /**
     * 选择女
     */
    private void selectWoman() {
        // Mirror of selectMan: the woman button gets the filled style and mSex becomes "0".
        mTvWoman.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_btn_blue_round_corners_16_339ef0));
        mTvWoman.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        mTvMan.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_btn_white_round_corners_16_339ef0));
        mTvMan.setTextColor(ContextCompat.getColor(mContext, R.color.blueMain339EF0));
        mSex = "0";//sex = 1代表为男 0为女
    }

    private void showPickerView() {
        // The type array enables only year, month and day; a pick stores milliseconds in mBirthday
        // and shows the date formatted from seconds.
        TimePickerView pvTime = new TimePickerBuilder(this, (date, v) -> {
            //选中之后
            mBirthday = date.getTime();
            mTvBirthday.setText(DateUtils2.formatDate(mBirthday / 1000));
        }).setType(new boolean[]{true, true, true, false, false, false}).isDialog(true)
                .build();
        Dialog mDialog = pvTime.getDialog();
        // Outside taps do not close the picker; the container spans the full width and sits at the
        // bottom with zero side margins.
        mDialog.setCanceledOnTouchOutside(false);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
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
        //未设置生日时不预选日期
        if (mBirthday != null) {
            // Starts the picker at the stored birthday; without one, the picker keeps its own
            // default date.
            Calendar instance = Calendar.getInstance();
            instance.setTimeInMillis(mBirthday);
            pvTime.setDate(instance);
        }
        pvTime.show();
    }

    /**
     * 选择头像图片
     */
    private void selectImage() {
        // Passed as an empty list, so no earlier selection is preselected; the config allows one
        // image, with crop and a camera entry.
        ArrayList<String> mImagePathList = new ArrayList<>();
        GalleryConfig config = new GalleryConfig.Builder()
                .imageLoader(new GlideImageLoader())
                .iHandlerCallBack(new IHandlerCallBack() {
                    @Override
                    public void onStart() {
                        LogUtils.i("----------------- 选图开始 -----------------", TAG);
                    }

                    @Override
                    public void onSuccess(List<String> photoList) {
                        // Only the first path is compressed, using Tiny's default file options; a
                        // non-null output is uploaded with the uid and tsNumber read from
                        // preferences.
                        int length = photoList.size();
                        String[] paths = photoList.toArray(new String[length]);
                        Tiny.FileCompressOptions compressOptions = new Tiny.FileCompressOptions();
                        //清晰度压缩
                        Tiny.getInstance().source(paths[0]).asFile().withOptions(compressOptions).compress((isSuccess, outfile) -> {
                            LogUtils.i("图片路径" + (outfile), TAG);
                            mPhotoPath = outfile;
                            if (outfile != null) {
                                String uid = SPUtils.getString(mContext, "uid", null);//获取uid
                                String tsNumber = SPUtils.getString(mContext, "tsNumber", null);//获取天帅号
                                mPresenter.setUserPhoto(uid, tsNumber, mPhotoPath);
                            } else {
                                showShortText("图片路径为空");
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
                })
                .provider("com.cydevan.tianshuaicampus.fileprovider")    //Uri提供者
                .pathList(mImagePathList)                                  //记录已选的图片
                .multiSelect(false, 1)                             //配置是否多选的同时 配置多选数量
                .crop(true)                                             //开启裁剪功能
                .isShowCamera(true)                                     //是否显示相机按钮
                .filePath("/CydeVan/Pictures")                        //图片存放路径（拍照相关）
                .build();
        GalleryPick.getInstance().setGalleryConfig(config).open(this);
    }

    /**
     * 检查权限
     */
    private void checkSelfPermission() {
        // If granted, the picker opens at once. If the user refused before, only a toast is shown
        // and no request is made. Otherwise the permission is requested, and the picker opens once
        // it is granted.
        if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {//没有权限
            LogUtils.i("需要授权", TAG);
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {//用户拒绝过这个权限了，应该提示用户，为什么需要这个权限。
                LogUtils.i("拒绝过了", TAG);
                showShortText("请在 设置-应用管理 中开启此应用的储存授权。");
            } else {
                LogUtils.i("进行授权", TAG);
                // The result is delivered to onRequestPermissionsResult under
                // PERMISSIONS_REQUEST_READ_CONTACTS.
                ActivityCompat.requestPermissions(EditUserInfoActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, PERMISSIONS_REQUEST_READ_CONTACTS);
            }
        } else {
            LogUtils.i("不需要授权", TAG);
            selectImage();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The picker opens only for this request code when the first result is granted; a denial,
        // or an empty result array from a cancelled request, does nothing.
        if (requestCode == PERMISSIONS_REQUEST_READ_CONTACTS && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            selectImage();
        }
    }


    /**
     * Fills the form from a 200 reply and sets the state that submit sends back.
     */
    private void initUserInfo(UserInfoBean data) {
        UserInfoBean.DataBean data1 = data.getData();
        mEtUsername.setText(data1.getNickname());//昵称
        String sex = data1.getSex();
        // A sex of "1" selects man; anything else, including null or empty, selects woman, so mSex
        // is never null after a load.
        if (!TextUtils.isEmpty(sex) && TextUtils.equals(data1.getSex(), "1")) {
            selectMan();
        } else {
            selectWoman();
        }
        String date = data1.getBirthday();
        if (!TextUtils.isEmpty(date)) {
            // The birthday string is parsed as milliseconds, and a non-numeric value makes
            // Long.valueOf throw; an empty string leaves mBirthday unchanged.
            mBirthday = Long.valueOf(date);
            String birth = DateUtils2.formatDate(mBirthday / 1000);
            mTvBirthday.setText(birth);
        }
        mTvSchool.setText(data1.getUniversityName());
        // Both fields get the same id, so a save without picking a school does not post the change
        // event.
        mCampusId = data1.getSchoolId();
        mPreCampusId = data1.getSchoolId();
        mTvSign.setText(data1.getSignature());

        RequestOptions options = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL)   //进行缓存
                .placeholder(R.drawable.ic_please_hold_16_9)
                .centerCrop();
        // The application context is used for this Glide request; every cache layer is kept, and
        // the placeholder shows until the avatar loads.
        Glide.with(mContext.getApplicationContext())
                .load(data1.getAvatar())
                .apply(options)
                .into(mRivMinePhoto);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 3 matches the one passed to SelectCampusActivity.startForResult; only
        // result code 2 counts as a pick, and any other result keeps the previous school.
        if (requestCode == 3 && resultCode == 2) {
            //选择学校之后
            String campusName = data.getStringExtra("campusName");
            mCampusId = data.getStringExtra("campusId");
            mTvSchool.setText(campusName);
        }
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }


    @Override
    public void onRequestFailed(Throwable e) {
    }


    @Override
    public void updateUserPhotoSuccess(EditUserInfoBean data) {
        // On 200 the avatar is reloaded from the local compressed file, and the displayed school
        // name is saved under "campusName"; codes not listed here are ignored.
        int code = data.getCode();
        switch (code) {
            case 200:
                Glide.with(mContext).load(mPhotoPath).into(mRivMinePhoto);
                SPUtils.put(mContext, "campusName", mTvSchool.getText().toString());
                showShortText("修改成功");
                break;
            case 202:
                showShortText("获取失败");
                break;
            case 401:
                showShortText("参数有误");
                break;
            case 402:
                showShortText("文件类型有误");
                break;
            case 403:
                showShortText("上传文件过大");
                break;
            default:
                break;
        }
    }

    @Override
    public void updateUserPhotoError(Throwable e) {

    }

    @Override
    public void requestUserInfoSuccess(UserInfoBean data) {
        // Only 200 fills the form; 202 shows a toast and other codes leave the form empty.
        int code = data.getCode();
        switch (code) {
            case 200:
                initUserInfo(data);//获取用户信息
                break;
            case 202:
                showShortText("获取失败");
                break;
            default:
                break;
        }
    }

    @Override
    public void requestUserInfoError(Throwable e) {

    }

    @Override
    public void onRequestSuccess(EditUserInfoBean data) {
        // Both 200 and 202 show success and finish the screen; only 200 checks the school change;
        // 401 keeps the screen open; other codes do nothing.
        int code = data.getCode();
        switch (code) {
            case 200:
                showShortText("修改成功");
                //学校有改动时通知刷新
                if (!TextUtils.equals(mCampusId, mPreCampusId)) {
                    notifyMyCampusMomentListUpdate();
                }
                finish();
                break;
            case 202:
                showShortText("修改成功");
                finish();
                break;
            case 401:
                showShortText("参数有误");
                break;
        }
    }

    private void notifyMyCampusMomentListUpdate() {
        // Posts a CommonEvent with type 11 on the shared RxBus, so that subscribers listening for
        // that type can refresh.
        RxBus.getInstanceBus()
                .post(new CommonEvent<>(11, "学校信息已经修改"));
    }
}
