package com.dallavan.sahajagyan.utils;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;

import androidx.core.content.FileProvider;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;

/**
 * The twin of AmrutvaniPdfActivity.DownloadFileAsync for screens without its dialog: downloads
 * aurl[0] + aurl[1] into SahajaGyan under the name aurl[1], with a progress dialog, and opens the
 * PDF when done. viewPdf opens SahajaGyan/pdfFile.
 */
public class DownloadFileAsync1 extends AsyncTask<String, String, String> {
    Context mContext;
    String pdfFile;
    ProgressDialog mProgressDialog;

    public DownloadFileAsync1(String pdfFile, Context context) {
        this.pdfFile = pdfFile;
        this.mContext = context;
    }

    public DownloadFileAsync1(Context context) {
        this.mContext = context;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        mProgressDialog = new ProgressDialog(mContext);
        mProgressDialog.setMessage("Downloading file..");
        mProgressDialog.setMax(100);
        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        mProgressDialog.setCancelable(false);
        mProgressDialog.show();
    }

    @Override
    protected String doInBackground(String... aurl) {
        int count;
        try {
            URL url = new URL(aurl[0] + aurl[1]);
            URLConnection conexion = url.openConnection();
            conexion.connect();
            int lenghtOfFile = conexion.getContentLength();

            InputStream input = new BufferedInputStream(url.openStream());

            File folder = new File(Environment.getExternalStorageDirectory() + "/SahajaGyan/");
            if (!folder.exists()) {
                folder.mkdirs();
            }

            // Only write inside the SahajaGyan folder, as the twin does.
            File outFile = new File(folder, aurl[1]);
            if (!outFile.getCanonicalPath().startsWith(folder.getCanonicalPath() + File.separator)) {
                input.close();
                return null;
            }

            OutputStream output = new FileOutputStream(outFile);
            pdfFile = aurl[1];

            byte data[] = new byte[1024];
            long total = 0;
            while ((count = input.read(data)) != -1) {
                if (this.isCancelled()) {
                    break;
                }
                total += count;
                publishProgress("" + (int) ((total * 100) / lenghtOfFile));
                output.write(data, 0, count);
            }

            output.flush();
            output.close();
            input.close();

        } catch (Exception e) {
        }
        return null;
    }

    @Override
    protected void onProgressUpdate(String... progress) {
        mProgressDialog.setProgress(Integer.parseInt(progress[0]));
    }

    @Override
    protected void onPostExecute(String unused) {
        mProgressDialog.dismiss();
        viewPdf();
    }

    /**
     * Opens SahajaGyan/pdfFile through the FileProvider. If that file does not exist, the intent
     * carries no data or type, as in the twin.
     */
    public void viewPdf() {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        Uri path;
        File file = new File(Environment.getExternalStorageDirectory().getPath() + "/SahajaGyan/" + pdfFile);
        if (file.exists()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                path = FileProvider.getUriForFile(mContext, mContext.getApplicationContext().getPackageName() + ".fileprovider", file);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            } else {
                path = Uri.fromFile(file);
            }
            intent.setDataAndType(path, "application/pdf");
        }

        mContext.startActivity(intent);
    }
}
