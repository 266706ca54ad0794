/*
 * Immutable event carrying the LstAppLoginDetail from a successful password update in
 * ApiController.postUpdatePassword. The value may be null.
 */
package com.branotor.fsc.siteattendance.rest.event;

import com.branotor.fsc.siteattendance.rest.model.LstAppLoginDetail;

public class UpdatePasswordEvent {
    private final LstAppLoginDetail lstAppLoginDetail;

    public UpdatePasswordEvent(LstAppLoginDetail lstAppLoginDetail) {
        this.lstAppLoginDetail = lstAppLoginDetail;
    }

    public LstAppLoginDetail getLstAppLoginDetail() {
        return lstAppLoginDetail;
    }
}
