/*
 * Retrofit interface that fetches the designations for a user id; a null userId is left out of the
 * query.
 */
package com.branotor.fsc.siteattendance.rest.url;

import com.branotor.fsc.siteattendance.rest.model.DesignationModel;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface DesignationApi {

    @GET("api/Employee/GetDesignation")
    Call<DesignationModel> getDesignation(@Query("userId") Integer userId);
}
