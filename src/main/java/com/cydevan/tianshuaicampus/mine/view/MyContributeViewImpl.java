/*
 * Base view typed to MyContributeListBean, plus delete callbacks whose success side also receives
 * the list position of the deleted item.
 */
package com.cydevan.tianshuaicampus.mine.view;

import com.cydevan.tianshuaicampus.beas.BaseViewImpl;
import com.cydevan.tianshuaicampus.entity.UniversalBean;
import com.cydevan.tianshuaicampus.mine.entity.MyContributeListBean;

public interface MyContributeViewImpl extends BaseViewImpl<MyContributeListBean> {

    // 我的投稿删除
    void onDeleteContributeSuccess(UniversalBean t, int position);

    void onDeleteContributeError(Throwable e);

}
