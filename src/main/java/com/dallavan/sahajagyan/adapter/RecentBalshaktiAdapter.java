/*
 * Shows each recent entry as a single title row and, when a row is tapped, opens
 * RecentVideoListActivity with that entry's name, description and YouTube code as extras. Binding
 * fills only the title, so the description and code reach the user only through the launched
 * screen.
 */
package com.dallavan.sahajagyan.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dallavan.sahajagyan.R;
import com.dallavan.sahajagyan.fragments.publicProgram.RecentVideoListActivity;
import com.dallavan.sahajagyan.model.RecentProgramModel;

import java.util.ArrayList;

public class RecentBalshaktiAdapter extends RecyclerView.Adapter<RecentBalshaktiAdapter.QAViewHolder> {
    Context mContext;
    /**
     * The caller's list itself, so the row count follows its current size.
     */
    ArrayList<RecentProgramModel> arrayList;

    public RecentBalshaktiAdapter(Context mContext, ArrayList<RecentProgramModel> arrayList) {
        this.mContext = mContext;
        this.arrayList = arrayList;
    }

    @Override
    public QAViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.recent_balshakti_item, viewGroup, false);
        return new QAViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull QAViewHolder holder, final int position) {
        holder.txt_title.setText(arrayList.get(position).getName());
        // Replaced on each bind, and it reads the entry at the position passed to this bind.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, RecentVideoListActivity.class);
                // These keys are the only link to RecentVideoListActivity, so a key renamed on one
                // side only leaves that value unreceived.
                intent.putExtra("name", arrayList.get(position).getName());
                intent.putExtra("description", arrayList.get(position).getDescription());
                intent.putExtra("youtube_code", arrayList.get(position).getYoutube_code());
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    public class QAViewHolder extends RecyclerView.ViewHolder {
        /**
         * Found once per inflated row and reused across binds.
         */
        TextView txt_title;

        public QAViewHolder(@NonNull View itemView) {
            super(itemView);
            txt_title = itemView.findViewById(R.id.txt_title);
        }
    }
}
