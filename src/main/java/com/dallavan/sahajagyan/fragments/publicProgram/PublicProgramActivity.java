package com.dallavan.sahajagyan.fragments.publicProgram;

import androidx.appcompat.app.AppCompatActivity;

public class PublicProgramActivity extends AppCompatActivity {
}
