/*
 * Topic detail screen for the topic id passed as the "tid" extra. init builds a two-tab pager of
 * ThemeMomentListCommonFragment instances, one per title in mTitles, links it to the sliding tab
 * strip, and sends pull-to-refresh and load-more from the shared SmartRefreshLayout to the visible
 * tab's fragment. It then asks ThemeDetailPresenter for the topic header. A successful response
 * fills the title and counters, loads the cover image with Glide and, on a worker thread, builds a
 * blurred bitmap that the main-thread handler puts into the cover view.
 */
package com.cydevan.tianshuaicampus.moments.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.flyco.tablayout.SlidingTabLayout;
import com.netease.nim.uikit.common.util.log.LogUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.cydevan.tianshuaicampus.R;
import com.cydevan.tianshuaicampus.adapter.MyPagerAdapter;
import com.cydevan.tianshuaicampus.beas.BaseActivity;
import com.cydevan.tianshuaicampus.moments.entity.ThemeDetailInfoBean;
import com.cydevan.tianshuaicampus.moments.presenter.ThemeDetailPresenter;
import com.cydevan.tianshuaicampus.moments.view.ThemeDetailViewImpl;
import com.cydevan.tianshuaicampus.utils.FastBlurUtil;
import com.cydevan.tianshuaicampus.utils.LogUtils;
import com.cydevan.tianshuaicampus.utils.SPUtils;

import java.util.ArrayList;

public class ThemeDetailActivity extends BaseActivity implements ThemeDetailViewImpl {


    @BindView(R.id.toolbar_ib_back)
    ImageButton mToolbarIbBack;
    @BindView(R.id.toolbar_tv_title)
    TextView mToolbarTvTitle;
    @BindView(R.id.toolbar_image_btn)
    ImageButton mToolbarImageBtn;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_comment_num)
    TextView mTvCommentNum;
    @BindView(R.id.tv_read_num)
    TextView mTvReadNum;
    @BindView(R.id.iv_theme_photo)
    ImageView mIvThemePhoto;
    @BindView(R.id.stl_tab_layout)
    SlidingTabLayout mStlTabLayout;
    @BindView(R.id.vp_fragment_container)
    ViewPager mVpFragmentContainer;
    @BindView(R.id.srl_refresh_layout)
    SmartRefreshLayout mSrlRefreshLayout;
    @BindView(R.id.iv_theme_photo_cover)
    ImageView mIvThemePhotoCover;
    @BindView(R.id.rl_theme_detail)
    RelativeLayout mRlThemeDetail;
    @BindView(R.id.appbar)
    AppBarLayout mAppbar;
    @BindView(R.id.cl_layout)
    CoordinatorLayout mClLayout;
    private static final String TAG = "ThemeDetailActivity";
    private String[] mTitles = {"热门", "实时"};
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    /**
     * Reassigned while the tabs are built; after the loop it holds the second, real-time fragment,
     * which the refresh listener uses for any page other than 0.
     */
    private ThemeMomentListCommonFragment fragmentLatest = new ThemeMomentListCommonFragment();

    private ThemeDetailPresenter mPresenter;
    private String mTid;
    private String mUid;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_theme_detail;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        mToolbarTvTitle.setText("话题详情");
        mToolbarImageBtn.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_black_edit));
        mUid = SPUtils.getUid(mContext);
        initIntentExtras();
        init();
        initRefreshLayout();
        initListener();
        initPresenter();
    }

    private void initListener() {
        mToolbarIbBack.setOnClickListener(view -> {
            finish();
        });
    }

    public static void start(Context context, String tid) {
        Intent starter = new Intent(context, ThemeDetailActivity.class);
        starter.putExtra("tid", tid);
        context.startActivity(starter);
    }

    private void initIntentExtras() {
        Intent intent = getIntent();
        mTid = intent.getStringExtra("tid");
    }

    private void initPresenter() {
        mPresenter = new ThemeDetailPresenter(this);
        mPresenter.getThemeDetail(mUid, mTid);
    }

    protected void init() {


        // Tab index 0 gets list type "0" and index 1 gets "1", and the refresh listener passes the
        // same strings again, so both places must change together. mFragments is filled in the
        // same order as mTitles.
        for (int i = 0; i < mTitles.length; i++) {

            switch (i) {
                case 0:
                    fragmentLatest = ThemeMomentListCommonFragment.newInstance(mTitles[i], mTid, "0");
                    mFragments.add(fragmentLatest);
                    break;
                case 1:
                    fragmentLatest = ThemeMomentListCommonFragment.newInstance(mTitles[i], mTid, "1");
                    mFragments.add(fragmentLatest);
                    break;
            }
        }

        //创建适配器，并且设置给ViewPager
        MyPagerAdapter mAdapter = new MyPagerAdapter(getSupportFragmentManager(), mFragments, mTitles);
        mVpFragmentContainer.setAdapter(mAdapter);

        // With only two pages, a limit of 3 keeps both fragments alive, so neither is torn down
        // when switching tabs.
        mVpFragmentContainer.setOffscreenPageLimit(3);
        mStlTabLayout.setViewPager(mVpFragmentContainer, mTitles);


    }

    //初始化刷新和加载监听事件
    private void initRefreshLayout() {
        //刷新/加载监听事件
        mSrlRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The second upData argument is 1 for load-more and 0 for refresh. mFragments
                // holds plain Fragment, hence the cast. The layout is handed over because this
                // listener never finishes the refresh or load itself.
                if (mVpFragmentContainer.getCurrentItem() == 0)
                    ((ThemeMomentListCommonFragment) mFragments.get(0)).upData("0", 1, mSrlRefreshLayout);
                else {
                    fragmentLatest.upData("1", 1, mSrlRefreshLayout);
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                if (mVpFragmentContainer.getCurrentItem() == 0)
                    ((ThemeMomentListCommonFragment) mFragments.get(0)).upData("0", 0, mSrlRefreshLayout);
                else {
                    fragmentLatest.upData("1", 0, mSrlRefreshLayout);
                }

            }
        });
    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void showProgress() {

    }

    @Override
    public void onRequestSuccess(ThemeDetailInfoBean themeDetailInfoBean) {
        // Any code other than 200 is only shown and logged; the header views keep their layout
        // defaults.
        if (themeDetailInfoBean.getCode() != 200) {
            showShortText("错误码：" + themeDetailInfoBean.getCode());
            LogUtil.i(TAG, "错误码:" + themeDetailInfoBean.getCode());
        } else {
            ThemeDetailInfoBean.DataBean data = themeDetailInfoBean.getData();
            // The title is wrapped as a hashtag, so a topic titled Exams shows as #Exams#.
            mTvTitle.setText("#" + data.getTitle() + "#");
            mTvCommentNum.setText("评论" + String.valueOf(data.getCount()));
            mTvReadNum.setText("阅读" + data.getReadNum());
            RequestOptions requestOptions = new RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.drawable.ic_please_hold_16_9)
                    //图片加载出来前显示的图片
                    .centerCrop();
            // Using the application context ties this request to the app, not to this activity's
            // lifecycle.
            Glide.with(mContext.getApplicationContext())
                    .load(data.getImgurl())
                    .apply(requestOptions)
                    .into(mIvThemePhoto);
            blurImage(data.getImgurl());

        }
    }

    void blurImage(final String url) {
        new Thread() {
            @Override
            public void run() {
                // This runs off the main thread and cannot touch views, so the bitmap is wrapped
                // in a Message with what = 1 and posted to handler, which applies it on the main
                // thread.
                Bitmap bmp = FastBlurUtil.GetUrlBitmap(url, 5);
                Message msg = new Message();
                msg.what = 1;
                msg.obj = bmp;
                handler.sendMessage(msg);
            }
        }.start();

    }

    /**
     * Created with the no-argument constructor while the activity is constructed on the main
     * thread, so it uses the main looper and handleMessage may set images on views.
     */
    Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            // The shown code sends only what == 1, from blurImage; a null bitmap would clear the
            // cover image.
            if (msg.what == 1) {
                mIvThemePhotoCover.setScaleType(ImageView.ScaleType.CENTER_CROP);
                Bitmap blurBitmap = (Bitmap) msg.obj;
                mIvThemePhotoCover.setImageBitmap(blurBitmap);
            }
            super.handleMessage(msg);
        }
    };

    @Override
    public void onRequestFailed(Throwable throwable) {
        showShortText("请求异常");
        LogUtils.e(throwable, throwable.getMessage(), TAG);
    }
}
