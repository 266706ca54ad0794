/*
 * Shows a non-cancellable dialog where the logged-in user sets a new password. onCreateView reads
 * the user record stored as JSON in preferences. When both entries are filled and equal, it sends
 * the new password with the first login entry's role, number and id through ApiController. The
 * reply reaches onEvent as an UpdatePasswordEvent, but only while the fragment is registered on
 * EventBus between onResume and onPause. On success the employee number is remembered in
 * loginPrefs, and the alert's OK closes the dialog and puts LandingFragment into container_home.
 */
package com.branotor.fsc.siteattendance.fragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;

import com.google.android.material.textfield.TextInputEditText;
import com.google.gson.Gson;
import com.branotor.fsc.siteattendance.R;
import com.branotor.fsc.siteattendance.constant.SystemConstants;
import com.branotor.fsc.siteattendance.rest.api.ApiController;
import com.branotor.fsc.siteattendance.rest.event.UpdatePasswordEvent;
import com.branotor.fsc.siteattendance.rest.model.AppUserDetail;
import com.branotor.fsc.siteattendance.rest.model.LstAppLoginDetail;
import com.branotor.fsc.siteattendance.utils.CommonUtils;

import de.greenrobot.event.EventBus;

public class ChangePasswordFragment extends DialogFragment {

    private View rootView;
    private TextInputEditText txtpassword,txtReenterPassword;
    private ApiController apiController;
    private SharedPreferences loginPreferences;
    private SharedPreferences.Editor loginPrefsEditor;
    private AppUserDetail lstEmployeeDetails;

    public static ChangePasswordFragment newInstance(Bundle bundle) {
        ChangePasswordFragment fragment = new ChangePasswordFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_change_password, container, false);
        // Back presses and outside touches cannot close the dialog, so only the buttons do.
        setCancelable(false);
        loginPreferences = getActivity().getSharedPreferences("loginPrefs", Context.MODE_PRIVATE);
        loginPrefsEditor = loginPreferences.edit();
         CommonUtils.getSiteName(getActivity(), SystemConstants.KEY_SITE_DETAILS_UP);

        // Every get(0) below assumes this record exists and has at least one login entry. A null
        // preference string makes Gson return null, and those calls then throw.
        lstEmployeeDetails = new Gson().fromJson(CommonUtils.getPreference(getActivity(), SystemConstants.KEY_EMP_DETAILS), AppUserDetail.class);



        Button buttonCancel = rootView.findViewById(R.id.btn_cancel);
        Button buttonOk = rootView.findViewById(R.id.btn_ok);

        txtpassword = rootView.findViewById(R.id.txt_new_password);
        txtReenterPassword = rootView.findViewById(R.id.txt_reenter_password);

        // On first use the password must be changed, so cancelling is not offered
        if (lstEmployeeDetails.getLstAppLoginDetails().get(0).isFirstUse()){
            buttonCancel.setVisibility(View.GONE);
        }


        buttonOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // matches("") is true only for an empty string, and the text is trimmed first, so
                // a field of only spaces counts as empty and shows the enter-password toast.
                if (!txtpassword.getText().toString().trim().matches("") && !txtReenterPassword.getText().toString().trim().matches("")) {
                    // Both values are trimmed before comparing, so "abc " and "abc" match and
                    // "abc" is what gets sent.
                    if (txtpassword.getText().toString().trim().equals(txtReenterPassword.getText().toString().trim())) {
                        apiController=new ApiController();
                        LstAppLoginDetail updatePassword=new LstAppLoginDetail();

                        updatePassword.setAccountRole(lstEmployeeDetails.getLstAppLoginDetails().get(0).getAccountRole());
                        updatePassword.setAppPassword(txtpassword.getText().toString().trim());
                        updatePassword.setEmployeeNo(lstEmployeeDetails.getLstAppLoginDetails().get(0).getEmployeeNo());
                         updatePassword.setEmployeeId(lstEmployeeDetails.getLstAppLoginDetails().get(0).getEmployeeId());

                        // The result is not read here, and the dialog stays open until onEvent
                        // receives the UpdatePasswordEvent.
                        apiController.postUpdatePassword(updatePassword);

                    } else {
                        Toast.makeText(getActivity(), "Please make Sure your passwords match ", Toast.LENGTH_SHORT).show();
                    }

                } else {

                    Toast.makeText(getActivity(), "Please Enter new password ", Toast.LENGTH_SHORT).show();
                }


            }
        });

        buttonCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                getDialog().dismiss();
            }
        });

        return rootView;
    }


    /**
     * EventBus finds this handler by its onEvent name and its single parameter type when the
     * fragment registers. Only a true response status is acted on.
     */
    public void onEvent(UpdatePasswordEvent event) {
        if (event != null) {
            if (event.getLstAppLoginDetail().isResponseStatus()) {
                // Marks the login to be remembered, with the employee number as username, and
                // drops any saved password. commit() writes synchronously, and its result is not
                // checked.
                loginPrefsEditor.putBoolean("saveLogin", true);
                loginPrefsEditor.putString("username", event.getLstAppLoginDetail().getEmployeeNo());
                loginPrefsEditor.remove("password");
                loginPrefsEditor.commit();

                showAlertDialog(getActivity(), "Alert", "Password Updated Successfully", true);


            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // The dialog window exists by now, so it is sized here to full width and a height that
            // fits the content.
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }

        // This registration is paired with the unregister in onPause. EventBus rejects registering
        // the same subscriber twice, so the two calls must stay balanced.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }

    /**
     * status is only checked for null, so true and false both give the alert its OK button.
     */
    public void showAlertDialog(Context context, String title, String message, Boolean status) {

        try {

            final AlertDialog alertDialog = new AlertDialog.Builder(context).create();

            // Setting Dialog Title
            alertDialog.setTitle(title);

            // Setting Dialog Message
            alertDialog.setMessage(message);


            // Setting OK Button
            if (status != null) {
                alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        alertDialog.dismiss();

                        // After the alert closes, dismiss() closes this password dialog itself,
                        // and then the landing screen replaces the home container's content.
                        dismiss();

                        getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.container_home, LandingFragment.newInstance(null)).commit();
                    }
                });

            }

            // Showing Alert Message
            alertDialog.show();
        } catch (Exception e) {

            // Any failure while building or showing the alert is only printed, and the password
            // dialog stays open.
            e.printStackTrace();
        }
    }


}
