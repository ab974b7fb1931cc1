/*
 * Renders friends grouped under the first letter of their pinyin in a ListView, each with a
 * checkbox, for picking members to remove from a group. getView fills the row, shows the letter
 * header only on the first row of each letter, and mirrors the bean's checked flag onto the box.
 * Taps on the row or the box write the new flag to the bean and report it to the OnItemClick
 * listener, and unCheckBox lets the caller clear one choice and redraw. Rows are expected to be
 * sorted by that letter.
 */
package com.cydevan.tianshuaicampus.im.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.netease.nim.uikit.common.ui.imageview.CircleImageView;
import com.cydevan.tianshuaicampus.R;
import com.cydevan.tianshuaicampus.im.entity.MyContactsBean;
import com.cydevan.tianshuaicampus.utils.PinYinUtils;

import java.util.List;

public class GroupDelMembersAdapter extends BaseAdapter {

    /**
     * Kept by reference to the caller's list, so changes to it appear after notifyDataSetChanged.
     */
    private List<MyContactsBean> mData;
    private LayoutInflater inflater;
    private Context mContext;
    public GroupDelMembersAdapter(Context context, List<MyContactsBean> data){
        mData = data;
        inflater = LayoutInflater.from(context);
        mContext = context;

    }

    private GroupDelMembersAdapter.OnItemClick mListener;

    public void setListener(GroupDelMembersAdapter.OnItemClick listener) {
        mListener = listener;
    }

    @Override
    public int getCount() {
        return mData == null ? 0 : mData.size();
    }

    @Override
    public Object getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @SuppressLint("InflateParams")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A new view caches its child views in a holder stored as its tag, and a reused view reads
        // that holder back, which avoids repeated lookups.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.item_create_group_friends, null);
            holder.tvWord = (TextView) convertView.findViewById(R.id.tv_word);
            holder.tvName = (TextView) convertView.findViewById(R.id.tv_friends_name);
            holder.tvUnit = (TextView) convertView.findViewById(R.id.tv_friends_school);
            holder.mUserAvatar = (CircleImageView) convertView.findViewById(R.id.ci_friends_header);
            holder.isChoice = (CheckBox) convertView.findViewById(R.id.cb_is_choice);
            holder.item = convertView;
            convertView.setTag(holder);
        }else {
            holder = (ViewHolder) convertView.getTag();
        }

        MyContactsBean bean = mData.get(position);
        // 根据position获取首字母作为目录catalog
        String catalog = PinYinUtils.getPinyin(String.valueOf(bean.getName())).substring(0, 1);

        holder.tvWord.setText(catalog);
        holder.tvName.setText(String.valueOf(bean.getName()));
        holder.tvUnit.setText(bean.getUnit());

        RequestOptions requestOptions = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .centerCrop()
                .override(350, 350);

        Glide
                .with(mContext.getApplicationContext())
                .load(TextUtils.isEmpty(bean.getAvatar()) ? R.drawable.default_avatar : bean.getAvatar())
                .apply(requestOptions)
                .into(holder.mUserAvatar);

        // For example, names whose pinyin starts with L, L, W show the header on rows 0 and 2 and
        // hide it on row 1.
        if (position == 0) {
            holder.tvWord.setVisibility(View.VISIBLE);
        } else {
            String lastCatalog = PinYinUtils.getPinyin(String.valueOf(mData.get(position - 1).getName())).substring(0, 1);

            if (catalog.equals(lastCatalog)) {
                holder.tvWord.setVisibility(View.GONE);
            } else {
                holder.tvWord.setVisibility(View.VISIBLE);
            }
        }

        // Restores the check mark from the bean on every bind, so a recycled row shows its own
        // selection.
        holder.isChoice.setChecked(bean.isChecked());

        GroupDelMembersAdapter.ViewHolder finalHolder = holder;
        // The bean gets the negated current box state before the box flips, so both end equal; for
        // a checked box, the bean becomes false and then the box is unchecked.
        holder.item.setOnClickListener(v -> {
            if (finalHolder.isChoice.isEnabled()){
                bean.setChecked(!finalHolder.isChoice.isChecked());
                finalHolder.isChoice.setChecked(!finalHolder.isChoice.isChecked());

                if (mListener!= null){
                    mListener.onItemClickListener(position, bean.isChecked(), bean);
                }
            }


        });

        // The checkbox has already toggled itself when onClick runs, so its new state is copied
        // into the bean.
        holder.isChoice.setOnClickListener(v -> {
            bean.setChecked(finalHolder.isChoice.isChecked());

            if (mListener!= null){
                mListener.onItemClickListener(position, bean.isChecked(), bean);
            }

        });


        return convertView;
    }


    /**
     * Clears one bean's flag and redraws all rows so that its checkbox shows unchecked.
     */
    public void unCheckBox(int position){
        mData.get(position).setChecked(false);
        notifyDataSetChanged();
    }

    public class ViewHolder {

        private View item;
        private CheckBox isChoice;
        private TextView tvWord, tvName, tvUnit;
        private CircleImageView mUserAvatar;
    }

    /**
     * Receives the row position, the bean's new checked flag and the bean after each tap.
     */
    public interface OnItemClick{
        void onItemClickListener(int position, boolean isChecked, MyContactsBean bean);
    }
}
