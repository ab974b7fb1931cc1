/*
 * Shows discovery search results as rows with a cover photo, a rounded avatar, a title, the
 * author's nickname and a creation time. onCreateViewHolder inflates the row layout into a
 * SearchDiscoveryViewHolder. onBindViewHolder takes the entry from the inherited list, fills the
 * row through setData and then sets a click handler through setListener. The handler opens
 * FreshNewsActivity for the entry's id. The adapter's context is used for inflation, for Glide
 * through its application context, and for starting the activity.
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
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.cydevan.tianshuaicampus.R;
import com.cydevan.tianshuaicampus.beas.BaseRecyclerViewAdapter;
import com.cydevan.tianshuaicampus.discovery.ui.FreshNewsActivity;
import com.cydevan.tianshuaicampus.index.entity.SearchDiscoveryBean;
import com.cydevan.tianshuaicampus.utils.DateUtils2;

public class SearchDiscoveryAdapter extends BaseRecyclerViewAdapter<SearchDiscoveryBean.DataBean.ResultBean> {

    /**
     * Serves inflation, Glide loading and the FreshNewsActivity launch, and is reached from the
     * inner holder class.
     */
    private Context mContext;

    public SearchDiscoveryAdapter(Context content) {
        this.mContext = content;
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_search_discovery_list, parent, false);
        return new SearchDiscoveryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // Every holder this adapter creates is a SearchDiscoveryViewHolder, so this branch runs
        // for each bind.
        if(holder instanceof  SearchDiscoveryViewHolder){
            SearchDiscoveryBean.DataBean.ResultBean bean = mList.get(position);
            SearchDiscoveryViewHolder tempViewHolder = (SearchDiscoveryViewHolder) holder;
            tempViewHolder.setData(bean, position);
            tempViewHolder.setListener(bean, position);
        }
    }




    public class SearchDiscoveryViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_discovery_photo)
        ImageView mIvDiscoveryPhoto;
        @BindView(R.id.tv_discovery_name)
        TextView mTvDiscoveryName;
        @BindView(R.id.riv_discovery_avatar)
        QMUIRadiusImageView mRivDiscoveryAvatar;
        @BindView(R.id.tv_user_sign)
        TextView mTvUserSign;
        @BindView(R.id.tv_time)
        TextView mTvTime;

        public SearchDiscoveryViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }

        public void setData(SearchDiscoveryBean.DataBean.ResultBean bean,
                            int position) {

            // The cover is requested at 540x300 and the avatar at 300x300 before center cropping,
            // so the decoded size stays fixed whatever the source size. Neither option set has an
            // error drawable, so a failed load shows no error image.
            RequestOptions coverOptions = new RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.drawable.default_avatar)
                    .override(540, 300)
                    .centerCrop();

            RequestOptions avatarOptions = new RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.drawable.default_avatar)
                    .override(300, 300)
                    .centerCrop();


            Glide.with(mContext.getApplicationContext())
                    .load(bean.getCover())
                    .apply(coverOptions)
                    .into(mIvDiscoveryPhoto);

            Glide.with(mContext.getApplicationContext())
                    .load(bean.getAvatar())
                    .apply(avatarOptions)
                    .into(mRivDiscoveryAvatar);

            mTvDiscoveryName.setText(bean.getTitle());
            mTvUserSign.setText(bean.getNickname());
            // Cleared first because holders are recycled. Without this, a row whose entry has no
            // ctime, or whose formatted time is empty, would keep the previous entry's time.
            mTvTime.setText("");

            if (bean.getCtime() != null) {
                // ctime is a numeric string parsed to a long, and a non-numeric value makes
                // parseLong throw. DateUtils2 turns it into display text, which is used only when
                // non-empty.
                String createTime = DateUtils2.convertTimeToFormatIncrease(Long.parseLong(bean.getCtime()));

                if (!TextUtils.isEmpty(createTime)) {
                    mTvTime.setText(createTime);
                }
            }


        }

        public void setListener(SearchDiscoveryBean.DataBean.ResultBean bean, int position) {
            // Captures the bean of this bind. Rebinding a recycled holder replaces the handler, so
            // a tap opens the entry the row currently shows.
            itemView.setOnClickListener(view ->
                    FreshNewsActivity.start(getOuterSearchDiscoveryAdapter().mContext, bean.getId()));
        }

        private SearchDiscoveryAdapter getOuterSearchDiscoveryAdapter() {
            return SearchDiscoveryAdapter.this;
        }
    }

}
