/*
 * Screen for filing a report against an item whose id arrives as the "did" intent extra. init
 * reads the stored user id and the extra, wires the toolbar and picture listeners, and creates the
 * ReportPresenter. The toolbar text button gathers the checked report type, the typed text and an
 * optional compressed image path and passes them to the presenter, whose result comes back through
 * onRequestSuccess or onRequestFailed. Tapping the picture first passes a storage-permission
 * check, then opens a single-image picker with cropping, compresses the chosen file and previews
 * it, keeping the compressed path in mPhotoPath for the next submission.
 */
package com.cydevan.tianshuaicampus.moments.ui;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.cydevan.gallerypic.config.GalleryConfig;
import com.cydevan.gallerypic.config.GalleryPick;
import com.cydevan.gallerypic.inter.IHandlerCallBack;
import com.cydevan.tianshuaicampus.R;
import com.cydevan.tianshuaicampus.beas.BaseActivity;
import com.cydevan.tianshuaicampus.entity.UniversalBean;
import com.cydevan.tianshuaicampus.moments.presenter.ReportPresenter;
import com.cydevan.tianshuaicampus.moments.view.ReportViewImpl;
import com.cydevan.tianshuaicampus.utils.LogUtils;
import com.cydevan.tianshuaicampus.utils.SPUtils;
import com.cydevan.tianshuaicampus.widget.GlideImageLoader;
import com.zxy.tiny.Tiny;
import com.zxy.tiny.callback.FileCallback;

import java.util.ArrayList;
import java.util.List;

public class ReportActivity extends BaseActivity implements ReportViewImpl {


    @BindView(R.id.toolbar_ib_back)
    ImageButton mToolbarIbBack;
    @BindView(R.id.toolbar_tv_title)
    TextView mToolbarTvTitle;
    @BindView(R.id.toolbar_text_btn)
    TextView mToolbarTextBtn;
    @BindView(R.id.rg_report_type)
    RadioGroup mRgReportType;
    @BindView(R.id.radio_child_1)
    RadioButton mRadioChild1;
    @BindView(R.id.radio_child_2)
    RadioButton mRadioChild2;
    @BindView(R.id.radio_child_3)
    RadioButton mRadioChild3;
    @BindView(R.id.radio_child_4)
    RadioButton mRadioChild4;
    @BindView(R.id.radio_child_5)
    RadioButton mRadioChild5;
    @BindView(R.id.iv_feedback_pic)
    ImageView mIvFeedbackPic;
    @BindView(R.id.btn_delete)
    Button mBtnDelete;
    @BindView(R.id.edit_report_content)
    EditText mEditReportContent;
    private static final String TAG = "ReportActivity";
    private String mDid;
    private ReportPresenter mPresenter;
    private String mUid;
    /**
     * Path of the compressed image; it stays null until a pick completes and is passed to the
     * presenter unchanged, so a report can be submitted with no image.
     */
    String mPhotoPath;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_report;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        mToolbarTvTitle.setText("举报");
        mToolbarTextBtn.setText("提交");
        mUid = SPUtils.getUid(mContext);
        // The submit listener reads mUid, mDid and mPresenter only when it is clicked, so creating
        // the presenter after attaching the listeners is enough for it.
        initIntentExtras();
        initListener();
        initPresenter();
    }

    private void initListener() {
        mToolbarIbBack.setOnClickListener(view -> {
            finish();
        });
        mToolbarTextBtn.setOnClickListener((view) -> {
            int checkedRadioButtonId = mRgReportType.getCheckedRadioButtonId();
            String content = mEditReportContent.getText().toString();
            // getCheckedRadioButtonId returns -1 when no button in the group is checked, so
            // nothing is sent until a report type is chosen.
            if (checkedRadioButtonId == -1) {
                showShortText("请选择举报类型");
            } else {
                // The value sent as the report type is the checked button's visible label, not its
                // id, so editing the label text in the layout changes what the presenter receives.
                RadioButton radioChildType = ((RadioButton) findViewById(checkedRadioButtonId));
                String type = radioChildType.getText().toString();
                //上传信息
                mPresenter.setReportInfo(mUid, mDid, type, content, mPhotoPath);
            }
        });
        mIvFeedbackPic.setOnClickListener(view -> {
            // The permission check runs again on every tap, so a grant made later in system
            // settings is picked up on the next tap.
            checkSelfPermission();
        });
    }

    private void initPresenter() {
        mPresenter = new ReportPresenter(this);
    }

    /**
     * The did is stored under the same "did" key that initIntentExtras reads; if a caller omits
     * it, getStringExtra returns null and mDid is null.
     */
    public static void start(Context context, String did) {
        Intent starter = new Intent(context, ReportActivity.class);
        starter.putExtra("did", did);
        context.startActivity(starter);
    }

    private void initIntentExtras() {
        Intent intent = getIntent();
        mDid = intent.getStringExtra("did");
    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void showProgress() {

    }

    @Override
    public void onRequestSuccess(UniversalBean universalBean) {
        // Only code 200 closes the screen; 202 and 401 show a message and keep the form filled so
        // the user can submit again, and any other code shows nothing.
        switch (universalBean.getCode()) {
            case 200: {
                showShortText("提交成功");
                finish();
                break;
            }
            case 202: {
                showShortText("提交失败");
                break;
            }
            case 401: {
                showShortText("参数缺失");
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void onRequestFailed(Throwable throwable) {
        showShortText("请求异常");
        LogUtils.e(throwable, throwable.getMessage(), TAG);

    }

    private void checkSelfPermission() {
        // 1. 检查是否已经获得了 读写权限

        if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            LogUtils.i("需要授权", TAG);
            // 2.1 如果没有授予此权限，检查是否之前有申请过此权限
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                LogUtils.i("拒绝过了", TAG);
                // 2.1.1 如果之前申请过，并且被拒绝，给出提醒，请求用户在 app 设置手动打开权限。
                showShortText("请在 设置-应用管理 中开启此应用的储存授权。");
            } else {
                // 2.1.2 如果未申请过，直接申请权限。
                LogUtils.i("进行授权", TAG);
                //设置请求授权的请求码为 100
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        100);
            }

        } else {
            // 3. 如果已经获得了此权限，进行图片选择操作
            LogUtils.i("不需要授权", TAG);
            selectImage();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request code 100 matches the one passed to requestPermissions above. grantResults can be
        // empty when the request is interrupted, so its length is checked before reading element
        // 0. A denial does nothing.
        if (requestCode == 100 && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            selectImage();
        }
    }

    /**
     * 选择图片
     */
    private void selectImage() {
        // Starts empty, so the picker opens with nothing preselected even when an image was chosen
        // earlier.
        List<String> pathList = new ArrayList<>();

        GalleryConfig galleryConfig = new GalleryConfig
                .Builder()
                .imageLoader(new GlideImageLoader())    // ImageLoader 加载框架
                .iHandlerCallBack(new IHandlerCallBack() {
                    @Override
                    public void onStart() {
                        LogUtils.i("----------------- 选图开始 -----------------", TAG);
                    }

                    @Override
                    public void onSuccess(List<String> photoList) {
                        // multiSelect(false, 1) limits the picker to one image, so only the first
                        // path is compressed.
                        String[] strings = photoList.toArray(new String[photoList.size()]);
                        Tiny.getInstance().source(strings[0]).asFile().withOptions(new Tiny.FileCompressOptions()).compress(new FileCallback() {
                            @Override
                            public void callback(boolean isSuccess, String outfile) {
                                LogUtils.i("图片路径" + outfile, TAG);
                                // outfile is stored whether or not isSuccess is true; a null
                                // outfile leaves mPhotoPath null and shows a hint instead of a
                                // preview.
                                mPhotoPath = outfile;
                                // 处理图像
                                if (mPhotoPath != null) {
                                    Glide.with(mContext).load(mPhotoPath)
                                            .into(mIvFeedbackPic);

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
                })
                .provider("com.cydevan.tianshuaicampus.fileprovider")   // provider
                .pathList(pathList)                         // 记录已选的图片
                .multiSelect(false, 1)                      // 配置是否多选的同时 配置多选数量
                .crop(true)                                 // 开启裁剪功能
                .isShowCamera(true)                         // 是否显示相机按钮
                .filePath("/CydeVan/Pictures")          // 图片存放路径
                .build();

        // The config is set on the shared GalleryPick instance before open launches the picker
        // from this activity.
        GalleryPick.getInstance().setGalleryConfig(galleryConfig).open(this);

    }
}
