/*
 * Builds the landing page from the login reply stored under KEY_EMP_DETAILS. The site names fill a
 * spinner in the same order as the sites list, so a spinner position indexes straight into that
 * list. Each selection is posted on the default EventBus as an OnSiteSelectedEvent, which
 * HomeActivity stores. The buttons open the employee list, the attendance history, a blank
 * onboarding form and the change-password dialog. OnBoardPagerActivity, for one, reads the site id
 * stored last.
 */
package com.branotor.fsc.siteattendance.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.branotor.fsc.siteattendance.R;
import com.branotor.fsc.siteattendance.activity.AttendanceHistoryActvity;
import com.branotor.fsc.siteattendance.activity.EmployeeDetailsActivity;
import com.branotor.fsc.siteattendance.activity.OnBoardPagerActivity;
import com.branotor.fsc.siteattendance.constant.SystemConstants;
import com.branotor.fsc.siteattendance.rest.event.OnSiteSelectedEvent;
import com.branotor.fsc.siteattendance.rest.model.AppUserDetail;
import com.branotor.fsc.siteattendance.rest.model.LstSiteDetail;
import com.branotor.fsc.siteattendance.utils.CommonUtils;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * The supervisor's choice of site, from the login reply, and the ways on to the site's screens.
 */
public class LandingFragment extends Fragment {

    /**
     * The bundle, null included, becomes the fragment's arguments; onCreateView does not read
     * them.
     */
    public static LandingFragment newInstance(Bundle bundle) {
        LandingFragment fragment = new LandingFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_landing, container, false);
        AppUserDetail appUserDetail = new Gson().fromJson(CommonUtils.getPreference(getActivity(), SystemConstants.KEY_EMP_DETAILS), AppUserDetail.class);
        // Final so the listener can index into it. An empty list leaves the spinner empty, and
        // then no site is ever posted.
        final List<LstSiteDetail> sites = appUserDetail.getLstSiteDetails();
        List<String> siteNames = new ArrayList<>();
        for (LstSiteDetail site : sites) {
            siteNames.add(site.getSiteName());
        }

        // The spinner reports its first site when it is laid out, so that site is chosen at start.
        Spinner spinnerSite = rootView.findViewById(R.id.spinner_site);
        spinnerSite.setAdapter(new ArrayAdapter<>(getActivity(), R.layout.item_display_row, siteNames));
        spinnerSite.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Posted each time the selection changes, the first layout included. Nothing is
                // stored here; HomeActivity does the storing while it is resumed.
                EventBus.getDefault().post(new OnSiteSelectedEvent(sites.get(position).getSiteName(), sites.get(position).getSiteId()));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        rootView.findViewById(R.id.btn_employees).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), EmployeeDetailsActivity.class));
            }
        });
        rootView.findViewById(R.id.btn_attendance_history).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), AttendanceHistoryActvity.class));
            }
        });
        rootView.findViewById(R.id.btn_onboard).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(getActivity(), OnBoardPagerActivity.class);
                // isEdit false makes OnBoardPagerActivity start with an empty form, and no
                // data_Edit extra is sent.
                i.putExtra("isEdit", false);
                startActivity(i);
            }
        });
        rootView.findViewById(R.id.btn_change_password).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shown through the activity's fragment manager, under the same change_password
                // tag that HomeActivity uses for first use.
                ChangePasswordFragment.newInstance(null).show(getActivity().getSupportFragmentManager(), "change_password");
            }
        });
        return rootView;
    }
}
