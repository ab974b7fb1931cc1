/*
 * Base view typed to MyFollowedBean that adds a success overload with a position, and follow
 * callbacks whose success side also gets the TextView tied to that action.
 */
package com.cydevan.tianshuaicampus.mine.view;

import android.widget.TextView;

import com.cydevan.tianshuaicampus.beas.BaseViewImpl;
import com.cydevan.tianshuaicampus.mine.entity.FollowedBean;
import com.cydevan.tianshuaicampus.mine.entity.MyFollowedBean;

public interface MyFansViewImpl extends BaseViewImpl<MyFollowedBean> {

    void onRequestSuccess(MyFollowedBean data, int position);

    void onFollowedSuccess(FollowedBean data, TextView textView);

    void onFollowedFailed(Throwable t);
}
