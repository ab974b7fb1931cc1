/*
 * Supplies label views to a flow-tag layout from a list, inflating one tag view per item and
 * showing String items as its text. appendData, updateTags and clearAllTags change the list and
 * notify observers so the layout redraws.
 */
package com.cydevan.tianshuaicampus.index.adapter;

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

public class EventCommentTagAdapter<T> extends BaseAdapter implements OnInitSelectedPosition {

    private final Context mContext;
    private final List<T> mDataList;

    public EventCommentTagAdapter(Context context) {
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
        // Each call inflates a new tag view. Items that are not Strings keep the layout's default
        // text.
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_event_comment_tag, null);
        TextView tvTag = inflate.findViewById(R.id.tv_tag);
        T t = mDataList.get(position);
        if (t instanceof String)
            tvTag.setText((String) t);
        return inflate;
    }

    public void appendData(List<T> data) {
        mDataList.addAll(data);
        notifyDataSetChanged();
    }

    public void clearAllTags() {
        mDataList.clear();
        notifyDataSetChanged();
    }

    /**
     * Replaces the labels: the list is cleared, then appendData adds the new ones and sends a
     * single change notification.
     */
    public void updateTags(List<T> labels) {
        mDataList.clear();
        appendData(labels);
    }

    @Override
    public boolean isSelectedPosition(int position) {
        // Reports every even position (0, 2, 4, ...) as selected and every odd one as not,
        // whatever the data holds.
        return position % 2 == 0;
    }
}
