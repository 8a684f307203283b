package com.dallavan.sahajagyan.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dallavan.sahajagyan.model.ProblmesPrayModel;

import java.util.ArrayList;

public class ProblemPrayAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public ProblemPrayAdapter(Context context, ArrayList<ProblmesPrayModel> list) {
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
    }

    @Override
    public int getItemCount() {
        return 0;
    }
}
