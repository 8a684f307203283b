/*
 * Shows the Balshakti home screen of eight image tiles and fetches its content by asking
 * WebserviceData for type "balshakti", with this activity as the SendDataFromApi listener.
 * sendData parses the reply and sorts each entry by its type into public static lists, which the
 * video screen reads directly rather than through an intent. Children's books and the advice text
 * stay in this instance and go in the intent when the advice tile is tapped. onCreate recreates
 * the lists before sending the request, so a reply fills fresh lists; sendError only logs, leaving
 * them as they are.
 */
package com.dallavan.sahajagyan.fragments.balshakti;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.dallavan.sahajagyan.R;
import com.dallavan.sahajagyan.model.BalshaktiSeminarModel;
import com.dallavan.sahajagyan.model.PublicProgramModel;
import com.dallavan.sahajagyan.model.RecentProgramModel;
import com.dallavan.sahajagyan.model.SahajaYogaBookModel;
import com.dallavan.sahajagyan.model.YoutubeModel;
import com.dallavan.sahajagyan.retrofit.SendDataFromApi;
import com.dallavan.sahajagyan.retrofit.WebserviceData;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BalshaktiActivity extends AppCompatActivity implements SendDataFromApi,View.OnClickListener {

    ImageView iv_talk_on_children,iv_activities,iv_drama_dance,iv_seminar,iv_meditation_for_kids,iv_experience,iv_kids_song_bhajan,iv_advice_for_parent;
    /**
     * Category lists shared with BalshaktiVideoActivity. Each one is a new object after every
     * onCreate here, so a screen still holding an earlier list keeps the old object.
     */
    public static ArrayList<YoutubeModel> matajiTalks;
    public static ArrayList<YoutubeModel> activitiesBalshakti;
    public static ArrayList<YoutubeModel> dramaAndDance;
    public static ArrayList<YoutubeModel> meditations;
    public static ArrayList<YoutubeModel> experiences;
    public static ArrayList<YoutubeModel> kidsSongs;
    /**
     * Seminar entries, split by their event value into upcoming, recent and contact_us.
     */
    public static ArrayList<PublicProgramModel> upcomingBalshakti;
    public static ArrayList<RecentProgramModel> recentBalshakti;
    public static ArrayList<BalshaktiSeminarModel> contactUsBalshakti;
    /**
     * Book entries parsed from type "books_kids". Unlike the lists above, they are not static and
     * reach AdviceForParentActivity only through its intent.
     */
    ArrayList<SahajaYogaBookModel> kidsBook;
    /**
     * Description of the last "advice_for_parents" entry; null until one has been parsed.
     */
    String txt_advice_for_parent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_balshakti);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        TextView txt_title = (TextView) findViewById(R.id.txt_title);
        Typeface bold = Typeface.createFromAsset(getAssets(), "fonts/MyriadHebrew-BoldIt.otf");
        txt_title.setTypeface(bold);

        iv_talk_on_children=(ImageView) findViewById(R.id.iv_talk_on_children);
        iv_activities=(ImageView) findViewById(R.id.iv_activities);
        iv_drama_dance=(ImageView) findViewById(R.id.iv_drama_dance);
        iv_seminar=(ImageView) findViewById(R.id.iv_seminar);
        iv_meditation_for_kids=(ImageView) findViewById(R.id.iv_meditation_for_kids);
        iv_experience=(ImageView) findViewById(R.id.iv_experience);
        iv_kids_song_bhajan=(ImageView) findViewById(R.id.iv_kids_song_bhajan);
        iv_advice_for_parent=(ImageView) findViewById(R.id.iv_advice_for_parent);

        iv_talk_on_children.setOnClickListener(this);
        iv_activities.setOnClickListener(this);
        iv_drama_dance.setOnClickListener(this);
        iv_seminar.setOnClickListener(this);
        iv_meditation_for_kids.setOnClickListener(this);
        iv_experience.setOnClickListener(this);
        iv_kids_song_bhajan.setOnClickListener(this);
        iv_advice_for_parent.setOnClickListener(this);

        // Fresh lists are made before the request, so the reply never appends to entries left from
        // an earlier visit.
        matajiTalks=new ArrayList<>();
        activitiesBalshakti=new ArrayList<>();
        dramaAndDance=new ArrayList<>();
        meditations=new ArrayList<>();
        experiences=new ArrayList<>();
        kidsSongs=new ArrayList<>();
        upcomingBalshakti=new ArrayList<>();
        recentBalshakti=new ArrayList<>();
        contactUsBalshakti=new ArrayList<>();
        kidsBook=new ArrayList<>();
        getBalshaktiData("balshakti");
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // No items are added; returning true still lets the options menu be shown.
        return true;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // The up arrow closes this screen; the call to super still runs afterwards.
                finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View view) {

        // One intent serves the five video tiles. Its "type" extra is the key
        // BalshaktiVideoActivity compares, not the server type: the drama tile sends
        // "dram_and_dance", while sendData sorts the server type "drama_and_dance".
        Intent intent=new Intent(getApplicationContext(),BalshaktiVideoActivity.class);
        switch (view.getId()) {
            case R.id.iv_activities:
                intent.putExtra("type","activities");
                startActivity(intent);
                break;
            case R.id.iv_drama_dance:
                intent.putExtra("type","dram_and_dance");
                startActivity(intent);
                break;
            case R.id.iv_experience:
                intent.putExtra("type","experiances");
                startActivity(intent);
                break;
            case R.id.iv_kids_song_bhajan:
                intent.putExtra("type","kids_songs_bhajan");
                startActivity(intent);
                break;
            case R.id.iv_meditation_for_kids:
                intent.putExtra("type","meditation_for_kids");
                startActivity(intent);
                break;
            case R.id.iv_seminar:
                // The seminar tile opens its own screen with no extras.
                startActivity(new Intent(getApplicationContext(),BalshaktiSeminarActivity.class));
                break;
            case R.id.iv_talk_on_children:
                intent.putExtra("type","mataji_talk_on_childran");
                startActivity(intent);
                break;
            case R.id.iv_advice_for_parent:
                // The book list and the advice text go as they stand at the moment of the tap. A
                // tap before sendData has run therefore sends an empty list and a null advice
                // text.
                Intent adviceIntent=new Intent(getApplicationContext(),AdviceForParentActivity.class);
                Bundle bundle=new Bundle();
                bundle.putSerializable("ARRAYLIST",kidsBook);
                adviceIntent.putExtra("BUNDLE",bundle);
                adviceIntent.putExtra("advice_for_parents",txt_advice_for_parent);
                startActivity(adviceIntent);
                break;
        }
    }
    /**
     * Passes this activity both as the context and as the listener, so the reply comes back to
     * sendData or sendError.
     */
    private void getBalshaktiData(String type){
        WebserviceData webserviceData=new WebserviceData();
        webserviceData.getData(BalshaktiActivity.this,this,type);
    }

    @Override
    public void sendData(String result, String requestCode) throws JSONException {
        Log.i("***resKrishi",result);
        JSONObject jsonObject=new JSONObject(result);
        int success=jsonObject.getInt("success");
        if(success==1){
            JSONArray resultArray=jsonObject.getJSONArray("result");
            for(int i=0;i<resultArray.length();i++){
                JSONObject object=resultArray.getJSONObject(i);
                String name=object.getString("description");
                String type=object.getString("type");
                String youtubeId=object.getString("youtube_code");

                // A YoutubeModel is built for every entry but stored only for the six video types.
                YoutubeModel youtubeModel=new YoutubeModel();
                youtubeModel.setYoutubeId(youtubeId);
                youtubeModel.setTitle(name);
                if(type.equals("advice_for_parents")){
                    // Each advice entry overwrites the previous one, so the last in the array
                    // wins.
                    txt_advice_for_parent=name;

                }
                else if (type.equals("mataji_talk_on_childran")){
                    matajiTalks.add(youtubeModel);
                }
                else if (type.equals("activities")){
                    activitiesBalshakti.add(youtubeModel);
                }
                else if (type.equals("drama_and_dance")){
                    dramaAndDance.add(youtubeModel);
                }
                else if (type.equals("meditation_for_kids")){
                    meditations.add(youtubeModel);
                }
                else if (type.equals("experiances")){
                    experiences.add(youtubeModel);
                }
                else if(type.equals("kids_songs_bhajan")){
                    kidsSongs.add(youtubeModel);
                }
                else if (type.equals("balshakti_seminar")){
                    // Seminar entries split further on "event", and any other event value is
                    // dropped. Upcoming entries also need "photo" and "name", and recent entries
                    // need "name".
                    if(object.getString("event").equals("upcomming")){
                        PublicProgramModel publicProgramModel=new PublicProgramModel();
                        publicProgramModel.setPhoto(object.getString("photo"));
                        publicProgramModel.setDescription(object.getString("description"));
                        publicProgramModel.setName(object.getString("name"));
                        upcomingBalshakti.add(publicProgramModel);
                    }
                    else if(object.getString("event").equals("recent")){
                        RecentProgramModel recentProgramModel=new RecentProgramModel();
                        recentProgramModel.setYoutube_code(object.getString("youtube_code"));
                        recentProgramModel.setName(object.getString("name"));
                        recentProgramModel.setDescription(object.getString("description"));
                        recentBalshakti.add(recentProgramModel);

                    }
                    else if(object.getString("event").equals("contact_us")){
                        BalshaktiSeminarModel balshaktiSeminarModel=new BalshaktiSeminarModel();
                        // Contact entries keep the description read above and store the type
                        // string "balshakti_seminar".
                        balshaktiSeminarModel.setDescription(name);
                        balshaktiSeminarModel.setType(type);
                        balshaktiSeminarModel.setName(object.getString("name"));
                        contactUsBalshakti.add(balshaktiSeminarModel);

                    }
                }
                else if(type.equals("books_kids")){
                    // Book entries need id, name, pdf_file, server_url and pdf_thumbnail. In
                    // AdviceForParentActivity, pdf_file becomes the file name under SahajaGyan and
                    // server_url the download address.
                    String id=object.getString("id");
                    String book_name=object.getString("name");
                    String pdf_file=object.getString("pdf_file");
                    String server_url=object.getString("server_url");
                    String pdf_thumbnail=object.getString("pdf_thumbnail");
                    SahajaYogaBookModel sahajaYogaBookModel=new SahajaYogaBookModel();
                    sahajaYogaBookModel.setId(id);
                    sahajaYogaBookModel.setName(book_name);
                    sahajaYogaBookModel.setPdf_file(pdf_file);
                    sahajaYogaBookModel.setPhoto(pdf_thumbnail);
                    sahajaYogaBookModel.setServer_url(server_url);
                    kidsBook.add(sahajaYogaBookModel);
                }

            }
        }
    }
    @Override
    public void sendError(String error) {
        Log.i("***resError",error);
    }

}
