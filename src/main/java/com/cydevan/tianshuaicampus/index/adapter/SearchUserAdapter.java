/*
 * Shows user search results as RecyclerView rows: avatar, nickname, signature, fan count and a
 * follow button whose look depends on the user's follow flag. Each bind fills the row from the
 * inherited mList item and then reattaches the click handlers, so a recycled row's closures never
 * keep an older user. A follow tap is only reported through the OnFollowListener given to
 * setFollowListener. The adapter does not change the button itself, so the caller must update the
 * item and rebind to show the new state. Tapping anywhere else on the row opens that user's home
 * page.
 */
package com.cydevan.tianshuaicampus.index.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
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
import com.cydevan.tianshuaicampus.index.entity.SearchUserBean;
import com.cydevan.tianshuaicampus.mine.ui.HomePageActivity;

/**
 * @package:com.cydevan.tianshuaicampus.index.adapter
 * @describe: 用户适配器
 */
public class SearchUserAdapter extends BaseRecyclerViewAdapter<SearchUserBean.DataBean.ResultBean> {
    /**
     * Used to inflate rows, to load the follow button's resources and to start the home page
     * screen.
     */
    private Context mContext;

    public SearchUserAdapter(Context context) {
        mContext = context;
    }

    @Override
    public @NonNull
    RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // The parent supplies layout params while attachToRoot is false, because RecyclerView adds
        // the row itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_search_user_list, viewGroup, false);
        return new SearchUserViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        if (viewHolder instanceof SearchUserViewHolder) {
            SearchUserBean.DataBean.ResultBean userBean = mList.get(i);
            SearchUserViewHolder holder = (SearchUserViewHolder) viewHolder;
            // Data is set first, then listeners; both get the same item and the position i as it
            // is at bind time.
            holder.setData(userBean, i);
            holder.setListener(userBean, i);
        }
    }

    public class SearchUserViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.riv_user_avatar)
        QMUIRadiusImageView mRivUserAvatar;
        @BindView(R.id.tv_user_name)
        TextView mTvUserName;
        @BindView(R.id.tv_user_sign)
        TextView mTvUserSign;
        @BindView(R.id.tv_fans_num)
        TextView mTvUserFans;
        @BindView(R.id.tv_follow)
        TextView mTvFollow;

        public SearchUserViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void setData(SearchUserBean.DataBean.ResultBean userBean, int position) {
            // Avatars are cached in all forms, sized to 300x300 and center-cropped; the default
            // avatar shows while loading and on error.
            RequestOptions options = new RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .error(R.drawable.default_avatar)
                    .placeholder(R.drawable.default_avatar)
                    .override(300, 300)
                    .centerCrop();
            // TextUtils.isEmpty is true for null as well, so a null avatar becomes an empty string
            // and Glide is never given null.
            String userAvatar = TextUtils.isEmpty(userBean.getAvatar()) ? "" : userBean.getAvatar();
            // The application context keeps the request from being tied to the hosting screen's
            // lifecycle.
            Glide.with(mContext.getApplicationContext())
                    .load(userAvatar)
                    .apply(options)
                    .into(mRivUserAvatar);
            mTvUserName.setText(userBean.getNickname());
            mTvUserSign.setText(userBean.getSignature());
            mTvUserFans.setText("粉丝：" + userBean.getFansNum());

            // Only the exact string "0" counts as not followed; null or any other value gets the
            // followed style.
            if (TextUtils.equals(userBean.getIsFollow(), "0")) { //无关注
                followChangePink(mTvFollow);
            } else { //已关注
                followChangeWhite(mTvFollow);
            }
        }

        public void setListener(SearchUserBean.DataBean.ResultBean userBean, int position) {
            // Forwards the user id, the bind-time position and the bean; with no listener set the
            // tap does nothing.
            mTvFollow.setOnClickListener(v -> {
                if (getOuterAdapter().mOnFollowListener != null) {
                    getOuterAdapter().mOnFollowListener.onFollowCLick(userBean.getId(), position, userBean);
                }
            });
            itemView.setOnClickListener(v -> {
                HomePageActivity.start(getOuterAdapter().mContext, userBean.getId()); //跳转到用户主页
            });
        }

        private SearchUserAdapter getOuterAdapter() {
            return SearchUserAdapter.this;
        }

    }

    /**
     * Null until setFollowListener is called.
     */
    private OnFollowListener mOnFollowListener; //关注点击接口

    public interface OnFollowListener {

        /**
         * 关注点击回调
         * @param userId 用户id
         * @param position 用户在adapter中的位置
         */
        void onFollowCLick(String userId, int position, SearchUserBean.DataBean.ResultBean resultBean);

    }

    public void setFollowListener(OnFollowListener followListener) {
        mOnFollowListener = followListener;
    }

    /**
     * Not-followed style: pink shape background and white text reading 关注.
     */
    private void followChangePink(TextView followButton) {
        Drawable drawable = ContextCompat.getDrawable(mContext, R.drawable.shape_btn_pink_round_coners_2);
        int colorChange = ContextCompat.getColor(mContext, R.color.white);
        followButton.setBackground(drawable);
        followButton.setTextColor(colorChange);
        followButton.setText("关注");
    }

    /**
     * Followed style: a second pink shape background and pink text reading 已关注.
     */
    private void followChangeWhite(TextView followButton) {
        Drawable drawable = ContextCompat.getDrawable(mContext, R.drawable.shape_btn_pink_round_coners_2_ff9494);
        int colorChange = ContextCompat.getColor(mContext, R.color.pink);
        followButton.setBackground(drawable);
        followButton.setTextColor(colorChange);
        followButton.setText("已关注");
    }
}
