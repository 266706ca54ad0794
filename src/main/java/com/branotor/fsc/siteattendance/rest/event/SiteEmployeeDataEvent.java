/*
 * Immutable event wrapping the SiteEmployeeDataModel from ApiController.getSiteEmployeeData, which
 * is the only method that posts this type.
 */
package com.branotor.fsc.siteattendance.rest.event;

import com.branotor.fsc.siteattendance.rest.model.SiteEmployeeDataModel;

public class SiteEmployeeDataEvent {
    private final SiteEmployeeDataModel employeeModel;

    public SiteEmployeeDataEvent(SiteEmployeeDataModel employeeModel) {
        this.employeeModel = employeeModel;
    }

    public SiteEmployeeDataModel getEmployeeModel() {
        return employeeModel;
    }
}
