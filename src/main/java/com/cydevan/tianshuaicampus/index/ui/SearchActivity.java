/*
 * Hosts a search screen that switches one fragment container between a hot/history keyword list
 * and a search-results fragment. The keyword list is created once in init and reused, while each
 * search builds a new results fragment from the current input. mFragmentType records which one is
 * shown, and the toolbar back button uses it to either leave or return to the list. thisItem
 * carries the type last reported by a results fragment into the next search.
 */
package com.cydevan.tianshuaicampus.index.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;

import com.cydevan.tianshuaicampus.R;
import com.cydevan.tianshuaicampus.beas.BaseActivity;

public class SearchActivity extends BaseActivity {

    private FragmentManager mFragmentManager;

    //返回按钮
    @BindView(R.id.ib_back)
    ImageButton mIbBack;
    //搜索输入框
    @BindView(R.id.et_search_input)
    EditText mEtSearchInput;
    //搜索按钮
    @BindView(R.id.tv_bt_search)
    TextView mTvBtSearch;
    @BindView(R.id.fl_fragment_view)
    FrameLayout mFlFragmentView;

    //fragment 控制完变量 默认为历史热门
    private int mFragmentType = 0;
    /**
     * The same instance is re-added on every return, so the keyword listener set once in
     * initListener stays attached.
     */
    private HotHistoryFragment mHotHistoryFragment;
    //转换卡片形style的边变量
    private int thisItem = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        mFragmentManager = getSupportFragmentManager();
        mHotHistoryFragment = new HotHistoryFragment();

        onHotHistoryFragment();
        // This must follow the fragment's creation, because initListener sets a listener on it.
        initListener();
    }

    private void initListener() {
        //搜索点击
        mTvBtSearch.setOnClickListener(v -> {
            // Blank input shows a prompt instead of searching; the soft-keyboard handler below
            // applies the same check.
            if (!TextUtils.isEmpty(mEtSearchInput.getText().toString())) {
                onSearchFragment();
            } else {
                showShortText("请输入关键词！");
            }
        });

        //返回按钮
        mIbBack.setOnClickListener(v -> {
            // From results this returns to the keyword list; from the list it closes the screen.
            if (mFragmentType == 0) {
                finish();
            } else {
                onHotHistoryFragment();
            }
        });

        //监听hotHistoryFragment点击关键字信息
        mHotHistoryFragment.setOnSearchSelectListener((keywords, type) -> {
            //为子view设置数据
            mEtSearchInput.setText(keywords);
            // Choosing a keyword fills the box and puts the cursor at its end but does not start a
            // search.
            mEtSearchInput.setSelection(keywords.length());
        });

        //软件盘中搜索按钮
        mEtSearchInput.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                //搜索功能
                if (!TextUtils.isEmpty(mEtSearchInput.getText())) {
                    onSearchFragment();
                    // The keyboard action is consumed only when a search ran; other actions and
                    // empty input return false.
                    return true;
                }
                showShortText("请输入关键字");
            }
            return false;
        });
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, SearchActivity.class));
    }

    /**
     * 热门历史的fragment
     */
    private void onHotHistoryFragment() {
        // Removing whatever is in the container before adding keeps only one fragment there;
        // commit schedules the change rather than running it at once.
        FragmentTransaction mTransaction = mFragmentManager.beginTransaction();

        //移除当前显示的fragment
        if (null != mFragmentManager.findFragmentById(R.id.fl_fragment_view)) {
            mTransaction.remove(mFragmentManager.findFragmentById(R.id.fl_fragment_view));
        }
        mTransaction.add(R.id.fl_fragment_view, mHotHistoryFragment);

        mFragmentType = 0;

        mTransaction.commit();
    }

    /**
     * 搜索信息的fragment
     */
    private void onSearchFragment() {
        FragmentTransaction mTransaction = mFragmentManager.beginTransaction();

        //移除当前显示的fragment
        if (null != mFragmentManager.findFragmentById(R.id.fl_fragment_view)) {
            mTransaction.remove(mFragmentManager.findFragmentById(R.id.fl_fragment_view));
        }
        // Each results fragment starts from the current text and the last reported type; e.g.
        // after the previous fragment reported 1, the new one is created with 1.
        SearchFragment mSearchFragment = SearchFragment.newInstance(mEtSearchInput.getText().toString(), thisItem);

        //监听fragment中卡片的改变
        mSearchFragment.setOnViewPageChangeListener(new SearchFragment.OnViewPageChangeListener() {
            @Override
            public void onchangeCLick(int type) {
                thisItem = type;
            }
        });

        mTransaction.add(R.id.fl_fragment_view, mSearchFragment);

        mFragmentType = 1;

        mTransaction.commit();
    }


}
