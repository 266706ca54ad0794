/*
 * Immutable event holding one LstSiteEmployeeDetails, fixed at construction. Unlike the response
 * events, this type is not posted by ApiController.
 */
package com.branotor.fsc.siteattendance.rest.event;

import com.branotor.fsc.siteattendance.rest.model.LstSiteEmployeeDetails;

public class EditSiteEmployeeEvent {
    private final LstSiteEmployeeDetails employeeModel;

    public EditSiteEmployeeEvent(LstSiteEmployeeDetails employeeModel) {
        this.employeeModel = employeeModel;
    }

    public LstSiteEmployeeDetails getEmployeeModel() {
        return employeeModel;
    }
}
