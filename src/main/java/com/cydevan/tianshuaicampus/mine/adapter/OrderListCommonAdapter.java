/*
 * Fills the order list with one row per order bean and passes taps on a row to the screen that
 * owns the adapter. onBindViewHolder takes the bean at the row's index from mList, then has the
 * holder copy its fields into the views (setData) and attach fresh click handlers (setListener).
 * The status string selects the status label, the finished badge, the delete button's visibility
 * and what the comment button does. Item, comment and delete taps go through the single
 * OnClickListener, while the organizer area opens HomePageActivity directly.
 */
package com.cydevan.tianshuaicampus.mine.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.cydevan.tianshuaicampus.R;
import com.cydevan.tianshuaicampus.beas.BaseRecyclerViewAdapter;
import com.cydevan.tianshuaicampus.mine.entity.OrderListBean;
import com.cydevan.tianshuaicampus.mine.ui.HomePageActivity;
import com.cydevan.tianshuaicampus.utils.DateUtils2;

/**
 * 订单的 Adapter
 */
public class OrderListCommonAdapter extends BaseRecyclerViewAdapter<OrderListBean.DataBean.ResultBean> {

    private static final String TAG = "OrderListCommonAdapter";
    /**
     * Used to inflate rows, to start Glide requests through its application context and to launch
     * HomePageActivity.
     */
    private Context mContext;
    /**
     * Null until onClickListener is called. The item, comment and delete handlers check it at tap
     * time, so taps made before a listener is registered do nothing.
     */
    private OnClickListener mOnClickListener;


    public OrderListCommonAdapter(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Every row shares the item_order_list layout; the view type argument is never consulted.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // 实例化展示的view
        View view = getConvertView(mContext, R.layout.item_order_list, null);
        // 实例化viewholder
        return new OrderListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        // 获取数据
        OrderListBean.DataBean.ResultBean orderListBean = mList.get(i);
        // 绑定
        if (viewHolder instanceof OrderListViewHolder) {
            // Data and handlers are both reapplied on every bind, because a recycled holder still
            // carries the previous order's text and lambdas.
            OrderListViewHolder orderListViewHolder = (OrderListViewHolder) viewHolder;
            orderListViewHolder.setData(orderListBean);
            orderListViewHolder.setListener(i, orderListBean);
        }

    }


    class OrderListViewHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.riv_event_avatar)
        QMUIRadiusImageView mRivEventAvatar;
        @BindView(R.id.tv_event_user_name)
        TextView mTvEventUserName;
        @BindView(R.id.rl_user_info)
        RelativeLayout mRlUserInfo;
        @BindView(R.id.tv_order_status)
        TextView mTvOrderStatus;
        @BindView(R.id.rl_order_user)
        RelativeLayout mRlOrderUser;
        @BindView(R.id.iv_event_cover)
        ImageView mIvEventCover;
        @BindView(R.id.tv_order_title)
        TextView mTvOrderTitle;
        @BindView(R.id.tv_event_time)
        TextView mTvEventTime;
        @BindView(R.id.tv_event_address)
        TextView mTvEventAddress;
        @BindView(R.id.tv_order_price)
        TextView mTvOrderPrice;
        @BindView(R.id.tv_order_count)
        TextView mTvOrderCount;
        @BindView(R.id.tv_comment_btn)
        TextView mTvCommentBtn;
        @BindView(R.id.tv_delete_btn)
        TextView mTvDeleteBtn;
        @BindView(R.id.iv_over)
        ImageView mIvOver;

        public OrderListViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Long.parseLong throws NumberFormatException if the start time is null or not a plain
         * number. The status switch handles "0" to "5", "8" and "10"; for any other code, the
         * views that the switch sets keep whatever the holder's previous bind left.
         */
        private void setData(OrderListBean.DataBean.ResultBean result) {

            // 加载图片
            RequestOptions options = new RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .error(R.drawable.default_avatar)
                    .placeholder(R.drawable.default_avatar)
                    .centerCrop();
            // 展示图片
            Glide.with(mContext.getApplicationContext())
                    .load(result.getEventCover())
                    .apply(options)
                    .into(mIvEventCover);
            // The cover and the avatar share one options object: the default avatar shows while
            // loading and on failure, images are center-cropped, and both source and transformed
            // results are disk-cached. Using the application context keeps the requests
            // independent of the activity's lifecycle.
            Glide.with(mContext.getApplicationContext())
                    .load(result.getUserAvatar())
                    .apply(options)
                    .into(mRivEventAvatar);
            // 展示
            mTvEventUserName.setText(result.getEventOrganizer());
            // 展示标题
            mTvOrderTitle.setText(result.getEventTitle());
            // 展示时间
            mTvEventTime.setText(DateUtils2.timeStampToStr1(Long.parseLong(result.getStartTime())));

            // 展示地址
            mTvEventAddress.setText(result.getLocation());
            // 展示价格
            if (TextUtils.equals(result.getUnitPrice(),"0.00")) {
                // Only the exact string "0.00" counts as free. A price of "0.0" or "0" would
                // display as "¥ 0.0" or "¥ 0".
                mTvOrderPrice.setText("免费");
            }else {
                mTvOrderPrice.setText("¥ " + result.getUnitPrice());
            }
            // 展示数量
            mTvOrderCount.setText("x" + result.getCount());


            // 展示订单状态
            if (TextUtils.equals(result.getIsStatus(), "4")) {
                mTvOrderStatus.setVisibility(View.GONE);
                mIvOver.setVisibility(View.VISIBLE);
            } else {
                // The else branch restores the label and hides the badge for every status other
                // than "4". A recycled row that last showed a "4" order needs this.
                mTvOrderStatus.setVisibility(View.VISIBLE);
                mIvOver.setVisibility(View.GONE);
            }

            // A switch on a String throws NullPointerException when getIsStatus() returns null,
            // whereas the TextUtils.equals check above accepts null. Cases "3", "5", "8" and "10"
            // leave the comment button's text as the layout or the previous bind set it.
            switch (result.getIsStatus()) {
                case "0":
                    mTvOrderStatus.setText("出票失败");
                    mTvCommentBtn.setText("查看详情");
                    mTvDeleteBtn.setVisibility(View.VISIBLE);
                    break;
                case "1":
                    mTvOrderStatus.setText("待使用");
                    mTvCommentBtn.setText("查看详情");
                    // "1" is the only handled status that hides the delete button.
                    mTvDeleteBtn.setVisibility(View.GONE);
                    break;
                case "2":
                    mTvOrderStatus.setText("已取消");
                    mTvCommentBtn.setText("查看详情");
                    mTvDeleteBtn.setVisibility(View.VISIBLE);
                    break;
                case "3":
                    mTvDeleteBtn.setVisibility(View.VISIBLE);
                    mTvOrderStatus.setText("待评价");
                    break;
                case "4":
                    mTvOrderStatus.setVisibility(View.GONE);
                    mIvOver.setVisibility(View.VISIBLE);
                    mTvDeleteBtn.setVisibility(View.VISIBLE);
                    mTvCommentBtn.setText("查看详情");
                    break;
                case "5":
                    mTvDeleteBtn.setVisibility(View.VISIBLE);
                    mTvOrderStatus.setText("售后中");
                    break;
                case "8":
                    mTvDeleteBtn.setVisibility(View.VISIBLE);
                    mTvOrderStatus.setText("票已过期");
                    break;
                case "10":
                    mTvDeleteBtn.setVisibility(View.VISIBLE);
                    mTvOrderStatus.setText("未付款");
                    break;
            }


        }

        /**
         * Runs on every bind and replaces the holder's earlier handlers, so each lambda captures
         * this bind's result and position.
         */
        private void setListener(int position, OrderListBean.DataBean.ResultBean result) {

            itemView.setOnClickListener(v -> {

                if (mOnClickListener != null) {
                    mOnClickListener.onItemClick(result.getId());
                }

            });

            // Only status "3" sends the tap to onEvaluateClick. It passes the cover,
            // result.getId() and result.getEventId(), in that order. Every other code, including
            // unknown ones, calls onItemClick exactly as a row tap does.
            mTvCommentBtn.setOnClickListener(v -> {
                if (mOnClickListener != null) {

                    switch (result.getIsStatus()) {
                        case "0":
                            mOnClickListener.onItemClick(result.getId());
                            break;
                        case "1":
                            mOnClickListener.onItemClick(result.getId());
                            break;
                        case "2":
                            mOnClickListener.onItemClick(result.getId());
                            break;
                        case "3":
                            mOnClickListener.onEvaluateClick(result.getEventCover(), result.getId(), result.getEventId());
                            break;
                        case "4":
                            mOnClickListener.onItemClick(result.getId());
                            break;
                        case "5":
                            mOnClickListener.onItemClick(result.getId());
                            break;
                        case "8":
                            mOnClickListener.onItemClick(result.getId());
                            break;
                        case "10":
                            mOnClickListener.onItemClick(result.getId());
                            break;
                        default:
                            mOnClickListener.onItemClick(result.getId());
                            break;
                    }


                }
            });

            // position is the index this row had when it was bound, not one read at tap time. If
            // items are inserted or removed without rebinding this row, onDeleteClick receives the
            // old index.
            mTvDeleteBtn.setOnClickListener(v -> {

                if (mOnClickListener != null) {
                    mOnClickListener.onDeleteClick(result.getId(), position);
                }
            });

            // Bypasses mOnClickListener, so the organizer's home page opens even when no listener
            // is registered.
            mRlUserInfo.setOnClickListener(v -> {
                HomePageActivity.start(mContext, result.getEventUid());
            });
        }

    }

    /**
     * Holds a single listener: a later call replaces it, and passing null turns off item, comment
     * and delete taps.
     */
    public void onClickListener(OnClickListener onClickListener) {
        this.mOnClickListener = onClickListener;
    }

    /**
     * The adapter only reports ids and positions to this listener. It never changes mList itself,
     * so deletion and navigation are left to the implementer.
     */
    public interface OnClickListener {
        // 评价
        void onEvaluateClick(String cover, String eventUid, String orderId);

        // 删除
        void onDeleteClick(String orderId, int position);

        // 点击
        void onItemClick(String orderId);
    }
}
