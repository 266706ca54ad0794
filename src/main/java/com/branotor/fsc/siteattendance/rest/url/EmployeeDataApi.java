/*
 * Retrofit interface that fetches attendance rows by user, site name and site type; any null
 * argument is dropped from the query string.
 */
package com.branotor.fsc.siteattendance.rest.url;

import com.branotor.fsc.siteattendance.rest.model.EmployeeModel;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface EmployeeDataApi {

    @GET("api/Attendance/GetEmployeeData")
    Call<EmployeeModel> getEmpData(@Query("userId") Integer userid, @Query("siteName") String siteName, @Query("siteType") Integer siteType);
}
