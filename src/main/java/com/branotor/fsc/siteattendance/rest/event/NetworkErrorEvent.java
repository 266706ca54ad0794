/*
 * Carries STATUS_INVALID_DATA for non-2xx responses or STATUS_FAILURE for transport failures.
 */
package com.branotor.fsc.siteattendance.rest.event;

public class NetworkErrorEvent {
    private final Integer errorCode;

    public NetworkErrorEvent(Integer errorCode) {
        this.errorCode = errorCode;
    }

    public Integer getErrorCode() {
        return errorCode;
    }
}
