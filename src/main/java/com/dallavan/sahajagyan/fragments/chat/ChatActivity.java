/*
 * Hub screen that sends the user to personal chat or news chat and opens a YouTube channel page
 * from the logo. Login state is read from shared preferences through
 * Util.retrieveSharedPreference. onCreate shows the login prompt when "isLogin" or "name" is
 * stored as the string "false", and onResume checks "isLogin" again. Either button of the prompt
 * finishes the activity, so the chat buttons can be used only while no prompt is covering the
 * screen.
 */
package com.dallavan.sahajagyan.fragments.chat;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.dallavan.sahajagyan.R;
import com.dallavan.sahajagyan.fragments.login.LoginActivity;
import com.dallavan.sahajagyan.utils.Util;

public class ChatActivity extends AppCompatActivity {

    ImageView iv_personal_chat,iv_news_chat,sahaja_logo;
    /**
     * Kept so that showErrorDialog can tell whether a prompt is already on screen, and so that the
     * button listeners can dismiss it.
     */
    private AlertDialog alertDialog;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        TextView txt_title = (TextView) findViewById(R.id.txt_title);
        Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/MyriadHebrew-BoldIt.otf");
        txt_title.setTypeface(typeface);

        iv_personal_chat = (ImageView) findViewById(R.id.iv_personal_chat);
        iv_news_chat = (ImageView) findViewById(R.id.iv_news_chat);
        sahaja_logo = (ImageView) findViewById(R.id.sahaja_logo);

        // onResume runs right after onCreate and repeats the "isLogin" check. When that value is
        // "false", both calls reach showErrorDialog, and its isShowing guard keeps the screen at a
        // single dialog.
        if (Util.retrieveSharedPreference(getApplicationContext(),"isLogin").equals("false") || Util.retrieveSharedPreference(getApplicationContext(),"name").equals("false")) {
            showErrorDialog();
        }
        iv_personal_chat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(),PersonalChatActivity.class);
                startActivity(intent);
            }
        });

        iv_news_chat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(),NewsChatActivity.class);
                startActivity(intent);
            }
        });

        sahaja_logo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openYoutube();
            }
        });
    }

    /**
     * Not cancelable, so Back or an outside tap cannot dismiss it. Both buttons finish this
     * activity, so the user is not returned here after logging in. A prompt already showing is
     * not shown twice.
     */
    private void showErrorDialog() {
        if (alertDialog != null && alertDialog.isShowing()) {
            return;
        }
        alertDialog = new AlertDialog.Builder(this).create();

        alertDialog.setTitle("Please Login");
        alertDialog.setMessage("You have to login first.");
        alertDialog.setCancelable(false);

        alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, "Login", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                Intent i = new Intent(getApplicationContext(),LoginActivity.class);
                startActivity(i);
                // The dialog is dismissed before finish so that its window closes along with the
                // activity.
                alertDialog.dismiss();
                finish();
            }

        });
        alertDialog.setButton2("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                alertDialog.dismiss();
                finish();
            }
        });

        alertDialog.show();

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement

        if (id == android.R.id.home) {
            ChatActivity.this.finish();
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * ACTION_VIEW with an https URI lets the system choose a handler, such as a browser or a
     * YouTube app. startActivity throws ActivityNotFoundException if nothing can handle it.
     */
    private void openYoutube() {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("https://www.youtube.com/channel/UC0000000000000000000000"));
        startActivity(intent);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // Returning true without inflating leaves the options menu empty.
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Only "isLogin" is rechecked here, so returning from LoginActivity or another screen
        // re-prompts only while that value is still "false".
        if (Util.retrieveSharedPreference(getApplicationContext(),"isLogin").equals("false")) {
            showErrorDialog();
        }
    }
}
