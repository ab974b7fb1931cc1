/*
 * Shows and submits a company qualification form. init reads the signed-in uid and the
 * companyStatus extra supplied by start, wires the listeners, then creates the presenter;
 * depending on that status it locks the form, fetches the saved record, or both. Each text field
 * and the compressed gallery photo are mirrored into mCompanyQualificationBean, and every change
 * re-checks whether all six values are filled before enabling submit. The presenter reports back
 * through the view callbacks: onRequestSuccess records the server id and may fill and lock the
 * form, while setQualificationCompanyInfoSuccess turns the submit result code into a toast.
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
import com.cydevan.tianshuaicampus.entity.CompanyQualificationBean;
import com.cydevan.tianshuaicampus.mine.entity.EditUserInfoBean;
import com.cydevan.tianshuaicampus.mine.entity.QualificationCompanyInfoBean;
import com.cydevan.tianshuaicampus.mine.presenter.QualificationCompanyPresenter;
import com.cydevan.tianshuaicampus.mine.view.QualificationCompanyViewImpl;
import com.cydevan.tianshuaicampus.utils.LogUtils;
import com.cydevan.tianshuaicampus.utils.SPUtils;
import com.cydevan.tianshuaicampus.widget.GlideImageLoader;
import com.zxy.tiny.Tiny;
import com.zxy.tiny.callback.FileCallback;

import java.util.ArrayList;
import java.util.List;

public class QualificationCompanyActivity extends BaseActivity implements QualificationCompanyViewImpl {

    private static final String TAG = "QualificationCompanyAct";
    @BindView(R.id.toolbar_ib_back)
    ImageButton mToolbarIbBack;
    @BindView(R.id.toolbar_tv_title)
    TextView mToolbarTvTitle;
    @BindView(R.id.toolbar_text_btn)
    TextView mToolbarTvBtn;
    @BindView(R.id.et_company_name)
    EditText mEtCompanyName;
    @BindView(R.id.et_company_code)
    EditText mEtCompanyCode;
    @BindView(R.id.et_contacts_name)
    EditText mEtContactsName;
    @BindView(R.id.et_contacts_tel)
    EditText mEtContactsTel;
    @BindView(R.id.et_contacts_email)
    EditText mEtContactsEmail;
    @BindView(R.id.iv_company_license_photo)
    ImageView mIvCompanyLicensePhoto;
    @BindView(R.id.tv_submit_btn)
    Button mTvSubmitBtn;
    private QualificationCompanyPresenter mCompanyPresenter;
    /**
     * Raw companyStatus extra. initPresenter switches on it, and a string switch on null throws
     * NullPointerException, so it must be non-null when init runs.
     */
    private String mCompanyStatus;
    /**
     * Record id sent with every submit. It is "0" for statuses 0, 2 and 3 until a successful fetch
     * replaces it with the server id, and it stays null if the status matches no case.
     */
    private String id;
    /**
     * Set only for status "2"; it makes onRequestSuccess keep the fetched id but leave the form
     * blank and editable.
     */
    private boolean isWriteIn;
    /**
     * Output path of the last compressed gallery image; the same value is copied into the bean.
     */
    private String mPhotoPath;
    /**
     * Signed-in user id read from preferences in init and sent with both the fetch and the submit;
     * it is null when no "uid" is stored.
     */
    private String uid;
    /**
     * The single source for submit: the text watchers, the photo callback and onRequestSuccess
     * write to it, and isSubmitEnable and the submit click read from it.
     */
    private CompanyQualificationBean mCompanyQualificationBean=new CompanyQualificationBean();

    @Override
    protected int getLayoutId() {

        return R.layout.activity_qualification_company;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        mToolbarTvTitle.setText("企业认证");
        mToolbarTvBtn.setClickable(false);
        uid = SPUtils.getString(mContext, "uid", null);
        // Must run before initPresenter, which switches on the status read here. Listeners are
        // also set before the status locks any views, because setting an OnClickListener makes a
        // view clickable again, so onClickFalse has to come after it.
        initIntentExtras();
        initListener();
        initPresenter();

    }


    private void initListener() {
        // Edit button: hides itself, unlocks the fields and photo, and reveals submit, so the form
        // switches from read-only to editable in one tap.
        mToolbarTvBtn.setOnClickListener(v -> {
            mToolbarTvBtn.setVisibility(View.GONE);
            onClickTrue();
            mTvSubmitBtn.setVisibility(View.VISIBLE);

        });
        // Setting a listener makes the view clickable, so lock it again until the status allows editing.
        mToolbarTvBtn.setClickable(false);
        // Submits only what the bean holds, not what the fields currently show. The result arrives
        // in setQualificationCompanyInfoSuccess or setQualificationCompanyInfoError.
        mTvSubmitBtn.setOnClickListener(l -> {
            String name = mCompanyQualificationBean.getName();
            String code = mCompanyQualificationBean.getCode();
            String contacts = mCompanyQualificationBean.getContacts();
            String contactsTel = mCompanyQualificationBean.getContactsTel();
            String email = mCompanyQualificationBean.getEmail();
            String photoPath = mCompanyQualificationBean.getPhotoPath();
            mCompanyPresenter.setQualificationCompanyInfo(id, uid, name, code, contacts, contactsTel, email, photoPath);
        });

        // Each of the five watchers copies its field's final text into the bean and re-checks the
        // submit state. The setText calls in onRequestSuccess also fire them, and that is how the
        // fetched email reaches the bean.
        mEtContactsEmail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String contactsEmail = s.toString();
                mCompanyQualificationBean.setEmail(contactsEmail);
                mTvSubmitBtn.setEnabled(isSubmitEnable());
            }
        });

        mEtContactsTel.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String contactsTel = s.toString();
                mCompanyQualificationBean.setContactsTel(contactsTel);
                mTvSubmitBtn.setEnabled(isSubmitEnable());
            }
        });

        mEtContactsName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String contactsName = s.toString();
                mCompanyQualificationBean.setContacts(contactsName);
                mTvSubmitBtn.setEnabled(isSubmitEnable());
            }
        });

        mEtCompanyCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String companyCode = s.toString();
                mCompanyQualificationBean.setCode(companyCode);
                mTvSubmitBtn.setEnabled(isSubmitEnable());
            }
        });

        mEtCompanyName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String companyName = s.toString();
                mCompanyQualificationBean.setName(companyName);
                mTvSubmitBtn.setEnabled(isSubmitEnable());
            }
        });

        // A photo tap goes through the storage permission check first; onClickFalse blocks it by
        // making the image unclickable.
        mIvCompanyLicensePhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkSelfPermission();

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
     * description:使 submit按钮的可点击性
     */
    private boolean isSubmitEnable() {
        // TextUtils.isEmpty treats null and "" alike, so a field never typed into and a cleared
        // field both block submit. For example, with five fields filled but no photo picked, the
        // result is false.
        String contactsTel = mCompanyQualificationBean.getContactsTel();
        String email = mCompanyQualificationBean.getEmail();
        String name = mCompanyQualificationBean.getName();
        String code = mCompanyQualificationBean.getCode();
        String contacts = mCompanyQualificationBean.getContacts();
        String photoPah = mCompanyQualificationBean.getPhotoPath();
        return !TextUtils.isEmpty(contactsTel) &&
                !TextUtils.isEmpty(name) &&
                !TextUtils.isEmpty(email) &&
                !TextUtils.isEmpty(code) &&
                !TextUtils.isEmpty(contacts) &&
                !TextUtils.isEmpty(photoPah);
    }
    /**
     * description:注入intent数据
     */
    public static void start(Context context, String companyStatus) {
        // Entry point that supplies the companyStatus extra that init relies on.
        Intent intent = new Intent(context, QualificationCompanyActivity.class);
        intent.putExtra("companyStatus", companyStatus);
        context.startActivity(intent);
    }


    private void initIntentExtras() {
        // getStringExtra returns null if the extra was never put.
        mCompanyStatus = getIntent().getStringExtra("companyStatus");
    }

    private void initPresenter() {
        mCompanyPresenter = new QualificationCompanyPresenter(this);
        // Statuses "0" and "1" show the fetched record read-only, and "1" also offers the edit
        // button and reuses the stored id. Status "2" fetches only to learn the id and leaves the
        // blank form editable. Status "3" starts a blank editable form with no fetch. Any other
        // value does nothing and leaves id null.
        switch (mCompanyStatus) {
            case "0":
                id = "0";
                onClickFalse();
                mTvSubmitBtn.setVisibility(View.GONE);
                mCompanyPresenter.getQualificationCompanyInfo(uid);
                break;
            case "1":
                onClickFalse();
                mToolbarTvBtn.setText("编辑");
                // Re-enables the toolbar button that init and initListener locked, so only this
                // status lets the user start editing.
                mToolbarTvBtn.setClickable(true);
                mTvSubmitBtn.setVisibility(View.GONE);
                // Reads the "qCompanyId" preference, falling back to "0" when it is absent; a
                // successful fetch later replaces it with the server id.
                id = SPUtils.getString(mContext, "qCompanyId", "0");
                mCompanyPresenter.getQualificationCompanyInfo(uid);
                break;
            case "2":
                id = "0";
                isWriteIn = true;
                mCompanyPresenter.getQualificationCompanyInfo(uid);
                break;
            case "3":
                id = "0";
                break;
            default:
                break;
        }
    }

    private void selectImage() {
        //已选则路径集合
        ArrayList<String> pathList = new ArrayList<>();

        //自定义回调
        IHandlerCallBack iHandlerCallBack = new IHandlerCallBack() {
            @Override
            public void onStart() {
                LogUtils.i("----------------- 选图开始 -----------------", TAG);
            }

            @Override
            public void onSuccess(List<String> photoList) {
                // Only the first picked path is compressed; multiSelect below limits the pick to
                // one image.
                String[] arrUrl = photoList.toArray(new String[photoList.size()]);
                Tiny.FileCompressOptions options = new Tiny.FileCompressOptions();
                // Tiny writes a compressed copy and reports its path. That path, not the original,
                // is shown and later submitted.
                Tiny.getInstance().source(arrUrl[0]).asFile().withOptions(options).compress(new FileCallback() {
                    @Override
                    public void callback(boolean isSuccess, String outfile) {
                        LogUtils.i("图片路径" + outfile, TAG);
                        mPhotoPath = outfile;
                        // A null output path leaves the previous photo and bean value untouched
                        // and only shows a toast.
                        if (mPhotoPath != null) {
                            Glide.with(mContext)
                                    .load(mPhotoPath)
                                    .into(mIvCompanyLicensePhoto);
                            mCompanyQualificationBean.setPhotoPath(mPhotoPath);
                            mTvSubmitBtn.setEnabled(isSubmitEnable());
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

        // Configures single-select, cropped picking with a camera option. Files go through the
        // app's FileProvider authority, and the selection starts empty each time because pathList
        // is newly created.
        GalleryConfig galleryConfig = new GalleryConfig.Builder()
                .imageLoader(new GlideImageLoader())
                .iHandlerCallBack(iHandlerCallBack)
                .provider("com.cydevan.tianshuaicampus.fileprovider")
                .pathList(pathList)          //已选则路径集合
                .multiSelect(false, 1)      //配置是否多选的同时 配置多选数量
                .crop(true)                 //配置是否剪裁
                .isShowCamera(true)         //是否显示相机按钮
                .filePath("/CydeVan/Pictures") //图片存放路径
                .build();

        GalleryPick.getInstance().setGalleryConfig(galleryConfig).open
                (QualificationCompanyActivity.this);
    }

    private void checkSelfPermission() {
        //判断是否已经授权
        int permissionCheck = ContextCompat.checkSelfPermission(mContext,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Three outcomes: if already granted, the gallery opens at once. If previously denied
        // (rationale shown), the user is only told to enable storage in settings and is not asked
        // again. Otherwise the system dialog is requested with code 100.
        if (permissionCheck != PackageManager.PERMISSION_GRANTED) {//未授权
            LogUtils.i("需要授权", TAG);
            //判断是否被拒绝过
            if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE)) {//被拒绝过
                LogUtils.i("拒绝过了", TAG);
                showShortText("请在 设置-应用管理 中开启此应用的储存授权。");
            } else {//没被拒绝
                LogUtils.i("进行授权", TAG);
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        100);
            }
        } else {//已授权
            LogUtils.i("不需要授权", TAG);
            selectImage();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Reopens the picker only for request 100 with the first result granted; a denial or an
        // empty result array does nothing.
        if (requestCode == 100 && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            selectImage();
        }
    }


    /**
     * Progress callbacks required by the view interface; nothing is shown.
     */
    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void setQualificationCompanyInfoSuccess(EditUserInfoBean editUserInfoBean) {
        int code = editUserInfoBean.getCode();
        // Only 200 closes the screen. The other listed codes show a message and keep the form
        // open, and unlisted codes are silently ignored.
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
            case 403:
                showShortText("上传的图片大小要在1M以下");
                break;
            case 402:
                showShortText("图片类型有误");
                break;
            case 405:
                showShortText("审核中");
                break;
            case 406:
                showShortText("请不要重复认证");
                break;
            default:
                break;

        }
    }

    @Override
    public void setQualificationCompanyInfoError(Throwable e) {
        // Submit failure: the form keeps its current state so the user can retry.
        showShortText("请求异常");
        LogUtils.e(e, e.getMessage(), TAG);
    }

    @Override
    public void onRequestSuccess(QualificationCompanyInfoBean companyInfoBean) {
        int code = companyInfoBean.getCode();
        // On 200 the id always updates, even for status "2", so a later submit carries the server
        // id.
        switch (code) {
            case 200:
                id = companyInfoBean.getData().getId();
                // When isWriteIn is false, the server record is copied into the bean and the
                // fields, the id is stored under "qCompanyId" for status "1" to reuse, and the
                // form is locked.
                if (!isWriteIn) {
                    String enterpriseName = companyInfoBean.getData().getEnterpriseName();
                    String enterpriseCode = companyInfoBean.getData().getEnterpriseCode();
                    String contacts = companyInfoBean.getData().getContacts();
                    String telephone = companyInfoBean.getData().getTelephone();
                    String email = companyInfoBean.getData().getEmail();
                    String license = companyInfoBean.getData().getLicense();
                    mCompanyQualificationBean.setName(enterpriseName);
                    mCompanyQualificationBean.setCode(enterpriseCode);
                    mCompanyQualificationBean.setContacts(contacts);
                    mCompanyQualificationBean.setContactsTel(telephone);
                    mCompanyQualificationBean.setContactsTel(telephone);
                    // The license URL counts as the photo path, so a loaded record satisfies
                    // isSubmitEnable without picking a new image.
                    mCompanyQualificationBean.setPhotoPath(license);
                    SPUtils.put(mContext, "qCompanyId", id);
                    // Each setText fires that field's watcher, which writes the same value back
                    // into the bean and recalculates submit; this is the only way the email
                    // reaches the bean.
                    mEtCompanyName.setText(enterpriseName);
                    mEtCompanyCode.setText(enterpriseCode);
                    mEtContactsName.setText(contacts);
                    mEtContactsTel.setText(telephone);
                    mEtContactsEmail.setText(email);
                    // Locks again after setText so the loaded values are shown read-only.
                    onClickFalse();
                    RequestOptions options = new RequestOptions()
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .placeholder(R.drawable.ic_please_hold_16_9) //配置占位图
                            .centerCrop();
                    // Loads the license from its URL with a placeholder while it arrives,
                    // centre-cropped and cached on disk.
                    Glide.with(mContext.getApplicationContext())
                            .load(license)
                            .apply(options)
                            .into(mIvCompanyLicensePhoto);
                }
                break;
            case 202:
                showShortText("请求失败");
                break;
            default:
                break;

        }

    }

    /**
     * Locks the five text fields and the license photo; callers handle the toolbar button and
     * submit visibility.
     */
    private void onClickFalse() {
        mEtCompanyName.setEnabled(false);
        mEtCompanyCode.setEnabled(false);
        mEtContactsName.setEnabled(false);
        mEtContactsTel.setEnabled(false);
        mEtContactsEmail.setEnabled(false);
        mIvCompanyLicensePhoto.setClickable(false);
    }

    /**
     * Inverse of onClickFalse; only the edit button calls it.
     */
    private void onClickTrue() {
        mEtCompanyName.setEnabled(true);
        mEtCompanyCode.setEnabled(true);
        mEtContactsName.setEnabled(true);
        mEtContactsTel.setEnabled(true);
        mEtContactsEmail.setEnabled(true);
        mIvCompanyLicensePhoto.setClickable(true);
    }

    @Override
    public void onRequestFailed(Throwable e) {
        // Fetch failure: the form keeps whatever state initPresenter left it in.
        showShortText("请求异常");
        LogUtils.e(e, e.getMessage(), TAG);
    }
}
