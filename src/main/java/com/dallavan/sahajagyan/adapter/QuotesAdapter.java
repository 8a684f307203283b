/*
 * Lists quotes as rows with a Glide-loaded photo and description text, and opens
 * ProjectDetailActivity when a row is tapped. RecyclerView calls onCreateViewHolder to inflate a
 * row and cache its views, then onBindViewHolder to fill that row from the list entry at its
 * position. The tap passes the photo URL and the description as extras, so the detail screen is
 * built from those strings rather than from the model object.
 */
package com.dallavan.sahajagyan.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dallavan.sahajagyan.R;
import com.dallavan.sahajagyan.fragments.sahajaProject.ProjectDetailActivity;
import com.dallavan.sahajagyan.model.PublicProgramModel;

import java.util.ArrayList;

public class QuotesAdapter extends RecyclerView.Adapter<QuotesAdapter.QAViewHolder> {
    Context mContext;
    /**
     * Held by reference, not copied, so row count and content follow the caller's list; the caller
     * must notify the adapter after changing it.
     */
    ArrayList<PublicProgramModel> arrayList;

    public QuotesAdapter(Context mContext, ArrayList<PublicProgramModel> arrayList) {
        this.mContext = mContext;
        this.arrayList = arrayList;
    }

    @Override
    public QAViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.quotes_item, viewGroup, false);
        return new QAViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull QAViewHolder holder, final int position) {
        // Glide replaces any earlier request on this recycled ImageView, so a reused row does not
        // keep the previous item's photo.
        Glide.with(mContext).load(arrayList.get(position).getPhoto()).into(holder.iv_program);
        holder.txt_description.setText(arrayList.get(position).getDescription());
        // Set anew on every bind, replacing the listener left by the row's previous item.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, ProjectDetailActivity.class);
                // The toolbar title is fixed text, and the share flag is always true for quotes.
                intent.putExtra("toolbar_name", "Quotes");
                intent.putExtra("isShowShare", true);
                intent.putExtra("image_url", arrayList.get(position).getPhoto());
                intent.putExtra("detail", arrayList.get(position).getDescription());
                mContext.startActivity(intent);
            }
        });


    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    public class QAViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_program;
        TextView txt_description;

        public QAViewHolder(@NonNull View itemView) {
            super(itemView);
            iv_program = itemView.findViewById(R.id.iv_program);
            txt_description = itemView.findViewById(R.id.txt_description);
        }
    }
}
