/*
 * Feeds a RecyclerView that shows one news post followed by its comments. Position 0 is a header
 * filled from a separate DataBean given through setNewsInfo, and every later position is a comment
 * taken from the base adapter's mList, shifted by one. Each comment row builds its replies as
 * extra clickable TextViews. Every tap is handed to an optional OnItemClickListener. The
 * support/against and follow buttons then restyle themselves right away from the adapter fields
 * mSupport and mFollow, which setData fills and the click handlers update.
 */
package com.cydevan.tianshuaicampus.discovery.adapter;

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
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.cydevan.tianshuaicampus.R;
import com.cydevan.tianshuaicampus.beas.BaseRecyclerViewAdapter;
import com.cydevan.tianshuaicampus.discovery.entity.FreshNewsBean;
import com.cydevan.tianshuaicampus.utils.DateUtils2;
import com.cydevan.tianshuaicampus.utils.DensityUtils;
import com.cydevan.tianshuaicampus.utils.SPUtils;

import java.text.MessageFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * The list type is the comment bean; the post itself is not in mList and lives in mDataBean.
 */
public class FreshNewsAdapter extends BaseRecyclerViewAdapter<FreshNewsBean.DataBean.CommentUserListBean> {

    private static final String TAG = "FreshNewsAdapter";

    /**
     * View type of the single header row, returned only for position 0.
     */
    private final static int NEWS_INFO = 0;
    /**
     * View type of every row after the header.
     */
    private final static int NEWS_COMMENT = 1;

    private Context mContext;
    private OnItemClickListener mOnItemClickListener;
    /**
     * Null until setNewsInfo is called; while null, the header skips setData but its listeners are
     * still attached.
     */
    private FreshNewsBean.DataBean mDataBean;
    /**
     * Current vote state of the post: "0" none, "1" support, "2" against, as the case comments in
     * setData state. It is shared by the whole adapter and read by the header's click handlers.
     */
    private String mSupport;
    /**
     * Current follow state: "0" not followed, "1" followed. It is set in setData and flipped by
     * the follow button handler.
     */
    private String mFollow;

    public FreshNewsAdapter(Context context) {
        mContext = context;
    }

    /**
     * Only stores the bean and does not notify the RecyclerView, so the caller must trigger a
     * refresh for the header to show it.
     */
    public void setNewsInfo(FreshNewsBean.DataBean dataBean) {
        mDataBean = dataBean;
    }

    @Override
    public int getItemCount() {
        // With no comments the list still shows the header row. Both branches give size + 1: three
        // comments yield four rows.
        if(mList.isEmpty()){
            return 1;
        }
        return mList.size() + 1;
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        View view;
        // An unknown view type falls through to the comment layout below.
        switch (viewType) {
            case NEWS_INFO:
                view = inflater.inflate(R.layout.item_fresh_news_top, parent, false);
                return new FreshNewsInfoViewHolder(view);
            case NEWS_COMMENT:
                view = inflater.inflate(R.layout.item_comment_father_listview, parent, false);
                return new FreshNewsCommentViewHolder(view);
        }
        view = inflater.inflate(R.layout.item_comment_father_listview, parent, false);
        return new FreshNewsCommentViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof FreshNewsInfoViewHolder) {
            // setData reads many fields of the bean, so it runs only once the post has arrived.
            if (mDataBean != null) {
                ((FreshNewsInfoViewHolder) holder).setData(mDataBean);
            }
            ((FreshNewsInfoViewHolder) holder).setListener(mDataBean);
        } else if (holder instanceof FreshNewsCommentViewHolder) {
            // The header occupies position 0, so comment rows are shifted by one: position 1 shows
            // mList.get(0).
            FreshNewsBean.DataBean.CommentUserListBean commentUserListBean = mList.get(position - 1);
            ((FreshNewsCommentViewHolder)holder).setListener(commentUserListBean, position);
            ((FreshNewsCommentViewHolder)holder).setData(commentUserListBean, position);
        }
    }

    /**
     * Handlers check the listener when the tap happens, not at bind time, so it may be set after
     * rows are bound. Until it is set, taps do nothing, including the local button restyling.
     */
    public void itemSetOnclick(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    /**
     * Builds one reply line as "from 回复 to: contents" for reply replyPosition of the given
     * comment. Each name is its own ClickableSpan that opens that user's info. A tap elsewhere on
     * the line calls onReplyReplyClick with the post id, the adapter position of the comment and
     * the reply index.
     */
    private TextView getReply(Drawable drawable, FreshNewsBean.DataBean.CommentUserListBean commentUserListBean, int commentPosition, int replyPosition) {
        FreshNewsBean.DataBean.CommentUserListBean.ReplytoBean replyListBean = commentUserListBean.getReplyto().get(replyPosition);
        String fromUname = replyListBean.getFormUname();
        String toUname = replyListBean.getToUname();
        String contents = replyListBean.getContents();
        View.OnClickListener onClickListener = (v) -> {
            if (mOnItemClickListener != null) {
                // mDataBean is read when the tap happens, so it holds whatever post is set at that
                // moment.
                mOnItemClickListener.onReplyReplyClick(mDataBean.getId(), commentUserListBean, commentPosition, replyPosition);
            }
        };
        //拼接回复字符串
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        SpannableString replyUserName = new SpannableString(fromUname);
        // The span covers the whole sender name, from 0 to its length, and is set before
        // appending, so its offsets are relative to this name alone.
        replyUserName.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onUserInfoClick(replyListBean.getFormUid());
                }
            }

            @Override
            public void updateDrawState(@NonNull TextPaint textPaint) {
                super.updateDrawState(textPaint);
                // Colouring inside updateDrawState overrides the default link colour each time the
                // span is drawn.
                textPaint.setColor(ContextCompat.getColor(mContext, R.color.blueComment295998));  //设置文字颜色
                textPaint.setUnderlineText(false);  //去掉下划线
            }
        }, 0, fromUname.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.append(replyUserName);
        // Plain text between the two names carries no span, so tapping it falls through to the
        // line's own click listener.
        spannableStringBuilder.append(" 回复 ");
        SpannableString reply = new SpannableString(toUname);
        // Same styling as the sender span, but the tap opens the user who was replied to.
        reply.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onUserInfoClick(replyListBean.getToUid());
                }
            }

            @Override
            public void updateDrawState(@NonNull TextPaint textPaint) {
                super.updateDrawState(textPaint);
                textPaint.setColor(ContextCompat.getColor(mContext, R.color.blueComment295998));  //设置文字颜色
                textPaint.setUnderlineText(false);  //去掉下划线
            }
        }, 0, toUname.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.append(reply);
        spannableStringBuilder.append(": ");
        // Only the two names are clickable spans; the reply text is plain.
        spannableStringBuilder.append(contents);
        return createTextView(spannableStringBuilder, onClickListener, drawable);
    }

    /**
     * Wraps reply text in a new 12sp TextView that fills the parent's width, with a 10dp bottom
     * margin to space out stacked replies. The LinearLayout params match the mLlReplyAdd container
     * the view is added to.
     */
    private TextView createTextView(SpannableStringBuilder replyText,
                                    View.OnClickListener onClickListener,
                                    Drawable background) {
        TextView reply = new TextView(mContext);
        reply.setText(replyText);
        reply.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        reply.setTextColor(ContextCompat.getColor(mContext, R.color.blackText33));
        reply.setBackground(background);
        reply.setOnClickListener(onClickListener);
        LinearLayout.LayoutParams replyLayoutparams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        replyLayoutparams.setMargins(0, 0, 0, DensityUtils.dp2px(mContext, 10));
        reply.setLayoutParams(replyLayoutparams);
        // Without LinkMovementMethod the ClickableSpans in the text would never receive taps.
        reply.setMovementMethod(LinkMovementMethod.getInstance());
        return reply;
    }

    /**
     * Active support style: filled blue background with a white icon and white text.
     */
    private void supportChangeBlue(TextView mTvSupport){
        Drawable background = ContextCompat.getDrawable(mContext, R.drawable.shape_btn_blue_round_corners_16_339ef0);
        Drawable blue = ContextCompat.getDrawable(mContext, R.drawable.ic_support_white);
        int blueColor = ContextCompat.getColor(mContext, R.color.white);
        mTvSupport.setBackground(background);
        // setCompoundDrawables draws using the drawable's own bounds, so they are set to its
        // intrinsic size first, or the icon would not show.
        blue.setBounds(0, 0, blue.getIntrinsicWidth(), blue.getIntrinsicHeight());
        mTvSupport.setCompoundDrawables(blue, null, null, null);
        mTvSupport.setTextColor(blueColor);
    }

    /**
     * Inactive support style: white background with a blue icon and blue text.
     */
    private void supportChangeWhite(TextView mTvSupport){
        Drawable background = ContextCompat.getDrawable(mContext, R.drawable.shape_btn_white_round_corners_16_339ef0);
        Drawable blue = ContextCompat.getDrawable(mContext, R.drawable.ic_support_blue);
        int blueColor = ContextCompat.getColor(mContext, R.color.blueMain339EF0);
        mTvSupport.setBackground(background);
        blue.setBounds(0, 0, blue.getIntrinsicWidth(), blue.getIntrinsicHeight());
        mTvSupport.setCompoundDrawables(blue, null, null, null);
        mTvSupport.setTextColor(blueColor);
    }

    /**
     * Active against style, mirroring supportChangeBlue with the against icon.
     */
    private void againstChangeBlue(TextView mTvAgainst){
        Drawable background = ContextCompat.getDrawable(mContext, R.drawable.shape_btn_blue_round_corners_16_339ef0);
        Drawable blue = ContextCompat.getDrawable(mContext, R.drawable.ic_against_white);
        int blueColor = ContextCompat.getColor(mContext, R.color.white);
        mTvAgainst.setBackground(background);
        blue.setBounds(0, 0, blue.getIntrinsicWidth(), blue.getIntrinsicHeight());
        mTvAgainst.setCompoundDrawables(blue, null, null, null);
        mTvAgainst.setTextColor(blueColor);
    }

    /**
     * Inactive against style, mirroring supportChangeWhite.
     */
    private void againstChangeWhite(TextView mTvAgainst){
        Drawable background = ContextCompat.getDrawable(mContext, R.drawable.shape_btn_white_round_corners_16_339ef0);
        Drawable blue = ContextCompat.getDrawable(mContext, R.drawable.ic_against_blue);
        int blueColor = ContextCompat.getColor(mContext, R.color.blueMain339EF0);
        mTvAgainst.setBackground(background);
        blue.setBounds(0, 0, blue.getIntrinsicWidth(), blue.getIntrinsicHeight());
        mTvAgainst.setCompoundDrawables(blue, null, null, null);
        mTvAgainst.setTextColor(blueColor);
    }

    /**
     * Not-followed style, which invites a follow with the label "+ 关注".
     */
    private void followChangePink(TextView mTvFollow){
        Drawable background = ContextCompat.getDrawable(mContext, R.drawable.shape_btn_pink_round_coners_2);
        int white = ContextCompat.getColor(mContext, R.color.white);
        mTvFollow.setBackground(background);
        mTvFollow.setTextColor(white);
        mTvFollow.setText("+ 关注");
    }

    /**
     * Followed style: outlined pink with the label "已关注".
     */
    private void followChangeWhite(TextView mTvFollow){
        Drawable background = ContextCompat.getDrawable(mContext, R.drawable.shape_btn_pink_round_coners_2_ff9494);
        int pink = ContextCompat.getColor(mContext, R.color.pink);
        mTvFollow.setBackground(background);
        mTvFollow.setTextColor(pink);
        mTvFollow.setText("已关注");
    }

    /**
     * Header row showing the post itself; it reads and writes the adapter's mSupport and mFollow.
     */
    public class FreshNewsInfoViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_news_title)
        TextView mTvNewsTitle;
        @BindView(R.id.riv_user_avatar)
        QMUIRadiusImageView mRivUserAvatar;
        @BindView(R.id.tv_user_nickname)
        TextView mTvUserNickname;
        @BindView(R.id.tv_time)
        TextView mTvTime;
        @BindView(R.id.tv_read_number)
        TextView mTvReadNumber;
        @BindView(R.id.tv_support_number)
        TextView mTvSupportNumber;
        @BindView(R.id.tv_follow)
        TextView mTvFollow;
        @BindView(R.id.wv_content)
        WebView mWvContent;
        @BindView(R.id.tv_support)
        TextView mTvSupport;
        @BindView(R.id.tv_against)
        TextView mTvAgainst;
        @BindView(R.id.v_white_line)
        View mVLine;
        @BindView(R.id.tv_support_people)
        TextView mTvSupportPeople;

        private FreshNewsInfoViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields from itemView through
            // FreshNewsInfoViewHolder_ViewBinding.
            ButterKnife.bind(this, itemView);
        }

        public void setData(FreshNewsBean.DataBean dataBean) {
            //标题
            mTvNewsTitle.setText(dataBean.getTitle());
            //用户昵称
            mTvUserNickname.setText(dataBean.getNickname());
            //发布时间
            Locale locale = new Locale("zh", "CN");
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy.MM.dd HH:mm", locale);
            // ctime is a string of Unix seconds, multiplied by 1000 for the millisecond value
            // SimpleDateFormat expects. A non-numeric value throws NumberFormatException.
            String format = simpleDateFormat.format(Long.parseLong(dataBean.getCtime()) * 1000);
            mTvTime.setText(format);
            //是否已经赞同反对
            mSupport = dataBean.getIsFabulous();
            // getIsFabulous must not be null, since a switch on a null String throws
            // NullPointerException. Any value other than "0", "1" or "2" leaves both buttons
            // styled as they were.
            switch (mSupport) {
                case "0":
                    //都是灰色
                    supportChangeWhite(mTvSupport);
                    againstChangeWhite(mTvAgainst);
                    break;
                case "1":
                    //已经赞同
                    supportChangeBlue(mTvSupport);
                    againstChangeWhite(mTvAgainst);
                    break;
                case "2":
                    //反对
                    againstChangeBlue(mTvAgainst);
                    supportChangeWhite(mTvSupport);
                    break;
                default:
                    break;
            }
            //是否关注
            mFollow = dataBean.getIsFollow();
            //不可以关注自己
            if(TextUtils.equals(SPUtils.getUid(mContext), dataBean.getUserId())){
                mTvFollow.setVisibility(View.GONE);
            }else {
                //不是本人时显示关注状态
                mTvFollow.setVisibility(View.VISIBLE);
                // As with mSupport, this switch needs a non-null follow flag, and unknown values
                // leave the button's style untouched.
                switch (mFollow){
                    case "0":
                        //可以进行关注
                        followChangePink(mTvFollow);
                        break;
                    case "1":
                        //已经关注
                        followChangeWhite(mTvFollow);
                        break;
                    default:
                        break;
                }
            }
            //浏览量
            mTvReadNumber.setText(dataBean.getBrowse());
            //点赞量
            mTvSupportNumber.setText(dataBean.getFabulous());
            //用户头像
            RequestOptions options = new RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.drawable.default_avatar)
                    .centerCrop();
            // Loading through the application context means the request is not tied to an
            // activity's lifecycle.
            Glide.with(mContext.getApplicationContext())
                    .load(dataBean.getAvatar())
                    .apply(options)
                    .into(mRivUserAvatar);
            //新闻内容
            String contents = dataBean.getContents();
            WebSettings settings = mWvContent.getSettings();
            settings.setDefaultTextEncodingName("UTF-8");
            // Network images stay blocked while the HTML text loads. onPageFinished in setListener
            // unblocks them.
            settings.setBlockNetworkImage(true);
            // The post body is an HTML string loaded with a null base URL, so relative links in it
            // have no base to resolve against.
            mWvContent.loadDataWithBaseURL(null, contents, "text/html", "UTF-8", null);
            //赞同
            setSupportPeople(dataBean.getFabulousUserList().size(), dataBean);
        }

        /**
         * Joins at most four supporter nicknames with 、 and drops the final separator. With two
         * supporters A and B it shows "A、B觉得很赞". With six it lists the first four and appends
         * "等6人觉得很赞". MessageFormat formats size with grouping, so 1000 supporters prints as
         * "1,000".
         */
        private void setSupportPeople(int size, FreshNewsBean.DataBean dataBean) {
            String nickNames = "";
            if(size == 0){
                mTvSupportPeople.setVisibility(View.GONE);
            }else if(size < 5){
                mTvSupportPeople.setVisibility(View.VISIBLE);
                for(int i = 0; i < size; i++){
                    // Each pass appends a name plus a trailing 、, which the substring below
                    // removes once.
                    nickNames = MessageFormat.format("{0}{1}、", nickNames, dataBean.getFabulousUserList().get(i).getNickname());
                }
                // size is at least 1 here, so nickNames ends with 、 and removing its last
                // character is always in range.
                nickNames = nickNames.substring(0, nickNames.length() - 1);
                mTvSupportPeople.setText(MessageFormat.format("{0}觉得很赞", nickNames));
            }else {
                mTvSupportPeople.setVisibility(View.VISIBLE);
                for(int i = 0; i < 4; i ++){
                    nickNames = MessageFormat.format("{0}{1}、", nickNames, dataBean.getFabulousUserList().get(i).getNickname());
                }
                nickNames = nickNames.substring(0, nickNames.length() - 1);
                mTvSupportPeople.setText(MessageFormat.format("{0}等{1}人觉得很赞", nickNames, size));
            }
        }

        /**
         * Attaches the header's click handlers. Each one notifies the listener first and then
         * restyles the button from the adapter's state fields, without waiting for any result.
         */
        private void setListener(FreshNewsBean.DataBean dataBean) {
            //关注
            mTvFollow.setOnClickListener(view -> {
                if(mOnItemClickListener != null){
                    mOnItemClickListener.onFollowClick(dataBean.getUserId());
                    // Any value other than "0" is treated as followed, so the tap switches to the
                    // not-followed style.
                    if(TextUtils.equals(mFollow, "0")){
                        followChangeWhite(mTvFollow);
                        mFollow = "1";
                    }else {
                        followChangePink(mTvFollow);
                        mFollow = "0";
                    }
                }
            });
            //赞同
            mTvSupport.setOnClickListener(view -> {
                if(mOnItemClickListener != null){
                    // The supporters TextView is passed along so the listener can rewrite that
                    // line itself.
                    mOnItemClickListener.onSupportClick(dataBean.getId(), mTvSupportPeople);
                    // Support transitions: "0"→"1", "1"→"0" (undo), "2"→"1". Any other value
                    // notifies the listener but changes nothing on screen.
                    if(TextUtils.equals(mSupport, "0")){
                        //变为赞同
                        supportChangeBlue(mTvSupport);
                        againstChangeWhite(mTvAgainst);
                        mSupport = "1";
                    }else if(TextUtils.equals(mSupport, "1")){
                        supportChangeWhite(mTvSupport);
                        againstChangeWhite(mTvAgainst);
                        mSupport = "0";
                    }else if(TextUtils.equals(mSupport, "2")){
                        supportChangeBlue(mTvSupport);
                        againstChangeWhite(mTvAgainst);
                        mSupport = "1";
                    }
                }
            });
            //反对
            mTvAgainst.setOnClickListener(view -> {
                if(mOnItemClickListener != null){
                    mOnItemClickListener.onAgainstClick(dataBean.getId(), mTvSupportPeople);
                    // Against transitions: "0"→"2", "1"→"2", "2"→"0" (undo). The support button is
                    // always styled inactive afterwards.
                    if(TextUtils.equals(mSupport, "0")){
                        againstChangeBlue(mTvAgainst);
                        supportChangeWhite(mTvSupport);
                        mSupport = "2";
                    }else if(TextUtils.equals(mSupport, "1")){
                        againstChangeBlue(mTvAgainst);
                        supportChangeWhite(mTvSupport);
                        mSupport = "2";
                    }else if(TextUtils.equals(mSupport, "2")){
                        againstChangeWhite(mTvAgainst);
                        supportChangeWhite(mTvSupport);
                        mSupport = "0";
                    }
                }
            });
            //用户头像
            mRivUserAvatar.setOnClickListener(view -> {
                if(mOnItemClickListener != null){
                    mOnItemClickListener.onUserInfoClick(dataBean.getUserId());
                }
            });
            //wv加载完全再图片加载
            mWvContent.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onWebViewLoading();
                    }
                    // Clearing the block set in setData lets the images referenced in the HTML
                    // load after the text.
                    mWvContent.getSettings().setBlockNetworkImage(false);
                }
            });
        }

    }

    /**
     * Row for one top-level comment and its replies. The position it receives is the adapter
     * position, so the header is counted.
     */
    public class FreshNewsCommentViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.riv_comment_avatar)
        QMUIRadiusImageView mRadiusImageView;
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
        @BindView(R.id.ll_reply_add)
        LinearLayout mLlReplyAdd;

        private FreshNewsCommentViewHolder(View itemView) {
            super(itemView);
            // Fills the comment row fields through FreshNewsCommentViewHolder_ViewBinding.
            ButterKnife.bind(this, itemView);
        }

        public void setData(FreshNewsBean.DataBean.CommentUserListBean commentUserListBean, int position){
            //用户头像
            RequestOptions options = new RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.drawable.ic_please_hold_16_9)
                    .centerCrop();
            Glide.with(mContext.getApplicationContext())
                    .load(commentUserListBean.getAvatar())
                    .apply(options)
                    .into(mRadiusImageView);
            //用户昵称
            mTvUserNickname.setText(commentUserListBean.getFromUname());
            //评论时间
            mTvCommentTime.setText("");
            //评论的大学
            mTvUserCampus.setText(commentUserListBean.getUniversityName());
            if (commentUserListBean.getCtime() != null) {
                String commentTime = DateUtils2.convertTimeToFormatIncrease(commentUserListBean.getCtime());
                if (!TextUtils.isEmpty(commentTime)) {
                    mTvCommentTime.setText(commentTime);
                }
            }
            mTvCommentText.setText(commentUserListBean.getContents());
            //回复
            if(commentUserListBean.getReplyto() == null || commentUserListBean.getReplyto().size() == 0){
                //没回复
                mLlReplyAdd.setVisibility(View.GONE);
            }else {
                //有回复
                mLlReplyAdd.setVisibility(View.VISIBLE);
                // Recycled rows still hold the previous comment's reply views, so they are removed
                // before the new ones are added.
                mLlReplyAdd.removeAllViews();
                for(int i = 0; i < commentUserListBean.getReplyto().size(); i++){
                    Drawable drawable = ContextCompat.getDrawable(mContext, R.drawable.selector_btn_reply);
                    // i is the reply's index in getReplyto(), which onReplyReplyClick reports back
                    // as its last argument.
                    TextView reply = getReply(drawable, commentUserListBean, position, i);
                    mLlReplyAdd.addView(reply);
                }
            }
        }

        /**
         * The expand button starts a reply to this whole comment. The adapter position is passed,
         * so the first comment reports 1, not 0.
         */
        private void setListener(FreshNewsBean.DataBean.CommentUserListBean commentUserListBean, int position){
            //点击回复事件
            mIbExpand.setOnClickListener(v -> {
                if(mOnItemClickListener != null){
                    mOnItemClickListener.onReplyClick(mDataBean.getId(), commentUserListBean, position);
                }
            });
        }

    }

    /**
     * 监听器
     */
    public interface OnItemClickListener {
        //webView加载完成
        void onWebViewLoading();

        //关注
        void onFollowClick(String userId);

        //赞同
        void onSupportClick(String newsId, TextView textView);

        //反对
        void onAgainstClick(String newsId, TextView textView);

        //回复评论-》弹出输入框
        void onReplyClick(String newsId, FreshNewsBean.DataBean.CommentUserListBean commentUserListBean, int position);

        //回复回复-》弹出输入框
        void onReplyReplyClick(String newsId, FreshNewsBean.DataBean.CommentUserListBean commentUserListBean, int position, int number);

        //用户个人信息
        void onUserInfoClick(String userId);
    }

    @Override
    public int getItemViewType(int position) {
        // Only the first row is the header; every other position, including out-of-range ones, is
        // reported as a comment.
        if(position == 0){
            return NEWS_INFO;
        }else {
            return NEWS_COMMENT;
        }
    }

}
