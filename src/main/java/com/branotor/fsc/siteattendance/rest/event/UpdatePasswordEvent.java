package com.branotor.fsc.siteattendance.rest.event;

import com.branotor.fsc.siteattendance.rest.model.LstAppLoginDetail;

public class UpdatePasswordEvent {
    private final LstAppLoginDetail lstAppLoginDetail;

    public UpdatePasswordEvent(LstAppLoginDetail lstAppLoginDetail) {
        this.lstAppLoginDetail = lstAppLoginDetail;
    }

    /**
     * Returns the password-update reply, an LstAppLoginDetail, not an AppUserDetail.
     */
    public LstAppLoginDetail getAppUserDetail() {
        return lstAppLoginDetail;
    }
}
