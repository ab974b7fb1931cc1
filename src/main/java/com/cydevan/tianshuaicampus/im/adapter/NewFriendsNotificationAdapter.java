/*
 * Shows friend requests the user has sent or received, each with avatar, nickname and remarks,
 * plus either an agree button or a status text. setData picks which of the two is visible from the
 * request's status code and whether the request's sender is the current user. Two listeners are
 * kept apart: the agree button reports the bean and its current adapter position to
 * OnAgreeListener, and a tap on the rest of the row reports the bean to OnItemClickListener; each
 * is set separately and may stay null.
 */
package com.cydevan.tianshuaicampus.im.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.cydevan.tianshuaicampus.R;
import com.cydevan.tianshuaicampus.beas.BaseRecyclerViewAdapter;
import com.cydevan.tianshuaicampus.domain.UserConfig;
import com.cydevan.tianshuaicampus.im.entity.NewFriendsNotificationBean;
import com.cydevan.tianshuaicampus.widget.OnNoDoubleClickListener;

public class NewFriendsNotificationAdapter extends BaseRecyclerViewAdapter<NewFriendsNotificationBean.DataBean.ResultBean> {

    /**
     * Used both for Glide loads and to read the current user's id in setData.
     */
    private Context mContext;
    /**
     * Receives taps on the row outside the agree button; while null, row taps do nothing.
     */
    private OnItemClickListener mOnItemClickListener;
    /**
     * Receives agree button taps; set through setListener, not setOnItemClickListener.
     */
    private OnAgreeListener mListener;

    public NewFriendsNotificationAdapter(Context context) {
        this.mContext = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View convertView = getConvertView(mContext, R.layout.item_new_friend_notification, null);
        return new NotificationViewHolder(convertView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        NewFriendsNotificationBean.DataBean.ResultBean bean = mList.get(position);
        if (holder instanceof NotificationViewHolder) {
            NotificationViewHolder notificationViewHolder = (NotificationViewHolder) holder;
            notificationViewHolder.setData(bean);
            notificationViewHolder.setListener(bean);
        }
    }

    public class NotificationViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.riv_user_avatar)
        QMUIRadiusImageView mRivUserAvatar;
        @BindView(R.id.tv_username)
        TextView mTvUsername;
        @BindView(R.id.tv_remarks)
        TextView mTvRemarks;
        @BindView(R.id.tv_notification_status)
        TextView mTvNotificationStatus;
        @BindView(R.id.tv_agree)
        TextView mTvAgree;

        private NotificationViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        private void setData(NewFriendsNotificationBean.DataBean.ResultBean bean) {
            // Avatars are cropped to fill and cached on disk in both source and transformed form.
            RequestOptions options = new RequestOptions().centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL);
            Glide.with(mContext.getApplicationContext()).load(bean.getAvatar()).apply(options).into(mRivUserAvatar);
            mTvUsername.setText(bean.getNickname());
            mTvRemarks.setText(bean.getRemarks());

            // The status must be non-null, since switching on a null String throws.
            String isStatus = bean.getIsStatus();
            // TextUtils.equals is null-safe: it returns true when both ids are null and false when
            // only one is.
            boolean isSentByMe = TextUtils.equals(bean.getFromUid(), UserConfig.getUid(mContext));

            // Every branch sets the visibility of both the agree button and the status text, so a
            // recycled row never keeps the previous request's layout. Example: status "0" with
            // fromUid equal to the user's own id shows only the waiting text; the same status from
            // someone else shows only the agree button.
            switch (isStatus) {
                case "0":
                    if (isSentByMe) {
                        // 该条是我发送出去的，在等待对方同意
                        mTvAgree.setVisibility(View.GONE);
                        mTvNotificationStatus.setVisibility(View.VISIBLE);
                        mTvNotificationStatus.setText("等待对方验证");
                    } else {
                        // 该条是别人发送过来的，等待我同意
                        mTvAgree.setVisibility(View.VISIBLE);
                        mTvNotificationStatus.setVisibility(View.GONE);
                        mTvAgree.setText("同意");
                    }
                    break;
                case "1":
                    // 已同意该请求
                    mTvAgree.setVisibility(View.GONE);
                    mTvNotificationStatus.setVisibility(View.VISIBLE);
                    if (isSentByMe) {
                        // 对方同意
                        mTvNotificationStatus.setText("对方已同意");
                    } else {
                        mTvNotificationStatus.setText("已同意");
                    }
                    break;
                case "2":
                    // 已拒绝该请求
                    mTvAgree.setVisibility(View.GONE);
                    mTvNotificationStatus.setVisibility(View.VISIBLE);
                    if (isSentByMe) {
                        // 对方拒绝
                        mTvNotificationStatus.setText("对方已拒绝");
                    } else {
                        mTvNotificationStatus.setText("已拒绝");
                    }
                    break;
                // Any code besides "0", "1" and "2" shows the same text whoever sent the request.
                default:
                    // 其他状态视为请求已过期
                    mTvAgree.setVisibility(View.GONE);
                    mTvNotificationStatus.setVisibility(View.VISIBLE);
                    mTvNotificationStatus.setText("请求已过期");
                    break;
            }
        }

        private void setListener(NewFriendsNotificationBean.DataBean.ResultBean bean) {
            // The agree button has its own listener, so a tap on it is handled by the button and
            // does not also fire the row listener below.
            mTvAgree.setOnClickListener(new OnNoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View view) {
                    if (mListener != null) {
                        // The position is read when tapped, not captured at bind time, so it
                        // follows later inserts and removals; it can be RecyclerView.NO_POSITION
                        // if the item is being removed.
                        mListener.onAgree(bean, getAdapterPosition());
                    }
                }
            });

            itemView.setOnClickListener(view -> {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(bean);
                }
            });
        }
    }

    public interface OnAgreeListener {
        void onAgree(NewFriendsNotificationBean.DataBean.ResultBean bean, int position);
    }

    public interface OnItemClickListener {
        void onItemClick(NewFriendsNotificationBean.DataBean.ResultBean bean);
    }

    public void setListener(OnAgreeListener listener) {
        this.mListener = listener;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }
}
