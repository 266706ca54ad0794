/*
 * Retrofit interface that posts an onboarding record as JSON; the reply is a record of the same
 * type.
 */
package com.branotor.fsc.siteattendance.rest.url;

import com.branotor.fsc.siteattendance.rest.model.LstEmployeeOnBoardingDetails;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface PostOnBoardingApi {

    @POST("api/Employee/PostOnBoarding")
    Call<LstEmployeeOnBoardingDetails> postData(@Body LstEmployeeOnBoardingDetails details);
}
