/*
 * Drives a supervisor's session through the real activities under Robolectric, talking to the
 * server that BackendRule provides. The first test logs in, completes the forced password change
 * in HomeActivity, follows the landing screen's buttons to the history chart, onboarding and a
 * second site's employee list, then logs in again with the new password. The other two tests check
 * two failures: a refused login raises an alert and starts nothing, and a blank password shows a
 * toast without sending a request. Robolectric records started intents but never launches them, so
 * each next screen is built by hand from the recorded intent.
 */
package com.branotor.fsc.siteattendance.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.branotor.fsc.siteattendance.BackendTestSupport;
import com.branotor.fsc.siteattendance.R;
import com.branotor.fsc.siteattendance.constant.SystemConstants;
import com.branotor.fsc.siteattendance.fragment.LandingFragment;
import com.branotor.fsc.siteattendance.utils.CommonUtils;
import com.github.mikephil.charting.charts.BarChart;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Jobs 1 to 3, from the launcher as a supervisor goes, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    /**
     * JUnit makes a new test instance, and so a new rule, for every test method; the third test
     * reaches into its backend field to stop the server.
     */
    @Rule
    public final BackendTestSupport.BackendRule server = new BackendTestSupport.BackendRule();

    @Test
    public void firstUseChangesPasswordThenLandingOpensTheChosenSitesScreens() throws Exception {
        ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class).setup();
        // logIn blocks until an intent has been recorded and returns it; the first screen after
        // login must be HomeActivity.
        final Intent home = logIn(login, "SUP001", "welcome1");
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        login.pause().stop().destroy();

        final ActivityController<HomeActivity> homeActivity = Robolectric.buildActivity(HomeActivity.class, home).setup();
        // Runs what the main looper queued during setup, such as committed fragment transactions,
        // so the change_password fragment can be found by tag.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // a system dialog pauses and resumes the screen without stopping it
        homeActivity.pause().resume();
        DialogFragment changePassword = (DialogFragment) homeActivity.get().getSupportFragmentManager().findFragmentByTag("change_password");
        View dialog = changePassword.getView();
        // A hidden cancel button means the change cannot be dismissed, which is why the test must
        // complete it before the landing screen appears.
        assertEquals(View.GONE, dialog.findViewById(R.id.btn_cancel).getVisibility());
        ((EditText) dialog.findViewById(R.id.txt_new_password)).setText("newpass1");
        ((EditText) dialog.findViewById(R.id.txt_reenter_password)).setText("newpass2");
        // Mismatched entries (newpass1 against newpass2) must be refused with a toast whose exact
        // text, trailing space included, is compared.
        dialog.findViewById(R.id.btn_ok).performClick();
        assertEquals("Please make Sure your passwords match ", ShadowToast.getTextOfLatestToast());

        ((EditText) dialog.findViewById(R.id.txt_reenter_password)).setText("newpass1");
        dialog.findViewById(R.id.btn_ok).performClick();
        BackendTestSupport.idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertEquals("Password Updated Successfully", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        // Pressing OK is what moves on; the wait that follows needs both the landing fragment and
        // site id 10 stored under KEY_SITE_ID_UP.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        BackendTestSupport.idleUntil(() -> homeActivity.get().getSupportFragmentManager().findFragmentById(R.id.container_home) instanceof LandingFragment
                && CommonUtils.getSiteID(homeActivity.get(), SystemConstants.KEY_SITE_ID_UP) == 10);

        View landing = homeActivity.get().findViewById(R.id.container_home);
        landing.findViewById(R.id.btn_attendance_history).performClick();
        // getNextStartedActivity removes the intent from the queue, so each later button press is
        // read fresh.
        Intent history = shadowOf(homeActivity.get()).getNextStartedActivity();
        ActivityController<AttendanceHistoryActvity> historyActivity = Robolectric.buildActivity(AttendanceHistoryActvity.class, history).setup();
        final BarChart chart = historyActivity.get().findViewById(R.id.chart);
        BackendTestSupport.idleUntil(() -> chart.getBarData() != null);
        // Index 4 is the fifth entry of the first data set; the delta of 0 demands exactly 3.
        assertEquals(3f, chart.getBarData().getDataSets().get(0).getEntryForIndex(4).getY(), 0f);
        historyActivity.pause().stop().destroy();

        landing.findViewById(R.id.btn_onboard).performClick();
        Intent onBoard = shadowOf(homeActivity.get()).getNextStartedActivity();
        assertEquals(OnBoardPagerActivity.class.getName(), onBoard.getComponent().getClassName());
        // The default of true makes a missing extra fail as well; only an explicit false passes.
        assertFalse(onBoard.getBooleanExtra("isEdit", true));

        ((Spinner) landing.findViewById(R.id.spinner_site)).setSelection(1);
        BackendTestSupport.idleUntil(() -> CommonUtils.getSiteID(homeActivity.get(), SystemConstants.KEY_SITE_ID_UP) == 20);
        landing.findViewById(R.id.btn_employees).performClick();
        Intent employees = shadowOf(homeActivity.get()).getNextStartedActivity();
        ActivityController<EmployeeDetailsActivity> employeeActivity = Robolectric.buildActivity(EmployeeDetailsActivity.class, employees).setup();
        final RecyclerView list = employeeActivity.get().findViewById(R.id.recycler_view);
        BackendTestSupport.idleUntil(() -> list.getAdapter() != null);
        assertEquals(1, list.getAdapter().getItemCount());
        employeeActivity.pause().stop().destroy();
        // Every screen is destroyed before the second login, so the new LoginActivity can only
        // draw on stored state.
        homeActivity.pause().stop().destroy();

        // the next login starts with the user name filled in; the password is not kept
        ActivityController<LoginActivity> again = Robolectric.buildActivity(LoginActivity.class).setup();
        assertEquals("SUP001", ((EditText) again.get().findViewById(R.id.txt_user_name)).getText().toString());
        assertEquals("", ((EditText) again.get().findViewById(R.id.txt_password)).getText().toString());
        ((EditText) again.get().findViewById(R.id.txt_password)).setText("newpass1");
        // Passing null skips fill, so the remembered user name and the newly typed password are
        // sent; reaching HomeActivity shows that newpass1 was kept.
        assertEquals(HomeActivity.class.getName(), logIn(again, null, null).getComponent().getClassName());
        again.pause().stop().destroy();
    }

    @Test
    public void aWrongPasswordGetsTheAlertAndStaysOnLogin() throws Exception {
        ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class).setup();
        fill(login, "SUP001", "wrong");
        login.get().findViewById(R.id.btn_login).performClick();
        BackendTestSupport.idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertEquals("Wrong user name or password", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        // Checked only after the alert is up, so a login that started a screen late would still be
        // caught.
        assertNull(shadowOf(login.get()).getNextStartedActivity());
        login.pause().stop().destroy();
    }

    @Test
    public void anEmptyFieldGetsTheToastAndSendsNothing() throws Exception {
        server.backend.stop();
        ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class).setup();
        // A lone space is expected to count as an empty field.
        fill(login, "SUP001", " ");
        login.get().findViewById(R.id.btn_login).performClick();
        assertEquals("Please enter user name and password", ShadowToast.getTextOfLatestToast());
        // a request would fail at once against the stopped server and show the alert
        Thread.sleep(300);
        // Idling after the pause delivers any failure callback posted to the main thread, so its
        // alert would exist by the check below.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        login.pause().stop().destroy();
    }

    private static void fill(ActivityController<LoginActivity> login, String userName, String password) {
        ((EditText) login.get().findViewById(R.id.txt_user_name)).setText(userName);
        ((EditText) login.get().findViewById(R.id.txt_password)).setText(password);
    }

    /** Logs in with the given pair, or with the fields as they are when it is null. */
    private static Intent logIn(final ActivityController<LoginActivity> login, String userName, String password) throws Exception {
        // A null user name keeps whatever the fields already hold, and the password argument is
        // then ignored too.
        if (userName != null) {
            fill(login, userName, password);
        }
        login.get().findViewById(R.id.btn_login).performClick();
        // peek leaves the intent queued, so the get on the next line returns and removes that same
        // intent.
        BackendTestSupport.idleUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
}
