/*
 * Shows group members as avatar-only RecyclerView rows, reading each GroupMemberChoiceBean from
 * the inherited mList. A tap on a row reports the row's current adapter position and its bean.
 * Because the click handler calls the listener without a null check, setListener must run before
 * any row is tapped.
 */
package com.cydevan.tianshuaicampus.im.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.cydevan.tianshuaicampus.R;
import com.cydevan.tianshuaicampus.beas.BaseRecyclerViewAdapter;
import com.cydevan.tianshuaicampus.im.entity.GroupMemberChoiceBean;

public class GroupMemberChoiceAdapter extends BaseRecyclerViewAdapter<GroupMemberChoiceBean>{

    /**
     * Used for inflation and to reach the application context for Glide, so it must be non-null
     * from construction on.
     */
    private Context mContext;


    public GroupMemberChoiceAdapter(Context context){
        mContext = context;
    }

    private OnItemClickListener mListener;

    public void setListener(OnItemClickListener listener) {
        mListener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_group_member_choice, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewHolder){
            // Shows the default avatar while loading and decodes each image at 300x300,
            // center-cropped, with all forms cached on disk.
            RequestOptions requestOptions = new RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.drawable.default_avatar)
                    .centerCrop()
                    .override(300, 300);

            GroupMemberChoiceBean bean = mList.get(position);

            String avatar = bean.getAvatar();
            // An empty or null avatar URL loads the default drawable directly.
            RequestBuilder<Drawable> builder = Glide
                    .with(mContext.getApplicationContext())
                    .load(TextUtils.isEmpty(avatar) ? R.drawable.default_avatar : avatar)
                    .apply(requestOptions);
            builder.into(((ViewHolder)holder).mIvMemberAvatar);

            ((ViewHolder) holder).mItem.setOnClickListener(v -> mListener.onItemClickListener(holder.getAdapterPosition(),bean));
        }
    }

    public interface OnItemClickListener {
        void onItemClickListener(int position, GroupMemberChoiceBean bean);
    }

     class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.member_avatar)
        ImageView mIvMemberAvatar;
        /**
         * The row's root view, which receives the tap.
         */
        private View mItem;

         ViewHolder(View item) {
            super(item);
            mItem = item;
            // Fills mIvMemberAvatar through the matching ViewBinding class, so a missing id fails
            // when the holder is created.
            ButterKnife.bind(this, item);
        }
    }
}
