package com.dallavan.sahajagyan.fragments.questionAns;

import androidx.appcompat.app.AppCompatActivity;

public class QueAnsActivity extends AppCompatActivity {
}
