/*
 * Binds a list of InternationalModel entries to rows inflated from international_item. Each holder
 * looks up its two TextViews once, and binding copies the description and phone number of the
 * entry at that position. The list is held by reference, so its owner changes it and then notifies
 * the adapter.
 */
package com.dallavan.sahajagyan.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dallavan.sahajagyan.R;
import com.dallavan.sahajagyan.model.InternationalModel;

import java.util.ArrayList;

/**
 * International centres: each row a centre's description and phone number.
 */
public class InternaitonalAdapter extends RecyclerView.Adapter<InternaitonalAdapter.QAViewHolder> {
    Context mContext;
    /**
     * This is the same list object the caller passed in. getItemCount and onBindViewHolder read it
     * live, so changes appear once the owner notifies the adapter.
     */
    ArrayList<InternationalModel> arrayList;

    public InternaitonalAdapter(Context mContext, ArrayList<InternationalModel> arrayList) {
        this.mContext = mContext;
        this.arrayList = arrayList;
    }

    @NonNull
    @Override
    public QAViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // The parent is passed so the row gets its layout params, with attachToRoot false because
        // RecyclerView attaches the row itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.international_item, viewGroup, false);
        return new QAViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull QAViewHolder holder, int position) {
        holder.txt_description.setText(arrayList.get(position).getDescription());
        holder.txt_phone_no.setText(arrayList.get(position).getPhone_no());
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    /**
     * Finds both text views once per row view, so rebinding while scrolling skips findViewById.
     */
    public class QAViewHolder extends RecyclerView.ViewHolder {
        TextView txt_description, txt_phone_no;

        public QAViewHolder(@NonNull View itemView) {
            super(itemView);
            txt_description = itemView.findViewById(R.id.txt_description);
            txt_phone_no = itemView.findViewById(R.id.txt_phone_no);
        }
    }
}
