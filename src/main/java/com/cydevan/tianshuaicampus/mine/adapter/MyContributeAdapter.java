/*
 * Feeds a RecyclerView with the user's contributions. Each row shows a relative time, a month
 * group header, a review state tip, the title, like, read and comment counts, and a cover image.
 * onBindViewHolder hands each bean and its position to the holder's setData and then to
 * setListener. Taps on the more button and on the row go to the one OnItemButtonClickListener set
 * with buttonSetOnclick; without it, taps do nothing. The month header compares each row with the
 * previous entry of mList, so the list order decides where headers appear.
 */
package com.cydevan.tianshuaicampus.mine.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.netease.nim.uikit.common.util.log.LogUtil;
import com.cydevan.tianshuaicampus.R;
import com.cydevan.tianshuaicampus.beas.BaseRecyclerViewAdapter;
import com.cydevan.tianshuaicampus.mine.entity.MyContributeListBean;
import com.cydevan.tianshuaicampus.utils.DateUtil;
import com.cydevan.tianshuaicampus.utils.DateUtils2;

import java.text.MessageFormat;

public class MyContributeAdapter extends BaseRecyclerViewAdapter<MyContributeListBean.DataBean.ResultBean> {
    /**
     * May be null; both click handlers check it when tapped.
     */
    private OnItemButtonClickListener mOnItemButtonClickListener;
    private Context mContext;
    private static final String TAG = "MyContributeAdapter";

    public MyContributeAdapter(Context context) {
        mContext = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View convertView = getConvertView(mContext, R.layout.item_contribute_list, null);
        return new DiscoveryViewHolder(convertView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        MyContributeListBean.DataBean.ResultBean bean = mList.get(i);
        if (viewHolder instanceof DiscoveryViewHolder) {
            DiscoveryViewHolder holder = (DiscoveryViewHolder) viewHolder;
            // setData fills the views, then setListener rebinds both click handlers to this bean
            // and position.
            holder.setData(bean, i);
            holder.setListener(bean, i);
        }
    }


    class DiscoveryViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_time_before)
        TextView mTvBeforeTime;
        @BindView(R.id.ib_edit_more)
        ImageButton mIbEditMore;
        @BindView(R.id.tv_tip)
        TextView mTvTip;
        @BindView(R.id.iv_cover)
        ImageView mIvCover;
        @BindView(R.id.tv_contribute_title)
        TextView mTvTitle;
        @BindView(R.id.tv_read_number)
        TextView mTvRead;
        @BindView(R.id.tv_support_number)
        TextView mTvSupport;
        @BindView(R.id.tv_comment_number)
        TextView mTvComment;
        @BindView(R.id.tv_time_moon)
        TextView mTvTimeMoon;

        private DiscoveryViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        private void setData(MyContributeListBean.DataBean.ResultBean bean, int position) {
            // An empty ctime shows the literal text "null"; a non-numeric one makes Long.parseLong
            // throw during bind.
            if (TextUtils.isEmpty(bean.getCtime())) {
                mTvBeforeTime.setText("null");
            } else {
                mTvBeforeTime.setText(DateUtils2.convertTimeToFormat(Long.parseLong(bean.getCtime())));
                // Logs the raw timestamp and DateUtil's rendering of it on every bind.
                LogUtil.i("时间" + bean.getCtime() + "  " + DateUtil.getTime(bean.getCtime()), TAG);
            }
            // The header shows on row 0 and wherever the month differs from the previous row, but
            // never on a row without ctime, so mList must be ordered by ctime. The else branch
            // rewrites the text because a recycled holder may still show another month.
            if (TextUtils.isEmpty(bean.getCtime())) {
                mTvTimeMoon.setVisibility(View.GONE);
            } else if (position == 0) {
                mTvTimeMoon.setVisibility(View.VISIBLE);
                mTvTimeMoon.setText(DateUtils2.timeStampToStrMoon(Long.parseLong(bean.getCtime())));
            } else {
                MyContributeListBean.DataBean.ResultBean resultBean = mList.get(position - 1);
                // A previous row without ctime never matches, so the header reappears: months A,
                // empty, A show headers on rows 0 and 2.
                if (!TextUtils.isEmpty(resultBean.getCtime()) && TextUtils.equals(DateUtils2.timeStampToStrMoon(Long.parseLong(bean.getCtime())),
                        DateUtils2.timeStampToStrMoon(Long.parseLong(resultBean.getCtime())))) {
                    mTvTimeMoon.setVisibility(View.GONE);
                } else {
                    mTvTimeMoon.setVisibility(View.VISIBLE);
                    mTvTimeMoon.setText(DateUtils2.timeStampToStrMoon(Long.parseLong(bean.getCtime())));
                }
            }
            // isStatus "0" means pending review and "2" means rejected, both shown in pink; "1"
            // means approved, shown in green. Any other value leaves the tip as the recycled
            // holder last had it, and a null isStatus throws NullPointerException in the String
            // switch.
            switch (bean.getIsStatus()) {
                case "0":
                    mTvTip.setText("(审核中)");
                    mTvTip.setTextColor(ContextCompat.getColor(mContext, R.color.pinkRed));
                    break;
                case "1":
                    mTvTip.setText("(已通过)");
                    mTvTip.setTextColor(ContextCompat.getColor(mContext, R.color.greenTip));
                    break;
                case "2":
                    mTvTip.setText("(未通过)");
                    mTvTip.setTextColor(ContextCompat.getColor(mContext, R.color.pinkRed));
                    break;
            }
            mTvTitle.setText(bean.getTitle());
            // MessageFormat substitutes each count for {0} after the fixed prefix.
            mTvSupport.setText(MessageFormat.format("点赞{0}", bean.getFabulous()));
            mTvRead.setText(MessageFormat.format("阅读{0}", bean.getBrowse()));
            mTvComment.setText(MessageFormat.format("评论{0}", bean.getComments()));
            RequestOptions options = new RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.drawable.ic_please_hold_16_9).centerCrop();
            // Loaded with the application context, so the request follows the application
            // lifecycle rather than the screen's.
            Glide.with(mContext.getApplicationContext())
                    .load(bean.getCover())
                    .apply(options)
                    .into(mIvCover);
        }

        private void setListener(MyContributeListBean.DataBean.ResultBean bean, int position) {
            // The anonymous class reads the outer listener field directly; the row lambda below
            // reaches the same field through getAdapter.
            mIbEditMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mOnItemButtonClickListener != null) {
                        // Receives the whole bean plus the position captured at bind time.
                        mOnItemButtonClickListener.onEditClick(bean, position);
                    }

                }
            });
            itemView.setOnClickListener(view -> {
                if (getAdapter().mOnItemButtonClickListener != null) {
                    // Sends the id and the raw review status string along with the bean itself.
                    getAdapter().mOnItemButtonClickListener.onItemClick(bean.getId(), bean.getIsStatus(), bean);
                }

            });
        }

        private MyContributeAdapter getAdapter() {
            return MyContributeAdapter.this;
        }
    }

    /**
     * Replaces any earlier listener; passing null silences both callbacks.
     */
    public void buttonSetOnclick(OnItemButtonClickListener onItemButtonClickListener) {
        this.mOnItemButtonClickListener = onItemButtonClickListener;
    }


    /**
     * onEditClick serves the more button, and onItemClick serves a tap anywhere else on the row.
     */
    public interface OnItemButtonClickListener {
        void onEditClick(MyContributeListBean.DataBean.ResultBean bean, int position);

        void onItemClick(String id, String status, MyContributeListBean.DataBean.ResultBean bean);
    }

}
