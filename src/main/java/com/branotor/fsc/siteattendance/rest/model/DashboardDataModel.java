/*
 * GetDashboardData reply: the per-day counts that the attendance history list shows.
 */
package com.branotor.fsc.siteattendance.rest.model;

import java.util.List;

public class DashboardDataModel {

    private List<Lst5DaysData> lst5DaysData;

    public List<Lst5DaysData> getLst5DaysData() {
        return lst5DaysData;
    }
}
