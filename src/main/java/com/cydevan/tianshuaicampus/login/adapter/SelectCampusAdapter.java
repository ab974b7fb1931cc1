/*
 * Shows the campus picker list, where each CampusSelectorBean's own type picks its row: 0 gives a
 * section title, 1 a flow of hot-campus tags, and anything else a single campus. The list is shown
 * exactly as stored, so title and hot-tag entries must already sit in mList in display order.
 * Views are filled through ButterKnife bindings. A choice is reported as a name and id pair: hot
 * tags go through OnHotCampusTagClickListener and plain rows through OnCampusItemClickListener,
 * each doing nothing until its setter is called.
 */
package com.cydevan.tianshuaicampus.login.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hhl.library.FlowTagLayout;
import com.cydevan.tianshuaicampus.R;
import com.cydevan.tianshuaicampus.beas.BaseRecyclerViewAdapter;
import com.cydevan.tianshuaicampus.login.entity.CampusSelectorBean;

import java.util.ArrayList;
import java.util.List;

public class SelectCampusAdapter extends BaseRecyclerViewAdapter<CampusSelectorBean> {

    /**
     * These values double as the bean type codes that getItemViewType reads, so changing one
     * changes which bean type maps to which row.
     */
    private static final int ITEM_TYPE_TITLE = 0;
    private static final int ITEM_TYPE_HOT_CAMPUS = 1;
    private static final int ITEM_TYPE_NORMAL_CAMPUS = 2;


    private Context mContext;

    private OnHotCampusTagClickListener mOnHotCampusTagClickListener;
    private OnCampusItemClickListener mOnCampusItemClickListener;

    public SelectCampusAdapter(Context context) {
        mContext = context;

    }

    @Override
    public int getItemCount() {
        // No header rows are added: an empty list gives 0, and each position maps straight to the
        // same mList index.
        return mList.isEmpty() ? 0 : mList.size();
    }

    @Override
    public int getItemViewType(int position) {

        CampusSelectorBean bean = mList.get(position);
        // A bean type of 5, for example, falls to the default and is shown as a plain campus row.
        switch (bean.getType()) {
            case ITEM_TYPE_TITLE:
                return ITEM_TYPE_TITLE;
            case ITEM_TYPE_HOT_CAMPUS:
                return ITEM_TYPE_HOT_CAMPUS;
            default:
                return ITEM_TYPE_NORMAL_CAMPUS;
        }
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        switch (viewType) {
            case ITEM_TYPE_HOT_CAMPUS:
                View viewHotList = getConvertView(mContext, R.layout.item_campus_hot_list, parent);
                return new HotCampusViewHolder(viewHotList);

            case ITEM_TYPE_TITLE:
                View viewTitle = getConvertView(mContext, R.layout.item_campus_selector_title, parent);
                return new ItemTitleViewHolder(viewTitle);

            case ITEM_TYPE_NORMAL_CAMPUS:
            default:
                View viewCampusList = getConvertView(mContext, R.layout.item_campus_list, parent);
                return new AllCampusViewHolder(viewCampusList);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Every row type reads the same list index; a title row uses only getTitle, and a hot row
        // only getHotCampusBeans.
        CampusSelectorBean campusSelectorBean = mList.get(position);

        if (holder instanceof HotCampusViewHolder){
            HotCampusViewHolder viewHolder = (HotCampusViewHolder) holder;
            viewHolder.setData(campusSelectorBean);
            viewHolder.setListener(campusSelectorBean);

        }else if (holder instanceof AllCampusViewHolder){
            AllCampusViewHolder campusViewHolder = (AllCampusViewHolder) holder;
            campusViewHolder.setData(campusSelectorBean);
            campusViewHolder.setListener(campusSelectorBean);

        }else if (holder instanceof ItemTitleViewHolder){
            ItemTitleViewHolder titleViewHolder = (ItemTitleViewHolder) holder;
            titleViewHolder.setData(campusSelectorBean.getTitle());
        }

    }

    //标题类型的ViewHolder
    class ItemTitleViewHolder extends RecyclerView.ViewHolder {

        /**
         * The field is package-visible because the binding class assigns it directly;
         * ButterKnife.bind in the constructor fills it.
         */
        @BindView(R.id.tv_hot_text)
        TextView mTvItemTitle;

        private ItemTitleViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }

        private void setData(String title) {
            mTvItemTitle.setText(title);
        }
    }

    //热门学校ViewHolder
    class HotCampusViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ftl_hot_campus)
        FlowTagLayout mFltHotCampus;

        private HotCampusViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }

        private void setData(CampusSelectorBean campusSelectorBean) {
            List<CampusSelectorBean.HotCampusBean> hotCampusBeans = campusSelectorBean.getHotCampusBeans();

            // A new tag adapter is made on every bind, so tags from this holder's previous bind
            // are replaced, not added to.
            TextOnlyTagAdapter<String> campusTagAdapter = new TextOnlyTagAdapter<>(mContext);
            mFltHotCampus.setTagCheckedMode(0);
            mFltHotCampus.setAdapter(campusTagAdapter);

            // Names are added in the same order as hotCampusBeans, so a tag's position is also its
            // index into that list, which the click listener relies on.
            List<String> hotCampusName = new ArrayList<>();
            for (CampusSelectorBean.HotCampusBean hot:hotCampusBeans) {
                hotCampusName.add(hot.getCampusName());
            }

            // appendData adds the names after the adapter is attached and then notifies the
            // adapter's observers.
            campusTagAdapter.appendData(hotCampusName);
        }

        //标签某个位置的点击监听器
        private void setListener(final CampusSelectorBean campusSelectorBean){
            // The listener is set again on every bind and captures the current bean, so a recycled
            // holder reports campuses from its latest data.
            mFltHotCampus.setOnTagClickListener((parent, view, position) ->{
                    if (mOnHotCampusTagClickListener != null){

                        //根据点击的位置取出对应的热门学校
                        List<CampusSelectorBean.HotCampusBean> hotCampusBeans = campusSelectorBean.getHotCampusBeans();
                        // The position comes from the tag layout: with hot beans [A, B, C],
                        // tapping the second tag sends B's name and id.
                        String campusId = hotCampusBeans.get(position).getCampusId();
                        String name = hotCampusBeans.get(position).getCampusName();
                        mOnHotCampusTagClickListener.onTagClick(name,campusId);
                    }


            });
        }

    }

    //普通学校ViewHolder
    class AllCampusViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_campus_name)
        TextView mTvCampusName;

        private AllCampusViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }

        private void setData(CampusSelectorBean campusSelectorBean) {
            mTvCampusName.setText(campusSelectorBean.getCampusName());

        }

        private void setListener(final CampusSelectorBean data){
                // Name and id are read at click time from the bean bound last, so a recycled row
                // reports its current campus.
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mOnCampusItemClickListener != null){
                            String campusName = data.getCampusName();
                            String campusId = data.getCampusId();
                            mOnCampusItemClickListener.onItemClick(campusName,campusId);
                        }

                    }
                });
        }

    }

    /**
     * Listeners may be set at any time; clicks read the field when they happen, and a null value
     * silences that row type.
     */
    public void setOnHotCampusTagClickListener(OnHotCampusTagClickListener onHotCampusTagClickListener){
        this.mOnHotCampusTagClickListener = onHotCampusTagClickListener;

    }

    public void setOnCampusItemClickListener(OnCampusItemClickListener onCampusItemClickListener){
        this.mOnCampusItemClickListener = onCampusItemClickListener;
    }



    /**
     * Both callbacks pass the name first and the id second.
     */
    public interface OnCampusItemClickListener {
        void onItemClick(String name,String id);
    }
    public interface OnHotCampusTagClickListener {
        void onTagClick(String name,String id);
    }
}
