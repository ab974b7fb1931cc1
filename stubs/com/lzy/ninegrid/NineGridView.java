/*
 * Stand-in for NineGridView (com.lzy.ninegrid): lays out up to nine images (one large, four as 2x2,
 * otherwise three per row), loads them through the static ImageLoader that MyApplication sets,
 * and hands taps to its NineGridViewClickAdapter.
 */
package com.lzy.ninegrid;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.lzy.ninegrid.preview.NineGridViewClickAdapter;

import java.util.List;

import uk.co.senab.photoview.PhotoView;

public class NineGridView extends ViewGroup {
    private static final int MAX_COUNT = 9;
    private static ImageLoader sImageLoader;
    private NineGridViewClickAdapter mAdapter;
    private final int mSpacing;
    private boolean mNeedLoad;

    public interface ImageLoader {
        void onDisplayImage(Context context, ImageView imageView, String url, int itemWidth, int itemHeight);

        void onDisplayImage(Context context, ImageView imageView, String url, int itemWidth, int itemHeight, int position);

        void onDisplayImage(Context context, PhotoView photoView, String url);

        void onDisplayImage(Context context, SubsamplingScaleImageView largeImageView, String url);

        Bitmap getCacheImage(String url);
    }

    public NineGridView(Context context) {
        this(context, null);
    }

    public NineGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mSpacing = (int) (3 * context.getResources().getDisplayMetrics().density);
    }

    public static void setImageLoader(ImageLoader loader) {
        sImageLoader = loader;
    }

    public static ImageLoader getImageLoader() {
        return sImageLoader;
    }

    public void setAdapter(NineGridViewClickAdapter adapter) {
        mAdapter = adapter;
        removeAllViews();
        List<ImageInfo> infos = adapter.getImageInfo();
        int count = Math.min(infos.size(), MAX_COUNT);
        for (int i = 0; i < count; i++) {
            final int index = i;
            ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setOnClickListener(v -> mAdapter.onImageItemClick(getContext(), index));
            addView(imageView);
        }
        mNeedLoad = true;
        requestLayout();
    }

    private int columns() {
        int count = getChildCount();
        return count == 1 ? 1 : count == 4 ? 2 : 3;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int count = getChildCount();
        int height = 0;
        if (count > 0) {
            int itemW = Math.max(0, (width - getPaddingLeft() - getPaddingRight() - 2 * mSpacing) / 3);
            int itemH = itemW;
            if (count == 1) {
                // 单张图按原始比例显示，宽最多为可用宽度的 2/3
                ImageInfo info = mAdapter.getImageInfo().get(0);
                itemW = itemW * 2;
                itemH = info.getImageViewWidth() > 0 ? itemW * info.getImageViewHeight() / info.getImageViewWidth() : itemW;
                itemH = Math.min(itemH, itemW * 2);
            }
            int rows = (count + columns() - 1) / columns();
            for (int i = 0; i < count; i++) {
                getChildAt(i).measure(MeasureSpec.makeMeasureSpec(itemW, MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(itemH, MeasureSpec.EXACTLY));
            }
            height = rows * itemH + (rows - 1) * mSpacing + getPaddingTop() + getPaddingBottom();
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int columns = columns();
        List<ImageInfo> infos = mAdapter == null ? null : mAdapter.getImageInfo();
        for (int i = 0; i < getChildCount(); i++) {
            ImageView child = (ImageView) getChildAt(i);
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            int left = getPaddingLeft() + (i % columns) * (w + mSpacing);
            int top = getPaddingTop() + (i / columns) * (h + mSpacing);
            child.layout(left, top, left + w, top + h);
            if (sImageLoader != null && mNeedLoad) {
                sImageLoader.onDisplayImage(getContext(), child, infos.get(i).getThumbnailUrl(), w, h);
            }
        }
        mNeedLoad = false;
    }
}
