/*
 * Lists the employees of the current site and opens the onboarding screen in edit mode for one of
 * them, driven by three EventBus replies. onResume registers and, until the list has been shown,
 * requests the site's employees; a SiteEmployeeDataEvent then fills the RecyclerView. An
 * EditSiteEmployeeEvent triggers a fetch of that employee's edit data. The resulting
 * OnboardDataEvent is turned into JSON and handed to OnBoardPagerActivity.
 */
package com.branotor.fsc.siteattendance.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.branotor.fsc.siteattendance.R;
import com.branotor.fsc.siteattendance.adapter.AttendanceHistoryAdapter;
import com.branotor.fsc.siteattendance.adapter.SiteEmployeeDetailsAdapter;
import com.branotor.fsc.siteattendance.constant.SystemConstants;
import com.branotor.fsc.siteattendance.rest.api.ApiController;
import com.branotor.fsc.siteattendance.rest.event.EditSiteEmployeeEvent;
import com.branotor.fsc.siteattendance.rest.event.OnboardDataEvent;
import com.branotor.fsc.siteattendance.rest.event.SiteEmployeeDataEvent;
import com.branotor.fsc.siteattendance.rest.model.LstAttendanceHistory;
import com.branotor.fsc.siteattendance.rest.model.LstEmployeeOnBoardingDetails;
import com.branotor.fsc.siteattendance.utils.CommonUtils;

import de.greenrobot.event.EventBus;

import java.util.List;

public class EmployeeDetailsActivity extends AppCompatActivity {

    private List<LstAttendanceHistory> lstAttendanceHistory;
    private RecyclerView recyclerView;
    private AttendanceHistoryAdapter mAdapter;
    SiteEmployeeDetailsAdapter siteEmployeeDetailsAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_employee_details);
        Toolbar toolbar = findViewById(R.id.toolbar);
        recyclerView = findViewById(R.id.recycler_view);

        setSupportActionBar(toolbar);


        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }



    /**
     * Binds the list only when the reply carries at least one employee. An empty list leaves
     * siteEmployeeDetailsAdapter null, so the next onResume requests again.
     */
    public void onEvent(SiteEmployeeDataEvent employeeDataEvent){
        if(employeeDataEvent!=null && employeeDataEvent.getEmployeeModel()!=null && employeeDataEvent.getEmployeeModel().getLstSiteEmployeeDetails().size()>0) {

            recyclerView.setVisibility(View.VISIBLE);
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(EmployeeDetailsActivity.this);
            recyclerView.setLayoutManager(mLayoutManager);
            siteEmployeeDetailsAdapter = new SiteEmployeeDetailsAdapter(this, employeeDataEvent.getEmployeeModel().getLstSiteEmployeeDetails());
            recyclerView.setAdapter(siteEmployeeDetailsAdapter);
        }
    }
    /**
     * Uses the employee ID from the event to request that employee's full record; the reply comes
     * back as the OnboardDataEvent handled below.
     */
    public void onEvent(EditSiteEmployeeEvent siteEmployee){
        if(siteEmployee!=null) {
            ApiController apiController = new ApiController();
            apiController.getSiteEmployeeDataForEdit(siteEmployee.getEmployeeModel().getEmployeeId());
        }
    }
    public void onEvent(OnboardDataEvent siteDataEvent){
        if(siteDataEvent!=null) {
            LstEmployeeOnBoardingDetails lstEmployeeOnBoardingDetails = siteDataEvent.getOnBoardingDetails();
            // Gson turns the onboarding details into one JSON string, so the whole record travels
            // as a single Intent string extra.
            String tojson= new Gson().toJson(lstEmployeeOnBoardingDetails);
            Log.e("tojson",tojson);
            Intent i = new Intent(EmployeeDetailsActivity.this, OnBoardPagerActivity.class);
            // Opens the pager in edit mode with isAadhhar false and the serialised record under
            // data_Edit.
            i.putExtra("isAadhhar",false);
            i.putExtra("isEdit",true);
            i.putExtra("data_Edit",tojson);
            startActivity(i);
        }

    }
    /**
     * Any menu item, including the up arrow, acts as back, and the selection is always reported as
     * handled.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        onBackPressed();
        return true;
    }


    @Override
    public void onResume() {
        super.onResume();
        // Events posted while this activity is paused are not delivered to it, so the list is
        // requested again on return until it has been shown.
        EventBus.getDefault().register(this);
        if (siteEmployeeDetailsAdapter == null) {
            // The site ID comes from the same CommonUtils lookup and key that the attendance
            // history screen uses.
            int siteId= CommonUtils.getSiteID(EmployeeDetailsActivity.this, SystemConstants.KEY_SITE_ID_UP);
            ApiController apiController=new ApiController();
            apiController.getSiteEmployeeData(siteId);
        }
    }
    @Override
    public void onPause() {
        super.onPause();
        // Must mirror the register in onResume, because EventBus rejects registering the same
        // subscriber twice.
        EventBus.getDefault().unregister(this);
    }

}
