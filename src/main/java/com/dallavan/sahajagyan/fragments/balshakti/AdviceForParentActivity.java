/*
 * Shows parenting advice text and a sideways row of children's books, both taken from the
 * launching intent. It opens a book's PDF from the SahajaGyan folder in external storage,
 * downloading it first when the file is absent. A tap on a row first checks that the name stays
 * inside that folder. It then either sets fileName and calls viewPdf, or starts DownloadFileAsync.
 * The task shows the progress dialog from onCreateDialog, writes the file, sets fileName and, on
 * success, calls viewPdf from onPostExecute. The downloadFileAsync field holds the latest task so
 * that onDestroy can cancel it, and a banner ad loads alongside.
 */
package com.dallavan.sahajagyan.fragments.balshakti;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.dallavan.sahajagyan.R;
import com.dallavan.sahajagyan.model.SahajaYogaBookModel;
import com.dallavan.sahajagyan.utils.Util;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;

public class AdviceForParentActivity extends AppCompatActivity {

    /**
     * Banner ad; the listener below makes it visible only once an ad has loaded.
     */
    private AdView mAdView;
    /**
     * Books taken from the launching intent; the adapter is given this same list.
     */
    ArrayList<SahajaYogaBookModel> arrayList;
    /**
     * Created by onCreateDialog and updated by onProgressUpdate; it stays null until the first
     * download starts.
     */
    public ProgressDialog mProgressDialog;
    /**
     * Dialog id for the download progress; showDialog, dismissDialog and onCreateDialog must all
     * use this same value.
     */
    public static final int DIALOG_DOWNLOAD_PROGRESS = 0;
    /**
     * Most recently started download. Each tap that starts a download replaces it, so onDestroy
     * cancels only that one.
     */
    DownloadFileAsync downloadFileAsync;
    /**
     * Name inside SahajaGyan that viewPdf opens. The row click sets it for a file already present.
     * doInBackground sets it once the output file is open, so it then names the book being
     * downloaded.
     */
    String fileName = "";
    String pdfPath;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_advice_for_parent);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        TextView txt_title = (TextView) findViewById(R.id.txt_title);
        Typeface bold = Typeface.createFromAsset(getAssets(), "fonts/MyriadHebrew-BoldIt.otf");
        txt_title.setTypeface(bold);

        mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                mAdView.setVisibility(View.VISIBLE);
            }
        });

        Intent intent = getIntent();
        Bundle bundle = intent.getBundleExtra("BUNDLE");
        // The list arrives as a Serializable under "ARRAYLIST" inside the "BUNDLE" extra, as
        // BalshaktiActivity puts it there; the cast is unchecked.
        arrayList = (ArrayList<SahajaYogaBookModel>) bundle.getSerializable("ARRAYLIST");
        TextView txt_advice_for_parent = (TextView) findViewById(R.id.txt_advice_for_parent);
        // BalshaktiActivity passes the description of the last "advice_for_parents" entry it
        // parsed, or null if none was parsed before the tap.
        txt_advice_for_parent.setText(intent.getStringExtra("advice_for_parents"));
        RecyclerView recylerview = (RecyclerView) findViewById(R.id.recylerview);
        recylerview.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // Horizontal, so the books scroll sideways as a single row.
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recylerview.setLayoutManager(layoutManager);
        YogaBooksAdapter yogaBooksAdapter = new YogaBooksAdapter(this, arrayList);
        recylerview.setAdapter(yogaBooksAdapter);
    }

    @Override
    protected Dialog onCreateDialog(int id) {
        // Only DIALOG_DOWNLOAD_PROGRESS is built; any other id yields null, so no dialog appears.
        switch (id) {
            case DIALOG_DOWNLOAD_PROGRESS:
                mProgressDialog = new ProgressDialog(this);
                mProgressDialog.setMessage("Downloading file..");
                mProgressDialog.setMax(100);
                // A horizontal bar with a maximum of 100, so the percentage strings from
                // onProgressUpdate map straight onto it.
                mProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                // Not cancelable, so a back press cannot close it while the download runs;
                // dismissDialog in onPostExecute closes it.
                mProgressDialog.setCancelable(false);
                mProgressDialog.show();
                return mProgressDialog;
            default:
                return null;
        }
    }

    /**
     * aurl[0] is the download URL and aurl[1] the file name inside SahajaGyan. Progress is shown
     * as a percentage, and the file is opened once the task finishes; a failed download deletes
     * its partial file and tells the user instead.
     */
    class DownloadFileAsync extends AsyncTask<String, String, String> {
        /**
         * Target file, set only after its output stream has opened. The cleanup at the end deletes
         * it when it is non-null, so a failure before that point deletes nothing.
         */
        File filePath;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Runs on the main thread before doInBackground, so the dialog is showing before any
            // progress arrives.
            showDialog(DIALOG_DOWNLOAD_PROGRESS);
        }

        @Override
        protected String doInBackground(String... aurl) {

            InputStream input = null;
            OutputStream output = null;
            try {
                File folder = new File(Environment.getExternalStorageDirectory()
                        + "/SahajaGyan/");
                // Rejects names that resolve outside the folder, such as "../x.pdf". Returning
                // null still runs onPostExecute, which dismisses the dialog and reports the failure.
                if (!isInsideFolder(folder, new File(folder, aurl[1]))) {
                    return null;
                }
                URL url = new URL(aurl[0]);
                URLConnection connection = url.openConnection();
                connection.connect();
                // The length the server declares, or -1 when it is unknown; it only drives the
                // percentage.
                int fileLength = connection.getContentLength();

                // The bytes are read through url.openStream, a second connection to the same URL;
                // the connection above only supplies the length.
                input = new BufferedInputStream(url.openStream());

                File file = new File(Environment.getExternalStorageDirectory()
                        + "/SahajaGyan/");
                // Creates SahajaGyan on first use. If it cannot be created, opening the output
                // stream below throws, and the catch leads to a null result.
                if (!file.exists()) {
                    file.mkdirs();
                }
                String fullPath = Environment.getExternalStorageDirectory()
                        .getPath();
                output = new FileOutputStream(
                        fullPath + "/SahajaGyan/" + aurl[1]);
                Log.i("***magname", aurl[1]);
                fileName = aurl[1];
                filePath = new File(fullPath + "/SahajaGyan/" + aurl[1]);
                pdfPath = fullPath + "/SahajaGyan/" + aurl[1];
                // Copies in chunks of 1024 bytes; each chunk's progress is published before the
                // chunk is written.
                byte data[] = new byte[1024];

                long total = 0;
                int count;
                while ((count = input.read(data)) != -1) {
                    // On cancel the loop stops, and the partly written file is closed and deleted
                    // below.
                    if (this.isCancelled()) {
                        break;
                    }
                    total += count;
                    // Percent of bytes read so far. For example, 512000 of 2048000 gives "25".
                    // total is a long, so total * 100 cannot overflow an int. An unknown length
                    // (-1 or 0) shows no percent.
                    if (fileLength > 0) {
                        String prog = "" + (int) ((total * 100) / fileLength);

                        // publishing the progress....
                        publishProgress(prog);
                    }
                    output.write(data, 0, count);
                }

                output.flush();
                output.close();
                input.close();
                // A cancelled task skips this return and falls through to the delete below.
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
            if (filePath != null) {
                filePath.delete();
            }
            return null;
        }

        protected void onProgressUpdate(String... progress) {
            // Runs on the main thread; the string from publishProgress is parsed back to a number
            // from 0 to 100 for the bar.
            mProgressDialog.setProgress(Integer.parseInt(progress[0]));
            Log.d("*100", Integer.parseInt(progress[0]) + "1");
        }

        /**
         * AsyncTask calls onCancelled instead of this method for a cancelled task, so in that case
         * the dialog is not dismissed here and no PDF opens.
         */
        @Override
        protected void onPostExecute(String result) {

            // The dialog is dismissed first. A null result is a failed download: there is no file
            // to open.
            dismissDialog(DIALOG_DOWNLOAD_PROGRESS);
            if (result == null) {
                Toast.makeText(AdviceForParentActivity.this, "Please check your internet connection", Toast.LENGTH_SHORT).show();
            } else {
                viewPdf();
            }
        }
    }

    /**
     * Checks by canonical path, which resolves ".." and symbolic links, whether file lies below
     * folder. The separator added to the base stops a sibling folder from matching: with base
     * "/sd/SahajaGyan/", "/sd/SahajaGyan2/a.pdf" fails while "/sd/SahajaGyan/a.pdf" passes. The
     * folder itself also fails, and an IOException while resolving either path counts as outside.
     */
    private static boolean isInsideFolder(File folder, File file) {
        try {
            String base = folder.getCanonicalPath() + File.separator;
            return file.getCanonicalPath().startsWith(base);
        } catch (IOException e) {
            return false;
        }
    }

    private void viewPdf() {
        Intent pdfIntent = new Intent(Intent.ACTION_VIEW);
        pdfIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        pdfIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        File file = new File(
                Environment.getExternalStorageDirectory().getPath()
                        + "/SahajaGyan/" + fileName);
        // If the file does not exist, nothing is started.
        if (file.exists()) {
            Log.d("**exist", file + "");
            Uri fileUri;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                fileUri = FileProvider.getUriForFile(this,
                        this.getApplicationContext().getPackageName()
                                + ".fileprovider", file);
                // NO_HISTORY keeps the viewer out of the back stack once the user leaves it.
                pdfIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                pdfIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            } else {
                fileUri = Uri.fromFile(file);
            }

            pdfIntent.setDataAndType(fileUri, "application/pdf");
            startActivity(pdfIntent);
        }
    }


    @Override
    protected void onDestroy() {
        // A download still running is cancelled, so that it neither touches nor keeps this
        // destroyed screen; its partial file is deleted.
        if (downloadFileAsync != null) {
            downloadFileAsync.cancel(true);
        }
        super.onDestroy();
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

    /**
     * Binds each book's name and thumbnail and, on a tap, opens or downloads its PDF. It works
     * through the activity's fileName and downloadFileAsync fields and calls the activity's
     * viewPdf.
     */
    private class YogaBooksAdapter extends RecyclerView.Adapter<YogaBooksAdapter.QAViewHolder> {
        Context mContext;
        ArrayList<SahajaYogaBookModel> arrayList;

        public YogaBooksAdapter(Context context, ArrayList<SahajaYogaBookModel> arrayList) {
            this.mContext = context;
            this.arrayList = arrayList;
        }

        @Override
        public QAViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.
                    from(parent.getContext()).
                    inflate(R.layout.yoga_book_item_balshakti, parent, false);

            return new QAViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(QAViewHolder holder, final int position) {
            holder.txt_name.setText(arrayList.get(position).getName());
            // Glide loads the thumbnail from getPhoto, which BalshaktiActivity fills with the
            // book's pdf_thumbnail value.
            Glide.with(mContext).load(arrayList.get(position).getPhoto()).into(holder.iv_thumbnail);
            holder.cv_pdf.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // When Util.checkPermission returns false, the tap does nothing.
                    if (Util.checkPermission(mContext)) {
                        if (Util.checkPermission(mContext)) {
                            File folder = new File(Environment
                                    .getExternalStorageDirectory()
                                    + "/SahajaGyan/");
                            File file = new File(Environment
                                    .getExternalStorageDirectory()
                                    + "/SahajaGyan/"
                                    + arrayList.get(position).getPdf_file());
                            // A name such as "../x.pdf" resolves outside SahajaGyan. The tap is
                            // then ignored, and doInBackground applies the same test again.
                            if (!isInsideFolder(folder, file)) {
                                return;
                            }
                            // A file already present opens without contacting the server.
                            // Otherwise the download starts with the server URL as aurl[0] and the
                            // file name as aurl[1], and the file opens when the download finishes.
                            if (file.exists()) {
                                fileName = arrayList.get(position).getPdf_file();
                                viewPdf();
                            } else {
                                downloadFileAsync = new DownloadFileAsync();
                                downloadFileAsync.execute(arrayList.get(position).getServer_url(), arrayList.get(position).getPdf_file());
                            }

                        }
                    }

                }
            });

        }

        @Override
        public int getItemCount() {
            return arrayList.size();
        }

        public class QAViewHolder extends RecyclerView.ViewHolder {
            ImageView iv_thumbnail;
            TextView txt_name;
            CardView cv_pdf;


            /**
             * Finds the row's three views once, when the row is inflated, so binding does not look
             * them up again.
             */
            public QAViewHolder(View itemView) {
                super(itemView);
                iv_thumbnail = (ImageView) itemView.findViewById(R.id.iv_thumbnail);
                txt_name = (TextView) itemView.findViewById(R.id.txt_name);
                cv_pdf = (CardView) itemView.findViewById(R.id.cv_pdf);
            }
        }
    }
}
