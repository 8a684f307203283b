package com.dallavan.sahajagyan.utils;

import android.content.Context;
import android.os.AsyncTask;

public class DownloadFileAsync1 extends AsyncTask<String, String, String> {
    public DownloadFileAsync1(String pdfFile, Context context) {
    }

    public DownloadFileAsync1(Context context) {
    }

    @Override
    protected String doInBackground(String... args) {
        return null;
    }

    public void viewPdf() {
    }
}
