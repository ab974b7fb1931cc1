/*
 * Lays out a team's members in a RecyclerView, followed by optional action cells for inviting and
 * removing members. getItemCount appends those cells after the member list according to the
 * isOwner and isOpenInvitation flags, and getItemViewType picks a type from the position relative
 * to the list size. onCreateViewHolder and onBindViewHolder then build and wire the matching
 * holder. All clicks go to the single OnClickListener set through setListener.
 */
package com.cydevan.tianshuaicampus.im.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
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
import com.cydevan.tianshuaicampus.im.entity.TeamInfoBean;

/**
 * 群成员适配器
 * 通过Type来判断是否是群主 是群主 + 邀请/踢人头像
 */
public class TeamInfoMembersAdapter extends BaseRecyclerViewAdapter<TeamInfoBean.DataBean.GroupMembersBean> {
    /**
     * No setter exists for these flags, so they keep their constructor values for the adapter's
     * lifetime.
     */
    private boolean isOwner;
    private boolean isOpenInvitation;
    private Context mContext;
    private OnClickListener mListener;

    private final static int TYPE_USER = 0;
    private final static int TYPE_INVITATION = 1;
    private final static int TYPE_KICK = 2;

    public TeamInfoMembersAdapter(Context context, boolean isOwner, boolean isOpenInvitation) {
        this.mContext = context;
        this.isOwner = isOwner;
        this.isOpenInvitation = isOpenInvitation;
    }

    @Override
    public int getItemCount() {
        // An empty member list shows nothing, not even the action cells.
        if (mList.isEmpty()) {
            return 0;
        }
        // An owner gets both extra cells: with 5 members the count is 7, and positions 5 and 6 are
        // the invite and kick cells.
        if (isOwner) {
            return mList.size() + 2;
        }
        // A non-owner with invitation open gets only the invite cell, so 5 members give 6 items.
        if (isOpenInvitation) {
            return mList.size() + 1;
        }
        return mList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Members fill positions 0 to size-1. Position size is the invite cell, and size+1 is the
        // kick cell, which exists only when getItemCount added two extras for an owner.
        int size = mList.size();
        if (position == size) {  //添加成员
            return TYPE_INVITATION;
        } else if (position == size + 1) {   //踢人
            return TYPE_KICK;
        } else {
            return TYPE_USER;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Each type inflates its own layout. The invite and kick holders bind no views and only
        // attach click listeners.
        switch (viewType) {
            case TYPE_USER:
                View memberConvertView = getConvertView(mContext, R.layout.item_team_info_member, null);
                return new MembersViewHolder(memberConvertView);
            case TYPE_INVITATION:
                View invitationConvertView = getConvertView(mContext, R.layout.item_team_invite_member, null);
                return new InvitationViewHolder(invitationConvertView);
            case TYPE_KICK:
                View kickConvertView = getConvertView(mContext, R.layout.item_team_kick_member, null);
                return new KickViewHolder(kickConvertView);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        // Only member holders read mList, because the action cells sit at positions past the end
        // of the list, where get(i) would be out of range.
        if (viewHolder instanceof MembersViewHolder) {
            TeamInfoBean.DataBean.GroupMembersBean groupMembers = mList.get(i);
            MembersViewHolder membersViewHolder = (MembersViewHolder) viewHolder;
            membersViewHolder.setData(groupMembers);
            membersViewHolder.setListener(groupMembers);
        } else if (viewHolder instanceof InvitationViewHolder) {
            InvitationViewHolder invitationViewHolder = (InvitationViewHolder) viewHolder;
            invitationViewHolder.setListener();
        } else if (viewHolder instanceof KickViewHolder) {
            KickViewHolder kickViewHolder = (KickViewHolder) viewHolder;
            kickViewHolder.setListener();
        }
    }

    class MembersViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.iv_user_avatar)
        QMUIRadiusImageView mIvAvatar;
        @BindView(R.id.tv_username)
        TextView mTvUsername;

        MembersViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void setData(TeamInfoBean.DataBean.GroupMembersBean member) {
            // The avatar is cropped to fill the view, with source and resized data cached on disk
            // and default_avatar shown while loading.
            RequestOptions options = new RequestOptions()
                    .placeholder(R.drawable.default_avatar)
                    .centerCrop()
                    .diskCacheStrategy(DiskCacheStrategy.ALL);
            // Loading through the application context makes the request follow the app's lifecycle
            // rather than the screen's.
            Glide.with(mContext.getApplicationContext())
                    .load(member.getAvatar())
                    .apply(options)
                    .into(mIvAvatar);
            mTvUsername.setText(member.getNickname());
        }

        public void setListener(TeamInfoBean.DataBean.GroupMembersBean member) {
            // The listener is read when the row is clicked, so it may be set after binding. With
            // none set, the click is ignored.
            itemView.setOnClickListener(v -> {
                if (mListener != null){
                    mListener.onMemberClick(member);
                }
            });
        }
    }

    class InvitationViewHolder extends RecyclerView.ViewHolder{

        InvitationViewHolder(View itemView) {
            super(itemView);
        }

        public void setListener() {
            itemView.setOnClickListener(v -> {
                if (mListener != null) {
                    mListener.onInvitationClick();
                }
            });
        }
    }

    class KickViewHolder extends RecyclerView.ViewHolder {

        KickViewHolder(View itemView) {
            super(itemView);
        }

        public void setListener() {
            itemView.setOnClickListener(v -> {
                if (mListener != null) {
                    mListener.onKickClick();
                }
            });
        }
    }

    /**
     * onMemberClick receives the member bound to the clicked row. The other two callbacks carry no
     * data because the action cells have none.
     */
    public interface OnClickListener {
        void onMemberClick(TeamInfoBean.DataBean.GroupMembersBean groupMembers);
        void onInvitationClick();
        void onKickClick();
    }

    public void setListener(OnClickListener listener) {
        this.mListener = listener;
    }
}
