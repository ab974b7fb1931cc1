/*
 * Shows theme search results as rows with a square image, a hash-wrapped title, an introduction
 * and a discussion count. Tapping a row opens ThemeDetailActivity for the theme's id.
 * onCreateViewHolder inflates the row layout into a SearchThemeViewHolder. onBindViewHolder takes
 * the entry from the inherited list and calls setData and then setListener. The adapter's context
 * is used for inflation, Glide loading and starting the detail screen.
 */
package com.cydevan.tianshuaicampus.index.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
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
import com.cydevan.tianshuaicampus.index.entity.SearchThemeBean;
import com.cydevan.tianshuaicampus.moments.ui.ThemeDetailActivity;

public class SearchThemeAdapter extends BaseRecyclerViewAdapter<SearchThemeBean.DataBean.ResultBean> {

    /**
     * Used to inflate rows, to give Glide its application context, and to start
     * ThemeDetailActivity from the inner holder.
     */
    private Context mContext;

    public SearchThemeAdapter(Context content) {
        this.mContext = content;
    }



    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_search_theme_list, parent, false);
        return new SearchThemeViewHolder(view);
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Every holder made by onCreateViewHolder is a SearchThemeViewHolder, so this branch runs
        // on each bind.
        if(holder instanceof  SearchThemeViewHolder){
            SearchThemeBean.DataBean.ResultBean bean = mList.get(position);
            SearchThemeViewHolder tempViewHolder = (SearchThemeViewHolder) holder;
            tempViewHolder.setData(bean, position);
            tempViewHolder.setListener(bean, position);
        }
    }


    public class SearchThemeViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_theme_photo)
        ImageView mIvThemePhoto;
        @BindView(R.id.tv_theme_name)
        TextView mTvThemeName;
        @BindView(R.id.tv_user_sign)
        TextView mTvUserSign;
        @BindView(R.id.tv_comment_num)
        TextView mTvCommentNum;

        public SearchThemeViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }

        public void setData(SearchThemeBean.DataBean.ResultBean bean,
                            int position) {

            // The theme image is requested at 300x300 and center-cropped into a square. Only a
            // placeholder is set, so a failed load shows no error image.
            RequestOptions options = new RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.drawable.default_avatar)
                    .override(300, 300)
                    .centerCrop();



            Glide.with(mContext.getApplicationContext())
                    .load(bean.getImgurl())
                    .apply(options)
                    .into(mIvThemePhoto);

            // The title is wrapped in hash marks, so "Exam" becomes "#Exam#". A null title becomes
            // "#null#" through string concatenation.
            mTvThemeName.setText("#" + bean.getTitle() + "#");
            mTvUserSign.setText(bean.getIntroduce());
            // String concatenation appends the count label to the theme count, so 12 shows as
            // "12人讨论".
            mTvCommentNum.setText(bean.getThemeNum() + "人讨论");

        }

        public void setListener(SearchThemeBean.DataBean.ResultBean bean, int position) {
            // Captures this bind's bean and is replaced on each rebind, so a recycled row opens
            // the theme it now shows.
            itemView.setOnClickListener(v -> ThemeDetailActivity.start(getOuterSearchThemeAdapter().mContext, bean.getId()));
        }

        private SearchThemeAdapter getOuterSearchThemeAdapter() {
            return SearchThemeAdapter.this;
        }
    }


}
