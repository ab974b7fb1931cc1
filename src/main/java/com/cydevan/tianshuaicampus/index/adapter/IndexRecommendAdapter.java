/*
 * Drives a RecyclerView list that mixes carousel rows, section heading rows, big cards and small
 * cards. getItemViewType turns each item's typeId into a view type, onCreateViewHolder inflates
 * the matching layout and holder, and onBindViewHolder hands each holder its item plus the next
 * item's typeId so cards can decide on their bottom spacing. The inner holders share the adapter's
 * mContext and mOnItemClickListener. Card taps are reported through the listener with the data id,
 * while heading and carousel taps start activities directly.
 */
package com.cydevan.tianshuaicampus.index.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.cydevan.tianshuaicampus.R;
import com.cydevan.tianshuaicampus.beas.BaseRecyclerViewAdapter;
import com.cydevan.tianshuaicampus.discovery.ui.FreshNewsActivity;
import com.cydevan.tianshuaicampus.index.entity.IndexRecommendBean;
import com.cydevan.tianshuaicampus.index.ui.EventDetailsActivity;
import com.cydevan.tianshuaicampus.index.ui.MoreEventActivity;
import com.cydevan.tianshuaicampus.utils.DateUtils2;

import java.text.MessageFormat;
import java.util.List;

/**
 * Rows come from the inherited mList; each element's typeId picks its row kind, and its nested
 * data object supplies the texts, images and ids shown.
 */
public class IndexRecommendAdapter extends BaseRecyclerViewAdapter<IndexRecommendBean.DataBeanX> {

    /**
     * A typeId of -1 marks a carousel row; onBindViewHolder also uses this value to mean no next
     * item after the last position, so the last card always shows its spacer.
     */
    private static final int BANNER = -1;
    /**
     * 标题
     */
    private static final int TITLE = 0;
    /**
     * 大图类型
     */
    private static final int BIG_ITEM = 3;
    /**
     * 小图类型
     */
    private static final int SMALL_ITEM = 4;

    /**
     * 轮播图 links 的类型，0网页；1活动；2资讯
     */
    private static final String WEB_LINK = "0";
    /**
     * Also compared with a card's own typeId to decide whether a price is shown.
     */
    private static final String EVENT_LINK = "1";
    private static final String DISCOVERY_LINK = "2";

    /**
     * Used to inflate rows, as the Glide source for the carousel and to start activities from
     * heading and carousel taps.
     */
    private Context mContext;
    /**
     * Read when a card is tapped rather than when it is bound, so a listener set after rows exist
     * still takes effect; while null, card taps do nothing.
     */
    private OnItemClickListener mOnItemClickListener;

    public IndexRecommendAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public int getItemViewType(int position) {
        // Any typeId other than -1, 0 or 3 falls through to the small card; for example typeId 1
        // and typeId 4 both give SMALL_ITEM.
        int type = SMALL_ITEM;
        if (mList.get(position).getTypeId() == BANNER) {
            type = BANNER;
        } else if (mList.get(position).getTypeId() == TITLE) {
            type = TITLE;
        } else if (mList.get(position).getTypeId() == BIG_ITEM) {
            type = BIG_ITEM;
        }
        return type;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        LayoutInflater layoutInflater = LayoutInflater.from(mContext);
        // The cases are the values getItemViewType returns; the default branch shares the small
        // card, so an unknown type still gets a holder.
        switch (viewType) {
            case BANNER:
                // attachToRoot is false because the RecyclerView adds the row itself.
                View bannerView = layoutInflater.inflate(R.layout.item_index_banner_list, parent, false);
                viewHolder = new BannerViewHolder(bannerView);
                break;
            case TITLE:
                View titleView = layoutInflater.inflate(R.layout.item_index_title_list, parent, false);
                viewHolder = new TitleViewHolder(titleView);
                break;
            case BIG_ITEM:
                View bigItemView = layoutInflater.inflate(R.layout.item_index_big_list, parent, false);
                viewHolder = new BigViewHolder(bigItemView);
                break;
            case SMALL_ITEM:
            default:
                View smallItemView = layoutInflater.inflate(R.layout.item_index_small_list, parent, false);
                viewHolder = new SmallViewHolder(smallItemView);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        IndexRecommendBean.DataBeanX item = mList.get(position);
        int nextItemType;
        // The last row has no next item, so BANNER stands in and makes the card show its bottom
        // spacing; otherwise the next item's raw typeId is used, e.g. a next typeId of 0 (a
        // heading) also shows it.
        if (position == mList.size() - 1) {
            nextItemType = BANNER;
        } else {
            nextItemType = mList.get(position + 1).getTypeId();
        }
        // The holder's class picks the branch. Carousel rows get no setListener because their taps
        // are handled by the carousel's own delegate.
        if (holder instanceof BannerViewHolder) {
            BannerViewHolder viewHolder = (BannerViewHolder) holder;
            viewHolder.setData(item);
        } else if (holder instanceof TitleViewHolder) {
            TitleViewHolder viewHolder = (TitleViewHolder) holder;
            viewHolder.setData(item);
            viewHolder.setListener(item);
        } else if (holder instanceof BigViewHolder) {
            BigViewHolder viewHolder = (BigViewHolder) holder;
            viewHolder.setData(item, nextItemType);
            viewHolder.setListener(item);
        } else if (holder instanceof SmallViewHolder) {
            SmallViewHolder viewHolder = (SmallViewHolder) holder;
            viewHolder.setData(item, nextItemType);
            viewHolder.setListener(item);
        }
    }

    /**
     * Small card: cover image, category label, time, author avatar and name, optional price, and a
     * spacer plus bottom divider shown only before a heading, a carousel or the list end.
     */
    public class SmallViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_cover)
        ImageView mIvCover;
        @BindView(R.id.tv_title)
        TextView mTvTitle;
        @BindView(R.id.tv_label)
        TextView mTvLabel;
        @BindView(R.id.tv_time)
        TextView mTvTime;
        @BindView(R.id.riv_avatar)
        QMUIRadiusImageView mRivAvatar;
        @BindView(R.id.tv_nick_name)
        TextView mTvNickName;
        @BindView(R.id.tv_price)
        TextView mTvPrice;
        @BindView(R.id.v_view_bottom)
        View mVViewBottom;
        @BindView(R.id.v_space)
        View mVSpace;

        private SmallViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Binds everything from itemBean.getData(); nextItemType must be the following item's
         * typeId, or BANNER for the last row.
         */
        public void setData(IndexRecommendBean.DataBeanX itemBean, int nextItemType) {
            IndexRecommendBean.DataBeanX.DataBean dataBean = itemBean.getData();
            // The cover is decoded at 530x300 and the avatar at 300x300, both center-cropped and
            // cached on disk, with default images shown while loading and on error.
            final RequestOptions placeholderOption = new RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .error(R.drawable.default_photo)
                    .placeholder(R.drawable.default_photo)
                    .override(530, 300)
                    .centerCrop();
            RequestOptions avatarPlaceholderOption = new RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .error(R.drawable.default_avatar)
                    .placeholder(R.drawable.default_avatar)
                    .override(300, 300)
                    .centerCrop();
            // 设置图片
            Glide.with(mContext.getApplicationContext())
                    .load(dataBean.getCover())
                    .apply(placeholderOption)
                    .into(mIvCover);
            // Loading through the application context keeps these requests tied to the
            // application's lifecycle rather than to the screen hosting the list.
            Glide.with(mContext.getApplicationContext())
                    .load(dataBean.getAvatar())
                    .apply(avatarPlaceholderOption)
                    .into(mRivAvatar);
            // 设置文字
            mTvTitle.setText(dataBean.getTitle());
            // The category is wrapped in hashes, e.g. a category Sports shows as #Sports#.
            mTvLabel.setText(MessageFormat.format("#{0}#", dataBean.getCategory()));
            // eventStartTime is parsed as a long before formatting; a null or non-numeric string
            // throws NumberFormatException during binding.
            mTvTime.setText(DateUtils2.formatDateSmall(Long.parseLong(dataBean.getEventStartTime())));
            mTvNickName.setText(dataBean.getNickname());
            // 是否显示价格
            if (TextUtils.equals(dataBean.getTypeId(), EVENT_LINK)) {
                mTvPrice.setVisibility(View.VISIBLE);
                // Only the exact string 0.00 counts as free; a price of 12.50 shows as ¥12.50, and
                // 0 or 0.0 would also get the ¥ prefix.
                if (TextUtils.equals(dataBean.getPrice(), "0.00")){
                    mTvPrice.setText("免费");
                } else {
                    mTvPrice.setText(MessageFormat.format("¥{0}", dataBean.getPrice()));
                }
            } else {
                // Cards whose typeId is not 1 hide the price, and GONE also frees its space.
                mTvPrice.setVisibility(View.GONE);
            }
            // 是否显示间隔线
            if (nextItemType == TITLE || nextItemType == BANNER) {
                // The spacer and divider are toggled together, and the else branch resets them to
                // GONE because a reused holder may still show them from a previous row.
                mVSpace.setVisibility(View.VISIBLE);
                mVViewBottom.setVisibility(View.VISIBLE);
            } else {
                mVSpace.setVisibility(View.GONE);
                mVViewBottom.setVisibility(View.GONE);
            }

        }

        public void setListener(IndexRecommendBean.DataBeanX itemBean) {
            // The lambda captures itemBean, so rebinding a recycled holder replaces the listener
            // with one for the new item; the tap passes the data id.
            itemView.setOnClickListener(v -> {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(itemBean.getData().getId());
                }
            });
        }
    }


    /**
     * Big card: the same data as the small card plus the location, with a spacer shown under the
     * same next-item rule but no bottom divider.
     */
    public class BigViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_event_cover)
        ImageView mIvEventCover;
        @BindView(R.id.tv_address)
        TextView mTvAddress;
        @BindView(R.id.tv_time)
        TextView mTvTime;
        @BindView(R.id.riv_event_avatar)
        QMUIRadiusImageView mRivEventAvatar;
        @BindView(R.id.tv_title)
        TextView mTvTitle;
        @BindView(R.id.tv_nick_name)
        TextView mTvNickName;
        @BindView(R.id.tv_item_type)
        TextView mTvItemType;
        @BindView(R.id.tv_price)
        TextView mTvPrice;
        @BindView(R.id.v_space)
        View mVSpace;

        private BigViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void setData(IndexRecommendBean.DataBeanX itemBean, int nextItemType) {
            IndexRecommendBean.DataBeanX.DataBean dataBean = itemBean.getData();
            // 设置图片
            RequestOptions options = new RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .error(R.drawable.default_avatar)
                    .placeholder(R.drawable.default_avatar)
                    .centerCrop();
            // Cover and avatar share one set of options that uses the default avatar image as
            // placeholder and on error, with no fixed decode size.
            Glide.with(mContext.getApplicationContext())
                    .load(dataBean.getCover())
                    .apply(options)
                    .into(mIvEventCover);
            Glide.with(mContext.getApplicationContext())
                    .load(dataBean.getAvatar())
                    .apply(options)
                    .into(mRivEventAvatar);
            // 设置文字
            mTvAddress.setText(dataBean.getLocation());
            // Same parsing rule as the small card: eventStartTime must be a numeric string.
            mTvTime.setText(DateUtils2.formatDateSmall(Long.parseLong(dataBean.getEventStartTime())));
            mTvTitle.setText(dataBean.getTitle());
            mTvNickName.setText(dataBean.getNickname());
            mTvItemType.setText(MessageFormat.format("#{0}#", dataBean.getCategory()));
            // 是否显示价格
            if (TextUtils.equals(dataBean.getTypeId(), EVENT_LINK)) {
                // The price follows the small card's rule: it is shown only when the card's typeId
                // is 1, and 0.00 is shown as free.
                mTvPrice.setVisibility(View.VISIBLE);
                if (TextUtils.equals(dataBean.getPrice(), "0.00")){
                    mTvPrice.setText("免费");
                } else {
                    mTvPrice.setText(MessageFormat.format("¥{0}", dataBean.getPrice()));
                }
            } else {
                mTvPrice.setVisibility(View.GONE);
            }
            // 是否显示间隔线
            if (nextItemType == TITLE || nextItemType == BANNER) {
                mVSpace.setVisibility(View.VISIBLE);
            } else {
                // Resets the spacer for recycled holders that last showed it.
                mVSpace.setVisibility(View.GONE);
            }
        }

        public void setListener(IndexRecommendBean.DataBeanX itemBean) {
            itemView.setOnClickListener(v -> {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(itemBean.getData().getId());
                }
            });
        }
    }


    /**
     * Section heading row; its text is the data title, and tapping it opens MoreEventActivity for
     * that row.
     */
    public class TitleViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_hot_select)
        TextView mTvHotSelect;

        private TitleViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void setData(IndexRecommendBean.DataBeanX itemBean) {
            mTvHotSelect.setText(itemBean.getData().getTitle());
        }

        public void setListener(IndexRecommendBean.DataBeanX itemBean) {
            // Starts the screen from mContext with this row's labelId and title; the adapter's
            // OnItemClickListener is not involved.
            itemView.setOnClickListener(v -> MoreEventActivity.start(mContext,
                    itemBean.getData().getLabelId(), itemBean.getData().getTitle()));
        }
    }

    /**
     * Carousel row built from the item's result list; each slide shows one ResultBean image, and a
     * tap may open another screen depending on that bean's isType.
     */
    public class BannerViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.vp_banner)
        BGABanner mVpBanner;
        @BindView(R.id.v_space)
        View mVSpace;

        private BannerViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void setData(IndexRecommendBean.DataBeanX itemBean) {
            // models must be non-null, because setAutoPlayAble below calls size() on it.
            List<IndexRecommendBean.DataBeanX.DataBean.ResultBean> models = itemBean.getData().getResult();
            // The adapter and delegate are set again on every bind, so a recycled carousel always
            // reflects the current item's list.
            mVpBanner.setAdapter((BGABanner.Adapter<ImageView, IndexRecommendBean.DataBeanX.DataBean.ResultBean>) (banner, itemView, model, position) -> {
                RequestOptions options = new RequestOptions()
                        .fitCenter()
                        .placeholder(R.drawable.default_photo)
                        .diskCacheStrategy(DiskCacheStrategy.ALL);
                // A null model leaves that slide's ImageView unloaded instead of throwing.
                if (model != null) {
                    Glide.with(mContext)
                            .load(model.getImgurl())
                            .apply(options)
                            .into(itemView);
                }
            });
            mVpBanner.setData(models, null);
            // 轮播图的点击事件
            mVpBanner.setDelegate((BGABanner.Delegate<ImageView, IndexRecommendBean.DataBeanX.DataBean.ResultBean>) (banner, itemView, model, position) -> {
                if (model != null) {
                    // The switch compares getIsType as a string: 1 opens event details and 2 opens
                    // FreshNewsActivity, both with typeLink; 0 and any other value do nothing, and
                    // a null isType throws NullPointerException.
                    switch (model.getIsType()) {
                        case EVENT_LINK:
                            EventDetailsActivity.start(mContext, model.getTypeLink());
                            break;
                        case DISCOVERY_LINK:
                            FreshNewsActivity.start(mContext, model.getTypeLink());
                            break;
                        case WEB_LINK:
                        default:
                            break;
                    }
                }
            });
            // 设置是否可以自动轮播
            mVpBanner.setAutoPlayAble(models.size() > 1);
        }
    }


    /**
     * Callback for taps on big and small cards; it receives the card data's id, not the adapter
     * position.
     */
    public interface OnItemClickListener {

        void onItemClick(String id);
    }

    /**
     * May be called at any time, including with null to stop delivering card taps.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

}
