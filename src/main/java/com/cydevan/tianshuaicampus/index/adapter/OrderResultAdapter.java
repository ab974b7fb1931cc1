/*
 * Shows order-result entries as event rows in a RecyclerView, each with a cover image, title,
 * formatted start time, location and price. onCreateViewHolder inflates one row layout and wraps
 * it in an EventViewHolder, whose fields ButterKnife fills. onBindViewHolder takes the entry at
 * the position from the list inherited from BaseRecyclerViewAdapter, then has the holder fill its
 * views and attach a click handler. Taps go to the one listener set through setItemListener,
 * passing the entry's id. The handler reads that listener at tap time, so it may be set before or
 * after rows are bound.
 */
package com.cydevan.tianshuaicampus.index.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.cydevan.tianshuaicampus.R;
import com.cydevan.tianshuaicampus.beas.BaseRecyclerViewAdapter;
import com.cydevan.tianshuaicampus.index.entity.OrderResultBean;
import com.cydevan.tianshuaicampus.utils.DateUtils2;

import java.text.MessageFormat;

public class OrderResultAdapter extends BaseRecyclerViewAdapter<OrderResultBean.DataBean.ResultBean> {

    /**
     * Used to inflate rows, and its application context is handed to Glide so image loads are not
     * tied to a single screen.
     */
    private Context mContext;
    /**
     * Null until setItemListener is called. While it is null, row taps do nothing.
     */
    private OnItemListener mOnItemListener;

    public OrderResultAdapter(Context content) {
        this.mContext = content;
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_order_result_list, parent, false);
        return new EventViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            OrderResultBean.DataBean.ResultBean bean = mList.get(position);
            // onCreateViewHolder returns an EventViewHolder for every viewType, so this check
            // passes for every holder this adapter creates.
            if(holder instanceof  EventViewHolder){
                EventViewHolder viewHolder = (EventViewHolder) holder;
                viewHolder.setData(bean);
                viewHolder.setListener(bean);
            }
    }





    public void setItemListener(OnItemListener listener){
        this.mOnItemListener = listener;
    }

    /**
     * Receives the id of the tapped entry, as returned by the bean's getId.
     */
    public interface OnItemListener{
        void onItemClick(String id);
    }


    class EventViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_event_cover)
        ImageView mIvEventCover;
        @BindView(R.id.tv_event_title)
        TextView mTvEventTitle;
        @BindView(R.id.tv_event_time)
        TextView mTvEventTime;
        @BindView(R.id.tv_event_address)
        TextView mTvEventAddress;
        @BindView(R.id.tv_price)
        TextView mTvPrice;

        public EventViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }

        public void setData(OrderResultBean.DataBean.ResultBean bean) {
            // The same drawable serves as the placeholder while loading and as the image shown
            // when the cover fails to load.
            RequestOptions options = new RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .error(R.drawable.default_avatar)
                    .placeholder(R.drawable.default_avatar)
                    .centerCrop();

            Glide.with(mContext.getApplicationContext())
                    .load(bean.getCover())
                    .apply(options)
                    .into(mIvEventCover);

            mTvEventTitle.setText(bean.getTitle());
            // The start time arrives as a string of digits. A null or non-numeric value makes
            // Long.parseLong throw while the row is bound.
            mTvEventTime.setText(DateUtils2.formatDate(Long.parseLong(bean.getEventStartTime())));
            mTvEventAddress.setText(bean.getLocation());
            // Only the exact string "0.00" shows the label "免费". "0" or "0.0" take the priced
            // branch, and "15.50" becomes "¥15.50".
            if(TextUtils.equals(bean.getPrice(), "0.00")){
                mTvPrice.setText("免费");
            }else{
                mTvPrice.setText(MessageFormat.format("¥{0}", bean.getPrice()));
            }
        }

        public void setListener(OrderResultBean.DataBean.ResultBean bean) {
            // The lambda captures this bind's bean. Rebinding a recycled holder replaces the
            // handler, so a tap reports the entry now shown.
            itemView.setOnClickListener(v -> {
                if(getOuterOrderResultAdapter().mOnItemListener != null){
                    getOuterOrderResultAdapter().mOnItemListener.onItemClick(bean.getId());
                }
            });
        }

        private OrderResultAdapter getOuterOrderResultAdapter() {
            return OrderResultAdapter.this;
        }
    }

}
