/*
 * Binds a list of contacts to rows showing avatar, name, unit, a check box and a letter header
 * taken from the first pinyin letter of the name. Checked state lives in each ContactsBean, so
 * recycled rows are redrawn from the data rather than from the view. A click on the row or on the
 * box updates the bean first, then reports position, new state and bean to the OnItemClick
 * listener if one is set. unCheckBox lets callers clear one selection and redraw the list.
 */
package com.cydevan.tianshuaicampus.adapter;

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
import com.cydevan.tianshuaicampus.im.entity.ContactsBean;
import com.cydevan.tianshuaicampus.utils.PinYinUtils;

import java.util.List;

public class CreateGroupFriendsAdapter extends BaseAdapter {

    /**
     * Kept as the caller's list, not copied; getCount treats null as empty, but getItem and
     * getView assume it is non-null.
     */
    private List<ContactsBean> mData;
    private LayoutInflater inflater;
    private OnItemClick mListener;
    private Context mContext;

    public CreateGroupFriendsAdapter(Context context, List<ContactsBean> data) {
        mData = data;
        inflater = LayoutInflater.from(context);
        mContext = context;
    }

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
    public View getView(final int position, View convertView, ViewGroup parent) {

        final ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = inflater.inflate(R.layout.item_create_group_friends, null);
            viewHolder.tvWord = convertView.findViewById(R.id.tv_word);
            viewHolder.tvName = convertView.findViewById(R.id.tv_friends_name);
            viewHolder.tvUnit = convertView.findViewById(R.id.tv_friends_school);
            viewHolder.mUserAvatar = convertView.findViewById(R.id.ci_friends_header);
            viewHolder.isChoice = convertView.findViewById(R.id.cb_is_choice);
            viewHolder.item = convertView;
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        final ContactsBean bean = mData.get(position);
        // Appending an empty string turns a null name into the text null; getPinyin must return at
        // least one character or substring throws.
        String pinyin = PinYinUtils.getPinyin(bean.getName() + "");
        String firstWords = pinyin.substring(0, 1);
        viewHolder.tvWord.setText(firstWords);
        viewHolder.tvName.setText(bean.getName() + "");
        viewHolder.tvUnit.setText(bean.getUnit());
        RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).centerCrop().override(350, 350);
        String avatar = bean.getAvatar();
        // A null or empty avatar falls back to the bundled default image; both branches are cast
        // to Object so the ternary has one type for load.
        Glide.with(mContext.getApplicationContext())
                .load(TextUtils.isEmpty(avatar) ? (Object) R.drawable.default_avatar : (Object) avatar)
                .apply(options)
                .into(viewHolder.mUserAvatar);

        //首项总显示首字母，其余项与上一项首字母相同时隐藏
        if (position == 0) {
            viewHolder.tvWord.setVisibility(View.VISIBLE);
        } else {
            // Only the previous row is compared, so headers group correctly only when the list is
            // sorted by pinyin; two consecutive names starting with Z show the Z header on the
            // first only.
            String pinyin2 = PinYinUtils.getPinyin(mData.get(position - 1).getName() + "");
            String preFirstWords = pinyin2.substring(0, 1);
            if (firstWords.equals(preFirstWords)) {
                viewHolder.tvWord.setVisibility(View.GONE);
            } else {
                viewHolder.tvWord.setVisibility(View.VISIBLE);
            }
        }
        viewHolder.isChoice.setChecked(bean.isChecked());
        // Listeners are set again on every bind because the captured position and bean change when
        // a row is recycled.
        viewHolder.item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The bean takes the negation of the box state read before the box toggles, so
                // both end with the same new value.
                bean.setChecked(!viewHolder.isChoice.isChecked());
                viewHolder.isChoice.setChecked(!viewHolder.isChoice.isChecked());
                if (mListener != null) {
                    mListener.onItemClickListener(position, bean.isChecked(), bean);
                }
            }
        });
        viewHolder.isChoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A CheckBox has already toggled itself when its click listener runs, so the bean
                // copies the new state.
                bean.setChecked(viewHolder.isChoice.isChecked());
                if (mListener != null) {
                    mListener.onItemClickListener(position, bean.isChecked(), bean);
                }
            }
        });
        return convertView;
    }

    public class ViewHolder {
        private TextView tvWord, tvName, tvUnit;
        private CheckBox isChoice;
        private View item;
        private CircleImageView mUserAvatar;
    }

    /**
     * Clears one contact's flag and redraws all rows so its box follows; position must be a valid
     * index.
     */
    public void unCheckBox(int position) {
        mData.get(position).setChecked(false);
        notifyDataSetChanged();
    }

    public interface OnItemClick {
        void onItemClickListener(int position, boolean isCheck, ContactsBean bean);
    }
}
