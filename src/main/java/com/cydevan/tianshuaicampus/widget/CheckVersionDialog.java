/*
 * An update-prompt dialog that shows a version name and scrollable release notes, with three
 * buttons that report back through the nested OnClickListener. setVersionName and setContent only
 * store text; initView copies it into the views during onCreate. For that reason they must be
 * called before the dialog is first shown, and later calls do not change the displayed text.
 * Neither an outside tap nor any button dismisses the dialog; the listener receives the dialog so
 * that it can dismiss it.
 */
package com.cydevan.tianshuaicampus.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StyleRes;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import cn.bingoogolapple.bgabanner.BGAOnNoDoubleClickListener;

import com.cydevan.tianshuaicampus.R;

public class CheckVersionDialog extends Dialog {

    /**
     * update is true for both update buttons and false for cancel; viewId tells the two update
     * buttons apart.
     */
    public interface OnClickListener {
        void onClick(Dialog dialog, boolean update, int viewId);
    }

    /**
     * Set only by the three-argument constructor; with the other constructors it stays null and
     * the buttons report nothing.
     */
    private OnClickListener mListener;
    private String versionName;
    private String content;
    private TextView mTvVersionName;
    private TextView mTvUpdateContent;
    private Button mBtnUpdateNow;
    private Button mBtnUpdateBackground;
    private Button mBtnCancel;
    private Context mContext;


    public CheckVersionDialog(@NonNull Context context) {
        super(context);
        // Kept so initView can load the update_dialog_title format string.
        this.mContext = context;
    }

    public CheckVersionDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
        this.mContext = context;
    }

    public CheckVersionDialog(Context context, int themeResId,
                              OnClickListener listener) {
        super(context, themeResId);
        this.mContext = context;
        this.mListener = listener;
    }

    protected CheckVersionDialog(@NonNull Context context, boolean cancelable,
                                 @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.mContext = context;
    }

    /**
     * 设置更新版本名称
     */
    public CheckVersionDialog setVersionName(String name) {
        this.versionName = name;
        return this;
    }

    /**
     * 设置更新内容
     */
    public CheckVersionDialog setContent(String content) {
        this.content = content;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onCreate runs once, before the first show, so the views exist only from then on.
        setContentView(R.layout.dialog_check_version);
        // Taps outside the dialog do not dismiss it; the user must choose a button.
        setCanceledOnTouchOutside(false);
        initView();
    }

    private void initView() {
        mTvVersionName = findViewById(R.id.tv_version_name);
        mTvUpdateContent = findViewById(R.id.tv_update_content);
        mBtnUpdateNow = findViewById(R.id.btn_update_now);
        mBtnUpdateBackground = findViewById(R.id.btn_update_background);
        mBtnCancel = findViewById(R.id.btn_cancel);

        //设置TextView可滚动
        mTvUpdateContent.setMovementMethod(ScrollingMovementMethod.getInstance());
        mBtnUpdateNow.setOnClickListener(new BGAOnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if (null!=mListener) {
                    mListener.onClick(CheckVersionDialog.this, true, v.getId());
                }
            }
        });
        mBtnUpdateBackground.setOnClickListener(new BGAOnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if (null!=mListener) {
                    // Also reports update as true; only v.getId() distinguishes this button from
                    // update-now.
                    mListener.onClick(CheckVersionDialog.this, true, v.getId());
                }
            }
        });
        mBtnCancel.setOnClickListener(new BGAOnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if (null!=mListener) {
                    mListener.onClick(CheckVersionDialog.this, false, v.getId());
                }
            }
        });
        // With a null or empty name, the title keeps the text from the layout; otherwise the name
        // is placed into the update_dialog_title format.
        if (!TextUtils.isEmpty(versionName)) {
            mTvVersionName.setText(String.format(mContext.getString(R.string.update_dialog_title),
                    versionName));
        }
        // Null or empty content keeps the layout's text. Long content scrolls within the TextView
        // because of ScrollingMovementMethod.
        if (!TextUtils.isEmpty(content)) {
            mTvUpdateContent.setText(content);
        }
    }

}
