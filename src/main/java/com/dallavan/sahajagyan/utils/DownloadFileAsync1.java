package com.dallavan.sahajagyan.utils;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;

/**
 * The twin of AmrutvaniPdfActivity.DownloadFileAsync for screens without its dialog: downloads
 * aurl[0] + aurl[1] into SahajaGyan under the name aurl[1], with a progress dialog, and opens the
 * PDF when done; a failed download deletes its partial file and tells the user instead. viewPdf
 * opens SahajaGyan/pdfFile.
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
        InputStream input = null;
        OutputStream output = null;
        File outFile = null;
        try {
            URL url = new URL(aurl[0] + aurl[1]);
            URLConnection conexion = url.openConnection();
            conexion.connect();
            int lenghtOfFile = conexion.getContentLength();

            input = new BufferedInputStream(url.openStream());

            File folder = new File(Environment.getExternalStorageDirectory() + "/SahajaGyan/");
            if (!folder.exists()) {
                folder.mkdirs();
            }

            // Only write inside the SahajaGyan folder, as the twin does.
            outFile = new File(folder, aurl[1]);
            if (!outFile.getCanonicalPath().startsWith(folder.getCanonicalPath() + File.separator)) {
                input.close();
                return null;
            }

            output = new FileOutputStream(outFile);
            pdfFile = aurl[1];

            byte data[] = new byte[1024];
            long total = 0;
            while ((count = input.read(data)) != -1) {
                if (this.isCancelled()) {
                    break;
                }
                total += count;
                // An unknown length (-1 or 0) shows no percent.
                if (lenghtOfFile > 0) {
                    publishProgress("" + (int) ((total * 100) / lenghtOfFile));
                }
                output.write(data, 0, count);
            }

            output.flush();
            output.close();
            input.close();
            if (!this.isCancelled()) {
                return aurl[1];
            }
        } catch (Exception e) {
        } finally {
            // Closes the streams a failure left open; a null one is skipped.
            try (InputStream in = input; OutputStream out = output) {
            } catch (IOException e) {
            }
        }
        // The download failed: a file it began is deleted, so that no later tap opens it.
        if (output != null) {
            outFile.delete();
        }
        return null;
    }

    @Override
    protected void onProgressUpdate(String... progress) {
        mProgressDialog.setProgress(Integer.parseInt(progress[0]));
    }

    @Override
    protected void onPostExecute(String result) {
        // A screen destroyed while the download ran (e.g. on rotation) is not touched any more.
        if (mContext instanceof Activity && ((Activity) mContext).isDestroyed()) {
            return;
        }
        mProgressDialog.dismiss();
        // A null result is a failed download: there is no file to open.
        if (result == null) {
            Toast.makeText(mContext, "Please check your internet connection", Toast.LENGTH_SHORT).show();
        } else {
            viewPdf();
        }
    }

    /**
     * Opens SahajaGyan/pdfFile through the FileProvider. If that file does not exist, nothing is
     * started, as in the twin.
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
            mContext.startActivity(intent);
        }
    }
}
