/*
 * A dated row of budgeted, present and absent figures held as floats and filled from JSON. It has
 * getters only, and any missing key reads 0.
 */
package com.branotor.fsc.siteattendance.rest.model;

public class LstAttendanceHistory {

    private String txtDate;
    private float budgeted;
    private float present;
    private float absent;

    public String getTxtDate() {
        return txtDate;
    }

    public float getBudgeted() {
        return budgeted;
    }

    public float getPresent() {
        return present;
    }

    public float getAbsent() {
        return absent;
    }
}
