/*
 * Collects a display name, saves it through Util's shared-preference helpers and closes; nothing
 * is sent to the server. The "name" stored here is what PersonalChatActivity reads in onCreate
 * both to sign new messages and to filter the rows it shows.
 */
package com.dallavan.sahajagyan.fragments.login;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.dallavan.sahajagyan.R;
import com.dallavan.sahajagyan.utils.Util;

/**
 * Takes the user's name for the chat, stores "isLogin" "true" and the "name", and closes.
 */
public class LoginActivity extends AppCompatActivity {

    private EditText edt_name;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        TextView txt_title = findViewById(R.id.txt_title);
        txt_title.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/MyriadHebrew-BoldIt.otf"));

        edt_name = findViewById(R.id.edt_name);
        Button btn_login = findViewById(R.id.btn_login);
        btn_login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only an exactly empty name is rejected, so a name made only of spaces is
                // accepted and stored.
                if (edt_name.getText().toString().equals("")) {
                    edt_name.setError("Required");
                    // Moves focus back to the field so the error message is shown at the field to
                    // fix.
                    edt_name.requestFocus();
                } else {
                    // Both values are stored as strings, "isLogin" as the text "true" rather than
                    // a boolean.
                    Util.storeSharedPreference(getApplicationContext(), "isLogin", "true");
                    Util.storeSharedPreference(getApplicationContext(), "name", edt_name.getText().toString());
                    // Returns to the previous screen without setting a result.
                    finish();
                }
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returns true without inflating anything, so the options menu exists but is empty.
        return true;
    }
}
