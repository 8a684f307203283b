package com.dallavan.sahajagyan.fragments.aboutMataji;

import androidx.appcompat.app.AppCompatActivity;

public class AboutMatajiActivity extends AppCompatActivity {
}
