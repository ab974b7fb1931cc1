/*
 * Shows the discovery feed as a list of article rows, each built from one ResultBean in the base
 * adapter's mList. onCreateViewHolder makes the row view and holder, and onBindViewHolder fills
 * the text and images and rewires click handlers for that row's item. Clicks on the author area,
 * the cover, the title and the like counter are passed to the single OnItemButtonClickListener set
 * through buttonSetOnclick. The listener and the context are shared by every holder, because
 * holders are inner instances of the adapter.
 */
package com.cydevan.tianshuaicampus.discovery.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.cydevan.tianshuaicampus.R;
import com.cydevan.tianshuaicampus.beas.BaseRecyclerViewAdapter;
import com.cydevan.tianshuaicampus.discovery.entity.DiscoveryInfoBean;
import com.cydevan.tianshuaicampus.utils.DateUtil;

import java.text.MessageFormat;

/**
 * <p>描述：发现 界面展示 Adapter </p>
 */
public class DiscoveryDisplayAdapter extends BaseRecyclerViewAdapter<DiscoveryInfoBean.DataBean.ResultBean> {

    /**
     * The context is used both to build row views and as the source of the application context for
     * Glide.
     */
    private Context mContext;
    /**
     * It stays null until buttonSetOnclick is called, and the row click handlers use it without
     * checking.
     */
    private OnItemButtonClickListener mOnItemButtonClickListener;

    public DiscoveryDisplayAdapter(Context context) {
        mContext = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // The parent ViewGroup is not passed on; null is given in its place as the last argument.
        View view = getConvertView(mContext, R.layout.item_discovery_list, null);

        return new DiscoveryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The item is read before the type check, so the position must be within mList even for a
        // holder of another type.
        DiscoveryInfoBean.DataBean.ResultBean item = mList.get(position);
        // Only DiscoveryViewHolder rows are filled. onCreateViewHolder returns only that type,
        // whatever the viewType.
        if (holder instanceof DiscoveryViewHolder) {
            ((DiscoveryViewHolder) holder).setData(item);
            ((DiscoveryViewHolder) holder).setListener(item);
        }
    }

    /**
     * The class is non-static so its methods can reach the adapter's mContext and
     * mOnItemButtonClickListener.
     */
    class DiscoveryViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.riv_user_photo)
        QMUIRadiusImageView mRivPhoto;          // 用户头像
        @BindView(R.id.tv_user_name)
        TextView mTvUserName;                   // 用户昵称
        @BindView(R.id.tv_campus)
        TextView mTvCampusName;                 // 校园名字
        @BindView(R.id.tv_before_time)
        TextView mTvBeforeTime;                 // 距离现在的时间
        @BindView(R.id.tv_read)
        TextView mTvRead;                       // 阅读人数
        @BindView(R.id.rl_user_info)
        RelativeLayout mRlUserInfo;             // 用户信息
        @BindView(R.id.iv_cover)
        ImageView mIvCover;                     // 文章封面
        @BindView(R.id.tv_title)
        TextView mTvTitle;                      // 标题
        @BindView(R.id.tv_support)
        TextView mTvSupport;                    // 赞同数量

        private DiscoveryViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields below from itemView. They are null until this call.
            ButterKnife.bind(this, itemView);
        }

        private void setData(DiscoveryInfoBean.DataBean.ResultBean resultBean) {

            mTvUserName.setText(resultBean.getNickname());
            // An empty or null creation time shows the literal text "null" instead of being passed
            // to DateUtil.getTime.
            if (TextUtils.isEmpty(resultBean.getCtime())) {
                mTvBeforeTime.setText("null");
            } else {
                mTvBeforeTime.setText(DateUtil.getTime(resultBean.getCtime()));
            }
            mTvCampusName.setText(resultBean.getUniversityName());
            mTvTitle.setText(resultBean.getTitle());
            // If getFabulous returns a number, MessageFormat formats it with the locale's
            // grouping. For example, 1234 shows as 点赞1,234 rather than 点赞1234.
            mTvSupport.setText(MessageFormat.format("点赞{0}", resultBean.getFabulous()));
            mTvRead.setText(MessageFormat.format("阅读{0}", resultBean.getBrowse()));

            // One options object serves both loads, so the avatar and the cover share the same
            // placeholder, the center crop and caching of all variants.
            RequestOptions options = new RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.drawable.ic_please_hold_16_9)
                    .centerCrop();
            // 用户头像
            Glide.with(mContext.getApplicationContext())
                    .load(resultBean.getAvatar())
                    .apply(options)
                    .into(mRivPhoto);
            // 图片封面链接
            Glide.with(mContext.getApplicationContext())
                    .load(resultBean.getCover())
                    .apply(options)
                    .into(mIvCover);
        }

        /**
         * It runs on every bind, so each click handler is replaced and always captures the item
         * now shown in this row. The position is read at click time through getAdapterPosition,
         * not taken from the bind position.
         */
        private void setListener(final DiscoveryInfoBean.DataBean.ResultBean resultBean) {
            // 用户信息
            mRlUserInfo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap on the author block goes to onHomePageClick. buttonSetOnclick must
                    // have been called before any click, or this call fails.
                    mOnItemButtonClickListener.onHomePageClick(resultBean, getAdapterPosition());
                }
            });
            // 文章封面图片
            mIvCover.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping the cover and tapping the title, below, both call onFreshNewsClick,
                    // so they trigger the same action.
                    mOnItemButtonClickListener.onFreshNewsClick(resultBean, getAdapterPosition());
                }
            });
            // 标题
            mTvTitle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemButtonClickListener.onFreshNewsClick(resultBean, getAdapterPosition());
                }
            });
            // 点赞
            mTvSupport.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The like counter only reports the click. The count shown is not changed
                    // here.
                    mOnItemButtonClickListener.onSupportClick(resultBean, getAdapterPosition());
                }
            });
        }
    }

    /**
     * Replaces any earlier listener. One listener serves all rows, including rows already on
     * screen, because the handlers read the field when clicked.
     */
    public void buttonSetOnclick(OnItemButtonClickListener onItemButtonClickListener) {
        mOnItemButtonClickListener = onItemButtonClickListener;
    }

    /**
     * Each callback gets the row's bean and the adapter position read when the click happened.
     */
    public interface OnItemButtonClickListener {
        void onSupportClick(DiscoveryInfoBean.DataBean.ResultBean resultBean, int position);

        void onFreshNewsClick(DiscoveryInfoBean.DataBean.ResultBean resultBean, int position);

        void onHomePageClick(DiscoveryInfoBean.DataBean.ResultBean resultBean, int position);
    }

}
