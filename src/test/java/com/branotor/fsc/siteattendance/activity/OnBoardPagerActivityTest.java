/*
 * Tests the employee list and the onboarding pager against the server from BackendRule, putting
 * login and site state straight into preferences instead of going through LoginActivity. One test
 * opens the first employee of site 10 in edit mode, checks the loaded fields, renames the employee
 * and saves. The other refuses an empty name for a new employee of site 20 and then saves one.
 * Each saved name is read back through nameAt, which builds a new list screen after the save.
 */
package com.branotor.fsc.siteattendance.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.branotor.fsc.siteattendance.BackendTestSupport;
import com.branotor.fsc.siteattendance.R;
import com.branotor.fsc.siteattendance.constant.SystemConstants;
import com.branotor.fsc.siteattendance.utils.CommonUtils;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Jobs 5 and 6: a site's employees, and onboarding or editing one, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class OnBoardPagerActivityTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Rule
    public final BackendTestSupport.BackendRule server = new BackendTestSupport.BackendRule();

    @Before
    public void setUp() throws Exception {
        // Before each test, stores under KEY_EMP_DETAILS a login reply holding one detail with
        // employeeId 1; this is the only login state these tests give the screens.
        CommonUtils.setPrefEmployee(context, "{\"lstAppLoginDetails\":[{\"employeeId\":1}]}", SystemConstants.KEY_EMP_DETAILS);
    }

    @Test
    public void aTappedEmployeeOpensFilledAndASavedNameShowsInTheNextList() throws Exception {
        // North Yard, id 10, becomes the current site; its list is expected to hold three
        // employees.
        CommonUtils.setSiteDetail(context, "North Yard", SystemConstants.KEY_SITE_DETAILS_UP, 10, SystemConstants.KEY_SITE_ID_UP);
        ActivityController<EmployeeDetailsActivity> employees = Robolectric.buildActivity(EmployeeDetailsActivity.class).setup();
        RecyclerView list = awaitList(employees.get());
        assertEquals(3, list.getAdapter().getItemCount());
        // findViewHolderForAdapterPosition finds only rows that have been laid out, which the
        // extra idle in awaitList provides.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        // peek keeps the intent queued for the get on the next line.
        BackendTestSupport.idleUntil(() -> shadowOf(employees.get()).peekNextStartedActivity() != null);
        Intent edit = shadowOf(employees.get()).getNextStartedActivity();
        // The default of false makes a missing extra fail the check.
        assertTrue(edit.getBooleanExtra("isEdit", false));
        employees.pause().stop().destroy();

        ActivityController<OnBoardPagerActivity> onBoard = Robolectric.buildActivity(OnBoardPagerActivity.class, edit).setup();
        // Only the designation adapter is polled for; the field checks that follow assume the
        // employee's details are in place by then.
        Spinner designation = awaitDesignations(onBoard.get());
        assertEquals("Mason", designation.getSelectedItem().toString());
        EditText name = onBoard.get().findViewById(R.id.txt_employee_name);
        assertEquals("Ravi Kumar", name.getText().toString());
        assertEquals("234123412341", ((EditText) onBoard.get().findViewById(R.id.txt_aadhaar_number)).getText().toString());
        name.setText("Ravi Kumar Sharma");
        save(onBoard.get());
        // After OK on the confirmation, the activity is expected to finish itself.
        assertTrue(onBoard.get().isFinishing());
        onBoard.pause().stop().destroy();

        assertEquals("Ravi Kumar Sharma", nameAt(0));
    }

    @Test
    public void anEmptyNameIsRefusedAndANewEmployeeJoinsTheSitesList() throws Exception {
        CommonUtils.setSiteDetail(context, "River Bridge", SystemConstants.KEY_SITE_DETAILS_UP, 20, SystemConstants.KEY_SITE_ID_UP);
        // Built by hand with isEdit false, the same extra the landing screen's onboard button
        // sends.
        Intent intent = new Intent(context, OnBoardPagerActivity.class).putExtra("isEdit", false);
        ActivityController<OnBoardPagerActivity> onBoard = Robolectric.buildActivity(OnBoardPagerActivity.class, intent).setup();
        // Picks the third designation while the name is left empty.
        awaitDesignations(onBoard.get()).setSelection(2);

        onBoard.get().findViewById(R.id.btn_save).performClick();
        assertEquals("Please enter the employee name", ShadowToast.getTextOfLatestToast());
        // a request would be saved and answered with the alert
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        ((EditText) onBoard.get().findViewById(R.id.txt_employee_name)).setText("Kiran Patil");
        save(onBoard.get());
        onBoard.pause().stop().destroy();

        // The new employee is expected in the second row of site 20's list.
        assertEquals("Kiran Patil", nameAt(1));
    }

    private static RecyclerView awaitList(EmployeeDetailsActivity activity) throws Exception {
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        BackendTestSupport.idleUntil(() -> list.getAdapter() != null);
        // The adapter can be set before its rows are laid out; this idle runs the pending layout
        // so callers find view holders.
        shadowOf(Looper.getMainLooper()).idle();
        return list;
    }

    private static Spinner awaitDesignations(OnBoardPagerActivity activity) throws Exception {
        Spinner designation = activity.findViewById(R.id.spinner_designation);
        BackendTestSupport.idleUntil(() -> designation.getAdapter() != null);
        return designation;
    }

    /** Saves, checks the confirmation and presses its OK. */
    private static void save(OnBoardPagerActivity activity) throws Exception {
        activity.findViewById(R.id.btn_save).performClick();
        BackendTestSupport.idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog saved = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Employee details saved", shadowOf(saved).getMessage().toString());
        saved.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idling after OK processes the dismissal before isShowing is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(saved.isShowing());
    }

    /** The employee name at a position of the stored site's list, opened anew. */
    private static String nameAt(int position) throws Exception {
        // Each call builds and destroys its own list screen, so the name comes from a screen
        // created after any save.
        ActivityController<EmployeeDetailsActivity> employees = Robolectric.buildActivity(EmployeeDetailsActivity.class).setup();
        RecyclerView list = awaitList(employees.get());
        String name = ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.txt_value_emp_name)).getText().toString();
        employees.pause().stop().destroy();
        return name;
    }
}
