/*
 * Stand-in for mricheditor's ActionImageView (com.even.mricheditor): a toolbar button for one
 * ActionType; command() runs it in the editor, and a style report tints it with the activated or
 * deactivated colour (colour resource ids).
 */
package com.even.mricheditor.ui;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

import com.even.mricheditor.ActionType;
import com.even.mricheditor.RichEditorAction;

public class ActionImageView extends AppCompatImageView {
    private ActionType mActionType;
    private RichEditorAction mRichEditorAction;
    private int mActivatedColor;
    private int mDeactivatedColor;

    public ActionImageView(Context context) {
        super(context);
    }

    public ActionImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setActionType(ActionType actionType) {
        mActionType = actionType;
    }

    public void setRichEditorAction(RichEditorAction richEditorAction) {
        mRichEditorAction = richEditorAction;
    }

    public void setActivatedColor(int colorRes) {
        mActivatedColor = colorRes;
    }

    public void setDeactivatedColor(int colorRes) {
        mDeactivatedColor = colorRes;
        setColorFilter(ContextCompat.getColor(getContext(), colorRes));
    }

    public void command() {
        if (mRichEditorAction != null && mActionType != null) {
            mRichEditorAction.command(mActionType);
        }
    }

    public void notifyFontStyleChange(ActionType type, String value) {
        boolean on = Boolean.parseBoolean(value);
        setActivated(on);
        int colorRes = on ? mActivatedColor : mDeactivatedColor;
        if (colorRes != 0) {
            setColorFilter(ContextCompat.getColor(getContext(), colorRes));
        }
    }
}
