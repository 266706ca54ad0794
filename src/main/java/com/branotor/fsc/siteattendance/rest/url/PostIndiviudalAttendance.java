/*
 * Retrofit interface that posts one attendance mark as a JSON body through ApiClient's Gson
 * converter and reads back the same type.
 */
package com.branotor.fsc.siteattendance.rest.url;

import com.branotor.fsc.siteattendance.rest.model.LstIndividualAttendance;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface PostIndiviudalAttendance {

    @POST("api/Attendance/PostIndividualAttendance")
    Call<LstIndividualAttendance> postData(@Body LstIndividualAttendance lstIndividualAttendance);
}
