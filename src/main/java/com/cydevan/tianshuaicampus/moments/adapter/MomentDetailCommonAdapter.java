/*
 * Drives the moment detail list. Position 0 is a header row showing the moment itself, and each
 * later position shows one comment from mList with up to ten of its replies built as clickable
 * text views. setDetailInfo supplies the moment bean and its id, setDistance an optional distance,
 * and setOnItemClickListener the callback that receives clicks and long presses; all three are
 * read at bind or click time. getItemViewType and onCreateViewHolder choose the holder type by
 * position, and onBindViewHolder hands the matching bean to the holder's setData and setListener.
 * Reply lines come from getReply, which styles both user names as clickable spans and passes the
 * finished text to createTextView.
 */
package com.cydevan.tianshuaicampus.moments.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.lzy.ninegrid.ImageInfo;
import com.lzy.ninegrid.NineGridView;
import com.lzy.ninegrid.preview.NineGridViewClickAdapter;
import com.netease.nim.uikit.common.util.log.LogUtil;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.cydevan.tianshuaicampus.R;
import com.cydevan.tianshuaicampus.beas.BaseRecyclerViewAdapter;
import com.cydevan.tianshuaicampus.moments.entity.MomentDetailBean;
import com.cydevan.tianshuaicampus.utils.DateUtils2;
import com.cydevan.tianshuaicampus.utils.DensityUtils;
import com.cydevan.tianshuaicampus.utils.SPUtils;
import com.cydevan.tianshuaicampus.utils.TextSpannableUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Holds the comment list as its item data. The moment itself sits outside that list in mDataBean,
 * which is why every comment position is shifted by one.
 */
public class MomentDetailCommonAdapter extends BaseRecyclerViewAdapter<MomentDetailBean.DataBean.CommentUserListBean> {
    private static final String TAG = "MomentDetailCommonAdapt";
    /**
     * View types returned by getItemViewType: DETAIL_INFO only for position 0, DETAIL_COMMENT for
     * every other position.
     */
    private static final int DETAIL_INFO = 0;
    private static final int DETAIL_COMMENT = 1;
    private Context mContext;
    /**
     * Moment shown in the header. It is null until setDetailInfo is called, and while it is null
     * the header binds nothing.
     */
    private MomentDetailBean.DataBean mDataBean;
    private MomentDetailCommonAdapter.OnItemClickListener mOnItemClickListener;
    /**
     * 当前动态的 id
     */
    private String mDid;
    /**
     * Distance text that replaces the campus name in the header when non-empty; the header appends
     * the km unit.
     */
    private String mDistance;


    public MomentDetailCommonAdapter(Context context) {
        mContext = context;
    }

    /**
     * detailInfo must be non-null, since its id is read at once into mDid. Nothing is refreshed
     * here; the header shows the new bean on its next bind.
     */
    public void setDetailInfo(MomentDetailBean.DataBean detailInfo) {
        mDataBean = detailInfo;
        this.mDid=mDataBean.getId();
    }

    public void setDistance(String distance) {
        mDistance = distance;
    }


    @Override
    public int getItemCount() {
        // One extra item is added for the header row, so an empty comment list still yields 1 and
        // three comments yield 4.
        if (mList.isEmpty()) {
            return 1;
        }
        return mList.size() + 1;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // An unknown view type falls back to a comment row, so the switch always returns a holder.
        LayoutInflater inflater = LayoutInflater.from(mContext);
        switch (viewType) {
            case DETAIL_INFO:
                View infoView = inflater.inflate(R.layout.item_moment_detail_top, parent, false);
                return new DetailInfoViewHolder(infoView);
            case DETAIL_COMMENT:
                View comment = inflater.inflate(R.layout.item_comment_father_listview, parent, false);
                return new DetailCommentViewHolder(comment);
            default:
                return new DetailCommentViewHolder(inflater.inflate(R.layout.item_comment_father_listview, parent, false));
        }
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof DetailInfoViewHolder) {
            // The header is left as inflated when no detail bean has been set yet.
            if (mDataBean != null) {
                DetailInfoViewHolder viewHolder = (DetailInfoViewHolder) holder;
                viewHolder.setData(mDataBean);
                viewHolder.setListener(mDataBean, position);
            }
        } else if (holder instanceof DetailCommentViewHolder) {
            // Comment positions start at 1, so position 1 maps to mList.get(0) and position 3 maps
            // to mList.get(2).
            MomentDetailBean.DataBean.CommentUserListBean commentUserListBean = mList.get(position - 1);
            DetailCommentViewHolder viewHolder = (DetailCommentViewHolder) holder;
            viewHolder.setListener(commentUserListBean, position);
            viewHolder.setData(commentUserListBean, position);
        }
    }

    // 获取回复的textview
    private TextView getReply(Drawable background,
                              MomentDetailBean.DataBean.CommentUserListBean listBean, int position,
                              int replyTo) {
        // Builds one reply line of the form "from 回复 to: contents". Both names are clickable spans
        // that open that user's profile, and the whole line reacts to click and long press.
        // replyTo is an index into the comment's replyto list and must lie within it.
        MomentDetailBean.DataBean.CommentUserListBean.ReplytoBean replytoBean = listBean.getReplyto().get(replyTo);
        final String fromUname = replytoBean.getFromUname();
        final String toUname = replytoBean.getToUname();
        String s = null;
        try {
            // URL-decoding turns %XX escapes back into characters and '+' into a space, so
            // "hi%21+there" shows as "hi! there".
            s = URLDecoder.decode(replytoBean.getContents(), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        final String contents = s;
        // Clicking the line starts a reply to the parent comment. Both id arguments are the moment
        // id here, because mDid and mDataBean.getId() hold the same value after setDetailInfo.
        View.OnClickListener onClickListener = view -> {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onReplyClick(listBean,mDid,mDataBean.getId(), position);
            }
        };
        View.OnLongClickListener onLongClickListener = view -> {
            LogUtil.i(TAG,"长按点击事件");
            // 只有回复者本人可以删除这条回复
            if (mOnItemClickListener != null&& TextUtils.equals(listBean.getReplyto().get(replyTo).getFromUid(), SPUtils.getUid(mContext))) {
                // The callback receives the reply's own id and its index replyTo. Returning true
                // below consumes the long press whether or not the callback ran, so it does not
                // also count as a click.
                mOnItemClickListener.onRemoveCommentClick(listBean.getReplyto().get(replyTo).getId(), position,view,replyTo,listBean);
            }
            return true;
        };
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        SpannableString from = new SpannableString(fromUname);
        // The span covers the whole sender name. EXCLUSIVE_EXCLUSIVE keeps text appended
        // afterwards, such as " 回复 ", out of the span.
        from.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onUserInfoClick(replytoBean.getFromUid());
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // Applies the comment link colour and removes the default link underline.
                ds.setColor(ContextCompat.getColor(mContext, R.color.blueComment295998));
                ds.setUnderlineText(false);
            }
        }, 0, fromUname.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb.append(from);
        ssb.append(" 回复 ");
        SpannableString to = new SpannableString(toUname);
        // The recipient's span works the same way but opens the profile for getToUid.
        to.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onUserInfoClick(replytoBean.getToUid());
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(ContextCompat.getColor(mContext, R.color.blueComment295998));
                ds.setUnderlineText(false);
            }
        }, 0, toUname.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb.append(to);
        ssb.append(": ");
        ssb.append(contents);
        TextView textView = createTextView(ssb, onClickListener, onLongClickListener, background);
        return textView;
    }

    // 创建单条回复的textview，并设置点击与长按事件
    private TextView createTextView(SpannableStringBuilder ssb, View.OnClickListener onClickListener, View.OnLongClickListener onLongClickListener, Drawable background) {
        TextView textView = new TextView(mContext);
        textView.setText(ssb);
        // Sets 12sp text with 3dp top and bottom padding; dp2px converts the padding so the
        // spacing keeps its physical size across screen densities.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        textView.setTextColor(ContextCompat.getColor(mContext, R.color.blackText33));
        textView.setBackground(background);
        textView.setPadding(0, DensityUtils.dp2px(mContext, 3), 0, DensityUtils.dp2px(mContext, 3));
        textView.setOnClickListener(onClickListener);
        textView.setOnLongClickListener(onLongClickListener);
        // Uses LinearLayout params because the view is added to the mLlReplyAdd LinearLayout,
        // where it fills the width.
        textView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // LinkMovementMethod routes taps on the text to the ClickableSpans; without it the names
        // would not react.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        return textView;
    }

    /**
     * Receives the user actions from both row types. Every call site checks for null first, so
     * leaving the listener unset just ignores those actions.
     */
    public interface OnItemClickListener {

        /**
         * 在点击回复的评论时，回调
         *
         * @param commentBean
         * @param pid
         * @param did
         * @param position
         */
        void onReplyClick(MomentDetailBean.DataBean.CommentUserListBean commentBean,String pid, String did, int position);

        /**
         * 在点击主楼评论按钮时，回调
         * {@link DetailInfoViewHolder#setListener}
         *
         * @param did
         * @param position
         */
        void onCommentClick(String did, int position);

        /**
         * 在点击主楼点赞时，回调
         * {@link DetailInfoViewHolder#setListener}
         *
         * @param position       当前点击的view在viewholder中的位置。
         * @param dataBean 当前点击的view所对应的bean。
         */
        void onSupportClick(MomentDetailBean.DataBean dataBean, int position);

        /**
         * 在点击头像时，回调。
         * {@link DetailCommentViewHolder#setListener(CommentUserListBean, int)}、
         * {@link DetailInfoViewHolder#setListener}
         *
         * @param uid 当前点击的头像 对应的 用户 uid 。
         */
        void onUserInfoClick(String uid);

        /**
         * 点击展开全部时，回调
         *
         * @param commentBean
         * @param moreText
         * @param position
         */
        void onDisplayAllReply(MomentDetailBean.DataBean.CommentUserListBean commentBean,View moreText, int position);

        /**
         * 长按时，回调
         * @param did
         * @param position
         * @param view
         * @param replyTo
         */
        void onRemoveCommentClick(String did, int position,View view, int replyTo,MomentDetailBean.DataBean.CommentUserListBean commentBean);
    }

    /**
     * The listener can be set or replaced at any time, because the click lambdas read
     * mOnItemClickListener when clicked rather than when bound.
     */
    public void setOnItemClickListener(MomentDetailCommonAdapter.OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    /**
     * 评论人员信息
     */
    public class DetailCommentViewHolder extends RecyclerView.ViewHolder {
        /**
         * These fields stay non-private because the binding class assigns them directly from the
         * same package.
         */
        @BindView(R.id.riv_comment_avatar)
        QMUIRadiusImageView mRivCommentAvatar;
        @BindView(R.id.tv_user_nickname)
        TextView mTvUserNickname;
        @BindView(R.id.tv_comment_time)
        TextView mTvCommentTime;
        @BindView(R.id.tv_user_campus)
        TextView mTvUserCampus;
        @BindView(R.id.ib_expand)
        ImageButton mIbExpand;
        @BindView(R.id.tv_comment_text)
        TextView mTvCommentText;
        @BindView(R.id.tv_display_all_reply)
        TextView mTvAllReply;
        @BindView(R.id.ll_reply_add)
        LinearLayout mLlReplyAdd;
        @BindView(R.id.rl_user_info)
        RelativeLayout mRlUserInfo;

        DetailCommentViewHolder(View itemView) {
            super(itemView);
            // Binding must happen before setData or setListener, since both use the bound views.
            ButterKnife.bind(this, itemView);
        }

        /**
         * Fills the row from one comment and rebuilds its reply list. The time and the reply views
         * are reset first, because a recycled holder still shows the previous comment's values.
         */
        public void setData(MomentDetailBean.DataBean.CommentUserListBean listBean, int position) {
            RequestOptions options = new RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.drawable.ic_please_hold_16_9)
                    .centerCrop();
            // The application context ties the avatar load to the app rather than to one screen's
            // lifecycle.
            Glide.with(mContext.getApplicationContext()).load(listBean.getFromAvatar()).apply(options).into(mRivCommentAvatar);
            mTvUserNickname.setText(listBean.getFromUname());
            mTvUserCampus.setText(listBean.getUniversityName());
            // ctime is a numeric string, and a non-numeric value throws NumberFormatException.
            // When it is null or formats to empty, the time is left blank.
            mTvCommentTime.setText("");
            if (listBean.getCtime() != null) {
                long time = Long.parseLong(listBean.getCtime());
                String coverStr = DateUtils2.convertTimeToFormatIncrease(time);
                if (!TextUtils.isEmpty(coverStr)) {
                    mTvCommentTime.setText(coverStr);
                }
            }
            String contents;
            try {
                // getContents must be non-null; only the encoding exception is caught here.
                contents = URLDecoder.decode(listBean.getContents(), "UTF-8");
                mTvCommentText.setText(contents);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            // With no replies, both the reply container and the show-all link are hidden.
            if (null == listBean.getReplyto() || listBean.getReplyto().size() == 0) {
                mLlReplyAdd.setVisibility(View.GONE);
                mTvAllReply.setVisibility(View.GONE);
            } else {
                mLlReplyAdd.setVisibility(View.VISIBLE);
                // Clears reply views left from an earlier bind of this recycled holder; without
                // this, replies would pile up.
                mLlReplyAdd.removeAllViews();
                // 根据大小决定是否，展开全部按钮
                int sizeMax = 10;
                // sizeMax caps the lines shown. With 14 replies, 10 lines are added and the
                // show-all link appears; with 4 replies, all 4 are added and the link is hidden.
                if (listBean.getReplyto().size() > sizeMax) {
                    mTvAllReply.setVisibility(View.VISIBLE);
                } else {
                    sizeMax = listBean.getReplyto().size();
                    mTvAllReply.setVisibility(View.GONE);
                }
                for (int i = 0; i < sizeMax; i++) {
                    // Fetches a drawable per line so that no two reply views share one Drawable
                    // instance and its pressed state.
                    Drawable drawable = ContextCompat.getDrawable(mContext, R.drawable.selector_btn_reply);
                    TextView reply = getReply(drawable, listBean, position, i);
                    mLlReplyAdd.addView(reply);
                }

            }

        }

        public void setListener(MomentDetailBean.DataBean.CommentUserListBean listBean, final int position) {
            // The listeners capture listBean and position at bind time. They are replaced on every
            // bind, so a recycled holder reports the comment it currently shows.
            mTvAllReply.setOnClickListener(v -> {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onDisplayAllReply(listBean,v, position);
                }
            });
            mRlUserInfo.setOnClickListener(v -> {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onUserInfoClick(listBean.getFromUid());
                }
            });
            mIbExpand.setOnClickListener(v -> {
                if (mOnItemClickListener != null) {
                    // The expand button replies to this comment: the second argument is the moment
                    // id and the third is the comment's own id.
                    mOnItemClickListener.onReplyClick(listBean,mDid, listBean.getId(), position);
                }
            });
            // A long press on the whole row offers removal of the comment itself, but only to its
            // author. A replyTo of -1 tells the callback that no single reply was chosen.
            itemView.setOnLongClickListener(v -> {
                if(mOnItemClickListener != null && TextUtils.equals(listBean.getFromUid(), SPUtils.getUid(mContext))){
                    mOnItemClickListener.onRemoveCommentClick(listBean.getId(), position,v,-1,listBean);
                }
                return true;
            });
        }

    }


    /**
     * Header row for the moment itself, created only for position 0.
     */
    public class DetailInfoViewHolder extends RecyclerView.ViewHolder {
        // item_moment_detail_top
        @BindView(R.id.riv_user_avatar)
        QMUIRadiusImageView mRivUserAvatar;
        @BindView(R.id.tv_user_name)
        TextView mTvUserName;
        @BindView(R.id.tv_time)
        TextView mTvTime;
        @BindView(R.id.rl_user_info)
        RelativeLayout mRlUserInfo;
        @BindView(R.id.ib_edit_more)
        ImageButton mIbEditMore;
        @BindView(R.id.tv_contribute_title)
        TextView mTvContributeTitle;
        @BindView(R.id.nine_grid_view)
        NineGridView mNineGridView;
        @BindView(R.id.tv_user_campus)
        TextView mTvUserCampus;
        @BindView(R.id.ib_comment)
        ImageButton mIbComment;
        @BindView(R.id.ib_support)
        ImageButton mIbSupport;
        @BindView(R.id.v_10_line)
        View mViewLine;
        @BindView(R.id.tv_support_people)
        TextView mTvSupportPeople;

        DetailInfoViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }


        @SuppressLint("SetTextI18n")
        public void setData(MomentDetailBean.DataBean listBean) {
            // Renders the moment header: avatar, name, time, title, location text, like state and
            // liker names, and the image grid.
            RequestOptions options = new RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .error(R.drawable.default_avatar)
                    .placeholder(R.drawable.default_avatar)
                    .override(300, 300)
                    .centerCrop();
            // Empty avatars are loaded as ""; these options use default_avatar as both the
            // placeholder and the error image.
            String url = TextUtils.isEmpty(listBean.getAvatar()) ? "" : listBean.getAvatar();
            Glide.with(mContext.getApplicationContext())
                    .load(url)
                    .apply(options)
                    .into(mRivUserAvatar);
            mTvUserName.setText(listBean.getNickname());
            // The edit-more button is hidden on every bind.
            mIbEditMore.setVisibility(View.GONE);
            if (listBean.getCtime() != null) {
                // ctime must be a numeric string; a non-numeric value throws
                // NumberFormatException.
                long time = Long.parseLong(listBean.getCtime());
                String coverStr = DateUtils2.convertTimeToFormatIncrease(time);
                if (!TextUtils.isEmpty(coverStr))
                    mTvTime.setText(coverStr);
            }

            if (TextUtils.isEmpty(listBean.getTitle())) {
                mTvContributeTitle.setVisibility(View.GONE);
            } else {

                mTvContributeTitle.setVisibility(View.VISIBLE);
                // The title passes through TextSpannableUtils.setThemeColor, and
                // LinkMovementMethod lets clickable spans in the result receive taps.
                TextSpannableUtils textSpannableUtils = new TextSpannableUtils(mContext);
                mTvContributeTitle.setText(textSpannableUtils.setThemeColor(listBean.getTitle()));
                mTvContributeTitle.setMovementMethod(LinkMovementMethod.getInstance());
            }

            // A distance of "2.3" shows as "2.3km"; with no distance, the campus name is shown
            // instead.
            if (!TextUtils.isEmpty(mDistance)) {
                mTvUserCampus.setText(mDistance + "km");
            } else {
                mTvUserCampus.setText(listBean.getUniversityName());
            }

            // The divider shows only when someone has liked the moment, the same condition
            // setSupportPeople uses for its text.
            if (listBean.getFabulousList().size() == 0) {
                //点赞列表为空时，隐藏bar
                mViewLine.setVisibility(View.GONE);
            } else {
                mViewLine.setVisibility(View.VISIBLE);
            }

            // Only the exact string "0" means not liked; any other value, null included, shows the
            // filled blue icon.
            if (TextUtils.equals(listBean.getIsFabulous(), "0")) {
                mIbSupport.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_support_gray));
            } else {
                mIbSupport.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_support_blue_fill));
            }
            setSupportPeople(listBean);
            // getImgurl must be non-null; an empty list hides the grid.
            if (listBean.getImgurl().size() == 0) {
                mNineGridView.setVisibility(View.GONE);
            } else {
                mNineGridView.setVisibility(View.VISIBLE);
                List<MomentDetailBean.DataBean.ImgurlBean> imgurl = listBean.getImgurl();
                ArrayList<ImageInfo> imageInfo = new ArrayList<>();
                for (MomentDetailBean.DataBean.ImgurlBean imgurlBean : imgurl) {
                    String picUrlOne = imgurlBean.getThumbImg();// 加载列表
                    ImageInfo info = new ImageInfo();
                    info.setBigImageUrl(imgurlBean.getImg()); // 放入高清图 原图 这里应该是原图地址
                    info.setThumbnailUrl(picUrlOne); // 放入缩略图 压缩图
                    // 当前显示大图图片的高宽
                    info.setImageHeight(Integer.parseInt(imgurlBean.getHeight()));
                    info.setImageWidth(Integer.parseInt(imgurlBean.getWidth()));
                    // 当前imageview的高宽
                    info.setImageViewHeight(Integer.parseInt(imgurlBean.getHeight()));
                    info.setImageViewWidth(Integer.parseInt(imgurlBean.getWidth()));
                    imageInfo.add(info);
                }
                // A new adapter on each bind replaces the previous moment's images.
                mNineGridView.setAdapter(new NineGridViewClickAdapter(mContext, imageInfo));
            }

        }

        public void setListener(MomentDetailBean.DataBean listBean, final int positon) {
            // positon is passed through unchanged to the callbacks and is 0 for the header.
            mIbComment.setOnClickListener(v -> {
                if (mOnItemClickListener != null)
                    mOnItemClickListener.onCommentClick(listBean.getId(), positon);
            });
            mIbSupport.setOnClickListener(v -> {

                if (mOnItemClickListener != null)
                    mOnItemClickListener.onSupportClick(listBean, positon);
            });
            // Tapping the author block opens the profile of listBean.getUserId().
            mRlUserInfo.setOnClickListener(v -> {
                if (mOnItemClickListener != null)
                    mOnItemClickListener.onUserInfoClick(listBean.getUserId());
            });
        }


        /**
         * 设置点赞列表，最多显示前四个人的昵称
         *
         * @param listBean
         */
        private void setSupportPeople(MomentDetailBean.DataBean listBean) {
            // Example: likers A, B and C build "A、B、C、", the trailing 、 is cut, and the text
            // becomes "A、B、C觉得很赞".
            int allSupport = listBean.getFabulousList().size();
            if (allSupport == 0) {
                mTvSupportPeople.setVisibility(View.GONE);
            } else if (allSupport < 5) {
                mTvSupportPeople.setVisibility(View.VISIBLE);
                String peoples = "";
                for (int i = 0; i < allSupport; i++) {
                    peoples = MessageFormat.format("{0}{1}、", peoples, listBean.getFabulousList().get(i).getNickname());
                }
                peoples = peoples.substring(0, peoples.length() - 1);
                String end = MessageFormat.format("{0}觉得很赞", peoples);
                mTvSupportPeople.setText(end);

            } else {
                // With five or more likers, only the first four names are joined and the total is
                // added, so seven likers show "A、B、C、D等7人觉得很赞".
                mTvSupportPeople.setVisibility(View.VISIBLE);
                String peoples = "";
                for (int i = 0; i < 4; i++) {
                    peoples = MessageFormat.format("{0}{1}、", peoples, listBean.getFabulousList().get(i).getNickname());
                }
                peoples = peoples.substring(0, peoples.length() - 1);
                // MessageFormat formats the count as a number, so a large total such as 1234 may
                // appear with a grouping separator, as in "1,234".
                String end = MessageFormat.format("{0}等{1}人觉得很赞", peoples, allSupport);
                mTvSupportPeople.setText(end);
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 is the header even when mDataBean is null; every other position is a comment.
        return position == 0 ? DETAIL_INFO : DETAIL_COMMENT;
    }


}
