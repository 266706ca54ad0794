/*
 * Wraps each backend endpoint in a fire-and-forget method. The method builds a Retrofit service
 * from ApiClient.getClient(), enqueues the call asynchronously and returns at once with no result.
 * Outcomes come back only through the default EventBus. A 2xx response posts an endpoint-specific
 * event holding the parsed body. A non-2xx response posts NetworkErrorEvent with
 * STATUS_INVALID_DATA, and a transport or parsing failure posts NetworkErrorEvent with
 * STATUS_FAILURE. The class keeps no fields, so callers must register their bus subscriber before
 * calling a method, because a non-sticky event posted while no subscriber is registered is not
 * delivered later.
 */
package com.branotor.fsc.siteattendance.rest.api;

import android.util.Log;

import androidx.annotation.NonNull;

import com.branotor.fsc.siteattendance.constant.SystemConstants;
import com.branotor.fsc.siteattendance.rest.event.DashboardDataEvent;
import com.branotor.fsc.siteattendance.rest.event.DesignationEvent;
import com.branotor.fsc.siteattendance.rest.event.EmployeeDataEvent;
import com.branotor.fsc.siteattendance.rest.event.IndividualAttendacneEvent;
import com.branotor.fsc.siteattendance.rest.event.LoginEvent;
import com.branotor.fsc.siteattendance.rest.event.NetworkErrorEvent;
import com.branotor.fsc.siteattendance.rest.event.OnboardDataEvent;
import com.branotor.fsc.siteattendance.rest.event.SiteEmployeeDataEvent;
import com.branotor.fsc.siteattendance.rest.event.UpdatePasswordEvent;
import com.branotor.fsc.siteattendance.rest.model.AppUserDetail;
import com.branotor.fsc.siteattendance.rest.model.DashboardDataModel;
import com.branotor.fsc.siteattendance.rest.model.DesignationModel;
import com.branotor.fsc.siteattendance.rest.model.EmployeeModel;
import com.branotor.fsc.siteattendance.rest.model.LstAppLoginDetail;
import com.branotor.fsc.siteattendance.rest.model.LstEmployeeOnBoardingDetails;
import com.branotor.fsc.siteattendance.rest.model.LstIndividualAttendance;
import com.branotor.fsc.siteattendance.rest.model.SiteEmployeeDataModel;
import com.branotor.fsc.siteattendance.rest.url.DashboardDataApi;
import com.branotor.fsc.siteattendance.rest.url.DesignationApi;
import com.branotor.fsc.siteattendance.rest.url.EmployeeDataApi;
import com.branotor.fsc.siteattendance.rest.url.LoginApi;
import com.branotor.fsc.siteattendance.rest.url.PostIndiviudalAttendance;
import com.branotor.fsc.siteattendance.rest.url.PostOnBoardingApi;
import com.branotor.fsc.siteattendance.rest.url.PostUpdatePassword;
import com.branotor.fsc.siteattendance.rest.url.SIteEmployeeDataForEditApi;
import com.branotor.fsc.siteattendance.rest.url.SiteEmployeeDataApi;
import com.branotor.fsc.siteattendance.rest.url.UpdateAttendanceApi;

import de.greenrobot.event.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Stateless, so any instance behaves like any other. Every error event carries only a status
 * constant and no hint of which request produced it, so a screen that has two requests in flight
 * cannot tell their NetworkErrorEvents apart.
 */
public class ApiController {

    /**
     * Sends the user name and password and, on success, posts LoginEvent with the AppUserDetail
     * body. Unlike the other methods here, it does not log the request URL.
     */
    public void verifyLoginDetails(String userName, String password) {
        LoginApi loginApi = ApiClient.getClient().create(LoginApi.class);
        Call<AppUserDetail> call = loginApi.loginDetail(userName, password);
        call.request().url();
        // enqueue returns immediately and exactly one of the two callbacks below runs later, so
        // the caller learns the outcome only from the bus event posted there.
        call.enqueue(new Callback<AppUserDetail>() {
            @Override
            public void onResponse(@NonNull Call<AppUserDetail> call, Response<AppUserDetail> response) {
                // isSuccessful is true only for HTTP status codes 200 to 299. For example, a 401
                // or a 500 reply takes the else branch and is reported as STATUS_INVALID_DATA, not
                // as STATUS_FAILURE.
                if (response.isSuccessful()) {
                    // Retrofit marks body() as nullable, so a LoginEvent subscriber should be
                    // ready for a null AppUserDetail.
                    EventBus.getDefault().post(new LoginEvent(response.body()));
                } else {
                    // The error body is never read, so subscribers receive only the status
                    // constant and no server message.
                    EventBus.getDefault().post(new NetworkErrorEvent(SystemConstants.STATUS_INVALID_DATA));
                }
            }

            @Override
            public void onFailure(Call<AppUserDetail> call, Throwable t) {
                EventBus.getDefault().post(new NetworkErrorEvent(SystemConstants.STATUS_FAILURE));
            }
        });
    }

    /**
     * Fetches employee data for a user id, site name and site type, and posts EmployeeDataEvent.
     * updateEmployeeDat posts the same event type, so one subscriber receives both results.
     */
    public void getEmployyeData(Integer userid, String siteName, Integer siteType) {
        EmployeeDataApi employeeDataApi = ApiClient.getClient().create(EmployeeDataApi.class);
        Call<EmployeeModel> call = employeeDataApi.getEmpData(userid, siteName, siteType);
        call.request().url();
        // Logs the complete request URL, including any encoded parameters, at error level under
        // tag WC on every call.
        Log.e("WC", "" + call.request().url());
        call.enqueue(new Callback<EmployeeModel>() {
            @Override
            public void onResponse(@NonNull Call<EmployeeModel> call, Response<EmployeeModel> response) {
                if (response.isSuccessful()) {
                    EventBus.getDefault().post(new EmployeeDataEvent(response.body()));
                } else {
                    EventBus.getDefault().post(new NetworkErrorEvent(SystemConstants.STATUS_INVALID_DATA));
                }
            }

            @Override
            public void onFailure(Call<EmployeeModel> call, Throwable t) {
                EventBus.getDefault().post(new NetworkErrorEvent(SystemConstants.STATUS_FAILURE));
            }
        });
    }

    /**
     * Sends the onboarding details and posts the LstEmployeeOnBoardingDetails returned by the
     * server as OnboardDataEvent. getSiteEmployeeDataForEdit posts the same event type, so a
     * subscriber on a screen that calls both cannot tell a save result from a load result by event
     * type alone.
     */
    public void updateOnboardingData(LstEmployeeOnBoardingDetails details) {
        PostOnBoardingApi updateOnboardingApi = ApiClient.getClient().create(PostOnBoardingApi.class);
        Call<LstEmployeeOnBoardingDetails> call = updateOnboardingApi.postData(details);
        call.request().url();
        Log.e("WC", "" + call.request().url());
        call.enqueue(new Callback<LstEmployeeOnBoardingDetails>() {
            @Override
            public void onResponse(@NonNull Call<LstEmployeeOnBoardingDetails> call, Response<LstEmployeeOnBoardingDetails> response) {
                if (response.isSuccessful()) {
                    EventBus.getDefault().post(new OnboardDataEvent(response.body()));
                } else {
                    EventBus.getDefault().post(new NetworkErrorEvent(SystemConstants.STATUS_INVALID_DATA));
                }
            }

            @Override
            public void onFailure(Call<LstEmployeeOnBoardingDetails> call, Throwable t) {
                EventBus.getDefault().post(new NetworkErrorEvent(SystemConstants.STATUS_FAILURE));
            }
        });
    }

    /**
     * Loads the employee data for one site id and posts SiteEmployeeDataEvent. No other method
     * here posts that type.
     */
    public void getSiteEmployeeData(Integer siteId) {
        SiteEmployeeDataApi siteEmployeeDataApi = ApiClient.getClient().create(SiteEmployeeDataApi.class);
        Call<SiteEmployeeDataModel> call = siteEmployeeDataApi.getEmpData(siteId);
        call.request().url();
        Log.e("WC", "" + call.request().url());
        call.enqueue(new Callback<SiteEmployeeDataModel>() {
            @Override
            public void onResponse(@NonNull Call<SiteEmployeeDataModel> call, Response<SiteEmployeeDataModel> response) {
                if (response.isSuccessful()) {
                    EventBus.getDefault().post(new SiteEmployeeDataEvent(response.body()));
                } else {
                    EventBus.getDefault().post(new NetworkErrorEvent(SystemConstants.STATUS_INVALID_DATA));
                }
            }

            @Override
            public void onFailure(Call<SiteEmployeeDataModel> call, Throwable t) {
                EventBus.getDefault().post(new NetworkErrorEvent(SystemConstants.STATUS_FAILURE));
            }
        });
    }

    /**
     * Loads one employee's onboarding details by employee id. The result arrives as
     * OnboardDataEvent, the same type that updateOnboardingData posts.
     */
    public void getSiteEmployeeDataForEdit(Integer employeeId) {
        SIteEmployeeDataForEditApi siteEmployeeDataApi = ApiClient.getClient().create(SIteEmployeeDataForEditApi.class);
        Call<LstEmployeeOnBoardingDetails> call = siteEmployeeDataApi.getEmpData(employeeId);
        call.request().url();
        Log.e("WC", "" + call.request().url());
        call.enqueue(new Callback<LstEmployeeOnBoardingDetails>() {
            @Override
            public void onResponse(@NonNull Call<LstEmployeeOnBoardingDetails> call, Response<LstEmployeeOnBoardingDetails> response) {
                if (response.isSuccessful()) {
                    EventBus.getDefault().post(new OnboardDataEvent(response.body()));
                } else {
                    EventBus.getDefault().post(new NetworkErrorEvent(SystemConstants.STATUS_INVALID_DATA));
                }
            }

            @Override
            public void onFailure(Call<LstEmployeeOnBoardingDetails> call, Throwable t) {
                EventBus.getDefault().post(new NetworkErrorEvent(SystemConstants.STATUS_FAILURE));
            }
        });
    }

    /**
     * Sends the EmployeeModel through UpdateAttendanceApi.markAttendance and posts the returned
     * model as EmployeeDataEvent, the same event that getEmployyeData uses.
     */
    public void updateEmployeeDat(EmployeeModel empData) {
        UpdateAttendanceApi updateAttendanceApi = ApiClient.getClient().create(UpdateAttendanceApi.class);
        Call<EmployeeModel> call = updateAttendanceApi.markAttendance(empData);
        call.request().url();
        Log.e("WC", "" + call.request().url());
        call.enqueue(new Callback<EmployeeModel>() {
            @Override
            public void onResponse(@NonNull Call<EmployeeModel> call, Response<EmployeeModel> response) {
                if (response.isSuccessful()) {
                    EventBus.getDefault().post(new EmployeeDataEvent(response.body()));
                } else {
                    EventBus.getDefault().post(new NetworkErrorEvent(SystemConstants.STATUS_INVALID_DATA));
                }
            }

            @Override
            public void onFailure(Call<EmployeeModel> call, Throwable t) {
                EventBus.getDefault().post(new NetworkErrorEvent(SystemConstants.STATUS_FAILURE));
            }
        });
    }

    /**
     * Takes a primitive int, unlike the Integer ids used elsewhere, so a null site id fails while
     * being unboxed in the caller and no request is made. On success it posts DashboardDataEvent.
     */
    public void getDashboardData(int siteId) {
        DashboardDataApi dashboardDataApi = ApiClient.getClient().create(DashboardDataApi.class);
        Call<DashboardDataModel> call = dashboardDataApi.getDashboardData(siteId);
        call.request().url();
        Log.e("WC", "" + call.request().url());
        call.enqueue(new Callback<DashboardDataModel>() {
            @Override
            public void onResponse(@NonNull Call<DashboardDataModel> call, Response<DashboardDataModel> response) {
                if (response.isSuccessful()) {
                    EventBus.getDefault().post(new DashboardDataEvent(response.body()));
                } else {
                    EventBus.getDefault().post(new NetworkErrorEvent(SystemConstants.STATUS_INVALID_DATA));
                }
            }

            @Override
            public void onFailure(Call<DashboardDataModel> call, Throwable t) {
                EventBus.getDefault().post(new NetworkErrorEvent(SystemConstants.STATUS_FAILURE));
            }
        });
    }

    /**
     * Sends one individual attendance record and wraps the record returned by the server in
     * IndividualAttendacneEvent.
     */
    public void postIndividualAttendacne(LstIndividualAttendance lstIndividualAttendance) {
        PostIndiviudalAttendance postdata = ApiClient.getClient().create(PostIndiviudalAttendance.class);
        Call<LstIndividualAttendance> call = postdata.postData(lstIndividualAttendance);
        call.request().url();
        Log.e("WC", "" + call.request().url());
        call.enqueue(new Callback<LstIndividualAttendance>() {
            @Override
            public void onResponse(@NonNull Call<LstIndividualAttendance> call, Response<LstIndividualAttendance> response) {
                if (response.isSuccessful()) {
                    EventBus.getDefault().post(new IndividualAttendacneEvent(response.body()));
                } else {
                    EventBus.getDefault().post(new NetworkErrorEvent(SystemConstants.STATUS_INVALID_DATA));
                }
            }

            @Override
            public void onFailure(Call<LstIndividualAttendance> call, Throwable t) {
                EventBus.getDefault().post(new NetworkErrorEvent(SystemConstants.STATUS_FAILURE));
            }
        });
    }

    /**
     * Sends the LstAppLoginDetail to the password update endpoint and posts UpdatePasswordEvent
     * with the response. The request URL is logged, but the request body is not.
     */
    public void postUpdatePassword(LstAppLoginDetail lstAppLoginDetail) {
        PostUpdatePassword postdata = ApiClient.getClient().create(PostUpdatePassword.class);
        Call<LstAppLoginDetail> call = postdata.updatePassword(lstAppLoginDetail);
        call.request().url();
        Log.e("WC", "" + call.request().url());
        call.enqueue(new Callback<LstAppLoginDetail>() {
            @Override
            public void onResponse(@NonNull Call<LstAppLoginDetail> call, Response<LstAppLoginDetail> response) {
                if (response.isSuccessful()) {
                    EventBus.getDefault().post(new UpdatePasswordEvent(response.body()));
                } else {
                    EventBus.getDefault().post(new NetworkErrorEvent(SystemConstants.STATUS_INVALID_DATA));
                }
            }

            @Override
            public void onFailure(Call<LstAppLoginDetail> call, Throwable t) {
                EventBus.getDefault().post(new NetworkErrorEvent(SystemConstants.STATUS_FAILURE));
            }
        });
    }

    /**
     * Fetches designations for a user id and posts DesignationEvent on a 2xx response.
     */
    public void getDesignation(Integer userid) {
        DesignationApi designationApi = ApiClient.getClient().create(DesignationApi.class);
        Call<DesignationModel> call = designationApi.getDesignation(userid);
        call.request().url();
        Log.e("WC", "" + call.request().url());
        call.enqueue(new Callback<DesignationModel>() {
            @Override
            public void onResponse(@NonNull Call<DesignationModel> call, Response<DesignationModel> response) {
                if (response.isSuccessful()) {
                    EventBus.getDefault().post(new DesignationEvent(response.body()));
                } else {
                    EventBus.getDefault().post(new NetworkErrorEvent(SystemConstants.STATUS_INVALID_DATA));
                }
            }

            @Override
            public void onFailure(Call<DesignationModel> call, Throwable t) {
                EventBus.getDefault().post(new NetworkErrorEvent(SystemConstants.STATUS_FAILURE));
            }
        });
    }
}
