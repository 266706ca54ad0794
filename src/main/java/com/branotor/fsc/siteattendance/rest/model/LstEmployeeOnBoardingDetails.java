/*
 * One employee's onboarding record. OnBoardPagerActivity builds it from the form and sends it as
 * the PostOnBoarding body, and GetOnBoardingDetails returns the same shape. The edit form reads it
 * back from data_Edit JSON. The ids are Integer, so an unset id stays null, and Gson's default
 * settings leave null fields out of the body. employeeNo has no setter and is filled from JSON
 * only.
 */
package com.branotor.fsc.siteattendance.rest.model;

public class LstEmployeeOnBoardingDetails {

    private Integer employeeId;
    private Integer siteId;
    private String employeeName;
    private String employeeNo;
    private String aadhaarNumber;
    private String designation;

    public Integer getEmployeeId() {
        return employeeId;
    }

    public void setEmployeeId(Integer employeeId) {
        this.employeeId = employeeId;
    }

    public Integer getSiteId() {
        return siteId;
    }

    public void setSiteId(Integer siteId) {
        this.siteId = siteId;
    }

    public String getEmployeeName() {
        return employeeName;
    }

    public void setEmployeeName(String employeeName) {
        this.employeeName = employeeName;
    }

    public String getEmployeeNo() {
        return employeeNo;
    }

    public String getAadhaarNumber() {
        return aadhaarNumber;
    }

    public void setAadhaarNumber(String aadhaarNumber) {
        this.aadhaarNumber = aadhaarNumber;
    }

    public String getDesignation() {
        return designation;
    }

    public void setDesignation(String designation) {
        this.designation = designation;
    }
}
