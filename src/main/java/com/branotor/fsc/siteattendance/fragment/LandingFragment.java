package com.branotor.fsc.siteattendance.fragment;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

public class LandingFragment extends Fragment {

    public static LandingFragment newInstance(Bundle bundle) {
        LandingFragment fragment = new LandingFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
}
