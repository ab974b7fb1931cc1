/*
 * Stand-in for QMUIDialog (com.qmuiteam.qmui): a Dialog built in code by its message, edit-text and
 * menu builders. Action buttons show their text; a click calls the action's listener with the
 * dialog and the action's index. Menu items call their listener with the dialog and item index.
 */
package com.qmuiteam.qmui.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds its title, content and action bar from plain LinearLayout, TextView and Button views with
 * no QMUI skin, unlike QMUI's QMUIDialog, which styles them from its theme attributes.
 */
public class QMUIDialog extends Dialog {

    public QMUIDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    @SuppressWarnings("unchecked")
    public static abstract class Builder<T extends Builder<T>> {
        protected final Context mContext;
        private CharSequence mTitle;
        private boolean mCanceledOnTouchOutside = true;
        private final List<QMUIDialogAction> mActions = new ArrayList<>();

        Builder(Context context) {
            mContext = context;
        }

        public T setTitle(CharSequence title) {
            mTitle = title;
            return (T) this;
        }

        public T setCanceledOnTouchOutside(boolean cancel) {
            mCanceledOnTouchOutside = cancel;
            return (T) this;
        }

        public T addAction(CharSequence text, QMUIDialogAction.ActionListener listener) {
            mActions.add(new QMUIDialogAction(text, listener));
            return (T) this;
        }

        /** 子类在此加入正文 */
        abstract void onCreateContent(QMUIDialog dialog, LinearLayout parent);

        public QMUIDialog create() {
            QMUIDialog dialog = new QMUIDialog(mContext);
            int pad = (int) (16 * mContext.getResources().getDisplayMetrics().density);
            LinearLayout root = new LinearLayout(mContext);
            root.setOrientation(LinearLayout.VERTICAL);
            root.setPadding(pad, pad, pad, pad);
            if (mTitle != null) {
                TextView title = new TextView(mContext);
                title.setText(mTitle);
                title.setTextSize(18);
                root.addView(title);
            }
            onCreateContent(dialog, root);
            if (!mActions.isEmpty()) {
                LinearLayout bar = new LinearLayout(mContext);
                bar.setGravity(android.view.Gravity.END);
                for (int i = 0; i < mActions.size(); i++) {
                    final int index = i;
                    final QMUIDialogAction action = mActions.get(i);
                    Button button = new Button(mContext);
                    button.setText(action.mText);
                    button.setOnClickListener(v -> {
                        if (action.mListener != null) {
                            action.mListener.onClick(dialog, index);
                        }
                    });
                    bar.addView(button);
                }
                root.addView(bar);
            }
            dialog.setContentView(root);
            dialog.setCanceledOnTouchOutside(mCanceledOnTouchOutside);
            return dialog;
        }

        public QMUIDialog show() {
            QMUIDialog dialog = create();
            dialog.show();
            return dialog;
        }
    }

    public static class MessageDialogBuilder extends Builder<MessageDialogBuilder> {
        private CharSequence mMessage;

        public MessageDialogBuilder(Context context) {
            super(context);
        }

        public MessageDialogBuilder setMessage(CharSequence message) {
            mMessage = message;
            return this;
        }

        @Override
        void onCreateContent(QMUIDialog dialog, LinearLayout parent) {
            if (mMessage != null) {
                TextView message = new TextView(mContext);
                message.setText(mMessage);
                parent.addView(message);
            }
        }
    }

    public static class EditTextDialogBuilder extends Builder<EditTextDialogBuilder> {
        private final EditText mEditText;

        public EditTextDialogBuilder(Context context) {
            super(context);
            mEditText = new EditText(context);
        }

        public EditTextDialogBuilder setDefaultText(CharSequence text) {
            mEditText.setText(text);
            return this;
        }

        public EditTextDialogBuilder setPlaceholder(CharSequence hint) {
            mEditText.setHint(hint);
            return this;
        }

        public EditTextDialogBuilder setInputType(int inputType) {
            mEditText.setInputType(inputType);
            return this;
        }

        public EditText getEditText() {
            return mEditText;
        }

        @Override
        void onCreateContent(QMUIDialog dialog, LinearLayout parent) {
            if (mEditText.getParent() != null) {
                ((LinearLayout) mEditText.getParent()).removeView(mEditText);
            }
            parent.addView(mEditText);
        }
    }

    public static class MenuDialogBuilder extends Builder<MenuDialogBuilder> {
        private final List<CharSequence> mItems = new ArrayList<>();
        private DialogInterface.OnClickListener mListener;

        public MenuDialogBuilder(Context context) {
            super(context);
        }

        public MenuDialogBuilder addItems(CharSequence[] items, DialogInterface.OnClickListener listener) {
            for (CharSequence item : items) {
                mItems.add(item);
            }
            mListener = listener;
            return this;
        }

        @Override
        void onCreateContent(QMUIDialog dialog, LinearLayout parent) {
            int pad = (int) (12 * mContext.getResources().getDisplayMetrics().density);
            for (int i = 0; i < mItems.size(); i++) {
                final int which = i;
                TextView item = new TextView(mContext);
                item.setText(mItems.get(i));
                item.setPadding(0, pad, 0, pad);
                item.setOnClickListener(v -> {
                    if (mListener != null) {
                        mListener.onClick(dialog, which);
                    }
                });
                parent.addView(item);
            }
        }
    }
}
