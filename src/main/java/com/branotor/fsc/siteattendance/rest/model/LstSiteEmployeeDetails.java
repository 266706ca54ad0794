/*
 * One employee of a site as returned by GetSiteEmployees. It is read-only: Gson fills the id,
 * name, number and Aadhaar fields, which have no setters.
 */
package com.branotor.fsc.siteattendance.rest.model;

public class LstSiteEmployeeDetails {

    private Integer employeeId;
    private String employeeName;
    private String employeeNo;
    private String aadhaarNumber;

    public Integer getEmployeeId() {
        return employeeId;
    }

    public String getEmployeeName() {
        return employeeName;
    }

    public String getEmployeeNo() {
        return employeeNo;
    }

    public String getAadhaarNumber() {
        return aadhaarNumber;
    }
}
