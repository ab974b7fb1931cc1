/*
 * Shows the feedback and help menu: init sets the toolbar title, the opinion row starts
 * OpinionFeedbackActivity, and the back button simply finishes the screen.
 */
package com.cydevan.tianshuaicampus.mine.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.cydevan.tianshuaicampus.R;
import com.cydevan.tianshuaicampus.beas.BaseActivity;

/**
 * 反馈与帮助
 */
public class FeedbackHelpActivity extends BaseActivity {


    @BindView(R.id.toolbar_ib_back)
    ImageButton mIvBack;
    @BindView(R.id.rl_binding_opinion)
    RelativeLayout mRlBindingOpinion;
    @BindView(R.id.toolbar_tv_title)
    TextView mToolbarTitle;


    /**
     * Opens this screen with no extras.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, FeedbackHelpActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feedback_help;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        mToolbarTitle.setText("反馈与帮助");
        initListener();
    }

    private void initListener() {
        //意见反馈
        mRlBindingOpinion.setOnClickListener(v ->
                OpinionFeedbackActivity.start(mContext)
        );
        //返回
        mIvBack.setOnClickListener(v ->
                finish()
        );
    }
}
