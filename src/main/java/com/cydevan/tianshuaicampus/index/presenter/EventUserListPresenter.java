/*
 * Forwards a paged request for an event's user list to EventUserListModel and relays the model's
 * answer to the view. getEventUserList calls hideProgress and passes the event id, page number and
 * page size on as strings. The model reports back through onSuccess or onError, and each of these
 * hides progress again before passing on the bean or throwable.
 */
package com.cydevan.tianshuaicampus.index.presenter;

import com.cydevan.tianshuaicampus.index.entity.EventUserListBean;
import com.cydevan.tianshuaicampus.index.model.EventUserListModel;
import com.cydevan.tianshuaicampus.index.view.EventUserListViewImpl;

public class EventUserListPresenter implements EventUserListPresenterImpl, EventUserListModel.GetUserList {
    private EventUserListViewImpl mEventUserListView;
    private EventUserListModel mEventUserListModel;

    public EventUserListPresenter(EventUserListViewImpl eventUserListView) {
        mEventUserListView = eventUserListView;
        // This presenter is the model's only listener.
        mEventUserListModel = new EventUserListModel(this);
    }

    @Override
    public void onSuccess(EventUserListBean eventUserListBean) {
        mEventUserListView.hideProgress();
        mEventUserListView.onRequestSuccess(eventUserListBean);
    }

    @Override
    public void onError(Throwable throwable) {
        mEventUserListView.hideProgress();
        mEventUserListView.onRequestFailed(throwable);
    }

    @Override
    public void getEventUserList(final String eventId, String pageNo, String pageSize) {
      mEventUserListView.hideProgress();
      mEventUserListModel.getEventUserList(eventId, pageNo, pageSize);
    }
}
