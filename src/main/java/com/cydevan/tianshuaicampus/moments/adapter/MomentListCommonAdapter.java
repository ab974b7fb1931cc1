/*
 * Binds a list of moment posts to RecyclerView rows. Each row shows the author's avatar, name and
 * relative time, the post text with an expand toggle, a nine-cell image grid, the like names, up
 * to ten comments, and like, comment and more buttons. onBindViewHolder takes the bean at the
 * position from the inherited mList and calls setData, which fills the views, then setListener,
 * which wires taps to the adapter-wide OnItemButtonClickListener set through itemSetOnclick. Apart
 * from expanding or collapsing text, taps are only reported back with the bean, position and
 * relevant views. setType chooses whether the campus line shows a distance or a university name
 * and should be called before rows are bound.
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
import com.cydevan.tianshuaicampus.moments.entity.MomentInfoBean;
import com.cydevan.tianshuaicampus.moments.entity.MomentInfoBean.DataBean.ResultBean;
import com.cydevan.tianshuaicampus.utils.DateUtils2;
import com.cydevan.tianshuaicampus.utils.DensityUtils;
import com.cydevan.tianshuaicampus.utils.SPUtils;
import com.cydevan.tianshuaicampus.utils.TextSpannableUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

public class MomentListCommonAdapter extends BaseRecyclerViewAdapter<MomentInfoBean.DataBean.ResultBean> {
    /**
     * Used to inflate rows, load images and resources, and read the stored user id; Glide gets its
     * application context.
     */
    private Context mContext;
    /**
     * Every row listener reads this field at click time, so it can be set after rows are bound.
     * While it is null, taps on buttons, names, comments and the row do nothing; only the expand
     * toggle still works.
     */
    private OnItemButtonClickListener mOnItemButtonClickListener;
    /**
     * Like flag of the most recently bound row. All holders share it, and it is only read inside
     * setData right after being set.
     */
    private String mSupport;
    /**
     * Defaults to 0; the value 3 makes rows show a distance instead of a university name.
     */
    private int mRequestType;//请求类型
    private static final String TAG = "MomentListCommonAdapter";

    public MomentListCommonAdapter(Context context) {
        mRequestType = 0;
        mContext = context;
    }

    /**
     * Affects only rows bound afterwards; rows already on screen keep their campus text until they
     * are rebound.
     */
    public void setType(int type) {
        this.mRequestType = type;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every row uses the same item_moment_list layout, and viewType is ignored because the
        // list has a single kind of row.
        View view = getConvertView(mContext, R.layout.item_moment_list, null);
        return new MomentViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // setData runs before setListener, and both capture this bean and position, so rebinding
        // after the list shifts replaces the captured values.
        MomentInfoBean.DataBean.ResultBean resultBean = mList.get(position);
        if (holder instanceof MomentViewHolder) {
            MomentViewHolder viewHolder = (MomentViewHolder) holder;
            viewHolder.setData(resultBean, position);
            viewHolder.setListener(resultBean, position);
        }
    }

    /**
     * Non-static inner class, so its views and listeners can reach the adapter's context, listener
     * and request type.
     */
    class MomentViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.riv_user_avatar)
        QMUIRadiusImageView mRivUserAvatar;
        @BindView(R.id.rl_user_info)
        RelativeLayout mRlUserInfo;
        @BindView(R.id.tv_user_name)
        TextView mTvUserName;
        @BindView(R.id.tv_time)
        TextView mTvTime;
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

        MomentViewHolder(View itemView) {
            super(itemView);
            // Fills the annotated fields through the binding class; every other method here
            // assumes those fields are non-null.
            ButterKnife.bind(this, itemView);
        }

        /**
         * 设置数据
         *
         * @param resultBean 实体类
         * @param position   下标
         */
        private void setData(ResultBean resultBean, int position) {
            // Avatars are decoded to 300 by 300 pixels and centre-cropped, cached on disk in both
            // original and transformed form, and show default_avatar while loading or on error.
            RequestOptions requestOptions = new RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.ALL) // 优先从本地加载
                    .error(R.drawable.default_avatar)//发生错误时显示的图片
                    .placeholder(R.drawable.default_avatar) // 占位图片
                    .override(300, 300) // 解码尺寸
                    .centerCrop()
                    ;
            String avatarUrl = TextUtils.isEmpty(resultBean.getAvatar()) ? "" : resultBean.getAvatar();
            Glide.with(mContext.getApplicationContext())
                    .load(avatarUrl)
                    .apply(requestOptions)
                    .into(mRivUserAvatar);
            mTvUserName.setText(resultBean.getNickname());
            // Cleared first because holders are recycled; without this, a post with no ctime would
            // keep the previous post's time.
            mTvTime.setText("");
            if (resultBean.getCtime() != null) {
                // ctime is parsed as a long before being turned into friendly text; an empty
                // result leaves the label blank.
                String friendlyTime = DateUtils2.convertTimeToFormatIncrease(Long.parseLong(resultBean.getCtime()));
                if (!TextUtils.isEmpty(friendlyTime)) {
                    mTvTime.setText(friendlyTime);
                }

            }
            // A post with no text hides both the text view and its expand label.
            if (TextUtils.isEmpty(resultBean.getTitle())) {
                mTvMoreText.setVisibility(View.GONE);
                mTvContributeTitle.setVisibility(View.GONE);
            } else {
                TextSpannableUtils textSpannableUtils = new TextSpannableUtils(mContext);
                // A bean already known to be long is capped at 6 lines and shows the label at
                // once, which skips measuring.
                if (resultBean.isLong()) {
                    //显示全文
                    mTvMoreText.setVisibility(View.VISIBLE);
                    mTvMoreText.setText("显示全文");
                    mTvContributeTitle.setMaxLines(6);
                    mTvContributeTitle.setVisibility(View.VISIBLE);
                    mTvContributeTitle.setText(textSpannableUtils.setThemeColor(resultBean.getTitle()));
                    mTvContributeTitle.setMovementMethod(LinkMovementMethod.getInstance());
                } else {
                    //隐藏全文
                    mTvMoreText.setVisibility(View.GONE);
                    // Otherwise the text is laid out in full first, because its line count is only
                    // known after layout.
                    mTvContributeTitle.setMaxLines(Integer.MAX_VALUE);
                    mTvContributeTitle.setVisibility(View.VISIBLE);
                    mTvContributeTitle.setText(textSpannableUtils.setThemeColor(resultBean.getTitle()));
                    mTvContributeTitle.setMovementMethod(LinkMovementMethod.getInstance());
                    // One-shot layout callback. If the text took more than 6 lines, it caps the
                    // view at 6, shows the label and records isLong in the bean, so later binds of
                    // this item take the branch above. Example: 9 lines become 6 plus the label; 4
                    // lines hide the label and store false.
                    mTvContributeTitle.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            if (mTvContributeTitle.getLineCount() > 6 || resultBean.isLong()) {
                                mTvMoreText.setVisibility(View.VISIBLE);
                                mTvMoreText.setText("显示全文");
                                resultBean.setLong(true);
                                mTvContributeTitle.setMaxLines(6);
                            } else {
                                mTvMoreText.setVisibility(View.GONE);
                                resultBean.setLong(false);
                            }
                            // Removed after its first run, so later layouts, including the one
                            // caused by the 6-line cap it just set, do not evaluate the text
                            // again.
                            mTvContributeTitle.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        }
                    });
                }
            }
            // Request type 3 shows the distance field formatted through the moment_distance
            // string; other types show the university name. Example: distance "1.5" is parsed to
            // the double 1.5 and passed as the format argument.
            if (mRequestType == 3){
                //附近的人
                double distance = Double.parseDouble(resultBean.getDistance());
                mTvUserCampus.setText(mContext.getString(R.string.moment_distance,distance));
            }else {
                mTvUserCampus.setText(resultBean.getUniversityName());
            }
            //设置点赞人
            setSupportPeople(resultBean);

            //设置朋友圈图片
            if (resultBean.getImgurl().size() == 0) {
                mNineGridView.setVisibility(View.GONE);
            } else {
                mNineGridView.setVisibility(View.VISIBLE);
                List<ResultBean.ImgUrlBean> imgurl = resultBean.getImgurl();
                // Each image becomes an ImageInfo with a thumbnail URL for the grid and a
                // full-size URL. The width and height strings are parsed to ints and used both as
                // the image size and as the view size.
                ArrayList<ImageInfo> imageInfos = new ArrayList<>();
                for (ResultBean.ImgUrlBean imgUrlBean : imgurl) {
                    String thumbImg = imgUrlBean.getThumbImg();
                    ImageInfo imageInfo = new ImageInfo();
                    imageInfo.setBigImageUrl(imgUrlBean.getImg());
                    imageInfo.setThumbnailUrl(thumbImg);
                    imageInfo.setImageHeight(Integer.parseInt(imgUrlBean.getHeight()));
                    imageInfo.setImageWidth(Integer.parseInt(imgUrlBean.getWidth()));
                    imageInfo.setImageViewHeight(Integer.parseInt(imgUrlBean.getHeight()));
                    imageInfo.setImageViewWidth(Integer.parseInt(imgUrlBean.getWidth()));
                    imageInfos.add(imageInfo);
                }
                NineGridViewClickAdapter nineGridViewClickAdapter = new NineGridViewClickAdapter(mContext, imageInfos);
                // A fresh click adapter is set on each bind, which replaces the images left from
                // the recycled row.
                mNineGridView.setAdapter(nineGridViewClickAdapter);
            }
            // A null or empty comment list hides both the comment block and the more-comments
            // link.
            if (resultBean.getCommentUserList() == null ||
                    resultBean.getCommentUserList().size() == 0) {
                //设置评论
                mLlUserComment.setVisibility(View.GONE);
                //设置更多评论
                mTvMoreComment.setVisibility(View.GONE);
            } else {
                mLlUserComment.setVisibility(View.VISIBLE);
                //这里移除所有的View,防止评论是添加的重复一次
                mLlUserComment.removeAllViews();
                int size = resultBean.getCommentUserList().size();
                // At most 10 comments are drawn, and the more link shows only when there are 10 or
                // more. Example: 3 comments draw 3 rows with no link; 12 draw 10 rows with the
                // link; exactly 10 draw 10 rows and still show the link.
                int contributeSize = 10;
                //设置更多评论
                if (size < contributeSize) {
                    contributeSize = resultBean.getCommentUserList().size();
                    mTvMoreComment.setVisibility(View.GONE);
                } else {
                    mTvMoreComment.setVisibility(View.VISIBLE);
                }
                for (int i = 0; i < contributeSize; i++) {
                    Drawable drawable = ContextCompat.getDrawable(mContext, R.drawable.selector_btn_reply);
                    // getReply builds the row for comment i; the index is also captured so that
                    // tap callbacks know which comment was hit.
                    TextView textView = getReply(drawable, resultBean, position, i, mLlUserComment);
                    mLlUserComment.addView(textView);
                }
            }

            //判断是否显示分割线和线条
            int supportSize = resultBean.getFabulousList().size();
            // A null comment list counts as zero here, matching the check above.
            int contributeSize = resultBean.getCommentUserList() == null ? 0 : resultBean.getCommentUserList().size();
            // The divider lines show whenever there are likes or comments. With neither, all three
            // views are hidden, including the more link.
            if (supportSize == 0 && contributeSize == 0) {
                mViewLine.setVisibility(View.GONE);
                mViewLineBottom.setVisibility(View.GONE);
                mTvMoreComment.setVisibility(View.GONE);
            } else {
                mViewLineBottom.setVisibility(View.VISIBLE);
                mViewLine.setVisibility(View.VISIBLE);
            }

            // Only "0" counts as not liked; any other value, including null, shows the filled
            // icon.
            mSupport = resultBean.getIsFabulous();
            if (TextUtils.equals(mSupport, "0")) {
                //没有点过赞
                mIbSupport.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_support_gray));
            } else {
                //点过赞
                mIbSupport.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_support_blue_fill));
            }
        }

        /**
         * 设置监听
         *
         * @param resultBean 实体类
         * @param position   位置
         */
        private void setListener(MomentInfoBean.DataBean.ResultBean resultBean, int position) {
            // Each listener captures this bind's bean and position. Rebinding the holder replaces
            // them, so callbacks report the data last shown.
            mIbComment.setOnClickListener(v -> {
                if (mOnItemButtonClickListener != null) {
                    mOnItemButtonClickListener.onReplyClick(resultBean.getId(), position, mLlUserComment, resultBean);
                }
            });
            mIbSupport.setOnClickListener(v -> {
                if (mOnItemButtonClickListener != null) {
                    // Passes the like-names view and the like button so that the callback can
                    // update both in place.
                    mOnItemButtonClickListener.onSupportClick(resultBean, position, mTvSupportPeople, mIbSupport);
                }
            });
            mIbEditMore.setOnClickListener(v -> {
                if (mOnItemButtonClickListener != null){
                    mOnItemButtonClickListener.onEditInfoClick(position,resultBean);
                }
            });
            mRlUserInfo.setOnClickListener(v -> {
                if (mOnItemButtonClickListener != null) {
                    mOnItemButtonClickListener.onUserInfoClick(resultBean.getUserId());
                }
            });
            mTvMoreText.setOnClickListener(v -> {
                // The label text itself holds the toggle state. Expanding removes the line cap and
                // switches to the collapse label; collapsing restores 6 lines. This state is not
                // kept in the bean, so a rebind shows a long post collapsed again.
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
                    // The distance is parsed only when a listener is set, then passed along with
                    // the id and the position.
                    double distance = Double.parseDouble(resultBean.getDistance());
                    mOnItemButtonClickListener.onItemSelected(resultBean.getId(), distance, position);
                }
            });
        }

        /**
         * Builds the like line from the like list. With no likes it is hidden; 1 to 4 likes list
         * every name; 5 or more list the first 4 names and the total.
         */
        private void setSupportPeople(MomentInfoBean.DataBean.ResultBean resultBean) {
            LogUtil.i(TAG,"设置点赞人");
            int supportSize = resultBean.getFabulousList().size();
            if (supportSize == 0) {
                mTvSupportPeople.setVisibility(View.GONE);
            } else if (supportSize < 5) {
                String nickName = "";
                mTvSupportPeople.setVisibility(View.VISIBLE);
                for (int j = 0; j < supportSize; j++) {
                    // Each pass appends a name and a separator, and the trailing separator is cut
                    // below. Example: likers A, B and C give A、B、C、, trimmed to A、B、C and shown as
                    // A、B、C觉得很赞.
                    nickName = MessageFormat.format("{0}{1}、", nickName, resultBean.getFabulousList().get(j).getNickname());
                }
                nickName = nickName.substring(0, nickName.length() - 1);
                mTvSupportPeople.setText(MessageFormat.format("{0}觉得很赞", nickName));
            } else {
                //显示点赞人数
                String nickName2 = "";
                mTvSupportPeople.setVisibility(View.VISIBLE);
                for (int j = 0; j < 4; j++) {
                    nickName2 = MessageFormat.format("{0}{1}、", nickName2, resultBean.getFabulousList().get(j).getNickname());
                }
                nickName2 = nickName2.substring(0, nickName2.length() - 1);
                // Example: 7 likers show the first 4 names followed by 等7人. MessageFormat formats
                // the count with grouping, so 1234 appears as 1,234.
                mTvSupportPeople.setText(MessageFormat.format("{0}等{1}人觉得很赞", nickName2, supportSize));
            }
        }

        /**
         * Builds one comment row: the commenter's name as a clickable span, then optionally 回复 and
         * a clickable target name, then a colon and the decoded text. Example: a comment from A to
         * B with contents hi gives A 回复 B: hi; without a target it gives A: hi.
         */
        private TextView getReply(Drawable drawable, MomentInfoBean.DataBean.ResultBean resultBean, int position, int i, LinearLayout linearLayout) {
            ResultBean.CommentUserListBean commentUserListBean = resultBean.getCommentUserList().get(i);
            //点击事件
            View.OnClickListener onClick = v -> {
                if (mOnItemButtonClickListener != null) {
                    // A tap on the row reports the comment index i so the caller can reply to that
                    // comment.
                    mOnItemButtonClickListener.onReplyReplyClick(resultBean.getId(), resultBean, position, i, linearLayout);
                }
            };
            //长按点击事件
            View.OnLongClickListener onLongClickListener = v -> {
                LogUtil.i(TAG, "长按点击事件");
                if (mOnItemButtonClickListener != null) {
                    //判断用户是否为自己
                    String selfUid = SPUtils.getUid(mContext);
                    // Only the viewer's own comments, matched against the uid from SPUtils,
                    // trigger the delete callback; long presses on other comments do nothing.
                    if (TextUtils.equals(commentUserListBean.getFromUid(), selfUid)) {
                        mOnItemButtonClickListener.onCommentDeleteClick(linearLayout, commentUserListBean.getId(), position, v, i, resultBean);
                    }
                }
                // Returning true consumes the long press, so the row's click handler does not also
                // fire.
                return true;
            };
            String fromName = commentUserListBean.getFromUname();
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
            String content = null;
            try {
                String string = commentUserListBean.getContents();
                // Contents are URL-decoded as UTF-8, so + becomes a space and %xx sequences become
                // characters.
                content = URLDecoder.decode(string, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            if (!TextUtils.isEmpty(fromName)) {

                // 可点击的"fromName"
                SpannableString textSpannableName = new SpannableString(fromName);
                ClickableSpan clickable = new ClickableSpan() {
                    public void onClick(View view) {
                        if (mOnItemButtonClickListener != null) {
                            // 响应fromName的点击事件
                            String fromUid = resultBean.getCommentUserList().get(i).getFromUid();
                            if (!TextUtils.equals(resultBean.getUserId(), fromUid)) {
                                //与发布者不同时,将fromUid传出,跳转到用户详情
                                mOnItemButtonClickListener.onUserInfoClick(fromUid);
                            }
                        }
                    }

                    // Draws the name in the comment blue without an underline, after the default
                    // link styling is applied.
                    public void updateDrawState(@NonNull TextPaint ds) {
                        super.updateDrawState(ds);
                        //设置文字颜色
                        ds.setColor(ContextCompat.getColor(mContext, R.color.blueComment295998));
                        // 去掉下划线
                        ds.setUnderlineText(false);
                    }
                };
                // The span covers the whole name, and exclusive bounds keep the text appended
                // after it from taking on the click.
                textSpannableName.setSpan(clickable, 0, fromName.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableStringBuilder.append(textSpannableName);
            }

            if (!TextUtils.isEmpty(commentUserListBean.getToUname())) {
                String toName = commentUserListBean.getToUname();
                spannableStringBuilder.append(" 回复 ");
                // 可点击的"toName"
                SpannableString textSpanContent = new SpannableString(toName);
                // Follows the same rule as the sender's name: the target's uid opens user info
                // only when it differs from the author's uid.
                ClickableSpan clickable = new ClickableSpan() {
                    public void onClick(View view) {
                        if (mOnItemButtonClickListener != null) {
                            //响应toName的点击事件
                            String toUid = resultBean.getCommentUserList().get(i).getToUid();
                            if (!TextUtils.equals(resultBean.getUserId(), toUid)) {
                                //与发布者不同时,将toUid传出,跳转到用户详情
                                mOnItemButtonClickListener.onUserInfoClick(toUid);
                            }
                        }
                    }

                    public void updateDrawState(@NonNull TextPaint ds) {
                        super.updateDrawState(ds);
                        //设置文字颜色
                        ds.setColor(ContextCompat.getColor(mContext, R.color.blueComment295998));
                        // 去掉下划线
                        ds.setUnderlineText(false);

                    }
                };
                textSpanContent.setSpan(clickable, 0, toName.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableStringBuilder.append(textSpanContent);
            }
            // The separator is always added, so a comment with neither name still starts with a
            // colon.
            spannableStringBuilder.append(": ");
            spannableStringBuilder.append(content);
            return createTextView(spannableStringBuilder, onClick, onLongClickListener, drawable);
        }

        /**
         * Creates the row as full-width 12sp text with 5dp vertical padding and the reply selector
         * as its background.
         */
        private TextView createTextView(SpannableStringBuilder ssb, View.OnClickListener onClick, View.OnLongClickListener onLongClickListener, Drawable drawable) {
            TextView textView = new TextView(mContext);
            textView.setText(ssb);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            textView.setTextColor(ContextCompat.getColor(mContext, R.color.blackText33));
            textView.setBackground(drawable);
            textView.setPadding(0, DensityUtils.dp2px(mContext, 5), 0, DensityUtils.dp2px(mContext, 5));
            textView.setOnClickListener(onClick);
            textView.setOnLongClickListener(onLongClickListener);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            lp.setMargins(0, 0, 0, 0);
            textView.setLayoutParams(lp);
            // Needed so the name spans receive taps; without a link movement method,
            // ClickableSpan.onClick is never called.
            textView.setMovementMethod(LinkMovementMethod.getInstance());
            return textView;
        }

    }

    /**
     * 设置adapter Item监听
     *
     * @param onItemButtonClickListener
     */
    public void itemSetOnclick(OnItemButtonClickListener onItemButtonClickListener) {
        // The stored listener is read at each click, so it may be set before or after rows are
        // bound; passing null silences every callback.
        mOnItemButtonClickListener = onItemButtonClickListener;
    }

    /**
     * item子View监听
     */
    public interface OnItemButtonClickListener {
        /**
         * 评论监听
         *
         * @param momentId      动态id
         * @param position      下标
         * @param linearLayout  父View
         * @param resultBean    实体类
         */
        void onReplyClick(String momentId, int position, LinearLayout linearLayout, MomentInfoBean.DataBean.ResultBean resultBean);

        /**
         * 点赞
         *
         * @param resultBean         实体类
         * @param position           position
         * @param tvSupport          点赞人控件
         * @param imageButtonSupport 点赞按钮
         */
        void onSupportClick(MomentInfoBean.DataBean.ResultBean resultBean, int position, TextView tvSupport, ImageButton imageButtonSupport);

        /**
         * 编辑或删除
         *
         * @param position   position
         * @param resultBean 实体类
         */
        void onEditInfoClick(int position, MomentInfoBean.DataBean.ResultBean resultBean);

        /**
         * 删除评论
         *
         * @param linearLayout 父View
         * @param commentId    评论Id
         * @param position     父下标
         * @param v            View
         * @param commentIndex 下标
         * @param resultBean   实体类
         */
        void onCommentDeleteClick(LinearLayout linearLayout, String commentId, int position, View v, int commentIndex, MomentInfoBean.DataBean.ResultBean resultBean);

        /**
         * Child评论
         *
         * @param momentId    Id
         * @param resultBean  实体类
         * @param position    Parent下标
         * @param commentIndex child下标
         * @param linearLayout parentView
         */
        void onReplyReplyClick(String momentId, ResultBean resultBean, int position, int commentIndex, LinearLayout linearLayout);

        /**
         * 用户详情
         *
         * @param userId 用户Id
         */
        void onUserInfoClick(String userId);

        /**
         * Item监听
         *
         * @param itemId               id
         * @param distance             距离
         * @param position             下标
         */
        void onItemSelected(String itemId, double distance, int position);
    }

}
