/*
 * Draws 27 labels in equal-height cells that fill the padded height, and maps a touch back to a
 * cell by dividing its y offset by that cell height. onDraw and onTouchEvent share mTouchIndex: a
 * touch sets it, redraws and tells the listener, while setTouchIndex sets it without telling
 * anyone. onDraw paints only that label in the selected color. The highlight stays after the
 * finger lifts, until another touch or setTouchIndex changes it.
 */
package com.cydevan.tianshuaicampus.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 字母导航条: "#" and A-Z stacked evenly from top to bottom. Touching or sliding over a letter
 * highlights it and reports it to the listener; setTouchIndex highlights a letter from outside,
 * e.g. the first letter of the list's top row, without reporting it.
 */
public class SideLitterBarView extends View {

    /**
     * A label's index here is both its drawing position from the top and the value kept in
     * mTouchIndex.
     */
    private static final String[] WORDS = {"#", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K",
            "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};
    private static final int COLOR_NORMAL = 0xFF666666;
    private static final int COLOR_SELECTED = 0xFF339EF0;

    /**
     * One paint serves every label; onDraw changes its color before each drawText.
     */
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Highlighted letter, -1 for none
     */
    private int mTouchIndex = -1;
    private onWordsChangeListener mListener;

    public SideLitterBarView(Context context) {
        this(context, null);
    }

    public SideLitterBarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SideLitterBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPaint.setTextAlign(Paint.Align.CENTER);
        // 12sp: scaledDensity makes the labels follow the user's font size setting.
        mPaint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cellHeight = cellHeight();
        Paint.FontMetrics fm = mPaint.getFontMetrics();
        // This baseline centres the glyphs in a cell, since fm.top is negative. For example, a
        // 30px cell with top -20 and bottom 5 gives (30 - 5 + 20) / 2 = 22.5, so the glyph box
        // spans 2.5 to 27.5.
        float baselineOffset = (cellHeight - fm.bottom - fm.top) / 2;
        float x = getWidth() / 2f;
        for (int i = 0; i < WORDS.length; i++) {
            mPaint.setColor(i == mTouchIndex ? COLOR_SELECTED : COLOR_NORMAL);
            canvas.drawText(WORDS[i], x, getPaddingTop() + i * cellHeight + baselineOffset, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // The cast truncates. With top padding 10 and 20px cells, y = 130 gives 6, which
                // is "F"; a touch below the last cell gives 27 or more and fails the range check.
                int index = (int) ((event.getY() - getPaddingTop()) / cellHeight());
                // A slide reports only letter changes; a new touch always reports.
                boolean changed = index != mTouchIndex || event.getAction() == MotionEvent.ACTION_DOWN;
                if (index >= 0 && index < WORDS.length && changed) {
                    mTouchIndex = index;
                    invalidate();
                    if (mListener != null) {
                        mListener.wordsChange(WORDS[index]);
                    }
                }
                // Consuming every action keeps the MOVE and UP events of the gesture coming to
                // this view.
                return true;
            case MotionEvent.ACTION_UP:
                // Reports the finished gesture as a click, so click listeners and accessibility
                // services see it.
                performClick();
                return true;
            default:
                return true;
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    private float cellHeight() {
        // The padded height split evenly: a 560px view with 10px padding on each side gives 540 /
        // 27 = 20px per cell. The result is 0 before layout.
        return (getHeight() - getPaddingTop() - getPaddingBottom()) / (float) WORDS.length;
    }

    /**
     * Highlights word; a word not on the bar clears the highlight.
     */
    public void setTouchIndex(String word) {
        int index = -1;
        for (int i = 0; i < WORDS.length; i++) {
            if (WORDS[i].equals(word)) {
                index = i;
                break;
            }
        }
        // A null word matches nothing through equals, so it also clears the highlight.
        // Invalidating only on a change keeps repeated calls with the same letter from redrawing.
        if (index != mTouchIndex) {
            mTouchIndex = index;
            invalidate();
        }
    }

    public void setListener(onWordsChangeListener listener) {
        mListener = listener;
    }

    public interface onWordsChangeListener {
        void wordsChange(String words);
    }
}
