/*
 * A quantity stepper: a LinearLayout inflated from view_amount with a minus button, a count label
 * and a plus button. Clicks keep mAmount between 1 and mMaxAmount and report the value to the
 * listener; with no listener set, clicks change nothing. setMaxAmount resets the count and brings
 * the label in line with it, since the label first shows 0 while mAmount starts at 1. Button
 * width, label width and text size come from the AmountView styleable attributes.
 */
package com.cydevan.tianshuaicampus.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cydevan.tianshuaicampus.R;

/**
 * @describe 商品增减数量
 **/
public class AmountView extends LinearLayout {
    /**
     * Current count; the buttons move it by one within the range 1..mMaxAmount.
     */
    private int mAmount = 1;
    /**
     * Upper bound for the plus button. A value of 0 or less makes setMaxAmount reset the count to
     * 0.
     */
    private int mMaxAmount = 1;
    private TextView btnAdd;
    private TextView btnSub;
    private TextView tvAmount;
    private OnAmountChangeListener mOnAmountChangeListener;

    /**
     * Only the attribute constructor inflates the layout and binds the buttons; a view built here
     * has no child views.
     */
    public AmountView(Context context) {
        super(context);
    }

    public AmountView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_amount, this);
        tvAmount = findViewById(R.id.tv_amount);
        btnAdd = findViewById(R.id.btn_amount_add);
        btnSub = findViewById(R.id.btn_amount_sub);
        btnAdd.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a listener, a click neither changes the count nor updates the label.
                if (null!=mOnAmountChangeListener) {
                    // At the maximum the count stays the same, but the listener is still called.
                    // For example, with max 3 and amount 3, onAmountChange(3) fires again.
                    if (mAmount < mMaxAmount) {
                        mAmount++;
                        tvAmount.setText(String.valueOf(mAmount));
                        // Each successful step turns the button gray; nothing in this class
                        // restores its earlier background.
                        btnAdd.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.grayEEEEEE));
                    }
                    mOnAmountChangeListener.onAmountChange(mAmount);
                }
            }
        });
        btnSub.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null!=mOnAmountChangeListener) {
                    // The floor is 1, not 0. After setMaxAmount(0) the count is 0, and neither
                    // button changes it.
                    if (mAmount > 1) {
                        mAmount--;
                        tvAmount.setText(String.valueOf(mAmount));
                        btnSub.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.grayEEEEEE));
                    }
                    mOnAmountChangeListener.onAmountChange(mAmount);
                }
            }
        });
        // The attrs are read after the click listeners are set, and only affect sizes.
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.AmountView);
        // 按钮宽度
        int btnWidth = typedArray.getDimensionPixelSize(
                R.styleable.AmountView_btnWidth,
                LayoutParams.WRAP_CONTENT
        );
        // 数量文本宽度
        int tvWidth = typedArray.getDimensionPixelSize(
                R.styleable.AmountView_tvWidth,
                80
        );
        // 数量文字大小
        int textSize = typedArray.getDimensionPixelSize(
                R.styleable.AmountView_tvTextSize,
                0
        );
        // Recycled once all three values are read; the TypedArray must not be used after this.
        typedArray.recycle();

        // One LayoutParams instance is shared by both buttons. A missing btnWidth falls back to
        // WRAP_CONTENT, and a missing tvWidth falls back to 80 pixels, not dp.
        LayoutParams btnLaParams = new LayoutParams(btnWidth, LayoutParams.MATCH_PARENT);
        btnSub.setLayoutParams(btnLaParams);
        btnAdd.setLayoutParams(btnLaParams);
        tvAmount.setLayoutParams(new LayoutParams(tvWidth, LayoutParams.MATCH_PARENT));
        // 0 means tvTextSize was not set, so the text size from the layout is kept.
        if (0!=textSize) {
            tvAmount.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        }
        // The label shows 0 until setMaxAmount runs, even though mAmount is 1.
        tvAmount.setText("0");
    }

    public int getAmount() {
        return mAmount;
    }

    /**
     * Sets the field only: there is no range check, no label update and no listener call.
     */
    public void setAmount(int amount) {
        mAmount = amount;
    }

    public int getMaxAmount() {
        return mMaxAmount;
    }

    /**
     * For example, setMaxAmount(5) sets the count to 1, calls the listener with 1 and shows "1";
     * setMaxAmount(0) sets the count to 0 and shows "0".
     */
    public void setMaxAmount(int maxAmount) {
        mMaxAmount = maxAmount;
        if (mMaxAmount > 0) {
            mAmount = 1;
        }
        else {
            mAmount = 0;
        }
        if (null!=mOnAmountChangeListener) {
            mOnAmountChangeListener.onAmountChange(mAmount);
        }
        tvAmount.setText(String.valueOf(mAmount));
    }

    public void setOnAmountChangeListener(OnAmountChangeListener onAmountChangeListener) {
        mOnAmountChangeListener = onAmountChangeListener;
    }

    public interface OnAmountChangeListener {
        void onAmountChange(int amount);
    }

}
