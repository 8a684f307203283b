package com.dallavan.sahajagyan.retrofit;

import org.json.JSONException;

/**
 * What every screen implements to receive the backend's answers. The tag is the type string the
 * screen asked with.
 */
public interface SendDataFromApi {
    void sendData(String response, String tag) throws JSONException;

    void sendError(String error);
}
