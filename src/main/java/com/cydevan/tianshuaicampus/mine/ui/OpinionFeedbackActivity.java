/*
 * Collects a feedback text, up to four photos and a contact, and submits them through
 * OpinionInfoPresenter. The presenter reports back through onRequestSuccess or onRequestFailed.
 * The photo paths live in the adapter's list, which drives the four-column grid, the "n/4" counter
 * and the paths that are submitted. Tapping the slot right after the last photo checks storage
 * permission and opens a multi-select picker, while tapping an existing photo opens a
 * single-select picker that replaces it. Each picked image is compressed with Tiny before its
 * output path enters the adapter.
 */
package com.cydevan.tianshuaicampus.mine.ui;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;

import com.cydevan.gallerypic.config.GalleryConfig;
import com.cydevan.gallerypic.config.GalleryPick;
import com.cydevan.gallerypic.inter.IHandlerCallBack;
import com.cydevan.tianshuaicampus.R;
import com.cydevan.tianshuaicampus.beas.BaseActivity;
import com.cydevan.tianshuaicampus.mine.adapter.OpinionFeedbackSelectPhotoAdapter;
import com.cydevan.tianshuaicampus.mine.entity.EditUserInfoBean;
import com.cydevan.tianshuaicampus.mine.presenter.OpinionInfoPresenter;
import com.cydevan.tianshuaicampus.mine.view.OpinionInfoViewImpl;
import com.cydevan.tianshuaicampus.utils.LogUtils;
import com.cydevan.tianshuaicampus.utils.SPUtils;
import com.cydevan.tianshuaicampus.widget.GlideImageLoader;
import com.zxy.tiny.Tiny;
import com.zxy.tiny.callback.FileBatchCallback;
import com.zxy.tiny.callback.FileCallback;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 意见反馈
 */

public class OpinionFeedbackActivity extends BaseActivity implements OpinionInfoViewImpl{

    private static final String TAG = "OpinionFeedbackActivity";
    @BindView(R.id.iv_back)
    ImageButton mIvBack;
    @BindView(R.id.et_feedback_problem)
    EditText mEtFeedbackProblem;
    @BindView(R.id.tv_input_text_num)
    TextView mTvInputTextNum;
    @BindView(R.id.tv_photo_num)
    TextView mTvPhotoNum;
    @BindView(R.id.rv_select_photo)
    RecyclerView mRvSelectPhoto;
    @BindView(R.id.et_contact)
    EditText mEtContact;
    @BindView(R.id.tv_submit_btn)
    TextView mTvSubmitBtn;
    /**
     * Holds the selected photo paths; its list feeds the counter, the grid and the submission.
     */
    private OpinionFeedbackSelectPhotoAdapter mAdapter;
    private OpinionInfoPresenter mPresenter;

    @Override
    protected void init(Bundle savedInstanceState) {
        // Order matters: initListener uses mAdapter, which initRecyclerView creates; the presenter
        // is only needed once submit is clicked.
        initRecyclerView();
        initListener();
        initPresenter();
    }

    private void initListener() {
        mIvBack.setOnClickListener(view -> finish());
        mTvSubmitBtn.setOnClickListener(view -> {
            // Reads the stored user id; null is passed on to the presenter when none is stored.
            String uid = SPUtils.getString(mContext, "uid", null);
            String feedbackProblev = mEtFeedbackProblem.getText().toString().trim();
            String contact = mEtContact.getText().toString();
            List<String> photos = mAdapter.getList();
            // Needs at least 11 characters after trimming; a text of exactly 10 is rejected.
            if (feedbackProblev.length() <= 10) {
                showShortText("请输入10个字以上");
            } else {
                mPresenter.setOpinionInfo(uid, feedbackProblev, photos, contact);
            }
        });
        mAdapter.setOnItemClickListener(new OpinionFeedbackSelectPhotoAdapter.OnItemClickListener() {
            @Override
            public void onImageClickListener(View view, int position) {
                // With four photos there is no add slot, so any tap replaces. Below four, the
                // position equal to the count is the add slot. Example: with 2 photos, tapping
                // position 2 starts adding, and tapping 0 or 1 replaces that photo.
                int size = mAdapter.getList().size();
                if (size >= 4) {
                    updateImage(position);
                } else if (position == size) {
                    checkSelfPermission();
                } else {
                    updateImage(position);
                }
            }

            @SuppressLint("DefaultLocale")
            @Override
            public void onImageDeleteClickListener(View view, int position) {
                mAdapter.removeData(position);
                int size = mAdapter.getList().size();
                // The counter shows the count after removal, e.g. 3 photos minus one gives "2/4".
                mTvPhotoNum.setText(String.format("%d/4", size));
                LogUtils.i(mAdapter.getList().toString(), TAG);
            }
        });
        mEtFeedbackProblem.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Shows the typed length out of 200, e.g. "57/200", counted before any trimming.
                mTvInputTextNum.setText(MessageFormat.format("{0}/200", editable.length()));
            }
        });
    }

    private void initPresenter() {
        mPresenter = new OpinionInfoPresenter(this);
    }

    private void initRecyclerView() {
        mAdapter = new OpinionFeedbackSelectPhotoAdapter(mContext);
        mRvSelectPhoto.setAdapter(mAdapter);
        // Four columns, matching the four-photo limit.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 4);
        mRvSelectPhoto.setNestedScrollingEnabled(false);
        mRvSelectPhoto.setLayoutManager(gridLayoutManager);

        mRvSelectPhoto.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // Leaves a 10 pixel gap on every side of each cell.
                outRect.set(10,10,10,10);
            }
        });
        mRvSelectPhoto.setItemAnimator(new DefaultItemAnimator());
    }

    /**
     * 选择图片
     */
    private void selectImage() {
        // How many more photos the picker may return, e.g. 1 already held allows up to 3.
        int i = 4 - mAdapter.getList().size();
        ArrayList<String> list = new ArrayList<>();
        IHandlerCallBack iHandlerCallBack = new IHandlerCallBack() {
            @Override
            public void onStart() {
                LogUtils.i("----------------- 选图开始 -----------------", TAG);
            }

            @Override
            public void onSuccess(List<String> photoList) {
                String[] images = photoList.toArray(new String[photoList.size()]);
                Tiny.FileCompressOptions options = new Tiny.FileCompressOptions();
                Tiny.getInstance().source(images).batchAsFile().withOptions(options).batchCompress(new FileBatchCallback() {
                    @SuppressLint("DefaultLocale")
                    @Override
                    public void callback(boolean isSuccess, String[] outfile) {
                        List<String> strings = Arrays.asList(outfile);
                        for (int i = 0; i < strings.size(); i++) {
                            // Skips images for which Tiny gave no output path; these leave the
                            // counter unchanged.
                            if (strings.get(i) == null) {
                                continue;
                            }
                            int size = mAdapter.getList().size();
                            // Below three photos the path goes through addData with the current
                            // count as the position; from three on it goes through appendData.
                            if (size < 3) {
                                mAdapter.addData(size, strings.get(i));
                            } else  {
                                mAdapter.appendData(strings.get(i));
                            }
                            // size was read before adding, so size + 1 is the new count, e.g. 2
                            // held becomes "3/4".
                            mTvPhotoNum.setText(String.format("%d/4", size + 1));
                        }
                        LogUtils.d(mAdapter.getList().toString(), TAG);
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
        GalleryConfig config = new GalleryConfig.Builder()
                .imageLoader(new GlideImageLoader())
                .iHandlerCallBack(iHandlerCallBack)
                .provider("com.cydevan.tianshuaicampus.fileprovider")
                .pathList(list)
                .multiSelect(true, i)
                .crop(false)
                .isShowCamera(true)
                .filePath("/CydeVan/Pictures").build();
        // Opens the picker from this activity; its results arrive in the callback above.
        GalleryPick.getInstance().setGalleryConfig(config).open(this);
    }

    private void checkSelfPermission() {
        // Storage permission gates the picker; when it is already granted, the picker opens at
        // once.
        int permission = ContextCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (permission != PackageManager.PERMISSION_GRANTED) {
            LogUtils.i("需要授权", TAG);
            // True after an earlier denial; then a toast points the user to system settings and no
            // request is made.
            boolean b = ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (b) {
                LogUtils.i("拒绝过了", TAG);
                showShortText("请在 设置-应用管理 中开启此应用的储存授权。");
            }else {
                LogUtils.i("进行授权", TAG);
                // Request code 100 is matched again in onRequestPermissionsResult.
                ActivityCompat.requestPermissions(OpinionFeedbackActivity.this,
                        new String[]{ Manifest.permission.WRITE_EXTERNAL_STORAGE }, 100);
            }
        } else {
            LogUtils.i("不需要授权", TAG);
            selectImage();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Moves on to the picker only when the first result for code 100 is granted; a denial ends
        // here without a message.
        if (requestCode == 100 && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            selectImage();
        }
    }

    /**
     * 修改图片
     * @param i 修改的图片位置
     */
    private void updateImage(int i) {
        ArrayList<String> list = new ArrayList<>();
        IHandlerCallBack iHandlerCallBack = new IHandlerCallBack() {
            @Override
            public void onStart() {
                LogUtils.i("----------------- 选图开始 -----------------", TAG);
            }

            @Override
            public void onSuccess(List<String> photoList) {
                // Single-select mode, so only the first returned path is used.
                String path = photoList.get(0);
               Tiny.FileCompressOptions options = new Tiny.FileCompressOptions();
                Tiny.getInstance().source(path).asFile().withOptions(options).compress(new FileCallback() {
                    @Override
                    public void callback(boolean isSuccess, String outfile) {
                        // If compression fails, the old photo stays; the counter is not touched
                        // because the count does not change.
                        if (isSuccess && outfile != null) {
                            mAdapter.updateData(outfile, i);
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
        GalleryConfig config = new GalleryConfig.Builder()
                .imageLoader(new GlideImageLoader())
                .iHandlerCallBack(iHandlerCallBack)
                .provider("com.cydevan.tianshuaicampus.fileprovider")
                .pathList(list)
                .multiSelect(false)
                .crop(false)
                .isShowCamera(true)
                .filePath("/CydeVan/Pictures").build();
        GalleryPick.getInstance().setGalleryConfig(config).open(OpinionFeedbackActivity.this);
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    /**
     * Opens the feedback screen without any extras.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, OpinionFeedbackActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onRequestSuccess(EditUserInfoBean data) {
        // Code 200 shows a success toast and closes the screen, 202 and 401 only show a toast, and
        // any other code does nothing.
        switch (data.getCode()) {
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
        }
    }

    @Override
    public void onRequestFailed(Throwable t) {
        // Network or parsing errors from the presenter show a generic toast and log the throwable.
        showShortText("请求异常");
        LogUtils.e(t, t.getMessage(), TAG);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_opinion_feedback;
    }
}
