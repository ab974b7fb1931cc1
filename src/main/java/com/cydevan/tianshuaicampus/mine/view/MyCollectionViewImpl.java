/*
 * Base view typed to CollectionInfoBean, with a separate delete pair whose success side also gets
 * the position of the removed entry.
 */
package com.cydevan.tianshuaicampus.mine.view;

import com.cydevan.tianshuaicampus.beas.BaseViewImpl;
import com.cydevan.tianshuaicampus.entity.UniversalBean;
import com.cydevan.tianshuaicampus.mine.entity.CollectionInfoBean;

public interface MyCollectionViewImpl extends BaseViewImpl<CollectionInfoBean> {
    void deleteSuccess(UniversalBean data, int position);

    void deleteError(Throwable e);
}
