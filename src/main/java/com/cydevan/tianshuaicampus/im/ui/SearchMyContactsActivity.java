/*
 * Searches, entirely on the device, a contact list passed in the launching intent, and lists
 * matching people. start packs the list under "contacts", and init reads it back before building
 * the list and listeners. On every text change the watcher keeps only PERSON entries whose name
 * contains the typed text. It then shows either the result list or a warning that quotes the
 * keyword. Tapping a result opens UserBasicInfoActivity with that contact's campus number.
 */
package com.cydevan.tianshuaicampus.im.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;

import com.cydevan.tianshuaicampus.R;
import com.cydevan.tianshuaicampus.beas.BaseActivity;
import com.cydevan.tianshuaicampus.im.adapter.MyContactsAdapter;
import com.cydevan.tianshuaicampus.im.entity.ContactsType;
import com.cydevan.tianshuaicampus.im.entity.MyContactsBean;
import com.cydevan.tianshuaicampus.widget.RecycleViewDivider;

import java.io.Serializable;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 搜索我的联系人<br/>
 */
public class SearchMyContactsActivity extends BaseActivity {

    @BindView(R.id.toolbar_ib_back)
    ImageButton mIBtnBack;
    @BindView(R.id.et_search_input)
    EditText mEtSearchView;
    @BindView(R.id.ib_delete_content)
    ImageButton mIBtnClearContent;
    @BindView(R.id.rv_search_result)
    RecyclerView mRvSearchResult;
    @BindView(R.id.tv_empty_warning)
    TextView mTvEmptyWarning;

    /**
     * Stays null if the activity was started without extras; afterTextChanged calls isEmpty on it,
     * so start must be used to launch this screen.
     */
    private List<MyContactsBean> mContacts;
    private MyContactsAdapter mAdapter;

    public static void start(Context context, List<MyContactsBean> contacts) {
        Intent intent = new Intent(context, SearchMyContactsActivity.class);
        Bundle extras = new Bundle();
        // The cast requires a Serializable List such as ArrayList, and the key must match the one
        // read in init.
        extras.putSerializable("contacts", (Serializable) contacts);
        intent.putExtras(extras);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_my_contacts;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            mContacts = (List<MyContactsBean>) extras.getSerializable("contacts");
        }
        initRecyclerView();
        // Runs after initRecyclerView, because it registers a listener on mAdapter, which
        // initRecyclerView creates.
        initListener();
    }

    private void initListener() {
        mIBtnBack.setOnClickListener(view -> finish());

        // Clearing the text fires the watcher with an empty keyword, and since contains("") is
        // true for every name, all PERSON contacts are then listed.
        mIBtnClearContent.setOnClickListener(v -> mEtSearchView.setText(""));

        mEtSearchView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // With an empty source list the watcher does nothing, and the views keep their
                // current state.
                if (!mContacts.isEmpty()) {
                    String keyword = editable.toString();
                    List<MyContactsBean> searchResults = new ArrayList<>();
                    for (MyContactsBean contact : mContacts) {
                        ContactsType type = contact.getType();
                        String name = contact.getName();
                        // Entries of any other ContactsType are never shown, even when their names
                        // match; matching is case-sensitive.
                        if (type == ContactsType.PERSON && name.contains(keyword)) searchResults.add(contact);
                    }

                    if (!searchResults.isEmpty()) {
                        mAdapter.updateData(searchResults);
                        mRvSearchResult.setVisibility(View.VISIBLE);
                        mTvEmptyWarning.setVisibility(View.GONE);
                    }
                    else {
                        mAdapter.clearData();
                        mRvSearchResult.setVisibility(View.GONE);
                        // Quotes the exact keyword that found nothing; for example, typing "Zhang"
                        // shows the warning with Zhang in the quotes.
                        mTvEmptyWarning.setText(MessageFormat.format("没有找到关于“{0}”的联系人", keyword));
                        mTvEmptyWarning.setVisibility(View.VISIBLE);
                    }
                }
            }
        });

        mAdapter.setListener(new MyContactsAdapter.OnClickListener() {
            @Override
            public void onPersonClick(MyContactsBean bean) {
                UserBasicInfoActivity.start(mContext, bean.getCampusNum());
            }

            // The team entry cannot appear in these results, since only PERSON contacts are added,
            // so this callback is left empty.
            @Override
            public void onMyTeamClick() {

            }
        });
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        mRvSearchResult.setLayoutManager(layoutManager);
        mRvSearchResult.addItemDecoration(new RecycleViewDivider(mContext, LinearLayoutManager.HORIZONTAL, 1, ContextCompat.getColor(mContext, R.color.dividerLineColor)));
        mAdapter = new MyContactsAdapter(mContext);
        mRvSearchResult.setAdapter(mAdapter);
    }
}
