/*
 * A ClickableSpan for use in spanned text: it stores a click listener and a Context, hands each
 * tap on its text to that listener, and when drawn resolves its color from resources through the
 * Context.
 */
package com.cydevan.tianshuaicampus.login;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.cydevan.tianshuaicampus.R;

/**
 * 可点击的“服务条款”: drawn in the main blue without underline; a tap goes to the listener.
 */
public class TermsOfServiceClickable extends ClickableSpan {

    private final View.OnClickListener mListener;
    private final Context mContext;

    public TermsOfServiceClickable(View.OnClickListener listener, Context context) {
        mListener = listener;
        mContext = context;
    }

    @Override
    public void onClick(@NonNull View widget) {
        mListener.onClick(widget);
    }

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        ds.setColor(ContextCompat.getColor(mContext, R.color.blueMain339EF0));
        // The override does not call ClickableSpan's default styling, which would apply the link
        // color and an underline; the underline is cleared here explicitly.
        ds.setUnderlineText(false);
    }
}
