/*
 * One day of a site's attendance counts from the dashboard reply. It is filled by Gson, has no
 * setters, and the adapter shows each count as text.
 */
package com.branotor.fsc.siteattendance.rest.model;

public class Lst5DaysData {

    private String dateValue;
    private int totalCount;
    private int presentCount;
    private int absentCount;

    public String getDateValue() {
        return dateValue;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public int getPresentCount() {
        return presentCount;
    }

    public int getAbsentCount() {
        return absentCount;
    }
}
