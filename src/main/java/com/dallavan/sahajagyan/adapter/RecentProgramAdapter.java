/*
 * Lists recent programs by name only, and a tap opens RecentVideoListActivity carrying the
 * program's name, description and YouTube code as string extras. Rows are inflated from
 * recent_program_item, and each bind sets the title text and replaces the row's click listener.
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

public class RecentProgramAdapter extends RecyclerView.Adapter<RecentProgramAdapter.QAViewHolder> {
    Context mContext;
    /**
     * Kept by reference, so getItemCount reports the caller's list as it stands at each call.
     */
    ArrayList<RecentProgramModel> arrayList;

    public RecentProgramAdapter(Context mContext, ArrayList<RecentProgramModel> arrayList) {
        this.mContext = mContext;
        this.arrayList = arrayList;
    }

    @Override
    public QAViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.recent_program_item, viewGroup, false);
        return new QAViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull QAViewHolder holder, final int position) {
        // The name is the only field shown in the row itself.
        holder.txt_title.setText(arrayList.get(position).getName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The intent carries values, not the model, so the receiving activity needs no
                // access to this list.
                Intent intent = new Intent(mContext, RecentVideoListActivity.class);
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
        TextView txt_title;

        public QAViewHolder(@NonNull View itemView) {
            super(itemView);
            // Looked up once when the row is created, so each bind only sets text.
            txt_title = itemView.findViewById(R.id.txt_title);
        }
    }
}
