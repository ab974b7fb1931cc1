/*
 * Shows the user's fans as a RecyclerView list in which each row has an avatar, nickname,
 * signature and follow-state button taken from a MyFollowedBean.DataBean.ResultBean in the base
 * adapter's mList. onCreateViewHolder builds a MyFollowedViewHolder, and onBindViewHolder fills it
 * through setData and then wires its clicks through setListener. Both clicks go to the single
 * OnFollowedClickListener the host sets. It is read at click time, so it can be set before or
 * after rows are bound.
 */
package com.cydevan.tianshuaicampus.mine.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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
import com.cydevan.tianshuaicampus.mine.entity.MyFollowedBean;

/**
 * 描述: 我的粉丝
 */
public class MyFansAdapter extends BaseRecyclerViewAdapter<MyFollowedBean.DataBean.ResultBean> {

    /**
     * Used for creating views, for Glide requests and for drawable and colour lookups in the
     * holders.
     */
    private Context mContext;

    public MyFansAdapter(Context context) {
        this.mContext = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View convertView = getConvertView(mContext, R.layout.item_my_followed, null);
        return new MyFollowedViewHolder(convertView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // Rows are read from the base adapter's mList by position, and the instanceof check guards
        // the casts below.
        MyFollowedBean.DataBean.ResultBean rows = mList.get(position);
        if (holder instanceof MyFollowedViewHolder) {

            ((MyFollowedViewHolder) holder).setData(rows);

            ((MyFollowedViewHolder) holder).setListener(rows);

        }

    }

    /**
     * 关注状态改变
     */
    private OnFollowedClickListener mOnFollowedClickListener;

    /**
     * Replaces any earlier listener, and passing null makes both clicks do nothing.
     */
    public void setOnFollowedClickListener(OnFollowedClickListener onFollowedClickListener) {
        mOnFollowedClickListener = onFollowedClickListener;
    }

    /**
     * onFollowedClick also receives the button itself so the host can restyle it after changing
     * the follow state.
     */
    public interface OnFollowedClickListener {
        /**
         * 关注状态改变
         *
         * @param data
         * @param tvFollowed
         */
        void onFollowedClick(MyFollowedBean.DataBean.ResultBean data, TextView tvFollowed);

        void onItemClick(MyFollowedBean.DataBean.ResultBean data);
    }

    /**
     * Inner rather than static so it can read the adapter's mContext and listener; its view fields
     * stay package-private so the binding class can assign them.
     */
    public class MyFollowedViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_user_avatar)
        QMUIRadiusImageView mIvUserAvatar;
        @BindView(R.id.tv_username)
        TextView mTvUsername;
        @BindView(R.id.tv_sign)
        TextView mTvSign;
        @BindView(R.id.btn_followed)
        TextView mBtnFollowed;

        private MyFollowedViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        private void setData(MyFollowedBean.DataBean.ResultBean rows) {

            // Decodes the avatar at 300 by 300 pixels, centre-cropped, and shows the default
            // avatar both while loading and on error.
            RequestOptions options = new RequestOptions()//请求选择参数
                    .diskCacheStrategy(DiskCacheStrategy.ALL)//缓存全尺寸的图片
                    .error(R.drawable.default_avatar)
                    .placeholder(R.drawable.default_avatar)
                    .override(300, 300)
                    .centerCrop();//裁剪图片尺寸

            // TextUtils.isEmpty is also true for null, so null values become empty strings here
            // and below.
            String avatar = TextUtils.isEmpty(rows.getAvatar()) ? "" : rows.getAvatar();
            // Using the application context ties the request to the app's lifetime rather than to
            // the screen's.
            Glide.with(mContext.getApplicationContext())
                    .load(avatar)
                    .apply(options)
                    .into(mIvUserAvatar);
            String nickname = TextUtils.isEmpty(rows.getNickname()) ? "" : rows.getNickname();
            mTvUsername.setText(nickname);
            String signature = TextUtils.isEmpty(rows.getSignature()) ? "" : rows.getSignature();
            mTvSign.setText(signature);

            // Status "1" shows a pink not-followed button with white text and "2" a gray
            // mutual-follow button; any other value matches no case and leaves the button as it
            // was.
            switch (rows.getStatus()) {
                case "1":
                    mBtnFollowed.setText("未关注");
                    mBtnFollowed.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_btn_pink_round_corners_3));
                    mBtnFollowed.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                    break;

                case "2":
                    mBtnFollowed.setText("互相关注");
                    mBtnFollowed.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_btn_gray_eeeeee_round_corners_3));
                    mBtnFollowed.setTextColor(ContextCompat.getColor(mContext, R.color.blackText99));
                    break;
            }
        }

        /**
         * Runs on every bind and replaces the previous listeners, so a recycled row reports the
         * bean it now shows, captured as rows.
         */
        private void setListener(MyFollowedBean.DataBean.ResultBean rows) {

            /**
             * 关注状态改变
             */
            mBtnFollowed.setOnClickListener(v -> {

                if (mOnFollowedClickListener != null) {
                    mOnFollowedClickListener.onFollowedClick(rows, mBtnFollowed);
                }
            });

            /**
             * 某一个对象被点击
             */
            itemView.setOnClickListener(v -> {
                if (mOnFollowedClickListener != null) {
                    mOnFollowedClickListener.onItemClick(rows);
                }
            });
        }

    }


}
