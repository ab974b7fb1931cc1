/*
 * Stand-in for Android-PickerView's TimePickerView (com.bigkoo.pickerview): a Dialog with an
 * android.widget.DatePicker and cancel/confirm buttons. Confirm calls the OnTimeSelectListener with
 * the picked date; fields that setType leaves off (month, day) are reset to their first value.
 */
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class TimePickerView {
    private final Dialog mDialog;
    private final LinearLayout mContainer;
    private final DatePicker mDatePicker;

    public TimePickerView(Context context, boolean[] type, OnTimeSelectListener listener) {
        mDialog = new Dialog(context);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mContainer = new LinearLayout(context);
        mContainer.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.END);
        Button cancel = new Button(context);
        cancel.setText("取消");
        cancel.setOnClickListener(v -> mDialog.dismiss());
        Button confirm = new Button(context);
        confirm.setText("确定");
        bar.addView(cancel);
        bar.addView(confirm);
        mDatePicker = new DatePicker(context);
        mContainer.addView(bar);
        mContainer.addView(mDatePicker);
        confirm.setOnClickListener(v -> {
            Calendar c = Calendar.getInstance();
            c.clear();
            // The year is always read even when type[0] is false, and no hour, minute or second is
            // ever set, while the library's picker honours all six flags.
            c.set(mDatePicker.getYear(), type[1] ? mDatePicker.getMonth() : 0,
                    type[1] && type[2] ? mDatePicker.getDayOfMonth() : 1);
            if (listener != null) {
                listener.onTimeSelect(c.getTime(), v);
            }
            mDialog.dismiss();
        });
        FrameLayout root = new FrameLayout(context);
        root.addView(mContainer, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        mDialog.setContentView(root);
    }

    public Dialog getDialog() {
        return mDialog;
    }

    public ViewGroup getDialogContainerLayout() {
        return mContainer;
    }

    public void setDate(Calendar date) {
        mDatePicker.updateDate(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH));
    }

    public void setOnDismissListener(DialogInterface.OnDismissListener listener) {
        mDialog.setOnDismissListener(listener);
    }

    public void show() {
        mDialog.show();
    }
}
