/*
 * Supplies tag views to a flow-tag layout from a list of items, inflating one tag row per item and
 * showing String items as its text. Callers fill or replace the list with appendData, updateTags
 * or clearAllTags, and each of these notifies observers so the layout redraws. setBackgroundStyle
 * changes how views drawn afterwards look, and setSelectPosition sets which position reports as
 * selected.
 */
package com.cydevan.tianshuaicampus.index.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.hhl.library.OnInitSelectedPosition;
import com.cydevan.tianshuaicampus.R;

import java.util.ArrayList;
import java.util.List;

public class ActivitySkuTagAdapter<T> extends BaseAdapter implements OnInitSelectedPosition {

    private final Context mContext;
    private final List<T> mDataList;
    /**
     * Position that isSelectedPosition reports as selected. It starts at 0, so the first tag
     * counts as selected until setSelectPosition changes it.
     */
    private int mPosition;
    private final int EVALUEATE = 1;
    /**
     * Only a value equal to EVALUEATE (1) switches getView to the evaluate background and text
     * colours. 0 and any other value keep the layout's own styling.
     */
    private int mBackgroundStyle = 0;

    public ActivitySkuTagAdapter(Context context) {
        mContext = context;
        mDataList = new ArrayList<>();
    }

    public void setBackgroundStyle(int backgroundStyle) {
        mBackgroundStyle = backgroundStyle;
    }

    public void setSelectPosition(int position) {
        mPosition = position;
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
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.activity_sku_tag_item, null);
        TextView tvTag = inflate.findViewById(R.id.tv_tag);
        T t = mDataList.get(position);

        if (mBackgroundStyle == EVALUEATE) {
            tvTag.setBackground(ContextCompat.getDrawable(mContext, R.drawable.evaluatel_tag_background_color));
            tvTag.setTextColor(mContext.getResources().getColorStateList(R.color.evaluate_tag_text_color));
        }

        // Items that are not Strings leave the tag with the text defined in the layout.
        if (t instanceof String) {
            tvTag.setText((String) t);
        }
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
     * The list is cleared first, then appendData adds the new labels and sends one change
     * notification, so the layout sees only the new set.
     */
    public void updateTags(List<T> labels) {
        mDataList.clear();
        appendData(labels);
    }

    @Override
    public boolean isSelectedPosition(int position) {
        return position == mPosition;
    }
}
