/*
 * Declares the callbacks of a campus picker: the base view typed to university data, with success
 * and error hooks for updating and searching.
 */
package com.cydevan.tianshuaicampus.login.view;

import com.cydevan.tianshuaicampus.beas.BaseViewImpl;
import com.cydevan.tianshuaicampus.login.entity.UniversityBean;

public interface SelectCampusViewImpl extends BaseViewImpl<UniversityBean> {

    void updateDateSuccess(UniversityBean bean);

    void updateDateError(Throwable e);

    void searchCampusSuccess(UniversityBean bean);

    void searchCampusError(Throwable e);
}
