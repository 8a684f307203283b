/*
 * Loads the FM programme list from the server and starts playing the first programme in an
 * Audio_play fragment placed in audio_play_frame. WebserviceData calls sendData with the JSON,
 * which fills audiolist, builds a new FMAdapter and marks row 0 as selected. Audio_play receives
 * the whole list, the start index and the RecyclerView, so this activity and the player share that
 * list and view. The adapter reads audiolist directly instead of keeping its own copy.
 */
package com.dallavan.sahajagyan.fragments.fm;

import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dallavan.sahajagyan.R;
import com.dallavan.sahajagyan.fragments.about.Audio_play;
import com.dallavan.sahajagyan.model.Audio;
import com.dallavan.sahajagyan.retrofit.SendDataFromApi;
import com.dallavan.sahajagyan.retrofit.WebserviceData;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;

/**
 * FM programmes: the list of the server's programmes, played one after another by Audio_play from
 * the first. Audio_play clicks the row of the programme it moves to, which marks it as playing.
 */
public class FMActivity extends AppCompatActivity implements SendDataFromApi {

    RecyclerView recyclerView;
    /**
     * Only ever appended to, so each successful response adds its rows after any rows already
     * present.
     */
    ArrayList<Audio> audiolist = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fm);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        TextView txt_title = (TextView) findViewById(R.id.txt_title);
        txt_title.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/MyriadHebrew-BoldIt.otf"));

        recyclerView = (RecyclerView) findViewById(R.id.recycler_view_fm);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        // The reply arrives in sendData, which does not check the source type.
        new WebserviceData().getData(this, this, "fm");
    }

    @Override
    public void sendData(String response, String source) throws JSONException {
        JSONObject jsonObject = new JSONObject(response);
        if (jsonObject.getInt("success") == 1) {
            JSONArray jsonArray = jsonObject.getJSONArray("result");
            // Each row must have "id" as a number and "name", "agency" and "server_url"; a missing
            // key throws JSONException and stops the loop before any adapter is set.
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject resultObj = jsonArray.getJSONObject(i);
                Audio audio = new Audio();
                audio.id = resultObj.getInt("id");
                audio.Audio_title = resultObj.getString("name");
                audio.Audio_agency = resultObj.getString("agency");
                audio.Audio_path = resultObj.getString("server_url");
                audiolist.add(audio);
            }
            // A new adapter is set on each response; it has no list of its own and reads
            // audiolist.
            FMAdapter adapter = new FMAdapter();
            recyclerView.setAdapter(adapter);
            // With no rows, nothing is played and the player frame stays empty.
            if (!audiolist.isEmpty()) {
                Audio first = audiolist.get(0);
                // Set before the adapter first binds its rows, so row 0 is drawn selected without
                // a click.
                adapter.selectedPosition = 0;
                try {
                    // replace() removes any player already in the frame; commit() schedules the
                    // transaction rather than running it at once.
                    getSupportFragmentManager().beginTransaction().replace(R.id.audio_play_frame,
                            new Audio_play(audiolist, 0, first.Audio_title, first.Audio_agency,
                                    new URL(first.Audio_path), recyclerView)).commit();
                } catch (MalformedURLException e) {
                    // A server_url that is not a valid URL is only logged: the list stays shown,
                    // with row 0 selected, but nothing plays.
                    Log.i("***resError", e.toString());
                }
            }
        }
    }

    @Override
    public void sendError(String error) {
        Log.i("***resError", error);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Programme rows (title and agency). A click only marks the row as the one playing.
     */
    class FMAdapter extends RecyclerView.Adapter<FMAdapter.Holder> {
        /**
         * -1 means no row is selected, and it stays so until sendData or a click sets it.
         */
        int selectedPosition = -1;

        @Override
        public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.fm_item, parent, false));
        }

        @Override
        public void onBindViewHolder(Holder holder, int position) {
            holder.fm_title.setText(audiolist.get(position).Audio_title);
            holder.fm_agency.setText(audiolist.get(position).Audio_agency);
            // Each bind sets the selected state to either true or false, so a recycled view cannot
            // keep the selection of the row it showed before.
            holder.itemView.setSelected(position == selectedPosition);
        }

        @Override
        public int getItemCount() {
            return audiolist.size();
        }

        class Holder extends RecyclerView.ViewHolder implements View.OnClickListener {
            TextView fm_title, fm_agency;

            Holder(View view) {
                super(view);
                fm_title = view.findViewById(R.id.fm_title);
                fm_agency = view.findViewById(R.id.fm_agency);
                view.setOnClickListener(this);
            }

            @Override
            public void onClick(View view) {
                // getAdapterPosition() returns NO_POSITION (-1) while a layout is pending, and
                // that leaves no row selected.
                selectedPosition = getAdapterPosition();
                // Rebinds every row, so the row selected before loses its state; refreshing only
                // the new row would leave two rows shown as selected.
                notifyDataSetChanged();
            }
        }
    }
}
