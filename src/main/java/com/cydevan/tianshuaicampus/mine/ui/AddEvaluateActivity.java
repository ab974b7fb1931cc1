/*
 * Shows an event-rating screen where the user picks one of three grades, marks tags, types a
 * review, can choose to be anonymous and attaches up to nine photos, then sends everything through
 * AddEvaluatePresenter. Photos come from the GalleryPick picker. GIFs are added as picked. Very
 * tall, narrow images go through the JPEG loop in compressImg on a single background thread, and
 * all other images go through Tiny. The background path hands its result back to the main thread
 * through mHandler, where arg1 chooses between adding a photo and replacing one at a position. The
 * presenter calls back onRequestSuccess or onRequestFailed, and a 200 code posts an RxBus event
 * and closes the screen.
 */
package com.cydevan.tianshuaicampus.mine.ui;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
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
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.hhl.library.FlowTagLayout;
import com.hhl.library.OnTagSelectListener;
import com.netease.nim.uikit.common.util.log.LogUtil;
import com.cydevan.gallerypic.config.GalleryConfig;
import com.cydevan.gallerypic.config.GalleryPick;
import com.cydevan.gallerypic.inter.IHandlerCallBack;
import com.cydevan.tianshuaicampus.R;
import com.cydevan.tianshuaicampus.beas.BaseActivity;
import com.cydevan.tianshuaicampus.entity.UniversalBean;
import com.cydevan.tianshuaicampus.event.messages.CommonEvent;
import com.cydevan.tianshuaicampus.index.adapter.ActivitySkuTagAdapter;
import com.cydevan.tianshuaicampus.mine.presenter.AddEvaluatePresenter;
import com.cydevan.tianshuaicampus.mine.view.AddEvaluateViewImpl;
import com.cydevan.tianshuaicampus.moments.adapter.SelectPhotoNineAdapter;
import com.cydevan.tianshuaicampus.utils.ImgUtils;
import com.cydevan.tianshuaicampus.utils.LogUtils;
import com.cydevan.tianshuaicampus.utils.RxBus;
import com.cydevan.tianshuaicampus.utils.SPUtils;
import com.cydevan.tianshuaicampus.widget.GlideImageLoader;
import com.zxy.tiny.Tiny;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadFactory;

/**
 * Acts as the view for AddEvaluatePresenter through AddEvaluateViewImpl, so the presenter reports
 * progress and request results to the methods below.
 */
public class AddEvaluateActivity extends BaseActivity implements AddEvaluateViewImpl {



    private static final String TAG = "AddEvaluateActivity";
    @BindView(R.id.toolbar_ib_back)
    ImageButton mToolbarIbBack;
    @BindView(R.id.toolbar_tv_title)
    TextView mToolbarTvTitle;
    @BindView(R.id.toolbar_text_btn)
    TextView mToolbarTextBtn;
    @BindView(R.id.iv_event_cover)
    ImageView mIvEventCover;
    @BindView(R.id.tab_label)
    FlowTagLayout mFlowTagLayout;
    @BindView(R.id.tv_anonymity)
    TextView mIbAnonymity;
    @BindView(R.id.tv_commonly)
    TextView mTvCommonly;
    @BindView(R.id.tv_bad)
    TextView mTvBad;
    @BindView(R.id.tv_good)
    TextView mTvGood;
    @BindView(R.id.et_input_content)
    EditText mEtInputContent;
    @BindView(R.id.rv_photo)
    RecyclerView mRvPhoto;
    private String mEventCover;
    /**
     * Holds the fixed tag texts filled in init. FlowTagLayout reports selected positions, and
     * those positions index into this list, so its order must match the adapter data given in
     * initFlowTagLayout.
     */
    private List<String> mTabList = new ArrayList<>();
    /**
     * Holds the texts of the currently checked tags and is rebuilt on every selection change. If
     * it is empty at publish time, the first tag is added so the joined string is never empty.
     */
    private List<String> mSelectTabList = new ArrayList<>();
    SelectPhotoNineAdapter mAdapter;
    /**
     * Sent as is to postEvaluate and flipped by the mIbAnonymity click listener together with that
     * view's selected state.
     */
    private String isAnonymity="0";//1为匿名，0为不匿名
    private String mEid;
    private String mOid;
    private String mUid;
    private AddEvaluatePresenter mPresenter;
    /**
     * Stores "1" for good, "2" for commonly and "3" for bad, or "" when the user deselects the
     * current grade. It starts at "1" to match mTvGood being preselected in init.
     */
    private String mGrade = "1";

    /**
     * Full path of the JPEG most recently written by compressImg. It is rebuilt on each call from
     * the folder plus a millisecond timestamp.
     */
    private String mFilePath;
    /**
     * Runs compressImages work off the main thread and is shut down in onDestroy.
     */
    private ScheduledExecutorService mCachedThreadPool;

    /**
     * Packs the three values under the keys that initIntentExtras reads back. The user id is not
     * passed here, because init reads it from SPUtils.
     */
    public static void start(Context context,String eventCover,String oid,String eid) {
        Intent starter = new Intent(context, AddEvaluateActivity.class);
        starter.putExtra("eventCover",eventCover);
        starter.putExtra("oid",oid);
        starter.putExtra("eid",eid);
        context.startActivity(starter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_evaluate;
    }

    /**
     * Copies the order id, event id and cover URL from the launching intent into fields that later
     * feed the presenter call and the cover image.
     */
    private void initIntentExtras(){
        Intent intent = getIntent();
        mOid = intent.getStringExtra("oid");
        mEid = intent.getStringExtra("eid");
        mEventCover = intent.getStringExtra("eventCover");
    }

    @Override
    protected void init(Bundle savedInstanceState) {

        // Reads the current user id from shared preferences; it is sent with every evaluation.
        mUid = SPUtils.getUid(mContext);
        mTabList.add("工作人员nice");
        mTabList.add("活动不错");
        mTabList.add("活动很专业");
        mTabList.add("主办方66666");
        mTabList.add("不错");
        mTabList.add("有帮助");
        mTabList.add("活动准时");
        mTabList.add("活动准备充足");
        mTabList.add("很干净");
        mTabList.add("有小礼物");

        mToolbarTvTitle.setText("活动评价");
        mToolbarTextBtn.setText("发布");



        // Caches both source and transformed images on disk and shows the default avatar while
        // loading or when loading fails.
        RequestOptions requestOptions = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .error(R.drawable.default_avatar)
                .placeholder(R.drawable.default_avatar)
                .centerCrop();
        Glide.with(mContext.getApplicationContext())
                .load(mEventCover)
                .apply(requestOptions)
                .into(mIvEventCover);

        // Matches the initial mGrade of "1", so an untouched form already counts as graded.
        mTvGood.setSelected(true);

        // 创建单线程的压缩线程池
        mCachedThreadPool = new ScheduledThreadPoolExecutor(1, new ThreadFactory() {
            @Override
            public Thread newThread(@NonNull Runnable r) {
                Thread thread = new Thread(r);
                thread.setDaemon(true);// 设置为“守护线程”
                thread.setName("Thread--001");
                return thread;
            }
        });

        // Order matters here: initRecyclerView must create mAdapter before initListener registers
        // a click listener on it, and initFlowTagLayout relies on mTabList being filled above.
        initIntentExtras();
        initFlowTagLayout();
        initRecyclerView();
        initPresenter();
        initListener();
    }


    private void initListener(){
        // Checks the grade first and the text second, and shows only the first problem found. The
        // photo list is read from the adapter at tap time.
        mToolbarTextBtn.setOnClickListener(view -> {
            List<String> list = mAdapter.getList();
            if(TextUtils.isEmpty(mGrade)){
                showShortText("请给活动评分！");
            }else if (TextUtils.isEmpty(mEtInputContent.getText())){
                showShortText("请输入您的评价！");
            }else {
                if (mSelectTabList.size()==0){//没有选择就默认为第一个
                    mSelectTabList.add(mTabList.get(0));
                }

                // Joins the tags with commas and then cuts the trailing comma. For example, "不错"
                // and "有帮助" become "不错,有帮助," and then "不错,有帮助". The list always has at least one
                // entry here, so length minus one is never negative.
                StringBuilder stringBuffer = new StringBuilder();
                for (String str:mSelectTabList) {
                    stringBuffer.append(str).append(",");
                }
                String substring = stringBuffer.toString().substring(0, stringBuffer.length() - 1);
            LogUtil.i(TAG,"数据"+mOid+" "+mUid+" "+mEid+" "+mGrade+" "+mEtInputContent.getText().toString()+" "+list+" "+isAnonymity);
                // Sends the joined tag string and the adapter's photo path list. The reply arrives
                // in onRequestSuccess or onRequestFailed.
                mPresenter.postEvaluate(mOid, mUid, mEid, mGrade, substring, mEtInputContent.getText().toString(), list, isAnonymity);
            }
        });

        mAdapter.setOnItemClickListener(new SelectPhotoNineAdapter.OnItemClickListener() {
            @Override
            public void onImageClickListener(View view, int pos) {

                // The grid's add tile is the cell just past the last photo. With 3 photos, tapping
                // position 3 opens the multi-select picker and positions 0 to 2 open the
                // single-select picker that replaces that photo. Once there are 9 photos, every
                // tap goes to updateImage.
                int size = mAdapter.getList().size();

                if (size<9&&pos==size) {//选择多张图片
                    checkSelfPermission();
                } else {
                    updateImage(pos);
                }
            }

            @Override
            public void onImageDeleteClickListener(View view, int pos) {
                // Removes the photo at the tapped position; the lines after it only log the
                // remaining list.
                mAdapter.removeData(pos);
                int size = mAdapter.getList().size();
                LogUtils.i(mAdapter.getList().toString(),TAG);
            }
        });
        // Tapping toggles the selected state, and isAnonymity follows it as "1" or "0".
        mIbAnonymity.setOnClickListener(view -> {
            if (!mIbAnonymity.isSelected()){
                mIbAnonymity.setSelected(true);
                isAnonymity = "1";
            }else {
                mIbAnonymity.setSelected(false);
                isAnonymity = "0";
            }
        });
        // The three grade views act as a radio group. Tapping the selected one clears mGrade to
        // "", and the publish check then asks for a grade.
        mTvGood.setOnClickListener(view -> {
            if (!mTvGood.isSelected()){
                mTvGood.setSelected(true);
                mGrade = "1";
                mTvCommonly.setSelected(false);
                mTvBad.setSelected(false);
            }else {
                mGrade = "";
                mTvGood.setSelected(false);
            }
        });
        mTvCommonly.setOnClickListener(view -> {
            if (!mTvCommonly.isSelected()){
                mTvCommonly.setSelected(true);
                mGrade = "2";
                mTvGood.setSelected(false);
                mTvBad.setSelected(false);
            }else {
                mGrade = "";
                mTvCommonly.setSelected(false);
            }
        });
        mTvBad.setOnClickListener(view -> {
            if (!mTvBad.isSelected()){
                mTvBad.setSelected(true);
                mGrade = "3";
                mTvCommonly.setSelected(false);
                mTvGood.setSelected(false);
            }else {
                mGrade = "";
                mTvBad.setSelected(false);
            }
        });
        mFlowTagLayout.setOnTagSelectListener(new OnTagSelectListener() {
            @Override
            public void onItemSelect(FlowTagLayout parent, List<Integer> selectedList) {
                // Rebuilds the selection from scratch on each callback, turning each reported
                // index into its tag text.
                mSelectTabList.clear();

                for (Integer integer : selectedList) {
                    int index = integer;
                    LogUtils.i("数据"+mTabList.get(index),TAG);
                    mSelectTabList.add(mTabList.get(index));
                }
            }
        });
        mToolbarIbBack.setOnClickListener(view -> {
            finish();
        });
    }

    private void initFlowTagLayout(){
        ActivitySkuTagAdapter<String> flowAdapter = new ActivitySkuTagAdapter<>(mContext);
        // Multi-check mode lets selectedList carry several indexes at once.
        mFlowTagLayout.setTagCheckedMode(FlowTagLayout.FLOW_TAG_CHECKED_MULTI);
        mFlowTagLayout.setAdapter(flowAdapter);
        flowAdapter.setBackgroundStyle(1);
        // Shows the ten tags set up in init.
        flowAdapter.appendData(mTabList);

    }

    private void initRecyclerView() {
        mAdapter = new SelectPhotoNineAdapter(mContext);
        mRvPhoto.setAdapter(mAdapter);
        // Lays the photos out in 3 columns. Each cell gets 7 px on every side, so neighbouring
        // photos sit 14 px apart.
        int columnNum = 3;
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, columnNum);
        // Nested scrolling is off, so the grid does not scroll on its own inside its parent.
        mRvPhoto.setNestedScrollingEnabled(false);
        mRvPhoto.setLayoutManager(layoutManager);
        int mSpace = 7;
        mRvPhoto.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                outRect.set(mSpace,mSpace,mSpace,mSpace);
            }
        });
        mRvPhoto.setItemAnimator(new DefaultItemAnimator());
    }

    /**
     * Inserts the new path at an index equal to the current count while there are fewer than 8
     * items, and switches to appendData from 8 items on.
     */
    private void addDate(String path){

        int size = mAdapter.getList().size();
        if (size<8){
            mAdapter.addData(size ,path);
        }else {
            mAdapter.appendData(path);
        }
    }
    private void initPresenter() {
        mPresenter = new AddEvaluatePresenter(this);
    }


    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    /**
     * Maps server codes to messages. 200 posts a CommonEvent of type 9 so order lists can refresh,
     * then closes the screen. 202 and 401 only show a toast, and any other code is ignored.
     */
    @Override
    public void onRequestSuccess(UniversalBean bean) {
        int code = bean.getCode();
        switch (code){
            case 200:
                showShortText("评价成功");
                RxBus.getInstanceBus().post(new CommonEvent<String>(9, "用户订单已评价，更新全部订单列表"));
                finish();
                break;
            case 202:
                showShortText("评价失败");
                break;
            case 401:
                showShortText("参数缺失");
                break;
            default:
                break;
        }
    }

    @Override
    public void onRequestFailed(Throwable throwable) {
        // Shows a generic toast and logs the throwable; the form stays as filled so the user can
        // retry.
        showShortText("请求异常");
        LogUtils.e(throwable,throwable.getMessage(),TAG);
    }



    /**
     * Opens the picker at once if storage write access is granted. If the user has refused before,
     * the rationale check is true and only a settings hint is shown, with no new request.
     * Otherwise it asks with request code 100, which onRequestPermissionsResult handles.
     */
    private void checkSelfPermission(){
        int i = ContextCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (i!= PackageManager.PERMISSION_GRANTED){
            LogUtils.i("需要授权",TAG);
            //请求授权
            //判断请求权限窗口是否弹出过，通过shouldShowRequestPermissionRationale方法
            if (ActivityCompat.shouldShowRequestPermissionRationale(this,Manifest.permission.WRITE_EXTERNAL_STORAGE)){
                LogUtils.i("拒绝过了",TAG);
                showShortText("请在 设置-应用管理 中开启此应用的储存授权。");
            }else {
                LogUtils.i("进行授权",TAG);
                ActivityCompat.requestPermissions(this,new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},100);
            }
        }else {
            LogUtils.i("不需要授权",TAG);
            selectImage();
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Opens the picker only for request code 100 with the first result granted. A refusal does
        // nothing.
        if (requestCode == 100 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            selectImage();
        }
    }

    private void selectImage() {
        // The picker may return only the free slots; with 4 photos, at most 5 more can be chosen.
        int selectedNumber = 9 - mAdapter.getList().size();
        ArrayList<String> imgSelectList = new ArrayList<>();
        // 回调接口，包含以下方法：
        // onStart()：选图或者拍照之前的回调，比如弹出loading框
        // onFinish()：选图或者拍照完成后的回调，比如dismiss loading框
        // onSuccess(List<String> photoList)：选图或者拍照成功后的回调
        // onCancel：用户取消选图或者取消拍照后的回调，比如dismiss loading框，
        IHandlerCallBack iHandlerCallBack = new IHandlerCallBack() {
            /**
             * 开始加载
             */
            @Override
            public void onStart() {
                LogUtils.i("----------------- 选图开始 -----------------",TAG);
            }

            /**
             * @param photoList 选择图片后的集合
             */
            @Override
            public void onSuccess(List<String> photoList) {
                // Each picked path goes through its own branch below, so one batch can mix GIF,
                // custom-compressed and Tiny-compressed photos.
                for (int i = 0; i < photoList.size(); i++) {
                    /**------------压缩图片start----------------**/
                    String filePath = photoList.get(i);

                    // Decoding with inJustDecodeBounds fills outHeight and outWidth without
                    // loading pixels into memory.
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    //不去真的解析图片，只是获取图片的宽高
                    options.inJustDecodeBounds = true;
                    BitmapFactory.decodeFile(filePath, options);

                    int imageHeight = options.outHeight;
                    int imageWidth = options.outWidth;
                    LogUtil.i(TAG,"图片宽高============"+imageHeight+" "+imageWidth);
                    // Uses integer division, so 5000 by 1000 gives 5 while 2999 by 1000 gives only
                    // 2.
                    int imageRatio = imageHeight / imageWidth;

                    String fileType = ImgUtils.getFileType(filePath);

                    boolean isGif =  "gif".equals(fileType);
                    // All three tests must pass for the custom path. For example, 5000 high by
                    // 1000 wide is over 4096 high, has a ratio of 5 above 2 and is under 1280
                    // wide, so it goes to compressImages. A 3000 by 2000 photo fails the height
                    // test and goes to Tiny.
                    boolean isSize = imageHeight>4096;
                    boolean isRatio = imageRatio>2;
boolean isWidth = imageWidth<1280;
                    boolean isCompress = false;
                    if (isGif){
                        // GIFs are added without any compression.
                        addDate(photoList.get(i));

                    }else {
                        if (isSize&&isRatio&&isWidth){
                            isCompress = true;
                        }else {
                            isCompress = false;
                        }
                        if (isCompress){
                            // Flag 0 makes mHandler append the result instead of replacing; the
                            // position argument is unused in that case.
                            compressImages(photoList.get(i), 0, 0);

                        }else {
                            compressTiny(photoList.get(i));

                        }
                    }
                    /**------------压缩图片end-----------------**/
                }
            }

            /**
             * 用户取消了操作
             */
            @Override
            public void onCancel() {
                LogUtils.i("用户已取消",TAG);
            }

            /**
             * 结束loading
             */
            @Override
            public void onFinish() {
                LogUtils.i("----------------- 选图结束 -----------------",TAG);

            }

            @Override
            public void onError() {
                LogUtils.e("----------------- 选图异常 -----------------",TAG);

            }


        };

        GalleryConfig galleryConfig2;
        // Multi-select is capped at the free slot count computed above. Cropping is off and the
        // camera entry is shown.
        galleryConfig2 = new GalleryConfig.Builder()
                .imageLoader(new GlideImageLoader())    // ImageLoader 加载框架
                .iHandlerCallBack(iHandlerCallBack) // 监听接口
                .provider("com.cydevan.tianshuaicampus.fileprovider")   // provider
                .pathList(imgSelectList)
                .multiSelect(true, selectedNumber)   // 多选，最多可选剩余张数
                .crop(false)                 // 不裁剪
                .isShowCamera(true)
                .filePath("/CydeVan/Pictures")          // 图片存放路径
                .build();

        GalleryPick.getInstance().setGalleryConfig(galleryConfig2).open(this);
    }

    /**
     * Decodes the full bitmap on the calling thread, then encodes and writes it on
     * mCachedThreadPool. The result path goes to mHandler as a what=0 message carrying flag and
     * pos. If compressImg returns null, no message is sent and the photo is dropped.
     */
    final void compressImages(String  filePath, int flag, int pos){
        final Bitmap compressBimap = BitmapFactory.decodeFile(filePath, new BitmapFactory.Options());
        Runnable runnable = () -> {
            String filePath1 = compressImg(compressBimap);
            if (filePath1 == null) {
                return;
            }

            Message message = new Message();
            message.what = 0;
            message.obj = filePath1;
            message.arg1 = flag;
            message.arg2 = pos;
            mHandler.sendMessage(message);
        };
        mCachedThreadPool.execute(runnable);
    }

    /**
     * Built during activity construction on the main thread, so messages are handled there and
     * adapter changes stay on the UI thread. Flag 1 replaces the photo at arg2, and any other flag
     * adds a new one.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            if (message.what == 0) {
                String obj = (String) message.obj;
                int flag = message.arg1;
                if (flag==1){
                    int pos = message.arg2;

                    mAdapter.updateData(obj,pos);
                }else {
                    addDate(obj);
                }

            }
            // Returning false lets the Handler's own handleMessage run as well.
            return false;
        }
    });

    /**
     * Compresses with Tiny's default file options and adds the output path from the callback.
     */
    private void compressTiny(String  filePath){
        Tiny.FileCompressOptions options = new Tiny.FileCompressOptions();
        // outfile is added only when isSuccess reports success.
        Tiny.getInstance().source(filePath).asFile().withOptions(options).compress((isSuccess, outfile) -> {
            if (isSuccess && outfile != null) {
                addDate(outfile);
            }
        });
    }
    /**
     * Encodes the bitmap as JPEG at quality 80, then lowers quality by 10 while the result is over
     * 800 KB. The KB figure uses integer division by 1024. For example, a result that stays too
     * large is tried at 70, 60 and so on down to 10. The next step reaches 0, which triggers one
     * final encode at 10 and ends the loop, so quality never goes below 10. The bytes are then
     * written to a timestamped file in a folder on external storage.
     */
    private String compressImg(Bitmap bitMap) {
        int i1 =  getBitmapSize(bitMap);
        LogUtil.i("bitmap大小"+i1/1024,TAG);
        int options = 80;
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        boolean compress = bitMap.compress(Bitmap.CompressFormat.JPEG, options, byteArrayOutputStream);
        /**最大不能超过的大小（单位kb）**/
        double size = 800.0;
        while ((byteArrayOutputStream.toByteArray().length / 1024) > size) {
            // The stream is cleared before each new encode so only the latest attempt is measured
            // and written.
            byteArrayOutputStream.reset();
            options -= 10;
            if (options <= 0) {
                bitMap.compress(Bitmap.CompressFormat.JPEG, 10, byteArrayOutputStream);
                break;
            }
            bitMap.compress(Bitmap.CompressFormat.JPEG, options, byteArrayOutputStream);
            LogUtil.i(TAG,"循环压缩"+options+" "+byteArrayOutputStream.size());
        }
        // The bitmap is recycled here, so callers must not use it after this call.
        bitMap.recycle();

        // 判断sd卡上的文件夹是否存在
        mFilePath = Environment.getExternalStorageDirectory()+ "/CydeVan/天率校园/CompressPath/";
        File file = new File(mFilePath);
        if (!file.exists()) {
            if (file.mkdirs()){
                LogUtils.i("路径创建成功",TAG);
            }else {
                LogUtils.i("路径创建失败",TAG);
            }
        }
        // Names the file with the current time in milliseconds so repeated calls get separate
        // files.
        mFilePath = mFilePath+"img"+System.currentTimeMillis()+".jpeg";
        File file1 = new File(mFilePath);
        try (FileOutputStream fileOutputStream = new FileOutputStream(file1)) {
            fileOutputStream.write(byteArrayOutputStream.toByteArray());
            fileOutputStream.flush();
        } catch (Exception exception) {
            exception.printStackTrace();
            // On a write failure null is returned, and no photo is added for it.
            return null;
        }
        return mFilePath;
    }

    /**
     * Picks the byte-count API by SDK level: allocation size from API 19, byte count from API 12,
     * and row bytes times height below that.
     */
    @SuppressLint("ObsoleteSdkInt")
    public static int getBitmapSize(Bitmap bitmap) {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT){    //API 19
            return bitmap.getAllocationByteCount();
        }
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR1) { //API 12
            return bitmap.getByteCount();
        }

        return bitmap.getRowBytes() * bitmap.getHeight();
    }

    /**
     * 删除指定文件夹下所有文件
     * @param dir 文件夹完整绝对路径
     */
    private void deleteDir(String dir){
        // Deletes every file under the folder, including files in subfolders, but leaves the
        // folders themselves in place.
        File dirFile = new File(dir);
        deleteDirWithFile(dirFile);
    }
    private void deleteDirWithFile(File dir){
        // Returns with nothing deleted for a null, missing or non-folder argument.
        if (dir == null || !dir.exists() || !dir.isDirectory()) {
            return;
        }
        for (File file : dir.listFiles()) {
            if (file.isFile()) {
                file.delete();
            } else if (file.isDirectory()) {
                deleteDirWithFile(file); // 递归删除子文件夹中的文件
            }
        }
    }

    /**
     * Opens the picker in single-select mode to replace the photo at position. The replacement
     * follows the same GIF, custom and Tiny split as selectImage, but each branch writes over that
     * slot instead of adding one.
     */
    private void updateImage(int position){

        ArrayList<String> imgSelectList = new ArrayList<>();
        // 回调接口，包含以下方法：
        // onStart()：选图或者拍照之前的回调，比如弹出loading框
        // onFinish()：选图或者拍照完成后的回调，比如dismiss loading框
        // onSuccess(List<String> photoList)：选图或者拍照成功后的回调
        // onCancel：用户取消选图或者取消拍照后的回调，比如dismiss loading框，
        IHandlerCallBack iHandlerCallBack = new IHandlerCallBack() {
            /**
             * 开始加载
             */
            @Override
            public void onStart() {
                LogUtils.i("----------------- 选图开始 -----------------",TAG);
            }

            /**
             * @param photoList 选择图片后的集合
             */
            @Override
            public void onSuccess(List<String> photoList) {

                // Single select means only the first path is used.
                String filePath = photoList.get(0);
                boolean isCompress = false;

                BitmapFactory.Options options = new BitmapFactory.Options();
                //不去真的解析图片，只是获取图片的宽高
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(filePath, options);

                int imageHeight = options.outHeight;
                int imageWidth = options.outWidth;
                LogUtil.i(TAG,"图片宽高============"+imageHeight+" "+imageWidth);
                int imageRatio = imageHeight / imageWidth;

                String fileType = ImgUtils.getFileType(filePath);

                boolean isGif =  "gif".equals(fileType);
                boolean isSize = imageHeight>4096;
                boolean isRatio = imageRatio>2;
                boolean isWidth = imageWidth<1280;

                // The same size and ratio rules as in selectImage decide the path.
                if (isGif){
                    // A GIF replaces the slot as picked, with no compression.
                    mAdapter.updateData(filePath,position);
                }else {
                    if (isSize&&isRatio&&isWidth){
                        isCompress = true;
                    }else {
                        isCompress = false;
                    }
                    if (isCompress){
                        // Flag 1 plus position makes mHandler call updateData for this slot once
                        // the background compression finishes.
                        compressImages(photoList.get(0), 1, position);
                    }else {
                        Tiny.FileCompressOptions options1 = new Tiny.FileCompressOptions();
                        // The Tiny output path replaces the photo only when isSuccess is
                        // true.
                        Tiny.getInstance().source(photoList.get(0)).asFile().withOptions(options1).compress((isSuccess, outfile) -> {
                            if (isSuccess && outfile != null) {
                                mAdapter.updateData(outfile,position);
                            }
                        });
                    }
                }

            }

            /**
             * 用户取消了操作
             */
            @Override
            public void onCancel() {
                LogUtils.i("用户已取消",TAG);
            }

            /**
             * 结束loading
             */
            @Override
            public void onFinish() {
                LogUtils.i("----------------- 选图结束 -----------------",TAG);

            }

            @Override
            public void onError() {
                LogUtils.e("----------------- 选图异常 -----------------",TAG);

            }


        };

        GalleryConfig galleryConfig2;
        // Single select with no crop; the camera entry stays available.
        galleryConfig2 = new GalleryConfig.Builder()
                .imageLoader(new GlideImageLoader())    // ImageLoader 加载框架
                .iHandlerCallBack(iHandlerCallBack) // 监听接口
                .provider("com.cydevan.tianshuaicampus.fileprovider")   // provider
                .pathList(imgSelectList)
                .multiSelect(false)   // 单选
                .crop(false)                 // 不裁剪
                .isShowCamera(true)
                .filePath("/CydeVan/Pictures")          // 图片存放路径
                .build();

        GalleryPick.getInstance().setGalleryConfig(galleryConfig2).open(this);
    }

    @Override
    protected void onDestroy() {
        // ExecutorService.shutdown accepts no new tasks but lets compressions already queued run
        // to completion.
        super.onDestroy();
        //退出时关闭压缩线程池
        mCachedThreadPool.shutdown();
    }

}
