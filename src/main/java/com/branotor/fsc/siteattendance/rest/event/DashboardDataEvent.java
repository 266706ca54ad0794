/*
 * Immutable carrier for the DashboardDataModel that ApiController.getDashboardData receives on a
 * 2xx response. The model is null when the response body was null.
 */
package com.branotor.fsc.siteattendance.rest.event;

import com.branotor.fsc.siteattendance.rest.model.DashboardDataModel;

public class DashboardDataEvent {
    private final DashboardDataModel dashboardDataModel;

    public DashboardDataEvent(DashboardDataModel dashboardDataModel) {
        this.dashboardDataModel = dashboardDataModel;
    }

    public DashboardDataModel getDashboardData() {
        return dashboardDataModel;
    }
}
