/*
 * Full-screen, title-less pager of web images: the intent supplies the whole URL list under
 * imageUrlAll and the starting URL under imageUrl. initData builds an ImageBrowserAdapter over the
 * list, opens the pager at the starting URL's index and keeps the n/size counter in tvPager in
 * step through onPageSelected.
 */
package com.cydevan.tianshuaicampus.index.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lzy.ninegrid.preview.HackyViewPager;
import com.cydevan.tianshuaicampus.R;
import com.cydevan.tianshuaicampus.index.adapter.ImageBrowserAdapter;

import java.util.ArrayList;

public class ShowImageFromWebActivity extends Activity {
        private Context context;
        @BindView(R.id.viewPager)
        HackyViewPager viewPager;
        @BindView(R.id.tv_pager)
        TextView tvPager;

        /**
         * 当前位置
         */
        private int currentIndex;

        private ArrayList<String> imgUrls;//所有图片路径

        private ImageBrowserAdapter mAdapter;

        private String url;//当前图片路径

        @Override
        protected void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // Window features must be requested before setContentView, and ButterKnife.bind must
            // follow it so the views exist when initData runs.
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
            setContentView(R.layout.activity_show_image_from_web);
            context = this;
            ButterKnife.bind(this);
            initData();
        }

        private void initData() {
            imgUrls = getIntent().getStringArrayListExtra("imageUrlAll");
            url = getIntent().getStringExtra("imageUrl");
            // indexOf returns -1 for a URL not in the list, which makes the counter read 0/size
            // until a page is selected.
            int currentPosition = imgUrls.indexOf(url);
            mAdapter=new ImageBrowserAdapter(this,imgUrls);//初始化适配器

            viewPager.setAdapter(mAdapter);

            final  int size=imgUrls.size();
            // The counter only appears for two or more images; for example, starting on index 2 of
            // 5 shows 3/5.
            if(size>1){
                tvPager.setVisibility(View.VISIBLE);
                tvPager.setText((currentPosition+1)+"/"+size);
            }else{
                tvPager.setVisibility(View.GONE);
            }
            viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int i, float v, int i1) {

                }

                @Override
                public void onPageSelected(int position) {

                    currentIndex = position;
                    // The counter is 1-based: position 4 of 5 shows 5/5.
                    int currentPosition = position % size;
                    tvPager.setText((currentPosition + 1) + "/" + size);

                }
                @Override
                public void onPageScrollStateChanged(int i) {

                }
            });

            // The counter was already set above, so the first page shows it whether or not this
            // call fires onPageSelected.
            viewPager.setCurrentItem(currentPosition);
        }


}
