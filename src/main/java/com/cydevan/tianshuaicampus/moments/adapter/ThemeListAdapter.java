/*
 * Shows theme rows in a RecyclerView, each built from one ThemeListBean.DataBean.ResultBean held
 * in the base adapter's mList: a cover image, a "#title#" heading, an introduction and a
 * discussion count. onCreateViewHolder inflates item_theme_list into a ThemeViewHolder, whose
 * constructor binds its views through ButterKnife. onBindViewHolder then fills the row and
 * attaches a click handler. Clicks go to the single listener registered through itemClickListener,
 * which receives the theme's id and title.
 */
package com.cydevan.tianshuaicampus.moments.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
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
import com.cydevan.tianshuaicampus.moments.entity.ThemeListBean;

import java.text.MessageFormat;

public class ThemeListAdapter extends BaseRecyclerViewAdapter<ThemeListBean.DataBean.ResultBean> {

    /**
     * Used both to inflate rows and to fetch drawables, and its application context is given to
     * Glide.
     */
    private Context mContext;
    private OnItemClickListener mOnItemClickListener;

    public ThemeListAdapter(Context context) {
        this.mContext = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_theme_list, parent,
                false);
        return new ThemeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Only ThemeViewHolder rows are filled; any other holder type is left as it is.
        if (holder instanceof ThemeViewHolder) {
            final ThemeListBean.DataBean.ResultBean bean = mList.get(position);
            ((ThemeViewHolder) holder).setData(bean);
            ((ThemeViewHolder) holder).setListener(bean, position);
        }
    }

    public class ThemeViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_theme_photo)
        ImageView mIvThemePhoto;
        @BindView(R.id.tv_title)
        TextView mTvTitle;
        @BindView(R.id.tv_context)
        TextView mTvContext;
        @BindView(R.id.tv_talk_num)
        TextView mTvTalkNum;

        public ThemeViewHolder(View inflate) {
            super(inflate);
            ButterKnife.bind(this, itemView);
        }

        public void setData(ThemeListBean.DataBean.ResultBean bean) {
            // When the image url equals this fixed marker string, a bundled default drawable is
            // shown and no network load starts.
            if (TextUtils.equals(bean.getImgurl(), "新话题封面")) {
                mIvThemePhoto.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_defalut_theme));
            } else {
                RequestOptions options = new RequestOptions()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .placeholder(R.drawable.ic_please_hold_16_9)
                        .centerCrop();
                // Loading with the application context ties the request to the application's
                // lifecycle rather than to the hosting screen. The placeholder shows until the
                // image arrives, and the result is cached on disk.
                Glide.with(mContext.getApplicationContext())
                        .load(bean.getImgurl())
                        .apply(options)
                        .into(mIvThemePhoto);
            }

            // For a title "Exam" this gives "#Exam#".
            mTvTitle.setText(MessageFormat.format("#{0}#", bean.getTitle()));
            mTvTalkNum.setText(MessageFormat.format("讨论{0}", bean.getCount()));
            mTvContext.setText(bean.getIntroduce());
        }

        public void setListener(final ThemeListBean.DataBean.ResultBean bean, int position) {
            // The lambda captures this row's bean, and a recycled holder gets a new listener on
            // every bind, so a click reports the row currently shown.
            itemView.setOnClickListener(view -> {
                // Clicks made before itemClickListener has been called are ignored.
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(bean.getId(), bean.getTitle());
                }
            });
        }
    }

    public interface OnItemClickListener {
        void onItemClick(String tid, String title);
    }

    //点击事件接口方法
    public void itemClickListener(OnItemClickListener onItemClickListener) {
        // Replaces any earlier listener; passing null turns clicks off.
        this.mOnItemClickListener = onItemClickListener;
    }
}
