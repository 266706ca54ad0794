/*
 * Immutable event for an EmployeeModel. It is posted after both getEmployyeData and
 * updateEmployeeDat succeed, and it does not record which call produced it.
 */
package com.branotor.fsc.siteattendance.rest.event;

import com.branotor.fsc.siteattendance.rest.model.EmployeeModel;

public class EmployeeDataEvent {
    private final EmployeeModel employeeModel;

    public EmployeeDataEvent(EmployeeModel employeeModel) {
        this.employeeModel = employeeModel;
    }

    public EmployeeModel getEmployeeModel() {
        return employeeModel;
    }
}
