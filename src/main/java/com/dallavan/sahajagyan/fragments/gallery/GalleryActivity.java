package com.dallavan.sahajagyan.fragments.gallery;

import androidx.appcompat.app.AppCompatActivity;

public class GalleryActivity extends AppCompatActivity {
}
