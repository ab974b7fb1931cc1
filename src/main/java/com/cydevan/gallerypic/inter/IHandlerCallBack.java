package com.cydevan.gallerypic.inter;

import java.util.List;

/**
 * 选图过程回调：onStart 与 onFinish 成对出现，选定后 onSuccess 收到图片路径。
 */
public interface IHandlerCallBack {

    void onStart();

    void onSuccess(List<String> photoList);

    void onCancel();

    void onFinish();

    void onError();
}
