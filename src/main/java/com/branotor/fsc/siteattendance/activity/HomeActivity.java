/*
 * Hosts the signed-in supervisor's home screen. onCreate reads the login reply that LoginActivity
 * stored as JSON under KEY_EMP_DETAILS and checks the first login detail. On first use it opens
 * ChangePasswordFragment as a dialog; otherwise it puts LandingFragment into container_home.
 * Between onResume and onPause the activity is registered on the default EventBus, and each
 * OnSiteSelectedEvent posted by LandingFragment's spinner is written through
 * CommonUtils.setSiteDetail under the _UP keys.
 */
package com.branotor.fsc.siteattendance.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.gson.Gson;
import com.branotor.fsc.siteattendance.R;
import com.branotor.fsc.siteattendance.constant.SystemConstants;
import com.branotor.fsc.siteattendance.fragment.ChangePasswordFragment;
import com.branotor.fsc.siteattendance.fragment.LandingFragment;
import com.branotor.fsc.siteattendance.rest.event.OnSiteSelectedEvent;
import com.branotor.fsc.siteattendance.rest.model.AppUserDetail;
import com.branotor.fsc.siteattendance.utils.CommonUtils;

import de.greenrobot.event.EventBus;

/**
 * Holds container_home. A first-use supervisor must change the password before the landing page
 * shows; the site chosen there is stored where the other screens read it.
 */
public class HomeActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        AppUserDetail appUserDetail = new Gson().fromJson(CommonUtils.getPreference(HomeActivity.this, SystemConstants.KEY_EMP_DETAILS), AppUserDetail.class);
        // get(0) takes the first login detail, so the stored reply must hold at least one or this
        // line throws.
        if (appUserDetail.getLstAppLoginDetails().get(0).isFirstUse()) {
            ChangePasswordFragment.newInstance(null).show(getSupportFragmentManager(), "change_password");
        } else {
            getSupportFragmentManager().beginTransaction().replace(R.id.container_home, LandingFragment.newInstance(null)).commit();
        }
    }

    /**
     * EventBus finds this handler by its onEvent name. It runs only while the activity is
     * registered, so a selection posted while it is paused is not stored here.
     */
    public void onEvent(OnSiteSelectedEvent siteSelectedEvent) {
        CommonUtils.setSiteDetail(HomeActivity.this, siteSelectedEvent.getSelectedSite(), SystemConstants.KEY_SITE_DETAILS_UP,
                siteSelectedEvent.getSiteId(), SystemConstants.KEY_SITE_ID_UP);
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
