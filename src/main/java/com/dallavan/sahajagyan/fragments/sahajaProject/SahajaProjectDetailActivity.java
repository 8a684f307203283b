package com.dallavan.sahajagyan.fragments.sahajaProject;

import androidx.appcompat.app.AppCompatActivity;

public class SahajaProjectDetailActivity extends AppCompatActivity {
}
