/*
 * Drives a city picker list. Row 0 is a header with the current location, a relocate button and up
 * to three hot cities, and each further row is one city from the inherited mList with an index
 * letter. setTopData and setLocation update the header and redraw everything, while isSelect only
 * stores a search key for later binds. During a search, rows whose name and pinyin both lack the
 * key are collapsed to zero size rather than removed, so positions still map to mList by
 * subtracting one. Taps from both row kinds go to the one OnClickListener.
 */
package com.cydevan.tianshuaicampus.index.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cydevan.tianshuaicampus.R;
import com.cydevan.tianshuaicampus.beas.BaseRecyclerViewAdapter;
import com.cydevan.tianshuaicampus.index.entity.CityInfoBean;
import com.cydevan.tianshuaicampus.index.entity.HotCityBean;

import java.util.List;

/**
* @package:com.cydevan.tianshuaicampus.index.adapter
* @describe: 城市适配器
*/
public class SelectCityAdapter extends BaseRecyclerViewAdapter<CityInfoBean.AllCityBean> {
    /**
     * Position 0 is always TOP; the city at mList index i is shown at position i + 1.
     */
    private static final int TOP = 0;
    /**
     * Returned for every position above 0.
     */
    private static final int CITY_LIST = 1;
    private Context mContext;
    /**
     * Search key; when it is empty or null no filtering runs, and a row's visibility is left as it
     * was.
     */
    private String   mKey;
    /**
     * Current location text for the header; while it is empty the header shows 定位中.
     */
    private String   mLocation;
    /**
     * Source of the hot-city names; while null, the hot-city slots are left untouched.
     */
    private HotCityBean mHotCityBean;
    @BindView(R.id.tv_location)
    TextView tvLocation;


    public SelectCityAdapter(Context context) {
        mContext = context;
    }

    /**
     * Only stores the key and does not notify, so the caller must refresh the list for the filter
     * to apply.
     */
    public void isSelect(String key) {
        mKey = key;
    }

    public void setTopData(HotCityBean hotCityBean) {
        mHotCityBean = hotCityBean;
        notifyDataSetChanged();
    }

    public void setLocation(String location) {
        mLocation = location;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // One extra slot for the header, so an empty mList still shows one row.
        return mList.size() + 1;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        switch (viewType) {
            // Any other view type falls back to a city row.
            case TOP:
                // 顶部部分布局
                View view0 = inflater.inflate(R.layout.item_city_top_list, parent, false);
                return new TopViewHolder(view0);
            case CITY_LIST:
                // 城市列表
                View view1 = inflater.inflate(R.layout.item_city_list, parent, false);
                return new CityListViewHolder(view1);
        }
        // 城市列表
        View view = inflater.inflate(R.layout.item_city_list, parent, false);
        return new CityListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder instanceof CityListViewHolder) {
            // Shifts by one to skip the header; e.g. position 1 reads mList index 0.
            CityInfoBean.AllCityBean allCityBean = mList.get(position - 1);

            CityListViewHolder cityHolder = (CityListViewHolder) viewHolder;
            cityHolder.setData(allCityBean, position);
            cityHolder.setListener();

            //在搜索的时候对item进行筛选
            if (!TextUtils.isEmpty(mKey)) {
                // Matching is a case-sensitive substring test on name or pinyin: the key "bei"
                // keeps pinyin "beijing", but "Bei" does not.
                if (allCityBean.getName().contains(mKey) || allCityBean.getPinyin().contains(mKey)) {
                    cityHolder.setVisibility(true, viewHolder.itemView);
                } else {
                    cityHolder.setVisibility(false, viewHolder.itemView);
                }
            }
        } else if (viewHolder instanceof TopViewHolder) {
            TopViewHolder topHolder = (TopViewHolder) viewHolder;
            // A null mHotCityBean is passed through, and setData then skips the hot-city slots.
            topHolder.setData(mHotCityBean);
            topHolder.setListener(mHotCityBean);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // 顶部部分位置索引为0需特殊处理,在Adapter的getItemViewType()方法返回自定义的view type
        if (position == 0) {
            return TOP;
        } else {
            return CITY_LIST;
        }
    }

    public class CityListViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_city_name)
        TextView mTvCityName; //城市名称
        @BindView(R.id.tv_word)
        TextView mTvWord; //首字母

        public CityListViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
        public void setData(CityInfoBean.AllCityBean city, int position) {
            mTvCityName.setText(city.getName());
            // The letter is the first pinyin character, trimmed and upper-cased; an empty pinyin
            // makes substring throw.
            String word = city.getPinyin().substring(0, 1).trim().toUpperCase();
            mTvWord.setText(word);
            // Position 1 is the first city row, so its letter always shows. Later rows show it
            // only when it differs from the previous entry (while searching, the previous match),
            // e.g. "baoding" after "beijing" hides "B". This depends on mList being sorted by pinyin.
            if (position == 1) {
                mTvWord.setVisibility(View.VISIBLE);
            } else {
                // Index in mList of the city one row above, since position p shows mList[p - 1].
                int last = position - 2;
                // While searching, walks back past non-matching cities. Example: mList [anqing,
                // baoding, beijing] with key "bei": binding beijing at position 3 starts at index
                // 1, skips baoding and anqing and ends at -1, so the letter B shows.
                while (last >= 0 && !TextUtils.isEmpty(mKey) && !mList.get(last).getName().contains(mKey)
                        && !mList.get(last).getPinyin().contains(mKey)) {
                    last--;
                }
                // When no earlier city is found this is null, which never equals word, so the
                // letter shows.
                String lastWord = last < 0 ? null : mList.get(last).getPinyin().substring(0, 1).trim().toUpperCase();
                if (word.equals(lastWord)) {
                    mTvWord.setVisibility(View.GONE);
                } else {
                    mTvWord.setVisibility(View.VISIBLE);
                }
            }
        }

        public void setListener() {
            itemView.setOnClickListener(v -> {
                if (mOnClickListener != null) {
                    // Reports the displayed name rather than the bean, so the callback gets
                    // exactly what the row shows.
                    mOnClickListener.onCityClick(mTvCityName.getText().toString());
                }
            });
        }

        private void setVisibility(boolean b, View view) {
            // The cast holds because RecyclerView gives its item views RecyclerView.LayoutParams.
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
            if (b) {
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                view.setVisibility(View.VISIBLE);
            } else {
                // Zero size plus GONE makes the row take no space while it stays in the adapter.
                layoutParams.height = 0;
                layoutParams.width = 0;
                view.setVisibility(View.GONE);
            }
            // Setting the params again requests a new layout, so the size change is applied.
            view.setLayoutParams(layoutParams);
        }
    }

    public class TopViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_again_location)
        TextView mTvAgainLocation;
        @BindView(R.id.tv_now_location)
        TextView mTvNowLocation;
        @BindView(R.id.tv_hot_city_1)
        TextView mTvHotCity1;
        @BindView(R.id.tv_hot_city_2)
        TextView mTvHotCity2;
        @BindView(R.id.tv_hot_city_3)
        TextView mTvHotCity3;

        public TopViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void setData(HotCityBean hotCityBean) {
            // 热门城市：服务器给的前三个
            if (hotCityBean != null) {
                TextView[] hotCities = {mTvHotCity1, mTvHotCity2, mTvHotCity3};
                List<HotCityBean.DataBean.ResultBean> result = hotCityBean.getData().getResult();
                // Fills at most three slots and stops early if the result list is shorter; slots
                // left unfilled keep whatever text they had.
                for (int i = 0; i < hotCities.length && i < result.size(); i++) {
                    hotCities[i].setText(result.get(i).getName());
                }
            }
            if (!TextUtils.isEmpty(mLocation)) {
                mTvNowLocation.setText(mLocation);
            } else {
                mTvNowLocation.setText("定位中");
            }
        }


        public void setListener(HotCityBean hotCityBean) {
            // Only asks the listener to locate again; the header text changes only when
            // setLocation is called.
            mTvAgainLocation.setOnClickListener(v -> {
                if (mOnClickListener != null) {
                    mOnClickListener.onLocationClick();
                }
            });
            // Each hot-city tap sends whatever text the slot currently shows.
            mTvHotCity1.setOnClickListener(v -> {
                if (mOnClickListener != null) {
                    mOnClickListener.onCityClick(mTvHotCity1.getText().toString());
                }
            });

            mTvHotCity2.setOnClickListener(v -> {
                if (mOnClickListener != null) {
                    mOnClickListener.onCityClick(mTvHotCity2.getText().toString());
                }
            });

            mTvHotCity3.setOnClickListener(v -> {
                if (mOnClickListener != null) {
                    mOnClickListener.onCityClick(mTvHotCity3.getText().toString());
                }
            });

            mTvNowLocation.setOnClickListener(v -> {
                String s = mTvNowLocation.getText().toString();
                // Taps are ignored while the placeholder is shown, so 定位中 is never reported as a
                // city.
                if (mOnClickListener != null && !TextUtils.equals("定位中", s)) {
                    mOnClickListener.onCityClick(s);
                }
            });
        }
    }

    /**
     * Shared by both holder types; while it is null, every tap is ignored.
     */
    private OnClickListener mOnClickListener; //点击监听

    public interface OnClickListener {
        void onCityClick(String city);
        void onHistoryClick(String word);
        void onLocationClick();
    }

    public void setClickListener(OnClickListener onClickListener) {
        mOnClickListener = onClickListener;
    }
}
