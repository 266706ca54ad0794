/*
 * Wraps a list of attendance marks. It is both the GetEmployeeData reply and the MarkAttendance
 * request body, so the list has a setter as well as a getter.
 */
package com.branotor.fsc.siteattendance.rest.model;

import java.util.List;

public class EmployeeModel {

    private List<LstIndividualAttendance> lstIndividualAttendance;

    public List<LstIndividualAttendance> getLstIndividualAttendance() {
        return lstIndividualAttendance;
    }

    public void setLstIndividualAttendance(List<LstIndividualAttendance> lstIndividualAttendance) {
        this.lstIndividualAttendance = lstIndividualAttendance;
    }
}
