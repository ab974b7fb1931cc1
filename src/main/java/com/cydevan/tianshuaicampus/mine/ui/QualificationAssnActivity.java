/*
 * Collects and submits an Assn qualification form with a real name, a campus, an Assn name, a
 * phone number and three photos: student card, ID card front and ID card back. The status string
 * passed to start picks the starting mode. In one mode the form is locked and filled from the
 * server. In another it is locked but can be unlocked through the toolbar button. In a third the
 * server is asked only for the record id. In the last the form starts blank. Text watchers, the
 * campus picker result and the photo callbacks all write into mAssnQualificationBean and recompute
 * whether submit is enabled. Submit sends the bean's values with the current id to the presenter,
 * which answers through the view-interface callbacks. Each photo goes through a storage permission
 * check, a single-image cropping gallery and Tiny compression before its file path is stored.
 */
package com.cydevan.tianshuaicampus.mine.ui;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.cydevan.gallerypic.config.GalleryConfig;
import com.cydevan.gallerypic.config.GalleryPick;
import com.cydevan.gallerypic.inter.IHandlerCallBack;
import com.cydevan.tianshuaicampus.R;
import com.cydevan.tianshuaicampus.beas.BaseActivity;
import com.cydevan.tianshuaicampus.entity.AssnQualificationBean;
import com.cydevan.tianshuaicampus.login.activity.SelectCampusActivity;
import com.cydevan.tianshuaicampus.mine.entity.EditUserInfoBean;
import com.cydevan.tianshuaicampus.mine.entity.QualificationAssnInfoBean;
import com.cydevan.tianshuaicampus.mine.presenter.QualificationAssnPresenter;
import com.cydevan.tianshuaicampus.mine.view.QualificationAssnViewImpl;
import com.cydevan.tianshuaicampus.utils.LogUtils;
import com.cydevan.tianshuaicampus.utils.SPUtils;
import com.cydevan.tianshuaicampus.widget.GlideImageLoader;
import com.zxy.tiny.Tiny;
import com.zxy.tiny.callback.FileCallback;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

public class QualificationAssnActivity extends BaseActivity implements QualificationAssnViewImpl {

  private static final String TAG = "QualificationAssnActivity";
  @BindView(R.id.toolbar_ib_back)
  ImageButton mToolbarIbBack;
  @BindView(R.id.toolbar_text_btn)
  TextView mToolbarTvBtn;
  @BindView(R.id.toolbar_tv_title)
  TextView mToolbarTvTitle;
  @BindView(R.id.et_name)
  EditText mEtName;
  @BindView(R.id.rl_campus)
  RelativeLayout mRlCampus;
  @BindView(R.id.et_assn_name)
  EditText mEtAssnName;
  @BindView(R.id.et_tel)
  EditText mEtTel;
  @BindView(R.id.iv_student_card_photo)
  ImageView mIvStudentCardPhoto;
  @BindView(R.id.iv_cd_card_photo_front)
  ImageView mIvCdCardPhotoFront;
  @BindView(R.id.iv_cd_card_photo_back)
  ImageView mIvCdCardPhotoBack;
  @BindView(R.id.tv_submit_btn)
  Button mBtSubmitBtn;
  @BindView(R.id.tv_campus)
  TextView mTvCampus;
  @BindView(R.id.tv_tel)
  TextView mTvTel;
  /**
   * Path of the last compressed photo; it is written and read only inside the compression
   * callback.
   */
  private String mPhotoPath;
  // Slot whose picker waits for the storage permission.
  private int mPermissionNum;
  /**
   * Read from SPUtils in init and sent with every submit.
   */
  private String uid;
  /**
   * Starts from the stored "sid" and is replaced by the campus picker result or by the server
   * record.
   */
  private String campusId;
  /**
   * Holds the values submit sends; watchers, photo callbacks, the campus picker and server data
   * all write into it.
   */
  private AssnQualificationBean mAssnQualificationBean = new AssnQualificationBean();
  /**
   * Record id sent on submit: "0" for statuses "0", "2" and "3", the stored "qAssnId" for "1", and
   * the server's id after a 200 fetch.
   */
  private String id;
  /**
   * Comes from the "assnStatus" extra and must not be null, because initPresenter switches on it
   * and a switch on a null String throws NullPointerException.
   */
  private String mAssnStatus;
  private QualificationAssnPresenter mPresenter;
  /**
   * Set only for status "2", so onRequestSuccess keeps just the server id and leaves the form
   * blank and editable.
   */
  private boolean isWriteIn;

  @Override
  protected int getLayoutId() {
    return R.layout.activity_qualification_assn;
  }

  @Override
  protected void init(Bundle savedInstanceState) {
    mToolbarTvTitle.setText("社团认证");
    mToolbarTvBtn.setClickable(false);

    // The stored campus name and id seed the bean's campus, so isSubmitEnable can pass its campus
    // check before the picker is ever opened.
    String campusName = SPUtils.getString(mContext, "campusName", null);
    mTvCampus.setText(MessageFormat.format("学校： {0}", campusName));

    uid = SPUtils.getString(mContext, "uid", null);
    campusId = SPUtils.getString(mContext, "sid", null);

    mAssnQualificationBean.setCampus(new AssnQualificationBean.Campus(campusId, campusName));

    // mAssnStatus must be read before initPresenter switches on it.
    initIntentExtras();
    // initListener ends by making the toolbar button unclickable again, so it must run before
    // initPresenter turns that button on for status "1".
    initListener();
    initPresenter();
  }

  private void initListener() {

    // Edit action: it hides itself, unlocks every input and shows the submit button that
    // onRequestSuccess hid.
    mToolbarTvBtn.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        mToolbarTvBtn.setVisibility(View.GONE);
        onClickTrue();
        mBtSubmitBtn.setVisibility(View.VISIBLE);

      }
    });
    // Setting a listener makes the view clickable, so lock it again until the status allows editing.
    mToolbarTvBtn.setClickable(false);
    mBtSubmitBtn.setOnClickListener(new View.OnClickListener() {

      public void onClick(View v) {
        // Submit reads the bean rather than the views, so a photo path loaded from the server is
        // resent unless a new photo is picked.
        String tel = mAssnQualificationBean.getTel();
        String name = mAssnQualificationBean.getName();
        String assnName = mAssnQualificationBean.getAssnName();
        String fPath = mAssnQualificationBean.getIdCardFrontPath();
        String bPath = mAssnQualificationBean.getIdCardBackPath();
        String sPath = mAssnQualificationBean.getStudentIdCardPath();
        mPresenter.setQualificationAssnInfo(id, uid, name, campusId, assnName, tel, sPath, fPath,
            bPath);
      }
    });
    // Each watcher copies its text into the bean and recomputes the submit state; setText in
    // onRequestSuccess fires these watchers too.
    mEtTel.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

      }

      @Override
      public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

      }

      @Override
      public void afterTextChanged(Editable editable) {
        String tel = editable.toString();
        mAssnQualificationBean.setTel(tel);
        mBtSubmitBtn.setEnabled(isSubmitEnable());
      }
    });
    mEtAssnName.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {

      }

      @Override
      public void afterTextChanged(Editable s) {
        String name = s.toString();
        mAssnQualificationBean.setAssnName(name);
        mBtSubmitBtn.setEnabled(isSubmitEnable());
      }
    });
    mEtName.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {

      }

      @Override
      public void afterTextChanged(Editable s) {
        String name = s.toString();
        mAssnQualificationBean.setName(name);
        mBtSubmitBtn.setEnabled(isSubmitEnable());
      }
    });
    // Slot numbers route the picked photo: 1 is the student card, 2 the ID front and 3 the ID
    // back.
    mIvCdCardPhotoBack.setOnClickListener(new View.OnClickListener() {
      public void onClick(View view) {
        checkSelfPermission(3);
      }
    });
    mIvCdCardPhotoFront.setOnClickListener(new View.OnClickListener() {
      public void onClick(View view) {
        checkSelfPermission(2);
      }
    });
    mIvStudentCardPhoto.setOnClickListener(new View.OnClickListener() {
      public void onClick(View view) {
        checkSelfPermission(1);
      }
    });
    mRlCampus.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Request code 3 is matched in onActivityResult, which also expects result code 2.
        SelectCampusActivity.startForResult(QualificationAssnActivity.this, 3);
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
   * Statuses "0" and "1" lock the form and fetch the server record, and only "1" enables the edit
   * button. Status "2" fetches only to learn the id, and "3" leaves a blank editable form with id
   * "0". Any other value only creates the presenter and leaves id null.
   */
  private void initPresenter() {
    mPresenter = new QualificationAssnPresenter(this);
    switch (mAssnStatus) {
      case "0":
        id = "0";
        onClickFalse();
        mPresenter.getQualificationAssnInfo(uid);
        break;
      case "1":
        onClickFalse();
        mToolbarTvBtn.setText("编辑");
        mToolbarTvBtn.setClickable(true);
        // "qAssnId" is written by onRequestSuccess, so a record fetched earlier supplies the id
        // here; otherwise "0" is used.
        id = SPUtils.getString(mContext, "qAssnId", "0");
        mPresenter.getQualificationAssnInfo(uid);
        break;
      case "2":
        id = "0";
        isWriteIn = true;
        mPresenter.getQualificationAssnInfo(uid);
        break;
      case "3":
        id = "0";
        break;
    }
  }

  public static void start(Context context, String assnStatus) {
    Intent starter = new Intent(context, QualificationAssnActivity.class);
    starter.putExtra("assnStatus", assnStatus);
    context.startActivity(starter);
  }

  private void initIntentExtras() {
    Intent intent = getIntent();
    mAssnStatus = intent.getStringExtra("assnStatus");
  }

  /**
   * 判断提交按钮是否可点击
   *
   * @return 返回布尔值
   */
  private boolean isSubmitEnable() {

    AssnQualificationBean.Campus campus = mAssnQualificationBean.getCampus();
    String tel = mAssnQualificationBean.getTel();
    String name = mAssnQualificationBean.getName();
    String assnName = mAssnQualificationBean.getAssnName();
    String fPath = mAssnQualificationBean.getIdCardFrontPath();
    String bPath = mAssnQualificationBean.getIdCardBackPath();
    String sPath = mAssnQualificationBean.getStudentIdCardPath();

    return !TextUtils.isEmpty(assnName) && !campus.isEmpty() && !TextUtils.isEmpty(
        name) && !TextUtils.isEmpty(tel) && !TextUtils.isEmpty(fPath) && !TextUtils.isEmpty(
        bPath) && !TextUtils.isEmpty(sPath);
  }

  /**
   * 动态权限检查
   */
  private void checkSelfPermission(int num) {
    // The picker opens at once when the permission is already granted, else once it is granted in
    // the prompt.
    mPermissionNum = num;
    if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        != PackageManager.PERMISSION_GRANTED) {
      LogUtils.i("需要授权", TAG);
      // 请求权限
      if (ActivityCompat.shouldShowRequestPermissionRationale(this,
          Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
        LogUtils.i("拒绝过了", TAG);
        showShortText("请在 设置-应用管理 中开启此应用的储存授权。");
      } else {
        LogUtils.i("进行授权", TAG);
        // Code 100 is the one onRequestPermissionsResult checks.
        ActivityCompat.requestPermissions(this, new String[] { Manifest.permission
            .WRITE_EXTERNAL_STORAGE }, 100);
        // 申请授权，外部回调
      }
    } else {
      LogUtils.i("不需要授权", TAG);
      // 有授权，直接进行操作

      selectImage(num);
    }
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    // Only the first result is read because only one permission is requested; on a denial nothing
    // opens.
    if (requestCode == 100 && grantResults.length > 0
        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
      selectImage(mPermissionNum);
    }
  }

  /**
   * 选择图片
   */
  private void selectImage(final int number) {
    // An empty list means no image is preselected in the gallery.
    ArrayList<String> pathList = new ArrayList<>();
    IHandlerCallBack iHandlerCallBack = new IHandlerCallBack() {
      @Override
      public void onStart() {
        LogUtils.i("----------------- 选图开始 -----------------", TAG);
      }

      @Override
      public void onSuccess(List<String> photoList) {
        // The gallery allows one pick, so only the first path is compressed.
        String[] strings = photoList.toArray(new String[photoList.size()]);
        Tiny.FileCompressOptions options = new Tiny.FileCompressOptions();
        // Tiny writes a compressed copy and passes its path to the callback; isSuccess is not
        // read, and only a null path is reported.
        Tiny.getInstance().source(strings[0]).asFile().withOptions(options).compress(
            new FileCallback() {
              @Override
              public void callback(boolean isSuccess, String outfile) {
                LogUtils.i("图片路径" + outfile, TAG);
                mPhotoPath = outfile;

                if (mPhotoPath == null) {
                  showShortText("图片路径为空");
                } else {
                  // Slot 1 fills the student card and 2 the ID front; any other number, here 3,
                  // fills the ID back.
                  if (number == 1) {
                    Glide.with(mContext).load(mPhotoPath).into(mIvStudentCardPhoto);
                    mAssnQualificationBean.setStudentIdCardPath(mPhotoPath);
                    mBtSubmitBtn.setEnabled(isSubmitEnable());
                  } else if (number == 2) {
                    Glide.with(mContext).load(mPhotoPath).into(mIvCdCardPhotoFront);
                    mAssnQualificationBean.setIdCardFrontPath(mPhotoPath);
                    mBtSubmitBtn.setEnabled(isSubmitEnable());
                  } else {
                    Glide.with(mContext).load(mPhotoPath).into(mIvCdCardPhotoBack);
                    mAssnQualificationBean.setIdCardBackPath(mPhotoPath);
                    mBtSubmitBtn.setEnabled(isSubmitEnable());
                  }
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
    // Single selection of at most one image, with cropping and a camera entry. The provider
    // authority is used for camera files, and filePath sets where they are saved.
    GalleryConfig galleryConfig = new GalleryConfig.Builder().imageLoader(
        new GlideImageLoader()).iHandlerCallBack(iHandlerCallBack).
            provider("com.cydevan.tianshuaicampus.fileprovider").pathList(pathList).
        //单选
            multiSelect(false, 1).
            crop(true).//开启裁剪
            isShowCamera(true).filePath("/CydeVan/Pictures").build();

    GalleryPick.getInstance().setGalleryConfig(galleryConfig).open(this);
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Only the campus picker's reply is handled; its campusId also replaces the field, so the next
    // submit sends the new campus.
    if (requestCode == 3 && resultCode == 2) {
      String campusName = data.getStringExtra("campusName");
      campusId = data.getStringExtra("campusId");
      mTvCampus.setText(MessageFormat.format("学校： {0}", campusName));
      AssnQualificationBean.Campus campus = new AssnQualificationBean.Campus(campusId, campusName);
      mAssnQualificationBean.setCampus(campus);
      mBtSubmitBtn.setEnabled(isSubmitEnable());
    }
  }

  @Override
  public void showProgress() {
//未做处理
  }

  @Override
  public void hideProgress() {
//未做处理
  }

  @Override
  public void setQualificationAssnInfoSuccess(EditUserInfoBean mEditUserInfoBean) {
    // Only code 200 closes the screen. The other listed codes show a toast, and unlisted codes do
    // nothing.
    int status = mEditUserInfoBean.getCode();
    //code:
    //200 ：提交成功
    //401:参数错误
    //402:图片类型有误
    //403:上传的图片大小要在1M以下
    //405:审核中
    //406:请不要重复认证
    //202:提交失败
    switch (status) {
      case 200:
        showShortText("提交成功");
        finish();
        break;
      case 405:
        showShortText("审核中");
        break;
      case 406:
        showShortText("请不要重复认证");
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
      case 202:
        showShortText("提交失败");
        break;
      default:
        break;
    }
  }

  @Override
  public void setQualificationAssnInfoError(Throwable mThrowable) {
    //请求异常
    showShortText("请求异常");
    // The toast shows first, and the throwable and its message are then logged under TAG.
    LogUtils.e(mThrowable, mThrowable.getMessage(), TAG);
  }

  @Override
  public void onRequestSuccess(QualificationAssnInfoBean mQualificationAssnInfoBean) {
    int status = mQualificationAssnInfoBean.getCode();
    switch (status) {
      case 200:
        // The server id is taken on every 200, even when isWriteIn skips the rest.
        id = mQualificationAssnInfoBean.getData()
                                       .getId();
        if (!isWriteIn) {
          String truename = mQualificationAssnInfoBean.getData()
                                                      .getTruename();
          String universityName = mQualificationAssnInfoBean.getData()
                                                            .getUniversityName();
          campusId = mQualificationAssnInfoBean.getData()
                                               .getSchoolId();
          String associationName = mQualificationAssnInfoBean.getData()
                                                             .getAssociationName();
          String telephone = mQualificationAssnInfoBean.getData()
                                                       .getTelephone();
          String studentCard = mQualificationAssnInfoBean.getData()
                                                         .getStudentCard();
          String frontCard = mQualificationAssnInfoBean.getData()
                                                       .getFrontCard();
          String backCard = mQualificationAssnInfoBean.getData()
                                                      .getBackCard();

          mAssnQualificationBean.setName(truename);
          AssnQualificationBean.Campus campus = new AssnQualificationBean.Campus(campusId, universityName);
          mAssnQualificationBean.setCampus(campus);
          mAssnQualificationBean.setAssnName(associationName);
          mAssnQualificationBean.setTel(telephone);
          // The server's photo values go into the same bean fields that local picks fill, so they
          // count for isSubmitEnable and are resent on submit.
          mAssnQualificationBean.setIdCardFrontPath(frontCard);
          mAssnQualificationBean.setIdCardBackPath(backCard);
          mAssnQualificationBean.setStudentIdCardPath(studentCard);

          // Stored so that opening the screen later with status "1" submits against this record.
          SPUtils.put(mContext, "qAssnId", id);
          // These setText calls fire the watchers, which store the same values in the bean again
          // and recompute the submit state.
          mEtName.setText(truename);
          mTvCampus.setText(MessageFormat.format("学校：{0}", universityName));
          mEtAssnName.setText(associationName);
          mEtTel.setText(telephone);
          // The form is locked again after filling because the fetched data is shown read-only
          // until the edit button is pressed.
          onClickFalse();

          // DiskCacheStrategy.ALL keeps the cached image on disk, the placeholder shows while
          // loading, and centerCrop fills the ImageView.
          RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)
                                                       .placeholder(
                                                           R.drawable.ic_please_hold_16_9).
                  centerCrop();
          // Loads use the application context, so they are tied to the app's lifetime rather than
          // to this activity.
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
          // The submit button stays hidden until the edit button's click shows it again.
          mBtSubmitBtn.setVisibility(View.GONE);
        }
        break;

      case 202:
        // Any code other than 200 and 202 is ignored.
        showShortText("请求失败");
        break;
      default:
        break;
    }
  }

  /**
   * Locks the form: the EditTexts are disabled, and the campus row and photo views stop taking
   * clicks. It is called after listeners are set, so a later setOnClickListener would make a view
   * clickable again.
   */
  private void onClickFalse() {
    mEtName.setEnabled(false);
    mRlCampus.setClickable(false);
    mEtAssnName.setEnabled(false);
    mEtTel.setEnabled(false);
    mIvCdCardPhotoBack.setClickable(false);
    mIvCdCardPhotoFront.setClickable(false);
    mIvStudentCardPhoto.setClickable(false);
  }

  /**
   * Reverses onClickFalse; only the edit button's click calls it.
   */
  private void onClickTrue() {
    mEtName.setEnabled(true);
    mRlCampus.setClickable(true);
    mEtAssnName.setEnabled(true);
    mEtTel.setEnabled(true);
    mIvCdCardPhotoBack.setClickable(true);
    mIvCdCardPhotoFront.setClickable(true);
    mIvStudentCardPhoto.setClickable(true);
  }

  @Override
  public void onRequestFailed(Throwable mThrowable) {
    //请求异常
    showShortText("请求异常");
    LogUtils.e(mThrowable, mThrowable.getMessage(), TAG);
  }
}
