/*
 * Shows event results as RecyclerView cards and reports taps by event id. onCreateViewHolder
 * always inflates the same card layout into a ThemeViewHolder, whose view fields ButterKnife
 * binds. onBindViewHolder reads the row from the base class's mList and has the holder fill its
 * views and attach a click listener. The listener from setItemListener is looked up only when a
 * click happens, so it can be set or replaced after rows are bound.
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
import com.cydevan.tianshuaicampus.index.entity.IndexCommonBean;
import com.cydevan.tianshuaicampus.utils.DateUtils2;

public class IndexCommonAdapter extends BaseRecyclerViewAdapter<IndexCommonBean.DataBean.ResultBean> {

    private Context mContext;
    /**
     * This may stay null, and taps are then ignored.
     */
    private OnItemListener mOnItemListener;

    public interface OnItemListener {
        /**
         * pid receives the getId value of the tapped row.
         */
        void onItemClick(String pid);
    }

    public IndexCommonAdapter(Context context) {
        mContext = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_index_common_event_list, parent, false);
        return new ThemeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // There is only one view type, so this check only guards the cast.
        if (holder instanceof ThemeViewHolder) {
            IndexCommonBean.DataBean.ResultBean resultBean = mList.get(position);
            ThemeViewHolder themeViewHolder = (ThemeViewHolder) holder;
            themeViewHolder.setData(resultBean, position);
            // Holders are recycled, so the listener is attached again on every bind so that it
            // captures the row shown now.
            themeViewHolder.setListener(resultBean, position);
        }
    }

    public void setItemListener(OnItemListener itemListener) {
        mOnItemListener = itemListener;
    }

    public class ThemeViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_event_cover)
        ImageView mIvEventCover;
        @BindView(R.id.tv_address)
        TextView mTvAddress;
        @BindView(R.id.tv_time)
        TextView mTvTime;
        @BindView(R.id.riv_event_avatar)
        QMUIRadiusImageView mRivEventAvatar;
        @BindView(R.id.tv_title)
        TextView mTvTitle;
        @BindView(R.id.tv_nick_name)
        TextView mTvNickName;
        @BindView(R.id.tv_item_type)
        TextView mTvItemType;
        @BindView(R.id.tv_price)
        TextView mTvPrice;

        public ThemeViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void setData(IndexCommonBean.DataBean.ResultBean resultBean, int position) {
            // Avatars and covers use different placeholder and error drawables. Both are cached
            // with DiskCacheStrategy.ALL and center-cropped.
            RequestOptions requestOptionsAvatar = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)
                    .error(R.drawable.default_avatar).placeholder(R.drawable.default_avatar).centerCrop();
            RequestOptions requestOptionsPhoto = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)
                    .error(R.drawable.default_photo).placeholder(R.drawable.default_photo).centerCrop();

            // Loading through the application context keeps these requests independent of any
            // Activity lifecycle.
            Glide.with(mContext.getApplicationContext())
                    .load(resultBean.getCover())
                    .apply(requestOptionsPhoto)
                    .into(mIvEventCover);
            Glide.with(mContext.getApplicationContext()).load(resultBean.getAvatar())
                    .apply(requestOptionsAvatar)
                    .into(mRivEventAvatar);
            mTvAddress.setText(resultBean.getLocation());
            // The start time must be a numeric string, because Long.parseLong throws
            // NumberFormatException on null or non-numeric text.
            mTvTime.setText(DateUtils2.formatDateSmall(Long.parseLong(resultBean.getEventStartTime())));
            mTvTitle.setText(resultBean.getTitle());
            mTvNickName.setText(resultBean.getNickname());
            // The category is wrapped in hash signs, for example "运动" becomes "#运动#".
            mTvItemType.setText("#" + resultBean.getCategory() + "#");
            // Only the exact string "0.00" is shown as free. "0" or "0.0" falls through and
            // becomes "¥0", while "12.50" becomes "¥12.50".
            if (TextUtils.equals(resultBean.getPrice(), "0.00")) {
                mTvPrice.setText("免费");
            } else {
                mTvPrice.setText("¥" + resultBean.getPrice());
            }
        }

        public void setListener(IndexCommonBean.DataBean.ResultBean resultBean, int position) {
            // The lambda captures the bound row, so a click reports the id of the row that was
            // bound last.
            itemView.setOnClickListener(v -> {
                if (mOnItemListener != null) {
                    mOnItemListener.onItemClick(resultBean.getId());
                }
            });
        }
    }
}
