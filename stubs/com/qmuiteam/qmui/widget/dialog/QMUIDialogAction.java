/* Stand-in for QMUIDialogAction (com.qmuiteam.qmui): a dialog button's text and its listener. */
package com.qmuiteam.qmui.widget.dialog;

public class QMUIDialogAction {
    public interface ActionListener {
        void onClick(QMUIDialog dialog, int index);
    }

    final CharSequence mText;
    final ActionListener mListener;

    public QMUIDialogAction(CharSequence text, ActionListener listener) {
        mText = text;
        mListener = listener;
    }
}
