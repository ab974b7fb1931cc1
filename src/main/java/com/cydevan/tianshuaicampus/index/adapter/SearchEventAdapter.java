/*
 * Shows event search results as rows with a cover photo, title, location and price label. Tapping
 * a row opens EventDetailsActivity for that entry's id. onCreateViewHolder inflates one row layout
 * into a SearchEventViewHolder. onBindViewHolder takes the entry from the inherited list, then
 * calls setData and setListener on the holder in that order.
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
import com.cydevan.tianshuaicampus.R;
import com.cydevan.tianshuaicampus.beas.BaseRecyclerViewAdapter;
import com.cydevan.tianshuaicampus.index.entity.SearchEventBean;
import com.cydevan.tianshuaicampus.index.ui.EventDetailsActivity;

public class SearchEventAdapter extends BaseRecyclerViewAdapter<SearchEventBean.DataBean.ResultBean> {

    /**
     * Used to inflate rows, as the source of Glide's application context, and to start
     * EventDetailsActivity from row taps.
     */
    private Context mContext;

    public SearchEventAdapter(Context content) {
        this.mContext = content;
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_search_event_list, parent, false);
        return new SearchEventViewHolder(view);
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // onCreateViewHolder only ever returns SearchEventViewHolder, so the cast below always
        // applies to this adapter's holders.
        if(holder instanceof SearchEventViewHolder){
            SearchEventBean.DataBean.ResultBean bean = mList.get(position);
            SearchEventViewHolder tempViewHolder = (SearchEventViewHolder) holder;
            tempViewHolder.setData(bean, position);
            tempViewHolder.setListener(bean, position);
        }
    }






    public class SearchEventViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_event_photo)
        ImageView mIvEventPhoto;
        @BindView(R.id.tv_event_name)
        TextView mTvEventName;
        @BindView(R.id.tv_user_sign)
        TextView mTvUserSign;
        @BindView(R.id.tv_free)
        TextView mTvFree;

        public SearchEventViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }

        public void setData(SearchEventBean.DataBean.ResultBean bean,
                            int position) {

            // The cover is requested at 540x300 and center-cropped. Only a placeholder is set,
            // with no error drawable.
            RequestOptions options = new RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.drawable.default_avatar)
                    .override(540, 300)
                    .centerCrop();


            Glide.with(mContext.getApplicationContext())
                    .load(bean.getCover())
                    .apply(options)
                    .into(mIvEventPhoto);

            mTvEventName.setText(bean.getTitle());
            // mTvUserSign shows the event's location in this row.
            mTvUserSign.setText(bean.getLocation());

            // Only the exact string "0.00" shows "免费". Any other value is shown unchanged, so
            // "12.00" appears as "12.00".
            if(TextUtils.equals(bean.getPrice(), "0.00")){
                mTvFree.setText("免费");
            }else{
                mTvFree.setText(bean.getPrice());
            }



        }

        public void setListener(SearchEventBean.DataBean.ResultBean bean, int position) {
            // The lambda captures this bind's bean and is replaced on each rebind, so a recycled
            // row opens its current entry.
            itemView.setOnClickListener(v -> EventDetailsActivity.start(mContext, bean.getId()));
        }

    }

}
