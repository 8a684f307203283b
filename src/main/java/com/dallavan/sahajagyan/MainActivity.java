/*
 * Sets the root layout and installs a HomeFragment under a tag equal to its simple class name.
 */
package com.dallavan.sahajagyan;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.dallavan.sahajagyan.fragments.home.HomeFragment;

/**
 * The start: shows HomeFragment's tiles in content_frame1.
 */
public class MainActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // The fragment is added only on a fresh start. After a restore the fragment manager
        // re-attaches the saved fragment, and replacing it again would build a second
        // HomeFragment.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.content_frame1, new HomeFragment(), HomeFragment.class.getSimpleName())
                    .commit();
        }
    }
}
