/*
 * Immutable event holding the LstIndividualAttendance returned to
 * ApiController.postIndividualAttendacne on a 2xx response. The final reference goes to
 * subscribers exactly as received.
 */
package com.branotor.fsc.siteattendance.rest.event;

import com.branotor.fsc.siteattendance.rest.model.LstIndividualAttendance;

public class IndividualAttendacneEvent {
    private final LstIndividualAttendance lstIndividualAttendance;

    public IndividualAttendacneEvent(LstIndividualAttendance lstIndividualAttendance) {
        this.lstIndividualAttendance = lstIndividualAttendance;
    }

    public LstIndividualAttendance getLstIndividualAttendance() {
        return lstIndividualAttendance;
    }
}
