package com.dallavan.sahajagyan.fragments.groupsadhana;

import androidx.appcompat.app.AppCompatActivity;

public class GroupSadhanaActivity extends AppCompatActivity {
}
