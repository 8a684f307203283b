/*
 * Shows projects as rows with a Glide-loaded photo, the project's name and its description, and
 * opens SahajaProjectDetailActivity when a row is tapped. RecyclerView inflates rows through
 * onCreateViewHolder, and the holder caches the three views. onBindViewHolder then fills them from
 * the list entry at the row's position. The tap hands over the name, photo URL, description,
 * donation link and website link as extras, so the detail screen needs nothing else from this
 * list.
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
import com.dallavan.sahajagyan.fragments.sahajaProject.SahajaProjectDetailActivity;
import com.dallavan.sahajagyan.model.PublicProgramModel;

import java.util.ArrayList;

public class SahajaProjectAdapter extends RecyclerView.Adapter<SahajaProjectAdapter.QAViewHolder> {
    Context mContext;
    /**
     * The caller's list, used as is; the adapter never adds, removes or copies entries.
     */
    ArrayList<PublicProgramModel> arrayList;

    public SahajaProjectAdapter(Context mContext, ArrayList<PublicProgramModel> arrayList) {
        this.mContext = mContext;
        this.arrayList = arrayList;
    }

    @Override
                            public QAViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
                                                            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_public_program_item, viewGroup, false);
                                                            return new QAViewHolder(view);
                                                        }

    @Override
    public void onBindViewHolder(@NonNull QAViewHolder holder,  final int position) {
        // Glide drops any earlier load into this reused ImageView before starting the new one.
        Glide.with(mContext).load(arrayList.get(position).getPhoto()).into(holder.iv_program);
        // The name goes into txt_program_detail and the description into txt_description.
        holder.txt_program_detail.setText(arrayList.get(position).getName());
        holder.txt_description.setText(arrayList.get(position).getDescription());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, SahajaProjectDetailActivity.class);
                // These keys are the only link to SahajaProjectDetailActivity, so a key renamed on
                // one side only leaves that value unreceived.
                intent.putExtra("title",arrayList.get(position).getName());
                intent.putExtra("image_url",arrayList.get(position).getPhoto());
                intent.putExtra("detail",arrayList.get(position).getDescription());
                intent.putExtra("donation_link",arrayList.get(position).getDonation_link());
                intent.putExtra("website_link",arrayList.get(position).getWebsite_link());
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
