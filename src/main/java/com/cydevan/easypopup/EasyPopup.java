package com.cydevan.easypopup;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * A PopupWindow built from a layout with a chained setup, shown relative to an anchor view:
 * <pre>
 * new EasyPopup(context).setContentView(R.layout.x).setFocusAndOutsideEnable(true).createPopup();
 * popup.showAtAnchorView(anchor, VERTICAL_BELOW, HORIZONTAL_ALIGN_RIGHT, x, y);
 * </pre>
 */
public class EasyPopup {

    /** Vertical placement relative to the anchor. */
    public static final int VERTICAL_CENTER = 0;
    public static final int VERTICAL_ABOVE = 1;
    public static final int VERTICAL_BELOW = 2;
    public static final int VERTICAL_ALIGN_TOP = 3;
    public static final int VERTICAL_ALIGN_BOTTOM = 4;
    /** Horizontal placement relative to the anchor. */
    public static final int HORIZONTAL_CENTER = 0;
    public static final int HORIZONTAL_LEFT = 1;
    public static final int HORIZONTAL_RIGHT = 2;
    public static final int HORIZONTAL_ALIGN_LEFT = 3;
    public static final int HORIZONTAL_ALIGN_RIGHT = 4;

    private static final float DIM_ALPHA = 0.7f;

    private final Context mContext;
    private PopupWindow mPopupWindow;
    private View mContentView;
    private int mLayoutId;
    private int mAnimationStyle;
    private boolean mFocusAndOutsideEnable;
    private boolean mBackgroundDimEnable;

    public EasyPopup(Context context) {
        mContext = context;
    }

    public EasyPopup setContentView(int layoutId) {
        mLayoutId = layoutId;
        return this;
    }

    public EasyPopup setAnimationStyle(int animationStyle) {
        mAnimationStyle = animationStyle;
        return this;
    }

    /**
     * Whether the popup takes focus and closes on a touch outside or on back.
     */
    public EasyPopup setFocusAndOutsideEnable(boolean enable) {
        mFocusAndOutsideEnable = enable;
        return this;
    }

    /**
     * Whether the activity behind is dimmed while the popup shows.
     */
    public EasyPopup setBackgroundDimEnable(boolean enable) {
        mBackgroundDimEnable = enable;
        return this;
    }

    /**
     * Inflates the layout and builds the window; call it after the setters and before
     * getContentView or showing.
     */
    public EasyPopup createPopup() {
        mContentView = LayoutInflater.from(mContext).inflate(mLayoutId, null);
        mPopupWindow = new PopupWindow(mContentView, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        if (mAnimationStyle != 0) {
            mPopupWindow.setAnimationStyle(mAnimationStyle);
        }
        mPopupWindow.setFocusable(mFocusAndOutsideEnable);
        mPopupWindow.setOutsideTouchable(mFocusAndOutsideEnable);
        // A background is needed for outside touches to dismiss the window.
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(0));
        mPopupWindow.setOnDismissListener(() -> setDim(1f));
        // Measured now so placement can use the size before the first show.
        mContentView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        return this;
    }

    public View getContentView() {
        return mContentView;
    }

    public boolean isShowing() {
        return mPopupWindow != null && mPopupWindow.isShowing();
    }

    public void dismiss() {
        if (mPopupWindow != null) {
            mPopupWindow.dismiss();
        }
    }

    /**
     * Shows the popup placed by the two gravities relative to anchor, then moved by x and y px.
     */
    public void showAtAnchorView(View anchor, int vertGravity, int horizGravity, int x, int y) {
        int width = mContentView.getMeasuredWidth();
        int height = mContentView.getMeasuredHeight();
        switch (vertGravity) {
            case VERTICAL_ABOVE:
                y -= height + anchor.getHeight();
                break;
            case VERTICAL_ALIGN_TOP:
                y -= anchor.getHeight();
                break;
            case VERTICAL_CENTER:
                y -= anchor.getHeight() / 2 + height / 2;
                break;
            case VERTICAL_ALIGN_BOTTOM:
                y -= height;
                break;
            case VERTICAL_BELOW:
            default:
                break;
        }
        switch (horizGravity) {
            case HORIZONTAL_LEFT:
                x -= width;
                break;
            case HORIZONTAL_RIGHT:
                x += anchor.getWidth();
                break;
            case HORIZONTAL_CENTER:
                x += anchor.getWidth() / 2 - width / 2;
                break;
            case HORIZONTAL_ALIGN_RIGHT:
                x += anchor.getWidth() - width;
                break;
            case HORIZONTAL_ALIGN_LEFT:
            default:
                break;
        }
        // showAsDropDown places the popup's top-left at the anchor's bottom-left plus the offsets.
        mPopupWindow.showAsDropDown(anchor, x, y, Gravity.NO_GRAVITY);
        if (mBackgroundDimEnable) {
            setDim(DIM_ALPHA);
        }
    }

    private void setDim(float alpha) {
        Activity activity = findActivity(mContext);
        if (activity == null) {
            return;
        }
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        params.alpha = alpha;
        activity.getWindow().setAttributes(params);
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
