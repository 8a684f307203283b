/*
 * Binds a list of audio tracks to rows that play the whole list as a playlist, download a single
 * track to external storage and, on the bhajan_sangit screen, toggle favorites kept through
 * SharedPreference. A row tap hands every entry's title and path to MediaService together with the
 * tapped index. A download tap starts a DownloadAudioFile task that streams the file into
 * /SahajaGyan/Audio/, and the row is redrawn from the entry's isDownloading flag. The adapter is
 * also a SectionIndexer that maps the first letter of each title to the first position where it
 * appears, and filterList swaps in a new list.
 */
package com.dallavan.sahajagyan.adapter;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SectionIndexer;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.dallavan.sahajagyan.R;
import com.dallavan.sahajagyan.fragments.bhajanSangit.MediaService;
import com.dallavan.sahajagyan.model.Audio;
import com.dallavan.sahajagyan.utils.SharedPreference;
import com.dallavan.sahajagyan.utils.Util;

import io.netopen.hotbitmapgg.library.view.RingProgressBar;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;

public class AudioAdapter extends RecyclerView.Adapter<AudioAdapter.MyHoler> implements SectionIndexer {

    /**
     * Replaced by the constructor's list and again by filterList; every bind, click and download
     * progress lookup reads whichever list is current.
     */
    ArrayList<Audio> audiolist = new ArrayList<>();
    int selectedPosition = -1;
    Context context;
    ProgressBar progressBar;
    ImageButton imageButton;
    RecyclerView recyclerView;
    /**
     * Static, so it holds only the most recently started download; each download tap overwrites it
     * while earlier tasks keep running.
     */
    public static DownloadAudioFile downloadFileFromURL;
    SharedPreference sharedPreference;
    /**
     * Compared with "bhajan_sangit" on every bind, so it must not be null; only that value shows
     * the favorite icon.
     */
    String fromActivity;
    private ArrayList<String> tempArraylist;
    /**
     * Filled by getSections with the first adapter position of each section, in the same order as
     * the sections it returns.
     */
    private ArrayList<Integer> mSectionPositions;

    public AudioAdapter(Context context, ArrayList<Audio> audiolist, ProgressBar progressBar, ImageButton imageButton, RecyclerView recyclerView, String fromActivity) {
        this.context = context;
        this.audiolist = audiolist;
        this.progressBar = progressBar;
        this.imageButton = imageButton;
        this.recyclerView = recyclerView;
        sharedPreference = new SharedPreference();
        this.fromActivity = fromActivity;

        // The 26 upper-case letters; getSections groups a title whose first character is not among
        // them under "#".
        tempArraylist = new ArrayList<>();
        tempArraylist.add("A");
        tempArraylist.add("B");
        tempArraylist.add("C");
        tempArraylist.add("D");
        tempArraylist.add("E");
        tempArraylist.add("F");
        tempArraylist.add("G");
        tempArraylist.add("H");
        tempArraylist.add("I");
        tempArraylist.add("J");
        tempArraylist.add("K");
        tempArraylist.add("L");
        tempArraylist.add("M");
        tempArraylist.add("N");
        tempArraylist.add("O");
        tempArraylist.add("P");
        tempArraylist.add("Q");
        tempArraylist.add("R");
        tempArraylist.add("S");
        tempArraylist.add("T");
        tempArraylist.add("U");
        tempArraylist.add("V");
        tempArraylist.add("W");
        tempArraylist.add("X");
        tempArraylist.add("Y");
        tempArraylist.add("Z");
    }


    @Override
    public MyHoler onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.audio_model, viewGroup, false);
        return new MyHoler(view);
    }

    class MyHoler extends RecyclerView.ViewHolder {
        RelativeLayout cardView;
        TextView audio_title, audio_description, audio_time;
        public RingProgressBar pbar;
        ImageView iv_download, iv_favorite;
        TextView song_time;
        LinearLayout linear_layout;

        public MyHoler(View view) {
            super(view);
            cardView = view.findViewById(R.id.audio_relative);
            audio_title = view.findViewById(R.id.audio_title);
            audio_description = view.findViewById(R.id.audio_description);
            iv_download = view.findViewById(R.id.iv_download);
            iv_favorite = view.findViewById(R.id.iv_favorite);
            pbar = view.findViewById(R.id.pbHeaderProgress);
            linear_layout = view.findViewById(R.id.linear_layout);

        }
    }

    @Override
    public void onBindViewHolder(final MyHoler myHoler, final int i) {

        // Creates the download folder if needed on every bind, so the existence check below and
        // later downloads find it.
        File file = new File(Environment.getExternalStorageDirectory() + "/SahajaGyan/Audio/");
        if (!file.exists()) {
            file.mkdirs();
        }

        // The local file name is the last path segment of the track's path: a path ending
        // /music/song1.mp3 gives song1.mp3, which is looked for under /SahajaGyan/Audio/. Two
        // tracks with the same last segment share one local file.
        String[] split = audiolist.get(i).Audio_path.split("\\/");
        String split1 = split[split.length - 1];

        File file1 = new File(Environment.getExternalStorageDirectory() + "/SahajaGyan/Audio/" + split1);

        if (file1.exists()) {
            myHoler.iv_download.setImageResource(R.drawable.ic_done_white);
        } else {
            myHoler.iv_download.setImageResource(R.drawable.ic_download_white);
        }

        // isDownloading lives on the entry, not on the holder, so a recycled holder shows the ring
        // only for rows whose track is still downloading.
        if (audiolist.get(i).isDownloading) {
            myHoler.iv_download.setVisibility(View.GONE);
            myHoler.pbar.setVisibility(View.VISIBLE);
        } else {
            myHoler.iv_download.setVisibility(View.VISIBLE);
            myHoler.pbar.setVisibility(View.GONE);
        }
        myHoler.audio_title.setText(audiolist.get(i).Audio_title);
        // The visible number is the position plus one, so it follows the current, possibly
        // filtered, list.
        myHoler.audio_description.setText(i + 1 + "");
        myHoler.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedPosition = i;
                notifyDataSetChanged();
                // Shows the caller's progress bar and hides its button; nothing in this adapter
                // reverses that, so the caller must.
                progressBar.setVisibility(View.VISIBLE);
                imageButton.setVisibility(View.GONE);

                Log.i("***file", String.valueOf(audiolist.get(i).Audio_path));
                // The playlist holds every entry of the current list in order, and the tapped
                // position is passed along with it.
                ArrayList<MediaService.MediaItem> items = new ArrayList<>();
                for (int j = 0; j < audiolist.size(); j++) {
                    MediaService.MediaItem mediaItem = new MediaService.MediaItem();
                    mediaItem.mTitle = audiolist.get(j).Audio_title;
                    mediaItem.mUrl = String.valueOf(audiolist.get(j).Audio_path);
                    items.add(mediaItem);
                }
                context.startService(MediaService.createPlaylistIntent(context, items, i));


            }
        });

        myHoler.iv_download.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (Util.checkPermission(context)) {
                    if (Util.checkPermission(context)) {
                        String[] split = String.valueOf(audiolist.get(i).Audio_path).split("\\/");
                        String split1 = split[split.length - 1];
                        File file = new File(Environment.getExternalStorageDirectory() + "/SahajaGyan/Audio/" + split1);
                        // A download starts only when no file of that name exists, so tapping the
                        // done icon does nothing; the task receives the URL and the file name as
                        // its two arguments.
                        if (!file.exists()) {


                            downloadFileFromURL = new DownloadAudioFile(audiolist.get(i));
                            downloadFileFromURL.execute(String.valueOf(audiolist.get(i).Audio_path), split1);

                            myHoler.iv_download.setVisibility(View.GONE);
                            myHoler.pbar.setVisibility(View.VISIBLE);

                            // Storing the flag on the entry itself, which keeps its id, Language and
                            // other fields, lets a rebind after scrolling keep the ring in place of
                            // the icon.
                            audiolist.get(i).isDownloading = true;
                        }
                    }
                }
            }
        });

        // Favorite state is read from the stored favorites on each bind, and the tag "red" or
        // "grey" records it on the icon for the click handler below.
        if (fromActivity.equals("bhajan_sangit")){
            boolean checkfavoiteItem = checkFavoriteItem(audiolist.get(i));
            if (checkfavoiteItem) {
                myHoler.iv_favorite.setImageResource(R.drawable.favorite_orange);
                myHoler.iv_favorite.setTag("red");
            } else {
                myHoler.iv_favorite.setImageResource(R.drawable.favorite_white);
                myHoler.iv_favorite.setTag("grey");
            }
        }else {
            // Other screens hide the favorite icon and lay the text block out to fill the width to
            // the left of the download icon.
            myHoler.iv_favorite.setVisibility(View.GONE);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT
            );
            layoutParams.addRule(RelativeLayout.LEFT_OF, myHoler.iv_download.getId());
            myHoler.linear_layout.setLayoutParams(layoutParams);
        }

        myHoler.iv_favorite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A grey icon always adds the entry. A red icon removes it only when the entry's
                // Language is "favorite", which also drops the row from the list; anywhere else a
                // tap on a red icon does nothing.
                if (myHoler.iv_favorite.getTag().toString().equalsIgnoreCase("grey")) {
                    sharedPreference.addFavorite(context, audiolist.get(i));
                    Toast.makeText(context, "Add to favorite", Toast.LENGTH_SHORT).show();
                    myHoler.iv_favorite.setTag("red");
                    myHoler.iv_favorite.setImageResource(R.drawable.favorite_orange);
                } else if (audiolist.get(i).Language.equals("favorite")) {
                    sharedPreference.removeFavorite(context, audiolist.get(i));
                    myHoler.iv_favorite.setTag("grey");
                    myHoler.iv_favorite.setImageResource(R.drawable.favorite_white);
                    Toast.makeText(context, "Remove from favorite", Toast.LENGTH_SHORT).show();

                    // Removes the row at the bind-time position i, then rebinds every row so the
                    // positions captured in the other rows' listeners are refreshed.
                    audiolist.remove(i);
                    notifyDataSetChanged();
                }
            }
        });

    }

    /**
     * Arguments are [0] the URL and [1] the file name under /SahajaGyan/Audio/. Progress is
     * published as whole-percent strings. audio is the entry being downloaded; its row is looked
     * up when drawn, as the list may be filtered or changed and rows recycled meanwhile. The
     * result is the file name, or null when the download failed.
     */
    public class DownloadAudioFile extends AsyncTask<String, String, String> {
        String fileName = "";
        File filePath;
        Audio audio;

        public DownloadAudioFile(Audio audio) {
            this.audio = audio;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... aurl) {
            InputStream input = null;
            OutputStream output = null;
            try {
                URL url = new URL(aurl[0]);
                URLConnection conexion = url.openConnection();
                conexion.connect();

                // this will be useful so that you can show a typical 0-100% progress bar
                int lenghtOfFile = conexion.getContentLength();

                // download the file
                input = new BufferedInputStream(url.openStream());

                File file = new File(Environment.getExternalStorageDirectory() + "/SahajaGyan/Audio/");
                if (!file.exists()) {
                    file.mkdirs();
                }
                String path = Environment.getExternalStorageDirectory().getPath();
                // Output stream
                output = new FileOutputStream(path + "/SahajaGyan/Audio/" + aurl[1]);
                // filePath is set only after the output stream has opened, so a failure before
                // that point has no file to delete.
                filePath = new File(path + "/SahajaGyan/Audio/" + aurl[1]);


                byte data[] = new byte[1024];

                long total = 0;
                int count;

                while ((count = input.read(data)) != -1) {
                    // stop when the task is cancelled
                    if (isCancelled()) {
                        break;
                    }
                    // total is a long, so total * 100 cannot overflow on large files. For example,
                    // 512,000 of 2,048,000 bytes publishes "25". A length of 0 or -1 is unknown:
                    // the file is written without a percentage.
                    total += count;
                    // publishing the progress....
                    if (lenghtOfFile > 0) {
                        publishProgress("" + (int) ((total * 100) / lenghtOfFile));
                    }
                    // writing data to file
                    output.write(data, 0, count);
                }

                // flushing output
                output.flush();

            } catch (Exception e) {
                // A failed download leaves no partial file behind and reports null.
                if (filePath != null) {
                    filePath.delete();
                }
                return null;
            } finally {
                // closing streams, also when reading or writing failed
                try {
                    if (output != null) {
                        output.close();
                    }
                    if (input != null) {
                        input.close();
                    }
                } catch (Exception e) {
                }
            }
            // A cancelled task leaves the loop early and still returns the file name, which keeps
            // the partial file in place.
            return aurl[1];
        }

        protected void onProgressUpdate(String... progress) {
            Log.i("***Progress", progress[0]);
            // Looks the entry up in the current list; findViewHolderForAdapterPosition returns
            // null for rows that are not on screen, and those rows get no progress until they are
            // bound again.
            int position = audiolist.indexOf(audio);
            MyHoler holder = position < 0 ? null : (MyHoler) recyclerView.findViewHolderForAdapterPosition(position);
            if (holder != null) {
                holder.pbar.setProgress(Integer.parseInt(progress[0]));
            }

        }

        @Override
        protected void onPostExecute(String result) {
            // Clears the flag, so later binds show the icon again (done only if the file is
            // there), and binds the entry's row again if the list still holds it.
            audio.isDownloading = false;
            int position = audiolist.indexOf(audio);
            if (position >= 0) {
                notifyItemChanged(position);
            }
            if (result == null) {
                Toast.makeText(context, "Please check your internet connection", Toast.LENGTH_SHORT).show();
            }
        }
    }


    @Override
    public int getItemCount() {
        return audiolist.size();
    }

    @Override
    public Object[] getSections() {
        // Sections follow list order, not letter order: titles Arati, Aum, 7 Chakras and Bhajan
        // give sections A, #, B with positions 0, 2 and 3. Each title needs at least one
        // character, since charAt(0) throws on an empty one.
        List<String> sections = new ArrayList<>();
        mSectionPositions = new ArrayList<>();
        for (int i = 0; i < audiolist.size(); i++) {
            String firstCharectre = String.valueOf(audiolist.get(i).Audio_title.charAt(0)).toUpperCase();
            if (tempArraylist.contains(firstCharectre)) {
                if (!sections.contains(firstCharectre)) {
                    sections.add(firstCharectre);
                    mSectionPositions.add(i);
                }
            } else {
                if (!sections.contains("#")) {
                    sections.add("#");
                    mSectionPositions.add(i);
                }
            }

        }
        return sections.toArray(new String[0]);
    }

    @Override
    public int getPositionForSection(int i) {
        // Valid only after getSections has filled mSectionPositions; i indexes the sections that
        // call last returned.
        return mSectionPositions.get(i);
    }

    @Override
    public int getSectionForPosition(int i) {
        // Every position reports section 0.
        return 0;
    }

    /**
     * Loads the stored favorites on each call and matches them on id, so every bind reads the full
     * favorites list.
     */
    private boolean checkFavoriteItem(Audio audio) {
        boolean check = false;
        List<Audio> favorites = sharedPreference.getFavorites(context);
        if (favorites != null) {
            for (Audio favorite : favorites) {
                if (favorite.id == audio.id) {
                    check = true;
                    break;
                }
            }
        }
        return check;
    }

    /**
     * Swaps the list reference instead of copying it; a running download finds its entry only if
     * the new list still contains that entry.
     */
    public void filterList(ArrayList<Audio> filteredList) {
        audiolist = filteredList;
        notifyDataSetChanged();
    }
}
