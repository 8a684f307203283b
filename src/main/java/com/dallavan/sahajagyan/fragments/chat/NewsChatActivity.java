package com.dallavan.sahajagyan.fragments.chat;

import androidx.appcompat.app.AppCompatActivity;

public class NewsChatActivity extends AppCompatActivity {
}
