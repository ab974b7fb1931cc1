/*
 * Declares the callbacks a post detail screen receives. The page load arrives through the
 * inherited success and error pair, and comment, follow, support, collection and delete each
 * report through their own pair. setCommentSuccess and setSupportSuccess also get back, besides
 * the parsed result, a position or a TextView passed along with the request.
 */
package com.cydevan.tianshuaicampus.discovery.view;

import android.widget.TextView;

import com.cydevan.tianshuaicampus.beas.BaseViewImpl;
import com.cydevan.tianshuaicampus.discovery.entity.FreshNewsBean;
import com.cydevan.tianshuaicampus.discovery.entity.FreshNewsCommentExpandBean;
import com.cydevan.tianshuaicampus.discovery.entity.SupportAgainstBean;
import com.cydevan.tianshuaicampus.entity.FreshNewsCollectionBean;
import com.cydevan.tianshuaicampus.entity.UniversalBean;
import com.cydevan.tianshuaicampus.mine.entity.FollowedBean;

/**
 * 新鲜事详情的视图接口: the page itself comes through BaseViewImpl, every other request has its
 * own success and error method.
 */
public interface FreshNewsViewImpl extends BaseViewImpl<FreshNewsBean> {

    void setCommentSuccess(FreshNewsCommentExpandBean freshNewsCommentExpandBean, int position);

    void setCommentError(Throwable e);

    void setFollowSuccess(FollowedBean followedBean);

    void setFollowError(Throwable e);

    void setSupportSuccess(SupportAgainstBean supportAgainstBean, TextView supportText);

    void setSupportError(Throwable e);

    void setCollectionSuccess(FreshNewsCollectionBean freshNewsCollectionBean);

    void setCollectionError(Throwable e);

    void onDeleteSuccess(UniversalBean universalBean);

    void onDeleteError(Throwable e);
}
