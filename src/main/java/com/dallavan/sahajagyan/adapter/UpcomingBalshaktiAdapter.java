/*
 * Lists upcoming programs as rows with a Glide-loaded photo, name and description, and opens
 * UpcomingBalshaktiActivity for a tapped row. Holders cache the three views once per inflated row.
 * Each bind refills those views from the list entry at its position and replaces the click
 * listener. The tap sends a fixed toolbar title, the photo URL and the description, and the name
 * is shown in the row but not passed on.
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
import com.dallavan.sahajagyan.fragments.balshakti.UpcomingBalshaktiActivity;
import com.dallavan.sahajagyan.model.PublicProgramModel;

import java.util.ArrayList;

public class UpcomingBalshaktiAdapter extends RecyclerView.Adapter<UpcomingBalshaktiAdapter.QAViewHolder> {
    Context mContext;
    /**
     * Referenced, not copied, so the row count follows the caller's list; changes need a notify
     * call to redraw.
     */
    ArrayList<PublicProgramModel> arrayList;

    public UpcomingBalshaktiAdapter(Context mContext, ArrayList<PublicProgramModel> arrayList) {
        this.mContext = mContext;
        this.arrayList = arrayList;
    }

    @Override
                            public QAViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
                                                            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_balshakti_upcoming_item, viewGroup, false);
                                                            return new QAViewHolder(view);
                                                        }

    @Override
    public void onBindViewHolder(@NonNull QAViewHolder holder, final int position) {
        // Glide replaces any earlier request on this ImageView, so a recycled row does not show a
        // stale photo.
        Glide.with(mContext).load(arrayList.get(position).getPhoto()).into(holder.iv_program);
        // The program name goes into txt_program_detail and the description into txt_description.
        holder.txt_program_detail.setText(arrayList.get(position).getName());
        holder.txt_description.setText(arrayList.get(position).getDescription());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, UpcomingBalshaktiActivity.class);
                // This title is the same for every row, whatever the item.
                intent.putExtra("toolbar_name", "Upcoming SY Program");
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
        TextView txt_program_detail;
        TextView txt_description;

        public QAViewHolder(@NonNull View itemView) {
            super(itemView);
            iv_program = itemView.findViewById(R.id.iv_program);
            txt_program_detail = itemView.findViewById(R.id.txt_program_detail);
            txt_description = itemView.findViewById(R.id.txt_description);
        }
    }
}
