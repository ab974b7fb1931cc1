/*
 * Backs a photo picker grid of at most nine cells: mList holds the selected image paths or URLs,
 * and while fewer than nine are chosen an extra add cell follows the last photo. Each cell is
 * sized to about a third of the screen width, shows its image through Glide with a delete icon,
 * and reports image and delete taps through OnItemClickListener with the cell's current adapter
 * position.
 */
package com.cydevan.tianshuaicampus.moments.adapter;

import android.content.Context;
import android.graphics.Point;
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
 * 九宫格选择图片适配器
 */
public class SelectPhotoNineAdapter extends BaseRecyclerViewAdapter<String> {

	private Context mContext;
	private OnItemClickListener mOnItemClickListener;

	public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
		mOnItemClickListener = onItemClickListener;
	}

	public SelectPhotoNineAdapter(Context context) {
		mContext = context;
	}

	@Override
	public int getItemCount() {
		// Fewer than nine photos adds the trailing add cell, e.g. 4 photos give 5 cells; exactly
		// nine gives no add cell; a null list still shows the single add cell.
		if (mList!=null&&mList.size() < 9){
			return mList.size() + 1 ;
		}else if(mList!=null&&mList.size() == 9){
			return mList.size();
		}
		return 1;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		LayoutInflater inflater = LayoutInflater.from(mContext);
		View view = inflater.inflate(R.layout.item_recycleview_select_photo_nine, parent, false);
		return new ViewHolder(view);
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		if (holder instanceof ViewHolder){
			WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
			Display display = null;
			if (wm != null) {
				display = wm.getDefaultDisplay();
			}
			Point point = new Point();
			if (display!=null){
				display.getSize(point);
			}
			// Cell side in pixels is a third of the display width minus 65; on a 1080-pixel-wide
			// screen that is 360 - 45 - 20 = 295.
			int size = point.x / 3 - 45 - 20;
			ViewHolder viewHolder = (ViewHolder) holder;
			ViewGroup.LayoutParams layoutParams = viewHolder.mImage.getLayoutParams();
			layoutParams.width = size;
			layoutParams.height = size;
			// The add cell is the index equal to mList.size() and only exists below nine photos;
			// it has no delete icon.
			if (mList.size() < 9 && position == mList.size()) {
				viewHolder.mDelete.setVisibility(View.GONE);
			} else {
				viewHolder.mDelete.setVisibility(View.VISIBLE);
			}
			viewHolder.mImage.setLayoutParams(layoutParams);
			viewHolder.mImage.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// getAdapterPosition is read at tap time, so the reported index follows
					// insertions and removals made since binding.
					mOnItemClickListener.onImageClickListener(v,holder.getAdapterPosition());
				}
			});
			viewHolder.mDelete.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					mOnItemClickListener.onImageDeleteClickListener(v,holder.getAdapterPosition());
				}
			});
			// Photo cells load their path, or the default photo when the entry is empty, scaled
			// and center-cropped to the cell size.
			if (mList.size() < 9 && position != mList.size()) {
				RequestOptions options = new RequestOptions()
						.diskCacheStrategy(DiskCacheStrategy.ALL)
						.placeholder(R.drawable.default_photo)
						.centerCrop()
						.override(size, size);
				Glide.with(mContext.getApplicationContext())
						.load(TextUtils.isEmpty(mList.get(position)) ? R.drawable.default_photo : mList.get(position))
						.apply(options)
						.into(viewHolder.mImage);
			} else if (mList.size() == 9) {
				RequestOptions options = new RequestOptions()
						.diskCacheStrategy(DiskCacheStrategy.ALL)
						.placeholder(R.drawable.default_photo)
						.centerCrop()
						.override(size, size);
				Glide.with(mContext.getApplicationContext())
						.load(TextUtils.isEmpty(mList.get(position)) ? R.drawable.default_photo : mList.get(position))
						.apply(options)
						.into(viewHolder.mImage);
			} else if (mList.size() < 9 && position == mList.size()) {
				// The add cell shows the add icon instead of a loaded image.
				viewHolder.mImage.setImageResource(R.drawable.ic_add_photo_campus);
			}
		}
	}

	public interface OnItemClickListener{
		void onImageClickListener(View v,int position);
		void onImageDeleteClickListener(View v,int position);
	}
	@SuppressWarnings("ALL")
	class ViewHolder extends RecyclerView.ViewHolder {
		@BindView(R.id.iv_delete)
		ImageView mDelete;
		@BindView(R.id.iv_image)
		ImageView mImage;
		ViewHolder(View view) {
			super(view);
			ButterKnife.bind(this, view);
		}
	}
}
