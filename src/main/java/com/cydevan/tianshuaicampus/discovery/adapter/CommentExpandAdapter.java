/*
 * Feeds an expandable list with one news item and its comments. Group 0 is a header showing the
 * article: title, author, time, counters, HTML body in a WebView, like buttons and liker names.
 * Every later group maps to the comment at index group-1 of the comment list, and that comment's
 * replies are its children. The add methods change the comment list held here and then call
 * notifyDataSetChanged, so the list asks again for counts and views. mSupport and mFollow keep the
 * like and follow status strings read at the last header bind.
 */
package com.cydevan.tianshuaicampus.discovery.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.netease.nim.uikit.common.util.log.LogUtil;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.cydevan.tianshuaicampus.R;
import com.cydevan.tianshuaicampus.discovery.entity.FreshNewsBean;
import com.cydevan.tianshuaicampus.utils.DateUtils2;

import java.text.MessageFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * BaseExpandableListAdapter    可扩张列表的 Adapter
 */

public class CommentExpandAdapter extends BaseExpandableListAdapter {
    private static final String TAG = "CommentExpandAdapter";
    /**
     * Taken from the data bean at construction. Group positions are offset by one from its indices
     * because group 0 is the header.
     */
    private List<FreshNewsBean.DataBean.CommentUserListBean> mCommentBeanList;
    private FreshNewsBean.DataBean mDataBeans;
    private Context mContext;
    private int pageIndex = 1;
    private String mFollow;
    private String mSupport;
    private WebView mWebView;

    public CommentExpandAdapter(Context mContext, FreshNewsBean.DataBean dataBeans) {
        this.mContext = mContext;
        this.mDataBeans = dataBeans;
        this.mCommentBeanList = dataBeans.getCommentUserList();
    }

    @Override
    public int getGroupCount() {
        // The extra one is the header; for example, three comments give four groups, numbered 0 to
        // 3.
        return mCommentBeanList.size() + 1;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Group 0, a null comment list or a null reply list all give zero children. Otherwise the
        // result is the reply count of comment groupPosition-1, so group 2 reads the replies of
        // comment 1.
        return groupPosition == 0 || mCommentBeanList == null || mCommentBeanList.get(groupPosition - 1).getReplyto() == null ? 0 : mCommentBeanList.get(groupPosition - 1).getReplyto().size() > 0 ? mCommentBeanList.get(groupPosition - 1).getReplyto().size() : 0;
    }

    @Override
    public Object getGroup(int groupPosition) {
        // Returns the whole article bean for the header and a comment bean for every other group,
        // so callers must check the position before casting.
        return groupPosition == 0 ? mDataBeans : mCommentBeanList.get(groupPosition - 1);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Needs groupPosition of at least 1, matching getChildrenCount, which gives group 0 no
        // children.
        return mCommentBeanList.get(groupPosition - 1).getReplyto().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return getCombinedChildId(groupPosition, childPosition);
    }

    @Override
    public boolean hasStableIds() {
        // Ids are the positions themselves. Appending a comment or a reply adds ids at the end
        // without shifting existing ones.
        return true;
    }

    /**
     * Header holder. ButterKnife fills the annotated fields from the inflated item_fresh_news_top
     * view through the generated binding class.
     */
    public class TopViewHolder {
        @BindView(R.id.tv_news_title)
        TextView mTvNewsTitle;  //标题
        @BindView(R.id.riv_user_avatar)
        QMUIRadiusImageView mRivUserAvatar; //用户头像
        @BindView(R.id.tv_user_nickname)
        TextView mTvUserNickname;   //用户昵称
        @BindView(R.id.tv_time)
        TextView mTvTime;   //发布时间
        @BindView(R.id.tv_read_number)
        TextView mTvReadNumber;     //阅读量
        @BindView(R.id.tv_support_number)
        TextView mTvSupportNumber;  //点赞量
        @BindView(R.id.tv_follow)
        TextView mTvFollow; //是否关注按钮
        @BindView(R.id.wv_content)
        WebView mWvContent; //文章详细
        @BindView(R.id.tv_support)
        TextView mTvSupport;    //赞同按钮
        @BindView(R.id.tv_against)
        TextView mTvAgainst;    //反对按钮
        @BindView(R.id.tv_support_people)
        TextView mTvSupportPeople;  //点赞人员列表

        public TopViewHolder(View itemView) {
            if (itemView == null) {
                throw new IllegalArgumentException("itemView may not be null");
            }
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if (groupPosition == 0) {
            // The header inflates a new layout on every call and ignores convertView, so its
            // WebView content is loaded again each time the row is drawn.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_fresh_news_top, parent, false);
            TopViewHolder mHolder = new TopViewHolder(convertView);
            mHolder.mTvNewsTitle.setText(mDataBeans.getTitle());
            mHolder.mTvUserNickname.setText(mDataBeans.getNickname());
            // 将 Unix 时间戳转成 Java 时间戳
            Locale locale1 = new Locale("zh", "CN");
            // ctime holds Unix seconds as a string. Multiplying by 1000 gives the milliseconds
            // SimpleDateFormat expects; for example, "1500" becomes 1,500,000 ms. A non-numeric
            // ctime makes parseLong throw.
            String strCurrentTime = new java.text.SimpleDateFormat("yyyy.MM.dd HH:mm", locale1)
                    .format(Long.valueOf(Long.parseLong(mDataBeans.getCtime()) * 1000L));
            mHolder.mTvTime.setText(strCurrentTime);
            // "0" means neither button is chosen, so both get the white style. "1" restyles only
            // the support button and "2" only the against button, leaving the other one as the
            // layout defines it. Any other value changes nothing.
            switch (mSupport = mDataBeans.getIsFabulous()) {
                case "0":
                    supportChangeWhite(mHolder.mTvSupport);
                    againstChangeWhite(mHolder.mTvAgainst);
                    break;
                case "1":
                    supportChangeBlue(mHolder.mTvSupport);
                    break;
                case "2":
                    againstChangeBlue(mHolder.mTvAgainst);
                    break;
            }
            // "0" shows the pink "+ 关注" button and "1" the "已关注" state. Any other value keeps the
            // layout's styling.
            switch (mFollow = mDataBeans.getIsFollow()) {
                case "0":
                    followChangePink(mHolder.mTvFollow);
                    break;
                case "1":
                    followChangeWhite(mHolder.mTvFollow);
                    break;
            }
            mHolder.mTvReadNumber.setText(mDataBeans.getBrowse());
            mHolder.mTvSupportNumber.setText(mDataBeans.getFabulous());

            //主编头像
            RequestOptions mOptions = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.default_avatar).centerCrop();
            // The application context ties the image request to the application rather than to the
            // activity.
            Glide.with(mContext.getApplicationContext()).load(mDataBeans.getAvatar()).apply(mOptions).into(mHolder.mRivUserAvatar);
            //图文加载
            webSet(mHolder.mWvContent);
            String mContents = mDataBeans.getContents();
            WebSettings settings = mHolder.mWvContent.getSettings();
            settings.setDefaultTextEncodingName("UTF-8");
            // With a null base URL, the HTML string is rendered on its own, with no page address
            // for relative links in the content to resolve against.
            mHolder.mWvContent.loadDataWithBaseURL(null, mContents, "text/html", "UTF-8", null);
            //点赞人员
            int size = mDataBeans.getFabulousUserList().size();
            if (size == 0) {
                mHolder.mTvSupportPeople.setVisibility(View.GONE);
            } else {
                String mFabulousUserName = "";
                for (int i = 0; i < size; i++) {
                    // Appends each nickname followed by "、"; two likers A and B give "A、B、" before
                    // the trailing separator is cut below.
                    mFabulousUserName = MessageFormat.format("{0}{1}、", mFabulousUserName, mDataBeans.getFabulousUserList().get(i).getNickname());
                }
                mFabulousUserName = mFabulousUserName.substring(0, mFabulousUserName.length() - 1);
                // With fewer than three likers the names stand alone, as in "A、B觉得很赞". From three
                // on, the count is added, as in "A、B、C等3人觉得很赞", and every name is still listed.
                if (size < 3) {
                    mHolder.mTvSupportPeople.setText(MessageFormat.format("{0}觉得很赞", mFabulousUserName));
                } else {
                    mHolder.mTvSupportPeople.setText(MessageFormat.format("{0}等{1}人觉得很赞", mFabulousUserName, size));
                }

            }
            return convertView;
        } else {
            GroupHolder groupHolder;
            // The header row carries no tag, so a null tag forces a new comment layout instead of
            // casting a recycled header view to GroupHolder.
            if (convertView == null || convertView.getTag() == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_comment_father_listview, parent, false);
                groupHolder = new GroupHolder(convertView);
                convertView.setTag(groupHolder);
            } else {
                groupHolder = (GroupHolder) convertView.getTag();
            }
            if (mCommentBeanList != null) {
                //评论头像
                RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.ic_please_hold_16_9).centerCrop();
                RequestManager manager = Glide.with(mContext.getApplicationContext());
                // Comment avatars use a 16:9 placeholder, unlike the header's default avatar.
                manager.load(mCommentBeanList.get(groupPosition - 1).getAvatar()).apply(options).into(groupHolder.mRivAvatar);
                //评论名
                groupHolder.tv_name.setText(mCommentBeanList.get(groupPosition - 1).getFromUname());
                //评论学校
                groupHolder.tv_campus.setText(mCommentBeanList.get(groupPosition - 1).getUniversityName());
                //评论时间
                groupHolder.tv_time.setText("");
                // The time was cleared just above so that a recycled row does not show an earlier
                // comment's time when ctime is null or formats to empty.
                if (mCommentBeanList.get(groupPosition - 1).getCtime() != null) {
                    String formatTimeIncrease = DateUtils2.convertTimeToFormatIncrease(mCommentBeanList.get(groupPosition - 1).getCtime());
                    // The time text is only set when DateUtils2 returns a non-empty string.
                    if (!TextUtils.isEmpty(formatTimeIncrease)) {
                        groupHolder.tv_time.setText(formatTimeIncrease);
                    }
                }
                //评论内容
                groupHolder.tv_content.setText(mCommentBeanList.get(groupPosition - 1).getContents());
            }
            return convertView;
        }
    }

    /**
     * Holds a comment row's views, found once per inflated layout and then reused through the view
     * tag.
     */
    private class GroupHolder {
        private QMUIRadiusImageView mRivAvatar;
        private TextView tv_name;
        private TextView tv_content;
        private TextView tv_time;
        private TextView tv_campus;
        private ImageButton mExpand;

        public GroupHolder(View view) {
            //父列表
            tv_name = view.findViewById(R.id.tv_user_nickname);
            mRivAvatar = view.findViewById(R.id.riv_comment_avatar);
            tv_content = view.findViewById(R.id.tv_comment_text);
            tv_time = view.findViewById(R.id.tv_comment_time);
            tv_campus = view.findViewById(R.id.tv_user_campus);
            mExpand = view.findViewById(R.id.ib_expand);
        }
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        // Group 0 reports no children, so the list is not expected to ask for a child view here.
        if (groupPosition == 0) {
            return null;
        } else {
            ChildHolder mHolder;
            // Reply rows are always created here with a ChildHolder tag, so a reused view's tag
            // can be cast directly.
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_reply_list, parent, false);
                mHolder = new ChildHolder(convertView);
                convertView.setTag(mHolder);
            } else {
                mHolder = (ChildHolder) convertView.getTag();
            }
            // Each reply reads "from 回复 to: content", with both names in the same blue. The text
            // is replaced only when the sender name is non-empty; otherwise a reused row keeps
            // whatever text it had.
            if (mCommentBeanList.get(groupPosition - 1).getReplyto().size() != 0) {
                LogUtil.i("父列表下标:" + mCommentBeanList.get(groupPosition - 1).getReplyto().size(), TAG);
                String mFormUname = mCommentBeanList.get(groupPosition - 1).getReplyto().get(childPosition).getFormUname();
                String mToUname = mCommentBeanList.get(groupPosition - 1).getReplyto().get(childPosition).getToUname();
                String mContent = mCommentBeanList.get(groupPosition - 1).getReplyto().get(childPosition).getContents();
                if (!TextUtils.isEmpty(mFormUname)) {
                    SpannableStringBuilder ssb = new SpannableStringBuilder();
                    ForegroundColorSpan formColorSpan = new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.blueComment295998));
                    ForegroundColorSpan toColorSpan = new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.blueComment295998));
                    SpannableString s = new SpannableString(mFormUname);
                    // SPAN_EXCLUSIVE_EXCLUSIVE stops the colour from spreading to text appended
                    // right after the name, so " 回复 " keeps the default colour.
                    s.setSpan(formColorSpan, 0, mFormUname.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    ssb.append(s);
                    ssb.append(" 回复 ");
                    s = new SpannableString(mToUname);
                    s.setSpan(toColorSpan, 0, mToUname.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    ssb.append(s);
                    ssb.append(": ");
                    ssb.append(mContent);
                    mHolder.tv_name_content.setText(ssb);
                    // LinkMovementMethod routes touches to clickable spans in the text; the colour
                    // spans alone do not react to touches.
                    mHolder.tv_name_content.setMovementMethod(LinkMovementMethod.getInstance());
                }
            }

            return convertView;
        }
    }

    private class ChildHolder {
        private TextView tv_name_content;

        public ChildHolder(View view) {
            tv_name_content = view.findViewById(R.id.tv_reply_text);
        }
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Returning true for all children lets child click listeners on the list receive reply
        // taps.
        return true;
    }

    /**
     * 添加一条评论数据
     */
    public void addTheCommentData(FreshNewsBean.DataBean.CommentUserListBean coomentListData) {
        if (coomentListData == null) {
            throw new IllegalArgumentException("评论数据为空!");
        }
        // 增加一条数据
        mCommentBeanList.add(coomentListData);
        // Appending puts the new comment in the last group, so positions of existing groups do not
        // change.
        notifyDataSetChanged();
    }

    /**
     * 添加一条需要回复某某的回复数据
     */
    public void addTheReplyData(FreshNewsBean.DataBean.CommentUserListBean.ReplytoBean replyData, int commentPosition) {
        if (replyData == null) {
            throw new IllegalArgumentException("回复数据为空!");
        }
        // commentPosition is an index into the comment list, which is one less than the group
        // position. A null reply list is replaced by a new list holding just this reply.
        if (mCommentBeanList.get(commentPosition).getReplyto() != null) {
            mCommentBeanList.get(commentPosition).getReplyto().add(replyData);
        } else {
            final ArrayList<FreshNewsBean.DataBean.CommentUserListBean.ReplytoBean> mList = new ArrayList<>();
            mList.add(replyData);
            mCommentBeanList.get(commentPosition).setReplyto(mList);
        }
        notifyDataSetChanged();
    }

    /**
     * 一条评论的回复数据
     */
    private void addReplyList(List<FreshNewsBean.DataBean.CommentUserListBean.ReplytoBean> replyList, int commentPosition) {
        // When a reply list already exists, its contents are replaced in place and the same list
        // object is kept; otherwise the given list itself is attached to the comment.
        if (mCommentBeanList.get(commentPosition).getReplyto() != null) {
            mCommentBeanList.get(commentPosition).getReplyto().clear();
            mCommentBeanList.get(commentPosition).getReplyto().addAll(replyList);
        } else {
            mCommentBeanList.get(commentPosition).setReplyto(replyList);
        }
        notifyDataSetChanged();
    }

    private void webSet(WebView webView) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(false);//不执行文章内容中的js代码
        // 1 is the value of WebSettings.LOAD_CACHE_ELSE_NETWORK, so cached content is used
        // whenever it is present, even if expired.
        settings.setCacheMode(1);   //设置缓存模式

        settings.setBlockNetworkImage(true);//把图片加载放在最后
        // Once progress reaches 100 the image block is lifted, so network images load after the
        // text has rendered. The captured webView here is the same instance the callback receives.
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (newProgress == 100) {
                    webView.getSettings().setBlockNetworkImage(false);
                }
            }
        });
    }
    //赞同
    private void supportChangeBlue(TextView tvSupport) {
        // A blue fill with a white icon and white text marks the chosen state. The icon needs
        // explicit bounds because setCompoundDrawables draws a drawable at its own bounds, and
        // those are empty until set.
        Drawable mDrawTopR = ContextCompat.getDrawable(mContext, R.drawable.shape_btn_blue_round_corners_16_339ef0);
        Drawable mTopDrawable = ContextCompat.getDrawable(mContext, R.drawable.ic_support_white);
        int mTextColor = ContextCompat.getColor(mContext, R.color.white);
        tvSupport.setBackground(mDrawTopR);
        mTopDrawable.setBounds(0, 0, mTopDrawable.getIntrinsicWidth(), mTopDrawable.getIntrinsicHeight());
        tvSupport.setCompoundDrawables(mTopDrawable, null, null, null);
        tvSupport.setTextColor(mTextColor);
    }

    /**
     * A white background with a blue icon and blue text marks the unchosen state. The against
     * methods below mirror these two, each with its own icons.
     */
    private void supportChangeWhite(TextView tvSupport) {
        Drawable mDrawTopR = ContextCompat.getDrawable(mContext, R.drawable.shape_btn_white_round_corners_16_339ef0);
        Drawable mTopDrawable = ContextCompat.getDrawable(mContext, R.drawable.ic_support_blue);
        int mTextColor = ContextCompat.getColor(mContext, R.color.blueMain339EF0);
        tvSupport.setBackground(mDrawTopR);
        mTopDrawable.setBounds(0, 0, mTopDrawable.getIntrinsicWidth(), mTopDrawable.getIntrinsicHeight());
        tvSupport.setCompoundDrawables(mTopDrawable, null, null, null);
        tvSupport.setTextColor(mTextColor);
    }

    private void againstChangeBlue(TextView tvAgainst) {
        Drawable mDrawTopR = ContextCompat.getDrawable(mContext, R.drawable.shape_btn_blue_round_corners_16_339ef0);
        Drawable mTopDrawable = ContextCompat.getDrawable(mContext, R.drawable.ic_against_white);
        int mTextColor = ContextCompat.getColor(mContext, R.color.white);
        tvAgainst.setBackground(mDrawTopR);
        mTopDrawable.setBounds(0, 0, mTopDrawable.getIntrinsicWidth(), mTopDrawable.getIntrinsicHeight());
        tvAgainst.setCompoundDrawables(mTopDrawable, null, null, null);
        tvAgainst.setTextColor(mTextColor);
    }

    private void againstChangeWhite(TextView tvAgainst) {
        Drawable mDrawTopR = ContextCompat.getDrawable(mContext, R.drawable.shape_btn_white_round_corners_16_339ef0);
        Drawable mTopDrawable = ContextCompat.getDrawable(mContext, R.drawable.ic_against_blue);
        int mTextColor = ContextCompat.getColor(mContext, R.color.blueMain339EF0);
        tvAgainst.setBackground(mDrawTopR);
        mTopDrawable.setBounds(0, 0, mTopDrawable.getIntrinsicWidth(), mTopDrawable.getIntrinsicHeight());
        tvAgainst.setCompoundDrawables(mTopDrawable, null, null, null);
        tvAgainst.setTextColor(mTextColor);
    }

    /**
     * A pink fill with white "+ 关注" text invites the user to follow.
     */
    private void followChangePink(TextView tvFollow) {
        Drawable mDrawTopR = ContextCompat.getDrawable(mContext, R.drawable.shape_btn_pink_round_coners_2);
        int mTextColor = ContextCompat.getColor(mContext, R.color.white);
        tvFollow.setBackground(mDrawTopR);
        tvFollow.setTextColor(mTextColor);
        tvFollow.setText("+ 关注");
    }

    /**
     * Pink text reading "已关注", on a different pink background shape, shows that the author is
     * already followed.
     */
    private void followChangeWhite(TextView tvFollow) {
        Drawable mDrawTopR = ContextCompat.getDrawable(mContext, R.drawable.shape_btn_pink_round_coners_2_ff9494);
        int mTextColor = ContextCompat.getColor(mContext, R.color.pink);
        tvFollow.setBackground(mDrawTopR);
        tvFollow.setTextColor(mTextColor);
        tvFollow.setText("已关注");
    }
}
