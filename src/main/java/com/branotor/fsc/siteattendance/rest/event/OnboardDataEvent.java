/*
 * Immutable event for LstEmployeeOnBoardingDetails. It is posted both when onboarding data is
 * saved and when an employee is loaded for editing, and it does not mark which case applies.
 */
package com.branotor.fsc.siteattendance.rest.event;

import com.branotor.fsc.siteattendance.rest.model.LstEmployeeOnBoardingDetails;

public class OnboardDataEvent {
    private final LstEmployeeOnBoardingDetails onBoardingDetails;

    public OnboardDataEvent(LstEmployeeOnBoardingDetails onBoardingDetails) {
        this.onBoardingDetails = onBoardingDetails;
    }

    public LstEmployeeOnBoardingDetails getOnBoardingDetails() {
        return onBoardingDetails;
    }
}
