package com.dallavan.sahajagyan.fragments.fm;

import androidx.appcompat.app.AppCompatActivity;

public class FMActivity extends AppCompatActivity {
}
