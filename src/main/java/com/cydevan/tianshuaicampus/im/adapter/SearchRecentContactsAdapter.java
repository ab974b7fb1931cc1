/*
 * Lists local search results in one RecyclerView that mixes three kinds of row: section labels,
 * recent contacts, and a row offering a network search for the typed text. Each
 * RecentSearchResultBean carries a type code, and getItemViewType maps it to one of three holders
 * that onCreateViewHolder creates and onBindViewHolder fills. Contact rows open a NIM UIKit chat,
 * either one-to-one or team. The network-search row reports its clicks to the OnClickListener
 * given through setListener.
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
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.common.util.sys.TimeUtil;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.cydevan.tianshuaicampus.R;
import com.cydevan.tianshuaicampus.beas.BaseRecyclerViewAdapter;
import com.cydevan.tianshuaicampus.im.entity.RecentSearchResultBean;

import java.text.MessageFormat;

/**
 * 搜索联系人列表的Adapter
 */
public class SearchRecentContactsAdapter extends BaseRecyclerViewAdapter<RecentSearchResultBean> {

    /**
     * Receives clicks on the network-search row only, since contact rows open chats on their own.
     */
    private OnClickListener mListener;
    private Context mContext;
    /**
     * The view types are the bean's own type codes: getItemViewType compares getType() against
     * these constants and returns the same number.
     */
    private final static int TYPE_LABEL = 0;
    private final static int TYPE_CONTACTS = 1;
    private final static int TYPE_SEARCH = 2;

    public SearchRecentContactsAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public int getItemViewType(int position) {
        RecentSearchResultBean searchResult = mList.get(position);
        switch (searchResult.getType()) {
            case TYPE_LABEL:
                return TYPE_LABEL;
            case TYPE_CONTACTS:
                return TYPE_CONTACTS;
            case TYPE_SEARCH:
                return TYPE_SEARCH;
            default:
                // Codes other than 0, 1 and 2 defer to the base adapter's getItemViewType.
                return super.getItemViewType(position);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Each type inflates its own row layout. The holder class chosen here decides which branch
        // of onBindViewHolder runs.
        switch (viewType) {
            case TYPE_LABEL:  //分类标签
                View labelConvertView = getConvertView(mContext, R.layout.item_recent_label, null);
                return new LabelViewHolder(labelConvertView);
            case TYPE_CONTACTS: //联系人Item
                View contactsConvertView = getConvertView(mContext, R.layout.item_recent_contacts, null);
                return new ContactsViewHolder(contactsConvertView);
            case TYPE_SEARCH:   //搜索Item
                View searchConvertView = getConvertView(mContext, R.layout.item_recent_search, null);
                return new SearchViewHolder(searchConvertView);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        // Binding dispatches on the holder's class, which onCreateViewHolder chose from the type
        // of the bean at this position.
        RecentSearchResultBean searchResult = mList.get(i);
        if (viewHolder instanceof LabelViewHolder) {
            LabelViewHolder labelViewHolder = (LabelViewHolder) viewHolder;
            labelViewHolder.setData(searchResult);
        } else if (viewHolder instanceof ContactsViewHolder) {
            ContactsViewHolder contactsViewHolder = (ContactsViewHolder) viewHolder;
            contactsViewHolder.setData(searchResult);
            contactsViewHolder.setListener(searchResult);
        } else if (viewHolder instanceof SearchViewHolder) {
            SearchViewHolder searchViewHolder = (SearchViewHolder) viewHolder;
            searchViewHolder.setData(searchResult);
            searchViewHolder.setListener(searchResult);
        }
    }

    class ContactsViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_user_avatar)
        QMUIRadiusImageView mIvAvatar;
        @BindView(R.id.tv_user_name)
        TextView mTvName;
        @BindView(R.id.tv_last_message)
        TextView mLastMessage;
        @BindView(R.id.tv_time)
        TextView mTIme;

        ContactsViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void setData(RecentSearchResultBean searchResult) {
            // The avatar is cropped to fill the view, with source and resized data cached on disk
            // and default_avatar shown while loading. Unlike the new-friend rows, no fixed size is
            // requested.
            RequestOptions options = new RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .centerCrop()
                    .placeholder(R.drawable.default_avatar);
            Glide.with(mContext.getApplicationContext())
                    .load(searchResult.getAvatar())
                    .apply(options)
                    .into(mIvAvatar);
            mTvName.setText(searchResult.getNickname());
            mLastMessage.setText(searchResult.getContent());
            String timeShowString = TimeUtil.getTimeShowString(searchResult.getTime(), true);
            mTIme.setText(timeShowString);
        }

        public void setListener(RecentSearchResultBean searchResult) {
            itemView.setOnClickListener(v -> {
                // The chat that opens depends on the contact's session type: P2P opens a
                // one-to-one session and TEAM opens a team session, both keyed by the contact id.
                // Any other type ignores the click.
                switch (searchResult.getRecentType()) {
                    case P2P:
                        NimUIKit.startP2PSession(mContext, searchResult.getContactId());
                        break;
                    case TEAM:
                        NimUIKit.startTeamSession(mContext, searchResult.getContactId());
                        break;
                }
            });
        }
    }

    class LabelViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_label)
        TextView mTvLabelName;

        LabelViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void setData(RecentSearchResultBean searchResult) {
            // Label rows show only the bean's title as the section heading.
            mTvLabelName.setText(searchResult.getTitle());
        }
    }

    public class SearchViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_label)
        TextView mTvLabel;

        private SearchViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        private void setData(RecentSearchResultBean searchResult) {
            // The title holds the search text, so a title of abc shows as 网络查找"abc"相关的人.
            // MessageFormat inserts it as argument 0 and parses only the pattern for quotes and
            // braces, never the title.
            mTvLabel.setText(MessageFormat.format("网络查找\"{0}\"相关的人", searchResult.getTitle()));
        }

        private void setListener(RecentSearchResultBean searchResult) {
            // The listener sits on the label view rather than on itemView. With no listener
            // registered, the click is dropped.
            mTvLabel.setOnClickListener(v -> {
                if (mListener != null) {
                    mListener.onSearchLabelClick(searchResult);
                }
            });
        }
    }

    public interface OnClickListener {
        void onSearchLabelClick(RecentSearchResultBean searchResult);
    }

    /**
     * Replaces any earlier listener. Passing null turns off network-search clicks.
     */
    public void setListener(OnClickListener listener) {
        this.mListener = listener;
    }
}
