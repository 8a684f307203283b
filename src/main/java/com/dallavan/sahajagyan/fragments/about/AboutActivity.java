package com.dallavan.sahajagyan.fragments.about;

import androidx.appcompat.app.AppCompatActivity;

public class AboutActivity extends AppCompatActivity {
}
