/*
 * Drives the interest-picking grid. Position 0 shows the chosen campus, position 1 is a fixed
 * header, and each later position shows one interest from mList, so the item index is position -
 * 2. setCampus stores the campus name and rebinds position 0. itemSetOnclick registers the
 * listener that both the campus row and the interest items need. An interest click flips the
 * selected flag on both the bean and the holder, and keeps a running count in mClickNumber that
 * limits click-made selections to six; a further pick goes to the listener instead.
 */
package com.cydevan.tianshuaicampus.login.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.cydevan.tianshuaicampus.R;
import com.cydevan.tianshuaicampus.beas.BaseRecyclerViewAdapter;
import com.cydevan.tianshuaicampus.login.entity.InterestBean;
import com.cydevan.tianshuaicampus.utils.LogUtils;

public class InterestChooseAdapter extends BaseRecyclerViewAdapter<InterestBean.DataBean.ResultBean> {

    private static final String TAG = "InterestChooseAdapter";

    private Context mContext;
    private GridLayoutManager mGridLayoutManager;

    //点击兴趣选项的数量
    private int mClickNumber;

    //学校名
    private String mCampus = "";

    //三种类型
    public static final int ITEM_TYPE_NORMAL = 0;
    /**
     * Type 1 goes only to position 0 and type 2 only to position 1, as getItemViewType shows.
     */
    public static final int ITEM_TYPE_SELECT_CAMPUS = 1;
    public static final int ITEM_TYPE_INTEREST_LABEL = 2;


    //点击接口
    private OnItemClickListener mOnItemClickListener;

    /**
     * onSelectCampusClick fires when the campus row is tapped; onItemClick fires only when an
     * unselected interest is tapped while six selections are already counted.
     */
    public interface OnItemClickListener {
        void onItemClick(InterestBean.DataBean.ResultBean bean);
        void onSelectCampusClick();
    }


    public InterestChooseAdapter(Context context, GridLayoutManager gridLayoutManager) {
        this.mContext = context;
        this.mGridLayoutManager = gridLayoutManager;
    }

    /*
    选择学校成功后调用此方法，通过notifyItemChanged第一项刷新学校界面
     */
    public void setCampus(String campus) {
        // An empty or null name still triggers the rebind, but SelectCampusViewHolder.setData then
        // leaves the row's text as it was.
        this.mCampus = campus;
        notifyItemChanged(0);
    }



    @Override
    public int getItemViewType(int position) {
        // Fixed positions choose the type, not the data: 0 gives the campus row, 1 the header, and
        // 2 onward an interest item.
        switch (position) {
            case 0:
                return ITEM_TYPE_SELECT_CAMPUS;
            case 1:
                return ITEM_TYPE_INTEREST_LABEL;
            default:
                return ITEM_TYPE_NORMAL;
        }
    }

    @Override
    public int getItemCount() {
        // Two header rows are always added: an empty list gives 2 and a list of 5 gives 7, so both
        // branches come to size + 2.
        return mList.isEmpty() ? 2 : mList.size() + 2;
    }

    /**
     * 类型具体说明
     * 1 选择学校布局     itemView.type =  1
     * 2 过渡自定义布局   itemView.type =  2
     * 3 选择兴趣标签      itemView.type =  0
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(mContext);

        switch (viewType) {
            case ITEM_TYPE_SELECT_CAMPUS:
                View vSelectCampusItem = inflater.inflate(R.layout.item_interest_top_campus, parent, false);
                return new SelectCampusViewHolder(vSelectCampusItem);

            case ITEM_TYPE_INTEREST_LABEL:
                View vTvInterestItem = inflater.inflate(R.layout.item_interest_top_interest, parent, false);
                return new TvInterestViewHolder(vTvInterestItem);

            case ITEM_TYPE_NORMAL:
            default:
                return new SelectInterestViewHolder(inflater.inflate(R.layout.item_interest_recycleview, parent, false));
        }

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof SelectCampusViewHolder) {
            SelectCampusViewHolder selectCampusViewHolder = (SelectCampusViewHolder) holder;
            selectCampusViewHolder.setData(mCampus);
            // The listener is set again on every bind and reads mOnItemClickListener only when
            // clicked, so a listener registered after binding still applies.
            selectCampusViewHolder.setListener();
            return;
        }


        if (holder instanceof SelectInterestViewHolder) {

            // Shift past the two header rows: position 2 reads mList[0] and position 6 reads
            // mList[4].
            InterestBean.DataBean.ResultBean resultBean = mList.get(position - 2);

            SelectInterestViewHolder viewHolder = (SelectInterestViewHolder) holder;
            // setData refreshes isSelect from the bean and the click handler reads it only when
            // tapped, so a recycled holder reflects the newly bound item's state.
            viewHolder.setListener(resultBean);
            viewHolder.setData(resultBean);
        }


    }

    /**
     * With no listener set, interest taps change nothing, because the whole toggle sits inside the
     * null check, and campus-row taps are ignored.
     */
    public void itemSetOnclick(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }



    //选择校区的ViewHolder
    class SelectCampusViewHolder extends RecyclerView.ViewHolder {

        RelativeLayout mRlSelectCampus;
        TextView mTvSelectCampus;

        private SelectCampusViewHolder(View itemView) {
            super(itemView);
            mRlSelectCampus = (RelativeLayout) itemView.findViewById(R.id.rl_choose_campus);
            mTvSelectCampus = (TextView) itemView.findViewById(R.id.et_campus);
        }

        public void setData (String campus){
            // An empty or null name leaves both the text and its color as the layout defines them.
            if (!TextUtils.isEmpty(campus)){
                mTvSelectCampus.setText(campus);
                mTvSelectCampus.setTextColor(ContextCompat.getColor(mContext,R.color.blackText66));
            }
        }

        private void setListener() {
            //点击选择学校时回调监听器
            mRlSelectCampus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onSelectCampusClick();
                    }
                }
            });
        }

    }

    //兴趣选项的ViewHolder
    class SelectInterestViewHolder extends RecyclerView.ViewHolder {

        /**
         * Mirrors bean.isSelected() for the bound item; clicks flip both together, so a later
         * rebind reads the same state.
         */
        boolean isSelect;
        ImageView mIvChoose;
        ImageView mIvBackground;
        TextView mTvInterest;

        private SelectInterestViewHolder(View itemView) {
            super(itemView);
            mIvChoose = (ImageView) itemView.findViewById(R.id.iv_item_choose);
            mIvBackground = (ImageView) itemView.findViewById(R.id.iv_item_bg);
            mTvInterest = (TextView) itemView.findViewById(R.id.tv_interest);
        }

        public void setData(InterestBean.DataBean.ResultBean bean) {
            mTvInterest.setText(bean.getTitle());
            isSelect = bean.isSelected();
            mIvChoose.setImageDrawable(ContextCompat.getDrawable(mContext, isSelect ? R.drawable.ic_item_select_blue : R.drawable.ic_item_select_white));

            // Images are cached on disk in all forms, show the placeholder while loading, and are
            // center-cropped into the background view.
            RequestOptions options = new RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.drawable.ic_please_hold_16_9)
                    .centerCrop();

            // Using the application context ties the image request to the app rather than to the
            // hosting screen.
            Glide.with(mContext.getApplicationContext())
                    .load(bean.getImgurl())
                    .apply(options)
                    .into(mIvBackground);

        }

        private void setListener(final InterestBean.DataBean.ResultBean bean) {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {


                        // Worked case: with 5 counted, tapping an unselected item selects it and
                        // the count becomes 6. From then on, only deselecting changes state, and
                        // tapping another unselected item calls onItemClick instead of selecting
                        // it.
                        if (mClickNumber < 6) {
                            /*
                            如果点击的时选中状态,则取消选中,刷新界面
                             */
                            if (isSelect) {

                                mIvChoose.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_item_select_white));
                                bean.setSelected(false);
                                isSelect = false;
                                mClickNumber--;
                                LogUtils.i("\u9009\u4e2d\u7684\u6570\u91cf" + mClickNumber, TAG);

                            /*
                            如果点击的时未选中状态,则刷新页面.选中为true;
                             */
                            } else {
                                mIvChoose.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_item_select_blue));
                                bean.setSelected(true);
                                isSelect = true;
                                mClickNumber++;
                            }


                        } else {

                            /*
                            当选中的项达到6个并点击的是选中项时,允许取消选中.
                             */
                            if (isSelect) {

                                mIvChoose.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_item_select_white));
                                bean.setSelected(false);
                                isSelect = false;
                                mClickNumber--;

                            /*
                            如果点击的是未选中项且已经选择到达6个,回调监听器
                             */
                            } else {
                                // The bean stays unselected here; how to answer the over-limit
                                // pick is left to the listener.
                                mOnItemClickListener.onItemClick(bean);
                            }

                        }

                    }

                }
            });


        }

    }

    /**
     * Holds the static header at position 1; it keeps no views, and onBindViewHolder binds nothing
     * to it.
     */
    private class TvInterestViewHolder extends RecyclerView.ViewHolder {

        private TvInterestViewHolder(View itemView) {
            super(itemView);

        }


    }


}
