/* Stand-in for Android-PickerView's TimePickerBuilder (com.bigkoo.pickerview): collects the options of a TimePickerView. */
package com.bigkoo.pickerview.builder;

import android.content.Context;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;

public class TimePickerBuilder {
    private final Context mContext;
    private final OnTimeSelectListener mListener;
    private boolean[] mType = {true, true, true, false, false, false};

    public TimePickerBuilder(Context context, OnTimeSelectListener listener) {
        mContext = context;
        mListener = listener;
    }

    /** 年、月、日、时、分、秒是否可选 */
    public TimePickerBuilder setType(boolean[] type) {
        // The hour, minute and second flags change nothing, because this stub's picker has no time
        // columns, which the library's picker shows.
        mType = type;
        return this;
    }

    /** 这里总是以对话框显示 */
    public TimePickerBuilder isDialog(boolean isDialog) {
        return this;
    }

    public TimePickerView build() {
        return new TimePickerView(mContext, mType, mListener);
    }
}
