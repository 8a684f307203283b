package com.dallavan.sahajagyan.fragments.bhajanSangit;

import androidx.appcompat.app.AppCompatActivity;

public class BhajanSangitActivity extends AppCompatActivity {
}
