/*
 * Retrofit interface for the login check. The two values travel form-encoded in the POST body, not
 * in the URL.
 */
package com.branotor.fsc.siteattendance.rest.url;

import com.branotor.fsc.siteattendance.rest.model.AppUserDetail;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface LoginApi {

    @FormUrlEncoded
    @POST("api/Login/VerifyLogin")
    Call<AppUserDetail> loginDetail(@Field("userName") String userName, @Field("password") String password);
}
