package com.dallavan.sahajagyan.fragments.magazine;

import androidx.appcompat.app.AppCompatActivity;

public class SahajaMagazineActivity extends AppCompatActivity {
}
