/*
 * Renders one mixed list of search results in a RecyclerView: users, themes, events and discovery
 * posts. Consecutive results of the same type are grouped under one heading, with a trailing
 * "more" row. getItemViewType maps each item's typeId string to one of four view types, and
 * onCreateViewHolder inflates the matching layout. onBindViewHolder then gives each holder its
 * neighbours' typeIds and a count of its own type across the whole list. The holders fill their
 * views, load images through Glide and open a detail screen on tap. The user holder's follow
 * button reports to an optional OnFollowListener set by the owner.
 */
package com.cydevan.tianshuaicampus.index.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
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
import com.cydevan.tianshuaicampus.discovery.ui.FreshNewsActivity;
import com.cydevan.tianshuaicampus.index.entity.SearchAllBean;
import com.cydevan.tianshuaicampus.index.ui.EventDetailsActivity;
import com.cydevan.tianshuaicampus.mine.ui.HomePageActivity;
import com.cydevan.tianshuaicampus.moments.ui.ThemeDetailActivity;
import com.cydevan.tianshuaicampus.utils.DateUtils2;

/**
 * Every method indexes into mList from BaseRecyclerViewAdapter, so the positions it receives must
 * be valid indices of that list.
 */
public class SearchAllAdapter extends BaseRecyclerViewAdapter<SearchAllBean.DataBean.ResultBean> {

    /**
     * Used for inflating, for resolving drawables and colours, and for starting activities; Glide
     * is given its application context instead.
     */
    private Context mContext;

    /**
     * These view-type ints are separate from the typeId strings in the data: typeId "1" becomes
     * EVENT (2), not THEME (1).
     */
    private static final int USER = 0;
    private static final int THEME = 1;
    private static final int EVENT = 2;
    private static final int DISCOVERY = 3;

    public SearchAllAdapter(Context context) {
        mContext = context;
    }

    @Override
    public int getItemViewType(int position) {
        // Maps "0" to USER, "1" to EVENT and "2" to DISCOVERY. Any other value, including "3" or
        // null, maps to THEME. TextUtils.equals accepts null, so a missing typeId does not throw.
        return TextUtils.equals(mList.get(position).getTypeId(), "0") ? USER :
                TextUtils.equals(mList.get(position).getTypeId(), "1") ? EVENT :
                        TextUtils.equals(mList.get(position).getTypeId(), "2") ? DISCOVERY : THEME;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        switch (viewType) {
            case USER:
                View userView = inflater.inflate(R.layout.item_search_all_user_list, parent, false);
                return new SearchUserViewHolder(userView);
            case THEME:
                View themeView = inflater.inflate(R.layout.item_search_all_theme_list, parent, false);
                return new SearchThemeViewHolder(themeView);
            case EVENT:
                View eventView = inflater.inflate(R.layout.item_search_all_event_list, parent, false);
                return new SearchEventViewHolder(eventView);
            case DISCOVERY:
                View discoveryView = inflater.inflate(R.layout.item_search_all_discovery_list, parent, false);
                return new SearchDiscoveryViewHolder(discoveryView);
            default:
                View view = inflater.inflate(R.layout.item_comment_father_listview, parent, false);
                return new SearchDiscoveryViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        SearchAllBean.DataBean.ResultBean bean = mList.get(position);
        String preType;
        String nextType;
        // The first position gets the sentinel "-1" and the last gets "-2" as neighbour types.
        // Neither equals a real typeId, so the list edges behave like a change of type.
        if (position != 0){
            preType = mList.get(position-1).getTypeId();
        }else {
            preType = "-1";
        }
        if (position + 1 != mList.size()){
            nextType = mList.get(position+1).getTypeId();
        }else {
            nextType = "-2";
        }
        int userNum = 0;
        int themeNum = 0;
        int eventNum = 0;
        int discoveryNum = 0;
        // Counts are rebuilt on every bind over the whole list, not just the current run. For
        // types [0,0,0,1], userNum is 3 and themeNum is 1.
        for (int i = 0;i< mList.size();i++){
            if (TextUtils.equals(mList.get(i).getTypeId(),"0")){
                userNum++;
            }
            if (TextUtils.equals(mList.get(i).getTypeId(),"1")){
                themeNum++;
            }
            if (TextUtils.equals(mList.get(i).getTypeId(),"2")){
                eventNum++;
            }
            if (TextUtils.equals(mList.get(i).getTypeId(),"3")){
                discoveryNum++;
            }
        }
        // Despite the variable names, each holder receives the count of its own typeId. The theme
        // holder gets the count of "3", the event holder that of "1", and the discovery holder
        // that of "2".
        if (holder instanceof SearchUserViewHolder){
            SearchUserViewHolder viewHolder = (SearchUserViewHolder) holder;
            viewHolder.setData(bean,preType,nextType,position,userNum);
            viewHolder.setListener(bean,position);
        }else if (holder instanceof SearchThemeViewHolder){
            SearchThemeViewHolder themeViewHolder = (SearchThemeViewHolder) holder;
            themeViewHolder.setData(bean,preType,nextType,position,discoveryNum);
            themeViewHolder.setListener(bean,position);
        }else if (holder instanceof SearchEventViewHolder){
            SearchEventViewHolder eventViewHolder = (SearchEventViewHolder) holder;
            eventViewHolder.setData(bean,preType,nextType,position,themeNum);
            eventViewHolder.setListener(bean,position);
        }else if (holder instanceof SearchDiscoveryViewHolder){
            SearchDiscoveryViewHolder discoveryViewHolder = (SearchDiscoveryViewHolder) holder;
            discoveryViewHolder.setData(bean,preType,nextType,position,eventNum);
            discoveryViewHolder.setListener(bean,position);
        }

    }

    /***
     * 未关注样式：粉色背景，显示“关注”
     * @param view
     */
    private void followChangePink(TextView view){
        Drawable drawable = ContextCompat.getDrawable(mContext, R.drawable.shape_btn_pink_round_coners_2);
        int color = ContextCompat.getColor(mContext,R.color.white);
        view.setBackground(drawable);
        view.setTextColor(color);
        view.setText("关注");
    }

    /***
     * 已关注样式：显示“已关注”
     * @param view
     */
    private void followChangeWhite(TextView view){
        // Background, text colour and label are set together, so a recycled button never keeps
        // part of the other state's look.
        Drawable drawable = ContextCompat.getDrawable(mContext, R.drawable.shape_btn_pink_round_coners_2_ff9494);
        int color = ContextCompat.getColor(mContext,R.color.pink);
        view.setBackground(drawable);
        view.setTextColor(color);
        view.setText("已关注");
    }
    /***
     * 搜索用户
     */
    public class SearchUserViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.riv_user_avatar)
        QMUIRadiusImageView mRivUserAvatar;
        @BindView(R.id.tv_user_name)
        TextView mTvUserName;
        @BindView(R.id.tv_user_sign)
        TextView mTvUserSign;
        @BindView(R.id.tv_fans_num)
        TextView mTvUserFans;
        @BindView(R.id.tv_follow)
        TextView mTvFollow;
        @BindView(R.id.tv_top_text)
        TextView mTvTopText;
        @BindView(R.id.rl_more_item)
        RelativeLayout mRlMoreItem;
        public SearchUserViewHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind finds the SearchUserViewHolder binding class, whose constructor
            // fills the @BindView fields from itemView. The fields stay null until this call.
            ButterKnife.bind(this,itemView);
        }

        /**
         * position is not read here. userNum is the number of typeId "0" items in the whole list.
         */
        public void setData(SearchAllBean.DataBean.ResultBean bean,String preType,String nextType,int position,int userNum){
            // The heading shows unless the previous item has the same type, so only the first row
            // of each run carries it; for [0,0], position 1 hides it. Both branches set visibility
            // explicitly because a recycled holder may arrive in either state.
            if (!TextUtils.equals(preType,"-1") && TextUtils.equals(preType,bean.getTypeId())){
                mTvTopText.setVisibility(View.GONE);
            }else {
                mTvTopText.setVisibility(View.VISIBLE);
            }
            // The "more" row appears only on the last row of a run, and only if at least three
            // items of this type exist. For [0,0,0,1], position 2 shows it; with only two users it
            // stays hidden.
            if (!TextUtils.equals(nextType,"-2") && TextUtils.equals(nextType,bean.getTypeId())){
                mRlMoreItem.setVisibility(View.GONE);
            }else {
                if (userNum < 3){
                    mRlMoreItem.setVisibility(View.GONE);
                }else {
                    mRlMoreItem.setVisibility(View.VISIBLE);
                }
            }
            // default_avatar is shown both while loading and when loading fails. The image is
            // decoded at 300×300 and center-cropped.
            RequestOptions options = new RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .error(R.drawable.default_avatar)
                    .placeholder(R.drawable.default_avatar)
                    .override(300,300)
                    .centerCrop();
            String avatarUrl;
            // A null or empty avatar is turned into "", so load() always receives a non-null
            // string.
            if (TextUtils.isEmpty(bean.getAvatar())){
                avatarUrl = "";
            }else {
                avatarUrl = bean.getAvatar();
            }
            Glide.with(mContext.getApplicationContext()).load(avatarUrl).apply(options).into(mRivUserAvatar);
            mTvUserName.setText(bean.getNickname());
            mTvUserSign.setText(bean.getSignature());
            mTvUserFans.setText("粉丝：" + bean.getFansNum());
            // Only isFollow "0" gets the pink "关注" style; any other value, null included, shows
            // "已关注".
            if (TextUtils.equals(bean.getIsFollow(), "0")) {
                followChangePink(mTvFollow);
            }else{
                followChangeWhite(mTvFollow);
            }
        }

        /**
         * Listeners are replaced on every bind, so they capture the bean and position of the row
         * currently shown.
         */
        public void setListener(SearchAllBean.DataBean.ResultBean bean, int position){
            mTvFollow.setOnClickListener(view -> {
                // Taps are ignored until setFollowListener supplies a listener. The adapter does
                // not restyle the button itself; it hands id, position and bean to the listener.
                if (mOnFollowListener != null){
                    mOnFollowListener.onFollowCLick(bean.getId(),position,bean);
                }
            });
            itemView.setOnClickListener(view -> {
                HomePageActivity.start(mContext,bean.getId());
            });
        }
    }

    /***
     * 搜索主题
     */
    public class SearchThemeViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.iv_theme_photo)
        ImageView mIvThemePhoto;
        @BindView(R.id.tv_theme_name)
        TextView mTvThemeName;
        @BindView(R.id.tv_user_sign)
        TextView mTvUserSign;
        @BindView(R.id.tv_comment_num)
        TextView mTvCommentNum;
        @BindView(R.id.tv_top_text)
        TextView mTvTopText;
        @BindView(R.id.rl_more_item)
        RelativeLayout mRlMoreItem;
        public SearchThemeViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }

        /**
         * Uses the same heading and "more" rules as user rows. Here discoveryNum holds the count
         * of typeId "3" items.
         */
        public void setData(SearchAllBean.DataBean.ResultBean bean,String preType,String nextType,int position,int discoveryNum){
            if (!TextUtils.equals(preType,"-1") && TextUtils.equals(preType,bean.getTypeId())){
                mTvTopText.setVisibility(View.GONE);
            }else {
                mTvTopText.setVisibility(View.VISIBLE);
            }
            if (!TextUtils.equals(nextType,"-2") && TextUtils.equals(nextType,bean.getTypeId())){
                mRlMoreItem.setVisibility(View.GONE);
            }else {
                if (discoveryNum < 3){
                    mRlMoreItem.setVisibility(View.GONE);
                }else {
                    mRlMoreItem.setVisibility(View.VISIBLE);
                }
            }
            RequestOptions options = new RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.drawable.default_avatar)
                    .override(300,300)
                    .centerCrop();
            Glide.with(mContext.getApplicationContext()).load(bean.getImgurl()).apply(options).into(mIvThemePhoto);
            // The title is wrapped in '#' marks, so a title Campus shows as #Campus#.
            mTvThemeName.setText("#" + bean.getTitle() + "#");
            mTvUserSign.setText(bean.getIntroduce());
            mTvCommentNum.setText(bean.getThemeNum() + "人讨论");
        }

        public void setListener(SearchAllBean.DataBean.ResultBean bean,int position){
            itemView.setOnClickListener(view -> {
                ThemeDetailActivity.start(mContext,bean.getId());
            });
        }
    }

    /***
     * 搜索活动
     */
    public class SearchEventViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.iv_event_photo)
        ImageView mIvEventPhoto;
        @BindView(R.id.tv_event_name)
        TextView mTvEventName;
        @BindView(R.id.tv_user_sign)
        TextView mTvUserSign;
        @BindView(R.id.tv_free)
        TextView mTvFree;
        @BindView(R.id.rl_more_item)
        RelativeLayout mRlMoreItem;
        @BindView(R.id.tv_top_text)
        TextView mTvTopText;
        public SearchEventViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }

        /**
         * eventNum here is the count of typeId "1" items, the type this holder is created for.
         */
        public void setData(SearchAllBean.DataBean.ResultBean bean,String preType,String nextType,int position,int eventNum){
            if (!TextUtils.equals(preType,"-1") && TextUtils.equals(preType,bean.getTypeId())){
                mTvTopText.setVisibility(View.GONE);
            }else {
                mTvTopText.setVisibility(View.VISIBLE);
            }
            if (!TextUtils.equals(nextType,"-2") && TextUtils.equals(nextType,bean.getTypeId())){
                mRlMoreItem.setVisibility(View.GONE);
            }else {
                if (eventNum < 3){
                    mRlMoreItem.setVisibility(View.GONE);
                }else {
                    mRlMoreItem.setVisibility(View.VISIBLE);
                }
            }
            // Event covers are decoded at 540×300, a wider box than the square avatars and theme
            // photos.
            RequestOptions options = new RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.drawable.default_avatar)
                    .override(540,300)
                    .centerCrop();
            Glide.with(mContext.getApplicationContext()).load(bean.getCover()).apply(options).into(mIvEventPhoto);
            mTvEventName.setText(bean.getTitle());
            mTvUserSign.setText(bean.getLocation());
            // Only the exact string "0.00" counts as free. "0" would show as "¥0", and a null
            // price as "¥null".
            if (TextUtils.equals(bean.getPrice(),"0.00")){
                mTvFree.setText("免费");
            }else {
                mTvFree.setText("¥" + bean.getPrice());
            }
        }

        public void setListener(SearchAllBean.DataBean.ResultBean bean,int position){
            itemView.setOnClickListener(view -> EventDetailsActivity.start(mContext, bean.getId()));
        }
    }

    /***
     * 搜索发现
     */
    public class SearchDiscoveryViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.iv_discovery_photo)
        ImageView mIvDiscoveryPhoto;
        @BindView(R.id.tv_discovery_name)
        TextView mTvDiscoveryName;
        @BindView(R.id.riv_discovery_avatar)
        QMUIRadiusImageView mRivDiscoveryAvatar;
        @BindView(R.id.tv_user_sign)
        TextView mTvUserSign;
        @BindView(R.id.tv_time)
        TextView mTvTime;
        @BindView(R.id.rl_more_item)
        RelativeLayout mRlMoreItem;
        @BindView(R.id.tv_top_text)
        TextView mTvTopText;
        public SearchDiscoveryViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }

        /**
         * eventNum here is the count of typeId "2" items, this row's own type.
         */
        public void setData(SearchAllBean.DataBean.ResultBean bean,String preType,String nextType,int position,int eventNum){
            if (!TextUtils.equals(preType,"-1") && TextUtils.equals(preType,bean.getTypeId())){
                mTvTopText.setVisibility(View.GONE);
            }else {
                mTvTopText.setVisibility(View.VISIBLE);
            }
            if (!TextUtils.equals(nextType,"-2") && TextUtils.equals(nextType,bean.getTypeId())){
                mRlMoreItem.setVisibility(View.GONE);
            }else {
                if (eventNum < 3){
                    mRlMoreItem.setVisibility(View.GONE);
                }else {
                    mRlMoreItem.setVisibility(View.VISIBLE);
                }
            }
            RequestOptions options = new RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.drawable.default_avatar)
                    .override(540,300)
                    .centerCrop();
            // The cover uses the wide 540×300 box, and the author avatar uses the square 300×300
            // one.
            RequestOptions options1 = new RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.drawable.default_avatar)
                    .override(300,300)
                    .centerCrop();
            Glide.with(mContext.getApplicationContext()).load(bean.getCover()).apply(options).into(mIvDiscoveryPhoto);
            Glide.with(mContext.getApplicationContext()).load(bean.getAvatar()).apply(options1).into(mRivDiscoveryAvatar);
            mTvDiscoveryName.setText(bean.getTitle());
            mTvUserSign.setText(bean.getNickname());
            // A null ctime leaves the time text empty.
            mTvTime.setText("");
            if (bean.getCtime() != null)
            {
                // ctime is parsed as a decimal long, so a non-numeric value throws
                // NumberFormatException here. An empty formatted result leaves the text cleared.
                String time = DateUtils2.convertTimeToFormatIncrease(Long.parseLong(bean.getCtime()));
                if (!TextUtils.isEmpty(time)){
                    mTvTime.setText(time);
                }
            }
        }

        public void setListener(SearchAllBean.DataBean.ResultBean bean,int position){
            itemView.setOnClickListener(view -> {
                FreshNewsActivity.start(mContext, bean.getId());
            });
        }

    }


    /**
     * Stays null until setFollowListener is called. It is read at tap time, so a listener set
     * after binding still receives taps.
     */
    private OnFollowListener mOnFollowListener;
    public interface OnFollowListener{
        /**
         * Receives the clicked user's id, the row position captured at bind time, and the whole
         * bean.
         */
        void onFollowCLick(String id,int position,SearchAllBean.DataBean.ResultBean bean);
    }
    /**
     * Passing null turns follow taps off again, since the click handler checks for null.
     */
    public void setFollowListener(OnFollowListener followListener) {
        mOnFollowListener = followListener;
    }
}
