/*
 * Each public method builds a fresh Retrofit client, turns its arguments into an ordered parameter
 * map with params, sends it through Api and gives the Call the callback built by deliver. Calls
 * are asynchronous: every method returns at once, and the caller hears back later through its
 * SendDataFromApi.
 */
package com.dallavan.sahajagyan.retrofit;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.dallavan.sahajagyan.R;

import org.json.JSONException;

import java.util.LinkedHashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.scalars.ScalarsConverterFactory;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

/**
 * The calls to the app's backend (base URL: the base_url string). Reads ask with the type and
 * the fields the rows must match; inserts post the row. The answer goes to sendData, on the main
 * thread, tagged with the type asked for; a failed call, or a JSONException thrown by sendData,
 * goes to sendError.
 */
public class WebserviceData {

    /**
     * Both requests go to the relative path api. read puts the map in the query string, and insert
     * form-encodes it in the body. Call<String> with the scalars converter yields the raw body
     * text, which the screens parse themselves.
     */
    interface Api {
        @GET("api")
        Call<String> read(@QueryMap Map<String, String> params);

        @FormUrlEncoded
        @POST("api")
        Call<String> insert(@FieldMap Map<String, String> params);
    }

    public void getData(Context context, SendDataFromApi callback, String type) {
        api(context).read(params("type", type)).enqueue(deliver(callback, type));
    }

    public void getAmrutvaniPdf(Context context, SendDataFromApi callback, String type, String format) {
        api(context).read(params("type", type, "format", format)).enqueue(deliver(callback, type));
    }

    public void getAmrutvaniAudio(Context context, SendDataFromApi callback, String type, String format) {
        api(context).read(params("type", type, "format", format)).enqueue(deliver(callback, type));
    }

    public void getMeditationVideo(Context context, SendDataFromApi callback, String type, String aboutFlag) {
        api(context).read(params("type", type, "about_flag", aboutFlag)).enqueue(deliver(callback, type));
    }

    public void insertProblem(Context context, SendDataFromApi callback, String type, String name, String problem) {
        api(context).insert(params("type", type, "name", name, "problem", problem)).enqueue(deliver(callback, type));
    }

    public void insertChat(Context context, SendDataFromApi callback, String type, String name, String message) {
        api(context).insert(params("type", type, "name", name, "message", message)).enqueue(deliver(callback, type));
    }

    /**
     * Keys and values alternate, so params("type","treatment","format","pdf") gives
     * {type=treatment, format=pdf}, kept in that order by LinkedHashMap. An odd count makes
     * keysAndValues[i + 1] run off the end, and a repeated key keeps its last value.
     */
    private static Map<String, String> params(String... keysAndValues) {
        Map<String, String> map = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put(keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }

    private static Api api(Context context) {
        Handler main = new Handler(Looper.getMainLooper());
        // Retrofit requires the base_url string to end in "/". main::post makes every Callback run
        // on the main looper, which is why screens can update views inside sendData.
        return new Retrofit.Builder()
                .baseUrl(context.getString(R.string.base_url))
                .addConverterFactory(ScalarsConverterFactory.create())
                .callbackExecutor(main::post)
                .build()
                .create(Api.class);
    }

    private static Callback<String> deliver(final SendDataFromApi callback, final String tag) {
        return new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // A status outside 200..299 or a null body never reaches sendData; a 404, for
                // example, arrives as sendError("HTTP 404").
                if (!response.isSuccessful() || response.body() == null) {
                    callback.sendError("HTTP " + response.code());
                    return;
                }
                try {
                    callback.sendData(response.body(), tag);
                } catch (JSONException e) {
                    callback.sendError(e.getMessage());
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // getMessage can be null; String.valueOf turns that into the text "null" rather
                // than passing null on.
                callback.sendError(String.valueOf(t.getMessage()));
            }
        };
    }
}
