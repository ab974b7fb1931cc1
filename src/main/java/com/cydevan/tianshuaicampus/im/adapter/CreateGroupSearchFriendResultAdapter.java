/*
 * Shows local friend search results as RecyclerView rows for group creation, each with a checkbox,
 * a round avatar, a name and a unit. Rows read their ContactsBean from the inherited mList. The
 * adapter only mirrors each bean's checked flag and forwards taps on the row or the checkbox to
 * one listener, leaving the bean update and the redraw to the caller. Taps do nothing until
 * setListener has supplied a listener.
 */
package com.cydevan.tianshuaicampus.im.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.netease.nim.uikit.common.ui.imageview.CircleImageView;
import com.cydevan.tianshuaicampus.R;
import com.cydevan.tianshuaicampus.beas.BaseRecyclerViewAdapter;
import com.cydevan.tianshuaicampus.im.entity.ContactsBean;

/**
 *  搜索本地好友的适配器
 */

public class CreateGroupSearchFriendResultAdapter extends BaseRecyclerViewAdapter<ContactsBean> {

    /**
     * Used both for inflation and to reach the application context for Glide, so it must be
     * non-null from construction on.
     */
    private Context mContext;

    public void setListener(OnItemClickListener listener) {
        mListener = listener;
    }

    private OnItemClickListener mListener;

    public CreateGroupSearchFriendResultAdapter(Context mContext) {
        this.mContext = mContext;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The parent supplies layout params, but the view is not attached here because
        // RecyclerView attaches rows itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_create_group_friends_search_result, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewHolder){
            ContactsBean bean = mList.get(position);
            ViewHolder viewHolder = (ViewHolder) holder;
            // The check mark comes only from the bean, so a reused holder never keeps the previous
            // row's state.
            viewHolder.mCbIsChoice.setChecked(bean.isChecked());
            viewHolder.mTvFriendsName.setText(bean.getName());
            viewHolder.mTvFriendsSchool.setText(bean.getUnit());

            // Each avatar is cached on disk in all forms, decoded at 350x350 and center-cropped
            // into the circle view.
            RequestOptions requestOptions = new RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .centerCrop()
                    .override(350, 350);

            Glide
                    .with(mContext.getApplicationContext())
                    .load(TextUtils.isEmpty(bean.getAvatar()) ? R.drawable.default_avatar : bean.getAvatar())
                    .apply(requestOptions)
                    .into(viewHolder.mCiFriendsHeader);

            // The checkbox toggles itself visually, but bean.isChecked is not changed here. The
            // listener receives the bean captured at bind time and must update it for the state to
            // survive rebinding.
            viewHolder.mCbIsChoice.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener!=null){
                        mListener.onItemClick(bean);
                    }
                }
            });

            // A tap on the row reports the same bean as a tap on the checkbox.
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener!=null){
                        mListener.onItemClick(bean);
                    }
                }
            });

        }
    }

    public interface OnItemClickListener {
        void onItemClick(ContactsBean contacts);
    }



    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.cb_is_choice)
        CheckBox mCbIsChoice;
        @BindView(R.id.ci_friends_header)
        CircleImageView mCiFriendsHeader;
        @BindView(R.id.tv_friends_name)
        TextView mTvFriendsName;
        @BindView(R.id.tv_friends_school)
        TextView mTvFriendsSchool;
        /**
         * Holds the same root view as the inherited itemView field.
         */
        private View itemView;

        public ViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            // Fills the four @BindView fields through the matching ViewBinding class, so a missing
            // id fails here when the holder is created.
            ButterKnife.bind(this, itemView);

        }
    }
}
