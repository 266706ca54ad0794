/*
 * A supervisor's login record. It arrives inside the VerifyLogin reply, where firstUse decides
 * whether HomeActivity forces the password change. It is also the UpdatePassword request body, so
 * the id, number, role and password have setters. firstUse and responseStatus have no setters and
 * are filled from JSON; as primitives they read false when the JSON leaves them out.
 */
package com.branotor.fsc.siteattendance.rest.model;

public class LstAppLoginDetail {

    private Integer employeeId;
    private String employeeNo;
    private String accountRole;
    private String appPassword;
    private boolean firstUse;
    private boolean responseStatus;

    public Integer getEmployeeId() {
        return employeeId;
    }

    public void setEmployeeId(Integer employeeId) {
        this.employeeId = employeeId;
    }

    public String getEmployeeNo() {
        return employeeNo;
    }

    public void setEmployeeNo(String employeeNo) {
        this.employeeNo = employeeNo;
    }

    public String getAccountRole() {
        return accountRole;
    }

    public void setAccountRole(String accountRole) {
        this.accountRole = accountRole;
    }

    public String getAppPassword() {
        return appPassword;
    }

    public void setAppPassword(String appPassword) {
        this.appPassword = appPassword;
    }

    public boolean isFirstUse() {
        return firstUse;
    }

    public boolean isResponseStatus() {
        return responseStatus;
    }
}
