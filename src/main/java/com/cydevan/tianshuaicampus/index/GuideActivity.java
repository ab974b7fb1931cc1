package com.cydevan.tianshuaicampus.index;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import butterknife.BindView;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.cydevan.tianshuaicampus.R;
import com.cydevan.tianshuaicampus.beas.BaseActivity;
import com.cydevan.tianshuaicampus.utils.SPUtils;

/**
 * 首次启动的引导页: pages for 发现, 校园圈 and 消息 over a blue background. 跳过 or, on the last
 * page, 立即体验 ends the guide for good (SP "firstBoot" false) and opens MainActivity.
 */
public class GuideActivity extends BaseActivity {

    @BindView(R.id.banner_guide_background)
    BGABanner mBackgroundBanner;
    @BindView(R.id.banner_guide_foreground)
    BGABanner mForegroundBanner;

    public static void start(Context context) {
        context.startActivity(new Intent(context, GuideActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_guide;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        mBackgroundBanner.setData(R.color.blueMain339EF0);
        mForegroundBanner.setData(R.drawable.ic_discovery_selected, R.drawable.ic_moments_selected,
                R.drawable.ic_im_selected);
        // The enter and skip views live in this activity's layout; the banner shows 立即体验 on the
        // last page and 跳过 on the others.
        mForegroundBanner.setEnterSkipViewIdAndDelegate(R.id.btn_guide_enter, R.id.tv_guide_skip, () -> {
            SPUtils.put(mContext, "firstBoot", false);
            MainActivity.start(mContext);
            finish();
        });
    }
}
