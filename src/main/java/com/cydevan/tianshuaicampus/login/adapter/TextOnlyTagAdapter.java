/*
 * Supplies plain text tags from a list the adapter owns. appendData adds items, updateTags
 * replaces them and clearAllTags empties them, and each change notifies observers. Only String
 * items have their text shown; items of other types leave the tag's layout text unchanged.
 */
package com.cydevan.tianshuaicampus.login.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.hhl.library.OnInitSelectedPosition;
import com.cydevan.tianshuaicampus.R;

import java.util.ArrayList;
import java.util.List;

/**
 当仅仅需要文字显示的时候使用的Adapter
 */
public class TextOnlyTagAdapter<T> extends BaseAdapter implements OnInitSelectedPosition {

    private final List<T> mDataList;
    private final Context mContext;

    public TextOnlyTagAdapter(Context context) {
        mContext = context;
        mDataList = new ArrayList<>();
    }


    @Override
    public int getCount() {
        return mDataList.size();
    }

    @Override
    public Object getItem(int position) {
        return mDataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // A new view is inflated on every call, with no parent, and convertView is not reused.
        View view = LayoutInflater.from(mContext).inflate(R.layout.text_only_tag_item, null);
        TextView tvTag = (TextView) view.findViewById(R.id.tv_tag);

        T data = mDataList.get(position);
        if (data instanceof String) {
            String tagText = (String) data;
            tvTag.setText(tagText);
        }

        return view;
    }

    public void appendData(List<T> list) {
        mDataList.addAll(list);
        notifyDataSetChanged();
    }

    public void clearAllTags() {
        mDataList.clear();
        notifyDataSetChanged();
    }

    /**
     * The list is cleared first, so the single notification from appendData reflects only the new
     * list.
     */
    public void updateTags(List<T> list) {
        mDataList.clear();
        appendData(list);
    }

    @Override
    public boolean isSelectedPosition(int position) {
        // Even positions report selected and odd ones do not: 0 gives true, 1 false and 4 true.
        return (position % 2 == 0) ? true : false;
    }
}
