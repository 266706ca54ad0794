/*
 * Retrofit interface that fetches a site's employee list. siteId is an Integer, so null drops the
 * parameter.
 */
package com.branotor.fsc.siteattendance.rest.url;

import com.branotor.fsc.siteattendance.rest.model.SiteEmployeeDataModel;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface SiteEmployeeDataApi {

    @GET("api/Employee/GetSiteEmployees")
    Call<SiteEmployeeDataModel> getEmpData(@Query("siteId") Integer siteId);
}
