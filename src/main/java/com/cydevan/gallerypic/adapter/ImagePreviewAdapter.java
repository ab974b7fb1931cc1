/*
 * Supplies the preview pager with one page per image path, choosing a subsampling viewer for very
 * tall images and a zoomable PhotoView for the rest. Each page's image is loaded through
 * NineGridView's image loader, and taps on either viewer go to the single OnCallBack set by
 * setOnPhotoClickListener. The pager reports its current page through setPrimaryItem, which
 * getPrimaryItem and getPrimaryImageView read back.
 */
package com.cydevan.gallerypic.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.lzy.ninegrid.NineGridView;
import com.yancy.gallerypick.R;

import java.util.List;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

public class ImagePreviewAdapter extends PagerAdapter {
    private Context context;
    /**
     * Held as given; getCount reads its current size.
     */
    private List<String> imageUrls;
    private View currentView;
    /**
     * Must be set before the first tap, since both tap handlers call it directly.
     */
    private OnCallBack onCallBack;

    public interface OnCallBack {
        void OnPhotoClick();
    }

    public ImagePreviewAdapter(Context context, List<String> imageUrls) {
        this.context = context;
        this.imageUrls = imageUrls;
    }

    @Override
    public int getCount() {
        return imageUrls.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        String imageUrl = imageUrls.get(position);
        BitmapFactory.Options options = new BitmapFactory.Options();
        // This first pass fills only outWidth and outHeight, without allocating pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imageUrl, options);
        //设置缩放系数
        options.inSampleSize = 1;
        options.inJustDecodeBounds = false;
        Bitmap bm=BitmapFactory.decodeFile(imageUrl, options);
        // Dimensions come from the options filled by the decodes above; the bitmap itself is only
        // recycled.
        int bmWidth = options.outWidth;
        int bmHeight = options.outHeight;
        if (bm != null) {
            bm.recycle();
        }
        // Integer division: 1000 by 6000 gives 6, a long picture; 3000 by 5500 gives 1, shown in
        // PhotoView.
        boolean isLongPic = bmHeight > 5000 && bmHeight/bmWidth >= 2;
        View view;
        if (isLongPic) {
            view = LayoutInflater.from(context).inflate(R.layout.gallery_pick_item_subsampling_scale_image_view, container, false);
            SubsamplingScaleImageView imageView = view.findViewById(R.id.pv);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onCallBack.OnPhotoClick();
                }
            });
            NineGridView.getImageLoader().onDisplayImage(view.getContext(), imageView, imageUrl);
        } else {
            view = LayoutInflater.from(context).inflate(R.layout.item_photo_view, container, false);
            PhotoView imageView = (PhotoView)view.findViewById(R.id.pv);
            imageView.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
                @Override
                public void onPhotoTap(View view, float v, float v1) {
                    onCallBack.OnPhotoClick();
                }
            });
            NineGridView.getImageLoader().onDisplayImage(view.getContext(), imageView, imageUrl);
        }
        // The returned view is also the page key, matched by isViewFromObject.
        container.addView(view);
        return view;
    }

    @Override
    public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        super.setPrimaryItem(container, position, object);
        // Records the page the pager treats as current.
        currentView = (View)object;
    }

    public View getPrimaryItem() {
        return currentView;
    }

    public ImageView getPrimaryImageView() {
        // Looks up the view with id pv inside the current page.
        return (ImageView)currentView.findViewById(R.id.pv);
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Removes the view that instantiateItem added and returned.
        container.removeView((View)object);
    }

    public void setOnPhotoClickListener(OnCallBack callBack) {
        onCallBack = callBack;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // Identity check, since instantiateItem returns the page view itself as its key.
        return view == object;
    }
}
