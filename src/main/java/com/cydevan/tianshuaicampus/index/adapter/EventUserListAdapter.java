/*
 * Lists the users signed up for an event in a RecyclerView, one row per entry of the base
 * adapter's mList, each showing avatar, nickname and school. onBindViewHolder fills each row and
 * sets a click handler. A click passes only that user's id to the OnItemListener registered
 * through setItemListener, and nothing happens if none is set.
 */
package com.cydevan.tianshuaicampus.index.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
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
import com.cydevan.tianshuaicampus.index.entity.EventUserListBean;

public class EventUserListAdapter extends BaseRecyclerViewAdapter<EventUserListBean.DataBean.ResultBean> {

    private Context mContext;
    private OnItemListener mOnItemListener;

    public EventUserListAdapter(Context context) {
        mContext = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated against the parent without attaching, so the row keeps the layout parameters
        // from its XML.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_event_sign_up_user_list, parent, false);
        return new UserListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Only UserListViewHolder instances are filled, and these are the only holders
        // onCreateViewHolder creates.
        if (holder instanceof UserListViewHolder) {
            EventUserListBean.DataBean.ResultBean bean = mList.get(position);
            UserListViewHolder vh = (UserListViewHolder) holder;
            vh.setData(bean);
            vh.setListener(bean);
        }
    }

    class UserListViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.qiv_user_avatar)
        QMUIRadiusImageView mIvUserAvatar;
        @BindView(R.id.tv_user_name)
        TextView mTvUserName;
        @BindView(R.id.tv_user_campus)
        TextView mTvUserCampus;

        public UserListViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void setData(EventUserListBean.DataBean.ResultBean bean) {
            // The default avatar shows while loading and when the load fails. The image is
            // center-cropped with no size override, so Glide takes its size from the target view.
            RequestOptions requestOptions = new RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .error(R.drawable.default_avatar)
                    .placeholder(R.drawable.default_avatar)
                    .centerCrop();

            // The request goes through the application context, so it is not tied to the lifecycle
            // of the screen showing the list.
            Glide.with(mContext.getApplicationContext()).load(bean.getAvatar())
                    .apply(requestOptions).into(mIvUserAvatar);
            mTvUserName.setText(bean.getNickname());
            mTvUserCampus.setText(bean.getSchool());
        }

        public void setListener(EventUserListBean.DataBean.ResultBean bean) {
            // The lambda captures the bean from this binding, so a recycled row reports the user
            // it was last bound to. The listener is read at click time, so one set after binding
            // still applies.
            itemView.setOnClickListener(v -> {
                if (mOnItemListener != null) {
                    mOnItemListener.onItemClick(bean.getUserId());
                }
            });
        }
    }

    public void setItemListener(OnItemListener onItemListener) {
        mOnItemListener = onItemListener;
    }

    public interface OnItemListener {
        void onItemClick(String userId);
    }
}
