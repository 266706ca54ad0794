/*
 * Retrofit interface that posts a batch of attendance marks as JSON and reads back the same model.
 */
package com.branotor.fsc.siteattendance.rest.url;

import com.branotor.fsc.siteattendance.rest.model.EmployeeModel;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface UpdateAttendanceApi {

    @POST("api/Attendance/MarkAttendance")
    Call<EmployeeModel> markAttendance(@Body EmployeeModel empData);
}
