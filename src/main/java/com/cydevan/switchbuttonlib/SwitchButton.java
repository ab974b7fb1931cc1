/*
 * A custom view that draws its track and thumb from mOpened alone. setOpened repaints only on a
 * change, and performClick flips the state before the listener runs. onMeasure uses a 48 by 28 dp
 * default size.
 */
package com.cydevan.switchbuttonlib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 开关按钮: a rounded track with a round thumb, blue and thumb right when opened. A click flips
 * the state first, so the click listener already reads the new state through isOpened().
 */
public class SwitchButton extends View {

    private static final int COLOR_ON = 0xFF339EF0;
    private static final int COLOR_OFF = 0xFFE5E5E5;
    private static final int COLOR_THUMB = 0xFFFFFFFF;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mTrack = new RectF();
    private boolean mOpened;

    public SwitchButton(Context context) {
        this(context, null);
    }

    public SwitchButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwitchButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setClickable(true);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        // resolveSize keeps the dp default unless the spec is exact or smaller; at density 3 the
        // default is 144 by 84 px.
        int width = resolveSize((int) (48 * density), widthMeasureSpec);
        int height = resolveSize((int) (28 * density), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth() - getPaddingLeft() - getPaddingRight();
        float h = getHeight() - getPaddingTop() - getPaddingBottom();
        float radius = h / 2;
        mTrack.set(getPaddingLeft(), getPaddingTop(), getPaddingLeft() + w, getPaddingTop() + h);
        mPaint.setColor(mOpened ? COLOR_ON : COLOR_OFF);
        canvas.drawRoundRect(mTrack, radius, radius, mPaint);
        // The thumb is the end-cap radius less 8% of the height; for h = 84 that is 42 − 6.72 =
        // 35.28 px.
        float inset = h * 0.08f;
        // The thumb centre sits one radius in from the right or left end, so it fills the rounded
        // cap.
        float cx = mOpened ? mTrack.right - radius : mTrack.left + radius;
        mPaint.setColor(COLOR_THUMB);
        canvas.drawCircle(cx, mTrack.centerY(), radius - inset, mPaint);
    }

    @Override
    public boolean performClick() {
        // Flipping before super.performClick lets the click listener read the new state.
        setOpened(!mOpened);
        return super.performClick();
    }

    public boolean isOpened() {
        return mOpened;
    }

    public void setOpened(boolean opened) {
        if (mOpened != opened) {
            mOpened = opened;
            invalidate();
        }
    }
}
