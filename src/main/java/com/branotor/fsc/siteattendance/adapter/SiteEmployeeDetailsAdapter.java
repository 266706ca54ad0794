/*
 * Binds site employee records to cards that show the name, employee number and Aadhaar number, and
 * turns a tap on a card into an EditSiteEmployeeEvent posted on the default EventBus. Each card's
 * views are inflated once per holder and looked up in the ViewHolder constructor. They are then
 * refilled from the list by position on every bind, so the list passed to the constructor is read
 * directly rather than copied.
 */
package com.branotor.fsc.siteattendance.adapter;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.branotor.fsc.siteattendance.R;
import com.branotor.fsc.siteattendance.rest.event.EditSiteEmployeeEvent;
import com.branotor.fsc.siteattendance.rest.model.LstSiteEmployeeDetails;

import de.greenrobot.event.EventBus;

import java.util.List;

public class SiteEmployeeDetailsAdapter extends RecyclerView.Adapter<SiteEmployeeDetailsAdapter.ViewHolder> {
    private Context context;
    private List<LstSiteEmployeeDetails> lstSiteEmployeeDetails;
    private Dialog customDialog;

    public SiteEmployeeDetailsAdapter(Context context, List<LstSiteEmployeeDetails> lstSiteEmployeeDetails) {
        this.lstSiteEmployeeDetails = lstSiteEmployeeDetails;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.site_employee_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int position) {
        // Declared final so the click listener below can capture the record bound at this
        // position.
        final LstSiteEmployeeDetails lstSiteEmployeeDetailsInfo = lstSiteEmployeeDetails.get(position);
        viewHolder.txtEmployeeName.setText(lstSiteEmployeeDetailsInfo.getEmployeeName());
        viewHolder.txtEmployeeNo.setText(lstSiteEmployeeDetailsInfo.getEmployeeNo());
        viewHolder.txtAadhaarNo.setText(lstSiteEmployeeDetailsInfo.getAadhaarNumber());

        // A new listener is set on every bind, so a recycled card always posts the record it now
        // shows rather than an earlier one.
        viewHolder.layoutEmployee.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new EditSiteEmployeeEvent(lstSiteEmployeeDetailsInfo));
            }
        });
    }

    @Override
    public int getItemCount() {
        // The count comes straight from the stored list, so a null list throws here.
        return lstSiteEmployeeDetails.size();
    }

    /**
     * Keeps the looked-up views so that binding does not repeat findViewById.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView txtEmployeeName, txtEmployeeNo, txtAadhaarNo;
        CardView layoutEmployee;

        public ViewHolder(View view) {
            super(view);
            txtEmployeeName =  view.findViewById(R.id.txt_value_emp_name);
            txtEmployeeNo = view.findViewById(R.id.txt_value_emp_no);
            txtAadhaarNo = view.findViewById(R.id.txt_value_aadhaar_number);
            layoutEmployee = view.findViewById(R.id.layout_employee);
        }
    }
}
