/*
 * Shows a full-screen, swipeable preview of gallery images and lets the user check or uncheck the
 * image on each page, up to the configured maximum. onCreate reads the shared GalleryPick config
 * first, then binds the views, then initData fills the pager and the initial check state from the
 * launching intent, and only then are the button listeners attached. newSelectUrls holds the
 * working selection of paths and selectPosition holds the pager indexes shown as checked, and each
 * toggle changes both together. Back returns the working selection to the caller under "select",
 * while the finish button hands it to the config's callback and closes the picker screen too.
 */
package com.cydevan.gallerypic.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.cydevan.gallerypic.adapter.ImagePreviewAdapter;
import com.cydevan.gallerypic.config.GalleryConfig;
import com.cydevan.gallerypic.config.GalleryPick;
import com.cydevan.gallerypic.inter.IHandlerCallBack;
import com.cydevan.gallerypic.widget.MyViewPager;
import com.yancy.gallerypick.R;

import java.util.ArrayList;
import java.util.List;

public class GalleryPickPreviewActivity extends AppCompatActivity {
    /**
     * Result code passed to setResult whenever this screen is left by back.
     */
    public static int RESULT_CODE = 1;
    private ImageView mBackBtn;
    private Context mContext;
    private MyViewPager mImgViewPager;
    private ImagePreviewAdapter adapter;
    private ArrayList<String> urls;
    private ArrayList<String> selectUrls;
    private GalleryConfig galleryConfig;
    private IHandlerCallBack mHandlerCallBack;
    private ImageView ivSelect;
    private TextView tvFinish;
    /**
     * Whether the current page is checked; the select button reads it to choose between unchecking
     * and checking.
     */
    private boolean selected;
    /**
     * 0 pages through every gallery photo; any other value pages through only the passed-in
     * selection.
     */
    private int previewType;
    /**
     * Working selection, created in initData as a copy of selectUrls and returned on back or
     * passed to onSuccess on finish.
     */
    private ArrayList<String> newSelectUrls;
    private RelativeLayout rlTop;
    private RelativeLayout rlBottom;
    /**
     * Whether the top and bottom bars are shown; flipped by taps on an image.
     */
    private boolean visible = true;

    /**
     * Pager indexes currently checked; each page change looks its position up here to set the
     * check icon.
     */
    List<Integer> selectPosition = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gallery_pick_preview_new);
        mContext = this;

        galleryConfig = GalleryPick.getInstance().getGalleryConfig();
        // Without a config there is no callback or maximum size to use, so the screen closes at
        // once.
        if (galleryConfig == null) {
            exit();
            return;
        }

        mHandlerCallBack = galleryConfig.getIHandlerCallBack();
        // Paired with the onFinish call in exit.
        mHandlerCallBack.onStart();

        initView();

        // Keeps two pages on each side alive, so neighbours are already loaded when swiping.
        mImgViewPager.setOffscreenPageLimit(2);

        // initData creates newSelectUrls, which every listener attached next reads when clicked.
        initData();

        initListener();
    }

    private void initView() {
        // Hides the status bar for the preview.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        mBackBtn =(ImageView) super.findViewById(R.id.iv_back);
        ivSelect = super.findViewById(R.id.iv_select);
        mImgViewPager = (MyViewPager) super.findViewById(R.id.viewPager);
        tvFinish = super.findViewById(R.id.tv_finish);
        rlTop = super.findViewById(R.id.rl_top);
        rlBottom = super.findViewById(R.id.rl_bottom1);
    }

    private void initListener() {
        mBackBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same result as onBackPressed: the working selection under "select" with
                // RESULT_CODE.
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putStringArrayList("select", newSelectUrls);
                intent.putExtras(bundle);
                setResult(RESULT_CODE, intent);
                finish();
            }
        });
        ivSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unchecking removes the first entry of newSelectUrls equal to the current page's
                // path, plus that page's index.
                if (selected) {
                    ivSelect.setImageResource(R.mipmap.gallery_pick_select_unchecked);
                    selected = false;
                    // The path is taken from whichever list the adapter pages through: urls for
                    // type 0, selectUrls otherwise.
                    if (previewType == 0) {
                        for (int i = 0; i < newSelectUrls.size(); i++) {
                            if (TextUtils.equals(newSelectUrls.get(i), urls.get(mImgViewPager.getCurrentItem()))) {
                                // selectPosition is not parallel to newSelectUrls: drop the page by value.
                                newSelectUrls.remove(i);
                                selectPosition.remove(Integer.valueOf(mImgViewPager.getCurrentItem()));
                                break;
                            }
                        }
                    } else {
                        for (int i = 0; i < newSelectUrls.size(); i++) {
                            if (TextUtils.equals(newSelectUrls.get(i), selectUrls.get(mImgViewPager.getCurrentItem()))) {
                                newSelectUrls.remove(i);
                                selectPosition.remove(Integer.valueOf(mImgViewPager.getCurrentItem()));
                                break;
                            }
                        }
                    }
                } else {
                    // 判断是否达到最大数量
                    if (galleryConfig.getMaxSize() <= newSelectUrls.size()) {
                        // With a maximum of 9 and 9 paths already chosen, this toast shows and the
                        // icon stays unchecked.
                        Toast.makeText(mContext, "勾选图片数量已达上限", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    ivSelect.setImageResource(R.mipmap.gallery_pick_select_checked);
                    selected = true;
                    if (previewType == 0) {
                        // Appended at the end, so paths checked here follow the ones passed in.
                        newSelectUrls.add(urls.get(mImgViewPager.getCurrentItem()));
                        selectPosition.add(mImgViewPager.getCurrentItem());

                    } else {
                        newSelectUrls.add(selectUrls.get(mImgViewPager.getCurrentItem()));
                        selectPosition.add(mImgViewPager.getCurrentItem());
                    }

                }
            }
        });
        tvFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With nothing selected, only a toast shows and both screens stay open.
                if ((null != newSelectUrls) && (newSelectUrls.size() > 0)) {
                    mHandlerCallBack.onSuccess(newSelectUrls);
                    // Closes the picker screen through its static reference so both screens close
                    // together.
                    GalleryPickActivity.galleryPickActivity.finish();
                    exit();
                } else {
                    Toast.makeText(mContext, "请选择图片", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * System back returns the same result as the back button.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("select", newSelectUrls);
        intent.putExtras(bundle);
        setResult(RESULT_CODE, intent);
        finish();
    }

    private void initData() {

        Intent intent = getIntent();
        Bundle extras = intent.getExtras();
        // Created even without extras so the button handlers always have a list; with no extras
        // the pager gets no adapter.
        newSelectUrls = new ArrayList<>();
        if (extras != null) {
            // The picker's static list of all photo paths, used directly as the pager's data.
            urls = GalleryPickActivity.photoPath;
            selectUrls = extras.getStringArrayList("selectUrls");
            previewType = intent.getIntExtra("type", 0);
            int position = intent.getIntExtra("position", 0);
            newSelectUrls.addAll(selectUrls);
            if (previewType == 0) {
                adapter = new ImagePreviewAdapter(mContext, urls);
                // Marks each pager index whose path is selected; for urls [a, b, c] and a
                // selection of [c], selectPosition becomes [2].
                for (String url: urls) {
                    if (selectUrls.contains(url)) {
                        selectPosition.add(urls.indexOf(url));
                    }
                }
            } else {
                adapter = new ImagePreviewAdapter(mContext, selectUrls);
                // Every page of the selection starts checked; three paths give [0, 1, 2].
                for (String url : selectUrls) {
                    selectPosition.add(selectUrls.indexOf(url));
                }
            }
            mImgViewPager.setAdapter(adapter);
            adapter.setOnPhotoClickListener(new ImagePreviewAdapter.OnCallBack() {
                @Override
                public void OnPhotoClick() {
                    if (visible) {
                        rlTop.setVisibility(View.GONE);
                        rlBottom.setVisibility(View.GONE);
                        visible = false;
                    } else {
                        rlTop.setVisibility(View.VISIBLE);
                        rlBottom.setVisibility(View.VISIBLE);
                        visible = true;
                    }
                }
            });
            // The listener is added after this jump, so onPageSelected does not fire for the
            // starting page; its check state is set here.
            mImgViewPager.setCurrentItem(position);
            selected = selectPosition.contains(position);
            ivSelect.setImageResource(selected ? R.mipmap.gallery_pick_select_checked : R.mipmap.gallery_pick_select_unchecked);
            mImgViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

                // While dragging, position is the leftmost visible page, so the icon follows it
                // until onPageSelected settles on the new page.
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    if (selectPosition.contains(position)) {
                        ivSelect.setImageResource(R.mipmap.gallery_pick_select_checked);
                        selected = true;
                    } else {
                        ivSelect.setImageResource(R.mipmap.gallery_pick_select_unchecked);
                        selected = false;
                    }
                }

                @Override
                public void onPageSelected(int position) {
                    if (selectPosition.contains(position)) {
                        ivSelect.setImageResource(R.mipmap.gallery_pick_select_checked);
                        selected = true;
                    } else {
                        ivSelect.setImageResource(R.mipmap.gallery_pick_select_unchecked);
                        selected = false;
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
        }

    }

    /**
     * Reports onFinish only when a callback was obtained; the early exit in onCreate runs before
     * it is set.
     */
    private void exit() {
        if (mHandlerCallBack != null) {
            mHandlerCallBack.onFinish();
        }
        finish();
    }

}
