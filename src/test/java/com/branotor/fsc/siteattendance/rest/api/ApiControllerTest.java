/*
 * Calls ApiController with no activity and reads its results as events on the default EventBus,
 * collected by BackendTestSupport.Events, whose await returns the next event of a given type. One
 * test marks a North Yard employee present and checks that a later fetch reports that mark and no
 * other. The other checks that a refused login and a stopped server give different error codes.
 */
package com.branotor.fsc.siteattendance.rest.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.branotor.fsc.siteattendance.BackendTestSupport;
import com.branotor.fsc.siteattendance.constant.SystemConstants;
import com.branotor.fsc.siteattendance.rest.event.EmployeeDataEvent;
import com.branotor.fsc.siteattendance.rest.event.IndividualAttendacneEvent;
import com.branotor.fsc.siteattendance.rest.event.NetworkErrorEvent;
import com.branotor.fsc.siteattendance.rest.model.LstIndividualAttendance;

import de.greenrobot.event.EventBus;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** Job 7 and the error paths that every call shares, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ApiControllerTest {

    @Rule
    public final BackendTestSupport.BackendRule server = new BackendTestSupport.BackendRule();
    private final BackendTestSupport.Events events = new BackendTestSupport.Events();
    private final ApiController apiController = new ApiController();

    @Before
    public void setUp() throws Exception {
        // The default bus is shared by the whole process, so registering here and unregistering in
        // tearDown keeps one test's collector from receiving events of the next.
        EventBus.getDefault().register(events);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(events);
    }

    @Test
    public void individualAttendanceShowsInTheNextFetchOfTheSitesEmployees() throws Exception {
        apiController.getEmployyeData(1, "North Yard", 1);
        List<LstIndividualAttendance> before = events.await(EmployeeDataEvent.class).getEmployeeModel().getLstIndividualAttendance();
        assertEquals(3, before.size());
        // An employee not yet marked is reported as null, not false.
        assertNull(before.get(2).getPresent());

        LstIndividualAttendance mark = new LstIndividualAttendance();
        mark.setEmployeeId(before.get(2).getEmployeeId());
        mark.setPresent(true);
        // Only the employee id and the present flag are set on the posted row.
        apiController.postIndividualAttendacne(mark);
        assertTrue(events.await(IndividualAttendacneEvent.class).getLstIndividualAttendance().getPresent());

        apiController.getEmployyeData(1, "North Yard", 1);
        List<LstIndividualAttendance> after = events.await(EmployeeDataEvent.class).getEmployeeModel().getLstIndividualAttendance();
        assertEquals("Arjun Singh", after.get(2).getEmployeeName());
        assertTrue(after.get(2).getPresent());
        // The first employee, never marked, still reads null.
        assertNull(after.get(0).getPresent());
    }

    @Test
    public void aRefusedRequestIsInvalidDataAndAnUnreachableServerIsFailure() throws Exception {
        apiController.verifyLoginDetails("SUP001", "wrong");
        // A request the server refuses maps to STATUS_INVALID_DATA.
        assertEquals(SystemConstants.STATUS_INVALID_DATA, events.await(NetworkErrorEvent.class).getErrorCode());

        // Once the server is stopped, even correct credentials fail at the connection, which maps
        // to STATUS_FAILURE instead.
        server.backend.stop();
        apiController.verifyLoginDetails("SUP001", "welcome1");
        assertEquals(SystemConstants.STATUS_FAILURE, events.await(NetworkErrorEvent.class).getErrorCode());
    }
}
