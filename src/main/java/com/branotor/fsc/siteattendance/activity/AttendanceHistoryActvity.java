/*
 * Fetches the current site's dashboard data and shows its per-day attendance as a list and as a
 * grouped bar chart. onResume registers with EventBus and, while no data has been received, asks
 * ApiController for the dashboard of the site ID read through CommonUtils. The reply arrives later
 * as a DashboardDataEvent in onEvent, which stores it, binds the list adapter and then calls
 * initChart. initChart reads the same stored event, so the chart is drawn only after data is
 * present, and onPause unregisters so events reach this screen only between resume and pause.
 */
package com.branotor.fsc.siteattendance.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.github.mikephil.charting.formatter.LargeValueFormatter;
import com.branotor.fsc.siteattendance.R;
import com.branotor.fsc.siteattendance.adapter.AttendanceHistoryAdapter;
import com.branotor.fsc.siteattendance.constant.SystemConstants;
import com.branotor.fsc.siteattendance.rest.api.ApiController;
import com.branotor.fsc.siteattendance.rest.event.DashboardDataEvent;
import com.branotor.fsc.siteattendance.rest.model.LstAttendanceHistory;
import com.branotor.fsc.siteattendance.utils.CommonUtils;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the site's recent attendance as a list and a grouped bar chart. Both are built from the
 * dashboard data requested in onResume and delivered later through EventBus.
 */
public class AttendanceHistoryActvity extends AppCompatActivity {


    private List<LstAttendanceHistory> lstAttendanceHistory;
    private RecyclerView recyclerView;
    private AttendanceHistoryAdapter mAdapter;
    private ApiController apiController;
    /**
     * Last DashboardDataEvent received; it stays null until the first one arrives, which keeps
     * onResume re-requesting data, and it is the source initChart reads from.
     */
    private DashboardDataEvent dashboardData;

    protected BarChart mChart;
    /**
     * Chart grouping layout, set in initChart: with three data sets each group is 3 × (0.3 + 0) +
     * 0.1 = 1.0 x units wide, so group i spans x = i to i + 1.
     */
    float groupSpace;
    float barWidth;
    float barSpace;

    public static String[] mDays;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_attendance_history);
        Toolbar toolbar = findViewById(R.id.toolbar);


        recyclerView = findViewById(R.id.recycler_view);

        setSupportActionBar(toolbar);


        // setSupportActionBar just above makes the toolbar the action bar, so the up arrow appears
        // on it and is handled by onOptionsItemSelected.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Created once per activity; onResume uses it to request the dashboard.
        apiController=new ApiController();

    }

    /**
     * This EventBus version finds subscriber methods by the name onEvent, so renaming it stops
     * delivery. Each delivery rebuilds the adapter and the chart from the new event rather than
     * updating them.
     */
    public void onEvent(DashboardDataEvent dashboardData){
        if(dashboardData!=null){
            this.dashboardData=dashboardData;
            // The adapter and the chart both read getLst5DaysData(), so list rows and chart groups
            // share the same order: row i is group i.
            mAdapter = new AttendanceHistoryAdapter(this, dashboardData.getDashboardData().getLst5DaysData());
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
            recyclerView.setLayoutManager(mLayoutManager);
            recyclerView.setItemAnimator(new DefaultItemAnimator());
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setAdapter(mAdapter);

            // Must run after the assignment above, because initChart reads this.dashboardData, not
            // the parameter.
            initChart();
        }
    }


    /**
     * Builds three bar series from the five-day list and draws them grouped by day, with dates as
     * x labels. Precondition: dashboardData has been set.
     */
    private void initChart()
    {
        mChart = findViewById(R.id.chart);
        barWidth = 0.3f;
        barSpace = 0f;
        groupSpace = 0.1f;

        mChart.setDescription(null);
        mChart.setPinchZoom(false);
        mChart.setScaleEnabled(true);
        mChart.setDrawBarShadow(false);
        mChart.setDrawGridBackground(false);
        ArrayList<String> xAxisLabel = new ArrayList<>();
        ArrayList<BarEntry> group1 = new ArrayList<>();
        ArrayList<BarEntry> group2 = new ArrayList<>();
        ArrayList<BarEntry> group3 = new ArrayList<>();
        // Index i is both the bar's x value and its label's position in xAxisLabel, which lets the
        // formatter map a group back to its date. For example, with two days, group 0 holds date
        // 0's total, present and absent counts, and group 1 holds those of date 1.
        for (int i = 0; i < dashboardData.getDashboardData().getLst5DaysData().size(); i++) {
            xAxisLabel.add(dashboardData.getDashboardData().getLst5DaysData().get(i).getDateValue());
            group1.add(new BarEntry(i,dashboardData.getDashboardData().getLst5DaysData().get(i).getTotalCount()));
            group2.add(new BarEntry(i,dashboardData.getDashboardData().getLst5DaysData().get(i).getPresentCount()));
            group3.add(new BarEntry(i,dashboardData.getDashboardData().getLst5DaysData().get(i).getAbsentCount()));

        }
        // The series named Budgeted is filled from getTotalCount. The order in which the three
        // sets are passed to BarData below sets their left-to-right order inside each group.
        BarDataSet bardataset = new BarDataSet(group1, "Budgeted");
        bardataset.setColor(Color.parseColor("#0ea803"));
        bardataset.setValueTextSize(10f);
        BarDataSet bardataset1 = new BarDataSet(group2, "Present");
        bardataset1.setColor(Color.parseColor("#0b12e0"));
        bardataset1.setValueTextSize(10f);
        BarDataSet bardataset2 = new BarDataSet(group3, "Absent");
        bardataset2.setColor(Color.parseColor("#BB0E3B"));
        bardataset2.setValueTextSize(10f);
        BarData data = new BarData( bardataset, bardataset1,bardataset2);
        // LargeValueFormatter shortens the number printed above each bar, e.g. 1500 becomes 1.5k.
        data.setValueFormatter(new LargeValueFormatter());
        mChart.setData(data);
        // groupBars lays the bars out using this width, so it must be set first.
        mChart.getBarData().setBarWidth(barWidth);
        mChart.getXAxis().setAxisMinimum(0);
        // getGroupWidth(0.1, 0) returns 1.0 here, so this sets the maximum to 3; the later
        // setAxisMaximum(5f) overrides it.
        mChart.getXAxis().setAxisMaximum(0 + mChart.getBarData().getGroupWidth(groupSpace, barSpace) * 3);
        // Groups start at x = 0, and inside each group the bars sit side by side after a
        // half-group-space offset; this must follow setData and setBarWidth.
        mChart.groupBars(0, groupSpace, barSpace);
        data.setHighlightEnabled(false);
        mChart.invalidate();
        Legend legend = mChart.getLegend();
        legend.setWordWrapEnabled(true);
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        // The legend is drawn over the plot area at its top left, offset 30 in from the left,
        // instead of beside the chart.
        legend.setDrawInside(true);
        legend.setYOffset(0f);
        legend.setXOffset(30f);
        legend.setYEntrySpace(0f);
        legend.setTextSize(12f);

        XAxis xAxis = mChart.getXAxis();
        xAxis.setGranularity(1f);
        xAxis.setGranularityEnabled(true);
        // Centred labels fall in the middle of each one-unit group, at i + 0.5. IndexAxisValueFormatter
        // rounds that up to i + 1, so the formatter below is given the group's start, i.
        xAxis.setCenterAxisLabels(true);
        xAxis.setLabelRotationAngle(30);
        xAxis.setDrawGridLines(true);
        // Fixes the visible range at five one-unit groups (x 0 to 5), matching a five-entry list;
        // groups past x = 5 fall outside this range.
        xAxis.setAxisMaximum(5f);
        xAxis.setTextSize(5f);
        xAxis.setTextSize(12f);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setValueFormatter(new IndexAxisValueFormatter(xAxisLabel) {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // Example: a centred label at 2.5 floors to 2 and shows xAxisLabel.get(2).
                return super.getFormattedValue((float) Math.floor(value), axis);
            }
        });

        // Only the left axis is shown, and starting it at 0 keeps bar heights proportional to the
        // counts.
        mChart.getAxisRight().setEnabled(false);
        YAxis leftAxis = mChart.getAxisLeft();
        leftAxis.setDrawGridLines(false);
        leftAxis.setGranularity(1f);
        leftAxis.setGranularityEnabled(false);
        leftAxis.setAxisMinimum(0f);
        mChart.invalidate();


    }
    /**
     * Any menu item, not only the up arrow, acts as a back press, and the selection is always
     * reported as handled.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        onBackPressed();
        return true;
    }

    private BarData generateGraphData() {

        ArrayList<BarEntry> yVals1 = new ArrayList<BarEntry>();
        ArrayList<BarEntry> yVals2 = new ArrayList<BarEntry>();
        ArrayList<BarEntry> yVals3 = new ArrayList<BarEntry>();

        mDays=new String [lstAttendanceHistory.size()];
        for (int i = 0; i <lstAttendanceHistory.size(); i++) {

            yVals1.add(new BarEntry(0, (lstAttendanceHistory.get(i).getBudgeted())));
            yVals2.add(new BarEntry(0, (lstAttendanceHistory.get(i).getPresent())));
            yVals3.add(new BarEntry(0, (lstAttendanceHistory.get(i).getAbsent())));
            mDays[i]=lstAttendanceHistory.get(i).getTxtDate();

        }

        BarDataSet set1 = new BarDataSet(yVals1, "Budgeted");
        set1.setColor(Color.rgb(60, 220, 78));
        set1.setValueTextColor(Color.rgb(60, 220, 78));
        set1.setValueTextSize(14.f);
        set1.setAxisDependency(YAxis.AxisDependency.LEFT);

        BarDataSet set2 = new BarDataSet(yVals2, "Present");
        set2.setStackLabels(new String[]{"Stack 1", "Stack 2"});
        set2.setValueTextColor(Color.rgb(61, 165, 255));
        set2.setValueTextSize(14.f);
        set2.setAxisDependency(YAxis.AxisDependency.LEFT);

        BarDataSet set3 = new BarDataSet(yVals3, "Absent");
        set3.setStackLabels(new String[]{"Stack 1", "Stack 2"});
        set3.setValueTextColor(Color.rgb(61, 165, 255));
        set3.setValueTextSize(14.f);
        set3.setAxisDependency(YAxis.AxisDependency.LEFT);

        float groupSpace = 0.06f;
        float barSpace = 0.02f; // x3 dataset
        float barWidth = 0.25f; // x3 dataset

        BarData d = new BarData(set1, set2,set3);
        d.setBarWidth(barWidth);

        // make this BarData object grouped
        d.groupBars(0, groupSpace, barSpace); // start at x = 0

        return d;
    }


    @Override
    public void onResume() {
        super.onResume();
        // Register and unregister are paired across resume and pause. Events posted while the
        // activity is paused are not delivered here, so the data is requested again on return
        // until a DashboardDataEvent has arrived.
        EventBus.getDefault().register(this);
        // dashboardData is set only in onEvent, so once data has arrived, later resumes reuse it
        // and send no request.
        if (dashboardData == null) {
            apiController.getDashboardData(CommonUtils.getSiteID(AttendanceHistoryActvity.this, SystemConstants.KEY_SITE_ID_UP));
        }
    }
    @Override
    public void onPause() {
        super.onPause();
        // Pairs with register in onResume. EventBus rejects registering the same subscriber twice,
        // so skipping this would make the next resume fail.
        EventBus.getDefault().unregister(this);
    }
}
