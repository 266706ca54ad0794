/*
 * Retrofit interface for one site's per-day dashboard counts. siteId is an int, so the parameter
 * is always sent.
 */
package com.branotor.fsc.siteattendance.rest.url;

import com.branotor.fsc.siteattendance.rest.model.DashboardDataModel;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface DashboardDataApi {

    @GET("api/Dashboard/GetDashboardData")
    Call<DashboardDataModel> getDashboardData(@Query("siteId") int siteId);
}
