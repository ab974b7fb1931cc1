/*
 * Lays out the feedback form's photo picker as up to four square tiles: each path string in mList
 * is a photo tile with a delete badge, and while fewer than four are chosen one extra tile with
 * the add icon is appended. getItemCount decides how many tiles exist. onBindViewHolder sizes each
 * tile from the screen width, loads the photo or shows the add icon, and sends image and delete
 * clicks to the host's OnItemClickListener with the tile's current adapter position.
 */
package com.cydevan.tianshuaicampus.mine.adapter;

import android.content.Context;
import android.graphics.Point;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.cydevan.tianshuaicampus.R;
import com.cydevan.tianshuaicampus.beas.BaseRecyclerViewAdapter;

/**
 * 添加反馈的图片
 */
public class OpinionFeedbackSelectPhotoAdapter extends BaseRecyclerViewAdapter<String> {

    /**
     * Called without a null check, so it must be set before any tile can be clicked.
     */
    private OnItemClickListener mOnItemClickListener;//图片点击与删除监听器

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        //删除图片回调
        void onImageDeleteClickListener(View imageView, int position);

        //选择图片回调
        void onImageClickListener(View imageView, int position);
    }

    private Context mContext;

    public OpinionFeedbackSelectPhotoAdapter(Context context) {
        this.mContext = context;
    }


    @Override
    public int getItemCount() {
        // Fewer than four photos give one extra item for the add tile, so 2 photos give 3 items;
        // exactly four photos give four items and no add tile.
        return mList != null && mList.size() < 4 ? mList.size() + 1 : mList != null && mList.size() == 4 ? mList.size() : 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Inflating against the parent without attaching gives the item layout params, which
        // onBindViewHolder then resizes.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_recycleview_select_photo_four, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof ViewHolder) {
            WindowManager windowManager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
            Display defaultDisplay = null;
            if (windowManager != null) {
                defaultDisplay = windowManager.getDefaultDisplay();
            }
            Point screenSizePoint = new Point();
            if (defaultDisplay != null) {
                defaultDisplay.getSize(screenSizePoint);
            }

            // The tile side is a quarter of the screen width less 80 pixels, so a width of 1080
            // gives 1080 / 4 - 60 - 20 = 190 pixels; equal width and height keep the tiles square.
            int widthPixels = screenSizePoint.x / 4 - 60 - 20;
            int heightPixels = screenSizePoint.x / 4 - 60 - 20;


            ViewHolder viewHolder = (ViewHolder) holder;

            ViewGroup.LayoutParams layoutParams = viewHolder.itemView.getLayoutParams();
            layoutParams.width = widthPixels;
            layoutParams.height = heightPixels;

            // The tile at index mList.size() is the add tile, which has no photo to delete.
            if (mList.size() < 4 && position == mList.size()) {

                viewHolder.mDelete.setVisibility(View.GONE);
            } else {

                viewHolder.mDelete.setVisibility(View.VISIBLE);
            }
            viewHolder.itemView.setLayoutParams(layoutParams);
            viewHolder.mImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition is read at click time, so after insertions or removals
                    // the host gets the tile's current index rather than the one it was bound at.
                    mOnItemClickListener.onImageClickListener(v, holder.getAdapterPosition());
                }
            });


            viewHolder.mDelete.setOnClickListener(v -> mOnItemClickListener.onImageDeleteClickListener(v, holder.getAdapterPosition()));

            // Photo tiles load their path string and fall back to the default photo when it is
            // empty; the four-photo branch does the same for every tile.
            if (mList.size() < 4 && position != mList.size()) {

                RequestOptions options = new RequestOptions()//请求选择参数
                        .diskCacheStrategy(DiskCacheStrategy.ALL)//缓存全尺寸的图片
                        .placeholder(R.drawable.default_photo)
                        .centerCrop();//裁剪图片尺寸

                Glide.with(mContext.getApplicationContext())
                        .load(TextUtils.isEmpty(mList.get(position)) ? R.drawable.default_photo : mList.get(position))
                        .apply(options)
                        .into(viewHolder.mImage);


            } else if (mList.size() == 4) {

                RequestOptions options = new RequestOptions()//请求选择参数
                        .diskCacheStrategy(DiskCacheStrategy.ALL)//缓存全尺寸的图片
                        .placeholder(R.drawable.default_photo)
                        .centerCrop();//裁剪图片尺寸

                Glide.with(mContext.getApplicationContext())
                        .load(TextUtils.isEmpty(mList.get(position)) ? R.drawable.default_photo : mList.get(position))
                        .apply(options)
                        .into(viewHolder.mImage);

            } else if (mList.size() < 4 && position == mList.size()) {

                // Clearing the request first keeps an earlier photo load from a recycled tile from
                // landing on the add tile.
                Glide.with(mContext.getApplicationContext()).clear(viewHolder.mImage);
                viewHolder.mImage.setImageDrawable(null);
                viewHolder.mImage.setBackground(ContextCompat.getDrawable(mContext, R.drawable.ic_add_photo_campus));
            }

        }
    }


    /**
     * The fields are package-private so the binding class can assign them.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_image)
        ImageView mImage;
        @BindView(R.id.iv_delete)
        ImageView mDelete;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }


}
