/*
 * Shows a list of selectable text items, each with an icon drawn from its bean's selected flag.
 * Binding copies the bean's text and flag into the row and installs a click handler. That handler
 * reports the row's current adapter position and its bean to the registered OnItemClickListener.
 * The adapter never changes a bean's flag itself, so for the icon to change the listener must
 * update the beans and refresh the list.
 */
package com.cydevan.tianshuaicampus.mine.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cydevan.tianshuaicampus.R;
import com.cydevan.tianshuaicampus.beas.BaseRecyclerViewAdapter;
import com.cydevan.tianshuaicampus.mine.entity.SelectListBean;

public class SelectAdapter extends BaseRecyclerViewAdapter<SelectListBean> {

    private Context mContext;
    public SelectAdapter(Context mContext) {
        this.mContext = mContext;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view  = getConvertView(mContext, R.layout.item_single_selecte_rv, null);
        return new CommonViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        SelectListBean selectListBean = mList.get(i);
        // setting viewHolder
        if (viewHolder instanceof CommonViewHolder) {

            CommonViewHolder commonViewHolder = (CommonViewHolder) viewHolder;
            commonViewHolder.setData(selectListBean);
            commonViewHolder.setListener(selectListBean);

        }
    }

    public class  CommonViewHolder  extends RecyclerView.ViewHolder{
        @BindView(R.id.tv_item_text)
        TextView tvItemText;
        @BindView(R.id.ib_selected)
        ImageButton ibSelected;
        CommonViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        private void setData(SelectListBean selectListBean){
            tvItemText.setText(selectListBean.getItemText());

            // Both branches set the icon, so a recycled row never keeps the previous item's state.
            if (selectListBean.isSelected()) {
                ibSelected.setImageDrawable(ContextCompat
                        .getDrawable(mContext, R.drawable.ic_select_true));
            } else {
                ibSelected.setImageDrawable(ContextCompat
                        .getDrawable(mContext, R.drawable.ic_select_false));
            }

        }

        private void setListener(SelectListBean selectListBean) {

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is checked at click time, so one set after binding still
                    // receives clicks. getAdapterPosition is also read at click time and can be
                    // RecyclerView.NO_POSITION (-1) while the row is being removed.
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemSelected(getAdapterPosition(), selectListBean);
                    }
                }
            });
        }

    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {

        void onItemSelected(int position, SelectListBean selectListBean);
    }

    /**
     * Null until setOnItemClickListener is called, so clicks before then are ignored.
     */
    private OnItemClickListener mOnItemClickListener;
}
