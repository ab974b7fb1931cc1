/*
 * Supplies the views of a tag list in which each String item appears as a label with its own
 * delete button. The button only reports its position through OnSearchDeleteListener, so removing
 * the item is left to the caller, who then passes the new list to updateTags. The adapter owns the
 * data list, which starts empty and changes only through appendData, clearAllTags and updateTags.
 * Each of these notifies the adapter's observers.
 */
package com.cydevan.tianshuaicampus.index.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.TextView;

import com.hhl.library.OnInitSelectedPosition;
import com.cydevan.tianshuaicampus.R;

import java.util.ArrayList;
import java.util.List;

/**
* @package:com.cydevan.tianshuaicampus.index.adapter
* @describe: 可删除标签适配器
*/
public class TextDeleteTagAdapter<T> extends BaseAdapter implements OnInitSelectedPosition {

    // 上下文
    private final Context mContext;

    private final List<T> mDataList; //数据集

    public TextDeleteTagAdapter(Context context) {
        this.mContext = context;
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
        // Item ids are plain positions, so they do not stay the same when the list changes.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A new row is inflated with no parent on every call, so the delete handler always
        // captures this call's position.
        View view = LayoutInflater.from(mContext).inflate(R.layout.text_delete_tag_item, null);
        TextView tvLabel = view.findViewById(R.id.tv_tag);
        ImageButton deleteTag = view.findViewById(R.id.ib_delete_only);
        deleteTag.setOnClickListener(v -> {
            if (mOnSearchDeleteListener != null) {
                mOnSearchDeleteListener.onTagDeleteCLick(position);
            }
        });

        T item = mDataList.get(position);
        // Only String items set the label; items of other types leave the label as inflated.
        if (item instanceof String) {
            tvLabel.setText((String) item);
        }
        return view;
    }

    /**
     * 为列表追加数据
     * @param infoList 数据
     */
    public void appendData(List<T> infoList) {
        // infoList must not be null, because addAll would throw.
        mDataList.addAll(infoList);
        notifyDataSetChanged();
    }

    /**
     * 清空所有tag
     */
    public void clearAllTags() {
        mDataList.clear();
        notifyDataSetChanged();
    }

    /**
     * 更新Tag
     * @param dataList 数据
     */
    public void updateTags(List<T> dataList) {
        mDataList.clear();
        // Clearing first and then appending gives a single notify for the whole replacement.
        appendData(dataList);
    }

    @Override
    public boolean isSelectedPosition(int position) {
        // Marks even positions as initially selected: 0, 2 and 4 are, 1 and 3 are not.
        return position % 2 == 0;
    }

    private OnSearchDeleteListener mOnSearchDeleteListener; // 列表标签删除点击接口实例

    /**
     * 点击删除按钮回调接口
     */
    public interface OnSearchDeleteListener {

        /**
         * 标签删除按钮被点击时回调
         * @param position 位置
         */
        void onTagDeleteCLick(int position);

    }

    public void setOnSearchDeleteListener(OnSearchDeleteListener onSearchDeleteListener) {
        mOnSearchDeleteListener = onSearchDeleteListener;
    }
}
