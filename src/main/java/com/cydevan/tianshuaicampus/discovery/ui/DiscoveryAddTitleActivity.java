/*
 * First step of posting a discovery item: collects a title and one cover image, then passes both,
 * plus an optional did, to DiscoveryAddContentActivity and closes. init sets the toolbar texts,
 * applies any extras and wires the listeners. Tapping the cover checks storage permission. If it
 * is granted, a single-image picker with crop and camera opens; the chosen image is compressed
 * with Tiny, and the compressed path is stored in mPhotoPath and shown. If it is not granted, a
 * request with code 100 is made, and onRequestPermissionsResult opens the picker once the user
 * allows it. The next button checks that both a title and an image are set before moving on.
 */
package com.cydevan.tianshuaicampus.discovery.ui;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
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
import com.cydevan.tianshuaicampus.utils.LogUtils;
import com.cydevan.tianshuaicampus.widget.GlideImageLoader;
import com.zxy.tiny.Tiny;
import com.zxy.tiny.callback.FileCallback;

import java.util.ArrayList;
import java.util.List;

public class DiscoveryAddTitleActivity extends BaseActivity {
    private static final String TAG = "DiscoveryAddTitleActivity";
    @BindView(R.id.toolbar_ib_back)
    ImageButton mToolbarIbBack;
    @BindView(R.id.toolbar_tv_title)
    TextView mToolbarTvTitle;
    @BindView(R.id.toolbar_text_btn)
    TextView mToolbarTextBtn;
    @BindView(R.id.et_title)
    EditText mEtTitle;
    @BindView(R.id.iv_cover)
    ImageView mIvCover;
    /**
     * Holds the "title" extra at first, then whatever is in the text field when next is tapped.
     */
    private String mTitle;
    /**
     * Holds the "photoPath" extra at first, then the compressed cover path; it must be non-empty
     * before the next step.
     */
    private String mPhotoPath;
    /**
     * Passed on unchanged to the content screen; null when the extra is absent.
     */
    private String mDid = null;

    @Override
    protected void init(Bundle savedInstanceState) {
        mToolbarTvTitle.setText("发布新鲜事");
        mToolbarTextBtn.setText("下一步");

        // Extras are applied first, so a screen reopened with a title, photo and did shows them at
        // once.
        initIntentExtras();
        initListener();

    }

    private void initListener() {
        mToolbarTextBtn.setOnClickListener(v -> {
            //下一步
            mTitle = mEtTitle.getText().toString();
            // isEmpty treats both null and "" as missing.
            if (TextUtils.isEmpty(mTitle)) {
                showShortText("请输入标题");
                return;
            }

            if (TextUtils.isEmpty(mPhotoPath)) {
                showShortText("请选择图片");
                return;
            }

            // finish() after starting the content screen removes this screen, so back from there
            // does not return here.
            DiscoveryAddContentActivity.start(mContext, mTitle, mPhotoPath, mDid);
            finish();
        });

        mIvCover.setOnClickListener(v -> {
            //打开相册
            checkSelfPermission();
        });

        mToolbarIbBack.setOnClickListener(v -> finish());
    }

    /**
     * Reopens this screen with earlier values; initIntentExtras fills the fields only when all
     * three are non-null.
     */
    public static void start(Context context, String title, String photoPath, String did) {
        Intent intent = new Intent(context, DiscoveryAddTitleActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("photoPath", photoPath);
        intent.putExtra("did", did);
        context.startActivity(intent);
    }

    private void initIntentExtras() {
        Intent intent = getIntent();
        mTitle = intent.getStringExtra("title");
        mPhotoPath = intent.getStringExtra("photoPath");
        mDid = intent.getStringExtra("did");
        // All three extras are needed for the prefill. For example, with a title and a photo but a
        // null did, the field and cover stay blank. mPhotoPath still keeps the extra, though, so
        // the user only has to type a title.
        if (mTitle != null && mPhotoPath != null && mDid != null) {
            mEtTitle.setText(mTitle);
            //使用Glide加载图片
            RequestOptions options = new RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)//设置缓存参数为：缓存所有版本的图像
                    .placeholder(R.drawable.ic_please_hold_16_9)//设置占位图像
                    .centerCrop();//设置图片ImageView的ScaleType属性

            // Loads through the application context with the options above: caching, a placeholder
            // and centre crop.
            Glide.with(mContext.getApplicationContext())
                    .load(mPhotoPath)
                    .apply(options)
                    .into(mIvCover);
        }
    }

    /**
     * 检查权限
     */
    private void checkSelfPermission() {
        // Only WRITE_EXTERNAL_STORAGE is checked before the gallery opens.
        if (ContextCompat.checkSelfPermission(mContext, Manifest.permission
                .WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED){
            LogUtils.i("需要授权", TAG);
            // Returns true after an earlier refusal. In that case only a hint is shown and no
            // request is made, so this tap does not open the picker.
            if (ActivityCompat.shouldShowRequestPermissionRationale(DiscoveryAddTitleActivity.this,
                    android.Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                LogUtils.i("拒绝过了", TAG);
                //引导去设置里面授权
                showShortText("请在 设置-应用管理 中开启此应用的储存授权。");
            } else {
                LogUtils.i("进行授权", TAG);
                // 进行权限请求
                ActivityCompat
                        .requestPermissions(DiscoveryAddTitleActivity.this,
                                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                100);
            }
        }else {
            LogUtils.i("不需要授权", TAG);
            //选择图片
            selectImage();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first result is checked because a single permission was requested; a denial
        // leaves the picker closed.
        if (requestCode == 100 && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            selectImage();
        }
    }

    /**
     * 选择图片
     */
    private void selectImage() {
        // An empty list means no images start out selected in the picker.
        ArrayList<String> pathList = new ArrayList<>();

        IHandlerCallBack iHandlerCallBack = new IHandlerCallBack() {
            @Override
            public void onStart() {
                LogUtils.i("----------------- 选图开始 -----------------", TAG);
            }

            @Override
            public void onSuccess(List<String> photoList) {
                // Only the first path is compressed, which fits single-select with a limit of 1.
                String[] imagePaths = photoList.toArray(new String[photoList.size()]);
                Tiny.FileCompressOptions options = new Tiny.FileCompressOptions();
                Tiny.getInstance().source(imagePaths[0]).asFile().withOptions(options).compress(new FileCallback() {
                    @Override
                    public void callback(boolean isSuccess, String outfile) {
                        LogUtils.i("图片路径" + outfile, TAG);
                        // The path is assigned even when outfile is null, so a failed compression
                        // clears any earlier image, and next will ask for one again.
                        mPhotoPath = outfile;
                        if (outfile != null) {
                            Glide.with(mContext)
                                    .load(mPhotoPath)
                                    .into(mIvCover);
                        }else {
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

        GalleryConfig galleryConfig = new GalleryConfig.Builder()
                .imageLoader(new GlideImageLoader())    // ImageLoader 加载框架
                .iHandlerCallBack(iHandlerCallBack)     // 监听接口
                .provider("com.cydevan.tianshuaicampus.fileprovider")
                .pathList(pathList)                     // 记录已选的图片
                .multiSelect(false, 1)                  // 单选，最多 1 张
                .crop(true)
                .isShowCamera(true)                     // 显示相机按钮
                .filePath("/CydeVan/Pictures")        // 图片存放路径
                .build();

        // Opens the picker; the results come back through iHandlerCallBack above.
        GalleryPick.getInstance().setGalleryConfig(galleryConfig).open(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_discovery_add_title;
    }
}
