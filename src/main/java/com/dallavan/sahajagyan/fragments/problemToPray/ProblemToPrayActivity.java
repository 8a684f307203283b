/*
 * Lets the user submit a name and a problem to pray for and shows the problems already submitted.
 * onCreate binds the list to arrayList through ProblemPrayAdapter and fetches the entries with
 * type "problem". Submit checks that both fields are filled, then sends a "problem_insert"
 * request. sendData branches on the same two type strings: an insert reply clears the form, shows
 * a toast and fetches the list again, and a "problem" reply replaces the list contents. The
 * strings passed to WebserviceData must therefore match the ones sendData tests.
 */
package com.dallavan.sahajagyan.fragments.problemToPray;

import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dallavan.sahajagyan.R;
import com.dallavan.sahajagyan.adapter.ProblemPrayAdapter;
import com.dallavan.sahajagyan.model.ProblmesPrayModel;
import com.dallavan.sahajagyan.retrofit.SendDataFromApi;
import com.dallavan.sahajagyan.retrofit.WebserviceData;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ProblemToPrayActivity extends AppCompatActivity implements SendDataFromApi {

    private static final String TAG = "ProblemToPrayActivity";
    private EditText edt_name, edt_problem;
    private Button btn_submit;
    ProblemPrayAdapter problemPrayAdapter;
    private RecyclerView recyclerView;
    /**
     * Shared with problemPrayAdapter, so it is only changed in place and never reassigned after
     * onCreate.
     */
    private ArrayList<ProblmesPrayModel> arrayList;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_problem_to_pray);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        TextView txt_title = findViewById(R.id.txt_title);
        Typeface typeface=Typeface.createFromAsset(getAssets(),"fonts/MyriadHebrew-BoldIt.otf");
        txt_title.setTypeface(typeface);

        edt_name=findViewById(R.id.edt_name);
        edt_problem=findViewById(R.id.edt_problem);
        recyclerView=findViewById(R.id.recyclerView);
        btn_submit=findViewById(R.id.btn_submit);

        arrayList=new ArrayList<>();

        recyclerView.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);

        problemPrayAdapter = new ProblemPrayAdapter(this,arrayList);
        recyclerView.setAdapter(problemPrayAdapter);

        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitIfValid();
            }
        });
        // The first load runs when the screen opens; later loads follow each accepted submission.
        getProblems("problem");
    }

    /**
     * Runs on each tap, so a tap with an empty field only flags the field and sends nothing.
     */
    private void submitIfValid() {
        if (validate()){
            insertProblem("problem_insert");
        }
    }
    private void getProblems(String about_flag) {

        new WebserviceData().getData(this,this,about_flag);
    }
    private void insertProblem(String type) {
        new WebserviceData().insertProblem(this,this,type,
                edt_name.getText().toString(),edt_problem.getText().toString());
        // The fields are cleared in sendData once the server has taken the problem, so a failed
        // request keeps the typed text.
    }
    /**
     * Checks name first, then problem; with both empty, only the name field gets the error and
     * focus. There is no trimming, so text of only spaces passes.
     */
    private boolean validate() {
        if (edt_name.getText().toString().equals("")){
            edt_name.setError("Required");
            edt_name.requestFocus();
            return false;
        }else if (edt_problem.getText().toString().equals("")){
            edt_problem.setError("Required");
            edt_problem.requestFocus();
            return false;
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == android.R.id.home){
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }
    @Override
    public void sendData(String res, String type) throws JSONException {
        // The insert reply is only logged, not parsed, so any reply that reaches here counts as
        // accepted.
        if (type.equals("problem_insert")){
            Log.i("***resinsert",res);
            edt_name.setText("");
            edt_problem.setText("");
            Toast.makeText(this, "Pray submitted", Toast.LENGTH_SHORT).show();
            // The list is fetched again so the new entry appears; the "problem" branch then
            // replaces the old rows.
            getProblems("problem");
        }else if (type.equals("problem")){
            Log.i("***resProblem",res);
            JSONObject jsonObject = new JSONObject(res);
            // A success value other than 1 leaves the current rows in place.
            if (jsonObject.getInt("success")==1){
                JSONArray jsonArray = jsonObject.getJSONArray("result");
                // The list is reloaded after each submission, so drop the old entries first
                arrayList.clear();
                for(int i =0; i<jsonArray.length(); i++){
                    JSONObject jsonObject1 =  jsonArray.getJSONObject(i);
                    String name = jsonObject1.getString("name");
                    // A result missing "name" or "problem" throws JSONException, leaving the list
                    // partly refilled and the adapter not notified.
                    String problem = jsonObject1.getString("problem");

                    ProblmesPrayModel problmesPrayModel=new ProblmesPrayModel();
                    problmesPrayModel.setName(name);
                    // The text goes in through setProblme, the model's setter as it is spelled.
                    problmesPrayModel.setProblme(problem);

                    arrayList.add(problmesPrayModel);
                }
                problemPrayAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * A failed request, either one, is told to the user; the typed text stays in the fields.
     */
    @Override
    public void sendError(String err) {
        Toast.makeText(this, "Please check your internet connection", Toast.LENGTH_SHORT).show();
    }
}
