/*
 * One employee's attendance mark. A list of these forms the MarkAttendance body, and a single one
 * is the PostIndividualAttendance body. present is a Boolean, so it can be null when unset as well
 * as true or false. The test builds rows that set only employeeId and present.
 */
package com.branotor.fsc.siteattendance.rest.model;

public class LstIndividualAttendance {

    private Integer employeeId;
    private String employeeName;
    private String attendanceDate;
    private Boolean present;

    public Integer getEmployeeId() {
        return employeeId;
    }

    public void setEmployeeId(Integer employeeId) {
        this.employeeId = employeeId;
    }

    public String getEmployeeName() {
        return employeeName;
    }

    public String getAttendanceDate() {
        return attendanceDate;
    }

    public Boolean getPresent() {
        return present;
    }

    public void setPresent(Boolean present) {
        this.present = present;
    }
}
