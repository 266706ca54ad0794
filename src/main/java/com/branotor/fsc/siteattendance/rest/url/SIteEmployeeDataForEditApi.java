/*
 * Retrofit interface that fetches one employee's onboarding record by id; a null id is left out of
 * the query.
 */
package com.branotor.fsc.siteattendance.rest.url;

import com.branotor.fsc.siteattendance.rest.model.LstEmployeeOnBoardingDetails;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface SIteEmployeeDataForEditApi {

    @GET("api/Employee/GetOnBoardingDetails")
    Call<LstEmployeeOnBoardingDetails> getEmpData(@Query("employeeId") Integer employeeId);
}
