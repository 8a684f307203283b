package com.dallavan.sahajagyan.fragments.sahajaExperience;

import androidx.appcompat.app.AppCompatActivity;

public class SahajaExperienceActivity extends AppCompatActivity {
}
