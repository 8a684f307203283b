package com.dallavan.sahajagyan.utils;

import androidx.appcompat.app.AppCompatActivity;

public class YoutubeActivity extends AppCompatActivity {
}
