package com.dallavan.sahajagyan.fragments.amrutvani;

import androidx.appcompat.app.AppCompatActivity;

public class AmrutvaniActivity extends AppCompatActivity {
}
