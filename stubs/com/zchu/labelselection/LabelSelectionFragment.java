/*
 * Stand-in for labelselection's LabelSelectionFragment (com.zchu.labelselection): the channel
 * editor, built in code. "我的频道" shows the fixed default labels and the selected ones, "更多频道"
 * the unselected ones. Tapping an unselected label selects it; in edit mode (the 编辑 button or a
 * long press) tapping a selected label unselects it, and a selected label long pressed (drag) and
 * dropped on another selected one takes its place. After each change the host activity, as
 * OnEditFinishListener, gets the selected, unselected and default labels.
 */
package com.zchu.labelselection;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewCompat;
import android.view.DragEvent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public class LabelSelectionFragment extends Fragment {
    private static final int COLUMNS = 4;
    private ArrayList<Label> mSelected;
    private ArrayList<Label> mUnselected;
    private ArrayList<Label> mDefault;
    private boolean mEditing;
    private Label mDragging;
    private LinearLayout mSelectedGrid;
    private LinearLayout mUnselectedGrid;
    private TextView mEditButton;

    public static LabelSelectionFragment newInstance(ArrayList<Label> selectedLabels, ArrayList<Label> unselectedLabels,
                                                     ArrayList<Label> defaultLabels) {
        Bundle args = new Bundle();
        args.putSerializable("selected", selectedLabels);
        args.putSerializable("unselected", unselectedLabels);
        args.putSerializable("default", defaultLabels);
        LabelSelectionFragment fragment = new LabelSelectionFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mSelected = new ArrayList<>((ArrayList<Label>) getArguments().getSerializable("selected"));
        mUnselected = new ArrayList<>((ArrayList<Label>) getArguments().getSerializable("unselected"));
        mDefault = (ArrayList<Label>) getArguments().getSerializable("default");
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Context context = getContext();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        int pad = dp(12);
        root.setPadding(pad, pad, pad, pad);
        LinearLayout header = new LinearLayout(context);
        header.addView(title("我的频道"), new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        mEditButton = title("编辑");
        mEditButton.setOnClickListener(v -> setEditing(!mEditing));
        header.addView(mEditButton);
        root.addView(header);
        mSelectedGrid = new LinearLayout(context);
        mSelectedGrid.setOrientation(LinearLayout.VERTICAL);
        root.addView(mSelectedGrid);
        root.addView(title("更多频道"));
        mUnselectedGrid = new LinearLayout(context);
        mUnselectedGrid.setOrientation(LinearLayout.VERTICAL);
        root.addView(mUnselectedGrid);
        ScrollView scrollView = new ScrollView(context);
        scrollView.addView(root);
        refresh();
        return scrollView;
    }

    /** 处于编辑状态时退出编辑并返回 true */
    public boolean cancelEdit() {
        if (!mEditing) {
            return false;
        }
        setEditing(false);
        return true;
    }

    private void setEditing(boolean editing) {
        mEditing = editing;
        refresh();
    }

    private void move(Label label, List<Label> from, List<Label> to) {
        from.remove(label);
        to.add(label);
        changed();
    }

    /** 拖动的标签放到 target 的位置 */
    private void drop(Label target) {
        int index = mSelected.indexOf(target);
        mSelected.remove(mDragging);
        mSelected.add(index, mDragging);
        mDragging = null;
        changed();
    }

    private void changed() {
        refresh();
        if (getActivity() instanceof OnEditFinishListener) {
            ((OnEditFinishListener) getActivity()).onEditFinish(new ArrayList<>(mSelected), new ArrayList<>(mUnselected), mDefault);
        }
    }

    private void refresh() {
        if (mSelectedGrid == null) {
            return;
        }
        mEditButton.setText(mEditing ? "完成" : "编辑");
        List<Label> mine = new ArrayList<>(mDefault);
        mine.addAll(mSelected);
        fill(mSelectedGrid, mine, true);
        fill(mUnselectedGrid, mUnselected, false);
    }

    private void fill(LinearLayout grid, List<Label> labels, boolean selected) {
        grid.removeAllViews();
        LinearLayout row = null;
        for (int i = 0; i < labels.size(); i++) {
            if (i % COLUMNS == 0) {
                row = new LinearLayout(getContext());
                grid.addView(row);
            }
            final Label label = labels.get(i);
            boolean fixed = selected && mDefault.contains(label);
            TextView cell = new TextView(getContext());
            cell.setText(selected && mEditing && !fixed ? label.getName() + " ×" : label.getName());
            cell.setGravity(Gravity.CENTER);
            cell.setPadding(0, dp(8), 0, dp(8));
            cell.setTextColor(fixed ? Color.GRAY : Color.BLACK);
            cell.setBackgroundColor(0xFFF2F2F2);
            if (!selected) {
                cell.setOnClickListener(v -> move(label, mUnselected, mSelected));
            } else if (!fixed) {
                cell.setOnClickListener(v -> {
                    if (mEditing) {
                        move(label, mSelected, mUnselected);
                    }
                });
                cell.setOnLongClickListener(v -> {
                    if (mEditing) {
                        mDragging = label;
                        ViewCompat.startDragAndDrop(v, null, new View.DragShadowBuilder(v), label, 0);
                    } else {
                        setEditing(true);
                    }
                    return true;
                });
                cell.setOnDragListener((v, event) -> {
                    if (event.getAction() == DragEvent.ACTION_DROP && mDragging != null && mDragging != label) {
                        drop(label);
                    }
                    return mEditing;
                });
            }
            row.addView(cell, cellParams());
        }
        for (int i = labels.size() % COLUMNS; row != null && i > 0 && i < COLUMNS; i++) {
            row.addView(new View(getContext()), cellParams());
        }
    }

    private LinearLayout.LayoutParams cellParams() {
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f);
        lp.setMargins(dp(4), dp(4), dp(4), dp(4));
        return lp;
    }

    private TextView title(String text) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setTextSize(16);
        view.setPadding(0, dp(8), 0, dp(8));
        return view;
    }

    private int dp(int dp) {
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }
}
