/*
 * Feeds a RecyclerView that shows a personal home page, taking each row's view type from the
 * HomePageBean in the inherited mList. Type 0 becomes a profile header row, and every other type
 * becomes a post row. onBindViewHolder hands the bean to the matching holder, which fills its
 * views and attaches click handlers. Those handlers forward to the single OnClickListener set
 * through itemSetOnclick, so no click reaches anyone until that listener is set. The header blurs
 * the avatar on a worker thread and posts the bitmap back through a Handler. Post rows group posts
 * under a month label, fold long text at six lines, list up to ten comments with clickable names
 * and summarize who liked the post.
 */
package com.cydevan.tianshuaicampus.mine.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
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
import android.view.ViewTreeObserver;
import android.widget.ImageButton;
import android.widget.ImageView;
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
import com.cydevan.tianshuaicampus.mine.entity.HomePageBean;
import com.cydevan.tianshuaicampus.mine.entity.HomePageInfoBean;
import com.cydevan.tianshuaicampus.utils.DateUtils2;
import com.cydevan.tianshuaicampus.utils.DensityUtils;
import com.cydevan.tianshuaicampus.utils.FastBlurUtil;
import com.cydevan.tianshuaicampus.utils.SPUtils;
import com.cydevan.tianshuaicampus.utils.TextSpannableUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 个人主页 列表 Adapter
 */

public class HomePageAdapter extends BaseRecyclerViewAdapter<HomePageBean> {
    /**
     * Every inflation, Glide request, resource lookup and comment TextView in this adapter uses
     * this Context.
     */
    private Context mContext;
    private static final String TAG = "HomePageAdapter";
    /**
     * Null until itemSetOnclick is called; every handler below checks it, so clicks before then
     * are dropped.
     */
    private OnClickListener mOnClickListener;

    /**
     * Must match the values HomePageBean.getType returns, because getItemViewType passes that
     * value through unchanged.
     */
    private static final int TYPE_USER_INFO = 0; //个人信息
    private static final int TYPE_COMMON_DYNAMIC = 1; //普通动态 列表


    public HomePageAdapter(Context context) {
        mContext = context;
    }

    @Override
    public int getItemViewType(int position) {
        // The bean decides its own row kind; no position-based rule is applied.
        return mList.get(position).getType();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        LayoutInflater inflater = LayoutInflater.from(mContext);

        switch (viewType) {
            case TYPE_USER_INFO:
                view = inflater.inflate(R.layout.item_home_page_top, parent,false);
                return new UserInfoViewHolder(view);
            case TYPE_COMMON_DYNAMIC:
                view = inflater.inflate(R.layout.item_home_page_list_view, parent,false);
                return new NewsListViewHolder(view);
            // Unrecognized types also get a NewsListViewHolder, so onBindViewHolder binds them
            // through the post-row branch.
            default:
                return new NewsListViewHolder(inflater.inflate(R.layout.item_comment_father_listview, parent,false));
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        HomePageBean homePageBean = mList.get(position);
        if (holder instanceof UserInfoViewHolder) {
            UserInfoViewHolder userInfoViewHolder = (UserInfoViewHolder) holder;
            userInfoViewHolder.setData(homePageBean);   // 设置 数据
            userInfoViewHolder.setListener(homePageBean);  // 设置 监听
        } else if (holder instanceof NewsListViewHolder) {
            NewsListViewHolder newsListViewHolder = (NewsListViewHolder) holder;
            // Listeners are reattached on every bind because the lambdas capture this bean and
            // position. Without that, a recycled holder would report the row it showed before.
            newsListViewHolder.setListener(homePageBean, position);
            newsListViewHolder.setData(homePageBean, position);
        }
    }

    /**
     * 对外暴露事件接口
     *
     * @param onClickListener 传入
     */
    public void itemSetOnclick(OnClickListener onClickListener) {
        // Replaces any earlier listener; passing null silences every row callback.
        mOnClickListener = onClickListener;
    }

    /**
     * 暴露点击事件接口
     */
    public interface OnClickListener {
        /**
         * 回复点击事件
         *  @param dId     动态ID
         * @param position 这条动态所处于集合中的第几项
         * @param homePageBean  该动态的实体类HomePageBean
         */
        void onReplyClick(String dId, int position, LinearLayout commentLayout, HomePageBean homePageBean);

        void onSupportClick(HomePageBean homePageBean, int position, TextView supportPeopleView, ImageButton supportButton);

        /**
         * 点击下拉菜单
         *
         * @param position
         */
        void onEditInfoClick(int position, HomePageBean data);

        void onUserInfoClick(String fromUid);

        /**
         * 回复某一个用户的事件
         *
         * @param dId         动态Id
         * @param data        是 HomePageBean
         * @param homePageItemPosition 该动态在HomePage中的第几个
         * @param commentItemPosition    评论在列表中的第几个
         */
        void onReplyReplyClick(String dId, HomePageBean data, int homePageItemPosition, int commentItemPosition);

        /**
         * 删除某一个评论
         *
         * @param commentId              当前评论的Id
         * @param commentPositionInParent 当前评论所属动态在列表中的位置
         * @param view             当前评论的布局控件
         * @param commentUserPosition      当前评论在该条目中的序号
         * @param homePageBean
         */
        void onCommentDeleteClick(String commentId, int commentPositionInParent, View view, int commentUserPosition, HomePageBean homePageBean);

        void onItemSelected(String dId, double verticalOffset,int position);

        void onMyFollowedClick(String userId);
        void onMyFansClick(String userId);
        void onMyPublishClick(String userId);
        void onThemeClick(String theme);
    }

    /**
     * Header row showing the profile owner's blurred background, avatar, name, signature and
     * follow, fan and publish counts. Taps on the three counters are forwarded to the listener.
     */
    public class UserInfoViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.biv_background)
        ImageView mBivBackground;
        @BindView(R.id.riv_user_avatar)
        QMUIRadiusImageView mQMUIRadiusAvatar;
        @BindView(R.id.tv_user_name)
        TextView mTvUserName;
        @BindView(R.id.tv_sign)
        TextView mTvSign;
        @BindView(R.id.tv_follow_num)
        TextView mTvFollowNum;
        @BindView(R.id.tv_fans_num)
        TextView mTvFansNum;
        @BindView(R.id.tv_publish_num)
        TextView mTvPublishNum;
        @BindView(R.id.rl_my_followed)
        RelativeLayout mRlMyFollowed;
        @BindView(R.id.rl_my_fans)
        RelativeLayout mRlMyFans;
        @BindView(R.id.rl_my_published)
        RelativeLayout mRlMyPublished;


        private UserInfoViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields from itemView through the generated binding; a layout
            // lacking any bound id throws here.
            ButterKnife.bind(this, itemView);
        }

        /**
         * Starts the background blur asynchronously, then sets the text fields and loads the
         * avatar. Counts go through String.valueOf because a number passed straight to setText
         * would be taken as a string resource id.
         */
        @SuppressLint("CheckResult")
        public void setData(HomePageBean homePageBean) {
            //头像高斯模糊作为背景
            blurImage(homePageBean.getAvatar());

            //昵称
            mTvUserName.setText(homePageBean.getNickName());
            //个性签名
            mTvSign.setText(homePageBean.getSignature());
            //关注人数
            mTvFollowNum.setText(String.valueOf(homePageBean.getFollowNumber()));
            //粉丝人数
            mTvFansNum.setText(String.valueOf(homePageBean.getFansCount()));
            // 贡献发表数量
            mTvPublishNum.setText(String.valueOf(homePageBean.getSubmissionCount()));
            // 用户头像
            RequestOptions requestOptions = new RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .error(R.drawable.default_avatar)
                    .placeholder(R.drawable.default_avatar)
                    .override(300, 300).centerCrop();
            // A null or empty avatar is normalized to an empty string before loading; the
            // default_avatar placeholder and error drawable stand in for the missing image.
            String avatar = TextUtils.isEmpty(homePageBean.getAvatar()) ? "" : homePageBean.getAvatar();

            // Using the application context ties the request to the application lifecycle rather
            // than an Activity. override(300, 300) with centerCrop bounds the decoded size.
            Glide.with(mContext.getApplicationContext())
                    .load(avatar)
                    .apply(requestOptions)
                    .into(mQMUIRadiusAvatar);
        }

        /**
         * Each counter tap reports the profile's user id, captured from the bean passed at this
         * bind.
         */
        public void setListener(HomePageBean homePageBean) {
            //我关注的监听
            mRlMyFollowed.setOnClickListener(v -> {
                if (mOnClickListener != null) {
                    mOnClickListener.onMyFollowedClick(homePageBean.getUserId());
                }
            });
            //我的粉丝监听
            mRlMyFans.setOnClickListener(v -> {
                if (mOnClickListener != null) {
                    mOnClickListener.onMyFansClick(homePageBean.getUserId());
                }
            });
            //我的贡献监听
            mRlMyPublished.setOnClickListener(v -> {
                if (mOnClickListener != null) {
                    mOnClickListener.onMyPublishClick(homePageBean.getUserId());
                }
            });
        }

        /**
         * Created while the holder is built, so it uses that thread's Looper (the UI thread during
         * RecyclerView layout). handleMessage therefore runs there and may touch mBivBackground.
         */
        Handler handler = new Handler() {
            public void handleMessage(Message msg) {
                // 1 is the only what code blurImage sends; the bitmap travels in msg.obj.
                if (msg.what == 1) {
                    mBivBackground.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    Bitmap mapBlur = (Bitmap) msg.obj;
                    mBivBackground.setImageBitmap(mapBlur);
                }
                super.handleMessage(msg);
            }
        };

        /**
         * 模糊图片(注意开启线程)
         *
         * @param imagePath 图片url
         */
        void blurImage(String imagePath) {
            // Each call starts a new thread, so binding the header several times can run several
            // fetches whose results arrive in whatever order they finish.
            new Thread() {
                @Override
                public void run() {
                    // The fetch and blur block, which is why they run here, off the UI thread.
                    Bitmap mapBlur = FastBlurUtil.GetUrlBitmap(imagePath, 2);
                    Message msg = new Message();
                    msg.what = 1;
                    msg.obj = mapBlur;
                    // The result goes back through the Handler because views may only be changed
                    // on the thread that owns them.
                    handler.sendMessage(msg);
                }
            }.start();
        }
    }


    /**
     * One post row: author header, month label, text with a six-line fold, image grid, like
     * summary and inline comments, with each action forwarded to the listener.
     */
    public class NewsListViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_time_moon)
        TextView mTvTimeMoon;
        @BindView(R.id.v_bottom_white)
        View mViewLineBottom;
        @BindView(R.id.rl_user_info)
        RelativeLayout mRlUserInfo;
        @BindView(R.id.riv_user_avatar)
        QMUIRadiusImageView mRivUserAvatar;
        @BindView(R.id.tv_user_name)
        TextView mTvUserName;
        @BindView(R.id.tv_time)
        TextView mTvTime;
        @BindView(R.id.tv_user_campus)
        TextView mTvUserCampus;
        @BindView(R.id.ib_comment)
        ImageButton mIbComment;
        @BindView(R.id.ib_edit_more)
        ImageButton mIbEditMore;
        @BindView(R.id.ib_support)
        ImageButton mIbSupport;
        @BindView(R.id.tv_support_people)
        TextView mTvSupportPeople;
        @BindView(R.id.ll_user_comment)
        LinearLayout mLlUserComment;
        @BindView(R.id.tv_contribute_title)
        TextView mTvContributeTitle;
        @BindView(R.id.tv_more_text)
        TextView mTvMoreText;
        @BindView(R.id.v_10_line)
        View mViewLine;
        @BindView(R.id.nine_grid_view)
        NineGridView mNineGridView;
        @BindView(R.id.tv_more_comment)
        TextView mTvMoreComment;

        private NewsListViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Reads mList at position - 1 first, so it needs a row above this one, which holds while
         * the header sits at position 0. The month label shows for the first post and wherever the
         * previous row's month differs.
         */
        @SuppressLint("CheckResult")
        public void setData(HomePageBean news, int position) {
            //上一条数据
            HomePageBean homePageBeanBef = mList.get(position - 1);
            //第一条数据显示
            if (news.getCtime() != null) {
                // Position 1 is the first post after the header at 0, so it gets a month label
                // without any comparison.
                if (position == 1) {
                    mTvTimeMoon.setVisibility(View.VISIBLE);
                    mTvTimeMoon.setText(DateUtils2.timeStampToStrMoon(Long.parseLong(news.getCtime())));
                } else {
                    String currentMonth = DateUtils2.timeStampToStrMoon(Long.parseLong(news.getCtime()));
                    // A previous row with no ctime, such as the header, yields null, which differs
                    // from any non-null month text, so the label is shown.
                    String previousMonth = homePageBeanBef.getCtime() == null ? null
                            : DateUtils2.timeStampToStrMoon(Long.parseLong(homePageBeanBef.getCtime()));
                    // For example, two posts in a row from the same month show the label only
                    // above the first.
                    if (TextUtils.equals(currentMonth, previousMonth)) {
                        // Visibility is set in both branches because a recycled holder may arrive
                        // with the label still shown for another row.
                        mTvTimeMoon.setVisibility(View.GONE);
                    } else {
                        mTvTimeMoon.setVisibility(View.VISIBLE);
                        mTvTimeMoon.setText(DateUtils2.timeStampToStrMoon(Long.parseLong(news.getCtime())));
                    }
                }
            } else {
                // With no ctime, the month label keeps whatever visibility and text this holder
                // last had.
                LogUtil.i("ctime为空", TAG);
            }

            RequestOptions requestOptions = new RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .error(R.drawable.default_avatar)
                    .placeholder(R.drawable.default_avatar)
                    .override(300, 300).centerCrop();
            String url = TextUtils.isEmpty(news.getAvatar()) ? "" : news.getAvatar();
            Glide.with(mContext.getApplicationContext())
                    .load(url)
                    .apply(requestOptions)
                    .into(mRivUserAvatar);
            mTvUserName.setText(news.getNickName());
            // Cleared first because the holder may be recycled; otherwise a post lacking ctime
            // would show the previous post's time.
            mTvTime.setText("");
            if (news.getCtime() != null) {
                // An empty result leaves mTvTime empty.
                String s = DateUtils2.convertTimeToFormatIncrease(Long.parseLong(news.getCtime()));
                if (!TextUtils.isEmpty(s)) {
                    mTvTime.setText(s);
                }
            }

            // A post with no title hides both the text and the fold toggle.
            if (TextUtils.isEmpty(news.getTitle())) {
                mTvMoreText.setVisibility(View.GONE);
                mTvContributeTitle.setVisibility(View.GONE);
            } else {
                TextSpannableUtils textSpannableUtils = new TextSpannableUtils(mContext);
                // isLong is cached on the bean once the text has been measured, so a rebind folds
                // at six lines right away instead of measuring again.
                if (news.isLong()) {
                    mTvMoreText.setVisibility(View.VISIBLE);
                    mTvMoreText.setText("显示全文");
                    // Six lines is the folded height. The toggle text must equal the literal that
                    // setListener compares against.
                    mTvContributeTitle.setMaxLines(6);
                    mTvContributeTitle.setVisibility(View.VISIBLE);
                    mTvContributeTitle.setText(textSpannableUtils.setThemeColor(news.getTitle()));
                    // LinkMovementMethod lets any clickable spans in the styled title receive
                    // taps.
                    mTvContributeTitle.setMovementMethod(LinkMovementMethod.getInstance());
                } else {
                    mTvMoreText.setVisibility(View.GONE);
                    // Left unbounded first so the real line count can be measured after layout.
                    mTvContributeTitle.setMaxLines(Integer.MAX_VALUE);
                    mTvContributeTitle.setVisibility(View.VISIBLE);
                    mTvContributeTitle.setText(textSpannableUtils.setThemeColor(news.getTitle()));
                    mTvContributeTitle.setMovementMethod(LinkMovementMethod.getInstance());
                    ViewTreeObserver vto2 = mTvContributeTitle.getViewTreeObserver();
                    // Runs after the next layout pass. More than six lines marks the bean long,
                    // clamps the text to six and shows the toggle; otherwise the toggle stays
                    // hidden. The listener removes itself so later layouts do not re-fold text the
                    // user has expanded.
                    vto2.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            // For example, a title that lays out to 9 lines is folded, while one
                            // of exactly 6 lines is not.
                            if (mTvContributeTitle.getLineCount() > 6 || news.isLong()) {
                                mTvMoreText.setVisibility(View.VISIBLE);
                                mTvMoreText.setText("显示全文");
                                news.setLong(true);
                                mTvContributeTitle.setMaxLines(6);
                            } else {
                                mTvMoreText.setVisibility(View.GONE);
                                news.setLong(false);
                            }
                            ViewTreeObserver obs = mTvContributeTitle.getViewTreeObserver();
                            obs.removeOnGlobalLayoutListener(this);

                        }
                    });
                }
            }

            //用户所在校区
            mTvUserCampus.setText(news.getCampusName());
            //点赞或评论的人群
            setSupportPeople(news);

            //是否有九宫格图片
            if (news.getImgurl().size() == 0) {
                mNineGridView.setVisibility(View.GONE);
            } else {
                mNineGridView.setVisibility(View.VISIBLE);

                // Each image becomes an ImageInfo carrying its large and thumbnail URLs. Height
                // and width strings go through Integer.parseInt, so a non-numeric value throws
                // NumberFormatException during bind.
                List<HomePageInfoBean.DataBean.DynamicListBean.ImgUrlBean> mImgurl = news.getImgurl();
                ArrayList<ImageInfo> imageInfoList = new ArrayList<>();
                for (HomePageInfoBean.DataBean.DynamicListBean.ImgUrlBean imgUrlBean : mImgurl) {
                    String img = imgUrlBean.getThumbImg();
                    ImageInfo imageInfo = new ImageInfo();
                    imageInfo.setBigImageUrl(imgUrlBean.getImg());
                    imageInfo.setThumbnailUrl(img);
                    imageInfo.setImageHeight(Integer.parseInt(imgUrlBean.getHeight()));
                    imageInfo.setImageWidth(Integer.parseInt(imgUrlBean.getWidth()));
                    imageInfo.setImageViewHeight(Integer.parseInt(imgUrlBean.getHeight()));
                    imageInfo.setImageViewWidth(Integer.parseInt(imgUrlBean.getWidth()));
                    imageInfoList.add(imageInfo);
                }
                // A new adapter on every bind replaces any grid content from the post this holder
                // showed before.
                mNineGridView.setAdapter(new NineGridViewClickAdapter(mContext, imageInfoList));
            }

            //评论列表,最多显示10条
            if (news.getCommentUserList() != null && news.getCommentUserList().size() != 0) {
                mLlUserComment.setVisibility(View.VISIBLE);
                // Old comment views are removed first because a recycled holder keeps the views
                // added for its previous post.
                mLlUserComment.removeAllViews();
                // Caps the list at 10 comments. For example, 3 comments give a length of 3 and
                // hide the "more" link; 10 or more give 10 and show it, so exactly 10 also shows
                // the link.
                int length = 10;
                if (news.getCommentUserList().size() < 10) {
                    length = news.getCommentUserList().size();
                    mTvMoreComment.setVisibility(View.GONE);
                } else {
                    mTvMoreComment.setVisibility(View.VISIBLE);
                }
                for (int i = 0; i < length; i++) {
                    // The index i is captured by the comment's handlers, so taps report which
                    // comment within this post was touched.
                    TextView textView = getReply(ContextCompat.getDrawable(mContext, R.drawable.selector_btn_reply), news, position, i);
                    mLlUserComment.addView(textView);
                }
            } else {
                mLlUserComment.setVisibility(View.GONE);
                mTvMoreComment.setVisibility(View.GONE);
            }

            //点赞或评论数量为0不显示分隔线
            int supportPeopleNumber = news.getFabulousList().size();
            // A null comment list counts as zero here.
            int commentPeopleNumber = news.getCommentUserList() == null ? 0 : news.getCommentUserList().size();
            // With no likes and no comments, both divider lines and the "more" link are hidden;
            // any like or comment shows both lines.
            if (supportPeopleNumber == 0 && commentPeopleNumber == 0) {
                mViewLine.setVisibility(View.GONE);
                mViewLineBottom.setVisibility(View.GONE);
                mTvMoreComment.setVisibility(View.GONE);
            } else {
                mViewLineBottom.setVisibility(View.VISIBLE);
                mViewLine.setVisibility(View.VISIBLE);
            }

            // Only the exact string "0" picks the gray icon; any other value, null included, picks
            // the filled blue one.
            if (TextUtils.equals(news.getIsSupport(), "0")) {
                mIbSupport.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_support_gray));
            } else {
                mIbSupport.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_support_blue_fill));
            }
        }

        /**
         * 对事件进行监听
         *
         * @param newsBean 该条目数据
         */
        public void setListener(HomePageBean newsBean, int position) {
            mIbComment.setOnClickListener(v -> {
                if (mOnClickListener != null) {
                    mOnClickListener.onReplyClick(newsBean.getdId(), position, mLlUserComment, newsBean);
                }
            });

            mIbSupport.setOnClickListener(v -> {
                if (mOnClickListener != null) {
                    mOnClickListener.onSupportClick(newsBean, position, mTvSupportPeople, mIbSupport);
                }
            });

            mIbEditMore.setOnClickListener(v -> {
                if (mOnClickListener != null) {
                    mOnClickListener.onEditInfoClick(position, newsBean);
                }
            });
            mRlUserInfo.setOnClickListener(v -> {
                if (mOnClickListener != null) {
                    mOnClickListener.onUserInfoClick(newsBean.getUserId());
                }
            });

            // Toggles by comparing the current label. The fold label expands the text and switches
            // to "收起"; any other label folds back to six lines. The bean's isLong stays true
            // either way, so a rebind always returns to the folded state.
            mTvMoreText.setOnClickListener(v -> {
                if (TextUtils.equals(mTvMoreText.getText(), "显示全文")) {
                    mTvContributeTitle.setMaxLines(Integer.MAX_VALUE);
                    mTvMoreText.setText("收起");
                } else {
                    mTvContributeTitle.setMaxLines(6);
                    mTvMoreText.setText("显示全文");
                }
            });

            itemView.setOnClickListener(view -> {
                if (mOnClickListener!=null){
                    // The whole-item tap always passes 0 as verticalOffset.
                    mOnClickListener.onItemSelected(newsBean.getdId(), 0,position);
                }
            });
        }

        /**
         * Builds the like summary from at most four nicknames joined by '、'. For example, 3 likes
         * give "A、B、C觉得很赞", and 7 likes list the first four and add "等7人".
         */
        private void setSupportPeople(HomePageBean news) {
            int number = news.getFabulousList().size();
            if (number == 0) {
                mTvSupportPeople.setVisibility(View.GONE);
            } else if (number < 5) {
                mTvSupportPeople.setVisibility(View.VISIBLE);
                String content = "";
                for (int i = 0; i < number; i++) {
                    // Each pass appends one nickname plus a separator; nicknames are format
                    // arguments, so quotes or braces in them are not parsed as pattern syntax.
                    content = MessageFormat.format("{0}{1}、", content, news.getFabulousList().get(i).getNickname());
                }
                // Drops the trailing '、' left by the loop; number is at least 1 here, so content
                // is never empty.
                content = content.substring(0, content.length() - 1);
                mTvSupportPeople.setText(MessageFormat.format("{0}觉得很赞", content));
            } else {
                mTvSupportPeople.setVisibility(View.VISIBLE);
                String content = "";
                for (int i = 0; i < 4; i++) {
                    content = MessageFormat.format("{0}{1}、", content, news.getFabulousList().get(i).getNickname());
                }
                content = content.substring(0, content.length() - 1);
                // MessageFormat formats number with the locale's grouping, so a count of 1000 or
                // more gets a separator such as "1,000".
                mTvSupportPeople.setText(MessageFormat.format("{0}等{1}人觉得很赞", content, number));
            }
        }


        /**
         * Builds one comment line as "fromName[ 回复 toName]: content". Each name is clickable and
         * opens that user unless the user is the post owner. A tap elsewhere on the line replies
         * to this comment, and a long press offers deletion only for comments whose sender is the
         * stored current user.
         */
        private TextView getReply(Drawable drawable, HomePageBean entity, int position, int commentUserPosition) {
            HomePageInfoBean.DataBean.DynamicListBean.CommentUserListBean commentUserListBean = entity.getCommentUserList().get(commentUserPosition);
            //点击评论进行回复
            View.OnClickListener onClickListener = v -> {
                if (mOnClickListener != null) {
                    mOnClickListener.onReplyReplyClick(entity.getdId(), entity, position, commentUserPosition);
                }
            };
            //长按删除事件
            View.OnLongClickListener onLongClickListener = v -> {
                // Returns true in every case, so the long press is consumed and no click follows
                // it.
                LogUtil.i("HomePageAdapter", "长按点击事件");
                // Deletion is offered only when the comment's sender matches the uid saved through
                // SPUtils.
                if (mOnClickListener != null
                        && TextUtils.equals(commentUserListBean.getFromUid(), SPUtils.getUid(mContext))) {
                    mOnClickListener.onCommentDeleteClick(commentUserListBean.getId(), position, v, commentUserPosition, entity);
                }
                return true;
            };
            String fromName = commentUserListBean.getFromUname();
            String toName;
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
            //评论内容解码
            String string = null;
            // Contents arrive URL-encoded. '+' decodes to a space, and a malformed % sequence
            // throws IllegalArgumentException, which is not one of the exceptions caught here.
            try {
                string = URLDecoder.decode(commentUserListBean.getContents(), "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }

            SpannableString spannablePublish = new SpannableString(fromName);
            ClickableSpan clickableSpanPublish = new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    if (mOnClickListener != null) {
                        // Looks the comment up again by index at click time; a tap on the post
                        // owner's own name does nothing.
                        String fromUid = entity.getCommentUserList().get(commentUserPosition).getFromUid();
                        if (!TextUtils.equals(entity.getUserId(), fromUid)) {
                            mOnClickListener.onUserInfoClick(fromUid);
                        }
                    }
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    super.updateDrawState(ds);
                    // The span paint is overridden so names draw in the comment blue without an
                    // underline.
                    int color = ContextCompat.getColor(mContext, R.color.blueComment295998);
                    ds.setColor(color);
                    ds.setUnderlineText(false);//去除下划线
                }
            };
            // The span covers exactly the name, so only the name is clickable; fromName must be
            // non-null or length() throws.
            spannablePublish.setSpan(clickableSpanPublish, 0, fromName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableStringBuilder.append(spannablePublish);
            // A reply to someone adds " 回复 " and the target's name; top-level comments skip this
            // part.
            if (!TextUtils.isEmpty(commentUserListBean.getToUname())) {
                toName = commentUserListBean.getToUname();
                spannableStringBuilder.append(" 回复 ");
                SpannableString spannableConvert = new SpannableString(toName);
                ClickableSpan clickableSpanConvert = new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        if (mOnClickListener != null) {
                            String toUid = entity.getCommentUserList().get(commentUserPosition).getToUid();
                            if (!TextUtils.equals(entity.getUserId(), toUid)) {
                                mOnClickListener.onUserInfoClick(toUid);
                            }
                        }
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        super.updateDrawState(ds);
                        int color = ContextCompat.getColor(mContext, R.color.blueComment295998);
                        ds.setColor(color);
                        ds.setUnderlineText(false);//去除下划线
                    }
                };
                spannableConvert.setSpan(clickableSpanConvert, 0, toName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableStringBuilder.append(spannableConvert);
            }
            spannableStringBuilder.append(": ");
            // For example, A replying to B with "hi" reads "A 回复 B: hi".
            spannableStringBuilder.append(string);
            TextView reply = createTextView(spannableStringBuilder, onClickListener, drawable);
            reply.setOnLongClickListener(onLongClickListener);
            return reply;
        }

        /**
         * 创建评论的TextView
         */
        private TextView createTextView(SpannableStringBuilder stringBuilder, View.OnClickListener clickListener, Drawable drawable) {
            TextView textView = new TextView(mContext);
            textView.setText(stringBuilder);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            textView.setTextColor(ContextCompat.getColor(mContext, R.color.blackText33));
            textView.setBackground(drawable);
            textView.setOnClickListener(clickListener);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams
                    (ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // dp2px converts the 10dp gap to pixels for this device, so comment spacing looks the
            // same across screen densities.
            layoutParams.setMargins(0, 0, 0, DensityUtils.dp2px(mContext, 10));
            textView.setLayoutParams(layoutParams);
            // Without LinkMovementMethod, the name spans would still be drawn but would never
            // receive taps.
            textView.setMovementMethod(LinkMovementMethod.getInstance());
            return textView;
        }

    }

}
