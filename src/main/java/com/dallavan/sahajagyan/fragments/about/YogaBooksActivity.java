/*
 * Lists books with AmrutvaniPdfActivity's YogaBooksAdapter. onCreate binds an empty list to the
 * adapter, calls Util.checkPermission, then requests the list named by getBookType with this
 * activity as the callback. sendData turns each result row into a SahajaYogaBookModel, appends it,
 * and notifies the adapter. Subclasses override getBookType and getToolbarTitle to reuse the whole
 * flow.
 */
package com.dallavan.sahajagyan.fragments.about;

import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dallavan.sahajagyan.R;
import com.dallavan.sahajagyan.fragments.amrutvani.AmrutvaniPdfActivity;
import com.dallavan.sahajagyan.model.SahajaYogaBookModel;
import com.dallavan.sahajagyan.retrofit.SendDataFromApi;
import com.dallavan.sahajagyan.retrofit.WebserviceData;
import com.dallavan.sahajagyan.utils.Util;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Sahaja Yoga books: the server's "sahaja_books" list; a tap downloads the PDF and opens it.
 * SahajaMagazineActivity shows another list the same way.
 */
public class YogaBooksActivity extends AppCompatActivity implements SendDataFromApi {
    /**
     * Created empty before the adapter, so the adapter holds this same list. sendData only appends
     * to it.
     */
    ArrayList<SahajaYogaBookModel> arrayList = new ArrayList<>();
    AmrutvaniPdfActivity.YogaBooksAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yoga_books);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        TextView txt_title = (TextView) findViewById(R.id.txt_title);
        txt_title.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/MyriadHebrew-BoldIt.otf"));
        txt_title.setText(getToolbarTitle());

        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The book type is also the adapter's flag, so a subclass's type reaches both the request
        // and the rows.
        adapter = new AmrutvaniPdfActivity.YogaBooksAdapter(this, arrayList, getBookType());
        recyclerView.setAdapter(adapter);

        Util.checkPermission(this);
        // The request is made after the adapter is bound, so sendData always finds a non-null
        // adapter to notify.
        new WebserviceData().getData(this, this, getBookType());
    }

    /** The server's list this screen shows. */
    protected String getBookType() {
        return "sahaja_books";
    }

    protected String getToolbarTitle() {
        return "Sahaja Books";
    }

    @Override
    public void sendData(String response, String tag) throws JSONException {
        JSONObject jsonObject = new JSONObject(response);
        if (jsonObject.getInt("success") == 1) {
            JSONArray jsonArray = jsonObject.getJSONArray("result");
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject obj = jsonArray.getJSONObject(i);
                // All five keys are read with getString, which throws JSONException when a key is
                // missing. Rows parsed before that stay in the list, and the adapter is not
                // notified.
                SahajaYogaBookModel book = new SahajaYogaBookModel();
                book.setId(obj.getString("id"));
                book.setName(obj.getString("name"));
                book.setPdf_file(obj.getString("pdf_file"));
                book.setLanguage(obj.getString("language"));
                book.setServer_url(obj.getString("server_url"));
                arrayList.add(book);
            }
        }
        // This runs even when success is not 1, in which case it just redraws the unchanged list.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void sendError(String error) {
        Log.i("***resError", error);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The Up arrow closes this screen; the call still passes to the superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
