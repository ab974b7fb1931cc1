/*
 * Shows the users found by a new-friend search in a RecyclerView, one row per result in the base
 * adapter's mList. Every row uses one layout. The holder loads the avatar with Glide, highlights
 * the search keyword in the nickname and number, and fills in the campus and signature. The
 * keyword is a StringBuilder shared with the caller and read on each bind, and row clicks go to
 * the listener given through setOnItemClickListener.
 */
package com.cydevan.tianshuaicampus.im.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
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
import com.cydevan.tianshuaicampus.im.entity.SearchNewFriendsResultBean;
import com.cydevan.tianshuaicampus.utils.KeywordUtil;

/**
 * 搜索结果的Adapter
 */
public class SearchNewFriendsResultAdapter extends BaseRecyclerViewAdapter<SearchNewFriendsResultBean.DataBean.ResultBean> {

    private Context mContext;
    /**
     * Kept by reference rather than copied into a String, so text the caller changes later shows
     * up in rows bound after the change.
     */
    private StringBuilder mKeyword;
    private OnItemClickListener mOnItemClickListener;

    public SearchNewFriendsResultAdapter(Context context, StringBuilder keyword) {
        this.mContext = context;
        this.mKeyword = keyword;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int i) {
        // The view type argument is not checked because every row inflates the same layout.
        View convertView = getConvertView(mContext, R.layout.item_new_friends_search_result, null);
        return new UserInfoViewHolder(convertView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        SearchNewFriendsResultBean.DataBean.ResultBean userInfo = mList.get(i);
        if (viewHolder instanceof UserInfoViewHolder) {
            UserInfoViewHolder holder = (UserInfoViewHolder) viewHolder;
            holder.setData(userInfo);
            holder.setListener(userInfo);
        }
    }

    public class UserInfoViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.qiv_user_avatar)
        QMUIRadiusImageView mQivUserAvatar;   //用户头像
        @BindView(R.id.tv_username)
        TextView mTvUsername;   //用户昵称
        @BindView(R.id.tv_campus_name)
        TextView mTvCampusName;   //校园名称
        @BindView(R.id.tv_signature)
        TextView mTvSignature;   //签名

        private UserInfoViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void setData(SearchNewFriendsResultBean.DataBean.ResultBean userInfo) {
            // Glide crops the avatar to fill the view, requests a 70 by 70 pixel image, caches
            // source and resized data on disk and shows default_avatar while loading.
            RequestOptions options = new RequestOptions()
                    .centerCrop()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.drawable.default_avatar)
                    .override(70, 70);
            // The application context ties the request to the app's lifecycle rather than to the
            // hosting screen.
            Glide.with(mContext.getApplicationContext())
                    .load(userInfo.getAvatar())
                    .apply(options)
                    .into(mQivUserAvatar);

            //高亮搜索的关键字
            SpannableString nickname = KeywordUtil.matcherSearchTitle(0xFF339EF0, userInfo.getNickname(), mKeyword.toString());
            SpannableString time = KeywordUtil.matcherSearchTitle(0xFF339EF0, userInfo.getTinsineNumber(), mKeyword.toString());
            // The row title is the highlighted nickname followed by the highlighted number in
            // brackets, so nickname abc and number 123 give "abc (123)" with the keyword parts
            // marked.
            SpannableStringBuilder builder = new SpannableStringBuilder();
            builder.append(nickname).append(" (").append(time).append(")");
            mTvUsername.setText(builder);
            mTvCampusName.setText(userInfo.getUniversityName());
            mTvSignature.setText(userInfo.getSignature());
        }

        public void setListener(final SearchNewFriendsResultBean.DataBean.ResultBean userInfo) {
            // The click captures the bound result. The listener field is read at click time, so a
            // listener set after binding still gets the event, and with none set the click is
            // dropped.
            itemView.setOnClickListener(v -> {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(userInfo);
                }
            });
        }
    }

    public interface OnItemClickListener {
        void onItemClick(SearchNewFriendsResultBean.DataBean.ResultBean userInfo);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }
}
