/*
 * Shows award rows, each holding a description and a photo that Glide loads, with a spinner over
 * the image until the load ends. The spinner is shown on every bind and hidden by the request
 * listener when the load either succeeds or fails, so a recycled row never keeps the state of its
 * earlier image.
 */
package com.dallavan.sahajagyan.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.dallavan.sahajagyan.R;
import com.dallavan.sahajagyan.model.AwardModel;

import java.util.ArrayList;

public class AwardAdapter extends RecyclerView.Adapter<AwardAdapter.QAViewHolder> {

    /**
     * The caller's list, kept by reference, which getItemCount and every bind read directly.
     */
    ArrayList<AwardModel> arrayList;
    Context mContext;

    public class QAViewHolder extends RecyclerView.ViewHolder {
        TextView txt_description;
        ImageView image;
        ProgressBar progressBar;

        public QAViewHolder(View view) {
            super(view);
            image = view.findViewById(R.id.image);
            txt_description = view.findViewById(R.id.txt_description);
            progressBar = view.findViewById(R.id.circular_progress_bar);
        }
    }

    public AwardAdapter(Context mContext, ArrayList<AwardModel> arrayList) {
        this.mContext = mContext;
        this.arrayList = arrayList;
    }

    @Override
    public QAViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.award_item, viewGroup, false);
        return new QAViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(final QAViewHolder holder, int i) {
        holder.txt_description.setText(arrayList.get(i).getDescription());
        // A reused row had its spinner hidden by its earlier load: show it for this one.
        holder.progressBar.setVisibility(View.VISIBLE);
        // The listener acts on the holder captured at bind time, and both callbacks return false,
        // so Glide still places the loaded image on the target or runs its own failure handling.
        Glide.with(mContext)
                .load(arrayList.get(i).getPhoto())
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        holder.progressBar.setVisibility(View.GONE);
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        holder.progressBar.setVisibility(View.GONE);
                        return false;
                    }
                })
                .into(holder.image);
    }


    public int getItemCount() {
        return arrayList.size();
    }
}
