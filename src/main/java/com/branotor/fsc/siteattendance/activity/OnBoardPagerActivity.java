package com.branotor.fsc.siteattendance.activity;

import androidx.appcompat.app.AppCompatActivity;

public class OnBoardPagerActivity extends AppCompatActivity {
}
