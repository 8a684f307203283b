package com.dallavan.sahajagyan.fragments.balshakti;

import androidx.appcompat.app.AppCompatActivity;

public class BalshaktiSeminarActivity extends AppCompatActivity {
}
