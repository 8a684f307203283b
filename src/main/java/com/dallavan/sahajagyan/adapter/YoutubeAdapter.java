/*
 * Shows YouTube videos as rows with a title, a tags line and a thumbnail, and narrows them by a
 * case-insensitive search of each video's tags. The adapter keeps the complete list and a shown
 * list, and item count, binding and clicks all read the shown list. Each bind initializes the
 * row's thumbnail view, which asynchronously hands back a loader. That loader fetches the video's
 * thumbnail and is then released. Tapping a row's clickable area opens YoutubeActivity with the
 * video's ID.
 */
package com.dallavan.sahajagyan.adapter;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubeThumbnailLoader;
import com.google.android.youtube.player.YouTubeThumbnailView;
import com.dallavan.sahajagyan.R;
import com.dallavan.sahajagyan.model.YoutubeModel;
import com.dallavan.sahajagyan.utils.YoutubeActivity;

import java.util.ArrayList;

public class YoutubeAdapter extends RecyclerView.Adapter<YoutubeAdapter.VideoInfoHolder> implements Filterable {
    Context ctx;

    /**
     * The complete list that each filter pass searches.
     */
    private ArrayList<YoutubeModel> mArrayList;
    /**
     * The list currently shown. It starts as the same object as mArrayList, and every count, bind
     * and click reads it.
     */
    private ArrayList<YoutubeModel> mFilteredList;
    /**
     * Holds the item of the most recent bind and is shared by all rows, not kept per row.
     */
    YoutubeModel vidioTag;

    public YoutubeAdapter(Context mctx, ArrayList<YoutubeModel> arrayList) {
        ctx = mctx;
        mArrayList = arrayList;
        mFilteredList = arrayList;
    }

    @Override
    public VideoInfoHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_youtube_item, viewGroup, false);
        VideoInfoHolder viewHolder = new VideoInfoHolder(v);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final VideoInfoHolder holder, int position) {
        vidioTag = mFilteredList.get(position);
        // A final local, because later binds may overwrite vidioTag before the callbacks below
        // run.
        final String youtubeId = vidioTag.getYoutubeId();
        // The loader that initialization hands over, released once its thumbnail is done.
        final YouTubeThumbnailLoader[] thumbnailLoader = new YouTubeThumbnailLoader[1];
        Log.d("**idd", mFilteredList.toString());
        // Title and tags text are set at once, and only the thumbnail waits for an asynchronous
        // load.
        holder.title.setText(vidioTag.getTitle());
        holder.txt_description.setText(vidioTag.getTags());
        YouTubeThumbnailLoader.OnThumbnailLoadedListener onThumbnailLoadedListener =
                new YouTubeThumbnailLoader.OnThumbnailLoadedListener() {
                    @Override
                    public void onThumbnailLoaded(YouTubeThumbnailView youTubeThumbnailView, String s) {
                        // The thumbnail and its overlay layout are made visible only on success;
                        // the error path leaves both as they are.
                        youTubeThumbnailView.setVisibility(View.VISIBLE);
                        holder.relativeLayoutOverYouTubeThumbnailView.setVisibility(View.VISIBLE);
                        // The slot is filled in onInitializationSuccess before this listener is
                        // attached, so it is set whenever either callback runs.
                        thumbnailLoader[0].release();
                    }

                    @Override
                    public void onThumbnailError(YouTubeThumbnailView youTubeThumbnailView, YouTubeThumbnailLoader.ErrorReason errorReason) {
                        // Released on error too, so a loader is freed whichever way the load ends.
                        thumbnailLoader[0].release();
                    }
                };
        // Every bind starts a new thumbnail initialization for this view. The loader arrives
        // asynchronously in the callback below and is released by the listener above.
        holder.youTubeThumbnailView.initialize("YOUR_YOUTUBE_API_KEY", new YouTubeThumbnailView.OnInitializedListener() {
            @Override
            public void onInitializationSuccess(YouTubeThumbnailView youTubeThumbnailView, YouTubeThumbnailLoader youTubeThumbnailLoader) {
                // The video ID is the one read at bind time, so a list changed since then does
                // not matter here.
                thumbnailLoader[0] = youTubeThumbnailLoader;
                youTubeThumbnailLoader.setVideo(youtubeId);
                Log.d("**log", vidioTag.getYoutubeId() + "");
                youTubeThumbnailLoader.setOnThumbnailLoadedListener(onThumbnailLoadedListener);
            }

            // On failure this method does nothing, and the loader slot stays empty, so there is
            // nothing to release.
            @Override
            public void onInitializationFailure(YouTubeThumbnailView youTubeThumbnailView, YouTubeInitializationResult youTubeInitializationResult) {

            }
        });
    }

    @Override
                            public int getItemCount() {
                                                            // Counts the shown list, so after filtering
                                                            // RecyclerView sees only the matches.
                                                            return mFilteredList.size();
                                                        }


    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {

                // An empty query restores the full list. Any other query builds a fresh list, and
                // mArrayList itself is never changed. The shown list is left alone here.
                String charString = charSequence.toString();
                ArrayList<YoutubeModel> shownList;

                if (charString.isEmpty()) {

                    // This is the same list object as mArrayList, not a copy.
                    shownList = mArrayList;
                } else {

                    ArrayList<YoutubeModel> filteredList = new ArrayList<>();
                    // Lowercasing both sides makes the match case-insensitive: the query "Talk"
                    // becomes "talk" and matches tags "Evening Talk" read as "evening talk".
                    String query = charString.toLowerCase();

                    for (YoutubeModel tag : mArrayList) {

                        // A video is kept when its tags contain the query anywhere, and kept
                        // entries stay in mArrayList order.
                        if (tag.getTags().toLowerCase().contains(query) || tag.getTags().toLowerCase().contains(query) || tag.getTags().toLowerCase().contains(query)) {

                            filteredList.add(tag);
                        }
                    }

                    shownList = filteredList;
                }

                // Filter runs performFiltering on a worker thread. The result is handed to
                // publishResults on the UI thread, which alone swaps the shown list and notifies.
                FilterResults filterResults = new FilterResults();
                filterResults.values = shownList;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // values is always the ArrayList of YoutubeModel set in performFiltering, so this
                // cast holds.
                mFilteredList = (ArrayList<YoutubeModel>) filterResults.values;
                // Rebinding the rows also starts a fresh thumbnail initialization for each visible
                // row.
                notifyDataSetChanged();
            }
        };
    }


    /**
     * View holder class
     */
    public class VideoInfoHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public YouTubeThumbnailView youTubeThumbnailView;
        /**
         * Made visible only once the thumbnail has loaded.
         */
        protected RelativeLayout relativeLayoutOverYouTubeThumbnailView;
        protected ImageView playButton;
        TextView title;
        TextView txt_description;
        LinearLayout recyclerClick;

        public VideoInfoHolder(View itemView) {
            super(itemView);
            playButton = (ImageView) itemView.findViewById(R.id.btnYoutube_player);
            recyclerClick = (LinearLayout) itemView.findViewById(R.id.recyclerClick);
            // The holder itself is the listener and is set once at creation, so the item is found
            // at click time, not at bind time.
            recyclerClick.setOnClickListener(this);
            youTubeThumbnailView = (YouTubeThumbnailView) itemView.findViewById(R.id.youtube_thumbnail);
            title = (TextView) itemView.findViewById(R.id.title_video);
            txt_description = (TextView) itemView.findViewById(R.id.txt_description);
            relativeLayoutOverYouTubeThumbnailView = (RelativeLayout) itemView.findViewById(R.id.relativeLayout_over_youtube_thumbnail);

        }

        @Override
        public void onClick(View view) {
            Intent in = new Intent(ctx, YoutubeActivity.class);
            // getLayoutPosition indexes the shown list, so after a filter the click opens the
            // matching video, not the one at that index in the full list.
            int id = getLayoutPosition();
            in.putExtra("video_id",mFilteredList.get(id).getYoutubeId());
            Log.d("**id", getLayoutPosition() + "");
            Log.d("**id1", mFilteredList.get(id).getYoutubeId() + "");
            ctx.startActivity(in);
        }
    }
}
