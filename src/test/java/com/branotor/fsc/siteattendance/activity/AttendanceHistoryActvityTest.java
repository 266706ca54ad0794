/*
 * Checks the attendance history screen end to end against the local test backend. It first marks
 * three employees through ApiController and waits for the EmployeeDataEvent, so the marks exist
 * before the screen asks for them. It then stores site 10 the way HomeActivity does, starts
 * AttendanceHistoryActvity, and idles until the chart holds data. The asserts cover the list's
 * five rows, the chart's three data sets in total, present and absent order, the x positions of
 * the bars inside each day's group, and the axis labels.
 */
package com.branotor.fsc.siteattendance.activity;

import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import com.branotor.fsc.siteattendance.BackendTestSupport;
import com.branotor.fsc.siteattendance.R;
import com.branotor.fsc.siteattendance.constant.SystemConstants;
import com.branotor.fsc.siteattendance.rest.api.ApiController;
import com.branotor.fsc.siteattendance.rest.event.EmployeeDataEvent;
import com.branotor.fsc.siteattendance.rest.model.EmployeeModel;
import com.branotor.fsc.siteattendance.rest.model.LstIndividualAttendance;
import com.branotor.fsc.siteattendance.utils.CommonUtils;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;

import de.greenrobot.event.EventBus;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Arrays;

/** Job 4: the chosen site's last five days as a list and a grouped bar chart. */
@RunWith(RobolectricTestRunner.class)
public class AttendanceHistoryActvityTest {

    /**
     * A fresh backend starts for each test, and ApiClient reads its URL from the system property
     * every time it builds a client.
     */
    @Rule
    public final BackendTestSupport.BackendRule server = new BackendTestSupport.BackendRule();

    @Test
    public void showsTheSitesFiveDaysCountedFromMarkedAttendance() throws Exception {
        BackendTestSupport.Events events = new BackendTestSupport.Events();
        // The recorder is registered only around the marking call, so it does not collect the
        // screen's later events.
        EventBus.getDefault().register(events);
        new ApiController().updateEmployeeDat(marks(row(101, true), row(102, false), row(103, true)));
        events.await(EmployeeDataEvent.class);
        EventBus.getDefault().unregister(events);

        // Site 10 goes under the same keys that HomeActivity writes on a site selection.
        CommonUtils.setSiteDetail(RuntimeEnvironment.getApplication(), "North Yard", SystemConstants.KEY_SITE_DETAILS_UP, 10, SystemConstants.KEY_SITE_ID_UP);
        ActivityController<AttendanceHistoryActvity> controller = Robolectric.buildActivity(AttendanceHistoryActvity.class).setup();
        final BarChart chart = controller.get().findViewById(R.id.chart);
        // Replies arrive asynchronously, so no assertion runs until the main looper has delivered
        // the chart's data.
        BackendTestSupport.idleUntil(() -> chart.getBarData() != null);

        RecyclerView list = controller.get().findViewById(R.id.recycler_view);
        assertEquals(5, list.getAdapter().getItemCount());
        BarData data = chart.getBarData();
        assertEquals(3, data.getDataSets().size());
        for (BarDataSet set : data.getDataSets()) {
            assertEquals(5, set.getEntryCount());
        }
        // today is the last day: 3 employees, 2 present, 1 absent; the days before have no marks
        assertEquals(3f, data.getDataSets().get(0).getEntryForIndex(4).getY(), 0f);
        assertEquals(2f, data.getDataSets().get(1).getEntryForIndex(4).getY(), 0f);
        assertEquals(1f, data.getDataSets().get(2).getEntryForIndex(4).getY(), 0f);
        assertEquals(0f, data.getDataSets().get(1).getEntryForIndex(3).getY(), 0f);
        // grouped: day i's three bars lie within [i, i + 1)
        assertEquals(4.2f, data.getDataSets().get(0).getEntryForIndex(4).getX(), 1e-4f);
        assertEquals(4.8f, data.getDataSets().get(2).getEntryForIndex(4).getX(), 1e-4f);
        // each centred label names its own group's day
        XAxis xAxis = chart.getXAxis();
        DateTimeFormatter day = DateTimeFormatter.ofPattern("dd-MM-yyyy");
        // Centre 0.5 falls in the first group, four days ago, and 4.5 in the last group, today;
        // both labels use dd-MM-yyyy.
        assertEquals(LocalDate.now().minusDays(4).format(day), xAxis.getValueFormatter().getFormattedValue(0.5f, xAxis));
        assertEquals(LocalDate.now().format(day), xAxis.getValueFormatter().getFormattedValue(4.5f, xAxis));
        // Takes the activity through the rest of its lifecycle so it does not outlive the test.
        controller.pause().stop().destroy();
    }

    /**
     * Builds a mark that sets only an id and a present flag. The name and date stay null, and the
     * assertions expect these marks to be counted on today.
     */
    private static LstIndividualAttendance row(int employeeId, boolean present) {
        LstIndividualAttendance row = new LstIndividualAttendance();
        row.setEmployeeId(employeeId);
        row.setPresent(present);
        return row;
    }

    private static EmployeeModel marks(LstIndividualAttendance... rows) {
        EmployeeModel model = new EmployeeModel();
        model.setLstIndividualAttendance(Arrays.asList(rows));
        return model;
    }
}
