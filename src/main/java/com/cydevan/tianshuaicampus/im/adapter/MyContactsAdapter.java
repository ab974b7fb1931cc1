/*
 * Shows a contacts list that mixes three kinds of rows: a team entry, contact rows with avatar and
 * name, and letter header rows. Each bean's type value becomes the view type, onCreateViewHolder
 * maps that value to a layout and holder class, and onBindViewHolder dispatches on the holder
 * class to fill it. The holders are inner classes so they can read the adapter's context for image
 * loading and the one click listener set through setListener; taps go to onMyTeamClick or
 * onPersonClick.
 */
package com.cydevan.tianshuaicampus.im.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.cydevan.tianshuaicampus.R;
import com.cydevan.tianshuaicampus.beas.BaseRecyclerViewAdapter;
import com.cydevan.tianshuaicampus.im.entity.MyContactsBean;

/**
 * description 我的联系人Adapter
 *
 */
public class MyContactsAdapter extends BaseRecyclerViewAdapter<MyContactsBean> {

    /**
     * Its application context is used for Glide requests, so loads are tied to the application
     * rather than a screen.
     */
    private Context mContext;
    /**
     * Read at tap time, not at bind time, so a listener set after rows are shown still receives
     * taps; while null, taps are ignored.
     */
    private OnClickListener mListener;

    public MyContactsAdapter(Context context) {
        this.mContext = context;
    }


    @Override
    public int getItemViewType(int position) {
        // The bean's type must be non-null; its value becomes the view type, e.g. 2 yields a
        // letter header row.
        return mList.get(position).getType().getValue();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View convertView;

        // Values other than 0, 1 and 2 fall back to the contact layout, so an unknown type still
        // renders as a person.
        switch (viewType) {
            case 0:
                convertView = getConvertView(mContext, R.layout.item_my_teams, parent);
                return new MyTeamViewHolder(convertView);
            case 1:
                convertView = getConvertView(mContext, R.layout.item_my_contact, parent);
                return new MyContactsViewHolder(convertView);
            case 2:
                convertView = getConvertView(mContext, R.layout.item_first_letter, parent);
                return new FirstLetterViewHolder(convertView);
            default:
                convertView = getConvertView(mContext, R.layout.item_my_contact, parent);
                return new MyContactsViewHolder(convertView);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        MyContactsBean bean = mList.get(position);
        // Dispatching on the holder class instead of the view type means a contact holder made by
        // the default case is still bound as a contact.
        if (holder instanceof MyTeamViewHolder) {
            MyTeamViewHolder myTeamViewHolder = (MyTeamViewHolder) holder;
            myTeamViewHolder.setData(bean);
            myTeamViewHolder.setListener();
        } else if (holder instanceof FirstLetterViewHolder) {
            FirstLetterViewHolder firstLetterViewHolder = (FirstLetterViewHolder) holder;
            firstLetterViewHolder.setData(bean);
        } else if (holder instanceof MyContactsViewHolder) {
            MyContactsViewHolder myContactsViewHolder = (MyContactsViewHolder) holder;
            myContactsViewHolder.setData(bean);
            // A new click listener is set on every bind, replacing the one a recycled holder had
            // for its previous bean.
            myContactsViewHolder.setListener(bean);
        }
    }

    public class MyTeamViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_label_name)
        TextView mTvLabelName;
        @BindView(R.id.iv_my_team_icon)
        ImageView mIvTeamIcon;

        private MyTeamViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void setData(MyContactsBean bean) {
            mTvLabelName.setText(bean.getName());
            // The icon is a fixed drawable; only the label comes from the bean.
            mIvTeamIcon.setImageResource(R.drawable.ic_team);
        }

        public void setListener() {
            itemView.setOnClickListener(view -> {
                if (mListener != null) {
                    mListener.onMyTeamClick();
                }
            });
        }
    }

    public class MyContactsViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_user_avatar)
        QMUIRadiusImageView mIvUserAvatar;
        @BindView(R.id.tv_username)
        TextView mTvUsername;

        private MyContactsViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void setData(MyContactsBean bean) {
            // Caches both source and resized images on disk, crops to fill the view, and shows the
            // default avatar until the URL loads.
            RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.drawable.default_avatar).centerCrop();
            Glide.with(mContext.getApplicationContext()).load(bean.getAvatar()).apply(options).into(mIvUserAvatar);
            mTvUsername.setText(bean.getName());
        }

        public void setListener(MyContactsBean bean) {
            itemView.setOnClickListener(view -> {
                if (mListener != null) {
                    mListener.onPersonClick(bean);
                }
            });
        }
    }

    public class FirstLetterViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_first_letter)
        TextView mTvFirstLetter;

        private FirstLetterViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void setData(MyContactsBean bean) {
            // Header rows carry their letter in the bean's name field.
            mTvFirstLetter.setText(bean.getName());
        }
    }

    public interface OnClickListener {
        void onMyTeamClick();

        void onPersonClick(MyContactsBean bean);
    }

    public void setListener(OnClickListener listener) {
        this.mListener = listener;
    }
}
