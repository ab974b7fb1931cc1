/*
 * Renders an event's evaluation comments in a RecyclerView, one row per entry of the base
 * adapter's mList. Each row shows the commenter's avatar, nickname and formatted time, plus the
 * comment's labels in a flow-tag layout fed by an EventCommentTagAdapter. It also shows the
 * comment text and a nine-image grid built from the entry's image list. All of the filling happens
 * in the holder's setData, which onBindViewHolder calls.
 */
package com.cydevan.tianshuaicampus.index.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.hhl.library.FlowTagLayout;
import com.lzy.ninegrid.ImageInfo;
import com.lzy.ninegrid.NineGridView;
import com.lzy.ninegrid.preview.NineGridViewClickAdapter;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.cydevan.tianshuaicampus.R;
import com.cydevan.tianshuaicampus.beas.BaseRecyclerViewAdapter;
import com.cydevan.tianshuaicampus.index.entity.EventDetailsBean;
import com.cydevan.tianshuaicampus.utils.DateUtils2;

import java.util.ArrayList;
import java.util.List;

public class EventCommentAdapter extends BaseRecyclerViewAdapter<EventDetailsBean.DataBean.EvaluateListBean> {

    private Context mContext;

    public EventCommentAdapter(Context context) {
        mContext = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates against the parent without attaching, so the row keeps the layout parameters
        // from its XML while RecyclerView does the attaching.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_event_comment_list, parent, false);
        return new EventCommentViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof EventCommentViewHolder) {
            EventDetailsBean.DataBean.EvaluateListBean bean = mList.get(position);
            ((EventCommentViewHolder) holder).setData(bean);
        }
    }

    class EventCommentViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.v_top)
        View mVTop;
        @BindView(R.id.riv_event_avatar)
        QMUIRadiusImageView mRivUserAvatar;
        @BindView(R.id.tv_user_name)
        TextView mTvUserName;
        @BindView(R.id.rl_info)
        RelativeLayout mRlInfo;
        @BindView(R.id.tv_comment_time)
        TextView mTvCommentTime;
        @BindView(R.id.ftl_label)
        FlowTagLayout mFtlLabel;
        @BindView(R.id.tv_comment_text)
        TextView mTvCommentText;
        @BindView(R.id.nine_grid_view)
        NineGridView mNineGridView;

        private EventCommentViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void setData(EventDetailsBean.DataBean.EvaluateListBean bean) {
            // Hides the top divider view only for the first row. The position is read at bind
            // time, so a row that moves to or from position 0 changes only when it is rebound.
            if (getAdapterPosition() == 0) {
                mVTop.setVisibility(View.GONE);
            } else {
                mVTop.setVisibility(View.VISIBLE);
            }

            RequestOptions requestOptions = new RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .error(R.drawable.default_avatar)
                    .placeholder(R.drawable.default_avatar)
                    .override(300, 300)
                    .centerCrop();

            // A null avatar becomes an empty string, and the request then falls back to the
            // default avatar, which is set as both placeholder and error image.
            String avatarUrl = TextUtils.isEmpty(bean.getAvatar()) ? "" : bean.getAvatar();
            Glide.with(mContext.getApplicationContext()).load(avatarUrl).apply(requestOptions).into(mRivUserAvatar);

            mTvUserName.setText(bean.getNickname());
            // getCTime must be a numeric string. It is parsed as a long and formatted by
            // DateUtils2, and a non-numeric value throws NumberFormatException.
            mTvCommentTime.setText(DateUtils2.formatDate(Long.parseLong(bean.getCTime())));

            // A new tag adapter is created on each bind, so labels from an earlier binding of a
            // recycled row are replaced rather than appended to. Tag checking is turned off and
            // the layout is made non-clickable.
            EventCommentTagAdapter adapter = new EventCommentTagAdapter(mContext);
            mFtlLabel.setTagCheckedMode(FlowTagLayout.FLOW_TAG_CHECKED_NONE);
            mFtlLabel.setAdapter(adapter);
            mFtlLabel.setClickable(false);
            adapter.appendData(bean.getLable());

            String content = bean.getEvaluateContent();
            // Empty or null text hides the text view entirely instead of leaving a blank line.
            mTvCommentText.setVisibility(TextUtils.isEmpty(content) ? View.GONE : View.VISIBLE);
            mTvCommentText.setText(content);

            // With no images the grid is hidden. Otherwise the grid gets a click adapter over one
            // ImageInfo per image, kept in list order.
            if (bean.getImgUrl().size() == 0) {
                mNineGridView.setVisibility(View.GONE);
            } else {
                mNineGridView.setVisibility(View.VISIBLE);

                List<EventDetailsBean.DataBean.EvaluateListBean.ImgurlBean> imgUrl = bean.getImgUrl();
                NineGridViewClickAdapter clickAdapter;

                ArrayList<ImageInfo> infoList = new ArrayList<>();

                for (EventDetailsBean.DataBean.EvaluateListBean.ImgurlBean imgurlBean : imgUrl) {
                    String thumImg = imgurlBean.getThumbImg(); // 缩略图
                    ImageInfo info = new ImageInfo();
                    info.setBigImageUrl(imgurlBean.getImg());
                    info.setThumbnailUrl(thumImg);
                    // Height and width arrive as strings and are parsed as ints, then used as both
                    // the image's own size and its view size. A non-numeric value throws
                    // NumberFormatException.
                    info.setImageHeight(Integer.parseInt(imgurlBean.getHeight()));
                    info.setImageWidth(Integer.parseInt(imgurlBean.getWidth()));
                    info.setImageViewHeight(Integer.parseInt(imgurlBean.getHeight()));
                    info.setImageViewWidth(Integer.parseInt(imgurlBean.getWidth()));
                    infoList.add(info);
                }

                clickAdapter = new NineGridViewClickAdapter(mContext, infoList);
                mNineGridView.setAdapter(clickAdapter);
            }
        }
    }
}
