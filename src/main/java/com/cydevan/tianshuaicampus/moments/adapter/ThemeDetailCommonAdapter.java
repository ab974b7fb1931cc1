/*
 * Renders the posts of a topic detail list, one row per item, each showing author, time, title
 * text, an image grid, likers and up to ten comments. Taps go to a single listener set through
 * itemSetOnclick. onCreateViewHolder inflates the same row layout for every position, and
 * onBindViewHolder takes the item from the inherited list and calls setData and then setListener
 * on the holder. setData fills the views, builds comment rows through getReply and createTextView,
 * and may write a long-title flag back to the item after layout. Every callback is skipped while
 * no listener is set.
 */
package com.cydevan.tianshuaicampus.moments.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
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
import com.cydevan.tianshuaicampus.moments.entity.ThemeMomentBean;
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
 * 话题详情页内容适配器
 */
public class ThemeDetailCommonAdapter extends BaseRecyclerViewAdapter<ThemeMomentBean.DataBean.ResultBean> {

    /**
     * Log tag, used when a comment is long-pressed.
     */
    private static final String TAG = "ThemeDetailCommonAdapter";
    /**
     * Null until itemSetOnclick is called; every click handler checks it before calling out.
     */
    private OnItemButtonClickListener mOnItemButtonClickListener;
    /**
     * Context given at construction, used to inflate rows, load images and resources, and build
     * comment views.
     */
    private Context mContext;
    /**
     * Like flag of the most recently bound item. It lives on the adapter, so all holders share it,
     * and it is read in setData right after being set.
     */
    private String mSupport;

    public ThemeDetailCommonAdapter(Context context) {
        this.mContext = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // All positions use this one layout; attachToRoot is false so that the RecyclerView adds
        // the view itself.
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_moment_list, parent, false);
        return new MomentListViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // Only the holder type created above is bound; any other holder is left untouched.
        if (holder instanceof MomentListViewHolder) {
            ThemeMomentBean.DataBean.ResultBean bean = mList.get(position);
            MomentListViewHolder listViewHolder = (MomentListViewHolder) holder;
            // Data is set before listeners, and both get the same item and adapter position.
            listViewHolder.setData(bean, position);
            listViewHolder.setListener(bean, position);
        }
    }

    /**
     * 条目响应按钮的回调
     */
    public interface OnItemButtonClickListener {
        /**
         * 点击图标以回复
         *
         * @param id       当前被点击id
         * @param position 所在条目位置
         */
        void onReplyClick(String id, int position, LinearLayout mLlUserComment, ThemeMomentBean.DataBean.ResultBean data);

        /**
         * 点赞
         */
        void onSupportClick(ThemeMomentBean.DataBean.ResultBean data, int position, TextView supportPeopleTv, ImageButton support);

        /**
         * 点击弹出编辑栏目
         *
         * @param position 当前条目
         * @param data     当前内容
         */
        void onEditInfoClick(int position, ThemeMomentBean.DataBean.ResultBean data);

        /**
         * 点击条目空白区域、内容部分
         *
         * @param type     当前条目类型
         * @param typeId   当前条目id
         * @param position 当前条目所在位置
         */
        void onItemSelected(String typeId, String type, int position);

        /**
         * Gets the id of a user whose name or header was tapped, either the post author or a user
         * named in a comment row.
         */
        void onUserInfoClick(String userId);

        /**
         * Called when a comment row is tapped; userPosition is the comment's index in the item's
         * comment list, and the row container is passed along.
         */
        void onReplyReplyClick(String id, ThemeMomentBean.DataBean.ResultBean data, int position, int userPosition, LinearLayout mLlUserComment);

        /**
         * Called on long press only for comments whose sender id equals the uid stored through
         * SPUtils; index is the comment's index and view is the pressed row.
         */
        void onCommentDeleteClick(LinearLayout mLlUserComment, String commentId, int position, View view, int index, ThemeMomentBean.DataBean.ResultBean data);
    }

    /**
     * Replaces any earlier listener; passing null turns off all callbacks.
     */
    public void itemSetOnclick(OnItemButtonClickListener onItemButtonClickListener) {
        this.mOnItemButtonClickListener = onItemButtonClickListener;
    }

    /**
     * An inner class, so its handlers reach the adapter's context and listener. Because holders
     * are reused, setData sets the visibility of each optional part on every bind.
     */
    public class MomentListViewHolder extends RecyclerView.ViewHolder {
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
        @BindView(R.id.tv_more_text)
        TextView mTvMoreText;

        @BindView(R.id.nine_grid_view)
        NineGridView mNineGridView;

        @BindView(R.id.tv_user_campus)
        TextView mTvUserCampus;
        @BindView(R.id.ib_comment)
        ImageButton mIbComment;
        @BindView(R.id.ib_support)
        ImageButton mIbSupport;
        @BindView(R.id.tv_support_people)
        TextView mTvSupportPeople;
        @BindView(R.id.ll_user_comment)
        LinearLayout mLlUserComment;
        @BindView(R.id.v_10_line)
        View mViewLine;
        @BindView(R.id.v_bottom_white)
        View mViewLineBottom;
        @BindView(R.id.tv_more_comment)
        TextView mTvMoreComment;


        public MomentListViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields through the generated binding, which throws if the row
            // layout lacks any of the ids.
            ButterKnife.bind(this, itemView);
        }

        public void setData(ThemeMomentBean.DataBean.ResultBean data, int position) {
            // Options are built anew on each bind: disk caching for all versions, the default
            // avatar while loading and on error, and decoding at 300 by 300 followed by a center
            // crop.
            RequestOptions mRequestOptions = new RequestOptions()
                    //硬盘缓存
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    //错误图片
                    .error(R.drawable.default_avatar)
                    //加载中预览图片
                    .placeholder(R.drawable.default_avatar)
                    //采样大小 加载大图预防OOM
                    .override(300, 300)
                    .centerCrop();
            // A null avatar is replaced by an empty string before the load.
            String avatar = TextUtils.isEmpty(data.getAvatar()) ? "" : data.getAvatar();
            Glide.with(mContext.getApplicationContext()).load(avatar).apply(mRequestOptions).into(mRivUserAvatar);
            mTvUserName.setText(data.getNickname());
            // Cleared first so a recycled row never shows the previous item's time.
            mTvTime.setText("");
            if (data.getCtime() != null) {
                // ctime must be a numeric string, or parsing throws. The time text is cleared
                // first and only set when formatting gives a non-empty result.
                String formatTime = DateUtils2.convertTimeToFormatIncrease(Long.parseLong(data.getCtime()));
                if (!TextUtils.isEmpty(formatTime)) {
                    mTvTime.setText(formatTime);
                }
            }
            // A null or empty title hides both the title and the expand label.
            if (TextUtils.isEmpty(data.getTitle())) {
                mTvMoreText.setVisibility(View.GONE);
                mTvContributeTitle.setVisibility(View.GONE);
            } else {
                // Long titles skip the theme-colour spans and the clickable movement method, and
                // show the URL-decoded text. The title is capped at 6 lines until "显示全文" is
                // tapped.
                if (data.isLong()) {
                    //超长文本
                    mTvMoreText.setVisibility(View.VISIBLE);
                    mTvMoreText.setText("显示全文");
                    mTvContributeTitle.setMaxLines(6);
                    try {
                        // URLDecoder turns '+' into a space and throws IllegalArgumentException on
                        // a malformed percent sequence. UTF-8 is always supported, so the catch
                        // below is not reached for this charset.
                        String utf8 = URLDecoder.decode(data.getTitle(),"UTF-8");
                        mTvContributeTitle.setVisibility(View.VISIBLE);
                        mTvContributeTitle.setText(utf8);
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                } else {
                    mTvMoreText.setVisibility(View.GONE);
                    // Lifts any 6-line cap left from an earlier bind of this holder, so the
                    // measurement below sees the full line count.
                    mTvContributeTitle.setMaxLines(Integer.MAX_VALUE);
                    mTvContributeTitle.setVisibility(View.VISIBLE);
                    TextSpannableUtils textSpannableUtils = new TextSpannableUtils(mContext);
                    mTvContributeTitle.setText(textSpannableUtils.setThemeColor(data.getTitle()));
                    mTvContributeTitle.setMovementMethod(LinkMovementMethod.getInstance());
                    // The line count is only known after layout, so it is read in a layout
                    // listener.
                    mTvContributeTitle.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {

                            // Once a title is marked long it stays long, because the flag is saved
                            // on the bean. On a later bind the item takes the long branch above
                            // and is not measured again.
                            if (mTvContributeTitle.getLineCount() > 6 || data.isLong()) {
                                // For example, a title laid out in 8 lines gets the label and is
                                // cut to 6, while one laid out in exactly 6 lines does not.
                                mTvMoreText.setVisibility(View.VISIBLE);
                                mTvMoreText.setText("显示全文");
                                data.setLong(true);
                                mTvContributeTitle.setMaxLines(6);
                            } else {
                                mTvMoreText.setVisibility(View.GONE);
                                data.setLong(false);
                            }
                            // Removed after its first call, so the check runs once per bind and
                            // does not run again on later layouts, such as when the label expands
                            // the title.
                            mTvContributeTitle.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        }
                    });
                }
            }
            mTvUserCampus.setText(data.getUniversityName());
            setSupportPeople(data);
            //九宫格
            if (data.getImgurl().size() == 0) {
                // An empty image list hides the grid.
                mNineGridView.setVisibility(View.GONE);
            } else {
                mNineGridView.setVisibility(View.VISIBLE);
                List<ThemeMomentBean.DataBean.ResultBean.ImgurlBean> imgurl = data.getImgurl();
                // Each image becomes one ImageInfo holding the original and thumbnail URLs.
                ArrayList<ImageInfo> list = new ArrayList<>();
                //解析URl获取图片以及宽高，封装成其bean
                for (ThemeMomentBean.DataBean.ResultBean.ImgurlBean bean : imgurl) {
                    // Height and width must be integer strings, or parseInt throws and the bind
                    // fails.
                    String thumbImg = bean.getThumbImg();
                    ImageInfo imageInfo = new ImageInfo();
                    //原图地址
                    imageInfo.setBigImageUrl(bean.getImg());
                    //缩略图地址
                    imageInfo.setThumbnailUrl(thumbImg);
                    //原图大小
                    imageInfo.setImageHeight(Integer.parseInt(bean.getHeight()));
                    imageInfo.setImageWidth(Integer.parseInt(bean.getWidth()));
                    //显示大小
                    imageInfo.setImageViewHeight(Integer.parseInt(bean.getHeight()));
                    // The display size uses the same numbers as the original size, so an image
                    // reported as 1080 by 720 gets 1080 by 720 for both.
                    imageInfo.setImageViewWidth(Integer.parseInt(bean.getWidth()));
                    list.add(imageInfo);
                }
                // A fresh click adapter replaces the one from the row's previous item on every
                // bind.
                mNineGridView.setAdapter(new NineGridViewClickAdapter(mContext, list));
            }

            if (data.getCommentUserList() == null || data.getCommentUserList().size() == 0) {
                mLlUserComment.setVisibility(View.GONE);
                mTvMoreComment.setVisibility(View.GONE);
            } else {
                // At most 10 comment rows are built. With 3 comments, 3 rows appear and the
                // more-comments label is hidden; with 10 or 12 comments, 10 rows appear and the
                // label is shown.
                int userCommentSize = 10;
                mLlUserComment.setVisibility(View.VISIBLE);
                // Rows from a previous bind are removed first, or a recycled holder would pile
                // them up.
                mLlUserComment.removeAllViews();
                if (data.getCommentUserList().size() < 10) {
                    userCommentSize = data.getCommentUserList().size();
                    mTvMoreComment.setVisibility(View.GONE);
                } else {
                    mTvMoreComment.setVisibility(View.VISIBLE);
                }
                for (int i = 0; i < userCommentSize; i++) {
                    // A drawable is fetched for each row rather than one being shared across rows.
                    Drawable draw = ContextCompat.getDrawable(mContext, R.drawable.selector_btn_reply);
                    TextView textView = getReply(draw, data, position, i, mLlUserComment);
                    mLlUserComment.addView(textView);
                }
            }
            int fabulousLength = data.getFabulousList().size();
            // The separators show when the item has any likes or any comments.
            int commentSize = data.getCommentUserList() == null ? 0 : data.getCommentUserList().size();
            if (fabulousLength == 0 && commentSize == 0) {
                mViewLine.setVisibility(View.GONE);
                mViewLineBottom.setVisibility(View.GONE);
            } else {
                mViewLineBottom.setVisibility(View.VISIBLE);
                mViewLine.setVisibility(View.VISIBLE);
            }
            mSupport = data.getIsFabulous();
            // Only the exact string "0" gives the grey icon; any other value, null included, gives
            // the filled icon.
            if (TextUtils.equals(mSupport, "0")) {
                mIbSupport.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_support_gray));
            } else {
                mIbSupport.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_support_blue_fill));
            }

        }


        /**
         * The handlers capture this bind's item and position and are replaced on each bind, so a
         * recycled row never calls back with an older item.
         */
        public void setListener(ThemeMomentBean.DataBean.ResultBean data, int position) {
            mIbComment.setOnClickListener(v -> {
                if (mOnItemButtonClickListener != null)
                    mOnItemButtonClickListener.onReplyClick(data.getId(), position, mLlUserComment, data);
            });
            mIbSupport.setOnClickListener(v -> {
                if (mOnItemButtonClickListener != null)
                    mOnItemButtonClickListener.onSupportClick(data, position, mTvSupportPeople, mIbSupport);
            });
            mIbEditMore.setOnClickListener(v -> {
                if (mOnItemButtonClickListener != null)
                    mOnItemButtonClickListener.onEditInfoClick(position, data);
            });
            mRlUserInfo.setOnClickListener(v -> {
                if (mOnItemButtonClickListener != null)
                    mOnItemButtonClickListener.onUserInfoClick(data.getUserId());
            });
            mTvMoreText.setOnClickListener(v -> {
                // The label text itself holds the expanded state: a tap switches between the full
                // text and the 6-line cap and swaps the label.
                if (TextUtils.equals(mTvMoreText.getText(), "显示全文")) {
                    mTvContributeTitle.setMaxLines(Integer.MAX_VALUE);
                    mTvMoreText.setText("收起");
                } else {
                    mTvContributeTitle.setMaxLines(6);
                    mTvMoreText.setText("显示全文");
                }
            });
            itemView.setOnClickListener(v -> {
                if (mOnItemButtonClickListener != null) {
                    // A row tap reports the item id with an empty type string.
                    mOnItemButtonClickListener.onItemSelected(data.getId(), "", position);
                }
            });
        }

        /**
         * Builds the likers line from the item's like list: up to four nicknames are joined with
         * the list separator, the trailing separator is cut off, and at five or more likes the
         * total count is added.
         */
        private void setSupportPeople(ThemeMomentBean.DataBean.ResultBean data) {
            LogUtil.i("ThemeDetailCommonAdapter", "设置点赞人");
            int size = data.getFabulousList().size();
            if (size == 0) {
                mTvSupportPeople.setVisibility(View.GONE);
            } else if (size >= 5) {
                mTvSupportPeople.setVisibility(View.VISIBLE);
                String string = "";
                String appendWrap = "{0}{1}、";
                for (int i = 0; i < 4; i++) {
                    // With likes A, B, C, D, E and F, the loop gives "A、B、C、D、", which is trimmed
                    // to "A、B、C、D", and 6 fills the count. MessageFormat formats the count as a
                    // number, so large counts follow the default locale's digit grouping.
                    string = MessageFormat.format(appendWrap, string, data.getFabulousList().get(i).getNickname());
                }
                String substring = string.substring(0, string.length() - 1);
                String s = MessageFormat.format("{0}" + "等{1}人觉得很赞", substring, size);
                mTvSupportPeople.setText(s);
            } else {
                mTvSupportPeople.setVisibility(View.VISIBLE);
                String string = "";
                //不足5个人赞
                String appendWrap = "{0}{1}、";
                for (int i = 0; i < size; i++) {
                    string = MessageFormat.format(appendWrap, string, data.getFabulousList().get(i).getNickname());
                }
                // With two likes A and B, the text is "A、B" followed by the suffix; size is at
                // least 1 in this branch, so the string is never empty before trimming.
                String substring = string.substring(0, string.length() - 1);
                String s = MessageFormat.format("{0}" + "觉得很赞", substring);
                mTvSupportPeople.setText(s);
            }
        }

        /**
         * 初始化TextView评论
         *
         * @param drawable 背景
         */
        private TextView getReply(Drawable drawable, ThemeMomentBean.DataBean.ResultBean data, int position, int userPosition, LinearLayout mLlUserComment) {
            // Builds one comment row: the sender name, then the recipient name if there is one,
            // then the decoded content. Both names are tappable colored spans, and the row itself
            // handles tap and long press.
            ThemeMomentBean.DataBean.ResultBean.CommentUserListBean commentUserListBean = data.getCommentUserList().get(userPosition);
            SpannableStringBuilder builder = new SpannableStringBuilder();

            //点击评论以回复
            View.OnClickListener onClickListener = view -> {
                if (mOnItemButtonClickListener != null)
                    mOnItemButtonClickListener.onReplyReplyClick(data.getId(), data, position, userPosition, mLlUserComment);
            };
            //设置长按评论事件
            View.OnLongClickListener longClickListener = view -> {
                LogUtil.i(TAG, "长按点击事件");
                if (mOnItemButtonClickListener != null) {
                    // Delete is reported only for comments whose sender uid matches the stored
                    // uid. The long press is consumed either way, so no click follows it.
                    if (TextUtils.equals(commentUserListBean.getFromUid(), SPUtils.getUid(mContext))) {
                        mOnItemButtonClickListener.onCommentDeleteClick(mLlUserComment, commentUserListBean.getId(), position, view, userPosition, data);
                    }
                }
                return true;
            };
            //评论人：
            String fromUname = commentUserListBean.getFromUname();
            String content = null;
            try {
                // If decoding throws, content remains null when it is appended below.
                content = URLDecoder.decode(commentUserListBean.getContents(), "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            // fromUname must not be null, since the span end is taken from its length.
            SpannableString fromNameString = new SpannableString(fromUname);
            fromNameString.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View view) {
                    if (mOnItemButtonClickListener != null) {
                        // The uid is read again from the list at tap time; a tap on the post
                        // author's own name does nothing.
                        String toUid = data.getCommentUserList().get(userPosition).getFromUid();
                        if (!TextUtils.equals(data.getUserId(), toUid)) {
                            mOnItemButtonClickListener.onUserInfoClick(toUid);
                        }
                    }
                }

                @Override
                public void updateDrawState(TextPaint textPaint) {
                    super.updateDrawState(textPaint);
                    // Colors the name and removes the default link underline.
                    textPaint.setColor(ContextCompat.getColor(mContext, R.color.blueComment295998));
                    textPaint.setUnderlineText(false);
                }
            }, 0, fromUname.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.append(fromNameString);
            if (!TextUtils.isEmpty(commentUserListBean.getToUname())) {
                //设置被回复人字体颜色及点击事件
                String toUname = commentUserListBean.getToUname();
                // The recipient part appears only when the comment names a recipient.
                builder.append(" 回复 ");
                SpannableString toNameString = new SpannableString(toUname);
                toNameString.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View view) {
                        if (mOnItemButtonClickListener != null) {
                            //可点击被回复人
                            String toUid = data.getCommentUserList().get(userPosition).getToUid();
                            if (!TextUtils.equals(data.getUserId(), toUid)) {
                                mOnItemButtonClickListener.onUserInfoClick(toUid);
                            }
                        }
                    }

                    @Override
                    public void updateDrawState(TextPaint textPaint) {
                        super.updateDrawState(textPaint);
                        textPaint.setColor(ContextCompat.getColor(mContext, R.color.blueComment295998));
                        textPaint.setUnderlineText(false);
                    }
                }, 0, toUname.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                builder.append(toNameString);
            }
            // The row text reads as "sender 回复 recipient: content", or "sender: content" when
            // there is no recipient.
            builder.append(": ");
            builder.append(content);

            return createTextView(builder, onClickListener, longClickListener, drawable);

        }

        private TextView createTextView(SpannableStringBuilder builder, View.OnClickListener onClickListener, View.OnLongClickListener longClickListener, Drawable drawable) {
            // Each comment row is a new TextView built in code, with 12sp text, 5dp top and bottom
            // padding and full width.
            TextView textView = new TextView(mContext);
            textView.setText(builder);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            textView.setTextColor(ContextCompat.getColor(mContext, R.color.blackText33));
            //背景
            textView.setBackground(drawable);
            textView.setPadding(0, DensityUtils.dp2px(mContext, 5), 0, DensityUtils.dp2px(mContext, 5));
            textView.setOnClickListener(onClickListener);
            textView.setOnLongClickListener(longClickListener);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    //宽度，填充父布局
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    //高度包裹布局
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            params.setMargins(0, 0, 0, 0);
            textView.setLayoutParams(params);
            // Without this movement method, taps on the name spans would not reach their onClick
            // handlers.
            textView.setMovementMethod(LinkMovementMethod.getInstance());
            return textView;
        }
    }

}
