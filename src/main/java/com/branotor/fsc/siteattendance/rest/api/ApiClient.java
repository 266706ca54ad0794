package com.branotor.fsc.siteattendance.rest.api;

import com.branotor.fsc.siteattendance.constant.SystemConstants;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient {

    /** Names another base URL, such as the backend stand-in's on this machine. */
    public static final String BASE_URL_PROPERTY = "siteattendance.baseUrl";

    public static Retrofit getClient() {
        return new Retrofit.Builder()
                .baseUrl(System.getProperty(BASE_URL_PROPERTY, SystemConstants.BASE_URL))
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }
}
