/*
 * Stand-in for BGABanner (cn.bingoogolapple.bgabanner): a ViewPager of ImageViews, one per model
 * (filled by the Adapter) or per drawable resource, with item clicks to the Delegate and optional
 * autoplay. As a guide banner it shows the enter view on the last page and the skip view on the
 * others; both call the GuideDelegate.
 */
package cn.bingoogolapple.bgabanner;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "rawtypes"})
public class BGABanner extends FrameLayout {
    private static final long AUTO_PLAY_INTERVAL = 3000;
    private final ViewPager mViewPager;
    private final List<ImageView> mViews = new ArrayList<>();
    private List<?> mModels = new ArrayList<>();
    private Adapter mAdapter;
    private Delegate mDelegate;
    // Starts false, so autoplay stays off until setAutoPlayAble(true) is called, whereas the
    // library's BGABanner autoplays by default.
    private boolean mAutoPlayAble;
    private View mEnterView;
    private View mSkipView;
    private final Runnable mAutoPlayTask = new Runnable() {
        @Override
        public void run() {
            if (mViews.size() > 1) {
                // After the last page this jumps straight back to page 0, while the library's
                // banner loops on without a visible jump by giving its pager a very large page
                // count.
                mViewPager.setCurrentItem((mViewPager.getCurrentItem() + 1) % mViews.size());
            }
            postDelayed(this, AUTO_PLAY_INTERVAL);
        }
    };

    public interface Adapter<V extends View, M> {
        void fillBannerItem(BGABanner banner, V itemView, M model, int position);
    }

    public interface Delegate<V extends View, M> {
        void onBannerItemClick(BGABanner banner, V itemView, M model, int position);
    }

    public interface GuideDelegate {
        void onClickEnterOrSkip();
    }

    public BGABanner(Context context) {
        this(context, null);
    }

    public BGABanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        mViewPager = new ViewPager(context);
        mViewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return mViews.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                container.addView(mViews.get(position));
                return mViews.get(position);
            }

            @Override
            public int getItemPosition(Object object) {
                return POSITION_NONE;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateGuideViews();
            }
        });
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setAdapter(Adapter adapter) {
        mAdapter = adapter;
    }

    public void setDelegate(Delegate delegate) {
        mDelegate = delegate;
    }

    /** tips 不显示 */
    public void setData(List<?> models, List<String> tips) {
        mModels = models == null ? new ArrayList<>() : models;
        mViews.clear();
        for (int i = 0; i < mModels.size(); i++) {
            ImageView view = newItemView(i);
            if (mAdapter != null) {
                mAdapter.fillBannerItem(this, view, mModels.get(i), i);
            }
        }
        notifyDataChanged();
    }

    /** 本地图片资源，引导页用 */
    public void setData(int... drawableResIds) {
        mModels = new ArrayList<>();
        mViews.clear();
        for (int i = 0; i < drawableResIds.length; i++) {
            newItemView(i).setImageResource(drawableResIds[i]);
        }
        notifyDataChanged();
    }

    private ImageView newItemView(final int position) {
        final ImageView view = new ImageView(getContext());
        view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        view.setOnClickListener(v -> {
            if (mDelegate != null) {
                mDelegate.onBannerItemClick(this, view, position < mModels.size() ? mModels.get(position) : null, position);
            }
        });
        mViews.add(view);
        return view;
    }

    private void notifyDataChanged() {
        mViewPager.getAdapter().notifyDataSetChanged();
        mViewPager.setCurrentItem(0, false);
        updateGuideViews();
    }

    public void setAutoPlayAble(boolean autoPlayAble) {
        mAutoPlayAble = autoPlayAble;
        removeCallbacks(mAutoPlayTask);
        if (mAutoPlayAble) {
            postDelayed(mAutoPlayTask, AUTO_PLAY_INTERVAL);
        }
    }

    /** 进入/跳过按钮在宿主布局里，按 id 从根布局找 */
    public void setEnterSkipViewIdAndDelegate(int enterViewId, int skipViewId, final GuideDelegate delegate) {
        View root = getRootView();
        mEnterView = enterViewId == 0 ? null : root.findViewById(enterViewId);
        mSkipView = skipViewId == 0 ? null : root.findViewById(skipViewId);
        BGAOnNoDoubleClickListener click = new BGAOnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if (delegate != null) {
                    delegate.onClickEnterOrSkip();
                }
            }
        };
        if (mEnterView != null) {
            mEnterView.setOnClickListener(click);
        }
        if (mSkipView != null) {
            mSkipView.setOnClickListener(click);
        }
        updateGuideViews();
    }

    private void updateGuideViews() {
        boolean last = mViews.isEmpty() || mViewPager.getCurrentItem() == mViews.size() - 1;
        if (mEnterView != null) {
            mEnterView.setVisibility(last ? VISIBLE : GONE);
        }
        if (mSkipView != null) {
            mSkipView.setVisibility(last ? GONE : VISIBLE);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        setAutoPlayAble(mAutoPlayAble);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(mAutoPlayTask);
        super.onDetachedFromWindow();
    }
}
