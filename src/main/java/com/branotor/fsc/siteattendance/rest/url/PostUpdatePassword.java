/*
 * Retrofit interface that posts a login record as JSON to change a password, with a login record
 * as the reply.
 */
package com.branotor.fsc.siteattendance.rest.url;

import com.branotor.fsc.siteattendance.rest.model.LstAppLoginDetail;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface PostUpdatePassword {

    @POST("api/Login/UpdatePassword")
    Call<LstAppLoginDetail> updatePassword(@Body LstAppLoginDetail lstAppLoginDetail);
}
