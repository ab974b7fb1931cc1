/*
 * Lists the user's groups as rows with a group avatar and name. There is one view type, so
 * onCreateViewHolder always builds the same layout and onBindViewHolder fills each holder from the
 * bean at its position. Taps on a row are forwarded with that row's bean to the listener set
 * through setListener.
 */
package com.cydevan.tianshuaicampus.im.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.cydevan.tianshuaicampus.R;
import com.cydevan.tianshuaicampus.beas.BaseRecyclerViewAdapter;
import com.cydevan.tianshuaicampus.im.entity.MyTeamBean;

/**
 * description 我的群组Adapter
 *
 */
public class MyTeamAdapter extends BaseRecyclerViewAdapter<MyTeamBean.DataBean.ResultBean> {

    private Context mContext;

    /**
     * Null until setListener is called; rows tapped while it is null do nothing. It is read on
     * each tap, so it can be set after binding.
     */
    private OnItemClickListener mListener;

    public MyTeamAdapter(Context context) {
        this.mContext = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The viewType argument is ignored because every row uses the item_my_team layout.
        View convertView = getConvertView(mContext, R.layout.item_my_team, parent);
        return new MyTeamViewHolder(convertView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        MyTeamBean.DataBean.ResultBean bean = mList.get(position);
        if (holder instanceof MyTeamViewHolder) {
            MyTeamViewHolder myTeamViewHolder = (MyTeamViewHolder) holder;
            myTeamViewHolder.setData(bean);
            myTeamViewHolder.setListener(bean);
        }
    }

    public class MyTeamViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_team_avatar)
        QMUIRadiusImageView mTeamAvatar;
        @BindView(R.id.tv_team_name)
        TextView mTvTeamName;

        private MyTeamViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void setData(MyTeamBean.DataBean.ResultBean bean) {
            RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)
                    .centerCrop().placeholder(R.drawable.default_avatar);
            // Uses the application context so the load follows the application's lifecycle; the
            // default avatar shows while the group head URL loads.
            Glide.with(mContext.getApplicationContext()).load(bean.getGroupHead()).apply(options).into(mTeamAvatar);
            mTvTeamName.setText(bean.getGroupName());
        }

        public void setListener(MyTeamBean.DataBean.ResultBean bean) {
            // The bean is captured at bind time; rebinding a recycled holder replaces this
            // listener with one for the new bean.
            itemView.setOnClickListener(view -> {
                if (mListener != null) {
                    mListener.onItemClick(bean);
                }
            });
        }
    }

    public void setListener(OnItemClickListener listener) {
        this.mListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(MyTeamBean.DataBean.ResultBean resultBean);
    }
}
