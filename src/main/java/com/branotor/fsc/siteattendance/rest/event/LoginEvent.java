/*
 * Immutable event carrying the AppUserDetail from a successful response to
 * ApiController.verifyLoginDetails. The value may be null.
 */
package com.branotor.fsc.siteattendance.rest.event;

import com.branotor.fsc.siteattendance.rest.model.AppUserDetail;

public class LoginEvent {
    private final AppUserDetail appUserDetail;

    public LoginEvent(AppUserDetail appUserDetail) {
        this.appUserDetail = appUserDetail;
    }

    public AppUserDetail getAppUserDetail() {
        return appUserDetail;
    }
}
