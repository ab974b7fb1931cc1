/*
 * Switches a RelativeLayout among four display states: loading, network failure with a refresh
 * button, empty data with an optional action button, and normal content. Each state view is built
 * on its first use, added as an extra child, then kept and reused. Every non-normal state first
 * hides all direct children, including the content the layout holds, and then shows only its own
 * views. setChildrenVisible reverses this by showing all children and hiding the state views
 * again. isNormal records whether the normal content is showing, and retryListener is read only
 * when the refresh button is clicked.
 */
package com.cydevan.tianshuaicampus.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.cydevan.tianshuaicampus.R;
import com.cydevan.tianshuaicampus.index.ui.SelectCityActivity;
import com.cydevan.tianshuaicampus.login.activity.LoginActivity;
import com.cydevan.tianshuaicampus.login.activity.SelectCampusActivity;
import com.cydevan.tianshuaicampus.utils.DensityUtils;

/**
 * 空布局
 */
public class CustomEmptyLayout extends RelativeLayout{
    /**
     * Created by the first setInProgress call and null until then, so the other states null-check
     * it before hiding it.
     */
    private ProgressBar progressBar = null;
    private Button btnRefresh = null;
    private TextView tvTip = null;
    private TextView tvEmptyWarning;
    private TextView tvBtnTv;
    /**
     * Starts true, each of the three non-normal states sets it false, and only setChildrenVisible
     * sets it back to true.
     */
    private boolean isNormal = true;
    /**
     * Id given to btnRefresh; it must not clash with the id of any other child, because the ABOVE
     * rule for tvTip looks the anchor up by id within this layout.
     */
    private static final int TV_TIP_ID = 0x1001;//自定义ID
    /**
     * Vertical column holding tvEmptyWarning and tvBtnTv; stays null until the three-argument
     * setEmptyView runs.
     */
    private LinearLayout linearLayout;

    public CustomEmptyLayout(Context context) {
        this(context,null);
    }

    public CustomEmptyLayout(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public CustomEmptyLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     *
     * 加载中
     */
    public void setInProgress(){
        if (progressBar == null){
            // 45 dp converted to pixels and truncated by the cast; at density 3.0 this gives a 135
            // px square.
            int minSize = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                    45f,getResources().getDisplayMetrics());
            progressBar = new ProgressBar(getContext());
            LayoutParams loadingParam = new LayoutParams(minSize,minSize);
            loadingParam.addRule(RelativeLayout.CENTER_IN_PARENT);
            progressBar.setLayoutParams(loadingParam);
            addView(progressBar);
        }
        // The loop hides every direct child, including the progress bar just added, which is why
        // the progress bar is made visible again at the end.
        if (getChildCount()>0){
            int childCount = getChildCount();
            if(childCount>0) {
                for (int i = childCount - 1; i >= 0; i--) {
                    getChildAt(i).setVisibility(GONE);
                }
            }
        }
        if (btnRefresh != null){
            btnRefresh.setVisibility(GONE);
        }
        if (tvTip != null){
            tvTip.setVisibility(GONE);
        }
        progressBar.setVisibility(VISIBLE);
    }

    /** 重试回调 */
    private RetryListener retryListener = null;

    /**
     * 网络连接失败,设置连接失败,显示刷新按钮
     */
    public void setChildrenGone(){

        // btnRefresh and tvTip are always created together in this block, so checking one covers
        // both; later calls only reuse them.
        if (btnRefresh == null){
            // 刷新按钮
            btnRefresh = new Button(getContext());

            //网络连接失败tip
            tvTip = new TextView(getContext());
            tvTip.setText("网络连接失败");
            tvTip.setGravity(Gravity.CENTER);
            tvTip.setTextSize(TypedValue.COMPLEX_UNIT_SP,16);

            btnRefresh.setText("刷新");
            btnRefresh.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is read at click time, so setRetryListener may be called before
                    // or after this button is built.
                    if (retryListener!=null){
                        retryListener.retry();
                    }else
                        Toast.makeText(getContext(),"暂无数据",Toast.LENGTH_SHORT).show();
                }
            });
            // 80 dp wide; at density 2.0 this is 160 px.
            int minRefreshWidth = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                    80f,getResources().getDisplayMetrics());
            LayoutParams layoutParams = new LayoutParams(minRefreshWidth,
                    LayoutParams.WRAP_CONTENT);
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            // Margins here are raw pixels, not dp, so the 10 px top gap looks smaller on denser
            // screens.
            layoutParams.setMargins(0,10,0,0);
            btnRefresh.setLayoutParams(layoutParams);
            /*
             * 设置自定义ID,tvTip位于btnRefresh上方
             * */
            btnRefresh.setId(TV_TIP_ID);

            /*
             * 先设置刷新按钮为gone,后面再统一设为可见
             * */
            btnRefresh.setVisibility(View.GONE);
            addView(btnRefresh);



            // Full width and directly above the centred button, so the tip ends up just above the
            // middle of the layout.
            RelativeLayout.LayoutParams tvParam = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
            tvParam.addRule(RelativeLayout.ABOVE, TV_TIP_ID);
            tvTip.setLayoutParams(tvParam);
            addView(tvTip);
        }

        // Hides the content and any other state views; only tvTip and the button are shown again
        // below, and isNormal goes false.
        if (getChildCount()>0){
            int childCount = getChildCount();
            if(childCount>0) {
                for (int i = childCount - 1; i >= 0; i--) {
                    getChildAt(i).setVisibility(GONE);
                }
            }
        }
        if (progressBar != null){
            progressBar.setVisibility(GONE);
        }
        isNormal = false;
        btnRefresh.setVisibility(VISIBLE);
        tvTip.setVisibility(VISIBLE);
    }

    /**
     * 空数据
     */
    public void setEmptyView(int drawabletopId,String text){
        // Style and icon are fixed when this view is first created: later calls, including the
        // three-argument overload, reuse it, so a different drawabletopId then has no effect.
        if (tvEmptyWarning == null){
            tvEmptyWarning = new TextView(getContext());
            tvEmptyWarning.setTextSize(TypedValue.COMPLEX_UNIT_SP,13);
            tvEmptyWarning.setTextColor(0xffB2B2B2);
            tvEmptyWarning.setGravity(Gravity.CENTER);
            Drawable drawable = ContextCompat.getDrawable(getContext(), drawabletopId);
            if (drawable != null) {
                // setCompoundDrawables draws nothing unless bounds are set; the drawable's minimum
                // size is used as its drawn size.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tvEmptyWarning.setCompoundDrawables(null, drawable, null, null);
                // 40 dp gap between the top icon and the text.
                tvEmptyWarning.setCompoundDrawablePadding(DensityUtils.dp2px(getContext(),40));
            }
            LayoutParams tvParam = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
            tvParam.addRule(RelativeLayout.CENTER_IN_PARENT);
            tvEmptyWarning.setLayoutParams(tvParam);
            addView(tvEmptyWarning);
        }
        // Hides direct children only; when the warning already sits inside linearLayout it is
        // hidden along with that column.
        if (getChildCount()>0){
            int childCount = getChildCount();
            if(childCount>0) {
                for (int i = childCount - 1; i >= 0; i--) {
                    getChildAt(i).setVisibility(GONE);
                }
            }
        }
        if (progressBar != null){
            progressBar.setVisibility(GONE);
        }
        // Once the three-argument view exists, the warning sits in its layout, shown without the button.
        if (linearLayout != null){
            linearLayout.setVisibility(VISIBLE);
            tvBtnTv.setVisibility(GONE);
        }
        isNormal = false;
        tvEmptyWarning.setText(text);
        tvEmptyWarning.setVisibility(VISIBLE);
    }

    /**
     * 空数据
     * @param text 提示文字
     * @param buttonText 按钮文字
     */
    public void setEmptyView(int drawabletopId,String text,String buttonText){
        // If the two-argument overload ran first, this block is skipped and the warning keeps that
        // overload's 13 sp grey style and 40 dp icon gap.
        if (tvEmptyWarning == null){
            tvEmptyWarning = new TextView(getContext());
            tvEmptyWarning.setTextSize(TypedValue.COMPLEX_UNIT_SP,12);
            tvEmptyWarning.setTextColor(0xff999999);
            tvEmptyWarning.setGravity(Gravity.CENTER);
            Drawable drawable = ContextCompat.getDrawable(getContext(), drawabletopId);
            if (drawable != null) {
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tvEmptyWarning.setCompoundDrawables(null, drawable, null, null);
                tvEmptyWarning.setCompoundDrawablePadding(DensityUtils.dp2px(getContext(),10));
            }
            LayoutParams tvParam = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
            tvParam.addRule(RelativeLayout.CENTER_HORIZONTAL);
        }

        if (tvBtnTv == null){
            tvBtnTv = new TextView(getContext());
            tvBtnTv.setTextSize(TypedValue.COMPLEX_UNIT_SP,15);
            tvBtnTv.setTextColor(0xffFFFFFF);
            tvBtnTv.setGravity(Gravity.CENTER);
            tvBtnTv.setPadding(0, DensityUtils.dp2px(getContext(),12), 0, DensityUtils.dp2px(getContext(),12));
            tvBtnTv.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.shape_btn_blue_round_corners_6_339ef0));
            // Navigation depends on the exact current label: buttonText must equal one of the
            // three strings compared here, otherwise a click does nothing.
            tvBtnTv.setOnClickListener(v -> {
                if (TextUtils.equals(tvBtnTv.getText(),"点击登录")){
                    LoginActivity.start(getContext());
                }else if (TextUtils.equals(tvBtnTv.getText(),"选择其他学校")){
                    SelectCampusActivity.start(getContext());
                }else if (TextUtils.equals(tvBtnTv.getText(),"选择其他城市")){
                    SelectCityActivity.start(getContext());
                }
            });
            // 260 dp wide with a 35 dp gap above it; inside the column it is centred by the
            // column's Gravity.CENTER.
            LayoutParams tvParam = new RelativeLayout.LayoutParams(DensityUtils.dp2px(getContext(),260), LayoutParams.WRAP_CONTENT);
            tvParam.addRule(RelativeLayout.CENTER_HORIZONTAL);
            tvParam.setMargins(0, DensityUtils.dp2px(getContext(),35), 0, 0);
            tvBtnTv.setLayoutParams(tvParam);
        }

        if (linearLayout == null){
            linearLayout = new LinearLayout(getContext());
            linearLayout.setOrientation(LinearLayout.VERTICAL);
            linearLayout.setGravity(Gravity.CENTER);
            // A warning made by the two-argument view still belongs to this layout; it moves in.
            removeView(tvEmptyWarning);
            linearLayout.addView(tvEmptyWarning);
            linearLayout.addView(tvBtnTv);
            // Fills the whole layout so the centred column sits in the middle of the area this
            // view covers.
            LayoutParams tvParam = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT);
            tvParam.addRule(RelativeLayout.CENTER_IN_PARENT);
            addView(linearLayout,tvParam);
        }

        // linearLayout is a direct child and is hidden here too, so it is set visible again at the
        // end together with its two children.
        if (getChildCount()>0){
            int childCount = getChildCount();
            if(childCount>0) {
                for (int i = childCount - 1; i >= 0; i--) {
                    getChildAt(i).setVisibility(GONE);
                }
            }
        }
        if (progressBar != null){
            progressBar.setVisibility(GONE);
        }
        isNormal = false;
        tvEmptyWarning.setText(text);
        tvBtnTv.setText(buttonText);
        tvEmptyWarning.setVisibility(VISIBLE);
        tvBtnTv.setVisibility(VISIBLE);
        linearLayout.setVisibility(VISIBLE);
    }

    /**
     * 加载成功
     */
    public void setChildrenVisible(){
        // With no children nothing happens and isNormal keeps its previous value.
        if (getChildCount()>0){
            int childCount = getChildCount();
            if(childCount>0) {
                // Shows every direct child, state views included; the following lines then hide
                // the state views so only the content remains.
                for (int i = childCount - 1; i >= 0; i--) {
                    getChildAt(i).setVisibility(View.VISIBLE);
                }
            }
            if (progressBar != null){
                progressBar.setVisibility(GONE);
            }
            if (btnRefresh != null){
                btnRefresh.setVisibility(GONE);
            }
            if (tvTip != null){
                tvTip.setVisibility(GONE);
            }
            if (tvEmptyWarning != null){
                tvEmptyWarning.setVisibility(GONE);
            }
            if (tvBtnTv != null){
                tvBtnTv.setVisibility(GONE);
            }
            if (linearLayout != null){
                linearLayout.setVisibility(GONE);
            }
            isNormal = true;
        }
    }



    /**
     * False while the loading, failure or empty state is shown; true at start and after
     * setChildrenVisible has run with at least one child.
     */
    protected boolean isNormalView(){
        return isNormal;
    }

    /**
     * Implemented by callers to reload data when the refresh button is clicked.
     */
    public interface RetryListener{
        void retry();
    }

    /**
     * 设置重试监听器
     */
    public void setRetryListener(RetryListener listener){
        this.retryListener = listener;
    }
}
