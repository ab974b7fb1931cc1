/*
 * Keeps a RecyclerView adapter's rows in one list and offers add, replace, remove and move
 * operations that update the list and then send a change notice. appendDataWithCurrentPage ties
 * paged loading to a refresh layout and an empty-state view, using mEmptyLayoutBackgroundId and
 * mEmptyLayoutMessage for the empty case. Some methods map adapter positions to list indices one
 * row apart, and isFooter marks the slot just past the last item.
 */
package com.cydevan.tianshuaicampus.beas;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.cydevan.tianshuaicampus.R;
import com.cydevan.tianshuaicampus.widget.CustomEmptyLayout;
import com.cydevan.tianshuaicampus.widget.FooterView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * @description: 基类的RecyclerViewAdapter
 */
public abstract class BaseRecyclerViewAdapter<T> extends RecyclerView.Adapter {
    /**
     * Owned by the adapter; updateData copies items in, while getList hands out this same live
     * list.
     */
    protected List<T> mList = new ArrayList<>();

    protected FooterView mFooterView;

    protected int mEmptyLayoutBackgroundId = R.drawable.ic_order_empty;
    protected String mEmptyLayoutMessage = "小率会努力给你想要的";

    public FooterView getFooterView() {
        return mFooterView;
    }

    /**
     * Clears then appends, so a null or empty list leaves the adapter empty and still redrawn.
     */
    public void updateData(List<T> list) {
        mList.clear();
        appendData(list);
    }

    public View getConvertView(Context context, int layoutRes, ViewGroup parent) {
        return LayoutInflater.from(context).inflate(layoutRes, parent, false);
    }

    public static class FooterViewHolder extends RecyclerView.ViewHolder {
        public FooterViewHolder(View itemView) {
            super(itemView);
        }
    }

    public void setEmptyLayoutBackgroundId(int mEmptyLayoutBackgroundId) {
        this.mEmptyLayoutBackgroundId = mEmptyLayoutBackgroundId;
    }

    public void setEmptyLayoutMessage(String mEmptyLayoutMessage) {
        this.mEmptyLayoutMessage = mEmptyLayoutMessage;
    }


    public void updateData(T data, int position) {
        mList.set(position, data);
        notifyItemChanged(position);
    }

    /**
     * Maps adapter row p to list index p-1: row 3 replaces mList[2] and redraws row 3.
     */
    public void updateDataOne(T data, int position) {
        mList.set(position - 1, data);
        notifyItemChanged(position);
    }

    /**
     * Notifies in both branches so a list cleared just before is redrawn.
     */
    public void appendData(List<T> data) {
        if (data != null && !data.isEmpty()) {
            mList.addAll(data);
            notifyDataSetChanged();
        } else {
            notifyDataSetChanged();
        }
    }


    /**
     * data must be non-null. With pageSize 10: page 1 with 10 items replaces the list and allows
     * more loading; page 2 with 4 appends and marks no more data; page 2 with 0 changes nothing
     * but marks no more data; page 1 with 0, or more than pageSize, clears the list and shows the
     * empty view.
     */
    public void appendDataWithCurrentPage(List<T> data, int page, int pageSize, SmartRefreshLayout refreshLayout,
            CustomEmptyLayout emptyLayout) {
        int size = data.size();
        if (page == 1) {
            if (size > 0 && size < pageSize) {
                if (emptyLayout != null) {
                    emptyLayout.setChildrenVisible();
                }
                updateData(data);
            } else if (size == pageSize) {
                if (emptyLayout != null) {
                    emptyLayout.setChildrenVisible();
                }
                updateData(data);
            } else {
                if (emptyLayout != null) {
                    emptyLayout.setEmptyView(mEmptyLayoutBackgroundId, mEmptyLayoutMessage);
                }
                clearData();
            }
        } else {
            if (size > 0 && size < pageSize) {
                if (emptyLayout != null) {
                    emptyLayout.setChildrenVisible();
                }
                appendData(data);
            } else if (size == pageSize) {
                if (emptyLayout != null) {
                    emptyLayout.setChildrenVisible();
                }
                appendData(data);
            }
        }
        if (refreshLayout != null) {
            // Any count other than a full page ends loading, and both refresh and load-more are
            // finished whichever one started.
            refreshLayout.setNoMoreData(size != pageSize);
            refreshLayout.finishRefresh(true);
            refreshLayout.finishLoadMore(true);
        }
    }

    public void appendData(T data) {
        mList.add(data);
        notifyDataSetChanged();
    }

    public void appendData(T data, int position) {
        mList.add(data);
        notifyItemInserted(position);
    }

    public void clearData() {
        if (mList != null && !mList.isEmpty()) {
            mList.clear();
            notifyDataSetChanged();
        }
    }

    public void addData(int position, T data) {
        mList.add(position, data);
        notifyItemInserted(position);
    }

    public void addData(T data) {
        mList.add(data);
        notifyItemInserted(mList.size() - 1);
    }

    public void addDataBottom(T data) {
        mList.add(data);
        notifyItemInserted(mList.size());
        notifyItemChanged(mList.size());
    }

    /**
     * Inserts at list index 0 and announces adapter row 1, the same one-row offset as
     * updateDataOne.
     */
    public void addDataHead(T data) {
        mList.add(0, data);
        notifyItemInserted(1);
    }

    /**
     * The range change after removal rebinds later rows so views holding an old position refresh;
     * removing the last item refreshes everything.
     */
    public void removeData(int position) {
        if (!mList.isEmpty() && position < mList.size()) {
            mList.remove(position);
            if (mList.isEmpty()) {
                notifyDataSetChanged();
            } else {
                notifyItemRemoved(position);
                notifyItemRangeChanged(position, mList.size() - position);
            }
        }
    }

    /**
     * position is one-based here: 1 removes mList[0].
     */
    public void removeDataLast(int position) {
        if (!mList.isEmpty() && position <= mList.size()) {
            mList.remove(position - 1);
            if (mList.isEmpty()) {
                notifyDataSetChanged();
            } else {
                notifyItemRemoved(position);
                notifyItemRangeChanged(position, mList.size() - (position - 1));
            }
        }
    }

    public List<T> getList() {
        return mList;
    }

    @Override
    public int getItemCount() {
        return mList != null ? mList.size() : 0;
    }

    /**
     * Moves one item by adjacent swaps so the others shift by one: moving 1 to 3 turns a,b,c,d
     * into a,c,d,b. Both positions must be below the size; equal positions only notify.
     */
    public void swapMoved(int fromPosition, int toPosition) {
        if (!mList.isEmpty() && mList.size() > Math.max(fromPosition, toPosition)) {
            if (fromPosition < toPosition) {
                for (int i = fromPosition; i < toPosition; i++) {
                    Collections.swap(mList, i, i + 1);
                }
            } else if (fromPosition > toPosition) {
                for (int i = fromPosition; i > toPosition; i--) {
                    Collections.swap(mList, i, i - 1);
                }
            }
            notifyItemMoved(fromPosition, toPosition);
        }
    }

    public T getLastItem() {
        return !mList.isEmpty() ? mList.get(mList.size() - 1) : null;
    }

    public boolean isEmpty() {
        return mList.isEmpty();
    }

    /**
     * The footer slot is the index one past the last data item.
     */
    public boolean isFooter(int position) {
        return mList.size() == position;
    }

    public void setFooterViewStatus(int status) {
        if (mFooterView != null) {
            mFooterView.setStatus(status);
        }
    }
}
