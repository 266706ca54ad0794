package com.branotor.fsc.siteattendance.rest.event;

public class NetworkErrorEvent {
    private final Integer errorCode;

    public NetworkErrorEvent(Integer errorCode) {
        this.errorCode = errorCode;
    }

    /**
     * Despite its name, returns the code for any failed request, not just login.
     */
    public Integer getLoginError() {
        return errorCode;
    }
}
