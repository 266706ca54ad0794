/*
 * Drives a single form for onboarding an employee. In edit mode onCreate parses the data_Edit JSON
 * into editDetails and fills the name and Aadhaar fields. In both modes it asks ApiController for
 * the designation list of the first login detail's employee, taken from the stored login reply.
 * Replies arrive on the default EventBus while the activity is resumed: DesignationEvent fills the
 * spinner, OnboardDataEvent confirms the save, and NetworkErrorEvent shows a failure alert. Save
 * builds a fresh LstEmployeeOnBoardingDetails from the form and the site id that HomeActivity
 * stored, then sends it through updateOnboardingData.
 */
package com.branotor.fsc.siteattendance.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.gson.Gson;
import com.branotor.fsc.siteattendance.R;
import com.branotor.fsc.siteattendance.adapter.LoadMachineAdapter;
import com.branotor.fsc.siteattendance.constant.SystemConstants;
import com.branotor.fsc.siteattendance.rest.api.ApiController;
import com.branotor.fsc.siteattendance.rest.event.DesignationEvent;
import com.branotor.fsc.siteattendance.rest.event.NetworkErrorEvent;
import com.branotor.fsc.siteattendance.rest.event.OnboardDataEvent;
import com.branotor.fsc.siteattendance.rest.model.AppUserDetail;
import com.branotor.fsc.siteattendance.rest.model.LstDesignation;
import com.branotor.fsc.siteattendance.rest.model.LstEmployeeOnBoardingDetails;
import com.branotor.fsc.siteattendance.utils.AlertDialogManager;
import com.branotor.fsc.siteattendance.utils.CommonUtils;

import de.greenrobot.event.EventBus;

import java.util.List;

/**
 * Onboards a new employee at the chosen site or, with isEdit, edits the employee whose details
 * come as JSON in data_Edit, in one form.
 */
public class OnBoardPagerActivity extends AppCompatActivity {

    private EditText txtEmployeeName, txtAadhaarNumber;
    private Spinner spinnerDesignation;
    /**
     * Set only in edit mode. Its employeeId is copied into the saved record, and its designation
     * picks the spinner row.
     */
    private LstEmployeeOnBoardingDetails editDetails;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_on_board);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        txtEmployeeName = findViewById(R.id.txt_employee_name);
        txtAadhaarNumber = findViewById(R.id.txt_aadhaar_number);
        spinnerDesignation = findViewById(R.id.spinner_designation);
        // Without isEdit the extra defaults to false, so a plain launch opens an empty form for a
        // new employee.
        if (getIntent().getBooleanExtra("isEdit", false)) {
            editDetails = new Gson().fromJson(getIntent().getStringExtra("data_Edit"), LstEmployeeOnBoardingDetails.class);
            txtEmployeeName.setText(editDetails.getEmployeeName());
            txtAadhaarNumber.setText(editDetails.getAadhaarNumber());
        }

        AppUserDetail appUserDetail = new Gson().fromJson(CommonUtils.getPreference(OnBoardPagerActivity.this, SystemConstants.KEY_EMP_DETAILS), AppUserDetail.class);
        // The designation request is made on every onCreate, so a recreated activity asks again.
        new ApiController().getDesignation(appUserDetail.getLstAppLoginDetails().get(0).getEmployeeId());

        Button buttonSave = findViewById(R.id.btn_save);
        buttonSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String employeeName = txtEmployeeName.getText().toString().trim();
                if (employeeName.isEmpty()) {
                    Toast.makeText(OnBoardPagerActivity.this, "Please enter the employee name", Toast.LENGTH_SHORT).show();
                    return;
                }
                LstEmployeeOnBoardingDetails details = new LstEmployeeOnBoardingDetails();
                // A new employee goes out with no employeeId, while an edit keeps the id it came
                // with. employeeNo is never set from this form.
                if (editDetails != null) {
                    details.setEmployeeId(editDetails.getEmployeeId());
                }
                details.setSiteId(CommonUtils.getSiteID(OnBoardPagerActivity.this, SystemConstants.KEY_SITE_ID_UP));
                details.setEmployeeName(employeeName);
                details.setAadhaarNumber(txtAadhaarNumber.getText().toString().trim());
                // Before the designation list arrives the spinner has no item, so the record goes
                // out with a null designation, even in edit mode.
                if (spinnerDesignation.getSelectedItem() != null) {
                    details.setDesignation(((LstDesignation) spinnerDesignation.getSelectedItem()).getDesignation());
                }
                new ApiController().updateOnboardingData(details);
            }
        });
    }

    public void onEvent(DesignationEvent designationEvent) {
        if (designationEvent != null && designationEvent.getDesignationModel() != null) {
            List<LstDesignation> lstDesignation = designationEvent.getDesignationModel().getLstDesignation();
            spinnerDesignation.setAdapter(new LoadMachineAdapter(OnBoardPagerActivity.this, lstDesignation));
            // The loop runs only in edit mode and compares designation text. If several rows
            // match, the last one stays selected; if none match, the selection is left where the
            // spinner put it.
            for (int i = 0; editDetails != null && i < lstDesignation.size(); i++) {
                if (lstDesignation.get(i).getDesignation().equals(editDetails.getDesignation())) {
                    spinnerDesignation.setSelection(i);
                }
            }
        }
    }

    public void onEvent(OnboardDataEvent onboardDataEvent) {
        // The dialog can't be cancelled, so the screen closes only when OK is pressed.
        new AlertDialog.Builder(OnBoardPagerActivity.this)
                .setTitle("Alert")
                .setMessage("Employee details saved")
                .setCancelable(false)
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                })
                .show();
    }

    public void onEvent(NetworkErrorEvent errorEvent) {
        new AlertDialogManager().showAlertDialog(OnBoardPagerActivity.this, "Alert", "The request failed, please try again", false);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every menu item, the up arrow included, acts as Back.
        onBackPressed();
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The activity registers here and unregisters in onPause, so replies that arrive while it
        // is paused never reach this screen.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }
}
