/*
 * Shows the users who signed up for an event as a RecyclerView of avatar-and-nickname rows,
 * reading items from the base adapter's mList. onCreateViewHolder inflates a row whose views
 * ButterKnife binds, and onBindViewHolder fills that row and attaches a click handler. A click is
 * forwarded to the listener registered with setListener, if one is set.
 */
package com.cydevan.tianshuaicampus.index.adapter;

import android.content.Context;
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
import com.cydevan.tianshuaicampus.index.entity.EventDetailsBean;

public class ApplyMembersListAdapter extends BaseRecyclerViewAdapter<EventDetailsBean.DataBean.UserListBean> {

    private Context mContext;
    private OnItemClickListener mListener;

    public ApplyMembersListAdapter(Context context)
    {
        mContext = context;
    }

    @Override
    public int getItemCount() {
        // Caps the visible rows at 20. For example, 35 users show 20 rows, 7 users show 7, and an
        // empty list gives 0.
        if (mList.isEmpty()) return 0;
        else if (mList.size() > 20) return 20;
        else return mList.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(mContext, R.layout.item_event_apply_user, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        EventDetailsBean.DataBean.UserListBean userListBean = mList.get(position);
        // Only rows of this adapter's own ViewHolder type are filled; any other holder is left
        // untouched.
        if (holder instanceof ViewHolder) {
            ViewHolder mVH = (ApplyMembersListAdapter.ViewHolder)holder;
            mVH.setData(userListBean);
            mVH.setListener(userListBean);
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.user_avatar)
        QMUIRadiusImageView mUserAvatar;
        @BindView(R.id.user_name)
        TextView mUserName;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        private void setData(EventDetailsBean.DataBean.UserListBean userListBean) {
            RequestOptions requestOptions = new RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .centerCrop()
                    .override(200, 200);
            String imageUrl = userListBean.getAvatar();
            // An empty or null avatar URL loads the default_avatar drawable instead. The image is
            // decoded at 200x200 and center-cropped, and the request is tied to the application
            // context rather than to a screen.
            Glide.with(mContext.getApplicationContext()).load(TextUtils.isEmpty(imageUrl) ? R.drawable.default_avatar : imageUrl).apply(requestOptions).into(mUserAvatar);
            mUserName.setText(userListBean.getNickname());
        }

        private void setListener(EventDetailsBean.DataBean.UserListBean userListBean) {
            // The listener is read at click time, so one registered after binding still receives
            // clicks. The position comes from getAdapterPosition when clicked, so it reflects
            // later list changes.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.onItemClick(userListBean, getAdapterPosition());
                    }
                }
            });
        }

    }

    public interface OnItemClickListener {
        void onItemClick(EventDetailsBean.DataBean.UserListBean UserInfo, int position);
    }

    public void setListener(OnItemClickListener listener) {
        mListener = listener;
    }
}
