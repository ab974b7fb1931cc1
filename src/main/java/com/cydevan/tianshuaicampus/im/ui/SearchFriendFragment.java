/*
 * Shows a search box over a contact list handed in through the fragment arguments and filters it
 * by name as the user types. newInstance stores the list under "contacts", and onCreateView reads
 * it back before it wires the adapter and listeners. Each keystroke rebuilds the matches from the
 * full list and passes them to the adapter. Tapping a match flips its checked flag and reports the
 * bean, with its index in the full list, to the listener set through setSearchResultCheckListener.
 * Hiding the fragment resets the query, the results and the keyboard.
 */
package com.cydevan.tianshuaicampus.im.ui;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.cydevan.tianshuaicampus.R;
import com.cydevan.tianshuaicampus.im.adapter.CreateGroupSearchFriendResultAdapter;
import com.cydevan.tianshuaicampus.im.entity.ContactsBean;
import com.cydevan.tianshuaicampus.utils.LogUtils;
import com.cydevan.tianshuaicampus.widget.RecycleViewDivider;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 搜索好友界面
 */
public class SearchFriendFragment extends Fragment {

    @BindView(R.id.et_search_bar)
    EditText mEtSearchBar;
    @BindView(R.id.rv_search_result_list)
    RecyclerView mRvSearchResultList;
    private Unbinder mUnbinder;
    /**
     * Full, unfiltered list from the arguments; it stays null when no arguments were supplied, and
     * the text watcher checks for that.
     */
    private List<ContactsBean> mContacts;
    private Context mContext;
    private CreateGroupSearchFriendResultAdapter mAdapter;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_search_friend, container, false);
        mUnbinder = ButterKnife.bind(this, view);
        mContext = getActivity();
        Bundle arguments = getArguments();
        if (arguments != null) {
            // The key must match the one written in newInstance; the cast is unchecked, so the
            // list must really hold ContactsBean items.
            mContacts = (List<ContactsBean>) arguments.getSerializable("contacts");
        }
        initRecyclerView();
        // Must run after initRecyclerView, because it registers a click listener on mAdapter,
        // which initRecyclerView creates.
        initListener();
        return view;
    }

    /**
     * 用于显示搜索结果
     */
    private void initRecyclerView() {
        mAdapter = new CreateGroupSearchFriendResultAdapter(mContext);
        mRvSearchResultList.setAdapter(mAdapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        mRvSearchResultList.setNestedScrollingEnabled(false);
        mRvSearchResultList.setLayoutManager(layoutManager);
        mRvSearchResultList.addItemDecoration(new RecycleViewDivider(mContext, LinearLayoutManager.HORIZONTAL, 1, ContextCompat.getColor(mContext, R.color.dividerLineColor)));
    }

    private void initListener() {
        mAdapter.setListener(new CreateGroupSearchFriendResultAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(ContactsBean bean) {
                //用于反选
                bean.setChecked(!bean.isChecked());
                // The position is an index into the full list, not into the filtered results; with
                // contacts [A, B, C] and the query "B", tapping B reports 1.
                int position = mContacts.indexOf(bean);
                // Called with no null check, so setSearchResultCheckListener must be called before
                // any result can be tapped.
                mSearchResultCheckListener.onSearchResultCheckListener(bean, position);
                LogUtils.i(String.valueOf(position), "position");
            }
        });

        mEtSearchBar.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty query clears the results rather than showing every contact.
                if (!TextUtils.isEmpty(s.toString())) {
                    if (mContacts != null) {
                        //遍历元数据集合，按名字查找符合条件的数据
                        List<ContactsBean> targets = new ArrayList<>();
                        for (ContactsBean contact : mContacts) {
                            // String.contains is case-sensitive, so "Li" matches "Li Hua" but not
                            // "li hua".
                            if (contact.getName().contains(s.toString())) {
                                targets.add(contact);
                            }
                        }
                        // The matches are the same bean objects held in mContacts, which is why
                        // indexOf in the click handler can find them.
                        mAdapter.updateData(targets);
                    }
                } else {
                    mAdapter.clearData();
                }
            }
        });
    }

    /**
     * Fragment 被隐藏时
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            mAdapter.clearData();
            // Clearing the text also fires afterTextChanged, which takes the empty-query branch
            // and clears the adapter again.
            mEtSearchBar.setText("");
            mEtSearchBar.clearFocus();
            InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
            // The keyboard is closed through the search bar's window token, so the soft input does
            // not stay open over the next screen.
            imm.hideSoftInputFromWindow(mEtSearchBar.getWindowToken(), 0);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mUnbinder != null) {
            // Drops the view references bound in onCreateView; touching the bound views after this
            // point fails.
            mUnbinder.unbind();
        }
    }

    /**
     * Create the fragment through this method so the "contacts" argument that onCreateView expects
     * is present.
     */
    public static SearchFriendFragment newInstance(List<ContactsBean> contacts) {
        SearchFriendFragment searchFriendFragment = new SearchFriendFragment();
        Bundle bundle = new Bundle();
        // The cast requires a List implementation that is Serializable, such as ArrayList.
        bundle.putSerializable("contacts", (Serializable) contacts);
        searchFriendFragment.setArguments(bundle);
        return searchFriendFragment;
    }


    private SearchResultCheckListener mSearchResultCheckListener;

    /**
     * Receives each toggled bean and its index in the full contact list.
     */
    public interface SearchResultCheckListener {
        void onSearchResultCheckListener(ContactsBean bean, int position);
    }

    public void setSearchResultCheckListener(SearchResultCheckListener listener) {
        this.mSearchResultCheckListener = listener;
    }
}
