/*
 * Stand-in for TEditText (com.xsm.library): an EditText that inserts objects as "rule text rule "
 * (e.g. "#topic# ") at the cursor, highlighted, and reports the objects still in its text.
 */
package com.xsm.library;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;

import java.util.ArrayList;
import java.util.List;

public class TEditText extends AppCompatEditText {
    private final List<TObject> mObjects = new ArrayList<>();

    public TEditText(Context context) {
        super(context);
    }

    public TEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setObject(TObject object) {
        String token = object.getObjectRule() + object.getObjectText() + object.getObjectRule();
        Editable text = getText();
        int start = getSelectionStart() < 0 ? text.length() : getSelectionStart();
        text.insert(start, token + " ");
        text.setSpan(new ForegroundColorSpan(0xFF339EF0), start, start + token.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mObjects.add(object);
    }

    /** 文本里仍然存在的对象 */
    public List<TObject> getObjects() {
        List<TObject> present = new ArrayList<>();
        String text = getText().toString();
        for (TObject object : mObjects) {
            if (text.contains(object.getObjectRule() + object.getObjectText() + object.getObjectRule())) {
                present.add(object);
            }
        }
        return present;
    }
}
