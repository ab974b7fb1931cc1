/*
 * Handles the gallery picker's events for a new team avatar: lifecycle steps are only logged, and
 * onSuccess compresses the first picked image with Tiny and hands the output file to the owning
 * activity's presenter, together with the activity's owner and team ids.
 */
package com.cydevan.tianshuaicampus.im.ui;

import com.cydevan.gallerypic.inter.IHandlerCallBack;
import com.cydevan.tianshuaicampus.utils.LogUtils;
import com.zxy.tiny.Tiny;

import java.io.File;
import java.util.List;

class AvatarSelectCallback implements IHandlerCallBack {

    private static final String TAG = "TeamInfoActivity";

    final TeamInfoActivity activity;

    AvatarSelectCallback(TeamInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        LogUtils.i("----------------- 选图开始 -----------------", TAG);
    }

    @Override
    public void onSuccess(List<String> photoList) {
        // Only srcPath[0] is compressed, so this relies on at least one path; the picker is
        // configured for a single image.
        String[] srcPath = photoList.toArray(new String[photoList.size()]);
        Tiny.FileCompressOptions fileCompressOptions = new Tiny.FileCompressOptions();
        Tiny.getInstance().source(srcPath[0]).asFile().withOptions(fileCompressOptions).compress((isSuccess, outPath) -> {
            LogUtils.i("图片路径" + outPath, TAG);
            // A null outPath means compression produced no file, so a toast is shown and no upload
            // is made.
            if (outPath != null) {
                activity.mPresenter.updateTeamAvatar(activity.mOwnerId, new File(outPath), activity.mTid, activity.mNimTeamId);
            } else {
                activity.showShortText("图片路径为空");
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
}
