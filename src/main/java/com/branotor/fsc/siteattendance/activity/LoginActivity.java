/*
 * Signs a supervisor in. The button trims both fields and, when neither is empty, asks
 * ApiController.verifyLoginDetails to check them. The answer comes back later on the default
 * EventBus as a LoginEvent or a NetworkErrorEvent, and it reaches this activity only between
 * onResume and onPause. A LoginEvent that carries user details stores them as JSON under
 * KEY_EMP_DETAILS, the key that HomeActivity, LandingFragment and OnBoardPagerActivity read. The
 * activity then replaces itself with HomeActivity.
 */
package com.branotor.fsc.siteattendance.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.gson.Gson;
import com.branotor.fsc.siteattendance.R;
import com.branotor.fsc.siteattendance.constant.SystemConstants;
import com.branotor.fsc.siteattendance.rest.api.ApiController;
import com.branotor.fsc.siteattendance.rest.event.LoginEvent;
import com.branotor.fsc.siteattendance.rest.event.NetworkErrorEvent;
import com.branotor.fsc.siteattendance.utils.AlertDialogManager;
import com.branotor.fsc.siteattendance.utils.CommonUtils;

import de.greenrobot.event.EventBus;

/**
 * The launcher. Checks the supervisor's user name and password with the backend, keeps the reply
 * for the other screens and opens HomeActivity. The user name starts with what ChangePasswordFragment
 * saved in "loginPrefs"; the password is not kept.
 */
public class LoginActivity extends AppCompatActivity {

    private EditText txtUserName, txtPassword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        txtUserName = findViewById(R.id.txt_user_name);
        txtPassword = findViewById(R.id.txt_password);
        SharedPreferences loginPreferences = getSharedPreferences("loginPrefs", Context.MODE_PRIVATE);
        // The saved user name is filled in only when saveLogin is true; otherwise the field starts
        // empty.
        if (loginPreferences.getBoolean("saveLogin", false)) {
            txtUserName.setText(loginPreferences.getString("username", ""));
        }

        Button buttonLogin = findViewById(R.id.btn_login);
        buttonLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String userName = txtUserName.getText().toString().trim();
                // The password is trimmed as well, so leading or trailing spaces never reach the
                // backend.
                String password = txtPassword.getText().toString().trim();
                if (userName.isEmpty() || password.isEmpty()) {
                    Toast.makeText(LoginActivity.this, "Please enter user name and password", Toast.LENGTH_SHORT).show();
                } else {
                    new ApiController().verifyLoginDetails(userName, password);
                }
            }
        });
    }

    public void onEvent(LoginEvent loginEvent) {
        // A reply without user details is ignored: the screen stays as it is and no message is
        // shown.
        if (loginEvent != null && loginEvent.getAppUserDetail() != null) {
            CommonUtils.setPrefEmployee(LoginActivity.this, new Gson().toJson(loginEvent.getAppUserDetail()), SystemConstants.KEY_EMP_DETAILS);
            startActivity(new Intent(LoginActivity.this, HomeActivity.class));
            // finish removes the login screen, so Back from HomeActivity does not come back here.
            finish();
        }
    }

    public void onEvent(NetworkErrorEvent errorEvent) {
        // The constant comes first in equals, so a null error code gets the connection message, as
        // does any code other than STATUS_INVALID_DATA.
        String message = SystemConstants.STATUS_INVALID_DATA.equals(errorEvent.getErrorCode())
                ? "Wrong user name or password" : "Could not reach the server, please check your connection";
        new AlertDialogManager().showAlertDialog(LoginActivity.this, "Login Failed", message, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }
}
