/*
 * Renders a letter-grouped friend list with a checkbox per row for adding people to an existing
 * group, as a ListView BaseAdapter. For each row, getView takes the first pinyin letter of the
 * name and shows it as a header only when it differs from the previous row. It also loads the
 * avatar and compares the friend's uid with each entry in mMembers. Friends already in the group
 * are forced checked and their box is disabled. Taps write the new checked flag into the bean and
 * report the position, flag and bean to the OnItemClick listener, and unCheckBox lets the caller
 * clear a selection and redraw. mData must be sorted by that letter for the headers to group
 * correctly.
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
import com.cydevan.tianshuaicampus.im.entity.TeamInfoBean;
import com.cydevan.tianshuaicampus.utils.PinYinUtils;

import java.util.List;

public class GroupAddMembersAdapter extends BaseAdapter {

    private List<MyContactsBean> mData;
    private LayoutInflater inflater;
    private Context mContext;
    /**
     * Existing group members. getView iterates this list for every row, so it must not be null.
     */
    private List<TeamInfoBean.DataBean.GroupMembersBean> mMembers;


    public GroupAddMembersAdapter(Context context, List<MyContactsBean> data, List<TeamInfoBean.DataBean.GroupMembersBean> members){
        mData = data;
        inflater = LayoutInflater.from(context);
        mContext = context;
        mMembers = members;
    }

    private OnItemClick mListener;

    public void setListener(OnItemClick listener) {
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
        // ListView recycles rows. A new view gets its child views cached in a holder stored as its
        // tag, and a reused view just reads that holder back.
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

        // Shows the header on the first row and wherever the letter changes. For example, names
        // whose pinyin starts with A, A, B get headers on rows 0 and 2 only.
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

        // A null userId becomes "" so that equals cannot throw. On a match, the box is checked and
        // disabled, the bean itself is marked checked, and the loop stops. Each non-matching
        // member before that re-enables the box, which undoes a disabled state left on a recycled
        // view.
        for (TeamInfoBean.DataBean.GroupMembersBean member : mMembers) {
            String userId = member.getUserId() == null ? "" : member.getUserId();
            if (userId.equals(bean.getUid())){
                holder.isChoice.setChecked(true);
                bean.setChecked(true);
                holder.isChoice.setEnabled(false);
                break;
            }else {
                holder.isChoice.setEnabled(true);
            }
        }

        // Applies the bean's flag last, so the view agrees with the data, including the flag the
        // member loop just set.
        holder.isChoice.setChecked(bean.isChecked());

        ViewHolder finalHolder = holder;

        holder.item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Disabled boxes belong to existing members, so tapping their row changes nothing.
                // Otherwise the bean gets the negated current state before the box flips, so both
                // end equal: for an unchecked box, the bean becomes true and then the box becomes
                // true.
                if (finalHolder.isChoice.isEnabled()){
                    bean.setChecked(!finalHolder.isChoice.isChecked());
                    finalHolder.isChoice.setChecked(!finalHolder.isChoice.isChecked());

                    if (mListener!= null){
                        mListener.onItemClickListener(position, bean.isChecked(), bean);
                    }
                }


            }
        });

        holder.isChoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checkbox has already toggled itself when onClick runs, so its new state is
                // copied into the bean.
                bean.setChecked(finalHolder.isChoice.isChecked());

                if (mListener!= null){
                    mListener.onItemClickListener(position, bean.isChecked(), bean);
                }

            }
        });


        return convertView;
    }


    /**
     * Clears one bean's flag and redraws all rows. For an existing member, the next getView sets
     * the flag back to checked through the member loop.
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
     * Called after every tap change with the row position, the bean's new checked flag and the
     * bean.
     */
    public interface OnItemClick{
        void onItemClickListener(int position, boolean isChecked, MyContactsBean bean);
    }
}
