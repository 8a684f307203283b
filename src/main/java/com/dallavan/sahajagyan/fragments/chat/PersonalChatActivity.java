/*
 * Shows one user's chat messages and sends new ones through WebserviceData, which answers each
 * request by calling sendData with the request type. onCreate reads the stored name, gives
 * ProblemPrayAdapter an empty list and asks for "personal_chat". A send posts
 * "personal_chat_insert", and the reply to it starts a fresh "personal_chat" fetch. So after every
 * send the list is rebuilt from the server rather than added to locally. The name read once in
 * onCreate is both the sender of new messages and the filter for which server rows are shown.
 */
package com.dallavan.sahajagyan.fragments.chat;

import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dallavan.sahajagyan.R;
import com.dallavan.sahajagyan.adapter.ProblemPrayAdapter;
import com.dallavan.sahajagyan.model.ProblmesPrayModel;
import com.dallavan.sahajagyan.retrofit.SendDataFromApi;
import com.dallavan.sahajagyan.retrofit.WebserviceData;
import com.dallavan.sahajagyan.utils.Util;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The stored user's messages with the server, and a field to send one more under the stored name.
 */
public class PersonalChatActivity extends AppCompatActivity implements SendDataFromApi {

    private EditText edt_message;
    /**
     * Read once in onCreate, so a name stored after this activity starts is not used until the
     * activity is created again.
     */
    private String name;
    ProblemPrayAdapter problemPrayAdapter;
    /**
     * The adapter holds this same list object, so sendData changes it in place and then notifies
     * instead of replacing it.
     */
    private ArrayList<ProblmesPrayModel> arrayList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_chat);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        TextView txt_title = findViewById(R.id.txt_title);
        txt_title.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/MyriadHebrew-BoldIt.otf"));

        name = Util.retrieveSharedPreference(getApplicationContext(), "name");
        edt_message = findViewById(R.id.edt_message);
        arrayList = new ArrayList<>();
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        problemPrayAdapter = new ProblemPrayAdapter(this, arrayList);
        recyclerView.setAdapter(problemPrayAdapter);

        Button btn_send = findViewById(R.id.btn_send);
        btn_send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only an exactly empty text is rejected; a message made only of spaces is still
                // sent.
                if (edt_message.getText().toString().equals("")) {
                    edt_message.setError("Required");
                } else {
                    // The activity is both the context and the callback; the reply comes back to
                    // sendData with type "personal_chat_insert".
                    new WebserviceData().insertChat(PersonalChatActivity.this, PersonalChatActivity.this,
                            "personal_chat_insert", name, edt_message.getText().toString());
                    // Cleared as soon as the request is started, before any reply, so the typed
                    // text is gone even when the insert reports an error to sendError, which only
                    // logs it.
                    edt_message.setText("");
                }
            }
        });
        getChat("personal_chat");
    }

    private void getChat(String type) {
        new WebserviceData().getData(this, this, type);
    }

    @Override
    public void sendData(String res, String type) throws JSONException {
        Log.i("***resChat", res);
        // Insert replies are not parsed: any reply to an insert, whatever its content, causes a
        // full reload.
        if (type.equals("personal_chat_insert")) {
            getChat("personal_chat");
        } else if (type.equals("personal_chat")) {
            JSONObject jsonObject = new JSONObject(res);
            // A missing or non-numeric "success" throws JSONException out of sendData; any value
            // other than 1 leaves the current list on screen unchanged.
            if (jsonObject.getInt("success") == 1) {
                JSONArray jsonArray = jsonObject.getJSONArray("result");
                // Clearing first makes each fetch replace the list. Example: 3 messages are shown,
                // one is sent, and the reload returns 4 matching rows, so the list holds 4, not 7.
                arrayList.clear();
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                    // Only this user's conversation is shown.
                    if (jsonObject1.getString("name").equals(name)) {
                        ProblmesPrayModel problmesPrayModel = new ProblmesPrayModel();
                        // The row is labelled with the local name, which equals the row's own name
                        // because of the check above.
                        problmesPrayModel.setName(name);
                        problmesPrayModel.setProblme(jsonObject1.getString("message"));
                        arrayList.add(problmesPrayModel);
                    }
                }
                problemPrayAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void sendError(String err) {
        Log.i("***resError", err);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        // Still passes the item to the superclass after finish() and returns its result.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returns true without inflating anything, so the options menu exists but is empty.
        return true;
    }
}
