/*
 * Builds a post from text, topic tags, up to nine pictures and a visibility setting, then sends it
 * through MomentAddPresenter. Pictures come from GalleryPick and are first appended to
 * SelectPhotoNineAdapter as raw paths. Each is then sorted by a bounds-only decode into gif, long
 * picture or other. Its final path is written back into the same slot: unchanged for gifs, through
 * a pool thread and mHandler for long pictures, and through Tiny for the rest. Topics picked in
 * ThemeListActivity and visibility picked in PermissionChooseActivity return through
 * onActivityResult. On a 200 reply the compress folder is emptied, an RxBus event is posted and
 * the screen closes.
 */
package com.cydevan.tianshuaicampus.moments.ui;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;

import com.netease.nim.uikit.common.util.log.LogUtil;
import com.cydevan.gallerypic.config.GalleryConfig;
import com.cydevan.gallerypic.config.GalleryPick;
import com.cydevan.gallerypic.inter.IHandlerCallBack;
import com.cydevan.tianshuaicampus.R;
import com.cydevan.tianshuaicampus.beas.BaseActivity;
import com.cydevan.tianshuaicampus.event.messages.CommonEvent;
import com.cydevan.tianshuaicampus.moments.adapter.SelectPhotoNineAdapter;
import com.cydevan.tianshuaicampus.moments.entity.AddMomentBean;
import com.cydevan.tianshuaicampus.moments.presenter.MomentAddPresenter;
import com.cydevan.tianshuaicampus.moments.view.MomentAddViewImpl;
import com.cydevan.tianshuaicampus.utils.ImgUtils;
import com.cydevan.tianshuaicampus.utils.LogUtils;
import com.cydevan.tianshuaicampus.utils.RxBus;
import com.cydevan.tianshuaicampus.utils.SPUtils;
import com.cydevan.tianshuaicampus.widget.GlideImageLoader;
import com.xsm.library.TEditText;
import com.xsm.library.TObject;
import com.zxy.tiny.Tiny;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The presenter reports back through the MomentAddViewImpl methods below: showProgress,
 * hideProgress, onRequestSuccess and onRequestFailed.
 */
public class MomentAddActivity extends BaseActivity implements MomentAddViewImpl {

    private static final String TAG = "MomentAddActivity";
    /**
     * Holds the post text, which is read both when publishing and when pruning mTidList of topics
     * whose text was deleted.
     */
    @BindView(R.id.et_context)
    TEditText mEtContext;
    @BindView(R.id.ib_emoticon_select)
    ImageButton mIbEmoticonSelect;
    @BindView(R.id.ib_topic_select)
    ImageButton mIbTopicSelect;
    @BindView(R.id.rv_moment_list)
    RecyclerView mRvPhotoList;
    /**
     * Not bound from the layout but created in initRecyclerView; its list of picture paths is what
     * gets published, and its size decides the nine-picture limit.
     */
    SelectPhotoNineAdapter mAdapter;
    @BindView(R.id.tv_choose_status)
    TextView mTvChooseStatus;
    @BindView(R.id.toolbar_ib_back)
    ImageButton mToolbarIbBack;
    @BindView(R.id.toolbar_tv_title)
    TextView mToolbarTvTitle;
    @BindView(R.id.toolbar_text_btn)
    TextView mToolbarTextBtn;
    /**
     * 1代表私密，0代表公开
     */
    private String mType = "0";
    private MomentAddPresenter mPresenter;
    /**
     * Created in init, runs compressImages jobs, and is shut down in onDestroy.
     */
    private ExecutorService mCachedThreadPool;
    /**
     * Last file written by compressImg, set on a pool thread; only its parent folder is used, to
     * clear compressed files after a successful post.
     */
    private String mFilePath;
    /**
     * Keeps each inserted topic as "#name#" so a plain contains() on the text can tell whether the
     * topic is still present; it is passed to ThemeListActivity on each launch.
     */
    private ArrayList<String> mTidList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_moment_add;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        mToolbarTvTitle.setText("发布动态");
        mToolbarTextBtn.setText("发布");
        // mType still holds its initial "0" here, so the public label and icon are shown.
        if (TextUtils.equals(mType, "1")) {
            permissionPrivate();
        } else {
            permissionPublic();
        }
        // 创建线程池
        mCachedThreadPool = Executors.newCachedThreadPool();
        // Must run before initListener, which calls mAdapter.setOnItemClickListener and would hit
        // a null adapter otherwise.
        initRecyclerView();

        initListener();

        initPresenter();

    }

    private void initListener() {
        // The emoticon button only shows a toast.
        mIbEmoticonSelect.setOnClickListener(v -> showShortText("表情选择！"));

        mIbTopicSelect.setOnClickListener(v -> {
                    // Drops topics no longer in the text; after remove(i) the next entry shifts
                    // into slot i, so i-- makes it get checked. With [#a#, #b#] and only "#b#"
                    // left in the text, #a# is removed and #b# is then checked at index 0 and
                    // kept.
                    for (int i = 0; i < mTidList.size(); i++) {
                        if (!mEtContext.getText().toString().contains(mTidList.get(i))) {
                            mTidList.remove(i);
                            i--;
                        }
                    }
                    // Request code 10 is handled in onActivityResult, where result code 11 inserts
                    // the chosen topic.
                    ThemeListActivity.startForResult(MomentAddActivity.this, 10, "选择话题", mTidList);
                }
        );

        mEtContext.addTextChangedListener(new TextWatcher() {
            // Snapshot taken before every edit so afterTextChanged can tell a single appended
            // character.
            String inputBefore = "";

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                inputBefore = s.toString();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable inputAfterE) {
                String inputAfter = inputAfterE.toString();
                // The new last character is compared with "#"; typing "#" after "hi" gives "hi"
                // then "hi#", so substring(2) is "#" and the topic picker opens.
                if (inputBefore.length() + 1 == inputAfter.length()) {// 只新增了一个字符
                    if (TextUtils.equals(inputAfter.substring(inputBefore.length()), "#")) {

                        for (int i = 0; i < mTidList.size(); i++) {
                            if (!inputAfter.contains(mTidList.get(i))) {
                                mTidList.remove(i);
                                i--;
                            }
                        }
                        ThemeListActivity.startForResult(MomentAddActivity.this, 10, "添加新话题", mTidList);
                        // Swaps the typed "#" for a space. This setText fires the watcher again,
                        // but the length stays the same ("hi#" to "hi "), so the +1 test fails and
                        // the picker does not reopen.
                        mEtContext.setText(String.format("%s ", inputAfter.substring(0, inputAfter.length() - 1)));
                        // inputAfter has the same length as the replacement text, so this puts the
                        // cursor at the end.
                        mEtContext.setSelection(inputAfter.length());

                    }
                }
            }
        });

        mToolbarTextBtn.setOnClickListener(v -> {
            /* 发表动态 */
            List<String> adapterList = mAdapter.getList();
            for (int i = 0; i < adapterList.size(); i++) {
                LogUtil.i("图片数据：" + adapterList.get(i), TAG);
            }
            // Publishing is refused only when the text and the picture list are both empty.
            if (TextUtils.isEmpty(mEtContext.getText().toString()) && adapterList.size() == 0) {
                showShortText("您还没有输入任何信息！");
            } else {
                String uid = SPUtils.getUid(mContext);
                String content = mEtContext.getText().toString();

                try {
                    // The text is URL-encoded as UTF-8 before it goes to the presenter; UTF-8 is a
                    // charset every Java platform must support, so the catch is not reached in
                    // practice.
                    String encode = URLEncoder.encode(content, "UTF-8");
                    LogUtil.i(TAG, "数据转码加密" + encode + "个数" + encode.length());
                    // Sends the uid from SPUtils, the encoded text, the adapter's path list, two
                    // fixed strings and the current visibility mType.
                    mPresenter.setMomentInfo(uid, encode, adapterList, "41.6527135429", "123.4246151234", mType);
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }
        });

        mAdapter.setOnItemClickListener(new SelectPhotoNineAdapter.OnItemClickListener() {
            @Override
            public void onImageClickListener(View v, int position) {
                int size = mAdapter.getList().size();
                // While fewer than nine pictures exist, the cell at index size is the add slot.
                // With 4 pictures, tapping position 4 opens the multi-picker and position 2
                // replaces picture 2. With 9 pictures every tap replaces.
                if (size < 9 && position == size) {
                    checkSelfPermission();
                } else {
                    updateImage(position);
                }
            }

            @Override
            public void onImageDeleteClickListener(View v, int position) {
                // Only the adapter entry is removed; files already written by compressImg stay on
                // disk until the post succeeds.
                mAdapter.removeData(position);
                LogUtils.i(mAdapter.getList().toString(), TAG);
            }
        });

        /* 设置点击事件 */
        mTvChooseStatus.setOnClickListener(v -> PermissionChooseActivity.startForResult(
                MomentAddActivity.this, 4, mType));

        mToolbarIbBack.setOnClickListener(v -> finish());
    }

    /**
     * 设置 适配器信息
     */
    private void initRecyclerView() {

        // The adapter starts empty; cells are added by appendData in selectImage and overwritten
        // by updateData.
        mAdapter = new SelectPhotoNineAdapter(mContext);
        mRvPhotoList.setAdapter(mAdapter);

        //这里使用网格布局
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 3);

        // The list does not take part in nested scrolling.
        mRvPhotoList.setNestedScrollingEnabled(false);
        mRvPhotoList.setLayoutManager(layoutManager);
        mRvPhotoList.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // Seven pixels on every side, so neighbouring cells end up 14 pixels apart.
                outRect.set(7, 7, 7, 7);
            }
        });
        //Item动画
        mRvPhotoList.setItemAnimator(new DefaultItemAnimator());

    }

    private void initPresenter() {
        // The presenter is given this activity as its view for the callbacks below.
        mPresenter = new MomentAddPresenter(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        switch (requestCode) {
            case 4:
                // Only result code 5 carries "typeStatus"; any other result, such as backing out,
                // leaves mType and the label unchanged.
                if (resultCode == 5) {
                    mType = intent.getStringExtra("typeStatus");
                    if (TextUtils.equals(mType, "1")) {
                        permissionPrivate();

                    } else {
                        permissionPublic();

                    }
                }
                break;
            case 10:     //  选择话题的数据处理
                if (resultCode == 11) {
                    String beforeText = mEtContext.getText().toString();
                    String tName = intent.getStringExtra("tName");
                    String tid = intent.getStringExtra("tid");
                    String str = "#" + tName + "#";
                    // The "#name#" form is what the pruning loops search the text for.
                    mTidList.add(str);
                    // The topic goes into the text as a TObject with rule "#" and the bare name,
                    // which TEditText.setObject renders.
                    TObject tObject2 = new TObject();
                    tObject2.setObjectRule("#");
                    tObject2.setObjectText(tName);
                    mEtContext.setObject(tObject2);
                    // The cursor goes to the old length plus the name length plus 3; for "hi " and
                    // "math" that is 3 + 4 + 3 = 10.
                    mEtContext.setSelection(beforeText.length() + tName.length() + 3);
                }

                break;

            default:
                break;
        }
    }

    /**
     * 设置相册上传九宫图权限
     */
    private void checkSelfPermission() {
        //判断是否需要动态申请权限
        if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            //2.检查是否需要提示用户
            LogUtils.i("需要授权", TAG);
            //2.1需要提示的话,提示用户到设置中手动开启
            //2.2不需要提示的话，向系统申请权限
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                // When the user has refused before, only a toast is shown and no new request is
                // made.
                LogUtils.i("拒绝过了", TAG);
                showShortText("请在 设置-应用管理 中开启此应用的储存授权。");
            } else {
                LogUtils.i("进行授权", TAG);
                // 0x64 is the request code matched in onRequestPermissionsResult.
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 0x64);
            }
        } else {
            //如果已经授权了，就直接跳转到选取图片页面
            LogUtils.i("不需要授权", TAG);
            // With storage access already granted, the picker opens straight away.
            selectImage();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only a grant for request 0x64 opens the picker; a denial does nothing further.
        if (requestCode == 0x64 && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            selectImage();
        }
    }

    private void selectImage() {
        // This is the adapter's own list, read again inside onSuccess after the picker returns.
        final List mAdapterList = mAdapter.getList();
        int size = mAdapterList.size();
        // Limits the picker to the free cells: with 4 pictures already chosen, up to 5 more can be
        // picked.
        int maxSelectSize = 9 - size;
        // Empty, so the picker opens with nothing preselected.
        final List<String> pathList = new ArrayList<>();
        IHandlerCallBack iHandlerCallBack = new IHandlerCallBack() {
            @Override
            public void onStart() {
                LogUtils.i("----------------- 选图开始 -----------------", TAG);
            }

            @Override
            public void onSuccess(List<String> list) {
                // Both values are read before appendData grows the list, so each new picture's
                // slot index can be worked out.
                boolean isEmpty = mAdapterList.isEmpty();
                int endSize = mAdapterList.size();

                // The raw paths are appended first as placeholders; each one is later overwritten
                // in place by the gif, long-picture or Tiny branch.
                mAdapter.appendData(list);

                /* 判断 图片信息 */
                for (int i = 0; i < list.size(); i++) {
                    String path = list.get(i);
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    /*
                     * inJustDecodeBounds:如果设置true,仅仅解码图片尺寸，
                     * 如果设置为false,加载全部图像
                     * */
                    options.inJustDecodeBounds = true;
                    // Bounds-only decode fills outHeight and outWidth without loading pixels.
                    BitmapFactory.decodeFile(path, options);
                    int outHeight = options.outHeight;
                    int outWidth = options.outWidth;
                    LogUtil.i(TAG, "图片宽高============" + outHeight + " " + outWidth);
                    // Integer division: 5000 high by 1000 wide gives 5, and 2500 by 1000 gives 2.
                    int heightTimes = outHeight / outWidth;
                    String fileType = ImgUtils.getFileType(path);
                    boolean isLongPic = false;
                    // A long picture is taller than 4096, has a ratio of at least 3 because the
                    // ratio is an integer above 2, and is narrower than 1280. So 6000 by 1000
                    // qualifies, while 5000 by 2000 (ratio 2) does not.
                    if (outHeight > 4096) {
                        if (heightTimes > 2) {
                            if (outWidth < 1280) {
                                isLongPic = true;
                            }
                        }
                    }
                    // endSize is 0 when the list was empty, so both branches give endSize + i;
                    // with 3 existing and 2 picked, the slots are 3 and 4.
                    int oneChage = isEmpty ? i : endSize + i;
                    if ("gif".equals(fileType)) {
                        // A gif keeps its original file; its path is written back into its slot
                        // unchanged.
                        addDate(list.get(i), oneChage);
                    } else {
                        if (isLongPic) {
                            // Replace flag 0 makes mHandler call addDate for this slot.
                            compressImages(list.get(i), 0, oneChage);
                        } else {
                            compressTiny(list.get(i), oneChage);
                        }
                    }
                }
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
                .provider("com.cydevan.tianshuaicampus.fileprovider")   // provider
                .pathList(pathList)                     // 记录已选的图片
                .multiSelect(true, maxSelectSize)                  // 多选，最多可选数量
                .crop(false)                             // 不裁剪
                .isShowCamera(true)                     // 显示相机
                .filePath("/CydeVan/Pictures")        // 图片存放路径
                .build();

        // The picker works asynchronously; its results arrive in iHandlerCallBack.onSuccess.
        GalleryPick.getInstance().setGalleryConfig(galleryConfig).open(this);

    }

    private void permissionPublic() {
        mTvChooseStatus.setText("所有人可见");
        Drawable drawable = ContextCompat.getDrawable(mContext, R.drawable.ic_permission_public);
        // setCompoundDrawables draws using the drawable's bounds, so they are set to its intrinsic
        // size first.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        mTvChooseStatus.setCompoundDrawables(drawable, null, null, null);
    }

    private void permissionPrivate() {
        mTvChooseStatus.setText("仅自己可见");
        Drawable drawable = ContextCompat.getDrawable(mContext, R.drawable.ic_permission_private);
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        mTvChooseStatus.setCompoundDrawables(drawable, null, null, null);
    }

    /**
     * The presenter's progress callbacks have no visible effect on this screen.
     */
    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void onRequestSuccess(AddMomentBean addMomentBean) {
        // Codes other than 200, 401, 402 and 202 fall through with no message.
        switch (addMomentBean.getCode()) {
            case 200:
                LogUtil.i("添加成功", TAG);
                showShortText("发表动态成功");
                if (!TextUtils.isEmpty(mFilePath)) {
                    // mFilePath 指向压缩后的图片文件，清理其所在目录
                    deleteDir(new File(mFilePath).getParent());
                }
                // Event code 1 on RxBus notifies subscribers elsewhere before this screen closes.
                RxBus.getInstanceBus().post(new CommonEvent<>(1, "用户标签数据变化，执行更新"));
                finish();
                break;
            case 401:
                showShortText("参数缺失");
                break;
            case 402:
                showShortText("文件类型有误" + addMomentBean.getMessage());
                LogUtil.i(TAG, "文件类型有误" + addMomentBean.getMessage());
                break;
            case 202:
                showShortText("提交失败");
                break;

        }
    }

    @Override
    public void onRequestFailed(Throwable throwable) {
        showShortText("请求异常");
        // The throwable and its message are logged, and the user sees only a generic toast.
        LogUtils.e(throwable, throwable.getMessage(), TAG);
    }

    private void updateImage(final int position) {
        // Empty, so the single-picture picker opens with nothing preselected.
        List<String> pathList = new ArrayList<>();
        IHandlerCallBack iHandlerCallBack = new IHandlerCallBack() {
            @Override
            public void onStart() {
                LogUtils.i("----------------- 选图开始 -----------------", TAG);
            }

            @Override
            public void onSuccess(List<String> list) {

                //1. 获取所选图片的地址，进行分析
                String photoMsgPath = list.get(0);
                //1.1 分析该图片是否属于 gif,长图片，其他图片
                // 通过options对象获取 图片宽高
                BitmapFactory.Options options = new BitmapFactory.Options();
                /*
                 * inJustDecodeBounds:如果设置true,仅仅解码图片尺寸，
                 * 如果设置为false,加载全部图像
                 * */
                options.inJustDecodeBounds = true;
                // Same bounds-only decode as in selectImage, so the gif, long and other tests
                // match the add path.
                BitmapFactory.decodeFile(photoMsgPath, options);
                int outHeight = options.outHeight;
                int outWidth = options.outWidth;
                LogUtil.i(TAG, "图片宽高============" + outHeight + " " + outWidth);
                // Same integer ratio as in selectImage.
                int heightTimes = outHeight / outWidth;
                String fileType = ImgUtils.getFileType(photoMsgPath);
                //1.2 分析图片是否 触发 质量压缩（长图）
                boolean isLongPic = false;
                if (outHeight > 4096) {
                    if (heightTimes > 2) {
                        if (outWidth < 1280) {
                            isLongPic = true;
                        }
                    }
                }
                //1.3 gif 直接替换，长图质量压缩，其他图片 Tiny 压缩
                if ("gif".equals(fileType)) {
                    // A gif replaces the clicked cell directly, with no compression.
                    mAdapter.updateData(photoMsgPath, position);
                } else {
                    if (isLongPic) {
                        // Replace flag 1 makes mHandler write the result into the clicked cell
                        // with updateData.
                        compressImages(photoMsgPath, 1, position);
                    } else {
                        Tiny.FileCompressOptions compressOptions = new Tiny.FileCompressOptions();
                        // The Tiny output replaces the cell at the same index that was clicked, when
                        // the compression succeeded.
                        Tiny.getInstance().source(photoMsgPath).asFile().withOptions(compressOptions).compress((isSuccess, outfile) -> {
                            if (isSuccess && outfile != null) {
                                mAdapter.updateData(outfile, position);
                            }
                        });
                    }
                }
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
                .provider("com.cydevan.tianshuaicampus.fileprovider")   // provider
                .pathList(pathList)                     // 记录已选的图片
                .multiSelect(false)                  // 单选
                .crop(false)                             // 不裁剪
                .isShowCamera(true)                     // 显示相机
                .filePath("/CydeVan/Pictures")        // 图片存放路径
                .build();

        GalleryPick.getInstance().setGalleryConfig(galleryConfig).open(this);
    }

    /**
     * 图片压缩
     */
    final void compressImages(final String photoMsgPath, int replace, int position) {

        // The full bitmap is decoded on the calling thread and captured by the runnable; only the
        // JPEG encoding and the file write run on the pool.
        Bitmap bitmap = BitmapFactory.decodeFile(photoMsgPath, new BitmapFactory.Options());

        Runnable runnable = () -> {
            String filePath = MomentAddActivity.this.compressImg(bitmap);
            // A null result means the write failed; nothing is posted, so the slot keeps whatever
            // path it already held.
            if (filePath == null) {
                return;
            }
            // The message carries what = 0, the new file path in obj, the replace flag in arg1 and
            // the slot index in arg2.
            Message msg = new Message();
            msg.what = 0;
            msg.obj = filePath;
            msg.arg1 = replace;
            msg.arg2 = position;
            // Handing the result to mHandler moves the adapter update off the pool thread.
            mHandler.sendMessage(msg);
        };
        // 使用线程池管理调度线程
        mCachedThreadPool.execute(runnable);  // 执行任务
    }

    /**
     * Created in a field initializer, so this Handler is bound to the looper of the thread that
     * builds the activity.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 0) {
                String errorOrSucceed = (String) msg.obj;
                if (msg.arg1 == 1) {
                    // addDate also calls mAdapter.updateData, so both branches store the path into
                    // slot arg2.
                    mAdapter.updateData(errorOrSucceed, msg.arg2);
                } else {
                    addDate(errorOrSucceed, msg.arg2);
                }
            }
            // Returning false lets the Handler's own handleMessage run as well.
            return false;
        }
    });

    /**
     * Tiny 压缩
     */
    private void compressTiny(String photoMsgPath, int position) {
        // Default Tiny options; the output path is chosen by Tiny.
        Tiny.FileCompressOptions options = new Tiny.FileCompressOptions();
        // The Tiny output is written into the cell reserved for this picture, when the compression
        // succeeded.
        Tiny.getInstance().source(photoMsgPath).asFile().withOptions(options).compress((isSuccess, outfile) -> {
            if (isSuccess && outfile != null) {
                addDate(outfile, position);
            }
        });
    }

    /**
     * 压缩方法，返回保存后的文件路径
     */
    private String compressImg(Bitmap bitmap) {
        // Logs the bitmap's memory size in kilobytes.
        LogUtil.i("bitmap大小" + getBitmapSize(bitmap) / 1024, TAG);
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, byteArrayOutputStream);
        int options = 80;
        // Re-encodes at 10 points lower quality while the JPEG is over 800 KB, going 80, 70, … 10.
        // When the quality would reach 0, it encodes once more at 10 and stops, so 10 is the floor
        // even if the file is still large.
        while (byteArrayOutputStream.toByteArray().length / 1024 > 800) {
            byteArrayOutputStream.reset();
            options -= 10;
            if (options > 0) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, options, byteArrayOutputStream);
                LogUtil.i(TAG, "循环压缩" + options + " " + byteArrayOutputStream.size());
            } else {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 10, byteArrayOutputStream);
                break;
            }
        }
        // After recycle the bitmap can't be used; only the encoded bytes in the stream remain.
        bitmap.recycle();//回收Bitmap

        // Every compressed file goes into this one folder, which is what deleteDir empties after a
        // successful post.
        String filePath = Environment.getExternalStorageDirectory() + "/CydeVan/天率校园/CompressPath/";
        File dirFile = new File(filePath);
        if (!dirFile.exists()) {//如果不存在  就mkdirs()创建此文件夹
            boolean isSuccess = dirFile.mkdirs();
            if (isSuccess) {
                LogUtils.i("路径创建成功", TAG);
            } else {
                LogUtils.i("路径创建失败", TAG);
            }
        }
        //将要存储图片的路径
        filePath += "img" + System.currentTimeMillis() + "_" + Thread.currentThread().getId() + ".jpeg";
        File file = new File(filePath);
        try (FileOutputStream fileOutputStream = new FileOutputStream(file)) {
            fileOutputStream.write(byteArrayOutputStream.toByteArray());
            fileOutputStream.flush();
            // Set only after a successful write, so a post-publish cleanup targets a folder that
            // holds at least one file.
            mFilePath = filePath;
            return filePath;
        } catch (Exception e) {
            e.printStackTrace();
            // Null tells the runnable in compressImages to post nothing.
            return null;
        }
    }

    @SuppressLint("ObsoleteSdkInt")
    public static int getBitmapSize(Bitmap bitmap) {
        // getAllocationByteCount from API 19, getByteCount from API 12, and row bytes times height
        // before that.
        if (Build.VERSION.SDK_INT >= 19) { // API 19
            return bitmap.getAllocationByteCount();
        }
        if (Build.VERSION.SDK_INT >= 12) { // API 12
            return bitmap.getByteCount();
        }
        return bitmap.getRowBytes() * bitmap.getHeight(); // earlier version
    }

    /**
     * 添加数据
     */
    private void addDate(String filePath, int position) {
        // The slot already exists from appendData, so this overwrites it instead of inserting.
        mAdapter.updateData(filePath, position);
    }

    /**
     * 跳转到 发布动态界面
     *
     * @param activity 上下文对象
     */
    public static void start(Context activity) {
        // Opens the screen with no extras; visibility starts as public.
        Intent intent = new Intent(activity, MomentAddActivity.class);
        activity.startActivity(intent);
    }

    /**
     * 删除目录文件
     */
    private void deleteDir(String path) {
        File file = new File(path);
        deleteDirWithFile(file);
    }

    private void deleteDirWithFile(File file) {
        // Returns silently for null, a missing path or a plain file.
        if (file == null || !file.exists() || !file.isDirectory())
            return;
        // Deletes files and recurses into subfolders, but leaves the folders themselves in place;
        // delete results are not checked.
        for (File file1 : file.listFiles()) {
            if (file1.isFile()) {
                file1.delete();
            } else if (file1.isDirectory()) {
                deleteDirWithFile(file1);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // shutdown refuses new jobs, but jobs already queued still run and can still post to
        // mHandler.
        mCachedThreadPool.shutdown();
    }
}
