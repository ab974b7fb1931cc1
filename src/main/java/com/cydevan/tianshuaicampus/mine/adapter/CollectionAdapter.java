/*
 * Feeds a RecyclerView with collected items, all using one row layout, in one of two presentations
 * chosen by mStatus. Mode 1 shows a cover overlay and an ongoing or ended label; mode 2 shows
 * month group headers plus view and like counts. onBindViewHolder passes each bean and its
 * position to the holder's setData, which fills the views, and then to setListener, which wires
 * the clicks. Every click goes to the single OnClickListener registered through onClickListener,
 * and nothing happens when none is set.
 */
package com.cydevan.tianshuaicampus.mine.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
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
import com.cydevan.tianshuaicampus.mine.entity.CollectionInfoBean;
import com.cydevan.tianshuaicampus.utils.DateUtils2;

public class CollectionAdapter extends BaseRecyclerViewAdapter<CollectionInfoBean.DataBean.ResultBean> {
    /**
     * Null until onClickListener is called; each click handler checks it at click time, not at
     * bind time.
     */
    private OnClickListener mOnClickListener;
    private Context mContext;
    /**
     * setData tests only the values 1 and 2; the item click also reports this value.
     */
    private int mStatus;
    private static final String TAG = "CollectionAdapter";

    public CollectionAdapter(Context context) {
        mContext = context;
    }

    /**
     * Does not notify the adapter, so rows already on screen keep the old presentation until they
     * are bound again.
     */
    public void setStatus(int status) {
        mStatus = status;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View convertView = getConvertView(mContext, R.layout.item_collection_list, null);
        return new ItemViewHolder(convertView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        CollectionInfoBean.DataBean.ResultBean bean = mList.get(i);
        if (viewHolder instanceof ItemViewHolder) {
            ItemViewHolder holder = (ItemViewHolder) viewHolder;
            // setData runs first; setListener then replaces any listeners left on a recycled
            // holder with ones that capture this bean and position.
            holder.setData(bean, i);
            holder.setListener(bean, i);
        }
    }


    class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.v_time_line)
        View mVTimeLine;
        @BindView(R.id.tv_time_moon)
        TextView mTvTimeMoon;
        @BindView(R.id.rl_time)
        RelativeLayout mRlTime;
        @BindView(R.id.ib_edit_more)
        ImageButton mIbEditMore;
        @BindView(R.id.tv_time)
        TextView mTvTime;
        @BindView(R.id.riv_user_avatar)
        QMUIRadiusImageView mRivUserAvatar;
        @BindView(R.id.tv_event_title)
        TextView mTvEventTitle;
        @BindView(R.id.rl_user_info)
        RelativeLayout mRlUserInfo;
        @BindView(R.id.iv_cover)
        ImageView mIvCover;
        @BindView(R.id.v_cover_bg)
        View mVCoverBg;
        @BindView(R.id.tv_event_status)
        TextView mTvEventStatus;
        @BindView(R.id.tv_title)
        TextView mTvTitle;
        @BindView(R.id.tv_support_number)
        TextView mTvSupportNumber;
        @BindView(R.id.tv_look_number)
        TextView mTvLookNumber;

        public ItemViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        private void setData(CollectionInfoBean.DataBean.ResultBean bean, int position) {
            // Visibility is set in both branches because a recycled holder may still carry the
            // other mode's state.
            if (mStatus == 1) {
                mTvTimeMoon.setVisibility(View.GONE);
                mTvSupportNumber.setVisibility(View.GONE);
                mTvLookNumber.setVisibility(View.GONE);
                mVCoverBg.setVisibility(View.VISIBLE);
                mTvEventStatus.setVisibility(View.VISIBLE);
            } else {
                mTvTimeMoon.setVisibility(View.VISIBLE);
                mTvSupportNumber.setVisibility(View.VISIBLE);
                mTvLookNumber.setVisibility(View.VISIBLE);
                mVCoverBg.setVisibility(View.GONE);
                mTvEventStatus.setVisibility(View.GONE);
            }
            // An empty ctime puts the literal text "null" in the month label. mTvTime is cleared
            // when ctime is empty.
            if (TextUtils.isEmpty(bean.getCtime())) {
                mTvTimeMoon.setText("null");
                mTvTime.setText("");
            } else {
                // ctime is a numeric timestamp string; a non-numeric value makes Long.parseLong
                // throw NumberFormatException during bind.
                mTvTimeMoon.setText(DateUtils2.timeStampToStrMoon(Long.parseLong(bean.getCtime())));
                mTvTime.setText(DateUtils2.convertTimeToFormat(Long.parseLong(bean.getCtime())));
            }
            // In mode 2 the month label works as a group header: row 0 always shows it, and later
            // rows hide it when their month equals the previous row's. For months A, A, B, headers
            // appear on rows 0 and 2 only, so mList must be sorted by ctime. Because moonOf
            // returns "null" for an empty ctime, two adjacent rows without ctime also share one
            // header.
            if (position == 0 && mStatus == 2) {
                mTvTimeMoon.setVisibility(View.VISIBLE);
                mTvTimeMoon.setText(moonOf(bean));
            } else if (mStatus == 2) {
                // position is at least 1 here, so position - 1 is a valid index.
                CollectionInfoBean.DataBean.ResultBean resultBean = mList.get(position - 1);
                if (TextUtils.equals(moonOf(bean), moonOf(resultBean))) {
                    mTvTimeMoon.setVisibility(View.GONE);
                } else {
                    mTvTimeMoon.setVisibility(View.VISIBLE);
                }
            }
            // The cover and the avatar share these options, including the 16:9 placeholder and
            // centerCrop.
            RequestOptions options = new RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.drawable.ic_please_hold_16_9).centerCrop();
            // Requests tied to the application context follow the application lifecycle rather
            // than the screen's.
            Glide.with(mContext.getApplicationContext())
                    .load(bean.getCover()).apply(options).into(mIvCover);
            Glide.with(mContext.getApplicationContext())
                    .load(bean.getAvatar()).apply(options).into(mRivUserAvatar);
            mTvEventTitle.setText(bean.getNickname());
            mTvTitle.setText(bean.getTitle());
            // The ongoing label needs both mode 1 and isStatus "1"; every other case reads as
            // ended, and in mode 2 the label is hidden anyway.
            if (mStatus == 1 && TextUtils.equals(bean.getIsStatus(), "1")) {
                mTvEventStatus.setText("进行中");
            } else {
                mTvEventStatus.setText("已结束");
            }
            // Counts are filled only in mode 2; mode 1 hides their views above.
            if (mStatus == 2) {
                mTvLookNumber.setText("浏览: " + bean.getBrowse());
                mTvSupportNumber.setText("点赞：" + bean.getFabulous());
            }
        }

        private void setListener(CollectionInfoBean.DataBean.ResultBean bean, int position) {
            // Each lambda captures the bind-time bean and position, so a row that moves without
            // being rebound reports its old position.
            mRlUserInfo.setOnClickListener(view -> {
                if (getAdapter().mOnClickListener != null) {
                    getAdapter().mOnClickListener.onUserClick(bean.getUserId());
                }
            });
            mIbEditMore.setOnClickListener(view -> {
                if (getAdapter().mOnClickListener != null) {
                    getAdapter().mOnClickListener.onMenuClick(bean.getId(), position);
                }
            });
            itemView.setOnClickListener(view -> {
                if (getAdapter().mOnClickListener != null) {
                    // Passes toId rather than id, with mStatus read at click time rather than at
                    // bind time.
                    getAdapter().mOnClickListener.onItemClick(bean.getToId(),getAdapter().mStatus);
                }
            });
        }

        private CollectionAdapter getAdapter() {
            return CollectionAdapter.this;
        }

        /**
         * Yields the same month text that setData puts in the label, including "null" for an empty
         * ctime, so adjacent rows compare equal exactly when their labels would match.
         */
        private String moonOf(CollectionInfoBean.DataBean.ResultBean item) {
            if (TextUtils.isEmpty(item.getCtime())) {
                return "null";
            }
            return DateUtils2.timeStampToStrMoon(Long.parseLong(item.getCtime()));
        }
    }

    /**
     * Callbacks for a row tap (target id and mode), a tap on the user block (user id) and the more
     * button (item id and bind-time position).
     */
    public interface OnClickListener {
        void onItemClick(String id, int status);

        void onUserClick(String id);

        void onMenuClick(String id, int position);
    }

    /**
     * Replaces any earlier listener; passing null stops all row callbacks.
     */
    public void onClickListener(OnClickListener onClickListener) {
        this.mOnClickListener = onClickListener;
    }
}
