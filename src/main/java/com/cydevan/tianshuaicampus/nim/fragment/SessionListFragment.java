package com.cydevan.tianshuaicampus.nim.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.common.ui.imageview.CircleImageView;
import com.netease.nim.uikit.common.util.sys.TimeUtil;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.uinfo.model.UserInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 最近会话列表（消息页）：名称、头像、最新消息、时间和未读数，点击打开会话。界面在代码里构建
 */
public class SessionListFragment extends Fragment {

    private final List<RecentContact> mRecents = new ArrayList<>();
    private final RecentAdapter mAdapter = new RecentAdapter();
    // 最近会话有变化（收发消息、未读清零）时刷新
    private final Observer<List<RecentContact>> mRecentObserver = this::showRecents;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        RecyclerView recyclerView = new RecyclerView(inflater.getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        recyclerView.setAdapter(mAdapter);
        NIMClient.getService(MsgServiceObserve.class).observeRecentContact(mRecentObserver, true);
        return recyclerView;
    }

    @Override
    public void onResume() {
        super.onResume();
        NIMClient.getService(MsgService.class).queryRecentContacts()
                .setCallback(new RequestCallbackWrapper<List<RecentContact>>() {
                    @Override
                    public void onResult(int code, List<RecentContact> recents, Throwable exception) {
                        if (recents != null) {
                            showRecents(recents);
                        }
                    }
                });
    }

    @Override
    public void onDestroyView() {
        NIMClient.getService(MsgServiceObserve.class).observeRecentContact(mRecentObserver, false);
        super.onDestroyView();
    }

    private void showRecents(List<RecentContact> recents) {
        mRecents.clear();
        mRecents.addAll(recents);
        mAdapter.notifyDataSetChanged();
    }

    private class RecentAdapter extends RecyclerView.Adapter<RecentViewHolder> {

        @NonNull
        @Override
        public RecentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new RecentViewHolder(parent.getContext());
        }

        @Override
        public void onBindViewHolder(@NonNull RecentViewHolder holder, int position) {
            RecentContact recent = mRecents.get(position);
            String contactId = recent.getContactId();
            String name = contactId;
            String avatar = null;
            if (recent.getSessionType() == SessionTypeEnum.Team) {
                Team team = NimUIKit.getTeamProvider().getTeamById(contactId);
                if (team != null) {
                    name = team.getName();
                    avatar = team.getIcon();
                }
            } else {
                UserInfo userInfo = NimUIKit.getUserInfoProvider().getUserInfo(contactId);
                if (userInfo != null) {
                    name = userInfo.getName();
                    avatar = userInfo.getAvatar();
                }
            }
            holder.mName.setText(name);
            holder.mContent.setText(recent.getContent());
            holder.mTime.setText(TimeUtil.getTimeShowString(recent.getTime(), true));
            int unread = recent.getUnreadCount();
            holder.mUnread.setVisibility(unread > 0 ? View.VISIBLE : View.GONE);
            holder.mUnread.setText(unread > 99 ? "99+" : String.valueOf(unread));
            Glide.with(holder.mAvatar).load(avatar).into(holder.mAvatar);
            holder.itemView.setOnClickListener(v -> {
                if (recent.getSessionType() == SessionTypeEnum.Team) {
                    NimUIKit.startTeamSession(v.getContext(), contactId);
                } else {
                    NimUIKit.startP2PSession(v.getContext(), contactId);
                }
            });
        }

        @Override
        public int getItemCount() {
            return mRecents.size();
        }
    }

    static class RecentViewHolder extends RecyclerView.ViewHolder {
        final CircleImageView mAvatar;
        final TextView mName;
        final TextView mContent;
        final TextView mTime;
        final TextView mUnread;

        RecentViewHolder(Context context) {
            super(new LinearLayout(context));
            int padding = dp(context, 12);
            LinearLayout row = (LinearLayout) itemView;
            row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setPadding(padding, padding, padding, padding);

            mAvatar = new CircleImageView(context);
            row.addView(mAvatar, new LinearLayout.LayoutParams(dp(context, 48), dp(context, 48)));

            LinearLayout texts = new LinearLayout(context);
            texts.setOrientation(LinearLayout.VERTICAL);
            texts.setPadding(padding, 0, padding, 0);
            mName = new TextView(context);
            mContent = new TextView(context);
            mContent.setSingleLine(true);
            texts.addView(mName);
            texts.addView(mContent);
            row.addView(texts, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));

            LinearLayout side = new LinearLayout(context);
            side.setOrientation(LinearLayout.VERTICAL);
            side.setGravity(Gravity.END);
            mTime = new TextView(context);
            mUnread = new TextView(context);
            side.addView(mTime);
            side.addView(mUnread);
            row.addView(side);
        }

        private static int dp(Context context, int value) {
            return (int) (value * context.getResources().getDisplayMetrics().density);
        }
    }
}
