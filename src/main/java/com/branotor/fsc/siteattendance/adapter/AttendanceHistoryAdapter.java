/*
 * Shows one row per day in the attendance history list: each Lst5DaysData item fills the date,
 * head count, present and absent columns of an attendance_history_item view. The adapter keeps the
 * list it is given and reads from it at bind time, so the list's size sets the row count.
 */
package com.branotor.fsc.siteattendance.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.branotor.fsc.siteattendance.R;
import com.branotor.fsc.siteattendance.rest.model.Lst5DaysData;

import java.util.List;

public class AttendanceHistoryAdapter extends RecyclerView.Adapter<AttendanceHistoryAdapter.ViewHolder> {
    private Context context;
    private List<Lst5DaysData> lst5DaysData;

    public AttendanceHistoryAdapter(Context context, List<Lst5DaysData> lst5DaysData) {
        this.lst5DaysData = lst5DaysData;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.attendance_history_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        Lst5DaysData day = lst5DaysData.get(position);
        viewHolder.txtDate.setText(day.getDateValue());
        // "Budgeted" is the site's total head count, as in the chart.
        viewHolder.txtBudgeted.setText(String.valueOf(day.getTotalCount()));
        viewHolder.txtPresent.setText(String.valueOf(day.getPresentCount()));
        viewHolder.txtAbsent.setText(String.valueOf(day.getAbsentCount()));
    }

    @Override
    public int getItemCount() {
        return lst5DaysData.size();
    }

    /**
     * Looks up the four TextViews once per inflated row, so each bind only has to set text.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView txtDate, txtBudgeted, txtPresent, txtAbsent;

        public ViewHolder(View view) {
            super(view);
            txtDate = view.findViewById(R.id.txt_date);
            txtBudgeted = view.findViewById(R.id.txt_budgeted);
            txtPresent = view.findViewById(R.id.txt_present);
            txtAbsent = view.findViewById(R.id.txt_absent);
        }
    }
}
