package com.dallavan.sahajagyan.fragments.treatment;

import androidx.appcompat.app.AppCompatActivity;

public class TreatmentDetailActivity extends AppCompatActivity {
}
